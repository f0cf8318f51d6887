/*
 * Holds an editable copy of the profile filter state (places, cuisines and a date range) and
 * mirrors it into three lists of FilterItem rows that the view shows. Each add, delete or
 * date-pick call updates filterState and the matching row list together, then pushes the lists to
 * the view if it is awake. onWakeUp pushes them again, so changes made while asleep still appear.
 * getFilterState hands back the edited state, and clearFilters rebuilds everything from an empty
 * FilterState.
 */
package com.syritec.syritec.presenter.filters;

import com.syritec.syritec.model.dto.Category;
import com.syritec.syritec.model.dto.Place;
import com.syritec.syritec.model.filter.FilterItem;
import com.syritec.syritec.model.filter.Time;
import com.syritec.syritec.presenter.base.BasePresenter;
import com.syritec.syritec.presenter.view.filters.FiltersView;
import com.syritec.syritec.util.manager.FlurryManager;
import com.syritec.syritec.util.manager.filter.FilterState;
import com.syritec.syritec.view.activity.base.BasePresenterActivity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ProfileFiltersPresenter extends BasePresenter<FiltersView> {
    /**
     * Always three lists in a fixed order: index 0 places, 1 cuisines, 2 time. This order comes
     * from initFilterItemList and is relied on by every get(0), get(1) and get(2).
     */
    private ArrayList<List<FilterItem>> mFilterItemList;
    private FilterState filterState;
    /**
     * Set by the two pick methods so onDatePicked knows which end of the range the picked date
     * belongs to.
     */
    private DateType mCurrentDateType;
    private Date mFromDate;
    private Date mToDate;

    public ProfileFiltersPresenter(BasePresenterActivity activity, FilterState filterState) {
        super(activity);
        // The presenter edits the object returned by clone(), not the caller's reference, and it
        // must be assigned before initFilterItemList, which reads it.
        this.filterState = filterState.clone();
        initFilterItemList();
    }

    public void onPlaceAdded(Place place){
        FlurryManager.TrackOneEvent.trackFilterEvent(FlurryManager.TrackOneEvent.FilterKind.City, place.getDescription());
        filterState.getPlaceList().add(place);
        List<FilterItem> filterItemList = mFilterItemList.get(0);
        FilterItem<Place> placeFilterItem = new FilterItem<>(FilterItem.Type.City);
        placeFilterItem.setModel(place);
        // A place list holding only its header row becomes header plus one place row.
        filterItemList.add(placeFilterItem);
        updateView();
    }

    public void onCuisineAdded(Category category){
        FlurryManager.TrackOneEvent.trackFilterEvent(FlurryManager.TrackOneEvent.FilterKind.Cuisine, category.getName());
        filterState.getCuisineList().add(category);
        List<FilterItem> filterItemList = mFilterItemList.get(1);
        FilterItem<Category> categoryFilterItem = new FilterItem<>(FilterItem.Type.Cuisine);
        categoryFilterItem.setModel(category);
        filterItemList.add(categoryFilterItem);
        updateView();
    }

    public void onPlaceDeleted(Place place) {
        filterState.getPlaceList().remove(place);
        deleteItemAndUpdateView(place, mFilterItemList.get(0));
    }

    public void onCuisineDeleted(Category category) {
        filterState.getCuisineList().remove(category);
        deleteItemAndUpdateView(category, mFilterItemList.get(1));
    }

    public void onPickStartTime(){
        FlurryManager.TrackOneEvent.trackFilterEvent(FlurryManager.TrackOneEvent.FilterKind.Time);
        mCurrentDateType = DateType.Start;
        // Without a chosen start, the picker opens on today. Its upper bound is the chosen end
        // date, if there is one, so the start cannot pass the end.
        Date startDate = mFromDate == null ? new Date() : mFromDate;
        getView().showDatePicker(startDate, null, mToDate);
    }

    public void onPickEndTime() {
        mCurrentDateType = DateType.End;
        Date minDate = mFromDate;
        Date startDate = mToDate == null ? new Date() : mToDate;
        // The end is bounded below by the chosen start and above by the current moment.
        Date maxDate = new Date();

        getView().showDatePicker(startDate, minDate, maxDate);
    }

    public void onDatePicked(Date pickedDate) {
        FlurryManager.TrackOneEvent.trackFilterEvent(FlurryManager.TrackOneEvent.FilterKind.Time);
        // The time list always holds exactly one item, built by getTimeFilterItems, so get(0) is
        // its single Time row.
        FilterItem<Time> timeFilterItem = mFilterItemList.get(2).get(0);
        Time timeRange = timeFilterItem.getModel();
        // Any value other than Start, including null if no picker was opened, stores the date as
        // the end of the range.
        if (mCurrentDateType == DateType.Start) {
            filterState.setDateFrom(pickedDate);
            mFromDate = pickedDate;
            timeRange.setFrom(pickedDate.getTime());
        } else {
            filterState.setDateTo(pickedDate);
            mToDate = pickedDate;
            timeRange.setTo(pickedDate.getTime());
        }
        updateView();
    }

    public void clearFilters() {
        filterState = new FilterState();
        initFilterItemList();
        // Cleared after the rebuild because getTimeFilterItems only assigns these fields when the
        // state has a date, so old values would otherwise remain.
        mFromDate = null;
        mToDate = null;
        updateView();
    }

    public FilterState getFilterState() {
        return this.filterState;
    }

    @Override
    protected void onWakeUp() {
        super.onWakeUp();
        getView().showFiltersList(mFilterItemList);
    }

    // Items are matched by reference, not by equals()
    private <M> void deleteItemAndUpdateView(M model, List<FilterItem> objectList) {
        int indexToDelete = -1;
        for (int i = 0; i < objectList.size(); i++) {
            FilterItem filterItem = objectList.get(i);
            // Header rows have no model, so a non-null model never matches them and they are never
            // deleted here.
            if (filterItem.getModel() == model) {
                indexToDelete = i;
                break;
            }
        }
        // If nothing matches, the list is left as it was, but the view is still refreshed.
        if (indexToDelete != -1) {
            objectList.remove(indexToDelete);
        }
        updateView();
    }

    private void updateView() {
        if (isAwake()) {
            getView().showFiltersList(mFilterItemList);
        }
    }

    private void initFilterItemList() {
        // The same outer list object is kept and only its contents are replaced.
        if (mFilterItemList == null) {
            mFilterItemList = new ArrayList<>();
        } else {
            mFilterItemList.clear();
        }
        mFilterItemList.add(getPlaceFilterItems());
        mFilterItemList.add(getCuisineFilterItems());
        mFilterItemList.add(getTimeFilterItems());
    }

    private List<FilterItem> getTimeFilterItems() {
        List<FilterItem> result = new ArrayList<>();

        FilterItem<Time> timeFilterItem = new FilterItem<>(FilterItem.Type.Time);
        Time time = new Time();
        if (filterState.getDateFrom() != null) {
            mFromDate = filterState.getDateFrom();
            time.setFrom(filterState.getDateFrom().getTime());
        }
        if (filterState.getDateTo() != null) {
            mToDate = filterState.getDateTo();
            time.setTo(filterState.getDateTo().getTime());
        }
        timeFilterItem.setModel(time);
        result.add(timeFilterItem);

        return result;
    }

    private List<FilterItem> getCuisineFilterItems() {
        List<FilterItem> result = new ArrayList<>();
        // A row with no model leads each cuisine list; real items follow it from index 1.
        result.add(new FilterItem(FilterItem.Type.Cuisine));
        for (Category category : filterState.getCuisineList()) {
            FilterItem<Category> categoryFilterItem = new FilterItem<>(FilterItem.Type.Cuisine);
            categoryFilterItem.setModel(category);
            result.add(categoryFilterItem);
        }
        return result;
    }

    private List<FilterItem> getPlaceFilterItems() {
        List<FilterItem> result = new ArrayList<>();
        // A row with no model leads each place list; real items follow it from index 1.
        result.add(new FilterItem(FilterItem.Type.City));
        for (Place place : filterState.getPlaceList()) {
            FilterItem<Place> placeFilterItem = new FilterItem<>(FilterItem.Type.City);
            placeFilterItem.setModel(place);
            result.add(placeFilterItem);
        }
        return result;
    }

    private enum DateType{
        Start,
        End
    }
}
