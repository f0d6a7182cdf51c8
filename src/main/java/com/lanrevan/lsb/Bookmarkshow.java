/*
 * Shows bookmarked chapters one per page in a ViewPager backed by the static list
 * Constant.Bookmark, opens on the entry whose bookmarkid matches the intent extra, and plays each
 * chapter's audio from a base link fetched at start-up. The inner adapter builds the pages and
 * tags every widget with a name plus the page position. The page-change listener, the ad callbacks
 * and the call-state callbacks then find the current page's widgets by those tags. Night mode and
 * font size are kept in SharedPreferences and applied again on each page build and selection. One
 * static MediaPlayer serves all pages, and a Handler runnable refreshes the seek bar and countdown
 * every 100 ms while it plays.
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
import android.view.MenuInflater;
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

public class Bookmarkshow  extends AppCompatActivity {
    ViewPager viewPager;
    ViewPagerAdapter customPagerAdapter;
    ImageView back,increase,decrease,bookmark;
    RelativeLayout relativeLayout_public;
    RelativeLayout play_relative,pause_relative;
    SqlLiteDbHelper dbHelper;
    TextView chapter_header;
    String chapter_title;
    String contents;
    String chapter;
    String title;
    String testament_key;
    RelativeLayout plrelative;
    /**
     * Spinner for the audio-link request. audio_link sets it back to null once it is dismissed,
     * and a non-null value keeps a second call from stacking another dialog.
     */
    ProgressDialog progress;
    PhoneStateListener stateListener;

    /**
     * Static, and reassigned to a page's timer view by each page build and on every refresh tick,
     * so it holds whichever timer view was written to last.
     */
    public static TextView timer;
    public static int oneTimeOnly = 0;
    /**
     * The one player for the whole screen. Both instantiateItem and onPageSelected release it and
     * put a fresh idle player in its place, so a play press works on whichever instance is current
     * at that moment.
     */
    public static MediaPlayer mPlayer;
    /**
     * Playback position and duration in milliseconds, as returned by the player. The refresh
     * runnables copy them into the seek bar's progress and max, so the bar runs from 0 to the
     * track length in ms.
     */
    double startingTime = 0;
    double finalTime = 0;
    boolean prepared =false;
    /**
     * Created with the activity on the main thread, so the refresh runnables it runs execute there
     * and may touch views. Each runnable stops reposting itself once the player reports that it is
     * not playing.
     */
    private Handler durationHandler = new Handler();
    SeekBarCompat seekbar;
    /**
     * intentposition holds the numeric bookmarkid passed in the intent. onCreate and
     * instantiateItem both compare it with each entry's bookmarkid to find the opened page.
     */
    int count,spilitsec,intentposition,viewposition;
    WebView webview;
    /**
     * Spinner shown while the player prepares. loading_fun creates it anew and loading_hide
     * dismisses it.
     */
    private ProgressDialog prg_bar;
    String book_title = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.reading_plan_viewpager);


        viewPager = (ViewPager) findViewById(R.id.pagerview);
        bookmark=(ImageView) findViewById(R.id.bookmark);
        // The layout's bookmark icon is hidden on this screen.
        bookmark.setVisibility(View.GONE);

        // Opened for the activity's lifetime and closed again in onDestroy.
        dbHelper=new SqlLiteDbHelper(Bookmarkshow.this);
        dbHelper.openDataBase();
        Intent intent=getIntent();

        relativeLayout_public=(RelativeLayout) findViewById(R.id.relative_child);
        back=(ImageView)findViewById(R.id.back);
        AdView mAdView = (AdView) findViewById(R.id.adView);

        mAdView.setVisibility(View.VISIBLE);
        // The screen's own banner is made visible and starts loading as the screen opens.
        AdRequest adRequest = new AdRequest.Builder().build();
        // Start loading the ad in the background.
        mAdView.loadAd(adRequest);

        /*
        ***************Fetch the audio base link*********************
         */
        audio_link("http://bibleaudio.example/freebibleimages_apis/api/audiolink");
        // The intent carries the title under the key spelled chaptertiltle, the same key that is
        // read from every bookmark entry.
        title=intent.getStringExtra("chaptertiltle");
        chapter_title=title;
        intent.getStringExtra("content");
        intent.getStringExtra("chapter");
        intent.getStringExtra("testment");
        // The bookmarkid extra must be a decimal integer string. Integer.parseInt throws
        // NumberFormatException for null or any other text, and this happens before the pager is
        // filled.
        intentposition=Integer.parseInt(intent.getStringExtra("bookmarkid"));
        /*
        ******************Chapter Header Text*******************
         */
        chapter_header=(TextView) findViewById(R.id.text21);
        /*
        *****************Static get data access from constants list***********
         */
        customPagerAdapter = new ViewPagerAdapter(getApplicationContext(), Constant.Bookmark);
        // The adapter keeps the same list object as Constant.Bookmark, so the page count and page
        // content follow that shared list.
        viewPager.setAdapter(customPagerAdapter);
        /*
        **********************Select the page of the opened bookmark*************************
         */
        for (int i = 0; i < Constant.Bookmark.size(); i++) {
            // Every entry is scanned and every match is applied, so with duplicate ids the last
            // one wins. With no match the pager stays on page 0 and the header text is not set.
            // For example, an extra of "17" that matches the entry at index 3 opens page 3, with
            // that entry's chapter as the header.
            int positionid = Integer.parseInt(Constant.Bookmark.get(i).get("bookmarkid"));
            if (intentposition == positionid) {
                viewPager.setCurrentItem(i);
                chapter_title = Constant.Bookmark.get(i).get("chaptertiltle");
                chapter_header.setText(Constant.Bookmark.get(i).get("chapter"));
            }
        }

        /*
        *********************Call Full Screen Ad*****************************
         */
        showFullScreenAd();
        // The back arrow does the same as onBackPressed: it stops a playing track, closes the
        // screen, clears the resume flag and slides out.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPlayer != null && mPlayer.isPlaying()) {
                    mPlayer.stop();
                }
                finish();
                Constant.Bookmark_pause=0;
                Bookmarkshow.this.overridePendingTransition(R.anim.left_to_right, R.anim.animation_leave);
            }
        });
        /*
       *********************Update page content on page change*******
       */
        viewPager.setOnPageChangeListener((new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Switching pages stops any audio, releases the old player and clears the seek bar,
                // so a track never keeps playing under another chapter's text.
                if (mPlayer != null) {
                    mPlayer.release();
                }
                mPlayer = new MediaPlayer();
                if (seekbar != null) {
                    seekbar.setProgress(0);
                    seekbar.setMax(0);
                }

                // All per-page state is redone from the entry at the new position, and the lookups
                // below use the pager's current item.
                chapter_header.setText(Constant.Bookmark.get(position).get("chapter"));
                TextView textView = (TextView) viewPager.findViewWithTag("text" + viewPager.getCurrentItem());
                /*
                       *******************Changes of Textview Font Color When Night mode&&Normal mode********
                        */
                Constant.preferences = getSharedPreferences("nightmode", MODE_PRIVATE);
                // The nightmode preference holds "1" for night mode. Any other stored value, or a
                // missing key read as the default, gives day colours.
                if (Constant.preferences != null && Constant.preferences.getString("nightmode", "").equals("1")) {
                    relativeLayout_public.setBackgroundColor(Color.parseColor("#090A0A"));
                    textView.setTextColor(Color.parseColor("#FFFFFF"));
                    viewPager.setBackgroundColor(Color.parseColor("#090A0A"));
                    // Html.fromHtml honours font color but not CSS classes, so each opening span
                    // with class "word" is rewritten into a coloured font tag, and every closing
                    // span into a closing font tag. For example <span class="word">Amen</span>
                    // becomes <font color='#cd0e0f'>Amen</font>. The original tag's closing
                    // bracket is kept, because only the text before it is replaced.
                    String mytext = Constant.Bookmark.get(position).get("content").replace("<span class=\"word\"", "<font color='#cd0e0f'");
                    String newStr = mytext.replace("</span>", "</font>");
                    textView.setText(Html.fromHtml(newStr), TextView.BufferType.SPANNABLE);
                } else {
                    textView.setTextColor(Color.parseColor("#090A0A"));
                    relativeLayout_public.setBackgroundColor(Color.parseColor("#FFFFFF"));
                    viewPager.setBackgroundColor(Color.parseColor("#FFFFFF"));
                    String mytext = Constant.Bookmark.get(position).get("content").replace("<span class=\"word\"", "<font color='#cd0e0f'");
                    String newStr = mytext.replace("</span>", "</font>");
                    textView.setText(Html.fromHtml(newStr), TextView.BufferType.SPANNABLE);

                }
        /*
            *************Pause Relative Layout Hidden**********************
             */
                RelativeLayout pause = (RelativeLayout) viewPager.findViewWithTag("pause" + viewPager.getCurrentItem());
                // The new player is idle, so the page is put into its stopped state: pause hidden,
                // play shown, and the seek row hidden but still taking its space, since INVISIBLE
                // keeps layout space and GONE does not.
                pause.setVisibility(View.GONE);
                /*
                **************Play Relative Layout Visible******************
                 */
                RelativeLayout play = (RelativeLayout) viewPager.findViewWithTag("play" + viewPager.getCurrentItem());
                play.setVisibility(View.VISIBLE);
                /*
                **********************Seekbar Layout Hidden*************************
                */
                RelativeLayout seek_row = (RelativeLayout) viewPager.findViewWithTag("relative" + viewPager.getCurrentItem());
                seek_row.setVisibility(View.INVISIBLE);
                /**
                 * *******************Change in Font Size **************************************
                 */
                Constant.preferences = getSharedPreferences("fontsize_text", MODE_PRIVATE);
                Log.e("font", String.valueOf(Constant.preferences.getFloat("fontsize_text", 0)));
                // The stored size is in pixels, and 0 means none has been saved. With none saved,
                // only medium-density screens (35 px) and high-density screens (55 px) get an
                // explicit size. On any other density the text keeps the size from the layout.
                Float size = Constant.preferences.getFloat("fontsize_text", 0);
                if (size == 0) {
                    Float scaleFact = Float.valueOf((float) 0.55);
                    DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
                    final int density = displayMetrics.densityDpi;
                    switch (density) {
                        case DisplayMetrics.DENSITY_MEDIUM: {
// mdpi screens
                            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, 35);
                            break;
                        }
                        case DisplayMetrics.DENSITY_HIGH: {
// hdpi screens
                            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, 55);
                            break;
                        }
                    }
                } else {
                    // The saved value came from getTextSize, which reports pixels, so it is set
                    // back with COMPLEX_UNIT_PX to give the same size.
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);

                }
                /**
                 * ****Hide and show night mode icon when starting up the show**************
                 */
                Constant.preferences = getSharedPreferences("nightmode", MODE_PRIVATE);
                // The icon pair is swapped so that the visible icon leads to the other mode. In
                // night mode the white_mode icon shows and the nightmode icon hides, and the font
                // buttons use their white drawables. Each lookup is null-checked, so a view the
                // pager has not built is skipped.
                if (Constant.preferences != null && Constant.preferences.getString("nightmode", "").equals("1")) {
                    ImageView imageView = (ImageView) viewPager.findViewWithTag("white_mode" + viewPager.getCurrentItem());
                    if (imageView != null) {
                        imageView.setVisibility(View.VISIBLE);
                    }
                    ImageView imageView1 = (ImageView) viewPager.findViewWithTag("nightmode" + viewPager.getCurrentItem());
                    if (imageView1 != null) {
                        imageView1.setVisibility(View.GONE);
                    }
                    ImageView imageView2 = (ImageView) viewPager.findViewWithTag("increase" + viewPager.getCurrentItem());
                    if (imageView2 != null) {
                        imageView2.setImageResource(R.drawable.white_increase_font);
                    }
                    ImageView imageView3 = (ImageView) viewPager.findViewWithTag("decrease" + viewPager.getCurrentItem());
                    if (imageView3 != null) {
                        imageView3.setImageResource(R.drawable.white_decrease_font);
                    }

                } else {
                    /*************************Font Size Increase Icon Change*****************************/
                    ImageView imageView2 = (ImageView) viewPager.findViewWithTag("increase" + viewPager.getCurrentItem());
                    if (imageView2 != null) {
                        imageView2.setImageResource(R.drawable.increase);
                    }
                    /************************Font Size minus Icon Change***************************/
                    ImageView imageView3 = (ImageView) viewPager.findViewWithTag("decrease" + viewPager.getCurrentItem());
                    if (imageView3 != null) {
                        imageView3.setImageResource(R.drawable.decrease_font);
                    }
                    /***********************Night Icon Change*****************************************/
                    ImageView white = (ImageView) viewPager.findViewWithTag("white_mode" + viewPager.getCurrentItem());
                    if (white != null) {
                        white.setVisibility(View.GONE);
                    }
                    ImageView night = (ImageView) viewPager.findViewWithTag("nightmode" + viewPager.getCurrentItem());
                    if (night != null) {
                        night.setVisibility(View.VISIBLE);
                    }

                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        }));
    }
    /**
     * Shows text in a custom toast layout, centred vertically and for the short duration. Every
     * network failure on this screen is reported through it.
     */
    public void toastsettext(String text) {
        // Inflate the Layout
        LayoutInflater inflater = getLayoutInflater();
        View layout = inflater.inflate(R.layout.toast, (ViewGroup) findViewById(R.id.toast_rl));
        // Retrieve the TextView and set text to it
        TextView txt = (TextView) layout.findViewById(R.id.toast_txt);
        txt.setText(text);
        // Create Object of Toast
        Toast tst = new Toast(this);
        // Set Gravity
        tst.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
        tst.setDuration(Toast.LENGTH_SHORT);
        // Set Layout View , previously Created
        tst.setView(layout);
        // Show Toast
        tst.show();
    }

    /*
    *********************Loading Function*************************
    *
    */
    public void loading_hide() {
        // Both callers run only after loading_fun has run. The first play press calls loading_fun
        // before any preparation can finish or fail, so prg_bar is set by then. The isShowing
        // check makes repeated calls do nothing.
        if (prg_bar.isShowing()) {
            prg_bar.dismiss();
            prg_bar.cancel();
        }
    }

    /**
     * Each call creates a new dialog in the prg_bar field. The user cannot cancel it, so it stays
     * until loading_hide runs from onPrepared or from the failed-source path.
     */
    public void loading_fun() {
        prg_bar = new ProgressDialog(Bookmarkshow.this, R.style.MyTheme);
        prg_bar.setMessage("");
        prg_bar.setIndeterminate(true);
        prg_bar.setCancelable(false);
        prg_bar.setMax(100);
        prg_bar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        prg_bar.setIndeterminateDrawable(this.getResources().getDrawable(R.drawable.loader12));
        prg_bar.show();
    }
    /*
    *****************Full screen Ad Show*************
     */
    public void showFullScreenAd() {
        // Requests an interstitial when the screen starts, but displays it only if
        // Constant.Bookmark_illustaration is 1 when loading finishes. The flag is cleared in both
        // branches, so a flag set once gives at most one shown ad, and a load that finishes while
        // the flag is 0 is dropped.
        try {
            final InterstitialAd interstitial = new InterstitialAd(Bookmarkshow.this);

            interstitial.setAdUnitId(Constant.Adid);

            AdRequest adRequest = new AdRequest.Builder().build();

            // Begin loading your interstitial.
            interstitial.loadAd(adRequest);

            interstitial.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    if (Constant.Bookmark_illustaration==1) {
                        Constant.Bookmark_illustaration = 0;
                        interstitial.show();
                    } else {
                        Constant.Bookmark_illustaration=0;
                    }
                }

                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    // The ad covered the controls, so play and pause are matched again to the
                    // player's real state on the current page.
                    if (mPlayer != null && mPlayer.isPlaying()) {
                        RelativeLayout play = (RelativeLayout) viewPager.findViewWithTag("play" + viewPager.getCurrentItem());
                        play.setVisibility(View.GONE);
                        RelativeLayout pause = (RelativeLayout) viewPager.findViewWithTag("pause" + viewPager.getCurrentItem());
                        pause.setVisibility(View.VISIBLE);
                    } else {
                        RelativeLayout pause = (RelativeLayout) viewPager.findViewWithTag("pause" + viewPager.getCurrentItem());
                        pause.setVisibility(View.GONE);
                        RelativeLayout play = (RelativeLayout) viewPager.findViewWithTag("play" + viewPager.getCurrentItem());
                        play.setVisibility(View.VISIBLE);

                    }
                }
            });
        } catch (Exception e) {
            // Any failure while setting up the ad is only logged, and the screen goes on without
            // it.
            e.printStackTrace();
        }
    }
    /*
  ************************Pause audio during phone calls and resume afterwards*****************
   */
    @Override
    protected void onPause() {
        super.onPause();
        TelephonyManager manager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
        // Registered at the first pause only; onDestroy removes it.
        if (stateListener != null) {
            return;
        }
        // Created on the main thread, so its callbacks arrive there and can change views directly.
        // Ringing and off-hook pause a playing track, and idle may resume it.
        stateListener = new PhoneStateListener() {
            @Override
            public void onCallStateChanged(int state, String incomingNumber) {
                // Ringing and off-hook both pause a playing track and leave Bookmark_pause
                // untouched, so the idle branch can still tell whether the user wanted playback.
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
                // Idle follows the end of every call, and the listener also reports the current
                // state when it is registered. Audio restarts only when Bookmark_pause is 1,
                // meaning the user pressed play and has not since paused, gone back or reached the
                // end of the track. Otherwise only the play button is shown.
                if (state == TelephonyManager.CALL_STATE_IDLE) {
                    if (mPlayer != null ) {
                        Constant.Tele_Audio_Stop = 0;
                        if (Constant.Bookmark_pause == 1) {
                            mPlayer.start();
                        } else {
                            RelativeLayout play = (RelativeLayout) viewPager.findViewWithTag("play" + viewPager.getCurrentItem());
                            play.setVisibility(View.VISIBLE);
                        }
                        final Animation animScale = AnimationUtils.loadAnimation(Bookmarkshow.this, R.anim.anim);
                        // The controls follow whether start took effect. Playing shows pause and
                        // the animated seek row; anything else shows play.
                        if (mPlayer != null && mPlayer.isPlaying()) {
                            RelativeLayout pause = (RelativeLayout) viewPager.findViewWithTag("pause" + viewPager.getCurrentItem());
                            pause.setVisibility(View.VISIBLE);

                            RelativeLayout relative = (RelativeLayout) viewPager.findViewWithTag("relative" + viewPager.getCurrentItem());
                            relative.setVisibility(View.VISIBLE);
                            relative.startAnimation(animScale);
                        } else {
                             RelativeLayout play = (RelativeLayout) viewPager.findViewWithTag("play" + viewPager.getCurrentItem());
                            play.setVisibility(View.VISIBLE);
                        }
                        /*
                        ********************Seek bar Timer Start*****************
                         */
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
                                    // The remaining time is shown as minutes:seconds without zero
                                    // padding. With a duration of 200000 ms and a position of
                                    // 75000 ms, 125000 ms remain: toMinutes gives 2, the seconds
                                    // are 125 - 120 = 5, and the timer reads "2:5".
                                    timer.setText(String.format("%d:%d", TimeUnit.MILLISECONDS.toMinutes((long) timeRemaining),
                                            TimeUnit.MILLISECONDS.toSeconds((long) timeRemaining) -
                                                    TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes((long) timeRemaining))));

                                    // The runnable reposts itself every 100 ms while the track
                                    // plays. The seek listener is set again on each tick because
                                    // the seekbar field may now point at a different page's bar.
                                    durationHandler.postDelayed(this, 100);
                                    seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                                        @Override
                                        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromuser) {
                                            // Only drags by the user seek. The runnable's own
                                            // setProgress calls arrive with fromuser false, so
                                            // they do not seek back into the track.
                                            if (fromuser) {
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
                                    // Once playback has stopped, the runnable is not reposted. It
                                    // writes the last known position once more and hides the
                                    // current page's seek row.
                                    seekbar.setProgress((int) startingTime);
                                    seekbar.setMax((int) finalTime);
                                    RelativeLayout relative = (RelativeLayout) viewPager.findViewWithTag("relative" + viewPager.getCurrentItem());
                                    relative.setVisibility(View.INVISIBLE);
                                }
                            }
                        };
                        durationHandler.postDelayed(updateSeekBarTime, 100);
                        /*
                        **********************Seek bar Functionality end*************************
                         */


                    }


                }
            }
        };
        // LISTEN_CALL_STATE makes onCallStateChanged fire for ringing, off-hook and idle.
        manager.listen(stateListener, PhoneStateListener.LISTEN_CALL_STATE);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // LISTEN_NONE unregisters the call listener set up in onPause, so calls after the screen
        // is gone no longer reach its player.
        if (stateListener != null) {
            ((TelephonyManager) getSystemService(TELEPHONY_SERVICE)).listen(stateListener, PhoneStateListener.LISTEN_NONE);
        }
        // The Bible database opened in onCreate.
        dbHelper.close();
    }

    /*
        *******************************Back Press With Transition Out****************************
         */
    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes the activity. The flag is then cleared and a playing track
        // stopped before the slide-out transition is applied.
        super.onBackPressed();
        /*
        *...................Animation Back press*............................
         */
        Constant.Bookmark_pause=0;
        if (mPlayer != null && mPlayer.isPlaying()) {
            mPlayer.stop();

        }
        Bookmarkshow.this.overridePendingTransition(R.anim.left_to_right, R.anim.animation_leave);
    }
    /*
    **********************Fetch the audio base link***********************
     */
    public void audio_link(String file_url) {
        // Without an active, connected network, no request is made and only the toast is shown.
        // Otherwise the spinner is created unless one is already up, and the request runs on a
        // background thread, because Android does not allow network access on the main thread.
        final ConnectivityManager ConnectionManager = (ConnectivityManager) getSystemService(this.CONNECTIVITY_SERVICE);
        final NetworkInfo networkInfo = ConnectionManager.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isConnected() == true) {
            if(progress==null) {
                progress = new ProgressDialog(Bookmarkshow.this, R.style.MyTheme);
                progress.setMessage("");
                progress.setIndeterminate(true);
                progress.setCancelable(false);
                progress.setMax(100);
                progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                progress.setIndeterminateDrawable(this.getResources().getDrawable(R.drawable.loader1_progress));
                progress.show();
            }
            Thread mThread = new Thread() {
                @Override
                public void run() {
                    try {
                        WebClient webClient = new WebClient();
                        String res = null;
                        try {
                            // The response must be a JSON object with a numeric status and an
                            // audio_link string. If either field is absent or the body is not
                            // JSON, a JSONException falls through to the failure path below.
                            res = webClient.doGetReq(file_url);
                            JSONObject jsonobj = new JSONObject(res);
                            int success = jsonobj.getInt("status");
                            final String audio_link = jsonobj.getString("audio_link");
                            // The link is stored and the spinner dismissed on the UI thread, where
                            // the dialog lives and where the play handler reads
                            // Constant.Audio_link. Every track URL is built from this base.
                            runOnUiThread(new Runnable() {
                                public void run() {
                                    if (progress != null && progress.isShowing()) {
                                        progress.dismiss();
                                        progress = null;
                                    }
                                    Constant.Audio_link = audio_link;

                                }

                            });
                            // Returning here skips the failure runnable, which otherwise runs
                            // after any exception.
                            return;
                        } catch (JSONException e1) {
                            e1.printStackTrace();
                        } catch (IOException e2) {
                            e2.printStackTrace();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Reached only when the request failed: the spinner comes down and the link
                    // stays empty.
                    runOnUiThread(new Runnable() {
                        public void run() {
                            if (progress != null && progress.isShowing()) {
                                progress.dismiss();
                                progress = null;
                            }
                            toastsettext("No Internet Connection");
                        }
                    });
                }
            };
            mThread.start();
        } else {

            toastsettext("No Internet Connection");
        }
    }

    /*
    *************************Share function************************
     */
    private void shareIntent(String text_string) {
        // Empty text only shows a toast. Otherwise the text is followed by a block with the app's
        // name and store link, and a chooser lets the user pick the app to send it with.
        if (!text_string.equals("")) {
            String url = "https://play.google.com/store/apps/details?id=com.lanrevan.lsb&hl=en";
            String playstore = "<b>"+"Sainte Bible avec Bible Audio:"+"</b>"+"<br>"+"<br>"+url+"<br>"+"<br>";
            // Concatenating the Spanned result with "" turns it into plain text: the bold markup
            // is dropped and each <br> becomes a line break.
            playstore = "" + Html.fromHtml(playstore);
            Intent sendIntent = new Intent(android.content.Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Sainte Bible avec Bible Audio");
            sendIntent.putExtra(android.content.Intent.EXTRA_TEXT, text_string+playstore);
            startActivity(Intent.createChooser(sendIntent, "Bible Share Via"));
        } else {

            Toast.makeText(this, "empty", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Builds one page per entry of the bookmark list. Each widget is tagged with its name plus the
     * page position, for example "play3" or "seekbar3", so the activity can find the current
     * page's widgets with findViewWithTag. findViewWithTag returns null for a page the pager has
     * not built, and most callers here dereference the result directly. Building a page also
     * overwrites shared activity fields (seekbar, timer, increase, decrease, chapter_title, testament_key,
     * mPlayer). Those fields therefore point at the last page built, which is not always the page
     * on screen.
     */
    public class ViewPagerAdapter extends PagerAdapter {
        /**
         * These fields shadow the activity's pause_relative, play_relative and plrelative of the
         * same names, so assignments in instantiateItem land here. Each holds the widget of the
         * last page built.
         */
        RelativeLayout pause_relative;
        RelativeLayout relativeLayout;
        RelativeLayout play_relative;
        Button button;
        ImageView pl;
        RelativeLayout plrelative;
        ImageView pause,play;
        LayoutInflater inflater;
        ArrayList<HashMap<String, String>> items;

        /*
        *************************ViewPager Adapter class************************
         */
        public ViewPagerAdapter(Context mainActivity, ArrayList<HashMap<String, String>> items) {
            // Pages are inflated through the context passed in, which onCreate supplies as the
            // application context.
            inflater = (LayoutInflater) mainActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            this.items = items;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the inflated page itself, so the object and the view are the
            // same.
            return view == object;

        }

        @Override
        public int getCount() {
            Log.e("get count", "" + items.size());
            return items.size();

        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Only the view is removed from the container. Activity fields that pointed at this
            // page's widgets keep their references.
            container.removeView((View) object);

        }

        @Override
        public void notifyDataSetChanged() {
            super.notifyDataSetChanged();
        }

        @Override
        public Object instantiateItem(final ViewGroup container, final int position) {
            // Inflated without attaching. It is added to the container at the end, after all tags
            // and listeners are in place.
            final View itemView = inflater.inflate(R.layout.details_webview_viewweek, container, false);
            // chapter and book_title are activity fields too, so they end up holding the values of
            // the last page built. book_title is the key for the book-number lookup below.
            chapter = items.get(position).get("chapter");
            book_title = items.get(position).get("chaptertiltle");
            final String posid = items.get(position).get("posid");
            chapter_title = items.get(position).get("chaptertiltle");

            /*
            **************************Rectangle banner ad**********************
             */
            AdView  adView1 = new AdView(Bookmarkshow.this);
            // Each page gets its own medium-rectangle banner, added to the page's ad_mob container
            // and loaded as the page is built.
            adView1.setAdSize(AdSize.MEDIUM_RECTANGLE);
            adView1.setAdUnitId(Constant.Ad_mob);
            LinearLayout adContainer = (LinearLayout)itemView.findViewById(R.id.ad_mob);
            adContainer.setVisibility(View.VISIBLE);
            adContainer.addView(adView1);
            AdRequest adRequest = new AdRequest.Builder()
                    .build();
            adView1.loadAd(adRequest);
            book_title.replace(" ", "");
            // Maps each book title, exactly as stored under chaptertiltle, to a number from 1 to
            // 66 that becomes a folder in the audio URL. A key must match character for character,
            // accents and spaces included.
            final HashMap<String, String> map = new HashMap<String, String>();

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
            Log.e("hasmap", String.valueOf(map.get(book_title)));
            // String.valueOf on the map result gives the number, or the text "null" when the title
            // is not a key. For example, "Jean" gives "43".
            final String book_number = String.valueOf(map.get(book_title));
            String content = items.get(position).get("content");
            String bookmarkid = items.get(position).get("bookmarkid");
            String testment = items.get(position).get("testment");
            // Maps the testament name to the audio folder "Old" or "New". Any other value becomes
            // "null" through String.valueOf.
            final HashMap<String, String> testMap = new HashMap<String, String>();
            testMap.put("L'Ancien Testament", "Old");
            testMap.put("Nouveau Testament", "New");
            final String testament_folder = String.valueOf(testMap.get(testment));
            Log.e("content", content);
            final HashMap<String, String> map1 = new HashMap<String, String>();
            map1.put("L'Ancien Testament", "old");
            map1.put("Nouveau Testament", "new");
            // The same lookup in lower case, stored in the activity field testament_key.
            testament_key = String.valueOf(map1.get(testment));


            final TextView textView = (TextView) itemView.findViewById(R.id.text);
            textView.setTag("text" + position);
            /*
            Share text on long press
             */
            textView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {

                    // A long press opens a contextual action bar with the menu's share item.
                    // Returning false below leaves the long click unconsumed, so the text view's
                    // own long-press handling still runs.
                    textView.startActionMode(new ActionMode.Callback() {
                        @Override
                        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                            MenuInflater inflater = getMenuInflater();
                            inflater.inflate(R.menu.menu, menu);
                            return true;
                        }

                        @Override
                        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                            // Returning false reports that the menu needed no change before it is
                            // shown.
                            return false;
                        }

                        @Override
                        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                            boolean result = false;
                            switch (item.getItemId()) {

                                case R.id.menu_item_share:

                                    // The whole page text is shared rather than a selection, and
                                    // the action bar is closed afterwards.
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
                        public void onDestroyActionMode(ActionMode mode) {

                        }
                    });
                    return false;
                }
            });

            play_relative = (RelativeLayout) itemView.findViewById(R.id.play_real);
            pause_relative = (RelativeLayout) itemView.findViewById(R.id.pause_real);

            // The activity-wide relative_child view also receives this page's "relative" tag, and
            // each later build retags it. The page's own seek row gets the same tag further down.
            relativeLayout_public.setTag("relative" + position);
            RelativeLayout group_real = (RelativeLayout) itemView.findViewById(R.id.group_relative);
            group_real.setTag("real" + position);
            final ImageView night_mode = (ImageView) itemView.findViewById(R.id.night_mode);
            night_mode.setTag("nightmode" + position);
            final ImageView night_mode_white = (ImageView) itemView.findViewById(R.id.night_mode_white);
            night_mode_white.setTag("white_mode" + position);
            increase = (ImageView) itemView.findViewById(R.id.increase);
            decrease = (ImageView) itemView.findViewById(R.id.decrease);
            increase.setTag("increase" + position);
            decrease.setTag("decrease" + position);
        /*
*******************Changes of Textview Font Color When Night mode&&Normal mode********
*/
            Constant.preferences = getSharedPreferences("nightmode", MODE_PRIVATE);
            // Only the page for the opened bookmark gets its text and colours here, because the
            // jump in onCreate happened before the page-change listener was attached. Every other
            // page gets its text when it is selected.
            int positionid = Integer.parseInt(Constant.Bookmark.get(position).get("bookmarkid"));
                if (intentposition == positionid) {
                    Constant.preferences = getSharedPreferences("nightmode", MODE_PRIVATE);
                    if (Constant.preferences != null && Constant.preferences.getString("nightmode", "").equals("1")) {
                        Log.e("get_postition", Constant.Bookmark.get(position).get("content"));
                        decrease.setImageResource(R.drawable.white_decrease_font);
                        increase.setImageResource(R.drawable.white_increase_font);
                        night_mode.setVisibility(View.GONE);
                        viewPager.setBackgroundColor(Color.parseColor("#090A0A"));
                        night_mode_white.setVisibility(View.VISIBLE);
                        String mytext = Constant.Bookmark.get(position).get("content").replace("<span class=\"word\"", "<font color='#cd0e0f'");
                        String newStr = mytext.replace("</span>", "</font>");
                        textView.setText(Html.fromHtml(newStr), TextView.BufferType.SPANNABLE);
                        textView.setTextColor(Color.parseColor("#FFFFFF"));
                        relativeLayout_public.setBackgroundColor(Color.parseColor("#090A0A"));

                    } else {
                        decrease.setImageResource(R.drawable.decrease_font);
                        increase.setImageResource(R.drawable.increase);
                        textView.setTextColor(Color.parseColor("#090A0A"));
                        night_mode.setVisibility(View.VISIBLE);
                        night_mode_white.setVisibility(View.GONE);
                        relativeLayout_public.setBackgroundColor(Color.parseColor("#FFFFFF"));
                        viewPager.setBackgroundColor(Color.parseColor("#FFFFFF"));
                        String mytext = Constant.Bookmark.get(position).get("content").replace("<span class=\"word\"", "<font color='#cd0e0f'");
                        String newStr = mytext.replace("</span>", "</font>");
                        textView.setText(Html.fromHtml(newStr), TextView.BufferType.SPANNABLE);
                        Log.e("get", Constant.Bookmark.get(position).get("content"));
                    }
                }
            // Switching to night mode hides this icon, shows the current page's white_mode icon,
            // and saves "1" with commit, which writes it before returning. It then recolours the
            // text, the pager and the activity background, and rebuilds the text from this page's
            // entry.
            night_mode.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    v.setVisibility(View.GONE);
                    ImageView imageView = (ImageView) viewPager.findViewWithTag("white_mode" + viewPager.getCurrentItem());
                    imageView.setVisibility(View.VISIBLE);

                    Constant.preferences = getSharedPreferences("nightmode", MODE_PRIVATE);
                    Constant.editor = Constant.preferences.edit();
                    Constant.editor.putString("nightmode", "1");
                    Constant.editor.commit();
                    textView.setTextColor(Color.parseColor("#FFFFFF"));
                    viewPager.setBackgroundColor(Color.parseColor("#090A0A"));
                    relativeLayout_public.setBackgroundColor(Color.parseColor("#090A0A"));
                    /*************************Font Size Increase Icon Change**********************/
                    ImageView imageView2 = (ImageView) viewPager.findViewWithTag("increase" + viewPager.getCurrentItem());
                    imageView2.setImageResource(R.drawable.white_increase_font);

                    /************************Font Size minus Icon Change************************/
                    ImageView imageView3 = (ImageView) viewPager.findViewWithTag("decrease" + viewPager.getCurrentItem());
                    imageView3.setImageResource(R.drawable.white_decrease_font);

                    String mytext = Constant.Bookmark.get(position).get("content").replace("<span class=\"word\"", "<font color='#cd0e0f'");
                    String newStr = mytext.replace("</span>", "</font>");
                    textView.setText(Html.fromHtml(newStr), TextView.BufferType.SPANNABLE);

                }
            });
            // Does the reverse of the night-mode switch: it saves "0" and restores the day colours
            // and drawables.
            night_mode_white.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    v.setVisibility(View.GONE);
                    ImageView imageView = (ImageView) viewPager.findViewWithTag("nightmode" + viewPager.getCurrentItem());
                    imageView.setVisibility(View.VISIBLE);
                    Constant.preferences = getSharedPreferences("nightmode", MODE_PRIVATE);
                    Constant.editor = Constant.preferences.edit();
                    Constant.editor.putString("nightmode", "0");
                    Constant.editor.commit();
                    textView.setTextColor(Color.parseColor("#090A0A"));
                    relativeLayout_public.setBackgroundColor(Color.parseColor("#FFFFFF"));
                    viewPager.setBackgroundColor(Color.parseColor("#FFFFFF"));
                    /*************************Font Size Increase Icon Change**********************/
                    ImageView imageView2 = (ImageView) viewPager.findViewWithTag("increase" + viewPager.getCurrentItem());
                    imageView2.setImageResource(R.drawable.increase);

                    /************************Font Size minus Icon Change************************/
                    ImageView imageView3 = (ImageView) viewPager.findViewWithTag("decrease" + viewPager.getCurrentItem());
                    imageView3.setImageResource(R.drawable.decrease_font);
                    String mytext = Constant.Bookmark.get(position).get("content").replace("<span class=\"word\"", "<font color='#cd0e0f'");
                    String newStr = mytext.replace("</span>", "</font>");
                    textView.setText(Html.fromHtml(newStr), TextView.BufferType.SPANNABLE);

                }
            });
            /**
             * ******************Font Size increase onClick Increase Font Size*******************
             */
            increase.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each press grows this page's text by 2 px and saves the result; for example
                    // 55 px becomes 57 and 57 is stored. Other pages take the saved size when they
                    // are built or selected.
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textView.getTextSize() + 2);
                    Constant.preferences = getSharedPreferences("fontsize_text", MODE_PRIVATE);
                    Constant.editor = Constant.preferences.edit();
                    Constant.editor.putFloat("fontsize_text", textView.getTextSize());
                    Constant.editor.commit();
                }
            });
            /*****************************Font Size Minus Icon
             * Minus Font Size Onclick set value********************
             */
            decrease.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each press shrinks this page's text by 2 px and saves it the same way; for
                    // example 57 px becomes 55.
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textView.getTextSize() - 2);
                    Constant.preferences = getSharedPreferences("fontsize_text", MODE_PRIVATE);
                    Constant.editor = Constant.preferences.edit();
                    Constant.editor.putFloat("fontsize_text", textView.getTextSize());
                    Constant.editor.commit();
                }
            });
        /*
        ************************Audio Play Relative Layout****************************
         */
            play_relative.setTag("play" + position);
            // The play and pause tags let the activity-level handlers reach this page's buttons.
            pause_relative.setTag("pause" + position);
        /*
        **************************Set Shared preference textsize(change)
         */
            Constant.preferences = getSharedPreferences("fontsize_text", MODE_PRIVATE);
            Log.e("font", String.valueOf(Constant.preferences.getFloat("fontsize_text", 0)));
            Float size = Constant.preferences.getFloat("fontsize_text", 0);
            // Follows the same size rule as onPageSelected, applied while the page is built so
            // that it shows at the saved size from the start.
            if (size == 0) {
                Float scaleFact = Float.valueOf((float) 0.55);
                DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
                final int density = displayMetrics.densityDpi;
                switch (density) {
                    case DisplayMetrics.DENSITY_MEDIUM: {
// mdpi screens
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, 35);
                        break;
                    }
                    case DisplayMetrics.DENSITY_HIGH: {
// hdpi screens
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, 55);
                        break;
                    }
                }
            } else {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);

            }
            play_relative = (RelativeLayout) itemView.findViewById(R.id.play_real);
            pause_relative = (RelativeLayout) itemView.findViewById(R.id.pause_real);
            play_relative.setTag("play" + position);
            pause_relative.setTag("pause" + position);
            // The static timer field now points at this page's timer until the next build or
            // refresh tick reassigns it.
            timer = (TextView) itemView.findViewById(R.id.timer);
            timer.setTag("timer" + position);

            // The seek bar is coloured and tagged here. Its value range is set later by the
            // refresh runnable from the track duration.
            seekbar = (SeekBarCompat) itemView.findViewById(R.id.materialSeekBar);
            plrelative = (RelativeLayout) itemView.findViewById(R.id.rel);
            plrelative.setTag("pl" + position);
            seekbar.setThumbColor(0xffffffff);
            seekbar.setProgressColor(0xffffffff);
            seekbar.setProgressBackgroundColor(0xff0000ff);
            seekbar.setThumbAlpha(128);
            seekbar.setTag("seekbar" + position);
            final Animation animScale = AnimationUtils.loadAnimation(Bookmarkshow.this, R.anim.anim);
            relativeLayout = (RelativeLayout) itemView.findViewById(R.id.rel);
            // This is the same view as plrelative, since both come from R.id.rel. setTag replaces
            // the earlier "pl" tag, so the row is found under "relative" plus the position.
            relativeLayout.setTag("relative" + position);
            // Every page build releases the shared static player and replaces it with a new idle
            // one. The play handler of any page then works on whichever player was created last.
            if (mPlayer != null) {
                mPlayer.release();
            }
            mPlayer = new MediaPlayer();
            play_relative.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Bookmark_pause = 1 records that the user asked for playback. The call-state
                    // listener in onPause resumes audio after a call only when this is 1, and
                    // pause, back, the back arrow and the end of the track reset it to 0.
                    Constant.Bookmark_pause=1;
                    // Without a network, only the toast is shown and nothing else changes. With
                    // one, the page switches to its playing look at once, before the track is
                    // opened, and the failure path below undoes that.
                    final ConnectivityManager ConnectionManager = (ConnectivityManager) getSystemService(Bookmarkshow.this.CONNECTIVITY_SERVICE);
                    final NetworkInfo networkInfo = ConnectionManager.getActiveNetworkInfo();
                    if (networkInfo != null && networkInfo.isConnected() == true) {
                        view.setVisibility(View.GONE);
                        RelativeLayout pause_button = (RelativeLayout) viewPager.findViewWithTag("pause" + viewPager.getCurrentItem());
                        pause_button.setVisibility(View.VISIBLE);
                        RelativeLayout seek_row = (RelativeLayout) viewPager.findViewWithTag("relative" + viewPager.getCurrentItem());
                        seek_row.setVisibility(View.VISIBLE);
                        seek_row.startAnimation(animScale);

                        // failed marks a source that could not be set. IllegalStateException is
                        // not counted, because setDataSource throws it when the player already has
                        // a source, as on a press after pause or completion. The existing track is
                        // then reused.
                        boolean failed = false;
                        try {
                            // prepared stays false until the first onPrepared has run, so the spinner
                            // is shown only for the first preparation in this activity.
                            if (prepared == false) {
                                loading_fun();
                            }
                            mPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                            int select = position + 1;
                            // posid is split on single spaces. For example, "3 16" gives "16" as
                            // the audio id, and a posid with no space gives "0".
                            String split = Constant.Bookmark.get(position).get("posid");
                            String pos[] = split.split(" ");
                            String audio;
                            // The audio id is the part after the first space
                            if (pos.length > 1) {
                                audio = pos[1];
                            } else {
                                audio = "0";
                            }
                            // The track URL is the link base, then "French/", the testament
                            // folder, the book number, the audio id and ".mp3". With base B,
                            // testament "Nouveau Testament", book "Jean" and posid "3 16", it is B
                            // + "French/New/43/16.mp3".
                            mPlayer.setDataSource(Constant.Audio_link + "French/" + testament_folder + "/" + book_number + "/" + audio + ".mp3");
                            Log.e("songs", Constant.Audio_link + "French/" + testament_folder + "/" + book_number + "/" + audio + ".mp3");
                            Log.e("position", String.valueOf(position));

                        } catch (IllegalArgumentException e) {
                            failed = true;
                        } catch (SecurityException e) {
                            failed = true;
                        } catch (IllegalStateException e) {
                        } catch (IOException e) {
                            failed = true;
                            e.printStackTrace();
                        }
                        // The track cannot be opened (for example no audio link yet): the page goes
                        // back to its stopped state.
                        if (failed) {
                            loading_hide();
                            view.setVisibility(View.VISIBLE);
                            pause_button.setVisibility(View.GONE);
                            seek_row.setVisibility(View.INVISIBLE);
                            toastsettext("No Internet Connection");
                            return;
                        }

                        boolean preparing = false;
                        // prepareAsync is accepted only after a fresh setDataSource. On a paused
                        // or finished player it throws IllegalStateException, which leaves
                        // preparing false.
                        try {
                            mPlayer.prepareAsync();
                            preparing = true;
                        } catch (IllegalStateException e) {
                        }
                        // A player that is not preparing was paused or has finished: it resumes
                        // here. A preparing one starts in onPrepared.
                        if (prepared == true && !preparing) {
                            // start resumes a paused track, and on a finished track it plays again
                            // from the beginning.
                            mPlayer.start();
                            seekbar.setClickable(false);
                            finalTime = mPlayer.getDuration();
                            startingTime = mPlayer.getCurrentPosition();
                            Runnable updateSeekBarTime = new Runnable() {
                                public void run() {
                                    // The same refresh loop as in the call listener. While the
                                    // track plays, it points seekbar and timer at the current
                                    // page, sets progress and max from the player in milliseconds,
                                    // shows the remaining time and reposts itself in 100 ms. Once
                                    // playback has stopped, it stops.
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
                                        timer.setText(String.format("%d:%d", TimeUnit.MILLISECONDS.toMinutes((long) timeRemaining),
                                                TimeUnit.MILLISECONDS.toSeconds((long) timeRemaining) -
                                                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes((long) timeRemaining))));

                                        durationHandler.postDelayed(this, 100);
                                        seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                                            @Override
                                            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromuser) {
                                                if (fromuser) {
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
                            durationHandler.postDelayed(updateSeekBarTime, 100);
                        }


                        // The listeners are set after prepareAsync. The player was created on the
                        // main thread and delivers its events through that thread's looper, so
                        // onPrepared cannot run before this click handler returns.
                        mPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                            @Override
                            public void onPrepared(final MediaPlayer mp) {
                                // Playback starts here, once asynchronous preparation is done.
                                // Setting prepared means later presses of play skip the spinner. The
                                // seek bar row is shown and refreshed every 100 ms for as long as
                                // the player reports isPlaying.
                                mp.start();

                                prepared = true;
                                RelativeLayout pause_button = (RelativeLayout) viewPager.findViewWithTag("pause" + viewPager.getCurrentItem());
                                pause_button.setVisibility(View.VISIBLE);
                                loading_hide();
                                seekbar.setClickable(false);
                                finalTime = mp.getDuration();
                                startingTime = mp.getCurrentPosition();
                                RelativeLayout relative = (RelativeLayout) viewPager.findViewWithTag("relative" + viewPager.getCurrentItem());
                                relative.setVisibility(View.VISIBLE);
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
                                            timer.setText(String.format("%d:%d", TimeUnit.MILLISECONDS.toMinutes((long) timeRemaining),
                                                    TimeUnit.MILLISECONDS.toSeconds((long) timeRemaining) -
                                                            TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes((long) timeRemaining))));

                                            durationHandler.postDelayed(this, 100);
                                            seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                                                @Override
                                                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromuser) {
                                                    if (fromuser) {
                                                        // Seeks go to mp, the player that was prepared. It
                                                        // is the same object as mPlayer unless a page change
                                                        // or page build has replaced mPlayer since.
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
                                           RelativeLayout relative = (RelativeLayout) viewPager.findViewWithTag("relative" + viewPager.getCurrentItem());
                                            relative.setVisibility(View.INVISIBLE);
                                        }
                                    }
                                };
                                durationHandler.postDelayed(updateSeekBarTime, 100);
                            }
                        });
                        // On completion the current page shows play again and hides the seek bar
                        // row. Bookmark_pause is cleared, so a call ending later does not restart
                        // the finished track.
                        mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                Constant.Bookmark_pause=0;
                                RelativeLayout pause_button = (RelativeLayout) viewPager.findViewWithTag("pause" + viewPager.getCurrentItem());
                                pause_button.setVisibility(View.GONE);
                                RelativeLayout play_button = (RelativeLayout) viewPager.findViewWithTag("play" + viewPager.getCurrentItem());
                                play_button.setVisibility(View.VISIBLE);
                                RelativeLayout seek_row = (RelativeLayout) viewPager.findViewWithTag("relative" + viewPager.getCurrentItem());
                                seek_row.setVisibility(View.INVISIBLE);
                            }
                        });
                    } else {
                        toastsettext("No Internet Connection");

                    }
                }
            });

            pause_relative.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Pausing clears the resume flag and swaps pause for play. On its next tick
                    // the refresh runnable sees that the player is not playing, stops, and hides
                    // the seek row.
                    Constant.Bookmark_pause=0;
                    view.setVisibility(View.GONE);
                    RelativeLayout play_button = (RelativeLayout) viewPager.findViewWithTag("play" + viewPager.getCurrentItem());
                    play_button.setVisibility(View.VISIBLE);
                    if (mPlayer != null && mPlayer.isPlaying()) {
                        mPlayer.pause();
                    }
                }
            });
            // The view itself is returned as the page key, as isViewFromObject expects.
            container.addView(itemView);
            return itemView;

        }
    }
}
