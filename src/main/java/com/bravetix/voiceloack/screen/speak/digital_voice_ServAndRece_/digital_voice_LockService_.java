/*
 * Foreground service that keeps the lock available while it runs. onCreate posts the required
 * notification, starts a one-second CounterTask timer and registers for screen-off broadcasts.
 * Each screen-off opens the lock screen if the "screenenable" setting is on at that moment.
 * onDestroy undoes the timer and the receiver in turn.
 */
package com.bravetix.voiceloack.screen.speak.digital_voice_ServAndRece_;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import app.ads.counter.CounterTask;
import app.lock.LockState;

import com.bravetix.voiceloack.screen.speak.R;
import com.bravetix.voiceloack.screen.speak.digital_voice_Activity_.digital_voice_ScreenPinLockActivity_;

import java.util.Timer;

/**
 * Runs in the foreground while the screen lock is on and opens the lock screen when the screen
 * goes off.
 */
public class digital_voice_LockService_ extends Service {
    public int count;
    public Timer timer;

    /**
     * Registered in code, because ACTION_SCREEN_OFF is only delivered to receivers registered at
     * runtime.
     */
    public final BroadcastReceiver screenOffReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The setting is read again on each broadcast, so turning the switch off stops the
            // locking even while the service keeps running.
            if (getSharedPreferences("Voice Screen Lock - Mobile Unlock", MODE_PRIVATE).getBoolean("screenenable", false)) {
                // NEW_TASK is needed because the start comes from a service context, not from an
                // activity.
                startActivity(new Intent(context, digital_voice_ScreenPinLockActivity_.class)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Notification channels exist only from Android O on. Creating a channel that already
        // exists does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getSystemService(NotificationManager.class).createNotificationChannel(new NotificationChannel(
                    LockState.channelId, getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW));
        }
        // The notification id must be non-zero for startForeground; 1 is used.
        startForeground(1, new NotificationCompat.Builder(this, LockState.channelId)
                .setSmallIcon(android.R.drawable.ic_lock_lock)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(getString(R.string.lock_running))
                .build());
        timer = new Timer();
        // The first run has no delay, and later runs follow every 1000 ms on the timer's own
        // thread.
        timer.schedule(new CounterTask(this), 0, 1000);
        registerReceiver(screenOffReceiver, new IntentFilter(Intent.ACTION_SCREEN_OFF));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service after it is killed.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        // The timer and the receiver are released before super so that neither fires after
        // teardown.
        timer.cancel();
        unregisterReceiver(screenOffReceiver);
        super.onDestroy();
    }
}
