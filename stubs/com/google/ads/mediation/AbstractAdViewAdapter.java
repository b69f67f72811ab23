// Stand-in for the Google Mobile Ads SDK (not served by the registries here): only the members this app calls.
package com.google.ads.mediation;

import com.google.android.gms.ads.interstitial.InterstitialAd;

public abstract class AbstractAdViewAdapter {
    public InterstitialAd mInterstitialAd;
}
