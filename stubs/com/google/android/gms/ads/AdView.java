// Stands in for Google Mobile Ads' banner view (com.google.android.gms.ads.AdView):
// an empty view that keeps the request it is asked to load; a load never fills.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    public AdSize adSize;
    public String adUnitId;
    public AdRequest request;
    public boolean paused;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest request) {
        this.request = request;
        // Tells no listener of the load, unlike the SDK.
        Log.d("Ads", "Banner " + adUnitId + " requested with extras " + request.extras + ": no fill");
    }

    public void destroy() {
        request = null;
    }

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
    }
}
