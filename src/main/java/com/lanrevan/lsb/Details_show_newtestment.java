/*
 * Shows one book's chapters as swipeable pages with formatted text, font-size and night-mode
 * buttons, a bookmark toggle, an ad and streamed audio with a seek bar. onCreate opens the chapter
 * whose id the intent gives and fills a book spinner and a chapter spinner; picking another book
 * loads that book's list from Constant into a new pager adapter with its own Audio_id. The
 * activity and its inner adapter share current_position, Constant.Viewpager_onpage_change, the
 * static mPlayer and Constant.Old_pause. Each page tags its views with a name plus its index, and
 * activity code finds the visible page's views by those tags.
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

public class Details_show_newtestment extends Activity {

    /**
     * Header line of the form "book - chapter". It is set by the match loop in onCreate, after
     * each book pick and in onPageSelected. Every page build also retags it "chapter_header" plus
     * that page's index, so its tag names the last page built rather than the visible one.
     */
    TextView header_chapter;
    /**
     * bookmark shows when the chapter on screen has no saved row and bookmark1 when it has one;
     * each check makes exactly one of the two visible. increase and decrease are reassigned in
     * every page build, so outside instantiateItem they hold the buttons of the last page built,
     * which may be a neighbour of the visible page.
     */
    ImageView back, increase, decrease, bookmark, bookmark1;
    ViewPager viewPager;
    private ProgressDialog prg_bar;
    /**
     * One player shared by all pages and kept static. Each page build and each onPageSelected
     * replace it with a new MediaPlayer. The play, pause, call and ad handlers read this field
     * when they run, so they act on whatever instance it holds at that moment, not on the one that
     * existed when they were created.
     */
    public static MediaPlayer mPlayer;
    /**
     * id is the intent's chapter id, parsed into idnumber. title is the book name in the header
     * and is replaced by the book spinner's item after each pick. chapter_position is the intent's
     * "position" extra and is only logged. chapter is rewritten by the bookmark button, and
     * array_titile receives the title of the chapter on screen in each page build.
     */
    String id, title,chapter,chapter_position,array_titile;

    /**
     * Set to "Nouveau Testament" in every page build and passed as the testament value of each
     * bookmark the bookmark button saves.
     */
    String testament;
    String viewid;
    int viewposition;
    /**
     * Activity-level layout whose background follows night mode. instantiateItem, onPageSelected
     * and both night-mode buttons repaint it together with the pager, so the two keep the same
     * colour after each of those steps.
     */
    RelativeLayout relativeLayout_public;

    //variable
    double startingTime = 0;
    /**
     * Both values are milliseconds. The progress runnables copy mPlayer's position and duration
     * into them on every tick, and once playback stops the last copy is written back to the seek
     * bar, so the bar stays where the audio ended.
     */
    double finalTime = 0;
    /**
     * Set true by the first onPrepared on this screen. Besides deciding whether the loading dialog
     * appears, it gates the resume branch of the play button, which starts the player only when
     * prepareAsync threw and a prepare has already succeeded once.
     */
    boolean prepared_once = false;
    private Handler durationHandler1 = new Handler();
    /**
     * Built with the no-argument constructor while the activity is constructed on the main thread,
     * so it runs its runnables on the main looper; the 100 ms progress runnables therefore update
     * seek bar and timer views on the UI thread.
     */
    private Handler durationHandler = new Handler();
    String contents = "";
    public static int oneTimeOnly = 0;
    boolean adsample = true;
    Handler mHandler;
    /**
     * Dialog shown while the audio link is fetched. It is null when none is showing:
     * newtestament_audio_link creates one only when the field is null, and both fetch callbacks
     * set it back to null after dismissing it.
     */
    ProgressDialog progress;
    /** The call-state listener registered by the last onPause, unregistered by the next one and at destroy. */
    PhoneStateListener phoneStateListener;

    TimerTask task;
    Timer timer1, timer2;
    Runnable updateSeekBarTime1;

    private static final int DELAY = 60000;
    SeekBarCompat seekbar;
    TextView textView, timer;
    private static final int id1 = 1;
    private static final int id2 = 2;
    private static final int id3 = 3;
    private static final int id4 = 4;
    private static final int id5 = 5;

    /**
     * spinner lists the book titles from Constant.testament_2_books. chapter_spinner lists the
     * chapter names of the list the pager shows, with the word Chapitre removed, and its index is
     * kept equal to the pager index, one way through its onItemSelected and the other way through
     * onPageSelected.
     */
    Spinner spinner, chapter_spinner;

    //ViewPager Adapter
    ViewPagerAdapter customPagerAdapter;
    /**
     * Index of the chapter on screen in the list the pager shows. It is written by the onCreate
     * match loop, reset to 0 on each book pick and updated by onPageSelected; instantiateItem and
     * the bookmark buttons read it, so the bookmark icons and saved rows follow the visible
     * chapter.
     */
    private int current_position = 0;


    int modeType;

    /**
     * idnumber is the intent's chapter id as an int; onCreate and each page build compare every
     * chapter's parsed "id" with it. chapterid and arrayid here are fields, and the page builder
     * declares locals with the same names that hide them.
     */
    int idnumber,chapterid,arrayid;
    /**
     * Bookmark store. It is created at the end of onCreate and opened again before each use in
     * onPageSelected, the page builder and the bookmark button; fav_total_idbased gives the count
     * for a chapter id that decides which bookmark icon shows.
     */
    DatabaseAdapter databaseAdapter;
    NewTestamentSQLite dbHelper;
    /**
     * select_chapter_spinner is 1 in normal use and 0 only after the onCreate match loop found the
     * intent's chapter. The next book spinner callback sets it back to 1 and skips rebuilding the
     * pager, so the opening chapter stays on screen. In cases 2 to 26 the chapter spinner
     * listeners also consume a 0 without moving the pager.
     */
    int select_chapter_spinner=1,first_view_position=0,stop_first_spinner_adpater=1;

    /**
     * Path segment of the audio URL for the shown book. It starts as "40", onCreate replaces it
     * with Constant.click_newtestmanid, and a book pick sets it to 40 plus the spinner index, so
     * index 0 gives "40" and index 26 gives "66".
     */
    String Audio_id="40";

    /**
     * Order matters here. The pager adapter is set first, but instantiateItem uses header_chapter,
     * bookmark, bookmark1, relativeLayout_public and databaseAdapter, all assigned later in this
     * method, so each must be in place before the pager builds its first page. The match loop then
     * picks the opening chapter, and the book spinner and page listeners are attached last.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.details_webview);
        viewPager = (ViewPager) findViewById(R.id.pagerview);
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_AUTO);

        //getid

        Intent intent = getIntent();
        // "id" must be a decimal integer string, because it is parsed below with Integer.parseInt,
        // which throws NumberFormatException on null or non-numeric text. "title" must be
        // non-null, since it is compared with equals against every book title.
        id = intent.getStringExtra("id");
        title = intent.getStringExtra("title");
        chapter_position = intent.getStringExtra("position");

        Log.e("putid", chapter_position);


        // The first page list is Constant.testament_2_chapter, the same list assigned to
        // Constant.Viewpager_onpage_change below. The two must stay the same list, because
        // onPageSelected and the bookmark button read chapters from the latter by pager index.
        customPagerAdapter = new ViewPagerAdapter(getApplicationContext(), Constant.testament_2_chapter);
        viewPager.setAdapter(customPagerAdapter);
        //get_id
        idnumber=Integer.parseInt(id);

        header_chapter = (TextView) findViewById(R.id.text21);
        header_chapter.setTextIsSelectable(true);

        //bookmark
        bookmark = (ImageView) findViewById(R.id.bookmark);
        bookmark1 = (ImageView) findViewById(R.id.bookmark1);
        relativeLayout_public = (RelativeLayout) findViewById(R.id.relative_child);

        // Enter animation for this screen; onBackPressed sets a different pair on the way out.
        overridePendingTransition(R.anim.right, R.anim.right_leave);

        Calendar calendar = Calendar.getInstance();
        int hourOfDay = calendar.get(Calendar.HOUR_OF_DAY);
        Boolean night;
        // Hours 7 to 18 inclusive count as day. At 18:59 the hour is 18 and the pager keeps its
        // default background; at 19:00 or 06:59 it counts as night and the pager gets #090A0A
        // before any page is built. Page builds later repaint it from the nightmode preference.
        if (hourOfDay >= 7 && hourOfDay <= 18) {
            night = false;

        } else {
            night = true;
            viewPager.setBackgroundColor(Color.parseColor("#090A0A"));


        }

        //sqlite
        dbHelper = new NewTestamentSQLite(this);
        // The 27 calls after openDataBase run in the same order as the book spinner's switch
        // cases, from Matthew at case 0 to Revelation at case 26. Each case reads the Constant
        // list of the same name and shows page 0 of it, so those lists must hold at least one
        // chapter before a book is picked.
        dbHelper.openDataBase();
        dbHelper.Matthew();
        dbHelper.Mark();
        dbHelper.Luke();
        dbHelper.John();
        dbHelper.Acts();
        dbHelper.Romans();
        dbHelper.One_Corinthians();
        dbHelper.Two_Corinthians();
        dbHelper.Galatians();
        dbHelper.Ephesians();
        dbHelper.Philippians();
        dbHelper.Colossians();
        dbHelper.One_Thessalonians();
        dbHelper.Two_Thessalonians();
        dbHelper.One_Timothy();
        dbHelper.Two_Timothy();
        dbHelper.Titus();
        dbHelper.Philemon();
        dbHelper.Hebrews();
        dbHelper.James();
        dbHelper.One_Peter();
        dbHelper.Two_Peter();
        dbHelper.One_John();
        dbHelper.Two_John();
        dbHelper.Three_John();
        dbHelper.Jude();
        dbHelper.Revelation();


        // From here on the pager's list and Constant.Viewpager_onpage_change are the same list;
        // each book pick reassigns both together.
        Constant.Viewpager_onpage_change=Constant.testament_2_chapter;
        // Audio_id now comes from Constant.click_newtestmanid; a later book pick overwrites it
        // with 40 plus the picked index.
        Audio_id=Constant.click_newtestmanid;
        Log.e("testamantsize", String.valueOf(Constant.testament_2_chapter.size()));

        spinner = (Spinner) findViewById(R.id.spinner);
        chapter_spinner=(Spinner)findViewById(R.id.spinner_number) ;


        List<String> authorlist = new ArrayList<String>();
        List<String> chapterlist=new ArrayList<String>();
        // Collects book titles for the book spinner. The setSelection inside runs while the
        // spinner has no adapter yet; the loop after setAdapter below selects the matching book
        // again.
        for (int i = 0; i < Constant.testament_2_books.size(); i++) {
            authorlist.add(Constant.testament_2_books.get(i).get("title"));
            if(title.equals(Constant.testament_2_books.get(i).get("title"))){
                spinner.setSelection(i);
            }


        }

        // Chapter labels drop the word Chapitre and keep the rest, spaces included, so "Chapitre
        // 3" becomes " 3". Every chapter map must hold a "chapter" value, since replaceAll is
        // called on it.
        for (int i = 0; i < Constant.testament_2_chapter.size(); i++) {
            chapterlist.add(Constant.testament_2_chapter.get(i).get("chapter").replaceAll("Chapitre",""));

        }




        // simple_spinner_item draws the closed spinner and simple_spinner_dropdown_item the open
        // list. Both spinner listeners restyle child 0, the closed item's view, to white text of
        // 16 sp, a cast that holds because simple_spinner_item is a TextView.
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, authorlist);
        dataAdapter
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(dataAdapter);




        ArrayAdapter<String> chapterAdapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, chapterlist);
        chapterAdapter
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        chapter_spinner.setAdapter(chapterAdapter);




        // Selects the book whose title equals the intent title, now that the adapter is set. If
        // titles repeat, the last match wins; if none matches, the spinner stays on its first
        // item.
        for (int i = 0; i < Constant.testament_2_books.size(); i++) {
            if(title.equals(Constant.testament_2_books.get(i).get("title"))){
                spinner.setSelection(i);
            }
        }





        // Loads an interstitial now; it is shown only if Constant.oldtest is 1 when loading
        // finishes.
        showFullScreenAd();
        if (databaseAdapter != null) {
            databaseAdapter.Bookmark_get_data();
        }


        //backButton
        back = (ImageView) findViewById(R.id.back);
        // Back arrow: clears Constant.Old_pause so an ending phone call will not restart audio,
        // stops any playback, then finishes without setting the exit animation pair that
        // onBackPressed sets.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Constant.Old_pause = 0;
                if (mPlayer != null && mPlayer.isPlaying()) {
                    mPlayer.stop();
                }
                finish();
            }
        });

        //adview
        AdView mAdView = (AdView) findViewById(R.id.adView);
        mAdView.setVisibility(View.VISIBLE);
        // Banner request for the fixed adView in the activity layout, separate from the per-page
        // ad that each page build adds.
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);

        // Initial chapter spinner listener, used until the first book pick replaces it with a
        // listener built for that book. Picking a chapter stops audio and moves the pager, and
        // onPageSelected then sets the spinner to the same index.
        chapter_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // parent.getChildAt(0) is the view of the closed spinner; it is restyled on each
                // pick because the spinner recreates that view when the selection changes.
                String chapter = parent.getItemAtPosition(position).toString();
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


        // Every chapter "id" must parse as an integer. The last chapter whose id equals idnumber
        // wins. If none matches, the pager stays on its first page and the book spinner sets the
        // header.
        for (int i = 0; i < Constant.testament_2_chapter.size(); i++) {

            int chapter_id=Integer.parseInt(Constant.testament_2_chapter.get(i).get("id"));
            Log.e("getid", String.valueOf(chapter_id));
            if(idnumber==chapter_id){

                // The pager moves here before the page listener is attached at the end of
                // onCreate, so current_position, the chapter spinner and the header are set by
                // hand in the lines below instead of by onPageSelected.
                viewPager.setCurrentItem(i);
                current_position=i;
                chapter_spinner.setSelection(i);
                select_chapter_spinner=0;
                first_view_position=i;
                // Example: book title "T" and a chapter named "Chapitre 5" give the header "T -
                // Chapitre 5"; the header keeps the word Chapitre that the spinner labels drop.
                header_chapter.setText(title+ " - " +Constant.testament_2_chapter.get(i).get("chapter"));
            }
        }



        // Book spinner listener. For the picked index the switch swaps in that book: it stops
        // audio, resets current_position, builds a new pager adapter and chapter spinner, and sets
        // Audio_id. After the switch the header is rebuilt in every case, including the one where
        // the rebuild was skipped.
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String item = parent.getItemAtPosition(position).toString();
                ((TextView) parent.getChildAt(0)).setTextColor(Color.WHITE);
                ((TextView) parent.getChildAt(0)).setTextSize(16);

                // Index i here must name the same book as entry i of Constant.testament_2_books,
                // which fills this spinner; the cases assume that order. An index above 26 matches
                // no case and only updates the header from the list already shown.
                switch (position){
                    case 0:
                        // A 0 comes only from the onCreate match loop. Consuming it here keeps the
                        // pager on the opening chapter for the spinner's initial selection; any
                        // later pick of this book finds 1 and rebuilds.
                        if(select_chapter_spinner==0){
                            select_chapter_spinner=1;
                        }else{
                            Audio_id="40";
                            // current_position must be 0 before the new adapter builds its pages,
                            // because each page build reads the chapter at that index; an index
                            // kept from a longer book could lie past the end of this one.
                            current_position=0;
                            stop_first_spinner_adpater=0;
                            // Stopping comes before the new adapter, because its page builds
                            // replace mPlayer; after that the playing instance would no longer be
                            // reachable through the field.
                            if (mPlayer != null && mPlayer.isPlaying()) {

                                mPlayer.stop();
                            }
                            // The new adapter replaces the old one; the pager then starts over at
                            // page 0, matching current_position, and builds the first pages of
                            // this book.
                            customPagerAdapter = new ViewPagerAdapter(getApplicationContext(), Constant.Matthew);
                            viewPager.setAdapter(customPagerAdapter);
                            // Keeps the list that onPageSelected and the bookmark button read
                            // equal to the list this adapter shows.
                            Constant.Viewpager_onpage_change=Constant.Matthew;
                            //getarray
                            List<String> authorlist = new ArrayList<String>();

                            // Same label rule as in onCreate: "Chapitre 12" becomes " 12".
                            for (int i = 0; i < Constant.Matthew.size(); i++) {
                                authorlist.add(Constant.Matthew.get(i).get("chapter").replaceAll("Chapitre",""));

                            }
                            ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(Details_show_newtestment.this,
                                    android.R.layout.simple_spinner_item, authorlist);
                            dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            // A new adapter on the chapter spinner puts it back on its first item,
                            // in step with the pager's page 0.
                            chapter_spinner.setAdapter(dataAdapter);
                            // In cases 0 and 1 this listener moves the pager on every selection;
                            // the listeners built in cases 2 to 26 first consume a
                            // select_chapter_spinner of 0.
                            chapter_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                    String chapter = parent.getItemAtPosition(position).toString();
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
                        break;
                    // Index 1 repeats case 0 for Constant.Mark with Audio_id "41"; its chapter
                    // spinner listener, like case 0's, has no select_chapter_spinner check, and it
                    // logs the size of the new list.
                    case 1:
                        if(select_chapter_spinner==0){
                            select_chapter_spinner=1;
                        }else{
                            Audio_id="41";
                            current_position=0;
                            stop_first_spinner_adpater=0;
                            if (mPlayer != null && mPlayer.isPlaying()) {

                                mPlayer.stop();
                            }

                            customPagerAdapter = new ViewPagerAdapter(getApplicationContext(), Constant.Mark);
                            viewPager.setAdapter(customPagerAdapter);
                            Constant.Viewpager_onpage_change=Constant.Mark;
                            //getarray
                            List<String> authorlist = new ArrayList<String>();

                            for (int i = 0; i < Constant.Mark.size(); i++) {
                                authorlist.add(Constant.Mark.get(i).get("chapter").replaceAll("Chapitre",""));

                            }
                            ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(Details_show_newtestment.this,
                                    android.R.layout.simple_spinner_item, authorlist);
                            dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            chapter_spinner.setAdapter(dataAdapter);
                            chapter_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                    String chapter = parent.getItemAtPosition(position).toString();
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

                        break;
                    // Index 2, Constant.Luke with Audio_id "42". From this case to case 26 each
                    // chapter spinner listener also checks select_chapter_spinner before moving
                    // the pager.
                    case 2:
                        if(select_chapter_spinner==0){
                            select_chapter_spinner=1;
                        }else{
                            current_position=0;
                            Audio_id="42";
                            stop_first_spinner_adpater=0;
                            if (mPlayer != null && mPlayer.isPlaying()) {

                                mPlayer.stop();
                            }
                            customPagerAdapter = new ViewPagerAdapter(getApplicationContext(), Constant.Luke);
                            viewPager.setAdapter(customPagerAdapter);
                            Constant.Viewpager_onpage_change=Constant.Luke;
                            //getarray
                            List<String> authorlist = new ArrayList<String>();

                            for (int i = 0; i < Constant.Luke.size(); i++) {
                                authorlist.add(Constant.Luke.get(i).get("chapter").replaceAll("Chapitre",""));

                            }
                            ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(Details_show_newtestment.this,
                                    android.R.layout.simple_spinner_item, authorlist);
                            dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            chapter_spinner.setAdapter(dataAdapter);
                            chapter_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                    String chapter = parent.getItemAtPosition(position).toString();
                                    ((TextView) parent.getChildAt(0)).setTextColor(Color.WHITE);
                                    ((TextView) parent.getChildAt(0)).setTextSize(16);
                                    // This else branch of the book case runs only when
                                    // select_chapter_spinner is 1, so the new listener normally
                                    // finds 1 and moves the pager; a 0 would come only from the
                                    // onCreate match loop.
                                    if(select_chapter_spinner==0){
                                        select_chapter_spinner=1;
                                    }else{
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

                        break;
                    case 3:
                        if(select_chapter_spinner==0){
                            select_chapter_spinner=1;
                        }else{
                            stop_first_spinner_adpater=0;
                            current_position=0;
                            Audio_id="43";
                            if (mPlayer != null && mPlayer.isPlaying()) {

                                mPlayer.stop();
                            }
                            customPagerAdapter = new ViewPagerAdapter(getApplicationContext(), Constant.John);
                            viewPager.setAdapter(customPagerAdapter);
                            Constant.Viewpager_onpage_change=Constant.John;
                            //getarray
                            List<String> authorlist = new ArrayList<String>();

                            for (int i = 0; i < Constant.John.size(); i++) {
                                authorlist.add(Constant.John.get(i).get("chapter").replaceAll("Chapitre",""));

                            }
                            ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(Details_show_newtestment.this,
                                    android.R.layout.simple_spinner_item, authorlist);
                            dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            chapter_spinner.setAdapter(dataAdapter);
                            chapter_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                    String chapter = parent.getItemAtPosition(position).toString();
                                    ((TextView) parent.getChildAt(0)).setTextColor(Color.WHITE);
                                    ((TextView) parent.getChildAt(0)).setTextSize(16);
                                    if(select_chapter_spinner==0){
                                        select_chapter_spinner=1;
                                    }else{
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

                        break;
                    case 4:
                        if(select_chapter_spinner==0){
                            select_chapter_spinner=1;
                        }else{
                            stop_first_spinner_adpater=0;
                            current_position=0;
                            Audio_id="44";
                            if (mPlayer != null && mPlayer.isPlaying()) {

                                mPlayer.stop();
                            }
                            customPagerAdapter = new ViewPagerAdapter(getApplicationContext(),Constant.Acts);
                            viewPager.setAdapter(customPagerAdapter);
                            Constant.Viewpager_onpage_change=Constant.Acts;
                            //getarray
                            List<String> authorlist = new ArrayList<String>();

                            for (int i = 0; i < Constant.Acts.size(); i++) {
                                authorlist.add(Constant.Acts.get(i).get("chapter").replaceAll("Chapitre",""));

                            }
                            ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(Details_show_newtestment.this,
                                    android.R.layout.simple_spinner_item, authorlist);
                            dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            chapter_spinner.setAdapter(dataAdapter);
                            chapter_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                    String chapter = parent.getItemAtPosition(position).toString();
                                    ((TextView) parent.getChildAt(0)).setTextColor(Color.WHITE);
                                    ((TextView) parent.getChildAt(0)).setTextSize(16);
                                    if(select_chapter_spinner==0){
                                        select_chapter_spinner=1;
                                    }else{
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

                        break;
                    case 5:
                        if(select_chapter_spinner==0){
                            select_chapter_spinner=1;
                        }else{
                            current_position=0;
                            Audio_id="45";
                            if (mPlayer != null && mPlayer.isPlaying()) {

                                mPlayer.stop();
                            }
                            stop_first_spinner_adpater=0;
                            customPagerAdapter = new ViewPagerAdapter(getApplicationContext(), Constant.Romans);
                            viewPager.setAdapter(customPagerAdapter);
                            Constant.Viewpager_onpage_change=Constant.Romans;
                            //getarray
                            List<String> authorlist = new ArrayList<String>();

                            for (int i = 0; i < Constant.Romans.size(); i++) {
                                authorlist.add(Constant.Romans.get(i).get("chapter").replaceAll("Chapitre",""));

                            }
                            ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(Details_show_newtestment.this,
                                    android.R.layout.simple_spinner_item, authorlist);
                            dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            chapter_spinner.setAdapter(dataAdapter);
                            chapter_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                    String chapter = parent.getItemAtPosition(position).toString();
                                    ((TextView) parent.getChildAt(0)).setTextColor(Color.WHITE);
                                    ((TextView) parent.getChildAt(0)).setTextSize(16);
                                    if(select_chapter_spinner==0){
                                        select_chapter_spinner=1;
                                    }else{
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
                        break;
                    case 6:
                        if(select_chapter_spinner==0){
                            select_chapter_spinner=1;
                        }else{
                            current_position=0;
                            Audio_id="46";
                            if (mPlayer != null && mPlayer.isPlaying()) {

                                mPlayer.stop();
                            }
                            stop_first_spinner_adpater=0;
                            customPagerAdapter = new ViewPagerAdapter(getApplicationContext(), Constant.One_Corinthians);
                            viewPager.setAdapter(customPagerAdapter);
                            Constant.Viewpager_onpage_change=Constant.One_Corinthians;
                            //getarray
                            List<String> authorlist = new ArrayList<String>();

                            for (int i = 0; i < Constant.One_Corinthians.size(); i++) {
                                authorlist.add(Constant.One_Corinthians.get(i).get("chapter").replaceAll("Chapitre",""));

                            }
                            ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(Details_show_newtestment.this,
                                    android.R.layout.simple_spinner_item, authorlist);
                            dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            chapter_spinner.setAdapter(dataAdapter);
                            chapter_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                    String chapter = parent.getItemAtPosition(position).toString();
                                    ((TextView) parent.getChildAt(0)).setTextColor(Color.WHITE);
                                    ((TextView) parent.getChildAt(0)).setTextSize(16);
                                    if(select_chapter_spinner==0){
                                        select_chapter_spinner=1;
                                    }else{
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

                        break;
                    case 7:
                        if(select_chapter_spinner==0){
                            select_chapter_spinner=1;
                        }else{
                            Audio_id="47";
                            current_position=0;
                            if (mPlayer != null && mPlayer.isPlaying()) {

                                mPlayer.stop();
                            }
                            stop_first_spinner_adpater=0;
                            customPagerAdapter = new ViewPagerAdapter(getApplicationContext(), Constant.Two_Corinthians);
                            viewPager.setAdapter(customPagerAdapter);
                            Constant.Viewpager_onpage_change=Constant.Two_Corinthians;
                            //getarray
                            List<String> authorlist = new ArrayList<String>();

                            for (int i = 0; i < Constant.Two_Corinthians.size(); i++) {
                                authorlist.add(Constant.Two_Corinthians.get(i).get("chapter").replaceAll("Chapitre",""));

                            }
                            ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(Details_show_newtestment.this,
                                    android.R.layout.simple_spinner_item, authorlist);
                            dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            chapter_spinner.setAdapter(dataAdapter);
                            chapter_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                    String chapter = parent.getItemAtPosition(position).toString();
                                    ((TextView) parent.getChildAt(0)).setTextColor(Color.WHITE);
                                    ((TextView) parent.getChildAt(0)).setTextSize(16);
                                    if(select_chapter_spinner==0){
                                        select_chapter_spinner=1;
                                    }else{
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

                        break;
                    case 8:
                        if(select_chapter_spinner==0){
                            select_chapter_spinner=1;
                        }else{
                            Audio_id="48";
                            current_position=0;
                            stop_first_spinner_adpater=0;
                            if (mPlayer != null && mPlayer.isPlaying()) {

                                mPlayer.stop();
                            }
                            customPagerAdapter = new ViewPagerAdapter(getApplicationContext(), Constant.Galatians);
                            viewPager.setAdapter(customPagerAdapter);
                            Constant.Viewpager_onpage_change=Constant.Galatians;
                            //getarray
                            List<String> authorlist = new ArrayList<String>();

                            for (int i = 0; i < Constant.Galatians.size(); i++) {
                                authorlist.add(Constant.Galatians.get(i).get("chapter").replaceAll("Chapitre",""));

                            }
                            ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(Details_show_newtestment.this,
                                    android.R.layout.simple_spinner_item, authorlist);
                            dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            chapter_spinner.setAdapter(dataAdapter);
                            chapter_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                    String chapter = parent.getItemAtPosition(position).toString();
                                    ((TextView) parent.getChildAt(0)).setTextColor(Color.WHITE);
                                    ((TextView) parent.getChildAt(0)).setTextSize(16);
                                    if(select_chapter_spinner==0){
                                        select_chapter_spinner=1;
                                    }else{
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

                        break;
                    case 9:
                        if(select_chapter_spinner==0){
                            select_chapter_spinner=1;
                        }else{
                            current_position=0;
                            Audio_id="49";
                            if (mPlayer != null && mPlayer.isPlaying()) {

                                mPlayer.stop();
                            }
                            stop_first_spinner_adpater=0;
                            customPagerAdapter = new ViewPagerAdapter(getApplicationContext(), Constant.Ephesians);
                            viewPager.setAdapter(customPagerAdapter);
                            Constant.Viewpager_onpage_change=Constant.Ephesians;
                            //getarray
                            List<String> authorlist = new ArrayList<String>();

                            for (int i = 0; i < Constant.Ephesians.size(); i++) {
                                authorlist.add(Constant.Ephesians.get(i).get("chapter").replaceAll("Chapitre",""));

                            }
                            ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(Details_show_newtestment.this,
                                    android.R.layout.simple_spinner_item, authorlist);
                            dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            chapter_spinner.setAdapter(dataAdapter);
                            chapter_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                    String chapter = parent.getItemAtPosition(position).toString();
                                    ((TextView) parent.getChildAt(0)).setTextColor(Color.WHITE);
                                    ((TextView) parent.getChildAt(0)).setTextSize(16);
                                    if(select_chapter_spinner==0){
                                        select_chapter_spinner=1;
                                    }else{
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

                        break;
                    case 10:
                        if(select_chapter_spinner==0){
                            select_chapter_spinner=1;
                        }else{
                            Audio_id="50";
                            if (mPlayer != null && mPlayer.isPlaying()) {

                                mPlayer.stop();
                            }
                            current_position=0;
                            stop_first_spinner_adpater=0;
                            customPagerAdapter = new ViewPagerAdapter(getApplicationContext(), Constant.Philippians);
                            viewPager.setAdapter(customPagerAdapter);
                            Constant.Viewpager_onpage_change=Constant.Philippians;
                            //getarray
                            List<String> authorlist = new ArrayList<String>();

                            for (int i = 0; i < Constant.Philippians.size(); i++) {
                                authorlist.add(Constant.Philippians.get(i).get("chapter").replaceAll("Chapitre",""));

                            }
                            ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(Details_show_newtestment.this,
                                    android.R.layout.simple_spinner_item, authorlist);
                            dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            chapter_spinner.setAdapter(dataAdapter);
                            chapter_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                    String chapter = parent.getItemAtPosition(position).toString();
                                    ((TextView) parent.getChildAt(0)).setTextColor(Color.WHITE);
                                    ((TextView) parent.getChildAt(0)).setTextSize(16);
                                    if(select_chapter_spinner==0){
                                        select_chapter_spinner=1;
                                    }else{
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

                        break;
                    case 11:
                        if(select_chapter_spinner==0){
                            select_chapter_spinner=1;
                        }else{
                            Audio_id="51";
                            if (mPlayer != null && mPlayer.isPlaying()) {

                                mPlayer.stop();
                            }
                            current_position=0;
                            stop_first_spinner_adpater=0;
                            customPagerAdapter = new ViewPagerAdapter(getApplicationContext(),Constant.Colossians);
                            viewPager.setAdapter(customPagerAdapter);
                            Constant.Viewpager_onpage_change=Constant.Colossians;
                            //getarray
                            List<String> authorlist = new ArrayList<String>();

                            for (int i = 0; i < Constant.Colossians.size(); i++) {
                                authorlist.add(Constant.Colossians.get(i).get("chapter").replaceAll("Chapitre",""));

                            }
                            ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(Details_show_newtestment.this,
                                    android.R.layout.simple_spinner_item, authorlist);
                            dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            chapter_spinner.setAdapter(dataAdapter);
                            chapter_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                    String chapter = parent.getItemAtPosition(position).toString();
                                    ((TextView) parent.getChildAt(0)).setTextColor(Color.WHITE);
                                    ((TextView) parent.getChildAt(0)).setTextSize(16);
                                    if(select_chapter_spinner==0){
                                        select_chapter_spinner=1;
                                    }else{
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

                        break;
                    case 12:
                        if(select_chapter_spinner==0){
                            select_chapter_spinner=1;
                        }else{
                            Audio_id="52";
                            current_position=0;
                            if (mPlayer != null && mPlayer.isPlaying()) {

                                mPlayer.stop();
                            }
                            stop_first_spinner_adpater=0;
                            customPagerAdapter = new ViewPagerAdapter(getApplicationContext(), Constant.One_Thessalonians);
                            viewPager.setAdapter(customPagerAdapter);
                            Constant.Viewpager_onpage_change=Constant.One_Thessalonians;
                            //getarray
                            List<String> authorlist = new ArrayList<String>();

                            for (int i = 0; i < Constant.One_Thessalonians.size(); i++) {
                                authorlist.add(Constant.One_Thessalonians.get(i).get("chapter").replaceAll("Chapitre",""));

                            }
                            ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(Details_show_newtestment.this,
                                    android.R.layout.simple_spinner_item, authorlist);
                            dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            chapter_spinner.setAdapter(dataAdapter);
                            chapter_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                    String chapter = parent.getItemAtPosition(position).toString();
                                    ((TextView) parent.getChildAt(0)).setTextColor(Color.WHITE);
                                    ((TextView) parent.getChildAt(0)).setTextSize(16);
                                    if(select_chapter_spinner==0){
                                        select_chapter_spinner=1;
                                    }else{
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

                        break;
                    case 13:
                        if(select_chapter_spinner==0){
                            select_chapter_spinner=1;
                        }else{

                            Audio_id="53";
                            current_position=0;
                            stop_first_spinner_adpater=0;
                            if (mPlayer != null && mPlayer.isPlaying()) {

                                mPlayer.stop();
                            }
                            customPagerAdapter = new ViewPagerAdapter(getApplicationContext(), Constant.Two_Thessalonians);
                            viewPager.setAdapter(customPagerAdapter);
                            Constant.Viewpager_onpage_change=Constant.Two_Thessalonians;
                            //getarray
                            List<String> authorlist = new ArrayList<String>();

                            for (int i = 0; i < Constant.Two_Thessalonians.size(); i++) {
                                authorlist.add(Constant.Two_Thessalonians.get(i).get("chapter").replaceAll("Chapitre",""));

                            }
                            ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(Details_show_newtestment.this,
                                    android.R.layout.simple_spinner_item, authorlist);
                            dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            chapter_spinner.setAdapter(dataAdapter);
                            chapter_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                    String chapter = parent.getItemAtPosition(position).toString();
                                    ((TextView) parent.getChildAt(0)).setTextColor(Color.WHITE);
                                    ((TextView) parent.getChildAt(0)).setTextSize(16);
                                    if(select_chapter_spinner==0){
                                        select_chapter_spinner=1;
                                    }else{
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

                        break;
                    case 14:
                        if(select_chapter_spinner==0){
                            select_chapter_spinner=1;
                        }else{
                            Audio_id="54";
                            current_position=0;
                            stop_first_spinner_adpater=0;
                            if (mPlayer != null && mPlayer.isPlaying()) {

                                mPlayer.stop();
                            }
                            customPagerAdapter = new ViewPagerAdapter(getApplicationContext(), Constant.One_Timothy);
                            viewPager.setAdapter(customPagerAdapter);
                            Constant.Viewpager_onpage_change=Constant.One_Timothy;
                            //getarray
                            List<String> authorlist = new ArrayList<String>();

                            for (int i = 0; i < Constant.One_Timothy.size(); i++) {
                                authorlist.add(Constant.One_Timothy.get(i).get("chapter").replaceAll("Chapitre",""));

                            }
                            ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(Details_show_newtestment.this,
                                    android.R.layout.simple_spinner_item, authorlist);
                            dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            chapter_spinner.setAdapter(dataAdapter);
                            chapter_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                    String chapter = parent.getItemAtPosition(position).toString();
                                    ((TextView) parent.getChildAt(0)).setTextColor(Color.WHITE);
                                    ((TextView) parent.getChildAt(0)).setTextSize(16);
                                    if(select_chapter_spinner==0){
                                        select_chapter_spinner=1;
                                    }else{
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

                        break;
                    case 15:
                        if(select_chapter_spinner==0){
                            select_chapter_spinner=1;
                        }else{
                            Audio_id="55";
                            if (mPlayer != null && mPlayer.isPlaying()) {

                                mPlayer.stop();
                            }
                            current_position=0;
                            stop_first_spinner_adpater=0;
                            customPagerAdapter = new ViewPagerAdapter(getApplicationContext(), Constant.Two_Timothy);
                            viewPager.setAdapter(customPagerAdapter);
                            Constant.Viewpager_onpage_change=Constant.Two_Timothy;
                            //getarray
                            List<String> authorlist = new ArrayList<String>();

                            for (int i = 0; i < Constant.Two_Timothy.size(); i++) {
                                authorlist.add(Constant.Two_Timothy.get(i).get("chapter").replaceAll("Chapitre",""));

                            }
                            ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(Details_show_newtestment.this,
                                    android.R.layout.simple_spinner_item, authorlist);
                            dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            chapter_spinner.setAdapter(dataAdapter);
                            chapter_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                    String chapter = parent.getItemAtPosition(position).toString();
                                    ((TextView) parent.getChildAt(0)).setTextColor(Color.WHITE);
                                    ((TextView) parent.getChildAt(0)).setTextSize(16);
                                    if(select_chapter_spinner==0){
                                        select_chapter_spinner=1;
                                    }else{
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

                        break;
                    case 16:
                        if(select_chapter_spinner==0){
                            select_chapter_spinner=1;
                        }else{
                            Audio_id="56";
                            if (mPlayer != null && mPlayer.isPlaying()) {

                                mPlayer.stop();
                            }
                            current_position=0;
                            stop_first_spinner_adpater=0;
                            customPagerAdapter = new ViewPagerAdapter(getApplicationContext(), Constant.Titus);
                            viewPager.setAdapter(customPagerAdapter);
                            Constant.Viewpager_onpage_change=Constant.Titus;
                            //getarray
                            List<String> authorlist = new ArrayList<String>();

                            for (int i = 0; i < Constant.Titus.size(); i++) {
                                authorlist.add(Constant.Titus.get(i).get("chapter").replaceAll("Chapitre",""));

                            }
                            ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(Details_show_newtestment.this,
                                    android.R.layout.simple_spinner_item, authorlist);
                            dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            chapter_spinner.setAdapter(dataAdapter);
                            chapter_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                    String chapter = parent.getItemAtPosition(position).toString();
                                    ((TextView) parent.getChildAt(0)).setTextColor(Color.WHITE);
                                    ((TextView) parent.getChildAt(0)).setTextSize(16);
                                    if(select_chapter_spinner==0){
                                        select_chapter_spinner=1;
                                    }else{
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

                        break;
                    case 17:
                        if(select_chapter_spinner==0){
                            select_chapter_spinner=1;
                        }else{
                            Audio_id="57";
                            if (mPlayer != null && mPlayer.isPlaying()) {

                                mPlayer.stop();
                            }
                            current_position=0;
                            stop_first_spinner_adpater=0;
                            customPagerAdapter = new ViewPagerAdapter(getApplicationContext(), Constant.Philemon);
                            viewPager.setAdapter(customPagerAdapter);
                            Constant.Viewpager_onpage_change=Constant.Philemon;
                            //getarray
                            List<String> authorlist = new ArrayList<String>();

                            for (int i = 0; i < Constant.Philemon.size(); i++) {
                                authorlist.add(Constant.Philemon.get(i).get("chapter").replaceAll("Chapitre",""));

                            }
                            ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(Details_show_newtestment.this,
                                    android.R.layout.simple_spinner_item, authorlist);
                            dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            chapter_spinner.setAdapter(dataAdapter);
                            chapter_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                    String chapter = parent.getItemAtPosition(position).toString();
                                    ((TextView) parent.getChildAt(0)).setTextColor(Color.WHITE);
                                    ((TextView) parent.getChildAt(0)).setTextSize(16);
                                    if(select_chapter_spinner==0){
                                        select_chapter_spinner=1;
                                    }else{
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

                        break;
                    case 18:
                        if(select_chapter_spinner==0){
                            select_chapter_spinner=1;
                        }else{
                            Audio_id="58";
                            if (mPlayer != null && mPlayer.isPlaying()) {

                                mPlayer.stop();
                            }
                            current_position=0;
                            stop_first_spinner_adpater=0;
                            customPagerAdapter = new ViewPagerAdapter(getApplicationContext(), Constant.Hebrews);
                            viewPager.setAdapter(customPagerAdapter);
                            Constant.Viewpager_onpage_change=Constant.Hebrews;
                            //getarray
                            List<String> authorlist = new ArrayList<String>();

                            for (int i = 0; i < Constant.Hebrews.size(); i++) {
                                authorlist.add(Constant.Hebrews.get(i).get("chapter").replaceAll("Chapitre",""));

                            }
                            ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(Details_show_newtestment.this,
                                    android.R.layout.simple_spinner_item, authorlist);
                            dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            chapter_spinner.setAdapter(dataAdapter);
                            chapter_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                    String chapter = parent.getItemAtPosition(position).toString();
                                    ((TextView) parent.getChildAt(0)).setTextColor(Color.WHITE);
                                    ((TextView) parent.getChildAt(0)).setTextSize(16);
                                    if(select_chapter_spinner==0){
                                        select_chapter_spinner=1;
                                    }else{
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

                        break;
                    case 19:
                        if(select_chapter_spinner==0){
                            select_chapter_spinner=1;
                        }else{
                            Audio_id="59";
                            if (mPlayer != null && mPlayer.isPlaying()) {

                                mPlayer.stop();
                            }
                            current_position=0;
                            stop_first_spinner_adpater=0;
                            customPagerAdapter = new ViewPagerAdapter(getApplicationContext(), Constant.James);
                            viewPager.setAdapter(customPagerAdapter);
                            Constant.Viewpager_onpage_change=Constant.James;
                            //getarray
                            List<String> authorlist = new ArrayList<String>();

                            for (int i = 0; i < Constant.James.size(); i++) {
                                authorlist.add(Constant.James.get(i).get("chapter").replaceAll("Chapitre",""));

                            }
                            ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(Details_show_newtestment.this,
                                    android.R.layout.simple_spinner_item, authorlist);
                            dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            chapter_spinner.setAdapter(dataAdapter);
                            chapter_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                    String chapter = parent.getItemAtPosition(position).toString();
                                    ((TextView) parent.getChildAt(0)).setTextColor(Color.WHITE);
                                    ((TextView) parent.getChildAt(0)).setTextSize(16);
                                    if(select_chapter_spinner==0){
                                        select_chapter_spinner=1;
                                    }else{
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

                        break;
                    case 20:
                        if(select_chapter_spinner==0){
                            select_chapter_spinner=1;
                        }else{
                            Audio_id="60";
                            current_position=0;
                            if (mPlayer != null && mPlayer.isPlaying()) {

                                mPlayer.stop();
                            }
                            stop_first_spinner_adpater=0;
                            customPagerAdapter = new ViewPagerAdapter(getApplicationContext(), Constant.One_Peter);
                            viewPager.setAdapter(customPagerAdapter);
                            Constant.Viewpager_onpage_change=Constant.One_Peter;
                            //getarray
                            List<String> authorlist = new ArrayList<String>();

                            for (int i = 0; i < Constant.One_Peter.size(); i++) {
                                authorlist.add(Constant.One_Peter.get(i).get("chapter").replaceAll("Chapitre",""));

                            }
                            ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(Details_show_newtestment.this,
                                    android.R.layout.simple_spinner_item, authorlist);
                            dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            chapter_spinner.setAdapter(dataAdapter);
                            chapter_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                    String chapter = parent.getItemAtPosition(position).toString();
                                    ((TextView) parent.getChildAt(0)).setTextColor(Color.WHITE);
                                    ((TextView) parent.getChildAt(0)).setTextSize(16);
                                    if(select_chapter_spinner==0){
                                        select_chapter_spinner=1;
                                    }else{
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

                        break;
                    case 21:
                        if(select_chapter_spinner==0){
                            select_chapter_spinner=1;
                        }else{
                            Audio_id="61";
                            current_position=0;
                            stop_first_spinner_adpater=0;
                            if (mPlayer != null && mPlayer.isPlaying()) {

                                mPlayer.stop();
                            }
                            customPagerAdapter = new ViewPagerAdapter(getApplicationContext(), Constant.Two_Peter);
                            viewPager.setAdapter(customPagerAdapter);
                            Constant.Viewpager_onpage_change=Constant.Two_Peter;
                            //getarray
                            List<String> authorlist = new ArrayList<String>();

                            for (int i = 0; i < Constant.Two_Peter.size(); i++) {
                                authorlist.add(Constant.Two_Peter.get(i).get("chapter").replaceAll("Chapitre",""));

                            }
                            ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(Details_show_newtestment.this,
                                    android.R.layout.simple_spinner_item, authorlist);
                            dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            chapter_spinner.setAdapter(dataAdapter);
                            chapter_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                    String chapter = parent.getItemAtPosition(position).toString();
                                    ((TextView) parent.getChildAt(0)).setTextColor(Color.WHITE);
                                    ((TextView) parent.getChildAt(0)).setTextSize(16);
                                    if(select_chapter_spinner==0){
                                        select_chapter_spinner=1;
                                    }else{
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

                        break;
                    case 22:
                        if(select_chapter_spinner==0){
                            select_chapter_spinner=1;
                        }else{
                            Audio_id="62";
                            if (mPlayer != null && mPlayer.isPlaying()) {

                                mPlayer.stop();
                            }
                            current_position=0;
                            stop_first_spinner_adpater=0;
                            customPagerAdapter = new ViewPagerAdapter(getApplicationContext(), Constant.One_John);
                            viewPager.setAdapter(customPagerAdapter);
                            Constant.Viewpager_onpage_change=Constant.One_John;
                            //getarray
                            List<String> authorlist = new ArrayList<String>();

                            for (int i = 0; i < Constant.One_John.size(); i++) {
                                authorlist.add(Constant.One_John.get(i).get("chapter").replaceAll("Chapitre",""));

                            }
                            ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(Details_show_newtestment.this,
                                    android.R.layout.simple_spinner_item, authorlist);
                            dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            chapter_spinner.setAdapter(dataAdapter);
                            chapter_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                    String chapter = parent.getItemAtPosition(position).toString();
                                    ((TextView) parent.getChildAt(0)).setTextColor(Color.WHITE);
                                    ((TextView) parent.getChildAt(0)).setTextSize(16);
                                    if(select_chapter_spinner==0){
                                        select_chapter_spinner=1;
                                    }else{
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

                        break;
                    case 23:
                        if(select_chapter_spinner==0){
                            select_chapter_spinner=1;
                        }else{
                            Audio_id="63";
                            current_position=0;
                            stop_first_spinner_adpater=0;
                            if (mPlayer != null && mPlayer.isPlaying()) {

                                mPlayer.stop();
                            }
                            customPagerAdapter = new ViewPagerAdapter(getApplicationContext(), Constant.Two_John);
                            viewPager.setAdapter(customPagerAdapter);
                            Constant.Viewpager_onpage_change=Constant.Two_John;
                            //getarray
                            List<String> authorlist = new ArrayList<String>();

                            for (int i = 0; i < Constant.Two_John.size(); i++) {
                                authorlist.add(Constant.Two_John.get(i).get("chapter").replaceAll("Chapitre",""));

                            }
                            ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(Details_show_newtestment.this,
                                    android.R.layout.simple_spinner_item, authorlist);
                            dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            chapter_spinner.setAdapter(dataAdapter);
                            chapter_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                    String chapter = parent.getItemAtPosition(position).toString();
                                    ((TextView) parent.getChildAt(0)).setTextColor(Color.WHITE);
                                    ((TextView) parent.getChildAt(0)).setTextSize(16);
                                    if(select_chapter_spinner==0){
                                        select_chapter_spinner=1;
                                    }else{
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

                        break;
                    case 24:
                        if(select_chapter_spinner==0){
                            select_chapter_spinner=1;
                        }else{
                            Audio_id="64";

                            current_position=0;
                            stop_first_spinner_adpater=0;
                            if (mPlayer != null && mPlayer.isPlaying()) {

                                mPlayer.stop();
                            }
                            customPagerAdapter = new ViewPagerAdapter(getApplicationContext(), Constant.Three_John);
                            viewPager.setAdapter(customPagerAdapter);
                            Constant.Viewpager_onpage_change=Constant.Three_John;
                            //getarray
                            List<String> authorlist = new ArrayList<String>();

                            for (int i = 0; i < Constant.Three_John.size(); i++) {
                                authorlist.add(Constant.Three_John.get(i).get("chapter").replaceAll("Chapitre",""));

                            }
                            ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(Details_show_newtestment.this,
                                    android.R.layout.simple_spinner_item, authorlist);
                            dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            chapter_spinner.setAdapter(dataAdapter);
                            chapter_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                    String chapter = parent.getItemAtPosition(position).toString();
                                    ((TextView) parent.getChildAt(0)).setTextColor(Color.WHITE);
                                    ((TextView) parent.getChildAt(0)).setTextSize(16);
                                    if(select_chapter_spinner==0){
                                        select_chapter_spinner=1;
                                    }else{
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

                        break;
                    case 25:
                        if(select_chapter_spinner==0){
                            select_chapter_spinner=1;
                        }else{
                            Audio_id="65";
                            if (mPlayer != null && mPlayer.isPlaying()) {

                                mPlayer.stop();
                            }

                            current_position=0;
                            stop_first_spinner_adpater=0;
                            customPagerAdapter = new ViewPagerAdapter(getApplicationContext(), Constant.Jude);
                            viewPager.setAdapter(customPagerAdapter);
                            Constant.Viewpager_onpage_change=Constant.Jude;

                            //getarray
                            List<String> authorlist = new ArrayList<String>();

                            for (int i = 0; i < Constant.Jude.size(); i++) {
                                authorlist.add(Constant.Jude.get(i).get("chapter").replaceAll("Chapitre",""));

                            }
                            ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(Details_show_newtestment.this,
                                    android.R.layout.simple_spinner_item, authorlist);
                            dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            chapter_spinner.setAdapter(dataAdapter);
                            chapter_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                    String chapter = parent.getItemAtPosition(position).toString();
                                    ((TextView) parent.getChildAt(0)).setTextColor(Color.WHITE);
                                    ((TextView) parent.getChildAt(0)).setTextSize(16);
                                    if(select_chapter_spinner==0){
                                        select_chapter_spinner=1;
                                    }else{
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

                        break;
                    // Last index, Constant.Revelation with Audio_id "66"; the spinner has no case
                    // above 26.
                    case 26:
                        if(select_chapter_spinner==0){
                            select_chapter_spinner=1;
                        }else{
                            Audio_id="66";
                            if (mPlayer != null && mPlayer.isPlaying()) {

                                mPlayer.stop();
                            }
                            current_position=0;
                            stop_first_spinner_adpater=0;
                            customPagerAdapter = new ViewPagerAdapter(getApplicationContext(), Constant.Revelation);
                            viewPager.setAdapter(customPagerAdapter);
                            Constant.Viewpager_onpage_change=Constant.Revelation;
                            //getarray
                            List<String> authorlist = new ArrayList<String>();

                            for (int i = 0; i < Constant.Revelation.size(); i++) {
                                authorlist.add(Constant.Revelation.get(i).get("chapter").replaceAll("Chapitre",""));

                            }
                            ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(Details_show_newtestment.this,
                                    android.R.layout.simple_spinner_item, authorlist);
                            dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            chapter_spinner.setAdapter(dataAdapter);
                            chapter_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                    String chapter = parent.getItemAtPosition(position).toString();
                                    ((TextView) parent.getChildAt(0)).setTextColor(Color.WHITE);
                                    ((TextView) parent.getChildAt(0)).setTextSize(16);
                                    if(select_chapter_spinner==0){
                                        select_chapter_spinner=1;
                                    }else{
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
                        break;

                }

                // The header names the book picked, at the page the pager shows.
                title = item;
                // Throws IndexOutOfBoundsException if the shown list is empty, since the current
                // page is read from it. After a rebuild the pager is on page 0, so the header
                // names the first chapter; after a skipped rebuild it names the opening chapter
                // from the match loop.
                header_chapter.setText(title + " - " + Constant.Viewpager_onpage_change.get(viewPager.getCurrentItem()).get("chapter"));

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });




        // Assigned only here, at the end of onCreate. Page builds and onPageSelected call
        // databaseAdapter.open(), so they must not run before this line.
        databaseAdapter = new DatabaseAdapter(getApplicationContext());

        // Runs on each page change by swipe or by setCurrentItem once attached. It syncs the
        // chapter spinner and current_position, refreshes the header and bookmark icons, drops the
        // old player for a new unprepared one, resets the page's play controls, and reapplies
        // colours, text, font size and icons to the newly visible page.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }
            @Override
            public void onPageSelected(int position) {

                // setSelection with the index the spinner already shows does not call its listener
                // again, so a chapter pick that moved the pager does not bounce back and forth
                // between the two listeners.
                chapter_spinner.setSelection(position);
                current_position=position;
                // Opened on every page change before the count below; open is called again before
                // each later use elsewhere, not closed here.
                databaseAdapter.open();

                // Reads the chapter id by index from Constant.Viewpager_onpage_change, which must
                // be the list this pager shows; the id string goes to the bookmark count
                // unchanged.
                String chapter_id = Constant.Viewpager_onpage_change.get(position).get("id");
                header_chapter.setText(title + " - " +Constant.Viewpager_onpage_change.get(position).get("chapter"));

                //bookmark log
                Log.e("details", String.valueOf(chapter_id));

                // A count of zero shows bookmark, which adds a bookmark; any other count shows
                // bookmark1, which removes it.
                int count = databaseAdapter.fav_total_idbased(chapter_id);
                if (count == 0) {
                    bookmark.setVisibility(View.VISIBLE);
                    bookmark1.setVisibility(View.GONE);
                } else {
                    bookmark.setVisibility(View.GONE);
                    bookmark1.setVisibility(View.VISIBLE);

                }
                Log.e("latest_position", String.valueOf(position));
                // Stopping first keeps the old track from playing on under the new page. The fresh
                // player has no data source, so the next play tap on this page sets one and
                // prepares it.
                if (mPlayer != null && mPlayer.isPlaying()) {

                    mPlayer.stop();
                }

                mPlayer = new MediaPlayer();
                // seekbar holds the last seek bar assigned, by a page build or a progress tick,
                // which need not belong to the visible page; it is emptied to 0 of 0.
                if(seekbar!=null){
                    seekbar.setProgress(0);
                    seekbar.setMax(0);

                }


                // Old_pause is 1 while playback should resume after a phone call and 0 after a
                // pause, a completion, a page change or leaving the screen. The new player is not
                // prepared, so an ending call must not start it.
                Constant.Old_pause=0;


                // Found by the "text" tag that the page build set. The page for the new index must
                // already be built, as setTextColor below is called without a null check.
                TextView textView=
                        (TextView)viewPager.findViewWithTag("text" + viewPager.getCurrentItem());



                // nightmode "1" paints #090A0A backgrounds with white text; any other value,
                // including the "" default when nothing is saved, paints white backgrounds with
                // #090A0A text. The content is set again from the shown list in both cases.
                Constant.preferences = getSharedPreferences("nightmode", MODE_PRIVATE);
                if (Constant.preferences != null && Constant.preferences.getString("nightmode", "").equals("1")){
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



                // Resets the visible page's controls to the stopped state: pause hidden, play
                // shown, and the progress row (tagged "relative") made INVISIBLE, so it keeps its
                // space in the layout.
                RelativeLayout pause_relative =
                        (RelativeLayout) viewPager.findViewWithTag("pause" + viewPager.getCurrentItem());
                pause_relative.setVisibility(View.GONE);

                RelativeLayout play_relative =
                        (RelativeLayout) viewPager.findViewWithTag("play" + viewPager.getCurrentItem());
                play_relative.setVisibility(View.VISIBLE);

                RelativeLayout progress_row =
                        (RelativeLayout) viewPager.findViewWithTag("relative" + viewPager.getCurrentItem());
                progress_row.setVisibility(View.INVISIBLE);

                ////////////////fontsize////////////////////////////


                Constant.preferences = getSharedPreferences("fontsize_text", MODE_PRIVATE);
                Log.e("font", String.valueOf(Constant.preferences.getFloat("fontsize_text", 0)));
                // 0 is the getFloat default and means no size has been saved. In that case
                // medium-density screens get 35 px and high-density screens 55 px, while any other
                // density keeps the layout's size; a saved size is applied in pixels.
                Float font_size = Constant.preferences.getFloat("fontsize_text", 0);
                if (font_size == 0) {

                    int densityDpi = getResources().getDisplayMetrics().densityDpi;
                    // Only DENSITY_MEDIUM and DENSITY_HIGH have cases; other densities leave the
                    // text size as it is.
                    switch (densityDpi) {
                        case DisplayMetrics.DENSITY_MEDIUM:
                            TextView textView1 =
                                    (TextView)viewPager.findViewWithTag("text" + viewPager.getCurrentItem());
                            if(textView1!=null){
                                textView1.setTextSize(TypedValue.COMPLEX_UNIT_PX, 35);
                            }

                            break;
                        case DisplayMetrics.DENSITY_HIGH:
                            TextView textView2 =
                                    (TextView)viewPager.findViewWithTag("text" + viewPager.getCurrentItem());
                            if(textView2!=null){
                                textView2.setTextSize(TypedValue.COMPLEX_UNIT_PX, 55);
                            }

                            break;

                    }

                } else {
                    TextView textView3 =
                            (TextView)viewPager.findViewWithTag("text" + viewPager.getCurrentItem());
                    if(textView3!=null){
                        textView3.setTextSize(TypedValue.COMPLEX_UNIT_PX, font_size);
                    }



                }

                // Swaps the visible page's icons to match nightmode: in night mode the white_mode
                // button and the white font icons show, otherwise the nightmode button and the
                // dark font icons. Views not found are skipped here.
                Constant.preferences = getSharedPreferences("nightmode", MODE_PRIVATE);
                if (Constant.preferences != null && Constant.preferences.getString("nightmode", "").equals("1")) {

                    ImageView white_night_mode = (ImageView) viewPager.findViewWithTag("white_mode" + viewPager.getCurrentItem());
                    if(white_night_mode!=null){
                        white_night_mode.setVisibility(View.VISIBLE);
                    }

                    ImageView night_mode = (ImageView) viewPager.findViewWithTag("nightmode" + viewPager.getCurrentItem());
                    if(night_mode!=null){
                        night_mode.setVisibility(View.GONE);
                    }

                    ImageView public_increase=(ImageView)viewPager.findViewWithTag("increase" + viewPager.getCurrentItem());
                    if(public_increase!=null){
                        public_increase.setImageResource(R.drawable.white_increase_font);
                    }

                    ImageView public_decrease=(ImageView)viewPager.findViewWithTag("decrease" + viewPager.getCurrentItem());
                    if(public_decrease!=null){
                        public_decrease.setImageResource(R.drawable.white_decrease_font);
                    }



                } else {

                    ImageView public_increase=(ImageView)viewPager.findViewWithTag("increase" + viewPager.getCurrentItem());
                    if(public_increase!=null){
                        public_increase.setImageResource(R.drawable.increase);

                    }

                    ImageView public_decrease=(ImageView)viewPager.findViewWithTag("decrease" + viewPager.getCurrentItem());
                    if(public_decrease!=null){
                        public_decrease.setImageResource(R.drawable.decrease_font);
                    }





                    ImageView white_night_mode = (ImageView) viewPager.findViewWithTag("white_mode" + viewPager.getCurrentItem());
                    if(white_night_mode!=null) {
                        white_night_mode.setVisibility(View.GONE);
                    }

                    ImageView night_mode = (ImageView) viewPager.findViewWithTag("nightmode" + viewPager.getCurrentItem());
                    if(night_mode!=null){
                        night_mode.setVisibility(View.VISIBLE);
                    }


                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


    }

    /**
     * Builds and loads a new interstitial on each call; the request and listener belong to that
     * one ad. Any exception while setting it up is printed, and the screen goes on without the ad.
     */
    public void showFullScreenAd() {
        try {
            final InterstitialAd interstitial = new InterstitialAd(Details_show_newtestment.this);
            interstitial.setAdUnitId(Constant.Adid);
            AdRequest adRequests = new AdRequest.Builder().build();
            interstitial.loadAd(adRequests);
            interstitial.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {

                    // The ad shows only when Constant.oldtest is 1 at load time. The flag is
                    // cleared on every load, so each time it is raised at most one ad shows.
                    if (Constant.oldtest == 1) {
                        Constant.oldtest = 0;
                        interstitial.show();
                    }else{
                        Constant.oldtest=0;
                    }


                }

                // After the ad closes, Old_pause becomes 1, so an ending phone call would start
                // the player. The visible page's play and pause buttons are then set from whether
                // audio is still playing.
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    Constant.Old_pause = 1;

                    if (mPlayer != null && mPlayer.isPlaying()) {
                        RelativeLayout play =
                                (RelativeLayout) viewPager.findViewWithTag("play" + viewPager.getCurrentItem());
                        play.setVisibility(View.GONE);


                        RelativeLayout pause =
                                (RelativeLayout) viewPager.findViewWithTag("pause" + viewPager.getCurrentItem());
                        pause.setVisibility(View.VISIBLE);
                    } else {

                        RelativeLayout pause =
                                (RelativeLayout) viewPager.findViewWithTag("pause" + viewPager.getCurrentItem());
                        pause.setVisibility(View.GONE);

                        RelativeLayout play =
                                (RelativeLayout) viewPager.findViewWithTag("play" + viewPager.getCurrentItem());
                        play.setVisibility(View.VISIBLE);
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each onPause replaces the call-state listener. The previous one is unregistered first, so at
     * most one listener from this activity is registered at a time, and onDestroy removes the last
     * one.
     */
    @Override
    protected void onPause() {
        super.onPause();
        TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        // Skipped on the first onPause, when no listener has been made yet.
        if (phoneStateListener != null) {
            telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
        }
        // Create a new PhoneStateListener
        phoneStateListener = new PhoneStateListener() {
            // Ringing or an answered call pauses audio that is playing. When the line goes idle
            // with a player present, Constant.Tele_Audio_Stop is cleared and playback starts only
            // if Old_pause is 1; then the visible page's buttons and progress row are redrawn and
            // a progress runnable is started.
            @Override
            public void onCallStateChanged(int state, String incomingNumber) {

                if (state == TelephonyManager.CALL_STATE_RINGING && (mPlayer != null && mPlayer.isPlaying())) {
                    mPlayer.pause();

                }
                if (state == TelephonyManager.CALL_STATE_OFFHOOK && (mPlayer != null && mPlayer.isPlaying())) {
                    mPlayer.pause();


                }
                if (state == TelephonyManager.CALL_STATE_IDLE && mPlayer != null) {

                    Constant.Tele_Audio_Stop = 0;
                    if (Constant.Old_pause == 1) {
                        mPlayer.start();
                    } else {
                        RelativeLayout play =
                                (RelativeLayout) viewPager.findViewWithTag("play" + viewPager.getCurrentItem());
                        play.setVisibility(View.VISIBLE);
                    }


                    // The scale animation from R.anim.anim plays on the progress row each time it
                    // reappears, here and in the play handler.
                    final Animation animScale = AnimationUtils.loadAnimation(Details_show_newtestment.this, R.anim.anim);
                    if (mPlayer != null && mPlayer.isPlaying()) {

                        RelativeLayout pause =
                                (RelativeLayout) viewPager.findViewWithTag("pause" + viewPager.getCurrentItem());
                        pause.setVisibility(View.VISIBLE);

                        RelativeLayout progress_row =
                                (RelativeLayout) viewPager.findViewWithTag("relative" + viewPager.getCurrentItem());
                        progress_row.setVisibility(View.VISIBLE);
                        progress_row.startAnimation(animScale);


                    } else {
                        RelativeLayout play =
                                (RelativeLayout) viewPager.findViewWithTag("play" + viewPager.getCurrentItem());
                        play.setVisibility(View.VISIBLE);
                    }


                    // Reads duration and position once before the runnable's first tick, so the
                    // stopped branch has values to draw if playback is not running.
                    finalTime = mPlayer.getDuration();
                    startingTime = mPlayer.getCurrentPosition();
                    // Progress loop. Every 100 ms while mPlayer plays, it finds the visible page's
                    // seek bar and timer by tag, sets the bar to position of duration in ms and
                    // the timer to the time left, then posts itself again. When mPlayer is not
                    // playing, it draws the last values once, hides the progress row and does not
                    // post again.
                    Runnable UpdateSongTime = new Runnable() {
                        public void run() {
                            if (mPlayer.isPlaying()) {
                                seekbar = (SeekBarCompat) viewPager.findViewWithTag("seekbar" + viewPager.getCurrentItem());

                                startingTime = mPlayer.getCurrentPosition();
                                finalTime = mPlayer.getDuration();
                                oneTimeOnly = 0;
                                oneTimeOnly = 1;
                                seekbar.setProgress((int) startingTime);
                                seekbar.setMax((int) finalTime);
                                double Remaining = finalTime - startingTime;
                                timer = (TextView) viewPager.findViewWithTag("timer" + viewPager.getCurrentItem());
                                // Time left as minutes and seconds, with seconds not zero-padded:
                                // 125000 ms left gives 2 minutes and 125 - 120 = 5 seconds, shown
                                // as "2:5".
                                timer.setText(String.format("%d:%d",

                                        TimeUnit.MILLISECONDS.toMinutes((long) Remaining),
                                        TimeUnit.MILLISECONDS.toSeconds((long) Remaining) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes((long) Remaining))));
                                durationHandler.postDelayed(this, 100);
                                // The seek listener is set again on each tick, replacing the
                                // previous one. Only user drags seek; the bar's max is the
                                // duration in ms, so a progress value is used directly as a
                                // position in ms.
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
                                RelativeLayout progress_row =
                                        (RelativeLayout) viewPager.findViewWithTag("relative" + viewPager.getCurrentItem());
                                progress_row.setVisibility(View.INVISIBLE);
                            }


                        }
                    };
                    // First tick after 100 ms; later ticks are posted by the runnable itself, and
                    // only while playing.
                    durationHandler.postDelayed(UpdateSongTime, 100);


                }
            }
        };
        // Register the listener with the telephony manager

        telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
    }

    /**
     * Unregisters the last call-state listener, so later call events do not reach this screen's
     * views.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (phoneStateListener != null) {
            ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE)).listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
        }
    }

    /**
     * super.onBackPressed finishes the screen first. Audio is then stopped and Old_pause cleared,
     * so a call that ends later will not restart it, and the exit animation pair is set.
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

    //CopyText
    private String getSelectedText(TextView textView) {
        // Returns the trimmed selection of a focused TextView, or "" when it is not focused. Start
        // and end are ordered and clamped at 0: selStart 10 and selEnd 4 give characters 4 to 9,
        // and no selection (-1, -1) gives 0 to 0, an empty string.
        String selectedText = "";
        int textLength = textView.getText().length();
        if (textView.isFocused()) {
            int selStart = textView.getSelectionStart();
            int selEnd = textView.getSelectionEnd();
            int min = Math.max(0, Math.min(selStart, selEnd));
            int max = Math.max(0, Math.max(selStart, selEnd));
            selectedText = textView.getText().subSequence(min, max).toString().trim();
        }
        return selectedText;
    }

    private void shareIntent(String Text) {

        // An empty string shows an "empty" toast instead of sharing, and a null Text would throw
        // here. Non-empty text is sent as plain text, followed by a footer.
        if (!Text.equals("")) {
            String url = "https://play.google.com/store/apps/details?id=com.lanrevan.eb&hl=en";
            // The footer is HTML turned into a Spanned and concatenated with "", which yields
            // plain text: the bold markup is dropped and each <br> becomes a line break before the
            // text is sent.
            String footer = "" + Html.fromHtml("<b>Holy Bible :</b>" + "<br><br>" + url + "<br><br>");

            Intent shareIntent = new Intent(Intent.ACTION_SEND);

            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Holy Bible");
            shareIntent.putExtra(Intent.EXTRA_TEXT, Text + footer);


            // createChooser asks the user to pick the receiving app each time, under the title
            // "Share Via".
            startActivity(Intent.createChooser(shareIntent, "Share Via"));

        } else {
            Toast.makeText(Details_show_newtestment.this, "empty", Toast.LENGTH_LONG).show();
        }

    }


    /**
     * Pager adapter over one chapter list. Each page inflates details_webview_item and wires its
     * text, night-mode and font buttons, the shared bookmark buttons, an ad and audio controls. It
     * also writes activity state: it retags activity views, paints the pager and
     * relativeLayout_public, and replaces mPlayer, so each page build has effects beyond its own
     * view.
     */
    public class ViewPagerAdapter extends PagerAdapter {
        LayoutInflater inflater;
        /**
         * Chapter maps read by index; the keys used are "id", "title", "chapter" and "content".
         * The constructor keeps the reference it is given, and it must be the same list as
         * Constant.Viewpager_onpage_change.
         */
        ArrayList<HashMap<String, String>> items;
        RelativeLayout play_relative;
        RelativeLayout pause_relative;
        RelativeLayout relativeLayout;
        RelativeLayout plrelative;
        ImageView pause;
        ImageView pl;
        ImageView play;
        Button button;


        /**
         * Only the layout inflater is taken from the context; page builds use the activity itself
         * for preferences, dialogs, toasts and ads.
         */
        public ViewPagerAdapter(Context context, ArrayList<HashMap<String, String>> items) {
            inflater = (LayoutInflater)
                    context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            this.items = items;

        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the inflated page view itself as the key, so a page matches
            // its key only by identity.
            return view == object;
        }

        @Override
        public int getCount() {
            Log.e("get count", "" + items.size());
            // Page count is the list size, read and logged on each call.
            return items.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes a page the pager no longer keeps; its tagged views go with it, so
            // findViewWithTag lookups for that index return null afterwards.
            container.removeView((View) object);
        }

        @Override
        public void notifyDataSetChanged() {
            super.notifyDataSetChanged();
        }


        /**
         * Builds the page at position. Views in the page get tags of a name plus position ("text",
         * "play", "pause", "relative", "seekbar", "timer", "nightmode", "white_mode", "increase",
         * "decrease", "real"), and every lookup elsewhere must use the same names with
         * viewPager.getCurrentItem(). The pager builds neighbours too, so anything written to
         * activity fields here reflects the last page built.
         */
        @Override
        public Object instantiateItem(ViewGroup container, final int position) {

            // attachToRoot is false, so the view is added to the container exactly once, by
            // container.addView at the end.
            View itemView = inflater.inflate(R.layout.details_webview_item, container, false);


            //set_tag
            header_chapter.setTag("chapter_header" + position);
            // bookmark and bookmark1 are single activity views, so these tags are overwritten by
            // each build and end up with the last built index.
            bookmark.setTag("bookmark" + position);
            bookmark1.setTag("bookmark1" + position);
            // A ViewPager also builds the pages beside the visible one. The title, id and bookmark
            // count here therefore come from current_position, the chapter on screen, and not
            // from the position being built.
            array_titile=items.get(current_position).get("title");
            databaseAdapter.open();

            String chapter_id = items.get(current_position).get("id");
            // Parsing throws NumberFormatException if the "id" of the chapter on screen is not an
            // integer.
            final int arrayid=Integer.parseInt(chapter_id);
            //bookmark log
            Log.e("details", String.valueOf(chapter_id));

            // Bookmark count for the chapter on screen rather than for this page; it sets the
            // shared bookmark icons below.
            int count = databaseAdapter.fav_total_idbased(chapter_id);

            final TextView textView = (TextView) itemView.findViewById(R.id.text);
            // onPageSelected finds this page's text through this tag to repaint it when the page
            // is shown.
            textView.setTag("text" + position);

            //CopyText..


            textView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // A long press starts a text action mode with R.menu.menu; its share item
                    // sends the page's whole text through shareIntent and closes the mode.
                    textView.startActionMode(new ActionMode.Callback() {
                        @Override
                        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                            // Returning true lets the mode start with the items of R.menu.menu.
                            getMenuInflater().inflate(R.menu.menu, menu);

                            return true;

                        }

                        @Override
                        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                            // false: the menu stays as built in onCreateActionMode.
                            return false;
                        }

                        @Override
                        public boolean onActionItemClicked(ActionMode mode,
                                                           MenuItem item) {
                            switch (item.getItemId()) {

                                case R.id.menu_item_share: {
                                    String sllectedText = getSelectedText(textView);
                                    shareIntent(textView.getText().toString());
                                    mode.finish();
                                    return true;

                                }

                            }

                            return false;
                        }

                        @Override
                        public void onDestroyActionMode(ActionMode mode) {

                        }
                    });

                    // Returning false leaves the long press unconsumed, so the TextView's own
                    // long-click handling still runs as well.
                    return false;
                }
            });


            //  default mode

            if (count == 0) {
                bookmark.setVisibility(View.VISIBLE);
                bookmark1.setVisibility(View.GONE);
            } else {
                bookmark.setVisibility(View.GONE);
                bookmark1.setVisibility(View.VISIBLE);

            }

            //play and pause
            play_relative = (RelativeLayout) itemView.findViewById(R.id.play_real);
            // The page's own play and pause containers; their tags are set further down, after the
            // font and night-mode wiring.
            pause_relative = (RelativeLayout) itemView.findViewById(R.id.pause_real);

            //relative
            relativeLayout_public.setTag("relative" + position);
            // relativeLayout_public is an activity view, so its "relative" tag is overwritten by
            // each build; the page's own progress row at R.id.rel is tagged "relative" plus
            // position further down.
            RelativeLayout group_relative = (RelativeLayout) itemView.findViewById(R.id.group_relative);
            group_relative.setTag("real" + position);

            //night mode toggles
            final ImageView night_mode = (ImageView) itemView.findViewById(R.id.night_mode);
            // Both night-mode buttons sit on every page and the visible one tells the current
            // mode: nightmode shows in day mode, white_mode in night mode.
            night_mode.setTag("nightmode" + position);
            final ImageView white_night_mode = (ImageView) itemView.findViewById(R.id.night_mode_white);
            white_night_mode.setTag("white_mode" + position);

            increase = (ImageView) itemView.findViewById(R.id.increase);
            decrease = (ImageView) itemView.findViewById(R.id.decrease);
            //Set_tag_public
            increase.setTag("increase" + position);
            decrease.setTag("decrease" + position);

            Constant.preferences = getSharedPreferences("nightmode", MODE_PRIVATE);

            // Turns night mode on: hides itself, shows the visible page's white_mode button, saves
            // nightmode "1" with commit, which writes synchronously, and repaints this page, the
            // pager and relativeLayout_public. Pages already built keep their colours until
            // onPageSelected repaints them as they are shown.
            night_mode.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    view.setVisibility(View.GONE);

                    ImageView white_mode_icon = (ImageView) viewPager.findViewWithTag("white_mode" + viewPager.getCurrentItem());
                    white_mode_icon.setVisibility(View.VISIBLE);

                    Constant.preferences = getSharedPreferences("nightmode", MODE_PRIVATE);
                    Constant.editor = Constant.preferences.edit();
                    Constant.editor.putString("nightmode", "1");
                    Constant.editor.commit();

                    textView.setTextColor(Color.parseColor("#FFFFFF"));
                    viewPager.setBackgroundColor(Color.parseColor("#090A0A"));
                    relativeLayout_public.setBackgroundColor(Color.parseColor("#090A0A"));

                    // The font icons are found by the visible page's index, which is this page
                    // when its own button is tapped.
                    ImageView public_increase = (ImageView) viewPager.findViewWithTag("increase" + viewPager.getCurrentItem());

                    public_increase.setImageResource(R.drawable.white_increase_font);

                    ImageView public_decrease = (ImageView) viewPager.findViewWithTag("decrease" + viewPager.getCurrentItem());

                    public_decrease.setImageResource(R.drawable.white_decrease_font);
                    textView.setText(Html.fromHtml(items.get(position).get("content")), TextView.BufferType.SPANNABLE);

                }
            });


            // Turns night mode off the same way: hides itself, shows the nightmode button, saves
            // "0", and restores #090A0A text on white with the dark font icons.
            white_night_mode.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    view.setVisibility(View.GONE);

                    ImageView night_mode_icon = (ImageView) viewPager.findViewWithTag("nightmode" + viewPager.getCurrentItem());
                    night_mode_icon.setVisibility(View.VISIBLE);

                    Constant.preferences = getSharedPreferences("nightmode", MODE_PRIVATE);
                    Constant.editor = Constant.preferences.edit();
                    Constant.editor.putString("nightmode", "0");
                    Constant.editor.commit();

                    textView.setTextColor(Color.parseColor("#090A0A"));

                    relativeLayout_public.setBackgroundColor(Color.parseColor("#FFFFFF"));
                    viewPager.setBackgroundColor(Color.parseColor("#FFFFFF"));
                    ImageView public_increase = (ImageView) viewPager.findViewWithTag("increase" + viewPager.getCurrentItem());

                    public_increase.setImageResource(R.drawable.increase);

                    ImageView public_decrease = (ImageView) viewPager.findViewWithTag("decrease" + viewPager.getCurrentItem());

                    public_decrease.setImageResource(R.drawable.decrease_font);
                    textView.setText(Html.fromHtml(items.get(position).get("content")), TextView.BufferType.SPANNABLE);


                }
            });

            // Makes this page's text 2 px larger and saves a size under fontsize_text. Units stay
            // in pixels both ways, since getTextSize returns pixels and the size is set with
            // COMPLEX_UNIT_PX. Other pages pick up the saved size when built or shown.
            increase.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textView.getTextSize() + 2);
                    Constant.preferences = getSharedPreferences("fontsize_text", MODE_PRIVATE);
                    Constant.editor = Constant.preferences.edit();
                    Constant.editor.putFloat("fontsize_text", textView.getTextSize() + 2);
                    Constant.editor.commit();
                }
            });

            // Makes this page's text 2 px smaller and saves a size under fontsize_text in pixels,
            // read the same way by later page builds and onPageSelected.
            decrease.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textView.getTextSize() - 2);
                    Constant.preferences = getSharedPreferences("fontsize_text", MODE_PRIVATE);
                    Constant.editor = Constant.preferences.edit();
                    Constant.editor.putFloat("fontsize_text", textView.getTextSize() - 2);
                    Constant.editor.commit();


                }
            });


            // onPageSelected, the call listener, the ad-close handler and the pause and completion
            // handlers switch the visible page's buttons through these tags.
            play_relative.setTag("play" + position);
            pause_relative.setTag("pause" + position);

            Constant.preferences = getSharedPreferences("fontsize_text", MODE_PRIVATE);
            Log.e("font", String.valueOf(Constant.preferences.getFloat("fontsize_text", 0)));
            // Same rule as in onPageSelected: a stored size of 0, the default, means none was
            // saved, so medium and high densities get 35 and 55 px and other densities keep the
            // layout size.
            Float font_size = Constant.preferences.getFloat("fontsize_text", 0);
            if (font_size == 0) {
                int densityDpi = getResources().getDisplayMetrics().densityDpi;
                switch (densityDpi) {
                    case DisplayMetrics.DENSITY_MEDIUM:
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, 35);
                        break;
                    case DisplayMetrics.DENSITY_HIGH:
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, 55);
                        break;
                }

            } else {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, font_size);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, font_size);
            }

            // Each page build adds a new medium-rectangle AdView to its ad_mob container and loads
            // it; destroyItem removes it together with the page view.
            AdView adView = new AdView(Details_show_newtestment.this);
            adView.setAdSize(AdSize.MEDIUM_RECTANGLE);
            adView.setAdUnitId(Constant.Ad_mob);
            LinearLayout ad_mob = (LinearLayout) itemView.findViewById(R.id.ad_mob);
            ad_mob.setVisibility(View.VISIBLE);

            ad_mob.addView(adView);
            AdRequest adRequest = new AdRequest.Builder().build();

            adView.loadAd(adRequest);


            String idcall = items.get(position).get("id");
            // Parses this page's own id, throwing NumberFormatException if it is not an integer,
            // for the comparison with the intent's idnumber below.
            int chapterid = Integer.parseInt(items.get(position).get("id"));


            // Both branches style the page from the nightmode preference in the same way, whether
            // or not it is the opening chapter. "1" gives white text on #090A0A, the white font
            // icons and the white_mode button; anything else gives #090A0A text on white with the
            // dark icons. They also repaint the pager and relativeLayout_public, so the last page
            // built sets those until onPageSelected runs.
            if (chapterid == idnumber) {

                Constant.preferences = getSharedPreferences("nightmode", MODE_PRIVATE);
                if (Constant.preferences != null && Constant.preferences.getString("nightmode", "").equals("1")) {
                    Log.e("get", items.get(position).get("content"));
                    decrease.setImageResource(R.drawable.white_decrease_font);
                    increase.setImageResource(R.drawable.white_increase_font);

                    night_mode.setVisibility(View.GONE);
                    viewPager.setBackgroundColor(Color.parseColor("#090A0A"));
                    white_night_mode.setVisibility(View.VISIBLE);
                    textView.setText(Html.fromHtml(items.get(position).get("content")), TextView.BufferType.SPANNABLE);
                    textView.setTextColor(Color.parseColor("#FFFFFF"));
                    relativeLayout_public.setBackgroundColor(Color.parseColor("#090A0A"));
                } else {

                    decrease.setImageResource(R.drawable.decrease_font);
                    increase.setImageResource(R.drawable.increase);
                    textView.setTextColor(Color.parseColor("#090A0A"));
                    night_mode.setVisibility(View.VISIBLE);
                    white_night_mode.setVisibility(View.GONE);
                    relativeLayout_public.setBackgroundColor(Color.parseColor("#FFFFFF"));
                    viewPager.setBackgroundColor(Color.parseColor("#FFFFFF"));
                    textView.setText(Html.fromHtml(items.get(position).get("content")), TextView.BufferType.SPANNABLE);
                    Log.e("get", items.get(position).get("content"));
                }

            } else {


                Constant.preferences = getSharedPreferences("nightmode", MODE_PRIVATE);
                if (Constant.preferences != null && Constant.preferences.getString("nightmode", "").equals("1")) {
                    Log.e("get", items.get(position).get("content"));
                    decrease.setImageResource(R.drawable.white_decrease_font);
                    increase.setImageResource(R.drawable.white_increase_font);

                    night_mode.setVisibility(View.GONE);
                    viewPager.setBackgroundColor(Color.parseColor("#090A0A"));
                    white_night_mode.setVisibility(View.VISIBLE);
                    textView.setText(Html.fromHtml(items.get(position).get("content")), TextView.BufferType.SPANNABLE);
                    textView.setTextColor(Color.parseColor("#FFFFFF"));
                    relativeLayout_public.setBackgroundColor(Color.parseColor("#090A0A"));
                } else {
                    viewPager.setBackgroundColor(Color.parseColor("#FFFFFF"));
                    decrease.setImageResource(R.drawable.decrease_font);
                    increase.setImageResource(R.drawable.increase);
                    textView.setTextColor(Color.parseColor("#090A0A"));
                    night_mode.setVisibility(View.VISIBLE);
                    white_night_mode.setVisibility(View.GONE);
                    relativeLayout_public.setBackgroundColor(Color.parseColor("#FFFFFF"));
                    textView.setText(Html.fromHtml(items.get(position).get("content")), TextView.BufferType.SPANNABLE);
                    Log.e("get", items.get(position).get("content"));
                }


            }


            Constant.preferences = getSharedPreferences("nightmode", MODE_PRIVATE);

            testament = "Nouveau Testament";


            // bookmark and bookmark1 are single activity views shared by every page, and each page
            // build replaces their listeners. Each listener works through current_position, which
            // onPageSelected updates. Whichever listener was installed last therefore saves or
            // removes the chapter on screen.
            bookmark.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Swaps to the remove icon at once, before the row is written, and opens the
                    // store for the insert below.
                    bookmark.setVisibility(View.GONE);
                    bookmark1.setVisibility(View.VISIBLE);
                    databaseAdapter.open();

                    // The 1-based chapter number goes only into the chapter field and the log. The
                    // saved row uses current_position.
                    int chapter_number = position + 1;
                    String objects = null;
                    String title = items.get(current_position).get("title");
                    String chapter_title = title + " - " + items.get(current_position).get("chapter");
                    // The saved row holds a null first value, the chapter's HTML content, the
                    // testament, "title - chapter" as the text the remove button deletes by, the
                    // chapter name taken from Constant.Viewpager_onpage_change, the book title and
                    // the chapter id that fav_total_idbased counts by.
                    String chapter_id = items.get(current_position).get("id");
                    //call sqllite
                    databaseAdapter.insert(objects, items.get(current_position).get("content"), testament, chapter_title, Constant.Viewpager_onpage_change.get(current_position).get("chapter"), title, chapter_id);
                    Log.e("array", String.valueOf(arrayid));
                    // chapter gets the title, " -Chapter" and the 1-based page number: page index
                    // 2 of book "T" gives "T -Chapter3".
                    chapter = title + " -Chapter" + chapter_number;

                    Log.e("database", contents + testament + title + " -Chapter" + chapter_number+String.valueOf(arrayid));

                    Toast.makeText(getApplicationContext(), "Save Bookmark", Toast.LENGTH_SHORT).show();

                }
            });

            // Removes the bookmark by its "title - chapter" text for the chapter on screen, then
            // swaps the icons back. Rows are found by that text here, while the icon choice counts
            // rows by chapter id.
            bookmark1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    bookmark1.setVisibility(View.GONE);
                    bookmark.setVisibility(View.VISIBLE);
                    String title = items.get(current_position).get("title");
                    String chapter_title = title + " - " + items.get(current_position).get("chapter");
                    databaseAdapter.delete_bookmark(chapter_title);
                    Toast.makeText(getApplicationContext(), "Remove from bookmarks", Toast.LENGTH_SHORT).show();

                }
            });

            timer = (TextView) itemView.findViewById(R.id.timer);
            timer.setTag("timer" + position);
            // The seekbar field now holds this page's bar; onPageSelected later empties whichever
            // bar the field last held.
            seekbar = (SeekBarCompat) itemView.findViewById(R.id.materialSeekBar);
            plrelative = (RelativeLayout) itemView.findViewById(R.id.rel);
            // R.id.rel is both plrelative here and relativeLayout below. A view holds one tag, so
            // the "relative" tag set later replaces this "pl" one.
            plrelative.setTag("pl" + position);

            seekbar.setThumbColor(Color.WHITE);
            seekbar.setProgressColor(Color.WHITE);
            seekbar.setProgressBackgroundColor(Color.BLUE);
            seekbar.setThumbAlpha(128);
            seekbar.setTag("seekbar" + position);

            // Loaded once per page build and captured by this page's play handler.
            final Animation animScale = AnimationUtils.loadAnimation(
                    Details_show_newtestment.this, R.anim.anim);

            relativeLayout = (RelativeLayout) itemView.findViewById(R.id.rel);
            relativeLayout.setTag("relative" + position);


            mPlayer = new MediaPlayer();
            // Play tap. It needs a connected network and Constant.Audio_link; while the link is
            // empty it only starts the fetch, and the user taps again once it has arrived.
            // Otherwise it shows pause and the progress row, sets the data source from Audio_id
            // and this page's 1-based number, and prepares asynchronously, or resumes a paused
            // player.
            play_relative.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Set before the network check, so Old_pause is 1 even when the tap ends at
                    // the no-connection toast or at the link fetch.
                    Constant.Old_pause = 1;


                    ConnectivityManager ConnectionManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                    NetworkInfo networkInfo = ConnectionManager.getActiveNetworkInfo();
                    if (networkInfo != null && networkInfo.isConnected()) {
                        // Constant.Audio_link must be non-null here; "" means the link has not
                        // been fetched yet.
                        if(Constant.Audio_link.equals("")){
                            newtestament_audio_link();

                        }else{
                            view.setVisibility(View.GONE);

                            RelativeLayout pause =
                                    (RelativeLayout) viewPager.findViewWithTag("pause" + viewPager.getCurrentItem());
                            pause.setVisibility(View.VISIBLE);

                            RelativeLayout progress_row =
                                    (RelativeLayout) viewPager.findViewWithTag("relative" + viewPager.getCurrentItem());
                            progress_row.setVisibility(View.VISIBLE);
                            progress_row.startAnimation(animScale);


                            // On a player that already has a data source, such as one the user
                            // paused, setDataSource throws IllegalStateException, which the first
                            // catch takes without output, so the loaded track stays.
                            try {
                                // prepared_once stays false until the first onPrepared, so only the first
                                // play on this screen shows the loading dialog.
                                if (!prepared_once) {
                                    loading_fun();
                                }



                                // STREAM_MUSIC plays the chapter through the media volume.
                                mPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                                int chapter_number = position + 1;

                                // The URL is Audio_link, then "French/New/", Audio_id, "/", the
                                // 1-based page number and ".mp3", with no separator added after
                                // Audio_link. With Audio_id "42" and page index 4 it ends in
                                // "French/New/42/5.mp3".
                                mPlayer.setDataSource(Constant.Audio_link+"French/New/" +Audio_id + "/" + chapter_number + ".mp3");
                                Log.e("songs", Constant.Audio_link+"French/New/" + Audio_id+ "/" + chapter_number + ".mp3");
                                Log.e("position", String.valueOf(position));

                            } catch (IllegalArgumentException | SecurityException | IllegalStateException e) {
                            } catch (IOException e) {
                                e.printStackTrace();
                            }

                            // prepareAsync returns at once, and start happens in onPrepared. It
                            // throws on a player that is already prepared, one the user paused,
                            // and only that one is started here.
                            boolean prepared = false;
                            try {
                                mPlayer.prepareAsync();
                            } catch (IllegalStateException e) {
                                prepared = true;
                            }

                            // Starting resumes from the paused position, followed by the same 100
                            // ms progress loop as in onPrepared, with seek drags going to the
                            // mPlayer field.
                            if (prepared_once && prepared) {
                                mPlayer.start();
                                seekbar.setClickable(false);
                                finalTime = mPlayer.getDuration();
                                startingTime = mPlayer.getCurrentPosition();
                                Runnable UpdateSongTime = new Runnable() {
                                    public void run() {
                                        if (mPlayer.isPlaying()) {
                                            seekbar = (SeekBarCompat) viewPager.findViewWithTag("seekbar" + viewPager.getCurrentItem());

                                            startingTime = mPlayer.getCurrentPosition();
                                            finalTime = mPlayer.getDuration();
                                            oneTimeOnly = 0;
                                            oneTimeOnly = 1;
                                            seekbar.setProgress((int) startingTime);
                                            seekbar.setMax((int) finalTime);
                                            double Remaining = finalTime - startingTime;
                                            timer = (TextView) viewPager.findViewWithTag("timer" + viewPager.getCurrentItem());
                                            timer.setText(String.format("%d:%d",

                                                    TimeUnit.MILLISECONDS.toMinutes((long) Remaining),
                                                    TimeUnit.MILLISECONDS.toSeconds((long) Remaining) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes((long) Remaining))));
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
                                            RelativeLayout progress_row =
                                                    (RelativeLayout) viewPager.findViewWithTag("relative" + viewPager.getCurrentItem());
                                            progress_row.setVisibility(View.INVISIBLE);
                                        }


                                    }
                                };
                                durationHandler.postDelayed(UpdateSongTime, 100);


                            }

                            // Registered after prepareAsync, which still works because the
                            // prepared event is delivered on the main thread once this click
                            // handler has returned. It starts playback, marks prepared_once and
                            // Old_pause, shows pause and the progress row, closes the loading
                            // dialog and starts the progress loop.
                            mPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                                @Override
                                public void onPrepared(final MediaPlayer mp) {
                                    mp.start();
                                    prepared_once = true;
                                    Constant.Old_pause = 1;
                                    RelativeLayout pause =
                                            (RelativeLayout) viewPager.findViewWithTag("pause" + viewPager.getCurrentItem());
                                    pause.setVisibility(View.VISIBLE);

                                    // prg_bar exists here because loading_fun ran before the first
                                    // prepareAsync; on later prepares it is no longer showing and
                                    // is left alone.
                                    loading_hide();
                                    seekbar.setClickable(false);
                                    finalTime = mp.getDuration();
                                    startingTime = mp.getCurrentPosition();

                                    RelativeLayout progress_row =
                                            (RelativeLayout) viewPager.findViewWithTag("relative" + viewPager.getCurrentItem());
                                    progress_row.setVisibility(View.VISIBLE);

                                    Runnable UpdateSongTime = new Runnable() {
                                        public void run() {
                                            if (mPlayer.isPlaying()) {
                                                seekbar = (SeekBarCompat) viewPager.findViewWithTag("seekbar" + viewPager.getCurrentItem());
                                                startingTime = mPlayer.getCurrentPosition();
                                                finalTime = mPlayer.getDuration();
                                                oneTimeOnly = 0;
                                                oneTimeOnly = 1;
                                                seekbar.setProgress((int) startingTime);
                                                seekbar.setMax((int) finalTime);
                                                double Remaining = finalTime - startingTime;
                                                timer = (TextView) viewPager.findViewWithTag("timer" + viewPager.getCurrentItem());
                                                timer.setText(String.format("%d:%d",

                                                        TimeUnit.MILLISECONDS.toMinutes((long) Remaining),
                                                        TimeUnit.MILLISECONDS.toSeconds((long) Remaining) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes((long) Remaining))));
                                                durationHandler.postDelayed(this, 100);
                                                seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                                                    @Override
                                                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                                                        if (fromUser) {
                                                            // Drags seek mp, the player that was prepared, while
                                                            // the position readings in this loop use the mPlayer
                                                            // field.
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
                                                RelativeLayout progress_row =
                                                        (RelativeLayout) viewPager.findViewWithTag("relative" + viewPager.getCurrentItem());
                                                progress_row.setVisibility(View.INVISIBLE);
                                            }


                                        }
                                    };
                                    durationHandler.postDelayed(UpdateSongTime, 100);
                                }
                            });


                            // At the end of the track Old_pause is cleared, so a call that ends
                            // will not restart it, and the visible page returns to play shown with
                            // pause and the progress row hidden.
                            mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                @Override
                                public void onCompletion(MediaPlayer mp) {
                                    Constant.Old_pause = 0;
                                    RelativeLayout pause =
                                            (RelativeLayout) viewPager.findViewWithTag("pause" + viewPager.getCurrentItem());
                                    pause.setVisibility(View.GONE);

                                    RelativeLayout play =
                                            (RelativeLayout) viewPager.findViewWithTag("play" + viewPager.getCurrentItem());
                                    play.setVisibility(View.VISIBLE);


                                    RelativeLayout progress_row =
                                            (RelativeLayout) viewPager.findViewWithTag("relative" + viewPager.getCurrentItem());
                                    progress_row.setVisibility(View.INVISIBLE);

                                }
                            });

                        }

                    }else{
                        // No connected network: only the styled toast appears, and Old_pause has
                        // already been set to 1.
                        toastsettext("No Internet Connection");
                    }

                }
            });

            // Pause tap: clears Old_pause, swaps to the play button and pauses a playing player.
            // prepared_once stays true, so the next play tap takes the resume path.
            pause_relative.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Constant.Old_pause = 0;
                    view.setVisibility(View.GONE);
                    RelativeLayout play =
                            (RelativeLayout) viewPager.findViewWithTag("play" + viewPager.getCurrentItem());
                    play.setVisibility(View.VISIBLE);


                    if (mPlayer != null && mPlayer.isPlaying()) {
                        mPlayer.pause();
                    }

                }
            });


            // The page view is added to the container and returned as its own key, which
            // isViewFromObject compares by identity.
            container.addView(itemView);
            return itemView;
        }

        /**
         * Shows msg in the custom toast layout, centred vertically, for the short duration; the
         * play button and the failed link fetch both use it for the no-connection message.
         */
        public void toastsettext(String msg) {
            // Inflate the Layout
            View layout = getLayoutInflater().inflate(R.layout.toast,
                    (ViewGroup) findViewById(R.id.toast_rl));

            TextView txt = (TextView) layout.findViewById(R.id.toast_txt);
            txt.setText(msg);
            Toast tst = new Toast(Details_show_newtestment.this);
            tst.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
            tst.setDuration(Toast.LENGTH_SHORT);
            tst.setView(layout);
            tst.show();
        }

        /**
         * Closes the loading dialog if it is showing. prg_bar must have been created by
         * loading_fun, or this throws NullPointerException.
         */
        private void loading_hide() {
            if (prg_bar.isShowing()) {
                prg_bar.dismiss();
                prg_bar.cancel();
            }

        }

        /**
         * Builds a new, non-cancelable spinner dialog with the loader12 drawable and an empty
         * message, stores it in prg_bar and shows it; loading_hide closes it when the first
         * prepare completes.
         */
        private void loading_fun() {
            prg_bar = new ProgressDialog(Details_show_newtestment.this, R.style.MyTheme);
            prg_bar.setMessage("");
            prg_bar.setIndeterminate(true);
            prg_bar.setCancelable(false);
            prg_bar.setMax(100);
            prg_bar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            prg_bar.setIndeterminateDrawable(getResources().getDrawable(R.drawable.loader12));
            prg_bar.show();
        }


    }


    /**
     * Fetches the audio base link on a background thread and stores it in Constant.Audio_link on
     * the UI thread, doing nothing without a connected network. The play button calls it only
     * while the link is empty, and nothing plays when it finishes; the next play tap uses the
     * stored link.
     */
    public void newtestament_audio_link() {
        ConnectivityManager ConnectionManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = ConnectionManager.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isConnected()) {

            // A dialog that is still showing is kept instead of stacking a second one; the success
            // and failure paths both set the field to null after dismissing it.
            if (progress == null) {
                progress = new ProgressDialog(Details_show_newtestment.this, R.style.MyTheme);
                progress.setMessage("");
                progress.setIndeterminate(true);
                progress.setCancelable(false);
                progress.setMax(100);
                progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                progress.setIndeterminateDrawable(getResources().getDrawable(R.drawable.loader1_progress));
                progress.show();
            }
            // The request runs off the main thread, since Android throws
            // NetworkOnMainThreadException for network calls made there.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {



                        JSONObject json = null;
                        WebClient client = new WebClient();

                        final String audio_link;
                        try {
                            // The string doGetReq returns must be a JSON object, or the
                            // constructor throws JSONException, which the catch below handles.
                            json = new JSONObject(client.doGetReq("http://bibleapi.example/freebibleimages_apis/api/audiolink"));
                            // The response must hold an int "status" and a string "audio_link". A
                            // missing key throws JSONException, which is caught below: the dialog
                            // closes and Audio_link keeps its old value.
                            final int status = json.getInt("status");
                            audio_link=json.getString("audio_link");
                            // The dialog and Constant.Audio_link are changed on the UI thread, so
                            // the play handler, which runs there too, finds the link only after
                            // the dialog has closed.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (progress != null) {
                                        if (progress.isShowing()) {
                                            progress.dismiss();
                                            progress = null;
                                        }
                                    }
                                    Constant.Audio_link = audio_link;

                                }
                            });
                        } catch (JSONException | IOException e) {
                            e.printStackTrace();
                            // The dialog is closed on the UI thread, and the user may tap play again.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (progress != null) {
                                        if (progress.isShowing()) {
                                            progress.dismiss();
                                            progress = null;
                                        }
                                    }
                                    // The failure toast reads "No Internet Connection" whether the
                                    // request or the parsing failed.
                                    customPagerAdapter.toastsettext("No Internet Connection");
                                }
                            });
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }).start();


        }


    }


}
