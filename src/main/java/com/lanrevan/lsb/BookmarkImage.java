/*
 * Shows the bookmarked entries held in Constant.Image_Bookmark as a swipeable full-screen pager,
 * opening at the index passed in the intent's "position" extra, and lets the reader share a
 * screenshot of the window. The inner adapter builds each page and tags its views with a kind plus
 * the page index, such as "text3", so the activity can later find the current page's views through
 * the pager. Two preference files hold the reader settings: "nightmode" stores "1" for the dark
 * theme, and "fontsize" stores a text size in pixels, where 0 means none is saved. These settings
 * are applied when a page is built and again each time a page is selected, and the night, day and
 * size buttons write them back. The screen also loads a banner ad and may show an interstitial ad
 * once.
 */
package com.lanrevan.lsb;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.text.Spanned;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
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

/**
 * Full-screen bookmark viewer; the views it finds are wired up in onCreate, and the pager's pages
 * come from the inner adapter.
 */
public class BookmarkImage extends AppCompatActivity {
    /**
     * Header above the pager; it always shows the "chapter" value of the selected entry.
     */
    TextView chapter_title;
    DatabaseAdapter databaseAdapter;
    SqlLiteDbHelper dbHelper;
    ImageView back, share;
    ViewPagerAdapter customPagerAdapter;
    ViewPager viewPager;
    int page = 2;
    int viewpagerposition = 0;
    String chapter_id = "";
    /**
     * Reassigned on every instantiateItem call, so it refers to the image view of the most
     * recently built page, not necessarily the visible one.
     */
    ImageView imageView;
    ProgressDialog progress;
    /**
     * Inflates the layout before any findViewById, opens the database, starts both ads, wires the
     * buttons and sets up the pager at the requested entry.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bookmark_image_full_screen);
        chapter_title = (TextView) findViewById(R.id.testment);
        share = (ImageView) findViewById(R.id.share);
        // Plays the enter animation; both exit paths below use the reverse pair.
        overridePendingTransition(R.anim.right, R.anim.right_leave);
        // Index of the entry to show first; 0 when the extra is absent.
        int postion = getIntent().getIntExtra("position", 0);
        dbHelper = new SqlLiteDbHelper(BookmarkImage.this);
        dbHelper.openDataBase();

        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        databaseAdapter = new DatabaseAdapter(getApplicationContext());
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Captures the whole window, writes it to the cache and opens a share chooser; if
                // the capture is null, saveBitmap does nothing.
                Bitmap bitmap = takeScreenshot();
                saveBitmap(bitmap);
            }
        });
        back = (ImageView) findViewById(R.id.image_back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                // Called right after finish so this exit animation replaces the default one.
                overridePendingTransition(R.anim.left_to_right, R.anim.animation_leave);
            }
        });
        // An interstitial is requested each time the screen opens, but it is shown only under the
        // flag checked in showFullScreenAd.
        showFullScreenAd();
        viewPager = (ViewPager) findViewById(R.id.pagerview);
        // The adapter holds this same shared list, not a copy, so its page count is the list's
        // current size.
        customPagerAdapter = new ViewPagerAdapter(getApplicationContext(),Constant.Image_Bookmark);
        viewPager.setAdapter(customPagerAdapter);
        customPagerAdapter.notifyDataSetChanged();
        // Comes after setAdapter, because the pager cannot move to an item until it has an
        // adapter.
        viewPager.setCurrentItem(postion);
        // The page-change listener is attached only after this call, so it does not run for the
        // first page; the header is set here instead. The list must hold an entry at postion, or
        // get throws.
        chapter_title.setText(Constant.Image_Bookmark.get(postion).get("chapter"));
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            // Re-applies the stored font size and theme to the newly selected page. Neighbouring
            // pages are built ahead of time, so a change made on one page reaches them only when
            // they are selected.
            @Override
            public void onPageSelected(int i) {
                chapter_title.setText(Constant.Image_Bookmark.get(i).get("chapter"));
                // Constant.preferences is one shared static used for both preference files, so it
                // is reassigned before every read or write.
                Constant.preferences = getSharedPreferences("fontsize", MODE_PRIVATE);
                if (Constant.preferences != null) {
                    Float font_size = Constant.preferences.getFloat("fontsize", 0);
                    // no stored size: pick a default from the screen density
                    if (font_size == 0) {
                        // MEDIUM is 160 dpi and HIGH is 240 dpi; 20 px at 160 dpi and 30 px at 240
                        // dpi both equal 20 dp. Any other density, such as 320 dpi, matches no
                        // case and keeps the current size.
                        int density = getResources().getDisplayMetrics().densityDpi;
                        switch (density) {
                            case DisplayMetrics.DENSITY_MEDIUM:
                                // The tag joins the kind and the current index, so page 4 is found
                                // as "text4".
                                TextView textView = (TextView) viewPager.findViewWithTag("text" + viewPager.getCurrentItem());
                                if (textView != null) {
                                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, 20);
                                }
                                TextView textView_title = (TextView) viewPager.findViewWithTag("title" + viewPager.getCurrentItem());
                                if (textView_title != null) {
                                    textView_title.setTextSize(TypedValue.COMPLEX_UNIT_PX, 20);
                                }
                                break;
                            case DisplayMetrics.DENSITY_HIGH:
                                TextView textView_one = (TextView) viewPager.findViewWithTag("text" + viewPager.getCurrentItem());
                                if (textView_one != null) {
                                    textView_one.setTextSize(TypedValue.COMPLEX_UNIT_PX, 30);
                                }
                                TextView textView_title_one = (TextView) viewPager.findViewWithTag("title" + viewPager.getCurrentItem());
                                if (textView_title_one != null) {
                                    textView_title_one.setTextSize(TypedValue.COMPLEX_UNIT_PX, 30);
                                }
                                break;
                        }

                    } else {
                        // The stored value is in pixels and is given to the body and the heading
                        // alike.
                        TextView textView_normal_one = (TextView) viewPager.findViewWithTag("text" + viewPager.getCurrentItem());
                        if (textView_normal_one != null) {
                            textView_normal_one.setTextSize(TypedValue.COMPLEX_UNIT_PX, font_size);
                        }
                        TextView textView_title_one_normal = (TextView) viewPager.findViewWithTag("title" + viewPager.getCurrentItem());
                        if (textView_title_one_normal != null) {
                            textView_title_one_normal.setTextSize(TypedValue.COMPLEX_UNIT_PX, font_size);
                        }
                    }
                }
                // Any value other than "1", including the "" default for a missing key, counts as
                // day mode.
                Constant.preferences = getSharedPreferences("nightmode", MODE_PRIVATE);
                if (Constant.preferences != null
                        && Constant.preferences.getString("nightmode", "").equals("1")) {
                    // In night mode the whitemode button is the visible toggle back to day and the
                    // nightmode button is hidden; the day branch does the reverse.
                    ImageView whitemode = (ImageView) viewPager.findViewWithTag("whitemode" + viewPager.getCurrentItem());
                    if (whitemode != null) {
                        whitemode.setVisibility(View.VISIBLE);
                    }
                    ImageView nightmode = (ImageView) viewPager.findViewWithTag("nightmode" + viewPager.getCurrentItem());
                    if (nightmode != null) {
                        nightmode.setVisibility(View.GONE);
                    }

                    ImageView increse = (ImageView) viewPager.findViewWithTag("increase" + viewPager.getCurrentItem());
                    if (increse != null) {
                        increse.setImageResource(R.drawable.white_increase_font);
                    }
                    ImageView decrease = (ImageView) viewPager.findViewWithTag("decrease" + viewPager.getCurrentItem());
                    if (decrease != null) {
                        decrease.setImageResource(R.drawable.white_decrease_font);
                    }
                    RelativeLayout real_relative = (RelativeLayout) viewPager.findViewWithTag("real" + viewPager.getCurrentItem());
                    if (real_relative != null) {
                        real_relative.setBackgroundColor(Color.parseColor("#090A0A"));
                    }
                    TextView textView_name = (TextView) viewPager.findViewWithTag("text" + viewPager.getCurrentItem());
                    if (textView_name != null) {
                        textView_name.setTextColor(Color.parseColor("#FFFFFF"));
                    }
                    TextView textView_name_title = (TextView) viewPager.findViewWithTag("title" + viewPager.getCurrentItem());
                    if (textView_name_title != null) {
                        textView_name_title.setTextColor(Color.parseColor("#FFFFFF"));

                    }
                    // The pager's own background is set as well, so the area around the page
                    // matches the theme.
                    viewPager.setBackgroundColor(Color.parseColor("#090A0A"));
                } else {
                    ImageView increse = (ImageView) viewPager.findViewWithTag("increase" + viewPager.getCurrentItem());
                    if (increse != null) {
                        increse.setImageResource(R.drawable.increase);
                    }
                    ImageView decrease = (ImageView) viewPager.findViewWithTag("decrease" + viewPager.getCurrentItem());
                    if (decrease != null) {
                        decrease.setImageResource(R.drawable.decrease_font);
                    }
                    RelativeLayout real_relative = (RelativeLayout) viewPager.findViewWithTag("real" + viewPager.getCurrentItem());
                    if (real_relative != null) {
                        real_relative.setBackgroundColor(Color.parseColor("#FFFFFF"));
                    }
                    TextView textView_name = (TextView) viewPager.findViewWithTag("text" + viewPager.getCurrentItem());
                    if (textView_name != null) {
                        textView_name.setTextColor(Color.parseColor("#090A0A"));
                    }
                    TextView textView_name_title = (TextView) viewPager.findViewWithTag("title" + viewPager.getCurrentItem());
                    if (textView_name_title != null) {
                        textView_name_title.setTextColor(Color.parseColor("#090A0A"));
                    }
                    // Day theme: near-black text on white, with the dark-theme icons swapped back.
                    viewPager.setBackgroundColor(Color.parseColor("#FFFFFF"));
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
            public void onPageScrollStateChanged(int i) {

            }
        });

    }

    /**
     * Shows message in the custom toast layout, centred vertically, for the short duration;
     * saveBitmap uses it to report a failed write.
     */
    public void toastsettext(String message) {

        LayoutInflater inflater = getLayoutInflater();
        View layout = inflater.inflate(R.layout.toast,
                (ViewGroup) findViewById(R.id.toast_rl));

        // set a message
        TextView text = (TextView) layout.findViewById(R.id.toast_txt);
        text.setText(message);

        Toast toast = new Toast(BookmarkImage.this);
        toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(layout);
        toast.show();
    }

    public Bitmap takeScreenshot() {
        // getRootView climbs to the window's top view, so the capture includes the header and the
        // ad as well as the pager.
        View rootView = findViewById(android.R.id.content).getRootView();
        rootView.setDrawingCacheEnabled(true);
        // Can return null when the view cannot be drawn into a cache; the caller then shares
        // nothing.
        return rootView.getDrawingCache();
    }

    /**
     * Writes bitmap as a PNG into the app cache, turns the file into a content URI and offers it,
     * with a promo text, to any app that accepts images.
     */
    public void saveBitmap(Bitmap bitmap) {

        if (bitmap != null) {
            try {
                // The cache directory is private to the app, and the file is exposed only through
                // the content URI built below.
                File cachePath = new File(getApplicationContext().getCacheDir(), "images");
                cachePath.mkdirs(); // don't forget to make the directory
                // There is always one file, images/image.png in the cache, so each share
                // overwrites the previous capture. If writing fails, nothing is shared.
                FileOutputStream stream = new FileOutputStream(cachePath + "/image.png"); // overwrites this image every time
                // PNG is lossless, so the quality argument of 100 has no effect on the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                stream.close();
            } catch (IOException e) {
                // Returning here skips building the share intent, so no chooser opens after a
                // failed write.
                e.printStackTrace();
                toastsettext("Share failed");
                return;
            }

            // Rebuilds the path to the same images/image.png file that was just written.
            File imagePath = new File(getApplicationContext().getCacheDir(), "images");
            File newFile = new File(imagePath, "image.png");
            // The authority must match a FileProvider declared in the app manifest, and the file
            // must lie under a path configured for it; otherwise getUriForFile throws
            // IllegalArgumentException.
            Uri contentUri = FileProvider.getUriForFile(getApplicationContext(), "com.lanrevan.lsb.fileprovider", newFile);

            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.setType("image/*");
            // The receiving app reads the image through this content URI, not through a file path.
            shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
            String url = "https://play.google.com/store/apps/details?id=com.lanrevan.lsb&hl=en";
            // fromHtml turns each <br> into a line break, giving a bold heading, a blank line, the
            // store link and two trailing breaks.
            Spanned spanned = Html.fromHtml("<b>Sainte Bible avec Bible Audio:</b>"+ "<br>" + "<br>" + "" + url +"<br>" + "<br>" );
            // Concatenating with a String keeps only the plain text, so the bold styling is
            // dropped while the line breaks remain.
            String web = "" + spanned;
            shareIntent.putExtra(Intent.EXTRA_TEXT, web);
            String title = "Sainte Bible avec Bible Audio";
            shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, title);
            // createChooser shows the app picker every time, even when the user has set a default
            // app.
            startActivity(Intent.createChooser(shareIntent, "Share Bible Via"));
        }
    }
    /**
     * Loads one interstitial and shows it only if Constant.Bookmark_illustaration is 1 when the
     * load completes.
     */
    public void showFullScreenAd() {
        try {
            final InterstitialAd interstitial = new InterstitialAd(BookmarkImage.this);
            interstitial.setAdUnitId(Constant.Adid);
            AdRequest adRequest = new AdRequest.Builder().build();
            interstitial.loadAd(adRequest);
            interstitial.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    // The flag is cleared in both branches, so after one load no later load shows
                    // an ad until the flag is set to 1 again.
                    if (Constant.Bookmark_illustaration == 1) {
                        Constant.Bookmark_illustaration = 0;
                        interstitial.show();
                    } else {

                        Constant.Bookmark_illustaration = 0;
                    }
                }

                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                }
            });
        } catch (Exception e) {
            // Any failure while setting up the ad is logged and swallowed, so the screen still
            // opens.
            e.printStackTrace();
        }
    }
    /**
     * Does not call super; it finishes directly so that the system back key plays the same exit
     * animation as the back image.
     */
    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(R.anim.left_to_right, R.anim.animation_leave);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The Bible database opened in onCreate.
        dbHelper.close();
    }

    /**
     * Builds one page per map in items. Each page is tagged by kind and position, starts in the
     * stored theme and font size, and wires its own theme and size buttons.
     */
    public class ViewPagerAdapter extends PagerAdapter {
        LayoutInflater inflater;
        private ProgressBar secondBar = null;
        /**
         * Each map supplies "image" for Picasso, "versus" for the body text, "title" for the
         * heading and "id"; the activity also reads "chapter" from the same maps.
         */
        ArrayList<HashMap<String, String>> items;
        public ViewPagerAdapter(Context mContext, ArrayList<HashMap<String, String>> items) {
            // Only the inflater is taken from the context; the context itself is not kept.
            inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            this.items = items;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the inflated root itself, so the two are the same object.
            return (view == object);
        }

        @Override
        public int getCount() {
            // Logs the size on every call, and the pager asks for the count often.
            Log.e("get count", "" + items.size());
            return items.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the view that instantiateItem added; the pager calls this for pages that
            // move beyond its offscreen limit.
            container.removeView((View) object);
        }

        @Override
        public void notifyDataSetChanged() {
            super.notifyDataSetChanged();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Not attached here, because the page is added to the container at the end of this
            // method, once all of its views are set up.
            View itemView = inflater.inflate(R.layout.bookmark_chapter_image_item, container,
                    false);

            imageView = (ImageView) itemView.findViewById(R.id.view_image);
            final TextView textView = (TextView) itemView.findViewById(R.id.view_text);
            final TextView title = (TextView) itemView.findViewById(R.id.chapter_heading);
            // Tags pair a kind with this position, such as "title2", so pager lookups by the
            // current index find the right page among the pages kept alive.
            title.setTag("title" + position);
            imageView.setTag("image" + position);
            textView.setTag("text" + position);
            String image = items.get(position).get("image");
            String content = items.get(position).get("versus");
            textView.setText(content);
            title.setText(items.get(position).get("title"));
            // Each built page overwrites this field, so it holds the id of the last page built.
            chapter_id = items.get(position).get("id");
            ImageView night_mode = (ImageView) itemView.findViewById(R.id.night_mode12);
            night_mode.setTag("nightmode" + position);
            final ImageView white_mode = (ImageView) itemView.findViewById(R.id.whit_night_mode12);
            white_mode.setTag("whitemode" + position);
            final RelativeLayout relativLayout = (RelativeLayout) itemView.findViewById(R.id.viewpager_relative);
            relativLayout.setTag("real" + position);


            final ImageView increase = (ImageView) itemView.findViewById(R.id.increase_font);
            increase.setTag("increase" + position);
            final ImageView decrease = (ImageView) itemView.findViewById(R.id.decrease_font);
            decrease.setTag("decrease" + position);
            // These lookups go through this page's own views: it is added to the pager only at the
            // end of this method, so the pager cannot find it yet.
            Constant.preferences = getSharedPreferences("nightmode", MODE_PRIVATE);
            // Same rule as in onPageSelected: only "1" means night mode.
            if (Constant.preferences != null
                    && Constant.preferences.getString("nightmode", "").equals("1")) {
                // Night branch: shows the day toggle, hides the night toggle, and switches to
                // white icons, a dark background and white text.
                ImageView whitemode = (ImageView) itemView.findViewWithTag("whitemode" + position);
                if (whitemode != null) {
                    whitemode.setVisibility(View.VISIBLE);
                }
                ImageView nightmode = (ImageView) itemView.findViewWithTag("nightmode" + position);
                if (nightmode != null) {
                    nightmode.setVisibility(View.GONE);
                }
                ImageView increse = (ImageView) itemView.findViewWithTag("increase" + position);
                if (increse != null) {
                    increse.setImageResource(R.drawable.white_increase_font);
                }
                ImageView decrease1 = (ImageView) itemView.findViewWithTag("decrease" + position);
                if (decrease1 != null) {
                    decrease1.setImageResource(R.drawable.white_decrease_font);
                }
                RelativeLayout real_relative = (RelativeLayout) itemView.findViewWithTag("real" + position);
                if (real_relative != null) {
                    real_relative.setBackgroundColor(Color.parseColor("#090A0A"));
                }
                TextView textView_name = (TextView) itemView.findViewWithTag("text" + position);
                if (textView_name != null) {
                    textView_name.setTextColor(Color.parseColor("#FFFFFF"));
                }
                TextView textView_name_title = (TextView) itemView.findViewWithTag("title" + position);
                if (textView_name_title != null) {
                    textView_name_title.setTextColor(Color.parseColor("#FFFFFF"));

                }
            } else {
                // The day branch sets the icons, background and toggle visibility, but leaves the
                // text colours as the layout inflates them.
                ImageView increse = (ImageView) itemView.findViewWithTag("increase" + position);
                if (increse != null) {
                    increse.setImageResource(R.drawable.increase);
                }
                ImageView decrease1 = (ImageView) itemView.findViewWithTag("decrease" + position);
                if (decrease1 != null) {
                    decrease1.setImageResource(R.drawable.decrease_font);
                }
                RelativeLayout real_relative = (RelativeLayout) itemView.findViewWithTag("real" + position);
                if (real_relative != null) {
                    real_relative.setBackgroundColor(Color.parseColor("#FFFFFF"));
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
            // Reassigned before reading, because Constant.preferences still holds the "nightmode"
            // file here.
            Constant.preferences = getSharedPreferences("fontsize", MODE_PRIVATE);

            if (Constant.preferences != null) {
                Float font_size = Constant.preferences.getFloat("fontsize", 0);
                // no stored size: pick a default from the screen density
                if (font_size == 0) {
                    Float newSize = 0.55f;
                    int density = getResources().getDisplayMetrics().densityDpi;
                    // Same density defaults as onPageSelected; a density matching neither case
                    // keeps the size set in the layout.
                    switch (density) {
                        case DisplayMetrics.DENSITY_MEDIUM:
                            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, 20);
                            title.setTextSize(TypedValue.COMPLEX_UNIT_PX, 20);
                            break;
                        case DisplayMetrics.DENSITY_HIGH:
                            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, 30);
                            title.setTextSize(TypedValue.COMPLEX_UNIT_PX, 30);
                            break;
                    }

                } else {
                    // A saved size wins over the density defaults, and the body and heading get
                    // the same pixel size.
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, font_size);
                    title.setTextSize(TypedValue.COMPLEX_UNIT_PX, font_size);
                }
            }

            // Switches to the dark theme: saves "1" and restyles the current page and the pager;
            // other pages pick up the change when built or selected.
            night_mode.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Hides the tapped button; the day toggle found through the pager takes its
                    // place.
                    view.setVisibility(View.GONE);
                    ImageView white_mode = (ImageView) viewPager.findViewWithTag("whitemode" + viewPager.getCurrentItem());
                    if (white_mode != null) {
                        white_mode.setVisibility(View.VISIBLE);
                    }

                    Constant.preferences = getSharedPreferences("nightmode", MODE_PRIVATE);
                    Constant.editor = Constant.preferences.edit();
                    Constant.editor.putString("nightmode", "1");
                    // commit writes the change to disk synchronously before the restyling below.
                    Constant.editor.commit();
                    viewPager.setBackgroundColor(Color.parseColor("#090A0A"));
                    RelativeLayout relativLayout_pager = (RelativeLayout) viewPager.findViewWithTag("real" + viewPager.getCurrentItem());
                    relativLayout_pager.setBackgroundColor(Color.parseColor("#090A0A"));
                    ImageView increes = (ImageView) viewPager.findViewWithTag("increase" + viewPager.getCurrentItem());
                    increes.setImageResource(R.drawable.white_increase_font);
                    ImageView decrease_font = (ImageView) viewPager.findViewWithTag("decrease" + viewPager.getCurrentItem());
                    decrease_font.setImageResource(R.drawable.white_decrease_font);
                    TextView textView_name = (TextView) viewPager.findViewWithTag("text" + viewPager.getCurrentItem());
                    if (textView_name != null) {
                        textView_name.setTextColor(Color.parseColor("#FFFFFF"));
                    }

                    TextView textView_name_title = (TextView) viewPager.findViewWithTag("title" + viewPager.getCurrentItem());
                    if (textView_name_title != null) {
                        textView_name_title.setTextColor(Color.parseColor("#FFFFFF"));

                    }

                }
            });

            // Switches to the day theme: saves "0", shows the night toggle again and restyles the
            // current page with white backgrounds and near-black text.
            white_mode.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    view.setVisibility(View.GONE);
                    ImageView night_mode = (ImageView) viewPager.findViewWithTag("nightmode" + viewPager.getCurrentItem());
                    if (night_mode != null) {
                        night_mode.setVisibility(View.VISIBLE);
                    }
                    Constant.preferences = getSharedPreferences("nightmode", MODE_PRIVATE);
                    Constant.editor = Constant.preferences.edit();
                    Constant.editor.putString("nightmode", "0");
                    Constant.editor.commit();
                    viewPager.setBackgroundColor(Color.parseColor("#FFFFFF"));
                    RelativeLayout relativLayout_pager = (RelativeLayout) viewPager.findViewWithTag("real" + viewPager.getCurrentItem());
                    relativLayout_pager.setBackgroundColor(Color.parseColor("#FFFFFF"));
                    ImageView increes = (ImageView) viewPager.findViewWithTag("increase" + viewPager.getCurrentItem());
                    increes.setImageResource(R.drawable.increase);
                    ImageView decrease_font = (ImageView) viewPager.findViewWithTag("decrease" + viewPager.getCurrentItem());
                    decrease_font.setImageResource(R.drawable.decrease_font);
                    TextView textView_name = (TextView) viewPager.findViewWithTag("text" + viewPager.getCurrentItem());
                    if (textView_name != null) {
                        textView_name.setTextColor(Color.parseColor("#090A0A"));
                    }
                    TextView textView_name_title = (TextView) viewPager.findViewWithTag("title" + viewPager.getCurrentItem());
                    if (textView_name_title != null) {
                        textView_name_title.setTextColor(Color.parseColor("#090A0A"));
                    }

                }
            });
            // Adds 2 px to the body and the heading separately and saves the new body size. For
            // example, a 20 px body becomes 22 px, 22 is stored, and pages built later use 22 px
            // for both the body and the heading.
            increase.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textView.getTextSize() + 2);
                    title.setTextSize(TypedValue.COMPLEX_UNIT_PX, title.getTextSize() + 2);
                    Constant.preferences = getSharedPreferences("fontsize", MODE_PRIVATE);
                    Constant.editor = Constant.preferences.edit();
                    // Only the body size is saved; the heading is set to the same value whenever a
                    // page is built or selected.
                    Constant.editor.putFloat("fontsize", textView.getTextSize());
                    Log.e("increase", String.valueOf(textView.getTextSize() + 2));
                    Constant.editor.commit();
                }
            });
            // The mirror of increase: it takes 2 px off each view and saves the body size, so a 22
            // px body becomes 20 px and 20 is stored.
            decrease.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Log.e("increase", String.valueOf(textView.getTextSize() + 2));
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textView.getTextSize() - 2);
                    title.setTextSize(TypedValue.COMPLEX_UNIT_PX, title.getTextSize() - 2);
                    Constant.preferences = getSharedPreferences("fontsize", MODE_PRIVATE);
                    Constant.editor = Constant.preferences.edit();
                    Constant.editor.putFloat("fontsize", textView.getTextSize());
                    Constant.editor.commit();
                }
            });
            // Picasso loads the image in the background and fills this page's image view once it
            // arrives; imageView was assigned for this page at the start of the method.
            Picasso.with(getApplicationContext()).load(items.get(position).get("image")).into(imageView);
            // The pager expects instantiateItem to add the page itself; the returned view is the
            // key that isViewFromObject and destroyItem compare against.
            container.addView(itemView);
            return itemView;
        }
    }
}
