/*
 * Stand-in for com.budiyev.android:code-scanner (not served by the registry here): the focus modes
 * the scanner screen picks from.
 */
package com.budiyev.android.codescanner;

public enum AutoFocusMode {
    SAFE,
    CONTINUOUS
}
