// Stands in for com.google.android.gms.ads.AdLoadCallback (told when a full-screen ad loads or fails).
package loading;

import api.AdError;

public interface AdLoadCallback {
    void onAdLoaded(Object ad);

    void onAdFailedToLoad(AdError error);
}
