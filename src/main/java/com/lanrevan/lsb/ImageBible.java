/*
 * Shows a screen of fifteen image tiles, each standing for a verse category, and turns a tap into
 * a download of the first page of image verses for that category. Each tap stores its category in
 * a shared field and calls listcategory. listcategory checks the network, shows a spinner, then
 * fetches and parses JSON on a new thread into the static Constant.Oldtestment list. A non-empty
 * list opens OldtestmenActivity with the category, and failures remove the spinner and show a
 * custom toast. On entry the screen stops two other screens' audio players, and back asks for
 * confirmation before going to the home screen.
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
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.IOException;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Acts as the navigation drawer's listener; the tiles and their label views are looked up once in
 * onCreate and kept in fields for the life of the activity.
 */
public class ImageBible extends AppCompatActivity implements FragmentDrawer.FragmentDrawerListener {
    private Toolbar mToolbar;
    private FragmentDrawer drawerFragment;
    /**
     * Written by each tile tap just before listcategory runs, and read again on the download
     * thread when the intent for the next screen is built.
     */
    String category;
   ImageView love,encouragement,peace,faith,hope,joy,healing,god,jesus,heaven,heart,spirit,fear,oldtestment,newtestment;
    /**
     * Null while no load is showing. listcategory builds a dialog only when this is null, and
     * every dismissal path sets it back to null, so each new load gets a fresh dialog.
     */
    ProgressDialog progress;
    private FirebaseAnalytics mfirebase;
    TextView old_text,new_text,love_text,encouragement_text,peace_text,faith_text,hope_text,joy_text,healing_text,god_text,jesus_text,heaven_text,heart_text,spirit_text,fear_text,list;
    TextView toolbar_text;
    /**
     * Wires the layout, toolbar, drawer and tiles. Nothing is loaded here; all network work waits
     * for a tile tap.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.image_bible);
        overridePendingTransition(R.anim.right, R.anim.right_leave);
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        String tool="Image Bible";
        // The built-in toolbar title is blanked so that only the custom toolbar_text view shows
        // the screen name.
        mToolbar.setTitle("");
        toolbar_text=(TextView) findViewById(R.id.toolbar_text);
        list=(TextView) findViewById(R.id.listweek);
        toolbar_text.setText(tool);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // Stops the static players of MyReciverViewpager and AudioBible if they are playing, so
        // their audio does not carry on over this screen. Each is null-checked first because that
        // player may never have been created.
        if(MyReciverViewpager.mPlayer != null){
            if(MyReciverViewpager.mPlayer.isPlaying()){
                MyReciverViewpager.mPlayer.stop();
            }}
        if(AudioBible.mPlayer!=null) {
            if (AudioBible.mPlayer.isPlaying()) {
                AudioBible.mPlayer.stop();
            }
        }
        // The drawer fragment comes from this layout. setUp ties it to the DrawerLayout and
        // toolbar, and setDrawerListener routes row taps back to onDrawerItemSelected.
        drawerFragment = (FragmentDrawer) getSupportFragmentManager().findFragmentById(R.id.fragment_navigation_drawer);
        drawerFragment.setUp(R.id.fragment_navigation_drawer, (DrawerLayout) findViewById(R.id.drawer_layout), mToolbar);
        drawerFragment.setDrawerListener(this);
           oldtestment=(ImageView)findViewById(R.id.old_testament);
        newtestment=(ImageView)findViewById(R.id.new_testament);
        love=(ImageView)findViewById(R.id.Love);
        encouragement=(ImageView)findViewById(R.id.Encouragement);
        peace=(ImageView)findViewById(R.id.peace);
        faith=(ImageView)findViewById(R.id.faith);
        hope=(ImageView)findViewById(R.id.hope);
        joy=(ImageView)findViewById(R.id.joy);
        healing=(ImageView)findViewById(R.id.healing);
        god=(ImageView)findViewById(R.id.god);
        jesus=(ImageView)findViewById(R.id.jesus);
        heaven=(ImageView)findViewById(R.id.heaven);
        heart=(ImageView)findViewById(R.id.heart);
        spirit=(ImageView)findViewById(R.id.spirit);
        fear=(ImageView)findViewById(R.id.fear);
        // Logs one imagebible event with item id 6 each time onCreate runs, including each time
        // the activity is recreated, for example after rotation.
        mfirebase= FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "6");
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "imagebible");
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "imagebible");
        bundle.putString(FirebaseAnalytics.Param.VALUE, "imagebible");
        bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "imagebible");
        mfirebase.logEvent("imagebible", bundle);
        old_text=(TextView) findViewById(R.id.old_text);
        new_text=(TextView) findViewById(R.id.new_text);
        love_text=(TextView) findViewById(R.id.love_text);
        encouragement_text=(TextView) findViewById(R.id.encouragement_text);
        peace_text=(TextView) findViewById(R.id.peace_text);
        faith_text=(TextView) findViewById(R.id.faith_text);
        hope_text=(TextView) findViewById(R.id.hope_text);
        joy_text=(TextView) findViewById(R.id.joy_text);
        healing_text=(TextView) findViewById(R.id.healing_text);
        god_text=(TextView) findViewById(R.id.god_text);
        jesus_text=(TextView) findViewById(R.id.jesus_text);
        heaven_text=(TextView) findViewById(R.id.heaven_text);
        heart_text=(TextView) findViewById(R.id.heart_text);
        spirit_text=(TextView) findViewById(R.id.spirit_text);
        fear_text=(TextView) findViewById(R.id.fear_text);
        Typeface.createFromAsset(getApplicationContext().getAssets(), "fonts/Amaranth-Bold.otf");
       // Every tile listener below follows the same pattern: store the tile's category, build the
       // request with page fixed at 1, and pass it to listcategory. Tapping the love tile, for
       // example, requests category=love&page=1.
       oldtestment.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
              category="old";
               String url="http://www.bibleapp.example/api/v1/bible/french/imageversus?category="+category+"&page=1";
               listcategory(url);
           }
       });
        newtestment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              // The new-testament tile sends category=new; the tiles differ only in this string.
              category="new";
                String url="http://www.bibleapp.example/api/v1/bible/french/imageversus?category="+category+"&page=1";
                listcategory(url);

            }
        });
        love.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                category="love";
                String url="http://www.bibleapp.example/api/v1/bible/french/imageversus?category="+category+"&page=1";
                listcategory(url);
            }
        });
        encouragement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                category="encouragement";
                String url="http://www.bibleapp.example/api/v1/bible/french/imageversus?category="+category+"&page=1";
                listcategory(url);
            }
        });
        peace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                category="peace";
                String url="http://www.bibleapp.example/api/v1/bible/french/imageversus?category="+category+"&page=1";
                listcategory(url);
            }
        });
        faith.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                category="faith";
                String url="http://www.bibleapp.example/api/v1/bible/french/imageversus?category="+category+"&page=1";
                listcategory(url);
            }
        });
        hope.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                category="hope";
                String url="http://www.bibleapp.example/api/v1/bible/french/imageversus?category="+category+"&page=1";
                listcategory(url);
            }
        });
        joy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                category="joy";
                String url="http://www.bibleapp.example/api/v1/bible/french/imageversus?category="+category+"&page=1";
                listcategory(url);
            }
        });
        healing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                category="healing";
                String url="http://www.bibleapp.example/api/v1/bible/french/imageversus?category="+category+"&page=1";
                listcategory(url);
            }
        });
        god.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                category="god";
                String url="http://www.bibleapp.example/api/v1/bible/french/imageversus?category="+category+"&page=1";
                listcategory(url);
            }
        });
        jesus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                category="jesus";
                String url="http://www.bibleapp.example/api/v1/bible/french/imageversus?category="+category+"&page=1";
                listcategory(url);
            }
        });
        heaven.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                category="heaven";
                String url="http://www.bibleapp.example/api/v1/bible/french/imageversus?category="+category+"&page=1";
                listcategory(url);
            }
        });
        heart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                category="heart";
                String url="http://www.bibleapp.example/api/v1/bible/french/imageversus?category="+category+"&page=1";
                listcategory(url);
            }
        });
        spirit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                category="spirit";
                String url="http://www.bibleapp.example/api/v1/bible/french/imageversus?category="+category+"&page=1";
                listcategory(url);
            }
        });
        fear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                category="fear";
                String url="http://www.bibleapp.example/api/v1/bible/french/imageversus?category="+category+"&page=1";
                listcategory(url);
            }
        });

    }

    /**
     * Inflates menu_main into the toolbar; returning true lets the menu be shown.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }
    /**
     * Every item falls through to the superclass, so selection is handled there.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        item.getItemId();

        return super.onOptionsItemSelected(item);
    }
    /**
     * Called by FragmentDrawer through the listener set in onCreate, with the position of the
     * tapped row.
     */
    @Override
    public void onDrawerItemSelected(View view, int position) {
        displayView(position);
    }
    private void displayView(int position) {
        switch (position) {

        }
    }
   /**
    * Runs on the UI thread from a tile tap. With no connected network it only shows a toast.
    * Otherwise it shows the spinner, empties Constant.Oldtestment and fetches url on a new thread,
    * so the request never blocks the UI. The parsed items reach the next screen only through that
    * shared list.
    */
   public void  listcategory(String url){
       ConnectivityManager ConnectionManager = (ConnectivityManager)ImageBible.this
               .getSystemService(Context.CONNECTIVITY_SERVICE);
       // getActiveNetworkInfo gives null when no network is active, which is why null is checked
       // before isConnected.
       NetworkInfo networkInfo = ConnectionManager.getActiveNetworkInfo();
       if (networkInfo != null && networkInfo.isConnected()) {
           // If a dialog is still up from an earlier tap, no second spinner is stacked on top, but
           // the new request still runs.
           if (progress == null) {
               progress = new ProgressDialog(ImageBible.this,R.style.MyTheme);
               progress.setMessage("");
               progress.setIndeterminate(true);
               // Not cancelable, so back cannot close the spinner while a request is in flight;
               // only the success and failure paths remove it.
               progress.setCancelable(false);
               progress.setMax(100);
               progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
               progress.setIndeterminateDrawable(getResources().getDrawable(R.drawable.loader1_progress));
               progress.show();
           }
           // Cleared on the UI thread before the worker starts, so items from an earlier category
           // do not mix with this one.
           Constant.Oldtestment.clear();
           final String finalUrl = url;
           // A failed request or response takes the spinner away and says so.
           final Runnable failed = new Runnable() {
               public void run() {
                   // Guarded because progress is null once it has been dismissed. Setting it to
                   // null here lets the next tap build a new dialog.
                   if (progress != null && progress.isShowing()) {
                       progress.dismiss();
                       progress = null;
                   }
                   toastsettext("No Internet Connection");
               }
           };
           // The worker thread does both the request and the parsing. The failed runnable is
           // posted back with runOnUiThread because the dialog and the toast must be touched on
           // the UI thread.
           new Thread(new Runnable() {
               public void run() {
               try {
                    WebClient webClient=new WebClient();
                    try {
                        // An IOException from this call goes to the inner catch. JSON errors and
                        // any other exception reach the outer catch, and both paths end in the
                        // same failed runnable.
                        String getRes=webClient.doGetReq(finalUrl);
                        // Expects
                        // {"response":{"count":N,"Details":[{"image","id","title","verse","new_id"},...]}}.
                        // A missing key throws JSONException into the outer catch, which abandons
                        // the rest of the list: the spinner goes and nothing opens.
                        JSONObject res=new JSONObject(getRes);
                        JSONObject response=res.getJSONObject("response");
                        // count is read once per response and copied as text into every entry; a
                        // count of 40, for example, gives "40" under count in each map.
                        int count=response.getInt("count");
                        JSONArray array=response.getJSONArray("Details");
                        for(int i=0;i<array.length();i++){
                            JSONObject obj=array.getJSONObject(i);
                            String image=obj.getString("image");
                            String id=obj.getString("id");
                            String tittle=obj.getString("title");
                            String verse=obj.getString("verse");
                            String new_id=obj.getString("new_id");
                            // Each Details element becomes one map with six keys, added to the
                            // shared list in response order.
                            HashMap<String,String> map=new HashMap<>();
                            map.put("image",image);
                            map.put("id",id);
                            map.put("verse",verse);
                            map.put("count",String.valueOf(count));
                            map.put("title",tittle);
                            map.put("new_id",new_id);
                            Constant.Oldtestment.add(map);

                        }

                        if(progress.isShowing()) {
                            progress.dismiss();
                            progress=null;
                        }
                        // Only a non-empty list opens OldtestmenActivity. With an empty Details
                        // array the spinner is gone and the user stays on this screen with no
                        // message.
                        if(Constant.Oldtestment.size()>0) {
                            Intent intent = new Intent(ImageBible.this, OldtestmenActivity.class);
                            // The category travels under the key chapter; the items themselves are
                            // not put in the intent.
                            intent.putExtra("chapter", category);
                            startActivity(intent);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        runOnUiThread(failed);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Parse errors and other failures show the same No Internet Connection text as
                    // a failed request.
                    runOnUiThread(failed);
                }
            }
   }).start();
       }else{
       toastsettext("No Internet Connection");

       }
   }
    /**
     * Shows message in the custom toast layout, centered vertically, for the short duration. Every
     * caller reaches it on the UI thread, either directly or through runOnUiThread.
     */
    public void toastsettext(String message){

        LayoutInflater inflater = getLayoutInflater();
        View layout = inflater.inflate(R.layout.toast,
                (ViewGroup) findViewById(R.id.toast_rl));

        TextView txt = (TextView) layout
                .findViewById(R.id.toast_txt);

        txt.setText(message);
        Toast tst = new Toast(this);

        tst.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
        tst.setDuration(Toast.LENGTH_SHORT);
        tst.setView(layout);
        tst.show();
    }
    @Override
    protected void onDestroy() {
        // The spinner of a load still running goes with this window.
        if (progress != null && progress.isShowing()) {
            progress.dismiss();
        }
        super.onDestroy();
    }
    /**
     * Replaces the default back behaviour with an exit confirmation. Yes starts the home screen as
     * a new task, which moves the app to the background without finishing this activity; No only
     * closes the dialog.
     */
    @Override
    public void onBackPressed() {
        AlertDialog.Builder builder = new AlertDialog.Builder( this);
        builder.setTitle( "Exit" );
        builder.setMessage( "Are you sure want to Exit App?" );
        builder.setPositiveButton( "yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton){
                Intent intent = new Intent( Intent.ACTION_MAIN );
                intent.addCategory( Intent.CATEGORY_HOME );
                intent.setFlags( Intent.FLAG_ACTIVITY_NEW_TASK );
                startActivity( intent );
            }
        } );
        builder.setNegativeButton( "No",new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
            }
        } );
        AlertDialog alert = builder.create();
        alert.show();
        // The buttons are looked up after show because an AlertDialog creates them only when it is
        // shown; both get the same green text colour.
        Button nbutton = alert.getButton(DialogInterface.BUTTON_NEGATIVE);
        nbutton.setTextColor(Color.parseColor("#024701"));
        Button pbutton = alert.getButton(DialogInterface.BUTTON_POSITIVE);
        pbutton.setTextColor(Color.parseColor("#024701"));
    }
}
