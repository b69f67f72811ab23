/*
 * Checks a pin entered on the screen pin lock activity against the stored "passcode" preference. A
 * match closes that activity and every activity below it in the same task through finishAffinity.
 * A mismatch shows a toast and calls t0 on the pin lock view.
 */
package app.lock.ui;

import android.widget.Toast;

import com.bravetix.voiceloack.screen.speak.R;
import com.bravetix.voiceloack.screen.speak.digital_voice_Activity_.digital_voice_ScreenPinLockActivity_;

public class ScreenPinListener implements d.c.a.d_2 {

    public final digital_voice_ScreenPinLockActivity_ activity;

    public ScreenPinListener(digital_voice_ScreenPinLockActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void a(String pin) {
        // With no stored passcode the comparison is against the empty string, and the stored value
        // is lowercased first.
        if (this.activity.prefs.getString("passcode", "").toLowerCase().equals(pin)){
            this.activity.finishAffinity();
        } else {
            Toast.makeText(this.activity.getApplicationContext(), this.activity.getString(R.string.password_not_match), Toast.LENGTH_SHORT).show();
            this.activity.pinLockView.t0();
        }
    }

    @Override
    public void b(int pinLength, String intermediatePin) {

    }

    @Override
    public void c() {
        Toast.makeText(this.activity, "Empty!", Toast.LENGTH_SHORT).show();
    }
}
