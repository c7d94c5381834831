// Stands in for com.google.android.gms.ads.AdListener (the app-side banner listener).
package api;

public interface AdListenerCallback {
    void onAdClicked();

    void onAdClosed();

    void onAdOpened();

    void onAdLeftApplication();

    void onAdImpression();

    void onAdFailedToLoad(AdError error);
}
