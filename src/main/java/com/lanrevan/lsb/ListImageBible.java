/*
 * Shows the stories of one image-Bible chapter as a list of thumbnails with titles, read directly
 * from Constant.click_title_chapter. Tapping a story checks for a network, clears
 * Constant.Full_Image and starts a worker thread that fetches the story's pages as JSON. That
 * thread adds one map per page to Full_Image and then posts back to the UI thread. The UI thread
 * dismisses the progress dialog, resets Constant.currentPage to 0 and opens ChapterFullImage,
 * which is expected to read those shared fields.
 */
package com.lanrevan.lsb;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The stories of the image-Bible chapter chosen in Chapter_Imagebible (Constant.click_title_chapter,
 * titled Constant.title_Of_chapter). A tap loads the story's pages into Constant.Full_Image and
 * opens ChapterFullImage on its first page.
 */
public class ListImageBible extends AppCompatActivity {

    RecyclerView recyclerView;
    TextView chapter_title;
    /**
     * Kept in a field so the UI-thread callback can dismiss it; it is set to null afterwards so
     * the next tap builds a new one.
     */
    ProgressDialog progress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_image_bible);
        // The entry animation here is paired with the reverse animation in onBackPressed.
        overridePendingTransition(R.anim.right, R.anim.right_leave);

        chapter_title = (TextView) findViewById(R.id.testment);
        chapter_title.setText(Constant.title_Of_chapter);

        recyclerView = (RecyclerView) findViewById(R.id.my_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new StoryAdapter());
    }

    //Loads the pages of a story and opens the story pager
    public void chapter_tittle(final String url) {
        // Without an active, connected network only a toast is shown and nothing is cleared or
        // loaded.
        ConnectivityManager ConnectionManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = ConnectionManager.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isConnected()) {
            if (progress == null) {
                progress = new ProgressDialog(ListImageBible.this, R.style.MyTheme);
                progress.setMessage("");
                progress.setIndeterminate(true);
                progress.setCancelable(false);
                progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                progress.setIndeterminateDrawable(getResources().getDrawable(R.drawable.loader1_progress));
                progress.show();
            }
            // Cleared on the main thread before the worker starts, so the pager never shows pages
            // left over from an earlier story.
            Constant.Full_Image.clear();
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        String res = new WebClient().doGetReq(url);
                        JSONArray details = new JSONObject(res).getJSONArray("details");
                        // Each entry of "details" becomes one page; its "image" key takes
                        // image_large, and the thumbnail is kept separately under "image_thumb".
                        for (int i = 0; i < details.length(); i++) {
                            JSONObject jsonObject = details.getJSONObject(i);
                            Constant.versus_id = jsonObject.getString("versus_id");
                            HashMap<String, String> map = new HashMap<String, String>();
                            map.put("id", jsonObject.getString("id"));
                            map.put("chapter_id", jsonObject.getString("chapter_id"));
                            map.put("title", jsonObject.getString("title"));
                            map.put("image", jsonObject.getString("image_large"));
                            map.put("book_name", jsonObject.getString("book_name"));
                            map.put("versus", jsonObject.getString("versus"));
                            map.put("image_thumb", jsonObject.getString("image_thumb"));
                            map.put("versus_id", jsonObject.getString("versus_id"));
                            Constant.Full_Image.add(map);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // This runs after the try block whether or not it succeeded. If the request or
                    // parsing fails, the pager still opens with whatever pages were added before
                    // the failure, possibly none.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (progress != null && progress.isShowing()) {
                                progress.dismiss();
                                progress = null;
                            }
                            // Sets the pager to start at the first page of the newly loaded story.
                            Constant.currentPage = 0;
                            startActivity(new Intent(ListImageBible.this, ChapterFullImage.class));
                        }
                    });
                }
            }).start();
        } else {
            toastsettext("No Internet Connection");
        }
    }

    public void toastsettext(String text) {
        View toastRoot = getLayoutInflater().inflate(R.layout.toast, (ViewGroup) findViewById(R.id.toast_rl));
        TextView toasttext = (TextView) toastRoot.findViewById(R.id.toast_txt);
        toasttext.setText(text);
        Toast toast = new Toast(ListImageBible.this);
        toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(toastRoot);
        toast.show();
    }

    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(R.anim.left_to_right, R.anim.animation_leave);
    }

    //Story list adapter
    class StoryAdapter extends RecyclerView.Adapter<StoryAdapter.StoryHolder> {

        @Override
        public StoryHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            // Inflated with the parent but not attached, so the RecyclerView can add the row
            // itself with the parent's layout params.
            return new StoryHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_image_bible_item, viewGroup, false));
        }

        class StoryHolder extends RecyclerView.ViewHolder {
            public TextView txt;
            public ImageView image;

            public StoryHolder(View itemView) {
                super(itemView);
                txt = (TextView) itemView.findViewById(R.id.chapter_title);
                image = (ImageView) itemView.findViewById(R.id.view_image);
            }
        }

        @Override
        public void onBindViewHolder(StoryHolder holder, final int position) {
            // The row at position i shows row i of the shared list, so that list's order is the
            // display order.
            holder.txt.setText(Constant.click_title_chapter.get(position).get("title"));
            Picasso.with(getApplicationContext()).load(Constant.click_title_chapter.get(position).get("image")).into(holder.image);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Constant.next_chapter_count = position;
                    // The request address is built from the tapped story's "id" followed by a
                    // language segment.
                    chapter_tittle("http://nuaworks.com/freebibleimages_apis/api/versus/" + Constant.click_title_chapter.get(position).get("id") + "/french");
                }
            });
        }

        @Override
        public int getItemCount() {
            // The count is read live from the shared list, so it follows any change once the
            // adapter is notified.
            return Constant.click_title_chapter.size();
        }
    }
}
