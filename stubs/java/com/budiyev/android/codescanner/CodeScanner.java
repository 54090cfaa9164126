/*
 * Stand-in for com.budiyev.android:code-scanner's CodeScanner (not served by the registry here).
 * The app calls it under its shrunk member names, kept here: a = lock, y = camera id, u =
 * initialized, C = preview active, p = auto-focus mode, w = auto-focus enabled, o = scan mode, A =
 * touch focus, x = flash, z = zoom, q = decode callback, r = error callback, s = decoder wrapper;
 * a(w, h) = initialize, b() = releaseResources, e = setAutoFocusEnabled, f = apply auto-focus, g =
 * setFlashEnabled, i = setZoom, j = startPreview.
 * There is no camera here: decodeFrame(Bitmap) takes the frame the camera would give, decodes it
 * with zxing core and hands the Result to the decode callback, or the failure to the error callback.
 */
package com.budiyev.android.codescanner;

import android.content.Context;
import android.graphics.Bitmap;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

public final class CodeScanner {
    public static final int CAMERA_BACK = -1;

    public final Object a = new Object();
    public int y = CAMERA_BACK;
    public boolean u;
    public boolean C;
    public AutoFocusMode p = AutoFocusMode.SAFE;
    public boolean w = true;
    public ScanMode o = ScanMode.SINGLE;
    public boolean A = true;
    public boolean x;
    public int z;
    public DecodeCallback q;
    public ErrorCallback r;
    public DecoderWrapper s;
    private final CodeScannerView view;

    /** Holds the decoder while the scanner is initialized. */
    public static final class DecoderWrapper {
        public final Decoder b;

        DecoderWrapper(Decoder decoder) {
            b = decoder;
        }
    }

    /** The decoder, with the callback it reports to. */
    public static final class Decoder {
        public DecodeCallback e;

        Decoder(DecodeCallback callback) {
            e = callback;
        }
    }

    public CodeScanner(Context context, CodeScannerView view) {
        this.view = view;
    }

    /** Initializes the scanner for a preview of the given size. */
    public void a(int width, int height) {
        synchronized (a) {
            s = new DecoderWrapper(new Decoder(q));
            u = true;
        }
    }

    /** Stops the preview and releases the decoder. */
    public void b() {
        synchronized (a) {
            C = false;
            u = false;
            s = null;
        }
    }

    public void e(boolean autoFocusEnabled) {
        w = autoFocusEnabled;
    }

    /** Applies the auto-focus setting to the camera; there is none here. */
    public void f(boolean autoFocusEnabled) {
    }

    public void g(boolean flashEnabled) {
        x = flashEnabled;
    }

    public void i(int zoom) {
        if (zoom < 0) {
            throw new IllegalArgumentException("Zoom value must be greater than or equal to zero");
        }
        z = zoom;
    }

    /** Starts the preview, initializing first when needed. */
    public void j() {
        synchronized (a) {
            if (!u) {
                a(view.getWidth(), view.getHeight());
            }
            C = true;
        }
    }

    /** Decodes one frame while the preview runs; in SINGLE mode the preview stops after a code. */
    public void decodeFrame(Bitmap frame) {
        DecodeCallback callback;
        synchronized (a) {
            if (!C || s == null || o == ScanMode.PREVIEW) {
                return;
            }
            callback = s.b.e;
        }
        Result result;
        try {
            int width = frame.getWidth();
            int height = frame.getHeight();
            int[] pixels = new int[width * height];
            frame.getPixels(pixels, 0, width, 0, 0, width, height);
            result = new MultiFormatReader().decode(
                    new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels))));
        } catch (Exception e) {
            if (r != null) {
                r.onError(e);
            }
            return;
        }
        if (o == ScanMode.SINGLE) {
            C = false;
        }
        if (callback != null) {
            callback.onDecoded(result);
        }
    }
}
