/*
 * Handles full-screen events of the fallback AdMob interstitial that
 * AdxLoadCallback.AdxLoadListener loads after the AdX unit fails. It reaches the pending intent,
 * finishAfter and manager through owner.owner, the AdxLoadCallback behind that listener. Dismissal
 * and a failed show both navigate and pause ads for the configured interval.
 */
package app.ads;

import android.os.Handler;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class AdxInnerFullScreenCallback extends FullScreenContentCallback {
    public final AdxLoadCallback.AdxLoadListener owner;

    public AdxInnerFullScreenCallback(AdxLoadCallback.AdxLoadListener owner) {
        this.owner = owner;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();
        // Navigation happens only after the user closes the ad, so the next screen appears once
        // the interstitial is gone.
        if (owner.owner.finishAfter) {
            owner.owner.manager.activity.startActivity(owner.owner.intent);
            owner.owner.manager.activity.finish();
        } else {
            owner.owner.manager.activity.startActivity(owner.owner.intent);
        }
        AdState.enabled = false;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                AdState.enabled = true;
            }
        }, Long.parseLong(owner.owner.manager.config.getAdTimeInterval()) * 1000);
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        super.onAdFailedToShowFullScreenContent(adError);
        owner.owner.manager.secondaryAd = null;
        owner.owner.manager.activity.startActivity(owner.owner.intent);
        if (owner.owner.finishAfter) {
            owner.owner.manager.activity.finish();
        }
        AdState.enabled = false;
        // This is the same pause as after dismissal: the interval in seconds times 1000, so "15"
        // gives 15000 ms before AdState.enabled returns to true.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                AdState.enabled = true;
            }
        }, Long.parseLong(owner.owner.manager.config.getAdTimeInterval()) * 1000);
    }

    @Override
    public void onAdImpression() {
        super.onAdImpression();
    }

    @Override
    public void onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent();
        owner.owner.manager.secondaryAd = null;
    }
}
