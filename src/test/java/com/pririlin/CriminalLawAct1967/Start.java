/*
 * Opens the launcher splash and lets five seconds of main-looper time pass so it starts
 * MainActivity. It then builds MainActivity from the started intent and prints the title and the
 * text of each tree row the adapter reports. text() flattens a row depth-first, joining the
 * non-empty texts of its TextViews with " | ".
 */
package com.pririlin.CriminalLawAct1967;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start (not part of the test run): opens the launcher activity, waits out the splash and
 * prints what the main screen shows. Run: mvn -q test -Dtest=Start -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void run() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run); // the preload ends before the splash's wait
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        // Five seconds covers the splash delay; at 4999 ms the launch test sees nothing started
        // yet.
        ShadowLooper.idleMainLooper(5, java.util.concurrent.TimeUnit.SECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        System.out.println("Title: " + main.getTitle());
        ListView tree = main.findViewById(R.id.mainTreeView);
        for (int i = 0; i < tree.getAdapter().getCount(); i++) {
            System.out.println("  " + text(tree.getAdapter().getView(i, null, tree)));
        }
    }

    private static String text(View v) {
        // A TextView yields its own text. Any other view yields the joined text of its children,
        // or an empty string if it has none.
        if (v instanceof TextView) return ((TextView) v).getText().toString();
        StringBuilder sb = new StringBuilder();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                String t = text(((ViewGroup) v).getChildAt(i));
                // Empty texts are skipped, and a separator is added only once something is already
                // written, so " | " never leads or doubles.
                if (!t.isEmpty()) sb.append(sb.length() > 0 ? " | " : "").append(t);
            }
        }
        return sb.toString();
    }
}
