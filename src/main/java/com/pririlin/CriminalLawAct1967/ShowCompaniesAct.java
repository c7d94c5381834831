/*
 * Shows one encrypted law section in a WebView and lets the user step between sections, search it,
 * hear it read aloud, mark it as a favourite, print it and buy an ad-free licence. onCreate reads
 * the starting section from the intent, and openSection repeats the same load-and-render path for
 * the previous and next buttons. Both decrypt the section text, wrap it in themed HTML, and keep
 * the bare text in plainBuffer for speech. The options menu reads the shared audioIdle and
 * favorite flags and the stored licence to decide which items show. Billing callbacks write the
 * licence to the notes database, which isPurchased reads to gate ads, printing and upgrade
 * prompts.
 */
package com.pririlin.CriminalLawAct1967;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintJob;
import android.print.PrintManager;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import billing.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.google.common.collect.ImmutableList;
import com.android.billingclient.api.Purchase;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.analytics.FirebaseAnalytics;

import billing.ProductDetails;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import crypto.Crypto;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import app.theme.ThemeColors;

import app.notes.CaseSection;
import app.notes.CancelDialogListener;
import app.notes.NotesDatabase;
import app.notes.OkDialogListener;
import app.notes.LawSection;
import app.notes.BillingListener;
import app.notes.CompaniesRefreshListener;
import app.notes.CancelRefreshListener;
import app.notes.PrefsHelper;
import app.notes.SearchDialogListener;
import app.notes.SeekBarZoomListener;
import app.notes.ZoomSaveClickListener;

/**
 * Acts as its own TextToSpeech init listener, purchase-update listener and acknowledgement result
 * listener, so the engine, the billing client and the acknowledge call all report back to this
 * activity.
 */
@SuppressWarnings("ConstantConditions")
@SuppressLint("NewApi")
public class ShowCompaniesAct extends AppCompatActivity implements TextToSpeech.OnInitListener,
		billing.PurchasesUpdatedListener,
		billing.ResultListener {

	/**
	 * Static, so the section is shared by every instance of this activity and read by onResume and
	 * the menu handlers; openSection clears it before reloading.
	 */
	public static LawSection currentSection;
	/**
	 * Static banner, created in onCreate only for unlicensed users when ads are due; onDestroy
	 * destroys it and sets it back to null.
	 */
	public static AdView bannerAd;
	/**
	 * Set by the load callback, or null when loading failed or has not finished; onBackPressed
	 * shows it only when it is non-null.
	 */
	public InterstitialAd interstitialAd;
	public BillingClient billingClient;
	public TextToSpeech speech;
	/**
	 * audioDialog and audioText are assigned only on Android O and later, because the audio popup
	 * is built only there.
	 */
	public MaterialDialog audioDialog;
	public TextView audioText;
	public Button prevButton, nextButton;
	public WebView webView;
	public SharedPreferences prefs;
	/**
	 * htmlBuffer holds the full page, while plainBuffer holds only the decrypted body without
	 * headings, so speech and the audio popup read just the section text.
	 */
	public StringBuffer htmlBuffer;
	public StringBuffer plainBuffer;
	public FirebaseAnalytics analytics;
	/**
	 * Decides which of the two favourite menu items shows; it is refreshed from the database in
	 * onStart and openSection.
	 */
	public Boolean favorite = false;
	/**
	 * True while no speech is running; the menu shows play when true and pause when false.
	 */
	public Boolean audioIdle = true;
	/**
	 * Serial number of the shown section and the key for favourites and personal notes, so it must
	 * be set before isFavorite or saveFavorite run.
	 */
	public long sectionSrNo = 0;
	public Crypto decryptor = new Crypto();
	/**
	 * elapsedRealtime of the last accepted purchase click. With 0, the first click passes once the
	 * device has been up for at least 3000 ms.
	 */
	public long lastUpgradePrompt = 0;
	public ArrayList<String> productIds = new ArrayList<>();
	/**
	 * Searched by the upgrade dialog for the licence product; while the list is empty, the buy
	 * button does nothing.
	 */
	public List<ProductDetails> productDetails = new ArrayList<>();
	/**
	 * Id of the last chunk queued by SpeakTask, so onDone reacts to the final chunk and not to
	 * earlier ones.
	 */
	public String utteranceId = "0";
	/**
	 * Text to highlight after the page loads; onCreate searches only when it is non-null, and
	 * openSection sets it to null.
	 */
	public String searchQuery = "";
	/**
	 * Ids of the neighbouring sections; 0 means there is none and hides the matching button.
	 */
	public long prevSectionId = 0;
	public long nextSectionId = 0;
	/**
	 * Case id of the shown section; loadPrevSectionId and loadNextSectionId read it, so it must be
	 * set before they are called.
	 */
	public long caseId = 0;
	

	/**
	 * Re-runs the load and render steps of onCreate for another section in the given activity,
	 * without changing WebView settings, search or ads. Order matters: caseId is looked up before
	 * the neighbour ids, which read it, and sectionSrNo is set before isFavorite, which reads it.
	 */
	@SuppressWarnings("deprecation")
	public static void openSection(ShowCompaniesAct showCompaniesAct, long sectionId) {

		currentSection = null;
		// Sections reached by the buttons are not searched, and clearMatches below removes
		// highlights left from the previous page.
		showCompaniesAct.searchQuery = null;
		showCompaniesAct.caseId = showCompaniesAct.findCaseId(sectionId);
		currentSection = showCompaniesAct.loadSection(sectionId);
		showCompaniesAct.prevSectionId = showCompaniesAct.loadPrevSectionId();
		showCompaniesAct.nextSectionId = showCompaniesAct.loadNextSectionId();

		if (showCompaniesAct.prevSectionId == 0) {
			showCompaniesAct.prevButton.setVisibility(View.INVISIBLE);
		} else {
			showCompaniesAct.prevButton.setVisibility(View.VISIBLE);
		}

		if (showCompaniesAct.nextSectionId == 0) {
			showCompaniesAct.nextButton.setVisibility(View.INVISIBLE);
		} else {
			showCompaniesAct.nextButton.setVisibility(View.VISIBLE);
		}

		showCompaniesAct.sectionSrNo = currentSection.serialNo;
		showCompaniesAct.favorite = showCompaniesAct.isFavorite();

		// Blanking the page first drops the old section while the new HTML is built.
		showCompaniesAct.webView.loadUrl("about:blank");
		showCompaniesAct.htmlBuffer = null;
		showCompaniesAct.plainBuffer = null;
		showCompaniesAct.htmlBuffer = new StringBuffer();
		showCompaniesAct.plainBuffer = new StringBuffer();
		String showResultHeaderBackgroundColor = ThemeColors.getShowResultHeaderBackgroundColor(showCompaniesAct);
		String showResultHeaderTextColor = ThemeColors.getShowResultHeaderTextColor(showCompaniesAct);
		String webviewBackgroundColor = ThemeColors.getWebviewBackgroundColor(showCompaniesAct);
		String webviewTextColor = ThemeColors.getWebviewTextColor(showCompaniesAct);
		String webviewSubHeaderTextColor = ThemeColors.getWebviewSubHeaderTextColor(showCompaniesAct);
		// The content key is itself stored encrypted and is obtained through two nested decrypt
		// calls; the section description is then decrypted with that key.
		String key = showCompaniesAct.decryptor.decrypt("CONTENT_PASSWORD_PLACEHOLDER", showCompaniesAct.decryptor.decrypt("CONTENT_PASSWORD_PLACEHOLDER", "y2kfBPekb6/xjr9xzoguu/MW/+PHGZljGgjlSCS65a8="));
		String decryptedContent = showCompaniesAct.decryptor.decrypt(key, currentSection.description);
		showCompaniesAct.htmlBuffer.append("<html><head>" +
				"<meta content='en-us' http-equiv=\"Content-Language\" />" +
				"<meta content=\"text/html; charset=utf-8\" http-equiv=\"Content-Type\" />" +
				"<title>Income Tax Act 1961</title>" +
				"<style type=\"text/css\">" +
				".auto-style8 {text-decoration: underline;font-weight: bold;color: " + webviewSubHeaderTextColor + ";}" +
				".auto-style1 {color: #0000FF;}" +
				".underline{color:#ff0000;text-decoration: underline;}" +
				".text {color:#230fd2;}" +
				".auto-style4 {color: #FF9128;}" +
				"#wrapper1 {\twidth: 100%;display: table;}" +
				"#wrapper {width: 100%;display: table;}" +
				"#header1 {color: #E6F0F1;\tdisplay: table;\tbackground-color: #0000ff;width: 100%;text-align: center;height: 50px;font-size: 105%;font-weight: bold;}" +
				"#header2 {background-color: " + showResultHeaderBackgroundColor + ";display: table;\twidth: 100%;height: 40px;text-align: center;color: " + showResultHeaderTextColor + ";\tfont-size: 75%;font-weight: bold;}" +
				".auto-style13 {text-decoration: underline;}" +
				".auto-style14 {text-align: left;}" +
				".text2{color:#000000;text-align: justify;}" +
				"</style><style> @font-face {    font-family: 'feast';    src: url('file:///android_asset/font/literataregular.ttf');}"
				+ "body {font-family: 'feast';}</style>" +
				"</head> <body style=\"color: " + webviewTextColor + "; background-color: " + webviewBackgroundColor + "\">");
		// The header block shows the chapter number and name, then the heading actId.sectionName,
		// followed by the decrypted body.
		showCompaniesAct.htmlBuffer.append("<div id=\"header2\"><p style=\"font-size: x-medium\" class=\"auto-style13\">" +
				currentSection.chapterNo +
				"<br><br>" +
				currentSection.chapterName +
				"<br></p></div><p class=\"auto-style8\" style=\"width: 100%;\">" +
				currentSection.actId + "." +
				currentSection.sectionName +
				"</p>" +
				decryptedContent);
		// Only the body goes into plainBuffer, so audio never reads the chapter or section
		// headings.
		showCompaniesAct.plainBuffer.append(decryptedContent);
		showCompaniesAct.htmlBuffer.append("</body></html>");
		String summary = showCompaniesAct.htmlBuffer.toString();
		// Each occurrence of the escaped character run is replaced with an apostrophe before
		// display.
		summary = summary.replaceAll("\u00c3\u00a2\u00e2\u201a\u00ac\u00e2\u201e\u00a2", "'");
		showCompaniesAct.webView.getSettings().setDefaultTextEncodingName("UTF-8");
		showCompaniesAct.webView.loadDataWithBaseURL(null, summary, "text/html; charset=UTF-8", "UTF-8", null);
		showCompaniesAct.webView.clearMatches();
		// Rebuilds the menu so the favourite items match the flag just read.
		showCompaniesAct.supportInvalidateOptionsMenu();



		// For an unlicensed copy, nextInt(100) gives 0..99 and the 50 even values pass, so about
		// half of navigations roll a prompt. The date key is saved only when the dialog shows, so
		// this path prompts at most once a day, under a key separate from the onCreate prompt.
		if (!showCompaniesAct.isPurchased() && new Random().nextInt(100) % 2 == 0 &&
				!PrefsHelper.getPref("UpgradePromptDateNextClick", showCompaniesAct).equals(PrefsHelper.currentDate())) {
			PrefsHelper.savePref("UpgradePromptDateNextClick", PrefsHelper.currentDate(), showCompaniesAct);
			showCompaniesAct.showUpgradeDialog();
		}

	}

	/**
	 * Handles the billing flow's outcome. On OK, each purchase in the PURCHASED state is
	 * processed: the licence product stores the licence and removes the banner, the order id and
	 * time go to analytics, and an unacknowledged purchase is acknowledged, with the result
	 * arriving in onResult. Cancelled and already-owned responses show a message, and
	 * already-owned also restores the licence; any other code is ignored.
	 */
	@Override
	public final void onPurchasesUpdated(billing.BillingResult responseCode, List<Purchase> purchases) {

		if (responseCode.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
			for (Purchase purchase : purchases) {
				if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
					// Only this product id unlocks; other purchased products are still reported
					// and acknowledged below.
					if ("criminallawactnotesandadvertisment".equals(purchase.parsedJson.optString("productId"))) {
						savePurchaseState(true);
						removeBannerAd();
					}

					String orderId = purchase.parsedJson.optString("orderId");
					long purchaseTime = purchase.parsedJson.optLong("purchaseTime");
					// User properties are set only when an order id exists and analytics has been
					// created.
					if (!TextUtils.isEmpty(orderId)) {
						if (analytics != null) {
							analytics.setUserProperty("AndroidOrderId", orderId);
							analytics.setUserProperty("AndroidPurchaseTime", Long.toString(purchaseTime));
						}
					}

					// Acknowledge the purchase if it hasn't already been acknowledged.
					if (!purchase.isAcknowledged()) {
						String token = purchase.getPurchaseToken();
						// A missing token throws out of this callback instead of sending an
						// acknowledgement.
						if (token == null) {
							throw new IllegalArgumentException("Purchase token must be set");
						}
						billing.AcknowledgePurchaseParams params = new billing.AcknowledgePurchaseParams();
						params.purchaseToken = token;
						billingClient.acknowledgePurchase(params, this);
					}
				}
			}
		} else if (responseCode.responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
			// Handle an error caused by a user cancelling the purchase flow.
			showMessage(R.string.inapp_purchase_cancel);
		} else if (responseCode.responseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
			// The item is already owned: restore the purchase
			showMessage(R.string.inapp_purchase_restore);
			savePurchaseState(true);
			removeBannerAd();
		}
	}

	/**
	 * Runs when the acknowledgement finishes; only an OK response shows a message, and other codes
	 * pass silently.
	 */
	@Override
	public final void onResult(billing.BillingResult billingResult) {
		if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
			// The ack went through.
			showMessage(R.string.inapp_purchase_success);
		}
	}


	/**
	 * Scans the act map for the first entry whose sectionId matches and returns its caseId. With
	 * no match, or an empty map (which a database error also yields), it returns 1. Example:
	 * entries (section 12, case 4) and (section 12, case 9) give 4.
	 */
	public final long findCaseId(long mainSectionId) {

		long caseIdFound = 1;
		ArrayList<CaseSection> actMap = loadActList();
		for (int i = 0; i < actMap.size(); i++) {
			if (actMap.get(i).sectionId == mainSectionId) {
				caseIdFound = actMap.get(i).caseId;
				break;
			}
		}
		return caseIdFound;
	}

	/**
	 * The theme is set before super.onCreate so the views inflate with it. The rest builds the
	 * toolbar, picks the starting section from the intent, and renders it the way openSection
	 * does. It then highlights a search if there is one, loads ads for unlicensed users, may show
	 * the daily upgrade prompt, and finally connects billing.
	 */
	@SuppressWarnings("deprecation")
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		setTheme(ThemeColors.getThemeStyle(this));
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_show_companies);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			Window window = getWindow();
			window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			window.setStatusBarColor(ThemeColors.getColorPrimary(this));
		}
        // Passing this as the init listener means onInit runs once the engine is ready;
        // setLanguage is called only from there or from the language picker.
        speech = new TextToSpeech(this, this);
        speech.setOnUtteranceProgressListener(new UtteranceProgressListener() {
            @Override
            public void onStart(String s) {

            }

            @Override
            public void onDone(String s) {
                // Queued chunks carry ids "0", "1" and so on. Only the id stored last by SpeakTask
                // marks the end, so earlier chunks finishing do not reset the audio state.
                if (!utteranceId.isEmpty()){
                    if (utteranceId.equals(s)) {
                        audioIdle = true;
                        speech.stop();
						// The popup exists only on Android O and later, so it is dismissed only on
						// those versions.
						if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
							if(audioDialog != null){
								audioDialog.dismiss();
							}
						}
                        // Refreshes the menu so play replaces pause.
                        invalidateOptionsMenu();
                    }
                }
            }

            @Override
            public void onError(String s) {

            }

            @Override
            public void onRangeStart(final String utteranceId, final int start, final int end, final int frame) {
                Log.d("LawApp:", "UtteranceId : " + utteranceId + " Start : " + start + " End :" + end + " frame :" + frame);
				// Range callbacks are not guaranteed to arrive on the UI thread, so the highlight
				// is applied through runOnUiThread.
				runOnUiThread(new Runnable() {
					public void run() {
						if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
							String txt;
							if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
								// The whole body is re-parsed on each range so the indices refer
								// to the same plain text that SpeakTask split. Example: with an
								// engine limit of 4000, chunk "2" and start 10 give offset 7998
								// and a highlight starting at 8008.
								txt =  Html.fromHtml(plainBuffer.toString(), Html.FROM_HTML_MODE_LEGACY).toString();
							} else {
								txt =  Html.fromHtml(plainBuffer.toString()).toString();
							}
							SpannableString str = new SpannableString(txt);
							// Offsets are within the chunk; each chunk starts getMaxSpeechInputLength() - 1 further on.
							int offset = Integer.parseInt(utteranceId) * (TextToSpeech.getMaxSpeechInputLength() - 1);
							str.setSpan(new ForegroundColorSpan(Color.RED), offset + start, offset + end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
							audioText.setText(str);
						}
					}
				});
            }
        });
		analytics = FirebaseAnalytics.getInstance(this);
		Toolbar actionBarToolbar = findViewById(R.id.toolbar);
		actionBarToolbar.setBackground(ThemeColors.getMainGradientBackground(this));
		setSupportActionBar(actionBarToolbar);
		getSupportActionBar().setHomeButtonEnabled(true);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		final ActionBar ab = getSupportActionBar();
		ab.setHomeButtonEnabled(true);
		ab.setDisplayHomeAsUpEnabled(true);
		ab.setTitle(Html.fromHtml("<font color=\""+ThemeColors.getTitleTextColor(this)+"\">"+getString(R.string.app_name)+"</font>"));
		getSupportActionBar().setBackgroundDrawable(ThemeColors.getMainGradientBackground(this));
		LinearLayout layout = findViewById(R.id.linearlayout);
		layout.setBackground(ThemeColors.getMainGradientBackground(this));
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			getSupportActionBar().setElevation(0);
		}
		// The intent picks the start. When "CalledFromSearch" equals "true", "SessionID" is a
		// section id and "search_query" is the text to find; otherwise "CaseID" must hold a
		// numeric case id. Long.parseLong throws on a missing or non-numeric extra.
		String search_query_passed_in = getIntent().getStringExtra("CalledFromSearch");
		if(search_query_passed_in != null && !TextUtils.isEmpty(search_query_passed_in) && search_query_passed_in.equals("true")){
			currentSection = loadSection(Long.parseLong(getIntent().getStringExtra("SessionID")));
			searchQuery = getIntent().getStringExtra("search_query");
			caseId = findCaseId(Long.parseLong(getIntent().getStringExtra("SessionID")));
		} else{
			// Opened with a case id instead of a search result
			long caseId = Long.parseLong(getIntent().getStringExtra("CaseID"));
			// Reverse of findCaseId: the first entry with this case id gives the section, and
			// section 1 is used when none matches.
			ArrayList<CaseSection> actMap = loadActList();
			long mainSectionId = 1;
			for (int i = 0; i < actMap.size(); i++) {
				if (actMap.get(i).caseId == caseId) {
					mainSectionId = actMap.get(i).sectionId;
					break;
				}
			}
			currentSection = loadSection(mainSectionId);
			// The field is set from the extra rather than from the map entry, so it stays the
			// requested case even when the default section was loaded.
			this.caseId = Long.parseLong(getIntent().getStringExtra("CaseID"));
		}
		sectionSrNo = currentSection.serialNo;
		webView = findViewById(R.id.RemedyWeb);
		prevButton = findViewById(R.id.btnPrevSection);
		nextButton = findViewById(R.id.btnNextSection);
		prevButton.setTextColor(ThemeColors.getWebviewTextColorInt(this));
		prevButton.setBackgroundColor(ThemeColors.getWebviewBackgroundColorInt(this));
		nextButton.setTextColor(ThemeColors.getWebviewTextColorInt(this));
		nextButton.setBackgroundColor(ThemeColors.getWebviewBackgroundColorInt(this));
		// caseId is already set on both paths, which these lookups need.
		prevSectionId = loadPrevSectionId();
		nextSectionId = loadNextSectionId();

		if (prevSectionId == 0) {
			prevButton.setVisibility(View.INVISIBLE);
		} else {
			prevButton.setVisibility(View.VISIBLE);
		}

		if (nextSectionId == 0) {
			nextButton.setVisibility(View.INVISIBLE);
		} else {
			nextButton.setVisibility(View.VISIBLE);
		}
		// Navigation reuses openSection with the id computed for the current section; the
		// analytics event records the id that was opened.
		prevButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				openSection(ShowCompaniesAct.this, prevSectionId);
				Bundle params = new Bundle();
				params.putLong("PrevClick", prevSectionId);
				params.putString("AppName", ShowCompaniesAct.this.getApplicationContext().getApplicationInfo().loadLabel(ShowCompaniesAct.this.getApplicationContext().getPackageManager()).toString());
				analytics.logEvent("Prev_Button_Click", params);
			}
		});
		nextButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				openSection(ShowCompaniesAct.this, nextSectionId);
				Bundle params = new Bundle();
				params.putLong("NextClick", nextSectionId);
				params.putString("AppName", ShowCompaniesAct.this.getApplicationContext().getApplicationInfo().loadLabel(ShowCompaniesAct.this.getApplicationContext().getPackageManager()).toString());
				analytics.logEvent("Next_Button_Click", params);
			}
		});
		LinearLayout linearLayout = findViewById(R.id.RemedyWebLayout);
		linearLayout.setBackgroundColor(ThemeColors.getWebviewBackgroundColorInt(this));
		prefs = getSharedPreferences("RachitWebViewPreferences", MODE_PRIVATE);
		// The zoom level is stored as 0..255, the font seek bar's range, and applied as a text
		// zoom of four times the level; for example 25 gives 100%. A stored 0 keeps the WebView
		// default.
		int zoomLevel = prefs.getInt("WebViewPreferences", 0);
		if (zoomLevel > 0) {
			webView.getSettings().setTextZoom(zoomLevel * 4);
		}
		// These render steps match openSection, so a change to the page layout has to be made in
		// both places.
		htmlBuffer = new StringBuffer();
		plainBuffer = new StringBuffer();
		String showResultHeaderBackgroundColor = ThemeColors.getShowResultHeaderBackgroundColor(this);
		String showResultHeaderTextColor = ThemeColors.getShowResultHeaderTextColor(this);
		String webviewBackgroundColor = ThemeColors.getWebviewBackgroundColor(this);
		String webviewTextColor = ThemeColors.getWebviewTextColor(this);
		String webviewSubHeaderTextColor = ThemeColors.getWebviewSubHeaderTextColor(this);
		String key = decryptor.decrypt("CONTENT_PASSWORD_PLACEHOLDER", decryptor.decrypt("CONTENT_PASSWORD_PLACEHOLDER", "y2kfBPekb6/xjr9xzoguu/MW/+PHGZljGgjlSCS65a8="));
		String decryptedContent = decryptor.decrypt(key, currentSection.description);
		htmlBuffer.append("<html><head>" +
				"<meta content='en-us' http-equiv=\"Content-Language\" />" +
				"<meta content=\"text/html; charset=utf-8\" http-equiv=\"Content-Type\" />" +
				"<title>Income Tax Act 1961</title>" +
				"<style type=\"text/css\">" +
				".auto-style8 {text-decoration: underline;font-weight: bold;color: " + webviewSubHeaderTextColor + ";}" +
				".auto-style1 {color: #0000FF;}" +
				".underline{color:#ff0000;text-decoration: underline;}" +
				".text {color:#230fd2;}" +
				".auto-style4 {color: #FF9128;}" +
				"#wrapper1 {\twidth: 100%;display: table;}" +
				"#wrapper {width: 100%;display: table;}" +
				"#header1 {color: #E6F0F1;\tdisplay: table;\tbackground-color: #0000ff;width: 100%;text-align: center;height: 50px;font-size: 105%;font-weight: bold;}" +
				"#header2 {background-color: " + showResultHeaderBackgroundColor + ";display: table;\twidth: 100%;height: 40px;text-align: center;color: " + showResultHeaderTextColor + ";\tfont-size: 75%;font-weight: bold;}" +
				".auto-style13 {text-decoration: underline;}" +
				".auto-style14 {text-align: left;}" +
				".text2{color:#000000;text-align: justify;}" +
				"</style><style> @font-face {    font-family: 'feast';    src: url('file:///android_asset/font/literataregular.ttf');}"
				+ "body {font-family: 'feast';}</style>" +
				"</head> <body style=\"color: " + webviewTextColor + "; background-color: " + webviewBackgroundColor + "\">");
		htmlBuffer.append("<div id=\"header2\"><p style=\"font-size: x-medium\" class=\"auto-style13\">" +
				currentSection.chapterNo +
				"<br><br>" +
				currentSection.chapterName +
				"<br></p></div><p class=\"auto-style8\" style=\"width: 100%;\">" +
				currentSection.actId + "." +
				currentSection.sectionName +
				"</p>" +
				decryptedContent);
		plainBuffer.append(decryptedContent);
		htmlBuffer.append("</body></html>");
		String summary = htmlBuffer.toString();
		summary = summary.replaceAll("\u00e2\u20ac\u2122", "'");
		// JavaScript, pinch zoom without on-screen controls, a hardware layer and no cache are set
		// once here; openSection only loads new content into this configured WebView.
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setBuiltInZoomControls(true);
		webView.getSettings().setDisplayZoomControls(false);
		webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
		webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
		webView.getSettings().setDefaultTextEncodingName("UTF-8");
		webView.loadDataWithBaseURL(null, summary, "text/html; charset=UTF-8", "UTF-8", null);

		// Only the search path supplies a query; once counting is done, the listener toasts the
		// total number of matches.
		if(searchQuery != null){
			webView.findAllAsync(searchQuery);
			webView.setFindListener(new WebView.FindListener() {
				@Override
				public void onFindResultReceived(int activeMatchOrdinal, int numberOfMatches, boolean isDoneCounting) {

					if (isDoneCounting) {
						Toast.makeText(getApplicationContext(),
								"Matches: " + numberOfMatches,
								Toast.LENGTH_LONG).show();
					}
				}
			});
		}

        // Ads load only without a licence and when PrefsHelper.shouldShowAd allows them.
        if(!isPurchased()){
			if(PrefsHelper.shouldShowAd(this)) {
				// Non-personalized ads are requested unless the user opted in
				AdRequest request;
        		if (PrefsHelper.getBooleanPref(getApplicationContext().getResources().getString(R.string.userEUShowOptionsValue), getApplicationContext())) {
					AdRequest.Builder requestBuilder = new AdRequest.Builder();
        			request = new AdRequest(requestBuilder);
				} else{
					Bundle extras = new Bundle();
					extras.putString("npa", "1");
					AdRequest.Builder requestBuilder = new AdRequest.Builder();
					requestBuilder.addNetworkExtrasBundle(extras);
					request = new AdRequest(requestBuilder);
				}

				// The interstitial loads in the background and is kept for onBackPressed; a failed
				// load leaves it null.
				InterstitialAd.load(this,
						getString(R.string.fullscreeen_ad_id),
						request,
						new InterstitialAdLoadCallback() {
							@Override
							public void onAdLoaded(Object ad) {
								interstitialAd = (InterstitialAd) ad;
								Log.i("inappbilling", "onAdLoaded");
							}

							@Override
							public void onAdFailedToLoad(LoadAdError loadAdError) {
								Log.d("inappbilling", loadAdError.toString());
								interstitialAd = null;
							}
						});

				// The banner is added to the outer layout, the same parent that removeBannerAd
				// later removes it from.
				bannerAd = new AdView(this);
				bannerAd.setAdSize(AdSize.BANNER);
				bannerAd.setAdUnitId(getString(R.string.banner_ad_id));
				layout.addView(bannerAd);
				// The consent choice is applied again to build a fresh request for the banner.
				if (PrefsHelper.getBooleanPref(getApplicationContext().getResources().getString(R.string.userEUShowOptionsValue), getApplicationContext())) {
					AdRequest.Builder requestBuilder = new AdRequest.Builder();
					request = new AdRequest(requestBuilder);
				} else{
					Bundle extras = new Bundle();
					extras.putString("npa", "1");
					AdRequest.Builder requestBuilder = new AdRequest.Builder();
					requestBuilder.addNetworkExtrasBundle(extras);
					request = new AdRequest(requestBuilder);
				}
				// The listed device ids go into the global request configuration before the banner
				// requests its ad.
				List<String> Devices = Arrays.asList("F20C2D08B09594667451A2B5A39C2D31", "8A1644F6BABC8FED8C8963EB384B9F11");
				ArrayList<String> list = new ArrayList<>();
				list.clear();
				if (Devices != null)
					list.addAll(Devices);
				MobileAds.setRequestConfiguration(new RequestConfiguration(list));
				bannerAd.loadAd(request);
			}
		}

		// Once a day for unlicensed users: the date is saved before the coin flip, so a failed
		// flip still uses up that day's prompt.
		if(!isPurchased() && !PrefsHelper.getPref("UpgradePromptDate", this).equals(PrefsHelper.currentDate())){
			PrefsHelper.savePref("UpgradePromptDate", PrefsHelper.currentDate(), this);
			if(new Random().nextInt(100) % 2 == 0) {
				showUpgradeDialog();
			}
		}

		// The licence product id; the same literal is checked in onPurchasesUpdated and in the
		// upgrade dialog.
		productIds.add("criminallawactnotesandadvertisment");
		// Establish connection to billing client
		billingClient = new BillingClient(true, this, this);
		billingClient.startConnection(new BillingListener(this));
	}

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.show_companies_menu, menu);
		return true;
    }
    
    
	/**
	 * Dispatches each menu item; every handled item returns true, and an unknown id returns false
	 * so the framework can handle it. Most branches end by invalidating the menu so
	 * onPrepareOptionsMenu re-evaluates visibility.
	 */
	@Override
	public final boolean onOptionsItemSelected(MenuItem item) {

		if (item.getItemId() == R.id.menu_item_search) {
			invalidateOptionsMenu();
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setCancelable(false);
			final EditText inputSearch = new EditText(this);
			String popupMessage = "Search";
			if (!TextUtils.isEmpty(ShowCompaniesAct.currentSection.sectionName)) {
				popupMessage = "Search - " + currentSection.sectionName;
			}
			builder.setMessage(popupMessage);
			String popupTitle = "<font color=\""+ThemeColors.getPopupHeaderTextColor(this)+"\">"+getResources().getString(R.string.app_name)+" 2.15</font>";
			builder.setTitle(Html.fromHtml(popupTitle));
			builder.setView(inputSearch);
			String popupPositiveButton = "<font color=\""+ThemeColors.getPopupHeaderTextColor(this)+"\">"+getResources().getString(R.string.alert_search_button)+"</font>";
			builder.setPositiveButton(Html.fromHtml(popupPositiveButton), new SearchDialogListener(this, inputSearch));
			String popupNegativeButton = "<font color=\""+ThemeColors.getPopupHeaderTextColor(this)+"\">"+getResources().getString(R.string.alert_search_cancel_button)+"</font>";
			builder.setNegativeButton(Html.fromHtml(popupNegativeButton), new CancelDialogListener());
			builder.show();
			return true;
		} else if (item.getItemId() == R.id.ic_play_audio) {
			int currentapiVersion = Build.VERSION.SDK_INT;
			String textToAudio;
			// The body HTML is flattened to plain text, and the same text feeds both the popup and
			// SpeakTask, so the highlight offsets line up.
			if (currentapiVersion >= Build.VERSION_CODES.N) {
				textToAudio = Html.fromHtml(plainBuffer.toString(), Html.FROM_HTML_MODE_LEGACY).toString();
			} else {
				textToAudio = Html.fromHtml(plainBuffer.toString()).toString();
			}
			// The popup with live highlighting is built only on Android O and later; older
			// versions just speak.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
				View view_layout = null;

				try {
					LayoutInflater li = LayoutInflater.from(getApplicationContext());
					view_layout = li.inflate(R.layout.activity_popup_play_audio, null);
				} catch (InflateException e) {
					// An inflate failure ends this action with an IllegalStateException.
					throw new IllegalStateException("This device does not support Web Views.");
				}

				MaterialDialog.Builder dialogBuilder = new MaterialDialog.Builder(this);
				dialogBuilder.theme = Theme.LIGHT;
				dialogBuilder.customView(view_layout);
				dialogBuilder.positiveText = "STOP";
				dialogBuilder.cancelListener = new CancelRefreshListener(this);
				dialogBuilder.positiveColor(Color.parseColor(ThemeColors.getAboutTextColor(getApplicationContext())));
				dialogBuilder.onPositiveCallback = new CompaniesRefreshListener(this);
				audioDialog = new MaterialDialog(dialogBuilder);
				audioDialog.show();

				View view = audioDialog.builder.customView;
				view.setBackgroundColor(ThemeColors.getWebviewBackgroundColorInt(this));
				audioText = view.findViewById(R.id.txtPlayAudio);
				// The popup text size is half the stored zoom level using integer division; for
				// example level 25 gives 12.
				int zoomLevel = getSharedPreferences("RachitWebViewPreferences", MODE_PRIVATE).getInt("WebViewPreferences", 0);
				if (zoomLevel > 0) {
					audioText.setTextSize(zoomLevel / 2);
				}
				audioText.setText(textToAudio);
				audioText.setBackgroundColor(ThemeColors.getWebviewBackgroundColorInt(this));
				audioText.setTextColor(ThemeColors.getWebviewTextColorInt(this));
			}

			// Speech is queued on a background task when the engine exists; the audioIdle flag and
			// the menu switch to pause in either case.
			if (speech != null) {
				SpeakTask speakTask = new SpeakTask();
				speakTask.execute(textToAudio);
			}
			Bundle params = new Bundle();
			// ActId is logged as the serial number, and only when the section has an act id.
			if (currentSection.actId != null) {
				params.putString("ActId", Long.toString(currentSection.serialNo));
			}
			params.putString("ActSectionName", currentSection.sectionName);
			params.putString("AppName", getApplicationContext().getApplicationInfo().loadLabel(getApplicationContext().getPackageManager()).toString());
			analytics.logEvent("AndroidAudioPlayed", params);
			audioIdle = false;
			invalidateOptionsMenu();
			return true;

		} else if (item.getItemId() == R.id.ic_rate_us) {
			// The store app is tried first; if no activity handles that scheme, the web store page
			// opens instead.
			try {
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
			} catch (ActivityNotFoundException anf) {
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
			}
			invalidateOptionsMenu();
			return true;
		} else if (item.getItemId() == R.id.ic_pause_audio) {
			// Stops the current and queued chunks and marks audio idle so the play item reappears.
			stopSpeech();
			audioIdle = true;
			invalidateOptionsMenu();
			return true;
		} else if (item.getItemId() == R.id.ic_about) {
			ChangelogDialog changelogDialog = ChangelogDialog.newInstance(0);
			changelogDialog.show(getSupportFragmentManager(), "changelog");
			invalidateOptionsMenu();
			return true;
		} else if (item.getItemId() == R.id.ic_share_app) {
			// The subject is the app label, and the text appends this package's store page to the
			// install message.
			int stringId = this.getApplicationContext().getApplicationInfo().labelRes;
			final String appPackageName = getApplicationContext().getPackageName();
			Intent share = new Intent(Intent.ACTION_SEND);
			share.setType("text/plain");
			share.putExtra(Intent.EXTRA_SUBJECT, getString(stringId));
			share.putExtra(Intent.EXTRA_TEXT, (getResources()).getString(R.string.Install_App_Msg) + " " + "https://play.google.com/store/apps/details?id=" + appPackageName);
			startActivity(Intent.createChooser(share, "Share link:"));
			invalidateOptionsMenu();
			return true;
		}  else if (item.getItemId() == R.id.ic_audio_setting) {
			chooseAudioLanguage();
			invalidateOptionsMenu();
			return true;
		} else if (item.getItemId() == R.id.ic_print) {
			// Printing needs the licence; without it, the upgrade dialog shows instead.
			if (!isPurchased()) {
				showUpgradeDialog();
			} else {
				WebView webView = this.webView;
				PrintManager printManager = (PrintManager) this.getSystemService(Context.PRINT_SERVICE);
				String jobName = TextUtils.isEmpty(ShowCompaniesAct.currentSection.sectionName) ?
						ShowCompaniesAct.currentSection.sectionName :
						ShowCompaniesAct.currentSection.sectionName;
				jobName = this.getString(R.string.app_name)
						+ " - " + currentSection.sectionName;

				PrintDocumentAdapter printAdapter = webView.createPrintDocumentAdapter(jobName);

				PrintAttributes.Builder builder = new PrintAttributes.Builder();
				// Pages are laid out at A5.
				builder.setMediaSize(PrintAttributes.MediaSize.ISO_A5);
				PrintJob printJob = printManager.print(jobName, printAdapter,
						builder.build());

				// The job's state is read right after queueing, so a toast appears only if the job
				// already reports completed or failed at that moment.
				if (printJob.isCompleted()) {
					Toast.makeText(getApplicationContext(), R.string.print_complete, Toast.LENGTH_LONG).show();
				} else if (printJob.isFailed()) {
					Toast.makeText(getApplicationContext(), R.string.print_failed, Toast.LENGTH_LONG).show();
				}
				Bundle params = new Bundle();
				if (currentSection.actId != null) {
					params.putString("ActId", Long.toString(currentSection.serialNo));
				}
				params.putString("ActSectionName", currentSection.sectionName);
				params.putString("AppName", this.getString(R.string.app_name));
				analytics.logEvent("PrintDocument", params);
			}
			invalidateOptionsMenu();
			return true;
		} else if (item.getItemId() == R.id.ic_show_more_apps) {
			// OK tries the store app's publisher listing first, then the web listing; if neither
			// can open, the click does nothing.
			AlertDialog.Builder alert = new AlertDialog.Builder(this)
			.setTitle(
					Html.fromHtml("<font color=\""+ThemeColors.getPopupHeaderTextColor(this)+"\">"
							+ getResources().getString(R.string.view_more_apps_title)+"</font>"))
					.setCancelable(false)
					.setMessage(
							Html.fromHtml("<font color=\""+ThemeColors.getPopupContentTextColor(this)+"\">"
									+ "Click OK to view other apps on Google Play Store"+"</font>"))
					.setPositiveButton(
							Html.fromHtml("<font color=\""+ThemeColors.getPopupHeaderTextColor(this)+"\">"
                                    + "OK"+"</font>"),
							new DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									try {
										startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:Example+Publisher")));
									} catch (ActivityNotFoundException aex) {
										try {
											startActivity(new Intent(
													Intent.ACTION_VIEW,
													Uri.parse("https://play.google.com/store/apps/developer?id=Example+Publisher")));
										} catch (ActivityNotFoundException nfe) {
										}
									}
								}
							})
							.setNegativeButton(Html.fromHtml("<font color=\""+ThemeColors.getPopupHeaderTextColor(this)+"\">"
                                                    + "Cancel"+"</font>"),
					new CancelClickListener());
			alert.create().show();

            invalidateOptionsMenu();
			return true;
		} else if (item.getItemId() == R.id.ic_remove_advertisements) {
			// Without a licence, the upgrade prompt shows. The second isPurchased call re-reads
			// the database, so the banner is removed only when a licence is already stored.
			if (!isPurchased()) {
				showUpgradeDialog();
			}

			if(isPurchased()){
				removeBannerAd();
			}
            invalidateOptionsMenu();
			return true;
		} else if (item.getItemId() == R.id.ic_font) {
			// The seek bar range of 0..255 matches the stored zoom level; it starts at the saved
			// value, or 0 when none is saved.
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			SeekBar seekBar = new SeekBar(this);
			seekBar.setMax(255);
			seekBar.setKeyProgressIncrement(1);
			prefs = getSharedPreferences("RachitWebViewPreferences", MODE_PRIVATE);
			int zoomLevel = prefs.getInt("WebViewPreferences", 0);
			seekBar.setProgress(zoomLevel);
			String popupTitle = "<font color=\""+ThemeColors.getPopupHeaderTextColor(this)+"\">"+"Please Select Font Size "+"</font>";
			builder.setTitle(Html.fromHtml(popupTitle));
			builder.setView(seekBar);
			seekBar.setOnSeekBarChangeListener(new SeekBarZoomListener(this));
			String popupPositiveButton = "<font color=\""+ThemeColors.getPopupHeaderTextColor(this)+"\">"+"Close"+"</font>";
			builder.setPositiveButton(Html.fromHtml(popupPositiveButton), new ZoomSaveClickListener(this, seekBar));
			builder.create();
			builder.show();
			invalidateOptionsMenu();
			return true;
		} else if (item.getItemId() == android.R.id.home) {
			// Up goes through onBackPressed, so it can also show the interstitial.
			this.onBackPressed();
			return true;
		} else if (item.getItemId() == R.id.ic_personalnote) {
			// The note screen is keyed by the section's serial number and also receives its act id
			// and name.
			Intent actIntent = new Intent(this, ShowPersonalNote.class);

			actIntent.putExtra("SrNo", this.sectionSrNo);
			actIntent.putExtra("ActId", ShowCompaniesAct.currentSection.actId);
			actIntent.putExtra("SectionName", ShowCompaniesAct.currentSection.sectionName);
			this.startActivity(actIntent);
			return true;
		} else if (item.getItemId() == R.id.ic_add_to_fav) {
			// Adding and removing differ only in the flag written; saveFavorite stores it under
			// sectionSrNo, and the menu swap follows from the invalidation.
			this.favorite = true;
			this.saveFavorite();
			Toast.makeText(this.getApplicationContext(), "Added to Favourite", Toast.LENGTH_SHORT).show();
			this.invalidateOptionsMenu();
			return true;
		} else if (item.getItemId() == R.id.ic_view_fav_menu) {
			this.startActivity(new Intent(this, ShowFavList.class));
			return true;
		} else if (item.getItemId() == R.id.ic_fav) {
			this.favorite = false;
			this.saveFavorite();
			Toast.makeText(this.getApplicationContext(), "Removed from Favourite", Toast.LENGTH_SHORT).show();
			this.invalidateOptionsMenu();
			return true;
		}

		return false;
	}



	/**
	 * Sets visibility from state: play or pause by audioIdle, remove or add favourite by favorite,
	 * remove-ads only without a licence, and the favourites list only when at least one favourite
	 * is stored. A database error leaves the count at 0, which hides the list item.
	 */
	@Override
	public final boolean onPrepareOptionsMenu(Menu menu) {
		super.onPrepareOptionsMenu(menu);
		MenuItem audioPlayItem = menu.findItem(R.id.ic_play_audio);
		audioPlayItem.setVisible(audioIdle);

		audioPlayItem = menu.findItem(R.id.ic_pause_audio);
		audioPlayItem.setVisible(!audioIdle);

		audioPlayItem = menu.findItem(R.id.ic_fav);
		audioPlayItem.setVisible(favorite);

		audioPlayItem = menu.findItem(R.id.ic_add_to_fav);
		audioPlayItem.setVisible(!favorite);

		audioPlayItem = menu.findItem(R.id.ic_remove_advertisements);
		audioPlayItem.setVisible(false);

		if(!this.isPurchased()){
			audioPlayItem = menu.findItem(R.id.ic_remove_advertisements);
			audioPlayItem.setVisible(true);
		} 

		long count = 0;
		try {  
			NotesDatabase db = new NotesDatabase(this); 
			count = db.countFavorites();                
		} catch (Exception e) {			
			Snackbar.make(findViewById(R.id.linearlayout), R.string.Developer_working, Snackbar.LENGTH_SHORT).show();
		}

		audioPlayItem = menu.findItem(R.id.ic_view_fav_menu);
		if(count == 0){
			audioPlayItem.setVisible(false);
		} else{
			audioPlayItem.setVisible(true);
		}
		
		return true;
	}

	@SuppressWarnings("deprecation")
	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * super runs first, so the activity is already finishing when the interstitial shows. It shows
	 * only for unlicensed users, with ads due and an ad loaded.
	 */
	@SuppressWarnings("deprecation")
	@Override
	public final void onBackPressed() {
		super.onBackPressed();
        if (!isPurchased()) {
			if(PrefsHelper.shouldShowAd(this)) {
				if (interstitialAd != null) {
					interstitialAd.show(this);
				} else {
					Log.d("TAG", "The interstitial ad wasn't ready yet.");
				}
			}
        }
	}

	/**
	 * Resumes the paused banner and logs a view; it reads the static currentSection, which
	 * onCreate must already have set.
	 */
	@Override
	public final void onResume() {
		super.onResume();
		if(bannerAd != null){
			bannerAd.resume();
		}
		Bundle params = new Bundle();
		if (ShowCompaniesAct.currentSection.actId != null) {
			params.putString("ActId", Long.toString(currentSection.serialNo));
		}
		params.putString("ActSectionName", ShowCompaniesAct.currentSection.sectionName);
		params.putString("AppName", this.getString(R.string.app_name));
		analytics.logEvent("ActViewed", params);
	}

	/**
	 * Non-cancelable prompt. The buy button starts the billing flow for the licence product found
	 * in productDetails, and the other button does nothing beyond closing the dialog.
	 */
	public final void showUpgradeDialog() {
		AlertDialog.Builder alert = new AlertDialog.Builder(this)
		.setTitle(Html.fromHtml(
                "<font color=\"" + ThemeColors.getPopupHeaderTextColor(this) + "\">" + getResources().getString(R.string.app_name) + " " +
                        "2.15"
                        + "</font>"))
				.setCancelable(false)
				.setMessage(
						Html.fromHtml(
                                "<font color=\"" + ThemeColors.getPopupContentTextColor(this) + "\">" + getResources()
                                        .getString(
                           							R.string.Upgrade_alert_message_remove_advertisement)
						+"</font>"))
				.setPositiveButton(
						Html.fromHtml(
                                "<font color=\"" + ThemeColors.getPopupHeaderTextColor(this) + "\">" +
                                        getResources().getString(
								R.string.Upgrade_alert_positive_button)
						+"</font>"),
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								// Ignore repeated clicks within three seconds
								if (SystemClock.elapsedRealtime()
										- lastUpgradePrompt >= 3000) {
									// Example: a click at 10000 ms stores that time; another click
									// at 11500 ms differs by 1500, below 3000, so it only logs.
									lastUpgradePrompt = SystemClock
											.elapsedRealtime();
									// Only the first matching product is bought; break ends the
									// loop after the flow launches.
									for (ProductDetails product : productDetails) {
										if ("criminallawactnotesandadvertisment".equals(product.productId)) {
											// Purchase the item
											BillingFlowParams.ProductDetailsParams.Builder detParamsBuilder = new BillingFlowParams.ProductDetailsParams.Builder();
											detParamsBuilder.setProductDetails(product);
											BillingFlowParams.ProductDetailsParams detParams = detParamsBuilder.build();
											// The builder takes a list even though only one
											// product is bought.
											ImmutableList productDetailsParamsList = ImmutableList.of(detParams);

											BillingFlowParams.Builder flowParamsBuilder = new BillingFlowParams.Builder();
											flowParamsBuilder.setProductDetailsParamsList(productDetailsParamsList);
											BillingFlowParams billingFlowParams = flowParamsBuilder.build();

											// Launch the billing flow
											billingClient.launchBillingFlow(ShowCompaniesAct.this, billingFlowParams);
											break;
										}
									}
								} else {
									Log.d("inappbilling",
											"Purchase click cancelled");
								}
							}
						})
				.setNegativeButton(Html.fromHtml("<font color=\"" + ThemeColors.getPopupHeaderTextColor(this) + "\">" +
										getResources().getString(
								R.string.Upgrade_alert_negative_button)
						+"</font>"),
						new UpgradeCancelListener());
		alert.create().show();
	}

    /**
     * Does nothing when speech is null; otherwise stop() interrupts the current chunk and discards
     * the queued ones.
     */
    public final void stopSpeech() {
        if(speech != null) {
            speech.stop();
        }
    }

    /**
     * Queues the text as consecutive chunks with QUEUE_ADD so they play in order, and each chunk's
     * index is its utterance id.
     */
    public final class SpeakTask extends AsyncTask<String, Void, String> {

        // Speaks the text in chunks that fit the engine's input limit
        @SuppressWarnings("deprecation")
        @Override
        public final String doInBackground(String... speakSource) {
            String error = "done";
            String msg = speakSource[0];
            // The chunk size is the engine's input limit minus one. For example, with a limit of
            // 4000, 9000 characters become chunks at 0, 3999 and 7998, the last 1002 long, with
            // ids "0" to "2". Empty text queues nothing and leaves utteranceId unchanged.
            for (int i = 0, chunks = 0; i < msg.length(); i += TextToSpeech.getMaxSpeechInputLength() - 1, ++chunks) {
                String chunk = msg.substring(i, Math.min(msg.length(), i + TextToSpeech.getMaxSpeechInputLength() - 1));
                HashMap<String, String> speechParam = new HashMap<String, String>();
                speechParam.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, String.valueOf(chunks));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    final Bundle bundle = new Bundle();
                    bundle.putString(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, "");
                    // On Lollipop and later, the chunk index is passed directly as the utterance
                    // id; the older overload takes it through the map.
                    speech.speak(chunk, TextToSpeech.QUEUE_ADD, null, String.valueOf(chunks));
                } else {
                    speech.speak(chunk, TextToSpeech.QUEUE_ADD, speechParam);
                }
                // Updated after each chunk, so after the loop it holds the last chunk's id, which
                // onDone compares against.
                utteranceId = String.valueOf(chunks);
            }
            return error;
        }

        @Override
        public final void onPostExecute(String result) {
        }
    }

    /**
     * Detaches the banner from the outer layout when one exists, without destroying it, then
     * refreshes the menu so the remove-ads item can hide once the licence is stored.
     */
    public final void removeBannerAd() {
        Log.d("inappbilling","InsideRemoveView");
        if(bannerAd != null) {
            LinearLayout layout = findViewById(R.id.linearlayout);
            layout.removeView(bannerAd);
        }
        invalidateOptionsMenu();
    }

	/**
	 * Offers each locale the engine supports together with its country, skipping those whose
	 * language code equals that of the en_US_POSIX locale, and names the saved choice in the
	 * title. Choosing applies it to the engine and saves its toString form, such as "en_US", even
	 * when the engine reports it unsupported. Any exception shows a snackbar instead.
	 */
	public final void chooseAudioLanguage() {
		try {
			Locale[] available_locales = Locale.getAvailableLocales();
			List<Locale> localeList = new ArrayList<Locale>();
			for (Locale locale : available_locales) {
				if (locale.getLanguage().equals(new Locale("en_US_POSIX").getLanguage())) {
					continue;
				}
				if (speech.isLanguageAvailable(locale) == TextToSpeech.LANG_COUNTRY_AVAILABLE) {
					localeList.add(locale);
				}
			}
			String[] languages = new String[localeList.size()];
			String setlang = PrefsHelper.getPref("UserLocale", this);
			String languageDialogText = "<font color=\"" + ThemeColors.getPopupHeaderTextColor(this) + "\">" + getResources()
					.getString(R.string.title_select_locale) + "</font>";
			for (int i = 0; i < localeList.size(); i++) {
				languages[i] = localeList.get(i).getDisplayName();
				if (!TextUtils.isEmpty(setlang)) {
					// The saved value is compared case-insensitively with the toString form, so
					// "en_us" matches en_US.
					if ((localeList.get(i).toString()).equalsIgnoreCase(setlang)) {
						languageDialogText = "<font color=\"" + ThemeColors.getPopupHeaderTextColor(this) + "\">" + getResources()
								.getString(R.string.title_select_locale) + " (Currently Selected - " + (localeList.get(i)
								.getDisplayName()) + ")" + "</font>";
					}
				}
			}

			AlertDialog.Builder alert = new AlertDialog.Builder(this)
					.setTitle(Html.fromHtml(languageDialogText))
					.setItems(languages, new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							int result = speech.setLanguage(localeList.get(which));
							PrefsHelper.savePref("UserLocale", localeList.get(which).toString(), getApplicationContext());
							if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
								Log.e("TTS", "This Language is not supported");
								Snackbar.make(findViewById(R.id.linearlayout), R.string.audio_language_not_supported, Snackbar.LENGTH_SHORT).show();
							} else {
								// A supported choice resets audioIdle so the play item applies.
								audioIdle = true;
							}
						}
					});
			alert.create().show();
		} catch (IllegalArgumentException iaexp) {
			Snackbar.make(findViewById(R.id.linearlayout), R.string.Developer_working, Snackbar.LENGTH_SHORT).show();
		} catch (Exception ex) {
			Snackbar.make(findViewById(R.id.linearlayout), R.string.Developer_working, Snackbar.LENGTH_SHORT).show();
		}
	}

	/**
	 * Plain dialog with the given string as its title and a single OK button.
	 */
	public final void showMessage(int stringId) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(stringId);
		builder.setPositiveButton("OK!", new OkDialogListener());
		builder.show();
	}

	/**
	 * Opens the database on each call; on any exception it shows a snackbar and returns an empty
	 * list, which callers treat as no match.
	 */
	public final ArrayList<CaseSection> loadActList() {
		ArrayList<CaseSection> actMap = new ArrayList<CaseSection>();
		try {
			NotesDatabase db = new NotesDatabase(this);
			actMap = db.getActMap();
		} catch (Exception e) {			
			Snackbar.make(findViewById(R.id.linearlayout), R.string.Developer_working, Snackbar.LENGTH_SHORT).show();
		}

		return actMap;
	}

	/**
	 * On an exception it returns a freshly constructed LawSection instead of the database result.
	 */
	public final LawSection loadSection(long sectionId) {
		LawSection preference = new LawSection();
		try {
			NotesDatabase db = new NotesDatabase(this);
			preference = db.getChapter(sectionId);            
		} catch (Exception e) {			
			Snackbar.make(findViewById(R.id.linearlayout), R.string.Developer_working, Snackbar.LENGTH_SHORT).show();
		}

		return preference;
	}

	/**
	 * True when the database reports a non-zero count for sectionSrNo; false on zero or on error.
	 */
	public final Boolean isFavorite() {

		Boolean result = false;
		try {     
			NotesDatabase db = new NotesDatabase(this);
			long count = db.isFavorite(sectionSrNo);                
			if (count == 0) {
				result = false;
			} else {
				result = true;
			}

		} catch (Exception e) { 		
			Snackbar.make(findViewById(R.id.linearlayout), R.string.Developer_working, Snackbar.LENGTH_SHORT).show();
		}

		return result;
	}

	/**
	 * Reads the stored licence on every call, so a licence saved by savePurchaseState takes effect
	 * at once; an error counts as not licensed.
	 */
	public final Boolean isPurchased() {

		Boolean result = false;
		try {
			NotesDatabase db = new NotesDatabase(this);
			result = db.isNotesLicensed();
		} catch (Exception e) {			
			Snackbar.make(findViewById(R.id.linearlayout), R.string.Developer_working, Snackbar.LENGTH_SHORT).show();
		}

		return result;
	}

	/**
	 * Neighbour lookup keyed by caseId; 0, which is also returned on error, means there is no next
	 * section and the button is hidden.
	 */
	public final long loadNextSectionId() {

		long result = 0;
		try {
			NotesDatabase db = new NotesDatabase(this);
			result = db.nextCaseId(caseId);
		} catch (Exception e) {			
			Snackbar.make(findViewById(R.id.linearlayout), R.string.Developer_working, Snackbar.LENGTH_SHORT).show();
		}
		return result;
	}

	/**
	 * With no saved locale, the language picker opens once the engine is ready. A saved value such
	 * as "en_US" becomes the tag "en-US" for forLanguageTag. Missing data, an unsupported language
	 * or a failed init each show a snackbar.
	 */
	@SuppressLint({ "NewApi", "LongLogTag" })
	@Override
	public final void onInit(int initStatus) {
		if (initStatus == TextToSpeech.SUCCESS) {
			String setlang = PrefsHelper.getPref("UserLocale", this);
			if(TextUtils.isEmpty(setlang)){
				chooseAudioLanguage();
			} else {
				int result = speech.setLanguage(Locale.forLanguageTag(setlang.replace('_', '-')));
				if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
					Log.e("TTS", "This Language is not supported");
					Snackbar.make(findViewById(R.id.linearlayout), R.string.audio_language_not_supported, Snackbar.LENGTH_SHORT).show();
				} else {
					audioIdle = true;
				}
			}

		} else {
			Log.e("TTS", "Initilization Failed!");
			Snackbar.make(findViewById(R.id.linearlayout), R.string.unable_to_play_audio, Snackbar.LENGTH_SHORT).show();
		}
	}

	/**
	 * Destroys and clears the static banner, then stops and shuts down the engine so no queued
	 * chunk keeps speaking after the activity ends.
	 */
	@Override
	public final void onDestroy() {
		if(bannerAd != null){
			bannerAd.destroy();
			bannerAd = null;
		}
		if (speech != null) {
			speech.stop();
			speech.shutdown();
		}
		System.gc();
		super.onDestroy();
	}
	
	/**
	 * Re-reads the favourite flag each time the screen becomes visible, so changes made in the
	 * favourites list show on return.
	 */
	@Override
    public final void onStart() {
        super.onStart();
		favorite = isFavorite();
		invalidateOptionsMenu();
    }

    @Override
    public final void onStop() {
        super.onStop();
    }
	
	/**
	 * Same lookup as loadNextSectionId but for the previous section, with 0 for none or on error.
	 */
	public final long loadPrevSectionId() {
		long result = 0;
		try {
			NotesDatabase db = new NotesDatabase(this);
			result = db.previousCaseId(caseId);                
		} catch (Exception e) {			
			Snackbar.make(findViewById(R.id.linearlayout), R.string.Developer_working, Snackbar.LENGTH_SHORT).show();
		}
		return result;
	}

	/**
	 * Writes the current favorite flag for sectionSrNo and logs the change; any exception,
	 * including one from analytics, ends in a snackbar.
	 */
	public final void saveFavorite() {
		try {
			NotesDatabase db = new NotesDatabase(this);
			db.setFavorite(sectionSrNo, favorite);
			Bundle params = new Bundle();
			params.putLong("FavSrNo", sectionSrNo);
			params.putString("AppName", "CLA1967");
			analytics.logEvent("Fav_App", params);
		} catch (Exception e) {		
			Snackbar.make(findViewById(R.id.linearlayout), R.string.Developer_working, Snackbar.LENGTH_SHORT).show();
		}
	}

	/**
	 * Stores the licence flag that isPurchased reads.
	 */
	public final void savePurchaseState(Boolean state) {

		try {
			NotesDatabase db = new NotesDatabase(this);
			db.setNotesLicense(state);                
		} catch (Exception e) {			
			Snackbar.make(findViewById(R.id.linearlayout), R.string.Developer_working, Snackbar.LENGTH_SHORT).show();
		}
	}

	/**
	 * Pauses the banner before super, the counterpart of the resume in onResume.
	 */
	@Override
	public final void onPause() {
		if(bannerAd != null){
			bannerAd.pause();
		}
		super.onPause();

	}
}
