/*
 * Keeps the two tokens in SharedPreferences under separate keys. Each save uses commit, so the
 * write has finished before the suspend function returns, and saving null removes the key.
 */
package com.syritec.network

import android.content.SharedPreferences

private const val SESSION_TOKEN_KEY = "session_token_key"
private const val FACEBOOK_SESSION_TOKEN_KEY = "facebook_session_token_key"

internal class TokenStorageImpl(
    private val prefs: SharedPreferences
) : TokenStorage {

    override suspend fun saveToken(token: String?) {
        prefs.edit().putString(SESSION_TOKEN_KEY, token).commit()
    }

    /**
     * Returns null when no session token has been saved.
     */
    override fun getToken() = prefs.getString(SESSION_TOKEN_KEY, null)

    override suspend fun saveFacebookToken(token: String?) {
        prefs.edit().putString(FACEBOOK_SESSION_TOKEN_KEY, token).commit()
    }

    /**
     * Never returns null: a missing value comes back as an empty string.
     */
    override fun getFacebookToken() = prefs.getString(FACEBOOK_SESSION_TOKEN_KEY, "").orEmpty()
}
