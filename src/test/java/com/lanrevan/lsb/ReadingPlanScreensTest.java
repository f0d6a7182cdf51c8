/*
 * Robolectric tests for the week-plan reading screens, run against a local content server that is
 * started before each test and stopped after it. The @Before step fetches the plan reply and fills
 * the static Constant.Weekplan list. planDay turns one entry of that list into the extras for that
 * day's pager. open builds a pager from those extras, waits until Constant.Audio_link is filled
 * and then checks the chapter header. The tests cover bookmarks, display modes, sharing, audio
 * playback across the lifecycle, the offline and error paths, the week list, and the reminder
 * alarm with its notification. Weekplan and Audio_link are static, so each test relies on the
 * @Before reload and on open clearing the link first.
 */
package com.lanrevan.lsb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.telephony.TelephonyManager;
import android.text.Html;
import android.view.View;
import android.widget.TextView;
import android.widget.TimePicker;

import contentserver.ContentServer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ReadingPlanScreensTest {

    private ContentServer server;
    /**
     * Gives 0 for Sunday up to 6 for Saturday, because Calendar.DAY_OF_WEEK runs from 1 (SUNDAY)
     * to 7. For example, a Wednesday has DAY_OF_WEEK 4, so today is 3. It indexes Weekplan
     * directly, so the tests assume the reply lists the days Sunday first.
     */
    private final int today = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1;

    // The week as FragmentDrawer.reading_plan() loads it from the plan reply before ReadingPlan opens.
    @Before
    public void loadTheWeek() throws Exception {
        // The plan request below is answered by this server, so the server has to start before
        // that request is parsed.
        server = ContentServer.start();
        // Cleared so that index i is exactly day i of this reply rather than an entry appended on
        // top of an earlier load.
        Constant.Weekplan.clear();
        JSONArray details = new JSONObject(new WebClient().doGetReq(
                "http://api.example/bible_api/v1/bible/plan/?lang=french&week=1")).getJSONObject("plan").getJSONArray("details");
        for (int i = 0; i < details.length(); i++) {
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("title", details.getJSONObject(i).getString("title"));
            map.put("versus", details.getJSONObject(i).getString("versus"));
            map.put("id", details.getJSONObject(i).getString("id"));
            // The reply's audio_id is kept under firebase_id, which is the key planDay forwards as
            // an extra.
            map.put("firebase_id", details.getJSONObject(i).getString("audio_id"));
            Constant.Weekplan.add(map);
        }
    }

    @After
    public void stopServer() {
        server.stop();
    }

    // The extras ReadingPlan gives ReadingPlanViewpager for day i of the week.
    private static Intent planDay(int i) {
        // versus holds three #-separated parts: a book, a chapter range "first-second" and a third
        // part that is passed on unchanged. For example, "B#1-3#T" gives versus "B", spiltfirst
        // "1", spiltseocnd "3" and third "T".
        String[] parts = Constant.Weekplan.get(i).get("versus").split("#");
        String[] chapters = parts[1].split("-");
        // These extras are later compared, through Bundle.toString, with the intents the week list
        // and the reminder start. The keys must therefore be spelled exactly as the app spells
        // them.
        return new Intent(RuntimeEnvironment.getApplication(), ReadingPlanViewpager.class)
                .putExtra("spiltseocnd", chapters[1]).putExtra("spiltfirst", chapters[0]).putExtra("versus", parts[0])
                .putExtra("firebase_id", Constant.Weekplan.get(i).get("firebase_id")).putExtra("third", parts[2]);
    }

    // Opens the pager, waits for its audio link and checks the header names the first chapter.
    private static <T extends ReadingPlanViewpager> ActivityController<T> open(Class<T> screen, Intent intent) throws Exception {
        // Cleared so the wait below ends only when this screen has loaded the link itself. A link
        // left over from an earlier test would end the wait at once.
        Constant.Audio_link = "";
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        T activity = controller.get();
        // Polls at most 200 times at 25 ms each, about 5 s in all, and runs the main-looper tasks
        // that background work posts between sleeps. If the link never arrives, the loop simply
        // ends and the header check still runs.
        for (int i = 0; i < 200 && Constant.Audio_link.isEmpty(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // For day 0 the header is the book, then " - Chapitre ", then the first chapter of the
        // range.
        assertEquals(intent.getStringExtra("versus") + " - Chapitre " + intent.getStringExtra("spiltfirst"),
                ((TextView) activity.findViewById(R.id.text21)).getText().toString());
        return controller;
    }

    @Test
    public void readingPlanViewpagerShowsTheDayWithBookmarkNightFontShareAndAudio() throws Exception {
        ReadingPlanViewpager screen = open(ReadingPlanViewpager.class, planDay(0)).get();
        ViewPager pager = (ViewPager) screen.findViewById(R.id.pagerview);
        // Moving to page 1 must retitle the header with chapter 2, so the header follows the
        // current page and not the intent.
        assertEquals(3, pager.getAdapter().getCount());
        pager.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Genèse - Chapitre 2", ((TextView) screen.findViewById(R.id.text21)).getText().toString());
        // Each page tags its views with a name followed by the page index, so "text1" is the text
        // of page 1. findViewWithTag searches every page the pager currently holds.
        TextView text = (TextView) pager.findViewWithTag("text1");
        // The page shows Plan_reading entry 1's HTML content rendered by Html.fromHtml, so the
        // test compares plain strings.
        assertEquals(Html.fromHtml(Constant.Plan_reading.get(1).get("content")).toString(), text.getText().toString());

        // This separate adapter counts bookmarks by chapter id, independently of the screen.
        DatabaseAdapter bookmarks = new DatabaseAdapter(screen).open();
        // bookmark stores the chapter and bookmark1 removes it. After the removal, the add button
        // must be visible again.
        screen.findViewById(R.id.bookmark).performClick();
        assertEquals(1, bookmarks.fav_total_idbased(Constant.Plan_reading.get(1).get("id")));
        screen.findViewById(R.id.bookmark1).performClick();
        assertEquals(0, bookmarks.fav_total_idbased(Constant.Plan_reading.get(1).get("id")));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.bookmark).getVisibility());

        // Night mode turns the text white and white mode sets it back to the dark colour. Each
        // "increase" tap adds 2 to getTextSize, which is measured in pixels.
        pager.findViewWithTag("nightmode1").performClick();
        assertEquals(Color.WHITE, text.getCurrentTextColor());
        pager.findViewWithTag("white_mode1").performClick();
        assertEquals(Color.parseColor("#090A0A"), text.getCurrentTextColor());
        float size = text.getTextSize();
        pager.findViewWithTag("increase1").performClick();
        assertEquals(size + 2, text.getTextSize(), 0.01);

        // A long press opens a menu with a "Partager" entry. The share goes through a chooser, so
        // the shared text is read from the chooser's EXTRA_INTENT.
        text.performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        ArrayList<View> share = new ArrayList<View>();
        screen.getWindow().getDecorView().findViewsWithText(share, "Partager", View.FIND_VIEWS_WITH_TEXT);
        share.get(0).performClick();
        Intent shared = shadowOf(screen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).startsWith(text.getText().toString()));

        // Page 1's data source must be registered with ShadowMediaPlayer before play is pressed.
        // MediaInfo(60000, 10) sets a 60 s duration and a 10 ms preparation delay.
        String audio = Constant.Audio_link + "French/Old/1/2.mp3";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(audio), new ShadowMediaPlayer.MediaInfo(60000, 10));
        pager.findViewWithTag("play1").performClick();
        // Advancing the looper clock by 50 ms passes the 10 ms preparation delay, so the player
        // gets to the playing state.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        // mPlayer is static, so this reads the one player the screen is currently using.
        assertTrue(ReadingPlanViewpager.mPlayer.isPlaying());
        pager.findViewWithTag("pause1").performClick();
        assertFalse(ReadingPlanViewpager.mPlayer.isPlaying());
        assertEquals(View.VISIBLE, pager.findViewWithTag("play1").getVisibility());
    }

    @Test
    public void leavingTheScreenKeepsTheAudioPausedAndSwipingReleasesThePlayers() throws Exception {
        final List<ShadowMediaPlayer> players = new ArrayList<ShadowMediaPlayer>();
        // Records every MediaPlayer the screen creates, so that after the swipe the test can check
        // which players were released.
        ShadowMediaPlayer.setCreateListener(new ShadowMediaPlayer.CreateListener() {
            public void onCreate(MediaPlayer player, ShadowMediaPlayer shadow) {
                players.add(shadow);
            }
        });
        ActivityController<ReadingPlanViewpager> screen = open(ReadingPlanViewpager.class, planDay(0));
        ViewPager pager = (ViewPager) screen.get().findViewById(R.id.pagerview);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(Constant.Audio_link + "French/Old/1/1.mp3"),
                new ShadowMediaPlayer.MediaInfo(60000, 10));
        pager.findViewWithTag("play0").performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        MediaPlayer playing = ReadingPlanViewpager.mPlayer;
        assertTrue(playing.isPlaying());

        // Home, back, home again: the audio stays paused and one call listener is registered.
        screen.pause().stop();
        shadowOf(Looper.getMainLooper()).idle();
        // Going to the background must pause the audio.
        assertFalse(playing.isPlaying());
        // Coming back and leaving again must not restart playback.
        screen.restart().resume().pause();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(playing.isPlaying());
        // phoneStateRegistrations is a private map in the TelephonyManager shadow, read here by
        // reflection. Its size of 1 shows that returning to the screen did not add a second
        // phone-state listener.
        Map<?, ?> listeners = ReflectionHelpers.getField(shadowOf((TelephonyManager) screen.get()
                .getSystemService(Context.TELEPHONY_SERVICE)), "phoneStateRegistrations");
        assertEquals(1, listeners.size());
        // Resumed again so the clicks below reach a screen in the foreground.
        screen.resume();

        // Back on the screen, play again and swipe: the page built next to the new one must not
        // take the playing player's place before the old one is stopped.
        pager.findViewWithTag("play0").performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        // The same player object plays again, which shows that resuming did not replace it.
        assertTrue(playing.isPlaying());
        pager.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        // After the swipe, only the player now held in mPlayer may be alive. Every other player
        // created so far must be in the END state, that is, released.
        for (ShadowMediaPlayer player : players) {
            assertEquals(player == shadowOf(ReadingPlanViewpager.mPlayer), player.getState() != ShadowMediaPlayer.State.END);
        }
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(Constant.Audio_link + "French/Old/1/2.mp3"),
                new ShadowMediaPlayer.MediaInfo(60000, 10));
        // Page 1's source is registered above, so playing it after the swipe must succeed with the
        // new mPlayer.
        pager.findViewWithTag("play1").performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        assertTrue(ReadingPlanViewpager.mPlayer.isPlaying());
        screen.pause().stop().destroy();
        // listeners is the shadow's own map, so destroying the screen must leave it empty.
        assertEquals(0, listeners.size());
    }

    @Test
    public void withoutTheServerTheLoadingDialogsCloseWithAMessage() throws Exception {
        // With the server down, the audio-link request fails.
        server.stop();
        Constant.Audio_link = "";
        ReadingPlanViewpager screen = Robolectric.buildActivity(ReadingPlanViewpager.class, planDay(0)).setup().get();
        // Right after setup, the latest dialog is the one shown while the audio link loads.
        Dialog audioLink = ShadowDialog.getLatestDialog();
        // Waits up to about 5 s for that dialog to close, running posted main-thread work between
        // sleeps.
        for (int i = 0; i < 200 && audioLink.isShowing(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(audioLink.isShowing());
        // The app shows a toast with a custom view, so Screens.lastToast reads its text view
        // instead of the plain toast text.
        assertEquals("No Internet Connection", Screens.lastToast());

        // Without the audio link the player cannot read the chapter's audio.
        ShadowToast.reset();
        ViewPager pager = (ViewPager) screen.findViewById(R.id.pagerview);
        // As on a device, preparing a player that has no source throws.
        shadowOf(ReadingPlanViewpager.mPlayer).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
        pager.findViewWithTag("play0").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The loading dialog opened by play must close again, and the play button must come back.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("No Internet Connection", Screens.lastToast());
        assertEquals(View.VISIBLE, pager.findViewWithTag("play0").getVisibility());
    }

    @Test
    public void audioThatCannotBePreparedClosesTheLoadingDialog() throws Exception {
        ViewPager pager = (ViewPager) open(ReadingPlanViewpager.class, planDay(0)).get().findViewById(R.id.pagerview);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(Constant.Audio_link + "French/Old/1/1.mp3"),
                new ShadowMediaPlayer.MediaInfo(60000, -1));
        pager.findViewWithTag("play0").performClick();
        // Invoking the error listener directly stands for an I/O failure while preparing.
        shadowOf(ReadingPlanViewpager.mPlayer).invokeErrorListener(MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_IO);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("No Internet Connection", Screens.lastToast());
        assertEquals(View.VISIBLE, pager.findViewWithTag("play0").getVisibility());
    }

    @Test
    public void viewListOfWeekMarksTodayAndOpensADay() throws Exception {
        VIewListOfWeek screen = Robolectric.setupActivity(VIewListOfWeek.class);
        // Both arrays are in Sunday-first order, so index today picks today's row. The ids are
        // used as the layout spells them.
        int[] days = {R.id.sunday, R.id.monday, R.id.tusday, R.id.wednesday, R.id.thursday, R.id.friday, R.id.saturday};
        int[] books = {R.id.romans, R.id.genius, R.id.josha, R.id.pslams, R.id.job, R.id.isaiah, R.id.matthew};
        for (int i = 0; i < 7; i++) {
            String[] parts = Constant.Weekplan.get(i).get("versus").split("#");
            assertEquals(parts[0] + " " + parts[1], ((TextView) screen.findViewById(books[i])).getText().toString());
            // Only today's day label has the highlight colour; the other six days do not.
            assertEquals(i == today, ((TextView) screen.findViewById(days[i])).getCurrentTextColor() == Color.parseColor("#86b417"));
        }
        int[] rows = {R.id.sunday_linear, R.id.monday_linear, R.id.tusday_linear, R.id.wednesday_lienear,
                R.id.thursday_linear, R.id.friday_linear, R.id.saturday_linear};
        // Tapping today's row must start the pager with the same extras that planDay builds for
        // today.
        screen.findViewById(rows[today]).performClick();
        Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals(planDay(today).getExtras().toString(), started.getExtras().toString());
        // The started intent must open a working pager whose header matches its extras.
        open(ReadingPlanViewpager.class, started);
    }

    @Test
    public void localNotificationSetsTheReminderAndMyReceiverOpensTodaysReading() throws Exception {
        LocalNotification screen = Robolectric.setupActivity(LocalNotification.class);
        TimePicker picker = (TimePicker) screen.findViewById(R.id.timePicker);
        picker.setCurrentHour(7);
        picker.setCurrentMinute(30);
        // Setting the reminder closes the screen, stores 1 under "time" in the "time1" preferences
        // and schedules an alarm.
        screen.findViewById(R.id.set_reminder).performClick();
        assertTrue(screen.isFinishing());
        assertEquals(1, screen.getSharedPreferences("time1", 0).getInt("time", 0));
        ShadowAlarmManager alarms = Shadow.extract(screen.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.triggerAtTime);
        // The alarm repeats once a day at the picked time. 7:30 gives 7*60+30 = 450 minutes into
        // the day.
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.interval);
        assertEquals(7 * 60 + 30, at.get(Calendar.HOUR_OF_DAY) * 60 + at.get(Calendar.MINUTE));

        // Today's reading as ReadingPlan keeps it in the "local" preferences.
        Intent reading = planDay(today);
        String[] parts = Constant.Weekplan.get(today).get("versus").split("#");
        // Written exactly as ReadingPlan stores them: the first and second parts of versus, plus
        // every planDay extra as a string.
        SharedPreferences.Editor local = screen.getSharedPreferences("local", 0).edit()
                .putString("first", parts[0]).putString("second", parts[1]);
        for (String key : reading.getExtras().keySet()) {
            local.putString(key, reading.getStringExtra(key));
        }
        local.commit();
        // Sending the alarm's PendingIntent delivers it to its receiver. Idling the looper then
        // lets the receiver post notification 4.
        alarm.operation.send();
        shadowOf(Looper.getMainLooper()).idle();
        Notification notification = shadowOf((NotificationManager) screen.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(4);
        // The expanded custom view is inflated so its title and time texts can be read.
        View expanded = notification.bigContentView.apply(RuntimeEnvironment.getApplication(), null);
        assertEquals("Time to Read Bible", ((TextView) expanded.findViewById(R.id.notyi_title)).getText().toString());
        assertEquals("[ " + parts[0] + " " + parts[1] + " ]", ((TextView) expanded.findViewById(R.id.notyi_time)).getText().toString());
        assertEquals(parts[0] + " " + parts[1], notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        // The notification's content intent must open MyReciverViewpager.
        notification.contentIntent.send();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MyReciverViewpager.class.getName(), opened.getComponent().getClassName());

        // The next day's reminder opens the next day's reading.
        Intent next = planDay((today + 1) % 7);
        // The same editor is reused, and only first and the planDay keys are rewritten. The intent
        // that opens must then carry the next day's extras.
        local.putString("first", next.getStringExtra("versus"));
        for (String key : next.getExtras().keySet()) {
            local.putString(key, next.getStringExtra(key));
        }
        local.commit();
        alarm.operation.send();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf((NotificationManager) screen.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(4).contentIntent.send();
        opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(next.getExtras().toString(), opened.getExtras().toString());
        open(MyReciverViewpager.class, opened);
    }
}
