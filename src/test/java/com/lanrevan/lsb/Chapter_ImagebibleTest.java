/*
 * Drives the picture-Bible chapter screen under Robolectric against a local content server that
 * each test starts and then stops in a finally block. The first test goes from the home screen's
 * image bible button to the chapter grid, switches testament and taps a chapter. It then checks
 * the intent for the story list and the shared Constant fields the tap fills. The second test
 * checks that the loading dialog is closed when the screen is destroyed during a request and when
 * the server is down, and that a failed load shows a toast and starts nothing.
 */
package com.lanrevan.lsb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import contentserver.ContentServer;

import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class Chapter_ImagebibleTest {

    @Test
    public void imageBibleChapterLoadsItsStoriesAndOpensTheList() throws Exception {
        ContentServer server = ContentServer.start();
        try {
            // setup() takes the home screen through create, start and resume, so its click
            // listeners are in place before the tap.
            HomePage home = Robolectric.buildActivity(HomePage.class).setup().get();
            home.findViewById(R.id.image_bible).performClick();
            // Under Robolectric the click only records the started intent, so the chapter screen
            // is built here from that intent.
            Chapter_Imagebible chapters = Screens.open(Screens.nextStarted());
            RecyclerView grid = chapters.findViewById(R.id.list_testament1);
            // The first testament lists three chapters from the server, and its first chapter has
            // the title checked next.
            assertEquals(3, grid.getAdapter().getItemCount());
            assertEquals("Les commencements", Screens.text(grid, 0, R.id.chapter_title));

            chapters.findViewById(R.id.new_test).performClick();
            // Looked up again so the checks read the grid as it stands after switching to the
            // other testament, which lists two chapters.
            grid = chapters.findViewById(R.id.list_testament1);
            assertEquals(2, grid.getAdapter().getItemCount());
            assertEquals("La vie de Jésus", Screens.text(grid, 0, R.id.chapter_title));
            Screens.tap(grid, 0, R.id.chapter_title);
            Intent stories = Screens.nextStarted();
            Screens.assertOpens(ListImageBible.class, stories);
            // Tapping a chapter fills shared Constant fields before the list opens: the chapter
            // title, a count of 4, and click_title_chapter, whose size must equal total_count and
            // whose last entry's title must match the intent's title extra.
            assertEquals("La vie de Jésus", Constant.title_Of_chapter);
            assertEquals(4, Constant.next_Array_count);
            assertEquals(Constant.total_count, Constant.click_title_chapter.size());
            assertEquals(Constant.click_title_chapter.get(Constant.total_count - 1).get("title"), stories.getStringExtra("title"));
        } finally {
            server.stop();
        }
    }

    @Test
    public void chapterLoadThatDoesNotFinishLeavesNoSpinner() throws Exception {
        ContentServer server = ContentServer.start();
        // Saved so the default selector can be put back both partway through and in finally,
        // because a blocking selector left installed would hold up later requests in the same JVM.
        final ProxySelector proxies = ProxySelector.getDefault();
        try {
            HomePage home = Robolectric.buildActivity(HomePage.class).setup().get();
            home.findViewById(R.id.image_bible).performClick();
            ActivityController<Chapter_Imagebible> screen = Screens.show(Screens.nextStarted());
            // The screen is closed (or rotated) while the stories' request is still on its way.
            final CountDownLatch answer = new CountDownLatch(1);
            // Connections ask the default selector for a proxy first, so waiting here holds the
            // stories request until the latch is released or ten seconds pass; the call then goes
            // to the saved selector.
            ProxySelector.setDefault(new ProxySelector() {
                public List<Proxy> select(URI uri) {
                    try {
                        answer.await(10, TimeUnit.SECONDS);
                    } catch (InterruptedException e) {
                        // Sets the interrupt flag again so the waiting thread can still see the
                        // interrupt.
                        Thread.currentThread().interrupt();
                    }
                    return proxies.select(uri);
                }

                public void connectFailed(URI uri, SocketAddress address, IOException e) {
                    proxies.connectFailed(uri, address, e);
                }
            });
            Screens.tap((RecyclerView) screen.get().findViewById(R.id.list_testament1), 0, R.id.chapter_title);
            // The screen is torn down while the request is held in select, and the loading dialog
            // must already be closed at that point.
            screen.pause().stop().destroy();
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
            // Releasing the latch lets the held request go on after its screen is gone.
            answer.countDown();
            Screens.nextStarted();
            ProxySelector.setDefault(proxies);

            // A chapter whose stories fail to load opens nothing and says so.
            Chapter_Imagebible chapters = Screens.open(new Intent(home, Chapter_Imagebible.class));
            // Stopping the server before the tap makes the stories request fail.
            server.stop();
            Screens.tap((RecyclerView) chapters.findViewById(R.id.list_testament1), 0, R.id.chapter_title);
            // Polls up to 400 times, 25 ms apart, for about ten seconds in all, and idles the main
            // looper each time so the failure is delivered and the dialog can close.
            for (int i = 0; i < 400 && ShadowDialog.getLatestDialog().isShowing(); i++) {
                Thread.sleep(25);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
            assertEquals("No Internet Connection", Screens.lastToast());
            // The failed load must not have started any activity.
            assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        } finally {
            // Restored again here in case an assertion failed before the restore partway through.
            ProxySelector.setDefault(proxies);
            server.stop();
        }
    }
}
