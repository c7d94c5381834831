// Stands in for Google Mobile Ads' InterstitialAd: a load never fills, so it reports a no-fill
// load error (code 3) to the callback.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAd {

    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        Log.d("Ads", "Interstitial " + adUnitId + " requested with extras " + request.extras + ": no fill");
        // Fails at once; the SDK answers later.
        callback.onAdFailedToLoad(new LoadAdError(3, "No fill."));
    }

    public abstract void show(Activity activity);
}
