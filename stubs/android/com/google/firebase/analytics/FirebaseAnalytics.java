/*
 * Keeps one shared instance and ignores the context, unlike the library, which uses it; events
 * reach only the log, nowhere else.
 */
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

/**
 * Stand-in of Firebase Analytics (com.google.firebase:firebase-analytics). There is no analytics
 * service behind it: logEvent writes the event and its parameters to the log.
 */
public final class FirebaseAnalytics {

    private static final String TAG = "FirebaseAnalytics";
    private static FirebaseAnalytics instance;

    public static final class Param {
        public static final String ITEM_ID = "item_id";
        public static final String ITEM_NAME = "item_name";
        public static final String CONTENT_TYPE = "content_type";
        public static final String VALUE = "value";
        public static final String ITEM_CATEGORY = "item_category";
    }

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        StringBuilder event = new StringBuilder("Logging event: ").append(name);
        if (params != null) {
            for (String key : params.keySet()) {
                event.append(", ").append(key).append('=').append(params.get(key));
            }
        }
        Log.i(TAG, event.toString());
    }
}
