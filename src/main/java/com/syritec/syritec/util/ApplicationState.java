package com.syritec.syritec.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;

import com.syritec.syritec.model.api.ServiceManager;
import com.syritec.syritec.model.dto.Profile;
import com.syritec.syritec.util.manager.FilterManager;

/**
 * Process-wide state of the app: the API managers, the session, the signed-in profile, the last
 * known location and the app's shared preferences. createApplicationState must run (from the
 * Application's onCreate) before any other member is used.
 */
public class ApplicationState {

    private static final String PREFERENCES_NAME = "application_state";
    private static final String FACEBOOK_ACCESS_TOKEN_KEY = "FACEBOOK_ACCESS_TOKEN_KEY";

    private static ApplicationState instance;

    private final Context context;
    private final SharedPreferences sharedPreferences;
    private final Session currentSession;
    private final Navigator navigator;
    private final ServiceManager apiManager;
    private final ServiceManager noAuthApiManager;
    private FeedFilterState filterState;
    private Profile currentProfile;
    private Location currentLocation;

    private ApplicationState(Context context) {
        this.context = context;
        sharedPreferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
        // The session token stored by an earlier run is restored, so a signed-in user stays
        // signed in after a restart.
        currentSession = new Session(sharedPreferences);
        navigator = new Navigator();
        apiManager = new ServiceManager();
        // Used for the calls made before there is a session (sign in, registration, recovery).
        noAuthApiManager = new ServiceManager(false);
    }

    /**
     * Replaces any earlier state. The feed filter counts as active when filters were left stored
     * by an earlier run.
     */
    public static void createApplicationState(Context context) {
        instance = new ApplicationState(context);
        instance.filterState = new FeedFilterState(FilterManager.isFiltersEnabled());
    }

    public static Context getContext() {
        return instance.context;
    }

    public static SharedPreferences getSharedPreferences() {
        return instance.sharedPreferences;
    }

    public static Session getCurrentSession() {
        return instance.currentSession;
    }

    public static Navigator getNavigator() {
        return instance.navigator;
    }

    public static ServiceManager getApiManager() {
        return instance.apiManager;
    }

    public static ServiceManager getNoAuthApiManager() {
        return instance.noAuthApiManager;
    }

    public static FeedFilterState getFilterState() {
        return instance.filterState;
    }

    /**
     * Null until a profile is loaded, and again after logout.
     */
    public static Profile getCurrentProfile() {
        return instance.currentProfile;
    }

    public static void setCurrentProfile(Profile profile) {
        instance.currentProfile = profile;
    }

    /**
     * Null until a location is known.
     */
    public static Location getCurrentLocation() {
        return instance.currentLocation;
    }

    public static void setCurrentLocation(Location location) {
        instance.currentLocation = location;
    }

    /**
     * Null when no Facebook token was stored.
     */
    public static String getFacebookAccessToken() {
        return instance.sharedPreferences.getString(FACEBOOK_ACCESS_TOKEN_KEY, null);
    }

    public static void setFacebookAccessToken(String token) {
        instance.sharedPreferences.edit().putString(FACEBOOK_ACCESS_TOKEN_KEY, token).apply();
    }

    /**
     * The notifications were seen: the current profile's counter goes back to 0.
     */
    public static void resetNotificationCount() {
        if (instance.currentProfile != null) {
            instance.currentProfile.setNotificationCount(0);
        }
    }

    /**
     * The inbox was opened: the current profile's unread inbox counter goes back to 0.
     */
    public static void resetInboxCount() {
        if (instance.currentProfile != null) {
            instance.currentProfile.setUnreadedInboxCount(0);
        }
    }
}
