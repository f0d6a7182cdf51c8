/*
 * Shows a two-column grid of chapter names for one testament at a time. The names come from static
 * lists in Constant, and two tabs swap which adapter feeds a single RecyclerView. Tapping a
 * chapter stores its name and numeric id in Constant and calls chapter_tittle. That method checks
 * connectivity, shows a spinner, and fetches and parses the chapter's title list on a worker
 * thread into Constant.click_title_chapter. Back on the UI thread it drops the spinner and opens
 * ListImageBible, or shows a custom toast when there is no network or the load fails. Back asks
 * for confirmation before sending the user to the home screen.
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
import android.support.v7.widget.OrientationHelper;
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
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.IOException;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements FragmentDrawerListener so that the drawer fragment set up in onCreate can report
 * selections through onDrawerItemSelected.
 */
public class Chapter_Imagebible extends AppCompatActivity implements FragmentDrawer.FragmentDrawerListener {

    private Toolbar mToolbar;
    private FragmentDrawer drawerFragment;

    //Database
    SqlLiteDbHelper dbHelper;
    RecyclerView recyclerView1, recyclerView2,recyclerView_old_chapter,recyclerView_new_chapter;
    RecyclerView.LayoutManager layoutManager1, layoutManager2,layoutManager_old_chapter,layoutManager_new_chapter;
    RecyclerView.Adapter adapter1, adapter2,adapter_old_chapter,adapter_new_chapter;
    RelativeLayout old,new1;
    TextView oldtestment, newtestment;
    TextView toolbar_text;
private FirebaseAnalytics mfirebase;
    /**
     * The worker thread writes this for each parsed item, and the UI thread reads it when building
     * the intent. The read runs in a runnable posted only after the parsing loop has finished.
     */
    String tittle;
    /**
     * Non-null only while a spinner is up. Every dismiss in chapter_tittle sets it back to null so
     * the next load builds a fresh dialog. It is only touched on the UI thread, because the worker
     * reaches it through runOnUiThread.
     */
    ProgressDialog progress;
    //permission
    public static final int PERMISSION_REQUEST_CODE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_image_bible);
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        overridePendingTransition(R.anim.right, R.anim.right_leave);
        // A blank title keeps the toolbar free of the activity label once it is installed as the
        // action bar further down.
        mToolbar.setTitle("");

        mfirebase= FirebaseAnalytics.getInstance(this);
        oldtestment = (TextView) findViewById(R.id.old_test);
        newtestment = (TextView) findViewById(R.id.new_test);
        // Same styling as the old testament listener below: the selected tab gets a white
        // background with the accent color as text, and the other tab gets the reverse. The screen
        // therefore opens with the old testament tab marked, matching the list loaded at the end
        // of onCreate.
        newtestment.setBackgroundColor(Color.parseColor("#55032c"));
        newtestment.setTextColor(Color.WHITE);
        oldtestment.setBackgroundColor(Color.WHITE);
        oldtestment.setTextColor(Color.parseColor("#55032c"));
        //Old testament listener
        oldtestment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                newtestment.setBackgroundColor(Color.parseColor("#55032c"));
                newtestment.setTextColor(Color.WHITE);
                oldtestment.setBackgroundColor(Color.WHITE);
                oldtestment.setTextColor(Color.parseColor("#55032c"));
                // Each tap reuses the same RecyclerView and replaces both its layout manager and
                // its adapter, so the grid is rebuilt from the top of the chosen list.
                recyclerView1 = (RecyclerView) findViewById(R.id.list_testament1);
                // Two columns, scrolling vertically, not reversed.
                layoutManager1 = new GridLayoutManager(getApplicationContext(), 2, OrientationHelper.VERTICAL, false);
                recyclerView1.setLayoutManager(layoutManager1);
                adapter1 = new Oldtetsament();
                recyclerView1.setAdapter(adapter1);

                recyclerView1.setVisibility(View.VISIBLE);
            }
        });
        //New testament listener
        newtestment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The old testament tab's colors swapped, marking this tab as selected.
                oldtestment.setTextColor(Color.WHITE);
                newtestment.setBackgroundColor(Color.WHITE);
                oldtestment.setBackgroundColor(Color.parseColor("#55032c"));
                newtestment.setTextColor(Color.parseColor("#55032c"));
                recyclerView1 = (RecyclerView) findViewById(R.id.list_testament1);
                layoutManager1 = new GridLayoutManager(getApplicationContext(), 2, OrientationHelper.VERTICAL, false);
                recyclerView1.setLayoutManager(layoutManager1);
                adapter1 = new Newtestament();
                recyclerView1.setAdapter(adapter1);
                recyclerView1.setVisibility(View.VISIBLE);
            }
        });

        // One analytics event is logged each time this activity is created, with fixed parameter
        // values that do not depend on anything the user does.
        Bundle firebase=new Bundle();
        firebase.putString(FirebaseAnalytics.Param.ITEM_ID,"5");
        firebase.putString(FirebaseAnalytics.Param.ITEM_NAME,"Chapter_NewImageBible");
        firebase.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Chapter_NewImageBible");
        firebase.putString(FirebaseAnalytics.Param.VALUE,"Chapter_NewImageBible");
        firebase.putString(FirebaseAnalytics.Param.ITEM_CATEGORY,"Chapter_NewImageBible");
        mfirebase.logEvent("Chapter_NewImageBible",firebase);
        Typeface custom_font = Typeface.createFromAsset(getApplicationContext().getAssets(), "fonts/HelveticaNeueBold.ttf");
        oldtestment.setTypeface(custom_font);
        newtestment.setTypeface(custom_font);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // The drawer fragment must be in this layout. setUp takes the drawer layout and the
        // toolbar, which is already the action bar at this point.
        drawerFragment = (FragmentDrawer) getSupportFragmentManager().findFragmentById(R.id.fragment_navigation_drawer);
        // Set up the drawer.
        drawerFragment.setUp(R.id.fragment_navigation_drawer, (DrawerLayout) findViewById(R.id.drawer_layout), mToolbar);
        drawerFragment.setDrawerListener(this);
        //Old testament list is shown first
        recyclerView1 = (RecyclerView) findViewById(R.id.list_testament1);
        layoutManager1 = new GridLayoutManager(getApplicationContext(), 2, OrientationHelper.VERTICAL, false);
        recyclerView1.setLayoutManager(layoutManager1);
        adapter1 = new Oldtetsament();
        recyclerView1.setAdapter(adapter1);
        recyclerView1.setVisibility(View.VISIBLE);

    }

    //Loads the titles of a chapter and opens the title list
    public void chapter_tittle(final String url) {
        // Connectivity is checked once, before any work. A null active network counts as offline,
        // and then only the toast is shown.
        ConnectivityManager ConnectionManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = ConnectionManager.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isConnected()) {

            // A tap while a spinner is already up reuses that spinner instead of stacking a second
            // dialog.
            if (progress == null) {
                progress = new ProgressDialog(Chapter_Imagebible.this, R.style.MyTheme);
                progress.setMessage("");
                progress.setIndeterminate(true);
                // Not cancelable, so back or a tap outside cannot remove it. Only the load's
                // outcome or onDestroy takes it away.
                progress.setCancelable(false);
                progress.setMax(100);
                progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                progress.setIndeterminateDrawable(getResources().getDrawable(R.drawable.loader1_progress));
                progress.show();
            }
            // Cleared on the UI thread before the worker starts, so the list is rebuilt from the
            // items of this request.
            Constant.click_title_chapter.clear();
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
            // Network access and parsing run off the UI thread, since Android rejects network
            // calls on the main thread. Results reach the views only through runOnUiThread.
            new Thread(new Runnable() {

                @Override
                public void run() {
                    try {
                        WebClient webClient = new WebClient();
                        // A JSON or IO failure ends the load here: the next screen does not
                        // open.
                        try {
                            String getRes = webClient.doGetReq(url);
                            HashMap<String, String> map;
                            final JSONObject object = new JSONObject(getRes);
                            // Stored as the server sends it. It is not compared with the length of
                            // "details".
                            int count = object.getInt("count");
                            Constant.total_count = count;
                            JSONArray array = object.getJSONArray("details");
                            // Every element needs all four string fields, or getString throws
                            // JSONException and the whole load stops. For example, if the second
                            // of three items lacks "image", the first map is already in the list,
                            // the failed runnable runs, and no screen opens.
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject obj = array.getJSONObject(i);

                                final String id = obj.getString("id");
                                // This field is overwritten on every item. The extra passed below
                                // is the last item's title, or the earlier value when "details" is
                                // empty.
                                tittle = obj.getString("title");
                                final String image = obj.getString("image");

                                final String chapter_verses = obj.getString("chapter_verses");
                                //create a hash map
                                map = new HashMap<String, String>();
                                //adding each child node to hash map key => value
                                map.put("id", id);
                                map.put("title", tittle);
                                map.put("image", image);
                                map.put("chapter_verses", chapter_verses);

                                Constant.click_title_chapter.add(map);

                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            runOnUiThread(failed);
                            return;
                        } catch (IOException e) {
                            e.printStackTrace();
                            runOnUiThread(failed);
                            return;
                        }


                        // Reached only when the whole response parsed. The spinner is dismissed
                        // before the next activity starts.
                        Chapter_Imagebible.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (progress != null && progress.isShowing()) {
                                    progress.dismiss();
                                    progress = null;
                                }
                                Intent intent = new Intent(Chapter_Imagebible.this,ListImageBible.class);
                                intent.putExtra("title",tittle);
                                startActivity(intent);
                            }
                        });
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }).start();
        } else {
            toastsettext("No Internet Connection");

        }
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        item.getItemId();

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDrawerItemSelected(View view, int position) {
        // Passes the drawer position on unchanged.
        displayView(position);
    }

    private void displayView(int position) {
        switch (position) {
            case 0:
                break;
            case 1:
                break;
            case 2:
                break;
            case 3:
                break;
            case 4:
                break;
            case 5:
                break;
        }
    }


    /**
     * Builds a short toast from the toast layout with the given text, centered vertically. Both
     * "No Internet Connection" paths in chapter_tittle use it.
     */
    public void toastsettext(String text) {
        LayoutInflater inflater = getLayoutInflater();

        // Call toast.xml file for toast layout

        View toastRoot = inflater.inflate(R.layout.toast, (ViewGroup) findViewById(R.id.toast_rl));

        TextView toasttext = (TextView) toastRoot.findViewById(R.id.toast_txt);

        toasttext.setText(text);

        Toast toast = new Toast(Chapter_Imagebible.this);
        toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(toastRoot);
        toast.show();


    }

    @Override
    protected void onDestroy() {
        // The spinner of a load still running goes with this window.
        if (progress != null && progress.isShowing()) {
            progress.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed()
    {
        // Back does not close this screen directly; a confirmation dialog comes first.
        AlertDialog.Builder builder = new AlertDialog.Builder(Chapter_Imagebible.this);
        builder.setTitle("Exit");
        builder.setMessage("Are you sure want to Exit App?");
        builder.setPositiveButton("yes", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int whichButton)
            {
                // "yes" launches the home screen in a new task, which moves the app to the
                // background. This activity is not finished.
                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_HOME);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });
        // "No" only closes the dialog.
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which)
            {

            }
        });
        AlertDialog alert = builder.create();
        alert.show();
        // getButton returns the buttons only once the dialog has been shown, so the colors are
        // applied after show().
        Button nbutton = alert.getButton(DialogInterface.BUTTON_NEGATIVE);
        nbutton.setTextColor(Color.parseColor("#024701"));
        Button pbutton = alert.getButton(DialogInterface.BUTTON_POSITIVE);
        pbutton.setTextColor(Color.parseColor("#024701"));

    }
    //New testament adapter
    class Newtestament extends RecyclerView.Adapter<Newtestament.ViewHolderr1> {

        public Newtestament() {
        }

        @Override
        public ViewHolderr1 onCreateViewHolder(ViewGroup viewGroup, int i) {
            // The parent is passed for layout params but attachToRoot is false, because
            // RecyclerView adds the view itself.
            View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.chapter_image_item, viewGroup, false);
            ViewHolderr1 viewHolder1 = new ViewHolderr1(v);
            return viewHolder1;
        }

        class ViewHolderr1 extends RecyclerView.ViewHolder {
            public TextView txt;
            public RelativeLayout rel_title;

            public ViewHolderr1(View itemView) {
                super(itemView);
                txt = (TextView) itemView.findViewById(R.id.chapter_title);
            }
        }

        @Override
        public void onBindViewHolder(Newtestament.ViewHolderr1 viewHolder1, final int i) {
            Typeface custom_font = Typeface.createFromAsset(getApplicationContext().getAssets(), "fonts/HelveticaNeue.ttf");
            viewHolder1.txt.setTypeface(custom_font);
            // Shows the "chapter_name" of the entry at position i.
            viewHolder1.txt.setText(Constant.New_testament_Chapter_title.get(i).get("chapter_name"));
            viewHolder1.txt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The click stores the name and id in Constant before the load starts. "id"
                    // must hold a decimal integer or parseInt throws on the UI thread. For
                    // example, an id of "7" sets next_Array_count to 7 and requests the title list
                    // path ending in "/7".
                    Constant.title_Of_chapter = Constant.New_testament_Chapter_title.get(i).get("chapter_name");
                    Constant.next_Array_count = Integer.parseInt(Constant.New_testament_Chapter_title.get(i).get("id"));
                    chapter_tittle("http://nuaworks.com/freebibleimages_apis/api/title/french/" + Constant.New_testament_Chapter_title.get(i).get("id"));
                }
            });

        }

        @Override
        public int getItemCount() {
            return Constant.New_testament_Chapter_title.size();
        }
    }
//Old testament adapter
    class Oldtetsament extends RecyclerView.Adapter<Oldtetsament.ViewHolderr1> {

        public Oldtetsament() {
        }

        @Override
        public ViewHolderr1 onCreateViewHolder(ViewGroup viewGroup, int i) {
            View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.chapter_image_item, viewGroup, false);
            ViewHolderr1 viewHolder1 = new ViewHolderr1(v);
            return viewHolder1;
        }

        class ViewHolderr1 extends RecyclerView.ViewHolder {
            public TextView txt;
            public RelativeLayout rel_title;

            public ViewHolderr1(View itemView) {
                super(itemView);
                txt = (TextView) itemView.findViewById(R.id.chapter_title);
            }
        }

        @Override
        public void onBindViewHolder(Oldtetsament.ViewHolderr1 viewHolder1, final int i) {
            Typeface custom_font = Typeface.createFromAsset(getApplicationContext().getAssets(), "fonts/HelveticaNeue.ttf");
            viewHolder1.txt.setTypeface(custom_font);
            // Shows the "chapter_name" of entry i in Constant.Chapter_title.
            viewHolder1.txt.setText(Constant.Chapter_title.get(i).get("chapter_name"));
            viewHolder1.txt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // As in the new testament adapter, "id" has to parse as an int before the
                    // request is sent.
                    Constant.title_Of_chapter = Constant.Chapter_title.get(i).get("chapter_name");
                    Constant.next_Array_count = Integer.parseInt(Constant.Chapter_title.get(i).get("id"));



                    chapter_tittle("http://nuaworks.com/freebibleimages_apis/api/title/french/" + Constant.Chapter_title.get(i).get("id"));
                    // Logs the list size and the requested address at error level, after
                    // chapter_tittle has only started its worker thread.
                    Log.e("title", String.valueOf(Constant.Chapter_title.size()));
                    Log.e("title1","http://nuaworks.com/freebibleimages_apis/api/title/french/" + Constant.Chapter_title.get(i).get("id"));
                }
            });

        }

        @Override
        public int getItemCount() {
            return Constant.Chapter_title.size();
        }
    }
}
