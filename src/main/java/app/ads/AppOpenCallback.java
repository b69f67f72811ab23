/*
 * Full-screen callback for app-open ads. It raises the manager's static isShowingAd flag while an
 * ad is on screen. On dismissal it drops the cached ad, lowers the flag and asks the manager to
 * load the next one.
 */
package app.ads;

import com.bravetix.voiceloack.screen.speak.digital_voice_Admob_.digital_voice_AppOpenManager_;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class AppOpenCallback extends FullScreenContentCallback {
    public final digital_voice_AppOpenManager_ manager;

    public AppOpenCallback(digital_voice_AppOpenManager_ manager) {
        this.manager = manager;
    }
    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {

    }

    @Override
    public void onAdDismissedFullScreenContent() {
        manager.appOpenAd = null;
        digital_voice_AppOpenManager_.isShowingAd = false;
        manager.loadAd();
    }

    @Override
    public void onAdShowedFullScreenContent() {
        digital_voice_AppOpenManager_.isShowingAd = true;
    }
}
