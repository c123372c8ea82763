// Stand-in for Unity Ads' BannerErrorInfo.
package com.unity3d.services.banners;

/**
 * No error code here, unlike Unity Ads' BannerErrorInfo.
 */
public class BannerErrorInfo {
    private final String errorMessage;

    BannerErrorInfo(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    @Override
    public String toString() {
        return "BannerErrorInfo{" + errorMessage + "}";
    }
}
