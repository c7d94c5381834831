// Stands in for Google Mobile Ads' ad request (com.google.android.gms.ads.AdRequest):
// it keeps the network extras its builder was given (e.g. "npa" for non-personalised ads).
package com.google.android.gms.ads;

import android.os.Bundle;

public class AdRequest {
    public final Bundle extras;

    public AdRequest(Builder builder) {
        this.extras = new Bundle(builder.extras);
    }

    public static class Builder {
        public final Bundle extras = new Bundle();

        /** Adds network extras. */
        public Builder addNetworkExtrasBundle(Bundle extras) {
            this.extras.putAll(extras);
            return this;
        }
    }
}
