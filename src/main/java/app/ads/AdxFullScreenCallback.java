/*
 * Reacts to the full-screen lifecycle of the AdX interstitial loaded by AdxLoadCallback and
 * performs the navigation that AdManager deferred. Whether the ad is dismissed or fails to show,
 * the owner's intent is started and the activity is finished if finishAfter is set.
 * AdState.enabled is then cleared until the configured interval elapses.
 */
package app.ads;

import android.os.Handler;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class AdxFullScreenCallback extends FullScreenContentCallback {
    public final AdxLoadCallback owner;

    public AdxFullScreenCallback(AdxLoadCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();
        if (owner.finishAfter) {
            owner.manager.activity.startActivity(owner.intent);
            owner.manager.activity.finish();
        } else {
            owner.manager.activity.startActivity(owner.intent);
        }
        // While the flag is false, AdManager.launchIntent skips ads. The posted Runnable restores
        // it after the interval, so "60" gives a 60000 ms delay.
        AdState.enabled = false;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                AdState.enabled = true;
            }
        }, Long.parseLong(owner.manager.config.getAdTimeInterval()) * 1000);
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        super.onAdFailedToShowFullScreenContent(adError);
        owner.manager.primaryAd = null;
        owner.manager.activity.startActivity(owner.intent);
        if (owner.finishAfter) {
            owner.manager.activity.finish();
        }
        AdState.enabled = false;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                AdState.enabled = true;
            }
        }, Long.parseLong(owner.manager.config.getAdTimeInterval()) * 1000);
    }

    @Override
    public void onAdImpression() {
        super.onAdImpression();
    }

    @Override
    public void onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent();
        // Once the ad is shown it is dropped from the manager; navigation waits for the dismissal
        // callback.
        owner.manager.primaryAd = null;
    }
}
