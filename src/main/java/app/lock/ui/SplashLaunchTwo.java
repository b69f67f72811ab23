/*
 * A Runnable that, when run, creates an AdManager on its PrimaryLauncher's splash activity and
 * passes it an intent for the splash main activity, with false as the second argument.
 */
package app.lock.ui;

import android.content.Intent;

import com.bravetix.voiceloack.screen.speak.digital_voice_Activity_.digital_voice_SplashActivity_.PrimaryLauncher;
import com.bravetix.voiceloack.screen.speak.digital_voice_Activity_.digital_voice_SplashMainActivity_;

import app.ads.AdManager;

public class SplashLaunchTwo implements Runnable {

    public final PrimaryLauncher owner;

    public SplashLaunchTwo(PrimaryLauncher owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // A fresh AdManager is created on each run.
        AdManager adManager = new AdManager(this.owner.splashActivity);
        adManager.launchIntent(new Intent(this.owner.splashActivity, digital_voice_SplashMainActivity_.class), false);
    }
}
