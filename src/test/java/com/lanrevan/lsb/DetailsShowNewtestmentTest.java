package com.lanrevan.lsb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import contentserver.ContentServer;

import java.util.HashMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class DetailsShowNewtestmentTest {
    private ContentServer server;
    private Details_show_newtestment screen;
    private ViewPager pager;
    private HashMap<String, String> chapter;

    // Opens the second chapter of the second New Testament book as TextBiblehomePage does.
    // Spinners report selections after layout, as on a device.
    @Before
    public void openSecondChapterOfSecondBook() {
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        server = ContentServer.start();
        Constant.Audio_link = "";
        Context context = RuntimeEnvironment.getApplication();
        SqlLiteDbHelper dbHelper = new SqlLiteDbHelper(context);
        dbHelper.openDataBase();
        dbHelper.get_testament_title_2(2);
        dbHelper.get_chapter2(Constant.testament_2_books.get(1).get("title"));
        Constant.click_newtestmanid = "41";
        chapter = Constant.testament_2_chapter.get(1);
        Intent intent = new Intent(context, Details_show_newtestment.class).putExtra("id", chapter.get("id"))
                .putExtra("title", chapter.get("title")).putExtra("position", "1");
        screen = Robolectric.buildActivity(Details_show_newtestment.class, intent).setup().get();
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
        assertEquals(chapter.get("title") + " - Chapitre 2", header());
        assertEquals(Html.fromHtml(chapter.get("content")).toString(), pageText());
        pager.setCurrentItem(0);
        idle();
        assertEquals(chapter.get("title") + " - Chapitre 1", header());
        assertEquals(0, ((Spinner) screen.findViewById(R.id.spinner_number)).getSelectedItemPosition());
        ((Spinner) screen.findViewById(R.id.spinner)).setSelection(26);
        idle();
        assertEquals(27, ((Spinner) screen.findViewById(R.id.spinner)).getCount());
        assertSame(Constant.Revelation, Constant.Viewpager_onpage_change);
        assertEquals(Constant.Revelation.size(), pager.getAdapter().getCount());
        ((Spinner) screen.findViewById(R.id.spinner_number)).setSelection(1);
        idle();
        assertEquals(1, pager.getCurrentItem());
        assertEquals(Html.fromHtml(Constant.Revelation.get(1).get("content")).toString(), pageText());
    }

    @Test
    public void bookmarkIconAddsTheChapterAndFilledIconRemovesIt() {
        DatabaseAdapter bookmarks = new DatabaseAdapter(screen).open();
        screen.findViewById(R.id.bookmark).performClick();
        assertEquals("Save Bookmark", ShadowToast.getTextOfLatestToast());
        assertEquals(1, bookmarks.fav_total_idbased(chapter.get("id")));
        screen.findViewById(R.id.bookmark1).performClick();
        assertEquals("Remove from bookmarks", ShadowToast.getTextOfLatestToast());
        assertEquals(0, bookmarks.fav_total_idbased(chapter.get("id")));
    }

    @Test
    public void playFetchesTheAudioLinkAndPlaysTheNewTestamentChapterPauseAndBackStop() throws Exception {
        page("play").performClick();
        for (int i = 0; i < 100 && Constant.Audio_link.isEmpty(); i++) {
            Thread.sleep(50);
            idle();
        }
        DataSource audio = DataSource.toDataSource(Constant.Audio_link + "French/New/41/2.mp3");
        ShadowMediaPlayer.addMediaInfo(audio, new ShadowMediaPlayer.MediaInfo(60000, 0));
        page("play").performClick();
        idle();
        MediaPlayer player = Details_show_newtestment.mPlayer;
        assertEquals(audio, shadowOf(player).getDataSource());
        assertTrue(player.isPlaying());
        page("pause").performClick();
        assertFalse(player.isPlaying());
        page("play").performClick();
        assertTrue(player.isPlaying());
        screen.onBackPressed();
        assertEquals(ShadowMediaPlayer.State.STOPPED, shadowOf(player).getState());
        assertTrue(screen.isFinishing());
    }
}
