/*
 * Forwards a settings switch turning on to the activity's onSwitchEnabled; turning it off does
 * nothing.
 */
package app.lock.ui;

import android.widget.CompoundButton;

import com.bravetix.voiceloack.screen.speak.digital_voice_Activity_.digital_voice_SettingActivity_;

public class SettingsSwitchListener implements CompoundButton.OnCheckedChangeListener {

    public final digital_voice_SettingActivity_ activity;

    public SettingsSwitchListener(digital_voice_SettingActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // No call is made when the switch is turned off.
        if (isChecked) {
            this.activity.onSwitchEnabled();
        }
    }
}
