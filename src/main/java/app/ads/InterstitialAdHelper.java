/*
 * Moves to a next activity, putting an interstitial in between when the ad flag is "admob" or
 * "adx", the network is connected, the ad status is "on" and AdState.enabled allows it. In that
 * case it shows a non-cancelable dialog and calls InterstitialAd.load. It hands the intent, the
 * finish choice and the dialog to a load callback, which then owns navigation. On every other path
 * it starts the intent immediately and also finishes the current activity when asked.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public class InterstitialAdHelper {
    public InterstitialAd admobInterstitial;
    public InterstitialAd adxInterstitial;
    public Activity activity;
    /**
     * Created from the activity in the constructor. It provides the flag, the status and the
     * interstitial unit ids read on each showAd call.
     */
    public PrefsManager adSettings;

    public InterstitialAdHelper(Activity activity) {
        this.activity = activity;
        adSettings = new PrefsManager(activity);
    }

    /**
     * On each path that skips the ad, this method calls startActivity exactly once. The current
     * activity is finished only when finishCurrentActivity is true.
     */
    public void showAd(final Intent nextActivity, final boolean finishCurrentActivity) {
        if (adSettings.getAdFlag().equalsIgnoreCase("admob")) {
            if (isNetworkConnected()) {
                if (adSettings.getAdStatus().equalsIgnoreCase("on")) {
                    if (AdState.enabled) {
                        AdRequest adRequest = new AdRequest.Builder().build();
                        // The dialog is handed to the load callback, and no code left in this
                        // method can dismiss it.
                        LoadingDialog progressDialog = new LoadingDialog(activity, "Showing Ad...");
                        progressDialog.setCancelable(false);
                        progressDialog.show();
                        // The ad is loaded on demand for each navigation, so the user waits behind
                        // the dialog until the load callback responds.
                        InterstitialAd.load(activity,
                                adSettings.getAdmobInterstitialId(),
                                adRequest,
                                new ProgressInterstitialLoader(this, progressDialog, finishCurrentActivity, nextActivity, adRequest));
                        // Returns immediately, because ProgressInterstitialLoader now holds the
                        // intent and the finish flag.
                        return;
                    } else if (finishCurrentActivity) {
                        activity.startActivity(nextActivity);
                        activity.finish();
                        return;
                    }
                } else if (finishCurrentActivity) {
                    activity.startActivity(nextActivity);
                    activity.finish();
                    return;
                }
            } else if (finishCurrentActivity) {
                activity.startActivity(nextActivity);
                activity.finish();
                return;
            }
            // Reached when any admob check fails and finishCurrentActivity is false: the intent
            // starts without finishing.
            activity.startActivity(nextActivity);
        } else if (adSettings.getAdFlag().equalsIgnoreCase("adx")) {
            if (isNetworkConnected()) {
                if (adSettings.getAdStatus().equalsIgnoreCase("on")) {
                    if (AdState.enabled) {

                        AdRequest adRequest = new AdRequest.Builder().build();
                        LoadingDialog dialog = new LoadingDialog(activity, "Showing Ad...");
                        dialog.setCancelable(false);
                        dialog.show();
                        // The adx branch uses the adx interstitial id and InterstitialLoader; the
                        // admob branch uses ProgressInterstitialLoader.
                        InterstitialAd.load(activity,
                                adSettings.getAdxInterstitialId(),
                                adRequest,
                                new InterstitialLoader(this, dialog, finishCurrentActivity, nextActivity, adRequest));

                        return;
                    }
                    // The cool-down is active, so navigation happens right away without an ad.
                    if (finishCurrentActivity) {
                        activity.startActivity(nextActivity);
                        activity.finish();
                        return;
                    }
                } else if (finishCurrentActivity) {
                    activity.startActivity(nextActivity);
                    activity.finish();
                    return;
                }
            } else if (finishCurrentActivity) {
                activity.startActivity(nextActivity);
                activity.finish();
                return;
            }
            // Reached when any adx check fails without a finish request.
            activity.startActivity(nextActivity);
        } else if (finishCurrentActivity) {
            activity.startActivity(nextActivity);
            activity.finish();
        } else {
            activity.startActivity(nextActivity);
        }
    }

    public boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when there is no active network, which this method
        // treats as offline.
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnected();
    }
}
