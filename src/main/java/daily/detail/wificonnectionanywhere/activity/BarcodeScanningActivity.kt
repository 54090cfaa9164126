/*
 * Runs a barcode scanning screen on the back camera with the CodeScanner library and opens
 * BarcodeActivity with the decoded text. onCreate sets up the scanner, a connectivity receiver
 * that switches between the scanner views and an offline layout, and the zoom and torch listeners,
 * each of which receives this activity. onResume reads the back camera's zoom range and the saved
 * zoom level, then starts the preview, and onPause releases the scanner again. codeScanner is
 * lateinit and assigned in onCreate, so the later lifecycle methods depend on onCreate having run
 * first.
 */
package daily.detail.wificonnectionanywhere.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.hardware.Camera
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Bundle
import android.view.ScaleGestureDetector
import android.view.View
import android.widget.Toast
import com.budiyev.android.codescanner.ErrorCallback
import com.budiyev.android.codescanner.DecodeCallback
import com.budiyev.android.codescanner.CodeScanner
import daily.detail.wificonnectionanywhere.MyApplication
import daily.detail.wificonnectionanywhere.R
import app.hotspot2.PrefsHelper
import app.listeners.BarcodeScanningBackClickListener
import app.listeners.BaseActivity
import app.listeners.TorchToggleClickListener
import app.listeners.ZoomInClickListener
import app.listeners.ZoomOutClickListener
import app.listeners.ZoomScaleListener
import app.listeners.ZoomSeekBarListener
import com.budiyev.android.codescanner.AutoFocusMode
import com.budiyev.android.codescanner.ScanMode
import sdk.daily.ads.AdManager
import app.listeners.BarcodeScanningCompletion
import v4.BarcodeScannerBinding

class BarcodeScanningActivity : BaseActivity() {
    lateinit var binding: BarcodeScannerBinding
    @JvmField var zoomScale = 1f
    /**
     * Stays 0 until onResume reads the camera parameters, and stays 0 if there is no back camera
     * or reading them throws.
     */
    @JvmField var maxZoom = 0
    /** The text of the last decoded code. */
    var scanText: String? = null

    /**
     * Closing is left to onFinished, so back finishes the activity only when that callback
     * runs.
     */
    override fun onBackPressedHook() {
        val adManager = AdManager.getInstance(this)
        val callback = object : AdManager.AdFinishedCallback {
            override fun onFinished() {
                finish()
            }
        }
        AdManager.showBackPressAd(this, callback)
    }
    lateinit var connectivityReceiver: ConnectivityReceiver

    /**
     * Inner, so it can reach the activity's binding.
     */
    inner class ConnectivityReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetwork: NetworkInfo? = cm.activeNetworkInfo
            // Maps the active network to 0 for none or any other type, 1 for WIFI and 2 for
            // MOBILE. For example, an ethernet network falls to else and gives 0.
            val connectedState = when {
                activeNetwork == null -> 0
                activeNetwork.type == ConnectivityManager.TYPE_WIFI -> 1
                activeNetwork.type == ConnectivityManager.TYPE_MOBILE -> 2
                else -> 0
            }
            // Keeps 1 and 2 and folds everything else to 0, so it always equals connectedState.
            val connectedState2 = when (connectedState) {
                1 -> 1
                2 -> 2
                else -> 0
            }
            if (ConnectivityManager.CONNECTIVITY_ACTION == intent.action) {
                // Either WIFI (1) or MOBILE (2) shows the scanner views and hides offline.layout.
                // State 0 reverses both.
                if (connectedState2 != 0) {
                    binding.scannerView.visibility = View.VISIBLE

                    binding.frameLayout.visibility = View.VISIBLE
                    binding.layoutContent.visibility = View.VISIBLE

                    binding.offline.layout.visibility = View.GONE
                } else {
                    binding.scannerView.visibility = View.GONE
                    binding.frameLayout.visibility = View.GONE
                    binding.layoutContent.visibility = View.GONE
                    binding.offline.layout.visibility = View.VISIBLE
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val inflate = BarcodeScannerBinding.inflate(layoutInflater)
        binding=inflate
        setContentView(inflate.root)

        MyApplication.hideSystemUi(this)
        binding.toolbar.title.setText(R.string.diwelo_barcode)

        connectivityReceiver = ConnectivityReceiver()
         // Registered here and unregistered in onDestroy, and these two calls must stay paired.
         registerReceiver(connectivityReceiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
        binding.toolbar.backButton.setOnClickListener(BarcodeScanningBackClickListener(this))


        window.decorView.systemUiVisibility =
            window.decorView.systemUiVisibility xor View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR

        val scannerView = binding.scannerView
        val codeScanner = CodeScanner(this, scannerView)
        // Select the back camera, restarting the preview if it was already running
        codeScanner.setCamera(CodeScanner.CAMERA_BACK)
        codeScanner.setAutoFocusMode(AutoFocusMode.SAFE)
        // In SINGLE mode the preview stops after the first decoded code.
        codeScanner.setScanMode(ScanMode.SINGLE)
        codeScanner.setAutoFocusEnabled(true)
        codeScanner.setFlashEnabled(false)
        codeScanner.setTouchFocusEnabled(false)
        // scanText is set before BarcodeScanningCompletion runs, so anything it triggers, such as
        // openScanResult, sees the new text.
        val decodeCallback = DecodeCallback { scanText = it.text; BarcodeScanningCompletion(this).run() }
        codeScanner.setDecodeCallback(decodeCallback)

        // The Toast is posted with runOnUiThread because the error may be reported off the main
        // thread.
        val actionCallback = ErrorCallback { runOnUiThread { Toast.makeText(this, it.message, Toast.LENGTH_SHORT).show() } }
        codeScanner.setErrorCallback(actionCallback)
        // The lateinit field that onResume and onPause use is assigned here.
        this.codeScanner = codeScanner

        val scaleGestureDetector =
            ScaleGestureDetector(this@BarcodeScanningActivity, ZoomScaleListener(this))
        // The listener returns the detector's result, so only pinch gestures on the scanner view
        // are handled here.
        binding.scannerView.setOnTouchListener { _, event -> scaleGestureDetector.onTouchEvent(event) }

        val torchClickListener = TorchToggleClickListener(this)
        binding.ivFlash.setOnClickListener(torchClickListener)
        // Starts deactivated, which matches setFlashEnabled(false) above.
        binding.ivFlash.isActivated = false

        val zoomSeekBarListener = ZoomSeekBarListener(this)
        binding.zoomBar.setOnSeekBarChangeListener(zoomSeekBarListener)

        val zoomOutClickListener = ZoomOutClickListener(this)
        binding.zoomOutButton.setOnClickListener(zoomOutClickListener)

        val zoomInClickListener = ZoomInClickListener(this)
        binding.zoomInButton.setOnClickListener(zoomInClickListener)

        window.decorView.systemUiVisibility =
            window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Sets the light status bar flag that onCreate cleared.
        window.decorView.systemUiVisibility =
            window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        unregisterReceiver(connectivityReceiver)
    }

    override fun onResume() {
        super.onResume()
        getAppPreferences()
        // A missing key gives 0, and the level reaches the seek bar only if the camera parameters
        // are read.
        val zoomLevel = PrefsHelper.m_csPref.getInt("ZOOMLEVEL", 0)
        // Read the zoom range of the first back-facing camera
        var parameters: Camera.Parameters?
        try {
            val numberOfCameras = Camera.getNumberOfCameras()
            var camera: Camera?
            var i = 0
            // Finds the first back-facing camera, or gives null if there is none. For example,
            // with a front camera at 0 and a back camera at 1, camera 1 is opened.
            while (true) {
                if (i >= numberOfCameras) {
                    camera = null
                    break
                }
                val cameraInfo = Camera.CameraInfo()
                Camera.getCameraInfo(i, cameraInfo)
                // 0 is Camera.CameraInfo.CAMERA_FACING_BACK.
                if (cameraInfo.facing == 0) {
                    camera = Camera.open(i)
                    break
                }
                i++
            }
            parameters = camera?.parameters
            // Only the parameters are needed; free the camera for the scanner
            camera?.release()
        } catch (e: Exception) {
            // Any exception while querying or opening leaves the zoom bar and maxZoom unchanged.
            parameters = null
        }
        if (parameters != null) {
            maxZoom = parameters.maxZoom
            binding.zoomBar.max = parameters.maxZoom
            binding.zoomBar.progress = zoomLevel
        }
        // The preview starts only after the probe camera is released, since Camera.open holds the
        // device exclusively.
        codeScanner.startPreview()
    }

    override fun onPause() {
        // Frees the camera every time the screen leaves the foreground, and onResume starts the
        // preview again.
        codeScanner.releaseResources()
        super.onPause()
    }

    lateinit var codeScanner: CodeScanner

    /** Opens the result screen with the decoded text, in place of this one. */
    fun openScanResult() {
        // Under the key "scanResult", scanText is null if nothing was decoded.
        startActivity(Intent(this, BarcodeActivity::class.java).putExtra("scanResult", scanText))
        finish()
    }
}
