// Stands in for Google Mobile Ads' InterstitialAdLoadCallback (shrunken d3.b_2).
package d3;

import v2.j_2;

public abstract class b_2 {
    /** onAdLoaded */
    public abstract void f(Object ad);

    /** onAdFailedToLoad */
    public abstract void e(j_2 loadAdError);
}
