/*
 * Runs after the splash delay and hands over to MainActivity. It reads the stored map entry from
 * the notes database and turns its comma-separated text into an int array. It starts MainActivity
 * with that array as the DUMMY_NODES extra, then finishes the splash activity, which it reaches
 * through the PreloadTask that scheduled it.
 */
package com.pririlin.CriminalLawAct1967;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Objects;

import app.notes.MapItem;
import app.notes.NotesDatabase;

public final class DelayedLaunch implements Runnable{
    public final SplashScreen.PreloadTask task;

    public DelayedLaunch(SplashScreen.PreloadTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        String vname = "NA";
        try {
            PackageInfo pInfo = task.activity.getPackageManager().getPackageInfo(task.activity.getPackageName(), 0);
            vname = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        Intent i = new Intent(task.activity, MainActivity.class);

        SplashScreen act = task.activity;
        Objects.requireNonNull(act);
        ArrayList<MapItem> node_list = new ArrayList<>();
        try {
            NotesDatabase myDb = new NotesDatabase(act);
            node_list  = myDb.getMapEntries();
        } catch (Exception e) {
            // The splash screen stays with a message; the next launch tries again.
            Toast.makeText(act, R.string.Developer_working, Toast.LENGTH_LONG).show();
            return;
        }
        // This throws if the map query returned no rows, because node_list is then empty.
        String str = node_list.get(0).map;
        // Together these replacements remove all whitespace, so "3, 7,\n x,12" becomes "3,7,x,12"
        // and parses to {3, 7, 0, 12}.
        str = str.replaceAll(" ", "");
        str = str.replaceAll("\\s+","");
        str = str.replaceAll("\\r|\\n","");
        // split drops trailing empty strings, so "3,7," gives two entries, while an empty map
        // gives one empty entry and so {0}.
        String[] node_str = str.split(",");
        int[] nodes = new int[node_str.length];

        for (int i1 = 0; i1 < node_str.length; i1++) {
            try{
                nodes[i1] = Integer.parseInt(node_str[i1]);
            }catch(NumberFormatException nfe) {
                // entries that are not numbers stay 0
            }
        }

        i.putExtra("DUMMY_NODES", nodes);
        task.activity.startActivity(i);
        // close this activity
        task.activity.finish();
    }
}
