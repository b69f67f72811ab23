// Stand-in for the Google Mobile Ads SDK (not served by the registries here): only the members this app calls.
package com.google.android.gms.ads;

import d.g.b.b.e.a.eo;

public abstract class AdListener implements eo {

    @Override
    public void onAdClicked() {
    }

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }
}
