/*
 * Shows three switches that mirror saved settings: the screen lock, the date on the lock screen,
 * and whether a PIN is stored. Each change goes to its own listener class, which gets this
 * activity. onSwitchEnabled and onActivityResult are the callbacks those listeners can reach: one
 * opens the PIN setup, and the other starts the lock service once overlay permission is granted.
 */
package com.bravetix.voiceloack.screen.speak.digital_voice_Activity_;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.lock.LockState;
import app.lock.ui.DateSwitchListener;
import app.lock.ui.ScreenLockSwitchListener;
import app.lock.ui.SettingsSwitchListener;

import com.bravetix.voiceloack.screen.speak.R;
import com.bravetix.voiceloack.screen.speak.digital_voice_ServAndRece_.digital_voice_LockService_;

/**
 * Switches for the screen lock, the date on the lock screen and the PIN, each in its stored state.
 */
public class digital_voice_SettingActivity_ extends AppCompatActivity {
    public TextView hintView;
    public SharedPreferences prefs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.digital_voice_activity_setting_);
        prefs = getSharedPreferences("Voice Screen Lock - Mobile Unlock", MODE_PRIVATE);
        hintView = findViewById(R.id.txt_hint);

        CompoundButton lockSwitch = findViewById(R.id.switch_lock);
        // The state is set before the listener is attached. setChecked notifies an attached
        // listener, so doing it the other way round would treat the saved state as a user change.
        lockSwitch.setChecked(prefs.getBoolean("screenenable", false));
        lockSwitch.setOnCheckedChangeListener(new ScreenLockSwitchListener(this));

        CompoundButton dateSwitch = findViewById(R.id.switch_date);
        dateSwitch.setChecked(prefs.getBoolean("showdate", false));
        dateSwitch.setOnCheckedChangeListener(new DateSwitchListener(this));

        CompoundButton pinSwitch = findViewById(R.id.switch_pin);
        // The PIN switch is on when a non-empty "passcode" is stored.
        pinSwitch.setChecked(!prefs.getString("passcode", "").equals(""));
        pinSwitch.setOnCheckedChangeListener(new SettingsSwitchListener(this));
    }

    /**
     * Opens the PIN setup, which comes back here once the PIN is saved.
     */
    public void onSwitchEnabled() {
        // The hint is hidden as the setup opens.
        hintView.setVisibility(View.GONE);
        // The flag is set before the PIN screen starts, so that screen sees it from its first
        // moment.
        LockState.returnToCaller = true;
        startActivity(new Intent(this, digital_voice_PinLockActivity_.class));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 11 is the overlay permission screen asked for by ScreenLockSwitchListener.
        if (requestCode == 11 && Settings.canDrawOverlays(this)) {
            // The permission is checked again because the user may have left the settings screen
            // without granting it. Only then is the foreground lock service started.
            startService(new Intent(getApplicationContext(), digital_voice_LockService_.class));
        }
    }
}
