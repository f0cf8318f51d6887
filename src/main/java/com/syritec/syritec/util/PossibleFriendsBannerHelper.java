package com.syritec.syritec.util;

import java.util.concurrent.TimeUnit;

/**
 * The possible-friends banner is shown at the top of the feed during the first days after the
 * user's first sign-in on this device.
 */
public class PossibleFriendsBannerHelper {

    private static final String FIRST_SIGN_IN_DATE_KEY = "FIRST_SIGN_IN_DATE_KEY";
    private static final long SHOW_BANNER_PERIOD = TimeUnit.DAYS.toMillis(7);

    /**
     * Stores the time of the first sign-in; later sign-ins keep it.
     */
    public static void setFirstSignInDate() {
        if (!ApplicationState.getSharedPreferences().contains(FIRST_SIGN_IN_DATE_KEY)) {
            ApplicationState.getSharedPreferences().edit()
                    .putLong(FIRST_SIGN_IN_DATE_KEY, System.currentTimeMillis()).apply();
        }
    }

    public static boolean isShowPossibleBanner() {
        long firstSignIn = ApplicationState.getSharedPreferences().getLong(FIRST_SIGN_IN_DATE_KEY, -1);
        return firstSignIn != -1 && System.currentTimeMillis() - firstSignIn < SHOW_BANNER_PERIOD;
    }
}
