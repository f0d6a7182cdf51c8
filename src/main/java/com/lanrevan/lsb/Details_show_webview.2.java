package com.lanrevan.lsb;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import app.minimize.com.seek_bar_compat.SeekBarCompat;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class Details_show_webview extends Activity {
    /**
     * Set to 1 once the seek bar loop has run while playing.
     */
    public static int oneTimeOnly = 0;
    //Media player
    public static MediaPlayer mPlayer;
    ViewPager viewPager;
    double startingTime = 0;
    double finalTime = 0;
    private Handler durationHandler = new Handler();
    //Seekbar
    SeekBarCompat seekbar;
    TextView timer;
    ProgressDialog progress;

    //Intersitial Loading for ad1 Starting Here......
    public void showFullScreenAd() {
        try {

            final InterstitialAd interstitial = new InterstitialAd(this);

            interstitial.setAdUnitId(Constant.Adid);

            AdRequest adRequest = new AdRequest.Builder().build();

            interstitial.loadAd(adRequest);

            interstitial.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {

                    // oldtest is cleared on every load, so each time it is set to 1 at most one
                    // interstitial is shown.
                    if (Constant.oldtest == 1) {
                        Constant.oldtest = 0;
                        interstitial.show();


                    } else {
                        Constant.oldtest = 0;
                    }

                }

                @Override
                public void onAdClosed() {

                    super.onAdClosed();
                    // Marks that playback may resume automatically when a phone call ends.
                    Constant.Old_pause = 1;

                    // Restores the current page's play and pause controls to match the player's
                    // state after the ad covered the screen.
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
        super.onPause();

        TelephonyManager telephonyManager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
        // A new listener is built and registered on every pause, so call events keep reaching the
        // shared player while this screen is in the background.
        PhoneStateListener callStateListener = new PhoneStateListener() {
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
                if (state == TelephonyManager.CALL_STATE_IDLE) {

                    if (mPlayer != null) {
                        Constant.Tele_Audio_Stop = 0;
                        // Old_pause is set to 1 when an interstitial closes and reset to 0 on
                        // back, so playback resumes after a call only in the first case.
                        if (Constant.Old_pause == 1) {
                            mPlayer.start();
                        } else {
                            // Without resuming, the current page shows its play control so the
                            // user can restart playback by hand.
                            final RelativeLayout pause = (RelativeLayout) viewPager.findViewWithTag("play" + viewPager.getCurrentItem());
                            pause.setVisibility(View.VISIBLE);
                        }

                        final Animation animScale = AnimationUtils.loadAnimation(Details_show_webview.this, R.anim.anim);
                        if (mPlayer != null && mPlayer.isPlaying()) {
                            final RelativeLayout pause = (RelativeLayout) viewPager.findViewWithTag("pause" + viewPager.getCurrentItem());
                            pause.setVisibility(View.VISIBLE);

                            final RelativeLayout relative = (RelativeLayout) viewPager.findViewWithTag("relative" + viewPager.getCurrentItem());
                            relative.setVisibility(View.VISIBLE);
                            relative.startAnimation(animScale);

                        } else {
                            final RelativeLayout pause = (RelativeLayout) viewPager.findViewWithTag("play" + viewPager.getCurrentItem());
                            pause.setVisibility(View.VISIBLE);
                        }


                        // Seeded before the first tick so the paused branch of the loop has a
                        // position and duration to draw.
                        finalTime = mPlayer.getDuration();
                        startingTime = mPlayer.getCurrentPosition();


                        // Reposts itself every 100 ms only while the player is playing; once
                        // paused, the else branch runs once and the loop stops.
                        Runnable updateSeekBarTime = new Runnable() {
                            public void run() {
                                //get current position
                                if (mPlayer.isPlaying()) {
                                    // Views are found by tag plus the current page index (such as
                                    // "seekbar2"), so each tick updates whichever page is shown.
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
                                    // Remaining time is in milliseconds; 125300 ms gives 2 minutes
                                    // and 125 - 120 = 5 seconds, shown as "2:5" because %d does
                                    // not zero-pad.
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
                                            // Only user drags seek; the loop's own setProgress
                                            // calls arrive with fromUser false and do not move
                                            // playback.
                                            if (fromUser) {
                                                mPlayer.seekTo(progress);
                                            }
                                        }
                                    });
                                } else {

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
        telephonyManager.listen(callStateListener, PhoneStateListener.LISTEN_CALL_STATE);
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Cleared so a later call ending does not restart audio after leaving this screen.
        Constant.Old_pause = 0;
        if (mPlayer != null && mPlayer.isPlaying()) {
            mPlayer.stop();
        }
        // Called after super.onBackPressed so the custom animation applies to the finishing
        // transition.
        overridePendingTransition(R.anim.left_to_right, R.anim.animation_leave);
    }

    private String getSelectedText(TextView textView) {
// getting bounds of selected text
        String result = "";
        textView.getText().length();
        // Only a focused view yields a selection; otherwise the empty string is returned.
        if (textView.isFocused()) {
            int selStart = textView.getSelectionStart();
            int selEnd = textView.getSelectionEnd();
            // Selection ends can be reversed or -1 with no selection; start 10 and end 4 give
            // 4..10, and -1,-1 gives 0..0, an empty result.
            int min = Math.max(0, Math.min(selStart, selEnd));
            int max = Math.max(0, Math.max(selStart, selEnd));
            result = textView.getText().subSequence(min, max).toString().trim();
        }
        return result;
    }

    private void shareIntent(String Text) {
        // An empty selection shows a toast instead of opening the chooser.
        if (!Text.equals("")) {
            String app_name = "Holy Bible";
            String app_link = "https://play.google.com/store/apps/details?id=com.example.holybible&hl=en";
            String share = "";
            // Concatenating the Spanned result turns it into plain text, so the bold styling is
            // lost and the br tags remain as line breaks.
            share = share + Html.fromHtml("<b>" + app_name + " :" + "</b>" + "<br><br>" + app_link + "<br><br>");

            Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Holy Bible");

            // The selected text comes first, followed by the app name and link.
            shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, Text + share);
            startActivity(Intent.createChooser(shareIntent, "Share Via"));
        } else {
            Toast.makeText(this, "empty", Toast.LENGTH_LONG).show();
        }
    }

 //OldTestament Audio Link
    public void oldtestament_audio_link() {
        ConnectivityManager ConnectionManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = ConnectionManager.getActiveNetworkInfo();

        // Without an active connection nothing is fetched and no dialog appears.
        if (networkInfo != null && networkInfo.isConnected() == true) // Internet
        // connected
        {

            // A dialog is created only when none exists; it is nulled after dismissal, so repeated
            // calls while loading do not stack dialogs.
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
            // runOnUiThread.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {

                        WebClient client = new WebClient();
                        try {

                            String getRes1 = client.doGetReq("http://bibleapp.example/freebibleimages_apis/api/audiolink");
			/*PARCING JSON*/
                            JSONObject res = null;
                            res = new JSONObject(getRes1);

                            // The value is unused, but getInt throws JSONException when "status"
                            // is missing or not numeric, so no link is stored then.
                            res.getInt("status");

                            final String audio_link = res.getString("audio_link");

                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {

                                    if (progress != null && progress.isShowing()) {
                                        progress.dismiss();
                                        progress = null;
                                    }

                                    // Written on the UI thread, after the dialog is dismissed.
                                    Constant.Audio_link = audio_link;

                                }
                            });

                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                    } catch (Exception ex) {
                        ex.printStackTrace();

                    }
                }


            }).start();
        }
    }
    //OldTestament Audio Link

    public class ViewPagerAdapter extends PagerAdapter {
        ArrayList<HashMap<String, String>> items;
        LayoutInflater inflater;
        RelativeLayout relativeLayout;
        Button button;
        RelativeLayout plrelative, play_relative, pause_relative;
        ImageView play, pause, pl;

        public ViewPagerAdapter(Context context, ArrayList<HashMap<String, String>> items) {
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            this.items = items;
        }


        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page's key object is its root RelativeLayout itself.
            return view == ((RelativeLayout) object);
        }

        @Override
        public int getCount() {
            Log.e("get count", "" + items.size());
            return items.size();
        }


        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            ((ViewPager) container).removeView((View) object);
        }

        @Override
        public void notifyDataSetChanged() {
            super.notifyDataSetChanged();
        }
    }
}
