package app.ads;

import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

/**
 * A loaded banner replaces the placeholder in the container; a failed one leaves the container to
 * the house banner from showAdaptiveBanner.
 */
public class AdmobBannerAdListener extends AdListener {
    public final AdBannerManager manager;
    public final ViewGroup container;
    public final AdView adView;

    public AdmobBannerAdListener(AdBannerManager manager, ViewGroup container, AdView adView) {
        this.manager = manager;
        this.container = container;
        this.adView = adView;
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        container.removeAllViews();
        container.addView(adView);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        AdBannerManager.showAdaptiveBanner(manager, container);
    }
}
