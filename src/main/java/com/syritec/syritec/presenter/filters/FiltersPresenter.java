/*
 * Edits the active search filters of places, cuisines and a from/to date range, keeping them in
 * presenter lists and in a three-section FilterItem list shown by a FiltersView. The filters are
 * written to the static FilterManager only when saveFilterState is called. The constructor loads
 * the saved filters from FilterManager into both the lists and the sections. Sections sit at fixed
 * indices (places 0, cuisines 1, time 2), and the add, delete and date methods rely on them.
 * Setting a date takes two steps: onPickStartTime or onPickEndTime picks which end is being
 * edited, then onDatePicked stores the chosen date.
 */
package com.syritec.syritec.presenter.filters;

import com.syritec.syritec.model.dto.Category;
import com.syritec.syritec.model.dto.Place;
import com.syritec.syritec.model.filter.FilterItem;
import com.syritec.syritec.model.filter.Time;
import com.syritec.syritec.presenter.base.BasePresenter;
import com.syritec.syritec.presenter.view.filters.FiltersView;
import com.syritec.syritec.util.manager.FilterManager;
import com.syritec.syritec.util.manager.FlurryManager;
import com.syritec.syritec.view.activity.base.BasePresenterActivity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class FiltersPresenter extends BasePresenter<FiltersView> {

    private enum DateType {Start, End}

    /**
     * Selections made since the last save. They are filled from FilterManager while the
     * constructor builds the sections, and are then kept in step with the place and cuisine
     * sections.
     */
    private List<Category> cuisinesFilterList = new ArrayList<>();
    private List<Place> placesFilterList = new ArrayList<>();

    /**
     * Each place and cuisine section starts with a header row that has no model, followed by one
     * row per selection. The time section has a single row.
     */
    private ArrayList<List<FilterItem>> mFilterItemList;
    /**
     * Null until a picker is opened, and in that case onDatePicked treats the picked date as the
     * end date.
     */
    private DateType mCurrentDateType;
    private Date mFromDate, mToDate;


    public FiltersPresenter(BasePresenterActivity basePresenterActivity) {
        super(basePresenterActivity);
        initFilterItemList();
    }

    /**
     * Replaces FilterManager's contents with the current selections. Dates are stored under the
     * same DATE_FROM_KEY and DATE_TO_KEY keys that getTimeFilterItems reads, and a null date is
     * not written at all.
     */
    public void saveFilterState() {
        FilterManager.clear();

        for (Category cuisine: cuisinesFilterList) {
            FilterManager.addCuisine(cuisine);
        }

        for (Place place: placesFilterList) {
            FilterManager.addPlace(place);
        }

        if (mFromDate != null) {
            FilterManager.setTime(mFromDate, "DATE_FROM_KEY");
        }

        if (mToDate != null) {
            FilterManager.setTime(mToDate, "DATE_TO_KEY");
        }
    }

    public void onPlaceAdded(Place place) {
        FlurryManager.TrackOneEvent.trackFilterEvent(FlurryManager.TrackOneEvent.FilterKind.City,
                place.getDescription());
        // The place goes into the plain list that saveFilterState writes and into section 0 for
        // display.
        placesFilterList.add(place);
        List<FilterItem> list = mFilterItemList.get(0);
        FilterItem<Place> filterItem = new FilterItem<>(FilterItem.Type.City);
        filterItem.setModel(place);
        list.add(filterItem);
        updateView();
    }

    public void onCuisineAdded(Category category) {
        FlurryManager.TrackOneEvent.trackFilterEvent(FlurryManager.TrackOneEvent.FilterKind.Cuisine,
                category.getName());
        cuisinesFilterList.add(category);
        List<FilterItem> list = mFilterItemList.get(1);
        FilterItem<Category> filterItem = new FilterItem<>(FilterItem.Type.Cuisine);
        filterItem.setModel(category);
        list.add(filterItem);
        updateView();
    }

    public void onPlaceDeleted(Place place) {
        // List.remove matches by equals here, but the row below is matched by reference.
        placesFilterList.remove(place);
        deleteItemAndUpdateView(place, mFilterItemList.get(0));
    }

    public void onCuisineDeleted(Category category){
        cuisinesFilterList.remove(category);
        deleteItemAndUpdateView(category, mFilterItemList.get(1));
    }

    public void onPickStartTime() {
        FlurryManager.TrackOneEvent.trackFilterEvent(FlurryManager.TrackOneEvent.FilterKind.Time);
        mCurrentDateType = DateType.Start;
        // Opens on the chosen start date, or on the current moment if no start date has been
        // chosen.
        Date startDate = mFromDate != null ? mFromDate : new Date();
        getView().showDatePicker(startDate, null, mToDate);
    }

    public void onPickEndTime() {
        mCurrentDateType = DateType.End;
        Date endDate = mToDate != null ? mToDate : new Date();
        Date from = mFromDate;
        // The third argument is always the current moment, not the chosen end date.
        Date to = new Date();
        getView().showDatePicker(endDate, from, to);
    }

    public void onDatePicked(Date date) {
        FlurryManager.TrackOneEvent.trackFilterEvent(FlurryManager.TrackOneEvent.FilterKind.Time);
        List<FilterItem> list = mFilterItemList.get(2);
        FilterItem<Time> time = list.get(0);
        // The Time model of the single time row is changed in place with the date's epoch
        // milliseconds.
        Time model = time.getModel();
        if (mCurrentDateType == DateType.Start) {
            mFromDate = date;
            model.setFrom(date.getTime());
        } else {
            mToDate = date;
            model.setTo(date.getTime());
        }
        updateView();
    }

    /**
     * Clears only the presenter's own copy. FilterManager keeps the saved filters until
     * saveFilterState runs.
     */
    public void clearFilters() {
        placesFilterList.clear();
        cuisinesFilterList.clear();
        mFromDate = null;
        mToDate = null;
        // The empty builders are used here because initFilterItemList would reload the saved
        // places, cuisines and dates from FilterManager and add them back to the lists just
        // cleared.
        initAfterClearFilterItemList();
        updateView();
    }

    @Override
    protected void onWakeUp() {
        super.onWakeUp();
        getView().showFiltersList(mFilterItemList);
    }

    /**
     * Finds the first row whose model is the same instance as itemToDelete. Header rows hold no
     * model, so they never match a non-null item. The view is refreshed even when nothing is
     * found.
     */
    private <M> void deleteItemAndUpdateView(M itemToDelete, List<FilterItem> list) {
        int index = -1;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getModel() == itemToDelete) {
                index = i;
                break;
            }
        }

        if (index != -1) {
            list.remove(index);
        }
        updateView();
    }

    private void updateView(){
        if (isAwake()) {
            getView().showFiltersList(mFilterItemList);
        }
    }

    /**
     * Only the constructor calls this, while the selection lists are still empty. The section
     * builders append to those lists, so a second call would add every entry twice.
     */
    private void initFilterItemList() {
        if (mFilterItemList == null) {
            mFilterItemList = new ArrayList<>();
        } else {
            mFilterItemList.clear();
        }
        mFilterItemList.add(getPlaceFilterItems());
        mFilterItemList.add(getCuisineFilterItems());
        mFilterItemList.add(getTimeFilterItems());
    }

    private void initAfterClearFilterItemList() {
        if (mFilterItemList == null) {
            mFilterItemList = new ArrayList<>();
        } else {
            mFilterItemList.clear();
        }
        mFilterItemList.add(getPlaceFilterItemsEmpty());
        mFilterItemList.add(getCuisineFilterItemsEmpty());
        mFilterItemList.add(getTimeFilterItemsEmpty());
    }

    /**
     * Loads the saved dates into mFromDate and mToDate as well as into the row's Time model. A
     * missing key leaves that end unset.
     */
    private List<FilterItem> getTimeFilterItems() {
        List<FilterItem> list = new ArrayList<>();
        FilterItem<Time> time = new FilterItem<>(FilterItem.Type.Time);
        Time model = new Time();
        if (FilterManager.getTime("DATE_FROM_KEY") != null) {
            mFromDate = FilterManager.getTime("DATE_FROM_KEY");
            model.setFrom(FilterManager.getTime("DATE_FROM_KEY").getTime());
        }
        if (FilterManager.getTime("DATE_TO_KEY") != null) {
            mToDate = FilterManager.getTime("DATE_TO_KEY");
            model.setTo(FilterManager.getTime("DATE_TO_KEY").getTime());
        }
        time.setModel(model);
        list.add(time);
        return list;
    }

    /**
     * Builds a new Time model without calling setFrom or setTo, for use after clearFilters.
     */
    private List<FilterItem> getTimeFilterItemsEmpty() {
        List<FilterItem> list = new ArrayList<>();
        FilterItem<Time> time = new FilterItem<>(FilterItem.Type.Time);
        Time model = new Time();
        time.setModel(model);
        list.add(time);
        return list;
    }

    private List<FilterItem> getCuisineFilterItems() {
        List<FilterItem> list = new ArrayList<>();
        list.add(new FilterItem(FilterItem.Type.Cuisine));
        // Each saved cuisine is added both to cuisinesFilterList and as a row, so the list that
        // gets saved and the list on display start out equal.
        List<Category> cuisineList = FilterManager.getCuisineList();
        for (Category cuisine : cuisineList) {
            cuisinesFilterList.add(cuisine);
            FilterItem<Category> item = new FilterItem<>(FilterItem.Type.Cuisine);
            item.setModel(cuisine);
            list.add(item);
        }
        return list;
    }

    private List<FilterItem> getCuisineFilterItemsEmpty() {
        List<FilterItem> list = new ArrayList<>();
        list.add(new FilterItem(FilterItem.Type.Cuisine));
        return list;
    }

    private List<FilterItem> getPlaceFilterItems() {
        List<FilterItem> list = new ArrayList<>();
        list.add(new FilterItem(FilterItem.Type.City));
        // Does the same for places as getCuisineFilterItems does for cuisines, filling
        // placesFilterList and section 0.
        List<Place> placeList = FilterManager.getPlaceList();
        for (Place place : placeList) {
            placesFilterList.add(place);
            FilterItem<Place> item = new FilterItem<>(FilterItem.Type.City);
            item.setModel(place);
            list.add(item);
        }
        return list;
    }

    private List<FilterItem> getPlaceFilterItemsEmpty() {
        List<FilterItem> list = new ArrayList<>();
        list.add(new FilterItem(FilterItem.Type.City));
        return list;
    }
}
