/*
 * Supplies one app-wide SharedPreferences whose keys and values are encrypted at rest under a
 * master key held in the Android Keystore.
 */
package com.syritec.network.di

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton

@Module
object TokenStorageModule {

    @Provides
    @Singleton
    fun provideSharedPreferences(
        @ApplicationContext context: Context
    ): SharedPreferences {
        val keyGenParameterSpec = MasterKeys.AES256_GCM_SPEC
        // getOrCreate reuses the AES-256 GCM key under its fixed alias when the Keystore already
        // holds it, so data written earlier stays readable.
        val masterKeyAlias = MasterKeys.getOrCreate(keyGenParameterSpec)

        // Keys use deterministic AES256_SIV so the same name always finds the same stored entry.
        // Values use AES256_GCM.
        return EncryptedSharedPreferences.create(
            "app_shared_prefs",
            masterKeyAlias,
            context,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
    }
}
