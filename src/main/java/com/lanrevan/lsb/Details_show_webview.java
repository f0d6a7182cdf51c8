/*
 * Shows the chapters of one book as swipeable pages and plays each chapter's audio, with a book
 * spinner, a chapter spinner and the pager kept on the same index. onCreate builds the pager from
 * Constant.testament_1_chapter. The book spinner's listener then swaps in another per-book list
 * from Constant, rebuilds the chapter spinner and records the book number in Audio_id. Every swap
 * must also point Constant.Viewpager_onpage_change at the new list, since page changes and the
 * header read that list by pager index. Pages find each other's widgets through string tags made
 * of a name and the page index, such as "seekbar3", and one static MediaPlayer serves all of them,
 * with Constant.Old_pause recording whether playback should resume when a phone call ends. Night
 * mode and text size live in the "nightmode" and "fontsize_text" preferences and are applied
 * whenever a page is built or selected.
 */
package com.lanrevan.lsb;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatDelegate;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.ActionMode;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import app.minimize.com.seek_bar_compat.SeekBarCompat;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reader screen for one book: a ViewPager of chapter pages, a book spinner and a chapter spinner
 * kept in step with it, and a shared MediaPlayer that is stopped whenever the book, chapter or
 * page changes. The launching intent must carry the "id", "title" and "position" extras, because
 * start-up reads all three without a fallback. Each page has its own text, bookmark toggle, night
 * mode toggle, font size buttons, an ad and an audio player bar.
 */
public class Details_show_webview extends Activity {
    /**
     * Header above the pager, set to "book - chapter" by start-up, by the book spinner and by
     * every page change; each page build also retags it with that page's index.
     */
    TextView header_chapter;
    private static final int id1 = 1;
    private static final int id2 = 2;
    private static final int id3 = 3;
    private static final int id4 = 4;
    private static final int id5 = 5;
    private static final int DELAY = 60000;
    TimerTask task;
    TextView textView;
    /**
     * Spinner dialog for audio preparation; loading_fun creates a new one on each call and
     * loading_hide closes the one created last.
     */
    private ProgressDialog prg_bar;
    String chapter;
    /**
     * Numeric form of the "id" extra. Start-up compares it with each chapter's id to pick the
     * opening page, and instantiateItem compares it with the id of the page being built.
     */
    int idnumber;
    /**
     * Static, so one player serves every page and every instance of this screen. It is stopped on
     * back, on a chapter pick and on a book change. It is released and replaced on each page build
     * and page change, and started from the play button, the prepared callback or the end of a
     * phone call.
     */
    public static  MediaPlayer mPlayer;
    RelativeLayout relativeLayout_public;

    /**
     * Created while the screen is constructed on the main thread, so the seekbar update loops
     * posted to it run on the main thread and may touch views.
     */
    private Handler durationHandler = new Handler();
    String testament;
    private Handler durationHandler1 = new Handler();
    /**
     * Playback position and duration in milliseconds, as last read from mPlayer; the update loops
     * refresh both every 100 ms and write them into the seekbar.
     */
    double startingTime = 0;
    double finalTime = 0;
    int modeType;
    TextView timer;
    String title;
    String id;
    String array_titile;
    String chapter_position;
    Spinner spinner;
    Runnable updateSeekBarTime1;
    /**
     * Only written into the log line of the bookmark handler.
     */
    String contents = "";
    /**
     * Set true by the first onPrepared and never reset in this class. It decides whether the play
     * button shows the loading dialog and whether a player that refuses prepareAsync is started
     * directly.
     */
    boolean prepared_once = false;
    boolean adsample = true;
    //progress bar
    ProgressDialog progress;
    // viewpage item clicks
    ImageView back, increase, decrease,bookmark,bookmark1;
    /**
     * Static; each update-loop tick sets it to 0 and then 1, so after any tick it reads 1.
     */
    public static int oneTimeOnly = 0;
    /**
     * Opened in onCreate, where one method per book runs before any of the per-book lists in
     * Constant are read.
     */
    OldTestamet_SQLiteHelper dbHelper;
    /**
     * Bookmark store; assigned near the end of onCreate and opened again by page changes, page
     * builds and the bookmark button before each query or insert.
     */
    DatabaseAdapter databaseAdapter;
    /**
     * Index of the chapter that the bookmark buttons and instantiateItem read from the list.
     * onPageSelected and the start-up match set it, and every book change resets it to 0.
     */
    private int current_position=0;
    int arrayid;
    int chapterid;

    ViewPager viewPager;
    /**
     * Adapter of the book on screen. It is replaced on each book change, and the audio-link fetch
     * also uses it to show its failure toast.
     */
    ViewPagerAdapter customPagerAdapter;

    // Seekbar
    SeekBarCompat seekbar;
    Timer timer1;
    Timer timer2;
    String viewid;
    /**
     * Lists the chapter labels of the current book. Its selection index equals the pager index,
     * kept so in both directions by its listener and by onPageSelected.
     */
    Spinner chapter_spinner;
    /**
     * Starts at 1, and only the start-up match sets it to 0. While it is 0, the next book-spinner
     * callback only sets it back to 1 instead of rebuilding the pager, so the start-up page
     * survives the spinner's first callback. The chapter listeners of books from position 2 on
     * check it the same way before moving the pager.
     */
    int select_chapter_spinner = 1;
    int viewposition;
    /**
     * Index of the start-up page; only the start-up match writes it.
     */
    int first_view_position = 0;
    /**
     * Starts at 1; every book change sets it to 0.
     */
    int stop_first_spinner_adpater = 1;
    /**
     * Book number as a string, counted from 1: the first book in the spinner is "1" and the fifth
     * is "5". Start-up overwrites this default with Constant.click_oldmentid, and each book change
     * sets it to the spinner position plus one. Audio_id forms the folder part of the audio URL
     * built in the play handler.
     */
    String Audio_id = "1";
    Handler mHandler;
    // The call listener registered by the last pause, kept so it can be unregistered.
    PhoneStateListener callStateListener;

    /**
     * Order matters here. The pager adapter is set before databaseAdapter exists, and
     * instantiateItem calls databaseAdapter.open(), so pages must not be built until
     * databaseAdapter is assigned at the end of this method. The chapter lists are read only after
     * the dbHelper calls. The start-up page search runs before the book spinner gets its listener,
     * so select_chapter_spinner is already settled when that listener first fires.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.details_webview);
        viewPager = (ViewPager) findViewById(R.id.pagerview);
        // Sets the process-wide default night mode that AppCompat components follow; the page
        // colours below are chosen separately from the hour and from the "nightmode" preference.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_AUTO);
        Intent intent = getIntent();
        // id is the chapter id to open and title the book name matched against the book list;
        // position is read only for the log line below.
        id = intent.getStringExtra("id");
        title = intent.getStringExtra("title");
        chapter_position = intent.getStringExtra("position");
        Log.e("putid", chapter_position);
        // The first adapter shows Constant.testament_1_chapter, the list already in Constant when
        // this screen opens; book changes later replace it with per-book lists.
        customPagerAdapter = new ViewPagerAdapter(getApplicationContext(),Constant.testament_1_chapter);
        viewPager.setAdapter(customPagerAdapter);

        // parseInt throws NumberFormatException for a missing or non-numeric id, which ends
        // start-up.
        idnumber = Integer.parseInt(id);

        header_chapter = (TextView) findViewById(R.id.text21);

        header_chapter.setTextIsSelectable(true);
        bookmark = (ImageView) findViewById(R.id.bookmark);
        bookmark1 = (ImageView) findViewById(R.id.bookmark1);
        relativeLayout_public = (RelativeLayout) findViewById(R.id.relative_child);
        overridePendingTransition(R.anim.right, R.anim.right_leave);

        final Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        // dark background outside 7:00-18:59
        if (hour < 7 || hour > 18) {
            viewPager.setBackgroundColor(Color.parseColor("#090A0A"));
        }
        overridePendingTransition(R.anim.right, R.anim.right_leave);
        // Opens the database, then calls one method per book, in the same order as the book
        // spinner branches use for positions 0 to 38 below.
        dbHelper = new OldTestamet_SQLiteHelper(this);
        dbHelper.openDataBase();
        dbHelper.Genesis();
        dbHelper.Exodus();
        dbHelper.Leviticus();
        dbHelper.Numbers();
        dbHelper.Deuteronomy();
        dbHelper.Joshua();
        dbHelper.Judges();
        dbHelper.Ruth();
        dbHelper.one_Samuel();
        dbHelper.two_Samuel();
        dbHelper.one_Kings();
        dbHelper.two_Kings();
        dbHelper.one_Chronicles();
        dbHelper.two_Chronicles();
        dbHelper.Ezra();
        dbHelper.Nehemiah();
        dbHelper.Esther();
        dbHelper.Job();
        dbHelper.Psalms();
        dbHelper.Proverbs();
        dbHelper.Ecclesiastes();
        dbHelper.Song_of_Solomon();
        dbHelper.Isaiah();
        dbHelper.Jeremiah();
        dbHelper.Lamentations();
        dbHelper.Ezekiel();
        dbHelper.Daniel();
        dbHelper.Hosea();
        dbHelper.Joel();
        dbHelper.Amos();
        dbHelper.Obadiah();
        dbHelper.Jonah();
        dbHelper.Micah();
        dbHelper.Nahum();
        dbHelper.Habakkuk();
        dbHelper.Zephaniah();
        dbHelper.Haggai();
        dbHelper.Zechariah();
        dbHelper.Malachi();
        // Page changes and the header index this list, so it must always be the list that the
        // current adapter shows; every book change below reassigns it together with the adapter.
        Constant.Viewpager_onpage_change= Constant.testament_1_chapter;
        Audio_id = Constant.click_oldmentid;
        Log.e("testamantsize",String.valueOf(Constant.testament_1_chapter.size()));
        spinner = (Spinner) findViewById(R.id.spinner);
        chapter_spinner = (Spinner) findViewById(R.id.spinner_number);
        // categories gets the book titles for the book spinner, and categories1 one chapter label
        // per page of the first adapter, so spinner index and page index agree.
        List<String> categories = new ArrayList<String>();
        List<String> categories1 = new ArrayList<String>();
        // While the titles are filled in, the book whose title equals the title extra is selected.
        // The loop further down repeats this once the adapter is attached. If no title matches,
        // neither loop selects anything.
        for (int i = 0; i < Constant.testament_1_books.size(); i++) {
            categories.add(Constant.testament_1_books.get(i).get("title"));
            if (title.equals(Constant.testament_1_books.get(i).get("title"))) {
                spinner.setSelection(i);
            }
        }
        for (int i = 0; i < Constant.testament_1_chapter.size(); i++) {
            // Removing the word leaves the rest as it is: a label "Chapitre 3" shows as " 3", with
            // the space kept.
            categories1.add(Constant.testament_1_chapter.get(i).get("chapter").replaceAll("Chapitre", ""));
        }
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, categories);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // Only from here on does the book spinner have items; the selection above was made before
        // this.
        spinner.setAdapter(dataAdapter);

        ArrayAdapter<String> chapter_dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, categories1);
        chapter_dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        chapter_spinner.setAdapter(chapter_dataAdapter);
        // Repeats the title match with the adapter attached; if several books share the title, the
        // last one is selected.
        for (int i = 0; i < Constant.testament_1_books.size(); i++) {
            if (title.equals(Constant.testament_1_books.get(i).get("title"))) {

                spinner.setSelection(i);
            }
        }

        // Loads an interstitial now; it is shown only if Constant.oldtest is 1 when loading
        // finishes.
        showFullScreenAd();
        if (databaseAdapter != null) {
            databaseAdapter.Bookmark_get_data();
        }

        // Leaving by this button stops a playing track first, as onBackPressed does, because
        // mPlayer is static and would keep playing after the screen is gone.
        back = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Old_pause is 0 once the screen is left.
                Constant.Old_pause = 0;
                if (mPlayer != null && mPlayer.isPlaying()) {
                    mPlayer.stop();
                }
                Details_show_webview.this.finish();
            }
        });
        // Screen-level banner, loaded once here; each page also adds its own rectangle ad in
        // instantiateItem.
        AdView mAdView = (AdView) findViewById(R.id.adView);
        mAdView.setVisibility(View.VISIBLE);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        // First chapter-spinner listener. A pick stops any playing track and moves the pager to
        // the same index, which runs onPageSelected when the index changes. It has no
        // select_chapter_spinner check, so the selection that start-up makes moves the pager too,
        // to the page already chosen there.
        chapter_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String item = parent.getItemAtPosition(position).toString();
                if (mPlayer != null && mPlayer.isPlaying()) {
                    mPlayer.stop();
                }
                ((TextView) parent.getChildAt(0)).setTextColor(Color.WHITE);
                ((TextView) parent.getChildAt(0)).setTextSize(16);
                viewPager.setCurrentItem(position);

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Finds the page whose "id" equals the intent's id, and every "id" must parse as an int.
        // If none matches, the pager stays on page 0, the header waits for the book spinner, and
        // select_chapter_spinner stays 1. If several match, the last one wins.
        for (int i = 0; i < Constant.testament_1_chapter.size(); i++) {
            int chapterid = Integer.parseInt(Constant.testament_1_chapter.get(i).get("id"));
            Log.e("getid", String.valueOf(chapterid));
            if (idnumber == chapterid) {
                viewPager.setCurrentItem(i);
                current_position=i;
                chapter_spinner.setSelection(i);
                select_chapter_spinner=0;
                first_view_position=i;
                // With title "T" and a chapter labelled "Chapitre 3", the header reads "T -
                // Chapitre 3"; the label keeps its word here, unlike in the spinner.
                header_chapter.setText(title + " - " + Constant.testament_1_chapter.get(i).get("chapter"));
            }
        }

        // Book picker. Positions 0 to 38 follow one pattern: if select_chapter_spinner is 0 it is
        // only reset to 1, leaving the start-up pager alone. Otherwise the branch sets Audio_id to
        // the position plus one, resets current_position to 0, stops playback and builds a new
        // adapter and chapter list from that book's Constant list. It also attaches a fresh
        // chapter listener. The header is set after the branches in every case.
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String item = parent.getItemAtPosition(position).toString();

                ((TextView) parent.getChildAt(0)).setTextColor(Color.WHITE);
                ((TextView) parent.getChildAt(0)).setTextSize(16);

                // Position 0: Constant.Genesis with Audio_id "1", so page index 0 plays from
                // Constant.Audio_link followed by "French/Old/1/1.mp3".
                if (position == 0) {
                    if (select_chapter_spinner==0){
                        select_chapter_spinner=1;
                    }else {
                        Audio_id = "1";
                        current_position = 0;
                        List<String> categories1 = new ArrayList<String>();
                        stop_first_spinner_adpater = 0;
                        if (mPlayer != null && mPlayer.isPlaying()) {
                            mPlayer.stop();
                        }
                        // The application context only feeds the adapter's inflater; the page code
                        // reaches preferences, resources and dialogs through the activity.
                        customPagerAdapter = new ViewPagerAdapter(getApplicationContext(), Constant.Genesis);
                        viewPager.setAdapter(customPagerAdapter);
                        // Reassigned together with the adapter, so onPageSelected and the header
                        // index the Genesis list.
                        Constant.Viewpager_onpage_change= Constant.Genesis;
                        // Chapter labels are rebuilt from the same list, so chapter-spinner index
                        // i stays page i.
                        for (int i = 0; i < Constant.Genesis.size(); i++) {
                            categories1.add(Constant.Genesis.get(i).get("chapter").replaceAll("Chapitre", ""));
                        }
                        ArrayAdapter<String> chapter_dataAdapter = new ArrayAdapter<String>(Details_show_webview.this, android.R.layout.simple_spinner_item, categories1);
                        chapter_dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        chapter_spinner.setAdapter(chapter_dataAdapter);
                        // This listener, like the one for position 1, has no
                        // select_chapter_spinner check, so each pick stops playback and moves the
                        // pager.
                        chapter_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                String item = parent.getItemAtPosition(position).toString();
                                ((TextView) parent.getChildAt(0)).setTextColor(Color.WHITE);
                                ((TextView) parent.getChildAt(0)).setTextSize(16);
                                if (mPlayer != null && mPlayer.isPlaying()) {
                                    mPlayer.stop();
                                }
                                viewPager.setCurrentItem(position);
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {
                            }
                        });
                    }

                } else if (position == 1) {
                    // Position 1: Constant.Exodus with Audio_id "2"; page index 9 requests
                    // "French/Old/2/10.mp3".
                    if (select_chapter_spinner==0){
                        select_chapter_spinner=1;
                    }else {
                        Audio_id = "2";
                        current_position = 0;
                        stop_first_spinner_adpater = 0;
                        if (mPlayer != null && mPlayer.isPlaying()) {
                            mPlayer.stop();
                        }
                        customPagerAdapter = new ViewPagerAdapter(getApplicationContext(), Constant.Exodus);
                        viewPager.setAdapter(customPagerAdapter);
                        Constant.Viewpager_onpage_change= Constant.Exodus;
                        List<String> categories1 = new ArrayList<String>();
                        for (int i = 0; i < Constant.Exodus.size(); i++) {
                            categories1.add(Constant.Exodus.get(i).get("chapter").replaceAll("Chapitre", ""));
                        }
                        ArrayAdapter<String> chapter_dataAdapter = new ArrayAdapter<String>(Details_show_webview.this, android.R.layout.simple_spinner_item, categories1);
                        chapter_dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        chapter_spinner.setAdapter(chapter_dataAdapter);
                        // Same unguarded listener as for position 0: every chapter pick stops a
                        // playing track and moves the pager to the picked index.
                        chapter_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                String item = parent.getItemAtPosition(position).toString();

                                ((TextView) parent.getChildAt(0)).setTextColor(Color.WHITE);
                                ((TextView) parent.getChildAt(0)).setTextSize(16);
                                if (mPlayer != null && mPlayer.isPlaying()) {
                                    mPlayer.stop();
                                }
                                viewPager.setCurrentItem(position);
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {
                            }
                        });
                        Log.e("onpagechange", String.valueOf(Constant.Viewpager_onpage_change.size()));
                    }

                } else if (position == 2) {
                    // Position 2: Constant.Leviticus with Audio_id "3". current_position is reset
                    // before the new adapter builds its pages, because instantiateItem reads the
                    // title, id and bookmark state at that index of the new list.
                    if (select_chapter_spinner==0){
                        select_chapter_spinner=1;
                    }else {
                        current_position = 0;
                        Audio_id = "3";
                        stop_first_spinner_adpater = 0;
                        if (mPlayer != null && mPlayer.isPlaying()) {
                            mPlayer.stop();
                        }
                        customPagerAdapter = new ViewPagerAdapter(getApplicationContext(), Constant.Leviticus);
                        viewPager.setAdapter(customPagerAdapter);
                        Constant.Viewpager_onpage_change= Constant.Leviticus;
                        List<String> categories1 = new ArrayList<String>();
                        for (int i = 0; i < Constant.Leviticus.size(); i++) {
                            categories1.add(Constant.Leviticus.get(i).get("chapter").replaceAll("Chapitre", ""));
                        }
                        ArrayAdapter<String> chapter_dataAdapter = new ArrayAdapter<String>(Details_show_webview.this, android.R.layout.simple_spinner_item, categories1);
                        chapter_dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        chapter_spinner.setAdapter(chapter_dataAdapter);
                        // From this book on, the chapter listener checks select_chapter_spinner: a
                        // 0 is only reset to 1 without moving the pager; otherwise a playing track
                        // is stopped and the pager moves to the picked index.
                        chapter_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                String item = parent.getItemAtPosition(position).toString();

                                ((TextView) parent.getChildAt(0)).setTextColor(Color.WHITE);
                                ((TextView) parent.getChildAt(0)).setTextSize(16);
                                if (select_chapter_spinner==0){
                                    select_chapter_spinner=1;
                                }else {
                                    if (mPlayer != null && mPlayer.isPlaying()) {
                                        mPlayer.stop();
                                    }
                                    viewPager.setCurrentItem(position);
                                }
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {
                            }
                        });
                        Log.e("onpagechange", String.valueOf(Constant.Viewpager_onpage_change.size()));
                    }


                } else if (position == 3) {
                    // Position 3: Constant.Numbers with Audio_id "4"; page index 20 requests
                    // "French/Old/4/21.mp3".
                    if (select_chapter_spinner==0){
                        select_chapter_spinner=1;
                    }else {
                        stop_first_spinner_adpater = 0;
                        current_position = 0;
                        Audio_id = "4";
                        // Stopped before the new adapter is set; building the new pages then
                        // releases the stopped player and replaces it.
                        if (mPlayer != null && mPlayer.isPlaying()) {
                            mPlayer.stop();
                        }
                        customPagerAdapter = new ViewPagerAdapter(getApplicationContext(), Constant.Numbers);
                        viewPager.setAdapter(customPagerAdapter);
                        Constant.Viewpager_onpage_change= Constant.Numbers;
                        List<String> categories1 = new ArrayList<String>();
                        for (int i = 0; i < Constant.Numbers.size(); i++) {
                            categories1.add(Constant.Numbers.get(i).get("chapter").replaceAll("Chapitre", ""));
                        }
                        ArrayAdapter<String> chapter_dataAdapter = new ArrayAdapter<String>(Details_show_webview.this, android.R.layout.simple_spinner_item, categories1);
                        chapter_dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        chapter_spinner.setAdapter(chapter_dataAdapter);
                        chapter_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                String item = parent.getItemAtPosition(position).toString();

                                ((TextView) parent.getChildAt(0)).setTextColor(Color.WHITE);
                                ((TextView) parent.getChildAt(0)).setTextSize(16);
                                if (select_chapter_spinner==0){
                                    select_chapter_spinner=1;
                                }else {
                                    if (mPlayer != null && mPlayer.isPlaying()) {
                                        mPlayer.stop();
                                    }
                                    viewPager.setCurrentItem(position);
                                }
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {
                            }
                        });
                        Log.e("onpagechange", String.valueOf(Constant.Viewpager_onpage_change.size()));
                    }

                } else if (position == 4) {
                    // Position 4: Constant.Deuteronomy with Audio_id "5"; afterwards the header
                    // reads the picked title, " - " and the label of page 0 of this list.
                    if (select_chapter_spinner==0){
                        select_chapter_spinner=1;
                    }else {
                        stop_first_spinner_adpater = 0;
                        current_position = 0;
                        Audio_id = "5";
                        if (mPlayer != null && mPlayer.isPlaying()) {
                            mPlayer.stop();
                        }
                        customPagerAdapter = new ViewPagerAdapter(getApplicationContext(), Constant.Deuteronomy);
                        viewPager.setAdapter(customPagerAdapter);
                        Constant.Viewpager_onpage_change= Constant.Deuteronomy;
                        List<String> categories1 = new ArrayList<String>();
                        // One label per Deuteronomy page, built in page order, so the chapter
                        // spinner and the pager index the same chapter.
                        for (int i = 0; i < Constant.Deuteronomy.size(); i++) {
                            categories1.add(Constant.Deuteronomy.get(i).get("chapter").replaceAll("Chapitre", ""));
                        }
                        ArrayAdapter<String> chapter_dataAdapter = new ArrayAdapter<String>(Details_show_webview.this, android.R.layout.simple_spinner_item, categories1);
                        chapter_dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        chapter_spinner.setAdapter(chapter_dataAdapter);
                        chapter_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                String item = parent.getItemAtPosition(position).toString();

                                ((TextView) parent.getChildAt(0)).setTextColor(Color.WHITE);
                                ((TextView) parent.getChildAt(0)).setTextSize(16);
                                if (select_chapter_spinner==0){
                                    select_chapter_spinner=1;
                                }else {
                                    if (mPlayer != null && mPlayer.isPlaying()) {
                                        mPlayer.stop();
                                    }
                                    viewPager.setCurrentItem(position);
                                }
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {
                            }
                        });
                        Log.e("onpagechange", String.valueOf(Constant.Viewpager_onpage_change.size()));
                    }

                } else if (position == 5) {
                    // Position 5: Constant.Joshua with Audio_id "6"; page index 3 requests
                    // "French/Old/6/4.mp3".
                    if (select_chapter_spinner==0){
                        select_chapter_spinner=1;
                    }else {
                        current_position = 0;
                        Audio_id = "6";
                        if (mPlayer != null && mPlayer.isPlaying()) {
                            mPlayer.stop();
                        }
                        stop_first_spinner_adpater = 0;
                        // The Joshua list; the new adapter shows page 0 first, matching
                        // current_position.
                        customPagerAdapter = new ViewPagerAdapter(getApplicationContext(), Constant.Joshua);
                        viewPager.setAdapter(customPagerAdapter);
                        Constant.Viewpager_onpage_change= Constant.Joshua;
                        List<String> categories1 = new ArrayList<String>();
                        for (int i = 0; i < Constant.Joshua.size(); i++) {
                            categories1.add(Constant.Joshua.get(i).get("chapter").replaceAll("Chapitre", ""));
                        }
                        ArrayAdapter<String> chapter_dataAdapter = new ArrayAdapter<String>(Details_show_webview.this, android.R.layout.simple_spinner_item, categories1);
                        chapter_dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        chapter_spinner.setAdapter(chapter_dataAdapter);
                        chapter_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                String item = parent.getItemAtPosition(position).toString();

                                ((TextView) parent.getChildAt(0)).setTextColor(Color.WHITE);
                                ((TextView) parent.getChildAt(0)).setTextSize(16);
                                if (select_chapter_spinner==0){
                                    select_chapter_spinner=1;
                                }else {
                                    if (mPlayer != null && mPlayer.isPlaying()) {
                                        mPlayer.stop();
                                    }
                                    viewPager.setCurrentItem(position);
                                }
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {

                            }
                        });
                    }

                } else if (position == 6) {
                    // Position 6: Constant.Judges with Audio_id "7"; page index 0 requests
                    // "French/Old/7/1.mp3".
                    if (select_chapter_spinner==0){
                        select_chapter_spinner=1;
                    }else {
                        current_position = 0;
                        Audio_id = "7";
                        if (mPlayer != null && mPlayer.isPlaying()) {
                            mPlayer.stop();
                        }
                        stop_first_spinner_adpater = 0;
                        customPagerAdapter = new ViewPagerAdapter(getApplicationContext(), Constant.Judges);
                        viewPager.setAdapter(customPagerAdapter);
                        Constant.Viewpager_onpage_change= Constant.Judges;
                        List<String> categories1 = new ArrayList<String>();
                        for (int i = 0; i < Constant.Judges.size(); i++) {
                            categories1.add(Constant.Judges.get(i).get("chapter").replaceAll("Chapitre", ""));
                        }
                        ArrayAdapter<String> chapter_dataAdapter = new ArrayAdapter<String>(Details_show_webview.this, android.R.layout.simple_spinner_item, categories1);
                        chapter_dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        chapter_spinner.setAdapter(chapter_dataAdapter);
                        // A new listener replaces the previous one each time this book is picked;
                        // the chapter spinner keeps only the last listener set.
                        chapter_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                String item = parent.getItemAtPosition(position).toString();

                                ((TextView) parent.getChildAt(0)).setTextColor(Color.WHITE);
                                ((TextView) parent.getChildAt(0)).setTextSize(16);
                                if (select_chapter_spinner==0){
                                    select_chapter_spinner=1;
                                }else {
                                    if (mPlayer != null && mPlayer.isPlaying()) {
                                        mPlayer.stop();
                                    }
                                    viewPager.setCurrentItem(position);
                                }
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {
                            }
                        });
                    }

                } else if (position == 7) {
                    // Position 7: Constant.Ruth with Audio_id "8"; page index 1 requests
                    // "French/Old/8/2.mp3".
                    if (select_chapter_spinner==0){
                        select_chapter_spinner=1;
                    }else {
                        Audio_id = "8";
                        current_position = 0;
                        if (mPlayer != null && mPlayer.isPlaying()) {
                            mPlayer.stop();
                        }
                        stop_first_spinner_adpater = 0;
                        customPagerAdapter = new ViewPagerAdapter(getApplicationContext(), Constant.Ruth);
                        viewPager.setAdapter(customPagerAdapter);
                        Constant.Viewpager_onpage_change= Constant.Ruth;
                        List<String> categories1 = new ArrayList<String>();
                        for (int i = 0; i < Constant.Ruth.size(); i++) {
                            categories1.add(Constant.Ruth.get(i).get("chapter").replaceAll("Chapitre", ""));
                        }
                        ArrayAdapter<String> chapter_dataAdapter = new ArrayAdapter<String>(Details_show_webview.this, android.R.layout.simple_spinner_item, categories1);
                        chapter_dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        chapter_spinner.setAdapter(chapter_dataAdapter);
                        chapter_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                String item = parent.getItemAtPosition(position).toString();

                                ((TextView) parent.getChildAt(0)).setTextColor(Color.WHITE);
                                ((TextView) parent.getChildAt(0)).setTextSize(16);
                                if (select_chapter_spinner==0){
                                    select_chapter_spinner=1;
                                }else {
                                    if (mPlayer != null && mPlayer.isPlaying()) {
                                        mPlayer.stop();
                                    }
                                    viewPager.setCurrentItem(position);
                                }
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {
                            }
                        });

                    }

                } else if (position == 8) {
                    // Position 8: Constant.one_Samuvel with Audio_id "9"; page index 14 requests
                    // "French/Old/9/15.mp3".
                    if (select_chapter_spinner==0){
                        select_chapter_spinner=1;
                    }else {
                        Audio_id = "9";
                        current_position = 0;
                        stop_first_spinner_adpater = 0;
                        if (mPlayer != null && mPlayer.isPlaying()) {
                            mPlayer.stop();
                        }
                        customPagerAdapter = new ViewPagerAdapter(getApplicationContext(), Constant.one_Samuvel);
                        viewPager.setAdapter(customPagerAdapter);
                        // The per-book list name differs from the dbHelper method name here; it is
                        // the list the adapter above shows, which is what matters for indexing.
                        Constant.Viewpager_onpage_change= Constant.one_Samuvel;
                        List<String> categories1 = new ArrayList<String>();
                        for (int i = 0; i < Constant.one_Samuvel.size(); i++) {
                            categories1.add(Constant.one_Samuvel.get(i).get("chapter").replaceAll("Chapitre", ""));
                        }
                        ArrayAdapter<String> chapter_dataAdapter = new ArrayAdapter<String>(Details_show_webview.this, android.R.layout.simple_spinner_item, categories1);
                        chapter_dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        chapter_spinner.setAdapter(chapter_dataAdapter);
                        chapter_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                String item = parent.getItemAtPosition(position).toString();

                                ((TextView) parent.getChildAt(0)).setTextColor(Color.WHITE);
                                ((TextView) parent.getChildAt(0)).setTextSize(16);
                                if (select_chapter_spinner==0){
                                    select_chapter_spinner=1;
                                }else {
                                    if (mPlayer != null && mPlayer.isPlaying()) {
                                        mPlayer.stop();
                                    }
                                    viewPager.setCurrentItem(position);
                                }
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {
                            }
                        });
                    }

                } else if (position == 9) {
                    // Position 9: Constant.two_Samuvel with Audio_id "10", the first two-digit
                    // folder; page index 5 requests "French/Old/10/6.mp3".
                    if (select_chapter_spinner==0){
                        select_chapter_spinner=1;
                    }else {
                        current_position = 0;
                        Audio_id = "10";
                        if (mPlayer != null && mPlayer.isPlaying()) {
                            mPlayer.stop();
                        }
                        stop_first_spinner_adpater = 0;
                        customPagerAdapter = new ViewPagerAdapter(getApplicationContext(), Constant.two_Samuvel);
                        viewPager.setAdapter(customPagerAdapter);
                        Constant.Viewpager_onpage_change= Constant.two_Samuvel;
                        List<String> categories1 = new ArrayList<String>();
                        for (int i = 0; i < Constant.two_Samuvel.size(); i++) {
                            categories1.add(Constant.two_Samuvel.get(i).get("chapter").replaceAll("Chapitre", ""));
                        }
                        ArrayAdapter<String> chapter_dataAdapter = new ArrayAdapter<String>(Details_show_webview.this, android.R.layout.simple_spinner_item, categories1);
                        chapter_dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        chapter_spinner.setAdapter(chapter_dataAdapter);
                        chapter_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                String item = parent.getItemAtPosition(position).toString();

                                ((TextView) parent.getChildAt(0)).setTextColor(Color.WHITE);
                                ((TextView) parent.getChildAt(0)).setTextSize(16);
                                if (select_chapter_spinner==0){
                                    select_chapter_spinner=1;
                                }else {
                                    if (mPlayer != null && mPlayer.isPlaying()) {
                                        mPlayer.stop();
                                    }
                                    viewPager.setCurrentItem(position);
                                }
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {
                            }
                        });
                    }

                } else if (position == 10) {
                    // Position 10: Constant.one_kings with Audio_id "11"; page index 7 requests
                    // "French/Old/11/8.mp3".
                    if (select_chapter_spinner==0){
                        select_chapter_spinner=1;
                    }else {
                        Audio_id = "11";
                        if (mPlayer != null && mPlayer.isPlaying()) {
                            mPlayer.stop();
                        }
                        current_position = 0;
                        stop_first_spinner_adpater = 0;
                        customPagerAdapter = new ViewPagerAdapter(getApplicationContext(), Constant.one_kings);
                        viewPager.setAdapter(customPagerAdapter);
                        Constant.Viewpager_onpage_change= Constant.one_kings;
                        List<String> categories1 = new ArrayList<String>();
                        for (int i = 0; i < Constant.one_kings.size(); i++) {
                            categories1.add(Constant.one_kings.get(i).get("chapter").replaceAll("Chapitre", ""));
                        }
                        ArrayAdapter<String> chapter_dataAdapter = new ArrayAdapter<String>(Details_show_webview.this, android.R.layout.simple_spinner_item, categories1);
                        chapter_dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        chapter_spinner.setAdapter(chapter_dataAdapter);
                        chapter_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                String item = parent.getItemAtPosition(position).toString();

                                ((TextView) parent.getChildAt(0)).setTextColor(Color.WHITE);
                                ((TextView) parent.getChildAt(0)).setTextSize(16);
                                if (select_chapter_spinner==0){
                                    select_chapter_spinner=1;
                                }else {
                                    if (mPlayer != null && mPlayer.isPlaying()) {
                                        mPlayer.stop();
                                    }
                                    viewPager.setCurrentItem(position);
                                }
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {
                            }
                        });
                    }

                } else if (position == 11) {
                    // Position 11: Constant.two_kings with Audio_id "12"; page index 2 requests
                    // "French/Old/12/3.mp3".
                    if (select_chapter_spinner==0){
                        select_chapter_spinner=1;
                    }else {
                        Audio_id = "12";
                        if (mPlayer != null && mPlayer.isPlaying()) {
                            mPlayer.stop();
                        }
                        current_position = 0;
                        stop_first_spinner_adpater = 0;
                        customPagerAdapter = new ViewPagerAdapter(getApplicationContext(), Constant.two_kings);
                        viewPager.setAdapter(customPagerAdapter);
                        Constant.Viewpager_onpage_change= Constant.two_kings;
                        List<String> categories1 = new ArrayList<String>();
                        for (int i = 0; i < Constant.two_kings.size(); i++) {
                            categories1.add(Constant.two_kings.get(i).get("chapter").replaceAll("Chapitre", ""));
                        }
                        ArrayAdapter<String> chapter_dataAdapter = new ArrayAdapter<String>(Details_show_webview.this, android.R.layout.simple_spinner_item, categories1);
                        chapter_dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        chapter_spinner.setAdapter(chapter_dataAdapter);
                        chapter_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                String item = parent.getItemAtPosition(position).toString();

                                ((TextView) parent.getChildAt(0)).setTextColor(Color.WHITE);
                                ((TextView) parent.getChildAt(0)).setTextSize(16);
                                if (select_chapter_spinner==0){
                                    select_chapter_spinner=1;
                                }else {
                                    if (mPlayer != null && mPlayer.isPlaying()) {
                                        mPlayer.stop();
                                    }
                                    viewPager.setCurrentItem(position);
                                }
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {
                            }
                        });
                    }

                } else if (position == 12) {
                    // Position 12: Constant.one_Chronicles with Audio_id "13"; page index 4
                    // requests "French/Old/13/5.mp3".
                    if (select_chapter_spinner==0){
                        select_chapter_spinner=1;
                    }else {
                        Audio_id = "13";
                        current_position = 0;
                        if (mPlayer != null && mPlayer.isPlaying()) {
                            mPlayer.stop();
                        }
                        stop_first_spinner_adpater = 0;
                        customPagerAdapter = new ViewPagerAdapter(getApplicationContext(), Constant.one_Chronicles);
                        viewPager.setAdapter(customPagerAdapter);
                        Constant.Viewpager_onpage_change= Constant.one_Chronicles;
                        List<String> categories1 = new ArrayList<String>();
                        for (int i = 0; i < Constant.one_Chronicles.size(); i++) {
                            categories1.add(Constant.one_Chronicles.get(i).get("chapter").replaceAll("Chapitre", ""));
                        }
                        ArrayAdapter<String> chapter_dataAdapter = new ArrayAdapter<String>(Details_show_webview.this, android.R.layout.simple_spinner_item, categories1);
                        chapter_dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        chapter_spinner.setAdapter(chapter_dataAdapter);
                        chapter_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                String item = parent.getItemAtPosition(position).toString();

                                ((TextView) parent.getChildAt(0)).setTextColor(Color.WHITE);
                                ((TextView) parent.getChildAt(0)).setTextSize(16);
                                if (select_chapter_spinner==0){
                                    select_chapter_spinner=1;
                                }else {
                                    if (mPlayer != null && mPlayer.isPlaying()) {
                                        mPlayer.stop();
                                    }
                                    viewPager.setCurrentItem(position);
                                }
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {
                            }
                        });
                    }

                } else if (position == 13) {
                    // Position 13: Constant.two_Chronicles with Audio_id "14"; page index 10
                    // requests "French/Old/14/11.mp3".
                    if (select_chapter_spinner==0){
                        select_chapter_spinner=1;
                    }else {
                        Audio_id = "14";
                        current_position = 0;
                        stop_first_spinner_adpater = 0;
                        if (mPlayer != null && mPlayer.isPlaying()) {
                            mPlayer.stop();
                        }
                        customPagerAdapter = new ViewPagerAdapter(getApplicationContext(), Constant.two_Chronicles);
                        viewPager.setAdapter(customPagerAdapter);
                        Constant.Viewpager_onpage_change= Constant.two_Chronicles;
                        List<String> categories1 = new ArrayList<String>();
                        for (int i = 0; i < Constant.two_Chronicles.size(); i++) {
                            categories1.add(Constant.two_Chronicles.get(i).get("chapter").replaceAll("Chapitre", ""));
                        }
                        ArrayAdapter<String> chapter_dataAdapter = new ArrayAdapter<String>(Details_show_webview.this, android.R.layout.simple_spinner_item, categories1);
                        chapter_dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        chapter_spinner.setAdapter(chapter_dataAdapter);
                        chapter_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                String item = parent.getItemAtPosition(position).toString();

                                ((TextView) parent.getChildAt(0)).setTextColor(Color.WHITE);
                                ((TextView) parent.getChildAt(0)).setTextSize(16);
                                if (select_chapter_spinner==0){
                                    select_chapter_spinner=1;
                                }else {
                                    if (mPlayer != null && mPlayer.isPlaying()) {
                                        mPlayer.stop();
                                    }
                                    viewPager.setCurrentItem(position);
                                }
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {
                            }
                        });
                    }

                } else if (position == 14) {
                    // Position 14: Constant.Ezra with Audio_id "15"; page index 6 requests
                    // "French/Old/15/7.mp3".
                    if (select_chapter_spinner==0){
                        select_chapter_spinner=1;
                    }else {
                        Audio_id = "15";
                        current_position = 0;
                        stop_first_spinner_adpater = 0;
                        if (mPlayer != null && mPlayer.isPlaying()) {
                            mPlayer.stop();
                        }
                        customPagerAdapter = new ViewPagerAdapter(getApplicationContext(), Constant.Ezra);
                        viewPager.setAdapter(customPagerAdapter);
                        Constant.Viewpager_onpage_change= Constant.Ezra;
                        List<String> categories1 = new ArrayList<String>();
                        for (int i = 0; i < Constant.Ezra.size(); i++) {
                            categories1.add(Constant.Ezra.get(i).get("chapter").replaceAll("Chapitre", ""));
                        }
                        ArrayAdapter<String> chapter_dataAdapter = new ArrayAdapter<String>(Details_show_webview.this, android.R.layout.simple_spinner_item, categories1);
                        chapter_dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        chapter_spinner.setAdapter(chapter_dataAdapter);
                        chapter_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                String item = parent.getItemAtPosition(position).toString();

                                ((TextView) parent.getChildAt(0)).setTextColor(Color.WHITE);
                                ((TextView) parent.getChildAt(0)).setTextSize(16);
                                if (select_chapter_spinner==0){
                                    select_chapter_spinner=1;
                                }else {
                                    if (mPlayer != null && mPlayer.isPlaying()) {
                                        mPlayer.stop();
                                    }
                                    viewPager.setCurrentItem(position);
                                }
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {
                            }
                        });
                    }

                } else if (position == 15) {
                    // Position 15: Constant.Nehemiah with Audio_id "16"; page index 12 requests
                    // "French/Old/16/13.mp3".
                    if (select_chapter_spinner==0){
                        select_chapter_spinner=1;
                    }else {
                        Audio_id = "16";
                        if (mPlayer != null && mPlayer.isPlaying()) {
                            mPlayer.stop();
                        }
                        current_position = 0;
                        stop_first_spinner_adpater = 0;
                        customPagerAdapter = new ViewPagerAdapter(getApplicationContext(), Constant.Nehemiah);
                        viewPager.setAdapter(customPagerAdapter);
                        Constant.Viewpager_onpage_change= Constant.Nehemiah;
                        List<String> categories1 = new ArrayList<String>();
                        for (int i = 0; i < Constant.Nehemiah.size(); i++) {
                            categories1.add(Constant.Nehemiah.get(i).get("chapter").replaceAll("Chapitre", ""));
                        }
                        ArrayAdapter<String> chapter_dataAdapter = new ArrayAdapter<String>(Details_show_webview.this, android.R.layout.simple_spinner_item, categories1);
                        chapter_dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        chapter_spinner.setAdapter(chapter_dataAdapter);
                        chapter_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                String item = parent.getItemAtPosition(position).toString();

                                ((TextView) parent.getChildAt(0)).setTextColor(Color.WHITE);
                                ((TextView) parent.getChildAt(0)).setTextSize(16);
                                if (select_chapter_spinner==0){
                                    select_chapter_spinner=1;
                                }else {
                                    if (mPlayer != null && mPlayer.isPlaying()) {
                                        mPlayer.stop();
                                    }
                                    viewPager.setCurrentItem(position);
                                }
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {
                            }
                        });
                    }

                } else if (position == 16) {
                    // Position 16: Constant.Esther with Audio_id "17"; page index 8 requests
                    // "French/Old/17/9.mp3".
                    if (select_chapter_spinner==0){
                        select_chapter_spinner=1;
                    }else {
                        Audio_id = "17";
                        if (mPlayer != null && mPlayer.isPlaying()) {
                            mPlayer.stop();
                        }
                        current_position = 0;
                        stop_first_spinner_adpater = 0;
                        customPagerAdapter = new ViewPagerAdapter(getApplicationContext(), Constant.Esther);
                        viewPager.setAdapter(customPagerAdapter);
                        Constant.Viewpager_onpage_change= Constant.Esther;
                        List<String> categories1 = new ArrayList<String>();
                        for (int i = 0; i < Constant.Esther.size(); i++) {
                            categories1.add(Constant.Esther.get(i).get("chapter").replaceAll("Chapitre", ""));
                        }
                        ArrayAdapter<String> chapter_dataAdapter = new ArrayAdapter<String>(Details_show_webview.this, android.R.layout.simple_spinner_item, categories1);
                        chapter_dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        chapter_spinner.setAdapter(chapter_dataAdapter);
                        chapter_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                String item = parent.getItemAtPosition(position).toString();

                                ((TextView) parent.getChildAt(0)).setTextColor(Color.WHITE);
                                ((TextView) parent.getChildAt(0)).setTextSize(16);
                                if (select_chapter_spinner==0){
                                    select_chapter_spinner=1;
                                }else {
                                    if (mPlayer != null && mPlayer.isPlaying()) {
                                        mPlayer.stop();
                                    }
                                    viewPager.setCurrentItem(position);
                                }
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {
                            }
                        });
                    }

                } else if (position == 17) {
                    // Position 17: Constant.Job with Audio_id "18"; page index 30 requests
                    // "French/Old/18/31.mp3".
                    if (select_chapter_spinner==0){
                        select_chapter_spinner=1;
                    }else {
                        Audio_id = "18";
                        if (mPlayer != null && mPlayer.isPlaying()) {
                            mPlayer.stop();
                        }
                        current_position = 0;
                        stop_first_spinner_adpater = 0;
                        customPagerAdapter = new ViewPagerAdapter(getApplicationContext(), Constant.Job);
                        viewPager.setAdapter(customPagerAdapter);
                        Constant.Viewpager_onpage_change= Constant.Job;
                        List<String> categories1 = new ArrayList<String>();
                        for (int i = 0; i < Constant.Job.size(); i++) {
                            categories1.add(Constant.Job.get(i).get("chapter").replaceAll("Chapitre", ""));
                        }
                        ArrayAdapter<String> chapter_dataAdapter = new ArrayAdapter<String>(Details_show_webview.this, android.R.layout.simple_spinner_item, categories1);
                        chapter_dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        chapter_spinner.setAdapter(chapter_dataAdapter);
                        chapter_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                String item = parent.getItemAtPosition(position).toString();

                                ((TextView) parent.getChildAt(0)).setTextColor(Color.WHITE);
                                ((TextView) parent.getChildAt(0)).setTextSize(16);
                                if (select_chapter_spinner==0){
                                    select_chapter_spinner=1;
                                }else {
                                    if (mPlayer != null && mPlayer.isPlaying()) {
                                        mPlayer.stop();
                                    }
                                    viewPager.setCurrentItem(position);
                                }
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {
                            }
                        });
                    }

                } else if (position == 18) {
                    // Position 18: Constant.Psalms with Audio_id "19"; page index 22 requests
                    // "French/Old/19/23.mp3". The chapter spinner gets one entry per page of this
                    // list, however long it is.
                    if (select_chapter_spinner==0){
                        select_chapter_spinner=1;
                    }else {
                        Audio_id = "19";
                        if (mPlayer != null && mPlayer.isPlaying()) {
                            mPlayer.stop();
                        }
                        current_position = 0;
                        stop_first_spinner_adpater = 0;
                        customPagerAdapter = new ViewPagerAdapter(getApplicationContext(), Constant.Psalms);
                        viewPager.setAdapter(customPagerAdapter);
                        Constant.Viewpager_onpage_change= Constant.Psalms;
                        List<String> categories1 = new ArrayList<String>();
                        for (int i = 0; i < Constant.Psalms.size(); i++) {
                            categories1.add(Constant.Psalms.get(i).get("chapter").replaceAll("Chapitre", ""));
                        }
                        ArrayAdapter<String> chapter_dataAdapter = new ArrayAdapter<String>(Details_show_webview.this, android.R.layout.simple_spinner_item, categories1);
                        chapter_dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        chapter_spinner.setAdapter(chapter_dataAdapter);

                        chapter_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                String item = parent.getItemAtPosition(position).toString();

                                ((TextView) parent.getChildAt(0)).setTextColor(Color.WHITE);
                                ((TextView) parent.getChildAt(0)).setTextSize(16);
                                 // The same guard as in the other guarded listeners; only the
                                 // indentation differs.
                                 if (select_chapter_spinner==0){
                                     select_chapter_spinner=1;
                                 }else {
                                     if (mPlayer != null && mPlayer.isPlaying()) {
                                         mPlayer.stop();
                                     }
                                     viewPager.setCurrentItem(position);
                                 }
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {
                            }
                        });
                    }

                } else if (position == 19) {
                    // Position 19: Constant.Proverbs with Audio_id "20"; page index 15 requests
                    // "French/Old/20/16.mp3".
                    if (select_chapter_spinner==0){
                        select_chapter_spinner=1;
                    }else {
                        Audio_id = "20";
                        if (mPlayer != null && mPlayer.isPlaying()) {
                            mPlayer.stop();
                        }
                        current_position = 0;
                        stop_first_spinner_adpater = 0;
                        customPagerAdapter = new ViewPagerAdapter(getApplicationContext(), Constant.Proverbs);
                        viewPager.setAdapter(customPagerAdapter);
                        Constant.Viewpager_onpage_change= Constant.Proverbs;
                        List<String> categories1 = new ArrayList<String>();
                        for (int i = 0; i < Constant.Proverbs.size(); i++) {
                            categories1.add(Constant.Proverbs.get(i).get("chapter").replaceAll("Chapitre", ""));
                        }
                        ArrayAdapter<String> chapter_dataAdapter = new ArrayAdapter<String>(Details_show_webview.this, android.R.layout.simple_spinner_item, categories1);
                        chapter_dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        chapter_spinner.setAdapter(chapter_dataAdapter);
                        chapter_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                String item = parent.getItemAtPosition(position).toString();

                                ((TextView) parent.getChildAt(0)).setTextColor(Color.WHITE);
                                ((TextView) parent.getChildAt(0)).setTextSize(16);
                                if (select_chapter_spinner==0){
                                    select_chapter_spinner=1;
                                }else {
                                    if (mPlayer != null && mPlayer.isPlaying()) {
                                        mPlayer.stop();
                                    }
                                    viewPager.setCurrentItem(position);
                                }
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {
                            }
                        });
                    }

                } else if (position == 20) {
                    // Position 20: Constant.Ecclesiastes with Audio_id "21"; page index 11
                    // requests "French/Old/21/12.mp3".
                    if (select_chapter_spinner==0){
                        select_chapter_spinner=1;
                    }else {
                        Audio_id = "21";
                        current_position = 0;
                        if (mPlayer != null && mPlayer.isPlaying()) {
                            mPlayer.stop();
                        }
                        stop_first_spinner_adpater = 0;
                        customPagerAdapter = new ViewPagerAdapter(getApplicationContext(), Constant.Ecclesiastes);
                        viewPager.setAdapter(customPagerAdapter);
                        Constant.Viewpager_onpage_change= Constant.Ecclesiastes;
                        List<String> categories1 = new ArrayList<String>();
                        for (int i = 0; i < Constant.Ecclesiastes.size(); i++) {
                            categories1.add(Constant.Ecclesiastes.get(i).get("chapter").replaceAll("Chapitre", ""));
                        }
                        ArrayAdapter<String> chapter_dataAdapter = new ArrayAdapter<String>(Details_show_webview.this, android.R.layout.simple_spinner_item, categories1);
                        chapter_dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        chapter_spinner.setAdapter(chapter_dataAdapter);
                        chapter_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                String item = parent.getItemAtPosition(position).toString();

                                ((TextView) parent.getChildAt(0)).setTextColor(Color.WHITE);
                                ((TextView) parent.getChildAt(0)).setTextSize(16);
                                if (select_chapter_spinner==0){
                                    select_chapter_spinner=1;
                                }else {
                                    if (mPlayer != null && mPlayer.isPlaying()) {
                                        mPlayer.stop();
                                    }
                                    viewPager.setCurrentItem(position);
                                }
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {
                            }
                        });
                    }

                } else if (position == 21) {
                    // Position 21: Constant.Song_of_solomon with Audio_id "22"; page index 7
                    // requests "French/Old/22/8.mp3".
                    if (select_chapter_spinner==0){
                        select_chapter_spinner=1;
                    }else {
                        Audio_id = "22";
                        current_position = 0;
                        stop_first_spinner_adpater = 0;
                        if (mPlayer != null && mPlayer.isPlaying()) {
                            mPlayer.stop();
                        }
                        customPagerAdapter = new ViewPagerAdapter(getApplicationContext(), Constant.Song_of_solomon);
                        viewPager.setAdapter(customPagerAdapter);
                        Constant.Viewpager_onpage_change= Constant.Song_of_solomon;
                        List<String> categories1 = new ArrayList<String>();
                        for (int i = 0; i < Constant.Song_of_solomon.size(); i++) {
                            categories1.add(Constant.Song_of_solomon.get(i).get("chapter").replaceAll("Chapitre", ""));
                        }
                        ArrayAdapter<String> chapter_dataAdapter = new ArrayAdapter<String>(Details_show_webview.this, android.R.layout.simple_spinner_item, categories1);
                        chapter_dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        chapter_spinner.setAdapter(chapter_dataAdapter);
                        chapter_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                String item = parent.getItemAtPosition(position).toString();

                                ((TextView) parent.getChildAt(0)).setTextColor(Color.WHITE);
                                ((TextView) parent.getChildAt(0)).setTextSize(16);
                                if (select_chapter_spinner==0){
                                    select_chapter_spinner=1;
                                }else {
                                    if (mPlayer != null && mPlayer.isPlaying()) {
                                        mPlayer.stop();
                                    }
                                    viewPager.setCurrentItem(position);
                                }
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {
                            }
                        });
                    }

                } else if (position == 22) {
                    // Position 22: Constant.Isaiah with Audio_id "23"; page index 39 requests
                    // "French/Old/23/40.mp3".
                    if (select_chapter_spinner==0){
                        select_chapter_spinner=1;
                    }else {
                        Audio_id = "23";
                        if (mPlayer != null && mPlayer.isPlaying()) {
                            mPlayer.stop();
                        }
                        current_position = 0;
                        stop_first_spinner_adpater = 0;
                        customPagerAdapter = new ViewPagerAdapter(getApplicationContext(), Constant.Isaiah);
                        viewPager.setAdapter(customPagerAdapter);
                        Constant.Viewpager_onpage_change= Constant.Isaiah;
                        List<String> categories1 = new ArrayList<String>();
                        for (int i = 0; i < Constant.Isaiah.size(); i++) {
                            categories1.add(Constant.Isaiah.get(i).get("chapter").replaceAll("Chapitre", ""));
                        }
                        ArrayAdapter<String> chapter_dataAdapter = new ArrayAdapter<String>(Details_show_webview.this, android.R.layout.simple_spinner_item, categories1);
                        chapter_dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        chapter_spinner.setAdapter(chapter_dataAdapter);
                        chapter_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                String item = parent.getItemAtPosition(position).toString();

                                ((TextView) parent.getChildAt(0)).setTextColor(Color.WHITE);
                                ((TextView) parent.getChildAt(0)).setTextSize(16);
                                if (select_chapter_spinner==0){
                                    select_chapter_spinner=1;
                                }else {
                                    if (mPlayer != null && mPlayer.isPlaying()) {
                                        mPlayer.stop();
                                    }
                                    viewPager.setCurrentItem(position);
                                }
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {
                            }
                        });
                    }

                } else if (position == 23) {
                    // Position 23: Constant.Jeremiah with Audio_id "24"; page index 0 requests
                    // "French/Old/24/1.mp3".
                    if (select_chapter_spinner==0){
                        select_chapter_spinner=1;
                    }else {
                        Audio_id = "24";
                        current_position = 0;
                        stop_first_spinner_adpater = 0;
                        if (mPlayer != null && mPlayer.isPlaying()) {
                            mPlayer.stop();
                        }
                        customPagerAdapter = new ViewPagerAdapter(getApplicationContext(), Constant.Jeremiah);
                        viewPager.setAdapter(customPagerAdapter);
                        Constant.Viewpager_onpage_change= Constant.Jeremiah;
                        List<String> categories1 = new ArrayList<String>();
                        for (int i = 0; i < Constant.Jeremiah.size(); i++) {
                            categories1.add(Constant.Jeremiah.get(i).get("chapter").replaceAll("Chapitre", ""));
                        }
                        ArrayAdapter<String> chapter_dataAdapter = new ArrayAdapter<String>(Details_show_webview.this, android.R.layout.simple_spinner_item, categories1);
                        chapter_dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        chapter_spinner.setAdapter(chapter_dataAdapter);
                        chapter_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                String item = parent.getItemAtPosition(position).toString();

                                ((TextView) parent.getChildAt(0)).setTextColor(Color.WHITE);
                                ((TextView) parent.getChildAt(0)).setTextSize(16);
                                if (select_chapter_spinner==0){
                                    select_chapter_spinner=1;
                                }else {
                                    if (mPlayer != null && mPlayer.isPlaying()) {
                                        mPlayer.stop();
                                    }
                                    viewPager.setCurrentItem(position);
                                }
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {
                            }
                        });
                    }

                } else if (position == 24) {
                    // Position 24: Constant.Lamentations with Audio_id "25"; page index 4 requests
                    // "French/Old/25/5.mp3".
                    if (select_chapter_spinner==0){
                        select_chapter_spinner=1;
                    }else {
                        Audio_id = "25";
                        current_position = 0;
                        stop_first_spinner_adpater = 0;
                        if (mPlayer != null && mPlayer.isPlaying()) {
                            mPlayer.stop();
                        }
                        customPagerAdapter = new ViewPagerAdapter(getApplicationContext(), Constant.Lamentations);
                        viewPager.setAdapter(customPagerAdapter);
                        Constant.Viewpager_onpage_change= Constant.Lamentations;
                        List<String> categories1 = new ArrayList<String>();
                        for (int i = 0; i < Constant.Lamentations.size(); i++) {
                            categories1.add(Constant.Lamentations.get(i).get("chapter").replaceAll("Chapitre", ""));
                        }
                        ArrayAdapter<String> chapter_dataAdapter = new ArrayAdapter<String>(Details_show_webview.this, android.R.layout.simple_spinner_item, categories1);
                        chapter_dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        chapter_spinner.setAdapter(chapter_dataAdapter);
                        chapter_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                String item = parent.getItemAtPosition(position).toString();

                                ((TextView) parent.getChildAt(0)).setTextColor(Color.WHITE);
                                ((TextView) parent.getChildAt(0)).setTextSize(16);
                                if (select_chapter_spinner==0){
                                    select_chapter_spinner=1;
                                }else {
                                    if (mPlayer != null && mPlayer.isPlaying()) {
                                        mPlayer.stop();
                                    }
                                    viewPager.setCurrentItem(position);
                                }
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {
                            }
                        });
                    }

                } else if (position == 25) {
                    // Position 25: Constant.Ezekiel with Audio_id "26"; page index 36 requests
                    // "French/Old/26/37.mp3".
                    if (select_chapter_spinner==0){
                        select_chapter_spinner=1;
                    }else {
                        Audio_id = "26";
                        if (mPlayer != null && mPlayer.isPlaying()) {
                            mPlayer.stop();
                        }
                        current_position = 0;
                        stop_first_spinner_adpater = 0;
                        customPagerAdapter = new ViewPagerAdapter(getApplicationContext(), Constant.Ezekiel);
                        viewPager.setAdapter(customPagerAdapter);
                        Constant.Viewpager_onpage_change= Constant.Ezekiel;
                        List<String> categories1 = new ArrayList<String>();
                        for (int i = 0; i < Constant.Ezekiel.size(); i++) {
                            categories1.add(Constant.Ezekiel.get(i).get("chapter").replaceAll("Chapitre", ""));
                        }
                        ArrayAdapter<String> chapter_dataAdapter = new ArrayAdapter<String>(Details_show_webview.this, android.R.layout.simple_spinner_item, categories1);
                        chapter_dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        chapter_spinner.setAdapter(chapter_dataAdapter);
                        chapter_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                String item = parent.getItemAtPosition(position).toString();

                                ((TextView) parent.getChildAt(0)).setTextColor(Color.WHITE);
                                ((TextView) parent.getChildAt(0)).setTextSize(16);
                                if (select_chapter_spinner==0){
                                    select_chapter_spinner=1;
                                }else {
                                    if (mPlayer != null && mPlayer.isPlaying()) {
                                        mPlayer.stop();
                                    }
                                    viewPager.setCurrentItem(position);
                                }
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {
                            }
                        });
                    }

                } else if (position == 26) {
                    // Position 26: Constant.Daniel with Audio_id "27"; page index 5 requests
                    // "French/Old/27/6.mp3".
                    if (select_chapter_spinner==0){
                        select_chapter_spinner=1;
                    }else {
                        Audio_id = "27";
                        if (mPlayer != null && mPlayer.isPlaying()) {
                            mPlayer.stop();
                        }
                        current_position = 0;
                        stop_first_spinner_adpater = 0;
                        customPagerAdapter = new ViewPagerAdapter(getApplicationContext(), Constant.Daniel);
                        viewPager.setAdapter(customPagerAdapter);
                        Constant.Viewpager_onpage_change= Constant.Daniel;
                        List<String> categories1 = new ArrayList<String>();
                        for (int i = 0; i < Constant.Daniel.size(); i++) {
                            categories1.add(Constant.Daniel.get(i).get("chapter").replaceAll("Chapitre", ""));
                        }
                        ArrayAdapter<String> chapter_dataAdapter = new ArrayAdapter<String>(Details_show_webview.this, android.R.layout.simple_spinner_item, categories1);
                        chapter_dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        chapter_spinner.setAdapter(chapter_dataAdapter);
                        chapter_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                String item = parent.getItemAtPosition(position).toString();

                                ((TextView) parent.getChildAt(0)).setTextColor(Color.WHITE);
                                ((TextView) parent.getChildAt(0)).setTextSize(16);
                                if (select_chapter_spinner==0){
                                    select_chapter_spinner=1;
                                }else {
                                    if (mPlayer != null && mPlayer.isPlaying()) {
                                        mPlayer.stop();
                                    }
                                    viewPager.setCurrentItem(position);
                                }
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {
                            }
                        });
                    }

                } else if (position == 27) {
                    // Position 27: Constant.Hosea with Audio_id "28"; page index 13 requests
                    // "French/Old/28/14.mp3".
                    if (select_chapter_spinner==0){
                        select_chapter_spinner=1;
                    }else {
                        current_position = 0;
                        if (mPlayer != null && mPlayer.isPlaying()) {
                            mPlayer.stop();
                        }
                        Audio_id = "28";
                        stop_first_spinner_adpater = 0;
                        customPagerAdapter = new ViewPagerAdapter(getApplicationContext(), Constant.Hosea);
                        viewPager.setAdapter(customPagerAdapter);
                        Constant.Viewpager_onpage_change= Constant.Hosea;
                        List<String> categories1 = new ArrayList<String>();
                        for (int i = 0; i < Constant.Hosea.size(); i++) {
                            categories1.add(Constant.Hosea.get(i).get("chapter").replaceAll("Chapitre", ""));
                        }
                        ArrayAdapter<String> chapter_dataAdapter = new ArrayAdapter<String>(Details_show_webview.this, android.R.layout.simple_spinner_item, categories1);
                        chapter_dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        chapter_spinner.setAdapter(chapter_dataAdapter);
                        chapter_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                String item = parent.getItemAtPosition(position).toString();

                                ((TextView) parent.getChildAt(0)).setTextColor(Color.WHITE);
                                ((TextView) parent.getChildAt(0)).setTextSize(16);
                                if (select_chapter_spinner==0){
                                    select_chapter_spinner=1;
                                }else {
                                    if (mPlayer != null && mPlayer.isPlaying()) {
                                        mPlayer.stop();
                                    }
                                    viewPager.setCurrentItem(position);
                                }
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {
                            }
                        });
                    }

                } else if (position == 28) {
                    // Position 28: Constant.Joel with Audio_id "29"; page index 2 requests
                    // "French/Old/29/3.mp3".
                    if (select_chapter_spinner==0){
                        select_chapter_spinner=1;
                    }else {
                        Audio_id = "29";
                        if (mPlayer != null && mPlayer.isPlaying()) {
                            mPlayer.stop();
                        }
                        current_position = 0;
                        stop_first_spinner_adpater = 0;
                        customPagerAdapter = new ViewPagerAdapter(getApplicationContext(), Constant.Joel);
                        viewPager.setAdapter(customPagerAdapter);
                        Constant.Viewpager_onpage_change= Constant.Joel;
                        List<String> categories1 = new ArrayList<String>();
                        for (int i = 0; i < Constant.Joel.size(); i++) {
                            categories1.add(Constant.Joel.get(i).get("chapter").replaceAll("Chapitre", ""));
                        }
                        ArrayAdapter<String> chapter_dataAdapter = new ArrayAdapter<String>(Details_show_webview.this, android.R.layout.simple_spinner_item, categories1);
                        chapter_dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        chapter_spinner.setAdapter(chapter_dataAdapter);
                        chapter_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                String item = parent.getItemAtPosition(position).toString();

                                ((TextView) parent.getChildAt(0)).setTextColor(Color.WHITE);
                                ((TextView) parent.getChildAt(0)).setTextSize(16);
                                if (select_chapter_spinner==0){
                                    select_chapter_spinner=1;
                                }else {
                                    if (mPlayer != null && mPlayer.isPlaying()) {
                                        mPlayer.stop();
                                    }
                                    viewPager.setCurrentItem(position);
                                }
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {
                            }
                        });
                    }

                } else if (position == 29) {
                    // Position 29: Constant.Amos with Audio_id "30"; page index 8 requests
                    // "French/Old/30/9.mp3".
                    if (select_chapter_spinner == 0) {
                        select_chapter_spinner = 1;
                    } else {
                        Audio_id = "30";
                        if (mPlayer != null && mPlayer.isPlaying()) {
                            mPlayer.stop();
                        }
                        current_position = 0;
                        stop_first_spinner_adpater = 0;
                        customPagerAdapter = new ViewPagerAdapter(getApplicationContext(), Constant.Amos);
                        viewPager.setAdapter(customPagerAdapter);
                        Constant.Viewpager_onpage_change = Constant.Amos;
                        List<String> categories1 = new ArrayList<String>();
                        for (int i = 0; i < Constant.Amos.size(); i++) {
                            categories1.add(Constant.Amos.get(i).get("chapter").replaceAll("Chapitre", ""));
                        }
                        ArrayAdapter<String> chapter_dataAdapter = new ArrayAdapter<String>(Details_show_webview.this, android.R.layout.simple_spinner_item, categories1);
                        chapter_dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        chapter_spinner.setAdapter(chapter_dataAdapter);

                        chapter_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                String item = parent.getItemAtPosition(position).toString();

                                ((TextView) parent.getChildAt(0)).setTextColor(Color.WHITE);
                                ((TextView) parent.getChildAt(0)).setTextSize(16);
                                if (select_chapter_spinner == 0) {
                                    select_chapter_spinner = 1;
                                } else {
                                    if (mPlayer != null && mPlayer.isPlaying()) {
                                        mPlayer.stop();
                                    }
                                    viewPager.setCurrentItem(position);
                                }
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {
                            }
                        });
                    }

                } else if (position == 30) {
                    // Position 30: Constant.Obadiah with Audio_id "31"; page index 0 requests
                    // "French/Old/31/1.mp3". A one-page list gives a one-entry chapter spinner.
                    if (select_chapter_spinner==0){
                        select_chapter_spinner=1;
                    }else {
                        current_position = 0;
                        Audio_id = "31";
                        if (mPlayer != null && mPlayer.isPlaying()) {
                            mPlayer.stop();
                        }
                        stop_first_spinner_adpater = 0;
                        customPagerAdapter = new ViewPagerAdapter(getApplicationContext(), Constant.Obadiah);
                        viewPager.setAdapter(customPagerAdapter);
                        Constant.Viewpager_onpage_change= Constant.Obadiah;
                        List<String> categories1 = new ArrayList<String>();
                        for (int i = 0; i < Constant.Obadiah.size(); i++) {
                            categories1.add(Constant.Obadiah.get(i).get("chapter").replaceAll("Chapitre", ""));
                        }
                        ArrayAdapter<String> chapter_dataAdapter = new ArrayAdapter<String>(Details_show_webview.this, android.R.layout.simple_spinner_item, categories1);
                        chapter_dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        chapter_spinner.setAdapter(chapter_dataAdapter);
                        chapter_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                String item = parent.getItemAtPosition(position).toString();

                                ((TextView) parent.getChildAt(0)).setTextColor(Color.WHITE);
                                ((TextView) parent.getChildAt(0)).setTextSize(16);
                                if (select_chapter_spinner==0){
                                    select_chapter_spinner=1;
                                }else {
                                    if (mPlayer != null && mPlayer.isPlaying()) {
                                        mPlayer.stop();
                                    }
                                    viewPager.setCurrentItem(position);
                                }
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {
                            }
                        });
                    }

                } else if (position == 31) {
                    // Position 31: Constant.Jonah with Audio_id "32"; page index 3 requests
                    // "French/Old/32/4.mp3".
                    if (select_chapter_spinner==0){
                        select_chapter_spinner=1;
                    }else {
                        current_position = 0;
                        Audio_id = "32";
                        if (mPlayer != null && mPlayer.isPlaying()) {
                            mPlayer.stop();
                        }
                        stop_first_spinner_adpater = 0;
                        customPagerAdapter = new ViewPagerAdapter(getApplicationContext(), Constant.Jonah);
                        viewPager.setAdapter(customPagerAdapter);
                        Constant.Viewpager_onpage_change= Constant.Jonah;
                        List<String> categories1 = new ArrayList<String>();
                        for (int i = 0; i < Constant.Jonah.size(); i++) {
                            categories1.add(Constant.Jonah.get(i).get("chapter").replaceAll("Chapitre", ""));
                        }
                        ArrayAdapter<String> chapter_dataAdapter = new ArrayAdapter<String>(Details_show_webview.this, android.R.layout.simple_spinner_item, categories1);
                        chapter_dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        chapter_spinner.setAdapter(chapter_dataAdapter);

                        chapter_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                String item = parent.getItemAtPosition(position).toString();

                                ((TextView) parent.getChildAt(0)).setTextColor(Color.WHITE);
                                ((TextView) parent.getChildAt(0)).setTextSize(16);
                                if (select_chapter_spinner==0){
                                    select_chapter_spinner=1;
                                }else {
                                    if (mPlayer != null && mPlayer.isPlaying()) {
                                        mPlayer.stop();
                                    }
                                    viewPager.setCurrentItem(position);
                                }
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {
                            }
                        });
                    }

                } else if (position == 32) {
                    // Position 32: Constant.Micah with Audio_id "33"; page index 6 requests
                    // "French/Old/33/7.mp3".
                    if (select_chapter_spinner==0){
                        select_chapter_spinner=1;
                    }else {
                        Audio_id = "33";
                        if (mPlayer != null && mPlayer.isPlaying()) {
                            mPlayer.stop();
                        }
                        current_position = 0;
                        stop_first_spinner_adpater = 0;
                        customPagerAdapter = new ViewPagerAdapter(getApplicationContext(), Constant.Micah);
                        viewPager.setAdapter(customPagerAdapter);
                        Constant.Viewpager_onpage_change= Constant.Micah;
                        List<String> categories1 = new ArrayList<String>();
                        for (int i = 0; i < Constant.Micah.size(); i++) {
                            categories1.add(Constant.Micah.get(i).get("chapter").replaceAll("Chapitre", ""));
                        }
                        ArrayAdapter<String> chapter_dataAdapter = new ArrayAdapter<String>(Details_show_webview.this, android.R.layout.simple_spinner_item, categories1);
                        chapter_dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        chapter_spinner.setAdapter(chapter_dataAdapter);

                        chapter_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                String item = parent.getItemAtPosition(position).toString();

                                ((TextView) parent.getChildAt(0)).setTextColor(Color.WHITE);
                                ((TextView) parent.getChildAt(0)).setTextSize(16);
                                if (select_chapter_spinner==0){
                                    select_chapter_spinner=1;
                                }else {
                                    if (mPlayer != null && mPlayer.isPlaying()) {
                                        mPlayer.stop();
                                    }
                                    viewPager.setCurrentItem(position);
                                }
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {
                            }
                        });
                    }

                } else if (position == 33) {
                    // Position 33: Constant.Nahum with Audio_id "34"; page index 2 requests
                    // "French/Old/34/3.mp3".
                    if (select_chapter_spinner==0){
                        select_chapter_spinner=1;
                    }else {
                        Audio_id = "34";
                        if (mPlayer != null && mPlayer.isPlaying()) {
                            mPlayer.stop();
                        }
                        current_position = 0;
                        stop_first_spinner_adpater = 0;
                        customPagerAdapter = new ViewPagerAdapter(getApplicationContext(), Constant.Nahum);
                        viewPager.setAdapter(customPagerAdapter);
                        Constant.Viewpager_onpage_change= Constant.Nahum;
                        List<String> categories1 = new ArrayList<String>();
                        for (int i = 0; i < Constant.Nahum.size(); i++) {
                            categories1.add(Constant.Nahum.get(i).get("chapter").replaceAll("Chapitre", ""));
                        }
                        ArrayAdapter<String> chapter_dataAdapter = new ArrayAdapter<String>(Details_show_webview.this, android.R.layout.simple_spinner_item, categories1);
                        chapter_dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        chapter_spinner.setAdapter(chapter_dataAdapter);

                        chapter_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                String item = parent.getItemAtPosition(position).toString();

                                ((TextView) parent.getChildAt(0)).setTextColor(Color.WHITE);
                                ((TextView) parent.getChildAt(0)).setTextSize(16);
                                if (select_chapter_spinner==0){
                                    select_chapter_spinner=1;
                                }else {
                                    if (mPlayer != null && mPlayer.isPlaying()) {
                                        mPlayer.stop();
                                    }
                                    viewPager.setCurrentItem(position);
                                }
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {
                            }
                        });
                    }

                } else if (position == 34) {
                    // Position 34: Constant.Habakkuk with Audio_id "35"; page index 1 requests
                    // "French/Old/35/2.mp3".
                    if (select_chapter_spinner==0){
                        select_chapter_spinner=1;
                    }else {
                        current_position = 0;

                        Audio_id = "35";
                        if (mPlayer != null && mPlayer.isPlaying()) {
                            mPlayer.stop();
                        }
                        stop_first_spinner_adpater = 0;
                        customPagerAdapter = new ViewPagerAdapter(getApplicationContext(), Constant.Habakkuk);
                        viewPager.setAdapter(customPagerAdapter);
                        Constant.Viewpager_onpage_change= Constant.Habakkuk;
                        List<String> categories1 = new ArrayList<String>();
                        for (int i = 0; i < Constant.Habakkuk.size(); i++) {
                            categories1.add(Constant.Habakkuk.get(i).get("chapter").replaceAll("Chapitre", ""));
                        }
                        ArrayAdapter<String> chapter_dataAdapter = new ArrayAdapter<String>(Details_show_webview.this, android.R.layout.simple_spinner_item, categories1);
                        chapter_dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        chapter_spinner.setAdapter(chapter_dataAdapter);

                        chapter_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                String item = parent.getItemAtPosition(position).toString();

                                ((TextView) parent.getChildAt(0)).setTextColor(Color.WHITE);
                                ((TextView) parent.getChildAt(0)).setTextSize(16);
                                if (select_chapter_spinner==0){
                                    select_chapter_spinner=1;
                                }else {
                                    if (mPlayer != null && mPlayer.isPlaying()) {
                                        mPlayer.stop();
                                    }
                                    viewPager.setCurrentItem(position);
                                }
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {
                            }
                        });
                    }

                } else if (position == 35) {
                    // Position 35: Constant.Zephaniah with Audio_id "36"; page index 2 requests
                    // "French/Old/36/3.mp3".
                    if (select_chapter_spinner==0){
                        select_chapter_spinner=1;
                    }else {
                        Audio_id = "36";
                        if (mPlayer != null && mPlayer.isPlaying()) {
                            mPlayer.stop();
                        }
                        current_position = 0;
                        stop_first_spinner_adpater = 0;
                        customPagerAdapter = new ViewPagerAdapter(getApplicationContext(), Constant.Zephaniah);
                        viewPager.setAdapter(customPagerAdapter);
                        Constant.Viewpager_onpage_change= Constant.Zephaniah;
                        List<String> categories1 = new ArrayList<String>();
                        for (int i = 0; i < Constant.Zephaniah.size(); i++) {
                            categories1.add(Constant.Zephaniah.get(i).get("chapter").replaceAll("Chapitre", ""));
                        }
                        ArrayAdapter<String> chapter_dataAdapter = new ArrayAdapter<String>(Details_show_webview.this, android.R.layout.simple_spinner_item, categories1);
                        chapter_dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        chapter_spinner.setAdapter(chapter_dataAdapter);

                        chapter_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                String item = parent.getItemAtPosition(position).toString();

                                ((TextView) parent.getChildAt(0)).setTextColor(Color.WHITE);
                                ((TextView) parent.getChildAt(0)).setTextSize(16);
                                if (select_chapter_spinner==0){
                                    select_chapter_spinner=1;
                                }else {
                                    if (mPlayer != null && mPlayer.isPlaying()) {
                                        mPlayer.stop();
                                    }
                                    viewPager.setCurrentItem(position);
                                }
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {
                            }
                        });
                    }

                } else if (position == 36) {
                    // Position 36: Constant.Haggai with Audio_id "37"; page index 1 requests
                    // "French/Old/37/2.mp3".
                    if (select_chapter_spinner==0){
                        select_chapter_spinner=1;
                    }else {
                        current_position = 0;
                        Audio_id = "37";
                        if (mPlayer != null && mPlayer.isPlaying()) {
                            mPlayer.stop();
                        }
                        stop_first_spinner_adpater = 0;
                        customPagerAdapter = new ViewPagerAdapter(getApplicationContext(), Constant.Haggai);
                        viewPager.setAdapter(customPagerAdapter);
                        Constant.Viewpager_onpage_change= Constant.Haggai;
                        List<String> categories1 = new ArrayList<String>();
                        for (int i = 0; i < Constant.Haggai.size(); i++) {
                            categories1.add(Constant.Haggai.get(i).get("chapter").replaceAll("Chapitre", ""));
                        }
                        ArrayAdapter<String> chapter_dataAdapter = new ArrayAdapter<String>(Details_show_webview.this, android.R.layout.simple_spinner_item, categories1);
                        chapter_dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        chapter_spinner.setAdapter(chapter_dataAdapter);

                        chapter_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                String item = parent.getItemAtPosition(position).toString();

                                ((TextView) parent.getChildAt(0)).setTextColor(Color.WHITE);
                                ((TextView) parent.getChildAt(0)).setTextSize(16);
                                if (select_chapter_spinner==0){
                                    select_chapter_spinner=1;
                                }else {
                                    if (mPlayer != null && mPlayer.isPlaying()) {
                                        mPlayer.stop();
                                    }
                                    viewPager.setCurrentItem(position);
                                }
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {
                            }
                        });
                    }

                }else if (position == 37) {
                    // Position 37: Constant.Zechariah with Audio_id "38"; page index 13 requests
                    // "French/Old/38/14.mp3".
                    if (select_chapter_spinner==0){
                        select_chapter_spinner=1;
                    }else {
                        Audio_id = "38";
                        if (mPlayer != null && mPlayer.isPlaying()) {
                            mPlayer.stop();
                        }
                        current_position = 0;
                        stop_first_spinner_adpater = 0;
                        customPagerAdapter = new ViewPagerAdapter(getApplicationContext(), Constant.Zechariah);
                        viewPager.setAdapter(customPagerAdapter);
                        Constant.Viewpager_onpage_change= Constant.Zechariah;
                        List<String> categories1 = new ArrayList<String>();
                        for (int i = 0; i < Constant.Zechariah.size(); i++) {
                            categories1.add(Constant.Zechariah.get(i).get("chapter").replaceAll("Chapitre", ""));
                        }
                        ArrayAdapter<String> chapter_dataAdapter = new ArrayAdapter<String>(Details_show_webview.this, android.R.layout.simple_spinner_item, categories1);
                        chapter_dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        chapter_spinner.setAdapter(chapter_dataAdapter);
                        chapter_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                String item = parent.getItemAtPosition(position).toString();

                                ((TextView) parent.getChildAt(0)).setTextColor(Color.WHITE);
                                ((TextView) parent.getChildAt(0)).setTextSize(16);
                                if (select_chapter_spinner==0){
                                    select_chapter_spinner=1;
                                }else {
                                    if (mPlayer != null && mPlayer.isPlaying()) {
                                        mPlayer.stop();
                                    }
                                    viewPager.setCurrentItem(position);
                                }
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {
                            }
                        });
                    }

                } else if (position == 38) {
                    // Position 38, the last branch: Constant.Malachi with Audio_id "39"; page
                    // index 3 requests "French/Old/39/4.mp3". A position past 38 matches no
                    // branch, so only the title and header change.
                    if (select_chapter_spinner==0){
                        select_chapter_spinner=1;
                    }else {
                        Audio_id = "39";
                        if (mPlayer != null && mPlayer.isPlaying()) {
                            mPlayer.stop();
                        }
                        current_position = 0;
                        stop_first_spinner_adpater = 0;
                        customPagerAdapter = new ViewPagerAdapter(getApplicationContext(), Constant.Malachi);
                        viewPager.setAdapter(customPagerAdapter);
                        Constant.Viewpager_onpage_change= Constant.Malachi;
                        List<String> categories1 = new ArrayList<String>();
                        for (int i = 0; i < Constant.Malachi.size(); i++) {
                            categories1.add(Constant.Malachi.get(i).get("chapter").replaceAll("Chapitre", ""));
                        }
                        ArrayAdapter<String> chapter_dataAdapter = new ArrayAdapter<String>(Details_show_webview.this, android.R.layout.simple_spinner_item, categories1);
                        chapter_dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        chapter_spinner.setAdapter(chapter_dataAdapter);
                        chapter_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                String item = parent.getItemAtPosition(position).toString();

                                ((TextView) parent.getChildAt(0)).setTextColor(Color.WHITE);
                                ((TextView) parent.getChildAt(0)).setTextSize(16);
                                if (select_chapter_spinner==0){
                                    select_chapter_spinner=1;
                                }else {
                                    if (mPlayer != null && mPlayer.isPlaying()) {
                                        mPlayer.stop();
                                    }
                                    viewPager.setCurrentItem(position);
                                }
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {
                            }
                        });
                    }

                }
                // The header names the book picked, at the page the pager shows.
                title = item;
                // After a rebuild the pager shows page 0, so the header pairs the picked title
                // with the first chapter label of the new list. On the skipped start-up callback
                // it pairs the title with the label of the start-up page.
                header_chapter.setText(title + " - " + Constant.Viewpager_onpage_change.get(viewPager.getCurrentItem()).get("chapter"));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });


        // Created only now, after the pager and both spinners are set up; onPageSelected,
        // instantiateItem and the bookmark buttons all use it.
        databaseAdapter = new DatabaseAdapter(getApplicationContext());
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int pos, float positionOffset, int positionOffsetPixels) {
            }

            // Runs when the pager settles on a new index, whether from a swipe, a spinner pick or
            // setCurrentItem. It syncs the chapter spinner, current_position, header and bookmark
            // icons and resets the shared player and the seekbar. It then re-applies colours,
            // content, play controls, text size and font icons to the page at getCurrentItem().
            @Override
            public void onPageSelected(int position) {
                // Keeps the chapter spinner on the pager index; the spinner's listener then asks
                // the pager for the index it already shows.
                chapter_spinner.setSelection(position);
                current_position = position;
                // open() runs before each bookmark query, here and wherever else this class reads
                // or writes bookmarks.
                databaseAdapter.open();
                String current_id = Constant.Viewpager_onpage_change.get(position).get("id");
                header_chapter.setText(title + " - " + Constant.Viewpager_onpage_change.get(position).get("chapter"));
                Log.e("details", String.valueOf(current_id));
                int int_fav_total_ids = databaseAdapter.fav_total_idbased(current_id);
                // A count of 0 shows bookmark and hides bookmark1; any other count shows bookmark1
                // instead.
                if (int_fav_total_ids==0) {
                    bookmark.setVisibility(View.VISIBLE);
                    bookmark1.setVisibility(View.GONE);
                }else {
                    bookmark.setVisibility(View.GONE);
                    bookmark1.setVisibility(View.VISIBLE);
                }
                Log.e("latest_position", String.valueOf(position));
                // Playback never carries over to another chapter. A playing track is stopped, the
                // player is released and the shared field gets a fresh, unprepared player.
                if (mPlayer != null && mPlayer.isPlaying()) {
                    mPlayer.stop();
                }
                if (mPlayer != null) {
                    mPlayer.release();
                }
                mPlayer = new MediaPlayer();
                // A null seekbar means no page has been built yet. Otherwise the seekbar the field
                // last held, from the last page build or update tick, is cleared to 0 of 0.
                if (seekbar != null) {
                    seekbar.setProgress(0);
                    seekbar.setMax(0);
                }
                // The new player is not prepared, so an ending call must not start it: 0 until
                // play is pressed on this page.
                Constant.Old_pause = 0;
                // Found by tag, e.g. "text5" for index 5; the page must already be built, since
                // the result is used without a null check.
                TextView textView = (TextView) viewPager.findViewWithTag("text" + viewPager.getCurrentItem());
                // Constant.preferences is repointed at "nightmode" here and at "fontsize_text"
                // further down, so each read must follow its own getSharedPreferences call.
                Constant.preferences = Details_show_webview.this.getSharedPreferences("nightmode", MODE_PRIVATE);
                // Only the string "1" means night: dark background #090A0A with white text. A
                // missing key reads as "" and gives dark text on white.
                if (Constant.preferences != null && Constant.preferences.getString("nightmode", "").equals("1")) {
                    relativeLayout_public.setBackgroundColor(Color.parseColor("#090A0A"));
                    textView.setTextColor(Color.parseColor("#FFFFFF"));
                    viewPager.setBackgroundColor(Color.parseColor("#090A0A"));
                    textView.setText(Html.fromHtml(Constant.Viewpager_onpage_change.get(position).get("content")), TextView.BufferType.SPANNABLE);
                } else {
                    textView.setTextColor(Color.parseColor("#090A0A"));
                    relativeLayout_public.setBackgroundColor(Color.parseColor("#FFFFFF"));
                    viewPager.setBackgroundColor(Color.parseColor("#FFFFFF"));
                    textView.setText(Html.fromHtml(Constant.Viewpager_onpage_change.get(position).get("content")), TextView.BufferType.SPANNABLE);
                }
                // A new chapter always starts with the play button showing, the pause button
                // hidden and the player layout invisible, to match the unprepared player.
                RelativeLayout pause = (RelativeLayout) viewPager.findViewWithTag("pause" + viewPager.getCurrentItem());
                pause.setVisibility(View.GONE);
                RelativeLayout play = (RelativeLayout) viewPager.findViewWithTag("play" + viewPager.getCurrentItem());
                play.setVisibility(View.VISIBLE);
                RelativeLayout relative = (RelativeLayout) viewPager.findViewWithTag("relative" + viewPager.getCurrentItem());
                relative.setVisibility(View.INVISIBLE);
                Constant.preferences = Details_show_webview.this.getSharedPreferences("fontsize_text", MODE_PRIVATE);
                Log.e("font", String.valueOf(Constant.preferences.getFloat("fontsize_text", 0)));
                // 0 means no size has been saved: then medium density gets 35 px and high density
                // 55 px, and other densities keep the layout's size. A saved value such as 41.0 is
                // applied in pixels as it is.
                Float fontsize = Constant.preferences.getFloat("fontsize_text", 0);
                if (fontsize == 0) {
                    int density = getResources().getDisplayMetrics().densityDpi;
                    switch (density) {
                        case DisplayMetrics.DENSITY_HIGH:
                            final TextView text = (TextView) viewPager.findViewWithTag("text" + viewPager.getCurrentItem());
                            if (text != null) {
                                text.setTextSize(TypedValue.COMPLEX_UNIT_PX, 55);
                            }
                            break;
                        case DisplayMetrics.DENSITY_MEDIUM:
                            final TextView text1 = (TextView) viewPager.findViewWithTag("text" + viewPager.getCurrentItem());
                            if (text1 != null) {
                                text1.setTextSize(TypedValue.COMPLEX_UNIT_PX, 35);
                            }
                            break;
                    }
                } else {
                    final TextView text = (TextView) viewPager.findViewWithTag("text" + viewPager.getCurrentItem());
                    if (text != null) {
                        text.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontsize);
                    }
                }

                // Night mode shows white_mode, the control that leaves night mode, and the white
                // font icons; day mode shows nightmode and the dark icons.
                Constant.preferences = Details_show_webview.this.getSharedPreferences("nightmode", MODE_PRIVATE);
                if (Constant.preferences != null && Constant.preferences.getString("nightmode", "").equals("1")) {
                    final ImageView white_mode = (ImageView) viewPager.findViewWithTag("white_mode" + viewPager.getCurrentItem());
                    if (white_mode != null) {
                        white_mode.setVisibility(View.VISIBLE);
                    }
                    final ImageView nightmode = (ImageView) viewPager.findViewWithTag("nightmode" + viewPager.getCurrentItem());
                    if (nightmode != null) {
                        nightmode.setVisibility(View.GONE);
                    }
                    final ImageView increase = (ImageView) viewPager.findViewWithTag("increase" + viewPager.getCurrentItem());
                    if (increase != null) {
                        increase.setImageResource(R.drawable.white_increase_font);
                    }
                    final ImageView decrease = (ImageView) viewPager.findViewWithTag("decrease" + viewPager.getCurrentItem());
                    if (decrease != null) {
                        decrease.setImageResource(R.drawable.white_decrease_font);
                    }
                } else {
                    final ImageView increase = (ImageView) viewPager.findViewWithTag("increase" + viewPager.getCurrentItem());
                    if (increase != null) {
                        increase.setImageResource(R.drawable.increase);
                    }
                    final ImageView decrease = (ImageView) viewPager.findViewWithTag("decrease" + viewPager.getCurrentItem());
                    if (decrease != null) {
                        decrease.setImageResource(R.drawable.decrease_font);
                    }
                    final ImageView white_mode = (ImageView) viewPager.findViewWithTag("white_mode" + viewPager.getCurrentItem());
                    if (white_mode != null) {
                        white_mode.setVisibility(View.GONE);
                    }
                    final ImageView nightmode = (ImageView) viewPager.findViewWithTag("nightmode" + viewPager.getCurrentItem());
                    if (nightmode != null) {
                        nightmode.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    //Intersitial Loading for ad1 Starting Here......
    public void showFullScreenAd() {
        // Exceptions while setting up the interstitial are printed and ignored; the listener's
        // callbacks run later, outside this try.
        try {

            final InterstitialAd interstitial = new InterstitialAd(this);

            // The unit id comes from Constant.Adid, separate from Constant.Ad_mob used by the page
            // ads.
            interstitial.setAdUnitId(Constant.Adid);

            AdRequest adRequest = new AdRequest.Builder().build();

            interstitial.loadAd(adRequest);

            interstitial.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {

                    // Constant.oldtest is cleared whether or not the ad is shown, so each time it
                    // is set to 1 allows at most one display.
                    if (Constant.oldtest == 1) {
                        Constant.oldtest = 0;
                        interstitial.show();


                    } else {
                        Constant.oldtest = 0;
                    }

                }

                @Override
                public void onAdClosed() {

                    // Closing the ad marks playback as resumable and brings the current page's
                    // buttons in line with mPlayer: a playing player shows pause, any other state
                    // shows play.
                    super.onAdClosed();
                    Constant.Old_pause = 1;

                    if (mPlayer != null && mPlayer.isPlaying()) {
                        final RelativeLayout play = (RelativeLayout) viewPager.findViewWithTag("play" + viewPager.getCurrentItem());
                        play.setVisibility(View.GONE);

                        final RelativeLayout pause = (RelativeLayout) viewPager.findViewWithTag("pause" + viewPager.getCurrentItem());
                        pause.setVisibility(View.VISIBLE);

                    } else {
                        final RelativeLayout pause = (RelativeLayout) viewPager.findViewWithTag("pause" + viewPager.getCurrentItem());
                        pause.setVisibility(View.GONE);

                        final RelativeLayout play = (RelativeLayout) viewPager.findViewWithTag("play" + viewPager.getCurrentItem());
                        play.setVisibility(View.VISIBLE);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //Intersitial Loading for ad1 Ending Here.......


    protected void onPause() {
        // Runs on every pause, including the one before the screen is destroyed, and re-arms the
        // call listener each time.
        super.onPause();

        TelephonyManager telephonyManager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
        // A new listener is built and registered on every pause, so call events keep reaching the
        // shared player while this screen is in the background. The one of the previous pause is
        // unregistered first, so only one listens at a time.
        if (callStateListener != null) {
            telephonyManager.listen(callStateListener, PhoneStateListener.LISTEN_NONE);
        }
        // Ringing and off-hook both pause a playing track. Neither touches Old_pause, so when the
        // call ends the idle branch can tell whether to resume.
        callStateListener = new PhoneStateListener() {
            public void onCallStateChanged(int state, String incomingNumber) {
                if (state == TelephonyManager.CALL_STATE_RINGING) {
                    if (mPlayer != null && mPlayer.isPlaying()) {
                        mPlayer.pause();
                    }
                }
                if (state == TelephonyManager.CALL_STATE_OFFHOOK) {
                    if (mPlayer != null && mPlayer.isPlaying()) {
                        mPlayer.pause();
                    }
                }
                // Idle with a player present: Old_pause 1 resumes playback, and any other value
                // only shows the play button. Registering also reports the current call state, so
                // this branch runs right after each pause when no call is active.
                if (state == TelephonyManager.CALL_STATE_IDLE) {

                    if (mPlayer != null) {
                        Constant.Tele_Audio_Stop = 0;
                        if (Constant.Old_pause == 1) {
                            mPlayer.start();
                        } else {
                            final RelativeLayout play = (RelativeLayout) viewPager.findViewWithTag("play" + viewPager.getCurrentItem());
                            play.setVisibility(View.VISIBLE);
                        }

                        final Animation animScale = AnimationUtils.loadAnimation(Details_show_webview.this, R.anim.anim);
                        // After the resume attempt, a playing player gets the pause button and the
                        // animated player layout, and any other state the play button.
                        if (mPlayer != null && mPlayer.isPlaying()) {
                            final RelativeLayout pause = (RelativeLayout) viewPager.findViewWithTag("pause" + viewPager.getCurrentItem());
                            pause.setVisibility(View.VISIBLE);

                            final RelativeLayout relative = (RelativeLayout) viewPager.findViewWithTag("relative" + viewPager.getCurrentItem());
                            relative.setVisibility(View.VISIBLE);
                            relative.startAnimation(animScale);

                        } else {
                            final RelativeLayout play = (RelativeLayout) viewPager.findViewWithTag("play" + viewPager.getCurrentItem());
                            play.setVisibility(View.VISIBLE);
                        }


                        // Seeds the times that the loop writes if the player is not playing on its
                        // first tick.
                        finalTime = mPlayer.getDuration();
                        startingTime = mPlayer.getCurrentPosition();


                        // Update loop: while the player plays, it refreshes the current page's
                        // seekbar and remaining-time label every 100 ms and re-posts itself. The
                        // first tick that finds the player stopped writes the last times, hides
                        // the player layout and ends the chain.
                        Runnable updateSeekBarTime = new Runnable() {
                            public void run() {
                                //get current position
                                if (mPlayer.isPlaying()) {
                                    // seekbar is reassigned on each playing tick to the bar of the
                                    // page on screen, so after a swipe the loop drives that page's
                                    // controls.
                                    seekbar = (SeekBarCompat) viewPager.findViewWithTag("seekbar" + viewPager.getCurrentItem());
                                    startingTime = mPlayer.getCurrentPosition();
                                    finalTime = mPlayer.getDuration();
                                    oneTimeOnly = 0;
                                    oneTimeOnly = 1;

                                    //set seekbar progress
                                    seekbar.setProgress((int) startingTime);
                                    seekbar.setMax((int) finalTime);
                                    //set time remaing
                                    double timeRemaining = finalTime - startingTime;
                                    timer = (TextView) viewPager.findViewWithTag("timer" + viewPager.getCurrentItem());
                                    // Minutes and leftover seconds, unpadded: with duration 185000
                                    // ms and position 60000 ms, 125000 ms remain, which is 2
                                    // minutes and 125 - 120 = 5 seconds, shown as "2:5".
                                    timer.setText(String.format("%d:%d",
                                            TimeUnit.MILLISECONDS.toMinutes((long) timeRemaining), TimeUnit.MILLISECONDS.toSeconds((long) timeRemaining) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes((long) timeRemaining))));

                                    durationHandler.postDelayed(this, 100);
                                    //seekbar seek to
                                    seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                                        @Override
                                        public void onStopTrackingTouch(SeekBar seekBar) {
                                        }

                                        @Override
                                        public void onStartTrackingTouch(SeekBar seekBar) {
                                        }

                                        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                                            if (fromUser) {
                                                mPlayer.seekTo(progress);
                                            }
                                        }
                                    });
                                } else {

                                    // This branch does no seekbar lookup, so it writes into
                                    // whichever seekbar the field holds at that moment.
                                    seekbar.setProgress((int) startingTime);
                                    seekbar.setMax((int) finalTime);

                                    final RelativeLayout relative = (RelativeLayout) viewPager.findViewWithTag("relative" + viewPager.getCurrentItem());
                                    relative.setVisibility(View.INVISIBLE);

                                }
                            }

                        };
                        durationHandler.postDelayed(updateSeekBarTime, 100);

                    }
                }
            }
        };
        // The listener was created on the main thread, so its call-state callbacks arrive there
        // and may touch the pager's views.
        telephonyManager.listen(callStateListener, PhoneStateListener.LISTEN_CALL_STATE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The call listener holds this screen, so it stops listening when the screen goes.
        if (callStateListener != null) {
            ((TelephonyManager) getSystemService(TELEPHONY_SERVICE)).listen(callStateListener, PhoneStateListener.LISTEN_NONE);
        }
    }


    /**
     * super finishes the screen first; the stop and the leave transition follow in the same call.
     * Old_pause is cleared, so a call that ends before the listener is removed does not restart
     * the static player.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Constant.Old_pause = 0;
        if (mPlayer != null && mPlayer.isPlaying()) {
            mPlayer.stop();
        }
        overridePendingTransition(R.anim.left_to_right, R.anim.animation_leave);
    }

    /**
     * Returns the trimmed selection of a focused view, or "" when it is not focused. Bounds are
     * ordered and clamped at 0: with no selection both are -1 and the result is "", and a
     * selection dragged from 10 back to 4 yields characters 4 to 9.
     */
    private String getSelectedText(TextView textView) {
// getting bounds of selected text
        String result = "";
        textView.getText().length();
        if (textView.isFocused()) {
            int selStart = textView.getSelectionStart();
            int selEnd = textView.getSelectionEnd();
            int min = Math.max(0, Math.min(selStart, selEnd));
            int max = Math.max(0, Math.max(selStart, selEnd));
            result = textView.getText().subSequence(min, max).toString().trim();
        }
        return result;
    }

    /**
     * Sends Text through the system share chooser with a fixed subject and a footer appended; an
     * empty Text shows a toast instead. Text must not be null, since equals is called on it.
     */
    private void shareIntent(String Text) {
        if (!Text.equals("")) {
            String app_name = "Holy Bible";
            String app_link = "https://play.google.com/store/apps/details?id=com.example.holybible&hl=en";
            String share = "";
            // Html.fromHtml turns the bold name and the <br> tags into a Spanned; appending that
            // to a String keeps only its plain text, with each break as a newline.
            share = share + Html.fromHtml("<b>" + app_name + " :" + "</b>" + "<br><br>" + app_link + "<br><br>");

            Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Holy Bible");

            shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, Text + share);
            startActivity(Intent.createChooser(shareIntent, "Share Via"));
        } else {
            Toast.makeText(this, "empty", Toast.LENGTH_LONG).show();
        }
    }

 //OldTestament Audio Link
    public void oldtestament_audio_link() {
        // Fetches the base audio URL into Constant.Audio_link and does nothing without a
        // connection. The play handler calls it while the link is empty and does not play in that
        // press, so playback starts on a later press once the link is stored.
        ConnectivityManager ConnectionManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = ConnectionManager.getActiveNetworkInfo();

        if (networkInfo != null && networkInfo.isConnected() == true) // Internet
        // connected
        {

            // No second dialog is created while progress is set; it goes back to null when it is
            // dismissed.
            if (progress == null) {
                progress = new ProgressDialog(this, R.style.MyTheme);
                progress.setMessage("");
                progress.setIndeterminate(true);
                progress.setCancelable(false);
                progress.setMax(100);
                progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                progress.setIndeterminateDrawable(getResources().getDrawable(R.drawable.loader1_progress));
                progress.show();
            }

            // The request runs off the main thread; the result is handed back through
            // runOnUiThread. A request that fails closes the dialog and says so.
            final Runnable failed = new Runnable() {
                @Override
                public void run() {
                    if (progress != null && progress.isShowing()) {
                        progress.dismiss();
                        progress = null;
                    }
                    customPagerAdapter.toastsettext("No Internet Connection");
                }
            };
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {

                        WebClient client = new WebClient();
                        try {

                            String response = client.doGetReq("http://bibleapp.example/freebibleimages_apis/api/audiolink");
			/*PARCING JSON*/
                            JSONObject res = null;
                            // The response must be a JSON object with an int "status" and a string
                            // "audio_link"; a missing or mistyped key throws JSONException and
                            // runs failed. Only the presence of status as an int is checked, not
                            // its value.
                            res = new JSONObject(response);

                            res.getInt("status");

                            final String audio_link = res.getString("audio_link");

                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {

                                    if (progress != null && progress.isShowing()) {
                                        progress.dismiss();
                                        progress = null;
                                    }

                                    // Stored on the main thread, the thread on which the play
                                    // handler reads it.
                                    Constant.Audio_link = audio_link;

                                }
                            });

                        } catch (JSONException e) {
                            e.printStackTrace();
                            runOnUiThread(failed);
                        } catch (IOException e) {
                            e.printStackTrace();
                            runOnUiThread(failed);
                        }

                    } catch (Exception ex) {
                        // Exceptions other than JSONException and IOException are only printed;
                        // failed does not run for them.
                        ex.printStackTrace();

                    }
                }


            }).start();
        }
    }
    //OldTestament Audio Link

    // adapter for viewpager
    public class ViewPagerAdapter extends PagerAdapter {
        /**
         * Chapter maps of one book in page order, read by the keys "id", "title", "chapter" and
         * "content".
         */
        ArrayList<HashMap<String, String>> items;
        LayoutInflater inflater;
        RelativeLayout relativeLayout;
        Button button;
        /**
         * Widgets of the page built last; each instantiateItem call reassigns them, so the click
         * handlers reach their own page through final locals, the clicked view or tag lookups.
         */
        RelativeLayout plrelative, play_relative, pause_relative;
        ImageView play, pause, pl;

        /**
         * Keeps a reference to the list; the activity points Constant.Viewpager_onpage_change at
         * the same list so both index it alike.
         */
        public ViewPagerAdapter(Context context, ArrayList<HashMap<String, String>> items) {
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            this.items = items;
        }

        /**
         * Builds one page. It inflates the page and tags its widgets with the page index so other
         * code can find them through viewPager.findViewWithTag, and wires the text, night mode,
         * font, bookmark and audio controls. It also adds a rectangle ad and applies the saved
         * colours and text size. The returned view is both the page and its key.
         */
        public Object instantiateItem(ViewGroup container, final int position) {
            View itemView;
            itemView = inflater.inflate(R.layout.details_webview_item, container,
                    false);
            // header_chapter, bookmark and bookmark1 belong to the activity, so each build retags
            // them with its own index and the index of the page built last wins.
            header_chapter.setTag("chapter_header" + position);
            bookmark.setTag("bookmark" + position);
            bookmark1.setTag("bookmark1" + position);
            // The title, the id and the bookmark state come from current_position, not from this
            // page's position, so every page shows the same bookmark state. parseInt throws
            // NumberFormatException if the id is not numeric.
            array_titile = items.get(current_position).get("title");
            databaseAdapter.open();
            final String current_id = items.get(current_position).get("id");
            final int current_idnumber = Integer.parseInt(current_id);
            Log.e("details", String.valueOf(current_id));
            int count = databaseAdapter.fav_total_idbased(current_id);
            final TextView textView = (TextView) itemView
                    .findViewById(R.id.text);
            // The tag "text" plus the index, e.g. "text2", is how onPageSelected finds this page's
            // text.
            textView.setTag("text" + position);
            // A long press opens a contextual action bar with R.menu.menu; returning false leaves
            // the event unconsumed, so the view's own long-press handling also runs.
            textView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    textView.startActionMode(new ActionMode.Callback() {
                        @Override
                        public boolean onCreateActionMode(ActionMode mode, Menu
                                menu) {
                            MenuInflater inflater = getMenuInflater();
                            inflater.inflate(R.menu.menu, menu);
                            return true;
                        }

                        @Override
                        public boolean onPrepareActionMode(ActionMode mode, Menu
                                menu) {
                            // false: the menu needs no change after it is created.
                            return false;
                        }

                        @Override
                        public boolean onActionItemClicked(ActionMode mode, MenuItem
                                item) {
                            switch (item.getItemId()) {
                                // Share passes the full text of the page to shareIntent and then
                                // closes the bar.
                                case R.id.menu_item_share:
                                    getSelectedText(textView);
                                    shareIntent(textView.getText().toString());
                                    mode.finish(); // Action picked, so close the CAB
                                    return true;
                            }
                            return false;
                        }

                        @Override
                        public void onDestroyActionMode(ActionMode actionMode) {
                        }
                    });
                    return false;
                }
            });
            if (count == 0) {
                bookmark.setVisibility(View.VISIBLE);
                bookmark1.setVisibility(View.GONE);
            } else {
                bookmark.setVisibility(View.GONE);
                bookmark1.setVisibility(View.VISIBLE);

            }
            play_relative = (RelativeLayout) itemView.findViewById(R.id.play_real);
            pause_relative = (RelativeLayout) itemView.findViewById(R.id.pause_real);
            // relativeLayout_public gets the same "relative" plus index tag as the page's player
            // layout set further down.
            relativeLayout_public.setTag("relative" + position);
            RelativeLayout group_relative = (RelativeLayout) itemView.findViewById(R.id.group_relative);
            group_relative.setTag("real" + position);
            final ImageView nightmode = (ImageView) itemView.findViewById(R.id.night_mode);
            nightmode.setTag("nightmode" + position);
            final ImageView white_night_mode = (ImageView) itemView.findViewById(R.id.night_mode_white);
            white_night_mode.setTag("white_mode" + position);
            // The activity-level increase and decrease fields now point at this page's buttons;
            // onPageSelected finds buttons by tag instead.
            increase = (ImageView) itemView.findViewById(R.id.increase);
            decrease = (ImageView) itemView.findViewById(R.id.decrease);
            increase.setTag("increase" + position);
            decrease.setTag("decrease" + position);
            Constant.preferences = getSharedPreferences("nightmode", Context.MODE_PRIVATE);
            // Entering night mode saves "1" under "nightmode" with commit, which writes before
            // returning. It then recolours this page's text and the shared backgrounds, swaps the
            // current page's font icons for the white ones and sets the content again.
            nightmode.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    v.setVisibility(View.GONE);
                    // Looked up by the pager's current index, so it finds the white_mode toggle of
                    // the page on screen.
                    ImageView current_white_mode = (ImageView) viewPager.findViewWithTag("white_mode" + viewPager.getCurrentItem());
                    current_white_mode.setVisibility(View.VISIBLE);
                    Constant.preferences = getSharedPreferences("nightmode", Context.MODE_PRIVATE);
                    Constant.editor = Constant.preferences.edit();
                    Constant.editor.putString("nightmode", "1");
                    Constant.editor.commit();
                    textView.setTextColor(Color.parseColor("#FFFFFF"));
                    viewPager.setBackgroundColor(Color.parseColor("#090A0A"));
                    relativeLayout_public.setBackgroundColor(Color.parseColor("#090A0A"));
                    ImageView increase = (ImageView) viewPager.findViewWithTag("increase" + viewPager.getCurrentItem());
                    increase.setImageResource(R.drawable.white_increase_font);
                    ImageView decrease = (ImageView) viewPager.findViewWithTag("decrease" + viewPager.getCurrentItem());
                    decrease.setImageResource(R.drawable.white_decrease_font);
                    textView.setText(Html.fromHtml(items.get(position).get("content")), TextView.BufferType.SPANNABLE);
                }
            });
            // Leaving night mode mirrors the handler above with "0": dark text on white, the
            // nightmode toggle and the dark font icons.
            white_night_mode.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    v.setVisibility(View.GONE);
                    ImageView current_nightmode = (ImageView) viewPager.findViewWithTag("nightmode" + viewPager.getCurrentItem());
                    current_nightmode.setVisibility(View.VISIBLE);
                    Constant.preferences = getSharedPreferences("nightmode", Context.MODE_PRIVATE);
                    Constant.editor = Constant.preferences.edit();
                    Constant.editor.putString("nightmode", "0");
                    Constant.editor.commit();
                    textView.setTextColor(Color.parseColor("#090A0A"));
                    relativeLayout_public.setBackgroundColor(Color.parseColor("#FFFFFF"));
                    viewPager.setBackgroundColor(Color.parseColor("#FFFFFF"));
                    ImageView increase = (ImageView) viewPager.findViewWithTag("increase" + viewPager.getCurrentItem());
                    increase.setImageResource(R.drawable.increase);
                    ImageView decrease = (ImageView) viewPager.findViewWithTag("decrease" + viewPager.getCurrentItem());
                    decrease.setImageResource(R.drawable.decrease_font);
                    textView.setText(Html.fromHtml(items.get(position).get("content")), TextView.BufferType.SPANNABLE);
                }
            });
            // Each tap grows this page's text by 2 px from its current size, for example 35 px to
            // 37 px. It then writes a size read after the change into fontsize_text, which other
            // pages apply when built or selected.
            increase.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textView.getTextSize() + 2);
                    Constant.preferences = getSharedPreferences("fontsize_text", Context.MODE_PRIVATE);
                    Constant.editor = Constant.preferences.edit();
                    Constant.editor.putFloat("fontsize_text", textView.getTextSize() + 2);
                    Constant.editor.commit();

                }
            });
            // Each tap shrinks this page's text by 2 px, for example 55 px to 53 px, and writes a
            // size read after the change into fontsize_text; no lower bound is applied here.
            decrease.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textView.getTextSize() - 2);
                    Constant.preferences = getSharedPreferences("fontsize_text", Context.MODE_PRIVATE);
                    Constant.editor = Constant.preferences.edit();
                    Constant.editor.putFloat("fontsize_text", textView.getTextSize() - 2);
                    Constant.editor.commit();

                }
            });
            // The tags "play" plus index and "pause" plus index let the ad, call, completion and
            // page-change code switch this page's buttons.
            play_relative.setTag("play" + position);
            pause_relative.setTag("pause" + position);
            Constant.preferences = getSharedPreferences("fontsize_text", Context.MODE_PRIVATE);
            Log.e("font", String.valueOf(Constant.preferences.getFloat("fontsize_text", 0)));
            Float size = Constant.preferences.getFloat("fontsize_text", 0);
            if (size == 0) {
                // default text size by screen density
                switch (getResources().getDisplayMetrics().densityDpi) {
                    case DisplayMetrics.DENSITY_MEDIUM:
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, 35);
                        break;
                    case DisplayMetrics.DENSITY_HIGH:
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, 55);
                        break;
                }
            } else {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);

            }

            // Each page build creates and loads its own medium-rectangle AdView with the unit id
            // in Constant.Ad_mob; destroyItem removes it together with the page.
            final AdView adView = new AdView(Details_show_webview.this);
            adView.setAdSize(AdSize.MEDIUM_RECTANGLE);
            adView.setAdUnitId(Constant.Ad_mob);
            final LinearLayout adContainer = (LinearLayout) itemView.findViewById(R.id.ad_mob);
            adContainer.setVisibility(View.VISIBLE);
            adContainer.addView(adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
            // Whether or not this page is the start-up chapter, the colours follow "nightmode".
            // "1" gives white text on #090A0A, white font icons and the white_mode toggle;
            // anything else gives dark text on white with the nightmode toggle. The content is
            // rendered from HTML either way.
            int chapterid = Integer.parseInt(items.get(position).get("id"));
            if (chapterid == idnumber) {
                Constant.preferences = getSharedPreferences("nightmode", Context.MODE_PRIVATE);
                if (Constant.preferences != null && Constant.preferences.getString("nightmode", "").equals("1")) {
                    Log.e("get", items.get(position).get("content"));
                    decrease.setImageResource(R.drawable.white_decrease_font);
                    increase.setImageResource(R.drawable.white_increase_font);
                    nightmode.setVisibility(View.GONE);
                    viewPager.setBackgroundColor(Color.parseColor("#090A0A"));
                    white_night_mode.setVisibility(View.VISIBLE);
                    textView.setText(Html.fromHtml(items.get(position).get("content")), TextView.BufferType.SPANNABLE);
                    textView.setTextColor(Color.parseColor("#FFFFFF"));
                    relativeLayout_public.setBackgroundColor(Color.parseColor("#090A0A"));

                } else {
                    decrease.setImageResource(R.drawable.decrease_font);
                    increase.setImageResource(R.drawable.increase);
                    textView.setTextColor(Color.parseColor("#090A0A"));
                    nightmode.setVisibility(View.VISIBLE);
                    white_night_mode.setVisibility(View.GONE);
                    relativeLayout_public.setBackgroundColor(Color.parseColor("#FFFFFF"));
                    viewPager.setBackgroundColor(Color.parseColor("#FFFFFF"));
                    textView.setText(Html.fromHtml(items.get(position).get("content")), TextView.BufferType.SPANNABLE);
                    Log.e("get", items.get(position).get("content"));

                }


            } else {
                Constant.preferences = getSharedPreferences("nightmode", Context.MODE_PRIVATE);
                if (Constant.preferences != null && Constant.preferences.getString("nightmode", "").equals("1")) {
                    Log.e("get", items.get(position).get("content"));
                    decrease.setImageResource(R.drawable.white_decrease_font);
                    increase.setImageResource(R.drawable.white_increase_font);
                    nightmode.setVisibility(View.GONE);
                    viewPager.setBackgroundColor(Color.parseColor("#090A0A"));
                    white_night_mode.setVisibility(View.VISIBLE);
                    textView.setText(Html.fromHtml(items.get(position).get("content")), TextView.BufferType.SPANNABLE);
                    textView.setTextColor(Color.parseColor("#FFFFFF"));
                    relativeLayout_public.setBackgroundColor(Color.parseColor("#090A0A"));

                } else {
                    decrease.setImageResource(R.drawable.decrease_font);
                    increase.setImageResource(R.drawable.increase);
                    textView.setTextColor(Color.parseColor("#090A0A"));
                    nightmode.setVisibility(View.VISIBLE);
                    white_night_mode.setVisibility(View.GONE);
                    relativeLayout_public.setBackgroundColor(Color.parseColor("#FFFFFF"));
                    viewPager.setBackgroundColor(Color.parseColor("#FFFFFF"));
                    textView.setText(Html.fromHtml(items.get(position).get("content")), TextView.BufferType.SPANNABLE);
                    Log.e("get", items.get(position).get("content"));

                }
            }
            Constant.preferences = getSharedPreferences("nightmode", Context.MODE_PRIVATE);
            // Stored with every bookmark this page creates.
            testament = "L'Ancien Testament";
            // Adding a bookmark flips the icons first, then inserts a row that removal later finds
            // by its "title - chapter" label.
            bookmark.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bookmark.setVisibility(View.GONE);
                    bookmark1.setVisibility(View.VISIBLE);
                    databaseAdapter.open();
                    // pos is one-based: with title "T", page index 2 gives pos 3 and chapter "T
                    // -Chapter3".
                    int pos = position + 1;
                    String delete = null;
                    String title = (items.get(current_position).get("title"));
                    String chapter_title = title + " - " + items.get(current_position).get("chapter");
                    String current_id = items.get(current_position).get("id");
                    // The bookmark row stores the content, the testament, a "title - chapter"
                    // label, the chapter from Constant.Viewpager_onpage_change and the id, all
                    // taken at current_position.
                    DatabaseAdapter.insert(delete, items.get(current_position).get("content"), testament, chapter_title,
                            Constant.Viewpager_onpage_change.get(current_position).get("chapter"), title, current_id);
                    Log.e("array", String.valueOf(current_idnumber));
                    chapter = title + " -" + "Chapter" + pos;
                    Log.e("database", contents + testament + title + " -" + "Chapter" + pos + String.valueOf(current_idnumber));
                    Toast.makeText(getApplicationContext(), "Save Bookmark", Toast.LENGTH_SHORT).show();


                }
            });
            // Removal deletes by the "title - chapter" label built at current_position, the same
            // format the insert stores as chapter_title, so the two must keep that format.
            bookmark1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bookmark1.setVisibility(View.GONE);
                    bookmark.setVisibility(View.VISIBLE);
                    String title = (items.get(current_position).get("title"));
                    String chapter_title = title + " - " + items.get(current_position).get("chapter");
                    databaseAdapter.delete_bookmark(chapter_title);
                    Toast.makeText(getApplicationContext(), "Remove from bookmarks", Toast.LENGTH_SHORT).show();


                }
            });
            timer = (TextView) itemView.findViewById(R.id.timer);
            timer.setTag("timer" + position);
            // The seekbar field follows the page built last until an update loop reassigns it to
            // the current page's bar by tag.
            seekbar = (SeekBarCompat) itemView.findViewById(R.id.materialSeekBar);
            plrelative = (RelativeLayout) itemView.findViewById(R.id.rel);
            plrelative.setTag("pl" + position);
            // Thumb and progress in opaque white, track in opaque blue, and the thumb at alpha 128
            // of 255, about half.
            seekbar.setThumbColor(0xffffffff);
            seekbar.setProgressColor(0xffffffff);
            seekbar.setProgressBackgroundColor(0xff0000ff);
            seekbar.setThumbAlpha(128);
            seekbar.setTag("seekbar" + position);
            // Scale animation played on the player layout when playback begins or resumes after a
            // call.
            final Animation animScale = AnimationUtils.loadAnimation(Details_show_webview.this, R.anim.anim);
            relativeLayout = (RelativeLayout) itemView.findViewById(R.id.rel);
            relativeLayout.setTag("relative" + position);
            // The shared player is replaced every time a page is instantiated, which includes
            // neighbouring pages the pager builds ahead of time. The player replaced is released,
            // so a chapter playing stops rather than play on out of reach of pause.
            if (mPlayer != null) {
                mPlayer.release();
            }
            mPlayer = new MediaPlayer();
            // Marks playback as resumable, then needs a connection and a known
            // Constant.Audio_link. With both, it shows pause and the animated player layout and
            // asks mPlayer for this page's track.
            play_relative.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Constant.Old_pause = 1;
                    final ConnectivityManager ConnectionManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                    final NetworkInfo networkInfo = ConnectionManager.getActiveNetworkInfo();
                    if (networkInfo != null && networkInfo.isConnected() == true) {
                        // An empty link only starts the fetch, and the buttons stay as they are.
                        if (Constant.Audio_link.equals("")) {
                            oldtestament_audio_link();
                        } else {

                            v.setVisibility(View.GONE);
                            RelativeLayout pause = (RelativeLayout) viewPager.findViewWithTag("pause" + viewPager.getCurrentItem());
                            pause.setVisibility(View.VISIBLE);
                            RelativeLayout relativeLayout = (RelativeLayout) viewPager.findViewWithTag("relative" + viewPager.getCurrentItem());
                            relativeLayout.setVisibility(View.VISIBLE);
                            relativeLayout.startAnimation(animScale);

                            try {
                                // prepared_once stays false until the first onPrepared. The spinner
                                // is shown only while that first preparation is pending.
                                if (!prepared_once) {
                                    loading_fun();
                                }
                                mPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                                // Tracks are numbered from 1 by page: with Audio_id "3" and page
                                // index 4 the URL ends "French/Old/3/5.mp3". position is this
                                // page's own index, while Audio_id follows the book spinner.
                                int chapter_number = position + 1;
                                mPlayer.setDataSource(Constant.Audio_link+"French/Old/" +  Audio_id + "/" + chapter_number + ".mp3");
                                Log.e("songs", Constant.Audio_link+"French/Old/" +  Audio_id + "/" + chapter_number + ".mp3");
                                Log.e("position", String.valueOf(position));

                            } catch (IllegalArgumentException e) {
                            } catch (IllegalStateException e) {

                            } catch (SecurityException e) {
                            } catch (IOException e) {
                                e.printStackTrace();
                            }

                            // Two presses on one player: the first finds it idle, so the source is
                            // set, prepareAsync succeeds and onPrepared starts it. After a pause,
                            // the second press gets IllegalStateException from setDataSource and
                            // from prepareAsync, both caught; preparing stays false and the branch
                            // below resumes from the paused position.
                            boolean preparing = false;
                            try {
                                mPlayer.prepareAsync();
                                preparing = true;
                            } catch (IllegalStateException e) {
                            }
                            // A player already prepared (paused or at its end) refuses
                            // prepareAsync. Once a first preparation has happened, this branch
                            // starts such a player and its update loop right away.
                            if (prepared_once && !preparing) {
                                mPlayer.start();
                                seekbar.setClickable(false);
                                finalTime = mPlayer.getDuration();
                                startingTime = mPlayer.getCurrentPosition();
                                Runnable updateSeekBarTime = new Runnable() {
                                    public void run() {
                                        if (mPlayer.isPlaying()) {
                                            seekbar = (SeekBarCompat) viewPager.findViewWithTag("seekbar" + viewPager.getCurrentItem());
                                            startingTime = mPlayer.getCurrentPosition();
                                            finalTime = mPlayer.getDuration();
                                            oneTimeOnly = 0;
                                            oneTimeOnly = 1;
                                            seekbar.setProgress((int) startingTime);
                                            seekbar.setMax((int) finalTime);
                                            double timeRemaining = finalTime - startingTime;
                                            timer = (TextView) viewPager.findViewWithTag("timer" + viewPager.getCurrentItem());
                                            timer.setText(String.format("%d:%d",
                                                    TimeUnit.MILLISECONDS.toMinutes((long) timeRemaining),
                                                    TimeUnit.MILLISECONDS.toSeconds((long) timeRemaining) -
                                                            TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes((long) timeRemaining)))
                                            );

                                            durationHandler.postDelayed(this, 100);
                                            seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                                                @Override
                                                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                                                    if (fromUser) {
                                                        mPlayer.seekTo(progress);
                                                    }
                                                }

                                                @Override
                                                public void onStartTrackingTouch(SeekBar seekBar) {
                                                }

                                                @Override
                                                public void onStopTrackingTouch(SeekBar seekBar) {

                                                }
                                            });

                                        } else {
                                            seekbar.setProgress((int) startingTime);
                                            seekbar.setMax((int) finalTime);
                                            RelativeLayout relative = (RelativeLayout) viewPager.findViewWithTag("relative" + viewPager.getCurrentItem());
                                            relative.setVisibility(View.INVISIBLE);

                                        }
                                    }
                                };
                                // Same update loop as in the call handler, started for a player
                                // resumed without preparation.
                                durationHandler.postDelayed(updateSeekBarTime, 100);

                            }
                            // When preparation finishes, this starts playback, marks prepared_once, hides
                            // the spinner and shows the pause button and player layout of the
                            // current page.
                            mPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                                @Override
                                public void onPrepared(final MediaPlayer mp) {
                                    // mp is the player that finished preparing; the seekbar
                                    // listener below seeks on it, while the loop reads mPlayer.
                                    mp.start();
                                    prepared_once = true;
                                    Constant.Old_pause = 1;
                                    RelativeLayout pause=(RelativeLayout)viewPager.findViewWithTag("pause" + viewPager.getCurrentItem());
                                    pause.setVisibility(View.VISIBLE);
                                    loading_hide();
                                    seekbar.setClickable(false);
                                    finalTime = mp.getDuration();
                                    startingTime = mp.getCurrentPosition();
                                    RelativeLayout relative = (RelativeLayout) viewPager.findViewWithTag("relative" + viewPager.getCurrentItem());
                                    relative.setVisibility(View.VISIBLE);

                                    Runnable updateSeekBarTime = new Runnable() {
                                        public void run() {
                                            // Reads mPlayer, not mp: after a page change replaces
                                            // mPlayer, the next tick sees the new, stopped player,
                                            // hides the player layout and ends the chain.
                                            if (mPlayer.isPlaying()) {
                                                // getting values for seekbar and timer
                                                seekbar = (SeekBarCompat) viewPager.findViewWithTag("seekbar" + viewPager.getCurrentItem());
                                                startingTime = mPlayer.getCurrentPosition();
                                                finalTime = mPlayer.getDuration();
                                                oneTimeOnly = 0;
                                                oneTimeOnly = 1;
                                                seekbar.setProgress((int) startingTime);
                                                seekbar.setMax((int) finalTime);
                                                double timeRemaining = finalTime - startingTime;
                                                timer = (TextView) viewPager.findViewWithTag("timer" + viewPager.getCurrentItem());
                                                // Unpadded minutes and seconds: 59999 ms left shows
                                                // "0:59", and 600000 ms left shows "10:0".
                                                timer.setText(String.format("%d:%d",
                                                        TimeUnit.MILLISECONDS.toMinutes((long) timeRemaining),
                                                        TimeUnit.MILLISECONDS.toSeconds((long) timeRemaining) -
                                                                TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes((long) timeRemaining)))
                                                );

                                                durationHandler.postDelayed(this, 100);
                                                seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                                                    @Override
                                                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                                                        if (fromUser) {
                                                            mp.seekTo(progress);
                                                        }
                                                    }

                                                    @Override
                                                    public void onStartTrackingTouch(SeekBar seekBar) {

                                                    }

                                                    @Override
                                                    public void onStopTrackingTouch(SeekBar seekBar) {

                                                    }
                                                });
                                            } else {
                                                seekbar.setProgress((int) startingTime);
                                                seekbar.setMax((int) finalTime);
                                                RelativeLayout relative1 = (RelativeLayout) viewPager.findViewWithTag("relative" + viewPager.getCurrentItem());
                                                relative1.setVisibility(View.INVISIBLE);

                                            }
                                        }
                                    };
                                    durationHandler.postDelayed(updateSeekBarTime, 100);

                                }
                            });

                            // End of track: playback is no longer resumable after a call, and the
                            // current page returns to its idle controls.
                            mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                @Override
                                public void onCompletion(MediaPlayer mp) {
                                    Constant.Old_pause = 0;
                                    RelativeLayout pause = (RelativeLayout) viewPager.findViewWithTag("pause" + viewPager.getCurrentItem());
                                    pause.setVisibility(View.GONE);
                                    RelativeLayout play = (RelativeLayout) viewPager.findViewWithTag("play" + viewPager.getCurrentItem());
                                    play.setVisibility(View.VISIBLE);
                                    RelativeLayout relative = (RelativeLayout) viewPager.findViewWithTag("relative" + viewPager.getCurrentItem());
                                    relative.setVisibility(View.INVISIBLE);
                                }
                            });
                            // When the audio cannot be had, the spinner is hidden and the user told.
                            // Returning false lets the completion listener above restore the play
                            // button.
                            mPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                                @Override
                                public boolean onError(MediaPlayer mp, int what, int extra) {
                                    loading_hide();
                                    toastsettext("No Internet Connection");
                                    return false;
                                }
                            });

                        }

                    } else {
                        toastsettext("No Internet Connection");
                    }
                }

            });
            // Pause clears Old_pause, so a call that ends does not restart the track; the next
            // play press resumes through the prepared_once branch.
            pause_relative.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Constant.Old_pause = 0;
                    v.setVisibility(View.GONE);
                    RelativeLayout play = (RelativeLayout) viewPager.findViewWithTag("play" + viewPager.getCurrentItem());
                    play.setVisibility(View.VISIBLE);

                    if (mPlayer != null && mPlayer.isPlaying()) {
                        mPlayer.pause();

                    }

                }
            });
            // add "view" to viewPager
            container.addView(itemView);
            return itemView;
        }

        // custom toast
        public void toastsettext(String text) {
            LayoutInflater inflater = getLayoutInflater();
            View layout = inflater.inflate(R.layout.toast,(ViewGroup) findViewById(R.id.toast_rl));
            TextView txt = (TextView) layout.findViewById(R.id.toast_txt);
            txt.setText(text);
            Toast tst = new Toast(Details_show_webview.this);
            tst.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
            tst.setDuration(Toast.LENGTH_SHORT);
            tst.setView(layout);
            tst.show();

        }

        /**
         * Dismisses the dialog that loading_fun created last, if it is still showing.
         */
        private void loading_hide() {
            if (prg_bar.isShowing()) {
                prg_bar.dismiss();
                prg_bar.cancel();
            }
        }

        /**
         * Creates and shows a new spinner dialog that cannot be cancelled, so a back press does
         * not close it and only loading_hide does.
         */
        private void loading_fun() {
            prg_bar = new ProgressDialog(Details_show_webview.this, R.style.MyTheme);
            prg_bar.setMessage("");
            prg_bar.setIndeterminate(true);
            prg_bar.setCancelable(false);
            prg_bar.setMax(100);
            prg_bar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            prg_bar.setIndeterminateDrawable(getResources().getDrawable(R.drawable.loader12));
            prg_bar.show();
        }

        /**
         * instantiateItem returns the page view itself as its key, so a page matches only its own
         * view.
         */
        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        /**
         * Number of chapters in the list, logged on each call.
         */
        @Override
        public int getCount() {
            Log.e("get count", "" + items.size());
            return items.size();
        }


        /**
         * Removes a page the pager no longer keeps; returning to it runs instantiateItem again,
         * which replaces the shared player once more.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        /**
         * Only delegates; book changes replace the adapter instead of refreshing it.
         */
        @Override
        public void notifyDataSetChanged() {
            super.notifyDataSetChanged();
        }
    }
}
