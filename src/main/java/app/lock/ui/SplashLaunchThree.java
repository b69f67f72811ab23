/*
 * A Runnable that, when run, creates an AdManager on its SecondaryLauncher's splash activity and
 * passes it an intent for the splash main activity, with false as the second argument.
 */
package app.lock.ui;

import android.content.Intent;

import com.bravetix.voiceloack.screen.speak.digital_voice_Activity_.digital_voice_SplashActivity_.SecondaryLauncher;
import com.bravetix.voiceloack.screen.speak.digital_voice_Activity_.digital_voice_SplashMainActivity_;

import app.ads.AdManager;

public class SplashLaunchThree implements Runnable {

    public final SecondaryLauncher owner;

    public SplashLaunchThree(SecondaryLauncher owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // A fresh AdManager is created on each run.
        AdManager adManager = new AdManager(this.owner.splashActivity);
        adManager.launchIntent(new Intent(this.owner.splashActivity, digital_voice_SplashMainActivity_.class), false);
    }
}
