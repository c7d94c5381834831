// Stands in for Firebase Analytics: events go to the in-memory store (f4.l2_2) and the log.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

import f4.l2_2;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;
    public final l2_2 store = new l2_2();

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        store.logEvent(name, params);
    }
}
