/*
 * Acts as the closing screen. It pulses the logo, then after one second finishes every activity in
 * the task and ends the process; a back press ends it right away in the same way.
 */
package com.bravetix.voiceloack.screen.speak.digital_voice_Admob_;

import android.os.Bundle;
import android.os.Handler;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.bravetix.voiceloack.screen.speak.R;

public class digital_voice_BackActivity_ extends AppCompatActivity {
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finishAffinity();
        // The process exits only after finishAffinity has finished the task's activities.
        System.exit(0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.digital_voice_activity_back_);


        ImageView image = findViewById(R.id.img_logo);
        Animation animation = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.pulse);
        image.startAnimation(animation);

        // Close the app after the logo animation
        new Handler().postDelayed(new Runnable() {
            // The Handler was created on the thread running onCreate, so this runs once on the
            // main thread, 1000 ms after it is posted.
            @Override
            public void run() {
                finishAffinity();
                System.exit(0);
            }

        }, 1000);
    }
}
