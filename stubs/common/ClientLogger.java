// Stands in for the ads SDK's client logger.
package common;

import android.util.Log;

public final class ClientLogger {
    public static void error(String message, Throwable th) {
        Log.e("Ads", message, th);
    }
}
