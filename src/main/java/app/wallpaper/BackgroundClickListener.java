/*
 * Click handler for a background thumbnail. It saves the row position under "bgpostion" in the
 * activity's private preferences and shows a confirmation toast.
 */
package app.wallpaper;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import com.bravetix.voiceloack.screen.speak.R;
import com.bravetix.voiceloack.screen.speak.digital_voice_Activity_.digital_voice_ThemeActivity_;

public class BackgroundClickListener implements View.OnClickListener {
    public final int position;
    public final BackgroundAdapter adapter;

    public BackgroundClickListener(BackgroundAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The adapter's listener must be a digital_voice_ThemeActivity_, or this cast throws
        // ClassCastException.
        SharedPreferences.Editor editor = ((digital_voice_ThemeActivity_) adapter.listener).getSharedPreferences("Voice Screen Lock - Mobile Unlock", Context.MODE_PRIVATE).edit();
        editor.putInt("bgpostion", position);
        // apply writes asynchronously, so the click does not block the UI thread.
        editor.apply();
        Toast.makeText(((digital_voice_ThemeActivity_) adapter.listener).getApplicationContext(), R.string.bg_set_successfully, Toast.LENGTH_SHORT).show();
    }
}
