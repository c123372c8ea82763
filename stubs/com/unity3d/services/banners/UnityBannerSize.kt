// Stand-in for Unity Ads' UnityBannerSize. The callers spell the standard size three ways
// (UnityBannerSize.standard, UnityBannerSize.Companion.standard, UnityBannerSize.getStandard()).
package com.unity3d.services.banners

class UnityBannerSize(val width: Int, val height: Int) {
    companion object {
        @get:JvmName("standardSize")
        val standard = UnityBannerSize(320, 50)

        @JvmStatic
        fun getStandard() = standard
    }
}
