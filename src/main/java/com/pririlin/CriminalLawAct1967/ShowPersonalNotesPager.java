/*
 * Shows the user's saved personal notes one per page in a swipeable pager and lets the user
 * delete, edit or share the note on the current page. onCreate applies the theme colours, reads
 * the starting page from the "SrNo" extra, and calls loadNotes. loadNotes reads every note and its
 * section from the notes database into parallel arrays that feed the pager adapter. The menu
 * handler turns the current page into a note id through the adapter's counts array and uses that
 * id for each action. Deleting reloads the pager or closes the screen once no notes remain, while
 * sharing writes an HTML page to the cache directory and offers it through a send chooser.
 */
package com.pririlin.CriminalLawAct1967;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import app.theme.ThemeColors;
import app.notes.NotesDatabase;
import app.notes.Note;
import app.notes.LawSection;
import app.notes.PersonalNotePagerAdapter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

public class ShowPersonalNotesPager extends AppCompatActivity {

    /**
     * Page index shown first, taken from the "SrNo" extra. It stays 0 when the intent has no
     * extras. It is applied again after every reload, so the pager returns to it rather than to
     * the page last viewed.
     */
    public int startPosition;
    /**
     * notes and sections are read as parallel lists: loadNotes pairs entry i of one with entry i
     * of the other, so both must describe the same note at the same index.
     */
    public ArrayList<Note> notes = new ArrayList<Note>();
    public ArrayList<LawSection> sections = new ArrayList<LawSection>();
    /**
     * Holds 1-based page numbers, so index 0 holds 1 and index 2 holds 3.
     */
    public int[] positions;
    /**
     * These static arrays are rebuilt from scratch on every loadNotes call and handed to the
     * adapter together, so they must always share one length and one order.
     */
    public static String[] secNo, secName, noteDesc;
    public static int[] con_no;
    /**
     * Starts at the database count and drops by one per confirmed delete. When it reaches 0 the
     * screen closes instead of reloading.
     */
    public int countNote = 0;
    /**
     * Created fresh for each database operation and set back to null in catch and finally, so no
     * reference is kept between operations.
     */
    public NotesDatabase myWebDbAdapter = null;
    public PersonalNotePagerAdapter pagerAdapter;
    public ViewPager personalnotepager;

    /**
     * Sets up the themed window and toolbar, then fills the pager from the database and moves to
     * the requested page.
     */
    @SuppressLint("LongLogTag")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Set Theme
        setTheme(ThemeColors.getThemeStyle(this));

        // The theme is set before super.onCreate and setContentView so that the views inflated
        // from the layout pick up its styles.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_personal_notes_pager);

        // Set StatusBar Color
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // setStatusBarColor exists only from API 21. It takes effect only when the window
            // draws system bar backgrounds and the translucent status flag is cleared.
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(ThemeColors.getColorPrimary(this));
        }

        // Set Toolbar
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setBackground(ThemeColors.getMainGradientBackground(this));
        setSupportActionBar(toolbar);

        // Set Toolbar Color
        getSupportActionBar().setDisplayShowHomeEnabled(false);
        getSupportActionBar().show();
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setBackgroundDrawable(ThemeColors.getMainGradientBackground(this));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Zero elevation removes the action bar shadow, so the gradient toolbar joins the
            // content below without a visible edge.
            getSupportActionBar().setElevation(0);
        }

        // Set Background
        LinearLayout layout2 = findViewById(R.id.pagerlistid);
        layout2.setBackground(ThemeColors.getPersonalNoteBackground(this));

        // Set Title Color
        TextView button1 = findViewById(R.id.Title);
        button1.setTextColor(ThemeColors.getNotesHeadingTextColor(this));

        // Read the start position from the intent extras
        Bundle bundle = this.getIntent().getExtras();
        // With no extras, startPosition keeps its default of 0 and the first note is shown.
        if (bundle != null) {
            startPosition = bundle.getInt("SrNo");
        }

        // Get the view pager instance from the layout
        personalnotepager = findViewById(R.id.personalpager);

        // Set up the ViewPager with the sections adapter.
        loadNotes();

        // loadNotes has already moved to this page when notes exist; if it called onBackPressed
        // for an empty list, this call only affects a pager that is closing.
        personalnotepager.setCurrentItem(startPosition);


    }

    /**
     * Rebuilds every array and a new adapter from the database. If a database call throws, the
     * exception is dropped and each field keeps the value it had before the failure. With the
     * initial empty lists this gives zero pages, and the screen then closes.
     */
    public final void loadNotes() {

        try {
            myWebDbAdapter = new NotesDatabase(this);
            notes = myWebDbAdapter.getAllNotes();
            sections = myWebDbAdapter.getNotedChapters();
            countNote = (int) myWebDbAdapter.countNotes();
        } catch (Exception e) {
            // The database reference is dropped on both the failure path and the normal path.
            if (myWebDbAdapter != null) {
                myWebDbAdapter = null;
            }
        } finally {
            if (myWebDbAdapter != null) {
                myWebDbAdapter = null;
            }
        }
        // All arrays are sized by the note count. The loop reads sections.get(i) for the same i,
        // so sections must hold at least as many entries as notes, or get throws
        // IndexOutOfBoundsException.
        con_no = new int[notes.size()];
        positions = new int[notes.size()];
        secNo = new String[notes.size()];
        secName = new String[notes.size()];
        noteDesc = new String[notes.size()];
        for (int i = 0; i < notes.size(); i++) {
            positions[i] = i + 1;
            // The note number is cast to int before it is stored.
            con_no[i] = (int) notes.get(i).noteNo;
            noteDesc[i] = notes.get(i).text;
            secNo[i] = sections.get(i).actId;
            secName[i] = sections.get(i).sectionName;
        }

        // The adapter receives the number, section id, note text and section name arrays in
        // matching order.
        pagerAdapter = new PersonalNotePagerAdapter(this, con_no, secNo,
                noteDesc, secName);
        personalnotepager.setAdapter(pagerAdapter);
        // The listener's callbacks are empty, so page changes run no extra code.
        personalnotepager.setOnPageChangeListener(new PageChangeListener());

        // An empty adapter leaves nothing to show, so the activity backs out. Otherwise the pager
        // returns to startPosition: if the user opened page 2, swiped to page 5 and deleted that
        // note, the reload shows page 2 again.
        if (pagerAdapter.counts.length > 0) {
            personalnotepager.setCurrentItem(startPosition);
        } else {
            onBackPressed();
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        MenuInflater inflater = getMenuInflater();
        // Returning true makes the inflated delete, edit and share items appear in the action bar.
        inflater.inflate(R.menu.show_personal_notes_pager, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {

        // The id is resolved once, before any branch, so every action uses the note on the visible
        // page. For example, page 0 maps to counts[0]. The dialog's click listener also captures
        // this value.
        int currentPage = personalnotepager.getCurrentItem();
        int id = pagerAdapter.counts[currentPage];

        if (item.getItemId() == R.id.DeletePersonalNote) {

            // setCancelable(false) means the back key or a tap outside cannot dismiss the dialog;
            // only Yes or No closes it.
            AlertDialog.Builder builder = new AlertDialog.Builder(
                    ShowPersonalNotesPager.this);

            // The title and button labels are coloured through inline font tags that Html.fromHtml
            // turns into styled text.
            builder.setTitle(Html.fromHtml("<font color=\"" + ThemeColors.getPopupHeaderTextColor(this)
                    + "\">"
                    + getResources()
                    .getString(R.string.app_name)
                    + "</font>"));

            builder.setMessage(
                    Html.fromHtml("<font color=\"" + ThemeColors.getPopupContentTextColor(this)
                            + "\">Do you really want to delete this Note ?</font>"))
                    .setCancelable(false)

                    .setPositiveButton(
                            Html.fromHtml("<font color=\"" + ThemeColors.getPopupHeaderTextColor(this)
                                    + "\">Yes</font>"),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog,

                                                    int which) {
                                    try {
                                        myWebDbAdapter = new NotesDatabase(
                                                getApplicationContext());
                                        myWebDbAdapter.deleteNote(id);
                                        // The count is tracked locally instead of queried again.
                                        // With 3 notes, one delete leaves 2 and the pager reloads;
                                        // with 1 note, the delete leaves 0, a toast appears and
                                        // the activity finishes.
                                        countNote = countNote - 1;
                                        if (countNote == 0) {
                                            Toast.makeText(getApplicationContext(),
                                                    "All Personal Notes are Deleted",
                                                    Toast.LENGTH_LONG).show();
                                            finish();
                                        } else {
                                            // Reloading builds a fresh adapter, so the deleted
                                            // note's page disappears.
                                            loadNotes();
                                        }
                                    } catch (Exception e) {
                                        // A failed delete is dropped silently, and the pager keeps
                                        // showing the old data.
                                        if (myWebDbAdapter != null) {
                                            myWebDbAdapter = null;
                                        }
                                    } finally {
                                        if (myWebDbAdapter != null) {
                                            myWebDbAdapter = null;
                                        }
                                    }

                                }
                            })
                    .setNegativeButton(
                            Html.fromHtml("<font color=\"" + ThemeColors.getPopupHeaderTextColor(this)
                                    + "\">No</font>"),
                            new CancelClickListener());
            AlertDialog alert = builder.create();
            alert.show();

        } else if (item.getItemId() == R.id.EditPErsonalNotesa) {
            // If the lookup throws, this default LawSection is what gets passed on to the next
            // screen.
            LawSection con_data = new LawSection();

            try {
                myWebDbAdapter = new NotesDatabase(this);
                con_data = myWebDbAdapter.getChapter(id);
            } catch (Exception e) {
                if (myWebDbAdapter != null) {
                    myWebDbAdapter = null;
                }
            } finally {
                if (myWebDbAdapter != null) {
                    myWebDbAdapter = null;
                }
            }

            // Opens the single-note screen for this section. When the user comes back, onRestart
            // rebuilds this screen so the pager reflects any change.
            Intent i = new Intent(this,
                    ShowPersonalNote.class);
            i.putExtra("SrNo", con_data.serialNo);
            i.putExtra("ActId", con_data.actId);
            i.putExtra("SectionName", con_data.sectionName);
            startActivity(i);
        } else if (item.getItemId() == R.id.SharePersonalNote) {
            // Defaults used if either lookup throws.
            LawSection con_data = new LawSection();
            ArrayList<Note> note_data = new ArrayList<Note>();

            try {
                myWebDbAdapter = new NotesDatabase(this);
                con_data = myWebDbAdapter.getChapter(id);
                note_data = myWebDbAdapter.getNote(id);

            } catch (Exception e) {
                if (myWebDbAdapter != null) {
                    myWebDbAdapter = null;
                }
            } finally {
                if (myWebDbAdapter != null) {
                    myWebDbAdapter = null;
                }
            }
            // Create HTML code from the note and its section data
            String Content = "";
            String TitleChange = "";
            // The title part of the file name is capped at 25 characters: a 30-character section
            // name keeps only its first 25.
            if (con_data.sectionName.length() > 25) {
                TitleChange = con_data.sectionName.substring(0, 25);
            } else {
                TitleChange = con_data.sectionName;
            }

            String chapter = con_data.chapterNo;
            String chapName = con_data.chapterName;
            String actId = con_data.actId;
            String sectionName = con_data.sectionName;
            // Only the first note returned for this id is shared. getNote must return at least one
            // entry, or get(0) throws IndexOutOfBoundsException.
            String myNote = note_data.get(0).text;
            Calendar calendar = Calendar.getInstance();
            // The send time uses local time with a 24-hour clock, for example 05/03/2024 14:07:09.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
            String strDate = simpleDateFormat.format(calendar.getTime());

            // Set HTML Page Color
            String fontColor = ThemeColors.getWebviewTextColor(this);
            String backColor = ThemeColors.getWebviewBackgroundColor(this);

            // Builds the chapter label. With both parts it is "II -> General Exceptions"; with
            // only one part it is that part; with neither it is a single space, so the table cell
            // is never empty.
            if (!TextUtils.isEmpty(chapter) && !TextUtils.isEmpty(chapName)) {
                chapName = chapter + " -> " + chapName;
            } else if (TextUtils.isEmpty(chapter) && !TextUtils.isEmpty(chapName)) {
                chapName = chapName;
            } else if (!TextUtils.isEmpty(chapter) && TextUtils.isEmpty(chapName)) {
                chapName = chapter;
            } else {
                chapName = " ";
            }

            // Builds a standalone HTML page. The body uses the theme's webview text and background
            // colours. The table rows carry the app name, chapter label, section number and name,
            // note text and send time, each inserted as it stands.
            Content = "<html><head><meta content='en-us' http-equiv=\"Content-Language\" />" + "<meta content=\"text/html; charset=utf-8\" http-equiv=\"Content-Type\"/>"
                    + "<title>" + getResources().getString(R.string.app_name) + "</title>"
                    + "<style type=\"text/css\">" + ".auto-style4 {" + "text-align: left;font-size: large;margin-left: 0px;}.auto-style8 {"
                    + "text-decoration: underline;font-family: \"Bookman Old Style\";color: #000080; }" + ".auto-style9 {font-family: \"Bookman Old Style\";}.auto-style10 {font-family: \"Bookman Old Style\", \"color: #000080\"; background-color:#C0C0C0; text-align: center; }" +
                    ".auto-style12{font-family: \"Bookman Old Style\";color: #000080;}" +
                    "#wrapper1 {width:100%;display:table;}#wrapper {width:100%;display:table;}#header1 {color: #E6F0F1;display:table;background-color:#70F2F8;width:100%;text-align:center;height:50px;font-size: 105%;font-weight: bold;}#header2 {background-color:#C0C0C0;display:table;width:100%;height:50px;text-align:center;color: #FFFFFF;font-size: 75%;font-weight: bold;}" +
                    " .auto-style13 {" +
                    " background-color: #C0C0C0;" +
                    " }" +
                    " .auto-style15 {" +
                    " color: #000000;" +
                    " font-family: \"Segoe UI\", Tahoma, Geneva, Verdana, sans-serif;" +
                    " }" +
                    " .auto-style16 {" +
                    " font-family: \"Segoe UI\", Tahoma, Geneva, Verdana, sans-serif;" +
                    " }" +
                    " .auto-style17 {" +
                    " font-family: \"Bookman Old Style\";" +
                    " color: black;" +
                    " }" + " </style></head>"
                    + "<body style=\"color: " + fontColor + "; background-color: " + backColor + "\">"
                    + "<div id=\"wrapper1\">"
                    + "<div id=\"wrapper\">"
                    + "<div id=\"header1\"> <p class=\"auto-style15\"><span class=\"auto-style2\" style=\"font-size:xx-large\" >" + getResources().getString(R.string.app_name) + "</p> "
                    + "</div> <div id=\"header2\"><p style=\"font-size:x-large\">&nbsp;<span class=\"auto-style15\">Note</span>"
                    + " </p> "
                    + "</div> "
                    + "</div></div></div></div></div>"
                    + "<p class='auto-style4' style='height: 16px; width: 100%'> <span style='width: 50%; ' class=\"auto-style12\">Note sent on</span><span style='width: 50%; ' class=\"auto-style17\"> : &nbsp;"
                    + strDate
                    + "</span><strong><br class=\"auto-style17\">"
                    + "<span class='auto-style8' style='width: 50%;'>Note Information</span><span class='auto-style9'></span></strong><span class='auto-style9'>&nbsp;&nbsp;&nbsp;&nbsp;</span></p><br><table style=\"width: 100%; height: 208px\">"

                    + "<table style='width: 100%;'>"
                    + "<tr><td class='auto-style12' style='width:5%'>Country</td><td style='width:1%'>:</td><td class='auto-style9' style='width: 45%'> "
                    + "</td></tr>"
                    + "<tr><td class='auto-style12' style='width:5%'>Act Name</td><td style='width:1%'>:</td><td class='auto-style9' style='width: 45%'> "
                    + getString(R.string.app_name)
                    + "</td></tr>"
                    + "<tr><td class='auto-style12' style='width:5%'>Chapter</td><td style='width:1%'>:</td><td class='auto-style9' style='width: 45%'> "
                    + chapName + "</td></tr>"
                    + "<tr><td class='auto-style12' style='width:5%'>Section No</td><td style='width:1%'>:</td><td class='auto-style9' style='width: 45%'> "
                    + actId + "</td>"
                    + "</tr><tr><td class='auto-style12' style='width: 5%'>Section Name</td><td style='width:1%'>:</td><td class='auto-style9' style='width: 45%'>"
                    + sectionName

                    + "</td></tr><tr><td class='auto-style12' style='width: 5%'>Note</td><td style='width:1%'>:</td><td class='auto-style9' style='width: 45%'>"
                    + myNote
                    + "</td></tr></table><p class=\"auto-style10\" style=\"height: 31px\"><i><span class=\"auto-style16\"><em><strong>Powered By : Acme Apps</strong></em></span><span class=\"auto-style13\">.</span></i></p>"
                    + "</body></html>";

            // Get cache dir
            Context context = getBaseContext();
            // Create temp HTML file
            String fName = getResources().getString(R.string.app_name) + " -  Notes - " + TitleChange + ".html";
            // The page is written to the app's cache directory under the name built from the
            // title.
            StringBuffer data = new StringBuffer();
            String filename = null;
            FileOutputStream outputStream = null;
            String strLine = "";
            OutputStreamWriter osw = null;
            data = data.append(Content);
            try {
                filename = fName;
                // The path is the cache directory, a slash and the file name, so a section title
                // containing a slash would create a path with an extra directory.
                String myCache = context.getCacheDir().toString();
                String myCache1 = myCache + "/" + filename;
                File file = new File(myCache1);
                // An existing file with the same name is deleted first, so a second share of the
                // same note replaces the earlier page.
                if (file.exists()) { // is Exist
                    file.delete();
                }
                outputStream = new FileOutputStream(myCache1);
                // The writer uses the platform default charset, which is UTF-8 on Android and
                // matches the charset the page's meta tag declares.
                osw = new OutputStreamWriter(outputStream);
                strLine = data.toString();
                osw.write(strLine);
            } catch (Exception e) {
                // A write failure is logged and nothing is shared.
                e.printStackTrace();
                // If the write fails, the stack trace is printed and the method returns before the
                // share intent is created.
                return true;
            } finally {
                // The writer is closed before the stream so its buffered characters reach the
                // file. Each close has its own try, so a failure in one still lets the other run.
                try {
                    if (osw != null) {
                        osw.flush();
                        osw.close();
                    }
                } catch (IOException ignored) {
                }
                try {
                    if (outputStream != null) {
                        outputStream.flush();
                        outputStream.close();
                    }
                } catch (IOException ignored) {
                }
            }


            // The subject and text go in as extras, and the HTML page goes in as an attached
            // stream.
            Intent emailIntent = new Intent(Intent.ACTION_SEND);
            /* Fill it with Data */
            emailIntent.setType("text/plain");
            emailIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name) + " -  Notes ");
            emailIntent.putExtra(Intent.EXTRA_TEXT, "\nCreated using " + getResources().getString(R.string.app_name) + " 2.15\n Powered by Acme Apps");
            // The read grant lets the app chosen in the chooser open the content URI without
            // holding its own permission for it.
            emailIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // The URI path repeats the file name built above character for character. If one of
            // them changes, the other must change with it, or the shared link will not match the
            // written file.
            emailIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse("content://com.pririlin.CriminalLawAct1967/" + getResources().getString(R.string.app_name) + " -  Notes - " + TitleChange + ".html"));
            // The chooser lets the user pick the receiving app each time, titled "Share Note!".
            startActivity(Intent.createChooser(emailIntent, "Share Note!"));
        }

        // True is returned for every menu item, whether or not it matched one of the three
        // branches.
        return true;
    }

    /**
     * Each return to this screen replaces it with a new instance that reads the database again.
     * The new intent has no extras, so startPosition is 0 and the first note is shown, whichever
     * page was open before.
     */
    @Override
    public final void onRestart() {
        super.onRestart();
        finish();
        Intent i = new Intent(this,
                ShowPersonalNotesPager.class);
        startActivity(i);
    }


}
