/*
 * Robolectric tests of the image Bible story reader. Before each test the first Old Testament
 * chapter and its stories are fetched from a ContentServer and put into Constant. Each test then
 * opens ListImageBible, taps the first story to reach ChapterFullImage, and checks several
 * features: the pager of slides, the extra page leading to the next story, bookmarks, the shared
 * screenshot, night/day and font buttons, and autoplay through AutoplayImage and TimerDilogue.
 * Views in pages are found by tags made of a name plus the page index. Some tests stop the server
 * partway through to make the next load fail.
 */
package com.lanrevan.lsb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import contentserver.ContentServer;

import java.io.File;
import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ImageBibleStoriesTest {

    /**
     * Base of every request path in these tests; the ContentServer answers them.
     */
    private static final String API = "http://nuaworks.com/freebibleimages_apis/api/";
    private ContentServer server;
    /**
     * Title of the chapter's last story, passed as the "title" extra when ListImageBible is
     * opened.
     */
    private String lastTitle;

    // Fills Constant with the first Old Testament chapter's stories, as Chapter_Imagebible does.
    @Before
    public void startServerAndChooseAChapter() throws Exception {
        server = ContentServer.start();
        JSONObject chapter = new JSONObject(new WebClient().doGetReq(API + "chapter/french/1"))
                .getJSONArray("response").getJSONObject(0);
        Constant.title_Of_chapter = chapter.getString("chapter_name");
        // The chapter id is parsed from a string field and stored as next_Array_count.
        Constant.next_Array_count = Integer.parseInt(chapter.getString("id"));
        JSONObject stories = new JSONObject(new WebClient().doGetReq(API + "title/french/" + chapter.getString("id")));
        Constant.total_count = stories.getInt("count");
        // Constant is static, so stories from earlier tests are removed before the new ones are
        // added.
        Constant.click_title_chapter.clear();
        JSONArray details = stories.getJSONArray("details");
        for (int i = 0; i < details.length(); i++) {
            HashMap<String, String> map = new HashMap<String, String>();
            for (String key : new String[]{"id", "title", "image", "chapter_verses"}) {
                map.put(key, details.getJSONObject(i).getString(key));
            }
            Constant.click_title_chapter.add(map);
            lastTitle = map.get("title");
        }
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Up to 200 rounds of a 50 ms sleep plus 50 ms of looper time, so delayed callbacks such as
     * page timers come due. Unlike waitFor in DrawerDestinationsTest, it fails if the condition
     * never holds.
     */
    private static void waitUntil(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 200 && !done.call(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertTrue(done.call());
    }

    /**
     * Waits until the activity asks to start another, checks the target class, then builds that
     * class from the same intent so its extras carry over.
     */
    private static <T extends Activity> T next(Activity from, Class<T> type) throws Exception {
        waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Fetches the slides of the given story directly, giving the expected pager contents.
     */
    private static JSONArray slides(int story) throws Exception {
        return new JSONObject(new WebClient().doGetReq(API + "versus/"
                + Constant.click_title_chapter.get(story).get("id") + "/french")).getJSONArray("details");
    }

    private static void swipe(ViewPager pager, int page) {
        pager.setCurrentItem(page);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * For example, on page 0 with tag "text" this reads the view tagged "text0".
     */
    private static String text(ViewPager pager, String tag) {
        return ((TextView) pager.findViewWithTag(tag + pager.getCurrentItem())).getText().toString();
    }

    /**
     * Clicking the first row must start ChapterFullImage for story 0.
     */
    private ChapterFullImage openFirstStory() throws Exception {
        ListImageBible list = Robolectric.buildActivity(ListImageBible.class,
                new Intent().putExtra("title", lastTitle)).setup().get();
        assertEquals(Constant.title_Of_chapter, ((TextView) list.findViewById(R.id.testment)).getText().toString());
        RecyclerView rows = (RecyclerView) list.findViewById(R.id.my_recycler_view);
        assertEquals(Constant.click_title_chapter.size(), rows.getAdapter().getItemCount());
        rows.getChildAt(0).performClick();
        return next(list, ChapterFullImage.class);
    }

    @Test
    public void storyOpensAsAPagerOfItsSlides() throws Exception {
        ChapterFullImage story = openFirstStory();
        JSONArray slides = slides(0);
        ViewPager pager = (ViewPager) story.findViewById(R.id.pagerview);
        assertEquals(slides.length(), pager.getAdapter().getCount());
        assertEquals(slides.getJSONObject(0).getString("versus"), text(pager, "text"));
        assertEquals(slides.getJSONObject(0).getString("title"), text(pager, "title"));
        // The header is the chapter title, a space, and the versus_id of the last slide.
        assertEquals(Constant.title_Of_chapter + " " + slides.getJSONObject(slides.length() - 1).getString("versus_id"),
                ((TextView) story.findViewById(R.id.testment)).getText().toString());
        ImageView image = (ImageView) pager.findViewWithTag("image0");
        // The image loads in the background, so the test waits until a drawable is set.
        waitUntil(() -> image.getDrawable() != null);
    }

    @Test
    public void lastSlideShowsTheNextStoryPageAndItsNextButtonLoadsIt() throws Exception {
        ChapterFullImage story = openFirstStory();
        ViewPager pager = (ViewPager) story.findViewById(R.id.pagerview);
        // The first story has 3 slides; once its last slide (index 2) is shown, a fourth page for
        // the next story is expected.
        swipe(pager, 2);
        assertEquals(4, pager.getAdapter().getCount());
        swipe(pager, 3);
        HashMap<String, String> nextStory = Constant.click_title_chapter.get(1);
        // That page, index 3, shows "Chapitre : " followed by the next story's chapter_verses.
        assertEquals("Chapitre : " + nextStory.get("chapter_verses"), text(pager, "text"));
        assertEquals(nextStory.get("title"), text(pager, "title"));
        // The next story's page is no slide to bookmark.
        assertEquals(View.GONE, story.findViewById(R.id.bookmark_chapter).getVisibility());
        View nextButton = pager.findViewWithTag("next_chapter3");
        assertEquals(View.VISIBLE, nextButton.getVisibility());
        nextButton.performClick();
        JSONArray slides = slides(1);
        // The reader swipes back while the next story loads: the pager's list is still the one shown.
        for (int i = 0; i < 200 && Constant.Full_Image.size() == 4 && shadowOf(Looper.getMainLooper()).isIdle(); i++) {
            Thread.sleep(50);
        }
        pager.setCurrentItem(2);
        waitUntil(() -> pager.getAdapter().getCount() == 4 + slides.length() && pager.getCurrentItem() == 4);
        assertEquals(slides.getJSONObject(0).getString("versus"), text(pager, "text"));
    }

    @Test
    public void nextStoryThatFailsToLoadSaysSo() throws Exception {
        ChapterFullImage story = openFirstStory();
        ViewPager pager = (ViewPager) story.findViewById(R.id.pagerview);
        swipe(pager, 2);
        swipe(pager, 3);
        // With the server stopped, the next story's request fails; the pager must keep its 4 pages
        // and the dialog must close.
        server.stop();
        pager.findViewWithTag("next_chapter3").performClick();
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("No Internet Connection", Screens.lastToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(4, pager.getAdapter().getCount());
    }

    @Test
    public void bookmarkIconSavesAnImageBookmarkAndTheFilledIconRemovesIt() throws Exception {
        ChapterFullImage story = openFirstStory();
        ViewPager pager = (ViewPager) story.findViewById(R.id.pagerview);
        // Slide 1 is bookmarked. Swiping away and back redraws the icons, so the filled icon shows
        // for the saved slide.
        swipe(pager, 1);
        View empty = story.findViewById(R.id.bookmark_chapter);
        View filled = story.findViewById(R.id.bookmark_second);
        empty.performClick();
        // Reads saved bookmarks into Constant.Image_Bookmark; the label is expected to be
        // book_name, " Chapitre " and versus_id.
        DatabaseAdapter databaseAdapter = new DatabaseAdapter(story);
        databaseAdapter.open();
        databaseAdapter.Image_get_data();
        HashMap<String, String> slide = Constant.Full_Image.get(1);
        assertEquals(1, Constant.Image_Bookmark.size());
        assertEquals(slide.get("id"), Constant.Image_Bookmark.get(0).get("id"));
        assertEquals(slide.get("book_name") + " Chapitre " + slide.get("versus_id"), Constant.Image_Bookmark.get(0).get("chapter"));
        swipe(pager, 0);
        swipe(pager, 1);
        assertEquals(View.VISIBLE, filled.getVisibility());
        filled.performClick();
        assertEquals(View.VISIBLE, empty.getVisibility());
        databaseAdapter.Image_get_data();
        assertEquals(0, Constant.Image_Bookmark.size());
    }

    @Test
    public void shareSendsAScreenshot() throws Exception {
        ChapterFullImage story = openFirstStory();
        // FileProvider keeps the paths of the first test's (temporary) cache folder in a static map.
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
        story.findViewById(R.id.fab).performClick();
        Intent share = shadowOf(story).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/*", share.getType());
        assertEquals("com.lanrevan.lsb.fileprovider", ((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getAuthority());
        // The screenshot is written to images/image.png in the cache folder and must not be empty.
        assertTrue(new File(story.getCacheDir(), "images/image.png").length() > 0);
    }

    @Test
    public void nightDayAndFontButtonsRestyleThePageAndAreSaved() throws Exception {
        // The story's slides are built in the night mode saved, the one next to the first too.
        RuntimeEnvironment.getApplication().getSharedPreferences("nightmode", 0).edit().putString("nightmode", "1").commit();
        ChapterFullImage story = openFirstStory();
        ViewPager pager = (ViewPager) story.findViewById(R.id.pagerview);
        TextView text = (TextView) pager.findViewWithTag("text0");
        // Checked before any button is pressed, so slide 1 must already use the saved night mode.
        assertEquals(Color.WHITE, ((TextView) pager.findViewWithTag("text1")).getCurrentTextColor());
        pager.findViewWithTag("nightmode0").performClick();
        assertEquals("1", story.getSharedPreferences("nightmode", 0).getString("nightmode", ""));
        assertEquals(Color.WHITE, text.getCurrentTextColor());
        // Day mode chosen on the next slide reaches this one on the way back.
        swipe(pager, 1);
        pager.findViewWithTag("whitemode1").performClick();
        swipe(pager, 0);
        // #090A0A is the day mode text colour expected on this page.
        assertEquals(Color.parseColor("#090A0A"), text.getCurrentTextColor());
        pager.findViewWithTag("whitemode0").performClick();
        assertEquals("0", story.getSharedPreferences("nightmode", 0).getString("nightmode", ""));
        assertEquals(Color.parseColor("#090A0A"), text.getCurrentTextColor());
        float size = text.getTextSize();
        pager.findViewWithTag("increase0").performClick();
        assertEquals(size + 2, text.getTextSize(), 0.01f);
        assertEquals(size + 4, story.getSharedPreferences("fontsize", 0).getFloat("fontsize", 0), 0.01f);
        pager.findViewWithTag("decrease0").performClick();
        assertEquals(size, text.getTextSize(), 0.01f);
        assertEquals(size - 2, story.getSharedPreferences("fontsize", 0).getFloat("fontsize", 0), 0.01f);
    }

    @Test
    public void autoplayAdvancesAtTheSavedIntervalAndLoadsTheNextStory() throws Exception {
        ChapterFullImage story = openFirstStory();
        // Autoplay opens on the slide shown, here the second.
        swipe((ViewPager) story.findViewById(R.id.pagerview), 1);
        story.findViewById(R.id.auto_play).performClick();
        AutoplayImage autoplay = next(story, AutoplayImage.class);
        assertEquals(1, ((ViewPager) autoplay.findViewById(R.id.pager)).getCurrentItem());
        autoplay.findViewById(R.id.auto_play).performClick();
        TimerDilogue timer = next(autoplay, TimerDilogue.class);
        ((SeekBar) timer.findViewById(R.id.seekbar)).setProgress(1);
        assertEquals("3 secondes", ((TextView) timer.findViewById(R.id.seconds)).getText().toString());
        timer.findViewById(R.id.ok).performClick();
        // start is taken when OK is pressed, and shown after the new AutoplayImage has been built;
        // the timing checks use both.
        long start = System.currentTimeMillis();
        AutoplayImage playing = next(timer, AutoplayImage.class);
        long shown = System.currentTimeMillis();
        ViewPager pager = (ViewPager) playing.findViewById(R.id.pager);
        JSONArray slides = slides(1);
        // The app loads the next story on a worker thread; the main looper is held still while
        // that request is answered, as a slower network would allow.
        final ProxySelector proxies = ProxySelector.getDefault();
        final CountDownLatch asked = new CountDownLatch(1), answer = new CountDownLatch(1);
        ProxySelector.setDefault(new ProxySelector() {
            public List<Proxy> select(URI uri) {
                asked.countDown();
                try {
                    answer.await(10, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                return proxies.select(uri);
            }

            public void connectFailed(URI uri, SocketAddress address, IOException e) {
                proxies.connectFailed(uri, address, e);
            }
        });
        try {
            // One page an interval: the first turn, to the story's last page, comes after the
            // saved 3 s, not after 6.
            waitUntil(() -> pager.getCurrentItem() == 2);
            // The first page turn must come at least 3000 ms after OK and under 4500 ms after the
            // screen was built.
            assertTrue(System.currentTimeMillis() - start >= 3000);
            assertTrue(System.currentTimeMillis() - shown < 4500);
            waitUntil(() -> asked.getCount() == 0);
            answer.countDown();
            // Waits for the new slides or for queued looper work, then swipes back. The test
            // expects page 3, the next-story page, to stay in view; this page's text has no space
            // after the colon.
            for (int i = 0; i < 200 && Constant.Full_Image.size() < 4 + slides.length()
                    && shadowOf(Looper.getMainLooper()).isIdle(); i++) {
                Thread.sleep(50);
            }
            // The reader swipes back while the next story comes in.
            pager.setCurrentItem(1);
        } finally {
            ProxySelector.setDefault(proxies);
        }
        waitUntil(() -> pager.getAdapter().getCount() == 4 + slides.length() && pager.getCurrentItem() == 3);
        assertEquals("Chapitre :" + Constant.click_title_chapter.get(1).get("chapter_verses"), text(pager, "text"));
        playing.onBackPressed();
    }

    @Test
    public void autoplayNextStoryThatFailsToLoadSaysSo() throws Exception {
        ChapterFullImage story = openFirstStory();
        swipe((ViewPager) story.findViewById(R.id.pagerview), 1);
        story.findViewById(R.id.auto_play).performClick();
        AutoplayImage autoplay = next(story, AutoplayImage.class);
        // The server is stopped while autoplay is on slide 1. When the next story fails to load,
        // Full_Image must keep only the story's 3 slides.
        server.stop();
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("No Internet Connection", Screens.lastToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(3, Constant.Full_Image.size());
        autoplay.onBackPressed();
    }

    @Test
    public void autoplayBuildsItsPagesInTheSavedNightModeAndStopsWithItsScreen() throws Exception {
        ChapterFullImage story = openFirstStory();
        // Night mode is saved after the story opened, so only autoplay's pages can pick it up; the
        // page after the current one is checked.
        RuntimeEnvironment.getApplication().getSharedPreferences("nightmode", 0).edit().putString("nightmode", "1").commit();
        story.findViewById(R.id.auto_play).performClick();
        waitUntil(() -> shadowOf(story).peekNextStartedActivity() != null);
        ActivityController<AutoplayImage> autoplay = Robolectric.buildActivity(AutoplayImage.class,
                shadowOf(story).getNextStartedActivity()).setup();
        ViewPager pager = (ViewPager) autoplay.get().findViewById(R.id.pager);
        assertEquals(Color.WHITE, ((TextView) pager.findViewWithTag("text" + (pager.getCurrentItem() + 1))).getCurrentTextColor());
        // Closed otherwise than by its back buttons (here as on rotation), it turns no more pages.
        autoplay.pause().stop().destroy();
        // Records the page, then gives the looper 2.5 s of time; after the screen is destroyed the
        // page must not change.
        int page = Constant.currentPage;
        for (int i = 0; i < 50; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertEquals(page, Constant.currentPage);
    }

    @Test
    public void backReturns() throws Exception {
        ChapterFullImage story = openFirstStory();
        swipe((ViewPager) story.findViewById(R.id.pagerview), 1);
        story.findViewById(R.id.auto_play).performClick();
        // Starting autoplay finishes the story screen, and back from autoplay starts a new
        // ChapterFullImage.
        assertTrue(story.isFinishing());
        AutoplayImage autoplay = next(story, AutoplayImage.class);
        autoplay.onBackPressed();
        assertTrue(autoplay.isFinishing());
        ChapterFullImage again = next(autoplay, ChapterFullImage.class);
        // The story reopens on the slide autoplay showed, and its bookmark icon saves that slide.
        again.findViewById(R.id.bookmark_chapter).performClick();
        DatabaseAdapter databaseAdapter = new DatabaseAdapter(again);
        databaseAdapter.open();
        databaseAdapter.Image_get_data();
        assertEquals(Constant.Full_Image.get(1).get("id"), Constant.Image_Bookmark.get(0).get("id"));
        again.findViewById(R.id.image_back).performClick();
        assertTrue(again.isFinishing());
    }
}
