package com.google.android.gms.gcm;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in of Google Play services' GCM topic subscriptions (com.google.android.gms:play-services-gcm).
 * No messaging service is rebuilt: subscribe accepts this device's registration id (see
 * GoogleCloudMessaging) and keeps the topic in the set of subscribed topics in preferences
 * (key "topics").
 */
public final class GcmPubSub {

    private final Context context;

    private GcmPubSub(Context context) {
        this.context = context;
    }

    public static GcmPubSub getInstance(Context context) {
        return new GcmPubSub(context.getApplicationContext());
    }

    public void subscribe(String registrationToken, String topic, Bundle extras) throws IOException {
        if (topic == null || !topic.matches("/topics/[a-zA-Z0-9-_.~%]{1,900}")) {
            throw new IllegalArgumentException("Invalid topic name: " + topic);
        }
        synchronized (GoogleCloudMessaging.class) {
            SharedPreferences preferences =
                    context.getSharedPreferences(GoogleCloudMessaging.PREFERENCES, Context.MODE_PRIVATE);
            if (registrationToken == null
                    || !registrationToken.equals(preferences.getString(GoogleCloudMessaging.REGISTRATION_ID, null))) {
                throw new IOException("INVALID_PARAMETERS");
            }
            Set<String> topics = new HashSet<>(preferences.getStringSet("topics", new HashSet<String>()));
            topics.add(topic);
            preferences.edit().putStringSet("topics", topics).commit();
        }
    }
}
