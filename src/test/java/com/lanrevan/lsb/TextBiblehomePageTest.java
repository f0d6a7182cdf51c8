/*
 * Robolectric tests of the text Bible screen. The first walks from HomePage through the book and
 * chapter lists into both readers against a content server started by ContentServer.start, then
 * leaves through the exit dialog. The second calls the audio-link requests with no server running
 * and checks that each failing request closes its dialog and shows the "No Internet Connection"
 * toast.
 */
package com.lanrevan.lsb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import contentserver.ContentServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class TextBiblehomePageTest {

    @Test
    public void textBibleBookThenChapterOpensTheReaderAndBackAsksExit() throws Exception {
        // Spinners report selections after layout, as on a device (the readers select their chapter).
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        ContentServer server = ContentServer.start();
        // The finally block stops the server and clears the spinner property even when an
        // assertion fails, so neither carries into later tests in the same JVM.
        try {
            opensTheReaders();
        } finally {
            server.stop();
            System.clearProperty("robolectric.useRealSpinnerSelection");
        }
    }

    private static void opensTheReaders() throws Exception {
        // Tapping the txt view on HomePage starts TextBiblehomePage, and nextStarted skips
        // HomePage's permission request on the way there.
        HomePage home = Robolectric.buildActivity(HomePage.class).setup().get();
        home.findViewById(R.id.txt).performClick();
        TextBiblehomePage bible = Screens.open(Screens.nextStarted());
        RecyclerView oldBooks = bible.findViewById(R.id.list_testament1);
        RecyclerView newBooks = bible.findViewById(R.id.list_testament2);
        // The visibility checks below show that recyclerView_new_chapter is the list shown for an
        // Old Testament book, so the ids are used as they stand.
        RecyclerView oldChapters = bible.findViewById(R.id.recyclerView_new_chapter);
        RecyclerView newChapters = bible.findViewById(R.id.recyclerView_old_chapter);
        assertEquals(39, oldBooks.getAdapter().getItemCount());
        assertEquals(27, newBooks.getAdapter().getItemCount());
        // Positions are zero-based, so position 1 is the second book: its row shows "Exo", and the
        // toolbar shows "Exode" once it is tapped.
        assertEquals("Exo", Screens.text(oldBooks, 1, R.id.title));

        // Tapping a book swaps the lists, hiding the books and showing its chapters. A
        // "<"-prefixed testament label becomes the way back.
        Screens.tap(oldBooks, 1, R.id.title);
        assertEquals(View.VISIBLE, oldChapters.getVisibility());
        assertEquals(View.INVISIBLE, oldBooks.getVisibility());
        assertEquals("Exode", ((TextView) bible.findViewById(R.id.toolbar_text)).getText().toString());
        assertEquals("<L'Ancien Testament", ((TextView) bible.findViewById(R.id.oldtestment_text)).getText().toString());
        // Chapter rows are one-based: position 1 shows "2", and the reader gets position "1" and
        // shows the header "Exode - Chapitre 2".
        assertEquals("2", Screens.text(oldChapters, 1, R.id.title));
        Screens.tap(oldChapters, 1, R.id.title);
        Intent reader = Screens.nextStarted();
        Screens.assertOpens(Details_show_webview.class, reader);
        // The chapter id is compared with entry 1 of Constant.testament_1_chapter, which the
        // screen filled when it loaded the book.
        assertEquals(Constant.testament_1_chapter.get(1).get("id"), reader.getStringExtra("id"));
        assertEquals("Exode", reader.getStringExtra("title"));
        assertEquals("1", reader.getStringExtra("position"));
        assertEquals("Exode - Chapitre 2", header(Screens.open(reader)));

        // Clicking the testament label returns from the chapters to the book list.
        bible.findViewById(R.id.oldtestment_text).performClick();
        assertEquals(View.VISIBLE, oldBooks.getVisibility());
        assertEquals(View.INVISIBLE, oldChapters.getVisibility());

        Screens.tap(newBooks, 0, R.id.title2);
        assertEquals(View.VISIBLE, newChapters.getVisibility());
        // The tapped New Testament book's id is kept as a string in Constant.click_newtestmanid,
        // "40" for Matthieu at position 0.
        assertEquals("40", Constant.click_newtestmanid);
        assertEquals("<Nouveau Testament", ((TextView) bible.findViewById(R.id.newtestment_text)).getText().toString());
        Screens.tap(newChapters, 0, R.id.title);
        reader = Screens.nextStarted();
        Screens.assertOpens(Details_show_newtestment.class, reader);
        assertEquals("Matthieu", reader.getStringExtra("title"));
        assertEquals("0", reader.getStringExtra("position"));
        assertEquals("Matthieu - Chapitre 1", header(Screens.open(reader)));

        // Answering yes to the exit dialog starts an intent whose first category is CATEGORY_HOME.
        assertEquals(Intent.CATEGORY_HOME, Screens.backAndAnswerYes(bible).getCategories().iterator().next());
    }

    private static String header(Activity reader) {
        return ((TextView) reader.findViewById(R.id.text21)).getText().toString();
    }

    @Test
    public void audioLinkRequestsThatFailCloseTheirDialogAndSaySo() throws Exception {
        // No content server: the requests fail.
        TextBiblehomePage bible = Robolectric.buildActivity(TextBiblehomePage.class).setup().get();
        // No content server is running, so both requests fail.
        bible.oldtestament_audio_link("http://bibleapp.example/freebibleimages_apis/api/audiolink", 0);
        assertClosesWithToast(ShadowDialog.getLatestDialog());
        bible.newtestament_audio_link("http://bibleapp.example/freebibleimages_apis/api/audiolink", 0);
        assertClosesWithToast(ShadowDialog.getLatestDialog());
    }

    /**
     * Polls up to 100 times, 50 ms apart (about 5 s), idling the main looper each time so that the
     * request's result posted from its background thread can close the dialog.
     */
    private static void assertClosesWithToast(Dialog dialog) throws InterruptedException {
        for (int i = 0; i < 100 && dialog.isShowing(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(dialog.isShowing());
        assertEquals("No Internet Connection", Screens.lastToast());
    }
}
