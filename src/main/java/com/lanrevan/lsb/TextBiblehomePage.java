/*
 * Shows two grids of Bible book tiles, one fed by Constant.testament_1_books and one by
 * Constant.testament_2_books, and lets the user go from a book to a grid of its chapters and then
 * to a detail activity for one chapter. onCreate opens the database helper, builds both book grids
 * and hides both chapter grids. Tapping a book asks dbHelper for that book's chapters, hides that
 * book grid and shows a chapter grid, while the other testament's book grid is rebuilt and shown.
 * Selection state lives in static Constant fields (chosen book number, chapter id, highlighted
 * chapter position), which the adapters and the detail activities share. The two audio-link
 * methods fetch JSON on a worker thread, share one progress dialog field and store the result in
 * Constant.Audio_link on the UI thread.
 */
package com.lanrevan.lsb;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements FragmentDrawerListener so the navigation drawer wired up in onCreate can report row
 * taps back through onDrawerItemSelected.
 */
public class TextBiblehomePage extends AppCompatActivity implements FragmentDrawer.FragmentDrawerListener
{
    String appKey = "YOUR_APP_KEY";
    /**
     * One progress dialog shared by both audio-link methods and their worker threads; null means
     * none is showing, which lets a second request reuse an open dialog instead of stacking
     * another.
     */
    ProgressDialog progress;
    private Toolbar mToolbar;
    /**
     * Two book grids (list_testament1, list_testament2) and two chapter grids:
     * recyclerView_new_chapter lists the chapters of a book tapped in the first grid, and
     * recyclerView_old_chapter those of a book tapped in the second. After a book tap, only one
     * member of each pair is visible.
     */
    RecyclerView recyclerView1, recyclerView2, recyclerView_old_chapter, recyclerView_new_chapter;
    /**
     * Adapters and layout managers are replaced with fresh instances on every tap rather than
     * reused, so a rebuilt grid always rereads the Constant lists and the stored highlight
     * position.
     */
    RecyclerView.Adapter adapter1, adapter2, adapter_old_chapter, adapter_new_chapter;
    RecyclerView.LayoutManager layoutManager1, layoutManager2, layoutManager_old_chapter, layoutManager_new_chapter;
    TextView oldtestment, newtestment, toolbar_text;
    RelativeLayout old, new1;
    SqlLiteDbHelper dbHelper;
    private FirebaseAnalytics mfirebase;
    private FragmentDrawer drawerFragment;


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_textbiblehomepage);


        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        oldtestment = (TextView) findViewById(R.id.oldtestment_text);
        newtestment = (TextView) findViewById(R.id.newtestment_text);


        // Created and opened before any grid is built, because the book tiles' click handlers call
        // get_chapter1 and get_chapter2 on it.
        dbHelper= new SqlLiteDbHelper(TextBiblehomePage.this);
        dbHelper.openDataBase();


        mfirebase=FirebaseAnalytics.getInstance(this);

        mToolbar.setTitle(""); //set Title in tool bar.

        // Sets the enter and exit animations used for the transition that brought up this
        // activity.
        overridePendingTransition(R.anim.right,R.anim.right_leave);

        AdView mAdView = (AdView) findViewById(R.id.adView); //top banner.
        mAdView.setVisibility(View.VISIBLE);     //visible top banner.
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        // The banner request is sent once per creation; the layout is usable before the ad fills.
        mAdView.loadAd(adRequest);
        Bundle mbundle=new Bundle();
        mbundle.putString(FirebaseAnalytics.Param.ITEM_ID,"5");
        mbundle.putString(FirebaseAnalytics.Param.ITEM_NAME,"holybible");
        mbundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE,"holybible");
        mbundle.putString(FirebaseAnalytics.Param.VALUE,"holybible");
        mbundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY,"holybible");       //bundle parameters for the firebase event.

        // Logs one custom analytics event named holybible, carrying the five parameters above,
        // each time onCreate runs.
        mfirebase.logEvent("holybible",mbundle);

        old = (RelativeLayout) findViewById(R.id.relative_old);
        new1 = (RelativeLayout) findViewById(R.id.relative_new);
        toolbar_text = (TextView) findViewById(R.id.toolbar_text);

        /**
         *	onclick in old testment: reset the selected chapter positions to 0.
         *	set title "L'Ancien Testament".
         *	hide recyclerView for new testment chapters and show the old testment books list.
         */

        oldtestment.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Resetting both highlight positions to 0 means the next chapter grid built draws
                // no tile as selected, because the chapter adapters treat a stored 0 the same as
                // no selection.
                Constant.textbibelhome_OldmenNew_position = 0;
                Constant.textbibelhome_TestmenNew_position = 0;
                // Drops the '<' prefix that a book tap adds, so the label reads as a plain heading
                // again.
                String oldtest = "L'Ancien Testament";
                oldtestment.setText(oldtest);
                // Hides the first testament's chapter grid and rebuilds its book grid in place.
                // recyclerView_new_chapter is only assigned at the end of onCreate, but a click
                // arrives only after onCreate has returned, so the field is set by then.
                recyclerView_new_chapter.setVisibility(View.INVISIBLE);
                recyclerView1 = (RecyclerView)findViewById(R.id.list_testament1);
                layoutManager1 = new GridLayoutManager(getApplicationContext(),6,GridLayoutManager.VERTICAL,false);
                recyclerView1.setLayoutManager(layoutManager1);
                adapter1 = new Testament1Adapter();
                recyclerView1.setAdapter(adapter1);
                recyclerView1.setVisibility(View.VISIBLE);
            }
        });

        /**
         *	hide recyclerView chapters of old testment list.
         *	set title "Nouveau Testament".
         */

        newtestment.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Same reset as the other label, for the second testament: clears both highlight
                // positions, removes the '<' prefix and swaps recyclerView_old_chapter back for
                // the second book grid.
                Constant.textbibelhome_OldmenNew_position = 0;

                String newtest = "Nouveau Testament";
                newtestment.setText(newtest);

                Constant.textbibelhome_TestmenNew_position = 0;
                recyclerView_old_chapter.setVisibility(View.INVISIBLE);
                recyclerView2 = (RecyclerView)findViewById(R.id.list_testament2);
                layoutManager2 = new GridLayoutManager(getApplicationContext(),6,GridLayoutManager.VERTICAL,false);
                recyclerView2.setLayoutManager(layoutManager2);
                adapter2 = new Testament2Adapter();
                recyclerView2.setAdapter(adapter2);
                recyclerView2.setVisibility(View.VISIBLE);
            }
        });

        // One bold typeface loaded from assets is shared by the two testament labels, while the
        // tiles use the regular weight loaded in each bind.
        Typeface custom_font = Typeface.createFromAsset(getApplicationContext().getAssets(), "fonts/HelveticaNeueBold.ttf");
        oldtestment.setTypeface(custom_font);
        newtestment.setTypeface(custom_font);


        setSupportActionBar(mToolbar);      //set toolbar as action bar.
        // getSupportActionBar refers to the toolbar only because setSupportActionBar was called on
        // the line above.
        getSupportActionBar().setDisplayShowHomeEnabled(true);


        // The drawer fragment is looked up by id in this activity's fragment manager; setUp ties
        // it to the drawer layout and the toolbar.
        drawerFragment = (FragmentDrawer) getSupportFragmentManager().findFragmentById(R.id.fragment_navigation_drawer);
        drawerFragment.setUp(R.id.fragment_navigation_drawer, (DrawerLayout) findViewById(R.id.drawer_layout), mToolbar);
        drawerFragment.setDrawerListener(this);         //side menu drawer listener set here.


        /**
         *       old testment books list.
         */
        recyclerView1 = (RecyclerView)findViewById(R.id.list_testament1);
        // Six columns per row, vertical scrolling, not reversed; every grid on this page is built
        // with this same shape.
        layoutManager1 = new GridLayoutManager(getApplicationContext(),6,GridLayoutManager.VERTICAL,false);
        recyclerView1.setLayoutManager(layoutManager1);
        adapter1 = new Testament1Adapter();
        recyclerView1.setAdapter(adapter1);
        recyclerView1.setVisibility(View.VISIBLE);


        // Logs the first testament's book count at error level; a count of zero means the grid
        // above binds no tiles.
        Log.e("testament_1_books", String.valueOf(Constant.testament_1_books.size()));


        /**
         *      new testment books list.
         */

        recyclerView2 = (RecyclerView)findViewById(R.id.list_testament2);
        layoutManager2 = new GridLayoutManager(getApplicationContext(),6,GridLayoutManager.VERTICAL,false);
        recyclerView2.setLayoutManager(layoutManager2);
        adapter2 = new Testament2Adapter();
        recyclerView2.setAdapter(adapter2);
        recyclerView2.setVisibility(View.VISIBLE);


        //show Old testment books selected chapter.
        recyclerView_new_chapter = (RecyclerView)findViewById(R.id.recyclerView_new_chapter);
        recyclerView_new_chapter.setVisibility(View.INVISIBLE);
        recyclerView_old_chapter = (RecyclerView)findViewById(R.id.recyclerView_old_chapter);
        recyclerView_old_chapter.setVisibility(View.INVISIBLE);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)       // options menu create.
    {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        item.getItemId();


        return super.onOptionsItemSelected(item);
    }

    /**
     *      side menu item click.
     */
    @Override
    public void onDrawerItemSelected(View view, int position)
    {
        // Called by FragmentDrawer when a drawer row is tapped; the row position is handed to
        // displayView.
        displayView(position);
    }

    private void displayView(int position)
    {
        switch (position)
        {
            default:
                break;
        }
    }


    /**
     * Shows msg in the custom toast layout, centered vertically, for the short duration. It
     * touches views, so the worker threads below reach it only through runOnUiThread.
     */
    public void toastsettext(String msg)        // toast method.
    {
        LayoutInflater inflater = getLayoutInflater();
        View layout = inflater.inflate(R.layout.toast, (ViewGroup) findViewById(R.id.toast_rl));
        TextView txt = (TextView) layout.findViewById(R.id.toast_txt);
        txt.setText(msg);
        Toast tst = new Toast(this);
        tst.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
        tst.setDuration(Toast.LENGTH_SHORT);
        tst.setView(layout);
        tst.show();
    }


    /**
     * show fullscreen ad method call.
     */
    public void showFullScreenAd() {
        // Creates a new interstitial on each call, requests an ad for Constant.Adid and shows it
        // from onAdLoaded, so it appears only once loading succeeds; a failed load shows nothing,
        // and exceptions thrown while setting up are only printed.
        try {
            final InterstitialAd interstitial = new InterstitialAd(this);

            interstitial.setAdUnitId(Constant.Adid);
            AdRequest adRequest = new AdRequest.Builder().build();
            interstitial.loadAd(adRequest);
            interstitial.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    interstitial.show();

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * old testament books recyclerview adapter.
     */
    class Testament1Adapter extends RecyclerView.Adapter<Testament1Adapter.ViewHolderr1>
    {
        /**
         * Holds no state of its own: the count and titles come straight from
         * Constant.testament_1_books, so a new instance always reflects that list's current
         * contents.
         */
        public Testament1Adapter()
        {

        }

        @Override
        public ViewHolderr1 onCreateViewHolder(final ViewGroup viewGroup, int i)
        {
            View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.testament_item, viewGroup, false);
            ViewHolderr1 viewHolder1 = new ViewHolderr1(v);
            return viewHolder1;
        }
        /**
         * Kept as a field, but every bind overwrites it before it is read, so it carries no value
         * from one row to the next.
         */
        String split_title;
        @Override
        public void onBindViewHolder(ViewHolderr1 ViewHolder1, final int position)
        {

            // The tile label is the title with spaces removed, cut to its first three characters:
            // a title 'Ab Cd' becomes 'AbCd' and then 'AbC'. A title with fewer than three
            // non-space characters makes substring throw StringIndexOutOfBoundsException.
            split_title = Constant.testament_1_books.get(position).get("title").replace(" ", "").substring(0,3);
            ViewHolder1.txt.setText(split_title);
            Typeface custom_font = Typeface.createFromAsset(getApplicationContext().getAssets(), "fonts/HelveticaNeue.ttf");
            ViewHolder1.txt.setTypeface(custom_font);

            // The listener captures the bound position, so a tap acts on the book that row showed
            // when it was bound.
            ViewHolder1.txt.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // Runs before the chapter adapter below is created; that adapter takes its
                    // tile count and ids from Constant.testament_1_chapter.
                    dbHelper.get_chapter1(Constant.testament_1_books.get(position).get("title")); //load chapters of the selected old testment book.
                    recyclerView1.setVisibility(View.INVISIBLE);


                    // A fresh adapter on recyclerView_new_chapter shows this book's chapters in
                    // place of the book grid hidden just above.
                    layoutManager_new_chapter = new GridLayoutManager(getApplicationContext(), 6, GridLayoutManager.VERTICAL, false);
                    recyclerView_new_chapter.setLayoutManager(layoutManager_new_chapter);
                    adapter_new_chapter = new Testament_new_chapterAdapter();
                    recyclerView_new_chapter.setAdapter(adapter_new_chapter);
                    recyclerView_new_chapter.setVisibility(View.VISIBLE);

                    // Stores a one-based book number: the first tile (position 0) stores '1' and
                    // the tenth stores '10'.
                    Constant.click_oldmentid = String.valueOf(position + 1);
                    toolbar_text.setText(Constant.testament_1_books.get(position).get("title"));

                    // The '<' prefix turns this label into the way back: tapping it runs the reset
                    // listener from onCreate, which hides the chapter grid again.
                    String old_testment = "<L'Ancien Testament";
                    oldtestment.setText(old_testment);
                    String newtest = "Nouveau Testament";
                    newtestment.setText(newtest);

                    // Returns the other testament to its book list: its chapter grid is hidden and
                    // a new second book grid is shown, so only one chapter grid is visible at a
                    // time.
                    recyclerView_old_chapter.setVisibility(View.INVISIBLE);
                    recyclerView2 = (RecyclerView) findViewById(R.id.list_testament2);
                    layoutManager2 = new GridLayoutManager(getApplicationContext(), 6, GridLayoutManager.VERTICAL, false);
                    recyclerView2.setLayoutManager(layoutManager2);
                    adapter2 = new Testament2Adapter();
                    recyclerView2.setAdapter(adapter2);
                    recyclerView2.setVisibility(View.VISIBLE);

                }
            });
        }


        @Override
        public int getItemCount() {
            // The count follows the shared list; an empty list yields no tiles and no calls to
            // onBindViewHolder.
            return Constant.testament_1_books.size();
        }

        class ViewHolderr1 extends RecyclerView.ViewHolder

        {
            public TextView txt;
            public RelativeLayout rel_title = (RelativeLayout) findViewById(R.id.rel_title);

            public ViewHolderr1(View itemView)
            {
                super(itemView);
                txt = (TextView) itemView.findViewById(R.id.title);

            }
        }
    }

    /**
     * new testament books recyclerview adapter.
     */

    class Testament2Adapter extends RecyclerView.Adapter<Testament2Adapter.ViewHolderr2>
    {
        /**
         * Mirrors Testament1Adapter for Constant.testament_2_books, inflating testament_item2
         * instead.
         */
        public Testament2Adapter()
        {

        }

        @Override
        public ViewHolderr2 onCreateViewHolder(final ViewGroup viewGroup, int i)
        {
            View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.testament_item2, viewGroup, false);
            ViewHolderr2 viewHolder2 = new ViewHolderr2(v);
            return viewHolder2;
        }

        @Override
        public void onBindViewHolder(ViewHolderr2 ViewHolder2, final int position)
        {
            // Same label rule as the first grid: spaces removed, first three characters kept, and
            // a shorter title throws.
            String split_title = Constant.testament_2_books.get(position).get("title").replace(" ", "").substring(0,3);
            Typeface custom_font = Typeface.createFromAsset(getApplicationContext().getAssets(), "fonts/HelveticaNeue.ttf");
            ViewHolder2.txt2.setTypeface(custom_font);
            ViewHolder2.txt2.setText(split_title);

            ViewHolder2.txt2.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // Runs before the chapter adapter below is created; that adapter takes its
                    // tiles from Constant.testament_2_chapter.
                    dbHelper.get_chapter2(Constant.testament_2_books.get(position).get("title"));   //load chapters of the selected new testment book.

                    recyclerView2.setVisibility(View.INVISIBLE);

                    /**
                     * show chapters of the selected new testament book.
                     */
                    layoutManager_old_chapter = new GridLayoutManager(getApplicationContext(), 6, GridLayoutManager.VERTICAL, false);
                    recyclerView_old_chapter.setLayoutManager(layoutManager_old_chapter);
                    adapter_old_chapter = new Testament_old_chapterAdapter();
                    recyclerView_old_chapter.setAdapter(adapter_old_chapter);
                    recyclerView_old_chapter.setVisibility(View.VISIBLE);

                    // Offsets the position by 40 instead of 1: the first tile stores '40' and the
                    // third stores '42'.
                    Constant.click_newtestmanid = String.valueOf(position + 40);

                    toolbar_text.setText(Constant.testament_2_books.get(position).get("title"));

                    // Marks this label with '<' as the way back and restores the other label's
                    // plain text; the first testament's chapter grid is then hidden and its book
                    // grid rebuilt.
                    String newtestment1 = "<Nouveau Testament";
                    newtestment.setText(newtestment1);
                    String oldtest = "L'Ancien Testament";
                    oldtestment.setText(oldtest);
                    recyclerView_new_chapter.setVisibility(View.INVISIBLE);
                    recyclerView1 = (RecyclerView) findViewById(R.id.list_testament1);
                    layoutManager1 = new GridLayoutManager(getApplicationContext(), 6, GridLayoutManager.VERTICAL, false);
                    recyclerView1.setLayoutManager(layoutManager1);
                    adapter1 = new Testament1Adapter();
                    recyclerView1.setAdapter(adapter1);
                    recyclerView1.setVisibility(View.VISIBLE);

                }
            });
        }

        @Override
        public int getItemCount() {
            return Constant.testament_2_books.size();
        }

        class ViewHolderr2 extends RecyclerView.ViewHolder
        {
            public TextView txt2;
            public RelativeLayout rel_title2 = (RelativeLayout) findViewById(R.id.rel_title2);

            public ViewHolderr2(View itemView)
            {
                super(itemView);
                txt2 = (TextView) itemView.findViewById(R.id.title2);

            }
        }
    }
    /**
     * Chapter grid for a book tapped in the second book grid: it reads
     * Constant.testament_2_chapter, highlights by Constant.textbibelhome_OldmenNew_position and
     * opens Details_show_newtestment on a tap.
     */
    class Testament_old_chapterAdapter extends RecyclerView.Adapter<Testament_old_chapterAdapter.ViewHolder_old_chapter>
    {

        public Testament_old_chapterAdapter()
        {

        }

        @Override
        public ViewHolder_old_chapter onCreateViewHolder(ViewGroup viewGroup, int i)
        {
            // Reuses the testament_item row layout; its first_image and second_image views carry
            // the highlight.
            View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.testament_item, viewGroup, false);
            ViewHolder_old_chapter viewHolder_old_chapter = new ViewHolder_old_chapter(v);
            return viewHolder_old_chapter;
        }

        @Override
        public void onBindViewHolder(ViewHolder_old_chapter ViewHolder_old_chapter, final int position)
        {

            String split_chapter1 = Constant.testament_2_chapter.get(position).get("chapter").replace(" ", "").substring(0, 2);      //new testment chapter number.

            int ch = position;
            ch = ch + 1;
            // Highlight rule: only the row whose position equals the stored position, and only
            // when that position is not 0, gets the drawable background on second_Image. Every
            // other row, including row 0 when 0 is stored, gets the solid color on first_image.
            // With 3 stored, row 3 is highlighted and rows 0 to 2 and 4 onward are not.
            if (position != Constant.textbibelhome_OldmenNew_position)
            {
                ViewHolder_old_chapter.first_image.setBackgroundColor(Color.parseColor("#55032c"));
            }
            else if (Constant.textbibelhome_OldmenNew_position == 0)
            {
                ViewHolder_old_chapter.first_image.setBackgroundColor(Color.parseColor("#55032c"));
            }
            else
            {
                ViewHolder_old_chapter.second_Image.setBackgroundResource(R.drawable.background);   //set selected item color change and oher background same color.
            }
            // Tiles are numbered one-based from the position: position 0 shows '1' and position 11
            // shows '12'.
            ViewHolder_old_chapter.txt.setText(String.valueOf(ch));
            Typeface custom_font = Typeface.createFromAsset(getApplicationContext().getAssets(), "fonts/HelveticaNeue.ttf");
            ViewHolder_old_chapter.txt.setTypeface(custom_font);

            ViewHolder_old_chapter.txt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v)
                {
                    // Storing the tapped position and then building a new adapter makes every tile
                    // rebind against the new value, so the highlight moves to this tile.
                    Constant.textbibelhome_OldmenNew_position = position;
                    recyclerView2.setVisibility(View.INVISIBLE);
                    layoutManager_old_chapter = new GridLayoutManager(getApplicationContext(), 6, GridLayoutManager.VERTICAL, false);
                    recyclerView_old_chapter.setLayoutManager(layoutManager_old_chapter);
                    adapter_old_chapter = new Testament_old_chapterAdapter();
                    recyclerView_old_chapter.setAdapter(adapter_old_chapter);
                    recyclerView_old_chapter.setVisibility(View.VISIBLE);
                    Constant.select_chapter_id="";
                    // The chapter id goes both into Constant.select_chapter_id and into the
                    // intent, so the detail screen can read it from either place.
                    Constant.select_chapter_id = Constant.testament_2_chapter.get(position).get("id");

                    // All extras are strings: id and title come from the chapter row, and the
                    // position is sent as text, for example '2' for the third tile.
                    Intent details = new Intent(TextBiblehomePage.this, Details_show_newtestment.class);
                    details.putExtra("id", Constant.testament_2_chapter.get(position).get("id"));
                    details.putExtra("title",Constant.testament_2_chapter.get(position).get("title"));
                    details.putExtra("position",String.valueOf(position));
                    startActivity(details);                     // new testment intent show activity data for books and chapters.
                }
            });

        }


        @Override
        public int getItemCount() {
            return Constant.testament_2_chapter.size();
        }

        class ViewHolder_old_chapter extends RecyclerView.ViewHolder
        {
            public TextView txt;
            public ImageView first_image, second_Image;
            public RelativeLayout rel_title = (RelativeLayout) findViewById(R.id.rel_title);

            public ViewHolder_old_chapter(View itemView)
            {
                super(itemView);
                txt = (TextView) itemView.findViewById(R.id.title);
                first_image = (ImageView) itemView.findViewById(R.id.first_image);
                second_Image = (ImageView) itemView.findViewById(R.id.second_image);

            }
        }
    }
    /**
     * Chapter grid for a book tapped in the first book grid: it reads
     * Constant.testament_1_chapter, opens Details_show_webview, and follows the same numbering and
     * highlight rules as the other chapter adapter, keyed on
     * Constant.textbibelhome_TestmenNew_position.
     */
    class Testament_new_chapterAdapter extends RecyclerView.Adapter<Testament_new_chapterAdapter.ViewHolder_new_chapter>
    {
        public Testament_new_chapterAdapter()
        {

        }

        @Override
        public ViewHolder_new_chapter onCreateViewHolder(ViewGroup viewGroup, int i)
        {
            View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.testament_item, viewGroup, false);
            ViewHolder_new_chapter viewHolder_new_chapter = new ViewHolder_new_chapter(v);
            return viewHolder_new_chapter;
        }

        @Override
        public void onBindViewHolder(ViewHolder_new_chapter ViewHolder_new_chapter, final int position)
        {
            String split_chapter = Constant.testament_1_chapter.get(position).get("chapter").replace(" ", "").substring(0, 2);
            int ch = position;
            ch = ch + 1;

            // With 0 stored, no row is highlighted; with 5 stored, only row 5 gets the drawable on
            // second_Image.
            if (position != Constant.textbibelhome_TestmenNew_position)
            {
                ViewHolder_new_chapter.first_image.setBackgroundColor(Color.parseColor("#55032c"));
            }
            else if (Constant.textbibelhome_TestmenNew_position == 0)
            {
                ViewHolder_new_chapter.first_image.setBackgroundColor(Color.parseColor("#55032c"));
            }
            else
            {
                ViewHolder_new_chapter.second_Image.setBackgroundResource(R.drawable.background);
            }
            ViewHolder_new_chapter.txt.setText(String.valueOf(ch));
            Typeface custom_font = Typeface.createFromAsset(getApplicationContext().getAssets(), "fonts/HelveticaNeue.ttf");
            ViewHolder_new_chapter.txt.setTypeface(custom_font);
            ViewHolder_new_chapter.txt.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // Records the tapped tile so that the adapter rebuilt below highlights it.
                    Constant.textbibelhome_TestmenNew_position = position;
                    recyclerView1.setVisibility(View.INVISIBLE);
                    layoutManager_new_chapter = new GridLayoutManager(getApplicationContext(), 6, GridLayoutManager.VERTICAL, false);
                    recyclerView_new_chapter.setLayoutManager(layoutManager_new_chapter);
                    adapter_new_chapter = new Testament_new_chapterAdapter();
                    recyclerView_new_chapter.setAdapter(adapter_new_chapter);
                    recyclerView_new_chapter.setVisibility(View.VISIBLE);
                    Constant.select_chapter_id="";
                    String id = String.valueOf(position);
                    Constant.select_chapter_id = Constant.testament_1_chapter.get(position).get("id");

                    // Besides id and title, the position is sent as a string, so the fifth tile
                    // sends '4'.
                    Intent details = new Intent(TextBiblehomePage.this, Details_show_webview.class);
                    details.putExtra("id", Constant.testament_1_chapter.get(position).get("id"));
                    details.putExtra("title", Constant.testament_1_chapter.get(position).get("title"));
                    details.putExtra("position",String.valueOf(position));
                    startActivity(details);    //intent details id & title pass to Details_show_webview.java file as a variable.
                }
            });
        }

        @Override
        public int getItemCount() {
            return Constant.testament_1_chapter.size();
        }

        class ViewHolder_new_chapter extends RecyclerView.ViewHolder
        {
            public TextView txt;
            public ImageView first_image, second_Image;
            public RelativeLayout rel_title = (RelativeLayout) findViewById(R.id.rel_title);

            public ViewHolder_new_chapter(View itemView)
            {
                super(itemView);
                txt = (TextView) itemView.findViewById(R.id.title);
                first_image = (ImageView) itemView.findViewById(R.id.first_image);
                second_Image = (ImageView) itemView.findViewById(R.id.second_image);

            }
        }
    }

    /**
     * new testment audio file link getting from the web service.
     * get json format data response.
     */
    public void newtestament_audio_link(final String urll, final int pos)
    {
        // Checks connectivity first. getActiveNetworkInfo returns null when no network is active,
        // and that case goes straight to the no-connection toast without starting a thread.
        ConnectivityManager ConnectionManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = ConnectionManager.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isConnected() == true) {
            // The dialog is created only when none exists; a second call while one is open reuses
            // it, and whichever request finishes first closes it and clears the field.
            if(progress==null)
            {
                // create a progress bar while the audio link is loading
                progress = new ProgressDialog(TextBiblehomePage.this, R.style.MyTheme);
                progress.setMessage("");
                progress.setIndeterminate(true);
                // Not cancelable, so the spinner stays until a worker result closes it on the UI
                // thread.
                progress.setCancelable(false);
                progress.setMax(100);
                progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                progress.setIndeterminateDrawable(getResources().getDrawable(R.drawable.loader1_progress));
                progress.show();
            }

            // The request runs on its own thread because Android refuses network calls on the main
            // thread. A request that fails closes the dialog and says so.
            final Runnable failed = new Runnable() {
                public void run() {
                    if(progress!=null) {
                        if (progress.isShowing()) {
                            progress.dismiss();
                            progress = null;
                        }
                    }
                    toastsettext("No Internet Connection");
                }
            };
            // The worker posts every dialog, toast and Constant.Audio_link change back through
            // runOnUiThread, so these are touched only on the main thread.
            new Thread(new Runnable() {
                public void run() {

                    try {

                        final int status;
                        final String audio_link;

                        WebClient webClient = new WebClient();

                        try {
                            // The response text must parse as a JSON object; anything else throws
                            // JSONException, which runs failed.
                            String getRes = webClient.doGetReq(urll);

                            JSONObject res = new JSONObject(getRes);


                            // getInt and getString throw JSONException when a key is missing. In
                            // that case, or on an IOException, the dialog is closed with a toast
                            // and Audio_link keeps its old value.
                            status = res.getInt("status");
                            audio_link = res.getString("audio_link");

                            // On success the dialog is closed and the link stored, in that order,
                            // on the UI thread; Constant.Audio_link changes only once this
                            // runnable has run, not when the worker finishes.
                            TextBiblehomePage.this.runOnUiThread(new Runnable() {
                                public void run() {
                                    if(progress!=null) {
                                        if (progress.isShowing()) {
                                            progress.dismiss();
                                            progress = null;
                                        }
                                    }
                                    Constant.Audio_link = audio_link;
                                }
                            });

                        } catch (JSONException e) {
                            e.printStackTrace();
                            TextBiblehomePage.this.runOnUiThread(failed);
                        } catch (IOException e) {
                            e.printStackTrace();
                            TextBiblehomePage.this.runOnUiThread(failed);
                        }
                    }
                    catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }).start();
        }
        else {
            toastsettext("No Internet Connection");
        }

    }

    /**
     * old testment audio file link getting from the web service.
     * get json format data response.
     */
    public void oldtestament_audio_link(final String urll, final int pos)
    {
        // Same flow as newtestament_audio_link: connectivity check, shared dialog, background GET,
        // and Constant.Audio_link set on the UI thread.
        ConnectivityManager ConnectionManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = ConnectionManager.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isConnected() == true) {
            if(progress==null)
            {
                // create a progress bar while the audio link is loading
                progress = new ProgressDialog(TextBiblehomePage.this, R.style.MyTheme);
                progress.setMessage("");
                progress.setIndeterminate(true);
                progress.setCancelable(false);
                progress.setMax(100);
                progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                progress.setIndeterminateDrawable(getResources().getDrawable(R.drawable.loader1_progress));
                progress.show();
            }

            // A request that fails closes the dialog and says so.
            final Runnable failed = new Runnable() {
                public void run() {
                    if(progress!=null) {
                        if (progress.isShowing()) {
                            progress.dismiss();
                            progress = null;
                        }
                    }
                    toastsettext("No Internet Connection");
                }
            };
            new Thread(new Runnable() {
                public void run() {

                    try {

                        final int status;
                        final String audio_link;

                        WebClient webClient = new WebClient();

                        // A missing status or audio_link key throws JSONException and, like an
                        // IOException, runs failed, which leaves Constant.Audio_link unchanged.
                        try {
                            String getRes = webClient.doGetReq(urll);

                            JSONObject res = new JSONObject(getRes);


                            status = res.getInt("status");                // audio link response to the app.
                            audio_link = res.getString("audio_link");

                            TextBiblehomePage.this.runOnUiThread(new Runnable() {
                                public void run() {
                                    if(progress!=null) {
                                        if (progress.isShowing()) {
                                            progress.dismiss();
                                            progress = null;
                                        }
                                    }
                                    Constant.Audio_link = audio_link;

                                }
                            });

                        } catch (JSONException e) {
                            e.printStackTrace();
                            TextBiblehomePage.this.runOnUiThread(failed);
                        } catch (IOException e) {
                            e.printStackTrace();
                            TextBiblehomePage.this.runOnUiThread(failed);
                        }
                    }
                    catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }).start();
        }
        else {
            toastsettext("No Internet Connection");
        }

    }

    /**
     * Application close alert show on screen .YES/NO.
     * application close
     * Page back.
     */


    @Override
    public void onBackPressed()
    {

        // Back never closes the page directly; it first asks for confirmation.
        AlertDialog.Builder builder = new AlertDialog.Builder(TextBiblehomePage.this);

        builder.setTitle("Exit");
        builder.setMessage("Are you sure want to Exit App?");

        builder.setPositiveButton("yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which)
            {
                // Yes starts a new-task HOME intent instead of finishing this activity, so the
                // user lands on the home screen and this page stays in its task.
                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_HOME);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });
        // No has an empty handler; the dialog simply closes.
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which)
            {

            }
        });
        AlertDialog alert = builder.create();
        alert.show();

        // getButton is read after show() because the dialog builds its buttons when it is shown;
        // both buttons get the same text color.
        Button nbutton = alert.getButton(DialogInterface.BUTTON_NEGATIVE);
        nbutton.setTextColor(Color.parseColor("#024701"));

        Button pbutton = alert.getButton(DialogInterface.BUTTON_POSITIVE);
        pbutton.setTextColor(Color.parseColor("#024701"));
    }
}
