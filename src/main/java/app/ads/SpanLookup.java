package app.ads;

import androidx.recyclerview.widget.GridLayoutManager;

public class SpanLookup extends GridLayoutManager.b {

}
