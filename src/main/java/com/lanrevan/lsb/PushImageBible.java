/*
 * Shows a swipeable set of image verses from Constant.ImagePush and opens on the entry whose id
 * came with the launching intent. The user can bookmark the shown entry, switch a night colour
 * scheme, change the text size and share a screenshot. Each page the inner adapter builds tags its
 * views with a name plus its position, so the page-change listener and the click handlers can find
 * the current page's views through viewPager.findViewWithTag. Night mode and font size live in the
 * "nightmode" and "fontsize" preference files and are read again each time a page is built or
 * selected, which carries a change made on one page over to the others. Constant.preferences is
 * one shared field that each block points at its own preference file just before reading it, so
 * that reassignment has to stay ahead of every read.
 */
package com.lanrevan.lsb;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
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

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Constant.ImagePush must be filled before this activity starts, because the adapter, the
 * opening-page search and every bookmark handler read that list directly; each entry is a map with
 * the keys "id", "image" and "verse".
 */
public class PushImageBible extends AppCompatActivity {
    ViewPagerAdapter customPagerAdapter;
    LayoutInflater inflate;
    ViewPager viewPager;
    int viewposition = 0;
    int page_count = 0;
    /**
     * Index in Constant.ImagePush of the entry the bookmark icons act on; it is set by the
     * opening-page search and then by every page selection, not by whichever page was built last.
     */
    int position_of_bookmark = 0;
    TextView count;
    /**
     * Both bookmark icons belong to the activity layout, not to a page: bookmark is shown when the
     * current entry is not saved and bookmark1 when it is, and each toggle hides one and shows the
     * other.
     */
    ImageView bookmark;
    ImageView bookmark1;
    String id;
    /**
     * Header title for the category, also stored with every bookmark made on this screen.
     */
    String chapter_name;
    DatabaseAdapter databaseAdapter;
    ProgressDialog progress;
    /**
     * Id of the entry to open first, parsed from the "newsid" extra.
     */
    int push_id;
    int status;
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.oldtestman_viewpager);
        // Both extras are read as strings; "newsid" must hold a decimal integer, because
        // Integer.parseInt throws NumberFormatException otherwise, including when the extra is
        // missing.
        Intent intent=getIntent();
        String category=intent.getStringExtra("category");
        String newsid=intent.getStringExtra("newsid");
        push_id= Integer.parseInt(newsid);
        databaseAdapter=new DatabaseAdapter(getApplicationContext());
        AdView mAdView = (AdView) findViewById(R.id.adView);
        mAdView.setVisibility(View.VISIBLE);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        bookmark = (ImageView) findViewById(R.id.bookmark_chapter);
        bookmark1 = (ImageView) findViewById(R.id.bookmark_second);
        viewPager=(ViewPager)findViewById(R.id.pagerview);
        TextView name=(TextView) findViewById(R.id.testment);
        // Maps the category key from the intent to its header title; a key that is not listed
        // gives null for chapter_name, and that null is what gets stored with any bookmark made
        // here.
        HashMap<String,String> chapter=new HashMap<>();
        chapter.put("Old","L'Ancien Testament (Old)");
        chapter.put("New","Nouveau Testament (New)");
        chapter.put("Love","Amour (Love)");
        chapter.put("Encouragement","Encouragement (Encouragement)");
        chapter.put("Peace","Paix (Peace)");
        chapter.put("Faith","Foi (Faith)");
        chapter.put("Hope","Espérer (Hope)");
        chapter.put("Joy","Joie (Joy)");
        chapter.put("Healing","Guérison (Healing)");
        chapter.put("God","Dieu (God)");
        chapter.put("Jesus","Jésus (Jesus)");
        chapter.put("Heaven","paradis (Heaven)");
        chapter.put("Heart","Cœur (Heart)");
        chapter.put("Spirit","Esprit (Spirit)");
        chapter.put("Fear","La crainte (Fear)");
        chapter_name=chapter.get(category);
        name.setText(chapter_name);
        count=(TextView)findViewById(R.id.count);
        count.setText("");
        ImageView back=(ImageView) findViewById(R.id.image_back);
        ImageView share=(ImageView)findViewById(R.id.share);
        // The screenshot is taken from the root view, so it holds whatever the window shows at the
        // moment of the tap, the ad banner and header included.
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bitmap bitmap = takeScreenshot();
                saveBitmap(bitmap);
            }
        });
        // Starts SplashScreen without finishing this activity, unlike the system back key, which
        // finishes it first in onBackPressed.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(PushImageBible.this, SplashScreen.class);
                startActivity(intent);
            }
        });
        // The adapter holds the same list object as Constant.ImagePush, so each page reads its
        // entry from that list by position at build time.
        customPagerAdapter = new ViewPagerAdapter(getApplicationContext(),Constant.ImagePush);
        viewPager.setAdapter(customPagerAdapter);
        customPagerAdapter.notifyDataSetChanged();
        // Linear search for the entry whose "id" equals push_id, so every entry's id must parse as
        // an integer. If several entries match, the last one wins; if none does, the pager stays
        // on index 0 and position_of_bookmark stays 0. Example: ids 12, 15 and 20 with push_id 15
        // open index 1.
        for (int k=0;k<Constant.ImagePush.size();k++){
            int id=Integer.parseInt(Constant.ImagePush.get(k).get("id"));
            if (push_id==id){
                viewPager.setCurrentItem(k);
                position_of_bookmark=k;
            }
        }
        // The listener is attached after the opening setCurrentItem, so that first selection never
        // reaches onPageSelected, and the bookmark icons are not set from the database for the
        // first page shown.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                Constant.preferences=getSharedPreferences("fontsize",MODE_PRIVATE);
                position_of_bookmark=position;
                // The entry's id is the key for the bookmark lookup below.
                String counter_details=Constant.ImagePush.get(position).get("id");
                Log.e("details", String.valueOf(counter_details));

                // On the first page change ever, "clear" is still empty. Everything in the app
                // data directory except "lib", the databases and the preferences is then wiped,
                // and the bookmark icons are not refreshed on that call.
                Constant.preferences=getSharedPreferences("clear_data",MODE_PRIVATE);
                String clear_flag=Constant.preferences.getString("clear","");
                if (clear_flag.equals(""))
                {
                    clearApplicationData();
                    // The flag is written after the wipe, so the wipe runs only once.
                    Constant.editor=Constant.preferences.edit();
                    Constant.editor.putString("clear","1");
                    Constant.editor.commit();
                }
                else
                {
                    if (databaseAdapter != null)
                    {
                        databaseAdapter.open();
                        // A count of zero for this id shows the empty icon; any other count shows
                        // the saved one.
                        int count=databaseAdapter.illustration_total_count(counter_details);
                        if (count==0)
                        {
                            bookmark.setVisibility(View.VISIBLE);
                            bookmark1.setVisibility(View.GONE);
                        }
                        else
                        {
                            bookmark.setVisibility(View.GONE);
                            bookmark1.setVisibility(View.VISIBLE);
                        }
                    }
                }

                Constant.preferences=getSharedPreferences("fontsize",MODE_PRIVATE);
                if (Constant.preferences != null) {
                    // A stored size of 0 means the user never changed it. Medium and high density
                    // screens then get fixed pixel sizes of 30 and 50, and any other density keeps
                    // the size from the layout. A non-zero value is applied in pixels exactly as
                    // stored.
                    Float font_size = Constant.preferences.getFloat("fontsize", 0);
                    if (font_size == 0) {
                        int density = getResources().getDisplayMetrics().densityDpi;
                        if (density > 0) {
                            switch (density) {
                                case DisplayMetrics.DENSITY_MEDIUM:
                                    // Only the current page's text and title are resized here;
                                    // neighbouring pages that are already built keep the size they
                                    // got in instantiateItem until they are selected.
                                    TextView tv16 = (TextView) viewPager.findViewWithTag("text" + viewPager.getCurrentItem());
                                    if (tv16 != null) {
                                        tv16.setTextSize(TypedValue.COMPLEX_UNIT_PX, 30);
                                    }
                                    TextView tv1 = (TextView) viewPager.findViewWithTag("title" + viewPager.getCurrentItem());
                                    if (tv1 != null) {
                                        tv1.setTextSize(TypedValue.COMPLEX_UNIT_PX, 30);
                                    }
                                    break;

                                case DisplayMetrics.DENSITY_HIGH:
                                    TextView tv18 = (TextView) viewPager.findViewWithTag("text" + viewPager.getCurrentItem());
                                    if (tv18 != null) {
                                        tv18.setTextSize(TypedValue.COMPLEX_UNIT_PX, 50);
                                    }
                                    TextView tv2 = (TextView) viewPager.findViewWithTag("title" + viewPager.getCurrentItem());
                                    if (tv2 != null) {
                                        tv2.setTextSize(TypedValue.COMPLEX_UNIT_PX, 50);
                                    }
                                    break;
                                case DisplayMetrics.DENSITY_XHIGH:
                                    break;
                                default:
                            }
                        }
                    } else {
                            TextView tv19 = (TextView) viewPager.findViewWithTag("text" + viewPager.getCurrentItem());
                            if (tv19 != null) {
                                tv19.setTextSize(TypedValue.COMPLEX_UNIT_PX, font_size);
                            }
                            TextView tv3 = (TextView) viewPager.findViewWithTag("title" + viewPager.getCurrentItem());
                            if (tv3 != null) {
                                tv3.setTextSize(TypedValue.COMPLEX_UNIT_PX, font_size);
                            }
                    }
                }

                // For nightmode
                Constant.preferences = getSharedPreferences("nightmode", MODE_PRIVATE);
                // Night mode is on only when the stored string is exactly "1"; a missing value or
                // "0" takes the white branch. In night mode the whitemode icon is shown and the
                // nightmode icon hidden, so the visible icon is the one that switches to the other
                // mode.
                if(Constant.preferences != null && Constant.preferences.getString("nightmode", "").equals("1")){
                    ImageView white_mode=(ImageView)viewPager.findViewWithTag("whitemode"
                            +viewPager.getCurrentItem());
                    if(white_mode!=null){
                        white_mode.setVisibility(View.VISIBLE);
                    }
                    ImageView night_mode=(ImageView)viewPager.findViewWithTag("nightmode"
                            +viewPager.getCurrentItem());
                    if(night_mode!=null){
                        night_mode.setVisibility(View.GONE);
                    }
                    // increment icon in night mode
                    ImageView increase=(ImageView)viewPager.findViewWithTag("increase"
                            +viewPager.getCurrentItem());
                    if(increase!=null){
                        increase.setImageResource(R.drawable.white_increase_font);
                    }
                    // decrement icon in night mode
                    ImageView decrease=(ImageView)viewPager.findViewWithTag("decrease"
                            +viewPager.getCurrentItem());
                    if(decrease!=null){
                        decrease.setImageResource(R.drawable.white_decrease_font);
                    }
                    RelativeLayout relativeLayout=(RelativeLayout)viewPager.findViewWithTag("real"
                            +viewPager.getCurrentItem());
                    if(relativeLayout!=null){
                        relativeLayout.setBackgroundColor(Color.parseColor("#090A0A"));
                    }
                    TextView text_tag=(TextView) viewPager.findViewWithTag("text"
                            +viewPager.getCurrentItem());
                    if(text_tag!=null){
                        text_tag.setTextColor(Color.parseColor("#FFFFFF"));
                    }
                    TextView title_tag=(TextView) viewPager.findViewWithTag("title"
                            +viewPager.getCurrentItem());
                    if(title_tag!=null){
                        title_tag.setTextColor(Color.parseColor("#FFFFFF"));
                    }
                    // The pager's own background is set as well, so the space around the page
                    // matches the page colour.
                    viewPager.setBackgroundColor(Color.parseColor("#090A0A"));
                }
                else{
                    ImageView increase=(ImageView)viewPager.findViewWithTag("increase"
                            +viewPager.getCurrentItem());
                    if(increase!=null){
                        increase.setImageResource(R.drawable.increase);
                    }
                    ImageView decrease=(ImageView)viewPager.findViewWithTag("decrease"
                            +viewPager.getCurrentItem());
                    if(decrease!=null){
                        decrease.setImageResource(R.drawable.decrease_font);
                    }
                    RelativeLayout relativeLayout=(RelativeLayout)viewPager.findViewWithTag("real"
                            +viewPager.getCurrentItem());
                    if(relativeLayout!=null){
                        relativeLayout.setBackgroundColor(Color.parseColor("#FFFFFF"));
                    }
                    ImageView white_mode=(ImageView)viewPager.findViewWithTag("whitemode"
                            +viewPager.getCurrentItem());
                    if(white_mode!=null){
                        white_mode.setVisibility(View.GONE);
                    }
                    ImageView night_mode=(ImageView)viewPager.findViewWithTag("nightmode"
                            +viewPager.getCurrentItem());
                    if(night_mode!=null){
                        night_mode.setVisibility(View.VISIBLE);
                    }
                    viewPager.setBackgroundColor(Color.parseColor("#FFFFFF"));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    /**
     * Enables the drawing cache on the window's root view and returns the cached bitmap;
     * getDrawingCache can return null, and saveBitmap checks for that.
     */
    public Bitmap takeScreenshot() {
        View rootView = findViewById(android.R.id.content).getRootView();
        rootView.setDrawingCacheEnabled(true);
        return rootView.getDrawingCache();
    }
    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes this activity, and SplashScreen is then started, so the
        // back key lands on it.
        super.onBackPressed();
        Intent intent = new Intent(this, SplashScreen.class);
        startActivity(intent);
    }
    /**
     * Writes the bitmap to images/image.png under the cache directory, overwriting the previous
     * screenshot, then offers it through a share chooser together with a text message; a null
     * bitmap does nothing.
     */
    public void saveBitmap(Bitmap bitmap) {
        /*Path where image save*/
        if(bitmap != null){
            try {
                File file = new File(getApplicationContext().getCacheDir(), "images");
                file.mkdirs();
                FileOutputStream outputStream = new FileOutputStream(file + "/image.png");
                // PNG is lossless, so compress ignores the quality value of 100.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                outputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            /*fetch image in path*/
            File imagePath = new File(getApplicationContext().getCacheDir(), "images");
            File newFile = new File(imagePath, "image.png");
            // FileProvider.getUriForFile throws IllegalArgumentException when the file lies
            // outside the paths configured for this authority, so the provider declared under this
            // authority has to cover cache/images.
            Uri contentUri = FileProvider.getUriForFile(getApplicationContext(), "com.lanrevan.lsb.fileprovider", newFile);
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("image/*");
            shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
            String url="https://play.google.com/store/apps/details?id=com.lanrevan.lsb&hl=en";
            // Concatenating the Spanned result with "" turns it into plain text: the br tags
            // become line breaks and the bold styling is dropped.
            String message=""+ Html.fromHtml("<b>Sainte Bible avec Bible Audio:</b><br><br>"+url+"<br><br>");
            shareIntent.putExtra(Intent.EXTRA_TEXT,message);
            shareIntent.putExtra(Intent.EXTRA_SUBJECT,"Sainte Bible avec Bible Audio");
            // The image goes in EXTRA_STREAM and the message in EXTRA_TEXT, and the chooser lets
            // the user pick the receiving app.
            startActivity(Intent.createChooser(shareIntent, "Share Bible Via"));
        }
    }
    /**
     * Deletes every entry in the app's data directory, the parent of the cache directory, except
     * "lib" and the user's data: the databases (bookmarks among them) and the preference files.
     */
    public void clearApplicationData() {
        File cache = getCacheDir();
        File appDir = new File(cache.getParent());
        if (appDir.exists()) {
            String[] children = appDir.list();
            // Only top-level names are spared, so a "cache" entry is removed as well, including
            // the images folder that saveBitmap writes into, while everything under "databases"
            // and "shared_prefs" stays.
            for (String s : children) {
                if (!s.equals("lib") && !s.equals("databases") && !s.equals("shared_prefs")) {
                    deleteDir(new File(appDir, s));
                    Log.i("TAG", "File /data/data/com.lanrevan.lsb/" + s + " DELETED");
                }
            }
        }
    }
    /**
     * Deletes depth first, removing each child of a directory before the directory itself, and
     * stops at the first child that fails, returning false and leaving the rest in place; a plain
     * file is simply deleted. Example: for a/b/c.txt, c.txt goes first, then b, then a.
     */
    public boolean deleteDir(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
        }
        return dir.delete();
    }
    /**
     * Builds one page per entry of items: a verse split into body and title, an image, night-mode
     * and font-size controls; building a page also rebinds the activity's shared bookmark icons.
     */
    public class ViewPagerAdapter extends PagerAdapter {
        ArrayList<HashMap<String, String>> items;
        LayoutInflater inflater;
        private ProgressBar secondBar = null;
        public ViewPagerAdapter(final Context context, ArrayList<HashMap<String, String>> items) {
            this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            this.items = items;
        }
        @Override
        public boolean isViewFromObject(View view, Object o) {
            // instantiateItem returns the inflated root itself, so the two are the same object.
            return view == o;
        }
        @Override
        public int getCount() {
            Log.e( "get count",""+items.size());
            return items.size();
        }
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the page that instantiateItem added; the pager keeps only pages near the
            // current one, so a page's tagged views leave the hierarchy with it.
            container.removeView((View) object);
        }
        @Override
        public void notifyDataSetChanged() {
            super.notifyDataSetChanged();
        }
        @Override
        public Object instantiateItem(final ViewGroup container, final int position) {
            // Inflated with attachToRoot set to false; the page is added to the container at the
            // end, once all tags and listeners are set.
            final View itemView = inflater.inflate(R.layout.oldtestman_viewpager_item, container, false);
            final ImageView img = (ImageView)itemView.findViewById(R.id.view_image);
            final TextView text_view=(TextView)itemView.findViewById(R.id.view_text);
            final TextView title_view=(TextView)itemView.findViewById(R.id.view_genis);
            // Each tag is a name followed by the page index, so page 3 gets "text3", "title3" and
            // "real3"; the page-change listener and the handlers below look these up as the name
            // plus viewPager.getCurrentItem().
            img.setTag("image" + position);
            text_view.setTag("text" + position);
            title_view.setTag("title" + position);
            // bookmark and bookmark1 are shared activity views, so building any page only renames
            // their tags, and the last page built leaves its position in them.
            bookmark.setTag("bookmark"
                    + position);
            bookmark1.setTag("bookmark1"
                    + position);
            // for night mode
            final ImageView night_mode=(ImageView)itemView.findViewById(R.id.night_mode12);
            night_mode.setTag("nightmode"
                    +position);
            // for white mode
            final ImageView white_mode=(ImageView)itemView.findViewById(R.id.whit_night_mode12);
            white_mode.setTag("whitemode"
                    +position);
            // for view pager white
            final RelativeLayout relativeLayout=(RelativeLayout)itemView.findViewById(R.id.viewpager_relative);
            relativeLayout.setTag("real"
                    +position);
            // for increase font icon
            final ImageView increase_font=(ImageView)
                    itemView.findViewById(R.id.increase_font);
            increase_font.setTag("increase"
                    +position);
            final ImageView decrease_font=(ImageView)itemView.findViewById(R.id.decrease_font);
            decrease_font.setTag("decrease"
                    +position);
            // These lookups go through the page being built, by its position, as it is not in
            // the pager yet.
            Constant.preferences = getSharedPreferences("nightmode",MODE_PRIVATE);
            // Same styling as onPageSelected, applied before the page is shown, so a page scrolled
            // in later already has the stored mode.
            if(Constant.preferences != null && Constant.preferences.getString("nightmode", "").equals("1")){
                ImageView whitemode=(ImageView)itemView.findViewWithTag("whitemode"
                        +position);
                if(whitemode!=null){
                    whitemode.setVisibility(View.VISIBLE);
                }
                ImageView nightmode=(ImageView)itemView.findViewWithTag("nightmode"
                        +position);
                if(nightmode!=null){
                    nightmode.setVisibility(View.GONE);
                }
                // increment icon in night mode
                ImageView increase=(ImageView)itemView.findViewWithTag("increase"
                        +position);
                if(increase!=null){
                    increase.setImageResource(R.drawable.white_increase_font);
                }
                // decrement icon in night mode
                ImageView decrease=(ImageView)itemView.findViewWithTag("decrease"
                        +position);
                if(decrease!=null){
                    decrease.setImageResource(R.drawable.white_decrease_font);
                }
                RelativeLayout real_relative=(RelativeLayout)itemView.findViewWithTag("real"
                        +position);
                if(real_relative!=null){
                    real_relative.setBackgroundColor(Color.parseColor("#090A0A"));
                }
                TextView text_tag=(TextView) itemView.findViewWithTag("text"
                        +position);
                if(text_tag!=null){
                    text_tag.setTextColor(Color.parseColor("#FFFFFF"));
                }
                TextView title_tag=(TextView) itemView.findViewWithTag("title"
                        +position);
                if(title_tag!=null){
                    title_tag.setTextColor(Color.parseColor("#FFFFFF"));
                }
            }
            else {
                ImageView increase=(ImageView)itemView.findViewWithTag("increase"
                        +position);
                if(increase!=null){
                    increase.setImageResource(R.drawable.increase);
                }
                ImageView decrease=(ImageView)itemView.findViewWithTag("decrease"
                        +position);
                if(decrease!=null){
                    decrease.setImageResource(R.drawable.decrease_font);
                }
                RelativeLayout real_relative=(RelativeLayout)itemView.findViewWithTag("real"
                        +position);
                if(real_relative!=null){
                    real_relative.setBackgroundColor(Color.parseColor("#FFFFFF"));
                }
                ImageView whitemode=(ImageView)itemView.findViewWithTag("whitemode"
                        +position);
                if(whitemode!=null){
                    whitemode.setVisibility(View.GONE);
                }
                ImageView nightmode=(ImageView)itemView.findViewWithTag("nightmode"
                        +position);
                if(nightmode!=null){
                    nightmode.setVisibility(View.VISIBLE);
                }
            }
            Constant.preferences=getSharedPreferences("fontsize",MODE_PRIVATE);
            Log.e("font", String.valueOf( Constant.preferences.getFloat("fontsize", 0)));
            Float font_size = Constant.preferences.getFloat("fontsize", 0);
            // Same density rule as onPageSelected: 0 means unset, medium density gets 30px, high
            // density gets 50px, and any other density keeps the layout size.
            if (font_size == 0) {
                final Float newFontSize = 0.55f;
                int density = getResources().getDisplayMetrics().densityDpi;
                switch (density) {
                    case DisplayMetrics.DENSITY_MEDIUM:
                        text_view.setTextSize(TypedValue.COMPLEX_UNIT_PX, 30);
                        title_view.setTextSize(TypedValue.COMPLEX_UNIT_PX, 30);
                        break;
                    case DisplayMetrics.DENSITY_HIGH:
                        text_view.setTextSize(TypedValue.COMPLEX_UNIT_PX, 50);
                        title_view.setTextSize(TypedValue.COMPLEX_UNIT_PX, 50);
                        break;
                    case DisplayMetrics.DENSITY_XHIGH:
                        break;
                    default:
                }
            } else {
                text_view.setTextSize(TypedValue.COMPLEX_UNIT_PX, font_size.floatValue());
                title_view.setTextSize(TypedValue.COMPLEX_UNIT_PX, font_size.floatValue());
            }
            // Turns night mode on for the current page and stores "1", so pages built or selected
            // later follow it. The tapped icon is hidden directly, while the other views are found
            // on the current page by tag.
            night_mode.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    night_mode.setVisibility(View.GONE);
                    ImageView whitemode=(ImageView)viewPager.findViewWithTag("whitemode"
                            +viewPager.getCurrentItem());
                    if(whitemode!=null){
                        whitemode.setVisibility(View.VISIBLE);
                    }
                    Constant.preferences = getSharedPreferences("nightmode",MODE_PRIVATE);
                    Constant.editor=Constant.preferences.edit();
                    Constant.editor.putString("nightmode","1");
                    Constant.editor.commit();
                    viewPager.setBackgroundColor(Color.parseColor("#090A0A"));//container
                    RelativeLayout relativeLayout=(RelativeLayout)viewPager.findViewWithTag("real"
                            +viewPager.getCurrentItem());
                    relativeLayout.setBackgroundColor(Color.parseColor("#090A0A"));
                    ImageView increase=(ImageView)viewPager.findViewWithTag("increase"
                            +viewPager.getCurrentItem());
                    // increment icon in night mode
                    increase.setImageResource(R.drawable.white_increase_font);
                    ImageView decrease=(ImageView)viewPager.findViewWithTag("decrease"
                            +viewPager.getCurrentItem());
                    // decrement icon in night mode
                    decrease.setImageResource(R.drawable.white_decrease_font);

                    TextView tv=(TextView) viewPager.findViewWithTag("text"
                            +viewPager.getCurrentItem());
                    if(tv!=null){
                        tv.setTextColor(Color.parseColor("#FFFFFF"));
                    }
                    TextView tv11=(TextView) viewPager.findViewWithTag("title"
                            +viewPager.getCurrentItem());
                    if(tv11!=null){
                        tv11.setTextColor(Color.parseColor("#FFFFFF"));
                    }
                }
            });
            // Mirror of the night handler: it stores "0", restores the white backgrounds and the
            // dark font icons, and sets the text and title to #090A0A on the current page.
            white_mode.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    white_mode.setVisibility(View.GONE);
                    ImageView nightmode=(ImageView)viewPager.findViewWithTag("nightmode"
                            +viewPager.getCurrentItem());
                    if(nightmode!=null){
                        nightmode.setVisibility(View.VISIBLE);
                    }
                    Constant.preferences = getSharedPreferences("nightmode",MODE_PRIVATE);
                    Constant.editor=Constant.preferences.edit();
                    Constant.editor.putString("nightmode","0");
                    Constant.editor.commit();
                    viewPager.setBackgroundColor(Color.parseColor("#FFFFFF"));//container
                    RelativeLayout relativeLayout=(RelativeLayout)viewPager.findViewWithTag("real"
                            +viewPager.getCurrentItem());
                    relativeLayout.setBackgroundColor(Color.parseColor("#FFFFFF"));
                    ImageView increase=(ImageView)viewPager.findViewWithTag("increase"
                            +viewPager.getCurrentItem());
                    increase.setImageResource(R.drawable.increase);
                    ImageView decrease=(ImageView)viewPager.findViewWithTag("decrease"
                            +viewPager.getCurrentItem());
                    decrease.setImageResource(R.drawable.decrease_font);

                    TextView tv=(TextView) viewPager.findViewWithTag("text"
                            +viewPager.getCurrentItem());
                    if(tv!=null){
                        tv.setTextColor(Color.parseColor("#090A0A"));
                    }
                    TextView tv12=(TextView) viewPager.findViewWithTag("title"
                            +viewPager.getCurrentItem());
                    if(tv12!=null){
                        tv12.setTextColor(Color.parseColor("#090A0A"));
                    }
                }
            });
            // Grows this page's body and title by 2 pixels each from their current size;
            // getTextSize returns pixels, which matches COMPLEX_UNIT_PX, so 50px becomes 52px. The
            // preference is written from text_view's size alone, so text and title get the same
            // stored size on pages built later even if they differed here.
            increase_font.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    text_view.setTextSize(TypedValue.COMPLEX_UNIT_PX,text_view.getTextSize()+2);
                    title_view.setTextSize(TypedValue.COMPLEX_UNIT_PX,title_view.getTextSize()+2);
                    Constant.preferences = getSharedPreferences("fontsize",MODE_PRIVATE);
                    Constant.editor=Constant.preferences.edit();
                    Constant.editor.putFloat("fontsize",text_view.getTextSize()+2);
                    Log.e("increase", String.valueOf(text_view.getTextSize()+2));
                    Constant.editor.commit();
                }
            });
            /*decrement fontsize*/
            decrease_font.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Shrinks both views by 2 pixels, with no lower bound in this handler; for
                    // example 30px becomes 28px.
                    Log.e("increase", String.valueOf(text_view.getTextSize()+2));
                    text_view.setTextSize(TypedValue.COMPLEX_UNIT_PX,text_view.getTextSize()-2);
                    title_view.setTextSize(TypedValue.COMPLEX_UNIT_PX,title_view.getTextSize()-2);
                    Constant.preferences = getSharedPreferences("fontsize",MODE_PRIVATE);
                    Constant.editor=Constant.preferences.edit();
                    Constant.editor.putFloat("fontsize",text_view.getTextSize()-2);
                    Constant.editor.commit();
                }
            });
            // Each entry's "verse" must contain a '*': the part before the first '*' becomes the
            // body and the part after it the title, while text after a second '*' is not shown.
            // With no '*', split_two has one element and split_two[1] throws. Example: "Love is
            // patient*1 Cor 13:4" gives body "Love is patient" and title "1 Cor 13:4".
            final String image=items.get(position).get("image");
            String text=items.get(position).get("verse");
            int st=position+1;
            text.trim();
            Log.d("rplc",text);
            String[] split_two=text.split("\\*");
            String first=split_two[0];
            String Second=split_two[1];
            Log.e("text",first);
            Log.d("scnd",Second);
            text_view.setText(first);
            title_view.setText(Second);
            Log.e("image",image);
            // Picasso loads the image URL into img asynchronously, so the page appears before the
            // picture arrives.
            Picasso.with(getApplicationContext()).load(image).into(img);
            databaseAdapter.open();
            // Saves the entry at position_of_bookmark rather than the page that set this listener,
            // since the icons are shared across pages.
            bookmark.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    bookmark.setVisibility(View.GONE);
                    bookmark1.setVisibility(View.VISIBLE);
                    if (databaseAdapter != null) {
                        databaseAdapter.open();
                        String id=Constant.ImagePush.get(position_of_bookmark).get("id");
                        String image=Constant.ImagePush.get(position_of_bookmark).get("image");
                        String text=Constant.ImagePush.get(position_of_bookmark).get("verse");
                        text.trim();
                        String[] split_two = text
                                .replaceAll("\"", "\n").split("\\*");
                        String first = split_two[0];
                        String Second = split_two[1];
                        Log.e("text", first);
                        Log.d("scnd", Second);
                        // Arguments go in the order id, category title, title part, body part,
                        // image URL.
                        databaseAdapter.illustration_insert(id,chapter_name,Second,first,image);
                    }
                    Toast.makeText(getApplicationContext(),"Save bookmark",Toast.LENGTH_SHORT).show();
                }
            });
            // Deletes the saved record with the current entry's id and shows the empty icon again.
            bookmark1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    bookmark1.setVisibility(View.GONE);
                    bookmark.setVisibility(View.VISIBLE);
                    if (databaseAdapter != null) {
                        databaseAdapter.open();
                        String id=Constant.ImagePush.get(position_of_bookmark).get("id");
                        databaseAdapter.delete_illustration(id);
                    }
                    Toast.makeText(getApplicationContext(),"Remove from bookmark",Toast.LENGTH_SHORT).show();
                }
            });
            // The page is added only after every tag and listener is in place, and the same view
            // is returned for isViewFromObject to match.
            container.addView(itemView);
            return itemView;
        }
    }
}
