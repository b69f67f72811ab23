/*
 * Shows the theme picker: a two-column vertical grid of the background bitmaps in
 * LockState.screenshots, with native ad items mixed in by NativeAdAdapter. Two promotional GIF
 * views are made visible and loaded through Glide when the stored flag matches either of two
 * values, ignoring case. Tapping either GIF opens the stored link. The grid shows whatever the
 * start screen loaded into the shared list.
 */
package com.bravetix.voiceloack.screen.speak.digital_voice_Activity_;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bravetix.voiceloack.screen.speak.R;
import com.bumptech.glide.Glide;

import app.lock.Marker;
import app.lock.LockState;
import app.lock.ui.ThemeSpanLookup;
import app.wallpaper.BackgroundAdapter;
import app.ads.PrefsManager;
import app.ads.NativeAdAdapter;

public class digital_voice_ThemeActivity_ extends AppCompatActivity implements Marker{

    public RecyclerView recyclerView;

    public PrefsManager prefs;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.digital_voice_activity_theme_);
        prefs = new PrefsManager(this);

        ImageView ivGif1 = findViewById(R.id.gif1);
        ImageView ivGif2 = findViewById(R.id.gif2);


        // Any other flag value leaves both GIF views at their layout visibility, with no image
        // loaded.
        if (prefs.getQurekaFlag().equalsIgnoreCase("qureka")){
            ivGif1.setVisibility(View.VISIBLE);
            ivGif2.setVisibility(View.VISIBLE);
            Glide.with(digital_voice_ThemeActivity_.this).load(R.drawable.qureka_gif).into(ivGif1);
            Glide.with(digital_voice_ThemeActivity_.this).load(R.drawable.qureka_gif).into(ivGif2);
        } else if (prefs.getQurekaFlag().equalsIgnoreCase("predchamp")){
            ivGif1.setVisibility(View.VISIBLE);
            ivGif2.setVisibility(View.VISIBLE);
            Glide.with(digital_voice_ThemeActivity_.this).load(R.drawable.predchamp_gif).into(ivGif1);
            Glide.with(digital_voice_ThemeActivity_.this).load(R.drawable.predchamp_gif).into(ivGif2);
        }

        // The listener is attached whatever the flag is, and the link is read from the preferences
        // at tap time.
        ivGif1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(prefs.getQurekaLink()));
                startActivity(i);
            }
        });


        ivGif2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(prefs.getQurekaLink()));
                startActivity(i);

            }
        });

        // The full-screen flag serves as both value and mask, so only that window bit changes.
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        );

        recyclerView = findViewById(R.id.recyclerView);

        GridLayoutManager mLayoutManager = new GridLayoutManager(getApplicationContext(), 2);
        // vertical orientation
        mLayoutManager.setOrientation(RecyclerView.VERTICAL);

        recyclerView.setLayoutManager(mLayoutManager);

        // The adapter takes the shared list itself, so it reflects what the start screen filled
        // in.
        BackgroundAdapter adapter = new BackgroundAdapter(LockState.screenshots, this);

        // Span sizes for the two-column grid come from ThemeSpanLookup.
        mLayoutManager.setSpanSizeLookup(new ThemeSpanLookup(this));

        // Native ads are placed between the background items
        NativeAdAdapter.AdConfig config = new NativeAdAdapter.AdConfig(null);
        // Every config field is set before NativeAdAdapter is built from it, and the background
        // adapter is wrapped rather than set on the RecyclerView directly.
        config.adapter = adapter;
        config.interval = 4;
        config.layoutId = R.layout.digital_voice_item_facebook_native_ad_outline_;
        config.containerId = R.id.ad_container;


        NativeAdAdapter nativeAdapter = new NativeAdAdapter(config, null);
        recyclerView.setAdapter(nativeAdapter);
    }
}
