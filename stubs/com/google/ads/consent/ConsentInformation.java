// Stands in for Google's consent SDK ConsentInformation: the consent status is kept in
// SharedPreferences; with no consent server to ask (as on an offline device) the request's
// location stays unknown, which counts as in the consent region.
package com.google.ads.consent;

import android.content.Context;
import android.content.SharedPreferences;

public final class ConsentInformation {
    private final SharedPreferences prefs;

    private ConsentInformation(Context context) {
        prefs = context.getSharedPreferences("mobileads_consent", Context.MODE_PRIVATE);
    }

    public static ConsentInformation getInstance(Context context) {
        return new ConsentInformation(context);
    }

    /** No server tells the location, so it is unknown. */
    public boolean isRequestLocationInEeaOrUnknown() {
        return true;
    }

    /** Reports the stored status. */
    public void requestConsentInfoUpdate(String[] publisherIds, ConsentInfoUpdateListener listener) {
        // Answers at once, without the SDK's network request.
        listener.onConsentInfoUpdated(ConsentStatus.valueOf(prefs.getString("consent_status", ConsentStatus.UNKNOWN.name())));
    }

    void setConsentStatus(ConsentStatus status) {
        prefs.edit().putString("consent_status", status.name()).apply();
    }
}
