/*
 * Runs the main screen: it builds a collapsible tree from the level array in the launching intent,
 * shows it through a list adapter, and links the options menu to notes, favorites, sharing,
 * rating, search and an about dialog. At startup it also updates the rate-prompt counters, may
 * show a download prompt and a once-per-version changelog, connects billing and, unless the notes
 * licence is set, asks for ad consent. isAdFree reads the licence from NotesDatabase on every
 * call, so setPurchased after a purchase changes which menu items show, whether banners load and
 * whether notes can open. The consent form picks personalised ads, non-personalised ads or the
 * purchase flow, and loadBannerAd builds its request from the saved consent choice.
 */
package com.pririlin.CriminalLawAct1967;

import android.annotation.SuppressLint;
import android.app.SearchManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.Html;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.notes.BillingPurchaseListener;
import app.notes.CaseListAdapter;
import app.notes.MainPurchaseClickListener;
import app.notes.DismissClickListener;
import app.notes.DownloadMessageClickListener;
import app.notes.IgnoreClickListener;
import app.notes.LevelColorListAdapter;
import app.notes.NoopClickListener;
import app.notes.NotesDatabase;
import app.notes.OpenPlayStoreListener;
import app.notes.PrefsHelper;
import app.theme.ThemeColors;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.Purchase;
import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.pririlin.treeview.TreeViewList;

import billing.ProductDetails;
import billing.PurchasesUpdatedListener;

import tree.NodeTree;
import tree.NodeTreeBuilder;
import tree.TreeNode;

import ratethisapp.RateCancelListener;
import ratethisapp.RateDismissListener;
import ratethisapp.RateLaterListener;
import ratethisapp.RateNeverListener;
import ratethisapp.RateNowListener;
import ratethisapp.RateThisApp;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import com.google.common.collect.ImmutableList;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;

/**
 * Gets purchase updates through onPurchasesUpdated and acknowledgement results through onResult,
 * because it implements both billing listener types.
 */
@SuppressLint("NewApi")
public class MainActivity extends AppCompatActivity implements PurchasesUpdatedListener, billing.ResultListener {



    /**
     * Application context set statically in onCreate, so it outlives any one activity instance;
     * the PrefsHelper calls below use it.
     */
    public static Context context;
    public LevelColorListAdapter adapter;
    /**
     * The same set is passed by reference to both tree adapters, so selection state lives in one
     * place.
     */
    public final HashSet selectedNodes = new HashSet<>();


    public TreeViewList treeView;
    /**
     * Static so other screens can reach the tree; onDestroy empties it and sets it to null, so
     * readers must expect null once the activity is gone.
     */
    public static NodeTree nodeTree;
    /**
     * Level of each node by index, read from the launching intent; index i becomes node id i.
     */
    public static int[] nodeLevels;
    public AdView adView;
    public ConsentForm consentForm;
    public billing.BillingClient billingClient;
    /**
     * Whether the notes database holds any note; onStart refreshes it and onPrepareOptionsMenu
     * reads it.
     */
    public Boolean hasNotes = false;
    /**
     * The first back press sets it, and a delayed task clears it 2000 ms later.
     */
    public boolean backPressedOnce = false;
    /**
     * Uptime in ms of the last accepted purchase click; the starting value of 0 lets the first
     * click through.
     */
    public long lastPurchaseClickTime = 0;
    public ArrayList productIds = new ArrayList();
    /**
     * launchPurchaseFlow searches this list; while it is empty, no billing flow starts.
     */
    public List<ProductDetails> productDetails = new ArrayList<>();
    public enum TreeStyle {SIMPLE, FANCY }
    /**
     * Single in-app product id, used for the purchase flow, the ownership check in
     * onPurchasesUpdated and the consent form's ad-free choice.
     */
    private final static String PRODUCT_ID = "criminallawactnotesandadvertisment";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme must be set before super.onCreate so the views inflated afterwards use it.
        setTheme(ThemeColors.getThemeStyle(this));
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setBackground(ThemeColors.getMainGradientBackground(this));
        setSupportActionBar(toolbar);
        MainActivity.context = getApplicationContext();
        
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Set status bar colors
            Window window = getWindow();
            // setStatusBarColor only takes effect with the draw-system-bar-backgrounds flag set
            // and translucent status cleared, which is why this runs only on API 21 and up.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(ThemeColors.getColorPrimary(this));
        }

        // The title is set as spanned HTML so its color can come from the theme through a font
        // tag.
        setTitle(Html.fromHtml("<font color=\"" + ThemeColors.getTitleTextColor(this) + "\">" + getString(R.string.app_name) + "</font>"));
        LinearLayout layout = findViewById(R.id.linearlayout);
        layout.setBackground(ThemeColors.getMainGradientBackground(this));

        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);

    // HIGHLIGHT is fixed to FANCY, so the switch below always takes its default branch.
    TreeStyle HIGHLIGHT = TreeStyle.FANCY;
        nodeLevels = null;
        // Precondition: the launching intent must carry an int array under DUMMY_NODES; without it
        // the loop below fails on nodeLevels.length.
        nodeLevels = getIntent().getIntArrayExtra("DUMMY_NODES");
        MainActivity.nodeTree = new NodeTree();
        NodeTreeBuilder builder = new NodeTreeBuilder<>(nodeTree);

        // Each entry is the level of the next node; its parent is the closest earlier node one level up
        for(int i=0; i < nodeLevels.length; i++) {
            Long id = (long) i;
            int level = nodeLevels[i];
            // The parent search depends on builder.lastAddedId and builder.lastLevel describing
            // the previous node, so the reads and the add share one lock.
            synchronized (builder) {
                Object parent = builder.lastAddedId;
                // The first node has no parent and is added at the top.
                if (parent == null) {
                    builder.addNodeToParent(null, id, level);
                } else {
                    // When the level does not go deeper, the code walks up from the last node
                    // until it finds one exactly one level higher; if none exists, parent ends as
                    // null and the node goes to the top. Example: for levels 0,1,2,1, node 3 walks
                    // 2 to 1 (level 1) to 0 (level 0) and joins node 0.
                    if (level <= builder.lastLevel) {
                        int parentLevel = level - 1;
                        // The do-while always takes at least one step, so for an equal level the
                        // sibling's parent is chosen, never the sibling itself.
                        do {
                            parent = ((NodeTree) builder.manager).getParent(parent);
                        } while (parent != null && ((NodeTree) builder.manager).getLevel(parent) != parentLevel);
                    }
                    // For a deeper level, parent is still the last added node.
                    builder.addNodeToParent(parent, id, level);
                }
            }
        }

        this.treeView = findViewById(R.id.mainTreeView);
        this.adapter = new LevelColorListAdapter(this, this.selectedNodes, nodeTree );

        CaseListAdapter adapter = new CaseListAdapter(this, this.selectedNodes, nodeTree);

        // SIMPLE would show CaseListAdapter; with HIGHLIGHT set to FANCY, the level-colored
        // adapter is used.
        switch (HIGHLIGHT) {
            case SIMPLE:
                treeView.setAdapter(adapter);
                break;
            default:
                treeView.setAdapter(this.adapter);
        }
        // Collapsible, so expanded branches can be closed again.
        treeView.setCollapsible(true);
        System.out.println("swipe");
        // Node id 1 is the second entry of nodeLevels; its branch is opened on start.
        MainActivity.nodeTree.expandNode(1L);
        // Handles a search intent that launched the activity; later search intents arrive through
        // onNewIntent.
        handleSearchIntent(getIntent());

// Monitor launch times and interval from installation
        RateThisApp.Config rateConfig = new RateThisApp.Config(3);
        // A messageId of 0 would fall back to rta_dialog_message when the dialog is built.
        rateConfig.messageId = R.string.rate_message;
        RateThisApp.config = rateConfig;
        SharedPreferences ratePrefs = getSharedPreferences("RateThisApp", MODE_PRIVATE);
        SharedPreferences.Editor rateEditor = ratePrefs.edit();
        // The install date is stored only once, using the package's first install time, or the
        // current time if the package lookup fails.
        if (ratePrefs.getLong("rta_install_date", 0L) == 0L) {
            Date installDate = new Date();
            PackageManager packageManager = getPackageManager();
            try {
                PackageInfo installInfo = packageManager.getPackageInfo(getPackageName(), 0);
                installDate = new Date(installInfo.firstInstallTime);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            rateEditor.putLong("rta_install_date", installDate.getTime());
            installDate.toString();
        }
        // The launch count goes up before it is read back, so the first launch counts as 1.
        rateEditor.putInt("rta_launch_times", ratePrefs.getInt("rta_launch_times", 0) + 1);
        // apply updates the in-memory preferences at once, so the reads just below already see the
        // new values.
        rateEditor.apply();
        RateThisApp.installDate = new Date(ratePrefs.getLong("rta_install_date", 0L));
        RateThisApp.launchTimes = ratePrefs.getInt("rta_launch_times", 0);
        RateThisApp.optOut = ratePrefs.getBoolean("rta_opt_out", false);
        // A missing ask-later date reads as 0, the epoch, which never blocks the prompt.
        RateThisApp.askLaterDate = new Date(ratePrefs.getLong("rta_ask_later_date", 0L));
        SharedPreferences ratePrefsCheck = getSharedPreferences("RateThisApp", MODE_PRIVATE);
        new Date(ratePrefsCheck.getLong("rta_install_date", 0L)).toString();
        ratePrefsCheck.getInt("rta_launch_times", 0);
        ratePrefsCheck.getBoolean("rta_opt_out", false);
// If the condition is satisfied, "Rate this app" dialog will be shown
        boolean showRateDialog;
        // Prompt rule: never after opt-out, always from the tenth launch, and before that only
        // when both the install date and the ask-later date are at least config.days old. Example:
        // with 3 days, an install 2 days ago and launch 4, the elapsed time is below waitMillis,
        // so no prompt.
        if (!RateThisApp.optOut) {
            if (RateThisApp.launchTimes < 10) {
                long waitMillis = TimeUnit.DAYS.toMillis(RateThisApp.config.days);
                if (new Date().getTime() - RateThisApp.installDate.getTime() < waitMillis
                        || new Date().getTime() - RateThisApp.askLaterDate.getTime() < waitMillis) {
                    showRateDialog = false;
                } else {
                    showRateDialog = true;
                }
            } else {
                showRateDialog = true;
            }
        } else {
            showRateDialog = false;
        }
        if (showRateDialog) {
            AlertDialog.Builder rateDialog = new AlertDialog.Builder(this);
            Reference dialogRef = RateThisApp.dialogRef;
            // A prompt still held by dialogRef is not shown a second time; because the reference
            // is weak, a dismissed dialog can still be collected.
            if (dialogRef == null || dialogRef.get() == null) {
                int configMessage = RateThisApp.config.messageId;
                int messageId = configMessage == 0 ? R.string.rta_dialog_message : configMessage;
                rateDialog.setTitle(R.string.rta_dialog_title);
                rateDialog.setMessage(messageId);
                rateDialog.setCancelable(true);
                rateDialog.setPositiveButton(R.string.rta_dialog_ok, new RateNowListener(this));
                rateDialog.setNeutralButton(R.string.rta_dialog_cancel, new RateLaterListener(this));
                rateDialog.setNegativeButton(R.string.rta_dialog_no, new RateNeverListener(this));
                rateDialog.setOnCancelListener(new RateCancelListener(this));
                rateDialog.setOnDismissListener(new RateDismissListener());
                RateThisApp.dialogRef = new WeakReference<>(rateDialog.show());
            }
        }

        // Force the overflow menu even on devices with a hardware menu key
        try {
            ViewConfiguration config = ViewConfiguration.get(this);
            // The field is private in ViewConfiguration, so reflection is needed; any failure is
            // printed and the device default stays.
            Field menuKeyField = ViewConfiguration.class.getDeclaredField("sHasPermanentMenuKey");
            if(menuKeyField != null) {
                menuKeyField.setAccessible(true);
                menuKeyField.setBoolean(config, false);
            }
        } catch(Exception e) {
            e.printStackTrace();
        }

        // ThemeSelector is written as true only when it is not already set.
        if(!PrefsHelper.getBooleanPref("ThemeSelector", MainActivity.context)) {
            PrefsHelper.saveBooleanPref("ThemeSelector", true,MainActivity.context);
        }

        productIds.add(PRODUCT_ID);
        this.billingClient = new billing.BillingClient(true,this,this);
        // The connection outcome goes to BillingPurchaseListener; purchase updates come to this
        // activity through onPurchasesUpdated.
        billingClient.startConnection(new BillingPurchaseListener(this));

        // Consent is only requested for users without the notes licence, and ConsentListener gets
        // the result.
        if (!isAdFree()) {
            ConsentInformation consentInformation = ConsentInformation.getInstance(MainActivity.this);
            String[] publisherIds = {"pub-0000000000000000"};
            consentInformation.requestConsentInfoUpdate(
                    publisherIds,
                    new ConsentListener(this)
            );
        }

        // The download prompt appears only while ShowDowloadMessage is unset, and then on about
        // half of launches: nextInt(100) gives 0 to 99, and 50 of those are even.
        if(!PrefsHelper.getBooleanPref("ShowDowloadMessage", getApplicationContext()))
        {
            Random ran=new Random();
            int count=ran.nextInt(100);
            if((count%2)==0) {
                final android.app.AlertDialog.Builder dialog = new android.app.AlertDialog.Builder(this);
                // The dialog is not cancelable, so it closes only through one of its three
                // buttons.
                dialog.setTitle(Html.fromHtml("<font color=\"" + ThemeColors.getPopupHeaderTextColor(this) + "\">" + getResources().getString(R.string.app_name) + " " + "2.15" + "</font>"))
                        .setCancelable(false)
                        .setMessage(Html.fromHtml("<font color=\"" + ThemeColors.getPopupContentTextColor(this) + "\">" + getResources().getString(R.string.Download_alert_title) + "</font>"))
                        .setPositiveButton(Html.fromHtml("<font color=\"" + ThemeColors.getPopupHeaderTextColor(this) + "\">" + getResources().getString(R.string.Download_alert_positive_button) + "</font>"), new OpenPlayStoreListener(this))
                        .setNegativeButton(Html.fromHtml("<font color=\"" + ThemeColors.getPopupHeaderTextColor(this) + "\">" + getResources().getString(R.string.Download_alert_negative_button) + "</font>"), new DismissClickListener())
                        .setNeutralButton(Html.fromHtml("<font color=\"" + ThemeColors.getPopupHeaderTextColor(this) + "\">" + getResources().getString(R.string.Download_alert_neutral_button) + "</font>"), new DownloadMessageClickListener(this));
                android.app.AlertDialog alertDialog = dialog.create();
                alertDialog.show();
            }
        }

        // If the package lookup fails, the empty string is used as the preference key below.
        String version = "";
        try {
            PackageInfo packageInfo = getPackageManager().getPackageInfo(this.getPackageName(),0);
            version = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // The version name doubles as a preference key, so the changelog shows once for each
        // installed version.
        if(!PrefsHelper.getBooleanPref(version, MainActivity.this)) {
            PrefsHelper.saveBooleanPref(version,true, MainActivity.this);
            ChangelogDialog.newInstance(1).show(getSupportFragmentManager(), "changelog");
        }

    }

    /**
     * Notes are recounted on every start, so the notes menu items match the database after the
     * user returns from other screens; a database error hides the notes list item.
     */
    @Override
    public void onStart() {
        super.onStart();
        try {
            NotesDatabase handler = new NotesDatabase(this);
            hasNotes = handler.countNotes() != 0;

        }
        catch (Exception e) {
            Snackbar.make(findViewById (R.id.linearlayout), R.string.Developer_working, Snackbar.LENGTH_SHORT).show();
            hasNotes = false;
        }
        // Rebuilds the menu so onPrepareOptionsMenu applies the new hasNotes.
        invalidateOptionsMenu();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // The banner is released first; then the shared static tree is emptied under its own lock
        // and its listeners are told before the static reference is cleared.
        if (this.adView != null) {
            this.adView.destroy();
        }

        if(MainActivity.nodeTree != null) {
            NodeTree treeState = MainActivity.nodeTree;
            synchronized (treeState) {
                treeState.allNodes.clear();
                TreeNode rootNode = treeState.rootNode;
                // The root's children and its cached child id list are reset together under the
                // root's lock.
                synchronized (rootNode) {
                    rootNode.children.clear();
                    rootNode.childIdListCache = null;
                }
                treeState.notifyTreeChanged();
            }
            MainActivity.nodeTree = null;
        }

        System.gc();
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    /**
     * Runs after each invalidateOptionsMenu call; it recomputes visibility from hasNotes, the
     * licence flag, the favorites count and the saved EU option.
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        final MenuItem item = menu.findItem(R.id.ic_personalnote);
        final MenuItem itemDisable = menu.findItem(R.id.ic_notes_disabled);
        final MenuItem itemShowConsent = menu.findItem(R.id.ic_show_consent);
        // hasNotes picks exactly one of the notes list item and the notes-disabled item to show.
        itemDisable.setVisible(!hasNotes);
        final MenuItem removead = menu.findItem(R.id.ic_remove_advertisements);
        // The remove-ads item shows only while isAdFree returns false.
        removead.setVisible(false);
        if (!isAdFree()) {
            removead.setVisible(true);
        }
        item.setVisible(hasNotes);
        long fav = 0;
        try {
            NotesDatabase handler = new NotesDatabase(this);

            // If the count fails, fav stays 0 and the favorites item is hidden.
            fav=handler.countFavorites();
        }
        catch (Exception e) {
            Snackbar.make(findViewById (R.id.linearlayout), R.string.Developer_working, Snackbar.LENGTH_SHORT).show();
        }
        MenuItem item_FavoritesList = menu.findItem(R.id.ic_view_fav_menu);

            if (fav == 0) {
                item_FavoritesList.setVisible(false);

            } else {

                item_FavoritesList.setVisible(true);

            }

//Show Option only for EU Users to View or Modify Personalized Ads
        if (PrefsHelper.getBooleanPref(getApplicationContext().getResources().getString(R.string.userEUShowOptions), getApplicationContext())) {
            // This only makes the consent item visible; nothing here hides it.
            itemShowConsent.setVisible(true);
        }
        return true;
    }

    /**
     * Each handled id returns true and unknown ids return false; every branch except favorites
     * also refreshes the menu.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // handle button activities
        if (item.getItemId() == R.id.menu_item_search) {
            invalidateOptionsMenu();
            onSearchRequested();
            return true;
        }

        if (item.getItemId() == R.id.ic_share_app) {
            // The subject is the app label, and the text ends with a Play Store link built from
            // the package name.
            int stringId = getApplicationContext().getApplicationInfo().labelRes;
            String PackageName = getApplicationContext().getPackageName();
            android.content.Intent i2 = new android.content.Intent(android.content.Intent.ACTION_SEND);
            i2.setType("text/plain");
            i2.putExtra(android.content.Intent.EXTRA_SUBJECT, getString(stringId));
            i2.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.Install_App_Msg) + " " + "https://play.google.com/store/apps/details?id=" + PackageName);
            startActivity(Intent.createChooser(i2, "Share link:"));
            invalidateOptionsMenu();
            return true;
        }

        if (item.getItemId() == R.id.ic_rate_us) {
            final String appPackageName = getPackageName(); // getPackageName() from Context or Activity object
            try {
                // A market: link needs a store app; without one, ActivityNotFoundException leads
                // to the web link.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
            } catch (android.content.ActivityNotFoundException anfe) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
            }
            invalidateOptionsMenu();
            return true;
        }

        if (item.getItemId() == R.id.ic_show_consent) {
            showConsentForm();
            invalidateOptionsMenu();
            return true;
        }


        if (item.getItemId() == R.id.ic_show_more_apps) {
            android.app.AlertDialog.Builder dialog = new android.app.AlertDialog.Builder(this);
            dialog.setTitle(Html.fromHtml("<font color=\"" + ThemeColors.getPopupHeaderTextColor(this) + "\">" + getResources().getString(R.string.view_more_apps_title) + "</font>"))
                    .setCancelable(false)
                    .setMessage(Html.fromHtml("<font color=\"" + ThemeColors.getPopupContentTextColor(this) + "\">Click OK to view other apps on Google Play Store</font>"))
                    .setPositiveButton(Html.fromHtml("<font color=\"" + ThemeColors.getPopupHeaderTextColor(this) + "\">OK</font>"), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            try {
                                // The store app is tried first, then the browser; if neither can
                                // open, the tap is ignored.
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:Sample+Publisher")));
                            } catch (android.content.ActivityNotFoundException anfe) {
                                try {
                                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Publisher")));
                                } catch (android.content.ActivityNotFoundException innerAnfe) {
                                }

                            }

                        }
                    })
                    .setNegativeButton(Html.fromHtml("<font color=\"" + ThemeColors.getPopupHeaderTextColor(this) + "\">Cancel</font>"), new DoNothingClickListener());

            android.app.AlertDialog alert = dialog.create();
            alert.show();
            invalidateOptionsMenu();
            return true;
        }

        if (item.getItemId() == R.id.ic_remove_advertisements) {
            // The purchase is offered only when unlicensed; the licence is read again below, so an
            // already licensed user only loses the banner.
            if (!isAdFree()) {
                final android.app.AlertDialog.Builder dialog = new android.app.AlertDialog.Builder(this);

                dialog.setTitle(Html.fromHtml("<font color=\"" + ThemeColors.getPopupHeaderTextColor(this) + "\">" + getResources().getString(R.string.app_name) + " " + "2.15" + "</font>"))
                        .setCancelable(false)
                        .setMessage(Html.fromHtml("<font color=\"" + ThemeColors.getPopupContentTextColor(this) + "\">" + getResources().getString(R.string.Upgrade_alert_message_remove_advertisement) + "</font>"))
                        .setPositiveButton(Html.fromHtml("<font color=\"" + ThemeColors.getPopupHeaderTextColor(this) + "\">" + getResources().getString(R.string.Upgrade_alert_positive_button) + "</font>"), new MainPurchaseClickListener(this))
                        .setNegativeButton(Html.fromHtml("<font color=\"" + ThemeColors.getPopupHeaderTextColor(this) + "\">" + getResources().getString(R.string.Upgrade_alert_negative_button) + "</font>"), new NoopClickListener());
                android.app.AlertDialog alertDialog = dialog.create();
                alertDialog.show();
            }
            if (isAdFree()) {
                removeAdView();
            }

            invalidateOptionsMenu();
            return true;
        }

        if (item.getItemId() == R.id.ic_about) {
            // ChangelogDialog gets 0 here and 1 in the once-per-version check in onCreate.
            ChangelogDialog.newInstance(0).show(getSupportFragmentManager(), "changelog");
            invalidateOptionsMenu();
            return true;
        }

        if (item.getItemId() == R.id.ic_personalnote) {
            // The notes list opens only when the licence is set; otherwise the tap just refreshes
            // the menu.
            if (isAdFree()) {
                Toast.makeText(getApplicationContext(), "Please wait while we load Notes List.", Toast.LENGTH_SHORT).show();
                startActivity(new Intent(MainActivity.this, ShowPersonalNotesList.class));
            }

            invalidateOptionsMenu();
            return true;

        }
        if (item.getItemId() == R.id.ic_notes_disabled) {
            Toast.makeText(getApplicationContext(), "Note List is empty. To create a section wise notes, click on particular section and then click on Note icon on top.", Toast.LENGTH_SHORT).show();
            invalidateOptionsMenu();
            return true;

        }

        if (item.getItemId() == R.id.ic_view_fav_menu) {
            // Unlike the other branches, this one does not invalidate the menu.
            startActivity(new Intent(MainActivity.this, ShowFavList.class));
            return true;
        }
        return false;
    }

    @Override
    public void onPause() {
        // The banner is paused and resumed along with the activity, once it has been created.
        if (this.adView != null) {
            this.adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (this.adView != null) {
            this.adView.resume();
        }

    }

    /**
     * Builds and loads the consent form; the form is shown from onConsentFormLoaded, not here.
     */
    public void showConsentForm() {
        URL privacyUrl = null;
        try {
            privacyUrl = new URL("http://www.lawapps.example/privacypolicy.htm");
        } catch (MalformedURLException e) {
            Log.e("inappbilling", "Error processing privacy policy url", e);
        }


        ConsentForm.Builder builder = new ConsentForm.Builder(MainActivity.this, privacyUrl);
        builder.withListener(new ConsentFormListener() {
            @Override
            public void onConsentFormClosed(
                    ConsentStatus consentStatus, Boolean userPrefersAdFree) {
                // Personalised consent saves true under userEUShowOptionsValue. Otherwise an
                // ad-free choice starts the purchase and returns before any banner loads, and a
                // non-personalised choice saves false.
                if (consentStatus.equals(ConsentStatus.PERSONALIZED)) {
                    PrefsHelper.saveBooleanPref(getApplicationContext().getResources().getString(R.string.userEUShowOptionsValue), true, getApplicationContext());
                } else {
                    if (userPrefersAdFree) {
                        launchPurchaseFlow(PRODUCT_ID);
                        return;
                    } else {
                        PrefsHelper.saveBooleanPref(getApplicationContext().getResources().getString(R.string.userEUShowOptionsValue), false, getApplicationContext());
                    }
                }


                // The banner request reads the flag just saved to choose between personalised and
                // npa ads.
                loadBannerAd(MainActivity.this);
            }

            @Override
            public void onConsentFormError(String errorDescription) {
                // Consent form error.
                Log.e("inappbilling", "Error loading consent form: " + errorDescription);
            }

            @Override
            public void onConsentFormLoaded() {
                // Consent form loaded successfully.
                MainActivity.this.consentForm.show();

            }





            @Override
            public void onConsentFormOpened() {
                // Consent form opened.
            }
        });

        // Offering all three options lets the form return personalised, non-personalised or
        // ad-free.
        builder.withPersonalizedAdsOption();
        builder.withNonPersonalizedAdsOption();
        builder.withAdFreeOption();
        ConsentForm form = new ConsentForm(builder);
        // The field must be assigned before load(), because onConsentFormLoaded shows the form
        // through it.
        MainActivity.this.consentForm = form;
        MainActivity.this.consentForm.load();
    }

    /**
     * Matches entries against PRODUCT_ID rather than the productId argument; if nothing matches,
     * nothing happens.
     */
    public void launchPurchaseFlow(String productId) {
        // Clicks within 3000 ms of the last accepted one are dropped; elapsedRealtime ignores
        // wall-clock changes. Example: after a click accepted at 10000, a click at 12000 gives
        // 2000 < 3000 and returns.
        if (SystemClock.elapsedRealtime() - lastPurchaseClickTime < 3000) {
            Log.d("inappbilling", "Purchase click cancelled");
            return;
        }
        // The timestamp is updated before the product search, so even a click with no matching
        // details starts a new 3000 ms window.
        lastPurchaseClickTime = SystemClock.elapsedRealtime();

        for (ProductDetails skuDetails : productDetails) {
            if (PRODUCT_ID.equals(skuDetails.productId)) {
                BillingFlowParams.ProductDetailsParams.Builder productDetailsParamsBuilder =
                        new BillingFlowParams.ProductDetailsParams.Builder();

                productDetailsParamsBuilder.setProductDetails(skuDetails);

                BillingFlowParams.ProductDetailsParams productDetailsParams =
                        productDetailsParamsBuilder.build();

                // The billing flow takes a list; only the one matching product goes in.
                ImmutableList listParams = ImmutableList.of(productDetailsParams);

                BillingFlowParams.Builder billingFlowParamsBuilder =
                        new BillingFlowParams.Builder();
                billingFlowParamsBuilder.setProductDetailsParamsList(listParams);

                BillingFlowParams billingFlowParams = billingFlowParamsBuilder.build();

                billingClient.launchBillingFlow(MainActivity.this, billingFlowParams);

                // Stops at the first match.
                break;
            }
        }

    }

    @Override
    public boolean onSearchRequested() {

        Bundle appData = new Bundle();
        appData.putString("extra", "exttra info");
        // Kick off the search UI
        startSearch(null, false, appData, false);

        return true;
    }

    public void handleSearchIntent(Intent intent) {
        // Only ACTION_SEARCH is handled; the query goes to SearchAct under the key query, with
        // request code 0.
        if (Intent.ACTION_SEARCH.equals(intent.getAction())) {
                Intent intentNew = new Intent(this,SearchAct.class);
                Window window = getWindow();
                View view = window.getDecorView();
                // The content view is disabled while the search screen opens.
                view.findViewById(android.R.id.content).setEnabled(false);
                String query = intent.getStringExtra(SearchManager.QUERY);

                intentNew.putExtra("query", query);
                startActivityForResult(intentNew, 0);
            }

        }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void onBackPressed() {
        // The first press arms the exit and shows a toast; a second press within 2000 ms exits.
        if (backPressedOnce) {
            super.onBackPressed();
            return;
        }

        this.backPressedOnce = true;
        Toast.makeText(this, "Please click BACK again to exit",
                Toast.LENGTH_SHORT).show();

        // The Handler is bound to the calling main thread, so the flag is reset there.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                backPressedOnce = false;
            }
        }, 2000);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return the new intent before it is handled.
        setIntent(intent);
        handleSearchIntent(intent);
    }


    /**
     * Static and takes the activity; when unlicensed and PrefsHelper.shouldShowAd allows it, it
     * creates a new AdView and appends it to the main layout on every call.
     */
    public static void loadBannerAd(MainActivity parent) {
        if (!parent.isAdFree() && PrefsHelper.shouldShowAd(parent)) {
            AdRequest adRequest = null;
            parent.adView = new AdView(parent);
            parent.adView.setAdSize(AdSize.BANNER);

            parent.adView.setAdUnitId(parent.getString(R.string.banner_ad_id));
            LinearLayout layout = parent.findViewById(R.id.linearlayout);
            layout.setBackground(ThemeColors.getMainGradientBackground(parent));
            layout.addView(parent.adView);
            // A saved personalised choice gives a plain request; otherwise the npa=1 network extra
            // asks for non-personalised ads.
            if (PrefsHelper.getBooleanPref(parent.getApplicationContext().getResources().getString(R.string.userEUShowOptionsValue), parent.getApplicationContext())) {
                AdRequest.Builder requestBuilder = new AdRequest.Builder();
                adRequest = new AdRequest(requestBuilder);
            } else {
                Bundle extras = new Bundle();
                extras.putString("npa", "1");
                AdRequest.Builder requestBuilder = new AdRequest.Builder();
                requestBuilder.addNetworkExtrasBundle(extras);
                adRequest = new AdRequest(requestBuilder);
            }

            List<String> testDeviceIds = Arrays.asList("F20CCC28CE2EE73CCA6D2F26E6D03794","8A1644F6BABC8FED8C8963EB384B9F11");// Put your device id when testing
            ArrayList<String> testDevices = new ArrayList<>();
            testDevices.clear();

            if (testDeviceIds != null)
                testDevices.addAll(testDeviceIds);

            // Test device ids are set globally through MobileAds before loadAd.
            RequestConfiguration configuration = new RequestConfiguration(testDevices);
            MobileAds.setRequestConfiguration(configuration);


//Load the adview with the ad request
            parent.adView.loadAd(adRequest);
        }
    }

    /**
     * Reads the licence from NotesDatabase on every call; on a database error it shows a snackbar
     * and returns false, so ads and purchase prompts appear.
     */
    public Boolean isAdFree() {
        Boolean adFlag = false ;
        try {
            NotesDatabase handler = new NotesDatabase(this);

            adFlag=handler.isNotesLicensed();
        }
        catch (Exception e) {
            Snackbar.make(findViewById (R.id.linearlayout), R.string.Developer_working, Snackbar.LENGTH_SHORT).show();

        }
        return adFlag;
    }

    public void setPurchased(Boolean value) {
        try {
            // Persists the licence; on failure the user sees only a snackbar.
            new NotesDatabase(this).setNotesLicense(value);
        }
        catch (Exception e) {
            Snackbar.make(findViewById (R.id.linearlayout), R.string.Developer_working, Snackbar.LENGTH_SHORT).show();
        }
    }

    public void removeAdView() {

        Log.d("inappbilling", "InsideRemoveView");

        // Removes only the AdView held in the field; the menu refresh then hides the remove-ads
        // item.
        if (this.adView != null) {
            ((LinearLayout) findViewById(R.id.linearlayout)).removeView(adView);
        }

        invalidateOptionsMenu();
    }

    @Override
    public void onPurchasesUpdated(billing.BillingResult billingResult, List<Purchase> purchases) {
        // On OK with purchases, each purchase that includes PRODUCT_ID sets the licence and
        // removes the banner, and each unacknowledged one is acknowledged with its token; that
        // result comes back in onResult.
        if (billingResult.responseCode == billing.BillingClient.BillingResponseCode.OK
                && purchases != null) {
            for (Purchase purchase : purchases) {
                if(purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                    if(purchase.getProducts().contains(PRODUCT_ID))
                    {
                        setPurchased(true);
                        removeAdView();
                    }
                    if(!purchase.isAcknowledged()) {
                        String purchaseToken = purchase.getPurchaseToken();
                        if (purchaseToken == null) {
                            // A purchase without a token stops processing with an exception.
                            throw new IllegalArgumentException("Purchase token must be set");
                        }
                        billing.AcknowledgePurchaseParams acknowledgePurchaseParams = new billing.AcknowledgePurchaseParams();
                        acknowledgePurchaseParams.purchaseToken = purchaseToken;
                        billingClient.acknowledgePurchase(acknowledgePurchaseParams, this);
                    }
                }
            }

        } else if (billingResult.responseCode == billing.BillingClient.BillingResponseCode.USER_CANCELED) {
            // Handle an error caused by a user cancelling the purchase flow.
            showMessageDialog(R.string.inapp_purchase_cancel);
        } else if (billingResult.responseCode == billing.BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            // Already owned restores the licence just as a new purchase does; all other response
            // codes are ignored.
            showMessageDialog(R.string.inapp_purchase_restore);
            setPurchased(true);
            removeAdView();

        }
    }

    /**
     * The string id becomes the title; the dialog has no message body.
     */
    public void showMessageDialog(int id) {
        android.app.AlertDialog.Builder dialog = new android.app.AlertDialog.Builder(this);
        dialog.setTitle(id);
        dialog.setPositiveButton("OK!", new IgnoreClickListener());
        dialog.show();
    }

    @Override
    public void onResult(billing.BillingResult billingResult) {
        // Only a successful acknowledgement shows the success message; other results show nothing.
        if(billingResult.responseCode == billing.BillingClient.BillingResponseCode.OK) {
            showMessageDialog(R.string.inapp_purchase_success);
        }
    }
}
