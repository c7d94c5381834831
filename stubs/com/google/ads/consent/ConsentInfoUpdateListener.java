// Stands in for Google's consent SDK ConsentInfoUpdateListener.
package com.google.ads.consent;

public interface ConsentInfoUpdateListener {
    /** onFailedToUpdateConsentInfo */
    void a();

    /** onConsentInfoUpdated */
    void b(ConsentStatus consentStatus);
}
