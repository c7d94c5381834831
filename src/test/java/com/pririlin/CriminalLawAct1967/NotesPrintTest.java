/*
 * Exercises paid personal notes and printing through the real screens. The section screen's Notes
 * item opens the note editor, saves go into NotesDatabase, and the main screen's notes list,
 * pager, share, search and delete read those notes back. Purchases sit in the static
 * InAppBillingService.purchases list, which is cleared around every test, so each test starts
 * unpaid. buy() records the licence and idles the looper so the screens pick it up. Unpaid saves
 * and prints show an upgrade dialog and write or print nothing. The print test installs the
 * Spooler shadow for PrintManager, which records the job it is handed.
 */
package com.pririlin.CriminalLawAct1967;

import android.app.AlertDialog;
import android.app.SearchManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintJob;
import android.print.PrintJobId;
import android.print.PrintJobInfo;
import android.print.PrintManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.util.Scanner;

import com.android.vending.billing.InAppBillingService;

import app.notes.Note;
import app.notes.NotesDatabase;

import static com.pririlin.CriminalLawAct1967.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Personal notes (paid; an apostrophe reads back as typed) and printing. */
@RunWith(RobolectricTestRunner.class)
public class NotesPrintTest {

    /**
     * Runs both before and after each test, so a purchase recorded in the static list never
     * carries over into the next test.
     */
    @Before
    @After
    public void unpaid() {
        InAppBillingService.purchases.clear();
    }

    /** The purchase, recorded in the store stand-in; screens take the licence from it on connecting. */
    private static void buy() throws Exception {
        // Records the product the screens check for. The idle that follows lets the screens'
        // billing connection see it.
        InAppBillingService.recordPurchase(app(), "criminallawactnotesandadvertisment");
        idle();
    }

    /** The note screen as the section screen's Notes item opens it. */
    private static ShowPersonalNote noteScreen(long caseId) {
        // Goes through the section screen's Notes menu item, so the note screen receives the exact
        // intent that screen builds for the case id.
        ShowCompaniesAct act = section(caseId);
        click(act, R.id.ic_personalnote);
        return open(ShowPersonalNote.class, shadowOf(act).getNextStartedActivity());
    }

    /**
     * Types the text and clicks Save, then idles so the database write and its toast have happened
     * before anything is asserted.
     */
    private static void save(ShowPersonalNote screen, String text) {
        ((EditText) screen.findViewById(R.id.personalNote)).setText(text);
        screen.findViewById(R.id.PersonalSave).performClick();
        idle();
    }

    private static long notes() throws Exception {
        return new NotesDatabase(app()).countNotes();
    }

    @Test
    public void notesWrittenListedPagedSharedSearchedAndDeleted() throws Exception {
        buy();
        ShowPersonalNote screen = noteScreen(4);
        // Case id 4 is the leaf for section 3, so case ids and section numbers differ here.
        assertEquals("3.Use of force in making arrest, etc.", screen.Section.getText().toString());
        save(screen, "Reasonable force only");
        assertEquals("Note created successfully.", ShadowToast.getTextOfLatestToast());
        // A second save for the same case id updates the existing note rather than adding one.
        // After the save for case 0 there are therefore two notes in total.
        save(noteScreen(4), "Reasonable force only, see the Act's case law");
        assertEquals("Note updated successfully.", ShadowToast.getTextOfLatestToast());
        save(noteScreen(0), "Why the Act was passed: Parliament's aims");

        MainActivity main = main();
        click(main, R.id.ic_personalnote);
        ShowPersonalNotesList list = open(ShowPersonalNotesList.class, shadowOf(main).getNextStartedActivity());
        assertEquals(2, list.listView.getAdapter().getCount());
        // List row 1 opens the pager on page 1, which holds case 4's updated note, so the list and
        // the pager order the notes the same way.
        list.listView.performItemClick(null, 1, 1);
        ShowPersonalNotesPager pager = open(ShowPersonalNotesPager.class, shadowOf(list).getNextStartedActivity());
        assertEquals(1, pager.personalnotepager.getCurrentItem());
        assertEquals("Reasonable force only, see the Act's case law", ShowPersonalNotesPager.noteDesc[1]);

        click(pager, R.id.SharePersonalNote);
        // The share is wrapped in a chooser. The inner intent sits under EXTRA_INTENT and carries
        // the note as an HTML file Uri in EXTRA_STREAM.
        Intent share = shadowOf(pager).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        Uri file = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("text/html", app().getContentResolver().getType(file));
        // Left open: closing a ParcelFileDescriptor needs java.io opened to Robolectric on Java 17.
        InputStream in = app().getContentResolver().openInputStream(file);
        // Reads the whole stream as a single token, using the \A delimiter, and checks the shared
        // HTML contains the note with its apostrophe intact.
        assertTrue(new Scanner(in).useDelimiter("\\A").next().contains("Reasonable force only, see the Act's case law"));

        // A search intent given to the notes list is passed on to SearchNotes. The query "case
        // law" matches only the updated note.
        Intent search = new Intent(Intent.ACTION_SEARCH).putExtra(SearchManager.QUERY, "case law");
        ShowPersonalNotesList searching = open(ShowPersonalNotesList.class, search);
        SearchNotes found = open(SearchNotes.class, shadowOf(searching).getNextStartedActivity());
        ListView hits = found.findViewById(R.id.RemedyList);
        assertEquals(1, hits.getAdapter().getCount());
        hits.performItemClick(null, 0, 0);
        ShowPersonalNote opened = open(ShowPersonalNote.class, shadowOf(found).getNextStartedActivity());
        assertEquals("Reasonable force only, see the Act's case law", ((TextView) opened.findViewById(R.id.personalNote)).getText().toString());

        // Delete asks for confirmation. The negative button keeps both notes; the positive button
        // removes the pager's current note (case 4's), leaving only case 0's.
        click(pager, R.id.DeletePersonalNote);
        AlertDialog confirm = dialog(app().getString(R.string.app_name));
        press(confirm, DialogInterface.BUTTON_NEGATIVE);
        assertEquals(2, notes());
        click(pager, R.id.DeletePersonalNote);
        press(dialog(app().getString(R.string.app_name)), DialogInterface.BUTTON_POSITIVE);
        assertEquals(1, notes());
        assertEquals("Why the Act was passed: Parliament's aims", ((Note) new NotesDatabase(app()).getAllNotes().get(0)).text);
    }

    @Test
    public void emptyNoteRefused_unpaidSaveShowsUpgradeAndWritesNothing() throws Exception {
        save(noteScreen(0), "Some note");
        // Unpaid, a save shows the dialog whose title contains the app name and " 2.15", and the
        // database stays empty.
        assertNotNull(dialog(app().getString(R.string.app_name) + " 2.15"));
        assertEquals(0, notes());

        buy();
        // Once paid, text made only of whitespace is refused with a toast, so blank content counts
        // as empty.
        save(noteScreen(0), " \n ");
        assertEquals("Note Can not be Empty", ShadowToast.getTextOfLatestToast());
        assertEquals(0, notes());
    }

    @Test
    public void longNumberSearchFindsTheNote_failedSaveIsReported() throws Exception {
        NotesDatabase db = new NotesDatabase(app());
        // Inserted directly rather than through the screens, to show that a search for an 11-digit
        // number finds it inside the note text.
        db.insertNote(2, "1. Abolition", "Call 07700900123 first", "01-Jan-2026");
        assertEquals(1, db.searchNotes("07700900123").size());

        buy();
        ShowPersonalNote screen = noteScreen(4);
        // The table is dropped after the note screen has opened, so the save itself fails and the
        // screen reports the failure with a toast.
        db.getWritableDatabase().execSQL("DROP TABLE PersonalNote");
        save(screen, "Reasonable force only");
        assertEquals("Note could not be saved.", ShadowToast.getTextOfLatestToast());
    }

    /** Robolectric has no print spooler: this stands in for PrintManager and keeps the job handed to it. */
    @Implements(PrintManager.class)
    public static class Spooler {
        /**
         * Static so the test can read what the last print call received; the print test resets
         * jobName before it starts.
         */
        static String jobName;
        static PrintAttributes attributes;
        static PrintJobInfo queued;
        /**
         * The real PrintManager behind the shadow, handed to the PrintJob that print returns.
         */
        @RealObject PrintManager manager;

        @Implementation
        protected PrintJob print(String name, PrintDocumentAdapter adapter, PrintAttributes attrs) {
            jobName = name;
            attributes = attrs;
            queued = ReflectionHelpers.callConstructor(PrintJobInfo.class);
            ReflectionHelpers.callInstanceMethod(queued, "setState", ClassParameter.from(int.class, PrintJobInfo.STATE_QUEUED));
            return ReflectionHelpers.callConstructor(PrintJob.class, ClassParameter.from(PrintJobInfo.class, queued),
                    ClassParameter.from(PrintManager.class, manager));
        }

        @Implementation
        protected PrintJobInfo getPrintJobInfo(PrintJobId id) {
            return queued;
        }
    }

    @Test
    @Config(shadows = Spooler.class)
    public void printIsPaid_handsTheSectionToThePrintManager() throws Exception {
        // Reset because the field is static and could still hold a name from an earlier test.
        Spooler.jobName = null;
        click(section(0), R.id.ic_print);
        // Unpaid, the print item shows the upgrade dialog, and declining it must leave the print
        // manager uncalled.
        press(dialog(app().getString(R.string.app_name) + " 2.15"), DialogInterface.BUTTON_NEGATIVE);
        assertNull(Spooler.jobName);

        buy();
        click(section(0), R.id.ic_print);
        assertNull(dialog(app().getString(R.string.app_name) + " 2.15"));
        // Paid, no dialog appears. The job name is the app name, " - ", then section 0's title,
        // and the paper is A5.
        assertEquals(app().getString(R.string.app_name) + " - Long title", Spooler.jobName);
        assertEquals(PrintAttributes.MediaSize.ISO_A5, Spooler.attributes.getMediaSize());
    }
}
