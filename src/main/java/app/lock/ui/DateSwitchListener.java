/*
 * Saves the state of a settings switch as the boolean "showdate" preference, and hides the
 * settings activity's hint view on every change.
 */
package app.lock.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.CompoundButton;

import com.bravetix.voiceloack.screen.speak.digital_voice_Activity_.digital_voice_SettingActivity_;

public class DateSwitchListener implements CompoundButton.OnCheckedChangeListener {

    public final digital_voice_SettingActivity_ activity;

    public DateSwitchListener(digital_voice_SettingActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        this.activity.hintView.setVisibility(View.GONE);
        // Other listeners here open the same private preferences file name, so they all read and
        // write one shared set of keys.
        SharedPreferences.Editor editor = this.activity.getSharedPreferences("Voice Screen Lock - Mobile Unlock", Context.MODE_PRIVATE).edit();
        if (isChecked) {
            editor.putBoolean("showdate", true);
        } else {
            editor.putBoolean("showdate", false);
        }

        // apply updates the in-memory preferences at once and writes to disk in the background.
        editor.apply();
    }
}
