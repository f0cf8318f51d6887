/*
 * Edits a favourites filter made of places, cuisines and a from/to date range, recording each
 * change both in a FilterState and in a three-section list of FilterItem rows shown by a
 * FiltersView. The section list always holds places at index 0, cuisines at 1 and a single time
 * row at 2, and the add, delete and date methods reach sections by these indices. Setting a date
 * takes two steps: onPickStartTime or onPickEndTime records which end is being edited and opens
 * the picker, then onDatePicked writes the chosen date to that end. getFilterState returns the
 * edited state.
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

public class FavoriteFiltersPresenter extends BasePresenter<FiltersView> {

    /**
     * A working copy made with clone() in the constructor, so edits go to the copy and not to the
     * object passed in.
     */
    private FilterState filterState;
    /**
     * Rows for each section. The place and cuisine sections start with a header row that has no
     * model, followed by one row per selected item.
     */
    private ArrayList<List<FilterItem>> mFilterItemList;
    private enum DateType {Start, End}
    /**
     * Which end of the range the next onDatePicked call writes. It is null until a picker is
     * opened, and in that case onDatePicked writes the end date.
     */
    private DateType mCurrentDateType;
    private Date mFromDate, mToDate;

    public FavoriteFiltersPresenter(BasePresenterActivity basePresenterActivity,
                                    FilterState filterState) {
        super(basePresenterActivity);
        this.filterState = filterState.clone();
        initFilterItemList();
    }

    public void onPlaceAdded(Place place) {
        FlurryManager.TrackOneEvent.trackFilterEvent(FlurryManager.TrackOneEvent.FilterKind.City,
                place.getDescription());
        filterState.getPlaceList().add(place);
        // Index 0 is the place section built by initFilterItemList.
        List<FilterItem> list = mFilterItemList.get(0);
        FilterItem<Place> filterItem = new FilterItem<>(FilterItem.Type.City);
        filterItem.setModel(place);
        list.add(filterItem);
        updateView();
    }

    public void onCuisineAdded(Category category) {
        FlurryManager.TrackOneEvent.trackFilterEvent(FlurryManager.TrackOneEvent.FilterKind.Cuisine,
                category.getName());
        filterState.getCuisineList().add(category);
        List<FilterItem> list = mFilterItemList.get(1);
        FilterItem<Category> filterItem = new FilterItem<>(FilterItem.Type.Cuisine);
        filterItem.setModel(category);
        list.add(filterItem);
        updateView();
    }

    public void onPlaceDeleted(Place place) {
        // The state list is searched with List.remove, which matches by equals, but
        // deleteItemAndUpdateView matches the row by reference.
        filterState.getPlaceList().remove(place);
        deleteItemAndUpdateView(place, mFilterItemList.get(0));
    }

    public void onCuisineDeleted(Category category){
        filterState.getCuisineList().remove(category);
        deleteItemAndUpdateView(category, mFilterItemList.get(1));
    }

    public void onPickStartTime() {
        FlurryManager.TrackOneEvent.trackFilterEvent(FlurryManager.TrackOneEvent.FilterKind.Time);
        mCurrentDateType = DateType.Start;
        // The picker opens on the chosen start date, or on the current moment if no start date has
        // been picked.
        Date startDate = mFromDate != null ? mFromDate : new Date();
        getView().showDatePicker(startDate, null, mToDate);
    }

    public void onPickEndTime() {
        mCurrentDateType = DateType.End;
        Date endDate = mToDate != null ? mToDate : new Date();
        Date from = mFromDate;
        // The third argument is always the current moment, whatever end date has been chosen.
        Date to = new Date();
        getView().showDatePicker(endDate, from, to);
    }

    public void onDatePicked(Date date) {
        FlurryManager.TrackOneEvent.trackFilterEvent(FlurryManager.TrackOneEvent.FilterKind.Time);
        List<FilterItem> list = mFilterItemList.get(2);
        // The time section holds exactly one row, and its Time model is updated in place with
        // epoch milliseconds.
        FilterItem<Time> time = list.get(0);
        Time model = time.getModel();

        if (mCurrentDateType == DateType.Start) {
            filterState.setDateFrom(date);
            mFromDate = date;

            model.setFrom(date.getTime());
        } else {
            filterState.setDateTo(date);
            mToDate = date;

            model.setTo(date.getTime());
        }

        updateView();
    }

    public void clearFilters() {
        // Rebuilding from a new FilterState empties the place and cuisine sections. The dates are
        // set to null afterwards because getTimeFilterItems only assigns them when the state holds
        // a value.
        filterState = new FilterState();
        initFilterItemList();
        mFromDate = null;
        mToDate = null;
        updateView();
    }

    public FilterState getFilterState() {
        return filterState;
    }

    @Override
    protected void onWakeUp() {
        super.onWakeUp();
        getView().showFiltersList(mFilterItemList);
    }

    /**
     * Removes the first row whose model is the same instance as itemToDelete. Header rows have a
     * null model, so they never match a non-null item. The view is refreshed even if nothing was
     * removed.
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
        // Changes made while the presenter is not awake are kept, and onWakeUp shows them later.
        if (isAwake()) {
            getView().showFiltersList(mFilterItemList);
        }
    }

    /**
     * Refills the same outer list instead of replacing it. The order of the adds fixes the section
     * indices 0, 1 and 2 that the other methods use.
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

    /**
     * Also copies any dates held in filterState into mFromDate and mToDate, so later picker calls
     * start from them.
     */
    private List<FilterItem> getTimeFilterItems() {
        List<FilterItem> list = new ArrayList<>();
        FilterItem<Time> time = new FilterItem<>(FilterItem.Type.Time);
        Time model = new Time();
        if (filterState.getDateFrom() != null) {
            mFromDate = filterState.getDateFrom();
            model.setFrom(filterState.getDateFrom().getTime());
        }
        if (filterState.getDateTo() != null) {
            mToDate = filterState.getDateTo();
            model.setTo(filterState.getDateTo().getTime());
        }
        time.setModel(model);
        list.add(time);
        return list;
    }

    private List<FilterItem> getCuisineFilterItems() {
        List<FilterItem> list = new ArrayList<>();
        list.add(new FilterItem(FilterItem.Type.Cuisine));
        List<Category> cuisineList = filterState.getCuisineList();
        for (Category cuisine : cuisineList) {
            FilterItem<Category> item = new FilterItem<>(FilterItem.Type.Cuisine);
            item.setModel(cuisine);
            list.add(item);
        }
        return list;
    }

    private List<FilterItem> getPlaceFilterItems() {
        List<FilterItem> list = new ArrayList<>();
        list.add(new FilterItem(FilterItem.Type.City));
        List<Place> placeList = filterState.getPlaceList();
        for (Place place : placeList) {
            FilterItem<Place> item = new FilterItem<>(FilterItem.Type.City);
            item.setModel(place);
            list.add(item);
        }
        return list;
    }
}
