/*
 * Backs the network layer's token storage with the legacy ApplicationState, so both sides read and
 * write the same session and Facebook token.
 */
package com.syritec.syritec.dibridge

import com.syritec.network.TokenStorage
import com.syritec.syritec.model.dto.AuthToken
import com.syritec.syritec.util.ApplicationState
import javax.inject.Inject

/**
 * Mirrors the network stack's token reads and writes to the legacy
 * in-memory session.
 */
class TokenStorageBridge @Inject constructor() : TokenStorage {
    override suspend fun saveToken(token: String?) {
        // Each save replaces the session's AuthToken with a fresh one, and saving null leaves
        // getToken returning null.
        ApplicationState.getCurrentSession().sessionToken = AuthToken().apply {
            this.authToken = token
        }
    }

    override fun getToken(): String? {
        return ApplicationState.getCurrentSession().sessionToken?.authToken
    }

    override suspend fun saveFacebookToken(token: String?) {
        ApplicationState.setFacebookAccessToken(token)
    }

    override fun getFacebookToken(): String =
        ApplicationState.getFacebookAccessToken()
}
