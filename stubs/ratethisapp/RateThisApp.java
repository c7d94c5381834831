// Stands in for the rate-this-app library's RateThisApp state: what MainActivity
// reads from the "RateThisApp" preferences, the config, and the dialog on screen.
package ratethisapp;

import android.content.Context;
import android.content.SharedPreferences;

import java.lang.ref.Reference;
import java.util.Date;

public final class RateThisApp {
    public static Date installDate;
    public static int launchTimes;
    public static boolean optOut;
    public static Date askLaterDate;
    public static Config config;
    /** the dialog shown */
    public static Reference dialogRef;

    /** The config: days to wait, message string id (0: the default message). */
    public static final class Config {
        public int days;
        public int messageId;

        public Config(int days) {
            this.days = days;
        }
    }

    static void optOut(Context context) {
        optOut = true;
        context.getSharedPreferences("RateThisApp", Context.MODE_PRIVATE).edit().putBoolean("rta_opt_out", true).apply();
    }

    /** Launches and install date counted afresh; the wait starts again from now. */
    static void askLater(Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences("RateThisApp", Context.MODE_PRIVATE).edit();
        editor.remove("rta_install_date");
        editor.remove("rta_launch_times");
        editor.putLong("rta_ask_later_date", System.currentTimeMillis());
        editor.apply();
    }
}
