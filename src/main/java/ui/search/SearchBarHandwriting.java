package ui.search;

import com.google.android.material.search.SearchBar;

public final class SearchBarHandwriting {
    /**
     * widthOffset widens the left edge and heightOffset the right edge; top and bottom stay zero.
     */
    public static void applyHandwritingOffsets(SearchBar bar, float widthOffset, float heightOffset) {
        bar.setHandwritingBoundsOffsets(widthOffset, 0f, heightOffset, 0f);
    }
}
