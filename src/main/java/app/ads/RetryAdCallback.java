/*
 * Handles the full-screen events of the ad that InterstitialLoader's second load keeps in
 * adxInterstitial. Dismissal and failure to show both close the loading dialog and start the
 * loader's intent, finishing the activity when fullscreen is set. Both then hold AdState.enabled
 * false for getAdTimeInterval seconds. Clearing adxInterstitial on show or failure stops the
 * helper from keeping the spent ad.
 */
package app.ads;

import android.os.Handler;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class RetryAdCallback extends FullScreenContentCallback {
    public final InterstitialLoader owner;

    public RetryAdCallback(InterstitialLoader owner) {
        this.owner = owner;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        super.onAdFailedToShowFullScreenContent(adError);
        // Clears the slot first, so the failed ad is not held while navigation proceeds.
        owner.state.adxInterstitial = null;
        if (owner.dialog !=null && owner.dialog.isShowing()) {
            owner.dialog.dismiss();
        }
        if (owner.fullscreen){
            owner.state.activity.startActivity(owner.intent);
            owner.state.activity.finish();
        }
        else {
            owner.state.activity.startActivity(owner.intent);
        }
        AdState.enabled = false;
        // The Handler runs on the calling thread's Looper, and "60" gives a 60000 ms cooldown.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                AdState.enabled = true;
            }
        }, Long.parseLong(owner.state.adSettings.getAdTimeInterval())*1000);
    }

    @Override
    public void onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent();
        owner.state.adxInterstitial = null;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();
        if (owner.dialog !=null && owner.dialog.isShowing()) {
            owner.dialog.dismiss();
        }
        if (owner.fullscreen){
            // The intent starts before finish, so the next screen is launching before this one
            // closes.
            owner.state.activity.startActivity(owner.intent);
            owner.state.activity.finish();
        }
        else {
            owner.state.activity.startActivity(owner.intent);
        }

        AdState.enabled = false;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                AdState.enabled = true;
            }
        }, Long.parseLong(owner.state.adSettings.getAdTimeInterval())*1000);

    }

    @Override
    public void onAdImpression() {
        super.onAdImpression();
    }
}
