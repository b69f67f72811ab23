/*
 * Decides, each time the app opens another screen, whether to load an interstitial first or start
 * the screen directly. launchIntent reads the ad network, on/off status and unit IDs from
 * PrefsManager, and checks connectivity and the shared AdState.enabled flag. When every check
 * passes it hands the intent to a load callback, which later starts it and may finish the
 * activity. The load callbacks store loaded ads in primaryAd and secondaryAd, and the full-screen
 * callbacks clear them.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public class AdManager {
    public Activity activity;
    public PrefsManager config;
    /**
     * primaryAd holds the first network's ad and secondaryAd holds the fallback network's ad. Both
     * are reset to null by the full-screen callbacks.
     */
    public InterstitialAd primaryAd, secondaryAd;

    /**
     * An ad is loaded only when the flag is "admob" or "adx" in any case, a network is connected,
     * status is "on" and AdState.enabled is true. In that case navigation is deferred to the load
     * callback. Every other combination starts the intent at once and finishes the activity
     * afterwards when finishAfter is true. For example, a flag of "none" skips every other check.
     */
    public void launchIntent(Intent intent, boolean finishAfter) {
        if (config.getAdFlag().equalsIgnoreCase("admob")) {
            if (isNetworkAvailable()) {
                if (config.getAdStatus().equalsIgnoreCase("on")) {
                    if (AdState.enabled) {
                        // A fresh request is built for each launch and handed to the callback, so
                        // the fallback load can reuse it.
                        AdRequest request = new AdRequest.Builder().build();
                        InterstitialAd.load(activity, config.getAdmobInterstitialId(), request, new AdmobLoadCallback(this,
                                finishAfter,
                                intent, request));
                    } else {
                        if (finishAfter) {
                            activity.startActivity(intent);
                            activity.finish();
                        } else {
                            activity.startActivity(intent);
                        }
                    }
                } else {
                    if (finishAfter) {
                        activity.startActivity(intent);
                        activity.finish();
                    } else {
                        activity.startActivity(intent);
                    }
                }
            } else {
                if (finishAfter) {
                    activity.startActivity(intent);
                    activity.finish();
                } else {
                    activity.startActivity(intent);
                }
            }
        } else if (config.getAdFlag().equalsIgnoreCase("adx")) {
            if (isNetworkAvailable()) {
                if (config.getAdStatus().equalsIgnoreCase("on")) {
                    if (AdState.enabled) {
                        AdRequest request = new AdRequest.Builder().build();
                        InterstitialAd.load(activity, config.getAdxInterstitialId(), request, new AdxLoadCallback(this,
                                finishAfter,
                                intent, request));
                    } else {
                        if (finishAfter) {
                            activity.startActivity(intent);
                            activity.finish();
                        } else {
                            activity.startActivity(intent);
                        }
                    }
                } else {
                    if (finishAfter) {
                        activity.startActivity(intent);
                        activity.finish();
                    } else {
                        activity.startActivity(intent);
                    }
                }
            } else {
                if (finishAfter) {
                    activity.startActivity(intent);
                    activity.finish();
                } else {
                    activity.startActivity(intent);
                }
            }
        } else {
            if (finishAfter) {
                activity.startActivity(intent);
                activity.finish();
            } else {
                activity.startActivity(intent);
            }
        }
    }

    public AdManager(Activity activity) {
        this.activity = activity;
        this.config = new PrefsManager(activity);
    }

    public final boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // No active network, or one that is not yet connected, counts as unavailable.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

}
