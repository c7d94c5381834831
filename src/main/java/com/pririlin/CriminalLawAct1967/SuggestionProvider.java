package com.pririlin.CriminalLawAct1967;

import android.content.SearchRecentSuggestionsProvider;

/**
 * Recent-query suggestion provider for the search screen; its authority is the fully qualified
 * class name.
 */
public class SuggestionProvider extends SearchRecentSuggestionsProvider {
    public final static String authority = SuggestionProvider.class.getName();
    /**
     * The SearchRecentSuggestions writer in SplashScreen must pass the same authority and mode.
     */
    public final static int MODE = DATABASE_MODE_QUERIES;

    public SuggestionProvider() {
        setupSuggestions(authority, MODE);
    }
}
