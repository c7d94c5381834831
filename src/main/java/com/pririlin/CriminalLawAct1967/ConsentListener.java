/*
 * Handles the result of a consent-status lookup. When the request location is in the EEA or
 * unknown, it records that consent options apply and turns the returned status into a stored
 * personalised-ads flag. It then either loads the banner through MainActivity or, for an unknown
 * status, shows the consent form instead. Outside the EEA it stores personalised ads as allowed
 * and loads the banner. SearchInitTask reads the same flag when it builds its ad request.
 */
package com.pririlin.CriminalLawAct1967;

import android.util.Log;

import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;

import app.notes.PrefsHelper;

public final class ConsentListener implements ConsentInfoUpdateListener{
    public final MainActivity activity;

    public ConsentListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFailedToUpdateConsentInfo() {
    }
    @Override
    public final void onConsentInfoUpdated(ConsentStatus consentStatus) {
        // An undetermined location also takes this branch, so it is handled the same as a location
        // inside the EEA.
        if (ConsentInformation.getInstance(activity.getBaseContext()).isRequestLocationInEeaOrUnknown()) {
            PrefsHelper.saveBooleanPref(activity.getApplicationContext().getResources().getString(R.string.userEUShowOptions), true , activity.getApplicationContext());


            switch (consentStatus) {
                case PERSONALIZED:
                    PrefsHelper.saveBooleanPref(activity.getApplicationContext().getResources().getString(R.string.userEUShowOptionsValue), true , activity.getApplicationContext());
                    MainActivity.loadBannerAd(activity);
                    break;
                case NON_PERSONALIZED:
                    PrefsHelper.saveBooleanPref(activity.getApplicationContext().getResources().getString(R.string.userEUShowOptionsValue), false , activity.getApplicationContext());
                    MainActivity.loadBannerAd(activity);
                    break;
                // No banner is loaded for this status; only the consent form is shown.
                case UNKNOWN:
                    activity.showConsentForm();
                    break;
            }
        } else {
            Log.d("inappbilling", "Not in EU, displaying normal ads");

            PrefsHelper.saveBooleanPref(activity.getApplicationContext().getResources().getString(R.string.userEUShowOptionsValue), true , activity.getApplicationContext());
            MainActivity.loadBannerAd(activity);
        }
    }
}
