/*
 * Handles a failed native request from the admob branch by retrying once with the Adx native unit
 * id. If the retry loads, a freshly inflated template layout replaces the container content. If
 * the retry fails too, AdBannerManager.showNativeBanner fills the container instead. All other
 * callbacks only call super.
 */
package app.ads;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bravetix.voiceloack.screen.speak.R;
import com.bravetix.voiceloack.screen.speak.digital_voice_Admob_.digital_voice_TemplateView_;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;

public class AdmobToAdxFallbackListener extends AdListener {
    /**
     * Supplies the context and settings used for the second request, and is passed to
     * showNativeBanner.
     */
    public final AdBannerManager manager;
    public final ViewGroup container;

    public AdmobToAdxFallbackListener(AdBannerManager ads, ViewGroup viewGroup) {
        this.manager = ads;
        this.container = viewGroup;
    }

    public void onAdClosed() {
        super.onAdClosed();
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);

        try {
            // Inflates a new layout instead of reusing the first attempt's, so this retry works on
            // its own pair of templates.
            View nativeAdsView = LayoutInflater.from(manager.context).inflate(
                    R.layout.digital_voice_am_activity_native_ads_temp_,
                    this.container,
                    false);

            digital_voice_TemplateView_ largeView = nativeAdsView.findViewById(R.id.my_template_large);
            digital_voice_TemplateView_ smallView = nativeAdsView.findViewById(R.id.my_template_small);

            smallView.setVisibility(View.GONE);
            // Both templates start hidden, and only the large one is revealed when the retry
            // succeeds.
            largeView.setVisibility(View.GONE);

            // Reads the retry unit id from prefs, with an empty default.
            AdLoader.Builder builder = new AdLoader.Builder(manager.context, manager.settings.prefs.getString("Adx_Native_Id", ""));
            builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                @Override
                public void onNativeAdLoaded(NativeAd nativeAd) {
                    NoOpHolder noOpHolder = new NoOpHolder();
                    largeView.setVisibility(View.VISIBLE);
                    largeView.setStyles(noOpHolder);
                    largeView.setNativeAd(nativeAd);

                    container.removeAllViews();
                    // Replaces the placeholder only after the ad is bound.
                    container.addView(nativeAdsView);
                }
            });
            builder.withAdListener(new AdListener() {
                public void onAdClosed() {
                    super.onAdClosed();
                }

                public void onAdFailedToLoad(LoadAdError adError) {
                    super.onAdFailedToLoad(adError);
                    // The layout from this retry was never added to the container. Hiding the
                    // template and then calling showNativeBanner therefore ends the chain with a
                    // banner image or the static layout.
                    largeView.setVisibility(View.GONE);
                    AdBannerManager.showNativeBanner(manager, AdmobToAdxFallbackListener.this.container);
                }

                public void onAdLoaded() {
                    super.onAdLoaded();
                }

                public void onAdOpened() {
                    super.onAdOpened();
                }
            }).build().loadAd(new AdRequest.Builder().build());
        } catch (Exception e) {
            // An exception while inflating or building stops the chain, and the container keeps
            // its current content.
            e.printStackTrace();
        }
    }

    public void onAdLoaded() {
        super.onAdLoaded();
    }

    public void onAdOpened() {
        super.onAdOpened();
    }
}
