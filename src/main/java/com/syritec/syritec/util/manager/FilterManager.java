/*
 * Stores the post filter's selections in shared preferences: lists of places and cuisines as Gson
 * JSON, and from and to dates as epoch milliseconds. Each add or remove reads the whole list,
 * changes it in memory and writes the whole list back. isFiltersEnabled reports whether any of the
 * four is set. clear stops the filter uptime event and removes all four.
 */
package com.syritec.syritec.util.manager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.syritec.syritec.model.dto.Category;
import com.syritec.syritec.model.dto.Place;
import com.syritec.syritec.util.ApplicationState;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class FilterManager {

	private static final String TAG = "FilterManager";
	private static final String NEAREST_SORTING_KEY = "NEAREST_SORTING_KEY";

	public static final String CUISINE_KEY = "CUISINE_KEY";
	public static final String PLACES_KEY = "PLACES_KEY";
	public static final String DATE_TO_KEY = "DATE_TO_KEY";
	public static final String DATE_FROM_KEY = "DATE_FROM_KEY";

	/**
	 * Answers from the feed filter flag in ApplicationState's filter state, not from any
	 * preference this class writes.
	 */
	public static boolean isNearestSortingEnabled() {
		return ApplicationState.getFilterState().isFeedFilterActive();
	}

	public static void setPlaces(List<Place> places) {
		String placeListJson = new Gson().toJson(places);
		ApplicationState.getSharedPreferences().edit().putString(PLACES_KEY, placeListJson).apply();
	}

	public static void removePlace(Place place) {
		List<Place> placeList = getPlaceList();

		Place placeToRemove = null;
		// Matches by place id, not by object identity, because the list is rebuilt from JSON and
		// holds new objects. If several entries share the id, the last one is removed. If none
		// matches, remove is called with null and the list is written back with no matching place
		// removed.
		for (Place item : placeList) {
			if (item.getPlaceId().equals(place.getPlaceId())) {
				placeToRemove = item;
			}
		}
		placeList.remove(placeToRemove);
		setPlaces(placeList);

	}

	public static void removeCuisine(Category cuisine) {
		List<Category> placeList = getCuisineList();

		Category cuisineToRemove = null;
		// Uses the same id-based match as removePlace, but compares Category ids.
		for (Category item : placeList) {
			if (item.getId().equals(cuisine.getId())) {
				cuisineToRemove = item;
			}
		}
		placeList.remove(cuisineToRemove);
		setCuisines(placeList);
	}

	public static void setCuisines(List<Category> placeList) {
		String cuisineListJson = new Gson().toJson(placeList);
		ApplicationState.getSharedPreferences().edit().putString(CUISINE_KEY, cuisineListJson).apply();
	}

	public static void addPlace(Place place) {
		List<Place> placeList = getPlaceList();
		placeList.add(place);
		setPlaces(placeList);
	}

	public static void addCuisine(Category place) {
		List<Category> placeList = getCuisineList();
		placeList.add(place);
		setCuisines(placeList);
	}

	public static List<Place> getPlaceList() {
		String placeJson = ApplicationState.getSharedPreferences().getString(PLACES_KEY, null);
		if (placeJson != null) {
			// The TypeToken keeps the element type so Gson builds Place objects rather than
			// generic maps. When nothing is stored, a new empty ArrayList is returned, which
			// addPlace can append to.
			Type type = new TypeToken<List<Place>>() {}.getType();
			return new Gson().fromJson(placeJson, type);
		}

		return new ArrayList<>();
	}

	public static List<Category> getCuisineList() {
		String cuisineJson = ApplicationState.getSharedPreferences().getString(CUISINE_KEY, null);

		if (cuisineJson != null) {
			Type type = new TypeToken<List<Category>>() {}.getType();
			return new Gson().fromJson(cuisineJson, type);
		}
		return new ArrayList<>();
	}

	public static void clearItemList(String key) {
		ApplicationState.getSharedPreferences().edit().remove(key).apply();
	}

	public static void setTime(Date date, String key) {
		ApplicationState.getSharedPreferences().edit().putLong(key, date.getTime()).apply();
	}

	public static Date getTime(String key) {
		// -1 marks a missing key, so getTime returns null when no date was set; a stored time of
		// exactly -1 also reads back as null.
		long time = ApplicationState.getSharedPreferences().getLong(key, -1l);
		if (time == -1) {
			return null;
		} else {
			return new Date(time);
		}
	}

	public static void clearDate(String key) {
		ApplicationState.getSharedPreferences().edit().remove(key).apply();
	}

	public static void clear() {
		// The uptime event is stopped before the keys are removed; clearDate and clearItemList
		// perform the same removal of a preference key.
		FlurryManager.TrackUptimeEvent.stopTrackEvent(FlurryManager.TrackUptimeEvent.EventName.PostsFilterUptime);
		clearItemList(PLACES_KEY);
		clearItemList(CUISINE_KEY);
		clearDate(DATE_FROM_KEY);
		clearDate(DATE_TO_KEY);

	}

	/**
	 * Each check reads preferences again. The date checks come first, so the JSON lists are parsed
	 * only when neither date is set.
	 */
	public static boolean isFiltersEnabled() {
		return getTime(DATE_FROM_KEY) != null
				|| getTime(DATE_TO_KEY) != null
				|| !getCuisineList().isEmpty()
				|| !getPlaceList().isEmpty();
	}
}
