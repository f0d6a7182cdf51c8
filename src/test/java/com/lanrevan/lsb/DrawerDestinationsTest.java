/*
 * Robolectric tests that open single drawer screens while a local ContentServer runs. Each test
 * compares what the screen shows with the same JSON fetched directly through WebClient. The server
 * starts before each test and stops after it. Tests that wait on background work use waitFor,
 * which idles the main looper between checks. Some tests fill static lists on Constant before the
 * activity is built, because the screen reads them during setup.
 */
package com.lanrevan.lsb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import contentserver.ContentServer;

import java.util.HashMap;
import java.util.concurrent.Callable;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class DrawerDestinationsTest {

    /**
     * A new server is started for each test by startServer, so no test sees another test's server.
     */
    ContentServer server;

    @Before
    public void startServer() {
        server = ContentServer.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Parses the body of a GET made through the app's own WebClient, so the expected values come
     * from the same server responses the screens read.
     */
    static JSONObject get(String url) throws Exception {
        return new JSONObject(new WebClient().doGetReq(url));
    }

    /**
     * Checks up to 100 times, about 5 s with the 50 ms sleeps, and idles the main looper before
     * each sleep so posted callbacks run. It does not fail on timeout, so the assertion that
     * follows reports it. The last idle runs anything posted after the condition became true.
     */
    static void waitFor(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 100 && !done.call(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void audioBiblePlaysTheChosenChapterAndPauses() throws Exception {
        // The two testament title queries run on an opened database before AudioBible is built;
        // the spinner selection below relies on books being listed.
        SqlLiteDbHelper db = new SqlLiteDbHelper(RuntimeEnvironment.getApplication());
        db.openDataBase();
        db.get_testament_title_1(1);
        db.get_testament_title_2(2);
        // Every data source reports 60000 ms of length and 0 ms of preparation, so the shadow
        // player can prepare and start.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        AudioBible screen = Robolectric.setupActivity(AudioBible.class);
        ((Spinner) screen.findViewById(R.id.book_spinner)).setSelection(42);
        shadowOf(Looper.getMainLooper()).idle();
        ((Spinner) screen.findViewById(R.id.chapter_spinner)).setSelection(1);
        screen.findViewById(R.id.play).performClick();
        waitFor(() -> AudioBible.mPlayer.isPlaying());
        assertEquals(DataSource.toDataSource(Constant.Audio_link + "French/New/43/2.mp3"),
                shadowOf(AudioBible.mPlayer).getDataSource());
        screen.findViewById(R.id.pause).performClick();
        assertFalse(AudioBible.mPlayer.isPlaying());
    }

    @Test
    public void verseOfDayShowsTodaysVerse() throws Exception {
        JSONObject today = get("http://api.example/bible_api/v1/bible/french/verse_of_day")
                .getJSONObject("response").getJSONArray("Details").getJSONObject(0);
        VerseOfDay screen = Robolectric.setupActivity(VerseOfDay.class);
        TextView verse = (TextView) screen.findViewById(R.id.verse);
        waitFor(() -> verse.length() > 0);
        // Only the text before the first asterisk is expected on screen; for example "a*b" shows
        // "a".
        assertEquals(today.getString("verse").split("\\*")[0], verse.getText().toString());
        assertEquals(today.getString("title"), ((TextView) screen.findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void verseAllListsTheLoadedTopics() throws Exception {
        JSONArray topics = get("http://api.example/bible_api/v1/bible/french/topic_bible_versus?page=1")
                .getJSONObject("response").getJSONArray("Details");
        // VerseAll reads this static list when it is set up, so the list is cleared and refilled
        // first, with the JSON "topic" stored under "title".
        Constant.Verses_all.clear();
        for (int i = 0; i < topics.length(); i++) {
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("id", topics.getJSONObject(i).getString("id"));
            map.put("title", topics.getJSONObject(i).getString("topic"));
            Constant.Verses_all.add(map);
        }
        ListView list = (ListView) Robolectric.setupActivity(VerseAll.class).findViewById(R.id.list);
        assertEquals(topics.length(), list.getCount());
        assertEquals(topics.getJSONObject(0).getString("topic"), ((TextView) list.getChildAt(0)).getText().toString());
    }

    @Test
    public void myExperianceShowsTheExperiencesPage() throws Exception {
        // The URL from the "myexperience" field is put in Constant before the screen is built, and
        // the WebView must load exactly that URL.
        Constant.My_experiance = get("http://api.example/freebibleimages_apis/api/audiolink").getString("myexperience");
        WebView page = (WebView) Robolectric.setupActivity(MyExperiance.class).findViewById(R.id.webview);
        assertEquals(Constant.My_experiance, shadowOf(page).getLastLoadedUrl());
    }
}
