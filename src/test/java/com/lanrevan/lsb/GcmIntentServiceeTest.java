/*
 * Starts GcmIntentServicee with a subscribe request for Constant's topic name. It then reads back
 * the topic set kept in the messaging preferences.
 */
package com.lanrevan.lsb;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GcmIntentServiceeTest {

    @Test
    public void serviceSubscribesTheTopicHomePageGives() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(context, GcmIntentServicee.class);
        intent.putExtra("key", "subscribe");
        intent.putExtra("french_imagebible_new", Constant.Topicname);
        // startCommand is called with flags 0 and start id 1.
        Robolectric.buildService(GcmIntentServicee.class, intent).create().startCommand(0, 1);
        // The GCM stand-in keeps the subscribed topics in its preferences.
        SharedPreferences messaging = context.getSharedPreferences("com.google.android.gms.gcm", 0);
        // Only sleeps between checks, for up to 100 × 50 ms; the main looper is not idled here.
        for (int i = 0; i < 100 && !messaging.contains("topics"); i++) {
            Thread.sleep(50);
        }
        // The set must hold exactly one entry, the topic name with the "/topics/" prefix, so
        // Constant.Topicname is expected to be "french_imagebible_new".
        assertEquals(Collections.singleton("/topics/french_imagebible_new"), messaging.getStringSet("topics", null));
    }
}
