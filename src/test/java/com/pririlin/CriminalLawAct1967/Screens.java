package com.pririlin.CriminalLawAct1967;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;

import app.notes.MapItem;
import app.notes.NotesDatabase;
import app.notes.PrefsHelper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

/** Helpers shared by the screen tests (not a test): open screens as the app does. */
final class Screens {
    static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** MainActivity as SplashScreen opens it, with the tree map from the database. */
    static MainActivity main() throws Exception {
        // The first map entry is a comma list of levels. Whitespace is dropped so "0, 1" parses,
        // and an empty item, as after a trailing comma, throws NumberFormatException.
        String[] parts = ((MapItem) new NotesDatabase(app()).getMapEntries().get(0)).map.replaceAll("\\s", "").split(",");
        int[] nodes = new int[parts.length];
        for (int i = 0; i < parts.length; i++) nodes[i] = Integer.parseInt(parts[i]);
        return Robolectric.buildActivity(MainActivity.class, new Intent(app(), MainActivity.class).putExtra("DUMMY_NODES", nodes)).setup().get();
    }

    /** The section screen on a tree leaf (case id), with today's random upgrade prompts already seen. */
    static ShowCompaniesAct section(long caseId) {
        PrefsHelper.savePref("UpgradePromptDate", PrefsHelper.currentDate(), app());
        PrefsHelper.savePref("UpgradePromptDateNextClick", PrefsHelper.currentDate(), app());
        // The case id goes as a string extra, not a long.
        return Robolectric.buildActivity(ShowCompaniesAct.class, new Intent(app(), ShowCompaniesAct.class).putExtra("CaseID", Long.toString(caseId))).setup().get();
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static void idle() {
        // The main looper is paused in these tests: posted work runs only when it is idled.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static boolean click(Activity activity, int itemId) {
        boolean handled = shadowOf(activity).clickMenuItem(itemId);
        // Idled after the click so dialogs and views posted by the handler exist before the caller
        // looks.
        idle();
        return handled;
    }

    static void press(android.content.DialogInterface dialog, int button) {
        ((AlertDialog) dialog).getButton(button).performClick();
        idle();
    }

    static MenuItem menuItem(Activity activity, int itemId) {
        Menu menu = new RoboMenu(activity);
        activity.onCreateOptionsMenu(menu);
        // Prepare runs after create so items it hides or changes show their final state.
        activity.onPrepareOptionsMenu(menu);
        return menu.findItem(itemId);
    }

    /** The latest showing framework alert dialog whose title contains the text, or null. */
    static AlertDialog dialog(String title) {
        AlertDialog found = null;
        // Later matches overwrite earlier ones, so the last shown wins; isShowing skips dismissed
        // dialogs.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // String.valueOf turns a missing title into "null" instead of throwing.
            if (d instanceof AlertDialog && d.isShowing() && String.valueOf(shadowOf((AlertDialog) d).getTitle()).contains(title)) {
                found = (AlertDialog) d;
            }
        }
        return found;
    }
}
