/*
 * Forwards banner ad events from the ads SDK's AdListener and app-event callbacks to a
 * MediationBannerListener. Each call passes the owning adapter so the listener can tell which
 * adapter raised it. The class keeps no state besides the two final references set at
 * construction.
 */
package ads.mediation;

import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AppEventListener;
import com.google.android.gms.ads.mediation.MediationBannerListener;

import d.g.b.b.e.a.eo;

public final class BannerListenerAdapter extends AdListener implements AppEventListener, eo {

    /**
     * The adapter associated with this listener.
     */
    public final AbstractAdViewAdapter adapter;

    /**
     * The {@link MediationBannerListener} that is being wrapped.
     */
    public final MediationBannerListener listener;

    public BannerListenerAdapter(AbstractAdViewAdapter adapter, MediationBannerListener listener) {
        this.adapter = adapter;
        this.listener = listener;
    }

    @Override
    public final void onAdClicked() {
        listener.onAdClicked(adapter);
    }

    @Override
    public final void onAdClosed() {
        listener.onAdClosed(adapter);
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        listener.onAdFailedToLoad(adapter, loadAdError);
    }

    @Override
    public final void onAdLoaded() {
        listener.onAdLoaded(adapter);
    }

    @Override
    public final void onAdOpened() {
        listener.onAdOpened(adapter);
    }

    /**
     * App events are relayed through the listener's zza method: the adapter comes first, then the
     * event name and its info, both passed unchanged.
     */
    @Override
    public final void onAppEvent(String name, String info) {
        listener.zza(adapter, name, info);
    }
}
