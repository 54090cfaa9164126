/*
 * Stand-in for com.budiyev.android:code-scanner (not served by the registry here): receives each
 * decoded code, off the main thread in the library.
 */
package com.budiyev.android.codescanner;

import com.google.zxing.Result;

public interface DecodeCallback {
    void onDecoded(Result result);
}
