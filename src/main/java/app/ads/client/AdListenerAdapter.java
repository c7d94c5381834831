/*
 * Forwards listener events that arrive through AdListenerStub to an AdListenerCallback. The
 * clicked, closed, opened, left-application, impression and error-parcel failure events each check
 * the callback for null before calling it. The error-parcel failure is converted to the public
 * error type on the way.
 */
package app.ads.client;

import api.AdListenerCallback;

public final class AdListenerAdapter extends AdListenerStub {
    /**
     * May be null, in which case the forwarding methods do nothing.
     */
    public final AdListenerCallback callback;

    public AdListenerAdapter(AdListenerCallback adListener) {
        this.callback = adListener;
    }

    @Override
    public final void onAdClicked() {
        AdListenerCallback adListener = this.callback;
        if (adListener != null) {
            adListener.onAdClicked();
        }
    }

    @Override
    public final void onAdFailedToLoad(int errorCode) {
    }

    @Override
    public final void onAdLoaded() {
    }

    @Override
    public final void onAdClosed() {
        AdListenerCallback adListener = this.callback;
        if (adListener != null) {
            adListener.onAdClosed();
        }
    }

    @Override
    public final void onAdOpened() {
        AdListenerCallback adListener = this.callback;
        if (adListener != null) {
            adListener.onAdOpened();
        }
    }

    @Override
    public final void onAdLeftApplication() {
        AdListenerCallback adListener = this.callback;
        if (adListener != null) {
            adListener.onAdLeftApplication();
        }
    }

    @Override
    public final void onAdImpression() {
        AdListenerCallback adListener = this.callback;
        if (adListener != null) {
            adListener.onAdImpression();
        }
    }

    @Override
    public final void onAdFailedToLoadError(AdErrorParcel adErrorParcel) {
        AdListenerCallback adListener = this.callback;
        if (adListener != null) {
            // The parcel read by the stub from the incoming transaction is converted with
            // toAdError before it reaches the callback.
            adListener.onAdFailedToLoad(adErrorParcel.toAdError());
        }
    }
}
