/*
 * Receives push messages, turns each into a custom expanded notification, and records registration
 * ids in the "push" shared preferences. onMessage checks the "push_all" flag and passes the intent
 * to generateNotification. That method copies the extras into instance fields, advances the shared
 * Constant.notification_index, and then branches on the numeric "type" extra. Type 1 builds an
 * image layout whose share button sends a cached PNG; type 0 builds a text layout whose share
 * button sends plain text. Both hand off to a builder method that posts under an id derived from
 * the message length and the rotating index.
 */
package com.lanrevan.lsb;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.FileProvider;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.RemoteViews;

import com.google.android.gcm.GCMBaseIntentService;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;

/**
 * Each callback stores its Context in a field, because the notification builders read that field
 * rather than taking a context argument.
 */
public class GCMIntentService extends GCMBaseIntentService
{


    private String TAG = "GCMServices";

    /**
     * Set by every callback before use; setNotification and setTextNotification build with it, so
     * onMessage must assign it before generateNotification runs.
     */
    private Context context;

    String devicetoken;

    private int icon;
    /**
     * Fetched again on each message in generateNotification and passed explicitly to the builder
     * methods.
     */
    private NotificationManager mManager;

    /**
     * Offsets added to the message length to form notification ids, indexed by
     * Constant.notification_index.
     */
    private String[] idOffsets = {"1", "21","3", "41","5", "61","7", "81","9", "11",};



    private String tinyUrl = null;
    /**
     * Message fields live on the service instance and are written only when the matching extra is
     * present. A later message that lacks a key keeps the earlier message's value.
     */
    private String message = null;
    private String title = null;
    private String newsid = null;
    private String img_url = null;
    private String icons = null;
    private String sound = "noti";
    /**
     * Parsed with Integer.parseInt in generateNotification, so it must hold a numeric string by
     * then.
     */
    private String type = "";
    private String chapter = null;
    private String count = null;
    private String image = null;
    private String category = null;
    private String testamenttext = null;
    private String testament = null;





    public GCMIntentService() {
        super("YOUR_GCM_SENDER_ID");
    }


    @Override
    protected boolean onRecoverableError(Context context, String errorId) {
        this.context = context;
        if (errorId!=null){
            Log.i(TAG, "onRecoverableError" + errorId );

        }
        // Leaves the retry decision to the base class; only the context and a log line are added
        // here.
        return super.onRecoverableError(context, errorId);
    }


    @Override
    protected void onError(Context context, String errorId)
    {
        if (errorId!=null){
            Log.i(TAG, "onError" + errorId );

        }

    }


    @Override
    protected void onMessage(Context context, Intent intent)
    {  this.context = context;
        // The "push_all" flag defaults to true, so notifications are shown until something stores
        // false under that key.
        Constant.preferences = getSharedPreferences("push",MODE_PRIVATE);
        Constant.editor = Constant.preferences.edit();
        if(Constant.preferences !=null){
            Constant.preferences = getSharedPreferences("push",MODE_PRIVATE);
            Constant.editor = Constant.preferences.edit();
            if (Constant.preferences.getBoolean("push_all", true)) {
                generateNotification(context , intent);
            }

        }

        else {
            generateNotification(context, intent);
        }


    }


    @Override
    protected void onRegistered(Context context, String registrationId) {
        this.context = context;
        if (registrationId!=null){
            Log.i(TAG, "Device registered: regId = " + registrationId);

        }

        Log.i(TAG, "Device registered: regId = " + registrationId);
        // The id is written twice, under "register_id" and "tamil_new_register_id", so readers of
        // either key see the same value.
        Constant.preferences = getSharedPreferences("push",MODE_PRIVATE);
        Constant.editor = Constant.preferences.edit();
         Log.d("registrationId",registrationId);
        Constant.editor.putString("register_id",registrationId);
        Constant.editor.commit();


        // ANDROID_ID is the platform's per-device identifier string; it is stored beside the
        // registration id in the same commit.
        String device = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        Log.d("device_id", String.valueOf(device));
        Constant.preferences = getSharedPreferences("push",MODE_PRIVATE);
        Constant.editor = Constant.preferences.edit();
        Constant.editor.putString("tamil_new_device_id",device);
        Constant.editor.putString("tamil_new_register_id", registrationId);
        Constant.editor.commit();


        Log.d("tamil_new_register_id", registrationId);


    }



    @Override
    protected void onUnregistered(Context context, String unregisteredId)
    {
        this.context = context;
        if (unregisteredId!=null){
            Log.i(TAG, "onUnregistered" + unregisteredId );

        }

    }

    private void generateNotification(Context context, Intent intent)
    {
        Bitmap bitmapp;

        // Rotates Constant.notification_index through 0..9, so the idOffsets entry it picks in the
        // notify calls stays in range as long as it starts inside that range. Example: 9 becomes
        // 10, equals idOffsets.length and wraps to 0.
        Constant.notification_index++;

        if(idOffsets.length==Constant.notification_index)
        {
            Constant.notification_index = 0;
        }


        // Each extra is read only if its key exists; getExtras() must be non-null here, since
        // every check calls it directly.
        if(intent.getExtras().containsKey("newsid"))
        {
            newsid = intent.getExtras().getString("newsid");

        }
        if(intent.getExtras().containsKey("category"))
        {
            category = intent.getExtras().getString("category");

        }


        if(intent.getExtras().containsKey("type"))
        {
            type = intent.getExtras().getString("type");


        }
        // The "title" extra fills testamenttext; the title field is set from the app name further
        // down instead.
        if(intent.getExtras().containsKey("title"))
        {
            testamenttext = intent.getExtras().getString("title");

        }
        if(intent.getExtras().containsKey("chapter"))
        {
            chapter = intent.getExtras().getString("chapter");

        }


        if(intent.getExtras().containsKey("count"))
        {
            count = intent.getExtras().getString("count");


        }
        if(intent.getExtras().containsKey("image"))
        {
            image = intent.getExtras().getString("image");

        }

        if(intent.getExtras().containsKey("verses"))
        {
            message = intent.getExtras().getString("verses");

        }
        if(intent.getExtras().containsKey("testament"))
        {
            testament = intent.getExtras().getString("testament");

        }



        if(message==null)
        {
            // The app name is used only when no "verses" extra has ever been seen, because message
            // keeps its last value across calls.
            message = context.getString(R.string.app_name).toString();
        }

        Calendar calendar = Calendar.getInstance();
        // Formats the current time as 12-hour with AM/PM, for example 15:07 becomes "03:07 PM";
        // only the text layout shows it.
        SimpleDateFormat sdf = new SimpleDateFormat("hh:mm a");
        String strDate = sdf.format(calendar.getTime());

        mManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        title = context.getString(R.string.app_name);

        Bundle m = new Bundle();

        // A type of 1 selects the image layout and 0 the text layout; any other number posts
        // nothing, though the index has already advanced.
        int messageType = Integer.parseInt(type);
        if(messageType==1) {

            icon = R.mipmap.ic_launcher;
            Intent notificationIntent = new Intent(context,ImagePushBefore.class);
            notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_SINGLE_TOP );
            // setFlags replaces the whole flag set, so only this call's flags take effect on the
            // intent.
            notificationIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

            Bundle bundle = new Bundle();
            bundle.putString("newsid", newsid);
            bundle.putString("type", type);
            bundle.putString("image_url", img_url);
            notificationIntent.putExtras(bundle);
            notificationIntent.putExtra("newsid", newsid);
            notificationIntent.putExtra("message", message);
            notificationIntent.putExtra("testamenttext", testamenttext);
            notificationIntent.putExtra("category",category);
            notificationIntent.putExtra("count", count);
            notificationIntent.putExtra("image", image);


            // The request code is the message length. Intents that differ only in extras match, so
            // with flags 0 a new message of the same length as a still-pending one reuses that
            // PendingIntent and its earlier extras.
            PendingIntent intents = PendingIntent.getActivity(context, Integer.valueOf(message.length()), notificationIntent, 0);


            RemoteViews expandedView = new RemoteViews(context.getPackageName(), R.layout.imagepush);

            try {
                URL img_value = new URL(image);
                InputStream in = (InputStream) img_value.getContent();
                Bitmap mIcon1 = BitmapFactory.decodeStream(in);
                in.close();

            } catch (IOException e) {
                e.printStackTrace();
            }


            // Double quotes become line breaks before splitting, so they never reach the displayed
            // or shared text.
            message = message.replaceAll("\"", "\n");

            // The message needs at least one asterisk: the text before it is the verse and the
            // text after it is the reference. For example, "Love one another*John 13:34" gives
            // first "Love one another" and Second "John 13:34".
            String[] separated = message.split("\\*");

            String first = separated[0];
            String Second =  separated[1];

            Log.e("text", first);
            Log.d("scnd",Second);



            HashMap<String, String> map = new HashMap<>();
            map.put("Old", "L'Ancien Testament (Old)");
            map.put("New", "Nouveau Testament (New)");
            map.put("Love", "Amour (Love)");
            map.put("Encouragement", "Encouragement (Encouragement)");
            map.put("Peace", "Paix (Peace)");
            map.put("Faith", "Foi (Faith)");
            map.put("Hope", "Espérer (Hope)");
            map.put("Joy", "Joie (Joy)");
            map.put("Healing", "Guérison (Healing)");
            map.put("God", "Dieu (God)");
            map.put("Jesus", "Jésus (Jesus)");
            map.put("Heaven", "paradis (Heaven)");
            map.put("Heart", "Cœur (Heart)");
            map.put("Spirit", "Esprit (Spirit)");
            map.put("Fear", "La crainte (Fear)");


            // Maps the English category to the bilingual heading; a category not in the map yields
            // null.
            String image_title = map.get(category);

            bitmapp = null;

            PendingIntent intentshare = null;
            // getbitmap returns null on a non-200 response, a decode failure or any exception, so
            // the share setup below is skipped in those cases.
            if (image != null) {
                try {
                    URL url = new URL(image);
                    bitmapp = getbitmap(url);
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                }
            }

            // Without a bitmap, intentshare stays null and the share button gets no click action.
            if(bitmapp != null){

                try {
                    File cachePath = new File(context.getCacheDir(), "images");
                    cachePath.mkdirs(); // don't forget to make the directory
                    FileOutputStream stream = new FileOutputStream(cachePath + "/image.png"); // overwrites this image every time
                    bitmapp.compress(Bitmap.CompressFormat.PNG, 100, stream);
                    stream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                // Rebuilds the same cache path used for writing, so the content URI points at the
                // file just compressed.
                File imagePath = new File(context.getCacheDir(), "images");
                File newFile = new File(imagePath, "image.png");
                // The authority must match a FileProvider declared for the app, or getUriForFile
                // throws IllegalArgumentException.
                Uri contentUri =  FileProvider.getUriForFile(context, "com.lanrevan.lsb.fileprovider", newFile);
                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                // Grants the receiving app read access to the content URI, which it could not open
                // otherwise.
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                shareIntent.setType("image/*");
                shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
                String storeLink = "https://play.google.com/store/apps/details?id=com.lanrevan.lsb&hl=en";

                String verseText = "" ;
                // Html.fromHtml returns a Spanned, and appending it to a String keeps only its
                // plain text, so the bold markup does not survive into EXTRA_TEXT.
                verseText += Html.fromHtml("<b>" + Second + "</b>" + "<br><br>"+first+"<br><br>");

                String appText = "" ;
                appText += Html.fromHtml("<b>Sainte Bible avec Bible Audio:</b>" + "<br><br>"+storeLink+"<br><br>");
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Sainte Bible avec Bible Audio");
                shareIntent.putExtra(Intent.EXTRA_TEXT, verseText+appText);
                // Request code 0 with FLAG_UPDATE_CURRENT means every image share intent uses one
                // slot. Each new message replaces the extras, so older notifications' share
                // buttons send the newest verse.
                intentshare = PendingIntent.getActivity(getBaseContext(), 0, shareIntent, PendingIntent.FLAG_UPDATE_CURRENT);



                expandedView.setImageViewBitmap(R.id.view_image, bitmapp);
            }





            // The verse, the bracketed reference and the category heading fill the custom layout
            // that becomes the expanded view.
            expandedView.setTextViewText(R.id.view_text, first);
            expandedView.setTextViewText(R.id.view_genis, "[" + Second + "]");
            expandedView.setTextViewText(R.id.chapter_title, image_title);
            expandedView.setOnClickPendingIntent(R.id.share_btn, intentshare);




            DisplayMetrics displaymetrics = context.getResources().getDisplayMetrics();
            int width = displaymetrics.widthPixels;
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);


            // Passes the full message, asterisk included, as the ticker and collapsed text; the
            // split parts appear only in the expanded layout.
            setNotification(intents, mManager, expandedView, bitmap, message, title);

        }




        else if(messageType==0)
        {


            icon = R.mipmap.ic_launcher;
            // Text messages open PushTextBefore and carry chapter and testament instead of
            // category and testamenttext.
            Intent notificationIntent = new Intent(context,PushTextBefore.class);
            notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_SINGLE_TOP );
            notificationIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

            Bundle bundle = new Bundle();
            bundle.putString("newsid", newsid);
            bundle.putString("type", type);
            bundle.putString("image_url", img_url);
            notificationIntent.putExtras(bundle);
            notificationIntent.putExtra("newsid", newsid);
            notificationIntent.putExtra("message", message);
            notificationIntent.putExtra("chapter", chapter);
            notificationIntent.putExtra("testament", testament);
            notificationIntent.putExtra("count", count);
            notificationIntent.putExtra("image", image);


            PendingIntent intents = PendingIntent.getActivity(context, Integer.valueOf(message.length()), notificationIntent, 0);


            Bitmap remote_picture = null;
            RemoteViews expandedView = new RemoteViews(context.getPackageName(), R.layout.inflate_notification);



            // A null or invalid image URL raises MalformedURLException, an IOException, so
            // remote_picture stays null and the icon view is left as laid out.
            try {
                URL img_value = new URL(image);
                InputStream in = (InputStream) img_value.getContent();
                remote_picture = BitmapFactory.decodeStream(in);
                in.close();

            } catch (IOException e) {
                e.printStackTrace();
            }



            // The message must contain "[": the text before the first bracket becomes the verse
            // shown and shared.
            String[] separated = message.split("\\[");

            String first = separated[0];
            String s =  separated[1];


            // chapter must be non-null here. Hash signs become spaces, so "Genesis#1" displays as
            // "Genesis 1".
            chapter = chapter.replaceAll("#", " ");






            String storeLink = "https://play.google.com/store/apps/details?id=com.lanrevan.lsb&hl=en";

            String verseText = "" ;
            verseText += Html.fromHtml("<b>" + chapter + ":</b>" + "<br><br>"+first+"<br><br>");

            String appText = "" ;
            appText += Html.fromHtml("<b>La Sainte Bible  :</b>" + "<br><br>"+storeLink+"<br><br>");
            Intent sharingIntent = new Intent();
            sharingIntent.setAction(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "La Sainte Bible");
            sharingIntent.putExtra(Intent.EXTRA_TEXT, verseText+appText);
            // Uses the same request code 0 as the image share intent, so with FLAG_UPDATE_CURRENT
            // the two kinds of share overwrite each other's extras.
            PendingIntent intentshare = PendingIntent.getActivity(getBaseContext(), 0, sharingIntent, PendingIntent.FLAG_UPDATE_CURRENT);





            // The raw category string is the header here, unlike the image branch, which shows the
            // mapped heading.
            expandedView.setTextViewText(R.id.notyi_title, category);
            expandedView.setTextViewText(R.id.notyi_time, strDate);
            expandedView.setTextViewText(R.id.text12, first);
            expandedView.setTextViewText(R.id.chapter_text, "[ " + chapter + " ]");
            expandedView.setOnClickPendingIntent(R.id.share, intentshare);

            DisplayMetrics displaymetrics = context.getResources().getDisplayMetrics();
            int width = displaymetrics.widthPixels;
            String imageurl = "https://cdn.example/uploads/images/newses/general/android/159.jpg";
            if (Constant.newsid == null) {
                imageurl = null;
            }

            // The downloaded picture is shown only when decoding succeeded; image is non-null on
            // this path, since a bitmap required a valid URL.
            if (remote_picture != null) {
                expandedView.setImageViewBitmap(R.id.notyi_icon, remote_picture);
                Log.d("image", image);
            }

            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);

            setTextNotification(intents, mManager, expandedView, bitmap, message, title);


        }

    }


    /**
     * Builds a compat notification with the launcher bitmap as large icon, then replaces its
     * expanded view with the custom RemoteViews.
     */
    private void setNotification(PendingIntent intents, NotificationManager notificationManager, RemoteViews expandedView, Bitmap bitmap, String message, String title) {

        Notification notification = new NotificationCompat.Builder(context)
                //build notification via NotificationCompat.Builder
                .setSmallIcon(R.drawable.push_logo) //small icon
                .setAutoCancel(true)
                .setTicker(message)
                .setLargeIcon(bitmap)
                .setContentIntent(intents)
                .setContentTitle(title)
                .setContentText(message).build();

        notification.bigContentView = expandedView;   //putting our custom view to notification

        Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // Setting the sound field directly gives the default notification tone regardless of what
        // the builder set.
        notification.sound = alarmSound;

        // These assignments overwrite the builder's defaults and flags, leaving only vibration and
        // auto-cancel.
        notification.defaults = Notification.DEFAULT_VIBRATE;
        notification.flags = Notification.FLAG_AUTO_CANCEL;
        // The notification id is the message length plus the rotating offset. Example: a
        // 40-character message with index 2 adds idOffsets[2] = "3" for id 43. Posting again with the
        // same id replaces the earlier notification.
        notificationManager.notify(message.length() + Integer.valueOf(idOffsets[Constant.notification_index]), notification);
        //display notification via NotificationManager

    }



    /**
     * Builds and posts exactly as setNotification does. Text and image notifications share one id
     * scheme, so they can replace each other when the ids collide.
     */
    private void setTextNotification(PendingIntent intents, NotificationManager notificationManager, RemoteViews expandedView, Bitmap bitmap, String message, String title) {

        Notification notification = new NotificationCompat.Builder(context)
                //build notification via NotificationCompat.Builder
                .setSmallIcon(R.drawable.push_logo) //small icon
                .setAutoCancel(true)
                .setTicker(message)
                .setLargeIcon(bitmap)
                .setContentIntent(intents)
                .setContentTitle(title)
                .setContentText(message).build();

        notification.bigContentView = expandedView;   //putting our custom view to notification

        Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        notification.sound = alarmSound;

        notification.defaults = Notification.DEFAULT_VIBRATE;
        notification.flags = Notification.FLAG_AUTO_CANCEL;
        // The id is the message length plus idOffsets at the current index; for example, 30
        // characters at index 5 gives 30 + 61 = 91.
        notificationManager.notify(message.length() + Integer.valueOf(idOffsets[Constant.notification_index]), notification);
        //display notification via NotificationManager

    }

    /**
     * Downloads and decodes an image over HTTP, returning null instead of throwing on any failure.
     */
    private Bitmap getbitmap(URL imageUrl) {
        Bitmap bm = null;
        try {

            HttpURLConnection conn = (HttpURLConnection) imageUrl
                    .openConnection();


            // getResponseCode already sends the request, so the following connect() has no further
            // effect; a response other than 200 skips decoding.
            if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {

                conn.connect();
                InputStream is = conn.getInputStream();


                BufferedInputStream bis = new BufferedInputStream(is);
                try {
                    // An OutOfMemoryError while decoding is swallowed, and bm stays null for a
                    // caller that checks it.
                    bm = BitmapFactory.decodeStream(bis);

                } catch (OutOfMemoryError e) {

                }
                // The streams are closed only after a 200 response; all other paths return bm as
                // null.
                bis.close();
                is.close();
            }
        } catch (Exception e) {

        }

        return bm;
    }
}
