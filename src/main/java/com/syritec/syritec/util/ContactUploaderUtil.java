package com.syritec.syritec.util;

/**
 * Remembers the user's answer to the contact upload offer, so it is asked until the contacts were
 * uploaded or the user declined.
 */
public class ContactUploaderUtil {

    private static final String CONTACTS_UPLOADED_KEY = "CONTACTS_UPLOADED_KEY";
    private static final String USER_DONT_WANT_UPLOAD_KEY = "USER_DONT_WANT_UPLOAD_KEY";

    public static boolean isShowContactDialog() {
        return !ApplicationState.getSharedPreferences().getBoolean(CONTACTS_UPLOADED_KEY, false)
                && !ApplicationState.getSharedPreferences().getBoolean(USER_DONT_WANT_UPLOAD_KEY, false);
    }

    public static void setUploaded() {
        ApplicationState.getSharedPreferences().edit().putBoolean(CONTACTS_UPLOADED_KEY, true).apply();
    }

    public static void setUserDontWantUpload() {
        ApplicationState.getSharedPreferences().edit().putBoolean(USER_DONT_WANT_UPLOAD_KEY, true).apply();
    }

    /**
     * The offer is made again.
     */
    public static void reset() {
        ApplicationState.getSharedPreferences().edit()
                .remove(CONTACTS_UPLOADED_KEY)
                .remove(USER_DONT_WANT_UPLOAD_KEY).apply();
    }
}
