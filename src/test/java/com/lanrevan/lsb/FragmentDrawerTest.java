/*
 * Robolectric tests of the drawer rows shared by the app's screens. Each row starts its
 * destination; some rows first load data from a ContentServer into Constant's static lists. Others
 * show a spinner dialog that must close with a toast when the load fails. Screens helpers take the
 * next started intent, open it as an activity, switch offline and read the latest toast.
 * closesWithAToast is also used by HomePageTest.
 */
package com.lanrevan.lsb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.widget.TextView;

import contentserver.ContentServer;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class FragmentDrawerTest {

    @Test
    public void drawerRowsOpenTheirScreensAndShareTheLinks() throws Exception {
        // Started inside the test rather than in a @Before method, because the second test needs
        // no server during its first part.
        ContentServer server = ContentServer.start();
        try {
            // Cleared so the size check below counts only what the reading plan row loads.
            Constant.Weekplan.clear();
            HomePage home = Robolectric.buildActivity(HomePage.class).setup().get();
            home.findViewById(R.id.txt).performClick();
            // The text Bible screen is reached from the home page's txt button; its drawer is used
            // for every row below.
            TextBiblehomePage screen = Screens.open(Screens.nextStarted());
            // rows and screens are parallel arrays of 11 entries each. Clicking rows[i] must start
            // screens[i], so the order of the two arrays must stay matched.
            int[] rows = {R.id.relative_home, R.id.relative_holy, R.id.relative_audio, R.id.relative_llustration,
                    R.id.relative_image, R.id.relative_verse, R.id.relative_verse_all, R.id.relative_biblereading,
                    R.id.relative_favourite, R.id.relative_myexperiance, R.id.relative_share_experiance};
            Class<?>[] screens = {HomePage.class, TextBiblehomePage.class, AudioBible.class, ImageBible.class,
                    Chapter_Imagebible.class, VerseOfDay.class, VerseAll.class, ReadingPlan.class,
                    Bookmark.class, MyExperiance.class, ShareExperiance.class};
            for (int i = 0; i < rows.length; i++) {
                screen.findViewById(rows[i]).performClick();
                Screens.assertOpens(screens[i], Screens.nextStarted());
            }
            // After the loop the static lists hold what the rows loaded: 5 chapter titles over
            // both testaments, 10 topics, 7 plan days, and the experiences URL in two fields.
            assertEquals(5, Constant.Chapter_title.size() + Constant.New_testament_Chapter_title.size());
            assertEquals(10, Constant.Verses_all.size());
            assertEquals(7, Constant.Weekplan.size());
            assertEquals("http://api.example/experiences", Constant.My_experiance);
            assertEquals("http://api.example/experiences", Constant.share_experiance);

            screen.findViewById(R.id.relative_share).performClick();
            // The share row starts a chooser, and the intent that carries the text is the
            // EXTRA_INTENT inside it.
            Intent share = Screens.nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
            assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)
                    .contains("https://play.google.com/store/apps/details?id=com.lanrevan.lsb&hl=en"));
            screen.findViewById(R.id.logo).performClick();
            assertEquals("https://play.google.com/store/search?q=example%20publisher&c=apps&hl=en",
                    Screens.nextStarted().getDataString());

            // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so subtracting 1 gives an index
            // into this array; Wednesday is 4 and gives "- Psalms".
            String[] labels = {"- Epistles", "- The Law", "- History", "- Psalms", "- Poetry", "- Prophecy", "- Gospels"};
            assertEquals(labels[Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1],
                    ((TextView) screen.findViewById(R.id.weekday)).getText().toString());

            // The toggle hears the drawer: the toolbar fades to half while it is open.
            DrawerLayout drawer = screen.findViewById(R.id.drawer_layout);
            // With no animation the drawer changes state at once, so the alpha can be checked
            // without idling the looper.
            drawer.openDrawer(GravityCompat.START, false);
            assertEquals(0.5f, screen.findViewById(R.id.toolbar).getAlpha(), 0.01f);
            drawer.closeDrawer(GravityCompat.START, false);
            assertEquals(1f, screen.findViewById(R.id.toolbar).getAlpha(), 0.01f);
        } finally {
            server.stop();
        }
    }

    @Test
    public void loadingRowsCloseTheSpinnerAndSaySoWhenALoadFails() throws Exception {
        // No server runs here, so the request behind each of these rows fails.
        ImageBible screen = Robolectric.setupActivity(ImageBible.class);
        // No content server: the reading plan, my experience and share experience requests fail.
        for (int row : new int[]{R.id.relative_biblereading, R.id.relative_myexperiance, R.id.relative_share_experiance}) {
            screen.findViewById(row).performClick();
            // The latest dialog is the spinner shown by the click just made.
            closesWithAToast(ShadowDialog.getLatestDialog());
        }
        // The network drops while the Old Testament chapters load, before the New Testament ones.
        ContentServer server = ContentServer.start();
        try {
            screen.findViewById(R.id.relative_image).performClick();
            Screens.goOffline();
            closesWithAToast(ShadowDialog.getLatestDialog());
        } finally {
            server.stop();
        }
        // No failed load may start an activity, so the screen's queue of started activities must
        // be empty.
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    /**
     * Checks up to 200 times at 25 ms, about 5 s, idling the looper after each sleep so the
     * failure callback can dismiss the dialog. The caller must pass the dialog shown for that
     * load. At the end the dialog must be hidden and the last toast must read "No Internet
     * Connection".
     */
    static void closesWithAToast(Dialog spinner) throws InterruptedException {
        for (int i = 0; i < 200 && spinner.isShowing(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(spinner.isShowing());
        assertEquals("No Internet Connection", Screens.lastToast());
    }

    @Test
    public void readingPlanRowAsksForTheStoredWeekAfterAReaderSetItsFontSize() throws Exception {
        // Set before any activity is built and cleared in finally, so other tests keep the default
        // spinner selection.
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        ContentServer server = ContentServer.start();
        try {
            // Stores the current week number and a count of 4. Because the week matches, home page
            // setup keeps the count, so the reading plan is expected to open at "Semaine 4, jour
            // 1".
            RuntimeEnvironment.getApplication().getSharedPreferences("notification", 0).edit()
                    .putString("week", String.valueOf(Calendar.getInstance().get(Calendar.WEEK_OF_YEAR)))
                    .putInt("month", 4).commit();
            HomePage home = Robolectric.buildActivity(HomePage.class).setup().get();
            home.findViewById(R.id.txt).performClick();
            TextBiblehomePage screen = Screens.open(Screens.nextStarted());
            // Taps the title in the first row of each list. The second tap starts the reader,
            // whose pager holds the font buttons.
            Screens.tap((RecyclerView) screen.findViewById(R.id.list_testament1), 0, R.id.title);
            Screens.tap((RecyclerView) screen.findViewById(R.id.recyclerView_new_chapter), 0, R.id.title);
            ViewPager reader = Screens.open(Screens.nextStarted()).findViewById(R.id.pagerview);
            // Font buttons are tagged "increase" plus the page index, so the button of the page
            // shown is found.
            reader.findViewWithTag("increase" + reader.getCurrentItem()).performClick();
            // Cleared after the reader has been used, so the entry checked comes only from the
            // reading plan row.
            Constant.Weekplan.clear();
            screen.findViewById(R.id.relative_biblereading).performClick();
            Screens.assertOpens(ReadingPlan.class, Screens.nextStarted());
            assertEquals("Semaine 4, jour 1", Constant.Weekplan.get(0).get("title"));
        } finally {
            server.stop();
            System.clearProperty("robolectric.useRealSpinnerSelection");
        }
    }
}
