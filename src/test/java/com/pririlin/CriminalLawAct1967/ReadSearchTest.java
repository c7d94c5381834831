/*
 * Checks the section reader and the two searches through the real activities. The reader's page is
 * read back from the last data the WebView loaded with a base URL, and prev and next step through
 * the act, each hiding at its end. A search intent given to MainActivity starts SearchAct, whose
 * result rows open their section with the query carried along. The in-section search dialog logs
 * the typed text as an analytics event.
 */
package com.pririlin.CriminalLawAct1967;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.app.SearchManager;
import android.util.Pair;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.firebase.analytics.FirebaseAnalytics;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import static com.pririlin.CriminalLawAct1967.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Reading a section, searching the act, searching within a section. */
@RunWith(RobolectricTestRunner.class)
public class ReadSearchTest {
    @Before
    public void runSearchesInline() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    private static String page(ShowCompaniesAct act) {
        // Only the most recent load is returned, so after each prev or next click this is the
        // newly shown section.
        return shadowOf(act.webView).getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void readsSection_prevNextWalkActMapAndHideAtTheEnds() {
        ShowCompaniesAct act = section(0);
        assertTrue(page(act).contains("Preliminary<br><br>Long title"));
        assertTrue(page(act).contains("LT.Long title</p>"));
        // At the first section there is nothing before, so prev is hidden while next is shown.
        assertEquals(View.INVISIBLE, act.prevButton.getVisibility());
        assertEquals(View.VISIBLE, act.nextButton.getVisibility());

        act.nextButton.performClick();
        assertTrue(page(act).contains("1.Abolition of distinction between felony and misdemeanour"));
        assertEquals(View.VISIBLE, act.prevButton.getVisibility());
        // Six nexts in all from the long title reach serialNo 7, the last section, where next
        // hides. One prev from there shows section 13.
        for (int i = 0; i < 5; i++) act.nextButton.performClick();
        assertEquals(7, ShowCompaniesAct.currentSection.serialNo);
        assertEquals(View.INVISIBLE, act.nextButton.getVisibility());
        act.prevButton.performClick();
        assertTrue(page(act).contains("13.Abolition of certain offences"));
        assertEquals(View.VISIBLE, act.nextButton.getVisibility());
    }

    private SearchAct search(String query) throws Exception {
        MainActivity main = main();
        // onNewIntent is called directly with a search intent, and MainActivity reacts by starting
        // SearchAct.
        main.onNewIntent(new Intent(Intent.ACTION_SEARCH).putExtra(SearchManager.QUERY, query));
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(SearchAct.class.getName(), started.getComponent().getClassName());
        SearchAct act = open(SearchAct.class, started);
        // Idles so the search results have been posted to the list before the test reads it.
        idle();
        return act;
    }

    @Test
    public void searchListsHits_aHitOpensItsSectionWithTheQuery() throws Exception {
        // The uppercase query finds sections whose text has "arrest" in lower case, such as the
        // "hinder the arrest" page below.
        SearchAct act = search("ARREST");
        ListView list = act.findViewById(R.id.RemedyList);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("3. Use of force in making arrest, etc.", row(list, 0).getText().toString());
        assertEquals("4. Penalties for assisting offenders", row(list, 1).getText().toString());

        // Row 1 opens serialNo 4 from the application context, and the query arrives in the
        // section screen's searchQuery.
        list.performItemClick(row(list, 1), 1, 1);
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ShowCompaniesAct section = open(ShowCompaniesAct.class, opened);
        assertEquals(4, ShowCompaniesAct.currentSection.serialNo);
        assertTrue(page(section).contains("hinder the arrest"));
        assertEquals("ARREST", section.searchQuery);
    }

    private static TextView row(ListView list, int i) {
        // Axispath is the row's TextView holding the section number and heading.
        return (TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.Axispath);
    }

    @Test
    public void searchWithinSectionFindsTypedTextAndLogsIt() {
        ShowCompaniesAct act = section(4);
        // The search menu item reports itself handled and shows a dialog whose title contains the
        // app name and " 2.15", naming the current section in its message.
        assertTrue(click(act, R.id.menu_item_search));
        AlertDialog dialog = dialog(app().getString(R.string.app_name) + " 2.15");
        assertEquals("Search - Use of force in making arrest, etc.", shadowOf(dialog).getMessage().toString());
        ((EditText) shadowOf(dialog).getView()).setText("force");
        press(dialog, DialogInterface.BUTTON_POSITIVE);
        // The newest recorded analytics event is the search: its name is Search_App, and the typed
        // text is stored under Search.
        Pair<String, Bundle> last = act.analytics.events.get(act.analytics.events.size() - 1);
        assertEquals("Search_App", last.first);
        assertEquals("force", last.second.getString("Search"));
    }
}
