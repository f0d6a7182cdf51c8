/*
 * Shows bookmarked illustrations one per page in a swipeable pager, with the activity and its
 * inner adapter working on the same list of string maps from Constant.Illustration_Bookmark. Each
 * page is built with an image, a title and a text, plus buttons that switch night mode and change
 * the font size. Both settings are saved in the "fontsize" and "nightmode" preference files
 * through the shared Constant.preferences and Constant.editor. Each page's views are tagged with a
 * name plus the page position, and the pager is later searched for those tags to restyle the
 * current page. A share button turns a capture of the window into a PNG and sends it through a
 * FileProvider content URI, and an interstitial ad is requested when the screen opens.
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
 * Full-screen pager of bookmarked illustrations, with share, back, font size and night mode
 * controls.
 */
public class Bookmarkillustration extends AppCompatActivity {
    /**
     * imageView is reassigned by every instantiateItem call, so it holds the image view of
     * whichever page was built last.
     */
    ImageView imageView, back,share;
    TextView chapter_title;
    ProgressDialog progress;
    SqlLiteDbHelper dbHelper;
    DatabaseAdapter databaseAdapter;
    int page = 2;
    ViewPager viewPager;
    ViewPagerAdapter customPagerAdapter;
    int viewpagerposition = 0;
    /**
     * Overwritten with the "id" of each page as it is built; the pager also builds neighbouring
     * pages, so this is not necessarily the page on screen.
     */
    String chapter_id = "";
    /**
     * Opens the database, wires the share and back buttons, loads the banner ad and fills the
     * pager. The pager then jumps to the "position" extra, which must be a valid index into
     * Constant.Illustration_Bookmark or the get calls below throw.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bookmark_image_full_screen);
        chapter_title = (TextView)findViewById(R.id.testment);
        share = (ImageView)findViewById(R.id.share);
        showFullScreenAd();
       // Defaults to the first bookmark when the extra is absent.
       final  int position = getIntent().getIntExtra("position",0);
        dbHelper = new SqlLiteDbHelper(this);
        // The helper opened here is closed again in onDestroy.
        dbHelper.openDataBase();
        overridePendingTransition(R.anim.right, R.anim.right_leave);
        overridePendingTransition(R.anim.right, R.anim.right_leave);
        databaseAdapter = new DatabaseAdapter(getApplicationContext());

        // A tap captures the window and hands the bitmap to saveBitmap, which writes and shares
        // it.
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bitmap bitmap = takeScreenshot();
                saveBitmap(bitmap);
            }
        });

        back= (ImageView) findViewById(R.id.image_back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                overridePendingTransition(R.anim.left_to_right, R.anim.animation_leave);
            }
        });


        // Banner ad at the bottom of the layout, requested with a default AdRequest.
        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);


        viewPager = (ViewPager) findViewById(R.id.pagerview);
        // The adapter stores this same list reference, so it reads the same entries the activity
        // indexes by position below.
        customPagerAdapter = new ViewPagerAdapter(getApplicationContext(), Constant.Illustration_Bookmark);
        viewPager.setAdapter(customPagerAdapter);
        customPagerAdapter.notifyDataSetChanged();
        // The page-change listener is attached only after this jump, so the title for the opening
        // page has to be set by hand on the next line.
        viewPager.setCurrentItem(position);
        chapter_title.setText(Constant.Illustration_Bookmark.get(position).get("chapter"));


        // Only onPageSelected does work: it restyles the newly current page, because a page built
        // in advance keeps whatever settings were saved when it was built, even if the user
        // changed them on another page since.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float v, int i1) {
            }

            @Override
            public void onPageSelected(int position) {

                // Constant.preferences is reused for two preference files, "fontsize" and
                // "nightmode". It is reassigned before each read so it always points at the file
                // being read.
                Constant.preferences = getSharedPreferences("fontsize", MODE_PRIVATE);
                // The toolbar title comes from the entry's "chapter" key, whereas the page itself
                // shows its "title" key.
                chapter_title.setText(Constant.Illustration_Bookmark.get(position).get("chapter"));
                if (Constant.preferences!=null){
                    // A stored size of 0, which is also the default when nothing is saved, means
                    // the user never changed the size. For example, a saved 32 is applied as 32 px
                    // to both text views.
                    Float size = Constant.preferences.getFloat("fontsize", 0);
                    if (size == 0) {
                        // Without a saved size the default depends on screen density: medium
                        // density gives 20 px and high density gives 30 px. Every other density
                        // leaves the size the layout set.
                        int densityDpi = getResources().getDisplayMetrics().densityDpi;
                        switch (densityDpi) {
                            case DisplayMetrics.DENSITY_MEDIUM:
                                // Tags end in the page position, e.g. "text4" for page 4; the
                                // lookup gives null when that page's view is not in the pager,
                                // hence the checks.
                                TextView paraLow = (TextView) viewPager.findViewWithTag("text" + viewPager.getCurrentItem());
                                if (paraLow != null) {
                                    paraLow.setTextSize(TypedValue.COMPLEX_UNIT_PX, 20);
                                }
                                TextView titleLow = (TextView) viewPager.findViewWithTag("title" + viewPager.getCurrentItem());
                                if (titleLow != null) {
                                    titleLow.setTextSize(TypedValue.COMPLEX_UNIT_PX, 20);
                                }
                                break;
                            case DisplayMetrics.DENSITY_HIGH:
                                TextView para = (TextView) viewPager.findViewWithTag("text" + viewPager.getCurrentItem());
                                if (para != null) {
                                    para.setTextSize(TypedValue.COMPLEX_UNIT_PX, 30);
                                }
                                TextView title = (TextView) viewPager.findViewWithTag("title" + viewPager.getCurrentItem());
                                if (title != null) {
                                    title.setTextSize(TypedValue.COMPLEX_UNIT_PX, 30);
                                }
                                break;
                            default:
                                break;
                        }
                    }else {
                        // The saved value is in pixels because it was read back from getTextSize,
                        // so it is applied with COMPLEX_UNIT_PX.
                        TextView para = (TextView) viewPager.findViewWithTag("text"+viewPager.getCurrentItem());
                        if (para != null) {
                            para.setTextSize(TypedValue.COMPLEX_UNIT_PX,size);
                        }
                        TextView  title= (TextView) viewPager.findViewWithTag("title"+viewPager.getCurrentItem());
                        if (title != null) {
                            title.setTextSize(TypedValue.COMPLEX_UNIT_PX,size);
                        }
                    }

                }

                // Only the string "1" selects the dark theme; "0", any other value, or a missing
                // key (read as "") selects the light one.
                Constant.preferences = getSharedPreferences("nightmode", MODE_PRIVATE);
                if (Constant.preferences != null && Constant.preferences.getString("nightmode", "").equals("1")) {
                    // Dark theme shows the white-mode toggle and hides the night-mode one, so the
                    // visible toggle always offers the opposite theme.
                    ImageView nightWhite = (ImageView) viewPager.findViewWithTag("whitemode" + viewPager.getCurrentItem());
                    if (nightWhite != null) {
                        nightWhite.setVisibility(View.VISIBLE);
                    }
                    ImageView nightMode = (ImageView) viewPager.findViewWithTag("nightmode" + viewPager.getCurrentItem());
                    if (nightMode != null) {
                        nightMode.setVisibility(View.GONE);
                    }
                    ImageView increase = (ImageView) viewPager.findViewWithTag("increase" + viewPager.getCurrentItem());
                    if (increase != null) {
                        increase.setImageResource(R.drawable.white_increase_font);
                    }
                    final ImageView decrease = (ImageView) viewPager.findViewWithTag("decrease" + viewPager.getCurrentItem());
                    if (decrease != null) {
                        decrease.setImageResource(R.drawable.white_decrease_font);
                    }
                    // "real" tags the page's root RelativeLayout; the pager background gets the
                    // same colour below so no edge of another colour shows around the page.
                    RelativeLayout relativeLayout = (RelativeLayout) viewPager.findViewWithTag("real" + viewPager.getCurrentItem());
                    if (relativeLayout != null) {
                        relativeLayout.setBackgroundColor(Color.parseColor("#090A0A"));
                    }
                    TextView paragraph = (TextView) viewPager.findViewWithTag("text" + viewPager.getCurrentItem());
                    if (paragraph != null) {
                        paragraph.setTextColor(Color.parseColor("#FFFFFF"));
                    }
                    TextView titleText = (TextView) viewPager.findViewWithTag("title" + viewPager.getCurrentItem());
                    if (titleText != null) {
                        titleText.setTextColor(Color.parseColor("#FFFFFF"));
                    }
                    viewPager.setBackgroundColor(Color.parseColor("#090A0A"));

                } else {
                    ImageView increase = (ImageView) viewPager.findViewWithTag("increase" + viewPager.getCurrentItem());
                    if (increase != null) {
                        increase.setImageResource(R.drawable.increase);
                    }
                    ImageView decrease = (ImageView) viewPager.findViewWithTag("decrease" + viewPager.getCurrentItem());
                    if (decrease != null) {
                        decrease.setImageResource(R.drawable.decrease_font);
                    }
                    RelativeLayout relativeLayout = (RelativeLayout) viewPager.findViewWithTag("real" + viewPager.getCurrentItem());
                    if (relativeLayout != null) {
                        relativeLayout.setBackgroundColor(Color.parseColor("#FFFFFF"));
                    }
                    TextView paragraph = (TextView) viewPager.findViewWithTag("text" + viewPager.getCurrentItem());
                    if (paragraph != null) {
                        paragraph.setTextColor(Color.parseColor("#090A0A"));
                    }
                    TextView titleText = (TextView) viewPager.findViewWithTag("title" + viewPager.getCurrentItem());
                    if (titleText != null) {
                        titleText.setTextColor(Color.parseColor("#090A0A"));
                    }
                    viewPager.setBackgroundColor(Color.parseColor("#FFFFFF"));
                    ImageView nightWhite = (ImageView) viewPager.findViewWithTag("whitemode" + viewPager.getCurrentItem());
                    if (nightWhite != null) {
                        nightWhite.setVisibility(View.GONE);
                    }
                    ImageView nightMode = (ImageView) viewPager.findViewWithTag("nightmode" + viewPager.getCurrentItem());
                    if (nightMode != null) {
                        nightMode.setVisibility(View.VISIBLE);
                    }

                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }


    /**
     * Shows a short, vertically centred toast built from the custom toast layout, with the given
     * text in its text view.
     */
    public void toastsettext(String text) {
        LayoutInflater inflater = getLayoutInflater();
        View cus_view = inflater.inflate(R.layout.toast, (ViewGroup) findViewById(R.id.toast_rl));
        TextView textView = (TextView) cus_view.findViewById(R.id.toast_txt);
        textView.setText(text);
        Toast toast = new Toast(this);
        toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(cus_view);
        toast.show();

    }


    /**
     * Builds one page per map in the list, reading its "image", "versus", "title" and "id" keys
     * and tagging its views so the activity can find them later by name plus position.
     */
    public class ViewPagerAdapter extends PagerAdapter {
        LayoutInflater inflater;
        ArrayList<HashMap<String, String>> items;
        private ProgressBar secondBar = null;

        /**
         * Keeps a reference to the caller's list rather than a copy, so the count and page
         * contents follow that list.
         */
        public ViewPagerAdapter(Context mContext, ArrayList<HashMap<String, String>> illustration) {
            this.inflater = (LayoutInflater) mContext.getSystemService(LAYOUT_INFLATER_SERVICE);
            this.items = illustration;
        }

        /**
         * instantiateItem returns the inflated root as the page key, so a page view matches only
         * its own key.
         */
        @Override
        public boolean isViewFromObject(View v, Object obj) {
            // instantiateItem returns the inflated item root itself, so the two are the same object.
            return v == obj;
        }


        @Override
        public int getCount() {
            // Logs the size on every call; the pager queries the count often.
            Log.e("get count", "" + items.size());
            return items.size();
        }

        /**
         * Removes exactly the root view that instantiateItem added for this position.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object obj) {
            container.removeView((View) obj);

        }

        @Override
        public void notifyDataSetChanged() {
            super.notifyDataSetChanged();
        }

        /**
         * Inflates a page, tags its views, applies the saved theme and font size, wires its four
         * buttons, starts the image load and adds the page to the container. The returned view is
         * also the key used by isViewFromObject and destroyItem.
         */
        @Override
        public Object instantiateItem(final ViewGroup container, final int position) {
            final View itemView = inflater.inflate(R.layout.oldtestman_viewpager_item, container, false);
            imageView = (ImageView) itemView.findViewById(R.id.view_image);
            final TextView book_text = (TextView) itemView.findViewById(R.id.view_text);
            final TextView book_title = (TextView) itemView.findViewById(R.id.view_genis);
            // Position suffixes keep tags distinct across pages, e.g. page 2 gets "title2",
            // "text2" and "image2", which is what the pager-wide findViewWithTag lookups depend
            // on.
            book_title.setTag("title" + position);
            imageView.setTag("image" + position);
            book_text.setTag("text" + position);
            String image = items.get(position).get("image");
            book_text.setText(items.get(position).get("versus"));
            book_title.setText(items.get(position).get("title"));
            // The toolbar title view is shared by all pages, so its tag ends up naming the last
            // page built.
            chapter_title.setTag("chapter" + position);
            chapter_id = items.get(position).get("id");
            final RelativeLayout viewpagerRelativeLayout = (RelativeLayout) itemView.findViewById(R.id.viewpager_relative);
            viewpagerRelativeLayout.setTag("real" + position);

            final ImageView increase = (ImageView) itemView.findViewById(R.id.increase_font);
            increase.setTag("increase" + position);
            final ImageView decrease = (ImageView) itemView.findViewById(R.id.decrease_font);
            decrease.setTag("decrease" + position);
            final ImageView night_mode = (ImageView) itemView.findViewById(R.id.night_mode12);
            night_mode.setTag("nightmode" + position);
            final ImageView white_mode = (ImageView) itemView.findViewById(R.id.whit_night_mode12);
            white_mode.setTag("whitemode" + position);




            // These lookups go through this page's own views: its itemView is added to the
            // container only at the end of the method, so the pager cannot find it yet.
            Constant.preferences = getSharedPreferences("nightmode", MODE_PRIVATE);

            // Same theme rule as onPageSelected: only "1" gives the dark colours and toggle state,
            // anything else the light ones.
            if (Constant.preferences != null && Constant.preferences.getString("nightmode", "").equals("1")) {
                ImageView nightWhite = (ImageView) itemView.findViewWithTag("whitemode" + position);
                if (nightWhite != null) {
                    nightWhite.setVisibility(View.VISIBLE);
                }
                ImageView nightMode = (ImageView) itemView.findViewWithTag("nightmode" + position);
                if (nightMode != null) {
                    nightMode.setVisibility(View.GONE);
                }
                ImageView incrse = (ImageView) itemView.findViewWithTag("increase" + position);
                if (incrse != null) {
                    incrse.setImageResource(R.drawable.white_increase_font);
                }
                final ImageView decrse = (ImageView) itemView.findViewWithTag("decrease" + position);
                if (decrse != null) {
                    decrse.setImageResource(R.drawable.white_decrease_font);
                }
                RelativeLayout relativeLayout = (RelativeLayout) itemView.findViewWithTag("real" + position);
                if (relativeLayout != null) {
                    relativeLayout.setBackgroundColor(Color.parseColor("#090A0A"));
                }
                TextView text = (TextView) itemView.findViewWithTag("text" + position);
                if (text != null) {
                    text.setTextColor(Color.parseColor("#FFFFFF"));
                }
                TextView tital = (TextView) itemView.findViewWithTag("title" + position);
                if (tital != null) {
                    tital.setTextColor(Color.parseColor("#FFFFFF"));
                }
            } else {
                ImageView increase2 = (ImageView) itemView.findViewWithTag("increase" + position);
                if (increase2 != null) {
                    increase2.setImageResource(R.drawable.increase);
                }
                ImageView decrease2 = (ImageView) itemView.findViewWithTag("decrease" + position);
                if (decrease2 != null) {
                    decrease2.setImageResource(R.drawable.decrease_font);
                }
                RelativeLayout relativeLayout = (RelativeLayout) itemView.findViewWithTag("real" + position);
                if (relativeLayout != null) {
                    relativeLayout.setBackgroundColor(Color.parseColor("#FFFFFF"));
                }
                ImageView nightWhite = (ImageView) itemView.findViewWithTag("whitemode" + position);
                if (nightWhite != null) {
                    nightWhite.setVisibility(View.GONE);
                }
                ImageView nightMode = (ImageView) itemView.findViewWithTag("nightmode" + position);
                if (nightMode != null) {
                    nightMode.setVisibility(View.VISIBLE);
                }

            }

            // Same size rule as onPageSelected, applied directly to this page's own text views
            // since they are already at hand.
            Constant.preferences = getSharedPreferences("fontsize", MODE_PRIVATE);
            Log.e("font", String.valueOf(Constant.preferences.getFloat("fontsize", 0)));
            Float size = Constant.preferences.getFloat("fontsize", 0);
            if (size == 0) {
                Float rate = Float.valueOf(0.55f);
                int densityDpi = getResources().getDisplayMetrics().densityDpi;
                switch (densityDpi) {
                    case DisplayMetrics.DENSITY_MEDIUM:
                        book_text.setTextSize(TypedValue.COMPLEX_UNIT_PX, 20);
                        book_title.setTextSize(TypedValue.COMPLEX_UNIT_PX, 20);
                        break;
                    case DisplayMetrics.DENSITY_HIGH:
                        book_text.setTextSize(TypedValue.COMPLEX_UNIT_PX, 30);
                        book_title.setTextSize(TypedValue.COMPLEX_UNIT_PX, 30);
                        break;
                    default:
                        break;
                }
            } else {
                book_text.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
                book_title.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
            }


            // Switches to the dark theme: hides this toggle, shows the white-mode toggle, saves
            // "1", and recolours the pager and the current page found by tag. Other pages already
            // built are recoloured when they next become current, through onPageSelected.
            night_mode.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v ) {
                    v.setVisibility(View.GONE);
                    ImageView whitemode = (ImageView) viewPager.findViewWithTag("whitemode" + viewPager.getCurrentItem());
                    if (whitemode != null) {
                        whitemode.setVisibility(View.VISIBLE);
                    }


                    Constant.preferences = getSharedPreferences("nightmode", MODE_PRIVATE);
                    Constant.editor = Constant.preferences.edit();
                    Constant.editor.putString("nightmode", "1");
                    // commit writes the preference at once; its success result is not checked.
                    Constant.editor.commit();
                    viewPager.setBackgroundColor(Color.parseColor("#090A0A"));
                    RelativeLayout relativeLayout = (RelativeLayout) viewPager.findViewWithTag("real" + viewPager.getCurrentItem());
                    relativeLayout.setBackgroundColor(Color.parseColor("#090A0A"));
                    ImageView increase = (ImageView) viewPager.findViewWithTag("increase" + viewPager.getCurrentItem());
                    increase.setImageResource(R.drawable.white_increase_font);

                    ImageView decrease = (ImageView) viewPager.findViewWithTag("decrease" + viewPager.getCurrentItem());
                    decrease.setImageResource(R.drawable.white_decrease_font);
                    TextView text = (TextView) viewPager.findViewWithTag("text" + viewPager.getCurrentItem());
                    if (text != null) {
                        text.setTextColor(Color.parseColor("#FFFFFF"));
                    }
                    TextView tital = (TextView) viewPager.findViewWithTag("title" + viewPager.getCurrentItem());
                    if (tital != null) {
                        tital.setTextColor(Color.parseColor("#FFFFFF"));
                    }


                }
            });


            // Mirror of the night-mode handler: saves "0" and restores the light colours and icons
            // on the pager and the current page.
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
                    RelativeLayout relativeLayout = (RelativeLayout) viewPager.findViewWithTag("real" + viewPager.getCurrentItem());
                    relativeLayout.setBackgroundColor(Color.parseColor("#FFFFFF"));
                    ImageView increase = (ImageView) viewPager.findViewWithTag("increase" + viewPager.getCurrentItem());
                    increase.setImageResource(R.drawable.increase);

                    ImageView decrease = (ImageView) viewPager.findViewWithTag("decrease" + viewPager.getCurrentItem());
                    decrease.setImageResource(R.drawable.decrease_font);
                    TextView text = (TextView) viewPager.findViewWithTag("text" + viewPager.getCurrentItem());
                    if (text != null) {
                        text.setTextColor(Color.parseColor("#090A0A"));
                    }
                    TextView tital = (TextView) viewPager.findViewWithTag("title" + viewPager.getCurrentItem());
                    if (tital != null) {
                        tital.setTextColor(Color.parseColor("#090A0A"));
                    }


                }
            });


            // getTextSize returns pixels, so adding 2 in COMPLEX_UNIT_PX grows each view by
            // exactly 2 px. For example, text at 30 becomes 32, and 32 is saved as the shared size
            // for every page.
            increase.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Text and title each grow from their own current size; only the text's new
                    // size is stored.
                    book_text.setTextSize(TypedValue.COMPLEX_UNIT_PX, (book_text.getTextSize() + 2));// new size
                    book_title.setTextSize(TypedValue.COMPLEX_UNIT_PX, (book_title.getTextSize() + 2));

                    Constant.preferences = getSharedPreferences("fontsize", MODE_PRIVATE);
                    Constant.editor = Constant.preferences.edit();
                    Constant.editor.putFloat("fontsize", book_text.getTextSize());
                    Log.e("increase", String.valueOf(book_text.getTextSize() + 2));
                    Constant.editor.commit();
                }
            });

            // Same as increase but 2 px smaller, e.g. 30 becomes 28 and 28 is saved.
            decrease.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Log.e("increase", String.valueOf(book_text.getTextSize() + 2));
                    book_text.setTextSize(TypedValue.COMPLEX_UNIT_PX, (book_text.getTextSize() - 2));// new size
                    book_title.setTextSize(TypedValue.COMPLEX_UNIT_PX, (book_title.getTextSize() - 2));
                    Constant.preferences = getSharedPreferences("fontsize", MODE_PRIVATE);
                    Constant.editor = Constant.preferences.edit();
                    Constant.editor.putFloat("fontsize", book_text.getTextSize());
                    Constant.editor.commit();


                }
            });



            // Picasso fetches the "image" value asynchronously into imageView, which was pointed
            // at this page's image view at the start of this call.
            Picasso.with(getApplicationContext()).load(items.get(position).get("image")).into(imageView);
            // The page must be in the container before the pager's tag searches can reach it.
            container.addView(itemView);
            return itemView;

        }

    }


    /**
     * Turns on the drawing cache of the window's root view and returns the cached bitmap of the
     * whole screen. The result can be null, and saveBitmap then does nothing.
     */
    public  Bitmap takeScreenshot() {
        View rootView = findViewById(android.R.id.content).getRootView();
        rootView.setDrawingCacheEnabled(true);
        return rootView.getDrawingCache();
    }


    /**
     * Writes the bitmap as images/image.png in the app cache, replacing the file from any earlier
     * share. It then sends a content URI for that file with a text message through the share
     * chooser. If writing fails, the error toast is shown and nothing is sent.
     */
    public  void saveBitmap(Bitmap bitmap) {
        if (bitmap != null) {
            try {
                // mkdirs does nothing if the directory already exists; its return value is not
                // used.
                File cachePath = new File(getApplicationContext().getCacheDir(), "images");
                cachePath.mkdirs(); // don't forget to make the directory
                // overwrites this image every time
                FileOutputStream stream = new FileOutputStream(cachePath + "/image.png");
                // PNG is lossless, so the quality argument of 100 has no effect on the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                stream.close();

            } catch (IOException e) {
                e.printStackTrace();
                toastsettext("Share failed");
                return;
            }

            // Rebuilds the same cache path that was just written, so the URI points at the new
            // image.
            File imagePath = new File(getApplicationContext().getCacheDir(), "images");
            File newFile = new File(imagePath, "image.png");
            // FileProvider turns the private cache file into a content URI that the receiving app
            // can read; the authority string has to match the app's declared provider.
            Uri contentUri = FileProvider.getUriForFile(getApplicationContext(), "com.lanrevan.lsb.fileprovider", newFile);

            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("image/*");
            shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);

            String Message = "https://play.google.com/store/apps/details?id=com.lanrevan.lsb&hl=en";
            // Html.fromHtml gives styled text, and appending "" converts it to a plain String, so
            // the bold is dropped and each <br> becomes a line break.
            String formatedMsg = Html.fromHtml("<b>" + "Sainte Bible avec Bible Audio:" + "</b>" + "<br>" + "<br>" + Message + "<br>" + "<br>") + "";
            shareIntent.putExtra(Intent.EXTRA_TEXT, formatedMsg);

            shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Sainte Bible avec Bible Audio");
            // Always shows the chooser with its own title, so the user picks the receiving app
            // each time.
            startActivity(Intent.createChooser(shareIntent, "Share Bible Via"));

        }
    }

    /**
     * Leaves with the same exit animation as the back icon.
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
     * Requests an interstitial with the ad unit from Constant.Adid when the screen opens. It is
     * shown only if Constant.Bookmark_illustaration is 1 when it finishes loading. Any exception
     * while setting it up is printed and swallowed so onCreate continues.
     */
    public void showFullScreenAd(){
        try {
            final InterstitialAd interstitial = new InterstitialAd(this);
            interstitial.setAdUnitId(Constant.Adid);
            AdRequest adRequest = new AdRequest.Builder()
                    .build();
            interstitial.loadAd(adRequest);
            interstitial.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    // The flag is reset to 0 on both paths, so a load shows at most one ad, and
                    // the flag must be set to 1 again before another load will display.
                    if (Constant.Bookmark_illustaration == 1) {
                        Constant.Bookmark_illustaration = 0;
                        interstitial.show();
                    } else {
                        Constant.Bookmark_illustaration = 0;
                    }
                }

                @Override
                public void onAdClosed() {
                    // Closing the ad needs no extra handling; the screen underneath stays as it
                    // was.
                    super.onAdClosed();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }




}
