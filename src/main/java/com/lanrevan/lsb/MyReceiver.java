/*
 * Posts a "Time to Read Bible" reminder notification each time the receiver gets a broadcast.
 * onReceive reads saved reading values from the "local" shared preferences and packs most of them
 * as extras into an intent for MyReciverViewpager. It wraps that intent in a PendingIntent and
 * fills a custom expanded layout. setNotification then builds the notification around both and
 * posts it under a fixed id, with removeEscapeChar preparing the message text for HTML rendering.
 */
package com.lanrevan.lsb;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;
import android.text.Html;
import android.text.TextUtils;
import android.widget.RemoteViews;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class MyReceiver extends BroadcastReceiver {

    private NotificationManager mManager;
    String thirukural,kuralno,translation,explanation,adikaram,kalaingar,manakudavar,azagar,mv,solomon;
    DatabaseAdapter databaseAdapter;
    @Override
    public void onReceive(Context context, Intent intent) {
        databaseAdapter=new DatabaseAdapter(context);
        databaseAdapter=databaseAdapter.open();

        mManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // A broadcast receiver has no activity task of its own, so the intent carries
        // FLAG_ACTIVITY_NEW_TASK. Because CLEAR_TASK is in the final flag set, tapping the
        // notification starts MyReciverViewpager in a fresh task.
        Intent intents = new Intent(context, MyReciverViewpager.class);
        intents.addCategory(Intent.CATEGORY_HOME);
        intents.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intents.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intents.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY
                | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Only the last setFlags call takes effect
        intents.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_SINGLE_TOP
                | Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        // Constant.preferences is a shared static, so this points it at the "local" file for any
        // code that reads it afterwards. Missing keys come back as "", not null.
        Constant.preferences = context.getSharedPreferences("local",Context.MODE_PRIVATE);
        String first = Constant.preferences.getString("first", "");
        String second = Constant.preferences.getString("second", "");
        String spiltseocnd = Constant.preferences.getString("spiltseocnd", "");
        String spiltfirst = Constant.preferences.getString("spiltfirst", "");
        String firebase_id = Constant.preferences.getString("firebase_id", "");
        String third = Constant.preferences.getString("third", "");

        // "first" travels under the key "versus", and "second" is not sent as an extra at all; it
        // only appears in the notification text.
        intents.putExtra("spiltseocnd",spiltseocnd);
        intents.putExtra("spiltfirst",spiltfirst);
        intents.putExtra("versus",first);
        intents.putExtra("firebase_id",firebase_id);
        intents.putExtra("third",third);
        // Request code 0 matches the PendingIntent of an earlier reminder; FLAG_UPDATE_CURRENT gives
        // it this reminder's extras.
        PendingIntent pendingNotificationIntent = PendingIntent.getActivity(context, 0, intents, PendingIntent.FLAG_UPDATE_CURRENT);

        String pushtext=thirukural;

        Calendar c = Calendar.getInstance();
        // "hh:mm a" gives 12-hour time with an AM/PM marker in the default locale, for example
        // "07:05 PM".
        SimpleDateFormat df = new SimpleDateFormat("hh:mm a");
        String formattedDate = df.format(c.getTime());


        String appName = context.getString(R.string.app_name);
        RemoteViews expandedView = new RemoteViews(context.getPackageName(), R.layout.local_push_notify);
        expandedView.setImageViewResource(R.id.image, R.drawable.appshare);

        expandedView.setTextViewText(R.id.text,"Tap Continue Reading...");

        // With first "x" and second "y", this line reads "[ x y ]".
        expandedView.setTextViewText(R.id.notyi_time,"[ "+first+" "+second+" ]");
        expandedView.setTextViewText(R.id.notyi_title,"Time to Read Bible");
        Bitmap androidImage = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher);
        // The same "x y" string becomes the ticker and the collapsed text, while the title stays
        // fixed.
        setNotification(context,pendingNotificationIntent, mManager, expandedView, androidImage, "Time to Read Bible. Tap Continue Reading", first+" "+second);

    }

    /**
     * title becomes the content title; message becomes both ticker and body after line-break
     * conversion. The fixed id 4 means each reminder replaces the previous one if it is still
     * shown.
     */
    private void setNotification(Context context, PendingIntent contentIntent, NotificationManager notificationManager,
                                 RemoteViews expandedView, Bitmap bitmap, String title, String message) {

        Notification notification = new NotificationCompat.Builder(context)
                .setSmallIcon(R.drawable.push_logo)
                .setAutoCancel(true)
                .setTicker(Html.fromHtml(removeEscapeChar(message)))
                .setLargeIcon(bitmap)
                .setContentIntent(contentIntent)
                .setContentTitle(title)
                .setContentText(Html.fromHtml(removeEscapeChar(message)))
                .build();
        // bigContentView is a public field on the built Notification, so the custom layout is
        // attached after build() rather than through the builder.
        notification.bigContentView = expandedView;
        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // Sound is the device's default notification tone, while defaults turns on only the
        // default vibration.
        notification.sound = soundUri;
        notification.defaults = NotificationCompat.DEFAULT_VIBRATE;
        notification.flags |= Notification.FLAG_AUTO_CANCEL;

        //Notification id
        notificationManager.notify(4, notification);

    }
    /**
     * Turns each CRLF pair into <br> so Html.fromHtml shows a line break, then turns any lone CR
     * into a space; null or empty input yields "". Example: "a\r\nb\rc" becomes "a<br>b c". CRLF
     * must be replaced first, or its CR would become a space and the break would be lost.
     */
    private static String removeEscapeChar(String message) {
        return TextUtils.isEmpty(message) ? "" : message.replaceAll("\\r\\n", "<br>").replaceAll("\\r", " ");
    }

}
