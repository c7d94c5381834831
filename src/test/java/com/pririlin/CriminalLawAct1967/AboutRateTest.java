/*
 * Robolectric tests for MainActivity's rate prompt, the share and more-apps actions, the download
 * message shown at random, and the changelog and about dialogs, with screens launched through the
 * Screens helpers. The rate tests seed the RateThisApp preferences with a launch count and with
 * install and ask-later dates. They clear the static dialog reference so each launch starts with
 * no prompt, then read any prompt back from that reference. The other tests find dialogs by title,
 * message or fragment tag and check the intents their buttons start and the preferences they
 * write.
 */
package com.pririlin.CriminalLawAct1967;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Button;

import androidx.fragment.app.DialogFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.TimeUnit;

import app.notes.PrefsHelper;

import static com.pririlin.CriminalLawAct1967.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Rate, share, more apps and the download message; about and the changelog. */
@RunWith(RobolectricTestRunner.class)
public class AboutRateTest {
    /**
     * Store path shared by the share text, the rate prompt's store link and the download message's
     * market link.
     */
    private static final String STORE_PAGE = "details?id=com.pririlin.CriminalLawAct1967";

    @Before
    public void noRateDialogYet() {
        // RateThisApp keeps the last prompt in a static reference that outlives a test, so each
        // test starts with none.
        ratethisapp.RateThisApp.dialogRef = null;
    }

    private static SharedPreferences rate() {
        return app().getSharedPreferences("RateThisApp", 0);
    }

    /** Launches MainActivity with the install date and ask-later date this many days back. */
    private static MainActivity launch(int launchesBefore, long installedDaysAgo, long askedDaysAgo) throws Exception {
        // Dates are stored as now minus whole days. Example: installedDaysAgo 4 puts the install
        // date 4 × 86,400,000 ms back.
        long day = TimeUnit.DAYS.toMillis(1), now = System.currentTimeMillis();
        rate().edit().putInt("rta_launch_times", launchesBefore).putLong("rta_install_date", now - installedDaysAgo * day)
                .putLong("rta_ask_later_date", now - askedDaysAgo * day).commit();
        // Cleared again so rateDialog only sees a prompt shown by this launch.
        ratethisapp.RateThisApp.dialogRef = null;
        return main();
    }

    private static androidx.appcompat.app.AlertDialog rateDialog() {
        return ratethisapp.RateThisApp.dialogRef == null ? null : (androidx.appcompat.app.AlertDialog) ratethisapp.RateThisApp.dialogRef.get();
    }

    @Test
    public void rateDialogAfterTenLaunchesOrThreeDays_choicesStored() throws Exception {
        // By launch count: 8 earlier launches give no prompt and 9 give one.
        launch(8, 0, 99);
        assertNull(rateDialog());
        launch(9, 0, 99);
        assertTrue(rateDialog().isShowing());
        // By days: an install 2 days back gives no prompt. An install 4 days back gives none while
        // ask-later was set 2 days ago, and gives one when ask-later is also 4 days back.
        launch(0, 2, 99);
        assertNull(rateDialog());
        launch(0, 4, 2);
        assertNull(rateDialog());

        launch(0, 4, 4);
        // After the neutral button, the next launch shows no prompt, even with the install date
        // set to 1 ms after the epoch.
        rateDialog().getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        idle();
        ratethisapp.RateThisApp.dialogRef = null;
        rate().edit().putLong("rta_install_date", 1).commit();
        main();
        assertNull(rateDialog());

        launch(0, 4, 4);
        // After the negative button, even a launch count of 20 brings no prompt.
        rateDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        ratethisapp.RateThisApp.dialogRef = null;
        rate().edit().putInt("rta_launch_times", 20).commit();
        main();
        assertNull(rateDialog());

        // Clears the opt-out flag before the positive-button case. That button must open the store
        // page and set the flag to true.
        rate().edit().putBoolean("rta_opt_out", false).commit();
        MainActivity main = launch(0, 4, 4);
        rateDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(shadowOf(main).getNextStartedActivity().getDataString().endsWith(STORE_PAGE));
        assertTrue(rate().getBoolean("rta_opt_out", false));
    }

    @Test
    public void shareSendsStoreLink_moreAppsOpensPublisherPage() throws Exception {
        MainActivity main = main();
        click(main, R.id.ic_share_app);
        // Share starts a chooser, and the send intent is carried in the chooser's EXTRA_INTENT.
        Intent share = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("https://play.google.com/store/apps/" + STORE_PAGE));

        click(main, R.id.ic_show_more_apps);
        press(dialog(app().getString(R.string.view_more_apps_title)), DialogInterface.BUTTON_POSITIVE);
        // The more-apps dialog's positive button opens a market search by publisher.
        assertEquals("market://search?q=pub:Sample+Publisher", shadowOf(main).getNextStartedActivity().getDataString());
    }

    private MainActivity main;

    /** Launches MainActivity; returns the download message if this launch showed it (it does at random, one in two). */
    private AlertDialog downloadMessage() throws Exception {
        // Clears the recorded dialogs so only this launch's dialogs are searched. main is kept for
        // the intent check afterwards.
        ShadowDialog.reset();
        main = main();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // The download message is recognised by message text equal to the Download_alert_title
            // string.
            if (d instanceof AlertDialog && app().getString(R.string.Download_alert_title).equals(String.valueOf(shadowOf((AlertDialog) d).getMessage()))) {
                return (AlertDialog) d;
            }
        }
        return null;
    }

    @Test
    public void downloadMessageOpensStore_dontShowAgainIsRemembered() throws Exception {
        AlertDialog message = null;
        // Up to 20 launches to catch the random message. At one in two per launch, missing it all
        // 20 times has odds of 1 in 1,048,576.
        for (int i = 0; i < 20 && message == null; i++) message = downloadMessage();
        press(message, DialogInterface.BUTTON_POSITIVE);
        // The positive button opens the app's market page.
        assertTrue(shadowOf(main).getNextStartedActivity().getDataString().startsWith("market://" + STORE_PAGE));

        message = null;
        for (int i = 0; i < 20 && message == null; i++) message = downloadMessage();
        press(message, DialogInterface.BUTTON_NEUTRAL);
        // The neutral button stores ShowDowloadMessage as true, and the next eight launches never
        // show the message.
        assertTrue(PrefsHelper.getBooleanPref("ShowDowloadMessage", app()));
        for (int i = 0; i < 8; i++) assertNull(downloadMessage());
    }

    private static AlertDialog changelog(MainActivity main) {
        // The what's-new dialog and the about dialog both live in the fragment tagged changelog.
        DialogFragment fragment = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("changelog");
        return fragment == null ? null : (AlertDialog) fragment.getDialog();
    }

    @Test
    public void whatsNewOncePerVersion_aboutOpensAuthorPage_whoseCloseOpensMain() throws Exception {
        // The first launch shows what's new for 2.15 and records the version key. The next launch
        // finds the key and shows no changelog.
        AlertDialog whatsNew = changelog(main());
        assertEquals("What's new in " + app().getString(R.string.app_name) + " 2.15", shadowOf(whatsNew).getTitle().toString());
        assertTrue(PrefsHelper.getBooleanPref("2.15", app()));
        MainActivity main = main();
        assertNull(changelog(main));

        click(main, R.id.ic_about);
        AlertDialog about = changelog(main);
        assertEquals(app().getString(R.string.app_name) + " 2.15", shadowOf(about).getTitle().toString());
        // The about dialog's neutral button starts ShowAuthorDetails.
        press(about, DialogInterface.BUTTON_NEUTRAL);
        ShowAuthorDetails author = open(ShowAuthorDetails.class, shadowOf(main).getNextStartedActivity());
        String page = shadowOf(author.helpWebView).getLastLoadDataWithBaseURL().data;
        // The author page's HTML must not contain #0000FF and must contain an h2 colour rule.
        assertFalse(page.contains("#0000FF"));
        assertTrue(page.contains("h2 {color: "));

        ((Button) author.findViewById(R.id.close)).performClick();
        // Close starts MainActivity with a DUMMY_NODES array and finishes the author screen.
        Intent next = shadowOf(author).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertNotNull(next.getIntArrayExtra("DUMMY_NODES"));
        assertTrue(author.isFinishing());
    }
}
