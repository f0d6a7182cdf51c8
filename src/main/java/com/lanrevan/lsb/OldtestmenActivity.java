/*
 * Shows a swipeable pager of verse cards for one category, chosen by the "chapter" intent extra,
 * with banner and interstitial ads around it. The adapter builds each card from the shared
 * Constant.Oldtestment list and tags the card's views with their position. onPageSelected uses
 * those tags to find a card later, apply the stored font size and night mode, and switch the two
 * bookmark icons. Selecting the last loaded card calls listcategory(), which fetches the next page
 * on a background thread, appends it to the shared list on the main thread, and then lets thread()
 * rebuild the adapter. Font size and night mode persist in the "fontsize" and "nightmode" shared
 * preferences, and bookmarks go through DatabaseAdapter keyed by each item's "new_id".
 */
package com.lanrevan.lsb;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import org.json.JSONObject;

public class OldtestmenActivity extends AppCompatActivity {
    ViewPager viewPager;
    ViewPagerAdapter customPagerAdapter;
    LayoutInflater inflate;
    /**
     * Category key from the intent; onPageSelected reads the same extra again from the intent as
     * the category query parameter.
     */
    String chapter;
    String id;
    ProgressDialog progress;
    /**
     * Page number appended to the next request built in onPageSelected.
     */
    int page_count = 2;
    /**
     * These icons belong to the activity, not to a card: bookmark is visible when the selected
     * item is not saved, bookmark1 when it is.
     */
    ImageView bookmark, bookmark1;
    TextView count;
    String count1;
    /**
     * Only listcategory() adds to this, so items already in Constant.Oldtestment before this
     * activity started are not counted in it.
     */
    int view = 0;
    /**
     * Label shown in the header and stored with each bookmark; it stays null when the extra
     * matches none of the switch cases.
     */
    String bookmark_chapter;
    DatabaseAdapter databaseAdapter;
    boolean doRun = true;
    /**
     * Index of the last selected page. The bookmark listeners read it instead of the position
     * captured in instantiateItem, because every built card replaces those listeners.
     */
    int position_of_bookmark = 0;
    /**
     * Written by the background thread in listcategory() from the response's status field.
     */
    int status;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.oldtestman_viewpager);
        // open() is called again before each query, insert and delete below rather than relying on
        // one call here.
        databaseAdapter = new DatabaseAdapter(getApplicationContext());
        // Requested before the views are set up; it shows only if Constant.image_count is 1 when
        // the ad finishes loading.
        showFullScreenAd();
        bookmark = (ImageView) findViewById(R.id.bookmark_chapter);
        bookmark1 = (ImageView) findViewById(R.id.bookmark_second);
        overridePendingTransition(R.anim.right, R.anim.right_leave);
        //request for bannerAd
        AdView mAdView = (AdView) findViewById(R.id.adView);
        mAdView.setVisibility(View.VISIBLE);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);
        // A null extra makes the String switch below throw NullPointerException; a key outside the
        // listed cases leaves bookmark_chapter null, so the header shows no text.
        chapter = getIntent().getStringExtra("chapter");
        viewPager = (ViewPager) findViewById(R.id.pagerview);
        TextView textView = (TextView) findViewById(R.id.testment);
        // Each key maps to the label shown in textView and passed to
        // DatabaseAdapter.illustration_insert when a card is bookmarked.
        switch (chapter) {
            case "old":
                bookmark_chapter = "L'Ancien Testament";
                break;
            case "new":
                bookmark_chapter = "Nouveau Testament";
                break;
            case "love":
                bookmark_chapter = "amour";
                break;
            case "encouragement":
                bookmark_chapter = "encouragement";
                break;
            case "peace":
                bookmark_chapter = "paix";
                break;
            case "faith":
                bookmark_chapter = "Foi";
                break;
            case "hope":
                bookmark_chapter = "espérer";
                break;
            case "joy":
                bookmark_chapter = "joie";
                break;
            case "healing":
                bookmark_chapter = "guérison";
                break;
            case "god":
                bookmark_chapter = "Dieu";
                break;
            case "jesus":
                bookmark_chapter = "Jésus";
                break;
            case "heaven":
                bookmark_chapter = "paradis";
                break;
            case "heart":
                bookmark_chapter = "cœur";
                break;
            case "spirit":
                bookmark_chapter = "esprit";
                break;
            case "fear":
                bookmark_chapter = "peur";
                break;
        }
        textView.setText(bookmark_chapter);

        ImageView back = (ImageView) findViewById(R.id.image_back);
        count = (TextView) findViewById(R.id.count);
        ImageView share = (ImageView) findViewById(R.id.share);
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bitmap bitmap = takeScreenshot();
                saveBitmap(bitmap);
            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                overridePendingTransition(R.anim.left_to_right, R.anim.animation_leave);
                // Resets the shared state so the next category starts from an empty list; the
                // adapter is notified because it reads that same list object.
                Constant.home_page_total_count = 0;
                Constant.Oldtestment.clear();
                if (customPagerAdapter!=null)
                customPagerAdapter.notifyDataSetChanged();

            }
        });

        // The adapter keeps a reference to Constant.Oldtestment itself, so items appended to it
        // later show up after notifyDataSetChanged without passing a new list.
        customPagerAdapter = new ViewPagerAdapter(getApplicationContext(), Constant.Oldtestment);
        viewPager.setAdapter(customPagerAdapter);
        customPagerAdapter.notifyDataSetChanged();
        // All per-card styling that depends on the selected page is applied in onPageSelected,
        // using the tags set in instantiateItem.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // load the next page when the last loaded item is reached
                if ((Constant.Oldtestment.size() - 1) == i) {
                    // Requests page page_count of the same category. For example, with 10 items
                    // loaded, selecting index 9 fires the request, while selecting index 8 does
                    // not.
                    listcategory("http://www.bibleapi.example/api/v1/bible/french/imageversus?category=" + getIntent().getStringExtra("chapter") + "&page=" + page_count);
                }
                position_of_bookmark = i;
                // For example, index 4 shows "5 of 219"; the total is a fixed literal, not the
                // list size or the server's count.
                count.setText((i + 1) + " of 219");
                // A non-zero count for this item's new_id means it is already saved, so the second
                // icon is shown and the first is hidden.
                databaseAdapter.open();
                String counter_details = Constant.Oldtestment.get(i).get("new_id");
                int count = databaseAdapter.illustration_total_count(counter_details);
                if (count == 0) {
                    bookmark.setVisibility(View.VISIBLE);
                    bookmark1.setVisibility(View.GONE);
                } else {
                    bookmark.setVisibility(View.GONE);
                    bookmark1.setVisibility(View.VISIBLE);
                }
                // A stored size of 0.0 means none was saved. Then a density default is applied: 55
                // px on high-density and 35 px on medium-density screens, while other densities
                // keep the size the card already has.
                Constant.preferences = getSharedPreferences("fontsize", MODE_PRIVATE);
                if (Constant.preferences != null) {
                    Float size = Constant.preferences.getFloat("fontsize", (float) 0.0);
                    if (size == 0.0) {
                        int density = getResources().getDisplayMetrics().densityDpi;
                        switch (density) {

                            case DisplayMetrics.DENSITY_HIGH:
                                // Views are found by the tags instantiateItem gives them, for
                                // example "text3" for position 3. A card not yet attached returns
                                // null and is skipped.
                                TextView texts = (TextView) viewPager.findViewWithTag("text" + viewPager.getCurrentItem());
                                if (texts != null)
                                    texts.setTextSize(TypedValue.COMPLEX_UNIT_PX, 55);
                                TextView titles = (TextView) viewPager.findViewWithTag("title" + viewPager.getCurrentItem());
                                if (titles != null)
                                    titles.setTextSize(TypedValue.COMPLEX_UNIT_PX, 55);
                                break;

                            case DisplayMetrics.DENSITY_MEDIUM:
                                TextView text = (TextView) viewPager.findViewWithTag("text" + viewPager.getCurrentItem());
                                if (text != null)
                                    text.setTextSize(TypedValue.COMPLEX_UNIT_PX, 35);
                                TextView title = (TextView) viewPager.findViewWithTag("title" + viewPager.getCurrentItem());
                                if (title != null)
                                    title.setTextSize(TypedValue.COMPLEX_UNIT_PX, 35);
                                break;

                        }

                    } else {
                        // A saved size is applied in pixels to the current card's text and title,
                        // the same unit the font buttons store.
                        TextView texts = (TextView) viewPager.findViewWithTag("text" + viewPager.getCurrentItem());
                        if (texts != null)
                            texts.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
                        TextView titles = (TextView) viewPager.findViewWithTag("title" + viewPager.getCurrentItem());
                        if (titles != null)
                            titles.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
                    }
                }
                // Night mode is on only when the stored string is exactly "1"; a missing key reads
                // as "" and takes the day branch.
                Constant.preferences = getSharedPreferences("nightmode", MODE_PRIVATE);
                if (Constant.preferences != null && Constant.preferences.getString("nightmode", "").equals("1")) {
                    // In night mode the "whitemode" icon is shown and the "nightmode" icon hidden,
                    // so each card offers the switch to the other mode.
                    ImageView image = (ImageView) viewPager.findViewWithTag("whitemode" + viewPager.getCurrentItem());
                    if (image != null)
                        image.setVisibility(View.VISIBLE);
                    ImageView image1 = (ImageView) viewPager.findViewWithTag("nightmode" + viewPager.getCurrentItem());
                    if (image1 != null)
                        image1.setVisibility(View.GONE);
                    ImageView increase = (ImageView) viewPager.findViewWithTag("increase" + viewPager.getCurrentItem());
                    if (increase != null)
                        increase.setImageResource(R.drawable.white_increase_font);
                    ImageView decrease = (ImageView) viewPager.findViewWithTag("decrease" + viewPager.getCurrentItem());
                    if (decrease != null)
                        decrease.setImageResource(R.drawable.white_decrease_font);
                    RelativeLayout layout = (RelativeLayout) viewPager.findViewWithTag("real" + viewPager.getCurrentItem());
                    if (layout != null)
                        layout.setBackgroundColor(Color.parseColor("#090A0A"));
                    TextView textView = (TextView) viewPager.findViewWithTag("text" + viewPager.getCurrentItem());
                    if (textView != null)
                        textView.setTextColor(Color.parseColor("#FFFFFF"));
                    TextView titles = (TextView) viewPager.findViewWithTag("title" + viewPager.getCurrentItem());
                    if (titles != null)
                        titles.setTextColor(Color.parseColor("#FFFFFF"));
                    viewPager.setBackgroundColor(Color.parseColor("#090A0A"));
                } else {
                    // The day branch sets the day icons and backgrounds but does not set the text
                    // colour; only the white_mode click sets the text to #090A0A.
                    ImageView increase = (ImageView) viewPager.findViewWithTag("increase" + viewPager.getCurrentItem());
                    if (increase != null)
                        increase.setImageResource(R.drawable.increase);
                    ImageView decrease = (ImageView) viewPager.findViewWithTag("decrease" + viewPager.getCurrentItem());
                    if (decrease != null)
                        decrease.setImageResource(R.drawable.decrease_font);
                    RelativeLayout layout = (RelativeLayout) viewPager.findViewWithTag("real" + viewPager.getCurrentItem());
                    if (layout != null)
                        layout.setBackgroundColor(Color.parseColor("#FFFFFF"));
                    ImageView image = (ImageView) viewPager.findViewWithTag("whitemode" + viewPager.getCurrentItem());
                    if (image != null)
                        image.setVisibility(View.GONE);
                    ImageView image1 = (ImageView) viewPager.findViewWithTag("nightmode" + viewPager.getCurrentItem());
                    if (image1 != null)
                        image1.setVisibility(View.VISIBLE);
                    viewPager.setBackgroundColor(Color.parseColor("#FFFFFF"));

                }

            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }



    /**
     * Builds one card per entry of the list it was given. Each card's views are tagged as name
     * plus position so the activity can find them after they are attached.
     */
    public class ViewPagerAdapter extends PagerAdapter {
        LayoutInflater inflater;
        ArrayList<HashMap<String, String>> items;
        private ProgressBar secondBar = null;

        public ViewPagerAdapter(Context context, ArrayList<HashMap<String, String>> items) {
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            this.items = items;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the inflated card view itself as the page key, so comparing
            // identity is enough.
            return view == object;
        }

        @Override
        public int getCount() {
            Log.e("get count", "" + items.size());
            return items.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The page key is the card view, so removing it from the container is all that is
            // needed to drop a page.
            container.removeView((View) object);

        }

        @Override
        public void notifyDataSetChanged() {
            super.notifyDataSetChanged();
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            // attachToRoot is false because the card is added to the container by addView at the
            // end of this method.
            View itemView = inflater.inflate(R.layout.oldtestman_viewpager_item, container, false);
            ImageView imageView = (ImageView) itemView.findViewById(R.id.view_image);
            final TextView textView = (TextView) itemView.findViewById(R.id.view_text);
            final TextView title = (TextView) itemView.findViewById(R.id.view_genis);
            imageView.setTag("image" + position);
            textView.setTag("text" + position);
            title.setTag("title" + position);

            final ImageView night_mode = (ImageView) itemView.findViewById(R.id.night_mode12);
            night_mode.setTag("nightmode" + position);
            final ImageView white_mode = (ImageView) itemView.findViewById(R.id.whit_night_mode12);
            white_mode.setTag("whitemode" + position);

            // bookmark and bookmark1 belong to the activity, so each card built here overwrites
            // their tags and, further down, their click listeners.
            bookmark.setTag("bookmark" + position);
            bookmark1.setTag("bookmark1" + position);
            RelativeLayout layout = (RelativeLayout) itemView.findViewById(R.id.viewpager_relative);
            layout.setTag("real" + position);
            final ImageView increase = (ImageView) itemView.findViewById(R.id.increase_font);
            increase.setTag("increase" + position);
            final ImageView decrease = (ImageView) itemView.findViewById(R.id.decrease_font);
            decrease.setTag("decrease" + position);


            // These lookups search the pager for the card at getCurrentItem(). This card is
            // attached only by container.addView at the end, so its own views are not among the
            // ones restyled here.
            Constant.preferences = getSharedPreferences("nightmode", MODE_PRIVATE);
            if (Constant.preferences != null && Constant.preferences.getString("nightmode", "").equals("1")) {
                ImageView image = (ImageView) viewPager.findViewWithTag("whitemode" + viewPager.getCurrentItem());
                if (image != null)
                    image.setVisibility(View.VISIBLE);
                ImageView image1 = (ImageView) viewPager.findViewWithTag("nightmode" + viewPager.getCurrentItem());
                if (image1 != null)
                    image1.setVisibility(View.GONE);
                ImageView increases = (ImageView) viewPager.findViewWithTag("increase" + viewPager.getCurrentItem());
                if (increases != null)
                    increases.setImageResource(R.drawable.white_increase_font);
                ImageView decreases = (ImageView) viewPager.findViewWithTag("decrease" + viewPager.getCurrentItem());
                if (decreases != null)
                    decreases.setImageResource(R.drawable.white_decrease_font);
                RelativeLayout layouts = (RelativeLayout) viewPager.findViewWithTag("real" + viewPager.getCurrentItem());
                if (layouts != null)
                    layouts.setBackgroundColor(Color.parseColor("#090A0A"));
                TextView currentText = (TextView) viewPager.findViewWithTag("text" + viewPager.getCurrentItem());
                if (currentText != null)
                    currentText.setTextColor(Color.parseColor("#FFFFFF"));
                TextView titles = (TextView) viewPager.findViewWithTag("title" + viewPager.getCurrentItem());
                if (titles != null)
                    titles.setTextColor(Color.parseColor("#FFFFFF"));
                viewPager.setBackgroundColor(Color.parseColor("#090A0A"));
            } else {
                ImageView increase1 = (ImageView) viewPager.findViewWithTag("increase" + viewPager.getCurrentItem());
                if (increase1 != null)
                    increase1.setImageResource(R.drawable.increase);
                ImageView decrease1 = (ImageView) viewPager.findViewWithTag("decrease" + viewPager.getCurrentItem());
                if (decrease1 != null)
                    decrease1.setImageResource(R.drawable.decrease_font);
                RelativeLayout layout1 = (RelativeLayout) viewPager.findViewWithTag("real" + viewPager.getCurrentItem());
                if (layout1 != null)
                    layout1.setBackgroundColor(Color.parseColor("#FFFFFF"));
                viewPager.setBackgroundColor(Color.parseColor("#FFFFFF"));
                ImageView image = (ImageView) viewPager.findViewWithTag("whitemode" + viewPager.getCurrentItem());
                if (image != null)
                    image.setVisibility(View.GONE);
                ImageView image1 = (ImageView) viewPager.findViewWithTag("nightmode" + viewPager.getCurrentItem());
                if (image1 != null)
                    image1.setVisibility(View.VISIBLE);
            }
            // A missing "fontsize" key reads as 0.0 and selects the density defaults below; for
            // example, on a high-density screen both text views get 30 px.
            Constant.preferences = getSharedPreferences("fontsize", MODE_PRIVATE);
            Log.e("font", String.valueOf(Constant.preferences.getFloat("fontsize", (float) 0.0)));
            Float size = Constant.preferences.getFloat("fontsize", (float) 0.0);

            if (size == 0.0) {
                Float SIZE = (float) 0.55;
                int density = getResources().getDisplayMetrics().densityDpi;
                switch (density) {

                    case DisplayMetrics.DENSITY_HIGH:
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, 30);
                        title.setTextSize(TypedValue.COMPLEX_UNIT_PX, 30);
                        break;

                    case DisplayMetrics.DENSITY_MEDIUM:
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, 20);
                        title.setTextSize(TypedValue.COMPLEX_UNIT_PX, 20);
                        break;

                }
            } else {
                // The saved size is in pixels, which matches COMPLEX_UNIT_PX here and the
                // getTextSize() values the font buttons store.
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
                title.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
            }
            // Saves "1" under "nightmode" and restyles the current card at once; other cards take
            // the mode when they are built or selected.
            night_mode.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    view.setVisibility(View.GONE);
                    ImageView image = (ImageView) viewPager.findViewWithTag("whitemode" + viewPager.getCurrentItem());
                    if (image != null)
                        image.setVisibility(View.VISIBLE);
                    Constant.preferences = getSharedPreferences("nightmode", MODE_PRIVATE);
                    Constant.editor = Constant.preferences.edit();
                    Constant.editor.putString("nightmode", "1");
                    Constant.editor.commit();

                    // These three lookups are used without a null check, so the current item's
                    // card must be attached when the icon is clicked.
                    RelativeLayout layout = (RelativeLayout) viewPager.findViewWithTag("real" + viewPager.getCurrentItem());
                    layout.setBackgroundColor(Color.parseColor("#090A0A"));
                    ImageView increase = (ImageView) viewPager.findViewWithTag("increase" + viewPager.getCurrentItem());
                    increase.setImageResource(R.drawable.white_increase_font);
                    ImageView decrease = (ImageView) viewPager.findViewWithTag("decrease" + viewPager.getCurrentItem());
                    decrease.setImageResource(R.drawable.white_decrease_font);
                    TextView textView = (TextView) viewPager.findViewWithTag("text" + viewPager.getCurrentItem());
                    if (textView != null)
                        textView.setTextColor(Color.parseColor("#FFFFFF"));
                    TextView titles = (TextView) viewPager.findViewWithTag("title" + viewPager.getCurrentItem());
                    if (titles != null)
                        titles.setTextColor(Color.parseColor("#FFFFFF"));
                    viewPager.setBackgroundColor(Color.parseColor("#090A0A"));


                }
            });
            // Mirrors the night_mode click: it saves "0", shows the night icon again, and sets the
            // text and title colour to #090A0A.
            white_mode.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    view.setVisibility(View.GONE);
                    ImageView image = (ImageView) viewPager.findViewWithTag("nightmode" + viewPager.getCurrentItem());
                    if (image != null)
                        image.setVisibility(View.VISIBLE);
                    Constant.preferences = getSharedPreferences("nightmode", MODE_PRIVATE);
                    Constant.editor = Constant.preferences.edit();
                    Constant.editor.putString("nightmode", "0");
                    Constant.editor.commit();
                    RelativeLayout layout = (RelativeLayout) viewPager.findViewWithTag("real" + viewPager.getCurrentItem());
                    layout.setBackgroundColor(Color.parseColor("#FFFFFF"));
                    ImageView increase = (ImageView) viewPager.findViewWithTag("increase" + viewPager.getCurrentItem());
                    increase.setImageResource(R.drawable.increase);
                    ImageView decrease = (ImageView) viewPager.findViewWithTag("decrease" + viewPager.getCurrentItem());
                    decrease.setImageResource(R.drawable.decrease_font);
                    TextView textView = (TextView) viewPager.findViewWithTag("text" + viewPager.getCurrentItem());
                    if (textView != null)
                        textView.setTextColor(Color.parseColor("#090A0A"));
                    TextView titles = (TextView) viewPager.findViewWithTag("title" + viewPager.getCurrentItem());
                    if (titles != null)
                        titles.setTextColor(Color.parseColor("#090A0A"));
                    viewPager.setBackgroundColor(Color.parseColor("#FFFFFF"));

                }
            });
            increase.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Grows both text views by 2 px, then stores the text size read after that
                    // change plus 2. For example, from 30 px the card shows 32 px and 34 is saved,
                    // which the next built or selected card uses.
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textView.getTextSize() + (float) 2.0);
                    title.setTextSize(TypedValue.COMPLEX_UNIT_PX, title.getTextSize() + (float) 2.0);
                    Constant.preferences = getSharedPreferences("fontsize", MODE_PRIVATE);
                    Constant.editor = Constant.preferences.edit();
                    Constant.editor.putFloat("fontsize", textView.getTextSize() + (float) 2.0);
                    Log.e("increase", String.valueOf((textView.getTextSize() + (float) 2.0)));
                    Constant.editor.commit();

                }
            });
            decrease.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The stored value is read after the change, so from 30 px the card shows 28
                    // px and 26 is saved.
                    Log.e("increase", String.valueOf((textView.getTextSize() + (float) 2.0)));
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textView.getTextSize() - (float) 2.0);
                    title.setTextSize(TypedValue.COMPLEX_UNIT_PX, title.getTextSize() - (float) 2.0);
                    Constant.preferences = getSharedPreferences("fontsize", MODE_PRIVATE);
                    Constant.editor = Constant.preferences.edit();
                    Constant.editor.putFloat("fontsize", textView.getTextSize() - (float) 2.0);
                    Constant.editor.commit();

                }
            });

            // Each item needs "image" and "verse". The verse holds the display text, then '*',
            // then the title.
            String image = items.get(position).get("image");
            String text = (items.get(position).get("verse"));
            String s = (items.get(0).get("count"));

            text.trim();
            // Double quotes become line breaks before splitting; for example, a"b*T shows a and b
            // on separate lines, with T as the title.
            String replc = text.replaceAll("\"", "\n");
            Log.d("rplc", replc);

            // verse text and its title are separated by '*'
            String[] separated = replc.split("\\*");
            String first = separated[0];
            // A verse without '*' leaves one element, and separated[1] throws
            // ArrayIndexOutOfBoundsException.
            String Second = separated[1];
            Log.e("text", first);
            Log.d("scnd", Second);
            textView.setText(first);
            title.setText(Second);
            Log.e("image", image);
            // Picasso loads the image URL asynchronously into this card's image view.
            Picasso.with(getApplicationContext()).load(image).into(imageView);
            databaseAdapter.open();
            // Saves the selected item, picked by position_of_bookmark rather than this card's
            // position, and flips the icons before the insert runs.
            bookmark.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    bookmark.setVisibility(View.GONE);
                    bookmark1.setVisibility(View.VISIBLE);
                    if (databaseAdapter != null) {
                        databaseAdapter.open();
                        String id = Constant.Oldtestment.get(position_of_bookmark).get("new_id");
                        String image = Constant.Oldtestment.get(position_of_bookmark).get("image");
                        String text = (Constant.Oldtestment.get(position_of_bookmark).get("verse"));
                        // Here the raw verse is split without the quote-to-newline replacement
                        // used for display, so the saved text keeps its quote marks.
                        text.trim();
                        String[] separated = text.split("\\*");
                        String first = separated[0];
                        String Second = separated[1];
                        Log.e("text", first);
                        Log.d("scnd", Second);
                        Log.e("details", id);
                        // Stored under bookmark_chapter, with the part after '*' passed before the
                        // part before it.
                        DatabaseAdapter.illustration_insert(id, bookmark_chapter, Second, first, image);
                    }
                    Toast.makeText(getApplicationContext(), "Save bookmark", Toast.LENGTH_SHORT).show();
                }
            });
            // Deletes by the selected item's new_id, the same key onPageSelected counts on to
            // choose which icon to show.
            bookmark1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    bookmark1.setVisibility(View.GONE);
                    bookmark.setVisibility(View.VISIBLE);
                    if (databaseAdapter != null) {
                        databaseAdapter.open();
                        String id = Constant.Oldtestment.get(position_of_bookmark).get("new_id");
                        databaseAdapter.delete_illustration(id);
                    }
                    Toast.makeText(getApplicationContext(), "Remove from bookmark", Toast.LENGTH_SHORT).show();
                }
            });
            // The card is attached only after every lookup above has run.
            container.addView(itemView);
            return itemView;
        }
    }

    /**
     * Shows the loading dialog if none is up and fetches one page on a new thread. Results reach
     * the UI only through runOnUiThread and thread().
     */
    public void listcategory(final String url) {
        // Only one dialog exists at a time. It cannot be cancelled, so the pager cannot be used
        // until thread(), the status branch or loadfailed() dismisses it.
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
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The request runs off the main thread; every view change below is posted back
                    // to it.
                    WebClient webClient = new WebClient();
                    try {
                        String getRes = webClient.doGetReq(url);
                        // Expects an object with a "response" holding "status", "count" and a
                        // "Details" array. A body that is not JSON throws and ends in
                        // loadfailed().
                        JSONObject res = new JSONObject(getRes);
                        JSONObject response = res.getJSONObject("response");
                        status= response.getInt("status");
                        // A status other than 1 dismisses the dialog, shows a toast and ends the
                        // load. progress is cleared, so the next listcategory() call shows a new
                        // dialog and thread() rebuilds the pager after it.
                        if(status!=1){
                            if (progress != null && progress.isShowing())
                                progress.dismiss();
                            progress = null;
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(getApplicationContext(),"page not found",Toast.LENGTH_LONG).show();
                                }
                            });
                            return;
                        }
                        // If "count" or "Details" is missing, this throws a JSONException. The
                        // outer catch handles it, so page_count is left as it is and the dialog
                        // closes.
                        int count = response.getInt("count");

                        JSONArray details = response.getJSONArray("Details");
                        // The page is built here and added to the list the pager reads on the
                        // main thread, below.
                        final ArrayList<HashMap<String, String>> items = new ArrayList<>();
                        for (int i = 0; i < details.length(); i++) {
                            // Every entry must carry image, id, title, verse and new_id. A missing
                            // one throws and drops the whole page, because items is published only
                            // after the loop.
                            JSONObject object = details.getJSONObject(i);
                            String image = object.getString("image");
                            // This assigns the activity field id, so after the loop it holds the
                            // last entry's id.
                            id = object.getString("id");
                            String tittle = object.getString("title");
                            String verse = object.getString("verse");
                            String new_id = object.getString("new_id");
                            HashMap<String, String> map = new HashMap<>();
                            map.put("image", image);
                            map.put("id", id);
                            map.put("verse", verse);
                            // Each entry also carries the response's overall count, as a string.
                            map.put("count", String.valueOf(count));
                            map.put("title", tittle);
                            map.put("new_id",new_id);
                            items.add(map);
                        }

                        // page_count starts at 2, and it and view advance only after a page has
                        // parsed without an exception. A failed request asks for the same page
                        // again the next time the last item is selected.
                        view = view + 10;
                        page_count = page_count + 1;
                        Log.e("response", getRes);
                        // This post is queued on the main thread before thread() posts its
                        // rebuild, so the list already holds the new items when the adapter is
                        // recreated.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Constant.Oldtestment.addAll(items);
                                customPagerAdapter.notifyDataSetChanged();
                            }
                        });
                        // thread() rebuilds the pager only if the dialog is still showing.
                        thread();

                    } catch (IOException e) {
                        e.printStackTrace();
                        // Network errors end the same way as the parse errors caught by the outer
                        // handler.
                        loadfailed();
                    }

                } catch (Exception ex) {
                    ex.printStackTrace();
                    loadfailed();
                }
            }
        }).start();
    }


    /**
     * Closes the loading dialog on the main thread after a failed load and says so. The next
     * listcategory() call shows a new one.
     */
    public void loadfailed() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (progress != null && progress.isShowing())
                    progress.dismiss();
                progress = null;
                Toast.makeText(getApplicationContext(),"page not found",Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Posts the end of a successful load to the main thread. If the dialog is already gone,
     * nothing happens: the items stay appended, but the pager keeps its old adapter and current
     * page.
     */
    public void thread() {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        Runnable myRunnable = new Runnable() {
            @Override
            public void run() {
                if (progress != null && progress.isShowing()) {
                    progress.dismiss();
                    // Cleared so the next listcategory() call shows a new dialog.
                    progress = null;
                    // A fresh adapter makes every card inflate again from the grown list, so tags,
                    // font size and night mode are applied anew.
                    customPagerAdapter = new ViewPagerAdapter(getApplicationContext(), Constant.Oldtestment);
                    viewPager.setAdapter(customPagerAdapter);
                    customPagerAdapter.notifyDataSetChanged();
                    // view grows by 10 on each page loaded, so this selects item 9 after the first
                    // load and item 19 after the second, whatever the list size is.
                    viewPager.setCurrentItem(view-1);
                }
            }
        };
        mainHandler.post(myRunnable);
    }



    /**
     * Captures the whole window, including the header and banner, from the root view's drawing
     * cache. The result can be null, and saveBitmap then does nothing.
     */
    public Bitmap takeScreenshot() {
        View rootView = findViewById(android.R.id.content).getRootView();
        rootView.setDrawingCacheEnabled(true);
        return rootView.getDrawingCache();
    }

    /**
     * Writes the bitmap as PNG to images/image.png in the app cache, replacing the previous
     * capture. It then shares the file through a FileProvider content URI so the receiving app can
     * read a file that is private to this app.
     */
    public void saveBitmap(Bitmap bitmap) {
        if (bitmap != null) {
            try {
                File imagePath = new File(getApplicationContext().getCacheDir(), "images");
                imagePath.mkdirs();
                // PNG is lossless, so the quality value 100 has no effect on the output.
                FileOutputStream fos = new FileOutputStream(imagePath + "/image.png");
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                fos.close();
            } catch (IOException e) {
                // If writing fails, the share below still runs with whatever file is already at
                // that path.
                e.printStackTrace();
            }
            File imagePath = new File(getApplicationContext().getCacheDir(), "images");
            File newFile = new File(imagePath, "image.png");
            // The authority must match a FileProvider declared for this app, otherwise
            // getUriForFile throws IllegalArgumentException.
            Uri contentUri = FileProvider.getUriForFile(getApplicationContext(), "com.lanrevan.lsb.fileprovider", newFile);
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("image/*");
            shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
            String shareBody = "https://play.google.com/store/apps/details?id=com.lanrevan.lsb&hl=en";
            shareBody = "<b>Sainte Bible avec Bible Audio:</b><br><br>" + shareBody + "<br><br>";
            // Html.fromHtml parses the markup, and concatenating with "" keeps only the
            // characters, so the line break tags become newlines and the bold styling is dropped.
            shareBody = "" + Html.fromHtml(shareBody);
            shareIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Sainte Bible avec Bible Audio");
            startActivity(Intent.createChooser(shareIntent, "Share Bible Via"));

        }
    }

    /**
     * Loads an interstitial and shows it when it loads only if Constant.image_count is 1. The
     * counter is reset to 0 in both cases, so one set flag shows at most one ad.
     */
    public void showFullScreenAd() {
        try {
            final InterstitialAd interstitial = new InterstitialAd(getApplicationContext());
            interstitial.setAdUnitId(Constant.Adid);
            AdRequest adRequest = new AdRequest.Builder()
                    .build();
            interstitial.loadAd(adRequest);
            interstitial.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    if (Constant.image_count == 1) {
                        Constant.image_count = 0;
                        interstitial.show();
                    } else
                        Constant.image_count = 0;

                }

            });
        } catch (Exception e) {
            // Any failure while setting up the ad is printed, and the activity carries on without
            // it.
            e.printStackTrace();
        }

    }

    /**
     * Closes with the same exit animation as the back icon, but leaves Constant.Oldtestment and
     * home_page_total_count as they are.
     */
    @Override
    public void onBackPressed() {
        if (customPagerAdapter != null)
            customPagerAdapter.notifyDataSetChanged();
        finish();
        overridePendingTransition(R.anim.left_to_right, R.anim.animation_leave);
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
