/*
 * Launches the app from its launcher entry against the content server and follows the splash
 * screen to HomePage. It checks the first-run effects: the splash delay, the cleared bookmarks,
 * the analytics event, the subscribe service, the registration id, the week counter, the
 * permission request and the sizes of the book lists. It prints the home screen's texts, then
 * launches a second time to check that bookmarks survive later starts.
 */
package com.lanrevan.lsb;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import contentserver.ContentServer;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

/** The start command (README): launches the app from its launcher entry and prints what the home screen offers. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launch() throws Exception {
        ContentServer server = ContentServer.start();
        try {
            Application app = RuntimeEnvironment.getApplication();
            DatabaseAdapter bookmarks = new DatabaseAdapter(app).open();
            // A bookmark with id "1" that the first run must remove.
            DatabaseAdapter.insert(null, "<p>Texte</p>", "Ancien Testament", "Genèse - Chapitre 1", "Chapitre 1", "Genèse", "1");
            Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            // Taken before the splash is built, so the 2 s check covers the splash's whole wait.
            long launched = System.currentTimeMillis();
            ActivityController<Activity> splashScreen = Screens.show(launcher);
            Activity splash = splashScreen.get();
            assertTrue(Screens.texts(splash.getWindow().getDecorView()).contains(app.getString(R.string.app_name)));
            Intent next = Screens.nextStarted();
            // The splash waits at least 2000 ms before it starts HomePage.
            assertTrue(System.currentTimeMillis() - launched >= 2000);
            Screens.assertOpens(HomePage.class, next);
            assertEquals(0, bookmarks.fav_total_idbased("1"));

            HomePage home = Screens.open(next);
            // Pausing the splash shows that it finished itself once HomePage was started.
            splashScreen.pause();
            assertTrue(splash.isFinishing());
            assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").get(0).msg.startsWith("Logging event: bibleopen"));
            // HomePage's start must launch GcmIntentServicee with key "subscribe".
            Intent subscribe = shadowOf(app).getNextStartedService();
            Screens.assertOpens(GcmIntentServicee.class, subscribe);
            assertEquals("subscribe", subscribe.getStringExtra("key"));
            SharedPreferences registration = app.getSharedPreferences("GCMClientManager", 0);
            // The registration id is filled in by background work, so the test polls for up to
            // about 5 s.
            for (int i = 0; i < 100 && registration.getString("registration_id", "").isEmpty(); i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertFalse(registration.getString("registration_id", "").isEmpty());
            SharedPreferences weeks = app.getSharedPreferences("notification", 0);
            // The week counter starts at 1, and the current week of the year is stored as a
            // string.
            assertEquals(1, weeks.getInt("month", 0));
            assertEquals(String.valueOf(Calendar.getInstance().get(Calendar.WEEK_OF_YEAR)), weeks.getString("week", null));
            ShadowActivity.PermissionsRequest asked = shadowOf(home).getLastRequestedPermission();
            assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE},
                    asked.requestedPermissions);
            // The book lists hold 39 and 27 books.
            assertEquals(39, Constant.testament_1_books.size());
            assertEquals(27, Constant.testament_2_books.size());
            System.out.println("La Sainte Bible, home screen offers: " + Screens.texts(home.getWindow().getDecorView()));

            // The bookmarks are cleared on the first run only.
            DatabaseAdapter.insert(null, "<p>Texte</p>", "Ancien Testament", "Genèse - Chapitre 1", "Chapitre 1", "Genèse", "1");
            // The second launch goes through the splash to HomePage again, and the bookmark
            // inserted after the first run must remain.
            Screens.open(launcher);
            Screens.assertOpens(HomePage.class, Screens.nextStarted());
            assertEquals(1, bookmarks.fav_total_idbased("1"));
        } finally {
            server.stop();
        }
    }
}
