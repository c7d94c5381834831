// Stands in for the rate-this-app library's RateThisApp state (shrunken x7.f_2): what MainActivity
// reads from the "RateThisApp" preferences, the config, and the dialog on screen.
package x7;

import android.content.Context;
import android.content.SharedPreferences;

import java.lang.ref.Reference;
import java.util.Date;

public final class f_2 {
    /** install date */
    public static Date a;
    /** launch times */
    public static int b;
    /** opted out */
    public static boolean c;
    /** ask-later date */
    public static Date d;
    public static a_2 e;
    /** the dialog shown */
    public static Reference f;

    /** The config: a = days to wait, b = message string id (0: the default message). */
    public static final class a_2 {
        public int a;
        public int b;

        public a_2(int days) {
            this.a = days;
        }
    }

    static void optOut(Context context) {
        c = true;
        context.getSharedPreferences("RateThisApp", 0).edit().putBoolean("rta_opt_out", true).apply();
    }

    /** Launches and install date counted afresh; the wait starts again from now. */
    static void askLater(Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences("RateThisApp", 0).edit();
        editor.remove("rta_install_date");
        editor.remove("rta_launch_times");
        editor.putLong("rta_ask_later_date", System.currentTimeMillis());
        editor.apply();
    }
}
