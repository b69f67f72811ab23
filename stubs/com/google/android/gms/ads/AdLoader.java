// Stand-in for the Google Mobile Ads SDK (not served by the registries here): only the members this app calls.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.internal.StandIn;
import com.google.android.gms.ads.nativead.NativeAd;

public class AdLoader {
    private final Builder builder;

    AdLoader(Builder builder) {
        this.builder = builder;
    }

    /**
     * Unlike the real SDK, which requests an ad over the network, this fails only on a null or
     * empty unit id and otherwise returns a fixed test native ad.
     */
    public void loadAd(AdRequest adRequest) {
        LoadAdError error = StandIn.loadError(builder.adUnitId);
        StandIn.post(() -> {
            if (error != null) {
                builder.adListener.onAdFailedToLoad(error);
                return;
            }
            builder.nativeAdListener.onNativeAdLoaded(new NativeAd("Test ad", builder.adUnitId));
            builder.adListener.onAdLoaded();
        });
    }

    public static class Builder {
        final String adUnitId;
        NativeAd.OnNativeAdLoadedListener nativeAdListener;
        AdListener adListener;

        public Builder(Context context, String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            nativeAdListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            adListener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
