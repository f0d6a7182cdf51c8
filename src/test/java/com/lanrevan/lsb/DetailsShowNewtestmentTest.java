/*
 * Tests the New Testament reading screen under Robolectric, starting every test from the state
 * that the @Before builds. That state is a local content server, the bundled database's lists
 * loaded into Constant, and the screen open on the second chapter of the second book. Helpers find
 * views on the pager's current page by a tag prefix followed by the page index. The tests cover
 * swiping and the book and chapter spinners, bookmarks, audio playback through the screen's static
 * player, and the call-state listener over the lifecycle. They also cover the dialog when the
 * audio-link request fails.
 */
package com.lanrevan.lsb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.telephony.TelephonyManager;
import android.text.Html;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import contentserver.ContentServer;

import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class DetailsShowNewtestmentTest {
    private ContentServer server;
    private ActivityController<Details_show_newtestment> controller;
    private Details_show_newtestment screen;
    private ViewPager pager;
    /**
     * The opened chapter's row from Constant.testament_2_chapter; the tests compare the header and
     * page text with its title and content.
     */
    private HashMap<String, String> chapter;

    // Opens the second chapter of the second New Testament book as TextBiblehomePage does.
    // Spinners report selections after layout, as on a device.
    @Before
    public void openSecondChapterOfSecondBook() {
        // Set before the activity is built so the spinners deliver their selections the way the
        // comment above describes; @After clears it so other test classes keep the default.
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        server = ContentServer.start();
        // Emptied so the first play tap fetches the link, and the polling loop can wait for the
        // link to become non-empty.
        Constant.Audio_link = "";
        Context context = RuntimeEnvironment.getApplication();
        SqlLiteDbHelper dbHelper = new SqlLiteDbHelper(context);
        dbHelper.openDataBase();
        // These calls fill the Constant lists read just below: first the books of the second
        // testament, then the chapters of the book at index 1.
        dbHelper.get_testament_title_2(2);
        dbHelper.get_chapter2(Constant.testament_2_books.get(1).get("title"));
        // This id is the folder in the audio paths the tests register, as in French/New/41/2.mp3.
        Constant.click_newtestmanid = "41";
        chapter = Constant.testament_2_chapter.get(1);
        // The position extra is the string "1", matching the pager index 1 that the first test
        // expects, which is the second chapter.
        Intent intent = new Intent(context, Details_show_newtestment.class).putExtra("id", chapter.get("id"))
                .putExtra("title", chapter.get("title")).putExtra("position", "1");
        controller = Robolectric.buildActivity(Details_show_newtestment.class, intent).setup();
        screen = controller.get();
        // Idling runs the posted work, such as spinner selections, so the header and pager are
        // settled before any test reads them.
        idle();
        pager = (ViewPager) screen.findViewById(R.id.pagerview);
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty("robolectric.useRealSpinnerSelection");
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private View page(String tag) {
        // Each page's views are tagged with a prefix plus the page index, so "play" on page 1
        // looks up "play1" and skips the same button on neighbouring pages that the pager also
        // keeps.
        return pager.findViewWithTag(tag + pager.getCurrentItem());
    }

    private String header() {
        return ((TextView) screen.findViewById(R.id.text21)).getText().toString();
    }

    private String pageText() {
        return ((TextView) page("text")).getText().toString();
    }

    @Test
    public void opensOnTheChapterSwipesAndSpinnersSwitchBookAndChapter() {
        assertEquals(1, pager.getCurrentItem());
        // The header is the book title followed by the 1-based chapter number, so pager index 1
        // shows Chapitre 2.
        assertEquals(chapter.get("title") + " - Chapitre 2", header());
        assertEquals(Html.fromHtml(chapter.get("content")).toString(), pageText());
        pager.setCurrentItem(0);
        idle();
        assertEquals(chapter.get("title") + " - Chapitre 1", header());
        assertEquals(0, ((Spinner) screen.findViewById(R.id.spinner_number)).getSelectedItemPosition());
        ((Spinner) screen.findViewById(R.id.spinner)).setSelection(26);
        idle();
        // Position 26 is the last of the 27 books; choosing it swaps the pager's list for the
        // Constant.Revelation object itself.
        assertEquals(27, ((Spinner) screen.findViewById(R.id.spinner)).getCount());
        assertSame(Constant.Revelation, Constant.Viewpager_onpage_change);
        assertEquals(Constant.Revelation.size(), pager.getAdapter().getCount());
        ((Spinner) screen.findViewById(R.id.spinner_number)).setSelection(1);
        idle();
        // Chapter spinner position 1 moves the pager to index 1, showing Revelation's second
        // chapter.
        assertEquals(1, pager.getCurrentItem());
        assertEquals(Html.fromHtml(Constant.Revelation.get(1).get("content")).toString(), pageText());
    }

    @Test
    public void bookmarkIconAddsTheChapterAndFilledIconRemovesIt() {
        // Opened separately to count the bookmark rows for this chapter's id after each tap.
        DatabaseAdapter bookmarks = new DatabaseAdapter(screen).open();
        screen.findViewById(R.id.bookmark).performClick();
        assertEquals("Save Bookmark", ShadowToast.getTextOfLatestToast());
        assertEquals(1, bookmarks.fav_total_idbased(chapter.get("id")));
        // bookmark1 is the filled icon, which removes the saved chapter.
        screen.findViewById(R.id.bookmark1).performClick();
        assertEquals("Remove from bookmarks", ShadowToast.getTextOfLatestToast());
        assertEquals(0, bookmarks.fav_total_idbased(chapter.get("id")));
    }

    @Test
    public void playFetchesTheAudioLinkAndPlaysTheNewTestamentChapterPauseAndBackStop() throws Exception {
        page("play").performClick();
        // The first play tap only requests the audio link, so this waits up to 100 times 50 ms,
        // idling each time, for Constant.Audio_link to be filled.
        for (int i = 0; i < 100 && Constant.Audio_link.isEmpty(); i++) {
            Thread.sleep(50);
            idle();
        }
        DataSource audio = DataSource.toDataSource(Constant.Audio_link + "French/New/41/2.mp3");
        // Robolectric's player prepares a data source only when media info has been registered for
        // it: here 60000 ms long with no preparation delay.
        ShadowMediaPlayer.addMediaInfo(audio, new ShadowMediaPlayer.MediaInfo(60000, 0));
        page("play").performClick();
        idle();
        // The player is a static field of the screen class, so it is read from the class.
        MediaPlayer player = Details_show_newtestment.mPlayer;
        assertEquals(audio, shadowOf(player).getDataSource());
        assertTrue(player.isPlaying());
        page("pause").performClick();
        assertFalse(player.isPlaying());
        page("play").performClick();
        // A device's paused player refuses a new preparation and starts at once; the stand-in
        // player prepares again and starts once prepared.
        idle();
        assertTrue(player.isPlaying());
        // The system back press stops the player and finishes the screen.
        screen.onBackPressed();
        assertEquals(ShadowMediaPlayer.State.STOPPED, shadowOf(player).getState());
        assertTrue(screen.isFinishing());
    }

    /**
     * Registers a one-minute file for the given chapter of book 41 under the current link and
     * returns its data source for comparison.
     */
    private static DataSource audio(int chapter) {
        DataSource audio = DataSource.toDataSource(Constant.Audio_link + "French/New/41/" + chapter + ".mp3");
        ShadowMediaPlayer.addMediaInfo(audio, new ShadowMediaPlayer.MediaInfo(60000, 0));
        return audio;
    }

    @Test
    public void anotherChapterPlaysOncePreparedAndPickingTheLastBookStopsIt() {
        // Set directly so the data sources registered below match the URLs that the play taps
        // build.
        Constant.Audio_link = "http://audio.example/";
        // Chapter 2 is registered for the tap on the opening page and chapter 1 for the tap after
        // the swipe to page 0.
        audio(2);
        DataSource first = audio(1);
        page("play").performClick();
        idle();
        pager.setCurrentItem(0);
        idle();
        MediaPlayer player = Details_show_newtestment.mPlayer;
        // As on a device, starting a player that is still preparing puts it in its error state.
        shadowOf(player).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
        page("play").performClick();
        idle();
        // After the swipe the player holds chapter 1, the page swiped to, and is playing.
        assertEquals(first, shadowOf(player).getDataSource());
        assertTrue(player.isPlaying());
        ((Spinner) screen.findViewById(R.id.spinner)).setSelection(26);
        idle();
        // Picking the last book leaves the playing player stopped.
        assertEquals(ShadowMediaPlayer.State.STOPPED, shadowOf(player).getState());
    }

    // Registering reports the current call state (idle) at once.
    @Test
    public void pausingAfterASwipeLeavesTheNewPlayerIdleAndOneCallListenerLivesUntilDestroy() {
        // The swipe gives the screen a new player, which is why the static field is read only
        // after it.
        pager.setCurrentItem(0);
        idle();
        MediaPlayer player = Details_show_newtestment.mPlayer;
        // The stand-in player answers getDuration only with media info, which a device's does not need.
        shadowOf(player).doSetDataSource(audio(1));
        controller.pause();
        // Pausing after the swipe leaves the new player idle rather than started.
        assertEquals(ShadowMediaPlayer.State.IDLE, shadowOf(player).getState());
        // A further resume and pause must not register a second call listener.
        controller.resume().pause();
        TelephonyManager phone = (TelephonyManager) screen.getSystemService(Context.TELEPHONY_SERVICE);
        // Reads Robolectric's map of phone-state registrations by reflection, so live listeners
        // can be counted.
        Map<?, ?> listeners = ReflectionHelpers.getField(shadowOf(phone), "phoneStateRegistrations");
        assertEquals(1, listeners.size());
        controller.stop().destroy();
        // Destroy unregisters the listener, leaving the map empty.
        assertEquals(0, listeners.size());
    }

    @Test
    public void aFailedAudioLinkRequestClosesTheDialog() throws Exception {
        // With the server down, the audio-link request fails.
        server.stop();
        try {
            page("play").performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            // Waits up to about five seconds, idling the looper, for the failure to close the
            // dialog.
            for (int i = 0; i < 100 && dialog.isShowing(); i++) {
                Thread.sleep(50);
                idle();
            }
            assertFalse(dialog.isShowing());
            // The link stays empty after the failure.
            assertEquals("", Constant.Audio_link);
        } finally {
            // Started again so that @After has a running server to stop.
            server = ContentServer.start();
        }
    }
}
