/*
 * Handles the end of the secondary interstitial in the same way that FullScreenAdCallback handles
 * the primary one. It starts the held intent, optionally finishes the activity, and starts the
 * AdState cool-down. It reaches the manager, the intent and finishAfter through the
 * SecondaryAdLoadCallback's owner, and it clears secondaryAd instead of primaryAd.
 */
package app.ads;

import android.os.Handler;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class NestedFullScreenAdCallback extends FullScreenContentCallback {
    public final AdmobLoadCallback.SecondaryAdLoadCallback holder;

    public NestedFullScreenAdCallback(AdmobLoadCallback.SecondaryAdLoadCallback holder) {
        this.holder = holder;
    }

    public void onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent();
        // Cleared on show, so a later show needs a newly loaded secondary ad.
        this.holder.owner.manager.secondaryAd = null;
    }

    public void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();
        // Either way the owner's intent starts, and finishAfter only adds finishing the current
        // activity.
        if (this.holder.owner.finishAfter) {
            this.holder.owner.manager.activity.startActivity(this.holder.owner.intent);
            this.holder.owner.manager.activity.finish();
        } else {
            this.holder.owner.manager.activity.startActivity(this.holder.owner.intent);
        }

        // Ads stay off until the posted runnable runs. For example, an interval of "15" re-enables
        // them after 15000 ms.
        AdState.enabled = false;
        new Handler().postDelayed(new Runnable() {
            public void run() {
                AdState.enabled = true;
            }
        }, Long.parseLong(this.holder.owner.manager.config.getAdTimeInterval()) * 1000);
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
        super.onAdFailedToShowFullScreenContent(adError);
        // Drops the ad that failed to show, and then still navigates so the pending intent is not
        // lost.
        this.holder.owner.manager.secondaryAd = null;
        this.holder.owner.manager.activity.startActivity(this.holder.owner.intent);
        if (this.holder.owner.finishAfter) {
            this.holder.owner.manager.activity.finish();
        }
        // A failed show also starts the full cool-down, just as dismissal does.
        AdState.enabled = false;
        new Handler().postDelayed(new Runnable() {
            public void run() {
                AdState.enabled = true;
            }
        }, Long.parseLong(this.holder.owner.manager.config.getAdTimeInterval()) * 1000);
    }

    public void onAdImpression() {
        super.onAdImpression();
    }
}
