/*
 * Fetches one page of image verses for a category and page named in the launch intent, then
 * forwards to PushImageBible. onCreate reads the extras, checks the network, shows a spinner and
 * runs the request on a new thread. The thread fills the static Constant.ImagePush list with one
 * four-key map per item. On success it posts the spinner's removal and the next screen's launch to
 * the UI thread; on any failure it removes the spinner and shows a custom toast.
 */
package com.lanrevan.lsb;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class ImagePushBefore extends AppCompatActivity {
    private ProgressDialog progress;
    String contents;
    /**
     * All the work happens here. The extras are kept in final locals so the worker thread and the
     * UI runnables can capture them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.oldtestmen_activity);
        Intent intent = getIntent();
        final  String newsid = intent.getStringExtra("newsid");
        intent.getStringExtra("message");
        // testamenttext fills the category query parameter and count fills page; testamenttext
        // love with count 3 requests category=love&page=3. A missing extra is concatenated as the
        // text null.
        final String   chapter = intent.getStringExtra("testamenttext");
        final String count = intent.getStringExtra("count");
        // category is not used in the request; it is only passed on to PushImageBible.
        final String   category = intent.getStringExtra("category");
        ConnectivityManager ConnectionManager = (ConnectivityManager)ImagePushBefore.this
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = ConnectionManager.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isConnected()) {
                // progress starts null in a new activity, so this branch always builds the dialog
                // here.
                if (progress == null) {
                    progress = new ProgressDialog(ImagePushBefore.this, R.style.MyTheme);
                    progress.setMessage("");
                    progress.setIndeterminate(true);
                    progress.setCancelable(false);
                    progress.setMax(100);
                    progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                    progress.setIndeterminateDrawable(getResources().getDrawable(R.drawable.loader1_progress));
                    progress.show();
                }
                // Cleared before the thread starts, so the list holds only this page's items.
                Constant.ImagePush.clear();
                // A failed request or response takes the spinner away and says so.
                final Runnable failed = new Runnable() {
                    @Override
                    public void run() {
                        // progress was created earlier in this onCreate and is never set to null,
                        // so it is dismissed here without a null check.
                        progress.dismiss();
                        toastsettext("No Internet Connection");
                    }
                };
                new Thread(new Runnable() {
                    public void run() {
                        try {
                            WebClient webClient=new WebClient();
                            try {
                                // The full request URL is logged at error level under the tag push
                                // before it is sent.
                                Log.e("push","http://www.bibleapp.example/api/v1/bible/french/imageversus?category="+chapter+"&page="+count);
                                String getRes=webClient.doGetReq("http://www.bibleapp.example/api/v1/bible/french/imageversus?category="+chapter+"&page="+count);
                                JSONObject res=new JSONObject(getRes);
                                JSONObject response=res.getJSONObject("response");
                                JSONArray array=response.getJSONArray("Details");
                                // Each item keeps image, id, title and verse. Unlike the list
                                // built by ImageBible, there is no count or new_id key.
                                for(int i=0;i<array.length();i++){
                                    JSONObject obj=array.getJSONObject(i);
                                    String image=obj.getString("image");
                                    String id=obj.getString("id");
                                    String tittle=obj.getString("title");
                                    String verse=obj.getString("verse");
                                    HashMap<String,String> map=new HashMap<>();
                                    map.put("image",image);
                                    map.put("id",id);
                                    map.put("verse",verse);
                                    map.put("title",tittle);
                                    Constant.ImagePush.add(map);
                                }
                                // startActivity is posted to the UI thread. There is no size check
                                // here, so PushImageBible opens even when Details is empty. The
                                // spinner goes first, so it is not over this screen on the way back.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        progress.dismiss();
                                        Intent intent=new Intent(ImagePushBefore.this,PushImageBible.class);
                                        intent.putExtra("newsid",newsid);
                                        intent.putExtra("chapter",chapter);
                                        intent.putExtra("category",category);
                                        startActivity(intent);
                                    }
                                });

                                // Logs the raw response from the worker thread just after the UI
                                // runnable is posted, so it can print before or after the next
                                // screen starts.
                                Log.e("response",getRes);

                            } catch (IOException e) {
                                e.printStackTrace();
                                runOnUiThread(failed);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Any exception, such as a missing JSON key, ends in the failed
                            // runnable with the same text as an IOException from the request.
                            runOnUiThread(failed);
                        }
                    }
                }).start();
        }else{
            toastsettext("No Internet Connection");
        }

    }
    /**
     * Shows message in the custom toast layout, centered vertically, for the short duration. It is
     * called only on the UI thread, directly or through the failed runnable.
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
}
