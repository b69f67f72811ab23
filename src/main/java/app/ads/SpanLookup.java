/*
 * Abstract GridLayoutManager span-size lookup that adds nothing of its own.
 */
package app.ads;

import androidx.recyclerview.widget.GridLayoutManager;

public abstract class SpanLookup extends GridLayoutManager.SpanSizeLookup {

}
