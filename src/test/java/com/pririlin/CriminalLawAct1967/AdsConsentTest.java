/*
 * Robolectric tests for MainActivity's ad consent form and banner, with in-app purchases kept in
 * InAppBillingService's static list. Each test starts and ends with that list empty, so no
 * purchase carries over between tests. The tests either seed the AdLoadCnt preference with 5 or
 * call loadBannerAd repeatedly to reach the first banner. A non-personalised answer then puts
 * npa=1 in the banner request's extras, and a personalised answer leaves the npa key out.
 */
package com.pririlin.CriminalLawAct1967;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.Button;

import com.android.vending.billing.InAppBillingService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

/** Ads and consent, through MainActivity and the stand-ins it creates. */
@RunWith(RobolectricTestRunner.class)
public class AdsConsentTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    @After
    public void unpaid() {
        // The static purchase list is shared by every test, so it is cleared both before and after
        // each one.
        InAppBillingService.purchases.clear();
    }

    /** The showing consent form (the dialog offering the ad-free choice), or null. */
    private static AlertDialog consentForm() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // The consent form is told apart from other shown dialogs by a neutral button whose
            // text starts with Ad-free.
            Button adFree = d instanceof AlertDialog ? ((AlertDialog) d).getButton(DialogInterface.BUTTON_NEUTRAL) : null;
            if (d.isShowing() && adFree != null && adFree.getText().toString().startsWith("Ad-free")) {
                return (AlertDialog) d;
            }
        }
        return null;
    }

    private static void choose(int button) {
        consentForm().getButton(button).performClick();
        // Runs posted main-thread work, so the effects of the answer, such as the banner, exist
        // before the asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void setShownScreens(int count) {
        app.getSharedPreferences("criminallawactnotesandadvertisment", 0).edit().putInt("AdLoadCnt", count).commit();
    }

    @Test
    public void firstStartUnpaid_formAsks_nonPersonalisedAnswerIsKeptAndSentWithBanners() throws Exception {
        // With AdLoadCnt at 5, the first launch's answer leads straight to a banner. No banner is
        // attached while the form is still open.
        setShownScreens(5);
        MainActivity first = Screens.main();
        assertNull(first.adView);
        // The negative answer is checked here as the non-personalised one: the form closes, the
        // banner is added to linearlayout and its request carries npa=1.
        choose(DialogInterface.BUTTON_NEGATIVE);
        assertNull(consentForm());
        assertSame(first.findViewById(R.id.linearlayout), first.adView.getParent());
        assertEquals("1", first.adView.request.extras.getString("npa"));

        // The stored answer means the next launch asks nothing and sends npa=1 again.
        MainActivity next = Screens.main();
        assertNull(consentForm());
        assertEquals("1", next.adView.request.extras.getString("npa"));
    }

    @Test
    public void bannerSkipsFirstFiveScreens_personalisedHasNoNpa_noneOncePaid() throws Exception {
        MainActivity activity = Screens.main();
        choose(DialogInterface.BUTTON_POSITIVE);
        // Four more calls after the launch still give no banner. The next call loads one, without
        // npa after the positive answer.
        for (int screen = 2; screen <= 5; screen++) {
            MainActivity.loadBannerAd(activity);
        }
        assertNull(activity.adView);
        MainActivity.loadBannerAd(activity);
        assertFalse(activity.adView.request.extras.containsKey("npa"));

        // Once the product is recorded as bought, a new launch creates neither a consent form nor
        // a banner.
        InAppBillingService.recordPurchase(app, "criminallawactnotesandadvertisment");
        MainActivity paid = Screens.main();
        MainActivity.loadBannerAd(paid);
        assertNull(paid.consentForm);
        assertNull(paid.adView);
    }
}
