/*
 * Lists every saved personal note with its chapter and section name, and opens the note pager when
 * an entry is tapped. onCreate loads all notes and the noted chapter info from NotesDatabase,
 * copies them into parallel arrays (two of which are static and replaced on each load), and builds
 * Option rows for NotesListAdapter. A system search intent, received at creation or through
 * onNewIntent, is forwarded to SearchNotes. Returning to this screen finishes it and launches a
 * fresh copy, so the list is always reloaded from the database.
 */
package com.pririlin.CriminalLawAct1967;

import android.annotation.SuppressLint;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;

import app.theme.ThemeColors;

import app.notes.LawSection;
import app.notes.Note;
import app.notes.NotesDatabase;
import app.notes.NotesListAdapter;
import app.notes.Option;

@SuppressLint("NewApi")
public class ShowPersonalNotesList extends AppCompatActivity {
	public NotesDatabase dbHelper = null;
	public ArrayList<Note> Notes = new ArrayList<>();
	public ArrayList<LawSection> noteInfos = new ArrayList<LawSection>();
	/**
	 * Static, so the arrays from the latest load outlive this instance and are shared by every
	 * instance.
	 */
	public static int[] srNos;
	public int[] listNumbers;
	
	public static String[] noteTitles;
	public static String[] noteSections;
	public ListView listView;
	

	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		setTheme(ThemeColors.getThemeStyle(this));

		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_show_personal_notes_list);
		
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(ThemeColors.getColorPrimary(this));
        }

		Toolbar toolbar = findViewById(R.id.toolbar);
		toolbar.setBackground(ThemeColors.getMainGradientBackground(this));
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayShowHomeEnabled(false);
		getSupportActionBar().show();
		getSupportActionBar().setDisplayShowTitleEnabled(false);
		getSupportActionBar().setBackgroundDrawable(ThemeColors.getMainGradientBackground(this));
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            getSupportActionBar().setElevation(0);
        }
		
		LinearLayout mainLayout = findViewById(R.id.showpersonalnoteslist);
		mainLayout.setBackground(ThemeColors.getPersonalNoteBackground(this));
		TextView textTitle = findViewById(R.id.Title);
		textTitle.setTextColor(ThemeColors.getNotesHeadingTextColor(this));
		
		TextView textSrNo = findViewById(R.id.PatientSrNo);
		textSrNo.setTextColor(ThemeColors.getNotesHeadingSubTextColor(this));
		
		TextView textPatientName = findViewById(R.id.PatientName);
		textPatientName.setTextColor(ThemeColors.getNotesHeadingSubTextColor(this));
		
		TextView textDov = findViewById(R.id.dov);
		textDov.setTextColor(ThemeColors.getNotesHeadingSubTextColor(this));

		// get the intent from the search interface and process it
		Intent intent = getIntent();
		// A search is handled before the notes load, so SearchNotes is launched even though this
		// list still builds underneath.
		handleSearchIntent(intent);


		try {
			dbHelper = new NotesDatabase(this);
			Notes = dbHelper.getAllNotes();
			noteInfos = dbHelper.getNotedChapters();
			
		} catch (Exception e) {
			// A load failure closes the screen; the return keeps the array-building code from
			// running with partial data.
			Toast.makeText(getApplicationContext(), R.string.Developer_working, Toast.LENGTH_SHORT).show();
			finish();
			return;
		} finally {
			if (dbHelper != null)
				dbHelper = null;
		}
		
		// All four arrays share Notes.size() as their length, so index i refers to the same note
		// in each.
		srNos = new int[Notes.size()];
		listNumbers = new int[Notes.size()];
		noteTitles = new String[Notes.size()];
		noteSections = new String[Notes.size()];
		
		for (int i = 0; i < Notes.size(); i++) {
			listNumbers[i] = i + 1;
			// Note numbers are narrowed from long to int.
			srNos[i] = (int)Notes.get(i).noteNo;
			
			// Titles and sections are read from noteInfos by the same index, so it must hold at
			// least Notes.size() entries in matching order, or get throws.
			noteTitles[i] = noteInfos.get(i).chapterName;
			noteSections[i]=noteInfos.get(i).sectionName;
		}

		

		if (noteTitles.length > 0) {
			ArrayList<Option> data = new ArrayList<Option>();
			for (int i = 0; i < noteTitles.length; i++) {
				// Rows carry the 1-based list number, not the stored note number; for example the
				// third note shows as 3.
				data.add(new Option(listNumbers[i], noteTitles[i],noteSections[i]));
			
			}

			listView = findViewById(R.id.personalNoteList);
			

			// Instantiate a list adapter
			NotesListAdapter adapter = new NotesListAdapter(this, data);

			listView.setAdapter(adapter);

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
		
			@Override
			public void onItemClick(AdapterView<?> parent,View view,int position,long id)
			{
				Intent intent = new Intent(ShowPersonalNotesList.this, ShowPersonalNotesPager.class);
				// The pager receives the 0-based list position under "SrNo", not the note number
				// held in srNos.
				intent.putExtra("SrNo",  position);
				startActivity(intent);
			}
		});


		} else {
			// With no notes the screen shows a toast and closes instead of showing an empty list.
			Context context = getApplicationContext();
			CharSequence text = "No Record Found";
			int duration = Toast.LENGTH_SHORT;

			Toast toast = Toast.makeText(context, text, duration);
			toast.show();
			finish();
		}
	}
	
	public void handleSearchIntent(Intent intent) {
		// Only ACTION_SEARCH intents are forwarded; any other intent leaves this screen as it is.
		if (Intent.ACTION_SEARCH.equals(intent.getAction())) {
			Intent searchIntent = new Intent(this, SearchNotes.class);
			// disable the content view while searching
			getWindow().getDecorView().findViewById(android.R.id.content).setEnabled(false);
			// The query is sent under the key "query", and the request code 0 is not checked
			// because onActivityResult is not overridden here.
			searchIntent.putExtra("query", intent.getStringExtra(SearchManager.QUERY));
			startActivityForResult(searchIntent, 0);
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.show_personal_notes_list, menu);
		return true;
	}
	
	@Override
	public void onNewIntent(Intent intent) {
		// reset the intent for future queries
		setIntent(intent);
		// setIntent comes first so later getIntent calls see the newest search, not the intent
		// that created the activity.
		handleSearchIntent(intent);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.ic_notepad_search) {
			// Returning true marks the item as handled; an unknown item returns false so the
			// default handling can run.
			invalidateOptionsMenu();
			onSearchRequested();
			return true;

		} else if (item.getItemId() == R.id.ic_home) {
			finish();
			return true;
		}
		return false;
	}
	
	@Override
	public boolean onSearchRequested() {
		// The appData bundle travels with the search request to the searchable activity, and true
		// tells the system the search was started.
		Bundle appData = new Bundle();
		appData.putString("extra", "exttra info");
		startSearch(null, false, appData, false);
		return true;
	}
	
	@Override
	    public void onRestart() {
	        super.onRestart();
	        // Relaunching makes onCreate run again and reload from the database, so notes changed
	        // on other screens appear; the search intent is not carried over to the new instance.
	        finish();
	        Intent cb = new Intent(this, ShowPersonalNotesList.class);
	        startActivity(cb);
	    }

	
}
