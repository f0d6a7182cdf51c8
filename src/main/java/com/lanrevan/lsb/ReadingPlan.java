/*
 * Builds the reading plan screen. It shows the readings for yesterday, today and tomorrow, taken
 * from entries 0 to 6 of Constant.Weekplan, along with a week counter kept in shared preferences,
 * a reminder icon, an ad banner and a navigation drawer. onCreate does all setup in one pass and
 * calls shared() to move the week counter on before the counter is shown. The static
 * Constant.preferences and Constant.editor are shared state that onCreate and shared() keep
 * repointing at the "time1", "notification" and "local" files, so the order of calls decides which
 * file each read hits. Today's reading is also saved to the "local" file. Tapping any reading
 * label or the continue button opens ReadingPlanViewpager with that day's parts as extras.
 */
package com.lanrevan.lsb;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Calendar;

import static com.lanrevan.lsb.Constant.preferences;
import static com.lanrevan.lsb.Constant.editor;

/**
 * An activity that also receives navigation drawer taps, because it registers itself as
 * drawerFragment's listener at the end of onCreate.
 */
public class ReadingPlan extends AppCompatActivity implements FragmentDrawer.FragmentDrawerListener {
    /**
     * Installed as the support action bar and passed to drawerFragment.setUp at the end of
     * onCreate. Its own title is blanked, so the heading comes only from toolbar_text.
     */
    private Toolbar mToolbar;
    /**
     * Found by id in onCreate rather than created here. setUp links it to the drawer layout and
     * the toolbar, and setDrawerListener(this) routes its item taps to onDrawerItemSelected.
     */
    private FragmentDrawer drawerFragment;
    /**
     * Shows the screen heading set in onCreate, in place of the toolbar's own title, which is
     * cleared.
     */
    TextView toolbar_text;
    int viewposition;
    TextView listofweek, continue_reading;
    ProgressDialog progress;
    /**
     * clock is the reminder icon, whose background reflects the stored "time" flag. view_week is
     * the icon that opens the list of weeks.
     */
    ImageView clock, view_week;

    int countweek = 1;
    /**
     * Displays the week counter that shared() keeps as "month" in the "notification" file.
     */
    TextView weekplan;
    /**
     * Written as the starting "month" value by shared() when no "week" has ever been stored, so a
     * first run shows 1.
     */
    int firstPlanWeek = 1;
    /**
     * yesterday1, today1 and tomorrow1 each show the first two parts of that day's plan entry,
     * joined by a space. Each opens the reader when tapped.
     */
    TextView week52, yesterday1, today1, tomorrow1;
    TextView todaylist;
    /**
     * Set from the calendar in onCreate just before shared() runs. shared() compares it with the
     * stored "week" and writes it back as a string.
     */
    int weekOfYear;
    /**
     * Looked up with the same id as listofweek, so both fields name one view. Its tap opens
     * VIewListOfWeek.
     */
    TextView list;
    /**
     * Obtained in onCreate and used only there, to log one event each time the screen is created.
     */
    private FirebaseAnalytics mfirebase;

    String appKey = "YOUR_APP_KEY";


    /**
     * Runs the whole setup in a fixed order: views and analytics, the reminder icon from the
     * "time1" file, the week counter via shared(), the three day labels from Constant.Weekplan,
     * and finally the action bar and drawer. An exception from the entry parsing below, such as a
     * missing "#" part, stops onCreate before the drawer is set up.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every view looked up below must exist in this layout. findViewById returns null
        // otherwise, and the first call made on that view would throw a NullPointerException.
        setContentView(R.layout.reading_plan);

        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        String tool = "Lecture de la Bible";
        // An empty title keeps the toolbar from drawing its own text next to toolbar_text, which
        // carries the visible heading.
        mToolbar.setTitle("");
        toolbar_text = (TextView) findViewById(R.id.toolbar_text);
        list = (TextView) findViewById(R.id.listweek);
        toolbar_text.setText(tool);

        // Logs one "biblereading" event each time onCreate runs, with that same string in every
        // text parameter. A recreated activity, for example after a rotation, therefore logs
        // again.
        mfirebase = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "3");
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "biblereading");
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "biblereading");
        bundle.putString(FirebaseAnalytics.Param.VALUE, "biblereading");
        bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "biblereading");
        mfirebase.logEvent("biblereading", bundle);
        // Applies the two animation resources to the transition that brings this screen in. Called
        // here, it affects only the opening of this activity.
        overridePendingTransition(R.anim.right, R.anim.right_leave);
        AdView mAdView = (AdView) findViewById(R.id.adView);
        // The banner is forced visible and then loaded with a default request that carries no
        // extra targeting settings.
        mAdView.setVisibility(View.VISIBLE);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        clock = (ImageView) findViewById(R.id.alaram);
        // This repoints the shared static, and both this method and shared() repoint it again
        // later, so any read of preferences depends on which file it names at that moment. A
        // "time" value of 1 selects the bell icon. Any other value, including the default 0 when
        // the key is absent, selects the other icon.
        preferences = getSharedPreferences("time1", MODE_PRIVATE);
        int reminderSet = preferences.getInt("time", 0);
        // Opens LocalNotification. The icon choice below is made only in onCreate, so a change
        // made on that screen shows here only after this activity is created again.
        clock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ReadingPlan.this, LocalNotification.class);
                startActivity(intent);
            }
        });
        if (reminderSet == 1) {
            clock.setBackgroundResource(R.drawable.reminder_bell);
        } else {
            clock.setBackgroundResource(R.drawable.w);
        }

        Calendar weekCalendar = Calendar.getInstance();
        // WEEK_OF_YEAR follows the default locale's week rules and returns to 1 in the new year.
        // shared() treats any change of this number as a new week, including that rollover.
        weekOfYear = weekCalendar.get(Calendar.WEEK_OF_YEAR);
        // This call must come after weekOfYear is set, because shared() compares and stores it. It
        // must also come before "month" is read below, because it both updates that value and
        // repoints preferences to the file that holds it.
        shared();
        view_week = (ImageView) findViewById(R.id.calbg);
        weekplan = (TextView) findViewById(R.id.daily_week);
        // Gets its click listener inside the day branch below, where it opens the same reading as
        // today's label.
        continue_reading = (TextView) findViewById(R.id.continu);
        // preferences is a shared static that every getSharedPreferences call in this class
        // repoints. By this line shared() has left it on the "notification" file, which is where
        // "month" lives. If "month" were read before shared() ran, it would be looked up in the
        // "time1" file instead. The default of 1 applies only when no "month" has been stored yet.
        String count = String.valueOf(preferences.getInt("month", 1));
        // Shows the counter as plain digits, for example "7" in the seventh plan week.
        weekplan.setText(count);
        // This icon and the list label below both start VIewListOfWeek with no extras.
        view_week.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ReadingPlan.this, VIewListOfWeek.class);
                startActivity(intent);
            }
        });
        list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ReadingPlan.this, VIewListOfWeek.class);
                startActivity(intent);
            }
        });
        week52 = (TextView) findViewById(R.id.reading_week);
        listofweek = (TextView) findViewById(R.id.listweek);
        todaylist = (TextView) findViewById(R.id.viewtoday);
        Typeface typeface_bold = Typeface.createFromAsset(getApplicationContext()
                .getAssets(), "fonts/Amaranth-Bold.otf");

        // These three labels get their text and listeners only in the day branch below.
        yesterday1 = (TextView) findViewById(R.id.yes);
        today1 = (TextView) findViewById(R.id.today);
        tomorrow1 = (TextView) findViewById(R.id.tmrow);

        // Week plan entries are indexed from Sunday (0) to Saturday (6); each holds "first#second#third"
        Calendar dayCalendar = Calendar.getInstance();
        // DAY_OF_WEEK runs from Sunday = 1 to Saturday = 7, so today's entry index is day - 1.
        // Each branch below picks its yesterday and tomorrow indices by hand and wraps at the
        // ends. On Wednesday (4) the indices are 2, 3 and 4; on Sunday yesterday wraps to 6, and
        // on Saturday tomorrow wraps to 0.
        int day = dayCalendar.get(Calendar.DAY_OF_WEEK);

        int i = day - 1;
        // Sunday: today is entry 0, yesterday wraps back to entry 6, and tomorrow is entry 1.
        if (day == 1) {
            // Each entry supplies "versus", the "#"-joined reading text, and "firebase_id", which
            // is passed on unchanged to the reader. Indices 0 to 6 must all exist in
            // Constant.Weekplan, and every entry used must have both keys.
            String yesterday = Constant.Weekplan.get(6).get("versus");
            String tomrow = Constant.Weekplan.get(1).get("versus");
            String today = Constant.Weekplan.get(0).get("versus");
            String yesterday_firebase = Constant.Weekplan.get(6).get("firebase_id");
            String tomrow_firebase = Constant.Weekplan.get(1).get("firebase_id");
            String today_firebase = Constant.Weekplan.get(0).get("firebase_id");


            // String.split treats "#" literally here and needs at least three parts. For example,
            // "A#1-4#B" gives first "A", Second "1-4" and third "B". With fewer parts, the index
            // lookup throws ArrayIndexOutOfBoundsException; parts beyond the third are ignored.
            String[] separated = today.split("#");
            final String first = separated[0];
            final String Second = separated[1];
            final String third = separated[2];
            // The label shows the first two parts separated by a space, "A 1-4" in the example
            // above. The third part is never displayed.
            today1.setText(first + " " + Second);
            // Repoints the shared static at the "local" file. Nothing later in onCreate repoints
            // it again, so preferences is left on this file once setup ends.
            preferences = getSharedPreferences("local", Context.MODE_PRIVATE);
            editor = preferences.edit();
            editor.putString("first", first);
            editor.putString("second", Second);
            // Second must contain a "-". For example, "1-4" splits into spiltfirst "1" and
            // spiltseocnd "4". Without a hyphen, sep has one element and sep[1] throws; with
            // "1-4-6", only the first two pieces are kept.
            String[] sep = Second.split("-");
            String spiltfirst = sep[0];
            String spiltseocnd = sep[1];
            editor.putString("spiltseocnd", spiltseocnd);
            editor.putString("spiltfirst", spiltfirst);
            // "versus" in this file holds only the first part, not the whole "#"-joined text that
            // Weekplan keeps under the same key.
            editor.putString("versus", first);
            editor.putString("firebase_id", today_firebase);
            editor.putString("third", third);

            // commit writes synchronously, so today's reading is on disk before the rest of
            // onCreate runs. These keys are overwritten on every launch with whichever day it is.
            editor.commit();
            // The listeners capture the final locals and split Second again at tap time, which
            // gives the same pieces as the split above. The extras mirror the keys saved to
            // "local", except "second", which is not passed.
            today1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String[] sep = Second.split("-");
                    String spiltfirst = sep[0];
                    String spiltseocnd = sep[1];
                    // ReadingPlanViewpager receives the pieces as separate string extras: the two
                    // hyphen halves, the first part as "versus", the third part, and the entry's
                    // firebase_id.
                    Intent intent = new Intent(ReadingPlan.this, ReadingPlanViewpager.class);
                    intent.putExtra("spiltseocnd", spiltseocnd);
                    intent.putExtra("spiltfirst", spiltfirst);
                    intent.putExtra("versus", first);
                    intent.putExtra("firebase_id", today_firebase);
                    intent.putExtra("third", third);
                    startActivity(intent);
                }
            });
            // The continue button opens exactly the same reading as tapping today's label, so the
            // two listeners must be changed together.
            continue_reading.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String[] sep = Second.split("-");
                    String spiltfirst = sep[0];
                    String spiltseocnd = sep[1];
                    Intent intent = new Intent(ReadingPlan.this, ReadingPlanViewpager.class);
                    intent.putExtra("spiltseocnd", spiltseocnd);
                    intent.putExtra("spiltfirst", spiltfirst);
                    intent.putExtra("versus", first);
                    intent.putExtra("firebase_id", today_firebase);
                    intent.putExtra("third", third);
                    startActivity(intent);
                }
            });
            // For tomorrow and yesterday, the "#" split runs here but the "-" split runs only
            // inside the click listener. A missing hyphen in those entries therefore throws only
            // when the label is tapped. Unlike today's reading, neither is saved to the "local"
            // file.
            String[] separated2 = tomrow.split("#");
            final String first2 = separated2[0];
            final String Second2 = separated2[1];
            final String third2 = separated2[2];
            tomorrow1.setText(first2 + " " + Second2);
            tomorrow1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String[] sep = Second2.split("-");
                    String spiltfirst = sep[0];
                    String spiltseocnd = sep[1];
                    Intent intent = new Intent(ReadingPlan.this, ReadingPlanViewpager.class);
                    intent.putExtra("spiltseocnd", spiltseocnd);
                    intent.putExtra("spiltfirst", spiltfirst);
                    intent.putExtra("versus", first2);
                    intent.putExtra("third", third2);
                    intent.putExtra("firebase_id", tomrow_firebase);
                    startActivity(intent);
                }
            });
            // Sunday's yesterday is read from entry 6, the last index the branches use.
            String[] separated3 = yesterday.split("#");
            final String first3 = separated3[0];
            final String Second3 = separated3[1];
            final String third3 = separated3[2];
            yesterday1.setText(first3 + " " + Second3);
            yesterday1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String[] sep = Second3.split("-");
                    String spiltfirst = sep[0];
                    String spiltseocnd = sep[1];
                    Intent intent = new Intent(ReadingPlan.this, ReadingPlanViewpager.class);
                    intent.putExtra("spiltseocnd", spiltseocnd);
                    intent.putExtra("spiltfirst", spiltfirst);
                    intent.putExtra("versus", first3);
                    intent.putExtra("third", third3);

                    intent.putExtra("firebase_id", yesterday_firebase);
                    startActivity(intent);

                }
            });

        } else if (day == 2) {
            // Monday: yesterday is entry 0, today entry 1, and tomorrow entry 2; no wrap is
            // needed.
            String yesterday = Constant.Weekplan.get(0).get("versus");
            String tomrow = Constant.Weekplan.get(2).get("versus");
            String today = Constant.Weekplan.get(1).get("versus");
            String yesterday_firebase = Constant.Weekplan.get(0).get("firebase_id");
            String tomrow_firebase = Constant.Weekplan.get(2).get("firebase_id");
            String today_firebase = Constant.Weekplan.get(1).get("firebase_id");
            today.trim();
            String[] separated = today.split("#");
            final String first = separated[0];
            final String Second = separated[1];
            final String third = separated[2];

            today1.setText(first + " " + Second);
            // Each branch writes the same seven keys to "local". Whichever day's branch ran on the
            // latest launch decides what that file holds.
            preferences = getSharedPreferences("local", Context.MODE_PRIVATE);
            editor = preferences.edit();
            editor.putString("first", first);
            editor.putString("second", Second);
            String[] sep = Second.split("-");
            String spiltfirst = sep[0];
            String spiltseocnd = sep[1];
            editor.putString("spiltseocnd", spiltseocnd);
            editor.putString("spiltfirst", spiltfirst);
            editor.putString("versus", first);
            editor.putString("firebase_id", today_firebase);
            editor.putString("third", third);

            editor.commit();
            today1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Second.trim();
                    String[] sep = Second.split("-");
                    String spiltfirst = sep[0];
                    String spiltseocnd = sep[1];
                    Intent intent = new Intent(ReadingPlan.this, ReadingPlanViewpager.class);
                    intent.putExtra("spiltseocnd", spiltseocnd);
                    intent.putExtra("spiltfirst", spiltfirst);
                    intent.putExtra("versus", first);
                    intent.putExtra("firebase_id", today_firebase);
                    intent.putExtra("third", third);
                    startActivity(intent);
                }
            });
            // As in every branch, this repeats today's listener for the continue button.
            continue_reading.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String[] sep = Second.split("-");
                    String spiltfirst = sep[0];
                    String spiltseocnd = sep[1];
                    Intent intent = new Intent(ReadingPlan.this, ReadingPlanViewpager.class);
                    intent.putExtra("spiltseocnd", spiltseocnd);
                    intent.putExtra("spiltfirst", spiltfirst);
                    intent.putExtra("versus", first);
                    intent.putExtra("firebase_id", today_firebase);
                    intent.putExtra("third", third);
                    startActivity(intent);
                }
            });
            // Monday's tomorrow is entry 2; its hyphen split waits until the label is tapped.
            String[] separated2 = tomrow.split("#");
            final String first2 = separated2[0];
            final String Second2 = separated2[1];
            final String third2 = separated2[2];
            tomorrow1.setText(first2 + " " + Second2);
            tomorrow1.setText(first2 + " " + Second2);
            tomorrow1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String[] sep = Second2.split("-");
                    String spiltfirst = sep[0];
                    String spiltseocnd = sep[1];
                    Intent intent = new Intent(ReadingPlan.this, ReadingPlanViewpager.class);
                    intent.putExtra("spiltseocnd", spiltseocnd);
                    intent.putExtra("spiltfirst", spiltfirst);
                    intent.putExtra("versus", first2);
                    intent.putExtra("third", third2);
                    intent.putExtra("firebase_id", tomrow_firebase);
                    startActivity(intent);
                }
            });
            String[] separated3 = yesterday.split("#");
            final String first3 = separated3[0];
            final String Second3 = separated3[1];
            final String third3 = separated3[2];
            yesterday1.setText(first3 + " " + Second3);
            yesterday1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String[] sep = Second3.split("-");
                    String spiltfirst = sep[0];
                    String spiltseocnd = sep[1];
                    Intent intent = new Intent(ReadingPlan.this, ReadingPlanViewpager.class);
                    intent.putExtra("spiltseocnd", spiltseocnd);
                    intent.putExtra("spiltfirst", spiltfirst);
                    intent.putExtra("versus", first3);
                    intent.putExtra("third", third3);
                    intent.putExtra("firebase_id", yesterday_firebase);
                    startActivity(intent);

                }
            });
        } else if (day == 3) {
            // Tuesday: yesterday is entry 1, today entry 2, and tomorrow entry 3.
            String yesterday = Constant.Weekplan.get(1).get("versus");
            String tomrow = Constant.Weekplan.get(3).get("versus");
            String today = Constant.Weekplan.get(2).get("versus");
            String yesterday_firebase = Constant.Weekplan.get(1).get("firebase_id");
            String tomrow_firebase = Constant.Weekplan.get(3).get("firebase_id");
            String today_firebase = Constant.Weekplan.get(2).get("firebase_id");
            String[] separated = today.split("#");
            final String first = separated[0];
            final String Second = separated[1];
            final String third = separated[2];
            today1.setText(first + " " + Second);
            // Logs today's second part at error level under the tag "Second".
            Log.e("Second", Second);
            preferences = getSharedPreferences("local", Context.MODE_PRIVATE);
            editor = preferences.edit();
            editor.putString("first", first);
            editor.putString("second", Second);
            String[] sep = Second.split("-");
            String spiltfirst = sep[0];
            String spiltseocnd = sep[1];
            editor.putString("spiltseocnd", spiltseocnd);
            editor.putString("spiltfirst", spiltfirst);
            editor.putString("versus", first);
            editor.putString("firebase_id", today_firebase);
            editor.putString("third", third);

            editor.commit();
            today1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String[] sep = Second.split("-");
                    String spiltfirst = sep[0];
                    String spiltseocnd = sep[1];
                    Intent intent = new Intent(ReadingPlan.this, ReadingPlanViewpager.class);
                    intent.putExtra("spiltseocnd", spiltseocnd);
                    intent.putExtra("spiltfirst", spiltfirst);
                    intent.putExtra("versus", first);
                    intent.putExtra("firebase_id", today_firebase);
                    intent.putExtra("third", third);
                    startActivity(intent);
                }
            });
            continue_reading.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String[] sep = Second.split("-");
                    String spiltfirst = sep[0];
                    String spiltseocnd = sep[1];
                    Intent intent = new Intent(ReadingPlan.this, ReadingPlanViewpager.class);
                    intent.putExtra("spiltseocnd", spiltseocnd);
                    intent.putExtra("spiltfirst", spiltfirst);
                    intent.putExtra("versus", first);
                    intent.putExtra("firebase_id", today_firebase);
                    intent.putExtra("third", third);
                    startActivity(intent);
                }
            });
            // Tuesday's tomorrow entry goes through the same three-part "#" split as today's, so
            // it too needs at least three parts.
            String[] separated2 = tomrow.split("#");
            final String first2 = separated2[0];
            final String Second2 = separated2[1];
            final String third2 = separated2[2];
            tomorrow1.setText(first2 + " " + Second2);
            tomorrow1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String[] sep = Second2.split("-");
                    String spiltfirst = sep[0];
                    String spiltseocnd = sep[1];
                    Intent intent = new Intent(ReadingPlan.this, ReadingPlanViewpager.class);
                    intent.putExtra("spiltseocnd", spiltseocnd);
                    intent.putExtra("spiltfirst", spiltfirst);
                    intent.putExtra("versus", first2);
                    intent.putExtra("third", third2);
                    intent.putExtra("firebase_id", tomrow_firebase);
                    startActivity(intent);
                }
            });
            String[] sep1 = Second2.split("-");
            String s = sep1[0];
            String s1 = sep1[1];
            String[] separated3 = yesterday.split("#");
            final String first3 = separated3[0];
            final String Second3 = separated3[1];
            final String third3 = separated3[2];
            yesterday1.setText(first3 + " " + Second3);
            yesterday1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String[] sep = Second3.split("-");
                    String spiltfirst = sep[0];
                    String spiltseocnd = sep[1];
                    Intent intent = new Intent(ReadingPlan.this, ReadingPlanViewpager.class);
                    intent.putExtra("spiltseocnd", spiltseocnd);
                    intent.putExtra("spiltfirst", spiltfirst);
                    intent.putExtra("versus", first3);
                    intent.putExtra("third", third3);
                    intent.putExtra("firebase_id", yesterday_firebase);
                    startActivity(intent);

                }
            });
        } else if (day == 4) {
            // Wednesday: yesterday is entry 2, today entry 3, and tomorrow entry 4.
            String yesterday = Constant.Weekplan.get(2).get("versus");
            String tomrow = Constant.Weekplan.get(4).get("versus");
            String today = Constant.Weekplan.get(3).get("versus");
            String yesterday_firebase = Constant.Weekplan.get(2).get("firebase_id");
            String tomrow_firebase = Constant.Weekplan.get(4).get("firebase_id");
            String today_firebase = Constant.Weekplan.get(3).get("firebase_id");
            String[] separated = today.split("#");
            final String first = separated[0];
            final String Second = separated[1];
            final String third = separated[2];
            today1.setText(first + " " + Second);
            // Logs the raw today entry and its first part at error level.
            Log.e("spilt", today);
            Log.e("spi", first);


            preferences = getSharedPreferences("local", Context.MODE_PRIVATE);
            editor = preferences.edit();
            editor.putString("first", first);
            editor.putString("second", Second);
            String[] sep = Second.split("-");
            String spiltfirst = sep[0];
            String spiltseocnd = sep[1];
            editor.putString("spiltseocnd", spiltseocnd);
            editor.putString("spiltfirst", spiltfirst);
            editor.putString("versus", first);
            editor.putString("firebase_id", today_firebase);
            editor.putString("third", third);

            editor.commit();

            today1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String[] sep = Second.split("-");
                    String spiltfirst = sep[0];
                    String spiltseocnd = sep[1];
                    Intent intent = new Intent(ReadingPlan.this, ReadingPlanViewpager.class);
                    intent.putExtra("spiltseocnd", spiltseocnd);
                    intent.putExtra("spiltfirst", spiltfirst);
                    intent.putExtra("versus", first);
                    intent.putExtra("third", third);
                    intent.putExtra("firebase_id", today_firebase);
                    startActivity(intent);
                }
            });
            continue_reading.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String[] sep = Second.split("-");
                    String spiltfirst = sep[0];
                    String spiltseocnd = sep[1];
                    Intent intent = new Intent(ReadingPlan.this, ReadingPlanViewpager.class);
                    intent.putExtra("spiltseocnd", spiltseocnd);
                    intent.putExtra("spiltfirst", spiltfirst);
                    intent.putExtra("versus", first);
                    intent.putExtra("firebase_id", today_firebase);
                    intent.putExtra("third", third);
                    startActivity(intent);
                }
            });

            String[] separated2 = tomrow.split("#");
            final String first2 = separated2[0];
            final String Second2 = separated2[1];
            final String third2 = separated2[2];
            tomorrow1.setText(first2 + " " + Second2);
            // Logs the raw tomorrow entry under the same "spilt" tag used for today above.
            Log.e("spilt", tomrow);
            Log.e("spi", first);

            tomorrow1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String[] sep = Second2.split("-");
                    String spiltfirst = sep[0];
                    String spiltseocnd = sep[1];
                    Intent intent = new Intent(ReadingPlan.this, ReadingPlanViewpager.class);
                    intent.putExtra("spiltseocnd", spiltseocnd);
                    intent.putExtra("spiltfirst", spiltfirst);
                    intent.putExtra("versus", first2);
                    intent.putExtra("third", third2);
                    intent.putExtra("firebase_id", tomrow_firebase);
                    startActivity(intent);
                }
            });
            String[] separated3 = yesterday.split("#");
            final String first3 = separated3[0];
            final String Second3 = separated3[1];
            final String third3 = separated3[2];
            yesterday1.setText(first3 + " " + Second3);
            yesterday1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String[] sep = Second3.split("-");
                    String spiltfirst = sep[0];
                    String spiltseocnd = sep[1];
                    Intent intent = new Intent(ReadingPlan.this, ReadingPlanViewpager.class);
                    intent.putExtra("spiltseocnd", spiltseocnd);
                    intent.putExtra("spiltfirst", spiltfirst);
                    intent.putExtra("versus", first3);
                    intent.putExtra("third", third3);
                    // Logs yesterday's third part at tap time, just before the reader starts.
                    Log.e("third", third3);
                    intent.putExtra("firebase_id", yesterday_firebase);
                    startActivity(intent);

                }
            });
        } else if (day == 5) {

            // Thursday: yesterday is entry 3, today entry 4, and tomorrow entry 5.
            String yesterday = Constant.Weekplan.get(3).get("versus");
            String tomrow = Constant.Weekplan.get(5).get("versus");
            String today = Constant.Weekplan.get(4).get("versus");
            String yesterday_firebase = Constant.Weekplan.get(3).get("firebase_id");
            String tomrow_firebase = Constant.Weekplan.get(5).get("firebase_id");
            String today_firebase = Constant.Weekplan.get(4).get("firebase_id");
            String[] separated = today.split("#");
            final String first = separated[0];
            final String Second = separated[1];
            final String third = separated[2];
            today1.setText(first + " " + Second);
            preferences = getSharedPreferences("local", Context.MODE_PRIVATE);
            editor = preferences.edit();
            editor.putString("first", first);
            editor.putString("second", Second);
            String[] sep = Second.split("-");
            String spiltfirst = sep[0];
            String spiltseocnd = sep[1];
            editor.putString("spiltseocnd", spiltseocnd);
            editor.putString("spiltfirst", spiltfirst);
            editor.putString("versus", first);
            editor.putString("firebase_id", today_firebase);
            editor.putString("third", third);

            editor.commit();
            today1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String[] sep = Second.split("-");
                    String spiltfirst = sep[0];
                    String spiltseocnd = sep[1];
                    Intent intent = new Intent(ReadingPlan.this, ReadingPlanViewpager.class);
                    intent.putExtra("spiltseocnd", spiltseocnd);
                    intent.putExtra("spiltfirst", spiltfirst);
                    intent.putExtra("versus", first);
                    intent.putExtra("firebase_id", today_firebase);
                    intent.putExtra("third", third);
                    startActivity(intent);
                }
            });
            continue_reading.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String[] sep = Second.split("-");
                    String spiltfirst = sep[0];
                    String spiltseocnd = sep[1];
                    Intent intent = new Intent(ReadingPlan.this, ReadingPlanViewpager.class);
                    intent.putExtra("spiltseocnd", spiltseocnd);
                    // Extras are looked up by key, so their order here, which differs from the
                    // other branches, does not change what the reader receives.
                    intent.putExtra("versus", first);
                    intent.putExtra("spiltfirst", spiltfirst);
                    intent.putExtra("firebase_id", today_firebase);
                    intent.putExtra("third", third);
                    startActivity(intent);
                }
            });
            String[] separated2 = tomrow.split("#");
            final String first2 = separated2[0];
            final String Second2 = separated2[1];
            final String third2 = separated2[2];
            tomorrow1.setText(first2 + " " + Second2);
            tomorrow1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String[] sep = Second2.split("-");
                    String spiltfirst = sep[0];
                    String spiltseocnd = sep[1];
                    Intent intent = new Intent(ReadingPlan.this, ReadingPlanViewpager.class);
                    intent.putExtra("spiltseocnd", spiltseocnd);
                    intent.putExtra("spiltfirst", spiltfirst);
                    intent.putExtra("versus", first2);
                    intent.putExtra("third", third2);
                    intent.putExtra("firebase_id", tomrow_firebase);
                    startActivity(intent);
                }
            });
            String[] separated3 = yesterday.split("#");
            final String first3 = separated3[0];
            final String Second3 = separated3[1];
            final String third3 = separated3[2];
            yesterday1.setText(first3 + " " + Second3);
            yesterday1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String[] sep = Second3.split("-");
                    String spiltfirst = sep[0];
                    String spiltseocnd = sep[1];
                    Intent intent = new Intent(ReadingPlan.this, ReadingPlanViewpager.class);
                    intent.putExtra("spiltseocnd", spiltseocnd);
                    intent.putExtra("spiltfirst", spiltfirst);
                    intent.putExtra("versus", first3);
                    intent.putExtra("third", third3);
                    intent.putExtra("firebase_id", yesterday_firebase);
                    startActivity(intent);

                }
            });
        } else if (day == 6) {

            // Friday: yesterday is entry 4, today entry 5, and tomorrow entry 6.
            String yesterday = Constant.Weekplan.get(4).get("versus");
            String tomrow = Constant.Weekplan.get(6).get("versus");
            String today = Constant.Weekplan.get(5).get("versus");
            String yesterday_firebase = Constant.Weekplan.get(4).get("firebase_id");
            String tomrow_firebase = Constant.Weekplan.get(6).get("firebase_id");
            String today_firebase = Constant.Weekplan.get(5).get("firebase_id");
            String[] separated = today.split("#");
            final String first = separated[0];
            final String Second = separated[1];
            final String third = separated[2];
            today1.setText(first + " " + Second);
            // Friday's today entry is saved to "local" in the same way as every other day's.
            preferences = getSharedPreferences("local", Context.MODE_PRIVATE);
            editor = preferences.edit();
            editor.putString("first", first);
            editor.putString("second", Second);
            String[] sep = Second.split("-");
            String spiltfirst = sep[0];
            String spiltseocnd = sep[1];
            editor.putString("spiltseocnd", spiltseocnd);
            editor.putString("spiltfirst", spiltfirst);
            editor.putString("versus", first);
            editor.putString("firebase_id", today_firebase);
            editor.putString("third", third);

            editor.commit();
            today1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String[] sep = Second.split("-");
                    String spiltfirst = sep[0];
                    String spiltseocnd = sep[1];
                    Intent intent = new Intent(ReadingPlan.this, ReadingPlanViewpager.class);
                    intent.putExtra("spiltseocnd", spiltseocnd);
                    intent.putExtra("spiltfirst", spiltfirst);
                    intent.putExtra("versus", first);
                    intent.putExtra("firebase_id", today_firebase);
                    intent.putExtra("third", third);
                    startActivity(intent);
                }
            });
            continue_reading.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String[] sep = Second.split("-");
                    String spiltfirst = sep[0];
                    String spiltseocnd = sep[1];
                    Intent intent = new Intent(ReadingPlan.this, ReadingPlanViewpager.class);
                    intent.putExtra("spiltseocnd", spiltseocnd);
                    intent.putExtra("spiltfirst", spiltfirst);
                    intent.putExtra("versus", first);
                    intent.putExtra("firebase_id", today_firebase);
                    intent.putExtra("third", third);
                    startActivity(intent);
                }
            });
            String[] separated2 = tomrow.split("#");
            final String first2 = separated2[0];
            final String Second2 = separated2[1];
            final String third2 = separated2[2];
            tomorrow1.setText(first2 + " " + Second2);
            tomorrow1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String[] sep = Second2.split("-");
                    String spiltfirst = sep[0];
                    String spiltseocnd = sep[1];
                    Intent intent = new Intent(ReadingPlan.this, ReadingPlanViewpager.class);
                    intent.putExtra("spiltseocnd", spiltseocnd);
                    intent.putExtra("spiltfirst", spiltfirst);
                    intent.putExtra("versus", first2);
                    intent.putExtra("third", third2);
                    intent.putExtra("firebase_id", tomrow_firebase);
                    startActivity(intent);
                }
            });
            String[] separated3 = yesterday.split("#");
            final String first3 = separated3[0];
            final String Second3 = separated3[1];
            final String third3 = separated3[2];
            yesterday1.setText(first3 + " " + Second3);
            yesterday1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String[] sep = Second3.split("-");
                    String spiltfirst = sep[0];
                    String spiltseocnd = sep[1];
                    Intent intent = new Intent(ReadingPlan.this, ReadingPlanViewpager.class);
                    intent.putExtra("spiltseocnd", spiltseocnd);
                    intent.putExtra("spiltfirst", spiltfirst);
                    intent.putExtra("versus", first3);
                    intent.putExtra("third", third3);
                    intent.putExtra("firebase_id", yesterday_firebase);
                    startActivity(intent);

                }
            });


        } else if (day == 7) {

            // Saturday: yesterday is entry 5, today entry 6, and tomorrow wraps to entry 0.
            String yesterday = Constant.Weekplan.get(5).get("versus");
            // This is the only branch whose tomorrow lies at a lower index than today.
            String tomrow = Constant.Weekplan.get(0).get("versus");
            String today = Constant.Weekplan.get(6).get("versus");
            String yesterday_firebase = Constant.Weekplan.get(5).get("firebase_id");
            String tomrow_firebase = Constant.Weekplan.get(0).get("firebase_id");
            String today_firebase = Constant.Weekplan.get(6).get("firebase_id");
            String[] separated = today.split("#");
            final String first = separated[0];
            final String Second = separated[1];
            final String third = separated[2];
            today1.setText(first + " " + Second);

            preferences = getSharedPreferences("local", Context.MODE_PRIVATE);
            editor = preferences.edit();
            editor.putString("first", first);
            editor.putString("second", Second);
            String[] sep = Second.split("-");
            String spiltfirst = sep[0];
            String spiltseocnd = sep[1];
            editor.putString("spiltseocnd", spiltseocnd);
            editor.putString("spiltfirst", spiltfirst);
            editor.putString("versus", first);
            editor.putString("firebase_id", today_firebase);
            editor.putString("third", third);

            editor.commit();
            today1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String[] sep = Second.split("-");
                    String spiltfirst = sep[0];
                    String spiltseocnd = sep[1];
                    Intent intent = new Intent(ReadingPlan.this, ReadingPlanViewpager.class);
                    intent.putExtra("spiltseocnd", spiltseocnd);
                    intent.putExtra("spiltfirst", spiltfirst);
                    intent.putExtra("versus", first);
                    intent.putExtra("firebase_id", today_firebase);
                    intent.putExtra("third", third);
                    startActivity(intent);
                }
            });
            continue_reading.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String[] sep = Second.split("-");
                    String spiltfirst = sep[0];
                    String spiltseocnd = sep[1];
                    Intent intent = new Intent(ReadingPlan.this, ReadingPlanViewpager.class);
                    intent.putExtra("spiltseocnd", spiltseocnd);
                    intent.putExtra("spiltfirst", spiltfirst);
                    intent.putExtra("versus", first);
                    intent.putExtra("firebase_id", today_firebase);
                    intent.putExtra("third", third);
                    startActivity(intent);
                }
            });
            // Saturday's tomorrow is the entry Sunday's branch shows as today.
            String[] separated2 = tomrow.split("#");
            final String first2 = separated2[0];
            final String Second2 = separated2[1];
            final String third2 = separated2[2];
            tomorrow1.setText(first2 + " " + Second2);
            tomorrow1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String[] sep = Second2.split("-");
                    String spiltfirst = sep[0];
                    String spiltseocnd = sep[1];
                    Intent intent = new Intent(ReadingPlan.this, ReadingPlanViewpager.class);
                    intent.putExtra("spiltseocnd", spiltseocnd);
                    intent.putExtra("spiltfirst", spiltfirst);
                    intent.putExtra("versus", first2);
                    intent.putExtra("third", third2);
                    intent.putExtra("firebase_id", tomrow_firebase);
                    startActivity(intent);
                }
            });
            String[] separated3 = yesterday.split("#");
            final String first3 = separated3[0];
            final String Second3 = separated3[1];
            final String third3 = separated3[2];
            yesterday1.setText(first3 + " " + Second3);
            yesterday1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String[] sep = Second3.split("-");
                    String spiltfirst = sep[0];
                    String spiltseocnd = sep[1];
                    Intent intent = new Intent(ReadingPlan.this, ReadingPlanViewpager.class);
                    intent.putExtra("spiltseocnd", spiltseocnd);
                    intent.putExtra("spiltfirst", spiltfirst);
                    intent.putExtra("versus", first3);
                    intent.putExtra("third", third3);
                    intent.putExtra("firebase_id", yesterday_firebase);
                    startActivity(intent);

                }
            });
        }

        // setSupportActionBar must come first, because getSupportActionBar returns null until a
        // toolbar or action bar has been set.
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // The drawer fragment must already be declared in the layout under this id, since it is
        // looked up, not created. setUp then ties it to the DrawerLayout and the toolbar.
        drawerFragment = (FragmentDrawer)
                getSupportFragmentManager().findFragmentById(R.id.fragment_navigation_drawer);
        drawerFragment.setUp(R.id.fragment_navigation_drawer, (DrawerLayout) findViewById(R.id.drawer_layout), mToolbar);
        // Registers this activity, so drawer taps arrive at onDrawerItemSelected.
        drawerFragment.setDrawerListener(this);

    }


    /**
     * Inflates menu_main into the action bar. Returning true makes the menu show.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    /**
     * Hands every item to the default handling; no item is treated specially here.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();


        return super.onOptionsItemSelected(item);
    }


    /**
     * Called by drawerFragment through the listener set in onCreate. It passes the tapped position
     * on to displayView.
     */
    @Override
    public void onDrawerItemSelected(View view, int position) {
        displayView(position);
    }

    private void displayView(int position) {
        switch (position) {
        }
    }


    // Advances the stored reading week counter when the calendar week changes, restarting after 52 weeks
    public void shared() {
        // This leaves preferences pointing at the "notification" file, and onCreate relies
        // on that when it reads "month" right after.
        preferences = getSharedPreferences("notification", Context.MODE_PRIVATE);
        // "week" holds the calendar week as a string. Null means nothing has ever been stored in
        // this file under that key.
        String value = preferences.getString("week", null);
        // On the first run the counter starts at firstPlanWeek (1). The current week number is
        // recorded so that a later launch in the same week changes nothing.
        if (value == null) {
            // Names the same "notification" file as above. This first-run branch writes both keys
            // together.
            preferences = getSharedPreferences("notification", Context.MODE_PRIVATE);
            editor = preferences.edit();
            editor.putInt("month", firstPlanWeek);
            // "week" is kept as a string and parsed back with Integer.parseInt in the else branch,
            // while "month" is kept as an int.
            editor.putString("week", String.valueOf(weekOfYear));
            editor.commit();
        } else {

            // The key is known to be present here, so the default is not used. Only String.valueOf
            // output is ever written, so parseInt receives digits.
            int intweek = Integer.parseInt(preferences.getString("week", String.valueOf(weekOfYear)));
            // Only inequality is tested, so the counter moves by exactly one per launch in a new
            // week, however many weeks have passed. For example, with stored week 10 and current
            // week 14, a counter at 5 becomes 6. A launch within the same week leaves both keys
            // untouched.
            if (weekOfYear != intweek) {

                int planWeek = preferences.getInt("month", 1);
                // The counter runs from 1 to 52. At 51, a new week makes it 52; at 52, the next
                // new week resets it to 1 and stores that week.
                if (planWeek < 52) {
                    preferences = getSharedPreferences("notification", Context.MODE_PRIVATE);
                    editor = preferences.edit();
                    editor.putString("week", String.valueOf(weekOfYear));
                    // This reads the same value as planWeek above, as nothing has been written in
                    // between.
                    int count = preferences.getInt("month", 1);
                    // For example, planWeek 7 becomes 8, and "week" is set to the current week in
                    // the same commit.
                    count = count + 1;
                    editor.putInt("month", count);
                    // The new week number and the incremented counter are written in one commit,
                    // so a later launch in this week sees a match and does not step again.
                    editor.commit();
                } else {
                    preferences.edit().clear();
                    preferences = getSharedPreferences("notification", Context.MODE_PRIVATE);

                    editor = preferences.edit();
                    // Resets to 1 and stores the current week in one commit. These are the same
                    // values as a first run, written without going through firstPlanWeek.
                    editor.putInt("month", 1);
                    editor.putString("week", String.valueOf(weekOfYear));
                    editor.commit();
                }
            }
        }
    }

    /**
     * Shows string1 in the custom toast layout, placing the text in its toast_txt view. The toast
     * is centred vertically with no offsets and uses the short duration.
     */
    public void toastsettext(String string1) {
        LayoutInflater inflater = getLayoutInflater();
        View layout = inflater.inflate(R.layout.toast,
                (ViewGroup) findViewById(R.id.toast_rl));

        // set a message
        TextView txt = (TextView) layout.findViewById(R.id.toast_txt);
        txt.setText(string1);
        // A Toast built with new and given a view through setView is what lets the custom layout
        // replace the standard text toast.
        Toast tst = new Toast(this);
        tst.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
        tst.setDuration(Toast.LENGTH_SHORT);
        tst.setView(layout);
        tst.show();
    }

    /**
     * Replaces the default back behaviour. super is never called, so back never closes this screen
     * directly and always asks first.
     */
    @Override
    public void onBackPressed() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Exit");

        builder.setMessage("Are you sure want to Exit App?");
        builder.setPositiveButton("yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                // "yes" starts the home screen as a new task, which sends the app to the
                // background. This activity is not finished and stays in its task.
                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_HOME);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }

        });
        // "No" does nothing beyond the dialog closing after the tap.
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                // Canceled.
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
        // getButton returns the buttons only after show() has created them, which is why the
        // colours are set after show. Before show, these calls would return null.
        Button nbutton = alert.getButton(DialogInterface.BUTTON_NEGATIVE);
        // Both buttons are given the same text colour.
        nbutton.setTextColor(Color.parseColor("#55032c"));
        Button pbutton = alert.getButton(DialogInterface.BUTTON_POSITIVE);
        pbutton.setTextColor(Color.parseColor("#55032c"));


    }


}
