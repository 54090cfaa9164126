/*
 * Exercises the Wi-Fi QR flow under Robolectric. The generator form turns a network name, security
 * choice and password into a WIFI: payload and passes it to the share screen, which renders a
 * bitmap; the scanner decodes that bitmap and hands it to the result screen. Helpers build each
 * screen straight from an intent, so a test can start at any stage. The round-trip test chains the
 * stages by feeding the share bitmap to the scanner and reusing the scanner's started intent.
 * Saving, zoom, torch and the result buttons are read back through shadows of the content
 * resolver, clipboard, toasts and dialogs.
 */
package daily.detail.wificonnectionanywhere.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.net.Uri;
import android.content.ClipboardManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;

import app.hotspot2.PrefsHelper;
import daily.detail.wificonnectionanywhere.R;
import databinding.GenQRBinding;

/** The Wi-Fi QR form, its image, the scanner and the scan result (issue 9). */
@RunWith(RobolectricTestRunner.class)
public class QrWifiCodeTest {
    /**
     * WPA network Home with password abcdefgh. The form test expects exactly this string from
     * those inputs, and the share and result tests use it as input and expected output.
     */
    private static final String PAYLOAD = "WIFI:T:WPA;S:Home;P:abcdefgh;;";

    /**
     * Starts the share screen as the generator does, with the payload under createQRURL and the
     * name under networkName.
     */
    private static ShareQRActivity shareScreen() {
        Intent intent = new Intent().putExtra("createQRURL", PAYLOAD).putExtra("networkName", "Home");
        return Robolectric.buildActivity(ShareQRActivity.class, intent).setup().get();
    }

    /**
     * Idles the main looper after the click so work the click posted runs first. Returns the next
     * started intent, or null when validation blocked the launch, which is how a rejected input is
     * detected.
     */
    private static Intent generate(GenQRActivity activity, String name, String password) {
        activity.binding.etNetworkName.setText(name);
        activity.binding.etPassword.setText(password);
        activity.binding.btnGenerate.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void formBuildsPayloadAndOpensShareScreen() {
        GenQRActivity activity = Robolectric.buildActivity(GenQRActivity.class).setup().get();
        Intent next = generate(activity, "Home", "abcdefgh");
        assertEquals(ShareQRActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(PAYLOAD, next.getStringExtra("createQRURL"));
        assertEquals("Home", next.getStringExtra("networkName"));
    }

    @Test
    public void formChecksNameAndPassword() {
        GenQRActivity activity = Robolectric.buildActivity(GenQRActivity.class).setup().get();
        // Each rejected input starts nothing and shows its own toast: an empty name, an empty
        // password, 3 characters, and 33 characters. The 8-character abcdefgh is accepted.
        assertNull(generate(activity, "", "abcdefgh"));
        assertEquals(activity.getString(R.string.msg_enter_ssid), ShadowToast.getTextOfLatestToast());
        assertNull(generate(activity, "Home", ""));
        assertEquals(activity.getString(R.string.toast_error_msg4), ShadowToast.getTextOfLatestToast());
        assertNull(generate(activity, "Home", "abc"));
        assertEquals(activity.getString(R.string.toast_error_msg2), ShadowToast.getTextOfLatestToast());
        assertNull(generate(activity, "Home", "abcdefghijabcdefghijabcdefghijabc"));
        assertEquals(activity.getString(R.string.toast_error_msg3), ShadowToast.getTextOfLatestToast());

        // The open choice hides the password row and accepts an empty password, giving type nopass
        // with an empty P field.
        activity.binding.radioOpen.performClick();
        assertEquals(View.GONE, activity.binding.layoutPassword.getVisibility());
        assertEquals("WIFI:T:nopass;S:Cafe;P:;;", generate(activity, "Cafe", "").getStringExtra("createQRURL"));
    }

    @Test
    public void reservedCharactersAreEscapedInThePayload() {
        GenQRActivity activity = Robolectric.buildActivity(GenQRActivity.class).setup().get();
        // Semicolon, colon, comma, backslash and quote each gain a leading backslash, so
        // pa:ss,wd\" becomes pa\:ss\,wd\\\" and My;Net becomes My\;Net. The networkName extra
        // keeps the raw name.
        Intent next = generate(activity, "My;Net", "pa:ss,wd\\\"");
        assertEquals("WIFI:T:WPA;S:My\\;Net;P:pa\\:ss\\,wd\\\\\\\";;", next.getStringExtra("createQRURL"));
        assertEquals("My;Net", next.getStringExtra("networkName"));
    }

    @Test
    public void passwordShowsAndHides() {
        GenQRBinding binding = Robolectric.buildActivity(GenQRActivity.class).setup().get().binding;
        binding.etPassword.setText("abcdefgh");
        binding.ivShowHidePassword.performClick();
        assertTrue(binding.etPassword.getTransformationMethod() instanceof android.text.method.HideReturnsTransformationMethod);
        binding.ivShowHidePassword.performClick();
        assertTrue(binding.etPassword.getTransformationMethod() instanceof android.text.method.PasswordTransformationMethod);
    }

    @Test
    public void renderedCodeScansBackToSamePayload() {
        ShareQRActivity share = shareScreen();
        assertEquals("Home", share.binding.networkNameText.getText().toString());
        // Takes the rendered bitmap from the activity so the decoder sees the same pixels.
        Bitmap code = share.qrBitmap;

        BarcodeScanningActivity scanner = Robolectric.buildActivity(BarcodeScanningActivity.class).setup().get();
        // A frame with no code in it is passed over: no toast, the screen stays and goes on scanning.
        scanner.codeScanner.decodeFrame(Bitmap.createBitmap(code.getWidth(), code.getHeight(), Bitmap.Config.ARGB_8888));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowToast.getLatestToast());
        assertFalse(scanner.isFinishing());
        // No looper idle follows, so the result screen must be started, and the scanner finished,
        // within decodeFrame itself.
        scanner.codeScanner.decodeFrame(code);
        Intent next = shadowOf(scanner).getNextStartedActivity();
        assertEquals(BarcodeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(scanner.isFinishing());

        BarcodeActivity result = Robolectric.buildActivity(BarcodeActivity.class, next).setup().get();
        assertEquals(PAYLOAD, result.binding.resultText.getText().toString());
    }

    @Test
    public void savedImageIsInMediaStore() {
        ShareQRActivity share = shareScreen();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // The sink sits at the media uri with id 1, the uri the first image insert is expected to
        // return. The PNG written by the save lands in png, which can then be checked as
        // non-empty.
        shadowOf(share.getContentResolver()).registerOutputStream(
                Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1"), png);
        share.binding.btnSave.performClick();
        ShadowContentResolver.InsertStatement insert = shadowOf(share.getContentResolver()).getInsertStatements().get(0);
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, insert.getUri());
        ContentValues values = insert.getContentValues();
        // The file name is built from the network name: Home gives wifi_qr_Home.png.
        assertEquals("wifi_qr_Home.png", values.getAsString(MediaStore.Images.Media.DISPLAY_NAME));
        assertEquals("image/png", values.getAsString(MediaStore.Images.Media.MIME_TYPE));
        assertEquals(share.getString(R.string.qr_image_saved), ShadowToast.getTextOfLatestToast());
        assertTrue(png.size() > 0);

        // A second save reports already_saved, and so does a later granted write-permission
        // callback.
        share.binding.btnSave.performClick();
        assertEquals(share.getString(R.string.already_saved), ShadowToast.getTextOfLatestToast());
        share.onRequestPermissionsResult(1245, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{0});
        assertEquals(share.getString(R.string.already_saved), ShadowToast.getTextOfLatestToast());
    }

    /**
     * Builds a touch-screen event with one pointer per x value, all at y 0, so the gap between
     * pointers equals the difference of their x values. Pointer ids are the array indices.
     */
    private static MotionEvent touch(int action, float... xs) {
        MotionEvent.PointerProperties[] ids = new MotionEvent.PointerProperties[xs.length];
        MotionEvent.PointerCoords[] at = new MotionEvent.PointerCoords[xs.length];
        for (int i = 0; i < xs.length; i++) {
            ids[i] = new MotionEvent.PointerProperties();
            ids[i].id = i;
            at[i] = new MotionEvent.PointerCoords();
            at[i].x = xs[i];
        }
        return MotionEvent.obtain(0, 0, action, xs.length, ids, at, 0, 0, 1, 1, 0, 0, InputDevice.SOURCE_TOUCHSCREEN, 0);
    }

    @Test
    public void pinchOnThePreviewZooms() {
        BarcodeScanningActivity scanner = Robolectric.buildActivity(BarcodeScanningActivity.class).setup().get();
        View preview = scanner.binding.scannerView;
        preview.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 0));
        // The index shifted into the action marks pointer 1 as the finger going down.
        preview.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 0, 300));
        // The finger gap widens from 300 to 600 and then to 1800 pixels, after which the scanner
        // is expected to sit at zoom 3.
        preview.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 0, 600));
        preview.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 0, 1800));
        assertEquals(3, scanner.codeScanner.getZoom());
    }

    @Test
    public void torchAndZoomFollowTheControls() {
        BarcodeScanningActivity scanner = Robolectric.buildActivity(BarcodeScanningActivity.class).setup().get();
        scanner.binding.ivFlash.performClick();
        assertTrue(scanner.codeScanner.isFlashEnabled());
        assertTrue(scanner.binding.ivFlash.isActivated());

        // With the maximum at 40, each click moves zoom by 5: two clicks in reach 10 and one click
        // out gives 5. Each step is mirrored in the zoom bar and stored under ZOOMLEVEL.
        scanner.maxZoom = 40;
        scanner.binding.zoomInButton.performClick();
        scanner.binding.zoomInButton.performClick();
        assertEquals(10, scanner.codeScanner.getZoom());
        assertEquals(10, scanner.binding.zoomBar.getProgress());
        assertEquals(10, PrefsHelper.m_csPref.getInt("ZOOMLEVEL", 0));
        scanner.binding.zoomOutButton.performClick();
        assertEquals(5, scanner.codeScanner.getZoom());
        assertEquals(5, PrefsHelper.m_csPref.getInt("ZOOMLEVEL", 0));
    }

    @Test
    public void resultScreenCopiesOpensSettingsAndScansAgain() {
        Intent intent = new Intent().putExtra("scanResult", PAYLOAD);
        BarcodeActivity result = Robolectric.buildActivity(BarcodeActivity.class, intent).setup().get();

        result.binding.btnCopy.performClick();
        ClipboardManager clipboard = (ClipboardManager) result.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(PAYLOAD, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // The settings button opens a dialog first. Only its OK button launches the system Wi-Fi
        // settings, and that also closes the dialog.
        result.binding.btnWifiSettings.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btnOk).performClick();
        assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(result).getNextStartedActivity().getAction());
        assertTrue(!dialog.isShowing());

        // Scan again starts a new scanner and finishes the result screen.
        result.binding.btnScanAgain.performClick();
        assertEquals(BarcodeScanningActivity.class.getName(),
                shadowOf(result).getNextStartedActivity().getComponent().getClassName());
        assertTrue(result.isFinishing());
    }
}
