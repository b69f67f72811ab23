/*
 * Binds a loaded native ad into the large template view and then swaps the prepared layout into
 * the container, in place of the placeholder. The AdBannerManager argument is accepted but not
 * stored.
 */
package app.ads;

import android.view.View;
import android.view.ViewGroup;

import com.bravetix.voiceloack.screen.speak.digital_voice_Admob_.digital_voice_TemplateView_;
import com.google.android.gms.ads.nativead.NativeAd;

public class AdmobTemplateLoadedListener implements NativeAd.OnNativeAdLoadedListener {
    public final digital_voice_TemplateView_ templateView;
    public final ViewGroup container;
    public final View adView;

    public AdmobTemplateLoadedListener(AdBannerManager adBannerManager, digital_voice_TemplateView_ templateView, ViewGroup container, View adView) {
        this.templateView = templateView;
        this.container = container;
        this.adView = adView;
    }

    public final void onNativeAdLoaded(NativeAd nativeAd) {
        NoOpHolder noOpHolder = new NoOpHolder();
        // The template was hidden in loadNativeAd, so it must be made visible here. The container
        // is cleared only after the ad is bound, so the placeholder stays until there is content
        // to show.
        templateView.setVisibility(View.VISIBLE);
        templateView.setStyles(noOpHolder);
        templateView.setNativeAd(nativeAd);
        container.removeAllViews();
        container.addView(adView);
    }
}
