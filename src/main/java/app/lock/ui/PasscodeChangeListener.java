/*
 * Drives a three-step passcode change on the change-PIN activity: verify the stored passcode, take
 * a new one, then confirm it. Each entered string goes to a, which branches on the activity's
 * canGoBack and isConfirming flags and the pending savedPasscode, then updates the header text and
 * calls t0 on the pin lock view. Only a confirmation that matches the pending passcode writes
 * "passcode" to preferences and finishes the activity.
 */
package app.lock.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.bravetix.voiceloack.screen.speak.R;
import com.bravetix.voiceloack.screen.speak.digital_voice_Activity_.digital_voice_ChangePinLockActivity_;

public class PasscodeChangeListener implements d.c.a.d_2 {

    public final digital_voice_ChangePinLockActivity_ activity;

    public PasscodeChangeListener(digital_voice_ChangePinLockActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void a(String pin) {
        // canGoBack true means the old passcode is not verified yet; a wrong entry leaves it true
        // so the user can retry.
        if (this.activity.canGoBack) {
            // The stored value is lowercased before the comparison, and a missing passcode
            // defaults to the empty string.
            if (this.activity.prefs.getString("passcode", "").toLowerCase().equals(pin)) {
                this.activity.pinLockView.t0();
                this.activity.headerText.setText(R.string.enter_new_pass);
                this.activity.canGoBack = false;
                this.activity.isConfirming = true;
                return;
            }
            this.activity.pinLockView.t0();
            this.activity.headerText.setText(R.string.enter_old_pass);
            this.activity.canGoBack = true;
        } else if (this.activity.isConfirming) {
            this.activity.savedPasscode = pin;
            this.activity.isConfirming = false;
            this.activity.pinLockView.t0();
            this.activity.headerText.setText(R.string.enter_confirm_pass);
        } else if (this.activity.savedPasscode.toLowerCase().equals(pin)) {
            Toast.makeText(this.activity.getApplicationContext(), this.activity.getString(R.string.new_pass) + pin, Toast.LENGTH_SHORT).show();
            SharedPreferences.Editor editor = this.activity.getSharedPreferences("Voice Screen Lock - Mobile Unlock", Context.MODE_PRIVATE).edit();
            editor.putString("passcode", pin);
            editor.apply();
            this.activity.isConfirming = false;
            this.activity.finish();
        } else {
            // On a mismatch savedPasscode is kept and both flags stay false, so the next entry is
            // compared against it again.
            this.activity.isConfirming = false;
            this.activity.headerText.setText(R.string.enter_confirm_pass);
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
