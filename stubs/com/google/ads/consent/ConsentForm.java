// Stands in for Google's consent SDK ConsentForm: a plain dialog offering the options the
// builder enabled; the answer is stored and handed to the listener.
package com.google.ads.consent;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import java.net.URL;

public class ConsentForm {
    private final Builder builder;
    private AlertDialog dialog;

    public ConsentForm(Builder builder) {
        this.builder = builder;
    }

    /**
     * Loading finishes at once and never calls onConsentFormError, whereas the library fetches a
     * web form and reports a failed load through that callback.
     */
    public void load() {
        AlertDialog.Builder b = new AlertDialog.Builder(builder.context)
                .setTitle("Ads")
                .setMessage("This app is kept free by ads. May we use your data to show ads that suit you?"
                        + (builder.privacyUrl == null ? "" : "\nPrivacy policy: " + builder.privacyUrl))
                .setCancelable(false);
        if (builder.personalized) b.setPositiveButton("Personalised ads", answer(ConsentStatus.PERSONALIZED, false));
        if (builder.nonPersonalized) b.setNegativeButton("Non-personalised ads", answer(ConsentStatus.NON_PERSONALIZED, false));
        if (builder.adFree) b.setNeutralButton("Ad-free (paid)", answer(ConsentStatus.UNKNOWN, true));
        dialog = b.create();
        builder.listener.onConsentFormLoaded();
    }

    public void show() {
        dialog.show();
        builder.listener.onConsentFormOpened();
    }

    private DialogInterface.OnClickListener answer(final ConsentStatus status, final boolean adFree) {
        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface d, int which) {
                ConsentInformation.getInstance(builder.context).setConsentStatus(status);
                builder.listener.onConsentFormClosed(status, adFree);
            }
        };
    }

    public static class Builder {
        final Context context;
        final URL privacyUrl;
        ConsentFormListener listener;
        boolean personalized, nonPersonalized, adFree;

        public Builder(Context context, URL privacyUrl) {
            this.context = context;
            this.privacyUrl = privacyUrl;
        }

        public Builder withAdFreeOption() {
            adFree = true;
            return this;
        }

        public Builder withListener(ConsentFormListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder withNonPersonalizedAdsOption() {
            nonPersonalized = true;
            return this;
        }

        public Builder withPersonalizedAdsOption() {
            personalized = true;
            return this;
        }
    }
}
