/*
 * Drives the launch from the splash screen to MainActivity under Robolectric, then checks the tree
 * screen built from the level map. The map passes along in the DUMMY_NODES extra, and the tests
 * cover expanding and collapsing parents, opening a leaf's section, the theme colour and the
 * per-level colour rules. launch() runs the splash until it starts MainActivity and returns that
 * intent, which the browse test feeds to a real MainActivity. Tests that reseed or drop the UIMap
 * table change the database before building SplashScreen, because the map the splash hands on
 * comes from that table.
 */
package com.pririlin.CriminalLawAct1967;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.widget.TextView;

import app.notes.LevelItem;
import app.notes.NotesDatabase;
import app.notes.PrefsHelper;
import app.theme.ThemeColors;

import java.time.Duration;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import com.pririlin.treeview.TreeViewAdapter;
import com.pririlin.treeview.TreeNodeInfo;

@RunWith(RobolectricTestRunner.class)
public class LaunchBrowseThemeTest {

    /**
     * Level of each tree position as the shipped database's map yields it: ten entries, roots at
     * positions 0, 1 and 7. launch must pass exactly this array, and other tests give it straight
     * to MainActivity so they can skip the splash.
     */
    private static final int[] SHIPPED_MAP = {0, 0, 1, 1, 2, 2, 2, 0, 1, 1};
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void runTasksInline() {
        // Makes AsyncTask work run on the calling thread, so background work started by the splash
        // or the tree screen has finished by the time it is executed, rather than waiting on
        // another thread.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    /** Splash screen until MainActivity is started; returns that start. */
    private Intent launch() {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        // The splash must not start MainActivity before its full delay. After 4999 ms nothing has
        // started, and the last 1 ms (5000 ms in total) produces the start returned below.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4999));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        return shadowOf(splash).getNextStartedActivity();
    }

    /**
     * Asks the adapter for a fresh row view at the position, so the text reflects the adapter's
     * current expansion state.
     */
    private static String label(MainActivity main, int position) {
        View row = main.treeView.getAdapter().getView(position, null, main.treeView);
        return ((TextView) row.findViewById(R.id.demo_list_item_description)).getText().toString();
    }

    /**
     * Builds the row view for the position and clicks it through the ListView, passing the
     * position as the item id as well.
     */
    private static void tap(MainActivity main, int position) {
        View row = main.treeView.getAdapter().getView(position, null, main.treeView);
        main.treeView.performItemClick(row, position, position);
    }

    @Test
    public void launchOpensMainWithTheShippedTreeMap() {
        Intent next = launch();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The extra carries the level map, one level per tree position, from which MainActivity
        // builds the tree.
        assertArrayEquals(SHIPPED_MAP, next.getIntArrayExtra("DUMMY_NODES"));
    }

    @Test
    public void browseExpandsParentsAndOpensLeaves() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launch()).setup().get();
        TreeViewAdapter<?> adapter = (TreeViewAdapter<?>) main.treeView.getAdapter();
        assertEquals(5, adapter.getCount());
        assertEquals("Part I - Felony and misdemeanour", label(main, 1));
        assertEquals("Sections 3 to 5", label(main, 3));

        // Row 3 is map position 3, a level-1 entry followed by three level-2 entries (positions 4
        // to 6). Tapping it adds those three rows, so the count goes from 5 to 8 and row 5 becomes
        // map position 5.
        tap(main, 3);
        assertEquals(8, adapter.getCount());
        assertEquals("4. Penalties for assisting offenders", label(main, 5));
        tap(main, 5);
        // A leaf click starts the section screen from the application context, so the intent is
        // read from the application's shadow. CaseID is the leaf's tree id as a string, here 5.
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(ShowCompaniesAct.class.getName(), open.getComponent().getClassName());
        assertEquals("5", open.getStringExtra("CaseID"));

        // Tapping the same parent a second time collapses it, which removes the three rows again.
        tap(main, 3);
        assertEquals(5, adapter.getCount());
    }

    @Test
    public void selectedThemeColoursTheTree() {
        launch();
        // After a first launch, the selected theme is the fourth AppThemes entry (index 3). Saving
        // ThemeSelected and building another splash leaves the saved lime value in force.
        assertEquals(app.getResources().getStringArray(R.array.AppThemes)[3], ThemeColors.getSelectedTheme(app));
        PrefsHelper.savePref("ThemeSelected", app.getString(R.string.AppThemeLime), app);
        Robolectric.buildActivity(SplashScreen.class).setup();
        assertEquals(app.getString(R.string.AppThemeLime), ThemeColors.getSelectedTheme(app));
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent().putExtra("DUMMY_NODES", SHIPPED_MAP)).setup().get();
        View partOne = main.treeView.getAdapter().getView(1, null, main.treeView);
        // Row 1 is map position 1, a level-0 entry. Its background is a ColorDrawable in the lime
        // theme's primary single-node colour.
        assertEquals(app.getColor(R.color.primary_single_node_lime), ((ColorDrawable) partOne.getBackground()).getColor());
    }

    /**
     * Produces the form the UIMap MAP column holds: the UTF-8 text encrypted with DES under a key
     * made from the bytes shown, then Base64-encoded. The parse test relies on the splash reading
     * this form back.
     */
    private static String encode(String text) throws Exception {
        Cipher cipher = Cipher.getInstance("DES");
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeyFactory.getInstance("DES")
                .generateSecret(new DESKeySpec("YOUR_SECRET_KEY_".getBytes("UTF8"))));
        return Base64.encodeToString(cipher.doFinal(text.getBytes("UTF8")), Base64.DEFAULT);
    }

    @Test
    public void mapParseDropsWhitespaceAndZeroesNonNumbers() throws Exception {
        SQLiteDatabase db = new NotesDatabase(app).getWritableDatabase();
        // The seeded map has a leading space, a CR LF, spaces around a number and a non-number.
        // The expected result shows whitespace dropped and "x" read as 0, giving 0,1,2,1,0,1.
        db.execSQL("UPDATE UIMap SET MAP = ?", new Object[]{encode(" 0, 1,\r\n2 ,1, x, 1")});
        db.close();
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        // Runs the preload and what follows it directly instead of waiting out the splash delay,
        // so the started intent can be checked at once.
        new DelayedLaunch(splash.new PreloadTask()).run();
        assertArrayEquals(new int[]{0, 1, 2, 1, 0, 1},
                shadowOf(splash).getNextStartedActivity().getIntArrayExtra("DUMMY_NODES"));
    }

    @Test
    public void unreadableMapKeepsSplashAndAuthorPageOpenWithAMessage() {
        SQLiteDatabase db = new NotesDatabase(app).getWritableDatabase();
        // With UIMap gone, the map cannot be read. The splash then starts nothing and shows the
        // Developer_working toast instead.
        db.execSQL("DROP TABLE UIMap");
        db.close();
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        new DelayedLaunch(splash.new PreloadTask()).run();
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertEquals(app.getString(R.string.Developer_working), ShadowToast.getTextOfLatestToast());

        ShowAuthorDetails author = Robolectric.buildActivity(ShowAuthorDetails.class).setup().get();
        // After the failed load, the author page's close button neither starts another screen nor
        // finishes the activity.
        author.findViewById(R.id.close).performClick();
        assertNull(shadowOf(author).getNextStartedActivity());
        assertFalse(author.isFinishing());
    }

    /**
     * Builds one colour rule: a level plus a raw, comma-separated id list that may contain spaces,
     * newlines or non-numbers.
     */
    private static LevelItem rule(long level, String ids) {
        LevelItem item = new LevelItem();
        item.level = level;
        item.levelIds = ids;
        return item;
    }

    private int colour(MainActivity main, long id) {
        // Background the adapter gives a node with this id. The level passed is always 0, so any
        // change of colour comes from the id through the rules.
        return ((ColorDrawable) main.adapter.getBackgroundDrawable(new TreeNodeInfo<>(id, 0, false, false))).getColor();
    }

    @Test
    public void levelColourComesFromTheFirstMatchingRule() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent().putExtra("DUMMY_NODES", SHIPPED_MAP)).setup().get();
        // The theme is saved after the activity is built, yet the colours below are teal, so the
        // adapter takes the theme at lookup time.
        PrefsHelper.savePref("ThemeSelected", app.getString(R.string.AppThemeTeal), app);
        main.adapter.colorRules.clear();
        main.adapter.colorRules.add(rule(3, " 5, x"));
        main.adapter.colorRules.add(rule(1, "5,\n 6"));
        // Id 5 is in both rules and the first rule, level 3, wins. Id 6 is only in the second
        // rule, whose newline and space are ignored, so it gets level 1. Id 0 matches the first
        // rule because "x" reads as 0. Id 9 matches no rule and falls back to the theme's default
        // single-node colour.
        assertEquals(app.getColor(R.color.level3_single_node_teal), colour(main, 5));
        assertEquals(app.getColor(R.color.level1_single_node_teal), colour(main, 6));
        assertEquals(app.getColor(R.color.level3_single_node_teal), colour(main, 0));
        assertEquals(ThemeColors.getDefaultSingleNodeColor(app.getString(R.string.AppThemeTeal), app), colour(main, 9));
    }
}
