package com.bravetix.voiceloack.screen.speak.digital_voice_Activity_;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.lock.ui.PinLockListener;

import com.bravetix.voiceloack.screen.speak.R;

import d.c.a.PinLockView;

/**
 * Sets the PIN: PinLockListener takes it, asks for it again and saves it as "passcode".
 */
public class digital_voice_PinLockActivity_ extends AppCompatActivity {
    public SharedPreferences prefs;
    public String passcode;
    public TextView headerText;
    public PinLockView pinLockView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.digital_voice_activity_pin_lock_);
        prefs = getSharedPreferences("Voice Screen Lock - Mobile Unlock", MODE_PRIVATE);
        // Each opening starts a fresh round, so the first PIN entered is the new one.
        prefs.edit().putBoolean("firstpincode", true).apply();
        headerText = findViewById(R.id.txt_header);
        headerText.setText(R.string.enter_pass);
        pinLockView = findViewById(R.id.pin_lock_view);
        pinLockView.setPinLockListener(new PinLockListener(this));
    }
}
