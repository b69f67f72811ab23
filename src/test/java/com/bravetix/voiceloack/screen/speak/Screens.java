package com.bravetix.voiceloack.screen.speak;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * What the tests share: opening screens, running the main looper, reading what was started,
 * the two prefs files and the PIN pad's keys.
 */
final class Screens {
    static final String LOCK_PREFS = "Voice Screen Lock - Mobile Unlock";

    static <T extends Activity> T open(Class<T> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The class name of the next screen started, or the action of an implicit intent; null if none. */
    static String started(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        if (intent == null) {
            return null;
        }
        return intent.getComponent() != null ? intent.getComponent().getClassName() : intent.getAction();
    }

    static SharedPreferences prefs(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, 0);
    }

    /** Puts key, value pairs into the ad config, "USER PREFS". */
    static void adConfig(String... keyValues) {
        SharedPreferences.Editor editor = prefs("USER PREFS").edit();
        for (int i = 0; i < keyValues.length; i += 2) {
            editor.putString(keyValues[i], keyValues[i + 1]);
        }
        editor.commit();
    }

    /** Presses the PIN pad's keys: digits, or "<" for Delete. */
    static void press(View pad, String keys) {
        for (char key : keys.toCharArray()) {
            pad.findViewWithTag(key == '<' ? "Delete" : String.valueOf(key)).performClick();
        }
    }
}
