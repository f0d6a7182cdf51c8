/*
 * Home screen activity. On creation it logs an analytics open event, starts a subscription service
 * and reads the app version name. When a network is up it fetches remote config and may offer a
 * store update. It also registers for push messages, updates a weekly counter in shared
 * preferences, asks for two permissions, opens the local database and wires four buttons. The
 * image-bible button chains two background downloads: chapter_tittle fills Constant.Chapter_title,
 * then calls Newtestament_chapter_tittle on the UI thread, which fills
 * Constant.New_testament_Chapter_title, closes the shared spinner and opens Chapter_Imagebible.
 * Most results go into static fields of Constant, which other screens read.
 */
package com.lanrevan.lsb;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import java.io.IOException;
import java.util.Calendar;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import static android.Manifest.permission.READ_PHONE_STATE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

public class HomePage extends Activity {

    /**
     * Created and opened in onCreate, then queried three times there; openDataBase has to run
     * before those queries.
     */
    SqlLiteDbHelper dbHelper;
    /**
     * Loading spinner shared by the two chained downloads. Null means none exists: chapter_tittle
     * creates it only when null, and Newtestament_chapter_tittle dismisses it and sets it back to
     * null.
     */
    ProgressDialog progress;
    /**
     * Filled by the push registration success callback; here it is only logged.
     */
    private String gcmregisterid;
    /**
     * Request code passed to requestPermissions and matched again in onRequestPermissionsResult.
     */
    public static final int RequestPermissionCode = 7;
    private static final int REQUEST_INTERNET = 200;
    /**
     * Version name compared in displayVersionMessage through Float.valueOf, so a name such as
     * "1.5" parses, while a name that is not a plain number throws and the catch there skips the
     * prompt.
     */
    private String currentVersion;
    private FirebaseRemoteConfig mFirebaseRemoteConfig;
    /**
     * Remote config key whose value is the store version string compared with currentVersion.
     */
    private static final String VERSION = "French";

    private FirebaseAnalytics mfirebase;
    int dayweek = 0;
    int weekOfYear;
    /**
     * Count stored on the first run of shared().
     */
    int firstPlanWeek = 1;
    int countweek = 1;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_homepage);
        // Analytics event
        mfirebase = FirebaseAnalytics.getInstance(this);
        // Every parameter carries the same label, and the event is logged each time the activity
        // is created, not only on first install.
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "2");
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "bibleopen");
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "bibleopen");
        bundle.putString(FirebaseAnalytics.Param.VALUE, "bibleopen");
        bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "bibleopen");
        mfirebase.logEvent("bibleopen", bundle);

        // Asks GcmIntentServicee to subscribe, passing the topic name from Constant.Topicname
        // under the extra key it expects.
        Intent intent = new Intent(this, GcmIntentServicee.class);
        intent.putExtra("key", "subscribe");
        intent.putExtra("french_imagebible_new", Constant.Topicname);

// Start your service
        startService(intent);
        // Copies the version name into Constant for other screens; if the package lookup fails,
        // the old value stays and only a stack trace is printed.
        try {
            Constant.currentVersion = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        //checking for network connection and getting store version
        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();

        // Developer mode is off, so getcurrentstoreversion uses the 3600-second cache expiration
        // and not 0.
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setDeveloperModeEnabled(false)
                .build();
        mFirebaseRemoteConfig.setConfigSettings(configSettings);
//  set in-app defaults
        mFirebaseRemoteConfig.setDefaults(R.xml.remote_config_defaults);

        // Reads the same version name again into the instance field that displayVersionMessage
        // uses.
        try {
            currentVersion = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // The store version check runs only when there is an active, connected network; otherwise
        // it is not retried until the activity is created again.
        ConnectivityManager ConnectionManager=(ConnectivityManager)getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = ConnectionManager.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isConnected() == true) {
            getcurrentstoreversion();

        }
        GCMClientManager pushClientManager = new GCMClientManager(this, "YOUR_GCM_SENDER_ID");
        // Registration runs asynchronously; on success the id is kept in gcmregisterid.
        pushClientManager.registerIfNeeded(new GCMClientManager.RegistrationCompletedHandler() {
            @Override
            public void onSuccess(String registrationId, boolean isNewRegistration) {
                Log.d("Registration id", registrationId);

                gcmregisterid = registrationId;
                Log.e("fcmregister",gcmregisterid);


            }

            @Override
            public void onFailure(String ex) {
                // Failure falls through to the handler's default behaviour with no extra handling
                // here.
                super.onFailure(ex);
            }
        });


        // This must be set before shared() runs, because shared() reads weekOfYear for both the
        // first-run value and the comparison.
        weekOfYear = Calendar.getInstance().get(Calendar.WEEK_OF_YEAR);

        //Checking Shared Reference
        shared();
        // Asks for both permissions together if either one is missing.
        if (CheckingPermissionIsEnabledOrNot() == false) {
            RequestMultiplePermission();
        }

        //Opening Sqlitedatabase for imagebible
        dbHelper = new SqlLiteDbHelper(this);
        dbHelper.openDataBase();
        dbHelper.getallids_paticular_category(1);
        dbHelper.get_testament_title_1(1);
        dbHelper.get_testament_title_2(2);

        Log.d("database_size1", String.valueOf(Constant.testament_1_books));
        Log.d("database_size2", String.valueOf(Constant.testament_2_books));

        // The text bible opens without a network check, unlike the other three buttons.
        findViewById(R.id.txt).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                String token=FirebaseInstanceId.getInstance().getToken();
                Intent txt_bible = new Intent(getApplicationContext(), TextBiblehomePage.class);
                startActivity(txt_bible);
            }
        });
        // The audio bible starts only when connected; otherwise the custom toast explains why
        // nothing happened.
        findViewById(R.id.aud).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                ConnectivityManager ConnectionManager=(ConnectivityManager)getSystemService(CONNECTIVITY_SERVICE);
                NetworkInfo networkInfo = ConnectionManager.getActiveNetworkInfo();
                if (networkInfo != null && networkInfo.isConnected() == true) {
                    Intent audiobible = new Intent(getApplicationContext(), AudioBible.class);
                    startActivity(audiobible);

                }
                else {
                    toastsettext("No Internet Connection");
                }
                }
        });
        // Starts the two-step chapter download for the first testament; the second testament and
        // the screen change follow from chapter_tittle.
        findViewById(R.id.image_bible).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                ConnectivityManager ConnectionManager=(ConnectivityManager)getSystemService(CONNECTIVITY_SERVICE);
                NetworkInfo networkInfo = ConnectionManager.getActiveNetworkInfo();
                if (networkInfo != null && networkInfo.isConnected() == true) {

                    chapter_tittle("http://bibleimages-api.example/freebibleimages_apis/api/chapter/french/1");
                }
                else{
                    toastsettext("No Internet Connection");
                }

        }
        });
        // Opens ImageBible only when connected, with the same offline toast as the other online
        // buttons.
        findViewById(R.id.img).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                ConnectivityManager ConnectionManager=(ConnectivityManager)getSystemService(CONNECTIVITY_SERVICE);
                NetworkInfo networkInfo = ConnectionManager.getActiveNetworkInfo();
                if (networkInfo != null && networkInfo.isConnected() == true) {

                    Intent imagebible = new Intent(getApplicationContext(), ImageBible.class);
                    startActivity(imagebible);

                }else{
                    toastsettext("No Internet Connection");
                }
                }
        });

    }
    // Stores the current week of year and counts the weeks passed, restarting the count after 52
    public void shared(){
        // Uses the "notification" preferences file, with "week" holding the last seen week of year
        // as a string and "month" holding the running week count as an int.
        Constant.preferences = getSharedPreferences("notification", MODE_PRIVATE);
        String value =  Constant.preferences.getString("week", null);
        // First run: there is no stored week yet, so this saves count 1 (firstPlanWeek) together with
        // the current week.
        if (value == null) {
            Constant.preferences = getSharedPreferences("notification", MODE_PRIVATE);
            Constant.editor = Constant.preferences.edit();
            Constant.editor.putInt("month", firstPlanWeek);
            Constant.editor.putString("week",String.valueOf(weekOfYear) );
            Constant.editor.commit();

        } else {
            // The value is known to be non-null here, so the default passed to getString is not
            // used.
            int intweek = Integer.parseInt(Constant.preferences.getString("week", String.valueOf(weekOfYear)));
            // When the stored week matches the current one nothing is written, so several launches
            // in one week count once.
            if (weekOfYear != intweek) {

                // The "month" key holds a week count, not a month. Below 52 it is incremented and
                // the current week is stored. For example, stored week 10 with count 3, opened in
                // week 11, becomes week "11" with count 4. At 52 the count restarts at 1, and the
                // current week is stored too.
                if (Constant.preferences.getInt("month",1) < 52) {
                    Constant.preferences = getSharedPreferences("notification", MODE_PRIVATE);
                    Constant.editor = Constant.preferences.edit();
                    Constant.editor.putString("week",String.valueOf(weekOfYear) );
                    int count = Constant.preferences.getInt("month", 1) + 1;
                    Constant.editor.putInt("month", count);
                    Constant.editor.commit();

             } else {
                  // Reset branch, reached once the count is 52 or more: the count goes back to 1
                  // with the current week, for example stored count 52 in week 12 opened in week
                  // 13 becomes count 1 with week "13".
                  Constant.preferences.edit().clear();
                  Constant.preferences = getSharedPreferences("notification", MODE_PRIVATE);
                  Constant.editor = Constant.preferences.edit();
                  Constant.editor.putInt("month", 1);
                  Constant.editor.putString("week",String.valueOf(weekOfYear) );
                  Constant.editor.commit();
           }

       }
        }

    }
    /**
     * Shows text in a custom toast layout, centred vertically, for the short duration; every
     * offline message in this class goes through it.
     */
    public void toastsettext(String text) {
        LayoutInflater inflater = getLayoutInflater();
        View layout = inflater.inflate(R.layout.toast,  (ViewGroup)findViewById(R.id.toast_rl));
        TextView txt = (TextView) layout.findViewById(R.id.toast_txt);
        txt.setText(text);

        Toast tst = new Toast(HomePage.this);
        tst.setGravity(Gravity.CENTER_VERTICAL , 0, 0);
        tst.setDuration(Toast.LENGTH_SHORT);
        tst.setView(layout);
        tst.show();
}
    /**
     * First step of the image-bible chapter load. It shows the spinner, clears the first-testament
     * list, downloads and parses on a worker thread, and then hands over to
     * Newtestament_chapter_tittle on the UI thread.
     */
    public void chapter_tittle(final String url) {
        ConnectivityManager ConnectionManager=(ConnectivityManager)getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = ConnectionManager.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isConnected() == true) {
        // Creating the spinner only when none exists keeps repeated taps from stacking dialogs; it
        // cannot be cancelled and stays up until the second step dismisses it.
        if (progress == null) {
            progress = new ProgressDialog(this, R.style.MyTheme);

            progress.setMessage("");
            progress.setIndeterminate(true);

            progress.setCancelable(false);
            progress.setMax(100);
            progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progress.setIndeterminateDrawable(getResources().getDrawable(R.drawable.loader1_progress));
            progress.show();

        }
        // Cleared on the UI thread before the worker starts, so the list only ever holds entries
        // from this download.
        Constant.Chapter_title.clear();
        new Thread(new Runnable() {
            public void run() {

                try {
                    WebClient webClient = new WebClient();
                    try {
                        // A blocking HTTP GET, which is why the work runs on a separate thread and
                        // not on the UI thread.
                        String getRes = webClient.doGetReq(url);

                        JSONObject jsonObj = new JSONObject(getRes);
                        // Expects an object whose "response" array holds entries with "id" and
                        // "chapter_name"; each entry becomes a two-key map appended in array
                        // order.
                        JSONArray chptitle = jsonObj.getJSONArray("response");
                        for (int i = 0; i < chptitle.length(); i++) {
                            JSONObject chapter = chptitle.getJSONObject(i);
                            String ids = chapter.getString("id");
                            String tittle = chapter.getString("chapter_name");

                            HashMap<String, String> hashMap = new HashMap<>();
                            hashMap.put("id", ids);
                            hashMap.put("chapter_name", tittle);

                            Constant.Chapter_title.add(hashMap);
                        }
                    } catch (JSONException e) {
                        // A parse or network failure only prints a trace, and control still
                        // continues to the second download with whatever entries were already
                        // added.
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }


                    //to update UI use UI thread
                    runOnUiThread(new Runnable() {

                        public void run() {
                            // Runs on the UI thread because the second step reads the spinner and
                            // can show a toast.
                            Newtestament_chapter_tittle("http://bibleimages-api.example/freebibleimages_apis/api/chapter/french/2");


                        }
                    });

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }
        else{
            // When offline no spinner is created, because creation happens only inside the
            // connected branch.
            toastsettext("No Internet Connection");
        }
    }
    /**
     * Second step: fills Constant.New_testament_Chapter_title the same way as chapter_tittle fills
     * its list, closes the spinner and opens Chapter_Imagebible. The new screen is opened even if
     * a failure left either list empty.
     */
    public void Newtestament_chapter_tittle(final String url) {
        ConnectivityManager ConnectionManager=(ConnectivityManager)getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = ConnectionManager.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isConnected() == true) {
        // Cleared before the worker starts, so entries from an earlier tap do not pile up.
        Constant.New_testament_Chapter_title.clear();
        new Thread(new Runnable() {
            public void run() {

                try {
                    WebClient webClient = new WebClient();
                    try {
                        String getRes = webClient.doGetReq(url);

                        JSONObject jsonObj = new JSONObject(getRes);
                        JSONArray chptitle = jsonObj.getJSONArray("response");
                        for (int i = 0; i < chptitle.length(); i++) {
                            JSONObject chapter = chptitle.getJSONObject(i);
                            String ids = chapter.getString("id");
                            String tittle = chapter.getString("chapter_name");

                            HashMap<String, String> hashMap = new HashMap<>();
                            hashMap.put("id", ids);
                            hashMap.put("chapter_name", tittle);

                            Constant.New_testament_Chapter_title.add(hashMap);
                        }
                    } catch (JSONException e) {
                        // As in the first step, a failure leaves the list partly filled and the
                        // flow still goes on to close the spinner and open the chapter screen.
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }


                    // Dismissing and nulling the spinner lets the next chapter_tittle call build a
                    // fresh one.
                    if(progress.isShowing()) {
                        progress.dismiss();
                        progress = null;
                    }
                    //to update UI use UI thread
                    runOnUiThread(new Runnable() {

                        public void run() {
                            // The chapter screen is started on the UI thread once both lists have
                            // been filled, or have failed.
                            Intent intent = new Intent(HomePage.this,Chapter_Imagebible.class);
                            startActivity(intent);

                        }
                    });

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    } else{
            // The spinner chapter_tittle showed is closed here, as the online path does.
            if (progress != null && progress.isShowing()) {
                progress.dismiss();
                progress = null;
            }
            toastsettext("No Internet Connection");
        }
    }

    /**
     * Requests both permissions in one system dialog; the answer arrives in
     * onRequestPermissionsResult with RequestPermissionCode.
     */
    private void RequestMultiplePermission() {
        // Creating String Array with Permissions.
        ActivityCompat.requestPermissions(HomePage.this, new String[]
                {

                        WRITE_EXTERNAL_STORAGE,
                        READ_PHONE_STATE


                }, RequestPermissionCode);

    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        switch (requestCode) {


            case RequestPermissionCode:

                // The flags follow the order of the request array: index 0 is storage write and
                // index 1 is phone state.
                if (grantResults.length > 0) {

                    boolean WritePermission = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                    boolean PhoneStatePermission = grantResults[1] == PackageManager.PERMISSION_GRANTED;
                }

                break;
        }
    }
    /**
     * Returns true only when both storage write and phone state are already granted.
     */
    public boolean CheckingPermissionIsEnabledOrNot() {

        int WritePermissionResult = ContextCompat.checkSelfPermission(getApplicationContext(), WRITE_EXTERNAL_STORAGE);
        int PhoneStatePermissionResult = ContextCompat.checkSelfPermission(getApplicationContext(), READ_PHONE_STATE);
        return WritePermissionResult == PackageManager.PERMISSION_GRANTED &&
                PhoneStatePermissionResult == PackageManager.PERMISSION_GRANTED;
    }
    /**
     * Fetches remote config, reusing a cached value for up to 3600 seconds, and on success
     * activates it and runs the version comparison. Exceptions thrown while starting the fetch are
     * ignored, so the app simply skips the check.
     */
    private void getcurrentstoreversion(){

        try {
            long cacheExpiration = 3600;
            if (mFirebaseRemoteConfig.getInfo().getConfigSettings().isDeveloperModeEnabled()) {
                // With developer mode on, a cache expiration of 0 forces a fresh fetch on every
                // call.
                cacheExpiration = 0;
            }

            mFirebaseRemoteConfig.fetch(cacheExpiration)
                    .addOnCompleteListener(this, new OnCompleteListener<Void>() {
                        @Override
                        public void onComplete(@NonNull Task<Void> task) {
                            // display a message only if loading config was succeeded
                            if (task.isSuccessful()) {
                                // Activation must come before displayVersionMessage so that
                                // getString returns the fetched value and not the XML default.
                                mFirebaseRemoteConfig.activateFetched();
                                displayVersionMessage();
                            }
                        }
                    });

        }
        catch (Exception e){
            //do nothing
        }

    }
    /**
     * Compares the installed version with the remote one and offers an update dialog when the
     * remote one is higher. Any exception, such as a version that is not a number, is swallowed
     * and no dialog is shown.
     */
    private void displayVersionMessage() {

        try {
            // Both values are parsed as floats, for example installed "1.5" and remote "1.6" gives
            // 1.5 < 1.6, so the dialog appears; an empty remote value skips the comparison
            // entirely.
            String onlineVersion = mFirebaseRemoteConfig.getString(VERSION);
            Log.e("onlineversion",onlineVersion);
            Log.d("currentversion",currentVersion);
            // online version is greater than current version
            if ((onlineVersion != null) && !onlineVersion.isEmpty() &&
                    (Float.valueOf(currentVersion) < Float.valueOf(onlineVersion))) {

                // show an alert to a user, telling him about the new version
                // and send him to Market to update the app
                AlertDialog alert = new AlertDialog.Builder(this)
                        .setTitle("La Sainte Bible")
                        .setMessage("New Version Available on PlayStore Please Update")
                        .setPositiveButton("UPDATE", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                final String appPackageName = "com.lanrevan.lsb";
                                // Tries the store app's market scheme first; if no activity
                                // handles it, the ActivityNotFoundException branch opens the web
                                // store page for the same package.
                                Uri uri = Uri.parse("market://details?id=" + appPackageName);
                                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                                // The store is opened as a separate task that is not kept in
                                // history, so returning leaves the user back in this app.
                                goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                                try {
                                    startActivity(goToMarket);
                                } catch (ActivityNotFoundException e) {
                                    startActivity(new Intent(Intent.ACTION_VIEW,
                                            Uri.parse("http://play.google.com/store/apps/details?id=" + appPackageName)));
                                }
                            }})
                        .setNegativeButton("SKIP", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {

                                // Skipping only closes the dialog; the check runs again the next
                                // time the activity is created.
                                dialog.dismiss();
                            }}).create();
                alert.show();
            }
        }
        catch (Exception e){

        }
    }
}
