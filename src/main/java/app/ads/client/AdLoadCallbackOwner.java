/*
 * Passes binder load events on to the app's AdLoadCallback. On success it hands over the stored
 * response object. On failure it first converts the error parcel into an AdError.
 */
package app.ads.client;

import loading.AdLoadCallback;

/**
 * Holds the app's load callback and the ad it reports; AdLoadCallbackStub reads both fields.
 */
public final class AdLoadCallbackOwner extends AdLoadCallbackStub {
    public final AdLoadCallback callback;

    public final Object response;

    public AdLoadCallbackOwner(AdLoadCallback callback, Object response) {
        this.callback = callback;
        this.response = response;
    }

    @Override
    public final void onAdLoaded() {
        // Both fields must be set; with a null response, success is not reported at all.
        if (this.callback != null && this.response != null) {
            this.callback.onAdLoaded(this.response);
        }
    }

    @Override
    public final void onAdFailedToLoad(AdErrorParcel adErrorParcel) {
        if (this.callback != null) {
            // adErrorParcel must be non-null, because toAdError is called on it directly.
            this.callback.onAdFailedToLoad(adErrorParcel.toAdError());
        }
    }
}
