/*
 * Stores in shared preferences whether the merge result was shown; the value reads false until
 * setResultShow writes one.
 */
package com.syritec.syritec.util.manager;

import com.syritec.syritec.util.ApplicationState;

public class MergeInstagramManager {
    private static final String IS_INSTAGRAM_RESULT_SHOWN = "IS_INSTAGRAM_RESULT_SHOWN";

    public static void setResultShow(boolean state) {
        ApplicationState.getSharedPreferences().edit().putBoolean(IS_INSTAGRAM_RESULT_SHOWN, state).apply();
    }

	public static boolean isResultShown() {
		return ApplicationState.getSharedPreferences().getBoolean(IS_INSTAGRAM_RESULT_SHOWN, false);
	}
}
