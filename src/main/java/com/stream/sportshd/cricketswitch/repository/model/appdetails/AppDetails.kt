package com.stream.sportshd.cricketswitch.repository.model.appdetails

import java.io.Serializable
import com.google.gson.annotations.SerializedName as c_2

/**
 * Every property has a default, so the class keeps a no-argument constructor and any field the
 * payload omits stays at its default. Most flags default to null rather than false, so callers
 * must treat null as unset. adsIntervalCount defaults to 1, and the Unity IDs default to fixed
 * strings, so those never come back null. Implements Serializable so an instance can be passed
 * whole between screens; every nested element type must be Serializable too.
 */
data class AppDetails(
    @c_2("admobAds") val admobAds: List<AdmobAd>? = null,
    @c_2("admobAppId") val admobAppId: String? = null,
    @c_2("adsIntervalTime") val adsIntervalTime: Int? = null,
    @c_2("adsIntervalCount") val adsIntervalCount: Int = 1,
    @c_2("appLogo") val appLogo: String? = null,
    @c_2("appName") val appName: String? = null,
    @c_2("created_at") val createdAt: String? = null,
    @c_2("id") val id: Int? = null,
    @JvmField @c_2("isAdmobAdsShow") val isAdmobAdsShow: Boolean? = null,
    @JvmField @c_2("isAdsInterval") val isAdsInterval: Boolean? = null,
    @JvmField @c_2("isBannerPlayer") val isBannerPlayer: Boolean? = null,
    @JvmField @c_2("isMessageDialogDismiss") val isMessageDialogDismiss: Boolean? = null,
    @JvmField @c_2("isSponsorAdsShow") val isSponsorAdsShow: Boolean? = null,
    @JvmField @c_2("isStartAppAdsShow") val isStartAppAdsShow: Boolean? = null,
    @JvmField @c_2("isSuspendApp") val isSuspendApp: Boolean? = null,
    @c_2("minimumVersionSupport") val minimumVersionSupport: Int? = null,
    @c_2("newAppPackage") val newAppPackage: String? = null,
    @c_2("ourAppPackage") val ourAppPackage: String? = null,
    @c_2("packageId") val packageId: String? = null,
    @c_2("sponsorAds") val sponsorAds: List<SponsorAd>? = null,
    @c_2("sportsId") val sportsId: Int? = null,
    @c_2("startAppId") val startAppId: String? = null,
    @c_2("suspendAppMessage") val suspendAppMessage: String? = null,
    @c_2("updated_at") val updatedAt: String? = null,

    @JvmField @c_2("isScreenAdsLimit") val isScreenAdsLimit: Boolean? = false,
    // Unity Ads
    @JvmField @c_2("isUnityAdsShow") val isUnityAdsShow: Boolean? = false,
    @c_2("unityAdGameId") val unityAdGameId: String = "5431629",
    @c_2("unityInterAdtId") val unityInterAdtId: String = "Interstitial_Android",
    @c_2("unityBannerAdId") val unityBannerAdId: String = "Banner_Android"

): Serializable
