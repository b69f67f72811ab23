/*
 * Shows an app-open ad whenever the process returns to the foreground. The constructor registers
 * for activity callbacks and for process lifecycle events. The activity callbacks keep
 * currentActivity pointing at the last started or resumed activity. On process ON_START, the
 * manager either shows the cached ad on that activity or loads a new one. A loaded ad counts as
 * usable for four hours from loadTime, and the ad unit id comes from the "USER PREFS" preferences
 * according to the stored ad flag.
 */
package com.bravetix.voiceloack.screen.speak.digital_voice_Admob_;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import app.ads.AppOpenCallback;


import java.util.Date;

public class digital_voice_AppOpenManager_ implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    private static final String LOG_TAG = "AppOpenManager";
    public AppOpenAd appOpenAd = null;
    public AppOpenAd.AppOpenAdLoadCallback loadCallback;
    public final digital_voice_MyApplication_ application;
    public Activity currentActivity;

    /**
     * Static and never set in this class; while it is true, onStart loads instead of showing.
     */
    public static boolean isShowingAd = false;

    /**
     * Keep track of the time an app open ad is loaded to ensure you don't show an expired ad.
     */
    public long loadTime = 0;

    /**
     * Each instance registers itself against the given application twice, once for each callback
     * type.
     */
    public digital_voice_AppOpenManager_(digital_voice_MyApplication_ myApplication) {
        this.application = myApplication;
        this.application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    /**
     * Request an ad.
     */
    public void loadAd() {
        // Do not load ad if there is an unused ad.
        if (isAdAvailable()) {
            return;
        }

        loadCallback =
                new AppOpenAd.AppOpenAdLoadCallback() {
                    /**
                     * Called when an app open ad has loaded.
                     *
                     * @param ad the loaded app open ad.
                     */
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        Log.e("TAG", "onAdLoaded: ");
                        super.onAdLoaded(ad);
                        // The cached ad and its timestamp are set together, which isAdAvailable
                        // relies on.
                        appOpenAd = ad;
                        loadTime = (new Date()).getTime();
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {

                        // A failure leaves appOpenAd and loadTime unchanged, so a later ON_START
                        // tries loading again if nothing fresh is cached.
                        super.onAdFailedToLoad(loadAdError);
                    }
                };
        AdRequest request = getAdRequest();

        SharedPreferences prefs = application.getSharedPreferences("USER PREFS", Context.MODE_PRIVATE);
        String adUnitId = "";

        // A flag of "admob" or "adx", in any case, picks the matching id; any other or missing
        // flag leaves the id empty, and load is still called.
        if (prefs.getString("Ad_Flag", "").equalsIgnoreCase("admob")){
            adUnitId = prefs.getString("Admob_OpenApp_Id", "");
        } else if (prefs.getString("Ad_Flag", "").equalsIgnoreCase("adx")){
            adUnitId = prefs.getString("Adx_OpenApp_Id", "");
        }
        AppOpenAd.load(
                application, adUnitId, request,
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
    }

    /**
     * Check if ad was loaded less than n hours ago.
     */
    private boolean wasLoadTimeLessThanNHoursAgo(long numHours) {
        // With loadTime 0 the difference is the full epoch time, so nothing counts as fresh before
        // a load. For 4 hours the limit is 14,400,000 ms: an ad loaded 3 hours ago (10,800,000 ms)
        // passes, and one loaded 5 hours ago fails.
        long dateDifference = (new Date()).getTime() - this.loadTime;
        long numMilliSecondsPerHour = 3600000;
        return (dateDifference < (numMilliSecondsPerHour * numHours));
    }

    /**
     * Check if ad exists and can be shown.
     */
    public boolean isAdAvailable() {
        return appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4);
    }

    /**
     * Builds an ad request.
     */
    private AdRequest getAdRequest() {
        return new AdRequest.Builder().build();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        // Show the ad (if available) when the app moves to foreground.
        if (isShowingAd || !isAdAvailable()) {
            // Reached when an ad is already showing or none is fresh; loadAd returns early if a
            // fresh ad is cached, so a request goes out only when nothing usable is held.
            Log.e(LOG_TAG, "Can not show ad.");
            loadAd();
        } else {
            Log.e(LOG_TAG, "Will show ad.");

            AppOpenCallback fullScreenContentCallback = new AppOpenCallback(this);
            appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
            // currentActivity is set in onActivityStarted and onActivityResumed, and the callback
            // is attached before show so it covers the whole display.
            appOpenAd.show(currentActivity);

        }
        Log.d(LOG_TAG, "onStart");
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity)
    {
        // The reference is cleared when any activity is destroyed, not only the current one, so it
        // stays null until the next start or resume.
        currentActivity = null;
    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {

    }
}
