/*
 * Robolectric tests of the ad flow as the screens use it. Each test starts from an open splash
 * main screen with AdState.enabled true, sets the remote ad config through Screens.adConfig, and
 * runs the main looper. seen stops the looper partway so that an ad slot can be observed before
 * idle() shows and clears it. The tests cover interstitial order, fallback, and cooldown; banner
 * and native placeholders and house banners; mediation relays; and AdSizeConfig equality.
 */
package com.bravetix.voiceloack.screen.speak;

import static com.bravetix.voiceloack.screen.speak.Screens.adConfig;
import static com.bravetix.voiceloack.screen.speak.Screens.idle;
import static com.bravetix.voiceloack.screen.speak.Screens.open;
import static com.bravetix.voiceloack.screen.speak.Screens.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bravetix.voiceloack.screen.speak.digital_voice_Activity_.digital_voice_MainActivity_;
import com.bravetix.voiceloack.screen.speak.digital_voice_Activity_.digital_voice_SplashMainActivity_;
import com.bravetix.voiceloack.screen.speak.digital_voice_Admob_.digital_voice_TemplateView_;
import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.mediation.MediationBannerListener;
import com.google.android.gms.ads.mediation.MediationInterstitialListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import ads.adsize.AdSizeConfig;
import ads.mediation.BannerListenerAdapter;
import ads.mediation.InterstitialListenerAdapter;
import app.ads.AdBannerManager;
import app.ads.AdManager;
import app.ads.AdState;
import app.ads.InterstitialAdHelper;
import app.ads.LoadingDialog;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private Activity here;
    /**
     * This is the target every test expects to see started, compared by class name.
     */
    private final Intent next = new Intent(RuntimeEnvironment.getApplication(), digital_voice_MainActivity_.class);

    @Before
    public void openAScreen() {
        // The flag is reset before each test because showing an ad turns it off, as the adx test
        // asserts.
        AdState.enabled = true;
        here = open(digital_voice_SplashMainActivity_.class);
        idle();
    }

    /** Runs the main looper task by task until state holds; false if it never does. */
    private static boolean seen(BooleanSupplier state) {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        while (!state.getAsBoolean()) {
            if (looper.isIdle()) {
                return false;
            }
            looper.runOneTask();
        }
        return true;
    }

    private static void interstitials(String flag, String admobId, String adxId) {
        // Sets the ad flag, both unit ids and a 30-second interval. A later adConfig call
        // overrides keys set here.
        adConfig("Ad_Flag", flag, "Ad_Status", "on", "Admob_Interstitial_Id", admobId,
                "Adx_Interstitial_Id", adxId, "Ad_Time_Interval", "30");
    }

    @Test
    public void interstitialShowsBeforeTheNextScreenThenCoolsDown() {
        interstitials("admob", "admob-unit", "adx-unit");
        InterstitialAdHelper helper = new InterstitialAdHelper(here);
        // Passing true makes the screen finish once the next one opens, which is asserted below.
        helper.showAd(next, true);
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading instanceof LoadingDialog && loading.isShowing());
        // Stops as soon as the AdMob ad is stored, before the task that shows it runs. At that
        // point no screen has started yet.
        assertTrue(seen(() -> helper.admobInterstitial != null));
        assertNull(started(here));
        idle();
        assertNull(helper.admobInterstitial);
        assertFalse(loading.isShowing());
        assertEquals(digital_voice_MainActivity_.class.getName(), started(here));
        assertTrue(here.isFinishing());

        helper.showAd(next, false);
        assertEquals(digital_voice_MainActivity_.class.getName(), started(here));
        // Idling past the 30-second interval must leave ads enabled again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertTrue(AdState.enabled);
    }

    @Test
    public void adxInterstitialShowsBeforeTheNextScreen() {
        interstitials("adx", "admob-unit", "adx-unit");
        AdManager manager = new AdManager(here);
        // Passing false keeps the current screen open, as asserted below.
        manager.launchIntent(next, false);
        assertTrue(seen(() -> manager.primaryAd != null));
        idle();
        assertNull(manager.primaryAd);
        assertEquals(digital_voice_MainActivity_.class.getName(), started(here));
        assertFalse(here.isFinishing());
        // No time passes after the show, so ads stay off.
        assertFalse(AdState.enabled);
    }

    @Test
    public void failedFirstUnitFallsBackToTheOtherNetwork() {
        // The flag is adx and only the AdMob unit is set. The test waits for
        // helper.adxInterstitial to be filled.
        interstitials("adx", "admob-unit", "");
        InterstitialAdHelper helper = new InterstitialAdHelper(here);
        helper.showAd(next, false);
        assertTrue(seen(() -> helper.adxInterstitial != null));
        idle();
        assertEquals(digital_voice_MainActivity_.class.getName(), started(here));

        // Re-enabled because the first show turned ads off. Without this, the second half would
        // open the screen with no ad.
        AdState.enabled = true;
        // The flag is admob and only the Adx unit is set. The test waits for the manager's
        // secondaryAd.
        interstitials("admob", "", "adx-unit");
        AdManager manager = new AdManager(here);
        manager.launchIntent(next, false);
        assertTrue(seen(() -> manager.secondaryAd != null));
        idle();
        assertEquals(digital_voice_MainActivity_.class.getName(), started(here));
    }

    @Test
    public void withBothUnitsFailingTheNextScreenOpensWithoutAnAd() {
        interstitials("admob", "", "");
        InterstitialAdHelper helper = new InterstitialAdHelper(here);
        helper.showAd(next, true);
        // seen returns false here because neither slot is filled before the looper goes idle, yet
        // the screen still opens and the loading dialog is closed.
        assertFalse(seen(() -> helper.admobInterstitial != null || helper.adxInterstitial != null));
        assertEquals(digital_voice_MainActivity_.class.getName(), started(here));
        assertTrue(here.isFinishing());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * There is no idle() between the calls, so each entry point must start the next screen
     * synchronously.
     */
    private void assertNextScreenOpensAtOnce() {
        new InterstitialAdHelper(here).showAd(next, false);
        assertEquals(digital_voice_MainActivity_.class.getName(), started(here));
        new AdManager(here).launchIntent(next, false);
        assertEquals(digital_voice_MainActivity_.class.getName(), started(here));
    }

    @Test
    public void noAdIsAskedForWhenAdsAreOffUnflaggedOrOffline() {
        // interstitials runs first, so each override (status off, or empty flag) replaces its key
        // afterwards.
        for (String[] config : new String[][]{{"Ad_Flag", "admob", "Ad_Status", "off"}, {"Ad_Flag", "", "Ad_Status", "on"}}) {
            interstitials("admob", "admob-unit", "adx-unit");
            adConfig(config);
            assertNextScreenOpensAtOnce();
        }
        interstitials("adx", "admob-unit", "adx-unit");
        // A null active network makes the device look offline.
        shadowOf(here.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        assertNextScreenOpensAtOnce();
        // No dialog was created at any point in this test, including a loading dialog.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void bannerAndNativeAdsReplaceTheirPlaceholders() {
        adConfig("Ad_Flag", "adx", "Ad_Status", "on", "Adx_Banner_Id", "banner-unit", "Adx_Native_Id", "native-unit");
        FrameLayout banner = new FrameLayout(here);
        FrameLayout nativeAd = new FrameLayout(here);
        new AdBannerManager(here).loadAdaptiveBanner(banner);
        new AdBannerManager(here).loadNativeAd(nativeAd);
        // Before idling, each container holds a placeholder whose first child is a TextView
        // reading "Ad".
        assertEquals("Ad", ((TextView) ((ViewGroup) banner.getChildAt(0)).getChildAt(0)).getText().toString());
        assertEquals("Ad", ((TextView) ((ViewGroup) nativeAd.getChildAt(0)).getChildAt(0)).getText().toString());
        idle();
        assertTrue(banner.getChildAt(0) instanceof AdView);
        digital_voice_TemplateView_ template = nativeAd.findViewById(R.id.my_template_large);
        // The test expects the native body text to equal the configured native unit id.
        assertEquals("native-unit", template.bodyView.getText().toString());
    }

    @Test
    public void failedAdsFallBackToHouseBannersThatOpenTheLink() {
        // No banner or native unit ids are set, so both loads fail to the house banner built from
        // the Qureka keys.
        adConfig("Ad_Flag", "admob", "Ad_Status", "on", "Qureka_Flag", "predchamp", "Qureka_Link", "https://example.org/quiz");
        FrameLayout banner = new FrameLayout(here);
        FrameLayout nativeAd = new FrameLayout(here);
        new AdBannerManager(here).loadAdaptiveBanner(banner);
        new AdBannerManager(here).loadNativeAd(nativeAd);
        idle();
        for (FrameLayout container : Arrays.asList(banner, nativeAd)) {
            container.findViewById(R.id.img).performClick();
            // getNextStartedActivity removes the intent it returns, so each pass of the loop
            // checks only its own click.
            Intent opened = shadowOf(here).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, opened.getAction());
            assertEquals("https://example.org/quiz", opened.getDataString());
        }

        // With the Qureka flag empty, the failed banner keeps its "Ad" placeholder.
        adConfig("Qureka_Flag", "");
        new AdBannerManager(here).loadAdaptiveBanner(banner);
        idle();
        assertEquals("Ad", ((TextView) ((ViewGroup) banner.getChildAt(0)).getChildAt(0)).getText().toString());
    }

    @Test
    public void mediationRelaysPassEachEventWithTheAdapter() {
        AbstractAdViewAdapter adapter = new AbstractAdViewAdapter() {
        };
        List<String> events = new ArrayList<>();
        Class<?>[] types = {MediationBannerListener.class, MediationInterstitialListener.class};
        // One proxy implements both listener interfaces, checks that the adapter is the first
        // argument of every call, and records the method names in order.
        Object listener = Proxy.newProxyInstance(getClass().getClassLoader(), types, (proxy, method, args) -> {
            assertSame(adapter, args[0]);
            events.add(method.getName());
            return null;
        });
        LoadAdError error = new LoadAdError(3, "no fill", "test");

        BannerListenerAdapter banner = new BannerListenerAdapter(adapter, (MediationBannerListener) listener);
        banner.onAdLoaded();
        banner.onAdOpened();
        banner.onAdClicked();
        banner.onAdClosed();
        banner.onAdFailedToLoad(error);
        banner.onAppEvent("name", "info");
        // The app-event call is recorded under the listener's method name zza.
        assertEquals(Arrays.asList("onAdLoaded", "onAdOpened", "onAdClicked", "onAdClosed", "onAdFailedToLoad", "zza"), events);

        events.clear();
        InterstitialListenerAdapter interstitial = new InterstitialListenerAdapter(adapter, (MediationInterstitialListener) listener);
        interstitial.onAdFailedToLoad(error);
        InterstitialAd ad = new InterstitialAd();
        interstitial.onAdLoaded(ad);
        // onAdLoaded stores the loaded ad on the adapter, and showing it yields the opened and
        // closed events after idle.
        assertSame(ad, adapter.mInterstitialAd);
        ad.show(here);
        idle();
        assertEquals(Arrays.asList("onAdFailedToLoad", "onAdLoaded", "onAdOpened", "onAdClosed"), events);
    }

    @Test
    public void adSizeConfigsCompareBySize() {
        // Equality uses width and height only, so a 320×50 size with any name equals BANNER and
        // has the same hash code.
        assertEquals(AdSizeConfig.BANNER, new AdSizeConfig(320, 50, "other"));
        assertEquals(AdSizeConfig.BANNER.hashCode(), new AdSizeConfig(320, 50, "as").hashCode());
        assertNotEquals(AdSizeConfig.BANNER, AdSizeConfig.FULL_BANNER);
        // Comparing with an object of another type returns false rather than throwing.
        assertNotEquals(AdSizeConfig.BANNER, "320x50");
    }
}
