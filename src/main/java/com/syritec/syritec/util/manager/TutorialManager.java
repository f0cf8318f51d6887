/*
 * Remembers in shared preferences which one-time hints were seen: the stickers alert, the location
 * popup and use of swipe on the profile screen. Each flag reads false until it is set.
 */
package com.syritec.syritec.util.manager;

import com.syritec.syritec.util.ApplicationState;

public class TutorialManager {

	private static final String STICKERS_ALERT_SHOWN_KEY = "STICKERS_ALERT_SHOWN_KEY";
	private static final String LOCATION_POPUP_SHOWN_KEY = "LOCATION_POPUP_SHOWN_KEY";
	private static final String USING_SWIPE_KEY = "USING_SWIPE_KEY";

	public static void setStickersAlertShown(boolean isShown) {

		ApplicationState.getSharedPreferences().edit().putBoolean(STICKERS_ALERT_SHOWN_KEY, isShown).apply();
	}

	public static void setLocationAlertShown(boolean isShown) {

		ApplicationState.getSharedPreferences().edit().putBoolean(LOCATION_POPUP_SHOWN_KEY, isShown).apply();
	}

	public static boolean isStickersAlertShown() {
		return ApplicationState.getSharedPreferences().getBoolean(STICKERS_ALERT_SHOWN_KEY, false);
	}

	public static boolean isLocationAlertShown() {
		return ApplicationState.getSharedPreferences().getBoolean(LOCATION_POPUP_SHOWN_KEY, false);
	}

	public static boolean isUseSwipeOnProfileScreen() {
		return ApplicationState.getSharedPreferences().getBoolean(USING_SWIPE_KEY, false);
	}


	/**
	 * Only ever writes true; the flag returns to false only through reset.
	 */
	public static void swipeUsed() {
		ApplicationState.getSharedPreferences().edit().putBoolean(USING_SWIPE_KEY, true).apply();
	}


	/**
	 * Clears the stickers and swipe flags so those hints show again, but leaves the location popup
	 * flag as it is.
	 */
	public static void reset() {
		ApplicationState.getSharedPreferences().edit()
				.remove(STICKERS_ALERT_SHOWN_KEY)
				.remove(USING_SWIPE_KEY).apply();
	}
}
