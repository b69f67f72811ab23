/*
 * Receives the result of an interstitial load and reports it to a MediationInterstitialListener on
 * behalf of an adapter. On success it also prepares the loaded ad for its later full-screen
 * events.
 */
package ads.mediation;

import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationInterstitialListener;

public final class InterstitialListenerAdapter extends InterstitialAdLoadCallback {

    /**
     * The adapter associated with this listener.
     */
    public final AbstractAdViewAdapter adapter;

    /**
     * The {@link MediationInterstitialListener} that is being wrapped.
     */
    public final MediationInterstitialListener listener;

    public InterstitialListenerAdapter(
            AbstractAdViewAdapter adapter, MediationInterstitialListener listener) {
        this.adapter = adapter;
        this.listener = listener;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        listener.onAdFailedToLoad(adapter, loadAdError);
    }

    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        // The ad is stored on the adapter and given its full-screen callback before onAdLoaded is
        // reported. A listener that shows the ad at once therefore finds it in place, and its open
        // and close events get forwarded.
        adapter.mInterstitialAd = interstitialAd;
        interstitialAd.setFullScreenContentCallback(
                new FullScreenListenerAdapter(adapter, listener));
        listener.onAdLoaded(adapter);
    }
}
