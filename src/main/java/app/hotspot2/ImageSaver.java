/*
 * Builds a MediaStore row named name plus ".png", inserts it, streams the PNG into the returned
 * URI and reports the outcome with a toast; every failure ends in the same failure toast.
 */
package app.hotspot2;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Toast;

import java.io.OutputStream;

import daily.detail.wificonnectionanywhere.R;

/**
 * Saves a bitmap as a PNG in the gallery's image store (MediaStore, the Pictures folder), then tells
 * the user with a toast.
 */
public final class ImageSaver {
    private ImageSaver() {
    }

    public static void saveBitmap(Context context, Bitmap bitmap, String name) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, name + ".png");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        // RELATIVE_PATH exists only from Android 10 (Q); on older releases the row is inserted
        // without it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
        }
        ContentResolver resolver = context.getContentResolver();
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        // A null URI from insert gives a null stream, which the check below turns into an
        // IOException; try-with-resources skips closing a null resource.
        try (OutputStream out = uri == null ? null : resolver.openOutputStream(uri)) {
            if (out == null || !bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                throw new java.io.IOException("Cannot write " + uri);
            }
            Toast.makeText(context, R.string.qr_image_saved, Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            Toast.makeText(context, R.string.qr_image_not_saved, Toast.LENGTH_SHORT).show();
        }
    }
}
