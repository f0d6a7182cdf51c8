/*
 * Feeds GCM intents straight into GCMIntentService under Robolectric, with a ContentServer started
 * for each test. It checks the notifications the service posts and the screens they open. The push
 * helper builds an intent from key/value extras, starts the service, waits for it to stop itself,
 * drains the main looper and returns the notifications then showing. expand inflates a
 * notification's big view so its text can be read. Type 1 pushes open ImagePushBefore and then
 * PushImageBible, type 0 pushes open PushTextBefore and then PushText, and a registration push
 * stores the device id.
 */
package com.lanrevan.lsb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import contentserver.ContentServer;

import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class PushMessagesTest {

    /**
     * The Robolectric application context, used for preferences, the cache folder and the
     * notification service.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private ContentServer server;

    @Before
    public void startServer() {
        // FileProvider keeps the paths of the first test's (temporary) cache folder in a static map.
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
        server = ContentServer.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void imageVersePushOpensTheVerseWithBookmarkShareNightAndFont() throws Exception {
        // Extras come in key, value pairs. The verses value holds the text and its reference
        // separated by an asterisk, and the notification shows the reference in brackets.
        List<Notification> shown = push("com.google.android.c2dm.intent.RECEIVE", "type", "1", "newsid", "303",
                "category", "Love", "title", "love", "count", "1",
                "image", "http://images.example/images/verses/love/3.png", "verses", "Dieu est amour*1 Jean 4:8");
        assertEquals(1, shown.size());
        View expanded = expand(shown.get(0));
        assertEquals("Amour (Love)", text(expanded, R.id.chapter_title));
        assertEquals("[1 Jean 4:8]", text(expanded, R.id.view_genis));
        // The image file is checked in the cache before any screen is opened, right after the
        // service has run.
        assertTrue(new java.io.File(context.getCacheDir(), "images/image.png").length() > 0);

        // The notification's pending intent is unwrapped to the intent it would send, which is
        // then opened by hand as a tap would.
        Intent tapped = shadowOf(shown.get(0).contentIntent).getSavedIntent();
        Screens.assertOpens(ImagePushBefore.class, tapped);
        Screens.open(tapped);
        Intent opened = Screens.nextStarted();
        Screens.assertOpens(PushImageBible.class, opened);
        // The loading screen's spinner is gone before the verse opens, so back finds that screen free.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // The verses are built in the night mode saved, the one next to the verse opened too.
        context.getSharedPreferences("nightmode", 0).edit().putString("nightmode", "1").commit();
        PushImageBible screen = Screens.open(opened);
        ViewPager pager = (ViewPager) screen.findViewById(R.id.pagerview);
        // The pager opens on the pushed verse, found by its id in the static Constant.ImagePush
        // list.
        assertEquals("303", Constant.ImagePush.get(pager.getCurrentItem()).get("id"));
        // Here the text view is looked up at position plus one, while the night, day and font
        // controls below use the position itself; white text shows the saved night mode was
        // applied.
        assertEquals(Color.WHITE, ((TextView) pager.findViewWithTag("text" + (pager.getCurrentItem() + 1))).getCurrentTextColor());
        assertEquals("Amour (Love)", text(screen.getWindow().getDecorView(), R.id.testment));

        screen.findViewById(R.id.bookmark_chapter).performClick();
        // Counts come from the screen's own databaseAdapter: 1 after saving, 0 after the second
        // icon removes the bookmark.
        assertEquals(1, screen.databaseAdapter.illustration_total_count("303"));
        screen.findViewById(R.id.bookmark_second).performClick();
        assertEquals(0, screen.databaseAdapter.illustration_total_count("303"));
        assertEquals("Remove from bookmark", ShadowToast.getTextOfLatestToast());

        screen.findViewById(R.id.share).performClick();
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("image/*", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getType());

        pager.findViewWithTag("nightmode" + pager.getCurrentItem()).performClick();
        assertEquals("1", context.getSharedPreferences("nightmode", 0).getString("nightmode", ""));
        pager.findViewWithTag("whitemode" + pager.getCurrentItem()).performClick();
        assertEquals("0", context.getSharedPreferences("nightmode", 0).getString("nightmode", ""));

        // A larger font and a bookmark stay when the user swipes to the next verse.
        pager.findViewWithTag("increase" + pager.getCurrentItem()).performClick();
        // Read after the click, so the next verse's text must match the newly stored size.
        float saved = context.getSharedPreferences("fontsize", 0).getFloat("fontsize", 0);
        screen.findViewById(R.id.bookmark_chapter).performClick();
        // An animated swipe, so the idle below is needed for the pager to settle on the next item.
        pager.setCurrentItem(pager.getCurrentItem() + 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(saved, ((TextView) pager.findViewWithTag("text" + pager.getCurrentItem())).getTextSize(), 0);
        // A fresh adapter opened on the same database still finds the bookmark.
        assertEquals(1, new DatabaseAdapter(context).open().illustration_total_count("303"));

        screen.onBackPressed();
        Screens.assertOpens(SplashScreen.class, Screens.nextStarted());
    }

    @Test
    public void imageVersePushThatFailsToLoadSaysSo() throws Exception {
        List<Notification> shown = push("com.google.android.c2dm.intent.RECEIVE", "type", "1", "newsid", "303",
                "category", "Love", "title", "love", "count", "1",
                "image", "http://images.example/images/verses/love/3.png", "verses", "Dieu est amour*1 Jean 4:8");
        // Stopped after the notification is posted, so only the loading screen's fetch meets the
        // stopped server.
        server.stop();
        Screens.open(shadowOf(shown.get(0).contentIntent).getSavedIntent());
        // Up to 400 waits of 25 ms, about ten seconds, draining the main looper each time.
        for (int i = 0; i < 400 && ShadowDialog.getLatestDialog().isShowing(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("No Internet Connection", Screens.lastToast());
    }

    @Test
    public void textVersePushOpensTheChapter() throws Exception {
        // Each row is the chapter extra, the verse text and the expected header. For example,
        // "Malachi #3:10" must give the header "Malachi Chapitre 3".
        String[][] pushes = {{"1 Timothée #2:5", "Il y a un seul Dieu [1 Timothée 2:5]", "1 Timothée Chapitre 2"},
                {"Malachi #3:10", "Apportez à la maison du trésor toutes les dîmes [Malachi 3:10]", "Malachi Chapitre 3"}};
        for (String[] pushed : pushes) {
            List<Notification> shown = push("com.google.android.c2dm.intent.RECEIVE", "type", "0",
                    "newsid", "7", "category", "Verset du jour", "chapter", pushed[0], "count", "1",
                    "image", "http://images.example/images/verses/love/1.png", "verses", pushed[1], "testament", "2");
            View expanded = expand(shown.get(0));
            // The notification shows the chapter extra with # turned into a space, inside "[ " and
            // " ]".
            assertEquals("[ " + pushed[0].replace('#', ' ') + " ]", text(expanded, R.id.chapter_text));

            Intent tapped = shadowOf(shown.get(0).contentIntent).getSavedIntent();
            Screens.assertOpens(PushTextBefore.class, tapped);
            Screens.open(tapped);
            PushText screen = Screens.open(Screens.nextStarted());
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
            assertEquals(pushed[2], text(screen.getWindow().getDecorView(), R.id.header_chapter));
            assertTrue(text(screen.getWindow().getDecorView(), R.id.text).length() > 0);
        }
    }

    @Test
    public void textVersePushWithTheNetworkDownClosesTheSpinner() throws Exception {
        server.stop();
        try {
            Screens.open(new Intent(context, PushTextBefore.class).putExtra("chapter", "Jean #3:16"));
            FragmentDrawerTest.closesWithAToast(ShadowDialog.getLatestDialog());
        } finally {
            server = ContentServer.start();
        }
    }

    @Test
    public void registrationStoresTheIdAndPushAllOffShowsNoPush() throws Exception {
        push("com.google.android.c2dm.intent.REGISTRATION", "registration_id", "device-42");
        // The registration id is stored in the "push" preferences under register_id.
        assertEquals("device-42", context.getSharedPreferences("push", 0).getString("register_id", null));
        // With push_all set to false, a well-formed message must post no notification.
        context.getSharedPreferences("push", 0).edit().putBoolean("push_all", false).commit();
        assertEquals(0, push("com.google.android.c2dm.intent.RECEIVE", "type", "0", "chapter", "Jean #3:16",
                "verses", "Car Dieu a tant aimé le monde [Jean 3:16]").size());
    }

    // Starts GCMIntentService as the GCM library does and waits for it to finish the message.
    private List<Notification> push(String action, String... extras) throws Exception {
        NotificationManager notifications = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Cleared first so the returned list holds only this push's notifications.
        notifications.cancelAll();
        Intent intent = new Intent(action);
        // Extras are read two at a time, so an odd count throws ArrayIndexOutOfBoundsException on
        // the last key.
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        // startCommand(0, 1) delivers the intent with no flags and start id 1.
        GCMIntentService service = Robolectric.buildService(GCMIntentService.class, intent).create().startCommand(0, 1).get();
        // Waits for the service to stop itself, at most 200 rounds of 50 ms, about ten seconds.
        for (int i = 0; i < 200 && !shadowOf(service).isStoppedBySelf(); i++) {
            Thread.sleep(50);
        }
        // Runs whatever the service posted to the main thread before the notifications are read.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(notifications).getAllNotifications();
    }

    private View expand(Notification notification) {
        // bigContentView is the expanded RemoteViews; applying it inflates a view under a
        // throwaway parent so ids can be looked up.
        return notification.bigContentView.apply(context, new FrameLayout(context));
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
