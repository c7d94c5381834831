/*
 * Shows a themed splash page and prepares search suggestions before handing over to MainActivity.
 * onCreate saves a default theme if none is chosen, applies it and colours the status bar. It then
 * renders an HTML page in a WebView whose background and title colours are picked from the
 * selected theme. Next it starts PreloadTask, which on a background thread rewrites the
 * recent-search suggestions from the database's section names. When that finishes, PreloadTask
 * posts DelayedLaunch on the main thread to run five seconds later.
 */
package com.pririlin.CriminalLawAct1967;

import android.content.Context;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.SearchRecentSuggestions;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Arrays;
import java.util.Collections;

import app.notes.NotesDatabase;
import app.notes.PrefsHelper;
import app.theme.ThemeColors;
import util.HtmlUtil;

public class SplashScreen extends AppCompatActivity {

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		// The fourth entry of AppThemes is written as the selected theme when none is saved yet, so
		// it needs at least four entries; an earlier theme choice is kept.
		String[] themes = getResources().getStringArray(R.array.AppThemes);
		String defTheme=themes[3];
		if(PrefsHelper.getPref("ThemeSelected", this).isEmpty())
			PrefsHelper.savePref("ThemeSelected",defTheme, this);
		// The theme is set before super.onCreate and setContentView so the layout is inflated with
		// it.
		super.setTheme(ThemeColors.getThemeStyle(this));
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash_screen);
		
		// setStatusBarColor needs API 21, so older devices keep the default status bar.
		if(android.os.Build.VERSION.SDK_INT >=  Build.VERSION_CODES.LOLLIPOP){
			Window window = getWindow();
			// clear FLAG_TRANSLUCENT_STATUS flag:
			window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			// The status bar colour only takes effect with system-bar backgrounds drawn and
			// translucent status cleared.
			window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		
			// finally change the color
			window.setStatusBarColor(ThemeColors.getColorPrimary(this));
		}

		
		LinearLayout mylin=findViewById(R.id.Master_Layout);
		WebView wb=mylin.findViewById(R.id.master_webview);
		wb.getSettings().setBuiltInZoomControls(true);
		StringBuffer bf=new StringBuffer("");

		int colorBackground;
		String currentTheme = ThemeColors.getSelectedTheme(this);
		// Each theme name is compared case-insensitively; a name matching none of the six keeps
		// this default colour.
		colorBackground = getResources().getColor(R.color.splashscreen_background_color_default);

		if(currentTheme.equalsIgnoreCase(getResources().getString(
				R.string.AppThemeDefault))) {
			colorBackground = getResources().getColor(
					R.color.splashscreen_background_color_default);
		} else {
			if(currentTheme.equalsIgnoreCase(getResources().getString(
					R.string.AppThemeBlack))) {
				colorBackground = getResources().getColor(
						R.color.splashscreen_background_color_Black);
			} else {
				if(currentTheme.equalsIgnoreCase(getResources().getString(
						R.string.AppThemeNightMode))) {
					colorBackground = getResources().getColor(
							R.color.splashscreen_background_color_night_mode);
				} else {
					if(currentTheme.equalsIgnoreCase(getResources().getString(
							R.string.AppThemeRoyalBlue))) {
						colorBackground = getResources().getColor(
								R.color.splashscreen_background_color_royal_blue);
					}else{
						if(currentTheme.equalsIgnoreCase(getResources().getString(
								R.string.AppThemeLime))) {
							colorBackground = getResources().getColor(
									R.color.splashscreen_background_color_lime);
						}else{
							if(currentTheme.equalsIgnoreCase(getResources().getString(
									R.string.AppThemeTeal))) {
								colorBackground = getResources().getColor(
										R.color.splashscreen_background_color_teal);
							}
						}
					}
				}
			}
		}
		
		// The mask drops the alpha byte and %06X pads to six hex digits, so 0xFF336699 becomes
		// "#336699" and 0xFF0000FF becomes "#0000FF".
		String bgColor = String.format("#%06X", (0xFFFFFF & colorBackground));

		// textColor        

		int colorText;
        // The text colour follows the same theme comparison as the background, again falling back
        // to the default when no name matches.
        String textTheme = ThemeColors.getSelectedTheme(this);
		colorText = getResources().getColor(R.color.splashscreen_text_color_default);
		if(textTheme.equalsIgnoreCase(getResources().getString(
				R.string.AppThemeDefault))) {
			colorText = getResources().getColor(
					R.color.splashscreen_text_color_default);
		} else {
			if(textTheme.equalsIgnoreCase(getResources().getString(
					R.string.AppThemeBlack))) {
				colorText = getResources().getColor(
						R.color.splashscreen_text_color_Black);
			} else {
				if(textTheme.equalsIgnoreCase(getResources().getString(
						R.string.AppThemeNightMode))) {
					colorText = getResources().getColor(
							R.color.splashscreen_text_color_night_mode);
				} else {
					if(textTheme.equalsIgnoreCase(getResources().getString(
							R.string.AppThemeRoyalBlue))) {
						colorText = getResources().getColor(
								R.color.splashscreen_text_color_royal_blue);
					} else {
						if(textTheme.equalsIgnoreCase(getResources().getString(
								R.string.AppThemeLime))) {
							colorText = getResources().getColor(
									R.color.splashscreen_text_color_lime);
						}else{
							if(textTheme.equalsIgnoreCase(getResources().getString(
									R.string.AppThemeTeal))) {
								colorText = getResources().getColor(
										R.color.splashscreen_text_color_teal);
							}
						}
					}
				}
			}
		}
		// The text colour, used by the auto-style20 class for the title and version label.
		String textColor = String.format("#%06X", (0xFFFFFF & colorText));

		// HtmlUtil.concat joins the literal fragments with textColor and bgColor, and the
		// StringBuffer then appends the app name and version label into the markup; the font and
		// images are loaded from the assets directory.
		wb.loadDataWithBaseURL("",bf.append(HtmlUtil.concat(
				"<html>" +
				"<head>" +
				"<style type=\"text/css\">" +
				".auto-style2 {" +
					"\ttext-align: center;" +
					"}" +
				".auto-style5 {" +
					"\tfont-size: xx-large;" +
					"\tcolor:blue" +
					"}" +
				".auto-style6 {" +
					"\tcolor: #000000;" +
					"}" +
				".auto-style8 {" +
					"\tfont-size: 50pt;" +
					"\ttext-decoration: underline;" +
					"\tfont-weight: normal;" +
					"}" +
				".auto-style9 {" +
					"\tcolor: #512106;" +
					"}" +
				".auto-style12 {" +
					"\tfont-size: xx-large;" +
					"\tcolor: #053A74" +
					"}" +
				".auto-style13 {" +
					"\tfont-size: xx-large;" +
					"\tcolor: #702D08;" +
					"\t" +
					"}" +
				".auto-style14 {" +
					"\tfont-size: 50pt;" +
					"\t" +
					"}" +
				".auto-style15 {" +
					"\tcolor: #00FFFF;" +
					"}" +
				".auto-style20 {" +
					"\tcolor: ",
				textColor,
				";" +
					"\ttext-decoration: underline;" +
					"}" +
				"</style>" +
				"<style>" + 
				" @font-face {" + 
				 "    font-family: 'feast';" + 
				 "    src: url('file:///android_asset/font/literataregular.ttf');" + 
				"}" + 
				"body {font-family: 'feast';}" +
					"</style>" +
				"</head>" +
				"<body style=\"background-color: ",
				bgColor,
				"\">" +
				"    <table width=\"100%\" height=\"100%\">" +
				"        <tr>" +
				"            <td valign=\"center\" class=\"auto-style2\">" +
				"                <h6 class=\"auto-style5\">" +
				"\t\t\t\t<span class=\"auto-style14\">" +
				"\t\t\t\t<span class=\"auto-style20\">" +
				"\t\t\t\t<strong>" +
				"\t\t\t\t")
				.append(getString(R.string.app_name))
				.append("</strong>" +
				"</span>" +
				"</span>" +
				"<span class=\"auto-style15\"><span class=\"auto-style8\"></span></span><span class=\"auto-style9\"></strong></span></h6>" +
				"\t\t\t\t" +
				"            <img src=\"file:///android_asset/anim/splash.png\" height=\"320\" width=\"320\">" +
				"            \t<br>" +
				"\t        </td>" +
				"        </tr>" +
				"        <tr>" +
				"            <td valign=\"center\" class=\"auto-style2\">" +
				"            \t\t\t\t<br class=\"auto-style5\"></span>&nbsp;<img src=\"file:///android_asset/anim/animation.gif\" width=\"224\" >" + 
				"            \t\t\t\t<br>" +
				"            \t<br>" +
				"            \t<br>" +
				"            \t<br>" +
				"\t\t\t\t<span class=\"auto-style20\"><strong>\n" +
				"\t\t\t\t\t\t\t<em>v ")
				.append("2.15")
				.append("</em>\n" +
				"\t\t\t\t\t\t\t</strong></span>\n" +
				"</td>" +
				"        </tr>" +
				"    </table>" +
				"</body>")
				.toString()).toString()
				,"text/html", "utf-8",null);
		

		// The WebView itself is transparent, so the body background colour in the page decides
		// what is seen.
		wb.setBackgroundColor(Color.TRANSPARENT);
		// Initial scale 1 with overview mode and a wide viewport makes the page open zoomed out to
		// fit the view's width.
		wb.setInitialScale(1);
		wb.getSettings().setLoadWithOverviewMode(true);
		wb.getSettings().setUseWideViewPort(true);
		
		// PreloadTask is started last, after the page content is handed to the WebView, so the
		// five-second launch delay begins only when the background work has finished.
		new PreloadTask().execute(this);
		
	}


	@Override
	public final void onDestroy() {
		super.onDestroy();
	}

	public final class PreloadTask extends AsyncTask<Context, Integer, String> {

		/**
		 * DelayedLaunch reads the splash activity through this field to start MainActivity and
		 * finish the splash screen.
		 */
		final SplashScreen activity=SplashScreen.this;

		@Override
		public final void	onPostExecute(String result){
			super.onPostExecute(result);
			// doInBackground returns SUCCESS even when its database work throws, so the delayed
			// launch is scheduled after every run.
			if(!result.equals("ERROR")){
				try {
					// onPostExecute runs on the main thread, so this Handler is bound to the main
					// looper and DelayedLaunch runs there after 5000 ms.
					new Handler().postDelayed(new DelayedLaunch(this), 5000L);
				}
				catch (Exception e) {
					e.printStackTrace();
				}
			}
		}

		@Override
		public final String	doInBackground(Context... params) {

			String status="SUCCESS";
			try {
				NotesDatabase myDb = new NotesDatabase(getApplicationContext());
				String[] data = myDb.getSectionNames();

				// Sorting in reverse natural order before the 250 cap means that, with 300 names,
				// the 250 greatest in string order are saved and the 50 smallest are dropped.
				Arrays.sort(data, Collections.reverseOrder());

				SearchRecentSuggestions suggestions = new SearchRecentSuggestions(SplashScreen.this,
						SuggestionProvider.authority, SuggestionProvider.MODE);
				// Clearing first means each launch replaces the suggestions instead of adding to
				// those from earlier launches.
				suggestions.clearHistory();

				// The loop stops at whichever comes first: the end of the array or 250 saved
				// entries.
				for(int i = 0; (i < data.length && i != 250); i++) {
					suggestions.saveRecentQuery(data[i], null);
				}

			} catch (Exception e) {
				// ignored; the splash screen continues either way
			}
			return status;
		}

		@Override
		public final void	onPreExecute(){
			super.onPreExecute();
		}

		@Override
		public final void	onProgressUpdate(Integer... values){
			super.onProgressUpdate(values);
		}
	}
}
