/*
 * Tests the bookmark screens under Robolectric. Before each test, two text, two image and two
 * illustration bookmarks are saved through DatabaseAdapter, with the text ones copied from the
 * first two Genèse chapters of the bundled database. A ContentServer is started for the screens'
 * requests and stopped after the test. Tests tap Bookmark's tabs and rows, open the screen each
 * row launches with the exact intent it sent, and check swiping, night and day colours, font size,
 * sharing, audio and deletion. idle() runs pending main-thread work, while waitFor polls work on
 * other threads as it advances the paused looper.
 */
package com.lanrevan.lsb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import contentserver.ContentServer;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowTelephonyManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class BookmarkTest {

    private ContentServer server;
    private DatabaseAdapter database;
    /**
     * Ids of the two saved text bookmarks in insertion order, used to check that a deleted row is
     * also gone from the database.
     */
    private final List<String> chapterIds = new ArrayList<String>();

    /** Saves two bookmarks of each kind the way the readers save them. */
    @Before
    public void saveBookmarks() throws Exception {
        // FileProvider keeps the paths of the first test's (temporary) cache folder in a static map.
        Field paths = FileProvider.class.getDeclaredField("sCache");
        // Clearing the map makes the next FileProvider lookup rebuild its paths from this test's
        // cache folder, which the share in pagerScreenWorks writes into.
        paths.setAccessible(true);
        ((Map<?, ?>) paths.get(null)).clear();
        server = ContentServer.start();
        Context context = RuntimeEnvironment.getApplication();
        SqlLiteDbHelper bible = new SqlLiteDbHelper(context);
        // The query methods use the database field that openDataBase sets, so it must run before
        // get_chapter1.
        bible.openDataBase();
        // Fills Constant.testament_1_chapter in chapter_number order, so positions 0 and 1 are
        // chapters 1 and 2.
        bible.get_chapter1("Genèse");
        database = new DatabaseAdapter(context).open();
        for (int i = 0; i < 2; i++) {
            HashMap<String, String> chapter = Constant.testament_1_chapter.get(i);
            chapterIds.add(chapter.get("id"));
            // The fourth argument, "Genèse - " plus the chapter text, is what the list row shows,
            // for example "Genèse - Chapitre 1".
            database.insert(null, chapter.get("content"), "L'Ancien Testament", "Genèse - " + chapter.get("chapter"),
                    chapter.get("chapter"), "Genèse", chapter.get("id"));
            // Image ids are "10" and "11" and illustration ids are "20" and "21"; the deletion
            // test checks the database by these ids.
            database.image_insert("1" + i, "Genèse Chapitre " + (i + 1), "Image " + i, "Verset " + i,
                    "http://images.example/images/image" + i + ".png");
            // The references become "Jean 3:10" and "Jean 3:11", since i is appended to "Jean
            // 3:1".
            database.illustration_insert("2" + i, "Amour (Love)", "Jean 3:1" + i, "Verset " + i,
                    "http://images.example/images/illustration" + i + ".png");
        }
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void bookmarkOpensOnTheTextTabAndItsOtherTabsListImagesAndIllustrations() {
        Bookmark screen = Robolectric.setupActivity(Bookmark.class);
        // The text tab is shown first, with the rows in the order they were saved.
        assertEquals(Arrays.asList("Genèse - Chapitre 1", "Genèse - Chapitre 2"), rows(screen, R.id.chapter));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.oldtestament_spilit).getVisibility());
        // The view with id newtestament opens the image tab, as the "Image" rows show.
        screen.findViewById(R.id.newtestament).performClick();
        assertEquals(Arrays.asList("Image 0", "Image 1"), rows(screen, R.id.chapter_tittle));
        screen.findViewById(R.id.illustration).performClick();
        assertEquals(Arrays.asList("Jean 3:10", "Jean 3:11"), rows(screen, R.id.chapter_tittle));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.illustration_spilit).getVisibility());
    }

    @Test
    public void textBookmarkOpensBookmarkshowOnThatChapterWithSwipeNightFontShareAndAudio() throws Exception {
        // Audio_link is static and may still hold a value from an earlier test; clearing it makes
        // the wait below end only on this screen's own fetch.
        Constant.Audio_link = "";
        // Set before the screen exists, so that every player it creates is recorded.
        List<MediaPlayer> players = devicePlayers();
        Bookmark list = Robolectric.setupActivity(Bookmark.class);
        row(list, 1).performClick();
        // The controller is kept so the test can drive pause, resume and destroy at the end.
        ActivityController<Bookmarkshow> controller = Robolectric.buildActivity(Bookmarkshow.class, shadowOf(list).getNextStartedActivity()).setup();
        final Bookmarkshow reader = controller.get();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return !Constant.Audio_link.isEmpty();
            }
        });
        ViewPager pager = (ViewPager) reader.findViewById(R.id.pagerview);
        TextView header = (TextView) reader.findViewById(R.id.text21);
        // Tapping row 1 opens the reader on the second bookmark, at page 1.
        assertEquals(1, pager.getCurrentItem());
        assertEquals("Genèse - Chapitre 2", header.getText().toString());

        pager.setCurrentItem(0);
        idle();
        assertEquals("Genèse - Chapitre 1", header.getText().toString());
        TextView text = (TextView) pager.findViewWithTag("text0");
        // Each page's views carry tags that end in the page index, such as text0 and play0.
        assertEquals(Html.fromHtml(Constant.Bookmark.get(0).get("content")).toString(), text.getText().toString());

        pager.findViewWithTag("nightmode0").performClick();
        // Night mode stores "1" and turns the text white; day mode then sets the dark colour
        // again.
        assertEquals("1", reader.getSharedPreferences("nightmode", 0).getString("nightmode", ""));
        assertEquals(Color.WHITE, text.getCurrentTextColor());
        pager.findViewWithTag("white_mode0").performClick();
        assertEquals(Color.parseColor("#090A0A"), text.getCurrentTextColor());

        float size = text.getTextSize();
        pager.findViewWithTag("increase0").performClick();
        // One tap on increase adds 2 to the text size.
        assertEquals(size + 2, text.getTextSize(), 0.01);

        // A long click starts text selection, whose action menu holds the share item in the
        // window's decor view.
        text.performLongClick();
        idle();
        reader.getWindow().getDecorView().findViewById(R.id.menu_item_share).performClick();
        // Sharing goes through a chooser, which wraps the share intent in EXTRA_INTENT.
        Intent share = shadowOf(reader).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith(text.getText().toString()));

        String audio = "http://bible-audio.example/French/Old/1/1.mp3";
        // The reader is expected to ask for this URL for chapter 1; the media info gives the track
        // 60000 ms of length and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(audio), new ShadowMediaPlayer.MediaInfo(60000, 0));
        pager.findViewWithTag("play0").performClick();
        idle();
        // mPlayer is a static field of Bookmarkshow, so the test reads the player directly.
        assertTrue(Bookmarkshow.mPlayer.isPlaying());
        assertEquals(DataSource.toDataSource(audio), ((ShadowMediaPlayer) Shadow.extract(Bookmarkshow.mPlayer)).getDataSource());
        assertEquals(View.VISIBLE, pager.findViewWithTag("pause0").getVisibility());
        pager.findViewWithTag("pause0").performClick();
        assertFalse(Bookmarkshow.mPlayer.isPlaying());
        assertEquals(View.VISIBLE, pager.findViewWithTag("play0").getVisibility());

        // The next page's fresh player plays once prepared; every player left behind is released.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://bible-audio.example/French/Old/1/2.mp3"), new ShadowMediaPlayer.MediaInfo(1000, 0));
        // Chapter 2's track is only 1000 ms long, so the two seconds of looper time below play it
        // to its end.
        pager.setCurrentItem(1);
        idle();
        pager.findViewWithTag("play1").performClick();
        idle();
        assertTrue(Bookmarkshow.mPlayer.isPlaying());
        for (MediaPlayer player : players) {
            // Every recorded player other than the current one must be in state END, that is,
            // released.
            assertTrue(player == Bookmarkshow.mPlayer || ((ShadowMediaPlayer) Shadow.extract(player)).getState() == ShadowMediaPlayer.State.END);
        }
        // Played to its end, the track does not start again when the screen pauses, and pausing
        // twice leaves one call listener, which goes with the screen.
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, pager.findViewWithTag("play1").getVisibility());
        ShadowTelephonyManager telephony = shadowOf((TelephonyManager) reader.getSystemService(Context.TELEPHONY_SERVICE));
        // Pausing the screen must stop playback, and the listener read after the first pause is
        // the one compared after a second resume and pause.
        controller.pause();
        assertFalse(Bookmarkshow.mPlayer.isPlaying());
        PhoneStateListener listener = telephony.getListener();
        controller.resume().pause();
        assertSame(listener, telephony.getListener());
        controller.stop().destroy();
        // LISTEN_NONE after destroy shows that the call listener was unregistered.
        assertEquals(PhoneStateListener.LISTEN_NONE, telephony.getEventFlags());
    }

    @Test
    public void textBookmarkWhoseAudioLinkFailsTakesItsSpinnersDownAndSaysSo() throws Exception {
        Constant.Audio_link = "";
        // Players must follow device states here too, because play is tapped with no usable link.
        devicePlayers();
        // The audio link request finds no server.
        server.stop();
        Bookmark list = Robolectric.setupActivity(Bookmark.class);
        Bookmarkshow reader = (Bookmarkshow) open(list, row(list, 0));
        // The spinner shown for the audio link request is the latest dialog, so the wait ends when
        // it is hidden.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return !ShadowDialog.getLatestDialog().isShowing();
            }
        });
        // Restarted so that stopServer has a running server to stop.
        server = ContentServer.start();
        assertEquals("", Constant.Audio_link);
        assertEquals("No Internet Connection", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_txt)).getText().toString());

        // Without the link the track cannot be opened: play comes back instead of a spinner.
        ShadowMediaPlayer.addException(DataSource.toDataSource("French/Old/1/1.mp3"), new IOException("French/Old/1/1.mp3 not found"));
        ViewPager pager = (ViewPager) reader.findViewById(R.id.pagerview);
        pager.findViewWithTag("play0").performClick();
        idle();
        // After the error, the audio spinner is down and the pause button is hidden again.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(View.VISIBLE, pager.findViewWithTag("play0").getVisibility());
        assertEquals(View.GONE, pager.findViewWithTag("pause0").getVisibility());
    }

    @Test
    public void imageBookmarkOpensBookmarkImageAtThatPositionWithSwipeNightFontAndShare() throws Exception {
        // With night mode saved, the page built beside the opened one has night colours too.
        Context context = RuntimeEnvironment.getApplication();
        // commit writes synchronously, so the screens opened below see night mode when they start.
        context.getSharedPreferences("nightmode", 0).edit().putString("nightmode", "1").commit();
        Bookmark night = Robolectric.setupActivity(Bookmark.class);
        night.findViewById(R.id.newtestament).performClick();
        // Row 1 of the image tab opens at page 1; the checks below read page 0.
        ViewPager nightPager = (ViewPager) open(night, row(night, 1)).findViewById(R.id.pagerview);
        assertEquals(Color.WHITE, ((TextView) nightPager.findViewWithTag("text0")).getCurrentTextColor());
        assertEquals(View.VISIBLE, nightPager.findViewWithTag("whitemode0").getVisibility());
        // Reset to "0" so that pagerScreenWorks starts in day mode.
        context.getSharedPreferences("nightmode", 0).edit().putString("nightmode", "0").commit();

        pagerScreenWorks(R.id.newtestament, Constant.Image_Bookmark);
    }

    @Test
    public void illustrationBookmarkOpensBookmarkillustrationAtThatPositionWithSwipeNightFontAndShare() throws Exception {
        pagerScreenWorks(R.id.illustration, Constant.Illustration_Bookmark);
    }

    @Test
    public void deleteAsksInDeletePopAndRemovesTheRowFromListAndDatabase() {
        Bookmark screen = Robolectric.setupActivity(Bookmark.class);
        // In this dialog OK leaves the row and cancel removes it, as the counts after each tap
        // show.
        row(screen, 0).findViewById(R.id.delete).performClick();
        dialogButton(R.id.lgt_btn_ok).performClick();
        assertEquals(2, rows(screen, R.id.chapter).size());
        row(screen, 0).findViewById(R.id.delete).performClick();
        dialogButton(R.id.lgt_btn_cancel).performClick();
        assertEquals(Arrays.asList("Genèse - Chapitre 2"), rows(screen, R.id.chapter));
        // The deleted text bookmark is gone from the database too.
        assertEquals(0, database.fav_total_idbased(chapterIds.get(0)));

        screen.findViewById(R.id.newtestament).performClick();
        // Deleting image row 1 removes id "11" and leaves "Image 0".
        row(screen, 1).findViewById(R.id.delete).performClick();
        dialogButton(R.id.lgt_btn_cancel).performClick();
        assertEquals(Arrays.asList("Image 0"), rows(screen, R.id.chapter_tittle));
        assertEquals(0, database.image_total_count("11"));

        screen.findViewById(R.id.illustration).performClick();
        // Deleting illustration row 0 removes id "20" and keeps "21".
        row(screen, 0).findViewById(R.id.delete).performClick();
        dialogButton(R.id.lgt_btn_cancel).performClick();
        assertEquals(Arrays.asList("Jean 3:11"), rows(screen, R.id.chapter_tittle));
        assertEquals(0, database.illustration_total_count("20"));
        assertEquals(1, database.illustration_total_count("21"));
    }

    /** Opens the second bookmark of a tab's list, then swipes, switches night/day, grows the font and shares. */
    private void pagerScreenWorks(int tab, ArrayList<HashMap<String, String>> bookmarks) throws Exception {
        Bookmark list = Robolectric.setupActivity(Bookmark.class);
        // Selects the tab before taking a row, since the list shows the selected tab's bookmarks.
        list.findViewById(tab).performClick();
        Activity screen = open(list, row(list, 1));
        final ViewPager pager = (ViewPager) screen.findViewById(R.id.pagerview);
        TextView header = (TextView) screen.findViewById(R.id.testment);
        assertEquals(1, pager.getCurrentItem());
        // The header shows the bookmark's "chapter" value, and the page text shows its "versus"
        // value.
        assertEquals(bookmarks.get(1).get("chapter"), header.getText().toString());
        assertEquals(bookmarks.get(1).get("versus"), ((TextView) pager.findViewWithTag("text1")).getText().toString());
        // The page image loads through Picasso on another thread, so the test polls for its
        // drawable.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return ((ImageView) pager.findViewWithTag("image1")).getDrawable() != null;
            }
        });

        pager.setCurrentItem(0);
        idle();
        assertEquals(bookmarks.get(0).get("chapter"), header.getText().toString());
        TextView title = (TextView) pager.findViewWithTag("title0");
        assertEquals(bookmarks.get(0).get("title"), title.getText().toString());

        pager.findViewWithTag("nightmode0").performClick();
        assertEquals("1", screen.getSharedPreferences("nightmode", 0).getString("nightmode", ""));
        assertEquals(Color.WHITE, ((TextView) pager.findViewWithTag("text0")).getCurrentTextColor());
        // Day mode chosen on the next page: back on this one, the text is dark again.
        pager.setCurrentItem(1);
        idle();
        pager.findViewWithTag("whitemode1").performClick();
        assertEquals("0", screen.getSharedPreferences("nightmode", 0).getString("nightmode", ""));
        // After day mode is chosen, the night button shows again on that page.
        assertEquals(View.VISIBLE, pager.findViewWithTag("nightmode1").getVisibility());
        pager.setCurrentItem(0);
        idle();
        // Page 0 was built before day mode was chosen and must still show the dark colour when
        // returned to.
        assertEquals(Color.parseColor("#090A0A"), ((TextView) pager.findViewWithTag("text0")).getCurrentTextColor());

        float size = title.getTextSize();
        pager.findViewWithTag("increase0").performClick();
        assertEquals(size + 2, title.getTextSize(), 0.01);

        // Sharing writes an image to images/image.png in the cache folder and sends a FileProvider
        // content URI with the app's authority.
        screen.findViewById(R.id.share).performClick();
        Intent share = shadowOf(screen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        Uri image = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.lanrevan.lsb.fileprovider", image.getAuthority());
        assertTrue(new File(screen.getCacheDir(), "images/image.png").length() > 0);
    }

    /** Makes the players created from now on keep to a device's player states; returns them. */
    private static List<MediaPlayer> devicePlayers() {
        final List<MediaPlayer> players = new ArrayList<MediaPlayer>();
        ShadowMediaPlayer.setCreateListener(new ShadowMediaPlayer.CreateListener() {
            public void onCreate(MediaPlayer player, ShadowMediaPlayer shadow) {
                // With EMULATE, a call made in the wrong state reports an error as a device would,
                // instead of throwing.
                shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
                players.add(player);
            }
        });
        return players;
    }

    private static View row(Bookmark screen, int position) {
        idle();
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.my_recycler_view);
        // findViewHolderForAdapterPosition gives null for a row that is not laid out yet, so
        // idle() runs pending layout first.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static List<String> rows(Bookmark screen, int textId) {
        idle();
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.my_recycler_view);
        List<String> texts = new ArrayList<String>();
        // Reads the rows currently attached to the list; these tests hold at most two rows per
        // tab.
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(textId)).getText().toString());
        }
        return texts;
    }

    private static View dialogButton(int id) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Fails if the latest dialog was already dismissed, so a tap on a stale dialog cannot pass
        // unnoticed.
        assertTrue(dialog.isShowing());
        return dialog.findViewById(id);
    }

    /** Taps a row and starts the screen it asked for, with the intent it sent. */
    private static Activity open(Activity from, View row) {
        row.performClick();
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(intent);
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            // setup runs create, start, postCreate, resume and visible, which gives a laid-out
            // screen.
            return Robolectric.buildActivity(screen, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static void waitFor(Callable<Boolean> done) throws Exception {
        // Picasso batches its results on its own thread after a delay of the (paused) clock.
        for (int i = 0; i < 100 && !done.call(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
        }
        // A condition that is still false after the last round fails the test here.
        assertTrue(done.call());
    }

    private static void idle() {
        // Runs the tasks already due on the main looper without advancing its clock.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
