/*
 * Robolectric tests of HomePage. Its four buttons must open their screens while a ContentServer
 * answers, and only show a toast when offline. The image Bible spinner must close when the network
 * drops between its two loads. An update dialog must appear only when the installed version is
 * older than the remote one. A week counter kept in "notification" preferences must advance and
 * wrap.
 */
package com.lanrevan.lsb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import contentserver.ContentServer;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomePageTest {

    @Test
    public void homePageButtonsOpenTheirScreensAndNeedTheNetwork() throws Exception {
        ContentServer server = ContentServer.start();
        try {
            HomePage home = Robolectric.buildActivity(HomePage.class).setup().get();
            // Parallel arrays: clicking buttons[i] must open screens[i].
            int[] buttons = {R.id.txt, R.id.aud, R.id.image_bible, R.id.img};
            Class<?>[] screens = {TextBiblehomePage.class, AudioBible.class, Chapter_Imagebible.class, ImageBible.class};
            for (int i = 0; i < buttons.length; i++) {
                home.findViewById(buttons[i]).performClick();
                Screens.assertOpens(screens[i], Screens.nextStarted());
            }
            // Loaded by the clicks above: 3 Old Testament and 2 New Testament chapter titles from
            // the server data.
            assertEquals(3, Constant.Chapter_title.size());
            assertEquals(2, Constant.New_testament_Chapter_title.size());

            // The txt button is left out; each of the other three must show the toast instead of
            // starting a screen.
            Screens.goOffline();
            for (int button : new int[]{R.id.aud, R.id.image_bible, R.id.img}) {
                home.findViewById(button).performClick();
                assertEquals("No Internet Connection", Screens.lastToast());
            }
            // Exactly three toasts over the whole test, so none of the online clicks showed one.
            assertEquals(3, ShadowToast.shownToastCount());
            assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        } finally {
            server.stop();
        }
    }

    @Test
    public void imageBibleSpinnerClosesWhenTheNetworkDropsBetweenItsTwoLoads() throws Exception {
        ContentServer server = ContentServer.start();
        try {
            HomePage home = Robolectric.buildActivity(HomePage.class).setup().get();
            home.findViewById(R.id.image_bible).performClick();
            Screens.goOffline();
            FragmentDrawerTest.closesWithAToast(ShadowDialog.getLatestDialog());
        } finally {
            server.stop();
        }
    }

    @Test
    public void updateDialogOnlyWhenTheRemoteVersionIsNewer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The installed version is not older here, so setup plus an idle must show no dialog.
        Robolectric.buildActivity(HomePage.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowDialog.getLatestDialog());

        // remote_config_defaults gives "French" = 1.0; an older install is asked to update.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "0.9";
        Robolectric.buildActivity(HomePage.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("La Sainte Bible", ((TextView) dialog.findViewById(R.id.alertTitle)).getText().toString());
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent store = Screens.nextStarted();
        assertEquals("market://details?id=com.lanrevan.lsb", store.getDataString());
    }

    @Test
    public void weekCountRestartsAfter52AndHoldsWithinTheWeek() {
        // The stored week is always different from the current one: the previous week, or 2 when
        // the current week is 1.
        int week = Calendar.getInstance().get(Calendar.WEEK_OF_YEAR);
        SharedPreferences weeks = RuntimeEnvironment.getApplication().getSharedPreferences("notification", 0);
        // Tracing the two setups: the first finds a new week with the count at 52 and wraps the
        // count to 1, storing the current week. The second finds the same week and leaves the
        // count at 1.
        weeks.edit().putString("week", String.valueOf(week == 1 ? 2 : week - 1)).putInt("month", 52).commit();
        Robolectric.buildActivity(HomePage.class).setup();
        Robolectric.buildActivity(HomePage.class).setup();
        assertEquals(1, weeks.getInt("month", 0));
        assertEquals(String.valueOf(week), weeks.getString("week", null));
    }
}
