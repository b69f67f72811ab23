/*
 * Robolectric tests of voice password setup, first PIN setup, PIN change and the main screen's
 * buttons. PIN pads are driven key by key with Screens.press. speak answers a screen's pending
 * speech request with a chosen phrase, and LockTest reuses it. Outcomes are read from the lock
 * prefs, the header text of the PIN screens and the next started screen.
 */
package com.bravetix.voiceloack.screen.speak;

import static com.bravetix.voiceloack.screen.speak.Screens.open;
import static com.bravetix.voiceloack.screen.speak.Screens.prefs;
import static com.bravetix.voiceloack.screen.speak.Screens.press;
import static com.bravetix.voiceloack.screen.speak.Screens.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.speech.RecognizerIntent;

import com.bravetix.voiceloack.screen.speak.digital_voice_Activity_.digital_voice_ChangePinLockActivity_;
import com.bravetix.voiceloack.screen.speak.digital_voice_Activity_.digital_voice_MainActivity_;
import com.bravetix.voiceloack.screen.speak.digital_voice_Activity_.digital_voice_PinLockActivity_;
import com.bravetix.voiceloack.screen.speak.digital_voice_Activity_.digital_voice_SetVoiceLockActivity_;
import com.bravetix.voiceloack.screen.speak.digital_voice_Activity_.digital_voice_SettingActivity_;
import com.bravetix.voiceloack.screen.speak.digital_voice_Activity_.digital_voice_ThemeActivity_;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

import app.lock.LockState;

@RunWith(RobolectricTestRunner.class)
public class PinAndVoiceTest {
    private final SharedPreferences lock = prefs(Screens.LOCK_PREFS);

    /** Plays the speech recognizer: hands the activity's last request the spoken text. */
    static void speak(Activity activity, String text) {
        Intent request = shadowOf(activity).getNextStartedActivity();
        // The action is checked first, so a mic button that started something else fails here
        // instead of at the result.
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, request.getAction());
        // EXTRA_RESULTS holds a list of candidate transcriptions; the screen receives one entry,
        // the given text.
        Intent result = new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS,
                new ArrayList<>(Arrays.asList(text)));
        // receiveResult routes the result through the activity's onActivityResult, matched to the
        // request it answers.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, result);
    }

    @Test
    public void spokenPasswordIsSavedLowerCasedThenPinSetupOpens() {
        digital_voice_SetVoiceLockActivity_ voice = open(digital_voice_SetVoiceLockActivity_.class);
        voice.findViewById(R.id.btn_mic).performClick();
        speak(voice, "Open Sesame");
        // The screen shows what it heard in lower case: "Open Sesame" becomes "open sesame".
        assertEquals("open sesame", voice.spokenText.getText().toString());
        voice.findViewById(R.id.btn_save).performClick();
        assertEquals("open sesame", lock.getString("pass", ""));
        // With no PIN stored yet, saving stores the phrase under "pass" and goes on to PIN setup.
        assertEquals(digital_voice_PinLockActivity_.class.getName(), started(voice));

        lock.edit().putString("passcode", "1234").commit();
        voice = open(digital_voice_SetVoiceLockActivity_.class);
        // With a PIN already present, save is pressed without speaking and the screen only
        // finishes, starting nothing.
        voice.findViewById(R.id.btn_save).performClick();
        assertNull(started(voice));
        assertTrue(voice.isFinishing());
    }

    @Test
    public void pinEnteredTwiceIsSavedAndOpensMainScreen() {
        digital_voice_PinLockActivity_ pin = open(digital_voice_PinLockActivity_.class);
        press(pin.pinLockView, "1234");
        // The first four digits switch the header to the confirm prompt; the same four again save
        // passcode, open main and finish.
        assertEquals(pin.getString(R.string.confirm_pass), pin.headerText.getText().toString());
        press(pin.pinLockView, "1234");
        assertEquals("1234", lock.getString("passcode", ""));
        assertEquals(digital_voice_MainActivity_.class.getName(), started(pin));
        assertTrue(pin.isFinishing());
    }

    @Test
    public void mismatchedPinKeepsAskingAndEmptyPadToasts() {
        lock.edit().putBoolean("firstpincode", false).commit();
        digital_voice_PinLockActivity_ pin = open(digital_voice_PinLockActivity_.class);
        press(pin.pinLockView, "1234");
        press(pin.pinLockView, "5678");
        // A different confirmation shows the mismatch in the header, stores nothing and keeps the
        // screen open for another try.
        assertEquals(pin.getString(R.string.password_not_match), pin.headerText.getText().toString());
        assertEquals("", lock.getString("passcode", ""));
        assertFalse(pin.isFinishing());

        press(pin.pinLockView, "1<");
        // After 1 and then Delete, the latest toast is "Empty!".
        assertEquals("Empty!", ShadowToast.getTextOfLatestToast());
        // One further 1234 is enough to save the PIN at this point.
        press(pin.pinLockView, "1234");
        assertEquals("1234", lock.getString("passcode", ""));
    }

    @Test
    public void pinSetupReturnsToItsCaller() {
        // The static flag is set before the screen opens so that setup takes its return branch.
        LockState.returnToCaller = true;
        digital_voice_PinLockActivity_ pin = open(digital_voice_PinLockActivity_.class);
        // Eight digits enter 4321 and confirm it.
        press(pin.pinLockView, "43214321");
        assertEquals("4321", lock.getString("passcode", ""));
        assertNull(started(pin));
        assertTrue(pin.isFinishing());
        // The screen clears the flag once it has used it, so a later setup goes on to the main
        // screen again.
        assertFalse(LockState.returnToCaller);
    }

    @Test
    public void changePinAsksTheOldPinUntilRightThenTheNewOneTwice() {
        lock.edit().putString("passcode", "1234").commit();
        digital_voice_ChangePinLockActivity_ change = open(digital_voice_ChangePinLockActivity_.class);
        press(change.pinLockView, "9999");
        // A wrong old PIN leaves the old-PIN prompt in place.
        assertEquals(change.getString(R.string.enter_old_pass), change.headerText.getText().toString());
        press(change.pinLockView, "1234");
        // Only the stored 1234 moves on to asking for the new PIN, which must then be typed twice.
        assertEquals(change.getString(R.string.enter_new_pass), change.headerText.getText().toString());
        press(change.pinLockView, "5678");
        assertEquals(change.getString(R.string.enter_confirm_pass), change.headerText.getText().toString());
        press(change.pinLockView, "5678");
        assertEquals("5678", lock.getString("passcode", ""));
        // Matching entries replace the stored PIN and finish the screen.
        assertTrue(change.isFinishing());
    }

    @Test
    public void mainScreenButtonsOpenTheirScreens() {
        digital_voice_MainActivity_ main = open(digital_voice_MainActivity_.class);
        int[] buttons = {R.id.btn_theme, R.id.btn_setting, R.id.btn_change_pin, R.id.btn_change_voice};
        Class<?>[] screens = {digital_voice_ThemeActivity_.class, digital_voice_SettingActivity_.class,
                digital_voice_ChangePinLockActivity_.class, digital_voice_SetVoiceLockActivity_.class};
        // The arrays are paired by index, and started() takes each start off the queue, so each
        // click is checked against only its own screen.
        for (int i = 0; i < buttons.length; i++) {
            main.findViewById(buttons[i]).performClick();
            assertEquals(screens[i].getName(), started(main));
        }
    }
}
