/*
 * Tries two interstitial loads in turn, and navigates when both fail. A first success is stored in
 * admobInterstitial, given a DialogAdCallback and shown immediately. A failure loads the
 * getAdxInterstitialId unit into adxInterstitial with a ProgressAdCallback. If that also fails,
 * this class closes the dialog, starts the intent and starts the AdState cooldown itself, so every
 * load outcome leads on to the intent.
 */
package app.ads;

import android.content.Intent;
import android.os.Handler;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class ProgressInterstitialLoader extends InterstitialAdLoadCallback {
    /**
     * Dismissed by whichever path finishes the flow.
     */
    public final LoadingDialog dialog;
    /**
     * When true, the activity is finished after the intent is started.
     */
    public final boolean fullscreen;
    public final Intent intent;
    public final AdRequest adRequest;
    /**
     * Shared helper that supplies the activity, the settings and both ad slots.
     */
    public final InterstitialAdHelper state;

    public ProgressInterstitialLoader(InterstitialAdHelper state,
                                      LoadingDialog dialog,
                                      boolean fullscreen,
                                      Intent intent, AdRequest adRequest) {
        this.state = state;
        this.dialog = dialog;
        this.fullscreen = fullscreen;
        this.intent = intent;
        this.adRequest = adRequest;
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        state.admobInterstitial = interstitialAd;
        // Passing this loader lets the callback reach the same dialog, intent and fullscreen flag.
        state.admobInterstitial.setFullScreenContentCallback(new DialogAdCallback(ProgressInterstitialLoader.this));
        if (state.admobInterstitial != null) {
            state.admobInterstitial.show(state.activity);
        }
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        // Cleared before the fallback so a stale first ad is never shown.
        state.admobInterstitial = null;
        String adUnitId = state.adSettings.getAdxInterstitialId();

        // Fall back to the Adx interstitial unit
        InterstitialAd.load(state.activity, adUnitId, adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                state.adxInterstitial = interstitialAd;
                state.adxInterstitial.setFullScreenContentCallback(new ProgressAdCallback(ProgressInterstitialLoader.this));
                if (state.adxInterstitial != null) {
                    state.adxInterstitial.show(state.activity);
                }
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                // Both loads failed, so navigation and the cooldown happen here instead of in a
                // show callback.
                state.adxInterstitial = null;
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                if (fullscreen) {
                    state.activity.startActivity(intent);
                    state.activity.finish();
                } else {
                    state.activity.startActivity(intent);
                }

                AdState.enabled = false;
                // Ads stay off for the stored seconds times 1000, for example 15 gives 15000 ms.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        AdState.enabled = true;
                    }
                }, Long.parseLong(state.adSettings.getAdTimeInterval()) * 1000);
            }
        });
    }
}
