/*
 * Shows a range of chapters from one book, one chapter per swipeable page, with streamed audio,
 * night mode, font size, bookmarks and sharing for each page. onCreate reads the book, testament
 * and chapter range from the intent, passes the chapter list to dbHelper.reading_plan, and builds
 * the pager over Constant.Plan_reading. At the same time audio_link fetches the base audio address
 * into Constant.Audio_link on a background thread, and play taps build each mp3 address from it.
 * Each page tags its controls with a name plus its position, so the handlers find the controls of
 * the page on screen through viewPager.findViewWithTag with getCurrentItem. All pages share one
 * static MediaPlayer, and a call-state listener registered in onPause pauses it during calls.
 */
package com.lanrevan.lsb;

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
import android.support.v7.app.AppCompatActivity;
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
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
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
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class ReadingPlanViewpager extends AppCompatActivity {

    ViewPagerAdapter customPagerAdapter;
    /**
     * One player shared by every page and every handler. instantiateItem and onPageSelected
     * release it and put a new one here, so click and tick handlers always read this field when
     * they run rather than keeping a reference.
     */
    public static MediaPlayer mPlayer;
    /**
     * Playback position in milliseconds, taken from getCurrentPosition and fed to the seek bar
     * progress and the remaining-time text.
     */
    double startingTime = 0;
    /**
     * Track length in milliseconds from getDuration. It becomes the seek bar maximum, and the
     * remaining time is finalTime minus startingTime.
     */
    double finalTime = 0;
    /**
     * False until the current player's onPrepared has run. A play tap while false shows the loader
     * and waits for preparation, and a play tap while true starts the player at once.
     * onPageSelected sets it back to false because it installs a fresh player.
     */
    boolean prepared = false;
    /**
     * Created on the UI thread, so the seek bar update runnables posted here run on the UI thread
     * and may touch views.
     */
    private Handler durationHandler = new Handler();
    TextView timer, header_chapter;
    /**
     * Holds the seek bar of the page instantiated last. Update runnables look it up again by the
     * "seekbar" tag of the current page before they use it.
     */
    SeekBarCompat seekbar;
    RelativeLayout relativeLayout, play_relative, pause_relative, plrelative, relativeLayout_public;
    ViewPager viewPager;
    ImageView decrease, increase,back,bookmark,bookmark1;
    private ProgressDialog prg_bar;
    String last_chapter, second, plan_testament,title,jsontestment,firebase_id;
    /**
     * Chapter number of the first page. Adding a page position to it gives the chapter whose audio
     * that page plays.
     */
    int first_chapter_number,viewposition,count;
    SqlLiteDbHelper dbHelper;
    public static int oneTimeOnly = 0;
    WebView webview;
    String first_chapter;
    DatabaseAdapter databaseAdapter;
    /**
     * Position of the page selected last. It is only set in onPageSelected, so it stays 0 until
     * the first swipe, which matches the first page shown. Bookmark taps use it to pick the
     * chapter.
     */
    int position_contant=0;
    ProgressDialog progress;
    /**
     * Call-state listener from the latest onPause. It is kept so the next onPause and onDestroy
     * can unregister it.
     */
    PhoneStateListener listener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Before any view work, the intent extras set the book, the testament and the chapter
        // range that every page and audio address depends on.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.reading_plan_viewpager);
        viewPager = (ViewPager) findViewById(R.id.pagerview);
        dbHelper = new SqlLiteDbHelper(this);
        dbHelper.openDataBase();
        header_chapter=(TextView)findViewById(R.id.text21);
        Intent intent = getIntent();
        // The extra keys are read exactly as spelled here. "spiltfirst" and "spiltseocnd" must
        // hold chapter numbers, "versus" the book title and "third" the testament.
        last_chapter = intent.getStringExtra("spiltseocnd");
        title = intent.getStringExtra("versus");
        plan_testament = intent.getStringExtra("third");
        firebase_id=intent.getStringExtra("firebase_id");
        first_chapter=intent.getStringExtra("spiltfirst");
        overridePendingTransition(R.anim.right, R.anim.right_leave);
        // The audio base address is fetched before the pages exist. A play tap before the fetch
        // finishes builds its address from whatever Constant.Audio_link already holds.
        audio_link("http://bible-audio.example/api/audiolink");
        AdView mAdView = (AdView) findViewById(R.id.adView);
        mAdView.setVisibility(View.VISIBLE);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        // Activity-level container whose background follows night mode. Each instantiateItem also
        // tags it with "relative" plus that page's position.
        relativeLayout_public = (RelativeLayout) findViewById(R.id.relative_child);
        databaseAdapter = new DatabaseAdapter(getApplicationContext());

        bookmark = (ImageView) findViewById(R.id.bookmark);
        bookmark1 = (ImageView) findViewById(R.id.bookmark1);

        // first_chapter must be non-null. All spaces are removed because Integer.parseInt below
        // rejects them. A value that is still not a number, such as "3a", throws
        // NumberFormatException and onCreate stops there.
        first_chapter=first_chapter.replaceAll(" ", "");
        Log.e("spilt",first_chapter);
        Log.e("sp",last_chapter);

        String query_firstrt=first_chapter.trim();
        String query_sec=last_chapter.trim();
        String query_spilt=query_firstrt.replace(" ", "");
        String query_spilt1=query_sec.replace(" ", "");



        Log.e("spilt1",query_spilt);
        Log.e("sp1",query_spilt1);

        // Until the first page change, the header shows the first chapter of the range.
        // onPageSelected later replaces it with the selected page's "chapter" value.
        header_chapter.setText(title + " - " + "Chapitre "+query_spilt);

        first_chapter_number=Integer.parseInt(query_spilt);
        // The last chapter goes through the same trimming and space removal as the first before it
        // is parsed, so " 5 " becomes 5.
        int last_chapter_number=Integer.parseInt(query_spilt1);

        String text="";
        // Builds a quoted, comma-separated list of chapter names, with no comma after the last
        // one. For example, chapters 3 to 5 give 'Chapitre 3','Chapitre 4','Chapitre 5'. If the
        // first chapter is greater than the last, the loop does not run and the list is empty.
        for (int i=first_chapter_number;i<=last_chapter_number;i++){

            String checked_end=last_chapter_number==i? "'Chapitre "+i+"'": "'Chapitre "+i+"',";
            text=text+checked_end;

        }
        Log.e("text",text);
        String text_trim=title.trim();
        // The quoted chapter list and the trimmed title go to the helper together. The pager below
        // is then built from Constant.Plan_reading.
        dbHelper.reading_plan(text,text_trim);

        back=(ImageView)findViewById(R.id.back);

        // This back handler applies only until the first page is built, because every
        // instantiateItem sets its own listener on the same view.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mPlayer !=null && mPlayer.isPlaying()) {
                    mPlayer.stop();
                }
                finish();
                overridePendingTransition(R.anim.left_to_right,
                        R.anim.animation_leave);

            }
        });

        // Each element of Constant.Plan_reading is one page, read through its "id", "chapter" and
        // "content" keys. The application context is only used to get the layout inflater.
        customPagerAdapter = new ViewPagerAdapter(getApplicationContext(), Constant.Plan_reading);
        viewPager.setAdapter(customPagerAdapter);
        customPagerAdapter.notifyDataSetChanged();
        // Starts loading an interstitial ad. It is shown only if Constant.ReadCount is 1 once it
        // loads.
        showFullScreenAd();
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override

            public void onPageSelected(final int position) {

                // The old player is released and replaced, so the new page starts from a fresh
                // idle player that accepts setDataSource.
                if (mPlayer != null) {
                    mPlayer.release();
                }
                mPlayer = new MediaPlayer();


                if (seekbar != null) {
                    seekbar.setProgress(0);
                    seekbar.setMax(0);
                }

                prepared = false;

                position_contant = position;

                // The page id counts this chapter's saved bookmarks. A count of 0 shows the empty
                // bookmark icon and any other count shows the filled one. Both icons belong to the
                // activity, so they always describe the selected page.
                String page_id = Constant.Plan_reading.get(position).get("id");
                databaseAdapter.open();
                int count =databaseAdapter.fav_total_idbased(page_id);

                // The header changes to the selected page's own chapter label. The tap on the
                // filled icon uses the same title-plus-chapter text to delete the bookmark.
                header_chapter.setText(title + " - " + Constant.Plan_reading.get(position).get("chapter"));

                if(count==0){
                    bookmark.setVisibility(View.VISIBLE);
                    bookmark1.setVisibility(View.GONE);
                }else{
                    bookmark.setVisibility(View.GONE);
                    bookmark1.setVisibility(View.VISIBLE);
                }

                Log.e("latest_position", String.valueOf(position));
                if (mPlayer != null && mPlayer.isPlaying()) {
                    mPlayer.stop();
                }

                mPlayer.release();
                mPlayer = new MediaPlayer();

                seekbar.setProgress(0);
                seekbar.setMax(0);

                Constant.Old_pause = 1;

                // The text view of the selected page. Its text is set here on every selection,
                // because instantiateItem fills the text of position 0 only.
                final TextView textView_scrollchange = (TextView) viewPager.findViewWithTag("text" + viewPager.getCurrentItem());

                // A stored "nightmode" value of "1" means night colours, and any other value,
                // including none stored, means day colours. In both branches, spans of class
                // "word" are rewritten to font tags, because Html.fromHtml colours font tags and
                // ignores span classes. Those words appear in the red shade.
                Constant.preferences = getSharedPreferences("nightmode", MODE_PRIVATE);
                if (Constant.preferences != null && Constant.preferences.getString("nightmode", "").equals("1")) {
                    relativeLayout_public.setBackgroundColor(Color.parseColor("#090A0A"));
                    textView_scrollchange.setTextColor(Color.parseColor("#FFFFFF"));
                    viewPager.setBackgroundColor(Color.parseColor("#090A0A"));
                    String styledText = Constant.Plan_reading.get(position).get("content").replace("<span class=\"word\"", "<font color='#cd0e0f'");
                    String styledText1 = styledText.replace("</span>", "</font>");
                    textView_scrollchange.setText(Html.fromHtml(styledText1), TextView.BufferType.SPANNABLE);


                } else {
                    textView_scrollchange.setTextColor(Color.parseColor("#090A0A"));
                    relativeLayout_public.setBackgroundColor(Color.parseColor("#FFFFFF"));
                    viewPager.setBackgroundColor(Color.parseColor("#FFFFFF"));
                    String styledText = Constant.Plan_reading.get(position).get("content").replace("<span class=\"word\"", "<font color='#cd0e0f'");
                    String styledText1 = styledText.replace("</span>", "</font>");
                    textView_scrollchange.setText(Html.fromHtml(styledText1), TextView.BufferType.SPANNABLE);
                }

                // Every newly selected page starts stopped: play shown, pause hidden, and the seek
                // row tagged "relative" hidden.
                RelativeLayout pause = (RelativeLayout) viewPager.findViewWithTag("pause" + viewPager.getCurrentItem());
                pause.setVisibility(View.GONE);
                RelativeLayout play = (RelativeLayout) viewPager.findViewWithTag("play" + viewPager.getCurrentItem());
                play.setVisibility(View.VISIBLE);

                RelativeLayout relative = (RelativeLayout) viewPager.findViewWithTag("relative" + viewPager.getCurrentItem());
                relative.setVisibility(View.INVISIBLE);

                //Font Size Change

                Constant.preferences = getSharedPreferences("fontsize_text", MODE_PRIVATE);
                Log.e("font", String.valueOf(Constant.preferences.getFloat("fontsize_text", 0)));
                // A stored size of 0 means none has been saved. Then medium-density screens get 35
                // px and high-density screens get 55 px, and other densities keep the size from
                // the layout. Any saved value is applied in pixels, as it was stored.
                Float size = Constant.preferences.getFloat("fontsize_text", 0);
                if (size == 0) {
                    Float.valueOf(0.55f);
                    switch (getResources().getDisplayMetrics().densityDpi) {
                        case DisplayMetrics.DENSITY_MEDIUM:
                            textView_scrollchange.setTextSize(TypedValue.COMPLEX_UNIT_PX, 35);
                            break;
                        case DisplayMetrics.DENSITY_HIGH:
                            textView_scrollchange.setTextSize(TypedValue.COMPLEX_UNIT_PX, 55);
                            break;
                    }
                } else {
                    textView_scrollchange.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
                    textView_scrollchange.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
                }

                // The font buttons and the mode toggle on the selected page follow the night
                // setting. Each lookup is null-checked because these are optional refinements to
                // an already styled page.
                Constant.preferences = getSharedPreferences("nightmode", MODE_PRIVATE);
                if (Constant.preferences != null && Constant.preferences.getString("nightmode", "").equals("1")) {

                    ImageView white_mode = (ImageView) viewPager.findViewWithTag("white_mode" + viewPager.getCurrentItem());
                    if (white_mode != null) {
                        white_mode.setVisibility(View.VISIBLE);
                    }

                    ImageView nightmode = (ImageView) viewPager.findViewWithTag("nightmode" + viewPager.getCurrentItem());
                    if (nightmode != null) {
                        nightmode.setVisibility(View.GONE);
                    }

                    ImageView increase = (ImageView) viewPager.findViewWithTag("increase" + viewPager.getCurrentItem());
                    if (increase != null) {
                        increase.setImageResource(R.drawable.white_increase_font);
                    }

                    ImageView decrease = (ImageView) viewPager.findViewWithTag("decrease" + viewPager.getCurrentItem());
                    if (decrease != null) {
                        decrease.setImageResource(R.drawable.white_decrease_font);
                    }
                } else {
                    ImageView increase = (ImageView) viewPager.findViewWithTag("increase" + viewPager.getCurrentItem());
                    if (increase != null) {
                        increase.setImageResource(R.drawable.increase);
                    }

                    ImageView decrease = (ImageView) viewPager.findViewWithTag("decrease" + viewPager.getCurrentItem());
                    if (decrease != null) {
                        decrease.setImageResource(R.drawable.decrease_font);
                    }

                    ImageView white_mode = (ImageView) viewPager.findViewWithTag("white_mode" + viewPager.getCurrentItem());
                    if (white_mode != null) {
                        white_mode.setVisibility(View.GONE);
                    }

                    ImageView nightmode = (ImageView) viewPager.findViewWithTag("nightmode" + viewPager.getCurrentItem());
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

    /**
     * Shows the text in the custom toast layout, centred vertically, for the short duration. The
     * play, link-fetch and error paths use it for their messages.
     */
    public void toastsettext(String text) {
        LayoutInflater inflater = getLayoutInflater();
        View layout = inflater.inflate(R.layout.toast, (ViewGroup) findViewById(R.id.toast_rl));
        TextView txt = (TextView) layout.findViewById(R.id.toast_txt);
        txt.setText(text);
        Toast tst = new Toast(this);
        tst.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
        tst.setDuration(Toast.LENGTH_SHORT);
        tst.setView(layout);
        tst.show();
    }
    /**
     * loading_fun must have run at least once before this, since prg_bar is only created there.
     * The spinner is dismissed only if it is still showing.
     */
    public void loading_hide(){
        if (prg_bar.isShowing()) {
            prg_bar.dismiss();
            prg_bar.cancel();
        }
    }
    /**
     * Each call builds a new spinner and stores it in prg_bar, replacing any earlier one. It
     * cannot be cancelled by the user, so only loading_hide closes it.
     */
    public void loading_fun() {
        prg_bar = new ProgressDialog(ReadingPlanViewpager.this, R.style.MyTheme);
        prg_bar.setMessage("");
        prg_bar.setIndeterminate(true);
        prg_bar.setCancelable(false);
        prg_bar.setMax(100);
        prg_bar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        prg_bar.setIndeterminateDrawable(getResources().getDrawable(R.drawable.loader12));
        prg_bar.show();
    }
    @Override
    public void onBackPressed() {

        // Readplan_pause 0 keeps the call listener from restarting audio when a call ends after
        // this screen is left.
        Constant.Readplan_pause =0;
        if(mPlayer !=null && mPlayer.isPlaying()) {
            mPlayer.stop();
        }
        finish();
        overridePendingTransition(R.anim.left_to_right,
                R.anim.animation_leave);
    }

    /**
     * Every call loads a new interstitial. When it loads, it is shown only if Constant.ReadCount
     * is 1, and ReadCount is reset to 0 in both cases, so one armed count shows at most one ad.
     * Any exception while setting it up is printed and ignored.
     */
    public void showFullScreenAd() {
        try {
            final InterstitialAd interstitial = new InterstitialAd(ReadingPlanViewpager.this);
            interstitial.setAdUnitId(Constant.Adid);
            AdRequest adRequest = new AdRequest.Builder().build();
            interstitial.loadAd(adRequest);
            interstitial.setAdListener(new AdListener() {
                public void onAdLoaded() {
                    if (Constant.ReadCount == 1) {
                        Constant.ReadCount = 0;
                        interstitial.show();
                    } else {

                        Constant.ReadCount = 0;

                    }

                }

                // Closing the ad sets Readplan_pause to 1 and matches the current page's controls
                // to the player: pause shown while it plays, play shown otherwise.
                public void onAdClosed() {
                    super.onAdClosed();


                    Constant.Readplan_pause = 1;
                    if (mPlayer != null && mPlayer.isPlaying()) {

                        RelativeLayout play = (RelativeLayout) viewPager.findViewWithTag("play" + viewPager.getCurrentItem());
                        play.setVisibility(View.GONE);
                        RelativeLayout pause = (RelativeLayout) viewPager.findViewWithTag("pause" + viewPager.getCurrentItem());
                        pause.setVisibility(View.VISIBLE);

                    } else {
                        RelativeLayout pause = (RelativeLayout) viewPager.findViewWithTag("pause" + viewPager.getCurrentItem());
                        if (pause != null) {
                            pause.setVisibility(View.GONE);
                        }
                        RelativeLayout play = (RelativeLayout) viewPager.findViewWithTag("play" + viewPager.getCurrentItem());
                        if (play != null) {
                            play.setVisibility(View.VISIBLE);
                        }
                    }

                }

            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @SuppressWarnings("deprecation")
    @Override
    protected void onPause() {
        super.onPause();
        // Playback is paused, not stopped, so the play tap path can resume it later from the same
        // position.
        if (mPlayer != null && mPlayer.isPlaying()) {
            mPlayer.pause();
        }

        // Each onPause registers a new call-state listener in place of the last one. It pauses
        // audio while the phone rings or a call is active.
        TelephonyManager mgr = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        // Only one listener stays registered. The previous one is dropped before the new one is
        // added.
        if (listener != null) {
            mgr.listen(listener, PhoneStateListener.LISTEN_NONE);
        }
        listener = new PhoneStateListener() {
            // Set by a ringing or active call, so the idle state reported at once on registration
            // restarts nothing.
            boolean in_call = false;

            @Override
            public void onCallStateChanged(int state, String incomingNumber) {

                if (state == TelephonyManager.CALL_STATE_RINGING) {
                    in_call = true;

                    if (mPlayer != null && mPlayer.isPlaying()) {
                        mPlayer.pause();
                    }
                }

                if (state == TelephonyManager.CALL_STATE_OFFHOOK) {
                    in_call = true;

                    if (mPlayer != null && mPlayer.isPlaying()) {
                        mPlayer.pause();
                    }
                }

                // When a call ends, audio restarts only if Readplan_pause is 1. Otherwise the
                // play button is shown again.
                if (state == TelephonyManager.CALL_STATE_IDLE) {

                    // The tag lookups in this branch read whichever page is current when the call
                    // ends, not the page that was playing when it started.
                    if (mPlayer != null) {
                        Constant.Tele_Audio_Stop = 0;
                        if (Constant.Readplan_pause == 1 && in_call) {
                            mPlayer.start();
                        } else {
                            RelativeLayout play = (RelativeLayout) viewPager.findViewWithTag("play" + viewPager.getCurrentItem());
                            if (play != null) {
                                play.setVisibility(View.VISIBLE);
                            }
                        }
                        in_call = false;

                        // After a call, the current page's controls show the player's state. Pause
                        // and the animated seek row appear if playback restarted, and play appears
                        // otherwise.
                        final Animation animScale = AnimationUtils.loadAnimation(ReadingPlanViewpager.this, R.anim.anim);

                        if (mPlayer != null && mPlayer.isPlaying()) {

                            RelativeLayout pause = (RelativeLayout) viewPager.findViewWithTag("pause" + viewPager.getCurrentItem());
                            pause.setVisibility(View.VISIBLE);


                            RelativeLayout relative = (RelativeLayout) viewPager.findViewWithTag("relative" + viewPager.getCurrentItem());
                            relative.setVisibility(View.VISIBLE);
                            relative.startAnimation(animScale);

                        } else {
                            RelativeLayout play = (RelativeLayout) viewPager.findViewWithTag("play" + viewPager.getCurrentItem());
                            if (play != null) {
                                play.setVisibility(View.VISIBLE);
                            }
                        }

                        // Sets the current length and position once, before the first tick, so a
                        // tick that finds the player stopped draws these values.
                        finalTime = mPlayer.getDuration();
                        startingTime = mPlayer.getCurrentPosition();

                        // A tick that finds the player playing updates the seek bar and timer and
                        // posts itself again after 100 ms. A tick that finds it stopped draws the
                        // last position, hides the seek row and does not post again, which ends
                        // the loop.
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
                                    // Remaining time is printed as minutes and leftover seconds
                                    // without zero padding. For example, 125000 ms left gives 2
                                    // minutes, and 125 minus 120 gives 5 seconds, so the text is
                                    // "2:5".
                                    timer.setText(String.format("%d:%d", TimeUnit.MILLISECONDS.toMinutes((long) timeRemaining), TimeUnit.MILLISECONDS.toSeconds((long) timeRemaining) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes((long) timeRemaining))));

                                    //repeat yourself that again in 100 miliseconds
                                    durationHandler.postDelayed(this, 100);

                                    // The listener is set again on every tick. Only changes made
                                    // by the user, where the flag is true, seek the player, so the
                                    // progress set by the tick itself does not seek.
                                    seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                                        @Override
                                        public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

                                            if (b) {
                                                mPlayer.seekTo(i);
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
                        durationHandler.postDelayed(updateSeekBarTime, 100);
                    }
                }
            }
        };

        // Registration starts delivering call-state changes, beginning with the current state.
        mgr.listen(listener, PhoneStateListener.LISTEN_CALL_STATE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The listener of the last onPause holds this screen.
        if (listener != null) {
            ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE)).listen(listener, PhoneStateListener.LISTEN_NONE);
        }
    }


    /**
     * Builds the pages from the item list. Each page tags its views with a name plus its position
     * so the activity's handlers can find the controls of the page on screen.
     */
    public class ViewPagerAdapter extends PagerAdapter {
        Button button;
        ImageView pause, pl, play;
        LayoutInflater inflater;

        /**
         * The context is used only for the inflater. items is kept as given, and getCount and the
         * bookmark taps read it.
         */
        public ViewPagerAdapter(Context context, ArrayList<HashMap<String, String>> items) {
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            this.items = items;
        }

        ;
        ArrayList<HashMap<String, String>> items;

        @Override
        public boolean isViewFromObject(View view, Object o) {
            // instantiateItem returns the inflated root, so the object is the page view itself.
            return view == o;
        }

        /**
         * One page per element of the item list. An empty list gives an empty pager.
         */
        public int getCount() {
            Log.e("get count", "" + items.size());
            return items.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removing the view also removes its tags from the pager, so tag lookups for pages far
            // from the current one find nothing.
            container.removeView((View) object);
        }

        @Override
        public void notifyDataSetChanged() {
            super.notifyDataSetChanged();
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            View itemView = inflater.inflate(R.layout.details_webview_viewweek, container, false);
            // Every page gets its own medium-rectangle ad in its ad_mob container, loaded with a
            // fresh request.
            AdView adView = new AdView(ReadingPlanViewpager.this);
            adView.setAdSize(AdSize.MEDIUM_RECTANGLE);
            adView.setAdUnitId(Constant.Ad_mob);
            LinearLayout adContainer = (LinearLayout) itemView.findViewById(R.id.ad_mob);
            adContainer.setVisibility(View.VISIBLE);
            adContainer.addView(adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);

            // Maps each book title to the number used as the book folder in the audio address. The
            // title must match a key exactly, accents included. For example, "Exode" gives "2",
            // and an unmatched title gives the text "null".
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("Genèse", "1");
            map.put("Exode", "2");
            map.put("Lévitique", "3");
            map.put("Nombres", "4");
            map.put("Deutéronome", "5");
            map.put("Josué", "6");
            map.put("Juges", "7");
            map.put("Ruth", "8");
            map.put("1 Samuel", "9");
            map.put("2 Samuel", "10");
            map.put("1 Rois", "11");
            map.put("2 Rois", "12");
            map.put("1 Chroniques", "13");
            map.put("2 Chroniques", "14");
            map.put("Esdras", "15");
            map.put("Néhémie", "16");
            map.put("Esther", "17");
            map.put("Job", "18");
            map.put("Psaumes", "19");
            map.put("Proverbes", "20");
            map.put("Ecclésiaste", "21");
            map.put("Cantique", "22");
            map.put("Esaïe", "23");
            map.put("Jérémie", "24");
            map.put("Lamentations", "25");
            map.put("Ezéchiel", "26");
            map.put("Daniel", "27");
            map.put("Osée", "28");
            map.put("Joël", "29");
            map.put("Amos", "30");
            map.put("Abdias", "31");
            map.put("Jonas", "32");
            map.put("Michée", "33");
            map.put("Nahum", "34");
            map.put("Habacuc", "35");
            map.put("Sophonie", "36");
            map.put("Aggée", "37");
            map.put("Zacharie", "38");
            map.put("Malachi", "39");
            map.put("Matthieu", "40");
            map.put("Marc", "41");
            map.put("Luc", "42");
            map.put("Jean", "43");
            map.put("Actes", "44");
            map.put("Romains", "45");
            map.put("1 Corinthiens", "46");
            map.put("2 Corinthiens", "47");
            map.put("Galates", "48");
            map.put("Ephésiens", "49");
            map.put("Philippiens", "50");
            map.put("Colossiens", "51");
            map.put("1 Thessaloniciens", "52");
            map.put("2 Thessaloniciens", "53");
            map.put("1 Timothée", "54");
            map.put("2 Timothée", "55");
            map.put("Tite", "56");
            map.put("Philémon", "57");
            map.put("Hébreux", "58");
            map.put("Jacques", "59");
            map.put("1 Pierre", "60");
            map.put("2 Pierre", "61");
            map.put("1 Jean", "62");
            map.put("2 Jean", "63");
            map.put("3 Jean", "64");
            map.put("Jude", "65");
            map.put("Apocalypse", "66");

            Log.e("hasmap", String.valueOf(map.get(title)));

            String book_number=String.valueOf(map.get(title));
            // Removing spaces from the field gives the same result on every call, so pages built
            // later look up the same key.
            plan_testament=plan_testament.replaceAll(" ","");
            HashMap<String,String >oldmap=new HashMap<String, String>();
            oldmap.put("Old","old");
            oldmap.put("New","new");

            // Spaces are stripped from plan_testament before lookup. Only "Old" and "New" map; any other
            // value yields "null", and the bookmark then gets a single-space testament label.
            final String jsontestment=String.valueOf(oldmap.get(plan_testament));

            // The capitalised testament name becomes the folder in the audio address. Only "Old"
            // and "New" map, and any other value becomes "null".
            HashMap<String,String >oldmap1=new HashMap<String, String>();
            oldmap1.put("Old","Old");
            oldmap1.put("New","New");

            String testament_folder=String.valueOf(oldmap1.get(plan_testament));


            Log.e("third",plan_testament);

            // The header is a single activity view, so its tag ends up naming the position of the
            // page instantiated last.
            header_chapter.setTag("chapter_header"+position);

            final TextView textView = (TextView) itemView.findViewById(R.id.text);
            textView.setTag("text"+position);
            // A long press opens an action mode with the share menu. Share sends the page's whole
            // text, not a selection. Returning false leaves the long press unconsumed, so the text
            // view's own handling still runs.
            textView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    textView.startActionMode(new ActionMode.Callback() {
                        public boolean onCreateActionMode(android.view.ActionMode mode, Menu menu) {
                            getMenuInflater().inflate(R.menu.menu, menu);
                            return  true;
                        }


                        @Override
                        public void onDestroyActionMode(android.view.ActionMode arg0) {

                        }
                        public boolean onActionItemClicked(android.view.ActionMode mode, MenuItem item) {

                            boolean result = false;
                            // Handle item selection
                            switch (item.getItemId()) {
                                case R.id.menu_item_share:
                                    shareIntent(textView.getText().toString());
                                    mode.finish();
                                    result = true;
                                    break;
                                default:
                                    break;
                            }
                            return result;

                        }

                        @Override
                        public boolean onPrepareActionMode(android.view.ActionMode mode, Menu menu) {
                            // Returning false tells the action mode the menu was not changed after
                            // creation.
                            return false;
                        }
                    });
                    return false;
                }
            });


            // The bookmark icons belong to the activity, so each instantiated page replaces these
            // listeners. They use position_contant rather than this page's position, so they save
            // the selected chapter. jsontestment comes from plan_testament and is the same for
            // every page.
            bookmark.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    bookmark.setVisibility(View.GONE);
                    bookmark1.setVisibility(View.VISIBLE);
                        databaseAdapter.open();
                        String chapter_title = title+" - "+Constant.Plan_reading.get(position_contant).get("chapter");
                        String page_id = items.get(position_contant).get("id");
                        String getText = null;
                        String testament=" ";


                        if(jsontestment.equals("old")){
                            testament="L'Ancien Testament";
                        }else if (jsontestment.equals("new")){
                            testament="Nouveau Testament";
                        }

                        Log.e("gettext",testament+","+chapter_title+","+position_contant+","+title+","+page_id);
                        // The saved row holds the chapter's HTML content, the testament label, the
                        // title-plus-chapter text, the chapter, the book title and the page id.
                        // The page id is what onPageSelected counts to pick the icon, and the
                        // title-plus-chapter text is what the removal tap deletes by.
                        databaseAdapter.insert(getText, items.get(position_contant).get("content"),testament,chapter_title,Constant.Plan_reading.get(position_contant).get("chapter"), title, page_id);
                        Toast.makeText(getApplicationContext(), "Save Bookmark", Toast.LENGTH_SHORT).show();

                }
            });

            // Removal deletes by the title-plus-chapter text of the selected page and swaps the
            // icons back, so the next save for that chapter adds a new row.
            bookmark1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bookmark1.setVisibility(View.GONE);
                    bookmark.setVisibility(View.VISIBLE);

                    String chapter_title = title+" - "+Constant.Plan_reading.get(position_contant).get("chapter");
                    databaseAdapter.delete_bookmark(chapter_title);
                    Toast.makeText(getApplicationContext(), "Remove from bookmarks", Toast.LENGTH_SHORT).show();

                }
            });



            Log.e("oldmap", String.valueOf(oldmap.get(jsontestment)));

            // These tags let onPageSelected and the mode toggles find this page's views once it is
            // the current page.
            final RelativeLayout real = (RelativeLayout) itemView.findViewById(R.id.group_relative);
            real.setTag("real" + position);

            final ImageView nightmode = (ImageView) itemView.findViewById(R.id.night_mode);
            nightmode.setTag("nightmode" + position);

            final ImageView white_night_mode = (ImageView) itemView.findViewById(R.id.night_mode_white);
            white_night_mode.setTag("white_mode" + position);


            increase = (ImageView) itemView.findViewById(R.id.increase);
            decrease = (ImageView) itemView.findViewById(R.id.decrease);

            increase.setTag("increase" + position);
            decrease.setTag("decrease" + position);

            Constant.preferences = getSharedPreferences("nightmode", MODE_PRIVATE);

            // Only the first page gets its text and colours at creation. Every other page is
            // filled by onPageSelected, so a neighbour can show no text while it is being swiped
            // into view.
            if (position == 0) {
                Constant.preferences = getSharedPreferences("nightmode", MODE_PRIVATE);

                if (Constant.preferences != null && Constant.preferences.getString("nightmode", "").equals("1")) {

                    Log.e("get", Constant.Plan_reading.get(position).get("content"));

                    decrease.setImageResource(R.drawable.white_decrease_font);
                    increase.setImageResource(R.drawable.white_increase_font);

                    nightmode.setVisibility(View.GONE);
                    viewPager.setBackgroundColor(Color.parseColor("#090A0A"));
                    white_night_mode.setVisibility(View.VISIBLE);

                    String styledText = Constant.Plan_reading.get(position).get("content").replace("<span class=\"word\"", "<font color='#cd0e0f'");
                    String styledText1 = styledText.replace("</span>", "</font>");
                    textView.setText(Html.fromHtml(styledText1), TextView.BufferType.SPANNABLE);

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
                    String styledText = Constant.Plan_reading.get(position).get("content").replace("<span class=\"word\"", "<font color='#cd0e0f'");
                    String styledText1 = styledText.replace("</span>", "</font>");
                    textView.setText(Html.fromHtml(styledText1), TextView.BufferType.SPANNABLE);
                    Log.e("get", Constant.Plan_reading.get(position).get("content"));

                }
            }

            // Saves "1" so later selections use night colours. This page's own text is restyled at
            // once, and the icons are changed on the current page, found by tag. The stored value
            // is committed synchronously before the restyle.
            nightmode.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    nightmode.setVisibility(View.GONE);
                    ImageView white_mode = (ImageView) viewPager.findViewWithTag("white_mode" + viewPager.getCurrentItem());
                    white_mode.setVisibility(View.VISIBLE);
                    Constant.preferences = getSharedPreferences("nightmode", MODE_PRIVATE);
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

                    String styledText = Constant.Plan_reading.get(position).get("content").replace("<span class=\"word\"", "<font color='#cd0e0f'");
                    String styledText1 = styledText.replace("</span>", "</font>");
                    textView.setText(Html.fromHtml(styledText1), TextView.BufferType.SPANNABLE);

                }
            });

            // Mirror of the night toggle. It saves "0", so onPageSelected and page 0 use day
            // colours afterwards, then restyles this page's text and the current page's icons.
            white_night_mode.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    white_night_mode.setVisibility(View.GONE);
                    ImageView night_mode = (ImageView) viewPager.findViewWithTag("nightmode" + viewPager.getCurrentItem());
                    night_mode.setVisibility(View.VISIBLE);
                    Constant.preferences = getSharedPreferences("nightmode", MODE_PRIVATE);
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

                    String styledText = Constant.Plan_reading.get(position).get("content").replace("<span class=\"word\"", "<font color='#cd0e0f'");
                    String styledText1 = styledText.replace("</span>", "</font>");
                    textView.setText(Html.fromHtml(styledText1), TextView.BufferType.SPANNABLE);
                }
            });
            // Grows the text by 2 px per tap and saves a size under "fontsize_text".
            // onPageSelected and new pages read that size back as pixels. For example, 55 px text
            // becomes 57 px.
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
            // Shrinks the text by 2 px per tap and saves a size the same way. No lower limit is
            // checked, so repeated taps keep reducing it.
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

            play_relative = (RelativeLayout) itemView.findViewById(R.id.play_real);
            pause_relative = (RelativeLayout) itemView.findViewById(R.id.pause_real);
            // The shared activity container takes this page's "relative" tag. It is overwritten by
            // each page built later.
            relativeLayout_public.setTag("relative" + position);
            play_relative.setTag("play" + position);
            pause_relative.setTag("pause" + position);


            //Setting the font size.

            Constant.preferences = getSharedPreferences("fontsize_text", MODE_PRIVATE);
            Log.e("font", String.valueOf(Constant.preferences.getFloat("fontsize_text", 0)));
            // The same size rule as in onPageSelected: a saved size of 0 falls back to 35 px or 55
            // px by screen density, and any saved value is applied in pixels.
            Float size = Constant.preferences.getFloat("fontsize_text", 0);
            if (size == 0) {
                Float.valueOf(0.55f);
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

            play_relative = (RelativeLayout) itemView.findViewById(R.id.play_real);
            pause_relative = (RelativeLayout) itemView.findViewById(R.id.pause_real);
            play_relative.setTag("play" + position);
            pause_relative.setTag("pause" + position);
            timer = (TextView) itemView.findViewById(R.id.timer);
            timer.setTag("timer" + position);
            // The field now points to this page's seek bar. It is used directly by the start and
            // prepare paths until a tick looks up the current page's bar by tag.
            seekbar = (SeekBarCompat) itemView.findViewById(R.id.materialSeekBar);
            plrelative = (RelativeLayout) itemView.findViewById(R.id.rel);
            plrelative.setTag("pl" + position);
            seekbar.setThumbColor(Color.WHITE);
            seekbar.setProgressColor(Color.WHITE);
            seekbar.setProgressBackgroundColor(Color.BLUE);
            seekbar.setThumbAlpha(128);

            // The update ticks look the bar up by this tag, so they always move the bar of the
            // page on screen.
            seekbar.setTag("seekbar" + position);

            final Animation animScale = AnimationUtils.loadAnimation(ReadingPlanViewpager.this, R.anim.anim);
            // R.id.rel is the same view as plrelative. This later setTag leaves it tagged
            // "relative" plus the position, and that is the seek row the play, completion and tick
            // handlers show and hide.
            relativeLayout = (RelativeLayout) itemView.findViewById(R.id.rel);
            relativeLayout.setTag("relative" + position);
            // mPlayer is static and shared. Instantiating any page, including an off-screen
            // neighbour, releases it, playing or not, and replaces it.
            if (mPlayer != null) {
                // Building a neighbour page while audio plays on the current one also releases
                // that player and stops the audio.
                mPlayer.release();
            }
            mPlayer = new MediaPlayer();

            // The play tap marks playback as wanted through Readplan_pause 1, then tries to stream
            // only when a network is connected. Without one it shows a toast and leaves the
            // controls as they were.
            play_relative.setOnClickListener(
                    new View.OnClickListener() {

                        public void onClick(View view) {

                            Constant.Readplan_pause = 1;

                            ConnectivityManager ConnectionManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                            NetworkInfo networkInfo = ConnectionManager.getActiveNetworkInfo();
                            if (networkInfo != null && networkInfo.isConnected())
                            {

                                // The tapped play view hides, and the current page's pause button
                                // and seek row appear with the scale animation before loading
                                // starts.
                                view.setVisibility(View.GONE);

                                RelativeLayout pause = (RelativeLayout) viewPager.findViewWithTag("pause" + viewPager.getCurrentItem());
                                pause.setVisibility(View.VISIBLE);

                                RelativeLayout relative = (RelativeLayout) viewPager.findViewWithTag("relative" + viewPager.getCurrentItem());
                                relative.setVisibility(View.VISIBLE);
                                relative.startAnimation(animScale);

                                try {

                                    // prepared stays false until onPrepared runs once, so the loading
                                    // dialog is shown only for the first preparation. Later taps
                                    // resume through the prepared == true branch.
                                    if (prepared == false) {

                                        loading_fun();


                                    }

                                    // Audio goes to the music stream, so the media volume controls
                                    // it.
                                    mPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);



                                    // The chapter of the audio file is the first chapter of the
                                    // plan plus the page index, so pages must follow
                                    // Constant.Plan_reading in consecutive chapter order. For
                                    // example, first_chapter_number 3 on page 2 plays 5.mp3.
                                    int chapter_number = first_chapter_number + position;

                                    // The address joins the fetched base, "French/", the testament
                                    // folder, the book number and the chapter as an mp3 file. For
                                    // example, Old, book "2" and chapter 5 end in
                                    // "French/Old/2/5.mp3".
                                    mPlayer.setDataSource( Constant.Audio_link + "French/" + String.valueOf(testament_folder) + "/" + book_number + "/" + chapter_number + ".mp3");
                                    Log.e("songs",Constant.Audio_link + "French/" + String.valueOf(testament_folder) + "/" + book_number + "/" + chapter_number + ".mp3");
                                    Log.e("position", String.valueOf(position));




                                } catch (IllegalArgumentException e) {
                                    loading_hide();
                                    toastsettext("No Internet Connection");
                                    view.setVisibility(View.VISIBLE);
                                    pause.setVisibility(View.GONE);
                                } catch (SecurityException | IllegalStateException e) {

                                } catch (IOException e) {
                                    e.printStackTrace();
                                    loading_hide();
                                    toastsettext("No Internet Connection");
                                    view.setVisibility(View.VISIBLE);
                                    pause.setVisibility(View.GONE);
                                }
                                // When the player is only paused, it already has a data source, so
                                // setDataSource and prepareAsync both throw IllegalStateException.
                                // Both are caught, and the prepared == true branch below restarts
                                // playback from where it stopped.
                                try {
                                    // Preparation is asynchronous. onPrepared below starts
                                    // playback, so this tap returns without waiting for the
                                    // stream.
                                    mPlayer.prepareAsync();
                                } catch (IllegalStateException e) {

                                }


                                // A player that was already prepared resumes at once. The seek bar
                                // takes no taps, and the 100 ms update loop starts again.
                                if (prepared == true) {


                                    mPlayer.start();
                                    seekbar.setClickable(false);
                                    finalTime = mPlayer.getDuration();
                                    startingTime = mPlayer.getCurrentPosition();

                                    // Same tick as after a call ends: while playing it updates the
                                    // bar and the "m:s" remaining text and reposts itself. Once
                                    // the player stops, it hides the seek row and the loop ends.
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
                                                timer.setText(String.format("%d:%d", TimeUnit.MILLISECONDS.toMinutes((long) timeRemaining), TimeUnit.MILLISECONDS.toSeconds((long) timeRemaining) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes((long) timeRemaining))));

                                                //repeat yourself that again in 100 miliseconds
                                                durationHandler.postDelayed(this, 100);

                                                // Only drags by the user, where the flag is true,
                                                // move playback. The progress set by the tick does
                                                // not.
                                                seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                                                    @Override
                                                    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

                                                        if (b) {
                                                            mPlayer.seekTo(i);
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
                                    durationHandler.postDelayed(updateSeekBarTime, 100);
                                }

                                // First start after preparation. It sets prepared so later taps take
                                // the direct-start branch, and it closes the dialog opened by
                                // loading_fun.
                                mPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                                    @Override
                                    public void onPrepared(MediaPlayer mp) {
                                        // Starting here, on the prepared player, is what the first
                                        // tap on a page waits for. The listeners are set after
                                        // prepareAsync, so preparation must finish after this line
                                        // to reach them.
                                        mp.start();
                                        prepared = true;
                                        Constant.Readplan_pause = 1;

                                        RelativeLayout pause_button = (RelativeLayout) viewPager.findViewWithTag("pause" + viewPager.getCurrentItem());
                                        pause_button.setVisibility(View.VISIBLE);
                                        loading_hide();
                                        seekbar.setClickable(false);

                                        finalTime = mp.getDuration();
                                        startingTime = mp.getCurrentPosition();

                                        // The seek row is shown again because preparation may
                                        // finish after the user has swiped to another page.
                                        RelativeLayout seek_row = (RelativeLayout) viewPager.findViewWithTag("relative" + viewPager.getCurrentItem());
                                        seek_row.setVisibility(View.VISIBLE);

                                        // The first update loop after preparation. It ticks every
                                        // 100 ms while playing and hides the seek row when
                                        // playback stops.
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
                                                    timer.setText(String.format("%d:%d", TimeUnit.MILLISECONDS.toMinutes((long) timeRemaining), TimeUnit.MILLISECONDS.toSeconds((long) timeRemaining) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes((long) timeRemaining))));

                                                    //repeat yourself that again in 100 miliseconds
                                                    durationHandler.postDelayed(this, 100);

                                                    // User drags seek the prepared player passed to
                                                    // onPrepared, which is the shared player unless a
                                                    // page change replaced it.
                                                    seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                                                        @Override
                                                        public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

                                                            if (b) {
                                                                mp.seekTo(i);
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
                                        durationHandler.postDelayed(updateSeekBarTime, 100);

                                    }

                                });
                                // A source that cannot be prepared or played closes the loading
                                // dialog with a message. Returning false lets onCompletion below
                                // show the play button again.
                                mPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                                    @Override
                                    public boolean onError(MediaPlayer mp, int what, int extra) {
                                        loading_hide();
                                        toastsettext("No Internet Connection");
                                        return false;
                                    }
                                });
                                // At the end of the track, or after an error, the player returns
                                // to the play state. Readplan_pause 0 keeps a call ending from
                                // restarting it.
                                mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                    @Override
                                    public void onCompletion(MediaPlayer mp) {

                                        // Completion clears Readplan_pause, so the call listener
                                        // does not restart a finished track. The current page
                                        // returns to play, with the seek row hidden.
                                        Constant.Readplan_pause = 0;

                                        RelativeLayout pause = (RelativeLayout) viewPager.findViewWithTag("pause" + viewPager.getCurrentItem());
                                        pause.setVisibility(View.GONE);

                                        RelativeLayout play = (RelativeLayout) viewPager.findViewWithTag("play" + viewPager.getCurrentItem());
                                        play.setVisibility(View.VISIBLE);

                                        RelativeLayout relative = (RelativeLayout) viewPager.findViewWithTag("relative" + viewPager.getCurrentItem());
                                        relative.setVisibility(View.INVISIBLE);

                                    }
                                });
                            } else {

                                toastsettext("No Internet Connection");

                            }
                        }
                    });
            // Pausing clears Readplan_pause, so the end of a call does not resume audio. The next
            // tick finds the player stopped, hides the seek row and ends the loop.
            pause_relative.setOnClickListener(
                    new View.OnClickListener() {

                        public void onClick(View view) {

                            Constant.Readplan_pause=0;
                            view.setVisibility(View.GONE);
                            RelativeLayout play = (RelativeLayout) viewPager.findViewWithTag("play" + viewPager.getCurrentItem());
                            play.setVisibility(View.VISIBLE);

                            if (mPlayer != null && mPlayer.isPlaying()) {

                                mPlayer.pause();

                            }
                        }
                    }
            );

            // Replaces the activity-level back handler. It clears Readplan_pause and stops audio,
            // then onBackPressed stops it again if needed and plays the exit transition.
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Constant.Readplan_pause = 0;
                    if(mPlayer !=null&& mPlayer.isPlaying()){

                        mPlayer.stop();
                    }

                    finish();
                    onBackPressed();

                }
            });

            // The page must be in the container before any tag lookup through the pager can find
            // its controls.
            container.addView(itemView);

            return itemView;
        }

    }

    public void audio_link(final String url) {
        // The fetch runs only with a connected network. Otherwise there is only a toast, and
        // Constant.Audio_link keeps its earlier value.
        ConnectivityManager ConnectionManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = ConnectionManager.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isConnected()) {
            // A dialog that is still open from an earlier call is reused rather than stacked. It
            // is cleared to null once dismissed, so the next fetch creates a new one.
            if (progress == null) {
                progress = new ProgressDialog(ReadingPlanViewpager.this,R.style.MyTheme);
                progress.setMessage("");
                progress.setIndeterminate(true);
                progress.setCancelable(false);
                progress.setMax(100);
                progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                progress.setIndeterminateDrawable(getResources().getDrawable(R.drawable.loader1_progress));
                progress.show();
            }
            // The network request runs off the UI thread. Only the dialog, the failure toast and
            // Constant.Audio_link are touched back on the UI thread.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        WebClient webClient = new WebClient();
                        try {
                            // Blocking request, allowed here because it runs on this background
                            // thread.
                            String getRes = webClient.doGetReq(url);
                            JSONObject res;
                            try {
                                // The response must be JSON with an integer "status" and a string
                                // "audio_link". A missing key or bad JSON leaves
                                // Constant.Audio_link unchanged, as a failed request does.
                                res = new JSONObject(getRes);
                                // getInt and getString throw JSONException when a key is missing
                                // or has the wrong type. That exception goes to audio_link_failed
                                // like an I/O error.
                                final int success = res.getInt("status");
                                final String audio_link = res.getString("audio_link");
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {

                                        if (progress != null && progress.isShowing()) {
                                            progress.dismiss();
                                            progress = null;

                                        }
                                        // The new base address is stored on the UI thread. From
                                        // then on, play taps build their mp3 addresses from it.
                                        Constant.Audio_link = audio_link;


                                    }

                                });

                            } catch (JSONException e) {
                                e.printStackTrace();
                                audio_link_failed();
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                            audio_link_failed();
                        }
                    } catch (Exception e) {
                        // Any other failure during the request or parsing also closes the dialog
                        // and shows the toast.
                        e.printStackTrace();
                        audio_link_failed();
                    }
                }
            }).start();

        } else {
            toastsettext("No Internet Connection");
        }

    }
    // A failed audio-link request closes the progress dialog and says so, as without a connection.
    private void audio_link_failed() {
        runOnUiThread(new Runnable() {
            @Override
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
     * Shares the text only if it is non-empty, followed by a bold app heading and the app's store
     * link. Html.fromHtml renders that block, and joining it to a string drops the formatting, so
     * plain text is sent. An empty text shows a toast instead.
     */
    private void shareIntent(String Text) {

        if (!Text.equals("")) {
            String app_url = "https://play.google.com/store/apps/details?id=com.lanrevan.lsb&hl=en";
            String text1 = ""
                    + Html.fromHtml("<b>"+"Sainte Bible avec Bible Audio:"+"</b>" + "<br><br>" + app_url + "<br><br>");
            Intent i = new Intent(Intent.ACTION_SEND);
            i.setType("text/plain");
            i.putExtra(Intent.EXTRA_SUBJECT, "Sainte Bible avec Bible Audio");
            i.putExtra(Intent.EXTRA_TEXT, Text+text1);
            // The chooser lets the user pick any app that accepts plain text, each time.
            startActivity(Intent.createChooser(i, "Bible Share Via"));


        }else {
            Toast.makeText(ReadingPlanViewpager.this, "empty", Toast.LENGTH_LONG).show();
        }
    }

}
