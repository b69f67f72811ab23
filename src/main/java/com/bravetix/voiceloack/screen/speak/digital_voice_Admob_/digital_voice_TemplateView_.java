/*
 * A LinearLayout that makes its own two text views in code, headline above body, and fills them
 * from a NativeAd. The two-argument constructor lets a layout file inflate it. AdsTest finds one
 * by R.id.my_template_large and reads bodyView.
 */
package com.bravetix.voiceloack.screen.speak.digital_voice_Admob_;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ads.NoOpHolder;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Shows a native ad's headline and body.
 */
public class digital_voice_TemplateView_ extends LinearLayout {
    public final TextView headlineView;
    public final TextView bodyView;

    /**
     * The children are added in this order, so index 0 is the headline and index 1 is the body.
     */
    public digital_voice_TemplateView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        headlineView = new TextView(context);
        addView(headlineView);
        bodyView = new TextView(context);
        addView(bodyView);
    }

    /**
     * NoOpHolder carries no style, so the template keeps its own.
     */
    public void setStyles(NoOpHolder styles) {
    }

    /**
     * Only the headline and body are copied; the ad's other assets are not shown.
     */
    public void setNativeAd(NativeAd nativeAd) {
        headlineView.setText(nativeAd.getHeadline());
        bodyView.setText(nativeAd.getBody());
    }
}
