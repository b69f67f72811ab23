/*
 * Timer task that logs the service's count under the tag "Count" and then increments it, so the
 * first run logs the starting value.
 */
package app.ads.counter;

import android.util.Log;

import com.bravetix.voiceloack.screen.speak.digital_voice_ServAndRece_.digital_voice_LockService_;

import java.util.TimerTask;

public class CounterTask extends TimerTask {
    public final digital_voice_LockService_ service;

    public CounterTask(digital_voice_LockService_ service) {
        this.service = service;
    }

    @Override
    public void run() {
        Log.i("Count", "====  " + (service.count++));
    }

}
