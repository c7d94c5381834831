/*
 * Robolectric tests for favourites, font size and text-to-speech on the section screen
 * ShowCompaniesAct and the favourites pager ShowFavList. Before each test, async tasks are set to
 * run inline, so their work is done by the time the next line runs. The tests use the Screens
 * helpers to open screens and click menu items, then check toasts, the pager's counter text,
 * WebView text zoom, and the TextToSpeech shadow's spoken text and language.
 */
package com.pririlin.CriminalLawAct1967;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.webkit.WebView;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Locale;

import app.notes.PrefsHelper;

import static com.pririlin.CriminalLawAct1967.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Favourites, font size, listening. */
@RunWith(RobolectricTestRunner.class)
public class FavFontListenTest {
    @Before
    public void runTasksInline() {
        // AsyncTask work runs at once on the test thread instead of in the background.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    private static ShowFavList favourites() {
        return open(ShowFavList.class, new Intent(app(), ShowFavList.class));
    }

    private static String counter(ShowFavList list) {
        // The favourites screen shows its position in this view as text such as 1 of 2 Favourites.
        return ((TextView) list.findViewById(R.id.Dcrsd_path)).getText().toString();
    }

    @Test
    public void addedSectionsArePagedInFavourites_oneRemoved() {
        // Adds sections 0 and 4. Section 4 then shows the favourite item in place of the add item.
        click(section(0), R.id.ic_add_to_fav);
        ShowCompaniesAct act = section(4);
        click(act, R.id.ic_add_to_fav);
        assertEquals("Added to Favourite", ShadowToast.getTextOfLatestToast());
        assertTrue(menuItem(act, R.id.ic_fav).isVisible());
        assertFalse(menuItem(act, R.id.ic_add_to_fav).isVisible());

        // Built with a controller so the test can take the screen through pause, stop and destroy
        // at the end.
        ActivityController<ShowFavList> shown = Robolectric.buildActivity(ShowFavList.class, new Intent(app(), ShowFavList.class)).setup();
        ShowFavList list = shown.get();
        assertEquals("1 of 2 Favourites", counter(list));
        ShowFavList.viewPager.setCurrentItem(1);
        assertEquals("2 of 2 Favourites", counter(list));
        // Removing the second page leaves one favourite, the section with serial number 1.
        click(list, R.id.ic_fav);
        assertEquals("1 of 1 Favourites", counter(list));
        assertEquals(1, ShowFavList.favourites.size());
        assertEquals(1, ShowFavList.favourites.get(0).serialNo);
        // Back closes the screen, through its stop
        list.onBackPressed();
        assertTrue(list.isFinishing());
        shown.pause().stop().destroy();
    }

    @Test
    public void favouritesItemOnlyWithFavourites_listClosesWhenLastRemoved() throws Exception {
        // The view-favourites item stays hidden on the main and section screens until a favourite
        // exists.
        assertFalse(menuItem(main(), R.id.ic_view_fav_menu).isVisible());
        ShowCompaniesAct act = section(0);
        assertFalse(menuItem(act, R.id.ic_view_fav_menu).isVisible());
        click(act, R.id.ic_add_to_fav);
        assertTrue(menuItem(act, R.id.ic_view_fav_menu).isVisible());
        assertTrue(menuItem(main(), R.id.ic_view_fav_menu).isVisible());

        ShowFavList list = favourites();
        // Removing the last favourite closes the list. Opening it again with none left closes it
        // at once with an empty-list toast.
        click(list, R.id.ic_fav);
        assertTrue(list.isFinishing());
        assertEquals("Removed from Favourite", ShadowToast.getTextOfLatestToast());
        assertFalse(menuItem(main(), R.id.ic_view_fav_menu).isVisible());
        assertTrue(favourites().isFinishing());
        assertEquals("Favourite list is empty", ShadowToast.getTextOfLatestToast());
    }

    private static AlertDialog fontDialog(android.app.Activity activity, int progress) {
        click(activity, R.id.ic_font);
        // The font dialog's view is a SeekBar whose progress sets the text zoom. The tests below
        // show progress 50 giving zoom 200 and progress 30 giving 120.
        AlertDialog dialog = dialog("Please Select Font Size");
        ((SeekBar) shadowOf(dialog).getView()).setProgress(progress);
        return dialog;
    }

    @Test
    public void fontSizeSetsTextZoomAndIsRemembered() {
        ShowCompaniesAct act = section(0);
        press(fontDialog(act, 50), DialogInterface.BUTTON_POSITIVE);
        // The zoom is stored, so a section opened later also starts at 200.
        assertEquals(200, act.webView.getSettings().getTextZoom());
        assertEquals(200, section(2).webView.getSettings().getTextZoom());

        click(section(0), R.id.ic_add_to_fav);
        ShowFavList list = favourites();
        AlertDialog dialog = fontDialog(list, 30);
        WebView page = list.findViewById(R.id.RemedyWebfav);
        // In favourites the page zooms while the slider moves, before OK is pressed, and OK keeps
        // 120 for the next time the list opens.
        assertEquals(120, page.getSettings().getTextZoom());
        press(dialog, DialogInterface.BUTTON_POSITIVE);
        page = favourites().findViewById(R.id.RemedyWebfav);
        assertEquals(120, page.getSettings().getTextZoom());
    }

    @Test
    public void listenReadsSectionAloudUntilDone_languageChoiceRemembered() {
        ShowCompaniesAct act = section(4);
        // Play opens a player dialog with a STOP button and starts speaking the section text, and
        // the pause item shows.
        shadowOf(act).clickMenuItem(R.id.ic_play_audio);
        com.afollestad.materialdialogs.MaterialDialog player = (com.afollestad.materialdialogs.MaterialDialog) ShadowDialog.getLatestDialog();
        assertTrue(player.isShowing());
        assertEquals("STOP", player.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        assertTrue(act.audioText.getText().toString().startsWith("A person may use such force"));
        ShadowTextToSpeech speech = shadowOf(act.speech);
        assertTrue(speech.getLastSpokenText().startsWith("A person may use such force"));
        assertTrue(menuItem(act, R.id.ic_pause_audio).isVisible());
        // Robolectric's engine reports the one chunk done at once: the player closes.
        idle();
        assertFalse(player.isShowing());
        // Once the player closes the screen is idle again and the play item shows.
        assertTrue(act.audioIdle);
        assertTrue(menuItem(act, R.id.ic_play_audio).isVisible());

        // The shadow engine answers LANG_COUNTRY_AVAILABLE for a locale that differs only in variant.
        ShadowTextToSpeech.addLanguageAvailability(new Locale("en", "GB", "x"));
        click(act, R.id.ic_audio_setting);
        AlertDialog languages = dialog(app().getString(R.string.title_select_locale));
        CharSequence[] items = shadowOf(languages).getItems();
        // The language list shows locale display names, so the UK entry is found by its display
        // name.
        int uk = Arrays.asList(items).indexOf(Locale.UK.getDisplayName());
        assertTrue(uk >= 0);
        shadowOf(languages).clickOnItem(uk);
        // The choice is saved as en_GB under UserLocale and applied at once to the open screen's
        // engine.
        assertEquals("en_GB", PrefsHelper.getPref("UserLocale", app()));
        assertEquals(Locale.UK, speech.getCurrentLanguage());
        // the next section opened speaks in the chosen voice once its engine is ready
        ShadowTextToSpeech next = shadowOf(section(4).speech);
        // The new screen's engine init is fired by hand with SUCCESS, after which the engine uses
        // the saved locale.
        next.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals(Locale.UK, next.getCurrentLanguage());
    }
}
