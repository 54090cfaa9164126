package app.hotspot2;

import androidx.core.view.ViewCompat;

import com.google.android.material.shape.CornerTreatment;

import com.google.android.material.shape.CutCornerTreatment;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.RoundedCornerTreatment;

import com.google.gson.internal.ObjectConstructor;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewParent;

import daily.detail.wificonnectionanywhere.MyApplication;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.MappedByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.TreeSet;
import java.util.WeakHashMap;

/*
 * Static helpers for keyframe tables, font metadata, the app locale and view elevation.
 */
public class RenderUtils implements ObjectConstructor {
    /**
     * Creates the instance for the given type; 1 selects CutCornerTreatment, any other value RoundedCornerTreatment.
     */
    public static CornerTreatment createCornerTreatment(int type) {
        switch (type) {
            case 0:
                return new RoundedCornerTreatment();
            case 1:
                return new CutCornerTreatment();
            default:
                return new RoundedCornerTreatment();
        }
    }

/* Lottie keyframe-table parsers and the emoji2 font-metadata reader, merged in from those libraries by the
 * shrinker: neither library is on the class path and nothing calls them, so they stay outside the build.
    public static T0.a_2 createSolidTable(Y0.d_2 data, N0.i_2 composition) {
        return new T0.a_2(X0.t_2.a(data, composition, 1f, X0.f_2.a, false));
    }

    public static T0.b_2 createGradientTable(Y0.c_2 data, N0.i_2 composition, boolean z) {
        // With z the values are scaled by Z0.k_2.c(); otherwise by 1.
        return new T0.b_2(X0.t_2.a(data, composition, z ? Z0.k_2.c() : 1f, X0.k_2.a, false));
    }

    public static T0.c_2 createPathTable(Y0.d_2 data, N0.i_2 composition, int fillType) {
        X0.n_2 parser = new X0.n_2();
        parser.a = fillType;
        ArrayList pair = X0.t_2.a(data, composition, 1f, parser, false);

        for (int i = 0; i < pair.size(); i++) {
            a1.a_2 keyframe = (a1.a_2) pair.get(i);
            U0.c_2 kf1 = (U0.c_2) keyframe.b;
            U0.c_2 kf2 = (U0.c_2) keyframe.c;
            // Both keyframes of a pair must end with the same number of points.
            if (kf1 != null && kf2 != null && kf1.a.length != kf2.a.length) {
                // Adjust the number of points in keyframes such that they are identical.
                int length = kf1.a.length + kf2.a.length;
                // Example: {0, 0.5, 1} and {0, 1} merge and sort to {0, 0, 0.5, 1, 1}, then dedupe
                // to {0, 0.5, 1}.
                float[] result = new float[length];
                System.arraycopy(kf1.a, 0, result, 0, kf1.a.length);
                System.arraycopy(kf2.a, 0, result, kf1.a.length, kf2.a.length);
                Arrays.sort(result);

                // NaN compares unequal to everything, so the first element is always kept.
                float last = Float.NaN;
                int uniqueIndex = 0;
                for (int j = 0; j < result.length; j++) {
                    if (result[j] != last) {
                        result[uniqueIndex++] = result[j];
                        last = result[j];
                    }
                }

                // Trims away the slots left over after the in-place dedupe.
                result = Arrays.copyOfRange(result, 0, uniqueIndex);
                kf1 = kf1.a(result);
                kf2 = kf2.a(result);
                pair.set(i, new a1.a_2<>(kf1, kf2));
            } else {
                pair.set(i, pair.get(i));
            }
        }

        return new T0.c_2(pair);
    }

    public static T0.d_2 createShapeTable(Y0.d_2 data, N0.i_2 composition) {
        return new T0.d_2(X0.t_2.a(data, composition, 1f, X0.q_2.a, false));
    }

    public static T0.f_2 createTransformTable(Y0.d_2 data, N0.i_2 composition) {
        return new T0.f_2(X0.t_2.a(data, composition, Z0.k_2.c(), y_2.a, true));
    }

    public static X.b_2 readMetadata(MappedByteBuffer data) throws IOException {
        // Search the table directory for the metadata table and jump to its offset.
        ByteBuffer buffer = data.duplicate();
        // Font file tables are big-endian.
        buffer.order(ByteOrder.BIG_ENDIAN);

        // Skip the 4-byte version number
        buffer.position(buffer.position() + 4);
        // Read the number of table directory entries
        int numTags = buffer.getShort() & 0xffff;
        // A directory with more than 100 entries is rejected.
        if (numTags > 100) {
            throw new IOException("Cannot read metadata.");
        }

        // Skips the remaining 6 header bytes, which bring the total header to 12 bytes before the
        // records.
        buffer.position(buffer.position() + 6);

        long offset = -1;
        // Each directory record is 16 bytes: tag, 4 skipped bytes, offset, and 4 more skipped
        // bytes.
        for (int i = 0; i < numTags; i++) {
            int tag = buffer.getInt();
            // Skip 4 bytes
            buffer.position(buffer.position() + 4);
            long offsetTag = ((long) buffer.getInt()) & 0xffffffffL;
            // Skip 4 bytes
            buffer.position(buffer.position() + 4);
            // The first match wins. With no match, offset stays -1 and the method throws.
            if (ID_META == tag) {
                offset = offsetTag;
                break;
            }
        }

        if (offset != -1) {
            // We found the metadata entry
            int tagOffset = (int) (offset - buffer.position());
            buffer.position(buffer.position() + tagOffset);

            // Skip the 12 bytes before the entry count
            buffer.position(buffer.position() + 12);
            long numEntries = ((long) buffer.getInt()) & 0xffffffffL;

            // Each entry is 12 bytes: tag, offset from the start of the meta table, and a
            // discarded int.
            for (int i = 0; i < numEntries; i++) {
                int tag = buffer.getInt();
                long mOffset = buffer.getInt() & 0xffffffffL;
                buffer.getInt();
                // Both capitalisations of the tag are accepted.
                if (ID_EMJI == tag || ID_EMJI_LOWER == tag) {
                    buffer.position((int) (offset + mOffset));
                    X.b_2 result = new X.b_2();
                    // The payload is read little-endian, unlike the tables before it.
                    buffer.order(ByteOrder.LITTLE_ENDIAN);
                    // Position of the root table
                    int startPoint = buffer.position() + buffer.getInt(buffer.position());
                    result.b = buffer;
                    result.a = startPoint;
                    // The int stored at the root is subtracted from it. Example: root 1016 holding
                    // 6 gives 1010.
                    int headerStart = result.c = startPoint - buffer.getInt(startPoint);
                    result.d = result.b.getShort(headerStart);
                    return result;
                }
            }
        }

        throw new IOException("Cannot read metadata.");
    }

    private final static int ID_META = 0x6D657461; // meta
    private final static int ID_EMJI = 0x456D6A69; // Emji
    private final static int ID_EMJI_LOWER = 0x656D6A69; // emji
*/

    public static void setLanguage(Context activity, String language) {
        // These preferences are also installed as PrefsHelper.m_csPref, which the PrefsHelper
        // methods depend on.
        SharedPreferences prefs = MyApplication.AppState.getAppContext().getSharedPreferences(
                "slideshow_pref", 0);
        PrefsHelper.m_csPref = prefs;

        // Falls back to "en" when nothing has been stored.
        String sLang = prefs.getString("pref_key_selected_langugae", "en");

        List<String> lstLanguage = kotlin.text.StringsKt.split(sLang, new String[]{"-"}, false, 0);
        Locale locale;
        // The first two parts become language and country; any further parts are dropped.
        if (lstLanguage.size() > 1) {
            locale = new Locale(lstLanguage.get(0), lstLanguage.get(1));
        } else {
            locale = new Locale(lstLanguage.get(0));
        }
        // Changes both the JVM default locale and the resources of the given context.
        Locale.setDefault(locale);

        Configuration config = new Configuration();
        config.locale = locale;
        activity.getResources().updateConfiguration(config, activity.getResources().getDisplayMetrics());
    }

    public static void refreshElevation(View view) {
        Drawable background = view.getBackground();
        // Backgrounds of any other type are left untouched.
        if (background instanceof MaterialShapeDrawable) {
            updateElevation(view, (MaterialShapeDrawable) background);
        }
    }

    public static void updateElevation(final View view, final MaterialShapeDrawable materialShapeDrawable) {
        // Nothing happens unless the drawable's elevation overlay is enabled.
        if (!materialShapeDrawable.isElevationOverlayEnabled()) {
            return;
        }

        // Compute elevation relative to the top of the screen.
        float elevationRelativeToScreen = 0;
        // Sums ViewCompat.getElevation over every ancestor that is a View, stopping at the first parent that is
        // not one.
        for (ViewParent parentViewGroup = view.getParent(); parentViewGroup instanceof View;
             parentViewGroup = parentViewGroup.getParent()) {
            View parent = (View) parentViewGroup;
            elevationRelativeToScreen += ViewCompat.getElevation(parent);
        }

        // Writes it (and updates the shadow) only when the sum changed, so repeated calls with unchanged
        // ancestors do nothing.
        if (materialShapeDrawable.getParentAbsoluteElevation() != elevationRelativeToScreen) {
            materialShapeDrawable.setParentAbsoluteElevation(elevationRelativeToScreen);
        }
    }

    @Override
    public Object construct() {
        // Returns a new empty TreeSet on each call; elements are kept in natural order.
        return new TreeSet<>();
    }

}
