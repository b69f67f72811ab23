/*
 * Shows the PIN-change screen on the shared PIN layout and hands the PinLockView to a
 * PasscodeChangeListener built on this activity. Everything after the first prompt happens in that
 * listener. The activity only prepares the preference store, the header and the pad. It keeps the
 * public fields below, none of which it reads itself.
 */
package com.bravetix.voiceloack.screen.speak.digital_voice_Activity_;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.lock.ui.PasscodeChangeListener;

import com.bravetix.voiceloack.screen.speak.R;

import d.c.a.PinLockView;

/**
 * Changes the PIN: PasscodeChangeListener asks for the old PIN, then the new one twice.
 */
public class digital_voice_ChangePinLockActivity_ extends AppCompatActivity {
    /**
     * These start as true, false and null and are not read in this class; the listener is given
     * the whole activity.
     */
    public boolean canGoBack = true;
    public boolean isConfirming;
    public String savedPasscode;
    public SharedPreferences prefs;
    public PinLockView pinLockView;
    public TextView headerText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.digital_voice_activity_pin_lock_);
        // The same preference file name is used by every screen and the lock service in this
        // document, so the "passcode" saved here is the one they check.
        prefs = getSharedPreferences("Voice Screen Lock - Mobile Unlock", MODE_PRIVATE);
        headerText = findViewById(R.id.txt_header);
        // The header starts on the old-PIN prompt.
        headerText.setText(R.string.enter_old_pass);
        pinLockView = findViewById(R.id.pin_lock_view);
        pinLockView.setPinLockListener(new PasscodeChangeListener(this));
    }
}
