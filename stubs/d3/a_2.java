// Stands in for Google Mobile Ads' InterstitialAd (shrunken d3.a_2): a load never fills, so it
// reports a no-fill load error (code 3) to the callback.
package d3;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;

import v2.j_2;

public abstract class a_2 {
    /** load */
    public static void a(Context context, String adUnitId, AdRequest request, b_2 callback) {
        Log.d("Ads", "Interstitial " + adUnitId + " requested with extras " + request.extras + ": no fill");
        callback.e(new j_2(3, "No fill."));
    }

    /** show */
    public abstract void d(Activity activity);
}
