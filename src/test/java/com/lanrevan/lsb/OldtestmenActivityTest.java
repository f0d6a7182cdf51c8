/*
 * Exercises OldtestmenActivity, the verse pager for one category, under Robolectric against a
 * ContentServer started before and stopped after each test. The open helper fetches page 1 of a
 * category through WebClient and fills the shared static Constant.Oldtestment list. It then builds
 * the activity with the category as its "chapter" extra. The tests read views on the current pager
 * page by looking up a tag followed by the page index. They cover the label and verse text,
 * loading the next page at the tenth verse, recovery after a failed load, bookmarks, screenshot
 * sharing, night mode and font size, and what back leaves in the list.
 */
package com.lanrevan.lsb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class OldtestmenActivityTest {

    private ContentServer server;

    @Before
    public void startServer() {
        server = ContentServer.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Fills Constant.Oldtestment with page 1 of the category and opens the screen, as ImageBible does. */
    private OldtestmenActivity open(String category) throws Exception {
        // Only the "response" object is kept: its "Details" array supplies the entries and its
        // "count" is the category total.
        JSONObject response = new JSONObject(new WebClient().doGetReq(
                "http://www.bibleapp.example/api/v1/bible/french/imageversus?category=" + category + "&page=1"))
                .getJSONObject("response");
        JSONArray array = response.getJSONArray("Details");
        // The list is static, so it is cleared first; otherwise it would still hold entries from
        // an earlier test or screen.
        Constant.Oldtestment.clear();
        for (int i = 0; i < array.length(); i++) {
            JSONObject obj = array.getJSONObject(i);
            HashMap<String, String> map = new HashMap<>();
            // getString throws if any of these five keys is missing, so a malformed entry fails
            // here rather than inside the screen.
            for (String key : new String[]{"image", "id", "verse", "title", "new_id"}) {
                map.put(key, obj.getString(key));
            }
            // Every entry carries the same category total; for love, the assertions below expect
            // that total to be 219.
            map.put("count", String.valueOf(response.getInt("count")));
            Constant.Oldtestment.add(map);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OldtestmenActivity.class);
        intent.putExtra("chapter", category);
        return Robolectric.buildActivity(OldtestmenActivity.class, intent).setup().get();
    }

    /**
     * Pages are tagged with a name followed by their position, e.g. the "text" view on item 3 is
     * "text3". The unchecked cast hands back whatever view type the caller assigns to.
     */
    private static <T extends View> T page(OldtestmenActivity screen, String tag) {
        ViewPager pager = (ViewPager) screen.findViewById(R.id.pagerview);
        return (T) pager.findViewWithTag(tag + pager.getCurrentItem());
    }

    @Test
    public void showsTheCategoryLabelAndTheVersesWithTheirImages() throws Exception {
        OldtestmenActivity screen = open("love");
        assertEquals("amour", ((TextView) screen.findViewById(R.id.testment)).getText().toString());
        // A verse string holds the text and its title separated by an asterisk: part 0 goes to the
        // text view and part 1 to the title view.
        String[] verse = Constant.Oldtestment.get(0).get("verse").split("\\*");
        assertEquals(verse[0], ((TextView) page(screen, "text")).getText().toString());
        assertEquals(verse[1], ((TextView) page(screen, "title")).getText().toString());
        ImageView image = page(screen, "image");
        // Waits up to 200 rounds of 50 ms, about ten seconds, for the image to be set.
        for (int i = 0; i < 200 && image.getDrawable() == null; i++) {
            Thread.sleep(50);
            // Advances the clock too: the image library delivers its results in delayed batches.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertNotNull(image.getDrawable());
    }

    @Test
    public void swipingToTheLastVerseLoadsTheNextPageAndTheCountFollows() throws Exception {
        OldtestmenActivity screen = open("love");
        ViewPager pager = (ViewPager) screen.findViewById(R.id.pagerview);
        Object firstAdapter = pager.getAdapter();
        // Kept so the wrapper can delegate to it and so the finally block can restore it for later
        // tests.
        final ProxySelector proxies = ProxySelector.getDefault();
        final CountDownLatch laidOut = new CountDownLatch(1);
        // Holds the next page's request, as a real network would, until the swipe's layout is done:
        // the app appends to the pager's list on its worker, so a layout in between would throw.
        ProxySelector.setDefault(new ProxySelector() {
            public List<Proxy> select(URI uri) {
                try {
                    // Blocks whichever thread opens the connection until the swipe has been laid
                    // out. The ten-second limit keeps a stuck test from hanging.
                    laidOut.await(10, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    // Restores the interrupt flag for the caller, then lets the request go ahead.
                    Thread.currentThread().interrupt();
                }
                return proxies.select(uri);
            }

            public void connectFailed(URI uri, SocketAddress address, IOException e) {
                proxies.connectFailed(uri, address, e);
            }
        });
        try {
            // Index 9 is the last verse of the ten-entry first page; reaching it is what requests
            // the next page.
            pager.setCurrentItem(9, false);
            shadowOf(Looper.getMainLooper()).idle();
            // The counter shows position plus one over the category total, so item 9 reads "10 of
            // 219".
            assertEquals("10 of 219", ((TextView) screen.findViewById(R.id.count)).getText().toString());
            // Only now is the held request released, after the layout has finished.
            laidOut.countDown();
            // The screen installs a new adapter once the next page is in, so a changed adapter
            // object marks that the load has been applied.
            for (int i = 0; i < 200 && pager.getAdapter() == firstAdapter; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
        } finally {
            ProxySelector.setDefault(proxies);
        }
        // The pager now holds 18 entries, up from ten.
        assertEquals(18, pager.getAdapter().getCount());
        // The counter stays on the tenth verse across the adapter swap.
        assertEquals("10 of 219", ((TextView) screen.findViewById(R.id.count)).getText().toString());
        pager.setCurrentItem(10, false);
        assertEquals("11 of 219", ((TextView) screen.findViewById(R.id.count)).getText().toString());
        // Entry 10 is the first one appended from page 2, and it must be what the pager shows at
        // item 10.
        String[] verse = Constant.Oldtestment.get(10).get("verse").split("\\*");
        assertEquals(verse[0], ((TextView) page(screen, "text")).getText().toString());
    }

    @Test
    public void aFailedLoadClosesItsDialogAndTheNextTryShowsTheNextVerses() throws Exception {
        OldtestmenActivity screen = open("love");
        ViewPager pager = (ViewPager) screen.findViewById(R.id.pagerview);
        // With the server down, the next-page request fails.
        server.stop();
        try {
            pager.setCurrentItem(9, false);
            // The dialog opened by the swipe is captured before polling, so a later dialog cannot
            // take its place in the check.
            Dialog dialog = ShadowDialog.getLatestDialog();
            for (int i = 0; i < 200 && dialog.isShowing(); i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertFalse(dialog.isShowing());
            assertEquals("page not found", ShadowToast.getTextOfLatestToast());
        } finally {
            // Started again in finally so @After has a running server to stop even if the
            // assertions above fail.
            server = ContentServer.start();
        }
        // Stepping back to 8 and forward to 9 reaches the last verse again, which starts another
        // load.
        pager.setCurrentItem(8, false);
        pager.setCurrentItem(9, false);
        // Once the reply is in (the list would grow at once on the worker), the screen lays itself
        // out again, as it does when an image arrives.
        for (int i = 0; i < 40 && Constant.Oldtestment.size() == 10; i++) {
            Thread.sleep(50);
        }
        // Forces the layout pass that an arriving image would cause. Measuring with the pager's
        // own width and height as exact specs keeps its size unchanged.
        pager.requestLayout();
        pager.measure(View.MeasureSpec.makeMeasureSpec(pager.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(pager.getHeight(), View.MeasureSpec.EXACTLY));
        // Drains the main looper until the adapter reports more than ten pages, for at most about
        // ten seconds.
        for (int i = 0; i < 200 && pager.getAdapter().getCount() == 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals(18, pager.getAdapter().getCount());
        assertEquals("10 of 219", ((TextView) screen.findViewById(R.id.count)).getText().toString());
    }

    @Test
    public void bookmarkIconSavesTheVerseAndTheFilledIconRemovesIt() throws Exception {
        OldtestmenActivity screen = open("love");
        // The two icons swap visibility: the first saves the verse and the second, shown once it
        // is saved, removes it.
        View bookmark = screen.findViewById(R.id.bookmark_chapter);
        View saved = screen.findViewById(R.id.bookmark_second);
        String newId = Constant.Oldtestment.get(0).get("new_id");
        String[] verse = Constant.Oldtestment.get(0).get("verse").split("\\*");
        bookmark.performClick();
        assertEquals("Save bookmark", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, saved.getVisibility());
        // The test reads the static Constant.Illustration_Bookmark list after this call and
        // expects entry 0 to be the verse just saved, so it relies on no earlier rows.
        DatabaseAdapter database = new DatabaseAdapter(screen).open();
        database.Illustration_get_data();
        HashMap<String, String> stored = Constant.Illustration_Bookmark.get(0);
        // The row is keyed by new_id, not id. The verse's part 1 is stored as title and part 0 as
        // versus.
        assertEquals(newId, stored.get("id"));
        assertEquals("amour", stored.get("chapter"));
        assertEquals(verse[1], stored.get("title"));
        assertEquals(verse[0], stored.get("versus"));
        saved.performClick();
        assertEquals("Remove from bookmark", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, bookmark.getVisibility());
        // A count of zero for that new_id shows the row was deleted, not only that the icon
        // changed.
        assertEquals(0, database.illustration_total_count(newId));
    }

    @Test
    public void shareSendsAScreenshotThroughTheFileProvider() throws Exception {
        OldtestmenActivity screen = open("love");
        // FileProvider keeps the paths of an earlier test's (temporary) cache folder in a static map.
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
        screen.findViewById(R.id.share).performClick();
        // The share click starts a chooser that wraps the send intent, so the send intent is read
        // from its EXTRA_INTENT.
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals("Share Bible Via", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/*", send.getType());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.lanrevan.lsb.fileprovider", uri.getAuthority());
        // The screenshot written under the cache's images folder must be non-empty.
        assertTrue(new File(screen.getCacheDir(), "images/image.png").length() > 0);
    }

    @Test
    public void nightDayAndFontPlusMinus() throws Exception {
        OldtestmenActivity screen = open("love");
        TextView text = page(screen, "text");
        page(screen, "nightmode").performClick();
        // Night mode is stored as the string "1" and day mode as "0" in a preferences file of its
        // own.
        assertEquals("1", screen.getSharedPreferences("nightmode", Context.MODE_PRIVATE).getString("nightmode", ""));
        // Colours are opaque ARGB: night mode gives the page a near-black background and white
        // text, and day mode gives near-black text.
        assertEquals(0xFF090A0A, ((ColorDrawable) page(screen, "real").getBackground()).getColor());
        assertEquals(0xFFFFFFFF, text.getCurrentTextColor());
        page(screen, "whitemode").performClick();
        assertEquals("0", screen.getSharedPreferences("nightmode", Context.MODE_PRIVATE).getString("nightmode", ""));
        assertEquals(0xFF090A0A, text.getCurrentTextColor());
        float size = text.getTextSize();
        page(screen, "increase").performClick();
        // The view grows by 2 per click while the stored size is the old view size plus 4. E.g. a
        // view at 20 shows 22 and stores 24; decrease then shows 20 and stores 18.
        assertEquals(size + 2, text.getTextSize(), 0.01);
        assertEquals(size + 4, screen.getSharedPreferences("fontsize", Context.MODE_PRIVATE).getFloat("fontsize", 0), 0.01);
        page(screen, "decrease").performClick();
        assertEquals(size, text.getTextSize(), 0.01);
        assertEquals(size - 2, screen.getSharedPreferences("fontsize", Context.MODE_PRIVATE).getFloat("fontsize", 0), 0.01);
    }

    @Test
    public void backEmptiesTheListAsWritten() throws Exception {
        OldtestmenActivity screen = open("love");
        // Hardware back finishes the screen but leaves the ten entries in the static list. The
        // screen's own back icon also finishes it and empties the list.
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
        assertEquals(10, Constant.Oldtestment.size());
        screen = open("love");
        screen.findViewById(R.id.image_back).performClick();
        assertTrue(screen.isFinishing());
        assertTrue(Constant.Oldtestment.isEmpty());
    }
}
