/*
 * Holds the app's four menu buttons. One shared click handler picks the screen that matches the
 * pressed button and opens it through an InterstitialAdHelper, so an ad may run before the next
 * screen appears.
 */
package com.bravetix.voiceloack.screen.speak.digital_voice_Activity_;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.InterstitialAdHelper;

import com.bravetix.voiceloack.screen.speak.R;

/**
 * Main screen: buttons to the theme, the settings, the PIN change and the voice password.
 */
public class digital_voice_MainActivity_ extends AppCompatActivity implements View.OnClickListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.digital_voice_activity_main_);
        findViewById(R.id.btn_theme).setOnClickListener(this);
        findViewById(R.id.btn_setting).setOnClickListener(this);
        findViewById(R.id.btn_change_pin).setOnClickListener(this);
        findViewById(R.id.btn_change_voice).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        Class<?> next;
        // Only three ids are checked, so btn_change_voice, and any other view sent here, falls to
        // the default and opens the voice-password screen.
        switch (view.getId()) {
            case R.id.btn_theme:
                next = digital_voice_ThemeActivity_.class;
                break;
            case R.id.btn_setting:
                next = digital_voice_SettingActivity_.class;
                break;
            case R.id.btn_change_pin:
                next = digital_voice_ChangePinLockActivity_.class;
                break;
            default:
                next = digital_voice_SetVoiceLockActivity_.class;
                break;
        }
        // A new helper is made for each click. In AdsTest, showAd with true leaves the current
        // screen finishing; false is passed here.
        new InterstitialAdHelper(this).showAd(new Intent(this, next), false);
    }
}
