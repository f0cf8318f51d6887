/*
 * Decides when to offer the rate-the-app dialog by counting calls to canShowRateDialog, one per
 * session, in shared preferences against a threshold that starts at 20. Each call either returns
 * true and resets the count or increments it. After the first showing the threshold becomes 30.
 * setAppHasLowRating sets it to 50, and setWasRated makes every later call return false.
 */
package com.syritec.syritec.util.manager;

import com.syritec.syritec.util.ApplicationState;

public class RateAppManager {
	private static final int FIRST_SESSIONS_AMOUNT_THRESHOLD = 20;
	private static final int SECOND_SESSIONS_AMOUNT_THRESHOLD = 30;
	private static final int THIRD_SESSIONS_AMOUNT_THRESHOLD = 50;

    /**
     * Keys are prefixed with the fully qualified class name, so renaming or moving the class loses
     * the stored counts.
     */
    private static final String RATE_SESSION_COUNTER = RateAppManager.class.getName().concat("rate_session_counter");
	private static final String CURRENT_THRESHOLD = RateAppManager.class.getName().concat("current_threshold");
	private static final String IS_RATED = RateAppManager.class.getName().concat("is_rated");

	public static boolean canShowRateDialog() {
        // From a fresh install, calls 1 to 20 see counts 0 to 19 and increment. Call 21 sees 20
        // and returns true, and the threshold becomes 30, so the next true comes at call 52. A
        // threshold of 30 or 50 is kept after showing.
        if (getSessionCount() >= getCurrentThreshold() && !isRated()) {
            resetSessionCounter();
			if (getCurrentThreshold() == FIRST_SESSIONS_AMOUNT_THRESHOLD) {
				setCurrentThreshold(SECOND_SESSIONS_AMOUNT_THRESHOLD);
			}
            return true;
        }

        incrementRateSessionCounter();
        return false;
    }

	public static int getCurrentThreshold() {
		return ApplicationState.getSharedPreferences().getInt(CURRENT_THRESHOLD, FIRST_SESSIONS_AMOUNT_THRESHOLD);
	}

	public static void setCurrentThreshold(int currentThreshold) {
		ApplicationState.getSharedPreferences().edit().putInt(CURRENT_THRESHOLD, currentThreshold).apply();
	}

    public static void setWasRated() {
        ApplicationState.getSharedPreferences().edit().putBoolean(IS_RATED, true).apply();
    }

    private static void incrementRateSessionCounter() {
        ApplicationState.getSharedPreferences().edit().putInt(RATE_SESSION_COUNTER, getSessionCount() + 1).apply();
    }

    public static void resetSessionCounter() {
        ApplicationState.getSharedPreferences().edit().putInt(RATE_SESSION_COUNTER, 0).apply();
    }

    private static int getSessionCount() {
        return ApplicationState.getSharedPreferences().getInt(RATE_SESSION_COUNTER, 0);
    }

    private static boolean isRated() {
        return ApplicationState.getSharedPreferences().getBoolean(IS_RATED, false);
    }

	public static void setAppHasLowRating() {
		resetSessionCounter();
		setCurrentThreshold(THIRD_SESSIONS_AMOUNT_THRESHOLD);
	}
}
