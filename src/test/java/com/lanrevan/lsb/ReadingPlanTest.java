/*
 * Tests ReadingPlan as it is reached from the drawer. openFromTheDrawer starts HomePage, then
 * ImageBible, taps its reading-plan row and opens whatever screen that starts. The first test
 * checks the yesterday, today, tomorrow and continue rows against the plan reply, as well as the
 * saved "local" reminder preferences, the week-list links and the bell icon after a reminder is
 * set. The second test checks the week counter kept in the "notification" preferences. Each test
 * starts its own content server and stops it in a finally block.
 */
package com.lanrevan.lsb;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.TextView;

import contentserver.ContentServer;

import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ReadingPlanTest {

    @Test
    public void readingPlanShowsThreeDaysOpensThemAndSetsTheReminder() throws Exception {
        ContentServer server = ContentServer.start();
        try {
            ReadingPlan plan = openFromTheDrawer();
            Intent planIntent = plan.getIntent();
            JSONArray week = new JSONObject(new WebClient().doGetReq("http://api.example/bible_api/v1/bible/plan/?lang=french&week=1"))
                    .getJSONObject("plan").getJSONArray("details");
            // Shows the plan week, which is 1 for the reply served here.
            assertEquals("1", ((TextView) plan.findViewById(R.id.daily_week)).getText().toString());
            int today = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
            // Yesterday, today, tomorrow, and "continue" (today again); plan ids run 1 = Sunday to 7.
            int[] days = {R.id.yes, R.id.today, R.id.tmrow, R.id.continu};
            int[] offsets = {-1, 0, 1, 0};
            for (int i = 0; i < days.length; i++) {
                // Adding 7 before the modulo keeps the index non-negative. On a Sunday
                // (DAY_OF_WEEK 1), yesterday is (1-1-1+7)%7 = 6, which is Saturday.
                JSONObject day = week.getJSONObject((today - 1 + offsets[i] + 7) % 7);
                String[] parts = day.getString("versus").split("#");
                // The continue row's own text is not checked, only the day it opens.
                if (i < 3) {
                    assertEquals(parts[0] + " " + parts[1], ((TextView) plan.findViewById(days[i])).getText().toString());
                }
                plan.findViewById(days[i]).performClick();
                Intent reading = Screens.nextStarted();
                Screens.assertOpens(ReadingPlanViewpager.class, reading);
                assertEquals(parts[0], reading.getStringExtra("versus"));
                assertEquals(parts[1].split("-")[0], reading.getStringExtra("spiltfirst"));
                assertEquals(parts[1].split("-")[1], reading.getStringExtra("spiltseocnd"));
                assertEquals(parts[2], reading.getStringExtra("third"));
                assertEquals(day.getString("audio_id"), reading.getStringExtra("firebase_id"));
            }
            // Opening the plan saved today's book, chapter range, third part and audio id in
            // "local", where the reminder reads them.
            SharedPreferences reminder = RuntimeEnvironment.getApplication().getSharedPreferences("local", 0);
            String[] todays = week.getJSONObject(today - 1).getString("versus").split("#");
            assertEquals(todays[0], reminder.getString("first", null));
            assertEquals(todays[1], reminder.getString("second", null));
            assertEquals(todays[2], reminder.getString("third", null));
            assertEquals(week.getJSONObject(today - 1).getString("audio_id"), reminder.getString("firebase_id", null));

            for (int list : new int[]{R.id.calbg, R.id.listweek}) {
                plan.findViewById(list).performClick();
                Screens.assertOpens(VIewListOfWeek.class, Screens.nextStarted());
            }
            plan.findViewById(R.id.alaram).performClick();
            LocalNotification clock = Screens.open(Screens.nextStarted());
            clock.findViewById(R.id.set_reminder).performClick();
            // Rebuilt from the same intent, the screen must now show the reminder_bell drawable
            // because a reminder is set.
            plan = Robolectric.buildActivity(ReadingPlan.class, planIntent).setup().get();
            assertEquals(R.drawable.reminder_bell, shadowOf(plan.findViewById(R.id.alaram).getBackground()).getCreatedFromResId());
        } finally {
            server.stop();
        }
    }

    @Test
    public void weekCountRestartsAfter52AndHoldsWithinTheWeek() throws Exception {
        ContentServer server = ContentServer.start();
        try {
            int week = Calendar.getInstance().get(Calendar.WEEK_OF_YEAR);
            SharedPreferences weeks = RuntimeEnvironment.getApplication().getSharedPreferences("notification", 0);
            ReadingPlan plan = openFromTheDrawer();
            // Stores a week number different from the current one (2 when it is week 1) and a
            // counter of 52.
            weeks.edit().putString("week", String.valueOf(week == 1 ? 2 : week - 1)).putInt("month", 52).commit();
            // The first rebuild sees a new week and restarts the counter after 52. The second
            // rebuild, in the same week, must leave the counter at 1.
            Robolectric.buildActivity(ReadingPlan.class, plan.getIntent()).setup();
            plan = Robolectric.buildActivity(ReadingPlan.class, plan.getIntent()).setup().get();
            assertEquals("1", ((TextView) plan.findViewById(R.id.daily_week)).getText().toString());
            // The current week is stored again, so the next opening this week does not count a new
            // week.
            assertEquals(String.valueOf(week), weeks.getString("week", null));
        } finally {
            server.stop();
        }
    }

    /** Home, then Illustrations, then the drawer's reading plan row, which loads this week's plan. */
    private static ReadingPlan openFromTheDrawer() throws Exception {
        // Cleared so the plan ReadingPlan shows is the one the drawer loads now.
        Constant.Weekplan.clear();
        Robolectric.buildActivity(HomePage.class).setup();
        ImageBible screen = Robolectric.buildActivity(ImageBible.class).setup().get();
        screen.findViewById(R.id.relative_biblereading).performClick();
        // nextStarted runs posted work until the drawer starts the plan screen.
        return Screens.open(Screens.nextStarted());
    }
}
