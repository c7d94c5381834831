/*
 * Robolectric tests for the remove-ads purchase on the section screen ShowCompaniesAct, with
 * purchases kept in InAppBillingService's static list. Each test starts unpaid with AdLoadCnt at
 * 5, so the section screen attaches its static bannerAd. One test runs the upgrade dialog and
 * expects a cancelled answer. The other records a purchase and expects the licence set, the banner
 * detached, the purchase acknowledged and the licence restored on a new screen.
 */
package com.pririlin.CriminalLawAct1967;

import android.app.AlertDialog;
import android.content.Context;
import android.os.SystemClock;

import com.android.vending.billing.InAppBillingService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The remove-ads purchase on the section screen, against the store stand-in. */
@RunWith(RobolectricTestRunner.class)
public class BillingTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void unpaidWithBanner() {
        InAppBillingService.purchases.clear();
        app.getSharedPreferences("criminallawactnotesandadvertisment", 0).edit().putInt("AdLoadCnt", 5).commit();
    }

    @After
    public void unpaid() {
        InAppBillingService.purchases.clear();
    }

    private String lastMessage() {
        // Purchase results are shown as alert dialog titles, so this reads the newest one.
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString();
    }

    @Test
    public void upgradeDialogBuys_storeAnswersCancelled_adsStay() {
        ShowCompaniesAct act = Screens.section(2);
        act.showUpgradeDialog();
        // Lets 3000 ms pass before the buy button is pressed.
        SystemClock.sleep(3000);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs the store's answer posted to the main thread. It comes back as cancelled, so the
        // licence stays unset and the banner stays attached.
        ShadowLooper.idleMainLooper();
        assertEquals(app.getString(R.string.inapp_purchase_cancel), lastMessage());
        assertFalse(act.isPurchased());
        assertNotNull(ShowCompaniesAct.bannerAd.getParent());
    }

    @Test
    public void recordedPurchase_setsLicence_removesBanner_isAcknowledged_andRestoredOnConnect() throws Exception {
        ShowCompaniesAct act = Screens.section(2);
        assertNotNull(ShowCompaniesAct.bannerAd.getParent());
        // Recording the purchase while the screen is open is enough. After the main looper runs,
        // the screen holds the licence, the banner is detached and the stored purchase is
        // acknowledged.
        InAppBillingService.recordPurchase(app, "criminallawactnotesandadvertisment");
        ShadowLooper.idleMainLooper();
        assertTrue(act.isPurchased());
        assertNull(ShowCompaniesAct.bannerAd.getParent());
        assertTrue(InAppBillingService.purchases.get(0).getBoolean("acknowledged"));
        assertEquals(app.getString(R.string.inapp_purchase_success), lastMessage());
        // a new connection first clears the licence, then restores it from the owned purchase
        assertTrue(Screens.section(2).isPurchased());
    }
}
