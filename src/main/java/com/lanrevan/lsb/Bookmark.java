/*
 * Activity that lists three kinds of saved entries in one RecyclerView and lets the user open or
 * delete each one. onCreate opens a DatabaseAdapter, runs its three get_data calls, then shows
 * Constant.Bookmark. The three header tabs each restyle the headers and attach a new adapter over
 * Constant.Bookmark, Constant.Image_Bookmark or Constant.Illustration_Bookmark. Each adapter keeps
 * the list it was given, so a confirmed delete removes the row from that shared Constant list and
 * from the database through the activity's databaseAdapter. Tapping a row starts Bookmarkshow,
 * BookmarkImage or Bookmarkillustration with the row's fields as extras. The activity also loads a
 * banner ad and logs an analytics event on each create.
 */
package com.lanrevan.lsb;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The adapters and holders below are inner, non-static classes, so their handlers reach the
 * activity's databaseAdapter, deleteKey and adapter fields directly rather than through their own
 * state.
 */
public class Bookmark extends AppCompatActivity{

    ListView lv;
    TextView text_bookmark;
    TextView bookmark,oldtestment,newtestment,illustration;
    /**
     * Opened once in onCreate and opened again at the start of every confirmed delete; all three
     * adapters' confirm handlers use this one instance.
     */
    DatabaseAdapter databaseAdapter;
    public static String delete;
    ImageView oldtestament_spilit,newtestament_spilit,illustration_spilit;
    String manakudavar,solomon,mv,kalaingar,azagar;
    private FirebaseAnalytics mfirebase;
    /**
     * Replaced each time the oldtestment tab is tapped; the bookmark confirm handler calls
     * notifyDataSetChanged on whichever instance this field holds at that moment.
     */
    private MyRecyclerAdapter adapter;
    RecyclerView recyclerView;
    String explanation,translation;
    String deleteKey;
    /**
     * Created only when the illustration tab is tapped, and used by the Illustration confirm
     * handler to refresh the list.
     */
    private Illustration illustration_adpater;
    /**
     * Created only when the newtestment tab is tapped; the image confirm handler calls
     * notifyDataSetChanged on it.
     */
    private Image_Bookmark_Adapter image_bookmark_adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bookmark);

        oldtestament_spilit = (ImageView) findViewById(R.id.oldtestament_spilit);
        newtestament_spilit = (ImageView) findViewById(R.id.newtestament_spilit);
        illustration_spilit=(ImageView)findViewById(R.id.illustration_spilit);

        oldtestment=(TextView)findViewById(R.id.oldtestament);
        newtestment=(TextView)findViewById(R.id.newtestament);
        illustration=(TextView)findViewById(R.id.illustration) ;

        overridePendingTransition(R.anim.right,R.anim.right_leave);

        // open() runs before the three get_data calls, and all of them run before any adapter is
        // built over the Constant lists below.
        databaseAdapter = new DatabaseAdapter(this);
        databaseAdapter.open();
        if (databaseAdapter!=null){
            databaseAdapter.Bookmark_get_data();
            databaseAdapter.Image_get_data();
            databaseAdapter.Illustration_get_data();
        }

        // The starting look matches the oldtestment tab: its split marker is visible and its text
        // bright (#F4F6F6), while the other two tabs are dimmed (#8595b2) on a #610233 background.
        // The oldtestment click handler applies the same styling. INVISIBLE still keeps the hidden
        // markers' layout space.
        oldtestament_spilit.setVisibility(View.VISIBLE);
        newtestament_spilit.setVisibility(View.INVISIBLE);
        illustration_spilit.setVisibility(View.INVISIBLE);
        oldtestment.setTextColor(Color.parseColor("#F4F6F6"));
        newtestment.setTextColor(Color.parseColor("#8595b2"));
        illustration.setTextColor(Color.parseColor("#8595b2"));
        illustration.setBackgroundColor(Color.parseColor("#610233"));
        newtestment.setBackgroundColor(Color.parseColor("#610233"));
        recyclerView=(RecyclerView)findViewById(R.id.my_recycler_view);

        // Declares that adapter changes never change the RecyclerView's own size, so the removals
        // in the delete handlers do not trigger a relayout of the whole view.
        recyclerView.setHasFixedSize(true);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // The adapter stores this exact list reference, so Constant.Bookmark and the adapter's
        // data are one object; removing a row in the adapter also removes it from
        // Constant.Bookmark.
        adapter=new MyRecyclerAdapter(this,Constant.Bookmark);

        recyclerView.setAdapter(adapter);

        // The illustration tab shows Constant.Illustration_Bookmark. Each tab tap reuses the same
        // RecyclerView but gives it a fresh LinearLayoutManager and a fresh adapter, so scrolling
        // starts again from the top and the previous adapter is dropped.
        illustration.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                oldtestament_spilit.setVisibility(View.INVISIBLE);
                newtestament_spilit.setVisibility(View.INVISIBLE);
                illustration_spilit.setVisibility(View.VISIBLE);
                oldtestment.setTextColor(Color.parseColor("#8595b2"));
                illustration.setTextColor(Color.parseColor("#F4F6F6"));
                newtestment.setTextColor(Color.parseColor("#8595b2"));
                newtestment.setBackgroundColor(Color.parseColor("#610233"));
                oldtestment.setBackgroundColor(Color.parseColor("#610233"));
                recyclerView=(RecyclerView)findViewById(R.id.my_recycler_view);
                recyclerView.setHasFixedSize(true);
                recyclerView.setLayoutManager(new LinearLayoutManager(Bookmark.this));

                illustration_adpater=new Illustration(Bookmark.this,Constant.Illustration_Bookmark);

                recyclerView.setAdapter(illustration_adpater);
            }
        });

        // Rebuilds the list from Constant.Bookmark. Because the adapters share that list, rows
        // deleted earlier in this session are already gone from it.
        oldtestment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                oldtestament_spilit.setVisibility(View.VISIBLE);
                newtestament_spilit.setVisibility(View.INVISIBLE);
                illustration_spilit.setVisibility(View.INVISIBLE);
                oldtestment.setTextColor(Color.parseColor("#F4F6F6"));
                newtestment.setTextColor(Color.parseColor("#8595b2"));
                illustration.setTextColor(Color.parseColor("#8595b2"));
                illustration.setBackgroundColor(Color.parseColor("#610233"));
                newtestment.setBackgroundColor(Color.parseColor("#610233"));
                recyclerView=(RecyclerView)findViewById(R.id.my_recycler_view);
                recyclerView.setHasFixedSize(true);
                recyclerView.setLayoutManager(new LinearLayoutManager(Bookmark.this));
                adapter=new MyRecyclerAdapter(Bookmark.this,Constant.Bookmark);
                recyclerView.setAdapter(adapter);
            }
        });

        // The newtestment tab shows Constant.Image_Bookmark through Image_Bookmark_Adapter. It
        // stores that adapter in image_bookmark_adapter, which the image confirm handler needs.
        newtestment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                newtestament_spilit.setVisibility(View.VISIBLE);
                oldtestament_spilit.setVisibility(View.INVISIBLE);
                illustration_spilit.setVisibility(View.INVISIBLE);
                newtestment.setTextColor(Color.parseColor("#F4F6F6"));
                oldtestment.setTextColor(Color.parseColor("#8595b2"));
                oldtestment.setBackgroundColor(Color.parseColor("#610233"));
                illustration.setTextColor(Color.parseColor("#8595b2"));
                illustration.setBackgroundColor(Color.parseColor("#610233"));
                recyclerView=(RecyclerView)findViewById(R.id.my_recycler_view);
                recyclerView.setHasFixedSize(true);
                recyclerView.setLayoutManager(new LinearLayoutManager(Bookmark.this));
                image_bookmark_adapter=new Image_Bookmark_Adapter(Bookmark.this,Constant.Image_Bookmark);

                recyclerView.setAdapter(image_bookmark_adapter);
            }
        });

        // A banner ad request with default options is built and loaded on every create.
        AdView mAdView = (AdView) findViewById(R.id.adView);
        mAdView.setVisibility(View.VISIBLE);

        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        mfirebase = FirebaseAnalytics.getInstance(this);

        // Every text parameter carries the same value, and the item id is "4"; the event is logged
        // once per onCreate.
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "4");
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "favouritebible");
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "favouritebible");
        bundle.putString(FirebaseAnalytics.Param.VALUE, "favouritebible");
        bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY,"favouritebible");

        mfirebase.logEvent("favouritebible", bundle);
        // The back icon goes through onBackPressed, so it gets the same exit animation as the
        // hardware back key.
        ImageView imageView=(ImageView)findViewById(R.id.bookmark_back);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
                finish();

            }
        });

    }

    // Turns line breaks into HTML breaks so Html.fromHtml keeps them
    private String removeEscapeChar(String string) {
        // Null and empty input both return "", so Html.fromHtml never receives null. "\r\n"
        // becomes <br> and a lone "\r" becomes a space, while a bare "\n" is left for the HTML
        // parser to collapse. Example: "a\r\nb" becomes "a<br>b", which
        // Html.fromHtml(...).toString() turns back into "a", a newline, "b".
        return TextUtils.isEmpty(string) ? "" : string.replaceAll("\\r\\n", "<br>").replaceAll("\\r", " ");
    }

    @Override
    public void onBackPressed(){
        // finish() comes first, then overridePendingTransition replaces the default exit animation
        // with left_to_right and animation_leave.
        finish();
        overridePendingTransition(R.anim.left_to_right,R.anim.animation_leave);
    }

    /**
     * Binds Constant.Bookmark rows into bookmar_item views. It reads the keys chapter, testment,
     * content, bookmarkid and chaptertiltle. Tapping a row opens Bookmarkshow, and the delete icon
     * asks for confirmation before removing the row by its chapter value.
     */
    public class MyRecyclerAdapter extends RecyclerView.Adapter<MyCustomViewHolder> {
        String msg;
        private ArrayList<HashMap<String, String>> data;
        private Context mContext;

        public MyRecyclerAdapter(Context context,ArrayList<HashMap<String, String>> rows){
            data=rows;
            mContext=context;
        }

        @Override
        public MyCustomViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.bookmar_item, null);
            MyCustomViewHolder vh = new MyCustomViewHolder(view);

            return vh;

        }

        /**
         * The click listeners capture position as a final value, so each listener uses the index
         * from its row's most recent bind. The range rebind after a removal refreshes these
         * indexes for the rows that shift.
         */
        @Override
        public void onBindViewHolder(MyCustomViewHolder customViewHolder, final int position) {

            HashMap<String, String> row = new HashMap<String, String>();
            row = data.get(position);

            // Each field goes through removeEscapeChar, then Html.fromHtml(...).toString(). Tags
            // are dropped, "\r\n" line breaks survive as newlines, and a missing key shows as
            // empty text.
            customViewHolder.chapter.setText(Html.fromHtml(removeEscapeChar(row.get("chapter"))).toString());
            customViewHolder.testament.setText(Html.fromHtml(removeEscapeChar(row.get("testment"))).toString());

            customViewHolder.relativeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent=new Intent(Bookmark.this,Bookmarkshow.class);
                    // Indexes Constant.Bookmark rather than data. Both names refer to the same
                    // list here, so they pick the same row even after deletions.
                    intent.putExtra("content",Constant.Bookmark.get(position).get("content"));
                    intent.putExtra("testment",Constant.Bookmark.get(position).get("testment"));
                    intent.putExtra("bookmarkid",Constant.Bookmark.get(position).get("bookmarkid"));
                    intent.putExtra("chapter",Constant.Bookmark.get(position).get("chapter"));
                    intent.putExtra("chaptertiltle",Constant.Bookmark.get(position).get("chaptertiltle"));
                    startActivity(intent);

                }
            });


customViewHolder.delete.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View v) {
        // The deletion key is held in the activity field deleteKey until the confirm button runs. All
        // three adapters write this same field. Bookmarks are deleted by "chapter", image and
        // illustration bookmarks by "id".
        deleteKey=Constant.Bookmark.get(position).get("chapter");
        AlertDialog.Builder build_dialog;

            build_dialog=new AlertDialog.Builder(Bookmark.this);

            LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            View layout = inflater.inflate(R.layout.delete_pop,
                    (ViewGroup)findViewById(R.id.lgt_hdr));
        // The view with id lgt_btn_cancel confirms the deletion, and lgt_btn_ok only closes the
        // dialog; any layout change must keep that mapping.
        TextView yes = (TextView)layout.findViewById(R.id.lgt_btn_cancel);
        TextView no = (TextView)layout.findViewById(R.id.lgt_btn_ok);


        build_dialog.setView(layout);
            final AlertDialog alert_dialog=build_dialog.create();
        // Re-setting the view with zero spacing removes the dialog's default padding around the
        // custom delete_pop layout.
        alert_dialog.setView(layout, 0, 0, 0, 0);

        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The shared databaseAdapter is opened again before deleting, and the row is
                // removed by the chapter value held in deleteKey.
                databaseAdapter.open();
                databaseAdapter.delete_bookmark(deleteKey);
                // Removing from data also removes from Constant.Bookmark. Example with three rows,
                // deleting position 0: data.size() becomes 2, so notifyItemRangeChanged(0, 2)
                // rebinds the two remaining rows, and their listeners now capture positions 0 and
                // 1 instead of 1 and 2.
                data.remove(position);
                notifyItemRemoved(position);
                notifyItemRangeChanged(position, data.size());
                // Redraws every row through the activity's adapter field, which holds the instance
                // created on the last oldtestment tab tap.
                adapter.notifyDataSetChanged();
                alert_dialog.dismiss();
                alert_dialog.dismiss();
            }
        });

        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                alert_dialog.dismiss();
            }
        });

            alert_dialog.show();

    }
});



        }



        /**
         * A null list is reported as zero rows; otherwise the count follows the shared list, so
         * deletions lower it right away.
         */
        @Override
        public int getItemCount() {
            if(null!=data){
                return data.size();
            }
            else
                return 0;
        }
    }

    private void logout() {
    }


/**
 * Binds Constant.Image_Bookmark rows, keyed by id, chapter, versus, title and image, into
 * image_bookmark views. Tapping a row opens BookmarkImage, and the delete icon removes the row by
 * its id through delete_image after confirmation.
 */
public class Image_Bookmark_Adapter extends RecyclerView.Adapter<ImageHolder>{
    String msg;
    private ArrayList<HashMap<String, String>> data;
    private Context mContext;

    public Image_Bookmark_Adapter(Context context,ArrayList<HashMap<String, String>> rows){
        data=rows;
        mContext=context;
    }

    @Override
    public ImageHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.image_bookmark, null);
        ImageHolder vh = new ImageHolder(view);

        return vh;

    }

    @Override
    public void onBindViewHolder(ImageHolder customViewHolder, final int position) {

        HashMap<String, String> row = new HashMap<String, String>();
        row = data.get(position);

        // Same removeEscapeChar then Html.fromHtml(...).toString() pipeline as the bookmark list,
        // applied to the chapter, title and versus fields.
        customViewHolder.chapter.setText(Html.fromHtml(removeEscapeChar(row.get("chapter"))).toString());
        customViewHolder.chapter_tittle.setText(Html.fromHtml(removeEscapeChar(row.get("title"))).toString());
        customViewHolder.versus.setText(Html.fromHtml(removeEscapeChar(row.get("versus"))).toString());

        customViewHolder.relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(Bookmark.this,BookmarkImage.class);
                intent.putExtra("id", Constant.Image_Bookmark.get(position).get("id"));
                intent.putExtra("chapter",Constant.Image_Bookmark.get(position).get("chapter"));
                intent.putExtra("versus",Constant.Image_Bookmark.get(position).get("versus"));
                intent.putExtra("title",Constant.Image_Bookmark.get(position).get("title"));
                intent.putExtra("image",Constant.Image_Bookmark.get(position).get("image"));
                // position goes out as an int extra: the row's index in Constant.Image_Bookmark as
                // of its last bind.
                intent.putExtra("position",position);
                startActivity(intent);
            }
        });

        customViewHolder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Image rows are keyed by "id", not "chapter"; the key stays in deleteKey until
                // the confirm view is pressed.
                deleteKey=Constant.Image_Bookmark.get(position).get("id");
                AlertDialog.Builder build_dialog=new AlertDialog.Builder(Bookmark.this);
                LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                View layout = inflater.inflate(R.layout.delete_pop,
                        (ViewGroup)findViewById(R.id.lgt_hdr));
                TextView yes = (TextView)layout.findViewById(R.id.lgt_btn_cancel);
                TextView no = (TextView)layout.findViewById(R.id.lgt_btn_ok);
                build_dialog.setView(layout);
                final AlertDialog alert_dialog=build_dialog.create();
                alert_dialog.setView(layout, 0, 0, 0, 0);
                yes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        databaseAdapter.open();
                        // The row goes from the database through delete_image and from the shared
                        // Constant.Image_Bookmark list through data.remove. The following range
                        // rebind updates the captured positions of the rows after it.
                        databaseAdapter.delete_image(deleteKey);
                        data.remove(position);
                        notifyItemRemoved(position);
                        notifyItemRangeChanged(position, data.size());
                        // Refreshes through image_bookmark_adapter, the instance created on the
                        // last newtestment tab tap.
                        image_bookmark_adapter.notifyDataSetChanged();
                        alert_dialog.dismiss();
                    }
                });

                no.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        alert_dialog.dismiss();
                    }
                });

                alert_dialog.show();
                image_logout();

            }
        });

    }

    @Override
    public int getItemCount() {
        // Returns zero when no list was passed in; otherwise it returns the shared list's current
        // size.
        if(null!=data){
            return data.size();
        }
        else
            return 0;
    }
}

    private void image_logout() {
    }

    /**
     * Holds the views of one image_bookmark row. The ids it looks up (delete, chapter,
     * chapter_tittle, versus, relative) must exist in that layout.
     */
    public class ImageHolder extends RecyclerView.ViewHolder {
        TextView chapter,versus,chapter_tittle;
        ImageView delete;
        RelativeLayout relativeLayout;

        public ImageHolder(View view) {
            super(view);
            delete=(ImageView)view.findViewById(R.id.delete);
            chapter=(TextView)view.findViewById(R.id.chapter);
            chapter_tittle=(TextView)view.findViewById(R.id.chapter_tittle);
            versus=(TextView)view.findViewById(R.id.versus);
            relativeLayout=(RelativeLayout)view.findViewById(R.id.relative);
        }
    }

    /**
     * Binds Constant.Illustration_Bookmark rows with the same keys and the same image_bookmark
     * layout as the image list. Tapping a row opens Bookmarkillustration, and deletion goes
     * through delete_illustration.
     */
    public class Illustration extends RecyclerView.Adapter<IllustrationHolder> {
        String msg;
        private ArrayList<HashMap<String, String>> data;
        private Context mContext;

        public Illustration(Context context,ArrayList<HashMap<String, String>> rows){
            data=rows;
            mContext=context;
        }

        @Override
        public IllustrationHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.image_bookmark, null);
            IllustrationHolder vh = new IllustrationHolder(view);

            return vh;

        }

        @Override
        public void onBindViewHolder(IllustrationHolder customViewHolder, final int position) {

            HashMap<String, String> row = new HashMap<String, String>();
            row = data.get(position);

            // Text goes through the same removeEscapeChar and Html.fromHtml pipeline as the other
            // two lists; a missing key shows as empty text.
            customViewHolder.chapter.setText(Html.fromHtml(removeEscapeChar(row.get("chapter"))).toString());
            customViewHolder.chapter_tittle.setText(Html.fromHtml(removeEscapeChar(row.get("title"))).toString());
            customViewHolder.versus.setText(Html.fromHtml(removeEscapeChar(row.get("versus"))).toString());

            customViewHolder.relativeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent=new Intent(Bookmark.this,Bookmarkillustration.class);
                    intent.putExtra("id",Constant.Illustration_Bookmark.get(position).get("id"));
                    intent.putExtra("chapter",Constant.Illustration_Bookmark.get(position).get("chapter"));
                    intent.putExtra("versus",Constant.Illustration_Bookmark.get(position).get("versus"));
                    intent.putExtra("title",Constant.Illustration_Bookmark.get(position).get("title"));
                    intent.putExtra("image",Constant.Illustration_Bookmark.get(position).get("image"));
                    // Sends the row's index in Constant.Illustration_Bookmark as of its last bind
                    // as the int extra "position".
                    intent.putExtra("position",position);
                    startActivity(intent);
                }
            });

            customViewHolder.delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Illustrations are deleted by "id" through delete_illustration. The key sits
                    // in the shared deleteKey field until confirm is pressed.
                    deleteKey=Constant.Illustration_Bookmark.get(position).get("id");
                    AlertDialog.Builder build_dialog=new AlertDialog.Builder(Bookmark.this);
                    LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                    View layout = inflater.inflate(R.layout.delete_pop,
                            (ViewGroup)findViewById(R.id.lgt_hdr));
                    TextView yes = (TextView)layout.findViewById(R.id.lgt_btn_cancel);
                    TextView no = (TextView)layout.findViewById(R.id.lgt_btn_ok);
                    build_dialog.setView(layout);
                    final AlertDialog alert_dialog=build_dialog.create();
                    alert_dialog.setView(layout, 0, 0, 0, 0);
                    yes.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            databaseAdapter.open();
                            // Deletes from the database by the illustration id in deleteKey, then
                            // removes the row from the shared Constant.Illustration_Bookmark list
                            // through data.
                            databaseAdapter.delete_illustration(deleteKey);
                            data.remove(position);
                            notifyItemRemoved(position);
                            notifyItemRangeChanged(position, data.size());
                            // Refreshes through illustration_adpater, the instance created on the
                            // last illustration tab tap.
                            illustration_adpater.notifyDataSetChanged();
                            alert_dialog.dismiss();

                        }
                    });

                    no.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            alert_dialog.dismiss();
                        }
                    });

                    alert_dialog.show();
                    image_logout();

                }
            });

        }

        @Override
        public int getItemCount() {
            // Returns zero for a null list; otherwise it returns the shared list's size.
            if(null!=data){
                return data.size();
            }
            else
                return 0;
        }
    }

    /**
     * Looks up the same ids as ImageHolder because the illustration rows also inflate
     * image_bookmark; renaming a view in that layout affects both holders.
     */
    public class IllustrationHolder extends RecyclerView.ViewHolder {
        TextView chapter,versus,chapter_tittle;
        ImageView delete;
        RelativeLayout relativeLayout;

        public IllustrationHolder(View view) {
            super(view);
            delete=(ImageView)view.findViewById(R.id.delete);
            chapter=(TextView)view.findViewById(R.id.chapter);
            chapter_tittle=(TextView)view.findViewById(R.id.chapter_tittle);
            versus=(TextView)view.findViewById(R.id.versus);
            relativeLayout=(RelativeLayout)view.findViewById(R.id.relative);
        }
    }
}
