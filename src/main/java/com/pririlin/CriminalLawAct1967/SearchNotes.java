package com.pririlin.CriminalLawAct1967;

import android.os.Bundle;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import app.notes.Note;
import app.notes.NoteSearchClickListener;
import app.notes.NotesDatabase;
import app.notes.TextItem;
import app.notes.ThemedListAdapter;
import app.theme.ThemeColors;

/**
 * Lists the personal notes matching the "query" extra; a tap opens the note.
 */
public class SearchNotes extends AppCompatActivity {
    /**
     * Static, and replaced by each search; index i belongs to row i of the current list.
     */
    public static long[] serialNos;
    public static String[] sectionNames;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setTheme(ThemeColors.getThemeStyle(this));
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_list);

        // Starts empty so that a failed search still builds an empty list.
        ArrayList<Note> notes = new ArrayList<>();
        try {
            notes = new NotesDatabase(this).searchNotes(getIntent().getStringExtra("query"));
        } catch (Exception e) {
            // A failed search lists no hits.
        }

        // Parallel to the list rows, so a row position maps to its note.
        serialNos = new long[notes.size()];
        sectionNames = new String[notes.size()];
        List<TextItem> rows = new ArrayList<>();
        for (int i = 0; i < notes.size(); i++) {
            // The arrays and rows are filled in the same order so that row positions line up.
            serialNos[i] = notes.get(i).noteNo;
            sectionNames[i] = notes.get(i).title;
            rows.add(new TextItem(notes.get(i).title));
        }

        ListView list = findViewById(R.id.RemedyList);
        list.setBackground(ThemeColors.getMainGradientBackground(this));
        list.setAdapter(new ThemedListAdapter(this, rows));
        list.setOnItemClickListener(new NoteSearchClickListener(this));
    }
}
