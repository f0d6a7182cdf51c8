/*
 * Turns a pushed verse reference into the full chapter text before showing it. onCreate splits the
 * "chapter" extra into a book title and a chapter number, then looks the title up in a table that
 * marks each French book name as "old" or "new". When a network is connected, it fetches the
 * chapter from a web API on a background thread behind a blocking spinner. The first "contents"
 * value of the reply is handed to PushText along with the pass-through extras. Any failure, or no
 * connection at all, ends with the custom toast from toastsettext.
 */
package com.lanrevan.lsb;

import android.app.ProgressDialog;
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

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class PushTextBefore extends AppCompatActivity{
    String contents;
    private ProgressDialog progress;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.oldtestmen_activity);
        Intent intent = getIntent();
        // newsid, count and testament are not used here; they are forwarded unchanged to PushText.
        final String newsid=intent.getStringExtra("newsid");
        final String message=intent.getStringExtra("message");
        final String chapter=intent.getStringExtra("chapter");
        final String count=intent.getStringExtra("count");
        final String testament=intent.getStringExtra("testament");

        // "Book #Chapter:Verse" -> book title and chapter number
        String chapter_title;
        // Example: "Jean #3:16" -> chapter_title "Jean " (trailing space kept) and chapter_number
        // "3". Input without '#' throws here, because parts has no second element. A null
        // "chapter" extra also throws.
        String chapt_title=chapter.replaceAll("#","\n");
        String[] parts = chapt_title.split("\n");
        chapter_title = parts[0];
        String values = parts[1];
        // With values "3:16" this gives ["3", "16"], and only the chapter part is kept. A value
        // without ':' is kept whole as the chapter number.
        String chapter_verse[] = values.split(":");
        final String chapter_number = chapter_verse[0];

        // Keys end with a space because chapter_title keeps the space that came before '#'. The
        // lookup is exact and case-sensitive, so "Jean " maps to "new", while "Jean" without the
        // space matches nothing and "1 Jean " has its own entry.
        HashMap<String, String> testament_name = new HashMap<String, String>();
        testament_name.put("Genèse ", "old");
        testament_name.put("Exode ", "old");
        testament_name.put("Lévitique ", "old");
        testament_name.put("Nombres ", "old");
        testament_name.put("Deutéronome ", "old");
        testament_name.put("Josué ", "old");
        testament_name.put("Juges ", "old");
        testament_name.put("Ruth ", "old");
        testament_name.put("1 Samuel ", "old");
        testament_name.put("2 Samuel ", "old");
        testament_name.put("1 Rois ", "old");
        testament_name.put("2 Rois ", "old");
        testament_name.put("1 Chroniques ", "old");
        testament_name.put("2 Chroniques ", "old");
        testament_name.put("Esdras ", "old");
        testament_name.put("Néhémie ", "old");
        testament_name.put("Esther ", "old");
        testament_name.put("Job ", "old");
        testament_name.put("Psaumes ", "old");
        testament_name.put("Proverbes ", "old");
        testament_name.put("Ecclésiaste ", "old");
        testament_name.put("Cantique ", "old");
        testament_name.put("Esaïe ", "old");
        testament_name.put("Jérémie ", "old");
        testament_name.put("Lamentations ", "old");
        testament_name.put("Ezéchiel ", "old");
        testament_name.put("Daniel ", "old");
        testament_name.put("Osée ", "old");
        testament_name.put("Joël ", "old");
        testament_name.put("Amos ", "old");
        testament_name.put("Abdias ", "old");
        testament_name.put("Jonas ", "old");
        testament_name.put("Michée ", "old");
        testament_name.put("Nahum ", "old");
        testament_name.put("Habacuc ", "old");
        testament_name.put("Sophonie ", "old");
        testament_name.put("Aggée ", "old");
        testament_name.put("Zacharie ", "old");
        testament_name.put("Malachi ", "old");

        testament_name.put("Matthieu ", "new");
        testament_name.put("Marc ", "new");
        testament_name.put("Luc ", "new");
        testament_name.put("Jean ", "new");
        testament_name.put("Actes ", "new");
        testament_name.put("Romains ", "new");
        testament_name.put("1 Corinthiens ", "new");
        testament_name.put("2 Corinthiens ", "new");
        testament_name.put("Galates ", "new");
        testament_name.put("Ephésiens ", "new");
        testament_name.put("Philippiens ", "new");
        testament_name.put("Colossiens ", "new");
        testament_name.put("1 Thessaloniciens ", "new");
        testament_name.put("2 Thessaloniciens ", "new");
        testament_name.put("1 Timothée ", "new");
        testament_name.put("2 Timothée ", "new");
        testament_name.put("Tite ", "new");
        testament_name.put("Philémon ", "new");
        testament_name.put("Hébreux ", "new");
        testament_name.put("Jacques ", "new");
        testament_name.put("1 Pierre ", "new");
        testament_name.put("2 Pierre ", "new");
        testament_name.put("1 Jean ", "new");
        testament_name.put("2 Jean ", "new");
        testament_name.put("3 Jean ", "new");
        testament_name.put("Jude ", "new");
        testament_name.put("Apocalypse ", "new");
        // String.valueOf on a null lookup gives the text "null", so a title outside the table puts
        // the segment "null" into the request path instead of throwing.
        final String testmet=String.valueOf(testament_name.get(chapter_title));

        // The background Runnable captures the title through this final copy.
        final String finalChapter_title = chapter_title;
        ConnectivityManager ConnectionManager = (ConnectivityManager) PushTextBefore.this.getSystemService(PushTextBefore.this.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = ConnectionManager.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when no network is active, hence the null check before
        // isConnected.
        if (networkInfo != null && networkInfo.isConnected()) {

            // The dialog is not cancelable, so the screen stays blocked until the success or
            // failure runnable below dismisses it; both paths call dismiss.
            if ( progress == null) {
            progress = new ProgressDialog(PushTextBefore.this, R.style.MyTheme);
            progress.setMessage("");
            progress.setIndeterminate(true);
            progress.setCancelable(false);
            progress.setMax(100);
            progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progress.setIndeterminateDrawable(getResources().getDrawable(R.drawable.loader1_progress));

            progress.show();

            }
            // Android does not allow network calls on the main thread, so the request runs here
            // and every view change is posted back with runOnUiThread.
            new Thread(new Runnable() {
                public void run() {
                    try {
                        WebClient web_client = new WebClient();
                        Log.e("first5",finalChapter_title);
                        // The path is built from testmet, the title and the chapter number: "new",
                        // "Jean " and "3" give the segments "french/new/Jean /Chapitre 3".
                        String result = web_client.doGetReq("http://www.bible-service.example/nua_api/v1/bible/text/french/"+testmet+"/" +finalChapter_title + "/Chapitre " + chapter_number);
                        final JSONObject response = new JSONObject(result);
                        Log.e("push", "http://www.bible-service.example/nua_api/v1/bible/text/french/"+testmet+"/" + finalChapter_title + "/Chapitre " + chapter_number);
                        JSONArray bible = response.getJSONArray("Bible");
                        // Only the first entry of "Bible" is used. An empty array or a missing key
                        // throws into the catch below, which closes the spinner and shows a toast.
                        final JSONObject entry = bible.getJSONObject(0);
                        // contents is a field so that the UI runnable posted next can read the
                        // value written on this thread.
                        contents=entry.getString("contents");

                        PushTextBefore.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // This activity is not finished, so it stays beneath PushText in
                                // the back stack.
                                progress.dismiss();
                                Intent pushText  = new Intent(PushTextBefore.this,PushText.class);
                                pushText.putExtra("contents",contents);
                                pushText.putExtra("count",count);
                                pushText.putExtra("testmet",testmet);
                                pushText.putExtra("chapter_title",finalChapter_title);
                                pushText.putExtra("chapter_id",chapter_number);
                                pushText.putExtra("newsid",newsid);
                                pushText.putExtra("testament",testament);

                                startActivity(pushText);

                            }
                       });

                        Log.e("response", result);
                    } catch (Exception e) {
                        e.printStackTrace();
                        PushTextBefore.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                progress.dismiss();
                                toastsettext("No Internet Connection");
                            }
                        });
                    }
                }
            }).start();
        }else {
            toastsettext("No Internet Connection");
        }
    }
    /**
     * Shows the string in a short toast that uses the custom toast layout and sits centred
     * vertically on the screen.
     */
    public void toastsettext(String string)
    {
        LayoutInflater inflater = getLayoutInflater();
        View layout = inflater.inflate(R.layout.toast,(ViewGroup) findViewById(R.id.toast_rl));

        TextView txt = (TextView) layout.findViewById(R.id.toast_txt);
        txt.setText(string);

        // The toast is built directly and given the inflated view through setView, so gravity and
        // duration are set by hand here.
        Toast tst = new Toast(PushTextBefore.this);
        tst.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
        tst.setDuration(Toast.LENGTH_SHORT);
        tst.setView(layout);
        tst.show();
    }
}
