/*
 * Plays a chapter's verse pages as a timed slideshow in a ViewPager and keeps going into the
 * following chapters. A Timer thread posts a page-turn Runnable to a main-thread Handler every
 * interval_ms, and the turn advances the shared Constant.currentPage. When the last page is
 * selected, chapter_tittle fetches the next chapter's JSON on a background thread and appends its
 * entries on the UI thread to Constant.Full_Image, the same list the adapter pages over. Each
 * page's views are tagged with a kind plus the page position, so the page listener and the click
 * handlers can find the current page's views with viewPager.findViewWithTag. Night mode and font
 * size are read and written through the shared Constant.preferences and Constant.editor.
 */
package com.lanrevan.lsb;

import android.animation.ObjectAnimator;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AutoplayImage extends AppCompatActivity {
    ProgressDialog progressDialog;
    String id, num;
    TextView chapter_title;
    ImageView silder_image, getSilder_image, imageView, autoplay, back;

    ViewPager viewPager;
    /**
     * Pages over Constant.Full_Image. chapter_tittle replaces it with a fresh adapter when a
     * chapter load finishes while its spinner is still showing.
     */
    ViewPagerAdapter customPagerAdapter;

    /**
     * handler is created on the UI thread and Update runs there, so page turns posted from the
     * Timer thread touch the pager only on the main thread.
     */
    Handler handler;
    Runnable Update;
    /**
     * Spinner shown while a chapter loads. It is set back to null after each dismiss, so the next
     * chapter_tittle call builds a new one, and a call made while one is still open reuses it.
     */
    ProgressDialog progress;
    Timer swipeTimer;
    int page = 2;
    /**
     * Size of Constant.Full_Image just before a chapter is appended, which is the index the new
     * chapter's header entry lands on.
     */
    int viewpagerposition = 0;
    /**
     * Used as both the first delay and the period of the timer, 2000 ms unless the saved autoplay
     * setting says otherwise.
     */
    int interval_ms = 2000;
    int skip = 0, final_total_count = 0, stop_status = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.autoplay);

        Intent get_value = getIntent();
        id = get_value.getStringExtra("id");
        num = get_value.getStringExtra("num");

        chapter_title = (TextView) findViewById(R.id.testment);

        // Keeps the display awake while the slideshow runs unattended.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        overridePendingTransition(R.anim.right, R.anim.right_leave);

        chapter_title.setText(Constant.title_Of_chapter + " " + Constant.versus_id);

        AdView mAdView = (AdView) findViewById(R.id.adView);
        mAdView.setVisibility(View.VISIBLE);
        AdRequest adRequest = new AdRequest.Builder().build();

        mAdView.loadAd(adRequest);

        /*auto_play back*/
        autoplay = (ImageView) findViewById(R.id.auto_play);
        // Leaves autoplay for the timer-setting screen. finish() only schedules the teardown, so
        // cancelling the timer and dropping any queued Update after it still takes effect before
        // the activity goes.
        autoplay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                swipeTimer.cancel();
                handler.removeCallbacks(Update);
                if (customPagerAdapter != null) {
                    customPagerAdapter.notifyDataSetChanged();
                }
                Intent move_auto_change = new Intent(AutoplayImage.this, TimerDilogue.class);
                startActivity(move_auto_change);
            }
        });
        // Same teardown as onBackPressed, returning to ChapterFullImage.
        back = (ImageView) findViewById(R.id.image_back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                swipeTimer.cancel();
                handler.removeCallbacks(Update);
                if (customPagerAdapter != null) {
                    customPagerAdapter.notifyDataSetChanged();
                }
                finish();
                Intent move_back_customview = new Intent(AutoplayImage.this, ChapterFullImage.class);
                startActivity(move_back_customview);
            }
        });

        // The pager, adapter, handler and timer are only set up when Constant.preferences is
        // already non-null before this activity starts. The click handlers and onBackPressed use
        // swipeTimer and handler directly.
        if (Constant.preferences != null) {
            // Constant.preferences is shared by several preference files ("Autoplay",
            // "fontsize", "nightmode"), so each reader reassigns it right before reading.
            Constant.preferences = getSharedPreferences("Autoplay", MODE_PRIVATE);
            // The saved setting counts seconds: 2 to 9 become 2000 to 9000 ms, so 5 gives 5000 ms.
            // Any other value, including the default 0 when nothing is saved, keeps 2000 ms.
            int Slider = Constant.preferences.getInt("autoplay", 0);

            if (Slider == 2) {
                interval_ms = 2000;
            } else if (Slider == 3) {
                interval_ms = 3000;
            } else if (Slider == 4) {
                interval_ms = 4000;
            } else if (Slider == 5) {
                interval_ms = 5000;
            } else if (Slider == 6) {
                interval_ms = 6000;
            } else if (Slider == 7) {
                interval_ms = 7000;
            } else if (Slider == 8) {
                interval_ms = 8000;
            } else if (Slider == 9) {
                interval_ms = 9000;
            }
            Log.e("autoplay", String.valueOf(Slider));
            viewPager = (ViewPager) findViewById(R.id.pager);
            // The adapter keeps this same list object, so entries appended later to
            // Constant.Full_Image show up after notifyDataSetChanged without building a new
            // adapter.
            customPagerAdapter = new ViewPagerAdapter(getApplicationContext(), Constant.Full_Image);
            viewPager.setAdapter(customPagerAdapter);
            customPagerAdapter.notifyDataSetChanged();
            // Resumes at the page index shared through Constant rather than at page 0.
            viewPager.setCurrentItem(Constant.currentPage);
            handler = new Handler();
            Update = new Runnable() {
                public void run() {
                    // Constant.currentPage is the page shown: it moves to the next page, and
                    // past the last entry back to 0, so each tick turns one page.
                    Constant.currentPage++;
                    if (Constant.currentPage == Constant.Full_Image.size()) {
                        Constant.currentPage = 0;
                    }
                    Log.e("timer", "timeris");
                    // Jumps without the smooth-scroll animation. The selection still fires
                    // onPageSelected, which restyles the page and can start loading the next
                    // chapter.
                    viewPager.setCurrentItem(Constant.currentPage, false);
                }
            };
            swipeTimer = new Timer();
            // TimerTask.run executes on the Timer's own thread, so it only posts Update to the
            // handler. The first tick comes after interval_ms, then one every interval_ms, for
            // example every 5000 ms for setting 5.
            swipeTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    handler.post(Update);
                    Log.e("timer", "timer");
                }
            }, interval_ms, interval_ms);
            /**********************order for change chapter**************/
            viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    ObjectAnimator anim = ObjectAnimator.ofFloat(silder_image, "rotationY",
                            180f, 0f);
                    anim.setDuration(3000);
                    // Manual swipes update the shared index too, so the next timer tick continues
                    // from the page the user chose.
                    Constant.currentPage = position;
                    Constant.view_pager_position = position;

                    /*********************Checking for change chapter***************/
                    if (((Constant.Full_Image.size() - 1) == position)) {
                        if (!(Constant.click_title_chapter.size() == 1)) {
                            Constant.next_chapter_count = Constant.next_chapter_count + 1;
                            if (Constant.next_chapter_count >= Constant.click_title_chapter.size()) {
                                Log.e("check", "check is autoplay");
                            } else {
                                Constant.next_Array_count = Constant.next_Array_count + 1;
                                // The chapter's "id" string is parsed to an int and becomes a path
                                // segment of the request URL, followed by the language segment.
                                int array_count = Integer.parseInt(Constant.click_title_chapter.get(Constant.next_chapter_count).get("id"));
                                chapter_tittle("http://api.example/freebibleimages_apis/api/versus/" + array_count + "/french");
                            }
                        }
                    }

                    // Loads the font-size preferences here so the size checks below read
                    // "fontsize" rather than whichever file was read last.
                    Constant.preferences = getSharedPreferences("fontsize", MODE_PRIVATE);

                    // An entry with id "1111" is the chapter header that chapter_tittle inserts.
                    // Either way the current page's tagged text view gets the entry's "versus"
                    // string. The lookup returns null when that page's view has not been built
                    // yet, hence the check.
                    if ((Constant.Full_Image.get(position).get("id")).equals("1111")) {
                        String text = Constant.Full_Image.get(position).get("versus");
                        TextView text_selected = (TextView) viewPager.findViewWithTag("text" + viewPager.getCurrentItem());
                        if (text_selected != null) {
                            text_selected.setText(text);
                        }
                    } else {
                        String text = Constant.Full_Image.get(position).get("versus");
                        TextView text_selected = (TextView) viewPager.findViewWithTag("text" + viewPager.getCurrentItem());
                        if (text_selected != null) {
                            text_selected.setText(text);
                        }
                    }
                    if (Constant.preferences != null) {
                        // The size is stored in pixels, and 0 means none was saved. Then
                        // medium-density screens get 20 px, high-density screens get 30 px, and
                        // other densities keep the layout's own size. getCurrentItem() equals
                        // position here, so the lookups hit the page just selected.
                        Float size = Constant.preferences.getFloat("fontsize", 0);
                        if (size == 0) {
                            int density = AutoplayImage.this.getResources().getDisplayMetrics().densityDpi;
                            switch (density) {
                                case DisplayMetrics.DENSITY_MEDIUM: {
                                    TextView text_selected = (TextView) viewPager.findViewWithTag("text" + viewPager.getCurrentItem());
                                    if (text_selected != null) {
                                        text_selected.setTextSize(TypedValue.COMPLEX_UNIT_PX, 20);
                                    }

                                    TextView title = (TextView) viewPager.findViewWithTag("title" + viewPager.getCurrentItem());
                                    if (title != null) {
                                        title.setTextSize(TypedValue.COMPLEX_UNIT_PX, 20);
                                    }
                                    break;
                                }
                                case DisplayMetrics.DENSITY_HIGH: {
                                    TextView text_selected_high = (TextView) viewPager.findViewWithTag("text" + viewPager.getCurrentItem());
                                    if (text_selected_high != null) {
                                        text_selected_high.setTextSize(TypedValue.COMPLEX_UNIT_PX, 30);
                                    }

                                    TextView title_high = (TextView) viewPager.findViewWithTag("title" + viewPager.getCurrentItem());
                                    if (title_high != null) {
                                        title_high.setTextSize(TypedValue.COMPLEX_UNIT_PX, 30);
                                    }

                                    break;
                                }
                                default:
                                    break;
                            }
                        } else {
                            TextView text_selected = (TextView) viewPager.findViewWithTag("text" + viewPager.getCurrentItem());
                            if (text_selected != null) {
                                text_selected.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
                            }

                            TextView title = (TextView) viewPager.findViewWithTag("title" + viewPager.getCurrentItem());
                            if (title != null) {
                                title.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
                            }

                        }
                    }

                    Constant.preferences = getSharedPreferences("nightmode", MODE_PRIVATE);
                    // The default "" counts as day mode, so only a saved "1" applies the dark
                    // colours.
                    if ((Constant.preferences != null) && ((Constant.preferences.getString("nightmode", "")).equals("1"))) {
                        ImageView whitemode = (ImageView) viewPager.findViewWithTag("whitemode" + viewPager.getCurrentItem());
                        if (whitemode != null) {
                            whitemode.setVisibility(View.VISIBLE);
                        }
                        ImageView nightmode = (ImageView) viewPager.findViewWithTag("nightmode" + viewPager.getCurrentItem());
                        if (nightmode != null) {
                            nightmode.setVisibility(View.GONE);
                        }
                        // Paints the pager itself dark as well, so no light background shows
                        // around the page.
                        viewPager.setBackgroundColor(Color.parseColor("#090A0A"));

                        ImageView increment = (ImageView) viewPager.findViewWithTag("increase" + viewPager.getCurrentItem());
                        if (increment != null) {
                            increment.setImageResource(R.drawable.white_increase_font);
                        }
                        ImageView decrement = (ImageView) viewPager.findViewWithTag("decrease" + viewPager.getCurrentItem());
                        if (decrement != null) {
                            decrement.setImageResource(R.drawable.white_decrease_font);
                        }

                        RelativeLayout viewpager_relative = (RelativeLayout) viewPager.findViewWithTag("real" + viewPager.getCurrentItem());
                        if (viewpager_relative != null) {
                            viewpager_relative.setBackgroundColor(Color.parseColor("#090A0A"));
                        }

                        TextView text_selected = (TextView) viewPager.findViewWithTag("text" + viewPager.getCurrentItem());
                        if (text_selected != null) {
                            text_selected.setTextColor(Color.parseColor("#FFFFFF"));
                        }

                        TextView title = (TextView) viewPager.findViewWithTag("title" + viewPager.getCurrentItem());
                        if (title != null) {
                            title.setTextColor(Color.parseColor("#FFFFFF"));
                        }
                    } else {
                        ImageView increment = (ImageView) viewPager.findViewWithTag("increase" + viewPager.getCurrentItem());
                        if (increment != null) {
                            increment.setImageResource(R.drawable.increase);
                        }
                        viewPager.setBackgroundColor(Color.parseColor("#FFFFFF"));
                        ImageView decrement = (ImageView) viewPager.findViewWithTag("decrease" + viewPager.getCurrentItem());
                        if (decrement != null) {
                            decrement.setImageResource(R.drawable.decrease_font);
                        }
                        RelativeLayout viewpager_relative = (RelativeLayout) viewPager.findViewWithTag("real" + viewPager.getCurrentItem());
                        if (viewpager_relative != null) {
                            viewpager_relative.setBackgroundColor(Color.parseColor("#FFFFFF"));
                        }

                        ImageView whitemode = (ImageView) viewPager.findViewWithTag("whitemode" + viewPager.getCurrentItem());
                        if (whitemode != null) {
                            whitemode.setVisibility(View.GONE);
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
    }

    @Override
    public void onBackPressed() {
        // Stops the timer and any queued page turn, then opens ChapterFullImage itself in place of
        // the default back behaviour.
        swipeTimer.cancel();
        handler.removeCallbacks(Update);
        if (customPagerAdapter != null) {
            customPagerAdapter.notifyDataSetChanged();
        }
        finish();
        Intent move_back_customview = new Intent(AutoplayImage.this, ChapterFullImage.class);
        startActivity(move_back_customview);
    }

    /**
     * Nothing is stopped here, so the timer keeps posting page turns while the activity is paused.
     * Only onDestroy and the exit handlers cancel it.
     */
    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // However this activity ends, its timer stops turning pages.
        if (swipeTimer != null) {
            // cancel() stops future ticks, and removeCallbacks drops an Update already posted but
            // not yet run. handler is never null here, because it is created just before
            // swipeTimer.
            swipeTimer.cancel();
            handler.removeCallbacks(Update);
        }
        super.onDestroy();
    }

    //Displays toast
    public void toastsettext(String text) {
        // Inflates the custom toast layout into a short Toast centred vertically on the screen.
        LayoutInflater inf = getLayoutInflater();
        View layout = inf.inflate(R.layout.toast, (ViewGroup) findViewById(R.id.toast_rl));
        TextView txt = (TextView) layout.findViewById(R.id.toast_txt);
        txt.setText(text);
        Toast tst = new Toast(getApplicationContext());
        tst.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
        tst.setDuration(Toast.LENGTH_SHORT);
        tst.setView(layout);
        tst.show();
    }

    /***********************chapter change***************************/
    public void chapter_tittle(final String url) {
        // Does nothing beyond a toast when there is no active connected network. Otherwise it
        // shows the spinner, fetches and parses the chapter on a new thread, and hands the
        // finished list of entries to the UI thread to append and show.
        ConnectivityManager ConnectionManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = ConnectionManager.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when there is no default network, so both checks are
        // needed before a request starts.
        if (networkInfo != null && networkInfo.isConnected() == true) {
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
            // A failed request or response takes the spinner away and says so.
            final Runnable failed = new Runnable() {
                public void run() {
                    if (progress != null && progress.isShowing()) {
                        progress.dismiss();
                        progress = null;
                    }
                    toastsettext("No Internet Connection");
                }
            };
            new Thread(new Runnable() {
                public void run() {
                    try {
                        // Recorded before the append. With 12 entries already present, the new
                        // chapter's header becomes index 12, and the pager later jumps there.
                        viewpagerposition = Constant.Full_Image.size();
                        // The new entries are gathered here and appended to the pager's list on
                        // the UI thread.
                        final ArrayList<HashMap<String, String>> pages = new ArrayList<HashMap<String, String>>();
                        WebClient webClient = new WebClient();
                        try {
                            String getResponse = webClient.doGetReq(url);
                            JSONObject jObject = new JSONObject(getResponse);
                            // The value is discarded, but getInt throws JSONException when "count"
                            // is missing or not numeric, which sends the response down the failure
                            // path.
                            jObject.getInt("count");
                            int status = jObject.getInt("status");
                            // When status is 0 the dialog is dismissed here. The UI step below
                            // then only notifies the adapter and sets the current item.
                            if (status == 0) {
                                if (progress != null && progress.isShowing()) {
                                    progress.dismiss();
                                    progress = null;
                                }
                            }

                            HashMap<String, String> header = new HashMap<String, String>();

                            // The "1111" id marks this entry as a chapter header rather than a
                            // verse. onPageSelected and instantiateItem test for it.
                            header.put("id", "1111");
                            // The header is built from the chapter at next_chapter_count, the same
                            // index whose id formed the URL.
                            header.put("title", Constant.click_title_chapter.get(Constant.next_chapter_count).get("title"));
                            header.put("image_thumb", Constant.click_title_chapter.get(Constant.next_chapter_count).get("image"));
                            header.put("versus", "Chapitre :" + Constant.click_title_chapter.get(Constant.next_chapter_count).get("chapter_verses"));

                            Log.e("versus", "Chapitre :" + Constant.click_title_chapter.get(Constant.next_chapter_count).get("chapter_verses"));

                            pages.add(header);

                            // Each detail must carry all eight string keys. getString throws
                            // JSONException on a missing key, and then the whole chapter is
                            // dropped, because pages is only appended on success.
                            JSONArray array = jObject.getJSONArray("details");
                            for (int i = 0; i < array.length(); i++) {

                                JSONObject obj = array.getJSONObject(i);
                                String id = obj.getString("id");
                                String chapter_id = obj.getString("chapter_id");
                                String tittle = obj.getString("title");
                                String book_name = obj.getString("book_name");
                                String versus = obj.getString("versus");
                                String versus_id = obj.getString("versus_id");
                                String image = obj.getString("image_large");
                                String image_thumb = obj.getString("image_thumb");
                                // Overwritten for every detail, so after the loop it holds the
                                // last verse's versus_id. The screen title reads it when pages are
                                // built.
                                Constant.versus_id = versus_id;
                                HashMap<String, String> map = new HashMap<String, String>();

                                map.put("id", id);
                                map.put("chapter_id", chapter_id);
                                map.put("title", tittle);
                                map.put("image", image);
                                map.put("book_name", book_name);
                                map.put("versus", versus);
                                map.put("image_thumb", image_thumb);
                                map.put("versus_id", versus_id);

                                pages.add(map);

                            }

                            // Appending and notifying happen together on the UI thread, because
                            // the adapter reads this list during layout there.
                            runOnUiThread(new Runnable() {
                                public void run() {
                                    Constant.Full_Image.addAll(pages);
                                    customPagerAdapter.notifyDataSetChanged();
                                    // When status was 0 the spinner is already gone and the
                                    // existing adapter is only notified. Otherwise the spinner is
                                    // closed and a new adapter over the grown list is attached.
                                    if (progress != null && progress.isShowing()) {
                                        progress.dismiss();
                                        progress = null;
                                        customPagerAdapter = new ViewPagerAdapter(getApplicationContext(), Constant.Full_Image);
                                        viewPager.setAdapter(customPagerAdapter);
                                        customPagerAdapter.notifyDataSetChanged();
                                    }
                                    // Shows the first appended entry, the new chapter's header.
                                    // Selecting it runs onPageSelected, which shows that page's
                                    // text and applies the saved style to it.
                                    viewPager.setCurrentItem(viewpagerposition);
                                }
                            });
                        } catch (JSONException e) {
                            // On a parse or I/O failure nothing is appended.
                            e.printStackTrace();
                            runOnUiThread(failed);
                        } catch (IOException e) {
                            e.printStackTrace();
                            runOnUiThread(failed);
                        }
                    } catch (Exception ex) {
                        // Errors other than JSON or I/O failures are only printed, and the failed
                        // runnable is not posted for them.
                        ex.printStackTrace();
                    }
                }
            }).start();
        } else {
            toastsettext("No Internet Connection");
        }
    }

    /**
     * Builds one page per map in items. Each page's text, title, background layout, mode buttons
     * and font buttons are tagged with a name plus the page position, for example "text3" or
     * "real3" for page 3.
     */
    public class ViewPagerAdapter extends PagerAdapter {
        ArrayList<HashMap<String, String>> items;
        LayoutInflater inflater;
        private ProgressBar secondBar = null;

        public ViewPagerAdapter(Context context, ArrayList<HashMap<String, String>> items) {
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            this.items = items;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page's root view itself as the key object, so the page
            // and its key are compared by identity.
            return view == object;
        }

        @Override
        public int getCount() {
            Log.e("get count", "" + items.size());
            return items.size();
        }


        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {

            // Removes a page scrolled out of the kept range, and its tags go with it. Lookups for
            // that position return null until the page is built again.
            container.removeView((View) object);

        }

        @Override
        public void notifyDataSetChanged() {
            super.notifyDataSetChanged();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            // Inflated without attaching, then added to the container once the page is fully set
            // up.
            View itemView = inflater.inflate(R.layout.auto_play_item, container, false);
            // imageView is an activity field, reassigned for every page built. It is used only
            // later in this same call.
            imageView = (ImageView) itemView.findViewById(R.id.view_image);
            final TextView text = (TextView) itemView.findViewById(R.id.view_text);
            final TextView title = (TextView) itemView.findViewById(R.id.chapter_heading);
            // Refreshes the screen title each time a page is built, so a versus_id changed by a
            // chapter load appears here.
            chapter_title.setText(Constant.title_Of_chapter + " " + Constant.versus_id);
            ImageView night_mode = (ImageView) itemView.findViewById(R.id.night_mode12);
            final ImageView white_night_mode = (ImageView) itemView.findViewById(R.id.whit_night_mode12);
            final ImageView increase = (ImageView) itemView.findViewById(R.id.increase_font);
            final ImageView decrease = (ImageView) itemView.findViewById(R.id.decrease_font);

            night_mode.setTag("nightmode" + position);

            white_night_mode.setTag("whitemode" + position);

            text.setTag("text" + position);

            // This test reads the shared current page, not this page's position. The text is set
            // again below from this page's own entry.
            if ((Constant.Full_Image.get(Constant.currentPage).get("id")).equals("1111")) {

                String text_for_view = items.get(Constant.currentPage).get("versus");
                text.setText("Chapitre : " + text_for_view);
            }
            final RelativeLayout viewpager_relative = (RelativeLayout) itemView.findViewById(R.id.viewpager_relative);

            viewpager_relative.setTag("real" + position);

            increase.setTag("increase" + position);

            decrease.setTag("decrease" + position);
            /*****************NightMode****************/

            Constant.preferences = getSharedPreferences("nightmode", MODE_PRIVATE);
            // These lookups style the page being built here, found by its position, as it is not
            // attached to the pager yet; its title is not tagged yet and is styled directly.
            if ((Constant.preferences != null) && ((Constant.preferences.getString("nightmode", "")).equals("1"))) {

                ImageView whitemode = (ImageView) itemView.findViewWithTag("whitemode" + position);
                if (whitemode != null) {
                    whitemode.setVisibility(View.VISIBLE);
                }

                ImageView nightmode = (ImageView) itemView.findViewWithTag("nightmode" + position);
                if (nightmode != null) {
                    nightmode.setVisibility(View.GONE);
                }
                ImageView increment = (ImageView) itemView.findViewWithTag("increase" + position);
                if (increment != null) {
                    increment.setImageResource(R.drawable.white_increase_font);
                }
                ImageView decrement = (ImageView) itemView.findViewWithTag("decrease" + position);
                if (decrement != null) {
                    decrement.setImageResource(R.drawable.white_decrease_font);
                }
                RelativeLayout current_relative = (RelativeLayout) itemView.findViewWithTag("real" + position);
                if (current_relative != null) {
                    current_relative.setBackgroundColor(Color.parseColor("#090A0A"));
                }

                TextView text_selected = (TextView) itemView.findViewWithTag("text" + position);
                if (text_selected != null) {
                    text_selected.setTextColor(Color.parseColor("#FFFFFF"));
                }

                if (title != null) {
                    title.setTextColor(Color.parseColor("#FFFFFF"));
                }
            } else {
                ImageView increment = (ImageView) itemView.findViewWithTag("increase" + position);
                if (increment != null) {
                    increment.setImageResource(R.drawable.increase);
                }
                ImageView decrement = (ImageView) itemView.findViewWithTag("decrease" + position);
                if (decrement != null) {
                    decrement.setImageResource(R.drawable.decrease_font);
                }
                RelativeLayout current_relative = (RelativeLayout) itemView.findViewWithTag("real" + position);
                if (current_relative != null) {
                    current_relative.setBackgroundColor(Color.parseColor("#FFFFFF"));
                }

                ImageView whitemode = (ImageView) itemView.findViewWithTag("whitemode" + position);
                if (whitemode != null) {
                    whitemode.setVisibility(View.GONE);
                }
                ImageView nightmode = (ImageView) itemView.findViewWithTag("nightmode" + position);
                if (nightmode != null) {
                    nightmode.setVisibility(View.VISIBLE);
                }
            }
            /***********FontSize****************/
            Constant.preferences = getSharedPreferences("fontsize", MODE_PRIVATE);
            if (Constant.preferences != null) {
                Float size = Constant.preferences.getFloat("fontsize", 0);
                if (size == 0) {
                    int density = AutoplayImage.this.getResources().getDisplayMetrics().densityDpi;
                    switch (density) {
                        case DisplayMetrics.DENSITY_MEDIUM:
                            text.setTextSize(TypedValue.COMPLEX_UNIT_PX, 20);
                            title.setTextSize(TypedValue.COMPLEX_UNIT_PX, 20);
                            break;
                        case DisplayMetrics.DENSITY_HIGH:
                            text.setTextSize(TypedValue.COMPLEX_UNIT_PX, 30);
                            title.setTextSize(TypedValue.COMPLEX_UNIT_PX, 30);
                            break;
                        default:
                            break;
                    }
                } else {
                    text.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
                    title.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
                }
            }

            /*******night mode in autoplay image********/
            night_mode.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    v.setVisibility(View.GONE);

                    ImageView whitemode = (ImageView) viewPager.findViewWithTag("whitemode" + viewPager.getCurrentItem());
                    if (whitemode != null) {
                        whitemode.setVisibility(View.VISIBLE);
                    }
                    Constant.preferences = getSharedPreferences("nightmode", MODE_PRIVATE);
                    Constant.editor = Constant.preferences.edit();
                    Constant.editor.putString("nightmode", "1");
                    // commit() writes the value synchronously, so pages built or selected right
                    // after this read the new mode.
                    Constant.editor.commit();

                    RelativeLayout real = (RelativeLayout) viewPager.findViewWithTag("real" + viewPager.getCurrentItem());
                    real.setBackgroundColor(Color.parseColor("#090A0A"));
                    ((ImageView) viewPager.findViewWithTag("increase" + viewPager.getCurrentItem())).setImageResource(R.drawable.white_increase_font);
                    ((ImageView) viewPager.findViewWithTag("decrease" + viewPager.getCurrentItem())).setImageResource(R.drawable.white_decrease_font);
                    viewPager.setBackgroundColor(Color.parseColor("#090A0A"));

                    TextView text_selected = (TextView) viewPager.findViewWithTag("text" + viewPager.getCurrentItem());
                    if (text_selected != null) {
                        text_selected.setTextColor(Color.parseColor("#FFFFFF"));
                    }

                    TextView title = (TextView) viewPager.findViewWithTag("title" + viewPager.getCurrentItem());
                    if (title != null) {
                        title.setTextColor(Color.parseColor("#FFFFFF"));
                    }
                }
            });
            // Switches back to day mode and saves "0". Text and title on the current page turn
            // dark #090A0A, and the background turns white.
            white_night_mode.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    v.setVisibility(View.GONE);

                    ImageView nightmode = (ImageView) viewPager.findViewWithTag("nightmode" + viewPager.getCurrentItem());
                    if (nightmode != null) {
                        nightmode.setVisibility(View.VISIBLE);
                    }
                    Constant.preferences = getSharedPreferences("nightmode", MODE_PRIVATE);
                    Constant.editor = Constant.preferences.edit();
                    Constant.editor.putString("nightmode", "0");
                    Constant.editor.commit();
                    RelativeLayout real = (RelativeLayout) viewPager.findViewWithTag("real" + viewPager.getCurrentItem());
                    real.setBackgroundColor(Color.parseColor("#FFFFFF"));
                    viewPager.setBackgroundColor(Color.parseColor("#FFFFFF"));
                    ((ImageView) viewPager.findViewWithTag("increase" + viewPager.getCurrentItem())).setImageResource(R.drawable.increase);
                    ((ImageView) viewPager.findViewWithTag("decrease" + viewPager.getCurrentItem())).setImageResource(R.drawable.decrease_font);
                    TextView text_selected = (TextView) viewPager.findViewWithTag("text" + viewPager.getCurrentItem());
                    if (text_selected != null) {
                        text_selected.setTextColor(Color.parseColor("#090A0A"));
                    }

                    TextView title = (TextView) viewPager.findViewWithTag("title" + viewPager.getCurrentItem());
                    if (title != null) {
                        title.setTextColor(Color.parseColor("#090A0A"));
                    }
                }
            });

            increase.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getTextSize() returns pixels, so each tap adds 2 px to this page's text and
                    // title. The saved "fontsize" is what pages built later and onPageSelected
                    // apply.
                    text.setTextSize(TypedValue.COMPLEX_UNIT_PX, text.getTextSize() + 2);
                    title.setTextSize(TypedValue.COMPLEX_UNIT_PX, title.getTextSize() + 2);

                    Constant.preferences = getSharedPreferences("fontsize", MODE_PRIVATE);
                    Constant.editor = Constant.preferences.edit();
                    Constant.editor.putFloat("fontsize", (text.getTextSize() + 2));
                    Log.e("increase", String.valueOf(text.getTextSize() + 2));
                    Constant.editor.commit();

                }
            });
            decrease.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.e("increase", String.valueOf(text.getTextSize() + 2));
                    // Each tap takes 2 px off this page's text and title and saves a new
                    // "fontsize" for later pages.
                    text.setTextSize(TypedValue.COMPLEX_UNIT_PX, text.getTextSize() - 2);
                    title.setTextSize(TypedValue.COMPLEX_UNIT_PX, title.getTextSize() - 2);
                    Constant.preferences = getSharedPreferences("fontsize", MODE_PRIVATE);
                    Constant.editor = Constant.preferences.edit();
                    Constant.editor.putFloat("fontsize", (text.getTextSize() - 2));
                    Constant.editor.commit();
                }
            });

            // The title is tagged only at this point, so the page listener and click handlers can
            // find it once the page is attached.
            title.setTag("title" + position);

            imageView.setTag("image" + position);

            text.setTag("text" + position);
            String s = (items.get(position).get("image_thumb"));
            String text_for_view = items.get(position).get("versus");

            text.setText(text_for_view);
            title.setText(items.get(position).get("title"));
            // Picasso loads the thumbnail URL asynchronously into this page's image view. For a
            // header entry this is the chapter's "image" value.
            Picasso.with(getApplicationContext()).load(items.get(position).get("image_thumb")).into(imageView);

            // The view added here is the key returned, which isViewFromObject compares and
            // destroyItem removes.
            container.addView(itemView);
            return itemView;
        }
    }
}
