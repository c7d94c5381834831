// Stands in for Google Mobile Ads' ad request (com.google.android.gms.ads.AdRequest, shrunken v2.e_2):
// it keeps the network extras its builder was given (e.g. "npa" for non-personalised ads).
package com.google.android.gms.ads;

import android.os.Bundle;

public class AdRequest {
    public final Bundle extras;

    public AdRequest(Builder builder) {
        this.extras = new Bundle(builder.extras);
    }

    /** AdRequest.Builder (shrunken v2.e_2.a_2). */
    public static class Builder {
        public final Bundle extras = new Bundle();

        /** Adds network extras. */
        public Builder a(Bundle extras) {
            this.extras.putAll(extras);
            return this;
        }
    }
}
