package util;

import android.content.Context;

/**
 * Tells whether a saved theme name is the theme named by a string resource.
 */
public final class AppThemeMatcher {

    public static boolean matches(Context context, int themeNameId, String themeName) {
        // Case is ignored, and a null themeName never matches.
        return context.getResources().getString(themeNameId).equalsIgnoreCase(themeName);
    }
}
