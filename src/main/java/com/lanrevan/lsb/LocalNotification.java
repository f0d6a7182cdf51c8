/*
 * Runs the whole reminder setup in the button's click handler, in this order: turn the picked hour
 * and minute into the next future instant, register a daily repeating alarm whose PendingIntent
 * targets MyReceiver, write the flag through the shared static Constant.preferences and
 * Constant.editor, then finish.
 */
package com.lanrevan.lsb;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TimePicker;

import java.util.Calendar;

/**
 * Picks the time of the daily reading reminder. Setting it stores "time" = 1 in the "time1"
 * preferences (ReadingPlan then shows the bell) and has AlarmManager send MyReceiver a broadcast
 * every day at that time; then the screen closes.
 */
public class LocalNotification extends AppCompatActivity {

    TimePicker timePicker;
    Button set_reminder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.local_notification);
        timePicker = (TimePicker) findViewById(R.id.timePicker);
        set_reminder = (Button) findViewById(R.id.set_reminder);
        set_reminder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar calendar = Calendar.getInstance();
                calendar.set(Calendar.HOUR_OF_DAY, timePicker.getCurrentHour());
                calendar.set(Calendar.MINUTE, timePicker.getCurrentMinute());
                // Zeroing seconds and milliseconds makes the alarm fire on the minute and makes
                // the check below exact: picking 07:30 at 07:30:20 gives a time already passed, so
                // it moves to tomorrow.
                calendar.set(Calendar.SECOND, 0);
                calendar.set(Calendar.MILLISECOND, 0);
                // A time already past today first rings tomorrow.
                if (calendar.getTimeInMillis() <= System.currentTimeMillis()) {
                    calendar.add(Calendar.DAY_OF_MONTH, 1);
                }
                Intent intent = new Intent(LocalNotification.this, MyReceiver.class);
                // The same component and request code 0 on every tap give an equal PendingIntent,
                // and AlarmManager replaces an alarm set with an equal one, so setting a new time
                // leaves a single daily reminder.
                PendingIntent pendingIntent = PendingIntent.getBroadcast(LocalNotification.this, 0, intent,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
                // RTC_WAKEUP counts wall-clock time and wakes the device; on current Android
                // releases setRepeating is inexact, so delivery can come later than the chosen
                // minute.
                alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(),
                        AlarmManager.INTERVAL_DAY, pendingIntent);

                Constant.preferences = getSharedPreferences("time1", MODE_PRIVATE);
                Constant.editor = Constant.preferences.edit();
                Constant.editor.putInt("time", 1);
                Constant.editor.commit();
                finish();
            }
        });
    }
}
