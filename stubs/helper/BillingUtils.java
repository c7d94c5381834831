// Stands in for a helper of the billing library: it logs, and reads the store's answer bundles.
package helper;

import android.os.Bundle;
import android.util.Log;

import java.util.List;

public final class BillingUtils {

    public static Bundle buildExtraParams(String libraryVersion, List products) {
        Bundle bundle = new Bundle();
        bundle.putString("playBillingLibraryVersion", libraryVersion);
        return bundle;
    }

    // a missing code means OK, a code of the wrong type an error (6)
    public static int getResponseCode(Bundle bundle, String tag) {
        // A null bundle throws here; the billing library answers 6.
        Object code = bundle.get("RESPONSE_CODE");
        if (code == null)
            return 0;
        if (code instanceof Integer)
            return (Integer) code;
        logWarn(tag, "The response code in the store's answer is not a number: " + code.getClass().getName());
        return 6;
    }

    public static String getDebugMessage(Bundle bundle, String tag) {
        return bundle.getString("DEBUG_MESSAGE", "");
    }

    public static void logError(String tag, String message, Throwable error) {
        Log.w(tag, message, error);
    }

    public static void logWarn(String tag, String message) {
        Log.w(tag, message);
    }

    public static void logVerbose(String tag, String message) {
        Log.v(tag, message);
    }
}
