/*
 * Shows a network's name with a QR code built from an intent extra, and gives its save and share
 * buttons to listener objects. When "isFrom" equals "BarcodeScanningActivity", no code is
 * generated and the image and save button are hidden. Otherwise ZXing encodes "createQRURL" into a
 * bit matrix, which is copied pixel by pixel into an ARGB bitmap kept in qrBitmap. A connectivity
 * receiver, registered in onCreate and unregistered in onDestroy, swaps the QR area for an offline
 * layout. Storage permission results under request code 1245 either save the image once, guarded
 * by saveRequested, or open the app's system settings page.
 */
package daily.detail.wificonnectionanywhere.activity

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast

import com.bumptech.glide.Glide
import com.google.zxing.BarcodeFormat
import com.google.zxing.WriterException
import com.google.zxing.common.BitMatrix
import com.google.zxing.qrcode.QRCodeWriter

import app.hotspot2.ImageSaver
import app.listeners.BaseActivity
import app.listeners.SaveQrImageListener
import app.listeners.ShareQrBackClickListener
import app.listeners.ShareQrToWhatsAppListener

import daily.detail.wificonnectionanywhere.MyApplication
import daily.detail.wificonnectionanywhere.R

import sdk.daily.ads.AdManager

import v4.ShareQRActivityBinding

class ShareQRActivity : BaseActivity()
{

    lateinit var binding: ShareQRActivityBinding
    /**
     * Stays null in the scanner branch. Otherwise it holds the generated code for the rest of the
     * activity's life.
     */
    @JvmField var qrBitmap: Bitmap? = null
    var source: String? = null
    @JvmField var timestamp: Long = 0
    @JvmField var networkName:String?=null

    /**
     * lateinit is needed because it is assigned in onCreate before registration. onDestroy then
     * unregisters this same instance.
     */
    lateinit var networkReceiver:ShareNetworkReceiver

    override fun onBackPressedHook() {

        val adManager = AdManager.getInstance(this)
        AdManager.showBackPressAd(this,object : AdManager.AdFinishedCallback {
            override fun onFinished() {
                finish()
            }

        })
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ShareQRActivityBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)

        AdManager.getInstance(this).showNativeWithPlaceholder(binding.bannerAdContainer,AdManager.nativeAdIds[0], "1")

        networkReceiver= ShareNetworkReceiver()

        val filter= IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)

        registerReceiver(networkReceiver,filter)

        MyApplication.hideSystemUi(this)

        binding.includedLayout.txtTitle.setText(R.string.share_qr_title)

        // A missing extra gives null. Kotlin's nullable String.equals returns false for null, so
        // the generation branch runs.
        source = intent.getStringExtra("isFrom")
        networkName=intent.getStringExtra("networkName")
        binding.networkNameText.text=networkName

        if (source.equals("BarcodeScanningActivity")) {

            qrBitmap = null
            binding.qrImage.visibility = View.GONE
            binding.btnSave.visibility = View.GONE
        } else {

            val createQRURL = intent.getStringExtra("createQRURL")

            val qrCodeEncoder = QRCodeWriter()

            try {
                // Dimensions are read back from the matrix rather than assumed to be 125, because
                // the writer may return a larger matrix to fit the code and its quiet zone.
                val bitmapMatrix: BitMatrix = qrCodeEncoder.encode(createQRURL, BarcodeFormat.QR_CODE, 125, 125)
                val matrixWidth: Int = bitmapMatrix.width
                val matrixHeight: Int = bitmapMatrix.height

                // One int per module in row-major order; a 125x125 matrix needs 15625 entries.
                val qrPixels = IntArray(matrixWidth * matrixHeight)

                // set modules black, the rest white
                for (y in 0 until matrixHeight) {
                    // A pixel's index is y*width + x; for example, x=3, y=2 at width 125 is index
                    // 253.
                    val rowOffset = y * matrixWidth
                    for (x in 0 until matrixWidth) {
                        qrPixels[rowOffset + x] = if (bitmapMatrix.get(x, y)) -16777216 else -1
                    }
                }
                val createBitmap =
                    Bitmap.createBitmap(matrixWidth, matrixHeight, Bitmap.Config.ARGB_8888)
                // The stride equals the width because rows are packed with no padding.
                createBitmap.setPixels(qrPixels, 0, matrixWidth, 0, 0, matrixWidth, matrixHeight)
                qrBitmap = createBitmap
            } catch (e: WriterException) {
                // Rethrown unchecked, so an encoding failure ends onCreate with a crash rather
                // than showing an empty image.
                throw RuntimeException("Failed to create QR image from text due to underlying exception", e)
            }
        }

        // Glide scales the small bitmap up to an 800x800 target for display.
        Glide.with(this).load(qrBitmap).override(800, 800).into(binding.qrImage)

        binding.includedLayout.btnBack.setOnClickListener(ShareQrBackClickListener(this))

        binding.btnSave.setOnClickListener(SaveQrImageListener(this))
        binding.btnWhatsApp.setOnClickListener(ShareQrToWhatsAppListener(this))
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // 1245 is also the request code of the settings screen launched below.
        if (requestCode == 1245) {
            if ((grantResults.isNotEmpty()) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                // Only the first save in this activity instance writes the image. A later grant
                // shows the already_saved toast, as a later tap on save does.
                if (!saveRequested) {
                    // Set before saving, so a later grant in the same activity instance shows the
                    // already_saved toast instead of writing the file again.
                    saveRequested = true
                    ImageSaver.saveBitmap(
                        this,
                        qrBitmap,
                        "wifi_qr_$networkName"
                    )
                } else {
                    Toast.makeText(
                        this,
                        getString(R.string.already_saved),
                        Toast.LENGTH_SHORT
                    )
                        .show()
                }
            } else {
                // Opens the settings page when the system would not show a rationale for at least
                // one of the two storage permissions.
                if (!shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE) || !shouldShowRequestPermissionRationale(
                        Manifest.permission.READ_MEDIA_IMAGES
                    )
                ) {
                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    // The "package:<packageName>" URI selects this app's details page.
                    intent.data = Uri.fromParts("package", packageName, null)
                    startActivityForResult(
                        intent,
                        1245
                    )
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        unregisterReceiver(networkReceiver)
    }
    @JvmField var saveRequested = false
    inner class ShareNetworkReceiver : BroadcastReceiver()
    {
        override fun onReceive(context: Context, intent: Intent)
        {
            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

            val activeNetworkInfo = connectivityManager.activeNetworkInfo
            var networkType = -1

            if (activeNetworkInfo != null) {
                networkType = when (activeNetworkInfo.type) {
                    ConnectivityManager.TYPE_WIFI -> 1
                    ConnectivityManager.TYPE_MOBILE -> 2
                    else -> 0
                }
            }
            // Same mapping as the settings screen: only WiFi and mobile count as online.
            val connectionState = when (networkType) {
                1 -> 1
                2 -> 2
                else -> 0
            }
            if (ConnectivityManager.CONNECTIVITY_ACTION == intent.action) {
                // Offline hides both the QR container and its hint, so neither shows under the
                // no-internet layout.
                if (connectionState == 0) {
                    binding.qrContainer.visibility = View.GONE
                    binding.qrHint.visibility = View.GONE
                    binding.offline.layoutNoInternet.visibility = View.VISIBLE
                } else {
                    binding.qrContainer.visibility = View.VISIBLE
                    binding.qrHint.visibility = View.VISIBLE
                    binding.offline.layoutNoInternet.visibility = View.GONE
                }
            }
        }
    }

}
