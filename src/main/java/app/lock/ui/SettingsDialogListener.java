/*
 * Whichever dialog button is pressed, opens the system Settings screen and finishes the splash
 * activity.
 */
package app.lock.ui;

import android.content.DialogInterface;
import android.content.Intent;

import com.bravetix.voiceloack.screen.speak.digital_voice_Activity_.digital_voice_SplashActivity_;

public final class SettingsDialogListener implements DialogInterface.OnClickListener {

    public final digital_voice_SplashActivity_ activity;

    public SettingsDialogListener(digital_voice_SplashActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The which argument is ignored, so every button behaves the same.
        activity.startActivity(new Intent(android.provider.Settings.ACTION_SETTINGS));
        this.activity.finish();
    }
}
