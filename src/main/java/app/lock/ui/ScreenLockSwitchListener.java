/*
 * Reacts to the screen-lock switch in settings by saving "screenenable" and, when the switch turns
 * on, starting the lock service if it is not running and overlay drawing is allowed. If the
 * overlay permission is missing, it opens the system overlay settings for this package instead of
 * starting the service. Turning the switch off deletes the lock notification channel on Android
 * 8.0 and later, or cancels all of the app's notifications on older versions.
 */
package app.lock.ui;

import android.app.ActivityManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.widget.CompoundButton;

import com.bravetix.voiceloack.screen.speak.digital_voice_Activity_.digital_voice_SettingActivity_;
import com.bravetix.voiceloack.screen.speak.digital_voice_ServAndRece_.digital_voice_LockService_;

import java.util.Iterator;

import app.lock.LockState;

public class ScreenLockSwitchListener implements CompoundButton.OnCheckedChangeListener {

    public final digital_voice_SettingActivity_ activity;

    public ScreenLockSwitchListener(digital_voice_SettingActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Becomes true only when the lock service is not running and the overlay check passes.
        boolean overlayApproved = false;
        SharedPreferences.Editor editorS = this.activity.getSharedPreferences("Voice Screen Lock - Mobile Unlock", Context.MODE_PRIVATE).edit();
        this.activity.hintView.setVisibility(View.GONE);
        if (isChecked) {
            editorS.putBoolean("screenenable", true);
            Iterator it = ((ActivityManager) this.activity.getSystemService(Context.ACTIVITY_SERVICE))
                    .getRunningServices(Integer.MAX_VALUE).iterator();
            // stops at the first running lock service
            boolean running = false;
            // running holds the result of the last comparison, so it is true only when a match
            // ended the loop; an empty list leaves it false.
            while (it.hasNext() && !(running = digital_voice_LockService_.class.getName().equals(((ActivityManager.RunningServiceInfo) it.next()).service.getClassName()))) {
            }

            if (!running) {
                // Before Android 6.0 there is no runtime overlay permission to check, so the
                // service may start directly.
                if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.M || android.provider.Settings.canDrawOverlays(this.activity)) {
                    overlayApproved = true;
                } else {
                    // In this case the service is not started here; the system overlay settings
                    // screen opens instead.
                    this.activity.startActivityForResult(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                            Uri.parse("package:" + this.activity.getPackageName())), 11);
                }

                if (overlayApproved) {
                    this.activity.startService(new Intent(this.activity.getApplicationContext(), digital_voice_LockService_.class));
                }
            }
        } else {
            editorS.putBoolean("screenenable", false);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                NotificationManager mNotificationManager = ((NotificationManager)
                        this.activity.getSystemService(Context.NOTIFICATION_SERVICE));
                // Deleting the channel also removes any notifications posted on it.
                mNotificationManager.deleteNotificationChannel(LockState.channelId);
            } else {
                ((NotificationManager) this.activity.getSystemService(Context.NOTIFICATION_SERVICE))
                        .cancelAll();
            }
        }
        // A single apply covers both branches, so the flag is saved even when the service is not
        // started.
        editorS.apply();
    }
}
