package com.bravetix.voiceloack.screen.speak.digital_voice_Activity_;

import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import app.ads.AdManager;
import app.lock.ui.SettingsDialogListener;
import app.lock.ui.SplashLaunchOne;
import app.lock.ui.SplashLaunchThree;
import app.lock.ui.SplashLaunchTwo;

import com.bravetix.voiceloack.screen.speak.R;

/**
 * Launcher. Online it goes on to the splash main screen after the splash delay; offline it asks
 * whether to open the system settings or to go on anyway.
 */
public class digital_voice_SplashActivity_ extends AppCompatActivity {
    public static final long SPLASH_DELAY = 2000;
    public PrimaryLauncher launcher;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (new AdManager(this).isNetworkAvailable()) {
            launcher = new PrimaryLauncher(this);
            launcher.start();
        } else {
            new AlertDialog.Builder(this)
                    .setTitle(R.string.no_internet)
                    .setMessage(R.string.no_internet_message)
                    .setCancelable(false)
                    .setPositiveButton(R.string.settings, new SettingsDialogListener(this))
                    .setNegativeButton(R.string.go_on, new SecondaryLauncher(this))
                    .show();
        }
    }

    /**
     * Waits the splash delay off the UI thread, then goes on there.
     */
    public static class PrimaryLauncher extends Thread {
        public final digital_voice_SplashActivity_ splashActivity;

        public PrimaryLauncher(digital_voice_SplashActivity_ splashActivity) {
            this.splashActivity = splashActivity;
        }

        @Override
        public void run() {
            try {
                sleep(SPLASH_DELAY);
                splashActivity.runOnUiThread(new SplashLaunchOne(this));
            } catch (InterruptedException e) {
                splashActivity.runOnUiThread(new SplashLaunchTwo(this));
            }
        }
    }

    /**
     * The offline dialog's button that goes on without a network.
     */
    public static class SecondaryLauncher implements DialogInterface.OnClickListener {
        public final digital_voice_SplashActivity_ splashActivity;

        public SecondaryLauncher(digital_voice_SplashActivity_ splashActivity) {
            this.splashActivity = splashActivity;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            new SplashLaunchThree(this).run();
        }
    }
}
