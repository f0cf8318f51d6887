/*
 * Keeps a search history per key in shared preferences as a single string in which each request is
 * followed by a semicolon, and reads it back as a list.
 */
package com.syritec.syritec.util.manager;

import android.text.TextUtils;

import com.syritec.syritec.util.ApplicationState;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SearchManager {
	public static final String PLACE_SEARCH_REQUESTS_KEY = "PLACE_SEARCH_REQUESTS_KEY";
	public static final String CUISINE_SEARCH_REQUESTS_KEY = "CUISINE_SEARCH_REQUESTS_KEY";
	public static final String TAG_SEARCH_REQUESTS_KEY = "TAG_SEARCH_REQUESTS_KEY";
	public static final String PEOPLE_SEARCH_REQUESTS_KEY = "PEOPLE_SEARCH_REQUESTS_KEY";


	public static void addRequest(String key, String request) {
		// Appends without checking for duplicates or length, so a repeated search is stored again.
		// A request that contains ';' reads back as two entries.
		StringBuilder builder =  new StringBuilder(getRequestString(key));

		ApplicationState.getSharedPreferences().edit().putString(key, builder
				.append(request)
				.append(";")
				.toString()).apply();
	}

	public static List<String> getRequestList(String key) {
		String requestsString = ApplicationState.getSharedPreferences().getString(key, "");
		String[] requestArray = requestsString.split(";");

		// String.split drops trailing empty strings, so "a;b;" gives [a, b]. An empty stored
		// string gives one empty element, which is treated as no requests. The Arrays.asList
		// result is fixed-size, unlike the ArrayList returned in the empty case.
		if (requestArray.length == 0 || (requestArray.length == 1 && TextUtils.isEmpty(requestArray[0]))) {
			return new ArrayList<>();
		} else {
			return Arrays.asList(requestArray);
		}
	}

	private static String getRequestString(String key) {
		return ApplicationState.getSharedPreferences().getString(key, "");
	}
}
