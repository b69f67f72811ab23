/*
 * Mirrors the AdMob flow for the AdX unit. A loaded ad goes into primaryAd with an
 * AdxFullScreenCallback and is shown at once. A failure starts a fallback load on the AdMob unit
 * with the same request. AdxLoadListener handles that fallback: it shows the ad through
 * AdxInnerFullScreenCallback or, on a second failure, navigates directly and pauses ads.
 */
package app.ads;

import android.content.Intent;
import android.os.Handler;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class AdxLoadCallback extends InterstitialAdLoadCallback {
    public final AdManager manager;
    public final boolean finishAfter;
    public final Intent intent;
    public final AdRequest request;

    public AdxLoadCallback(AdManager manager, boolean finishAfter, Intent intent, AdRequest request) {
        this.manager = manager;
        this.finishAfter = finishAfter;
        this.intent = intent;
        this.request = request;
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        manager.primaryAd = interstitialAd;
        // The callback is attached before show so that dismissal or a failed show can start the
        // pending intent.
        manager.primaryAd.setFullScreenContentCallback(new AdxFullScreenCallback(this));
        if (manager.primaryAd != null) {
            manager.primaryAd.show(manager.activity);
        }
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {

        // primaryAd is cleared so that no ad from an earlier load stays in the manager while the
        // fallback is tried.
        manager.primaryAd = null;
        // Fall back to the AdMob unit when the AdX unit fails to load.
        InterstitialAd.load(manager.activity, manager.config.getAdmobInterstitialId(), request, new AdxLoadListener(this));
    }

    /**
     * This is a static nested class, so it reaches the intent, finishAfter and manager only
     * through owner, which AdxInnerFullScreenCallback follows as owner.owner.
     */
    public static final class AdxLoadListener extends InterstitialAdLoadCallback {
        final AdxLoadCallback owner;

        public AdxLoadListener(AdxLoadCallback owner) {
            this.owner = owner;
        }

        @Override
        public void onAdLoaded(InterstitialAd interstitialAd) {
            owner.manager.secondaryAd = interstitialAd;
            owner.manager.secondaryAd.setFullScreenContentCallback(new AdxInnerFullScreenCallback(this));
            if (owner.manager.secondaryAd != null) {
                owner.manager.secondaryAd.show(owner.manager.activity);
            }
        }

        @Override
        public void onAdFailedToLoad(LoadAdError adError) {
            owner.manager.secondaryAd = null;
            // With both units failed, navigation happens here, then ads pause for
            // getAdTimeInterval seconds.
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

    }

}
