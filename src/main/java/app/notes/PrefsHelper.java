/*
 * Small static helpers over a single private SharedPreferences file: string and boolean getters
 * and setters, a formatted current date, and a counter that decides when ads may start showing.
 * Every write uses commit, which saves synchronously before returning.
 */
package app.notes;

import android.content.Context;
import android.content.SharedPreferences;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class PrefsHelper {

    /**
     * Returns false for the first five calls, raising the stored AdLoadCnt from 0 up to 5, and
     * true from the sixth call on, rewriting 5 each time so the count stays capped.
     */
    public static boolean shouldShowAd(Context context) {

        int adLoadCnt = context.getSharedPreferences("criminallawactnotesandadvertisment", Context.MODE_PRIVATE).getInt("AdLoadCnt", 0);
        if (adLoadCnt >= 5) {
            SharedPreferences.Editor editor = context.getSharedPreferences("criminallawactnotesandadvertisment", Context.MODE_PRIVATE).edit();
            editor.putInt("AdLoadCnt", 5);
            editor.commit();
            return true;
        } else {
            SharedPreferences.Editor editor = context.getSharedPreferences("criminallawactnotesandadvertisment", Context.MODE_PRIVATE).edit();
            editor.putInt("AdLoadCnt", adLoadCnt + 1);
            editor.commit();
            return false;
        }
    }
    public static void savePref(String key, String value, Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences("criminallawactnotesandadvertisment", Context.MODE_PRIVATE).edit();
        editor.putString(key, value);
        editor.commit();
    }

    public static void saveBooleanPref(String key, boolean value, Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences("criminallawactnotesandadvertisment", Context.MODE_PRIVATE).edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    public static String currentDate() {
        // Day, abbreviated month name in the default locale and four-digit year, joined by
        // hyphens.
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");
        Date now = new Date();
        return sdf.format(now);
    }

    public static String getPref(String key, Context context) {
        SharedPreferences shared_pref = context.getSharedPreferences("criminallawactnotesandadvertisment", Context.MODE_PRIVATE);
        // An absent key yields an empty string.
        return (shared_pref.getString(key, ""));
    }

    public static Boolean getBooleanPref(String key, Context context) {
        SharedPreferences shared_pref = context.getSharedPreferences("criminallawactnotesandadvertisment", Context.MODE_PRIVATE);
        // An absent key yields false.
        return (shared_pref.getBoolean(key, false));
    }
}
