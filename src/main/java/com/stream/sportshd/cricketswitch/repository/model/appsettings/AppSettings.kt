package com.stream.sportshd.cricketswitch.repository.model.appsettings

import java.io.Serializable

/**
 * Remote settings read from the database node "AppSettings". Every property has a default, so the
 * class keeps a no-argument constructor; keys missing from the data stay null.
 */
data class AppSettings(
    val serverApiBaseUrl: String? = null,
    val checkIpAddressApiUrl: String? = null,
    val streamKey: String? = null,
    val serverAuthKey1: String? = null,
    val serverAuthKey2: String? = null,
    val appAuthKey1: String? = null,
    val appAuthKey2: String? = null,
    val minimumVersionSupport: Int? = null,
    val leaguesDatabaseVersion: Float? = null,
    val schedulesDatabaseVersion: Float? = null,
    val serversDatabaseVersion: Float? = null,
    val appDetailsDatabaseVersion: Float? = null,
    val appDetailsDatabaseClearVersion: Float? = null,
    val appCacheId: Float? = null,
    val appSharedPrefId: Float? = null,
    @JvmField val isAppClearCache: Boolean? = null,
    @JvmField val isAppClearSharedPref: Boolean? = null,
    @JvmField val isAppDetailsDatabaseSave: Boolean? = null,
    @JvmField val isAppDetailsDatabaseClear: Boolean? = null,
    @JvmField val isFirebaseDatabaseAccess: Boolean? = null,
    @JvmField val isAppSigningKeyUsed: Boolean? = null,
    @JvmField val isServerLocalAuthKeyUsed: Boolean? = null,
    @JvmField val isAppAuthKeysUsed: Boolean? = null,
    @JvmField val isServerTokenFetch: Boolean? = null,
    @JvmField val isMessageDialogDismiss: Boolean? = null
) : Serializable
