// Stands in for Google Mobile Ads' global settings.
package com.google.android.gms.ads;

public final class MobileAds {
    /**
     * Ignores the configuration, unlike the SDK.
     */
    public static void setRequestConfiguration(RequestConfiguration configuration) {
    }
}
