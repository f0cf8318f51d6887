/*
 * Keeps two create-post flags in the shared preferences from ApplicationState: a counter of how
 * often post creation was opened, which stops at 4, and a boolean recording that the
 * congratulation popup was shown.
 */
package com.syritec.syritec.util.manager;

import com.syritec.syritec.util.ApplicationState;

public class CreatePostManager {
	private static final String OPEN_CREATE_POST_COUNTER = "OPEN_CREATE_POST_COUNTER";
	private static final String CONGRAT_POPUP_SHOW = "CONGRAT_POPUP_SHOW";

	public static void incrementPostOpenCounter() {
		int currentState = getPostOpenCounter();
		// Counting starts at 0, so the counter goes 0, 1, 2, 3 and then 4, after which further
		// calls write nothing; callers never see a value above 4.
		if (currentState < 4) {
			ApplicationState.getSharedPreferences().edit()
					.putInt(OPEN_CREATE_POST_COUNTER, ApplicationState.getSharedPreferences().getInt(OPEN_CREATE_POST_COUNTER, 0) + 1).apply();
		}
	}

	public static int getPostOpenCounter() {
		return ApplicationState.getSharedPreferences().getInt(OPEN_CREATE_POST_COUNTER, 0);
	}


	public static boolean isCongratPopupShow() {
		return ApplicationState.getSharedPreferences().getBoolean(CONGRAT_POPUP_SHOW, false);
	}

	public static void congratPopupWasShow() {
		ApplicationState.getSharedPreferences().edit().putBoolean(CONGRAT_POPUP_SHOW, true).apply();
	}

	/**
	 * Removing the key instead of writing false makes isCongratPopupShow fall back to its default
	 * of false.
	 */
	public static void resetCongratPopup() {
		ApplicationState.getSharedPreferences().edit().remove(CONGRAT_POPUP_SHOW).apply();
	}

}
