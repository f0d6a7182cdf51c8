/*
 * Builds the app's navigation drawer. onCreateView inflates the drawer layout and wires each row
 * to stop any playing audio, clear two shared flags in Constant, mark itself as selected and start
 * the matching activity. Several rows first load JSON from a web API on a background thread, copy
 * each entry as a string map into a static list in Constant, and then open the screen that reads
 * that list. The loads share one ProgressDialog field, which is created only when null and set
 * back to null once dismissed. The chapter load runs in two stages, chapter_tittle and then
 * Newtestament_chapter_tittle, and the hosting activity must call setUp to link the drawer toggle
 * to its DrawerLayout and Toolbar.
 */
package com.lanrevan.lsb;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.lanrevan.lsb.model.NavDrawerItem;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Drawer fragment placed by the hosting activity. setUp looks up the container with getActivity(),
 * so the fragment must be attached before setUp is called.
 */
public class FragmentDrawer extends Fragment {

    /**
     * Static, so all instances share it. It stays null until the first onCreate fills it from the
     * label array, and each later onCreate overwrites it.
     */
    private static String[] titles = null;
    /**
     * Holds the callback passed to setDrawerListener. The interface hands the callback a view and
     * an int position.
     */
    public FragmentDrawerListener drawerListener;
    /**
     * Single spinner dialog shared by reading_plan, versesall, chapter_tittle, myexperience and
     * share_exoeriance. Each one builds and shows it only when the field is null, so a load
     * started while another's dialog is up reuses that dialog. Each dismissal sets the field back
     * to null so the next load builds a fresh one.
     */
    ProgressDialog progress;
    public DrawerLayout mDrawerLayout;
    private ActionBarDrawerToggle mDrawerToggle;
    private View containerView;
    /**
     * Stored in onCreateView so the click handlers and worker threads can reach the host activity
     * for intents, resources and runOnUiThread.
     */
    Activity activity;
    /**
     * Marker images beside the drawer rows. The home, holybible, audiobibel and lllustration
     * markers are switched between VISIBLE and INVISIBLE to show which of those four sections is
     * selected.
     */
    ImageView verse, holybible, audiobibel, lllustration, logo, biblereading, favourite, share, home;
    TextView weekday;
    RelativeLayout image_bible;
    /**
     * Clickable row containers, looked up in onCreateView. Each one gets its own click handler
     * there.
     */
    RelativeLayout realhome, realversesall, realaudiobible, reallllustration, realverse, realbiblereading, realfavouirte, realshare, realholybible;
    private static String TAG = FragmentDrawer.class.getSimpleName();
    /**
     * Analytics handle taken in onCreateView. The share row uses it to log an event.
     */
    private FirebaseAnalytics mfirebase;


    /**
     * Returns one NavDrawerItem per label, in the order of the string array. For example, three
     * labels give a list of three items with those titles. titles must already be set by onCreate,
     * because the loop reads titles.length.
     */
    public static List<NavDrawerItem> getData() {
        List<NavDrawerItem> data = new ArrayList<>();


        for (int i = 0; i < titles.length; i++) {
            NavDrawerItem navItem = new NavDrawerItem();
            navItem.setTitle(titles[i]);
            data.add(navItem);
        }
        return data;

    }

    /**
     * An empty public no-argument constructor is needed, because the framework uses it when it
     * re-creates the fragment.
     */
    public FragmentDrawer() {

    }

    private RecyclerView recyclerView;

    /**
     * Reads the drawer labels from resources into the static titles array so getData can build
     * items from them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // drawer labels
        titles = getActivity().getResources().getStringArray(R.array.nav_drawer_labels);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflating view layout

        View layout = inflater.inflate(R.layout.fragment_navigation_drawer, container, false);
        // Cached here because the listeners and background threads below use activity instead of
        // calling getActivity() each time.
        activity = getActivity();

        // These lookups must succeed in the inflated layout. The handlers below call setVisibility
        // on these views with no null check.
        home = (ImageView) layout.findViewById(R.id.home_back);
        holybible = (ImageView) layout.findViewById(R.id.holy_back);
        audiobibel = (ImageView) layout.findViewById(R.id.audio_back);
        lllustration = (ImageView) layout.findViewById(R.id.llustration_back);
        verse = (ImageView) layout.findViewById(R.id.verse_back);
        biblereading = (ImageView) layout.findViewById(R.id.rading_back);
        favourite = (ImageView) layout.findViewById(R.id.favourite_back);
        share = (ImageView) layout.findViewById(R.id.share_back);
        weekday = (TextView) layout.findViewById(R.id.weekday);
        logo = (ImageView) layout.findViewById(R.id.logo);
        // Share-experience row. share_exoeriance does its own connectivity check and loading, so
        // this handler resets no flags and stops no audio.
        View share_experiance = layout.findViewById(R.id.relative_share_experiance);

        share_experiance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                share_exoeriance();

            }
        });
        // My-experience row. Like the share-experience row, it hands all work to myexperience.
        View my_experiance = layout.findViewById(R.id.relative_myexperiance);
        my_experiance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myexperience();
            }
        });

        // Tapping the logo opens a store search page through whichever app handles ACTION_VIEW for
        // that URI. startActivity throws ActivityNotFoundException if no app matches.
        logo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                Intent branchIntent = new Intent();
                branchIntent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/search?q=example%20publisher&c=apps&hl=en"));
                startActivity(branchIntent);


            }
        });

        // FirebaseAnalytics.getInstance returns the app-wide analytics instance for this context.
        mfirebase = FirebaseAnalytics.getInstance(activity);
        Calendar calendar = Calendar.getInstance();
        // dayOfWeek holds Calendar.DAY_OF_WEEK: 1 = Sunday through 7 = Saturday. For
        // example, a Wednesday gives 4, which the chain below maps to "- Psalms".
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        // Illustrated-chapters row. It starts the two-stage chapter load, which ends by opening
        // Chapter_Imagebible.
        image_bible = (RelativeLayout) layout.findViewById(R.id.relative_image);
        image_bible.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // All ten section handlers in this method set these two Constant flags to 0 and
                // stop the two static players before they navigate. The logo and the two
                // experience rows do neither.
                Constant.Tele_Audio_Stop=0;
                Constant.FirstAdapter=0;
                // Each player is checked for null first, because the static field may never have
                // been set. It is reset only while it is playing. In this handler both players are
                // reset, while the later handlers stop the MyReciverViewpager player instead.
                if (AudioBible.mPlayer != null && AudioBible.mPlayer.isPlaying()) {
                    AudioBible.mPlayer.reset();
                }
                if (MyReciverViewpager.mPlayer != null && MyReciverViewpager.mPlayer.isPlaying()) {
                    MyReciverViewpager.mPlayer.reset();

                }

                // Stage one asks for the chapter list with trailing path segment 1. chapter_tittle
                // then chains into segment 2.
                chapter_tittle("http://api.example/freebibleimages_apis/api/chapter/french/1");
            }
        });

        // Setting DAY_OF_WEEK moves the date to the Sunday of the current week, using the locale's
        // first day of week. On a Wednesday with Sunday-first weeks, that is three days back. With
        // Monday-first weeks, it is the following Sunday.
        Calendar sundayCalendar = Calendar.getInstance();
        sundayCalendar.set(Calendar.DAY_OF_WEEK,Calendar.SUNDAY);

        int sundayYear = sundayCalendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so +1 gives 1 to 12. For example, March reads as 2 and
        // becomes 3.
        int sundayMonth = sundayCalendar.get(Calendar.MONTH)+1;
        // These Sunday values are only written to the log. Nothing in this method reads them
        // afterwards.
        Log.e("month",String.valueOf(sundayCalendar.get(Calendar.WEEK_OF_YEAR)));
        Log.e("month",String.valueOf(sundayMonth));
        Log.e("year",String.valueOf(sundayYear));

        // Create and assign Calendar object for the current date
        Calendar currentCalendar = Calendar.getInstance();


        int year_today = currentCalendar.get(Calendar.YEAR);
        int currnt_month=currentCalendar.get(Calendar.MONTH)+1;
        int currnt_date=currentCalendar.get(Calendar.DAY_OF_MONTH);

        // The chain covers all seven DAY_OF_WEEK values, 1 to 7, so weekday always gets a label.
        // For example, Saturday (7) shows "- Gospels".
        if (dayOfWeek == Calendar.SUNDAY) {
            weekday.setText("- Epistles");
        } else if (dayOfWeek == Calendar.MONDAY) {
            weekday.setText("- The Law");
        } else if (dayOfWeek == Calendar.TUESDAY) {
            weekday.setText("- History");
        } else if (dayOfWeek == Calendar.WEDNESDAY) {
            weekday.setText("- Psalms");
        } else if (dayOfWeek == Calendar.THURSDAY) {
            weekday.setText("- Poetry");
        } else if (dayOfWeek == Calendar.FRIDAY) {
            weekday.setText("- Prophecy");
        }
        else if (dayOfWeek == Calendar.SATURDAY) {
            weekday.setText("- Gospels");
        }


        // Row containers whose click handlers are set below. The ids must exist in
        // fragment_navigation_drawer, since no handler checks for null.
        realhome = (RelativeLayout) layout.findViewById(R.id.relative_home);
        realholybible = (RelativeLayout) layout.findViewById(R.id.relative_holy);
        realaudiobible = (RelativeLayout) layout.findViewById(R.id.relative_audio);
        reallllustration = (RelativeLayout) layout.findViewById(R.id.relative_llustration);
        realverse = (RelativeLayout) layout.findViewById(R.id.relative_verse);
        realbiblereading = (RelativeLayout) layout.findViewById(R.id.relative_biblereading);
        realfavouirte = (RelativeLayout) layout.findViewById(R.id.relative_favourite);
        realshare = (RelativeLayout) layout.findViewById(R.id.relative_share);
        realhome = (RelativeLayout) layout.findViewById(R.id.relative_home);
        realversesall = (RelativeLayout) layout.findViewById(R.id.relative_verse_all);




        // Topic-verses row. It loads page 1 of the topic list into Constant.Verses_all and then
        // opens VerseAll. Unlike the chapter row, it makes no connectivity check first.
        realversesall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Constant.Tele_Audio_Stop=0;
                Constant.FirstAdapter=0;
                if (AudioBible.mPlayer != null && AudioBible.mPlayer.isPlaying()) {
                    AudioBible.mPlayer.reset();
                }
                if (MyReciverViewpager.mPlayer != null && MyReciverViewpager.mPlayer.isPlaying()) {
                    MyReciverViewpager.mPlayer.stop();

                }

                versesall("http://api.example/bible_api/v1/bible/french/topic_bible_versus?page=1");

            }
        });


        // Home, holy bible, audio bible and illustration form one highlight group. Each of their
        // handlers marks its own row and clears the other three, while the other rows leave the
        // highlight unchanged.
        realhome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Constant.Tele_Audio_Stop=0;
                Constant.FirstAdapter=0;

                if (AudioBible.mPlayer != null && AudioBible.mPlayer.isPlaying()) {
                    AudioBible.mPlayer.reset();
                }
                if (MyReciverViewpager.mPlayer != null && MyReciverViewpager.mPlayer.isPlaying()) {
                    MyReciverViewpager.mPlayer.stop();

                }
                // #d9d9d9 is the selected background and #FCFCFE the unselected one. The selected
                // row's marker is made VISIBLE.
                realhome.setBackgroundColor(Color.parseColor("#d9d9d9"));
                home.setVisibility(View.VISIBLE);
                Intent intent = new Intent(activity, HomePage.class);
                startActivity(intent);


                // These resets still run after startActivity, because startActivity only queues
                // the launch and returns at once.
                realholybible.setBackgroundColor(Color.parseColor("#FCFCFE"));
                holybible.setVisibility(View.INVISIBLE);
                realaudiobible.setBackgroundColor(Color.parseColor("#FCFCFE"));
                audiobibel.setVisibility(View.INVISIBLE);
                reallllustration.setBackgroundColor(Color.parseColor("#FCFCFE"));
                lllustration.setVisibility(View.INVISIBLE);
            }
        });




        // Holy bible row. It marks itself selected, opens TextBiblehomePage, and clears the home,
        // audio and illustration rows.
        realholybible.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Constant.Tele_Audio_Stop=0;
                Constant.FirstAdapter=0;
                if (AudioBible.mPlayer != null && AudioBible.mPlayer.isPlaying()) {
                    AudioBible.mPlayer.reset();
                }
                if (MyReciverViewpager.mPlayer != null && MyReciverViewpager.mPlayer.isPlaying()) {
                    MyReciverViewpager.mPlayer.stop();

                }
                realholybible.setBackgroundColor(Color.parseColor("#d9d9d9"));
                holybible.setVisibility(View.VISIBLE);
                Intent intent = new Intent(activity, TextBiblehomePage.class);
                startActivity(intent);

                realhome.setBackgroundColor(Color.parseColor("#FCFCFE"));
                home.setVisibility(View.INVISIBLE);
                realaudiobible.setBackgroundColor(Color.parseColor("#FCFCFE"));
                audiobibel.setVisibility(View.INVISIBLE);
                reallllustration.setBackgroundColor(Color.parseColor("#FCFCFE"));
                lllustration.setVisibility(View.INVISIBLE);


            }
        });

        // Audio bible row. It follows the same pattern as the other group rows and opens
        // AudioBible.
        realaudiobible.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Constant.Tele_Audio_Stop=0;
                Constant.FirstAdapter=0;
                // Only this handler also clears Constant.Audio_pause before opening the audio
                // screen.
                Constant.Audio_pause=0;

                if (AudioBible.mPlayer != null && AudioBible.mPlayer.isPlaying()) {
                    AudioBible.mPlayer.reset();
                }
                if (MyReciverViewpager.mPlayer != null && MyReciverViewpager.mPlayer.isPlaying()) {
                    MyReciverViewpager.mPlayer.stop();

                }
                realaudiobible.setBackgroundColor(Color.parseColor("#d9d9d9"));
                audiobibel.setVisibility(View.VISIBLE);



                Intent intent = new Intent(activity, AudioBible.class);
                startActivity(intent);


                realhome.setBackgroundColor(Color.parseColor("#FCFCFE"));
                home.setVisibility(View.INVISIBLE);
                realholybible.setBackgroundColor(Color.parseColor("#FCFCFE"));
                holybible.setVisibility(View.INVISIBLE);
                reallllustration.setBackgroundColor(Color.parseColor("#FCFCFE"));
                lllustration.setVisibility(View.INVISIBLE);

            }
        });

        // Share row. It logs an analytics event, then offers the app's store link through the
        // system share sheet. It leaves the selection highlight unchanged.
        realshare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                Constant.Tele_Audio_Stop=0;
                Constant.FirstAdapter=0;
                if (MyReciverViewpager.mPlayer != null && MyReciverViewpager.mPlayer.isPlaying()) {
                    MyReciverViewpager.mPlayer.stop();

                }
                if (AudioBible.mPlayer != null && AudioBible.mPlayer.isPlaying()) {
                    AudioBible.mPlayer.reset();
                }
                Bundle params = new Bundle();
                // The event is logged under the name "favouritebible" with item id "4". The same
                // string is used for item name, content type, value and category.
                params.putString(FirebaseAnalytics.Param.ITEM_ID, "4");
                params.putString(FirebaseAnalytics.Param.ITEM_NAME, "favouritebible");
                params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "favouritebible");
                params.putString("value", "favouritebible");
                params.putString("item_category", "favouritebible");
                mfirebase.logEvent("favouritebible", params);

                String url = "https://play.google.com/store/apps/details?id=com.lanrevan.lsb&hl=en";


                // Html.fromHtml turns the br tags into line breaks. Concatenating with "" turns
                // the resulting Spanned into a plain String, so the bold styling is dropped and
                // only the text is sent.
                String shareBody = "" + Html.fromHtml("<b>La Sainte Bible :</b>" + "<br>" + "<br>" + url + "<br>" + "<br>");

                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "La Sainte Bible ");
                shareIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                // createChooser shows the app picker on every share instead of reusing a default
                // app for ACTION_SEND.
                startActivity(Intent.createChooser(shareIntent, "Share your Bible app link"));

            }
        });

        // Illustration row. It opens ImageBible and clears the home, holy and audio rows. Here the
        // players are stopped before the flags are reset, while most handlers do it the other way
        // round.
        reallllustration.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {



                if (AudioBible.mPlayer != null && AudioBible.mPlayer.isPlaying()) {
                    AudioBible.mPlayer.reset();
                }
                if (MyReciverViewpager.mPlayer != null && MyReciverViewpager.mPlayer.isPlaying()) {
                    MyReciverViewpager.mPlayer.stop();

                }
                Constant.Tele_Audio_Stop=0;
                Constant.FirstAdapter=0;
                reallllustration.setBackgroundColor(Color.parseColor("#d9d9d9"));
                lllustration.setVisibility(View.VISIBLE);

                Intent intent = new Intent(activity, ImageBible.class);

                startActivity(intent);


                realhome.setBackgroundColor(Color.parseColor("#FCFCFE"));
                home.setVisibility(View.INVISIBLE);
                realholybible.setBackgroundColor(Color.parseColor("#FCFCFE"));
                holybible.setVisibility(View.INVISIBLE);
                realaudiobible.setBackgroundColor(Color.parseColor("#FCFCFE"));
                audiobibel.setVisibility(View.INVISIBLE);
            }
        });

        // Reading-plan row. reading_plan returns as soon as its worker thread has started, so the
        // flags below are reset before the plan has loaded.
        realbiblereading.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (AudioBible.mPlayer != null && AudioBible.mPlayer.isPlaying()) {
                    AudioBible.mPlayer.reset();
                }
                if (MyReciverViewpager.mPlayer != null && MyReciverViewpager.mPlayer.isPlaying()) {
                    MyReciverViewpager.mPlayer.stop();

                }

                reading_plan();

                Constant.Tele_Audio_Stop=0;
                Constant.FirstAdapter=0;

            }
        });

        // Verse-of-the-day row. It opens VerseOfDay directly, with no loading step and no change
        // to the highlight.
        realverse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Constant.Tele_Audio_Stop=0;
                Constant.FirstAdapter=0;
                if (AudioBible.mPlayer != null && AudioBible.mPlayer.isPlaying()) {
                    AudioBible.mPlayer.reset();
                }
                if (MyReciverViewpager.mPlayer != null && MyReciverViewpager.mPlayer.isPlaying()) {
                    MyReciverViewpager.mPlayer.stop();

                }

                Intent intent = new Intent(activity, VerseOfDay.class);
                startActivity(intent);
            }
        });

        // Favourites row. It opens Bookmark directly, in the same way as the verse row.
        realfavouirte.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Constant.Tele_Audio_Stop=0;
                Constant.FirstAdapter=0;
                if (AudioBible.mPlayer != null && AudioBible.mPlayer.isPlaying()) {
                    AudioBible.mPlayer.reset();
                }
                if (MyReciverViewpager.mPlayer != null && MyReciverViewpager.mPlayer.isPlaying()) {
                    MyReciverViewpager.mPlayer.stop();

                }

                Intent intent = new Intent(activity, Bookmark.class);
                startActivity(intent);
            }
        });




        return layout;
    }


    /**
     * Stores the callback for drawer item selection. Calling it again replaces the previous
     * listener.
     */
    public void setDrawerListener(FragmentDrawerListener listener) {
        this.drawerListener = listener;
    }

    /**
     * fragmentId is the id of this fragment's container in the activity's layout. The toggle ties
     * the toolbar's drawer button to drawerLayout. Opening or closing the drawer calls
     * invalidateOptionsMenu so the options menu is rebuilt for the new state.
     */
    public void setUp(int fragmentId, DrawerLayout drawerLayout, final Toolbar toolbar) {
        containerView = getActivity().findViewById(fragmentId);
        mDrawerLayout = drawerLayout;
            mDrawerToggle = new ActionBarDrawerToggle(getActivity(), drawerLayout, toolbar, R.string.openDrawer, R.string.closeDrawer) {
                @Override
                public void onDrawerOpened(View drawerView) {
                    super.onDrawerOpened(drawerView);
                    getActivity().invalidateOptionsMenu();
                }

                @Override
                public void onDrawerClosed(View drawerView) {
                    super.onDrawerClosed(drawerView);
                    getActivity().invalidateOptionsMenu();

                    // After each close, the home_icon drawable, resolved with the activity's
                    // theme, is set as the toggle's home indicator.
                    Drawable drawable = ResourcesCompat.getDrawable(getResources(), R.drawable.home_icon, getActivity().getTheme());

                    mDrawerToggle.setHomeAsUpIndicator(drawable);


                }

                @Override
                public void onDrawerSlide(View drawerView, float slideOffset) {
                    super.onDrawerSlide(drawerView, slideOffset);

                    // slideOffset runs from 0 (closed) to 1 (open), so the toolbar alpha fades
                    // from 1 to 0.5. For example, a half-open drawer at 0.5 gives 1 - 0.25 = 0.75.
                    toolbar.setAlpha(1 - slideOffset / 2);
                }
            };
            // Registering the toggle as a drawer listener is what delivers the open, close and
            // slide callbacks above.
            mDrawerLayout.addDrawerListener(mDrawerToggle);
            // syncState is posted so it runs after the layout has been laid out and restored. The
            // indicator then matches the drawer's actual open or closed state.
            mDrawerLayout.post(new Runnable() {
                @Override
                public void run() {
                    mDrawerToggle.syncState();
                }
            });

        }

    /**
     * Loads the weekly reading plan on a worker thread, appends each entry to Constant.Weekplan as
     * a map, closes the dialog and opens ReadingPlan when the list is not empty. It makes no
     * connectivity check beforehand, so an offline device reaches loadfailed through the failed
     * request.
     */
    public void reading_plan() {
        if (progress == null) {
            // The dialog cannot be cancelled, so back presses do not close it. Only the load's own
            // dismiss or loadfailed closes it. It shows an indeterminate spinner drawn with
            // loader1_progress.
            progress = new ProgressDialog(activity, R.style.MyTheme);
            progress.setMessage("");
            progress.setIndeterminate(true);
            progress.setCancelable(false);
            progress.setMax(100);
            progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progress.setIndeterminateDrawable(activity.getResources().getDrawable(R.drawable.loader1_progress));
            progress.show();
        }
        // The request runs off the main thread, because Android throws
        // NetworkOnMainThreadException for network calls on the UI thread.
        new Thread(new Runnable() {
            public void run() {
                try {
                    WebClient webClient = new WebClient();
                    try {

                        // The plan week comes from the "month" preference of the "notification"
                        // file, defaulting to 1, and is sent as the week query parameter. For
                        // example, a stored 3 requests week 3.
                        int count=activity.getSharedPreferences("notification", Context.MODE_PRIVATE).getInt("month",1);
                        Log.e("count1",String.valueOf(count));

                        String getRes = webClient.doGetReq("http://api.example/bible_api/v1/bible/plan/?lang=french&week="+count);

                        // The expected shape is an object holding "plan", which holds a "details"
                        // array. A missing "plan" or "details" throws JSONException, which the
                        // inner catch does not handle, so the outer catch runs loadfailed.
                        JSONObject res = new JSONObject(getRes);
                        JSONObject plan = res.getJSONObject("plan");


                        JSONArray array = plan.getJSONArray("details");


                        for (int i = 0; i < array.length(); i++) {

                            JSONObject obj = array.getJSONObject(i);
                            // Every detail entry needs title, id, audio_id and versus. A missing
                            // key throws, ends the loop and skips navigation; loadfailed() closes
                            // the dialog. Entries added before the failing one stay in Weekplan.
                            String title = obj.getString("title");
                            String id = obj.getString("id");
                            String firebaseid = obj.getString("audio_id");
                            String versus = obj.getString("versus");
                            // Each entry becomes a map with four keys. The server's audio_id is
                            // stored under the key "firebase_id".
                            HashMap<String, String> map = new HashMap<String, String>();


                            map.put("title", title);
                            map.put("versus", versus);
                            map.put("id", id);
                            map.put("firebase_id", firebaseid);

                            Constant.Weekplan.add(map);
                        }
                       if (progress.isShowing()) {
                            progress.dismiss();
                            progress = null;
                        }

                        // If the plan holds no entries and Weekplan is still empty, the dialog
                        // closes and no screen opens or message appears.
                        if (Constant.Weekplan.size() > 0) {

                            Intent intent = new Intent(activity, ReadingPlan.class);
                            startActivity(intent);

                        }

                    } catch (IOException e) {
                        e.printStackTrace();
                        loadfailed();
                    }

                } catch (Exception exp) {
                    exp.printStackTrace();
                    loadfailed();
                }
            }
        }).start();
    }

    /**
     * Fetches the topic list at url on a worker thread and adds an id and title map for each topic
     * to Constant.Verses_all. It then closes the dialog and opens VerseAll. JSON and IO errors are
     * only printed, so VerseAll still opens with whatever entries were added, possibly none.
     */
    public void versesall(final String url) {

        if (progress == null) {
            progress = new ProgressDialog(activity, R.style.MyTheme);
            progress.setMessage("");
            progress.setIndeterminate(true);
            progress.setCancelable(false);
            progress.setMax(100);
            progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progress.setIndeterminateDrawable(activity.getResources().getDrawable(R.drawable.loader1_progress));
            progress.show();
        }
        // The list is cleared on the calling thread before the worker starts, so it holds only
        // this request's topics.
        Constant.Verses_all.clear();
        new Thread(new Runnable() {
            public void run() {
                try {
                    WebClient webClient = new WebClient();
                    try {
                        String getRes = webClient.doGetReq(url);
                        JSONObject objects=new JSONObject(getRes);

                        // Here "response" is an object holding a "Details" array of objects with
                        // id and topic. Each topic is stored under the key "title".
                        JSONObject response=objects.getJSONObject("response");
                        JSONArray array = response.getJSONArray("Details");
                        for (int i = 0; i < array.length(); i++) {

                            JSONObject obj = array.getJSONObject(i);
                            String id = obj.getString("id");
                            String tittle = obj.getString("topic");

                            HashMap<String, String> map = new HashMap<String, String>();
                            map.put("id", id);
                            map.put("title", tittle);
                            Constant.Verses_all.add(map);

                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                     catch (IOException e) {
                        e.printStackTrace();
                    }

                    if (progress.isShowing()) {
                        progress.dismiss();
                        progress = null;

                    }




                        // The screen is started through runOnUiThread, so the launch runs on the
                        // main thread.
                        activity.runOnUiThread(new Runnable() {
                            public void run() {

                                Intent intent = new Intent(activity, VerseAll.class);
                                startActivity(intent);


                            }
                        });


                } catch (Exception exp) {
                    exp.printStackTrace();
                }
            }
        }).start();
    }



    /**
     * Callback for a drawer item selection. It receives the clicked view and the item's position.
     */
    public static interface FragmentDrawerListener {
        public void onDrawerItemSelected(View view, int position);
    }


    /**
     * Stage one of the chapter load. When offline it only shows the toast and shows no dialog.
     * When online it shows the dialog, fills Constant.Chapter_title with id and chapter_name maps
     * from url, and then hands off to stage two whether or not parsing succeeded.
     */
    public void chapter_tittle(final String url) {
        // getActiveNetworkInfo returns null when no default network exists, so both the null check
        // and isConnected are needed.
        ConnectivityManager ConnectionManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = ConnectionManager.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isConnected() == true) {
            if (progress == null) {
                progress = new ProgressDialog(activity, R.style.MyTheme);
                progress.setMessage("");
                progress.setIndeterminate(true);
                progress.setCancelable(false);
                progress.setMax(100);
                progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                progress.setIndeterminateDrawable(activity.getResources().getDrawable(R.drawable.loader1_progress));
                progress.show();
            }
            // Cleared on the UI thread before the fetch, so stale chapters never mix with the new
            // ones.
            Constant.Chapter_title.clear();
            new Thread(new Runnable() {
                public void run() {
                    try {
                        WebClient webClient = new WebClient();
                        try {
                            String getRes = webClient.doGetReq(url);
                            JSONObject objects = new JSONObject(getRes);
                            // In this API the top-level "response" is an array, not the object
                            // that versesall reads.
                            JSONArray array = objects.getJSONArray("response");
                            for (int i = 0; i < array.length(); i++) {

                                JSONObject obj = array.getJSONObject(i);
                                String id = obj.getString("id");
                                String tittle = obj.getString("chapter_name");

                                HashMap<String, String> map = new HashMap<String, String>();
                                map.put("id", id);
                                map.put("chapter_name", tittle);

                                Constant.Chapter_title.add(map);

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }


                        // the loading dialog stays up until the New Testament chapters are loaded
                        activity.runOnUiThread(new Runnable() {
                            public void run() {
                                // Posted to the UI thread because stage two may show a toast,
                                // which needs a thread with a Looper. Stage two then starts its
                                // own worker thread.
                                Newtestament_chapter_tittle("http://api.example/freebibleimages_apis/api/chapter/french/2");


                            }
                        });


                    } catch (Exception exp) {
                        exp.printStackTrace();
                    }
                }
            }).start();

        } else {
            toastsettext("No Internet Connection");
        }

    }
    /**
     * Stage two of the chapter load. It fills Constant.New_testament_Chapter_title the same way
     * stage one fills Chapter_title, then closes the dialog and opens Chapter_Imagebible. It
     * builds no dialog of its own.
     */
    public void Newtestament_chapter_tittle(final String url) {
        ConnectivityManager ConnectionManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = ConnectionManager.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isConnected() == true) {
            // Cleared before the worker starts, so the list holds only this response's chapters.
            Constant.New_testament_Chapter_title.clear();
            new Thread(new Runnable() {
                public void run() {
                    try {
                        WebClient webClient = new WebClient();
                        try {
                            String getRes = webClient.doGetReq(url);
                            JSONObject objects = new JSONObject(getRes);
                            JSONArray array = objects.getJSONArray("response");
                            for (int i = 0; i < array.length(); i++) {

                                JSONObject obj = array.getJSONObject(i);
                                String id = obj.getString("id");
                                String tittle = obj.getString("chapter_name");

                                HashMap<String, String> map = new HashMap<String, String>();
                                map.put("id", id);
                                map.put("chapter_name", tittle);

                                Constant.New_testament_Chapter_title.add(map);

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }


                        // This closes the dialog that stage one showed. JSON and IO errors were
                        // only printed above, so this step and the launch still run after a failed
                        // fetch.
                        if (progress.isShowing()) {
                            progress.dismiss();
                            progress = null;
                        }


                        activity.runOnUiThread(new Runnable() {
                            public void run() {
                                Intent intent = new Intent(activity, Chapter_Imagebible.class);
                                startActivity(intent);



                            }
                        });


                    } catch (Exception exp) {
                        exp.printStackTrace();
                    }
                }
            }).start();

        } else {
            // The dialog chapter_tittle showed is closed here, as the online path does.
            if (progress != null && progress.isShowing()) {
                progress.dismiss();
                progress = null;
            }
            toastsettext("No Internet Connection");
        }

    }



    /**
     * Shows string1 in a short custom toast, centred vertically with no offset. It inflates
     * R.layout.toast and sets the text on toast_txt. It must run on the UI thread, so worker
     * threads reach it only through runOnUiThread, as in loadfailed.
     */
    public void toastsettext(String string1)
    {
        LayoutInflater inflater = activity.getLayoutInflater();

        View layout = inflater.inflate(R.layout.toast,
                (ViewGroup) activity.findViewById(R.id.toast_rl));

        TextView txt= (TextView) layout.findViewById(R.id.toast_txt);
        txt.setText(string1);

        // A Toast built with the constructor shows nothing until setView supplies a view, which is
        // why the custom layout is set before show.
        Toast tst = new Toast(activity);
        tst.setGravity(Gravity.CENTER_VERTICAL,0,0);
        tst.setDuration(Toast.LENGTH_SHORT);
        tst.setView(layout);
        tst.show();

    }

    /**
     * A load that failed closes the shared dialog on the UI thread and shows the toast.
     */
    private void loadfailed() {
        // The dismiss and the toast are posted to the UI thread because loadfailed is called from
        // worker threads. Setting progress to null lets the next load build a new dialog.
        activity.runOnUiThread(new Runnable() {
            public void run() {
                if (progress != null && progress.isShowing()) {
                    progress.dismiss();
                    progress = null;
                }
                toastsettext("No Internet Connection");
            }
        });
    }


    /**
     * Fetches the audiolink endpoint and stores its "myexperience" string in
     * Constant.My_experiance, then opens MyExperiance. When offline it only shows the toast. When
     * online it shows the shared dialog first, and JSON or IO failures end in loadfailed.
     */
    public void myexperience() {
        ConnectivityManager ConnectionManager = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = ConnectionManager.getActiveNetworkInfo();

        if (networkInfo != null && networkInfo.isConnected() == true) {
            if (progress == null) {
                progress = new ProgressDialog(getActivity(), R.style.MyTheme);
                progress.setMessage("");
                progress.setIndeterminate(true);
                progress.setCancelable(false);
                progress.setMax(100);
                progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                progress.setIndeterminateDrawable(getResources().getDrawable(R.drawable.loader1_progress));
                progress.show();
            }
            final String ConnectUrl = "http://api.example/freebibleimages_apis/api/audiolink";
            new Thread(new Runnable() {
                public void run() {
                    try {
                        WebClient client = new WebClient();

                        try {
                            final String getRes = client.doGetReq(ConnectUrl);
                            JSONObject object = new JSONObject(getRes);
                            // Both status and myexperience must be present. If either is missing,
                            // a JSONException is thrown, the UI runnable is never posted and
                            // loadfailed() closes the dialog.
                            int status = object.getInt("status");
                            // The value is final so the UI runnable below can capture it.
                            final String myexperience = object.getString("myexperience");


                            // The dismiss, the store into Constant and the launch all happen
                            // together on the UI thread. MyExperiance is started only after
                            // Constant.My_experiance is set.
                            getActivity().runOnUiThread(new Runnable() {

                                public void run() {
                                    if (progress != null && progress.isShowing()) {
                                        progress.dismiss();
                                        progress = null;
                                    }
                                    Constant.My_experiance = myexperience;
                                    Intent intent = new Intent(activity, MyExperiance.class);
                                    startActivity(intent);


                                }
                            });
                        } catch (JSONException e) {
                            e.printStackTrace();
                            loadfailed();
                        } catch (IOException e) {
                            e.printStackTrace();
                            loadfailed();
                        }
                    } catch (Exception exp) {
                        exp.printStackTrace();
                    }
                }
            }).start();
        } else {
            toastsettext("No Internet Connection");
        }
    }

    /**
     * Same request and parsing as myexperience, including the "myexperience" key. The only
     * differences are that the value goes into Constant.share_experiance and ShareExperiance is
     * opened.
     */
    public void share_exoeriance() {
        ConnectivityManager ConnectionManager = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = ConnectionManager.getActiveNetworkInfo();

        if (networkInfo != null && networkInfo.isConnected() == true) {
            if (progress == null) {
                progress = new ProgressDialog(getActivity(), R.style.MyTheme);
                progress.setMessage("");
                progress.setIndeterminate(true);
                progress.setCancelable(false);
                progress.setMax(100);
                progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                progress.setIndeterminateDrawable(getResources().getDrawable(R.drawable.loader1_progress));
                progress.show();
            }
            final String ConnectUrl = "http://api.example/freebibleimages_apis/api/audiolink";
            new Thread(new Runnable() {
                public void run() {
                    try {
                        WebClient client = new WebClient();

                        try {
                            final String getRes = client.doGetReq(ConnectUrl);
                            JSONObject object = new JSONObject(getRes);
                            // Reads the same two keys as myexperience, so a missing "status" or
                            // "myexperience" ends in loadfailed here too.
                            int status = object.getInt("status");
                            final String myexperience = object.getString("myexperience");


                            getActivity().runOnUiThread(new Runnable() {

                                public void run() {
                                    if (progress != null && progress.isShowing()) {
                                        progress.dismiss();
                                        progress = null;
                                    }
                                    // Stored before the launch so ShareExperiance can read the
                                    // value when it starts.
                                    Constant.share_experiance = myexperience;
                                    Intent intent = new Intent(activity, ShareExperiance.class);
                                    startActivity(intent);


                                }
                            });
                        } catch (JSONException e) {
                            e.printStackTrace();
                            loadfailed();
                        } catch (IOException e) {
                            e.printStackTrace();
                            loadfailed();
                        }
                    } catch (Exception exp) {
                        exp.printStackTrace();
                    }
                }
            }).start();
        } else {
            toastsettext("No Internet Connection");
        }
    }

}
