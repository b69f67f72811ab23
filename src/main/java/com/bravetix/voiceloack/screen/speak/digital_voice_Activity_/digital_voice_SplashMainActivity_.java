/*
 * Splash landing screen with a single start button. The button opens the start screen through an
 * InterstitialAdHelper, so an ad may run first, and passes false as AdsTest's own calls do when
 * they keep the current screen.
 */
package com.bravetix.voiceloack.screen.speak.digital_voice_Activity_;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.InterstitialAdHelper;

import com.bravetix.voiceloack.screen.speak.R;

public class digital_voice_SplashMainActivity_ extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.digital_voice_activity_splash_main_);
        findViewById(R.id.btn_start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new InterstitialAdHelper(digital_voice_SplashMainActivity_.this).showAd(
                        new Intent(digital_voice_SplashMainActivity_.this, digital_voice_StartActivity_.class), false);
            }
        });
    }
}
