// Stands in for Google Mobile Ads' global settings (MobileAds.setRequestConfiguration, shrunken l8.g_2.m).
package l8;

import com.google.android.gms.ads.RequestConfiguration;

public final class g_2 {
    public static void m(RequestConfiguration configuration) {
    }
}
