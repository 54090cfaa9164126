package daily.detail.wificonnectionanywhere.activity

import android.content.Context
import android.os.Bundle
import java.util.function.Supplier

import app.listeners.ShowWifiSettingsDialogListener
import app.listeners.BarcodeBackClickListener
import app.listeners.BaseActivity
import app.listeners.CopyTextListener
import app.listeners.OpenBarcodeScanListener
import app.listeners.WhatsAppShareListener

import databinding.BarcodeBinding

/**
 * The scan result: shows the text the scanner decoded (extra "scanResult"), copies it, shares it
 * through WhatsApp, offers the Wi-Fi settings, and scans again.
 */
class BarcodeActivity : BaseActivity() {
    lateinit var binding: BarcodeBinding
    lateinit var scanResult: ScanResult

    /** Gives the clipboard service. */
    @JvmField val clipboardSupplier = Supplier { getSystemService(Context.CLIPBOARD_SERVICE) }
    @JvmField var lastShareTime = 0L

    class ScanResult(@JvmField val text: String)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = BarcodeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        scanResult = ScanResult(intent.getStringExtra("scanResult") ?: "")
        binding.resultText.text = scanResult.text

        binding.btnBack.setOnClickListener(BarcodeBackClickListener(this))
        binding.btnCopy.setOnClickListener(CopyTextListener(this))
        binding.btnShare.setOnClickListener(WhatsAppShareListener(this))
        binding.btnWifiSettings.setOnClickListener(ShowWifiSettingsDialogListener(this))
        binding.btnScanAgain.setOnClickListener(OpenBarcodeScanListener(this))
    }

    override fun onBackPressedHook() {
        finish()
    }

    /** The title bar's back: leaves the result. */
    fun refresh() {
        finish()
    }
}
