/*
 * Robolectric tests of the launch path: where the splash goes with and without a network, the
 * start screen's permission request, share, rate and exit dialog, the exit screen's timed close,
 * and the app-open ad cycle. Each test opens screens with the Screens helpers and checks where
 * each one went with started(). started() takes the next recorded start off the queue, so each
 * call sees only what happened since the last one. idle() runs the main looper so posted work has
 * run before an assertion reads its result. exitOf lets a test observe a System.exit call as a
 * returned string while the test JVM keeps running.
 */
package com.bravetix.voiceloack.screen.speak;

import static com.bravetix.voiceloack.screen.speak.Screens.adConfig;
import static com.bravetix.voiceloack.screen.speak.Screens.idle;
import static com.bravetix.voiceloack.screen.speak.Screens.open;
import static com.bravetix.voiceloack.screen.speak.Screens.prefs;
import static com.bravetix.voiceloack.screen.speak.Screens.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.animation.ScaleAnimation;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import com.bravetix.voiceloack.screen.speak.digital_voice_Activity_.digital_voice_MainActivity_;
import com.bravetix.voiceloack.screen.speak.digital_voice_Activity_.digital_voice_SetVoiceLockActivity_;
import com.bravetix.voiceloack.screen.speak.digital_voice_Activity_.digital_voice_SplashActivity_;
import com.bravetix.voiceloack.screen.speak.digital_voice_Activity_.digital_voice_SplashMainActivity_;
import com.bravetix.voiceloack.screen.speak.digital_voice_Activity_.digital_voice_StartActivity_;
import com.bravetix.voiceloack.screen.speak.digital_voice_Admob_.digital_voice_AppOpenManager_;
import com.bravetix.voiceloack.screen.speak.digital_voice_Admob_.digital_voice_BackActivity_;
import com.bravetix.voiceloack.screen.speak.digital_voice_Admob_.digital_voice_MyApplication_;
import com.google.android.gms.ads.appopen.AppOpenAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;
import java.time.Duration;
import java.util.Arrays;

import app.lock.LockState;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void onlineSplashGoesOnToSplashMainThenStartScreen() throws InterruptedException {
        digital_voice_SplashActivity_ splash = open(digital_voice_SplashActivity_.class);
        // Joining the launcher waits until its work has ended, and idle() then drains what reached
        // the main looper, so the start of the next screen is recorded before started() reads it.
        splash.launcher.join();
        idle();
        assertEquals(digital_voice_SplashMainActivity_.class.getName(), started(splash));

        // The second screen is opened directly rather than from the recorded intent; only its
        // start button's target is checked.
        digital_voice_SplashMainActivity_ splashMain = open(digital_voice_SplashMainActivity_.class);
        splashMain.findViewById(R.id.btn_start).performClick();
        assertEquals(digital_voice_StartActivity_.class.getName(), started(splashMain));
    }

    @Test
    public void offlineSplashAsksForSettingsOrGoesOn() {
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // With no active network the splash shows a dialog and creates no launcher, which the next
        // assertion checks.
        shadowOf(connectivity).setActiveNetworkInfo(null);

        digital_voice_SplashActivity_ splash = open(digital_voice_SplashActivity_.class);
        assertNull(splash.launcher);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The positive button sends the user to the system settings. That is an implicit intent,
        // so started() returns its action, and the splash also finishes itself.
        idle();
        assertEquals(Settings.ACTION_SETTINGS, started(splash));
        assertTrue(splash.isFinishing());

        // A fresh splash, still offline, gets its own dialog; the negative button skips the
        // settings and goes on to the splash-main screen.
        splash = open(digital_voice_SplashActivity_.class);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals(digital_voice_SplashMainActivity_.class.getName(), started(splash));
    }

    @Test
    public void startButtonAsksThePermissionsThenOpensVoiceSetupOrMainScreen() {
        digital_voice_StartActivity_ start = open(digital_voice_StartActivity_.class);
        // Opening the start screen fills LockState.screenshots with eight backgrounds; LockTest
        // and ThemeTest open this screen first for the same reason.
        assertEquals(8, LockState.screenshots.size());

        start.findViewById(R.id.img_stratapp).performClick();
        // Robolectric records the runtime permission request as a started activity carrying this
        // action.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, started(start));
        String[] asked = shadowOf(start).getLastRequestedPermission().requestedPermissions;
        assertTrue(Arrays.asList(asked).contains(Manifest.permission.RECORD_AUDIO));
        assertEquals(3, asked.length);
        // Request code 1 with one denial (-1 is PERMISSION_DENIED) starts nothing; all three
        // granted (0) goes on.
        start.onRequestPermissionsResult(1, asked, new int[]{0, 0, -1});
        assertNull(started(start));
        start.onRequestPermissionsResult(1, asked, new int[]{0, 0, 0});
        // With no voice password stored yet, full grants lead to voice setup.
        assertEquals(digital_voice_SetVoiceLockActivity_.class.getName(), started(start));

        // Once a phrase is stored under "pass" in the lock prefs, the same grants lead to the main
        // screen instead.
        prefs(Screens.LOCK_PREFS).edit().putString("pass", "open sesame").commit();
        start.onRequestPermissionsResult(1, asked, new int[]{0, 0, 0});
        assertEquals(digital_voice_MainActivity_.class.getName(), started(start));
    }

    @Test
    public void shareOffersTheStoreLinkAndRateWithoutPlayStoreToastsTheFailure() {
        digital_voice_StartActivity_ start = open(digital_voice_StartActivity_.class);
        start.findViewById(R.id.img_shareapp).performClick();
        // The share button wraps its send intent in a chooser, and the inner intent's text must
        // carry this package's store link.
        Intent chooser = shadowOf(start).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(
                "https://play.google.com/store/apps/details?id=com.bravetix.voiceloack.screen.speak"));

        idle();
        // Even after the looper has run, no review info is present, so the rate button takes its
        // failure branch and toasts.
        assertNull(start.reviewInfo);
        start.findViewById(R.id.img_rateapp).performClick();
        assertEquals("In App Rating failed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backShowsTheExitDialog() {
        digital_voice_StartActivity_ start = open(digital_voice_StartActivity_.class);
        start.onBackPressed();
        // Back shows a dialog rather than leaving, and the test keeps the dialog instance so it
        // can press its buttons.
        Dialog dialog = start.dialog;
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.txt_no).performClick();
        assertFalse(dialog.isShowing());
        // "No" only dismisses; nothing is started.
        assertNull(started(start));

        start.onBackPressed();
        // The same dialog is shown again, and "yes" goes on to the exit screen.
        dialog.findViewById(R.id.txt_yes).performClick();
        assertEquals(digital_voice_BackActivity_.class.getName(), started(start));
    }

    @Test
    public void exitScreenPulsesItsLogoThenClosesTheApp() {
        // The activity is only created at this point, so the logo's scale animation can be checked
        // before the screen resumes.
        ActivityController<digital_voice_BackActivity_> screen = Robolectric.buildActivity(digital_voice_BackActivity_.class).create();
        digital_voice_BackActivity_ exit = screen.get();
        assertTrue(exit.findViewById(R.id.img_logo).getAnimation() instanceof ScaleAnimation);
        screen.start().resume().visible();
        // One second of main-looper time triggers the screen's timed close, which calls
        // System.exit(0); exitOf turns that into "exit 0".
        assertEquals("exit 0", exitOf(() -> shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))));
        assertTrue(exit.isFinishing());

        digital_voice_BackActivity_ back = open(digital_voice_BackActivity_.class);
        // Back on a fully set-up exit screen also exits with status 0 and finishes the activity.
        assertEquals("exit 0", exitOf(back::onBackPressed));
        assertTrue(back.isFinishing());
    }

    /** Runs step and returns how it asked the JVM to exit, without letting it. */
    private static String exitOf(Runnable step) {
        // The current manager is kept so the finally block can put it back, however the step ends.
        SecurityManager previous = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                // System.exit consults checkExit before the JVM stops. Throwing here aborts the
                // exit and carries the status in the message: status 0 gives "exit 0".
                throw new SecurityException("exit " + status);
            }
        });
        try {
            step.run();
            // A step that never exits yields null, which the callers' assertEquals then reports as
            // a mismatch.
            return null;
        } catch (SecurityException e) {
            return e.getMessage();
        } finally {
            // Restoring in finally keeps the replacement manager from outliving this call.
            System.setSecurityManager(previous);
        }
    }

    @Test
    public void appOpenAdLoadsOnFirstForegroundShowsOnTheNextAndLoadsAgain() {
        // The app-open manager gets a network and an app-open unit from the "USER PREFS" file.
        adConfig("Ad_Flag", "admob", "Admob_OpenApp_Id", "open-unit");
        // This provider sets up ProcessLifecycleOwner, so app-wide foreground and background
        // changes reach the manager.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        digital_voice_AppOpenManager_ manager =
                ((digital_voice_MyApplication_) RuntimeEnvironment.getApplication()).appOpenManager;

        ActivityController<digital_voice_SplashMainActivity_> screen =
                Robolectric.buildActivity(digital_voice_SplashMainActivity_.class).setup();
        idle();
        // The first foreground of the splash-main screen makes the manager load an ad, which is
        // seen here as a non-null appOpenAd.
        AppOpenAd first = manager.appOpenAd;
        assertNotNull(first);

        screen.pause().stop();
        // One second covers the delay ProcessLifecycleOwner waits before it reports the app as
        // stopped after its only activity stops.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        screen.start().resume();
        idle();
        // After the return to the foreground and the looper run, the flag is clear again, and
        // appOpenAd holds a different ad loaded for the next time.
        assertFalse(digital_voice_AppOpenManager_.isShowingAd);
        assertNotNull(manager.appOpenAd);
        assertNotSame(first, manager.appOpenAd);
    }
}
