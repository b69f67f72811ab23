/*
 * Shows a long toast saying the in-app rating is complete whenever the task it listens to
 * finishes, whether that task succeeded or failed.
 */
package app.lock.ui;

import android.widget.Toast;

import com.bravetix.voiceloack.screen.speak.digital_voice_Activity_.digital_voice_StartActivity_;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class RatingCompleteListener implements OnCompleteListener<Void> {

    public final digital_voice_StartActivity_ activity;

    public RatingCompleteListener(digital_voice_StartActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete(Task<Void> task) {
        // The task is never inspected; the activity is used only for its application context.
        Toast.makeText(this.activity.getApplicationContext(), "In App Rating complete", Toast.LENGTH_LONG).show();
    }
}
