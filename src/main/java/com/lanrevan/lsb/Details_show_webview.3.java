package com.lanrevan.lsb;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import app.minimize.com.seek_bar_compat.SeekBarCompat;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

/**
 * Activity that shows chapters as pages in a ViewPager. Each page has its own text, bookmark
 * toggle, night mode toggle, font size buttons, an ad and an audio player bar.
 */
public class Details_show_webview extends Activity {

    DatabaseAdapter databaseAdapter;
    String id;
    String array_titile;
    private ProgressDialog prg_bar;
    double startingTime = 0;
    double finalTime = 0;
    boolean flag = false;
    private Handler durationHandler = new Handler();
    // viewpage item clicks
    ImageView increase, decrease;
    String chapter;
    String testament;

    String contents = "";
    ViewPager viewPager;
    private int constant_position = 0;
    int idnumber;
    // mediaPlayer
    public static MediaPlayer mPlayer;
    //progress bar
    ProgressDialog progress;
    String title;
    // Seekbar
    SeekBarCompat seekbar;
    TextView timer;
    public static int oneTimeOnly = 0;
    ImageView bookmark, bookmark1;
    TextView header_chapter;
    RelativeLayout relativeLayout_public;
    /**
     * Audio_id forms the folder part of the audio URL built in the play handler.
     */
    String Audio_id = "1";

    // adapter for viewpager
    public class ViewPagerAdapter extends PagerAdapter {
        ImageView pause;
        RelativeLayout pause_relative;
        ImageView play;
        RelativeLayout play_relative;
        RelativeLayout plrelative;
        RelativeLayout relativeLayout;
        LayoutInflater inflater;
        ArrayList<HashMap<String, String>> items;

        public Object instantiateItem(ViewGroup container, final int position) {
            View itemView;
            itemView = inflater.inflate(R.layout.details_webview_item, container,
                    false);
            // These four views belong to the activity, not to the page. Their tags are overwritten
            // by every page built, so they carry the position of the last page instantiated.
            header_chapter.setTag("chapter_header" + position);
            bookmark.setTag("bookmark" + position);
            bookmark1.setTag("bookmark1" + position);
            // The title, the id and the bookmark state come from constant_position, not from this
            // page's position, so every page shows the same bookmark state. parseInt throws
            // NumberFormatException if the id is not numeric.
            array_titile = items.get(constant_position).get("title");
            databaseAdapter.open();
            final String array = items.get(constant_position).get("id");
            final int arrayid = Integer.parseInt(array);
            Log.e("details", String.valueOf(array));
            // A count of 0 means no bookmark row for this id, so the empty bookmark icon is shown;
            // any other count shows the filled one.
            int count = databaseAdapter.fav_total_idbased(array);
            final TextView textView = (TextView) itemView
                    .findViewById(R.id.text);
            textView.setTag("text" + position);
            textView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // This opens a contextual action bar with the share menu. onLongClick returns
                    // false, so the view's default long-press handling still runs.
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
                            // Returning false means the menu is not changed after it is created.
                            return false;
                        }

                        @Override
                        public boolean onActionItemClicked(ActionMode mode, MenuItem
                                item) {
                            switch (item.getItemId()) {
                                case R.id.menu_item_share:
                                    getSelectedText(textView);
                                    // The text passed to shareIntent is the view's whole text.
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
            relativeLayout_public.setTag("relative" + position);
            RelativeLayout group_relative = (RelativeLayout) itemView.findViewById(R.id.group_relative);
            group_relative.setTag("real" + position);
            final ImageView nightmode = (ImageView) itemView.findViewById(R.id.night_mode);
            nightmode.setTag("nightmode" + position);
            final ImageView white_night_mode = (ImageView) itemView.findViewById(R.id.night_mode_white);
            white_night_mode.setTag("white_mode" + position);
            // The increase and decrease fields are reassigned by every page built. The night mode
            // handlers below look the buttons up again by tag for the visible page.
            increase = (ImageView) itemView.findViewById(R.id.increase);
            decrease = (ImageView) itemView.findViewById(R.id.decrease);
            increase.setTag("increase" + position);
            decrease.setTag("decrease" + position);
            Constant.notification_pref = getSharedPreferences("nightmode", Context.MODE_PRIVATE);
            nightmode.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    v.setVisibility(View.GONE);
                    // Night mode writes "1" under key "nightmode" in the "nightmode" preferences,
                    // and day mode writes "0". commit() writes synchronously, so later pages built
                    // read the new value.
                    ImageView book1 = (ImageView) viewPager.findViewWithTag("white_mode" + viewPager.getCurrentItem());
                    book1.setVisibility(View.VISIBLE);
                    Constant.notification_pref = getSharedPreferences("nightmode", Context.MODE_PRIVATE);
                    Constant.set_notification_permission = Constant.notification_pref.edit();
                    Constant.set_notification_permission.putString("nightmode", "1");
                    Constant.set_notification_permission.commit();
                    textView.setTextColor(Color.parseColor("#FFFFFF"));
                    viewPager.setBackgroundColor(Color.parseColor("#090A0A"));
                    relativeLayout_public.setBackgroundColor(Color.parseColor("#090A0A"));
                    ImageView increase = (ImageView) viewPager.findViewWithTag("increase" + viewPager.getCurrentItem());
                    increase.setImageResource(R.drawable.white_increase_font);
                    ImageView decrease = (ImageView) viewPager.findViewWithTag("decrease" + viewPager.getCurrentItem());
                    decrease.setImageResource(R.drawable.white_decrease_font);
                    // The HTML content is set again after the colour change.
                    textView.setText(Html.fromHtml(items.get(position).get("content")), TextView.BufferType.SPANNABLE);
                }
            });
            white_night_mode.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    v.setVisibility(View.GONE);
                    ImageView book1 = (ImageView) viewPager.findViewWithTag("nightmode" + viewPager.getCurrentItem());
                    book1.setVisibility(View.VISIBLE);
                    Constant.notification_pref = getSharedPreferences("nightmode", Context.MODE_PRIVATE);
                    Constant.set_notification_permission = Constant.notification_pref.edit();
                    Constant.set_notification_permission.putString("nightmode", "0");
                    Constant.set_notification_permission.commit();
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
            increase.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Font size is handled in raw pixels and changes in steps of 2 px per tap. The
                    // value is persisted under "fontsize_text" and read back when later pages are
                    // built.
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textView.getTextSize() + 2);
                    Constant.notification_pref = getSharedPreferences("fontsize_text", Context.MODE_PRIVATE);
                    Constant.set_notification_permission = Constant.notification_pref.edit();
                    Constant.set_notification_permission.putFloat("fontsize_text", textView.getTextSize() + 2);
                    Constant.set_notification_permission.commit();

                }
            });
            decrease.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textView.getTextSize() - 2);
                    Constant.notification_pref = getSharedPreferences("fontsize_text", Context.MODE_PRIVATE);
                    Constant.set_notification_permission = Constant.notification_pref.edit();
                    Constant.set_notification_permission.putFloat("fontsize_text", textView.getTextSize() - 2);
                    Constant.set_notification_permission.commit();

                }
            });
            play_relative.setTag("play" + position);
            pause_relative.setTag("pause" + position);
            Constant.notification_pref = getSharedPreferences("fontsize_text", Context.MODE_PRIVATE);
            Log.e("font", String.valueOf(Constant.notification_pref.getFloat("fontsize_text", 0)));
            // A stored value of 0 means no size has been saved yet. The default then depends on
            // screen density: 35 px on medium density, 55 px on high density, and any other
            // density keeps the size from the layout.
            Float size = Constant.notification_pref.getFloat("fontsize_text", 0);
            if (size == 0) {
                // default text size by screen density
                Float j = 0.55f;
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

            // Every page gets its own medium-rectangle AdView, added to that page's ad_mob
            // container, with its own ad request.
            final AdView adView1 = new AdView(Details_show_webview.this);
            adView1.setAdSize(AdSize.MEDIUM_RECTANGLE);
            adView1.setAdUnitId(Constant.Ad_mob);
            final LinearLayout adContainer = (LinearLayout) itemView.findViewById(R.id.ad_mob);
            adContainer.setVisibility(View.VISIBLE);
            adContainer.addView(adView1);
            AdRequest adRequest = new AdRequest.Builder().build();
            adView1.loadAd(adRequest);
            String s = items.get(position).get("id");
            int chapterid = Integer.parseInt(items.get(position).get("id"));
            // Both branches apply the same styling. A stored "1" gives white text on a dark
            // background; anything else, including a missing value read as "", gives dark text on
            // white.
            if (chapterid == idnumber) {
                Constant.notification_pref = getSharedPreferences("nightmode", Context.MODE_PRIVATE);
                if (Constant.notification_pref != null && Constant.notification_pref.getString("nightmode", "").equals("1")) {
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
                Constant.notification_pref = getSharedPreferences("nightmode", Context.MODE_PRIVATE);
                if (Constant.notification_pref != null && Constant.notification_pref.getString("nightmode", "").equals("1")) {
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
            Constant.notification_pref = getSharedPreferences("nightmode", Context.MODE_PRIVATE);
            // Every bookmark saved from this screen is stored with this fixed testament string.
            testament = "L'Ancien Testament";
            bookmark.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bookmark.setVisibility(View.GONE);
                    bookmark1.setVisibility(View.VISIBLE);
                    databaseAdapter.open();
                    int pos = position + 1;
                    String delete = null;
                    String title = (items.get(constant_position).get("title"));
                    String chapter_title = title + " - " + items.get(constant_position).get("chapter");
                    String array = items.get(constant_position).get("id");
                    // The bookmark row stores the content, the testament, a "title - chapter"
                    // label, the chapter from Constant.Viewpager_onpage_change and the id, all
                    // taken at constant_position.
                    DatabaseAdapter.insert(delete, items.get(constant_position).get("content"), testament, chapter_title,
                            Constant.Viewpager_onpage_change.get(constant_position).get("chapter"), title, array);
                    Log.e("array", String.valueOf(arrayid));
                    chapter = title + " -" + "Chapter" + pos;
                    Log.e("database", contents + testament + title + " -" + "Chapter" + pos + String.valueOf(arrayid));
                    Toast.makeText(getApplicationContext(), "Save Bookmark", Toast.LENGTH_SHORT).show();


                }
            });
            bookmark1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bookmark1.setVisibility(View.GONE);
                    bookmark.setVisibility(View.VISIBLE);
                    String title = (items.get(constant_position).get("title"));
                    String chapter_title = title + " - " + items.get(constant_position).get("chapter");
                    // Removal matches rows by the same "title - chapter" label built when saving,
                    // so both places must build it the same way.
                    databaseAdapter.delete1(chapter_title);
                    Toast.makeText(getApplicationContext(), "Remove from bookmarks", Toast.LENGTH_SHORT).show();


                }
            });
            timer = (TextView) itemView.findViewById(R.id.timer);
            timer.setTag("timer" + position);
            seekbar = (SeekBarCompat) itemView.findViewById(R.id.materialSeekBar);
            plrelative = (RelativeLayout) itemView.findViewById(R.id.rel);
            plrelative.setTag("pl" + position);
            seekbar.setThumbColor(0xffffffff);
            seekbar.setProgressColor(0xffffffff);
            seekbar.setProgressBackgroundColor(0xff0000ff);
            seekbar.setThumbAlpha(128);
            seekbar.setTag("seekbar" + position);
            final Animation animScale = AnimationUtils.loadAnimation(Details_show_webview.this, R.anim.anim);
            relativeLayout = (RelativeLayout) itemView.findViewById(R.id.rel);
            relativeLayout.setTag("relative" + position);
            // The shared player is replaced every time a page is instantiated, which includes
            // neighbouring pages the pager builds ahead of time.
            mPlayer = new MediaPlayer();
            play_relative.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Constant.Old_pause = 1;
                    final ConnectivityManager ConnectionManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                    final NetworkInfo networkInfo = ConnectionManager.getActiveNetworkInfo();
                    // Playback is only attempted with an active connected network; otherwise a
                    // custom toast is shown.
                    if (networkInfo != null && networkInfo.isConnected() == true) {
                        // With an empty Audio_link, this tap only calls oldtestament_audio_link()
                        // and starts no playback.
                        if (Constant.Audio_link.equals("")) {
                            oldtestament_audio_link();
                        } else {

                            v.setVisibility(View.GONE);
                            RelativeLayout play1 = (RelativeLayout) viewPager.findViewWithTag("pause" + viewPager.getCurrentItem());
                            play1.setVisibility(View.VISIBLE);
                            RelativeLayout relativeLayout = (RelativeLayout) viewPager.findViewWithTag("relative" + viewPager.getCurrentItem());
                            relativeLayout.setVisibility(View.VISIBLE);
                            relativeLayout.startAnimation(animScale);

                            try {
                                // flag stays false until the first onPrepared. The loading spinner
                                // is shown only while that first preparation is pending.
                                if (!flag) {
                                    loading_fun();
                                }
                                mPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                                int i = position + 1;
                                // The audio URL is Audio_link + "French/Old/" + Audio_id + "/" +
                                // (position + 1) + ".mp3". For position 0 with Audio_id "1", the
                                // path ends in "French/Old/1/1.mp3".
                                mPlayer.setDataSource(Constant.Audio_link+"French/Old/" +  Audio_id + "/" + i + ".mp3");
                                Log.e("songs", Constant.Audio_link+"French/Old/" +  Audio_id + "/" + i + ".mp3");
                                Log.e("position", String.valueOf(position));

                            } catch (IllegalArgumentException e) {
                            } catch (IllegalStateException e) {

                            } catch (SecurityException e) {
                            } catch (IOException e) {
                                e.printStackTrace();
                            }

                            try {
                                // This call returns at once; playback starts in onPrepared, not
                                // here.
                                mPlayer.prepareAsync();
                            } catch (IllegalStateException e) {
                            }
                            // Once a first preparation has happened, this branch also starts the
                            // player and its update loop right away.
                            if (flag) {
                                mPlayer.start();
                                seekbar.setClickable(false);
                                finalTime = mPlayer.getDuration();
                                startingTime = mPlayer.getCurrentPosition();
                                // This loop re-posts itself every 100 ms while the player is
                                // playing, refreshing the seek bar and timer of the page visible
                                // at that moment. Once playback stops it stops re-posting, leaves
                                // the bar at the last values and hides the player layout.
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
                                            // Remaining time is shown as minutes:seconds without
                                            // zero padding. For example, 125000 ms left gives 2
                                            // minutes and 125 - 120 = 5 seconds, so "2:5".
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
                                                        // The player only seeks on user drags. The loop's
                                                        // own setProgress calls pass fromUser == false, so
                                                        // they do not seek the player back to the position
                                                        // it just reported.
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
                                            RelativeLayout relative1 = (RelativeLayout) viewPager.findViewWithTag("relative" + viewPager.getCurrentItem());
                                            relative1.setVisibility(View.INVISIBLE);

                                        }
                                    }
                                };
                                durationHandler.postDelayed(updateSeekBarTime, 100);

                            }
                            // When preparation finishes, this starts playback, marks flag, hides
                            // the spinner and shows the pause button and player layout of the
                            // current page.
                            mPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                                @Override
                                public void onPrepared(final MediaPlayer mp1) {
                                    mp1.start();
                                    flag = true;
                                    Constant.Old_pause = 1;
                                    RelativeLayout play=(RelativeLayout)viewPager.findViewWithTag("pause" + viewPager.getCurrentItem());
                                    play.setVisibility(View.VISIBLE);
                                    loading_hide();
                                    seekbar.setClickable(false);
                                    finalTime = mp1.getDuration();
                                    startingTime = mp1.getCurrentPosition();
                                    RelativeLayout relative = (RelativeLayout) viewPager.findViewWithTag("relative" + viewPager.getCurrentItem());
                                    relative.setVisibility(View.VISIBLE);

                                    // This is the same 100 ms update loop as above, started once
                                    // preparation finishes. It stops re-posting as soon as
                                    // isPlaying() is false.
                                    Runnable updateSeekBarTime = new Runnable() {
                                        public void run() {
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
                                                            mp1.seekTo(progress);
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

                            // At the end of the track, the visible page swaps back to the play
                            // button and hides the player layout. Old_pause drops to 0.
                            mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                @Override
                                public void onCompletion(MediaPlayer mp) {
                                    Constant.Old_pause = 0;
                                    RelativeLayout play1 = (RelativeLayout) viewPager.findViewWithTag("pause" + viewPager.getCurrentItem());
                                    play1.setVisibility(View.GONE);
                                    RelativeLayout play = (RelativeLayout) viewPager.findViewWithTag("play" + viewPager.getCurrentItem());
                                    play.setVisibility(View.VISIBLE);
                                    RelativeLayout relative1 = (RelativeLayout) viewPager.findViewWithTag("relative" + viewPager.getCurrentItem());
                                    relative1.setVisibility(View.INVISIBLE);
                                }
                            });

                        }

                    } else {
                        toastsettext("No Internet Connection");
                    }
                }

            });
            pause_relative.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Old_pause is 1 after play is pressed or prepared, and 0 after pause or
                    // completion.
                    Constant.Old_pause = 0;
                    v.setVisibility(View.GONE);
                    RelativeLayout play = (RelativeLayout) viewPager.findViewWithTag("play" + viewPager.getCurrentItem());
                    play.setVisibility(View.VISIBLE);

                    // pause() is only called on a playing player, so a player that is idle or
                    // still preparing is left alone.
                    if (mPlayer != null && mPlayer.isPlaying()) {
                        mPlayer.pause();

                    }

                }
            });
            // add "view" to viewPager
            ((ViewPager) container).addView(itemView);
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
         * The dialog is dismissed only if it is currently showing.
         */
        private void loading_hide() {
            if (prg_bar.isShowing()) {
                prg_bar.dismiss();
                prg_bar.cancel();
            }
        }

        /**
         * Each call creates and shows a new spinner in prg_bar. It cannot be cancelled by the
         * user, so it stays until loading_hide runs from onPrepared.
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
    }

}
