/*
 * Handles an interstitial load from the AdMob unit started by AdManager.launchIntent, and holds
 * the pending intent and finishAfter flag until navigation happens. A loaded ad is stored in
 * primaryAd and shown at once. A failed load starts a second load on the AdX unit with the same
 * request. SecondaryAdLoadCallback then shows that ad or, if it also fails, navigates directly and
 * pauses ads for the configured interval.
 */
package app.ads;

import android.content.Intent;
import android.os.Handler;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class AdmobLoadCallback extends InterstitialAdLoadCallback {
    public final AdManager manager;
    public final boolean finishAfter;
    public final Intent intent;
    public final AdRequest request;

    public AdmobLoadCallback(AdManager manager, boolean finishAfter, Intent intent, AdRequest request) {
        this.manager = manager;
        this.finishAfter = finishAfter;
        this.intent = intent;
        this.request = request;
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        manager.primaryAd = interstitialAd;
        manager.primaryAd.setFullScreenContentCallback(new FullScreenAdCallback(this));
        if (manager.primaryAd != null) {
            manager.primaryAd.show(manager.activity);
        }
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {

        manager.primaryAd = null;
        // Fall back to the AdX unit when the AdMob unit fails to load.
        InterstitialAd.load(manager.activity, manager.config.getAdxInterstitialId(), request, new SecondaryAdLoadCallback(this));
    }

    /**
     * Static, so it reaches its AdmobLoadCallback only through owner. NestedFullScreenAdCallback
     * reads intent, finishAfter and manager through it.
     */
    public static final class SecondaryAdLoadCallback extends InterstitialAdLoadCallback {
        final AdmobLoadCallback owner;

        public SecondaryAdLoadCallback(AdmobLoadCallback owner) {
            this.owner = owner;
        }

        @Override
        public void onAdLoaded(InterstitialAd interstitialAd) {
            // The fallback ad goes into secondaryAd, leaving primaryAd as the null set when the
            // first load failed.
            owner.manager.secondaryAd = interstitialAd;
            owner.manager.secondaryAd.setFullScreenContentCallback(new NestedFullScreenAdCallback(this));
            if (owner.manager.secondaryAd != null) {
                owner.manager.secondaryAd.show(owner.manager.activity);
            }
        }

        @Override
        public void onAdFailedToLoad(LoadAdError adError) {
            owner.manager.secondaryAd = null;
            // Both loads failed, so the intent is started here; without this the screen change
            // would never happen.
            owner.manager.activity.startActivity(owner.intent);
            if (owner.finishAfter) {
                owner.manager.activity.finish();
            }
            // Suppress further interstitials for the configured interval (in seconds).
            AdState.enabled = false;
            // The delay is the interval text read as seconds, so "30" gives 30 * 1000 = 30000 ms.
            // A non-numeric value makes parseLong throw NumberFormatException after navigation has
            // already run and the flag is already cleared.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    AdState.enabled = true;
                }
            }, Long.parseLong(owner.manager.config.getAdTimeInterval()) * 1000);
        }
    }

}
