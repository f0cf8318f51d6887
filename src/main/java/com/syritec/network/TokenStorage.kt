/*
 * Declares suspending writers and plain readers for two separately stored tokens.
 */
package com.syritec.network

interface TokenStorage {
    suspend fun saveToken(token: String?)
    suspend fun saveFacebookToken(token: String?)
    fun getToken(): String?
    fun getFacebookToken(): String
}
