package com.bravetix.voiceloack.screen.speak.digital_voice_Admob_;

import android.app.Application;

/**
 * The application: it sets up the app-open ad for the whole process.
 */
public class digital_voice_MyApplication_ extends Application {
    public digital_voice_AppOpenManager_ appOpenManager;

    @Override
    public void onCreate() {
        super.onCreate();
        appOpenManager = new digital_voice_AppOpenManager_(this);
    }
}
