/*
 * Tests the Old Testament reading screen under Robolectric, opening it in the @Before on the
 * second chapter of the first book after starting a local content server and loading the database
 * into Constant. Views on the pager's current page are found by a tag prefix plus the page index.
 * Playback is checked through the screen's static player, with media info registered for each
 * chapter's URL. The tests cover the header and spinners, swiping, bookmarks, night mode and font
 * size kept in shared preferences, and sharing from the text's action mode. They also cover
 * playback across swipes and errors, and how many call listeners stay registered over the
 * lifecycle.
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
import android.content.SharedPreferences;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.Html;
import android.view.ActionMode;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@RunWith(RobolectricTestRunner.class)
public class DetailsShowWebviewTest {
    private ContentServer server;
    private ActivityController<Details_show_webview> controller;
    private Details_show_webview screen;
    private ViewPager pager;
    /**
     * The opened chapter's row from Constant.testament_1_chapter, giving the id, title and content
     * the checks compare against.
     */
    private HashMap<String, String> chapter;

    // Opens the second chapter of the first book as TextBiblehomePage does. Spinners report
    // selections after layout, as on a device (Robolectric otherwise calls the listener inside
    // setSelection).
    @Before
    public void openSecondChapterOfFirstBook() {
        // @After clears this property so other test classes keep Robolectric's default.
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        server = ContentServer.start();
        // Emptied so the first play tap fetches the link, and fetchAudioLink waits for the link to
        // become non-empty.
        Constant.Audio_link = "";
        Context context = RuntimeEnvironment.getApplication();
        SqlLiteDbHelper dbHelper = new SqlLiteDbHelper(context);
        dbHelper.openDataBase();
        // These calls fill the Constant lists read next: first the books of the first testament,
        // then the chapters of its first book.
        dbHelper.get_testament_title_1(1);
        dbHelper.get_chapter1(Constant.testament_1_books.get(0).get("title"));
        // This id is the folder in the audio paths registered by audio(), as in
        // French/Old/1/2.mp3.
        Constant.click_oldmentid = "1";
        chapter = Constant.testament_1_chapter.get(1);
        Intent intent = new Intent(context, Details_show_webview.class).putExtra("id", chapter.get("id"))
                .putExtra("title", chapter.get("title")).putExtra("position", "1");
        controller = Robolectric.buildActivity(Details_show_webview.class, intent).setup();
        screen = controller.get();
        // Runs the posted spinner selections so the header and pager are settled before the tests
        // read them.
        idle();
        pager = (ViewPager) screen.findViewById(R.id.pagerview);
    }

    @After
    public void stopServer() {
        // Removes the create listener that one test installs, so players in later tests get the
        // default behaviour.
        ShadowMediaPlayer.setCreateListener(null);
        server.stop();
        System.clearProperty("robolectric.useRealSpinnerSelection");
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    // A view of the page shown, found by the tag prefix the screen gives it.
    @SuppressWarnings("unchecked")
    private <T extends View> T page(String tag) {
        // An unchecked cast: the caller chooses the view type, and a wrong choice throws
        // ClassCastException where the result is used.
        return (T) pager.findViewWithTag(tag + pager.getCurrentItem());
    }

    private String header() {
        return ((TextView) screen.findViewById(R.id.text21)).getText().toString();
    }

    private String pageText() {
        return this.<TextView>page("text").getText().toString();
    }

    // The first tap on play only fetches the audio link; waits for it.
    private void fetchAudioLink() throws InterruptedException {
        page("play").performClick();
        // Polls up to 100 times, 50 ms apart, idling the main looper so the response reaches the
        // screen.
        for (int i = 0; i < 100 && Constant.Audio_link.isEmpty(); i++) {
            Thread.sleep(50);
            idle();
        }
    }

    private static DataSource audio(int chapter, int preparationDelay) {
        DataSource audio = DataSource.toDataSource(Constant.Audio_link + "French/Old/1/" + chapter + ".mp3");
        // The delay is passed to Robolectric's media info: 0 prepares at once, and the error test
        // passes -1 for a file that never finishes preparing.
        ShadowMediaPlayer.addMediaInfo(audio, new ShadowMediaPlayer.MediaInfo(60000, preparationDelay));
        return audio;
    }

    private SharedPreferences prefs(String name) {
        return screen.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    @Test
    public void opensOnTheChapterWithItsHeader() {
        assertEquals(1, pager.getCurrentItem());
        assertEquals(chapter.get("title") + " - Chapitre 2", header());
        // The chapter spinner starts at position 1, matching pager index 1.
        assertEquals(1, ((Spinner) screen.findViewById(R.id.spinner_number)).getSelectedItemPosition());
        assertEquals(Html.fromHtml(chapter.get("content")).toString(), pageText());
    }

    @Test
    public void swipingChangesChapterAndHeader() {
        pager.setCurrentItem(0);
        idle();
        assertEquals(chapter.get("title") + " - Chapitre 1", header());
        assertEquals(0, ((Spinner) screen.findViewById(R.id.spinner_number)).getSelectedItemPosition());
        // Page 0 shows the first entry of the chapter list.
        assertEquals(Html.fromHtml(Constant.testament_1_chapter.get(0).get("content")).toString(), pageText());
    }

    @Test
    public void bookSpinnerSwitchesBookAndHeaderAndChapterSpinnerJumps() {
        ((Spinner) screen.findViewById(R.id.spinner)).setSelection(1);
        idle();
        // Book position 1 swaps the pager's list for the Constant.Exodus object itself, opening on
        // its first chapter.
        assertSame(Constant.Exodus, Constant.Viewpager_onpage_change);
        assertEquals(Constant.Exodus.size(), pager.getAdapter().getCount());
        assertEquals(Html.fromHtml(Constant.Exodus.get(0).get("content")).toString(), pageText());
        assertEquals("Exode - Chapitre 1", header());
        ((Spinner) screen.findViewById(R.id.spinner_number)).setSelection(1);
        idle();
        // Chapter spinner position 1 moves the pager to index 1, and the header to Chapitre 2.
        assertEquals(1, pager.getCurrentItem());
        assertEquals(Html.fromHtml(Constant.Exodus.get(1).get("content")).toString(), pageText());
        assertEquals("Exode - Chapitre 2", header());
    }

    @Test
    public void bookmarkIconAddsTheChapterAndFilledIconRemovesIt() {
        DatabaseAdapter bookmarks = new DatabaseAdapter(screen).open();
        screen.findViewById(R.id.bookmark).performClick();
        assertEquals("Save Bookmark", ShadowToast.getTextOfLatestToast());
        assertEquals(1, bookmarks.fav_total_idbased(chapter.get("id")));
        // The filled icon becomes visible once the chapter is saved.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.bookmark1).getVisibility());
        screen.findViewById(R.id.bookmark1).performClick();
        assertEquals("Remove from bookmarks", ShadowToast.getTextOfLatestToast());
        assertEquals(0, bookmarks.fav_total_idbased(chapter.get("id")));
    }

    @Test
    public void nightAndDayIconsRecolourAndPersist() {
        TextView text = page("text");
        // Night mode makes the text white and stores "1" under the nightmode key, and day mode
        // sets the dark colour and stores "0".
        page("nightmode").performClick();
        assertEquals(Color.WHITE, text.getCurrentTextColor());
        assertEquals("1", prefs("nightmode").getString("nightmode", ""));
        page("white_mode").performClick();
        assertEquals(Color.parseColor("#090A0A"), text.getCurrentTextColor());
        assertEquals("0", prefs("nightmode").getString("nightmode", ""));
    }

    @Test
    public void fontPlusAndMinusChangeTheSizeAndPersist() {
        TextView text = page("text");
        // With a shown size of 20, plus shows 22 and stores 24, and minus then shows 20 and stores
        // 18.
        float size = text.getTextSize();
        page("increase").performClick();
        assertEquals(size + 2, text.getTextSize(), 0.01f);
        // The stored size is the shown size plus 2, as every reader stores it.
        assertEquals(size + 4, prefs("fontsize_text").getFloat("fontsize_text", 0), 0.01f);
        page("decrease").performClick();
        assertEquals(size, text.getTextSize(), 0.01f);
        assertEquals(size - 2, prefs("fontsize_text").getFloat("fontsize_text", 0), 0.01f);
    }

    @Test
    public void longPressShareSendsThePageText() {
        // A long press starts the text's action mode, and its menu is reached through the decor
        // view's private field.
        page("text").performLongClick();
        ActionMode mode = ReflectionHelpers.getField(screen.getWindow().getDecorView(), "mPrimaryActionMode");
        mode.getMenu().performIdentifierAction(R.id.menu_item_share, 0);
        // Share starts a chooser that wraps an ACTION_SEND intent whose text begins with the page
        // text.
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith(pageText()));
    }

    @Test
    public void playFetchesTheAudioLinkAndPlaysTheChapterPauseAndBackStop() throws Exception {
        fetchAudioLink();
        DataSource audio = audio(2, 0);
        page("play").performClick();
        idle();
        MediaPlayer player = Details_show_webview.mPlayer;
        // The second tap plays chapter 2, the chapter of the opening page, from the fetched link.
        assertEquals(audio, shadowOf(player).getDataSource());
        assertTrue(player.isPlaying());
        page("pause").performClick();
        assertFalse(player.isPlaying());
        page("play").performClick();
        idle();
        assertTrue(player.isPlaying());
        // The screen's back icon stops the player and finishes the screen.
        screen.findViewById(R.id.back).performClick();
        assertEquals(ShadowMediaPlayer.State.STOPPED, shadowOf(player).getState());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void swipingWhilePlayingStopsTheChapterAndPlayThenPlaysTheNext() throws Exception {
        // Players answer a call made in a wrong state as a device does: with an error.
        ShadowMediaPlayer.setCreateListener((player, shadow) ->
                shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE));
        // Starts from page 0 so that after chapter 1 plays, the swipe to page 1 moves on to
        // chapter 2.
        pager.setCurrentItem(0);
        idle();
        fetchAudioLink();
        audio(1, 0);
        DataSource next = audio(2, 0);
        page("play").performClick();
        idle();
        MediaPlayer first = Details_show_webview.mPlayer;
        assertTrue(first.isPlaying());
        pager.setCurrentItem(1);
        idle();
        // The swipe releases the playing player, which leaves it in the END state.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
        page("play").performClick();
        idle();
        // A play tap on the new page plays chapter 2 through a new static player.
        assertEquals(next, shadowOf(Details_show_webview.mPlayer).getDataSource());
        assertTrue(Details_show_webview.mPlayer.isPlaying());
    }

    @Test
    public void playWhenTheAudioCannotBeHadClosesTheDialogsAndSaysSo() throws Exception {
        // With the server down, the link request fails, closes its dialog and shows the toast.
        server.stop();
        page("play").performClick();
        Dialog linkDialog = ShadowDialog.getLatestDialog();
        for (int i = 0; i < 100 && linkDialog.isShowing(); i++) {
            Thread.sleep(50);
            idle();
        }
        assertFalse(linkDialog.isShowing());
        assertEquals("No Internet Connection", Screens.lastToast());
        // Started again so that the link can be fetched for the second half of the test.
        server = ContentServer.start();
        fetchAudioLink();
        // The chapter's file never gets prepared: the player reports an error.
        audio(2, -1);
        page("play").performClick();
        // The dialog shown while the chapter's file is being prepared.
        Dialog spinner = ShadowDialog.getLatestDialog();
        assertTrue(spinner.isShowing());
        // Fires the player's error listener directly, because the file never finishes preparing;
        // the dialog closes and the toast shows.
        shadowOf(Details_show_webview.mPlayer).invokeErrorListener(MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        assertFalse(spinner.isShowing());
        assertEquals("No Internet Connection", Screens.lastToast());
        // After the error, the play icon is visible again.
        assertEquals(View.VISIBLE, page("play").getVisibility());
    }

    @Test
    public void leavingTheScreenTwiceLeavesOneCallListenerThatStartsNoNewPlayerAndClosingItNone() throws Exception {
        fetchAudioLink();
        audio(2, 0);
        page("play").performClick();
        idle();
        TelephonyManager telephony = (TelephonyManager) screen.getSystemService(Context.TELEPHONY_SERVICE);
        // Two pauses with a resume between them must leave exactly one call listener registered.
        controller.pause().resume().pause();
        assertEquals(1, callListeners(telephony));
        // After a swipe, the idle line that the call listener reports leaves the new player idle.
        controller.resume();
        pager.setCurrentItem(0);
        idle();
        // The stand-in player answers getDuration only with media info, which a device's does not need.
        shadowOf(Details_show_webview.mPlayer).doSetDataSource(audio(1, 0));
        controller.pause();
        // Pausing leaves the player created by the swipe idle rather than started.
        assertEquals(ShadowMediaPlayer.State.IDLE, shadowOf(Details_show_webview.mPlayer).getState());
        controller.stop().destroy();
        // Destroy unregisters the call listener.
        assertEquals(0, callListeners(telephony));
    }

    /**
     * Counts the listeners registered for call-state events by calling Robolectric's
     * getListenersForFlags through reflection; it returns an Iterable, so the loop counts the
     * entries.
     */
    private static int callListeners(TelephonyManager telephony) {
        Iterable<?> listeners = ReflectionHelpers.callInstanceMethod(shadowOf(telephony), "getListenersForFlags",
                ClassParameter.from(int.class, PhoneStateListener.LISTEN_CALL_STATE));
        int count = 0;
        for (Object listener : listeners) {
            count++;
        }
        return count;
    }
}
