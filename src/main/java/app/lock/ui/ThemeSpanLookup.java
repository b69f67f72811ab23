/*
 * Sets the column span of each item in the theme grid: one column for most items, two for some.
 */
package app.lock.ui;

import androidx.recyclerview.widget.GridLayoutManager;

import com.bravetix.voiceloack.screen.speak.digital_voice_Activity_.digital_voice_ThemeActivity_;

public class ThemeSpanLookup extends GridLayoutManager.SpanSizeLookup {

    public ThemeSpanLookup(digital_voice_ThemeActivity_ activity) {

    }

    // every fifth item spans two columns
    @Override
    public int getSpanSize(int position) {
        // Positions are zero-based, so position 4 gives 5 % 5 == 0 and span 2, while position 3
        // gives span 1.
        return (position + 1) % 5 == 0 ? 2 : 1;
    }
}
