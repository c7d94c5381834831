// Stands in for Google's consent SDK ConsentInfoUpdateListener.
package com.google.ads.consent;

public interface ConsentInfoUpdateListener {
    void onFailedToUpdateConsentInfo();

    void onConsentInfoUpdated(ConsentStatus consentStatus);
}
