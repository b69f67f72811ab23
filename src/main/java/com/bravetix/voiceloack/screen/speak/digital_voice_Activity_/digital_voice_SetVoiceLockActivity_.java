/*
 * Records the voice password. The mic button runs the platform speech recognizer, and the
 * lower-cased result fills a text view. Save writes that text under "pass" and opens the PIN setup
 * if no PIN is stored yet. The static listen and spoken also serve the lock screen, so both
 * screens use the same request code and the same parsing.
 */
package com.bravetix.voiceloack.screen.speak.digital_voice_Activity_;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bravetix.voiceloack.screen.speak.R;

/**
 * Records the voice password: the speech recognizer's text, lower-cased, is saved as "pass".
 */
public class digital_voice_SetVoiceLockActivity_ extends AppCompatActivity implements View.OnClickListener {
    /**
     * This request code ties listen to spoken. A result with any other code is ignored by both
     * screens.
     */
    public static final int SPEECH_REQUEST = 100;
    public SharedPreferences prefs;
    public TextView spokenText;

    /**
     * Asks the platform speech recognizer; its text comes back in onActivityResult.
     */
    public static void listen(Activity activity) {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        // Free-form mode lets the recognizer take any phrase, not just fixed commands.
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, activity.getString(R.string.speak_now));
        activity.startActivityForResult(intent, SPEECH_REQUEST);
    }

    /**
     * The recognizer's best match, lower-cased, or null when nothing was recognised.
     */
    public static String spoken(int requestCode, int resultCode, Intent data) {
        // Any of these three cases returns null, so callers only need to test for null.
        if (requestCode != SPEECH_REQUEST || resultCode != RESULT_OK || data == null) {
            return null;
        }
        // RecognizerIntent orders its results with the best match first, so index 0 is the best
        // match. Lower-casing uses the default locale, so "Open Door" becomes "open door".
        return data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS).get(0).toLowerCase();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.digital_voice_activity_set_voice_lock_);
        prefs = getSharedPreferences("Voice Screen Lock - Mobile Unlock", MODE_PRIVATE);
        spokenText = findViewById(R.id.txt_voice);
        findViewById(R.id.btn_mic).setOnClickListener(this);
        findViewById(R.id.btn_save).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Only the mic button is checked here. Every other click, meaning btn_save, saves.
        if (view.getId() == R.id.btn_mic) {
            listen(this);
            return;
        }
        // Saves whatever the text view shows at that moment.
        prefs.edit().putString("pass", spokenText.getText().toString()).apply();
        // With no PIN stored, the PIN setup opens next, so the lock gets a PIN as well as the
        // voice password. This screen finishes in both cases.
        if (prefs.getString("passcode", "").equals("")) {
            startActivity(new Intent(this, digital_voice_PinLockActivity_.class));
        }
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String text = spoken(requestCode, resultCode, data);
        // A null result leaves the text that was shown before.
        if (text != null) {
            spokenText.setText(text);
        }
    }
}
