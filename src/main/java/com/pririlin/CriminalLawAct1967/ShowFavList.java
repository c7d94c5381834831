/*
 * Shows the user's favourite law sections as swipeable pages and handles the actions of its
 * options menu. getFragments loads the favourites from NotesDatabase into static fields and builds
 * one MyFragment per entry, each holding only its position. When shown, each fragment reads the
 * static list at that position, decrypts the section text and renders it as HTML in a WebView, and
 * may add a banner ad while the notes licence flag is unset. Menu actions map the visible page
 * back to a serial number through favIds, and billing callbacks record the licence in the
 * database. The static fields are shared with the fragments and listeners and are cleared in
 * onDestroy.
 */
package com.pririlin.CriminalLawAct1967;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import billing.AcknowledgePurchaseParams;
import billing.ResultListener;
import billing.BillingResult;
import com.android.billingclient.api.Purchase;
import billing.PurchasesUpdatedListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.material.snackbar.Snackbar;

import crypto.Crypto;

import billing.BillingClient;
import billing.ProductDetails;

import app.theme.ThemeColors;

import app.notes.EmptyClickListener;
import app.notes.FavBillingListener;
import app.notes.FavZoomSaveListener;
import app.notes.LawSection;
import app.notes.NotesDatabase;
import app.notes.PrefsHelper;
import app.notes.PurchaseClickListener;
import app.notes.SilentClickListener;
import app.notes.ZoomSeekBarListener;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

@SuppressLint("NewApi")
public class ShowFavList extends AppCompatActivity implements TextToSpeech.OnInitListener,
        PurchasesUpdatedListener,
        ResultListener {

    /**
     * One shared decryptor that every MyFragment uses to decode section descriptions.
     */
    public static Crypto cipher = new Crypto();
    /**
     * Static and reassigned each time the zoom preference is read, by the activity or by any
     * fragment.
     */
    public static SharedPreferences sharedPreferences;
    /**
     * Static so that code outside the activity instance can reach the pager; set in onCreate and
     * rebuilt when a favourite is removed.
     */
    public static ViewPager viewPager;
    public static FavPagerAdapter adapter;
    public static AdView adView;
    /**
     * Set in onCreate before any fragment view is created, because MyFragment uses it as the
     * Context for the database and ads; nulled in onDestroy.
     */
    public static ShowFavList instance;
    /**
     * currentId holds the serial number of the page that a menu action works on, taken from
     * favIds.
     */
    public long currentId = 0, lastPurchaseClickTime = 0;
    /**
     * Filled by getFragments and indexed by page position, which is the EXTRA argument of each
     * MyFragment; null after onDestroy.
     */
    public static ArrayList<LawSection> favourites = null;
    /**
     * Serial numbers that run parallel to favourites: favIds[j] belongs to the page at position j.
     */
    public int[] favIds;
    public BillingClient billingClient;
    /**
     * Raw list holding the single product id that onCreate adds.
     */
    public ArrayList productIds = new ArrayList();
    public List<ProductDetails> skuDetailsList = new ArrayList<>();

    /**
     * Billing callback for purchase changes. On OK it walks every purchase, records the licence
     * when a purchased item includes the ad-removal product, and acknowledges each unacknowledged
     * purchase, which reports back through onResult. Cancelled and already-owned results show a
     * dialog, and other response codes are ignored.
     */
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {
        int errCode = billingResult.responseCode;
        // A null list with OK falls through every branch and does nothing.
        if (errCode == BillingClient.BillingResponseCode.OK && list != null) {
            Iterator<Purchase> purchases = list.iterator();
            while (purchases.hasNext()) {
                Purchase purchase = purchases.next();
                // Purchases in any other state, such as pending, are skipped entirely, neither
                // licensed nor acknowledged.
                if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                    // Saves the licence before removing the banner, so the invalidateOptionsMenu
                    // inside removeBannerAd already sees the flag and hides the remove-ads item.
                    if (purchase.getProducts().contains("criminallawactnotesandadvertisment")) {
                        this.setAdsRemoved(true);
                        this.removeBannerAd();
                    }
                    // Acknowledgement applies to any purchased product, not only the ad-removal
                    // one.
                    if (!purchase.isAcknowledged()) {
                        String purchaseToken = purchase.getPurchaseToken();

                        // The exception escapes the callback, so any later purchases in the list
                        // are not processed.
                        if (purchaseToken == null) {
                            throw new IllegalArgumentException("Purchase token must be set");
                        } else {
                            AcknowledgePurchaseParams acknowledgePurchaseParams = new AcknowledgePurchaseParams();
                            acknowledgePurchaseParams.purchaseToken = purchaseToken;
                            // Passing this as the listener routes the acknowledgement outcome to
                            // onResult.
                            billingClient.acknowledgePurchase(acknowledgePurchaseParams, this);
                        }
                    }
                }
            }
        } else if (errCode == BillingClient.BillingResponseCode.USER_CANCELED) {
            this.showMessage(R.string.inapp_purchase_cancel);
        } else if (errCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            // An already-owned response restores the licence without checking which product it
            // refers to.
            this.showMessage(R.string.inapp_purchase_restore);
            this.setAdsRemoved(true);
            this.removeBannerAd();
        }
    }

    /**
     * Receives the acknowledgement outcome; only OK produces a message, and any other code is
     * silent.
     */
    @Override
    public void onResult(BillingResult billingResult) {
        int responseCode = billingResult.responseCode;
        if (responseCode == BillingClient.BillingResponseCode.OK) {
            this.showMessage(R.string.inapp_purchase_success);
        }
    }

    /**
     * One pager page per favourite. Its arguments must hold EXTRA, a long position into
     * ShowFavList.favourites, and SEEKBAR, an int zoom level.
     */
    @SuppressLint("ValidFragment")
    public static class MyFragment extends AppCompatDialogFragment {
        public WebView webView;

        /**
         * The framework recreates fragments through this no-argument constructor and then restores
         * the arguments.
         */
        public MyFragment() {
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // The position is stored as a long by getFragments and narrowed back to an int index.
            // The static favourites list must still be loaded when the view is created.
            int ItemIdentifier = (int) getArguments().getLong("EXTRA");
            int zoomLevel = getArguments().getInt("SEEKBAR");

            View rootView = null;

            StringBuffer sb = null;
            rootView = inflater.inflate(R.layout.fragment_pager_list_fav, container, false);

            rootView.setBackground(ThemeColors.getMainGradientBackground(getContext()));

            webView = rootView.findViewById(R.id.RemedyWebfav);

            sharedPreferences = getActivity().getSharedPreferences("ReaderWebViewPreferences", Context.MODE_PRIVATE);
            // The saved preference replaces the SEEKBAR argument, so pages built before a zoom
            // change still pick up the latest saved level.
            zoomLevel = sharedPreferences.getInt("WebViewPreferences", 0);
            if (zoomLevel > 0) {
                // setTextZoom takes a percentage, so a level of 25 gives 100% and the seek bar
                // maximum of 255 gives 1020%. A level of 0 keeps the WebView default.
                webView.getSettings().setTextZoom(zoomLevel * 4);
            }
            sb = new StringBuffer();


            final String headerBackground = ThemeColors.getShowResultHeaderBackgroundColor(getContext());
            final String headerText= ThemeColors.getShowResultHeaderTextColor(getContext());

            final String webviewBackground = ThemeColors.getWebviewBackgroundColor(getContext());
            final String webviewText= ThemeColors.getWebviewTextColor(getContext());
            final String webviewSubHeaderText= ThemeColors.getWebviewSubHeaderTextColor(getContext());

            // The section text is stored encrypted; the key for it is itself stored encrypted.
            final String decrypted = cipher.decrypt(cipher.decrypt("YOUR_CIPHER_KEY_", cipher.decrypt("YOUR_CIPHER_KEY_", "y2eaELhrd1/usd1oxamzy/FA/+XMDFshEdeaPVB91t4=")), favourites.get(ItemIdentifier).description);

            // Builds one HTML page. The theme colours fill the sub-header, header bar and body
            // rules, the bundled asset font is applied to the body, and the fixed CSS classes
            // style markup that the decrypted section text may contain.
            sb.append("<html>" +
                            "<head>" +
                            "<meta content='en-us' http-equiv=\"Content-Language\" />" +
                            "<meta content=\"text/html; charset=utf-8\" http-equiv=\"Content-Type\" />" +
                            "<title>Income Tax Act 1961</title>" +

                            "<style type=\"text/css\">" +
                            ".auto-style8 {" +
                            "text-decoration: underline;" +
                            "font-weight: bold;" +
                            "color: "+ webviewSubHeaderText +";"+
                            "}" +
                            ".auto-style1 {" +
                            "color: #0000FF;" +
                            "}" +
                            ".underline{" +
                            "color:#ff0000;" +
                            "text-decoration: underline;}"+

                            ".text {" +
                            "color:#230fd2;}"+

                            ".auto-style4 {" +
                            "color: #FF9128;}"+

                            "#wrapper1 {" +
                            "\twidth: 100%;"+
                            "display: table;}"+

                            "#wrapper {"+
                            "width: 100%;"+
                            "display: table;"+
                            "}"+
                            "#header1 {"+
                            "color: #E6F0F1;"+
                            "\tdisplay: table;"+
                            "\tbackground-color: #0000ff;"+
                            "width: 100%;"+
                            "text-align: center;"+
                            "height: 50px;"+
                            "font-size: 105%;"+
                            "font-weight: bold;"+
                            "}"+
                            "#header2 {"+
                            "background-color: "+headerBackground+";"+
                            "display: table;"+
                            "\twidth: 100%;"+
                            "height: 40px;"+
                            "text-align: center;"+
                            "color: "+headerText+";"+
                            "\tfont-size: 75%;"+
                            "font-weight: bold;"+
                            "}"+
                            ".auto-style13 {"+
                            "text-decoration: underline;"+
                            "}"+
                            ".auto-style14 {"+
                            "text-align: left;"+
                            "}"+ ".text2{color:#000000;text-align: justify;}</style>" +

                            " <style> " +
                            "@font-face {"+
                            "    font-family: 'feast';"+
                            "    src: url('file:///android_asset/font/literataregular.ttf');"+
                            "}"+
                            "body {"+
                            "font-family: 'feast';"+
                            "}"+
                            "</style>"+
                            "</head> "+
                            "<body style=\"color: "+webviewText+"; background-color: "+webviewBackground+"\">"
                    );

            // The header band shows the chapter number and name of the favourite at this position.
            sb.append("<div id=\"header2\"><p style=\"font-size: x-medium\" class=\"auto-style13\">" + favourites.get(ItemIdentifier).chapterNo + "<br><br>" + favourites.get(ItemIdentifier).chapterName + "<br></p></div>");

            // The section title is the act id and the section name joined by a dot.
            sb.append("<p class=\"auto-style8\" style=\"width: 100%;\">" + favourites.get(ItemIdentifier).actId + "." + favourites.get(ItemIdentifier).sectionName + "</p>");
            // Inserted as raw HTML, so markup inside the decrypted text is rendered rather than
            // escaped.
            sb.append(decrypted);
            sb.append("</body></html>");

            WebSettings webSettings = webView.getSettings();
            webSettings.setJavaScriptEnabled(true);
            webView.getSettings().setBuiltInZoomControls(true);
            webView.getSettings().setDisplayZoomControls(false);
            webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            // Replaces every occurrence of that three-character sequence with a plain apostrophe
            // before loading.
            String htmlData = sb.toString().replaceAll("\u00e2\u20ac\u2122", "'");
            webView.getSettings().setDefaultTextEncodingName("UTF-8");
            // With a null base URL, the page is loaded from the string using the UTF-8 charset
            // that it also declares in its meta tag.
            webView.loadDataWithBaseURL(null, htmlData, "text/html; charset=UTF-8", "UTF-8", null);

            Boolean removeAds;

            // A failed licence lookup counts as unlicensed, so the ad path is still taken.
            try {
                removeAds = new NotesDatabase(instance).isNotesLicensed();
            } catch (Exception e) {
                removeAds = false;
            }
            if (!removeAds) {
                // Even unlicensed users get an ad only when PrefsHelper allows it for the
                // activity.
                if (PrefsHelper.shouldShowAd(instance)) {
                    // Each fragment that builds its view replaces the static adView with its own
                    // banner, which is added to this fragment's layout.
                    adView = new AdView(instance);
                    adView.setAdSize(AdSize.BANNER);
                    adView.setAdUnitId(getString(R.string.banner_ad_id));
                    LinearLayout layout = rootView.findViewById(R.id.linearlayout);
                    layout.addView(adView);

                    final AdRequest adRequest;
                    // When that stored preference is true a plain request is made; otherwise the
                    // npa extra of "1" asks the ads SDK for non-personalised ads.
                    if (PrefsHelper.getBooleanPref(ShowFavList.instance.getResources().getString(R.string.userEUShowOptionsValue),
                            instance)) {
                        AdRequest.Builder builder = new AdRequest.Builder();
                        adRequest = new AdRequest(builder);
                    } else {
                        Bundle extras = new Bundle();
                        extras.putString("npa", "1");
                        AdRequest.Builder builder = new AdRequest.Builder();
                        builder.addNetworkExtrasBundle(extras);
                        adRequest = new AdRequest(builder);
                    }
                    // These device ids go into the global request configuration, which is set
                    // before the ad is loaded so that it applies to this request.
                    final List<String> testDeviceIds = Arrays.asList("F20CCC28CE2EE73CCA6D2F26E6D03794", "8A1644F6BABC8FED8C8963EB384B9F11");
                    List<String> testDeviceList = new ArrayList<>();
                    testDeviceList.clear();

                    if (testDeviceIds != null) {
                        testDeviceList.addAll(testDeviceIds);
                    }
                    RequestConfiguration requestConfiguration = new RequestConfiguration(testDeviceList);
                    MobileAds.setRequestConfiguration(requestConfiguration);
                    adView.loadAd(adRequest);
                }
            }


            return rootView;
        }

    }

    /**
     * Reloads the favourites from the database, replaces the static favourites list and favIds,
     * and returns a fresh fragment for each entry in list order. Callers treat an empty result as
     * "nothing to show".
     */
    public List<Fragment> getFragments()
    {
        List<Fragment> fList = new ArrayList<Fragment>();
        ArrayList<LawSection> chapterFullList = null;
        // A database error here is reported only with a snackbar.
        try {
            chapterFullList = new NotesDatabase(this)
                    .getFavorites();
        } catch (Exception e) {
            Snackbar.make(findViewById(R.id.linearlayout), R.string.Developer_working, Snackbar.LENGTH_SHORT).show();
        }

        // Replaces the static list that existing fragments index into, so it must be called
        // together with building a new adapter.
        ShowFavList.favourites = chapterFullList;


        favIds = new int[chapterFullList.size()];

        for (int j = 0; j < favourites.size(); j++)
        {
            // Records the serial number for page j, so menu actions can turn the current page
            // index back into a database id.
            favIds[j] = (int)favourites.get(j).serialNo;

            sharedPreferences = getSharedPreferences("ReaderWebViewPreferences", Context.MODE_PRIVATE);
            int zoomLevel = sharedPreferences.getInt("WebViewPreferences", 0);
            Fragment fragment = new MyFragment();
            Bundle args = new Bundle(1);
            // Stores the position j rather than the serial number; the fragment looks the section
            // up in the static list by that position.
            args.putLong("EXTRA", j);
            args.putInt("SEEKBAR", zoomLevel);
            fragment.setArguments(args);
            fList.add(fragment);
        }
        return fList;
    }

    /**
     * Applies the theme, sets up the toolbar and status bar, builds the pager from the favourites
     * or finishes when there are none, and then starts the billing connection.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme must be set before super.onCreate and setContentView, so that the inflated
        // views use it.
        setTheme(ThemeColors.getThemeStyle(this));
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_show_fav_list);
        // Colouring the status bar needs the system-bar-background flag and no translucent status
        // flag, both available from API 21.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(ThemeColors.getColorPrimary(this));
        }
        Toolbar mainToolbar = findViewById(R.id.toolbar);
        mainToolbar.setBackground(ThemeColors.getMainGradientBackground(this));

        setSupportActionBar(mainToolbar);

        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        String html_text = "";
        html_text = "<font color=\"" + ThemeColors.getTitleTextColor(this) + "\">" + getString(R.string.app_name) + "</font>";

        getSupportActionBar().setTitle(Html.fromHtml(html_text));
        getSupportActionBar().setBackgroundDrawable(ThemeColors.getMainGradientBackground(this));

        LinearLayout layout = findViewById(R.id.linearlayout);
        layout.setBackground(ThemeColors.getMainGradientBackground(this));

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getSupportActionBar().setElevation(0);
        }

        // Must be set before the pager creates any fragment view, because MyFragment passes
        // instance to NotesDatabase and AdView.
        instance = this;

        List<Fragment> fragments = getFragments();
        if (fragments.size() > 0) {
            adapter = new FavPagerAdapter(getSupportFragmentManager(), fragments, favIds);

            viewPager = findViewById(R.id.viewpager);
            viewPager.setBackground(ThemeColors.getMainGradientBackground(this));
            viewPager.setAdapter(adapter);
            viewPager.setCurrentItem(0);
            final TextView view = findViewById(R.id.Dcrsd_path);
            view.setTextColor(ThemeColors.getPoweredByColor(this));
            // The page-change listener fires only when a page is selected, so the label for the
            // first page is set here; with 4 favourites it reads "1 of 4 Favourites".
            String text = 1 + " of " + adapter.fragments.size() + " Favourites";
            view.setText(text);
            viewPager.setOnPageChangeListener(new FavPageChangeListener(view));
        } else {
            Toast.makeText(getApplicationContext(), "Favourite list is empty", Toast.LENGTH_LONG).show();
            // finish does not return early, so the reflection and billing setup below still run.
            this.finish();
        }

        try {
            final ViewConfiguration config = ViewConfiguration.get(this);
            // Sets the private sHasPermanentMenuKey field on the ViewConfiguration instance to
            // false, so the action bar shows its overflow button even on devices with a hardware
            // menu key. Any failure is only printed.
            Field menuKeyField = ViewConfiguration.class.getDeclaredField("sHasPermanentMenuKey");
            if (menuKeyField != null) {
                menuKeyField.setAccessible(true);
                menuKeyField.setBoolean(config, false);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        productIds.add("criminallawactnotesandadvertisment");
        // The activity is passed as the purchase listener, so purchase results arrive in
        // onPurchasesUpdated.
        billingClient = new BillingClient(true, this, this);
        billingClient.startConnection(new FavBillingListener(this));

    }

    /**
     * Text-to-speech initialisation callback; the result is ignored.
     */
    @Override
    public void onInit(int i) {
    }

    /**
     * Serves the prebuilt fragment list and keeps favIds with it, so a page index maps to a serial
     * number through adapter.favIds.
     */
    public final class FavPagerAdapter extends FragmentStatePagerAdapter {

        public List<Fragment> fragments;
        public int[] favIds;

        public FavPagerAdapter(FragmentManager fm, List<Fragment> fragments, int[] favIds) {
            super(fm);
            this.fragments = fragments;
            this.favIds = favIds;
        }

        @Override
        public Fragment getItem(int i) {
            return fragments.get(i);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        /**
         * Returning POSITION_NONE for every page makes the pager drop and recreate all pages on
         * notifyDataSetChanged, so pages are rebuilt from the reloaded list after a favourite is
         * removed.
         */
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

    }

    /**
     * Clears the statics so they no longer refer to this activity or its views; fragment code that
     * runs after this sees null instance and favourites.
     */
    @Override
    public void onDestroy() {
        if (favourites != null) {
            favourites = null;
        }
        adapter = null;
        viewPager = null;
        adView = null;
        instance = null;

        super.onDestroy();
    }

    @Override
    @SuppressLint("LongLogTag")
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Dispatches on the menu item id, returning true for each handled item and false for any other
     * id.
     */
    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        if (item.getItemId() == R.id.ic_about) {
            final ChangelogDialog changelogDialog = ChangelogDialog.newInstance(0);
            changelogDialog.show(getSupportFragmentManager(), "changelog");
            invalidateOptionsMenu();
            return true;
        } else
        if (item.getItemId() == R.id.ic_share_app) {
            // Uses the application's label resource as the share subject, and the message text
            // plus a store link built from the package name as the body.
            int stringId = getApplicationContext().getApplicationInfo().labelRes;
            final String appPackageName = getApplicationContext().getPackageName(); // getPackageName() from Context or Activity object
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, getString(stringId));
            sendIntent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.Install_App_Msg) + " " + "https://play.google.com/store/apps/details?id=" + appPackageName);
            startActivity(Intent.createChooser(sendIntent, "Share link:"));
            invalidateOptionsMenu();
            return true;
        } else
        if (item.getItemId() == R.id.ic_rate_us) {
            // Tries the store app's market URI first and falls back to the web page when no
            // activity can handle it.
            try {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + getPackageName())));
            } catch (android.content.ActivityNotFoundException anfe) {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
            }
            invalidateOptionsMenu();
            return true;
        } else
        if (item.getItemId() == R.id.ic_show_more_apps) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            String html_text = "";
            html_text = "<font color=\"" + ThemeColors.getPopupHeaderTextColor(this) + "\">" + getResources().getString(R.string.view_more_apps_title) + "</font>";

            builder.setTitle(Html.fromHtml(html_text));
            builder.setCancelable(false);

            String html_message = "";
            html_message = "<font color=\"" + ThemeColors.getPopupContentTextColor(this) + "\">Click OK to view other apps on Google Play Store</font>";
            builder.setMessage(Html.fromHtml(html_message));
            String html_ok = "";
            html_ok = "<font color=\"" + ThemeColors.getPopupHeaderTextColor(this) + "\">OK</font>";
            builder.setPositiveButton(Html.fromHtml(html_ok), new DialogInterface.OnClickListener()
            {
                @Override
                public void onClick(final DialogInterface dialogInterface, final int n)
                {
                    // The web fallback's own failure is swallowed, so the click does nothing when
                    // neither link can be opened.
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:Example+Publisher")));
                    } catch (android.content.ActivityNotFoundException anfe) {
                        try {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Example+Publisher")));
                        } catch (android.content.ActivityNotFoundException aex) {
                        }
                    }
                }
            });

            String html_cancel = "";
            html_cancel = "<font color=\"" + ThemeColors.getPopupHeaderTextColor(this) + "\">Cancel</font>";
            builder.setNegativeButton(Html.fromHtml(html_cancel), new FavNoOpClickListener());
            AlertDialog alertDialog = builder.create();
            alertDialog.show();
            invalidateOptionsMenu();
            return true;
        } else  if (item.getItemId() == R.id.ic_remove_advertisements) {

            // show() does not block, so the check below runs right away and reflects the licence
            // state from before any purchase made through this dialog.
            if (!hasRemovedAds()) {
                String Title = "";
                Title = "<font color=\"" + ThemeColors.getPopupHeaderTextColor(this) + "\">" + getResources().getString(R.string.app_name) + " " + "2.15" + "</font>";

                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle(Html.fromHtml(Title));
                builder.setCancelable(false);

                String Content = "";
                Content = "<font color=\"" + ThemeColors.getPopupContentTextColor(this) + "\">" + getResources().getString(R.string.Upgrade_alert_message_remove_advertisement) + "</font>";

                builder.setMessage(Html.fromHtml(Content));

                String PositiveButton = "";
                PositiveButton = "<font color=\"" + ThemeColors.getPopupHeaderTextColor(this) + "\">" + getResources().getString(R.string.Upgrade_alert_positive_button) + "</font>";

                builder.setPositiveButton(Html.fromHtml(PositiveButton),
                        new PurchaseClickListener(this));

                String NegativeButton = "";
                NegativeButton = "<font color=\"" + ThemeColors.getPopupHeaderTextColor(this) + "\">" + getResources().getString(R.string.Upgrade_alert_negative_button) + "</font>";

                builder.setNegativeButton(Html.fromHtml(NegativeButton), new EmptyClickListener());

                AlertDialog alert = builder.create();
                alert.show();
            }

            if (hasRemovedAds()) {
                removeBannerAd();
            }
            invalidateOptionsMenu();
            return true;
        } else if (item.getItemId() == R.id.ic_font) {

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            SeekBar sb = new SeekBar(this);
            // The 0 to 255 range matches the stored zoom level, which each page multiplies by 4 to
            // get its text zoom percentage.
            sb.setMax(255);
            sb.setKeyProgressIncrement(1);

            sharedPreferences = getSharedPreferences("ReaderWebViewPreferences", Context.MODE_PRIVATE);
            int zoomLevel = sharedPreferences.getInt("WebViewPreferences", 0);

            // Starts from the saved level, which is 0 when none has been stored.
            sb.setProgress(zoomLevel);


            String html_text = "";
            html_text = "<font color=\"" + ThemeColors.getPopupHeaderTextColor(this) + "\">Please Select Font Size </font>";
            builder.setTitle(Html.fromHtml(html_text));
            builder.setView(sb);
            sb.setOnSeekBarChangeListener(new ZoomSeekBarListener(this, sb));

            html_text = "<font color=\"" + ThemeColors.getPopupHeaderTextColor(this) + "\">Close</font>";
            builder.setPositiveButton(Html.fromHtml(html_text), new FavZoomSaveListener(sb));
            builder.create();
            builder.show();
            invalidateOptionsMenu();
            return true;
        } else if (item.getItemId() == R.id.ic_personalnote) {
            // Maps the visible page to its serial number through the adapter's favIds.
            currentId = adapter.favIds[viewPager.getCurrentItem()];

            List<LawSection> sections = new ArrayList<LawSection>();

            LawSection section = new LawSection();

            // On a database error the empty LawSection created above is used, so the note screen
            // gets that object's default fields.
            try {
                section = new NotesDatabase(this).getChapter(
                        currentId);
            } catch (Exception e) {
                Snackbar.make(findViewById(R.id.linearlayout), R.string.Developer_working, Snackbar.LENGTH_SHORT).show();
            }

            // The personal note screen receives the section's serial number, act id and section
            // name as extras.
            Intent ShowPersonalNoteView = new Intent(this, ShowPersonalNote.class);
            ShowPersonalNoteView.putExtra("SrNo", section.serialNo);
            ShowPersonalNoteView.putExtra("ActId", section.actId);
            ShowPersonalNoteView.putExtra("SectionName", section.sectionName);
            this.startActivity(ShowPersonalNoteView);

            return true;
        } else if (item.getItemId() == R.id.ic_fav) {
            currentId = adapter.favIds[viewPager.getCurrentItem()];

            try {
                // Clears the favourite flag in the database and then rebuilds every page from the
                // reloaded list.
                new NotesDatabase(this).setFavorite(currentId, false);
            } catch (Exception e) {
                Snackbar.make(findViewById(R.id.linearlayout), R.string.Developer_working, Snackbar.LENGTH_SHORT).show();
            }

            List<Fragment> fragments = getFragments();
            if (fragments.size() > 0) {
                // A new adapter is needed because favIds and the fragment list are replaced; the
                // pager goes back to the first page.
                adapter = new FavPagerAdapter(getSupportFragmentManager(), fragments, favIds);

                viewPager = findViewById(R.id.viewpager);
                viewPager.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                final TextView view = findViewById(R.id.Dcrsd_path);
                view.setTextColor(ThemeColors.getPoweredByColor(this));
                String text = 1 + " of " + adapter.fragments.size() + " Favourites";
                view.setText(text);
                viewPager.setOnPageChangeListener(new PageCounterListener(view));
            } else {
                Toast.makeText(getApplicationContext(), "Favourite list is empty", Toast.LENGTH_LONG).show();
               this.finish();
            }
            // Shown after either branch, including when the list became empty and the activity is
            // finishing.
            Toast.makeText(getApplicationContext(),"Removed from Favourite",Toast.LENGTH_SHORT).show();
            invalidateOptionsMenu();
            return true;
        }

        return false;
    }

    /**
     * Removes the static banner from the activity layout if one exists, then invalidates the menu
     * so onPrepareOptionsMenu can re-check the licence.
     */
    public void removeBannerAd() {
        Log.d("inappbilling", "InsideRemoveView");
        LinearLayout layout = findViewById(R.id.linearlayout);

        if (adView != null) {
            layout.removeView(adView);
        }
        invalidateOptionsMenu();
    }
    /**
     * Shows a dialog that uses the given string resource as its title and has a single OK button.
     */
    public void showMessage(final int string) {

        final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);

        alertDialogBuilder.setTitle(string);
        alertDialogBuilder.setPositiveButton("OK!", new SilentClickListener());
        alertDialogBuilder.show();
    }
    /**
     * Reads the notes licence flag from the database. A lookup failure counts as not licensed and
     * also shows a snackbar.
     */
    public Boolean hasRemovedAds() {
        Boolean removeAds;
        try {
            removeAds = new NotesDatabase(this).isNotesLicensed();
        } catch (Exception e) {
            removeAds = false;
            Snackbar.make(findViewById(R.id.linearlayout), R.string.Developer_working, Snackbar.LENGTH_SHORT).show();
        }

        return removeAds;
    }

    /**
     * Stores the licence flag in the database; a failure is reported only with a snackbar.
     */
    public void setAdsRemoved(Boolean value) {
        try {
            new NotesDatabase(this).setNotesLicense(value);
        } catch (Exception e) {
            Snackbar.make(findViewById(R.id.linearlayout), R.string.Developer_working, Snackbar.LENGTH_SHORT).show();
        }
    }

    /**
     * Runs on every invalidateOptionsMenu. The favourite item is always shown, and the remove-ads
     * item is shown only while the licence lookup returns false, which opens the database each
     * time.
     */
    @Override
    public boolean onPrepareOptionsMenu(final Menu menu) {
        super.onPrepareOptionsMenu(menu);
        menu.findItem(R.id.ic_fav).setVisible(true);
        menu.findItem(R.id.ic_remove_advertisements).setVisible(false);
        if (!hasRemovedAds()) {
            menu.findItem(R.id.ic_remove_advertisements).setVisible(true);
        }


        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.show_fav, menu);
        return true;
    }
}
