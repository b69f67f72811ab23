/*
 * Turns full-screen events of a shown interstitial into the matching MediationInterstitialListener
 * calls, tagged with the adapter: showing maps to opened and dismissal maps to closed.
 * Impressions, clicks and show failures are not overridden, so they go only to the base callback.
 */
package ads.mediation;

import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.mediation.MediationInterstitialListener;

public final class FullScreenListenerAdapter extends FullScreenContentCallback {

    /**
     * The adapter associated with this listener.
     */
    public final AbstractAdViewAdapter adapter;

    /**
     * The {@link MediationInterstitialListener} that is being wrapped.
     */
    public final MediationInterstitialListener listener;

    public FullScreenListenerAdapter(
            AbstractAdViewAdapter adapter, MediationInterstitialListener listener) {
        this.adapter = adapter;
        this.listener = listener;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        listener.onAdClosed(adapter);
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        listener.onAdOpened(adapter);
    }
}
