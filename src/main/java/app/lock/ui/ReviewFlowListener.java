/*
 * Receives the outcome of a Play review-info request and stores the returned ReviewInfo on the
 * start activity, or shows a long toast when the task failed.
 */
package app.lock.ui;

import android.widget.Toast;

import com.bravetix.voiceloack.screen.speak.digital_voice_Activity_.digital_voice_StartActivity_;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;

public final class ReviewFlowListener implements OnCompleteListener<ReviewInfo> {

    public final digital_voice_StartActivity_ activity;

    public ReviewFlowListener(digital_voice_StartActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete(Task<ReviewInfo> task) {
        if (task.isSuccessful()) {
            // getResult is called only after isSuccessful, because on a failed task it throws
            // instead of returning; on failure reviewInfo keeps its previous value.
            this.activity.reviewInfo = task.getResult();
        } else {
            Toast.makeText(this.activity.getApplicationContext(), "In App ReviewFlow failed to start", Toast.LENGTH_LONG).show();
        }
    }
}
