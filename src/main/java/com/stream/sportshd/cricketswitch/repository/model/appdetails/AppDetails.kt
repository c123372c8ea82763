/*
 * Holds the app's configuration as one immutable value object built from JSON by Gson, with each
 * property bound to its JSON key through @SerializedName. Most fields are nullable, so callers
 * must handle a missing value separately from false, zero or empty. Only adsIntervalCount and the
 * three Unity ID strings are non-null, falling back to fixed defaults.
 */
package com.stream.sportshd.cricketswitch.repository.model.appdetails

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class AppDetails(
    @SerializedName("admobAds") val admobAds: List<AdmobAd>? = null,
    @SerializedName("admobAppId") val admobAppId: String? = null,
    @SerializedName("adsIntervalTime") val adsIntervalTime: Int? = null,
    @SerializedName("adsIntervalCount") val adsIntervalCount: Int = 1,
    @SerializedName("appLogo") val appLogo: String? = null,
    @SerializedName("appName") val appName: String? = null,
    @SerializedName("created_at") val createdAt: String? = null,
    @SerializedName("id") val id: Int? = null,
    @JvmField @SerializedName("isAdmobAdsShow") val isAdmobAdsShow: Boolean? = null,
    @JvmField @SerializedName("isAdsInterval") val isAdsInterval: Boolean? = null,
    @JvmField @SerializedName("isBannerPlayer") val isBannerPlayer: Boolean? = null,
    @JvmField @SerializedName("isMessageDialogDismiss") val isMessageDialogDismiss: Boolean? = null,
    @JvmField @SerializedName("isSponsorAdsShow") val isSponsorAdsShow: Boolean? = null,
    @JvmField @SerializedName("isStartAppAdsShow") val isStartAppAdsShow: Boolean? = null,
    @JvmField @SerializedName("isSuspendApp") val isSuspendApp: Boolean? = null,
    @SerializedName("minimumVersionSupport") val minimumVersionSupport: Int? = null,
    @SerializedName("newAppPackage") val newAppPackage: String? = null,
    @SerializedName("ourAppPackage") val ourAppPackage: String? = null,
    @SerializedName("packageId") val packageId: String? = null,
    @SerializedName("sponsorAds") val sponsorAds: List<SponsorAd>? = null,
    @SerializedName("sportsId") val sportsId: Int? = null,
    @SerializedName("startAppId") val startAppId: String? = null,
    @SerializedName("suspendAppMessage") val suspendAppMessage: String? = null,
    @SerializedName("updated_at") val updatedAt: String? = null,

    @JvmField @SerializedName("isScreenAdsLimit") val isScreenAdsLimit: Boolean? = false,
    // Unity Ads
    @JvmField @SerializedName("isUnityAdsShow") val isUnityAdsShow: Boolean? = false,
    @SerializedName("unityAdGameId") val unityAdGameId: String = "5431629",
    @SerializedName("unityInterAdtId") val unityInterAdtId: String = "Interstitial_Android",
    @SerializedName("unityBannerAdId") val unityBannerAdId: String = "Banner_Android"

): Serializable
