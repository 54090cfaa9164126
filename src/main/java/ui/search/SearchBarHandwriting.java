/*
 * Sets the view's handwriting bounds offsets, with widthOffset on the left, heightOffset on the
 * right, and zero at the top and bottom. The platform method exists from API level 34.
 */
package ui.search;

import android.view.View;

public final class SearchBarHandwriting {
    public static void applyHandwritingOffsets(View bar, float widthOffset, float heightOffset) {
        bar.setHandwritingBoundsOffsets(widthOffset, 0f, heightOffset, 0f);
    }
}
