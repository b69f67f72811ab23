/*
 * Robolectric tests of the screen lock: the settings switches that enable it and store its
 * options, the foreground service that reacts to screen-off broadcasts, and the lock screen that
 * unlocks with a PIN or a spoken phrase. Every test reads and seeds the shared lock prefs through
 * the lock field, using keys such as screenenable, showdate, passcode, pass and bgpostion.
 * startedService does for services what Screens.started does for activities: it takes the next
 * recorded start off the queue.
 */
package com.bravetix.voiceloack.screen.speak;

import static com.bravetix.voiceloack.screen.speak.Screens.idle;
import static com.bravetix.voiceloack.screen.speak.Screens.open;
import static com.bravetix.voiceloack.screen.speak.Screens.prefs;
import static com.bravetix.voiceloack.screen.speak.Screens.press;
import static com.bravetix.voiceloack.screen.speak.Screens.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.provider.Settings;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.bravetix.voiceloack.screen.speak.digital_voice_Activity_.digital_voice_PinLockActivity_;
import com.bravetix.voiceloack.screen.speak.digital_voice_Activity_.digital_voice_ScreenPinLockActivity_;
import com.bravetix.voiceloack.screen.speak.digital_voice_Activity_.digital_voice_SettingActivity_;
import com.bravetix.voiceloack.screen.speak.digital_voice_Activity_.digital_voice_StartActivity_;
import com.bravetix.voiceloack.screen.speak.digital_voice_ServAndRece_.digital_voice_LockService_;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import app.lock.LockState;

@RunWith(RobolectricTestRunner.class)
public class LockTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The prefs are opened on the same application the screens use, so writes here are seen by
     * them within a test.
     */
    private final SharedPreferences lock = prefs(Screens.LOCK_PREFS);

    private String startedService() {
        Intent service = shadowOf(app).getNextStartedService();
        // Returns null when no service start is queued; otherwise it returns the started service's
        // class name, and that start leaves the queue.
        return service == null ? null : service.getComponent().getClassName();
    }

    @Test
    public void screenLockSwitchStartsTheServiceOnceOverlaysAreAllowedAndOffDeletesTheChannel() {
        // With overlays not allowed, turning the switch on stores the flag but first sends the
        // user to the overlay permission screen instead of starting the service.
        ShadowSettings.setCanDrawOverlays(false);
        digital_voice_SettingActivity_ settings = open(digital_voice_SettingActivity_.class);
        CompoundButton lockSwitch = settings.findViewById(R.id.switch_lock);
        lockSwitch.setChecked(true);
        assertTrue(lock.getBoolean("screenenable", false));
        assertEquals(View.GONE, settings.hintView.getVisibility());
        assertNull(startedService());
        Intent ask = shadowOf(settings).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, ask.getAction());
        ShadowSettings.setCanDrawOverlays(true);
        // Overlays are allowed before the permission result is delivered, so the activity's result
        // handler finds permission and starts the lock service.
        shadowOf(settings).receiveResult(ask, Activity.RESULT_OK, null);
        assertEquals(digital_voice_LockService_.class.getName(), startedService());

        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        // A channel with the service's id is created here so that switching off can be shown to
        // delete it.
        notifications.createNotificationChannel(new NotificationChannel(LockState.channelId, "lock", NotificationManager.IMPORTANCE_LOW));
        lockSwitch.setChecked(false);
        assertFalse(lock.getBoolean("screenenable", true));
        assertNull(notifications.getNotificationChannel(LockState.channelId));

        // A new settings screen, now with overlays allowed, starts the service as soon as the
        // switch turns on; the screen opened after it reads the stored flag back into the switch.
        settings = open(digital_voice_SettingActivity_.class);
        ((CompoundButton) settings.findViewById(R.id.switch_lock)).setChecked(true);
        assertEquals(digital_voice_LockService_.class.getName(), startedService());
        assertTrue(((CompoundButton) open(digital_voice_SettingActivity_.class).findViewById(R.id.switch_lock)).isChecked());
    }

    @Test
    public void dateSwitchIsStoredAndPinSwitchSetsAPinThatReturnsHere() {
        digital_voice_SettingActivity_ settings = open(digital_voice_SettingActivity_.class);
        ((CompoundButton) settings.findViewById(R.id.switch_pin)).setChecked(true);
        assertEquals(View.GONE, settings.hintView.getVisibility());
        // Turning the PIN switch on opens PIN setup.
        assertEquals(digital_voice_PinLockActivity_.class.getName(), started(settings));
        ((CompoundButton) settings.findViewById(R.id.switch_date)).setChecked(true);
        assertTrue(lock.getBoolean("showdate", false));

        digital_voice_PinLockActivity_ pin = open(digital_voice_PinLockActivity_.class);
        // Eight digits are a four-digit PIN and its confirmation.
        press(pin.pinLockView, "24682468");
        assertTrue(pin.isFinishing());
        // Because the PIN switch was used earlier in this test, setup finishes back to settings. A
        // plain first setup in PinAndVoiceTest starts the main screen instead.
        assertNull(started(pin));
    }

    @Test
    public void serviceRunsInTheForegroundCountsAndLocksOnScreenOff() throws InterruptedException {
        lock.edit().putBoolean("screenenable", true).commit();
        ServiceController<digital_voice_LockService_> controller = Robolectric.buildService(digital_voice_LockService_.class).create();
        digital_voice_LockService_ service = controller.get();
        // create() alone puts the service in the foreground, with a notification on
        // LockState.channelId.
        assertEquals(LockState.channelId, shadowOf(service).getLastForegroundNotification().getChannelId());
        // The loop sleeps without running the main looper, waiting at most 40 × 100 ms = 4 s for
        // count to reach 2.
        for (int i = 0; i < 40 && service.count < 2; i++) {
            Thread.sleep(100);
        }
        assertTrue(service.count >= 2);

        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        idle();
        Intent opened = shadowOf(app).getNextStartedActivity();
        // The service's receiver handles screen-off by starting the PIN lock screen from the
        // application context.
        assertEquals(digital_voice_ScreenPinLockActivity_.class.getName(), opened.getComponent().getClassName());

        // The flag is read again on each broadcast, so turning it off makes the next screen-off
        // start nothing.
        lock.edit().putBoolean("screenenable", false).commit();
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        idle();
        assertNull(shadowOf(app).getNextStartedActivity());

        controller.destroy();
        // Destroying the service unregisters its receiver, which leaves none on the application.
        assertTrue(shadowOf(app).getRegisteredReceivers().isEmpty());
    }

    @Test
    public void lockScreenShowsBackgroundAndDateThenUnlocksOnlyWithTheRightPin() {
        // The start screen is opened first because it fills LockState.screenshots, the list the
        // lock screen takes its background from.
        open(digital_voice_StartActivity_.class);
        // bgpostion 3 selects the fourth screenshot, and showdate makes the date line visible with
        // text.
        lock.edit().putString("passcode", "1234").putInt("bgpostion", 3).putBoolean("showdate", true).commit();
        digital_voice_ScreenPinLockActivity_ screen = open(digital_voice_ScreenPinLockActivity_.class);
        ImageView background = screen.findViewById(R.id.img_background);
        // assertSame requires the exact bitmap from the list, not an equal one.
        assertSame(LockState.screenshots.get(3), ((BitmapDrawable) background.getDrawable()).getBitmap());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.txt_date).getVisibility());
        assertFalse(((TextView) screen.findViewById(R.id.txt_date)).getText().toString().isEmpty());

        // A wrong four-digit PIN toasts the mismatch and keeps the screen open; the stored 1234
        // finishes it.
        press(screen.pinLockView, "4321");
        assertEquals(screen.getString(R.string.password_not_match), ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        press(screen.pinLockView, "1234");
        assertTrue(screen.isFinishing());
    }

    @Test
    public void lockScreenUnlocksOnlyWithTheSpokenPassword() {
        // Only a voice phrase is stored here, so the mic is the only way in.
        lock.edit().putString("pass", "open sesame").commit();
        digital_voice_ScreenPinLockActivity_ screen = open(digital_voice_ScreenPinLockActivity_.class);
        // The mic button starts a recognition request, which speak answers with a chosen phrase.
        screen.findViewById(R.id.btn_mic).performClick();
        PinAndVoiceTest.speak(screen, "Close Sesame");
        assertEquals(screen.getString(R.string.password_not_match), ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());

        screen.findViewById(R.id.btn_mic).performClick();
        // The match ignores letter case: "Open Sesame" unlocks against the stored "open sesame",
        // while "Close Sesame" only toasts.
        PinAndVoiceTest.speak(screen, "Open Sesame");
        assertTrue(screen.isFinishing());
    }
}
