/*
 * Serves as the launch screen. It loads native and banner ads, starts an in-app review request,
 * fills LockState.screenshots with one bitmap per file in the assets "bg" folder, and wires the
 * start, share and rate buttons. On API 23 and above, the start button asks for storage and audio
 * permissions, and checkLockState runs from the permission result; on older versions it runs from
 * the click itself. checkLockState picks the next screen from whether a "pass" preference is
 * saved. Back press shows an exit dialog whose yes option goes on to digital_voice_BackActivity_
 * behind an interstitial.
 */
package com.bravetix.voiceloack.screen.speak.digital_voice_Activity_;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.bravetix.voiceloack.screen.speak.R;
import com.bravetix.voiceloack.screen.speak.digital_voice_Admob_.digital_voice_BackActivity_;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

import app.ads.AdBannerManager;
import app.ads.InterstitialAdHelper;
import app.lock.LockState;
import app.lock.ui.RatingCompleteListener;
import app.lock.ui.ReviewFlowListener;

import java.io.IOException;
import java.io.InputStream;

public class digital_voice_StartActivity_ extends AppCompatActivity implements View.OnClickListener {

    public Dialog dialog;
    public ReviewManager reviewManager;
    /**
     * Stays null until something assigns it; onCreate hands this activity to ReviewFlowListener,
     * and the rate button shows a failure toast while the field is still null.
     */
    public ReviewInfo reviewInfo = null;
    public ImageView stratappButton, shareappButton, rateappButton;
    /**
     * 0 means no saved pass and 1 means a saved pass; openNextScreen also handles 2, which
     * checkLockState never assigns.
     */
    public int lockStatus;
    public SharedPreferences prefs;

    /**
     * Back shows the exit dialog built in onCreate instead of finishing the activity, so the
     * dialog must already exist when back is pressed.
     */
    @Override
    public void onBackPressed() {
        dialog.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.digital_voice_activity_start_);

        // The dialog and its native ad are prepared up front, so a back press only has to show the
        // dialog.
        dialog = new Dialog(digital_voice_StartActivity_.this, R.style.transparent_dialog);
        dialog.setContentView(R.layout.digital_voice_custom_dialog_);

        ViewGroup viewGroup = dialog.findViewById(R.id.native_container);
        new AdBannerManager(this).loadNativeAd(viewGroup);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(
                Color.TRANSPARENT));
        TextView txt_yes = dialog.findViewById(R.id.txt_yes);
        txt_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Yes leaves through an interstitial to the closing screen rather than dismissing
                // the dialog.
                new InterstitialAdHelper(digital_voice_StartActivity_.this).showAd(new Intent(digital_voice_StartActivity_.this, digital_voice_BackActivity_.class), false);

            }
        });
        TextView txt_no = dialog.findViewById(R.id.txt_no);
        txt_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        // This container is looked up in the activity layout, separate from the container with the
        // same id inside the dialog.
        ViewGroup access = findViewById(R.id.native_container);
        new AdBannerManager(this).loadNativeAd(access);

        ViewGroup adaptive_banner = findViewById(R.id.adaptive_banner);
        new AdBannerManager(this).loadAdaptiveBanner(adaptive_banner);

        reviewManager = ReviewManagerFactory.create(getApplicationContext());

        // Request the in-app review info; without the official Play Store the request fails right away
        Task<ReviewInfo> request = reviewManager.requestReviewFlow();
        // The listener runs whether or not the store app is usable.
        request.addOnCompleteListener(new ReviewFlowListener(this));

        stratappButton = findViewById(R.id.img_stratapp);
        stratappButton.setOnClickListener(this);
        shareappButton = findViewById(R.id.img_shareapp);
        shareappButton.setOnClickListener(this);
        rateappButton = findViewById(R.id.img_rateapp);
        rateappButton.setOnClickListener(this);

        prefs = getSharedPreferences("Voice Screen Lock - Mobile Unlock", MODE_PRIVATE);
        // Clearing first keeps a second onCreate from appending the same backgrounds again; the
        // theme screen later builds its grid from this list.
        LockState.screenshots.clear();

        AssetManager assetManager = getAssets();
        // Starting with an empty array means a failed listing skips the loop instead of iterating
        // over null.
        String[] bg = new String[0];
        try {
            bg = assetManager.list("bg");
        } catch (IOException e) {
            e.printStackTrace();

        }

        // One bitmap is added per listed file, in listing order, so list positions follow the
        // asset listing.
        for (String ss : bg) {
            InputStream is = null;
            try {
                is = assetManager.open("bg" + "/" + ss);
            } catch (IOException e) {
                e.printStackTrace();
            }
            Bitmap bitmap = BitmapFactory.decodeStream(is);
            LockState.screenshots.add(bitmap);
            try {
                if (is != null) {
                    is.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_stratapp:
                // Runtime permission requests apply only above API 22, so older devices go
                // straight to the lock check.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
                    ActivityCompat.requestPermissions(this, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.RECORD_AUDIO"}, 1);
                } else {
                    checkLockState();
                }
                break;
            case R.id.img_shareapp:
                try {
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));
                    // The store link is built from this app's own package name, so it matches
                    // whatever id the build uses.
                    shareIntent.putExtra(Intent.EXTRA_TEXT, "\nLet me recommend you this application\n\n" + "https://play.google.com/store/apps/details?id=" + getPackageName() + "\n\n");
                    startActivity(Intent.createChooser(shareIntent, "choose one"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.img_rateapp:
                if (reviewInfo != null) {
                    // Launch the review flow through the Play Core dialog wrapper
                    Task<Void> task = reviewManager.launchReviewFlow(this, reviewInfo);
                    task.addOnCompleteListener(new RatingCompleteListener(this));
                } else {
                    Toast.makeText(getApplicationContext(), "In App Rating failed", Toast.LENGTH_LONG).show();
                }
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 1 must match the one sent by the start button. Indices 0 to 2 follow the
        // order of the requested permissions, so the next screen opens only when all three are
        // granted.
        if (requestCode == 1 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED && grantResults[2] == PackageManager.PERMISSION_GRANTED) {
            checkLockState();
        }
    }

    public final void checkLockState() {
        // A missing key and an empty value both read as "" and give status 0; any saved text, such
        // as "1234", gives status 1.
        String savePass = prefs.getString("pass", "");
        if (savePass.equals("")) {
            lockStatus = 0;
        } else {
            lockStatus = 1;
        }
        openNextScreen();
    }

    /**
     * Each branch shows an interstitial and then opens the given screen: status 0 opens the
     * voice-lock setup, status 1 opens the main screen, and only status 2 passes true to showAd.
     */
    @SuppressLint("WrongConstant")
    public void openNextScreen() {
        if (lockStatus == 0) {
            new InterstitialAdHelper(this).showAd(new Intent(digital_voice_StartActivity_.this, digital_voice_SetVoiceLockActivity_.class), false);
        } else if (lockStatus == 1) {
            new InterstitialAdHelper(this).showAd(new Intent(digital_voice_StartActivity_.this, digital_voice_MainActivity_.class), false);
        } else if (lockStatus == 2) {
            new InterstitialAdHelper(this).showAd(new Intent(digital_voice_StartActivity_.this, digital_voice_BackActivity_.class), true);
        }
    }
}
