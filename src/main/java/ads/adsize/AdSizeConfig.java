/*
 * Wraps an AdSize from the Google Mobile Ads library so sizes can be passed around as constants of
 * this class. Equality, hashing and text all come from the wrapped AdSize.
 */
package ads.adsize;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.ads.AdSize;

@Deprecated
public final class AdSizeConfig {

    @RecentlyNonNull public static final AdSizeConfig SMART_BANNER = new AdSizeConfig(-1, -2, "mb");
    @RecentlyNonNull public static final AdSizeConfig BANNER = new AdSizeConfig(320, 50, "mb");
    @RecentlyNonNull public static final AdSizeConfig MEDIUM_RECTANGLE =
            new AdSizeConfig(300, 250, "as");
    @RecentlyNonNull public static final AdSizeConfig FULL_BANNER =
            new AdSizeConfig(468, 60, "as");
    @RecentlyNonNull public static final AdSizeConfig LEADERBOARD = new AdSizeConfig(728, 90, "as");
    @RecentlyNonNull public static final AdSizeConfig WIDE_SKYSCRAPER =
            new AdSizeConfig(160, 600, "as");

    public final AdSize adSize;

    /**
     * The third argument is never stored or read. Only width and height reach the new AdSize, so
     * BANNER and MEDIUM_RECTANGLE differ only by their dimensions.
     */
    public AdSizeConfig(int width, int height, String unusedSizeType) {
        adSize = new AdSize(width, height);
    }

    public AdSizeConfig(@RecentlyNonNull AdSize adSize) {
        this.adSize = adSize;
    }

    @Override
    public boolean equals(@RecentlyNonNull Object other) {
        // A null argument fails the instanceof test, so equals returns false instead of throwing.
        if (!(other instanceof AdSizeConfig)) {
            return false;
        }
        AdSizeConfig otherAdSize = (AdSizeConfig) other;
        return adSize.equals(otherAdSize.adSize);
    }

    @Override
    public int hashCode() {
        return adSize.hashCode();
    }

    @RecentlyNonNull
    @Override
    public String toString() {
        return adSize.toString();
    }
}
