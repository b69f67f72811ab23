/*
 * Fills a caller-supplied container with banner or native ad content based on stored settings.
 * Each load method first puts a static placeholder layout in the container. If the ad flag is
 * "admob" or "adx" and the ad status is "on", it then starts a Google Mobile Ads request whose
 * listeners replace the placeholder only if the request succeeds. The static showNativeBanner and
 * showAdaptiveBanner methods are the final fallback: depending on the qureka flag, they show a
 * randomly picked image with a click listener, or a static layout. The context and settings fields
 * are shared with those listeners, which read them back through this object.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bravetix.voiceloack.screen.speak.R;
import com.bravetix.voiceloack.screen.speak.digital_voice_Admob_.digital_voice_TemplateView_;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.Random;

public class AdBannerManager {

    /**
     * The show methods index each of these four arrays with nextInt(5), which returns 0 to 4.
     * Every array must therefore hold at least five entries, or some calls throw
     * ArrayIndexOutOfBoundsException.
     */
    public int[] qurekaBanImages = {
            R.drawable.qureka_ban1,
            R.drawable.qureka_ban2,
            R.drawable.qureka_ban3,
            R.drawable.qureka_ban4,
            R.drawable.qureka_ban5
    };
    /**
     * Used by the predchamp branch of showNativeBanner.
     */
    public int[] predchampBanImages = {
            R.drawable.predchamp_ban1,
            R.drawable.predchamp_ban2,
            R.drawable.predchamp_ban3,
            R.drawable.predchamp_ban4,
            R.drawable.predchamp_ban5
    };
    /**
     * Used by the qureka branch of showAdaptiveBanner.
     */
    public int[] qurekaBannerImages = {
            R.drawable.qureka_banner1,
            R.drawable.qureka_banner2,
            R.drawable.qureka_banner3,
            R.drawable.qureka_banner4,
            R.drawable.qureka_banner5
    };
    /**
     * Used by the predchamp branch of showAdaptiveBanner.
     */
    public int[] predchampBannerImages = {
            R.drawable.predchamp_banner1,
            R.drawable.predchamp_banner2,
            R.drawable.predchamp_banner3,
            R.drawable.predchamp_banner4,
            R.drawable.predchamp_banner5
    };
    /**
     * Used for inflating layouts and by the click listeners to start activities. getAdaptiveAdSize
     * casts it to Activity, so the banner load path needs an Activity here.
     */
    public Context context;
    /**
     * Created once in the constructor. The flags, ad status and ad unit ids are read through it on
     * every call, so changed preferences take effect on the next load.
     */
    public PrefsManager settings;

    //    ******************************************************************************************
    //    ****************************** Native Banner Static **************************************
    //    **************************  showNativeBanner    ******************************************
    public static void showNativeBanner(AdBannerManager mThis, ViewGroup container) {
        View adView;
        // The match ignores case, so "Qureka" takes this branch. Any other value, including an
        // empty one, falls through to the static layout.
        if (mThis.settings.getQurekaFlag().equalsIgnoreCase("qureka")) {
            adView = LayoutInflater.from(mThis.context).inflate(R.layout.digital_voice_item_qureka_native_ads_, null, false);
            Random ran = new Random();
            // Picks an index from 0 to 4. For example, 3 shows qurekaBanImages[3], which is
            // qureka_ban4.
            int range_ran = ran.nextInt(5);
            ImageView imgBanner1 = adView.findViewById(R.id.img);
            imgBanner1.setImageResource(mThis.qurekaBanImages[range_ran]);
            // The listener reads the link from settings when tapped, not when the banner is built.
            imgBanner1.setOnClickListener(new QurekaBannerClickListener(mThis));
        } else if (mThis.settings.getQurekaFlag().equalsIgnoreCase("predchamp")) {
            adView = LayoutInflater.from(mThis.context).inflate(R.layout.digital_voice_item_qureka_native_ads_, null, false);
            Random ran = new Random();
            int range_ran = ran.nextInt(5);
            ImageView imgBanner2 = adView.findViewById(R.id.img);
            imgBanner2.setImageResource(mThis.predchampBanImages[range_ran]);
            imgBanner2.setOnClickListener(new PredchampBannerClickListener(mThis));
        } else {
            // The flag is neither qureka nor predchamp, so the static layout replaces the
            // container's content. The method returns early, skipping the shared add at the end.
            adView = LayoutInflater.from(mThis.context).inflate(R.layout.digital_voice_item_static_native_ads_, null);
            container.removeAllViews();
            container.addView(adView);
            return;
        }

        // Clearing first leaves exactly one child, so repeated calls replace the banner instead of
        // stacking banners.
        container.removeAllViews();
        container.addView(adView);
    }

    //    ******************************************************************************************
    //    ******************************* adaptive Static ******************************************
    //    **************************   showAdaptiveBanner    ***************************************
    public static void showAdaptiveBanner(AdBannerManager mThis, ViewGroup container) {
        View adView;
        // Uses the same flag choice as showNativeBanner, but with the qurekaBannerImages and
        // predchampBannerImages arrays and the adaptive layout.
        if (mThis.settings.getQurekaFlag().equalsIgnoreCase("qureka")) {
            adView = LayoutInflater.from(mThis.context).inflate(R.layout.digital_voice_item_qureka_adaptive_ads_, null, false);
            Random ran = new Random();
            int range_ran = ran.nextInt(5);
            ImageView imgBanner1 = adView.findViewById(R.id.img);
            imgBanner1.setImageResource(mThis.qurekaBannerImages[range_ran]);
            imgBanner1.setOnClickListener(new QurekaAdaptiveClickListener(mThis));
        } else if (mThis.settings.getQurekaFlag().equalsIgnoreCase("predchamp")) {
            adView = LayoutInflater.from(mThis.context).inflate(R.layout.digital_voice_item_qureka_adaptive_ads_, null, false);
            Random ran = new Random();
            int range_ran = ran.nextInt(5);
            ImageView imgBanner2 = adView.findViewById(R.id.img);
            imgBanner2.setImageResource(mThis.predchampBannerImages[range_ran]);
            imgBanner2.setOnClickListener(new PredchampAdaptiveClickListener(mThis));
        } else {
            adView = LayoutInflater.from(mThis.context).inflate(R.layout.digital_voice_item_static_adaptive_ads_, null);
            container.removeAllViews();
            container.addView(adView);
            return;
        }

        container.removeAllViews();
        container.addView(adView);
    }

    /**
     * Settings are built from the same context, so the manager and its listeners read one
     * preference source.
     */
    public AdBannerManager(Context context) {
        this.context = context;
        settings = new PrefsManager(context);
    }

    //    ******************************************************************************************
    //    ********************************* show Adaptive Banner ***********************************
    public void loadAdaptiveBanner(final ViewGroup container) {

        // The placeholder goes in before any request starts. It stays in place when the flag or
        // status does not enable loading.
        View adView = LayoutInflater.from(this.context).inflate(R.layout.digital_voice_item_static_adaptive_ads_, null);
        container.removeAllViews();
        container.addView(adView);


        // Only "admob" or "adx", each with status "on", start a network request. Any other
        // combination leaves the placeholder alone.
        if (this.settings.getAdFlag().equalsIgnoreCase("admob")) {
            if (this.settings.getAdStatus().equalsIgnoreCase("on")) {
                try {
                    //Admob Adtype Banner
                    final AdView adView1 = new AdView(this.context);
                    AdSize adSize = getAdaptiveAdSize(this.context);
                    adView1.setAdSize(adSize);
                    // The ad unit id comes straight from prefs, with an empty default if the key
                    // is absent.
                    adView1.setAdUnitId(settings.prefs.getString("Admob_Banner_Id", ""));
                    AdRequest adRequest1 = new AdRequest.Builder().build();
                    adView1.loadAd(adRequest1);
                    // The listener gets both the container and the new AdView, so it can put the
                    // AdView in place of the placeholder when the request resolves.
                    adView1.setAdListener(new AdmobBannerAdListener(this, container, adView1));
                } catch (Exception e) {
                    // Any exception, such as a ClassCastException from getAdaptiveAdSize, is only
                    // printed, and the placeholder stays.
                    e.printStackTrace();
                }
            }
        } else if (this.settings.getAdFlag().equalsIgnoreCase("adx")) {
            if (this.settings.getAdStatus().equalsIgnoreCase("on")) {
                try {
                    final AdView adView2 = new AdView(this.context);
                    adView2.setAdSize(getAdaptiveAdSize(this.context));
                    // The adx path reads its own key from prefs and otherwise builds the AdView
                    // exactly like the admob path.
                    adView2.setAdUnitId(settings.prefs.getString("Adx_Banner_Id", ""));
                    adView2.loadAd(new AdRequest.Builder().build());
                    adView2.setAdListener(new AdxBannerAdListener(this, container, adView2));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    //    ******************************************************************************************
    //    ****************************  Get Adaptive  ********************************************
//    ****************************    Ad Size     *******************************************
    public static AdSize getAdaptiveAdSize(Context context) {
        // Throws ClassCastException unless the context is an Activity. Both banner load paths
        // catch that exception.
        Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);
        float density = displayMetrics.density;
        // Converts the screen width to dp. For example, 1080 px at density 2.625 gives 411.43,
        // which truncates to 411.
        int adWidth = (int) (displayMetrics.widthPixels / density);
        // The SDK chooses the banner height for this width and the current orientation, so an
        // orientation change needs a fresh call.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth);
    }

    //    ******************************************************************************************
    //    **************************  Load Native Ad  ******************************************
//    *********************************  Call load Native Ad   ******************************************
    public void loadNativeAd(ViewGroup container) {

        // Same placeholder-first order as loadAdaptiveBanner. The placeholder stays if the flags
        // do not enable loading or an exception is caught.
        View adView = LayoutInflater.from(this.context).inflate(R.layout.digital_voice_item_static_native_ads_, null);
        container.removeAllViews();
        container.addView(adView);

        if (this.settings.getAdFlag().equalsIgnoreCase("admob")) {
            if (this.settings.getAdStatus().equalsIgnoreCase("on")) {
                try {
                    // Inflated against the container so it gets layout params, but not attached.
                    // Only a success listener adds it.
                    final View v1 = LayoutInflater.from(this.context).inflate(R.layout.digital_voice_am_activity_native_ads_temp_, container, false);
                    final digital_voice_TemplateView_ largeView = v1.findViewById(R.id.my_template_large);
                    final digital_voice_TemplateView_ smallView = v1.findViewById(R.id.my_template_small);
                    // Both templates start hidden. The loaded listener reveals only the large one,
                    // so the small template stays gone.
                    smallView.setVisibility(View.GONE);
                    largeView.setVisibility(View.GONE);

                    AdLoader.Builder builder2 = new AdLoader.Builder(this.context, this.settings.getAdmobNativeId());
                    builder2.forNativeAd(new AdmobTemplateLoadedListener(this, largeView, container, v1));
                    // On failure, the fallback listener retries with the Adx native unit. If that
                    // also fails, it calls showNativeBanner.
                    builder2.withAdListener(new AdmobToAdxFallbackListener(this, container)).build().loadAd(new AdRequest.Builder().build());
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
        } else if (this.settings.getAdFlag().equalsIgnoreCase("adx")) {
            if (this.settings.getAdStatus().equalsIgnoreCase("on")) {
                try {
                    final View v1 = LayoutInflater.from(this.context).inflate(R.layout.digital_voice_am_activity_native_ads_temp_, container, false);
                    final digital_voice_TemplateView_ largeView = v1.findViewById(R.id.my_template_large);
                    final digital_voice_TemplateView_ smallView = v1.findViewById(R.id.my_template_small);
                    smallView.setVisibility(View.GONE);
                    largeView.setVisibility(View.GONE);

                    // Reads the Adx id straight from prefs, while the admob branch uses
                    // getAdmobNativeId.
                    AdLoader.Builder builder2 = new AdLoader.Builder(this.context, this.settings.prefs.getString("Adx_Native_Id", ""));
                    builder2.forNativeAd(new AdxTemplateLoadedListener(this, largeView, container, v1));
                    // Mirrors the admob branch with the roles swapped: the fallback retries with
                    // the admob native id.
                    builder2.withAdListener(new AdxToAdmobFallbackListener(this, container)).build().loadAd(new AdRequest.Builder().build());
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
        }
    }
}
