package app.ads.client;

import android.os.IInterface;

/**
 * Remote ad manager that AdsCreator makes for banner, interstitial and app-open ads.
 */
public interface AdManager extends IInterface {
}
