/*
 * Stand-in for com.budiyev.android:code-scanner (not served by the registry here): the view that
 * holds the camera preview. Here it is a plain FrameLayout usable in XML.
 */
package com.budiyev.android.codescanner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public final class CodeScannerView extends FrameLayout {
    public CodeScannerView(Context context) {
        super(context);
    }

    public CodeScannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
