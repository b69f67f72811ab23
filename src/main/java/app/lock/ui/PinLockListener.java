/*
 * Handles first-time passcode setup on the pin lock activity in two entries: the first pin is held
 * in the activity, and a second entry must match it before it is saved as "passcode". Progress
 * between calls is kept in the "firstpincode" preference and the static LockState.awaitingConfirm
 * flag. After saving, LockState.returnToCaller decides whether the activity just finishes or opens
 * the main activity first.
 */
package app.lock.ui;

import android.content.Intent;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.bravetix.voiceloack.screen.speak.R;
import com.bravetix.voiceloack.screen.speak.digital_voice_Activity_.digital_voice_MainActivity_;
import com.bravetix.voiceloack.screen.speak.digital_voice_Activity_.digital_voice_PinLockActivity_;

import app.lock.LockState;

public class PinLockListener implements d.c.a.d_2 {

    public final digital_voice_PinLockActivity_ activity;

    public PinLockListener(digital_voice_PinLockActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void a(String pin) {
        // firstpincode defaults to true, so the first entry on a fresh install takes this branch.
        if (this.activity.prefs.getBoolean("firstpincode", true)) {
            SharedPreferences.Editor editor = this.activity.getSharedPreferences("Voice Screen Lock - Mobile Unlock", Context.MODE_PRIVATE).edit();
            // Cleared at once, so every later entry goes to the confirm branch for as long as
            // awaitingConfirm is set.
            editor.putBoolean("firstpincode", false);
            editor.apply();
            this.activity.passcode = pin;
            // Static, so the pending state outlives this listener; the chosen pin itself lives
            // only in the activity's passcode field.
            LockState.awaitingConfirm = true;
            this.activity.headerText.setText(R.string.confirm_pass);
            Toast.makeText(this.activity.getApplicationContext(), this.activity.getString(R.string.password_is) + pin, Toast.LENGTH_SHORT).show();
            this.activity.pinLockView.t0();
        } else if (LockState.awaitingConfirm) {
            if (this.activity.passcode.equals(pin)) {
                this.activity.headerText.setText(R.string.password_set_successfully);
                SharedPreferences.Editor editor2 = this.activity.getSharedPreferences("Voice Screen Lock - Mobile Unlock", Context.MODE_PRIVATE).edit();
                editor2.putString("passcode", pin);
                editor2.apply();
                Toast.makeText(this.activity.getApplicationContext(), this.activity.getString(R.string.password_is) + pin, Toast.LENGTH_SHORT).show();
                LockState.awaitingConfirm = false;
                if (LockState.returnToCaller) {
                    this.activity.finish();
                    // Reset after use, so a later setup opens the main activity unless the flag is
                    // set again.
                    LockState.returnToCaller = false;
                    return;
                }
                this.activity.startActivity(new Intent(this.activity, digital_voice_MainActivity_.class));
                this.activity.finish();
                return;
            }
            // A mismatch keeps awaitingConfirm and the first pin: for example "1111" then "2222"
            // fails, and "1111" on the next try succeeds.
            this.activity.headerText.setText(R.string.password_not_match);
            this.activity.pinLockView.t0();
            Toast.makeText(this.activity.getApplicationContext(), this.activity.getString(R.string.try_again), Toast.LENGTH_SHORT).show();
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
