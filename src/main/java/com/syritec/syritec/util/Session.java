package com.syritec.syritec.util;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.syritec.syritec.model.dto.AuthToken;

/**
 * The signed-in session, returned by ApplicationState.getCurrentSession(). The token string is
 * kept in the shared preferences, so the session survives a restart of the app.
 */
public class Session {

    private static final String SESSION_TOKEN_KEY = "SESSION_TOKEN_KEY";

    private final SharedPreferences sharedPreferences;
    private AuthToken sessionToken;

    Session(SharedPreferences sharedPreferences) {
        this.sharedPreferences = sharedPreferences;
        String token = sharedPreferences.getString(SESSION_TOKEN_KEY, null);
        if (token != null) {
            sessionToken = new AuthToken();
            sessionToken.setAuthToken(token);
        }
    }

    /**
     * Null while nobody is signed in.
     */
    public AuthToken getSessionToken() {
        return sessionToken;
    }

    public void setSessionToken(AuthToken sessionToken) {
        this.sessionToken = sessionToken;
        // A null token string removes the stored key.
        sharedPreferences.edit()
                .putString(SESSION_TOKEN_KEY, sessionToken != null ? sessionToken.getAuthToken() : null)
                .apply();
    }

    public boolean isAuthorized() {
        return sessionToken != null && !TextUtils.isEmpty(sessionToken.getAuthToken());
    }

    public void removeSession() {
        sessionToken = null;
        sharedPreferences.edit().remove(SESSION_TOKEN_KEY).apply();
    }
}
