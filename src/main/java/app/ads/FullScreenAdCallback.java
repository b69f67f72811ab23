/*
 * Ends an interstitial shown for a pending navigation held in an AdmobLoadCallback. On dismissal,
 * and also on a show failure, it starts the held intent and finishes the activity when finishAfter
 * is set. It then sets AdState.enabled to false for a cool-down interval. Its show-related
 * callbacks clear the manager's primaryAd, so a shown or failed ad is not kept.
 */
package app.ads;

import android.os.Handler;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class FullScreenAdCallback extends FullScreenContentCallback {
    public final AdmobLoadCallback holder;

    public FullScreenAdCallback(AdmobLoadCallback callback) {
        this.holder = callback;
    }

    public void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();
        // Both branches start the same intent; finishAfter only decides whether the current
        // activity is also finished.
        if (this.holder.finishAfter) {
            this.holder.manager.activity.startActivity(this.holder.intent);
            this.holder.manager.activity.finish();
        } else {
            this.holder.manager.activity.startActivity(this.holder.intent);
        }
        // The cool-down starts only after navigation. For example, an interval of "30" gives 30 *
        // 1000 = 30000 ms. A value that is not a number makes parseLong throw
        // NumberFormatException.
        AdState.enabled = false;
        // The no-argument Handler binds to the calling thread's Looper, so this callback must run
        // on a thread that has one.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                AdState.enabled = true;
            }
        }, Long.parseLong(this.holder.manager.config.getAdTimeInterval()) * 1000);
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
        super.onAdFailedToShowFullScreenContent(adError);
        // Clears the ad that failed to show, then navigates anyway so the user is not stuck on
        // this screen.
        this.holder.manager.primaryAd = null;
        this.holder.manager.activity.startActivity(this.holder.intent);
        if (this.holder.finishAfter) {
            this.holder.manager.activity.finish();
        }
        AdState.enabled = false;
        new Handler().postDelayed(new Runnable() {
            public void run() {
                AdState.enabled = true;
            }
        }, Long.parseLong(this.holder.manager.config.getAdTimeInterval()) * 1000);
    }

    public void onAdImpression() {
        super.onAdImpression();
    }

    public void onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent();
        // Cleared as soon as the ad is shown, so any later show needs a newly loaded ad.
        this.holder.manager.primaryAd = null;
    }
}
