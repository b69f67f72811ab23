/*
 * Mixes native ad rows into another RecyclerView adapter by remapping positions. AdConfig supplies
 * the wrapped adapter, the interval and the layout and container ids. View type 900 marks an ad
 * row. Its holder inflates the configured layout, adds a native-ad card to the container and
 * starts a native ad load through AdBannerManager. Every other position is shifted back to the
 * wrapped adapter's index for both view type and binding.
 */
package app.ads;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bravetix.voiceloack.screen.speak.R;
import com.facebook.ads.MediaView;

/**
 * Wraps an adapter and inserts a native ad cell after every {@code interval} items,
 * shifting the wrapped adapter's positions accordingly.
 */
public class NativeAdAdapter extends AdWrapperAdapter {

    public AdConfig config;

    public NativeAdAdapter(NativeAdAdapter.AdConfig config, SpanLookup lookup) {
        super(config.adapter);
        this.config = config;
    }

    @Override
    public int getItemCount() {
        // Interval must be positive, or the division throws ArithmeticException. With interval 3
        // and 7 items there are 7/3 = 2 ads, giving 9 rows.
        int actualItems = wrappedAdapter.getItemCount();
        int ads = actualItems / (config.interval);
        return actualItems + ads;
    }

    @Override
    public int getItemViewType(int position) {
        // Ad rows sit where position + 1 is a multiple of interval + 1, so interval 3 puts them at
        // positions 3 and 7.
        if ((position + 1) % (config.interval + 1) == 0) {
            return 900;
        } else {
            // Subtracts the ad rows before this one. Position 8 with interval 3 gives 8 - 9/4 = 6,
            // the last of 7 items.
            int decrementedPos = position - ((position + 1) / (config.interval + 1));
            return wrappedAdapter.getItemViewType(decrementedPos);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        int viewType = this.getItemViewType(position);
        // Ad rows receive no binding here, because their content comes from the load started when
        // their holder was created.
        if (!(viewType == 900)) {
            int bindingPos = position - (position + 1) / (config.interval + 1);
            wrappedAdapter.onBindViewHolder(viewHolder, bindingPos);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The wrapped adapter must not use 900 as a view type, or its rows would be inflated as
        // ads.
        if (viewType == 900) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View view = inflater.inflate(config.layoutId, parent, false);
            ViewGroup adContainer = view.findViewById(config.containerId);
            CardView cardView = (CardView) inflater.inflate(R.layout.digital_voice_item_facebook_native_ad_, parent, false);
            adContainer.addView(cardView);
            return new NativeAdHolder(view);
        } else {
            return wrappedAdapter.onCreateViewHolder(parent, viewType);
        }
    }

    /**
     * The constructor starts a native ad load into adLayout, so a load runs once per created
     * holder rather than once per bound row.
     */
    public static class NativeAdHolder extends RecyclerView.ViewHolder {
        public CardView cardContainer;

        public LinearLayout adLayout;

        public NativeAdHolder(View view) {
            super(view);
            LinearLayout adNote = view.findViewById(R.id.ll_ADNOTE);
            adLayout = view.findViewById(R.id.ll_AD);
            cardContainer = view.findViewById(R.id.fb_native_ad_container);
            TextView nativeAdTitle = view.findViewById(R.id.native_ad_title);
            TextView nativeAdSocialContext = view.findViewById(R.id.native_ad_social_context);
            MediaView nativeAdMedia = view.findViewById(R.id.native_ad_media);
            TextView nativeAdBody = view.findViewById(R.id.native_ad_body);
            ImageView nativeAdIcon = view.findViewById(R.id.native_ad_icon);
            Button nativeAdCallToAction = view.findViewById(R.id.native_ad_call_to_action);

            LinearLayout adChoicesContainer = view.findViewById(R.id.ad_choices_container);

            AdBannerManager adBannerManager = new AdBannerManager(this.cardContainer.getContext());
            adBannerManager.loadNativeAd(adLayout);


        }

    }

    /**
     * Plain settings holder whose fields must be filled before it reaches NativeAdAdapter, which
     * reads adapter in its constructor.
     */
    public static class AdConfig {

        public int containerId;

        public RecyclerView.Adapter adapter;

        public int layoutId;

        public int interval;

        public AdConfig(SpanLookup lookup) {
        }
    }
}
