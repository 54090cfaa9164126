/*
 * Stand-in for com.budiyev.android:code-scanner (not served by the registry here): SINGLE stops the
 * preview after the first decoded code, CONTINUOUS keeps decoding, PREVIEW only shows frames.
 */
package com.budiyev.android.codescanner;

public enum ScanMode {
    SINGLE,
    CONTINUOUS,
    PREVIEW
}
