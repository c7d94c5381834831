package com.pririlin.CriminalLawAct1967;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

import app.notes.LawSection;
import app.notes.NotesDatabase;
import app.theme.ThemeColors;

/**
 * Lists the sections matching the "query" extra; SearchInitTask fills the list once the search,
 * run off the UI thread, is done.
 */
public class SearchAct extends AppCompatActivity {
    /**
     * Static, so the hits outlive this activity. Each finished search replaces them just before
     * SearchInitTask runs.
     */
    public static List<LawSection> results = new ArrayList<>();
    public static String[] sectionNames;
    public static String[] sectionNos;
    public static int[] serialNos;
    public Context context;
    public ListView resultList;
    public AdView adView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setTheme(ThemeColors.getThemeStyle(this));
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_list);
        context = getApplicationContext();
        // The query extra is read once, and the search runs off the UI thread.
        new SearchTaskHost(this).execute(getIntent().getStringExtra("query"));
    }

    /**
     * Searches the act in the background, then shows the hits through SearchInitTask.
     */
    public static final class SearchTaskHost extends AsyncTask<String, Void, ArrayList<LawSection>> {
        public final SearchAct activity;

        public SearchTaskHost(SearchAct activity) {
            this.activity = activity;
        }

        @Override
        public final ArrayList<LawSection> doInBackground(String... query) {
            try {
                // Any exception here, opening the database included, ends in an empty hit list.
                return new NotesDatabase(activity).searchChapters(query[0]);
            } catch (Exception e) {
                // A failed search lists no hits.
                return new ArrayList<>();
            }
        }

        @Override
        public final void onPostExecute(ArrayList<LawSection> found) {
            // onPostExecute runs on the UI thread, so results is set before SearchInitTask uses
            // it.
            SearchAct.results = found;
            new SearchInitTask(this).run();
        }
    }
}
