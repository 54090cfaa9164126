/*
 * Runs one of several unrelated jobs, chosen by the action code fixed at construction, on whatever
 * thread calls run; each branch casts payload to the type it expects. Branch 0 gathers the app's
 * label, launcher icon and stored info map into JSON and sends it over the form view's bridge.
 * Branch 1 does a one-time setup of per-stream state, but only once every stream reports a value.
 * The default branch clears an expired app set ID from shared preferences. The other branches call
 * methods on the payload, some under the payload's monitor.
 */
package app.ads;

import V1.X0_2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.Base64;
import android.util.Log;
import android.util.SparseArray;

import com.google.android.gms.internal.ads.Am;
import com.google.android.gms.internal.ads.BE;
import com.google.android.gms.internal.ads.F8;
import com.google.android.gms.internal.ads.Gm;
import com.google.android.gms.internal.ads.H8;
import com.google.android.gms.internal.ads.J8;
import com.google.android.gms.internal.ads.Jq;
import com.google.android.gms.internal.ads.K8;
import com.google.android.gms.internal.ads.L8;
import com.google.android.gms.internal.ads.Oq;
import com.google.android.gms.internal.ads.Q40;
import com.google.android.gms.internal.ads.QA;
import com.google.android.gms.internal.ads.Sm;
import com.google.android.gms.internal.ads.bn;
import com.google.android.gms.internal.ads.dt;
import com.google.android.gms.internal.ads.p9;
import com.google.android.gms.internal.ads.r6;
import com.google.android.gms.internal.ads.s8;
import com.google.android.gms.internal.ads.v00;
import com.google.android.gms.internal.ads.wu;
import com.google.android.gms.internal.ads.xZ;

import java.io.ByteArrayOutputStream;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A payload of the wrong type for its action throws ClassCastException when run is called, not at
 * construction.
 */
final public class BackgroundTask implements Runnable {

    public final int action;
    public final Object payload;

    /**
     * Neither the action argument nor the long is stored: action is always 6, so run takes the
     * branch that reads the payload as a Q40.
     */
    public BackgroundTask(int action, long unusedDelay, Q40 payload) {
        this.action = 6;
        this.payload = payload;
    }

    public BackgroundTask(int action, Object payload) {
        this.action = action;
        this.payload = payload;
    }

    /**
     * The isDone check and the completion run under the payload's monitor, so two runs of this
     * task cannot interleave between check and set; a payload already done is left as it is.
     */
    private void completeIfPending() {
        dt d = (dt) this.payload;
        synchronized (d) {
            if (!d.h.isDone()) { d.h.h(Boolean.TRUE); }
        }
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0: {
                ConsentFormHost form = (ConsentFormHost) this.payload;
                JSONObject appAssets = new JSONObject();
                Context context = form.context;
                try {
                    // Only JSONException is caught below, so a failed put leaves appAssets partly
                    // filled, and it is still sent.
                    appAssets.put("app_name", context.getPackageManager().getApplicationLabel(context.getApplicationInfo()).toString());
                    Drawable appIcon = context.getPackageManager().getApplicationIcon(context.getApplicationInfo());
                    // Stays null when there is no icon; putting null in org.json removes the key,
                    // so the JSON then has no app_icon entry.
                    String stringAppIcon = null;
                    if (appIcon != null) {
                        // The icon is drawn at its intrinsic size onto a new ARGB bitmap, so any
                        // Drawable kind, not only bitmap drawables, can be turned into PNG bytes.
                        Bitmap bitmap = Bitmap.createBitmap(appIcon.getIntrinsicWidth(), appIcon.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                        Canvas canvas = new Canvas(bitmap);
                        Drawable drawable = appIcon;
                        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                        drawable.draw(canvas);
                        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
                        // Flag 2 is Base64.NO_WRAP, so the data URI holds no line breaks.
                        stringAppIcon = "data:image/png;base64," + String.valueOf(Base64.encodeToString(byteArrayOutputStream.toByteArray(), 2));
                    }
                    appAssets.put("app_icon", stringAppIcon);
                    appAssets.put("stored_infos_map", form.infoStore.getStoredInfosMap());
                } catch (JSONException jsonException) {
                }
                form.formView.bridge.send("UMP_configureFormWithAppAssets", appAssets.toString());
                break;
            }
            case 1: {
                s8 service = (s8) this.payload;
                // The guard needs u to be false, so once a full pass sets u to true, later runs do
                // nothing.
                if (!service.I && !service.u && service.s != null && service.t) {
                    SparseArray streams = service.q;
                    int groups = streams.size();
                    // All streams are checked before anything is written, so the early return
                    // leaves the payload unchanged and a later run can retry from the start.
                    for (int i = 0; i < groups; i++) {
                        F8 sampleQueue = ((H8) streams.valueAt(i)).a;
                        r6 format;
                        synchronized (sampleQueue) {
                            format = sampleQueue.p ? null : sampleQueue.q;
                        }
                        // not every stream has its format yet
                        if (format == null) {
                            return;
                        }
                    }
                    // Flag a is cleared under its own lock before the arrays are allocated.
                    p9 lock = service.m;
                    synchronized (lock) {
                        lock.a = false;
                    }
                    // Each array is sized by the stream count and indexed the same way as
                    // streams.valueAt.
                    K8[] trackGroups = new K8[groups];
                    service.B = new boolean[groups];
                    service.A = new boolean[groups];
                    service.z = service.s.zza();
                    for (int i2 = 0; i2 < groups; i2++) {
                        F8 sampleQueue = ((H8) streams.valueAt(i2)).a;
                        r6 format;
                        synchronized (sampleQueue) {
                            format = sampleQueue.p ? null : sampleQueue.q;
                        }
                        r6[] formats = {format};
                        trackGroups[i2] = new K8(formats);
                        // Only the part before the first slash is compared: "video/avc" gives
                        // "video" and sets the flag, "text/vtt" gives "text" and leaves it false,
                        // and a null type leaves it false. A type with no slash throws here, after
                        // B, A and z have already been replaced.
                        String mimeType = format.i;
                        String topLevelType;
                        if (mimeType == null) {
                            topLevelType = null;
                        } else {
                            int slash = mimeType.indexOf('/');
                            if (slash == -1) {
                                throw new IllegalArgumentException("Invalid mime type: " + mimeType);
                            }
                            topLevelType = mimeType.substring(0, slash);
                        }
                        boolean z = false;
                        if ("video".equals(topLevelType)) {
                            z = true;
                        } else {
                            String audioType;
                            if (mimeType == null) {
                                audioType = null;
                            } else {
                                int slash = mimeType.indexOf('/');
                                if (slash == -1) {
                                    throw new IllegalArgumentException("Invalid mime type: " + mimeType);
                                }
                                audioType = mimeType.substring(0, slash);
                            }
                            if ("audio".equals(audioType)) {
                                z = true;
                            }
                        }
                        service.B[i2] = z;
                        // C is OR-ed across streams, so it ends true when any stream is video or
                        // audio.
                        service.C |= z;
                    }
                    service.y = new L8(trackGroups);
                    // u is set only after the arrays and y are filled. Then the J8 built from z is
                    // passed to i.a, and the payload itself is passed to r.c, in that order.
                    service.u = true;
                    Object marker = J8.d;
                    long durationUs = service.z;
                    J8 j8 = new J8(durationUs);
                    service.i.a(j8);
                    service.r.c(service);
                }
                break;
            }
            case 2: {
                // Only a Gm listener is handled; any other non-null Am throws ClassCastException.
                Am listener = ((bn) this.payload).j;
                if (listener != null) {
                    Gm gm = (Gm) listener;
                    Sm pending = gm.h;
                    pending.e = false;
                    Handler handler = X1.l0_2.i;
                    // Any pending post of h is removed before reposting, so only one stays queued
                    // and repeated runs push it back to 250 ms after the latest run. The X0_2 task
                    // is posted with no delay.
                    handler.removeCallbacks(pending);
                    handler.postDelayed(pending, 250L);
                    handler.post(new X0_2(2, gm));
                }
                break;
            }
            case 3: {
                Oq nav = ((Jq) this.payload).d.d;
                // g and the setting of l happen under one monitor, so other code locking nav sees
                // both or neither.
                synchronized (nav) {
                    nav.g();
                    nav.l = true;
                }
                break;
            }
            case 4:
                completeIfPending();
                break;
            case 5:
                ((QA) this.payload).a();
                break;
            case 6: {
                Q40 w = (Q40) this.payload;
                int version = BE.a;
                v00 player = ((xZ) w.b).d.p;
                player.E(player.F(player.g.e), 1021, new wu(14));
                break;
            }
            // Reached for every action outside 0 to 6.
            default: {
                x2.g appSet = (x2.g) this.payload;
                long lastUsed = x2.g.b(appSet.a).getLong("app_set_id_last_used_time", -1L);
                long expiry;
                // the app set ID expires 390 days after its last use
                if (lastUsed != -1L) {
                    // For example, lastUsed 1,000 gives expiry 1,000 + 33,696,000,000 ms, which is
                    // 390 × 86,400,000 ms. A missing timestamp (-1) never expires.
                    expiry = lastUsed + 33696000000L;
                } else {
                    expiry = -1L;
                }
                // Each removal uses commit, which writes synchronously and returns false on
                // failure. The second removal still runs when the first fails, and each failure is
                // logged on its own.
                if (expiry != -1L && System.currentTimeMillis() > expiry) {
                    Context appContext = appSet.a;
                    if (!x2.g.b(appContext).edit().remove("app_set_id").commit()) {
                        Log.e("AppSet", "Failed to clear app set ID generated for App " + appContext.getPackageName());
                    }
                    // The timestamp is removed from the file named app_set_id_storage, opened with
                    // mode 0 (MODE_PRIVATE).
                    if (!appContext.getSharedPreferences("app_set_id_storage", 0).edit().remove("app_set_id_last_used_time")
                            .commit()) {
                        Log.e("AppSet", "Failed to clear app set ID last used time for App " + appContext.getPackageName());
                    }
                }
                break;
            }
        }
    }
}
