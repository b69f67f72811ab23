package app.lock.ui;

import android.widget.Toast;

import com.bravetix.voiceloack.screen.speak.digital_voice_Activity_.digital_voice_StartActivity_;
import com.google.android.play.core.review.ReviewInfo;

import d.g.b.d.a.i.r;

public final class ReviewFlowListener implements d.g.b.d.a.i.a {

    public final digital_voice_StartActivity_ activity;

    public ReviewFlowListener(digital_voice_StartActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public final void a(r task) {
        if (task.c()) {
            this.activity.reviewInfo = (ReviewInfo) task.b();
        } else {
            Toast.makeText(this.activity.getApplicationContext(), "In App ReviewFlow failed to start", 1).show();
        }
    }
}
