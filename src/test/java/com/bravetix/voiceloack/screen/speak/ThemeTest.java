/*
 * Robolectric tests of the theme screen: the background grid with its interleaved native ad cells,
 * choosing a background, and the promo images. Before each test the start screen is opened,
 * because it fills the background list the grid shows. Ad settings are written into the ad prefs
 * with adConfig. The grid's adapter is a NativeAdAdapter wrapping the backgrounds adapter, and the
 * tests reach into both.
 */
package com.bravetix.voiceloack.screen.speak;

import static com.bravetix.voiceloack.screen.speak.Screens.adConfig;
import static com.bravetix.voiceloack.screen.speak.Screens.idle;
import static com.bravetix.voiceloack.screen.speak.Screens.open;
import static com.bravetix.voiceloack.screen.speak.Screens.prefs;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bravetix.voiceloack.screen.speak.digital_voice_Activity_.digital_voice_StartActivity_;
import com.bravetix.voiceloack.screen.speak.digital_voice_Activity_.digital_voice_ThemeActivity_;
import com.bravetix.voiceloack.screen.speak.digital_voice_Admob_.digital_voice_TemplateView_;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.ads.NativeAdAdapter;

@RunWith(RobolectricTestRunner.class)
public class ThemeTest {

    @Before
    public void startScreenLoadsTheBackgrounds() {
        open(digital_voice_StartActivity_.class);
    }

    @Test
    public void gridShowsTwoBackgroundsPerRowWithAFullWidthAdCellAfterEveryFour() {
        RecyclerView grid = open(digital_voice_ThemeActivity_.class).recyclerView;
        RecyclerView.Adapter<?> cells = grid.getAdapter();
        GridLayoutManager layout = (GridLayoutManager) grid.getLayoutManager();
        assertEquals(2, layout.getSpanCount());
        // Eight backgrounds with an ad after every four give ten cells: backgrounds at 0–3, an ad
        // at 4, backgrounds at 5–8 and an ad at 9.
        assertEquals(10, cells.getItemCount());
        for (int position = 0; position < 10; position++) {
            boolean ad = position == 4 || position == 9;
            // View type 900 marks the ad cells.
            assertEquals(ad, cells.getItemViewType(position) == 900);
            // Ad cells span both columns of the two-column grid, and background cells span one.
            assertEquals(ad ? 2 : 1, layout.getSpanSizeLookup().getSpanSize(position));
        }
        NativeAdAdapter.NativeAdHolder adCell = (NativeAdAdapter.NativeAdHolder) grid.findViewHolderForAdapterPosition(4);
        // With no ad network configured, the ad cell's layout holds a view whose first child reads
        // "Ad".
        assertEquals("Ad", ((TextView) ((ViewGroup) adCell.adLayout.getChildAt(0)).getChildAt(0)).getText().toString());

        // A second adapter built over the same wrapped adapter with interval 2 leaves the grid's
        // count at ten, so one config's interval does not change another adapter.
        NativeAdAdapter.AdConfig everySecond = new NativeAdAdapter.AdConfig(null);
        everySecond.adapter = ((NativeAdAdapter) cells).wrappedAdapter;
        everySecond.interval = 2;
        new NativeAdAdapter(everySecond, null);
        assertEquals(10, cells.getItemCount());
    }

    @Test
    public void adCellGetsTheNetworkNativeAd() {
        // The admob flag, status "on" and a native unit make the ad cell request a native ad, and
        // idle() lets the request complete.
        adConfig("Ad_Flag", "admob", "Ad_Status", "on", "Admob_Native_Id", "native-unit");
        RecyclerView grid = open(digital_voice_ThemeActivity_.class).recyclerView;
        idle();
        NativeAdAdapter.NativeAdHolder adCell = (NativeAdAdapter.NativeAdHolder) grid.findViewHolderForAdapterPosition(4);
        digital_voice_TemplateView_ template = adCell.adLayout.findViewById(R.id.my_template_large);
        assertEquals(View.VISIBLE, template.getVisibility());
        // The filled template is visible, and its body text matches the configured unit.
        assertEquals("native-unit", template.bodyView.getText().toString());
    }

    @Test
    public void tappingTheThirdBackgroundStoresIt() {
        RecyclerView grid = open(digital_voice_ThemeActivity_.class).recyclerView;
        // Position 2 comes before the first ad, so its adapter position is also its background
        // index, and it is stored unchanged as bgpostion.
        grid.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals(2, prefs(Screens.LOCK_PREFS).getInt("bgpostion", -1));
        assertEquals("Background set successfully", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void promoImagesShowOnlyForAHouseFlagAndOpenItsLink() {
        digital_voice_ThemeActivity_ theme = open(digital_voice_ThemeActivity_.class);
        // With no house flag in the ad prefs, the promo image stays hidden.
        assertEquals(View.GONE, theme.findViewById(R.id.gif1).getVisibility());

        adConfig("Qureka_Flag", "qureka", "Qureka_Link", "https://example.org/play");
        theme = open(digital_voice_ThemeActivity_.class);
        assertEquals(View.VISIBLE, theme.findViewById(R.id.gif1).getVisibility());
        assertEquals(View.VISIBLE, theme.findViewById(R.id.gif2).getVisibility());
        // With the flag and a link set, both images show, and tapping one opens the link as a view
        // intent.
        theme.findViewById(R.id.gif2).performClick();
        Intent opened = shadowOf(theme).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://example.org/play", opened.getDataString());
    }
}
