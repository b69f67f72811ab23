/*
 * Shows the lock screen and accepts either the stored PIN, checked by a ScreenPinListener, or the
 * voice password. The background image and the date line come from saved settings. The mic button
 * starts the platform recognizer through the voice-setup screen's static listen, and
 * onActivityResult compares the recognised text with the saved "pass". A match closes the lock; a
 * miss shows a toast and resets the pad.
 */
package com.bravetix.voiceloack.screen.speak.digital_voice_Activity_;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.lock.LockState;
import app.lock.ui.ScreenPinListener;

import com.bravetix.voiceloack.screen.speak.R;

import d.c.a.PinLockView;

import java.text.DateFormat;
import java.util.Date;

/**
 * The lock screen: unlocks with the stored PIN or the spoken voice password.
 */
public class digital_voice_ScreenPinLockActivity_ extends AppCompatActivity {
    public SharedPreferences prefs;
    public PinLockView pinLockView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.digital_voice_activity_screen_pin_lock_);
        prefs = getSharedPreferences("Voice Screen Lock - Mobile Unlock", MODE_PRIVATE);

        // The "bgpostion" key is read exactly as spelled, since a different spelling would find no
        // saved value.
        int position = prefs.getInt("bgpostion", 0);
        // The size check skips the background when the saved index is past the end of
        // LockState.screenshots, for example index 3 with only 2 images.
        if (position < LockState.screenshots.size()) {
            ((ImageView) findViewById(R.id.img_background)).setImageBitmap(LockState.screenshots.get(position));
        }
        if (prefs.getBoolean("showdate", false)) {
            TextView date = findViewById(R.id.txt_date);
            // Uses the full date style of the default locale, and the view is shown only when the
            // "showdate" switch is on.
            date.setText(DateFormat.getDateInstance(DateFormat.FULL).format(new Date()));
            date.setVisibility(View.VISIBLE);
        }

        pinLockView = findViewById(R.id.pin_lock_view);
        pinLockView.setPinLockListener(new ScreenPinListener(this));
        findViewById(R.id.btn_mic).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This activity is passed as the caller, so the recognizer's result comes back to
                // onActivityResult below.
                digital_voice_SetVoiceLockActivity_.listen(digital_voice_ScreenPinLockActivity_.this);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returns null for other request codes, for a cancelled recognizer and for missing data,
        // and in those cases nothing changes.
        String text = digital_voice_SetVoiceLockActivity_.spoken(requestCode, resultCode, data);
        if (text == null) {
            return;
        }
        // The stored value is written by the voice-setup screen from a lower-cased recognizer
        // result. This text is lower-cased the same way, so a difference in case alone cannot
        // cause a mismatch.
        if (text.equals(prefs.getString("pass", ""))) {
            // Closes this activity and the activities below it in the task, which removes the
            // lock.
            finishAffinity();
        } else {
            Toast.makeText(getApplicationContext(), getString(R.string.password_not_match), Toast.LENGTH_SHORT).show();
            pinLockView.t0();
        }
    }

    @Override
    public void onBackPressed() {
        // Locked: back does not leave this screen.
    }
}
