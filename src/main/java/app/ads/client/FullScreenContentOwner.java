package app.ads.client;

import ads.FullScreenContentListener;
import fullscreen.FullScreenContentDelegate;

/**
 * Holds the full-screen ad's delegate; FullScreenContentCallbackStub reads the field. Shown and
 * dismissed reach the delegate's listener; impression and click are not forwarded.
 */
public final class FullScreenContentOwner extends FullScreenContentCallbackStub {
    /**
     * May be null. Each forwarding method checks it before use.
     */
    public final FullScreenContentDelegate callback;

    public FullScreenContentOwner(FullScreenContentDelegate callback) {
        this.callback = callback;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        // The listener is cast to FullScreenContentListener. A delegate holding any other listener
        // type throws ClassCastException here.
        if (this.callback != null) {
            ((FullScreenContentListener) this.callback.listener).onContentDismissed();
        }
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        if (this.callback != null) {
            ((FullScreenContentListener) this.callback.listener).onContentShown();
        }
    }

    /**
     * A failure to show is received and dropped; the delegate's listener is not told.
     */
    @Override
    public final void onAdFailedToShowFullScreenContent(AdErrorParcel adErrorParcel) {
    }

    @Override
    public final void onAdImpression() {
    }

    @Override
    public final void onAdClicked() {
    }
}
