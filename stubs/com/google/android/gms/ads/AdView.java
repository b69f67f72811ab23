// Stand-in for the Google Mobile Ads SDK (not served by the registries here): only the members this app calls.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.internal.StandIn;

public class AdView extends FrameLayout {
    private String adUnitId;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    /**
     * The size is ignored here, unlike the real AdView, which sizes its banner by it.
     */
    public void setAdSize(AdSize adSize) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        LoadAdError error = StandIn.loadError(adUnitId);
        StandIn.post(() -> {
            if (error != null) {
                adListener.onAdFailedToLoad(error);
                return;
            }
            TextView text = new TextView(getContext());
            text.setText("Test banner " + adUnitId);
            addView(text);
            adListener.onAdLoaded();
        });
    }
}
