package app.ads;

import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;

/**
 * The Adx banner follows the same rules as the AdMob one.
 */
public class AdxBannerAdListener extends AdmobBannerAdListener {

    public AdxBannerAdListener(AdBannerManager manager, ViewGroup container, AdView adView) {
        super(manager, container, adView);
    }
}
