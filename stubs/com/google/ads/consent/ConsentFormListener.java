// Stands in for Google's consent SDK ConsentFormListener.
package com.google.ads.consent;

public interface ConsentFormListener {
    /** onConsentFormClosed */
    void a(ConsentStatus consentStatus, Boolean userPrefersAdFree);

    /** onConsentFormError */
    void b(String errorDescription);

    /** onConsentFormLoaded */
    void c();

    /** onConsentFormOpened */
    void d();
}
