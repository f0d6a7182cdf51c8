/*
 * Requests the verse of the day once, when the screen is created, and fills the verse and title
 * views. verse_of_day checks connectivity and shows a spinner. It then fetches and parses the JSON
 * on a new thread and posts the two strings back to the UI thread, which dismisses the spinner
 * before setting the text. Without a network, only a custom toast appears and no request is sent.
 */
package com.lanrevan.lsb;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows today's verse from the verse_of_day endpoint, with its reference.
 */
public class VerseOfDay extends Activity {

    TextView verse, title;
    ProgressDialog progress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.verse_of_day);
        verse = (TextView) findViewById(R.id.verse);
        title = (TextView) findViewById(R.id.title);
        verse_of_day("http://api.example/bible_api/v1/bible/french/verse_of_day");
    }

    public void verse_of_day(final String url) {
        ConnectivityManager ConnectionManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when no network is active, hence the null check before
        // isConnected.
        NetworkInfo networkInfo = ConnectionManager.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isConnected()) {
            // The dialog is created only when none is held; the UI callback sets the field back to
            // null after dismissing it.
            if (progress == null) {
                progress = new ProgressDialog(VerseOfDay.this, R.style.MyTheme);
                progress.setMessage("");
                progress.setIndeterminate(true);
                progress.setCancelable(false);
                progress.setMax(100);
                progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                progress.setIndeterminateDrawable(getResources().getDrawable(R.drawable.loader1_progress));
                progress.show();
            }
            // The request runs off the main thread because Android rejects network calls made on
            // it.
            new Thread(new Runnable() {
                public void run() {
                    try {
                        WebClient client = new WebClient();
                        try {
                            // Expects {"response":{"Details":[{...}]}} and reads only the "verse"
                            // and "title" of the first element.
                            JSONObject object = new JSONObject(client.doGetReq(url)).getJSONObject("response")
                                    .getJSONArray("Details").getJSONObject(0);
                            // Keeps the text before the first "*"; a verse with no "*" is kept
                            // whole, and one that starts with "*" becomes empty.
                            final String verse_text = object.getString("verse").split("\\*")[0];
                            final String verse_title = object.getString("title");
                            // Views may be touched only on the UI thread, so both updates go
                            // through runOnUiThread.
                            runOnUiThread(new Runnable() {
                                public void run() {
                                    if (progress != null && progress.isShowing()) {
                                        progress.dismiss();
                                        progress = null;
                                    }
                                    verse.setText(verse_text);
                                    title.setText(verse_title);
                                }
                            });
                        } catch (JSONException e) {
                            // A parse or request failure is only printed, and nothing is posted
                            // back to the UI thread.
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }).start();
        } else {
            toastsettext("No Internet Connection");
        }
    }

    public void toastsettext(String text) {
        LayoutInflater inflater = getLayoutInflater();
        // Inflates the custom toast layout and puts the message in its toast_txt view; the toast
        // is then shown centred vertically for the short duration.
        View layout = inflater.inflate(R.layout.toast, (ViewGroup) findViewById(R.id.toast_rl));
        TextView txt = (TextView) layout.findViewById(R.id.toast_txt);
        txt.setText(text);

        Toast tst = new Toast(VerseOfDay.this);
        tst.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
        tst.setDuration(Toast.LENGTH_SHORT);
        tst.setView(layout);
        tst.show();
    }
}
