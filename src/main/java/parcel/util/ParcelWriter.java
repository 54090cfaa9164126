/*
 * Writes values into an Android Parcel as tagged fields, each preceded by a header holding the
 * field id and a byte length that is patched in after the payload is written. Each nullable field
 * writer follows the same order: write nothing for null, call beginHeader, write the payload, then
 * call finishHeader. The class also serves as a Glide transcoder that turns a GifDrawable's buffer
 * into a BytesResource, and as a Gson constructor that returns empty ArrayLists.
 */
package parcel.util;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.resource.bytes.BytesResource;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

import com.bumptech.glide.load.engine.Resource;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import com.google.gson.internal.ObjectConstructor;

public final class ParcelWriter implements ResourceTranscoder, ObjectConstructor {

    /**
     * A null bundle writes nothing, not even a header, so the id does not appear in the parcel at
     * all; the other field writers behave the same way.
     */
    public static void writeBundle(Parcel out, int id, Bundle bundle) {
        if (bundle != null) {
            int position = beginHeader(out, id);
            out.writeBundle(bundle);
            finishHeader(out, position);
        }
    }

    public static void writeByteArray(Parcel out, int id, byte[] b) {
        if (b != null) {
            int position = beginHeader(out, id);
            out.writeByteArray(b);
            finishHeader(out, position);
        }
    }

    public static void writeBinder(Parcel out, int id, IBinder binder) {
        if (binder != null) {
            int position = beginHeader(out, id);
            out.writeStrongBinder(binder);
            finishHeader(out, position);
        }
    }

    /**
     * The payload is whatever writeToParcel emits with the given flags; finishHeader measures it
     * afterwards, so its size need not be known beforehand.
     */
    public static void writeParcelable(Parcel out, int id, Parcelable p, int flags) {
        if (p != null) {
            int position = beginHeader(out, id);
            p.writeToParcel(out, flags);
            finishHeader(out, position);
        }
    }

    public static void writeString(Parcel out, int id, String val) {
        if (val != null) {
            int position = beginHeader(out, id);
            out.writeString(val);
            finishHeader(out, position);
        }
    }

    public static void writeStringArray(Parcel out, int id, String[] val) {
        if (val != null) {
            int position = beginHeader(out, id);
            out.writeStringArray(val);
            finishHeader(out, position);
        }
    }

    public static void writeStringList(Parcel out, int id, List val) {
        if (val != null) {
            int position = beginHeader(out, id);
            out.writeStringList(val);
            finishHeader(out, position);
        }
    }

    public static void writeParcelableArray(Parcel out, int id, Parcelable[] val, int parcelableFlags) {
        if (val != null) {
            int position = beginHeader(out, id);
            // Layout: the element count, then for each element either 0 for null or the payload's
            // byte size followed by the payload.
            int length = val.length;
            out.writeInt(length);
            for (int i = 0; i < length; i++) {
                Parcelable parcelable = val[i];
                if (parcelable == null) {
                    out.writeInt(0);
                } else {
                    int sizePosition = out.dataPosition();
                    // The 1 reserves the size slot and is overwritten once the payload length is
                    // known.
                    out.writeInt(1);
                    int parcelableStart = out.dataPosition();
                    parcelable.writeToParcel(out, parcelableFlags);
                    int parcelableEnd = out.dataPosition();

                    // Seeks back, writes the size, then returns to the end so the next element
                    // follows; a payload from 40 to 64 puts 24 at 36.
                    out.setDataPosition(sizePosition);
                    out.writeInt(parcelableEnd - parcelableStart);
                    out.setDataPosition(parcelableEnd);
                }
            }
            finishHeader(out, position);
        }
    }

    public static void writeParcelableList(Parcel out, int id, List val) {
        if (val != null) {
            int position = beginHeader(out, id);
            int length = val.size();
            out.writeInt(length);
            for (int i = 0; i < length; i++) {
                // Elements are cast to Parcelable, so any other entry throws ClassCastException;
                // flags are always 0 here, unlike the array variant.
                Parcelable parcelable = (Parcelable) val.get(i);
                if (parcelable == null) {
                    out.writeInt(0);
                } else {
                    int sizePosition = out.dataPosition();
                    out.writeInt(1);
                    int parcelableStart = out.dataPosition();
                    parcelable.writeToParcel(out, 0);
                    int parcelableEnd = out.dataPosition();

                    out.setDataPosition(sizePosition);
                    out.writeInt(parcelableEnd - parcelableStart);
                    out.setDataPosition(parcelableEnd);
                }
            }
            finishHeader(out, position);
        }
    }

    public static int beginHeader(Parcel out, int id) {
        // The high 16 bits are all set and the low 16 bits hold the id, so id 5 gives 0xffff0005;
        // any bits of id above 16 are forced to one.
        out.writeInt(0xffff0000 | id);
        // Placeholder for the payload length, filled in by finishHeader.
        out.writeInt(0);
        // The returned position is the start of the payload, just past the placeholder.
        return out.dataPosition();
    }

    public static void finishHeader(Parcel out, int position) {
        int end = out.dataPosition();
        // position - 4 is the placeholder, so a payload from 108 to 120 writes 12 at 104 and
        // writing resumes at 120.
        out.setDataPosition(position - 4);
        out.writeInt(end - position);
        out.setDataPosition(end);
    }

    public static void writeIntPair(Parcel out, int first, int second) {
        // Packs two 16-bit values into one int, so first 3 and second 8 give 0x00080003; first
        // must fit in 16 bits or it spills into second's half.
        out.writeInt(first | (second << 16));
    }

    @Override
    public Resource transcode(Resource resource, Options options) {
        // The resource content is cast to GifDrawable, so any other resource type throws
        // ClassCastException.
        ByteBuffer byteBuffer = ((GifDrawable) resource.get()).getBuffer();
        ByteBuffer safeArray;
        // Only a writable, array-backed buffer may expose its array; read-only and direct buffers
        // take the copy path.
        if (!byteBuffer.isReadOnly() && byteBuffer.hasArray()) {
            safeArray = byteBuffer;
        } else {
            safeArray = null;
        }
        byte[] bArr2;
        // An array with a nonzero offset or spare capacity past the limit would expose the wrong
        // bytes, so those cases copy as well.
        if (safeArray != null && safeArray.arrayOffset() == 0 && safeArray.limit() == safeArray.array().length) {
            // the backing array covers the whole buffer, use it directly
            bArr2 = byteBuffer.array();
        } else {
            // The read-only duplicate has its own position, so rewinding it to 0 and reading limit
            // bytes leaves the drawable's buffer position unchanged.
            ByteBuffer asReadOnlyBuffer = byteBuffer.asReadOnlyBuffer();
            bArr2 = new byte[asReadOnlyBuffer.limit()];
            asReadOnlyBuffer.position(0);
            asReadOnlyBuffer.get(bArr2);
        }
        return new BytesResource(bArr2);
    }

    @Override
    public Object construct() {
        // Each call returns a new empty ArrayList for Gson to fill.
        return new ArrayList();
    }
}
