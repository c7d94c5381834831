/*
 * Shows a themed about page: it reads an HTML asset, swaps fixed colour strings in it for the
 * current theme's colours and displays it in a WebView. The close button reads stored map entries,
 * turns the first entry's comma-separated text into an int array and starts MainActivity with it
 * before finishing. The back key does nothing, so leaving goes through that button. An exception
 * anywhere in setup shows a snackbar instead of ending the activity. onDestroy tears down the
 * WebView and drops field references.
 */
package com.pririlin.CriminalLawAct1967;

import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.snackbar.Snackbar;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import app.notes.MapItem;
import app.notes.NotesDatabase;
import app.theme.ThemeColors;

public class ShowAuthorDetails extends AppCompatActivity {
    public ArrayList<String> strings = new ArrayList<>();
    public Button close;
    public WebView helpWebView;

    /**
     * Left empty so the back key cannot close this screen.
     */
    @Override
    public final void onBackPressed() {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate and setContentView so the inflated views use the chosen theme.
        setTheme(ThemeColors.getThemeStyle(ShowAuthorDetails.this));
        super.onCreate(savedInstanceState);
        try {
            // setStatusBarColor exists from Lollipop, and it only takes effect with system bar
            // backgrounds drawn and translucent status cleared.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDefault));
            }
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

            setContentView(R.layout.activity_show_author_details);

            LinearLayout linearLayout = findViewById(R.id.Master_Layout);
            linearLayout.setBackground(ThemeColors.getMainGradientBackground(ShowAuthorDetails.this));

            String html;
            helpWebView = findViewById(R.id.help_webview);
            AssetManager assetManager = getAssets();
            try {
                InputStream inputStream = assetManager.open("aboutapp.html");

                // The buffer is sized from available() and filled by a single read call.
                int size = inputStream.available();
                byte[] buffer = new byte[size];
                inputStream.read(buffer);
                inputStream.close();
                html = new String(buffer);
                // Each replacement matches only the exact text, spacing included; for example
                // "color: #0000FF" becomes "color: " plus the header colour, while a style written
                // any other way keeps its colour.
                html = html.replaceAll("color: #0000FF", "color: " + ThemeColors.getShowAuthorWebpageHeaderTextColor(ShowAuthorDetails.this));
                html = html.replaceAll("color: #000000;text-align: justify;", "color: " + ThemeColors.getShowAuthorWebpageTextColor(ShowAuthorDetails.this) + ";text-align: justify;");
                html = html.replaceAll("<body style=\"background-color: #FFFFFF\">", "<body style=\"background-color: " + ThemeColors.getShowAuthorWebpageBackgroundColor(ShowAuthorDetails.this) + "\">");

                // With this base URL, relative references in the page resolve against the app's
                // assets folder.
                helpWebView.loadDataWithBaseURL("file:///android_asset/", html, "text/html", "utf-8", null);
            } catch (IOException e) {
                // If the asset cannot be read, the WebView stays blank, but its settings and the
                // close button are still set up.
                e.printStackTrace();
            }

            // Transparent, so any area the page leaves unpainted shows the layout's gradient.
            helpWebView.setBackgroundColor(Color.TRANSPARENT);
            helpWebView.getSettings().setJavaScriptEnabled(true);
            helpWebView.getSettings().setBuiltInZoomControls(true);
            // Pinch zoom stays available while the on-screen zoom buttons are hidden.
            helpWebView.getSettings().setDisplayZoomControls(false);
            helpWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            // The page is rebuilt from the asset each time, so nothing is loaded from cache.
            helpWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

            close = findViewById(R.id.close);
            close.setBackground(ThemeColors.getShowAuthorButtonDrawable(ShowAuthorDetails.this));
            close.setTextColor(ThemeColors.getShowAuthorButtonTextColor(ShowAuthorDetails.this));
            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Toast.makeText(ShowAuthorDetails.this, R.string.load_data, Toast.LENGTH_LONG).show();
                    Intent intent = new Intent(ShowAuthorDetails.this, MainActivity.class);
                    NotesDatabase db = new NotesDatabase(ShowAuthorDetails.this);

                    ArrayList<MapItem> mapItems = new ArrayList<>();

                    // If the query throws, the screen stays open with a message, and a later tap
                    // tries again.
                    try {
                        mapItems = db.getMapEntries();
                    } catch (Exception e) {
                        Snackbar.make(findViewById(R.id.Master_Layout), R.string.Developer_working, Snackbar.LENGTH_SHORT).show();
                        return;
                    }

                    // The first entry holds a comma-separated list of node ids
                    String nodes = mapItems.get(0).map.replaceAll(" ", "");

                    // This also removes tabs and line breaks, so " 3, 7,\n12" becomes "3,7,12" and
                    // splits into three parts.
                    nodes = nodes.replaceAll("\\s+", "");
                    nodes = nodes.replaceAll("\\r|\\n", "");

                    String[] parts = nodes.split(",");

                    int[] array = new int[parts.length];
                    for (int i = 0; i < parts.length; i++) {
                        try {
                            // A part that fails to parse leaves 0 in its slot, so the array always
                            // has one slot per part; "3,x,5" gives [3,0,5].
                            array[i] = Integer.parseInt(parts[i]);
                        } catch (NumberFormatException nfe) {
                            //Not an integer
                        }
                    }

                    // MainActivity receives the parsed ids under the key "DUMMY_NODES".
                    intent.putExtra("DUMMY_NODES", array);
                    startActivity(intent);
                    // Finishing removes this screen from the back stack once MainActivity is
                    // started.
                    ShowAuthorDetails.this.finish();

                }
            });
        } catch (Exception e) {

            // Any failure in the setup above lands here, leaving the activity open with a message.
            Snackbar.make(findViewById(R.id.Master_Layout), R.string.Developer_working, Snackbar.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();


        if (close != null) {
            close = null;
        }


        if (strings != null) {
            strings = null;
        }


        // After destroy() the WebView must not be used again, so the field is cleared as well.
        if (helpWebView != null) {
            helpWebView.destroyDrawingCache();
            helpWebView.destroy();

            helpWebView = null;
        }


    }


}
