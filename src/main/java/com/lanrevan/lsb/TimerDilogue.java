/*
 * Keeps a seek bar, its label and the "Autoplay" preference in step through a fixed offset of two:
 * reading subtracts two to set the bar, while the label and the saved value add two back. OK
 * writes the value, closes this screen and starts a new AutoplayImage.
 */
package com.lanrevan.lsb;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

/**
 * Autoplay interval picker, opened from AutoplayImage. The slider goes from 2 to 9 seconds; OK
 * saves the choice in preference file "Autoplay", int "autoplay", and returns to AutoplayImage.
 */
public class TimerDilogue extends AppCompatActivity {

    SeekBar seekBar;
    TextView seconds;
    Button ok;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.timer_dilogue);

        seconds = (TextView) findViewById(R.id.seconds);
        seekBar = (SeekBar) findViewById(R.id.seekbar);
        ok = (Button) findViewById(R.id.ok);

        // The slider runs from 0 to 7; its value plus 2 is the number of seconds.
        Constant.preferences = getSharedPreferences("Autoplay", MODE_PRIVATE);
        // With nothing saved, the default 2 gives progress 0; a saved 5 gives progress 3 and the
        // label "5 secondes".
        int savedSeconds = Constant.preferences.getInt("autoplay", 2);
        seekBar.setProgress(savedSeconds - 2);
        // The listener is attached after setProgress, so this first label has to be set by hand.
        seconds.setText((seekBar.getProgress() + 2) + " secondes");
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                seconds.setText((progress + 2) + " secondes");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Constant.preferences = getSharedPreferences("Autoplay", MODE_PRIVATE);
                Constant.editor = Constant.preferences.edit();
                // The far right end of the slider, progress 7, stores 9.
                Constant.editor.putInt("autoplay", seekBar.getProgress() + 2);
                Constant.editor.commit();
                finish();
                // No extras go with the intent, so the new interval reaches AutoplayImage only
                // through the preference committed above.
                startActivity(new Intent(TimerDilogue.this, AutoplayImage.class));
            }
        });
    }
}
