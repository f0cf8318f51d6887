/*
 * Keeps a rate flag, a has-posts flag and a date string in the private "settings" preferences file
 * behind a process-wide singleton. initPreference must run before getInstance, which throws
 * IllegalStateException otherwise; later initPreference calls are ignored.
 */
package com.syritec.syritec.util;

import android.content.Context;
import android.content.SharedPreferences;

public class TipsSharePreferences {
    private static final String IS_HAS_POSTS = "has_posts";
    private static final String PREF_NAME = "settings";
    private static final String RATE_TIPS = "rate_tips";
    private static final String DATE_TIPS = "date_tips";

    private static TipsSharePreferences instance;
    private SharedPreferences pref;

    private TipsSharePreferences(Context context) {
        // Mode 0 is Context.MODE_PRIVATE; only the preferences object is kept, not the context.
        pref = context.getSharedPreferences(PREF_NAME, 0);
    }

    public static synchronized void initPreference(Context context) {
        if (instance == null) {
            instance = new TipsSharePreferences(context);
        }
    }

    public static synchronized TipsSharePreferences getInstance() {
        if (instance == null) {
            throw new IllegalStateException("TipsSharePreferences" +
                    " is not initialized, call initializeTaskInstance(..) method first.");
        }
        return instance;
    }

    public boolean getRate() {
        return pref.getBoolean(RATE_TIPS, false);
    }

    public void setRate(boolean rate) {
        // apply() updates the in-memory values at once and writes to disk in the background, so a
        // following get already sees the new value.
        pref.edit().putBoolean(RATE_TIPS, rate).apply();
    }

    public String getDate() {
        // Returns null until a date has been stored.
        return pref.getString(DATE_TIPS, null);
    }

    public void setDate(String date) {
        pref.edit().putString(DATE_TIPS, date).apply();
    }

    public void setHasPosts(boolean hasPosts) {
        pref.edit().putBoolean(IS_HAS_POSTS, hasPosts).apply();
    }

    public boolean isHasPosts() {
        return pref.getBoolean(IS_HAS_POSTS, false);
    }
}
