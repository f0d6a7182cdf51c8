/*
 * Shows a chapter's slides as a swipeable pager whose pages are built from the shared list
 * Constant.Full_Image, each with a Picasso-loaded thumbnail, verse text, a title, and buttons for
 * dark mode and font size that are saved in the "nightmode" and "fontsize" SharedPreferences. The
 * adapter tags each page's views with a prefix plus the page index. onPageSelected and the click
 * listeners find the visible page's views through those tags to restyle them and to switch the
 * activity-level bookmark and Autoplay icons. Reaching the last slide appends a placeholder entry
 * with id "1111" for the next chapter taken from Constant.click_title_chapter; tapping it calls
 * titleofchapter, which fetches that chapter's slides on a worker thread, appends them on the UI
 * thread and moves the pager to the first new page. Bookmarks are stored and removed through
 * DatabaseAdapter by slide id, and the floating button shares a screenshot through a FileProvider.
 */
package com.lanrevan.lsb;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.content.FileProvider;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Most state lives in static fields of Constant (the slide list, the chapter list and the
 * counters) rather than in the activity, so values set here, such as currentPage, are still there
 * when the activity is next created.
 */
public class ChapterFullImage extends AppCompatActivity {

    /**
     * Replaced by a fresh adapter whenever pages are appended; every adapter made here wraps the
     * same Constant.Full_Image list.
     */
    ViewPagerAdapter customPagerAdapter;
    /**
     * Spinner shared by the two loaders; it is created only when the field is null and set back to
     * null on dismissal, so a null field means this activity holds no showing dialog.
     */
    ProgressDialog progress;
    ViewPager viewPager;
    /**
     * Activity-level icons shared by every page; instantiateItem rebinds their listeners each time
     * it builds a page, so the listeners of the page built last are the live ones. next_chapter is
     * overwritten with each new page's button.
     */
    ImageView bookmark, bookmark1, Autoplay, back, next_chapter;
    /**
     * Holds the sample view of the page built most recently; onPageSelected and the mode toggles
     * look up their own local sample by tag instead.
     */
    TextView sample;
    /**
     * List size captured when a chapter fetch starts, which is the index the first appended slide
     * will get; titleofchapter moves the pager there once the slides are added.
     */
    int viewpagerposition = 0;
    DatabaseAdapter databaseAdapter;
    FloatingActionButton fab;
    CoordinatorLayout coordinatorLayout;
    Button btnSimpleSnackbar;
    /**
     * Overwritten by every instantiateItem with that page's image view just before Picasso loads
     * into it.
     */
    ImageView imageView;
    /**
     * 1 while a placeholder for the next chapter may still be appended on reaching the last page;
     * onPageSelected clears it after one attempt and a next-chapter tap sets it back to 1.
     */
    int stop_next_chapter_count = 1;
    /**
     * 1 lets instantiateItem show the next-chapter controls on a placeholder page; a next-chapter
     * tap sets it to 0 and onPageSelected sets it to 1 again when it appends a placeholder.
     */
    int hide_next_chapter = 1;
    int count_of_array = 0;
    /**
     * Index of the page opened, then of the last page passed to onPageSelected; the bookmark
     * clicks read it.
     */
    int position_of_bookmark = 0;
    /**
     * Header text view of the activity layout, found again and refreshed by each instantiateItem.
     */
    TextView chapter_title;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_full_image);


        bookmark = (ImageView) findViewById(R.id.bookmark_chapter);
        bookmark1 = (ImageView) findViewById(R.id.bookmark_second);
        Autoplay = (ImageView) findViewById(R.id.auto_play);

        back = (ImageView) findViewById(R.id.image_back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Zeroes the count of next-chapter taps kept in Constant before leaving through
                // the back arrow.
                Constant.next_Array_count = 0;
                finish();
                overridePendingTransition(R.anim.left_to_right, R.anim.animation_leave);
            }
        });

        // Entry animation for this screen; the back arrow and onBackPressed use the matching exit
        // pair.
        overridePendingTransition(R.anim.right, R.anim.right_leave);
        databaseAdapter = new DatabaseAdapter(getApplicationContext());
        coordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordinatorLayout);
        fab = (FloatingActionButton) findViewById(R.id.fab);
        fab.setBackgroundColor(Color.parseColor("#606000"));
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The screenshot is the window's drawing cache, which can be null; saveBitmap does
                // nothing in that case.
                Bitmap bitmap = takeScreenshot();
                saveBitmap(bitmap);
            }
        });

        // The interstitial is requested on every open but shown only when
        // Constant.chapter_full_image is 1; see showFullScreenAd.
        showFullScreenAd();
        AdView mAdView = (AdView) findViewById(R.id.adView);
        mAdView.setVisibility(View.VISIBLE);
        // The banner below the pager loads with a default request each time the screen opens.
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        viewPager = (ViewPager) findViewById(R.id.pagerview);
        // The adapter keeps a reference to Constant.Full_Image itself, so entries appended later
        // become pages once the pager is told of the change.
        customPagerAdapter = new ViewPagerAdapter(getApplicationContext(), Constant.Full_Image);
        viewPager.setAdapter(customPagerAdapter);
        // Constant.currentPage is written by the Autoplay button before this activity finishes, so
        // reopening lands on the page that was left; ViewPager clamps an index past the end to the
        // last page.
        viewPager.setCurrentItem(Constant.currentPage);
        position_of_bookmark = viewPager.getCurrentItem();
        // The listener is attached after setCurrentItem, so the page opened from
        // Constant.currentPage gets no onPageSelected call. Until the first swipe, the bookmark
        // icons below are not set; that page's colours and size come from instantiateItem.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Stored first so the bookmark icons act on this page even though their listeners
                // were bound by whichever page was built last.
                position_of_bookmark = position;


                // On reaching the last page, append a placeholder page announcing the next chapter
                if (stop_next_chapter_count == 1 && Constant.Full_Image.size() - 1 == position) {
                    // Cleared after one attempt, so swiping back to the last page does not append
                    // a second placeholder; only a next-chapter tap sets it to 1 again.
                    stop_next_chapter_count = 0;

                    // The counter moves on even when no chapter is left. Example: with 3 chapters
                    // and next_chapter_count at 2, it becomes 3, the test 3 < 3 fails, and no
                    // placeholder is added while the flag stays 0.
                    Constant.next_chapter_count = Constant.next_chapter_count + 1;
                    if (Constant.next_chapter_count < Constant.click_title_chapter.size()) {

                        // The placeholder carries only id, title, image_thumb (from the chapter's
                        // "image") and versus (from "chapter_verses"); it has no book_name or
                        // versus_id, which only the bookmark insert reads, and the bookmark icons
                        // are hidden on this page.
                        HashMap<String, String> map = new HashMap<String, String>();
                        map.put("id", "1111");
                        hide_next_chapter = 1;
                        map.put("title", Constant.click_title_chapter.get(Constant.next_chapter_count).get("title"));
                        map.put("image_thumb", Constant.click_title_chapter.get(Constant.next_chapter_count).get("image"));
                        map.put("versus", Constant.click_title_chapter.get(Constant.next_chapter_count).get("chapter_verses"));
                        Log.e("versus", Constant.click_title_chapter.get(Constant.next_chapter_count).get("chapter_verses"));
                        Constant.Full_Image.add(map);

                        // A fresh adapter makes the pager rebuild its pages including the new one;
                        // setAdapter returns the pager to page 0, so the current position is
                        // restored straight after. If that call selects the page again, the
                        // cleared flag keeps onPageSelected from appending once more.
                        customPagerAdapter = new ViewPagerAdapter(getApplicationContext(), Constant.Full_Image);
                        viewPager.setAdapter(customPagerAdapter);
                        viewPager.setCurrentItem(position);

                        String next_chapter_id = Constant.click_title_chapter.get(Constant.next_chapter_count).get("id");

                    }
                }

                // Every entry built in this file has an "id", and "1111" marks the placeholder
                // page.
                if (Constant.Full_Image.get(position).get("id").equals("1111")) {
                    String text = Constant.Full_Image.get(position).get("versus");
                    Autoplay.setVisibility(View.GONE);
                    bookmark1.setVisibility(View.GONE);
                    bookmark.setVisibility(View.GONE);

                    // Tags are "text" plus the page index, e.g. "text4" for page 4. Only pages the
                    // pager holds at the moment are searched, so a lookup for a page not built yet
                    // returns null and is skipped.
                    TextView text_tag = (TextView) viewPager.findViewWithTag("text" + viewPager.getCurrentItem());

                    if (text_tag != null) {
                        text_tag.setText("Chapitre : " + text);
                    }

                } else {
                    // A real slide shows its verse text without the prefix and brings back the
                    // Autoplay button hidden on the placeholder.
                    String text = Constant.Full_Image.get(position).get("versus");
                    TextView text_tag = (TextView) viewPager.findViewWithTag("text" + viewPager.getCurrentItem());

                    if (text_tag != null) {
                        text_tag.setText(text);
                    }
                    Autoplay.setVisibility(View.VISIBLE);


                }
                // count is the number of stored bookmarks with this id. A count of 0 shows the
                // empty icon (bookmark); any other value shows the filled one (bookmark1). The
                // placeholder page is no slide: both icons stay hidden there.
                databaseAdapter.open();
                // For real slides this is the slide id; for the placeholder it is "1111", and the
                // count fetched for it is not used.
                String counter_details = Constant.Full_Image.get(position).get("id");
                Log.e("details", String.valueOf(counter_details));
                int count = databaseAdapter.image_total_count(counter_details);
                if (!counter_details.equals("1111")) {
                    if (count == 0) {
                        bookmark.setVisibility(View.VISIBLE);
                        bookmark1.setVisibility(View.GONE);
                    } else {

                        bookmark.setVisibility(View.GONE);
                        bookmark1.setVisibility(View.VISIBLE);
                    }
                }

                // getFloat returns 0 when no size was saved. Then medium-density screens get 20 px
                // and high-density 30 px, while other densities keep the layout's size; a saved
                // value is applied as raw pixels.
                Constant.preferences = getSharedPreferences("fontsize", MODE_PRIVATE);

                if (Constant.preferences != null) {

                    Float font_size = Constant.preferences.getFloat("fontsize", 0);
                    if (font_size == 0) {
                        int DisplayType = getResources().getDisplayMetrics().densityDpi;
                        switch (DisplayType) {
                            case DisplayMetrics.DENSITY_MEDIUM:
                                TextView text_tag = (TextView) viewPager.findViewWithTag("text" + viewPager.getCurrentItem());
                                if (text_tag != null) {
                                    text_tag.setTextSize(TypedValue.COMPLEX_UNIT_PX, 20);
                                }
                                TextView text_title = (TextView) viewPager.findViewWithTag("title" + viewPager.getCurrentItem());
                                if (text_title != null) {
                                    text_title.setTextSize(TypedValue.COMPLEX_UNIT_PX, 20);
                                }
                                break;
                            case DisplayMetrics.DENSITY_HIGH:
                                TextView text_tag_high = (TextView) viewPager.findViewWithTag("text" + viewPager.getCurrentItem());
                                if (text_tag_high != null) {
                                    text_tag_high.setTextSize(TypedValue.COMPLEX_UNIT_PX, 30);
                                }
                                TextView text_title_high = (TextView) viewPager.findViewWithTag("title" + viewPager.getCurrentItem());
                                if (text_title_high != null) {
                                    text_title_high.setTextSize(TypedValue.COMPLEX_UNIT_PX, 30);
                                }
                                break;
                        }
                    } else {
                        TextView text_tag = (TextView) viewPager.findViewWithTag("text" + viewPager.getCurrentItem());
                        if (text_tag != null) {
                            text_tag.setTextSize(TypedValue.COMPLEX_UNIT_PX, font_size);
                        }
                        TextView text_title = (TextView) viewPager.findViewWithTag("title" + viewPager.getCurrentItem());
                        if (text_title != null) {
                            text_title.setTextSize(TypedValue.COMPLEX_UNIT_PX, font_size);
                        }
                    }

                }
                // Only the string "1" selects dark styling; a missing key reads as "" and gets the
                // light styling, as does the "0" saved by the light toggle.
                Constant.preferences = getSharedPreferences("nightmode", MODE_PRIVATE);
                if (Constant.preferences != null && Constant.preferences.getString("nightmode", "").equals("1")) {

                    ImageView white_mode = (ImageView) viewPager.findViewWithTag("whitemode" + viewPager.getCurrentItem());
                    if (white_mode != null) {
                        white_mode.setVisibility(View.VISIBLE);
                    }
                    ImageView night_mode = (ImageView) viewPager.findViewWithTag("nightmode" + viewPager.getCurrentItem());
                    if (night_mode != null) {
                        night_mode.setVisibility(View.GONE);
                    }
                    ImageView increse_font = (ImageView) viewPager.findViewWithTag("increase" + viewPager.getCurrentItem());
                    if (increse_font != null) {
                        increse_font.setImageResource(R.drawable.white_increase_font);
                    }
                    ImageView decereas_font = (ImageView) viewPager.findViewWithTag("decrease" + viewPager.getCurrentItem());
                    if (decereas_font != null) {
                        decereas_font.setImageResource(R.drawable.white_decrease_font);
                    }
                    RelativeLayout layout = (RelativeLayout) viewPager.findViewWithTag("real" + viewPager.getCurrentItem());
                    if (layout != null) {
                        layout.setBackgroundColor(Color.parseColor("#090A0A"));
                    }
                    TextView text_tag = (TextView) viewPager.findViewWithTag("text" + viewPager.getCurrentItem());
                    if (text_tag != null) {
                        text_tag.setTextColor(Color.parseColor("#FFFFFF"));
                    }
                    TextView title = (TextView) viewPager.findViewWithTag("title" + viewPager.getCurrentItem());
                    if (title != null) {
                        title.setTextColor(Color.parseColor("#FFFFFF"));
                    }
                    TextView sample = (TextView) viewPager.findViewWithTag("sample" + viewPager.getCurrentItem());
                    if (sample != null) {
                        sample.setTextColor(Color.parseColor("#FFFFFF"));
                    }
                    // The pager itself is recoloured too, so the area around the page matches.
                    viewPager.setBackgroundColor(Color.parseColor("#090A0A"));

                } else {

                    ImageView increse_font = (ImageView) viewPager.findViewWithTag("increase" + viewPager.getCurrentItem());
                    if (increse_font != null) {
                        increse_font.setImageResource(R.drawable.increase);
                    }
                    ImageView decereas_font = (ImageView) viewPager.findViewWithTag("decrease" + viewPager.getCurrentItem());
                    if (decereas_font != null) {
                        decereas_font.setImageResource(R.drawable.decrease_font);
                    }
                    RelativeLayout layout = (RelativeLayout) viewPager.findViewWithTag("real" + viewPager.getCurrentItem());
                    if (layout != null) {
                        layout.setBackgroundColor(Color.parseColor("#FFFFFF"));
                    }
                    ImageView white_mode = (ImageView) viewPager.findViewWithTag("whitemode" + viewPager.getCurrentItem());
                    if (white_mode != null) {
                        white_mode.setVisibility(View.GONE);
                    }
                    ImageView night_mode = (ImageView) viewPager.findViewWithTag("nightmode" + viewPager.getCurrentItem());
                    if (night_mode != null) {
                        night_mode.setVisibility(View.VISIBLE);
                    }
                    viewPager.setBackgroundColor(Color.parseColor("#FFFFFF"));
                    TextView sample = (TextView) viewPager.findViewWithTag("sample" + viewPager.getCurrentItem());
                    if (sample != null) {
                        sample.setTextColor(Color.parseColor("#090A0A"));
                    }
                    TextView text_tag = (TextView) viewPager.findViewWithTag("text" + viewPager.getCurrentItem());
                    if (text_tag != null) {
                        text_tag.setTextColor(Color.parseColor("#090A0A"));
                    }
                    TextView title = (TextView) viewPager.findViewWithTag("title" + viewPager.getCurrentItem());
                    if (title != null) {
                        title.setTextColor(Color.parseColor("#090A0A"));
                    }
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


    }

    /**
     * Fetches slide data from url on a worker thread and appends each entry straight to
     * Constant.Full_Image from that thread; the adapter is not notified and the UI runnable at the
     * end is empty. The spinner is taken away only when the list already held as many entries as
     * the response's "count" before appending: with count 12 and 12 entries held it is dismissed,
     * with 5 held it stays. Without a network only the toast shows.
     */
    public void chapter_tittle(final String url) {


        ConnectivityManager ConnectionManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = ConnectionManager.getActiveNetworkInfo();

        // getActiveNetworkInfo returns null when no network is active; both null and a network
        // that is not connected take the toast branch.
        if (networkInfo != null && networkInfo.isConnected() == true) {
            // The dialog is built only when none is held, so a repeated call while one is showing
            // reuses it instead of stacking dialogs.
            if (progress == null) {
                progress = new ProgressDialog(this,  R.style.MyTheme);
                progress.setMessage("");
                progress.setIndeterminate(true);
                progress.setCancelable(false);
                progress.setMax(100);
                progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                progress.setIndeterminateDrawable(getResources().getDrawable(R.drawable.loader1_progress));
                progress.show();


            }
            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        viewpagerposition = Constant.Full_Image.size();

                        WebClient client = new WebClient();

                        String res = null;
                        try {
                            res = client.doGetReq(url);
                            JSONObject jObj = new JSONObject(res);
                            int size = jObj.getInt("count");
                            if (Constant.Full_Image.size() == size) {
                                if (progress != null && progress.isShowing()) {
                                    progress.dismiss();
                                    progress = null;
                                }
                            }
                            JSONArray jArr = jObj.getJSONArray("details");

                            for (int i = 0; i < jArr.length(); i++) {
                                JSONObject jsonObject = jArr.getJSONObject(i);
                                String id = jsonObject.getString("id");
                                String chapter_id = jsonObject.getString("chapter_id");
                                String title = jsonObject.getString("title");
                                String booK_name = jsonObject.getString("book_name");
                                String versus = jsonObject.getString("versus");
                                String versus_id = jsonObject.getString("versus_id");
                                String image_large = jsonObject.getString("image_large");
                                String thumb = jsonObject.getString("image_thumb");

                                // Overwritten on each entry, so after the loop it holds the last
                                // entry's versus_id; instantiateItem shows it in the header.
                                Constant.versus_id = versus_id;

                                // The keys match those titleofchapter writes, so the adapter, the
                                // bookmarks and onPageSelected read the same fields from either
                                // loader's pages.
                                HashMap<String, String> map = new HashMap<String, String>();
                                map.put("id", id);
                                map.put("chapter_id", chapter_id);
                                map.put("title", title);
                                map.put("image", image_large);
                                map.put("book_name", booK_name);
                                map.put("versus", versus);
                                map.put("image_thumb", thumb);
                                map.put("versus_id", versus_id);

                                Constant.Full_Image.add(map);

                            }

                        } catch (JSONException e) {
                            // A parse or network failure only prints the trace; entries added
                            // before it stay in the list.
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {


                            }
                        });
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            });
            thread.start();


        } else {
            String data = "No Internet Connection";

            toastsettext(data);
        }

    }

    /**
     * Shows data in a custom toast layout centred vertically for a short duration; both loaders
     * use it for the offline message.
     */
    public void toastsettext(String data) {
        LayoutInflater inflater = getLayoutInflater();
        // findViewById may return null here, in which case the toast layout is inflated without a
        // parent.
        View layout = inflater.inflate(R.layout.toast, (ViewGroup) findViewById(R.id.toast_rl));
        TextView txt = (TextView) layout.findViewById(R.id.toast_txt);
        txt.setText(data);
        Toast toast = new Toast(ChapterFullImage.this);
        toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(layout);
        toast.show();
    }

    /**
     * Builds pages from the list it is given; since that list is Constant.Full_Image, getCount
     * follows its size, and the pager needs notifyDataSetChanged or a new adapter after the list
     * grows.
     */
    public class ViewPagerAdapter extends PagerAdapter {
        private ProgressBar secondBar = null;
        LayoutInflater inflater;
        ArrayList<HashMap<String, String>> items;

        public ViewPagerAdapter(Context context, ArrayList<HashMap<String, String>> items) {
            inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            this.items = items;

        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the inflated page root itself, so an identity comparison is
            // enough.
            return view == object;
        }

        @Override
        public int getCount() {

            Log.e("get count", "" + items.size());
            // Read by the pager on each data change and layout, so this log line prints often.
            return items.size();

        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removing the page also removes its tagged views, so tag lookups for that index
            // return null until the page is built again.
            container.removeView((View) object);

        }

        @Override
        public void notifyDataSetChanged() {
            super.notifyDataSetChanged();
        }

        /**
         * Inflates one page for the entry at position, tags its views with a prefix plus position
         * (e.g. "increase3") so the activity can find them through the pager, styles it from the
         * saved preferences and binds its listeners. It also rebinds the listeners of the
         * activity-level Autoplay and bookmark icons and changes their visibility for placeholder
         * pages.
         */
        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            // Inflated with attachToRoot false; the page joins the container only at the end of
            // this method.
            View itemView = inflater.inflate(R.layout.chapter_fullimage_item, container,
                    false);
            imageView = (ImageView) itemView.findViewById(R.id.view_image);
            final TextView text = (TextView) itemView.findViewById(R.id.view_text);
            final  TextView title = (TextView) itemView.findViewById(R.id.chapter_heading);
            text.setTag("text" + position);

            next_chapter = (ImageView) itemView.findViewById(R.id.next_chapter);
            next_chapter.setTag("next_chapter" + position);

            sample = (TextView) itemView.findViewById(R.id.sample);
            sample.setTag("sample" + position);

            // Placeholder page: with hide_next_chapter at 1 its two next-chapter controls are
            // shown and the activity's bookmark and Autoplay icons are hidden. The "Chapitre : "
            // text set here is replaced by the bare versus text further down; onPageSelected adds
            // the prefix again when the page is selected.
            if (Constant.Full_Image.get(position).get("id").equals("1111")) {

                if (hide_next_chapter == 1) {
                    sample.setVisibility(View.VISIBLE);

                    bookmark.setVisibility(View.GONE);
                    next_chapter.setVisibility(View.VISIBLE);
                    String textname = items.get(position).get("versus");
                    text.setText("Chapitre : " + textname);

                    Autoplay.setVisibility(View.GONE);
                }

                // Same density sizes as the default case further down, where a saved font size
                // overrides them.
                int DisplayType = getResources().getDisplayMetrics().densityDpi;
                switch (DisplayType) {
                    case DisplayMetrics.DENSITY_MEDIUM:
                        text.setTextSize(TypedValue.COMPLEX_UNIT_PX, 20);
                        title.setTextSize(TypedValue.COMPLEX_UNIT_PX, 20);
                        break;
                    case DisplayMetrics.DENSITY_HIGH:
                        text.setTextSize(TypedValue.COMPLEX_UNIT_PX, 30);
                        title.setTextSize(TypedValue.COMPLEX_UNIT_PX, 30);
                        break;
                }

            } else {
                sample.setVisibility(View.GONE);
                next_chapter.setVisibility(View.GONE);


            }

            // Runs for every page, the placeholder included.
            String textname = items.get(position).get("versus");
            text.setText(textname);


            // Both next-chapter controls do the same: count the tap, fetch the slides of the
            // chapter at Constant.next_chapter_count, re-arm the placeholder flags and move one
            // page on. Until the fetch appends, position + 1 is past the end and ViewPager clamps
            // it; the fetch then moves to the first new slide. Example: 5 slides plus the
            // placeholder at index 5 give size 6, so new slides start at index 6.
            sample.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    Constant.next_Array_count++;


                    // The request address is built from the id of that chapter in
                    // Constant.click_title_chapter followed by a language segment.
                    titleofchapter("http://bible-images.example/freebibleimages_apis/api/versus/" + Constant.click_title_chapter.get
                            (Constant.next_chapter_count).get("id") + "/french");

                    Log.e("next_image", "http://bible-images.example/freebibleimages_apis/api/versus/" + Constant.click_title_chapter.get
                            (Constant.next_chapter_count).get("id") + "/french");
                    // hide_next_chapter 0 keeps pages rebuilt for this placeholder from showing
                    // the controls again; stop_next_chapter_count 1 lets the new chapter's last
                    // slide append its own placeholder.
                    hide_next_chapter = 0;
                    stop_next_chapter_count = 1;
                    viewPager.setCurrentItem(position + 1);
                }


            });


            // Same steps as the sample tap above.
            next_chapter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Constant.next_Array_count++;


                    titleofchapter("http://bible-images.example/freebibleimages_apis/api/versus/" + Constant.click_title_chapter.get
                            (Constant.next_chapter_count).get("id") + "/french");

                    Log.e("next_image", "http://bible-images.example/freebibleimages_apis/api/versus/" + Constant.click_title_chapter.get
                            (Constant.next_chapter_count).get("id") + "/french");
                    hide_next_chapter = 0;
                    stop_next_chapter_count = 1;
                    viewPager.setCurrentItem(position + 1);
                }


            });


            ImageView night_mode = (ImageView) itemView.findViewById(R.id.night_mode12);
            night_mode.setTag("nightmode" + position);
            ImageView white_mode = (ImageView) itemView.findViewById(R.id.whit_night_mode12);
            white_mode.setTag("whitemode" + position);

            // Looked up in the activity layout, not in this page, so the header shows
            // Constant.title_Of_chapter with the versus_id of the last entry either loader parsed,
            // whichever page is being built.
            chapter_title = (TextView) findViewById(R.id.testment);
            chapter_title.setText(Constant.title_Of_chapter + " " + Constant.versus_id);

            RelativeLayout main = (RelativeLayout) itemView.findViewById(R.id.viewpager_relative);
            main.setTag("real" + position);
            ImageView increase = (ImageView) itemView.findViewById(R.id.increase_font);
            increase.setTag("increase" + position);
            ImageView decrease = (ImageView) itemView.findViewById(R.id.decrease_font);
            decrease.setTag("decrease" + position);
            // The new page is attached to the pager only at the end of this method. These lookups
            // therefore go through itemView by its position; its title is not tagged yet and is
            // styled directly.
            Constant.preferences = getSharedPreferences("nightmode", MODE_PRIVATE);
            if (Constant.preferences != null && Constant.preferences.getString("nightmode", "").equals("1")) {

                ImageView white_mode1 = (ImageView) itemView.findViewWithTag("whitemode" + position);
                if (white_mode1 != null) {
                    white_mode1.setVisibility(View.VISIBLE);
                }
                ImageView night_mode1 = (ImageView) itemView.findViewWithTag("nightmode" + position);
                if (night_mode1 != null) {
                    night_mode1.setVisibility(View.GONE);
                }
                ImageView increse_font = (ImageView) itemView.findViewWithTag("increase" + position);
                if (increse_font != null) {
                    increse_font.setImageResource(R.drawable.white_increase_font);
                }
                ImageView decereas_font = (ImageView) itemView.findViewWithTag("decrease" + position);
                if (decereas_font != null) {
                    decereas_font.setImageResource(R.drawable.white_decrease_font);
                }
                RelativeLayout layout = (RelativeLayout) itemView.findViewWithTag("real" + position);
                if (layout != null) {
                    layout.setBackgroundColor(Color.parseColor("#090A0A"));
                }
                TextView text_tag = (TextView) itemView.findViewWithTag("text" + position);
                if (text_tag != null) {
                    text_tag.setTextColor(Color.parseColor("#FFFFFF"));
                }
                // The title is styled through the local reference because its tag is set only
                // further down.
                if (title != null) {
                    title.setTextColor(Color.parseColor("#FFFFFF"));
                }

            } else {
                ImageView increse_font = (ImageView) itemView.findViewWithTag("increase" + position);
                if (increse_font != null) {
                    increse_font.setImageResource(R.drawable.increase);
                }
                ImageView decereas_font = (ImageView) itemView.findViewWithTag("decrease" + position);
                if (decereas_font != null) {
                    decereas_font.setImageResource(R.drawable.decrease_font);
                }
                RelativeLayout layout = (RelativeLayout) itemView.findViewWithTag("real" + position);
                if (layout != null) {
                    layout.setBackgroundColor(Color.parseColor("#FFFFFF"));
                }
                ImageView white_mode1 = (ImageView) itemView.findViewWithTag("whitemode" + position);
                if (white_mode1 != null) {
                    white_mode1.setVisibility(View.GONE);
                }
                ImageView night_mode1 = (ImageView) itemView.findViewWithTag("nightmode" + position);
                if (night_mode1 != null) {
                    night_mode1.setVisibility(View.VISIBLE);
                }
            }

            Constant.preferences = getSharedPreferences("fontsize", MODE_PRIVATE);

            if (Constant.preferences != null) {

                // As in onPageSelected: 0 means no saved size, so the density defaults apply;
                // otherwise the saved pixel size is used for both text and title.
                Float font_size = Constant.preferences.getFloat("fontsize", 0);
                if (font_size == 0) {
                    Float count_Zoom = 0.55f;
                    int DisplayType = getResources().getDisplayMetrics().densityDpi;
                    switch (DisplayType) {
                        case DisplayMetrics.DENSITY_MEDIUM:
                            text.setTextSize(TypedValue.COMPLEX_UNIT_PX, 20);
                            title.setTextSize(TypedValue.COMPLEX_UNIT_PX, 20);
                            break;
                        case DisplayMetrics.DENSITY_HIGH:
                            text.setTextSize(TypedValue.COMPLEX_UNIT_PX, 30);
                            title.setTextSize(TypedValue.COMPLEX_UNIT_PX, 30);
                            break;
                    }
                } else {
                    text.setTextSize(TypedValue.COMPLEX_UNIT_PX, font_size);
                    title.setTextSize(TypedValue.COMPLEX_UNIT_PX, font_size);

                }
            }

            // Saves "1" with commit, which writes before returning, and restyles only the page at
            // getCurrentItem. Other pages the pager already holds keep their colours until
            // onPageSelected restyles them on selection, and pages built later read the new value.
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
                    Constant.editor.commit();
                    RelativeLayout main = (RelativeLayout) viewPager.findViewWithTag("real" + viewPager.getCurrentItem());
                    main.setBackgroundColor(Color.parseColor("#090A0A"));
                    viewPager.setBackgroundColor(Color.parseColor("#090A0A"));
                    ImageView increase_font = (ImageView) viewPager.findViewWithTag("increase" + viewPager.getCurrentItem());
                    increase_font.setImageResource(R.drawable.white_increase_font);
                    ImageView decrease_font = (ImageView) viewPager.findViewWithTag("decrease" + viewPager.getCurrentItem());
                    decrease_font.setImageResource(R.drawable.white_decrease_font);
                    TextView text_tag = (TextView) viewPager.findViewWithTag("text" + viewPager.getCurrentItem());
                    if (text_tag != null) {
                        text_tag.setTextColor(Color.parseColor("#FFFFFF"));
                    }
                    TextView title = (TextView) viewPager.findViewWithTag("title" + viewPager.getCurrentItem());
                    if (title != null) {
                        title.setTextColor(Color.parseColor("#FFFFFF"));
                    }

                    TextView sample = (TextView) viewPager.findViewWithTag("sample" + viewPager.getCurrentItem());
                    if (sample != null) {
                        sample.setTextColor(Color.parseColor("#FFFFFF"));
                    }
                }
            });
            // Counterpart of the dark toggle: saves "0" and gives the current page a white
            // background and dark text.
            white_mode.setOnClickListener(new View.OnClickListener() {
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

                    viewPager.setBackgroundColor(Color.parseColor("#FFFFFF"));
                    RelativeLayout main = (RelativeLayout) viewPager.findViewWithTag("real" + viewPager.getCurrentItem());
                    main.setBackgroundColor(Color.parseColor("#FFFFFF"));
                    ImageView increase_font = (ImageView) viewPager.findViewWithTag("increase" + viewPager.getCurrentItem());
                    increase_font.setImageResource(R.drawable.increase);
                    ImageView decrease_font = (ImageView) viewPager.findViewWithTag("decrease" + viewPager.getCurrentItem());
                    decrease_font.setImageResource(R.drawable.decrease_font);
                    TextView text_tag = (TextView) viewPager.findViewWithTag("text" + viewPager.getCurrentItem());
                    if (text_tag != null) {
                        text_tag.setTextColor(Color.parseColor("#090A0A"));
                    }

                    TextView title = (TextView) viewPager.findViewWithTag("title" + viewPager.getCurrentItem());
                    if (title != null) {
                        title.setTextColor(Color.parseColor("#090A0A"));
                    }
                    TextView sample = (TextView) viewPager.findViewWithTag("sample" + viewPager.getCurrentItem());
                    if (sample != null) {
                        sample.setTextColor(Color.parseColor("#090A0A"));
                    }
                }
            });

            // Adds 2 px to this page's text and title. The saved size is read after the change and
            // has 2 added again, so text at 30 px shows 32 and 34 is saved; pages built or
            // selected later use 34.
            increase.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    text.setTextSize(TypedValue.COMPLEX_UNIT_PX, text.getTextSize() + 2);
                    title.setTextSize(TypedValue.COMPLEX_UNIT_PX, title.getTextSize() + 2);
                    Constant.preferences = getSharedPreferences("fontsize", MODE_PRIVATE);
                    Constant.editor = Constant.preferences.edit();
                    Constant.editor.putFloat("fontsize", text.getTextSize() + 2);
                    Log.e("increase", String.valueOf(text.getTextSize() + 2));
                    Constant.editor.commit();


                }
            });
            // Takes 2 px off text and title and saves the new text size minus 2 again: 30 shows 28
            // and 26 is saved. No lower limit is checked here, and the first log line prints the
            // size plus 2 from before the change.
            decrease.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.e("increase", String.valueOf(text.getTextSize() + 2));
                    text.setTextSize(TypedValue.COMPLEX_UNIT_PX, text.getTextSize() - 2);
                    title.setTextSize(TypedValue.COMPLEX_UNIT_PX, title.getTextSize() - 2);
                    Constant.preferences = getSharedPreferences("fontsize", MODE_PRIVATE);
                    Constant.editor = Constant.preferences.edit();
                    Constant.editor.putFloat("fontsize", text.getTextSize() - 2);
                    Constant.editor.commit();

                }
            });

            // The title gets its tag only here, after the styling above, so onPageSelected and the
            // toggles can find it by "title" plus the index.
            title.setTag("title" + position);
            imageView.setTag("image" + position);
            text.setTag("text" + position);

            String image = items.get(position).get("image_thumb");
            title.setText(items.get(position).get("title"));
            databaseAdapter.open();
            // Autoplay is an activity-level button whose listener is rebound on every
            // instantiation. The position saved is that of the page shown. onCreate
            // reopens the pager at Constant.currentPage.
            Autoplay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // finish only marks the activity to close; the current item is read after
                    // startActivity but before this click handler returns, so Constant.currentPage
                    // is set by the time onCreate reads it again.
                    finish();
                    Intent intent = new Intent(ChapterFullImage.this, AutoplayImage.class);
                    startActivity(intent);
                    Log.e("chapter", String.valueOf(Constant.next_chapter_count));

                    Constant.currentPage = viewPager.getCurrentItem();
                }
            });

            // Loads the entry's thumbnail URL into this page's image view; the target is passed
            // here, so later overwrites of the imageView field do not redirect the load.
            Picasso.with(getApplicationContext()).load(items.get(position).get("image_thumb")).into(imageView);


            // The bookmark icons belong to the activity and are shared by all pages. These
            // listeners therefore read position_of_bookmark, the page opened or the last page
            // passed to onPageSelected, rather than this page's position. The stored label has the form
            // "<book_name> Chapitre <versus_id>".
            bookmark.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The icons are swapped and the toast shown even when databaseAdapter is null
                    // and nothing is inserted.
                    bookmark.setVisibility(View.GONE);
                    bookmark1.setVisibility(View.VISIBLE);
                    if (databaseAdapter != null) {
                        databaseAdapter.open();
                        // Example: book_name "Luc" and versus_id "2" give the label "Luc Chapitre
                        // 2".
                        String sub_id = Constant.Full_Image.get(position_of_bookmark).get("book_name") + " Chapitre " + Constant.Full_Image.get(position_of_bookmark).get("versus_id");
                        String title = Constant.Full_Image.get(position_of_bookmark).get("title");
                        if (databaseAdapter != null) {
                            databaseAdapter.open();
                            String image_thumb = Constant.Full_Image.get(position_of_bookmark).get("image_thumb");
                            String versus = Constant.Full_Image.get(position_of_bookmark).get("versus");
                            String versus_id = Constant.Full_Image.get(position_of_bookmark).get("versus_id");
                            String id = Constant.Full_Image.get(position_of_bookmark).get("id");
                            Log.e("details", id);

                            // The row holds slide id, label, title, verse text and thumbnail;
                            // onPageSelected later counts rows by that id to pick the icon.
                            databaseAdapter.image_insert(id, sub_id, title, versus, image_thumb);

                        }

                    }
                    Toast.makeText(getApplicationContext(), "Save bookmark", Toast.LENGTH_SHORT).show();

                }
            });
            bookmark1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Removes by slide id; image_total_count for that id then decides which icon
                    // onPageSelected shows.
                    bookmark1.setVisibility(View.GONE);
                    bookmark.setVisibility(View.VISIBLE);
                    if (databaseAdapter != null) {
                        databaseAdapter.open();
                        databaseAdapter.open();
                        String id = Constant.Full_Image.get(position_of_bookmark).get("id");

                        databaseAdapter.delete_image(id);

                    }
                    Toast.makeText(getApplicationContext(), "Remove from bookmark", Toast.LENGTH_SHORT).show();

                }
            });

            // The page must be added to the container before it is returned, as PagerAdapter
            // expects; isViewFromObject then matches it by identity.
            container.addView(itemView);

            return itemView;
        }
    }

    /**
     * Turns on the drawing cache of the window's root view and returns that cache bitmap, which
     * can be null; the cache is left enabled.
     */
    public Bitmap takeScreenshot() {
        View rootView = findViewById(android.R.id.content).getRootView();
        rootView.setDrawingCacheEnabled(true);
        return rootView.getDrawingCache();
    }

    /**
     * Writes the bitmap as image.png in the app cache's images folder, replacing the previous
     * screenshot, then offers it through a chooser with share text and a subject. An IOException
     * while writing is only printed, and the share still goes out for whatever file is at that
     * path.
     */
    public void saveBitmap(Bitmap bitmap) {
        if (bitmap != null) {
            try {


                File cachePath = new File(getApplicationContext().getCacheDir(), "images");

                // mkdirs returns false when the folder already exists; the result is not checked,
                // and the write below proceeds either way.
                cachePath.mkdirs();
                FileOutputStream outputStream = new FileOutputStream(cachePath + "/" + "image.png");

                // PNG is a lossless format, the compression factor (100) is ignored
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                outputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

            File imagePath = new File(getApplicationContext().getCacheDir(), "images");

            File newFile = new File(imagePath, "image.png");
            // The authority and the images folder must match a FileProvider declared for the app,
            // or getUriForFile throws IllegalArgumentException.
            Uri contentUri = FileProvider.getUriForFile(getApplicationContext(), "com.lanrevan.lsb.fileprovider", newFile);

            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("image/*");
            share.putExtra(Intent.EXTRA_STREAM, contentUri);
            String url = "https://play.google.com/store/apps/details?id=com.lanrevan.lsb&hl=en";
            // Concatenating with "" turns the Spanned into a plain String, so the bold markup is
            // dropped and each "<br>" becomes a line break.
            String message = "" + Html.fromHtml("<b>Sainte Bible avec Bible Audio:</b>" + "<br>" + "<br>" + url + "<br>" + "<br>");
            share.putExtra(Intent.EXTRA_TEXT, message);
            share.putExtra(Intent.EXTRA_SUBJECT, "Sainte Bible avec Bible Audio");
            // createChooser lets the user pick the receiving app on every share.
            startActivity(Intent.createChooser(share, "Share Bible Via"));

        }

    }

    /**
     * Loads an interstitial for Constant.Adid. When it loads it is shown only if
     * Constant.chapter_full_image is 1, and the flag is cleared in both cases, so each time the
     * flag is set to 1 at most one ad is shown. Exceptions during setup are only printed.
     */
    public void showFullScreenAd() {
        try {


            final InterstitialAd interstitial = new InterstitialAd(getApplicationContext());
            interstitial.setAdUnitId(Constant.Adid);
            AdRequest adRequest = new AdRequest.Builder().build();
            interstitial.loadAd(adRequest);
            interstitial.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    if (Constant.chapter_full_image == 1) {
                        Constant.chapter_full_image = 0;
                        interstitial.show();
                    } else {
                        Constant.chapter_full_image = 0;
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads the slides of the next chapter from url. The worker thread parses the response into a
     * local list; the UI thread then appends it to Constant.Full_Image, notifies the adapter and
     * moves to viewpagerposition, the first appended index. If the spinner is still showing at
     * that point it is dismissed and the pager gets a new adapter, so every page is rebuilt. A
     * JSON or I/O failure runs failed instead, and with no network only the toast shows.
     */
    public void titleofchapter(final String url) {


        ConnectivityManager ConnectionManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = ConnectionManager.getActiveNetworkInfo();

        if (networkInfo != null && networkInfo.isConnected() == true) {
            if (progress == null) {
                progress = new ProgressDialog(this,  R.style.MyTheme);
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
                @Override
                public void run() {
                    if (progress != null && progress.isShowing()) {
                        progress.dismiss();
                        progress = null;
                    }
                    toastsettext("No Internet Connection");
                }
            };

            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Read on the worker thread before any append, so it equals the list size
                        // before this fetch; the UI runnable uses it as the target page.
                        viewpagerposition = Constant.Full_Image.size();
                        // The new pages are gathered here and appended to the pager's list on the
                        // UI thread.
                        final ArrayList<HashMap<String, String>> pages = new ArrayList<HashMap<String, String>>();

                        WebClient client = new WebClient();

                        String res = null;
                        try {
                            res = client.doGetReq(url);
                            JSONObject jObj = new JSONObject(res);
                            int size = jObj.getInt("count");
                            int status = jObj.getInt("status");
                            // Status 0 dismisses the spinner from the worker thread before
                            // parsing; the UI runnable then sees a null progress and keeps the
                            // existing adapter, only notifying it. Any other status leaves the
                            // dismissal and the adapter rebuild to the UI runnable.
                            if (status == 0) {
                                if (progress != null && progress.isShowing()) {
                                    progress.dismiss();
                                    progress = null;
                                }
                            }
                            JSONArray jArr = jObj.getJSONArray("details");

                            for (int i = 0; i < jArr.length(); i++) {
                                JSONObject jsonObject = jArr.getJSONObject(i);
                                String id = jsonObject.getString("id");
                                String chapter_id = jsonObject.getString("chapter_id");
                                String title = jsonObject.getString("title");
                                String booK_name = jsonObject.getString("book_name");
                                String versus = jsonObject.getString("versus");
                                String versus_id = jsonObject.getString("versus_id");
                                String image_large = jsonObject.getString("image_large");
                                String thumb = jsonObject.getString("image_thumb");

                                // As in chapter_tittle, this ends as the last entry's versus_id,
                                // which the header shows.
                                Constant.versus_id = versus_id;

                                HashMap<String, String> map = new HashMap<String, String>();
                                map.put("id", id);
                                map.put("title", title);
                                map.put("image", image_large);
                                map.put("book_name", booK_name);
                                map.put("chapter_id", chapter_id);
                                map.put("versus", versus);
                                map.put("versus_id", versus_id);
                                map.put("image_thumb", thumb);
                                pages.add(map);


                            }

                            // A JSONException or IOException above skips this whole block, and
                            // nothing is appended.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // The shared list grows here, on the UI thread;
                                    // notifyDataSetChanged must follow before the pager next lays
                                    // out, because ViewPager throws when the adapter's count
                                    // changes without it.
                                    Constant.Full_Image.addAll(pages);
                                    customPagerAdapter.notifyDataSetChanged();
                                    if (progress != null && progress.isShowing()) {
                                        progress.dismiss();
                                        progress = null;

                                        // The new adapter makes the pager drop and rebuild its
                                        // pages with the current styles; setAdapter resets the
                                        // pager to page 0, and the setCurrentItem below moves it
                                        // on.
                                        customPagerAdapter = new ViewPagerAdapter(getApplicationContext(), Constant.Full_Image);
                                        viewPager.setAdapter(customPagerAdapter);
                                        customPagerAdapter.notifyDataSetChanged();

                                    }


                                    // Example: 6 entries before the fetch and 10 slides returned
                                    // give indices 6 to 15, so the pager opens index 6, the
                                    // chapter's first slide.
                                    viewPager.setCurrentItem(viewpagerposition);
                                }
                            });

                        } catch (JSONException e) {
                            e.printStackTrace();
                            // failed shows the "No Internet Connection" toast for a parse error as
                            // well; other exception types reach the outer catch and are only
                            // printed.
                            runOnUiThread(failed);
                        } catch (IOException e) {
                            e.printStackTrace();
                            runOnUiThread(failed);
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            });
            thread.start();


        } else {
            String data = "No Internet Connection";

            toastsettext(data);
        }

    }

    @Override
    public void onBackPressed() {
        // Same exit animation as the back arrow, but Constant.next_Array_count is left unchanged.
        finish();
        overridePendingTransition(R.anim.left_to_right, R.anim.animation_leave);
    }

}
