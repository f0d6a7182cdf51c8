/*
 * Subscribes the device to a push topic from a background IntentService, which handles one intent
 * at a time off the main thread. Because of that, the blocking register and subscribe calls can
 * run directly. Intents whose "key" extra is not "subscribe" are ignored. A failed register or
 * subscribe is logged and nothing is retried.
 */
package com.lanrevan.lsb;

import android.app.IntentService;
import android.content.Intent;
import android.util.Log;

import com.google.android.gms.gcm.GcmPubSub;
import com.google.android.gms.gcm.GoogleCloudMessaging;

import java.io.IOException;

/**
 * Subscribes this device to a push topic. HomePage starts it with "key" = "subscribe" and the
 * topic name (Constant.Topicname) under "french_imagebible_new".
 */
public class GcmIntentServicee extends IntentService {

    private static final String TAG = "GcmIntentServicee";

    public GcmIntentServicee() {
        super(TAG);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if ("subscribe".equals(intent.getStringExtra("key"))) {
            String topic = intent.getStringExtra("french_imagebible_new");
            try {
                // The registration token returned here is what GcmPubSub needs to attach the
                // device to the topic.
                String token = GoogleCloudMessaging.getInstance(this).register("YOUR_GCM_SENDER_ID");
                GcmPubSub.getInstance(this).subscribe(token, "/topics/" + topic, null);
                Log.d(TAG, "Subscribed to " + topic);
            } catch (IOException e) {
                Log.e(TAG, "Could not subscribe to " + topic, e);
            }
        }
    }
}
