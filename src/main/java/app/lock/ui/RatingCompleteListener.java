package app.lock.ui;

import android.widget.Toast;

import com.bravetix.voiceloack.screen.speak.digital_voice_Activity_.digital_voice_StartActivity_;

import d.g.b.d.a.i.r;

public final class RatingCompleteListener implements d.g.b.d.a.i.a {

    public final digital_voice_StartActivity_ activity;

    public RatingCompleteListener(digital_voice_StartActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public final void a(r task) {
        Toast.makeText(this.activity.getApplicationContext(), "In App Rating complete", 1).show();
    }
}
