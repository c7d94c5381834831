// Stands in for the ads SDK's logger.
package ads;

import android.util.Log;

public final class AdLogger {
    public static void error(String message, Throwable th) {
        Log.e("Ads", message, th);
    }
}
