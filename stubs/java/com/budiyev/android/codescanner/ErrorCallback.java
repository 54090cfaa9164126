/*
 * Stand-in for com.budiyev.android:code-scanner (not served by the registry here): receives a
 * scanner failure.
 */
package com.budiyev.android.codescanner;

public interface ErrorCallback {
    void onError(Throwable error);
}
