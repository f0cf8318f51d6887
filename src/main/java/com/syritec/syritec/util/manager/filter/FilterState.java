/*
 * Holds the user's filter choices: an optional date range plus lists of selected places and
 * cuisines. The getters turn these into formatted date strings and id lists, and isFilterEnabled
 * reports whether any choice is set. clone makes a copy whose lists and their elements are copied,
 * so editing the copy leaves this state unchanged.
 */
package com.syritec.syritec.util.manager.filter;

import com.syritec.syritec.model.dto.Category;
import com.syritec.syritec.model.dto.Place;
import com.syritec.syritec.util.DateUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class FilterState implements Serializable, Cloneable {
    /**
     * A null date counts as unset: the string getters return null for it and isFilterEnabled
     * ignores it.
     */
    private Date dateFrom;
    private Date dateTo;
    /**
     * Both lists start empty rather than null, so a freshly built state reports the filter as
     * disabled.
     */
    private List<Place> placeList = new ArrayList<>();
    private List<Category> cuisineList = new ArrayList<>();


    public FilterState() {
    }

    public List<Place> getPlaceList() {
        return this.placeList;
    }

    public void setPlaceList(List<Place> placeList) {
        this.placeList = placeList;
    }

    public List<Category> getCuisineList() {
            return this.cuisineList;
    }

    public void setCuisineList(List<Category> cuisineList) {
        this.cuisineList = cuisineList;
    }

    /**
     * Formats through DateUtils.getBaseDatePattern only when a date is set. An unset date gives
     * null rather than an empty string.
     */
    public String getDateFromString() {
        if (this.dateFrom == null) {
            return null;
        } else {
            return DateUtils.getBaseDatePattern(this.dateFrom);
        }
    }

    public Date getDateFrom() {
        return this.dateFrom;
    }

    public void setDateFrom(Date dateFrom) {
        this.dateFrom = dateFrom;
    }

    public String getDateToString() {
        if (this.dateTo == null) {
            return null;
        } else {
            return DateUtils.getBaseDatePattern(this.dateTo);
        }
    }

    public Date getDateTo() {
        return dateTo;
    }

    public void setDateTo(Date dateTo) {
        this.dateTo = dateTo;
    }

    /**
     * Collects getPlaceId of each place in list order, so the result has the same size and order
     * as placeList. An empty list gives an empty result.
     */
    public List<String> getPlaceIds() {
        ArrayList placesIds = new ArrayList();
        Iterator iterator = this.placeList.iterator();

        while(iterator.hasNext()) {
            Place place = (Place)iterator.next();
            placesIds.add(place.getPlaceId());
        }

        return placesIds;
    }

    /**
     * Returns null when cuisineList is null; otherwise returns one Long per category, in order.
     * Each id goes through intValue before widening, so an id of 7 becomes 7L.
     */
    public List<Long> getCuisinesIdsList() {
        if(cuisineList != null) {
            ArrayList cusisines = new ArrayList();
            Iterator iterator = cuisineList.iterator();

            while (iterator.hasNext()) {
                Category cuisine = (Category) iterator.next();
                cusisines.add(Long.valueOf(cuisine.getId().intValue()));
            }

            return cusisines;
        }else return null;
    }

    /**
     * super.clone copies the fields as they are, so both states share the same Date objects. The
     * two lists are then replaced with new lists of cloned elements. If no copy was produced, a
     * new empty state receives the copied lists.
     */
    public FilterState clone() {
        FilterState filterState = null;

        try {
            filterState = (FilterState)super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }

        if(filterState == null) {
            filterState = new FilterState();
        }

        filterState.setCuisineList(cloneCategoryList(cuisineList));
        filterState.setPlaceList(clonePlaceList(placeList));
        return filterState;
    }

    /**
     * Presizes the new list and fills it with Place.clone of each element, keeping the order.
     */
    private static List<Place> clonePlaceList(List<Place> placeList) {
        List<Place> cloneList = new ArrayList<Place>(placeList.size());
        for (Place place : placeList) {
            cloneList.add(place.clone());
        }
        return cloneList;
    }

    private static List<Category> cloneCategoryList(List<Category> categoryList) {
        List<Category> cloneList = new ArrayList<Category>(categoryList.size());
        for (Category category : categoryList) {
            cloneList.add(category.clone());
        }
        return cloneList;
    }

    /**
     * Returns true when any one of the four criteria is set. For example, a state with only dateTo
     * set returns true.
     */
    public boolean isFilterEnabled() {
        return getDateFrom()!= null || getDateTo()!= null || !getCuisineList().isEmpty() || !getPlaceList().isEmpty();
    }
}
