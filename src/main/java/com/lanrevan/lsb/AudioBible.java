/*
 * Lets the user pick a Bible book and chapter from two spinners and stream that chapter's
 * recording through one MediaPlayer held in a static field. The book spinner lists the first
 * testament's titles and then the second's, both from Constant, and each pick asks the database
 * helper for that book's chapters and rebuilds the chapter spinner from the shared chapter list.
 * Play first checks for a network. When Constant.Audio_link is still empty, audio_link fetches it
 * on a worker thread and then calls play_chapter on the UI thread; otherwise play_chapter runs at
 * once.
 */
package com.lanrevan.lsb;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Audio Bible: pick a book (the Old Testament books, then the New) and one of its chapters, then
 * play or pause that chapter's recording from Constant.Audio_link.
 */
public class AudioBible extends Activity {

    /**
     * Static, so every instance of this screen shares one player; it is created once and reset
     * before each chapter rather than replaced.
     */
    public static MediaPlayer mPlayer;
    Spinner book_spinner, chapter_spinner;
    ProgressDialog progress;
    /**
     * Opened in onCreate before the book listener can run, because that listener calls
     * get_chapter1 and get_chapter2 on it.
     */
    SqlLiteDbHelper dbHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.audio_bible);

        dbHelper = new SqlLiteDbHelper(AudioBible.this);
        dbHelper.openDataBase();

        // Because the field is static, a later visit to this screen finds the earlier player and
        // keeps it instead of making a second one.
        if (mPlayer == null) {
            mPlayer = new MediaPlayer();
        }

        book_spinner = (Spinner) findViewById(R.id.book_spinner);
        chapter_spinner = (Spinner) findViewById(R.id.chapter_spinner);

        // Book numbers follow the list: 1-39 the Old Testament, 40-66 the New.
        ArrayList<String> books = new ArrayList<String>();
        // The spinner position doubles as the book index: positions below testament_1_books.size()
        // are first-testament books, and later positions follow on into testament_2_books.
        for (HashMap<String, String> book : Constant.testament_1_books) {
            books.add(book.get("title"));
        }
        for (HashMap<String, String> book : Constant.testament_2_books) {
            books.add(book.get("title"));
        }
        book_spinner.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, books));

        // Android also calls onItemSelected for the spinner's first selection, so the chapter
        // spinner is filled as soon as the screen opens.
        book_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                ArrayList<HashMap<String, String>> chapter_list;
                // If the first testament holds 39 books, position 41 goes to the else branch and
                // looks up testament_2_books.get(2).
                if (position < Constant.testament_1_books.size()) {
                    dbHelper.get_chapter1(Constant.testament_1_books.get(position).get("title"));
                    // The shared chapter list is read straight after the helper call, so the
                    // labels come from whatever that call left in it.
                    chapter_list = Constant.testament_1_chapter;
                } else {
                    dbHelper.get_chapter2(Constant.testament_2_books.get(position - Constant.testament_1_books.size()).get("title"));
                    chapter_list = Constant.testament_2_chapter;
                }
                ArrayList<String> chapters = new ArrayList<String>();
                for (HashMap<String, String> chapter : chapter_list) {
                    chapters.add(chapter.get("chapter"));
                }
                // A fresh adapter replaces the old one, so the chapter selection returns to the
                // first chapter whenever the book changes.
                chapter_spinner.setAdapter(new ArrayAdapter<String>(AudioBible.this, android.R.layout.simple_spinner_item, chapters));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        findViewById(R.id.play).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ConnectivityManager ConnectionManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo networkInfo = ConnectionManager.getActiveNetworkInfo();
                if (networkInfo != null && networkInfo.isConnected()) {
                    // Without the base address the link is fetched first; the chapter plays
                    // once it has arrived.
                    if (Constant.Audio_link.equals("")) {
                        audio_link();
                    } else {
                        play_chapter();
                    }
                } else {
                    toastsettext("No Internet Connection");
                }
            }
        });

        findViewById(R.id.pause).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The player is only paused, not released. The next Play press calls play_chapter,
                // which resets the player, so the chapter restarts from its beginning.
                if (mPlayer != null && mPlayer.isPlaying()) {
                    mPlayer.pause();
                }
            }
        });
    }

    /**
     * Plays Audio_link + "French/<Old|New>/<book number>/<chapter number>.mp3" for the picked
     * book and chapter.
     */
    public void play_chapter() {
        // The book number is the spinner position plus one across both testaments, not a number
        // within its testament. Position 0 gives book 1 under "Old"; if the first testament holds
        // 39 books, position 39 gives book 40 under "New", and its third chapter becomes
        // "French/New/40/3.mp3".
        int book = book_spinner.getSelectedItemPosition() + 1;
        String testament = book <= Constant.testament_1_books.size() ? "Old" : "New";
        // The chapter number comes from the spinner position, not from the "chapter" value shown,
        // so the third entry always plays chapter 3.
        int chapter = chapter_spinner.getSelectedItemPosition() + 1;
        try {
            // setDataSource only works on an idle player, and reset returns it to that state
            // whether it was playing, paused or already prepared.
            mPlayer.reset();
            mPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mPlayer.setDataSource(Constant.Audio_link + "French/" + testament + "/" + book + "/" + chapter + ".mp3");
            Log.e("songs", Constant.Audio_link + "French/" + testament + "/" + book + "/" + chapter + ".mp3");
            // prepareAsync buffers off the UI thread; playback starts only in this callback, once
            // the stream is ready.
            mPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                }
            });
            mPlayer.prepareAsync();
        } catch (IllegalArgumentException | SecurityException | IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches the audio base address in the background, stores it in Constant.Audio_link and then
     * plays the picked chapter.
     */
    public void audio_link() {
        // The dialog is built only when none is showing, so repeated presses during a fetch do not
        // stack dialogs.
        if (progress == null) {
            progress = new ProgressDialog(AudioBible.this, R.style.MyTheme);
            progress.setMessage("");
            progress.setIndeterminate(true);
            progress.setCancelable(false);
            progress.setMax(100);
            progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progress.setIndeterminateDrawable(getResources().getDrawable(R.drawable.loader1_progress));
            progress.show();
        }
        // The request runs on a worker thread because Android does not allow network calls on the
        // main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    WebClient client = new WebClient();
                    try {
                        JSONObject json = new JSONObject(client.doGetReq("http://bibleapp.example/freebibleimages_apis/api/audiolink"));
                        // The status value is not used, but getInt throws JSONException when the
                        // key is missing, and then nothing is stored or played.
                        json.getInt("status");
                        final String audio_link = json.getString("audio_link");
                        // Dismissing the dialog and starting playback touch views and the player,
                        // so they are posted back to the UI thread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (progress != null && progress.isShowing()) {
                                    progress.dismiss();
                                    progress = null;
                                }
                                // Once this is set, later Play presses skip the fetch and call
                                // play_chapter directly.
                                Constant.Audio_link = audio_link;
                                play_chapter();
                            }
                        });
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Shows the text in the app's own toast layout, centred vertically, for the short duration.
     */
    public void toastsettext(String text) {
        LayoutInflater inflater = getLayoutInflater();
        View layout = inflater.inflate(R.layout.toast, (ViewGroup) findViewById(R.id.toast_rl));
        TextView txt = (TextView) layout.findViewById(R.id.toast_txt);
        txt.setText(text);

        Toast tst = new Toast(AudioBible.this);
        tst.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
        tst.setDuration(Toast.LENGTH_SHORT);
        tst.setView(layout);
        tst.show();
    }
}
