/*
 * Builds a WIFI: QR payload from the network name, password and security type entered on screen,
 * and hands it to ShareQRActivity inside an ad callback. generateShareLink branches on the mode
 * field. Mode 1 validates the inputs and passes the Intent to an interstitial-ad callback. Mode 2,
 * set by the back hook, passes FinishActivityAction to the back-press ad. onCreate inflates the
 * binding that every other method reads and registers NetworkReceiver, which onDestroy
 * unregisters. The receiver swaps the form for a no-connection layout whenever no Wi-Fi or mobile
 * network is active.
 */
package daily.detail.wificonnectionanywhere.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.Toast

import daily.detail.wificonnectionanywhere.MyApplication
import daily.detail.wificonnectionanywhere.R

import app.listeners.BaseActivity
import app.listeners.FinishActivityAction
import app.listeners.GenQRLaunchCallback
import app.listeners.GenQRSecuredLaunchCallback
import app.listeners.GenerateQrClickListener
import app.listeners.GenQrBackClickListener
import app.listeners.GenQrRevealListener
import app.listeners.GenQrShowListener
import app.listeners.HideQrViewsListener
import app.listeners.PasswordVisibilityListener
import app.listeners.StartIntentAction

import sdk.daily.ads.AdManager

import databinding.GenQRBinding

class GenQRActivity : BaseActivity() {
    /**
     * Assigned in onCreate; any method that runs before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: GenQRBinding

    // 1 = generate the QR code, 2 = leave the screen
    @JvmField var mode = 0
    /**
     * Mode 1 overwrites this with the trimmed field text even for an open network, and that text
     * goes into the P: field without checks.
     */
    var password = ""
    /**
     * Mode 1 replaces this with the label of the checked radio button, so the T: field carries
     * whatever that label says.
     */
    var security = "WPA"

    /**
     * This value and link are only assigned in mode 1.
     */
    lateinit var networkName: String
    lateinit var link: String
    lateinit var receiver: NetworkReceiver


    /**
     * Setting mode 2 first routes the back action through the back-press ad branch instead of QR
     * generation.
     */
    override fun onBackPressedHook() {
        MyApplication.requireInstance()
        mode = 2
        generateShareLink()
    }

    fun generateShareLink() {
        when (mode) {
            1 -> {
                // This needs a checked radio button: with none checked the id is -1, the lookup
                // returns null and the cast throws.
                security = (findViewById<View>(binding.radioGroupSecurity.checkedRadioButtonId) as RadioButton).text.toString()
                networkName = binding.etNetworkName.text.toString().trim()
                password = binding.etPassword.text.toString().trim()

                // The password row's visibility decides between the secured rules here and the
                // open-network rules in the else branch.
                if (binding.layoutPassword.visibility != View.GONE) {
                    if (networkName == "") {
                        Toast.makeText(this, getString(R.string.msg_enter_ssid), Toast.LENGTH_SHORT).show()
                        return
                    }
                    if (password == "") {
                        Toast.makeText(this, getString(R.string.toast_error_msg4), Toast.LENGTH_SHORT).show()
                        return
                    }
                    // Together with the next check, this accepts 8 to 32 characters, so "abc1234"
                    // (7 characters) is rejected and "abc12345" passes.
                    if (password.length < 8) {
                        Toast.makeText(this, getString(R.string.toast_error_msg2), Toast.LENGTH_SHORT).show()
                        return
                    }
                    if (password.length > 32) {
                        Toast.makeText(this, getString(R.string.toast_error_msg3), Toast.LENGTH_SHORT).show()
                        return
                    }

                    // This check sits inside the branch where layoutPassword is not GONE, so the
                    // first arm is never taken and GenQRSecuredLaunchCallback handles every secured
                    // network.
                    if (binding.layoutPassword.visibility == View.GONE) {
                        link = "WIFI:T:$security;S:${escapeQr(networkName)};P:${escapeQr(password)};;"
                        val intent = Intent(this, ShareQRActivity::class.java)
                        intent.putExtra("createQRURL", link)
                        intent.putExtra("networkName", networkName)
                        AdManager.getInstance(this).showInterstitialEvery(this,
                            GenQRLaunchCallback(this, intent), AdManager.innerClickCntSwAd)
                    } else {

                        // With security "WPA", name "Home;1" and password "pa:ss1234", the link is
                        // "WIFI:T:WPA;S:Home\;1;P:pa\:ss1234;;".
                        link = "WIFI:T:$security;S:${escapeQr(networkName)};P:${escapeQr(password)};;"
                        val intent = Intent(this, ShareQRActivity::class.java)
                        intent.putExtra("createQRURL", link)
                        intent.putExtra("networkName", networkName)
                        AdManager.getInstance(this).showInterstitialEvery(this,
                            GenQRSecuredLaunchCallback(this, intent), AdManager.innerClickCntSwAd)
                    }
                } else {
                    // An open network only needs a name.
                    if (networkName == "") {
                        Toast.makeText(this, getString(R.string.msg_enter_ssid), Toast.LENGTH_SHORT).show()
                        return
                    }
                    link = "WIFI:T:$security;S:${escapeQr(networkName)};P:${escapeQr(password)};;"
                    val intent = Intent(this, ShareQRActivity::class.java)
                    intent.putExtra("createQRURL", link)
                    intent.putExtra("networkName", networkName)
                    // The open case uses StartIntentAction as the callback rather than the
                    // secured-launch callback.
                    AdManager.getInstance(this).showInterstitialEvery(this,
                        StartIntentAction(this, intent), AdManager.innerClickCntSwAd)
                }
            }
            2 -> {
                AdManager.getInstance(this)
                AdManager.showBackPressAd(this,
                    FinishActivityAction(this))
            }
        }
    }

    /**
     * Puts a backslash before each character that the WIFI: payload reserves (backslash, ; , : and
     * "), so a scanner reads the name and password back as typed: "a;b" gives "a\;b".
     */
    fun escapeQr(text: String) = text.replace(Regex("([\\\\;,:\"])"), "\\\\$1")

    inner class NetworkReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            val connectivityManager = context!!.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetwork = connectivityManager.activeNetworkInfo
            // TYPE_WIFI or TYPE_MOBILE while connected, -1 without a connection
            val connectionState = if (activeNetwork != null) {
                when (activeNetwork.type) {
                    ConnectivityManager.TYPE_WIFI -> ConnectivityManager.TYPE_WIFI
                    ConnectivityManager.TYPE_MOBILE -> ConnectivityManager.TYPE_MOBILE
                    else -> -1
                }
            } else -1

            // Views change only for this action; the registered filter lists no other action.
            if (ConnectivityManager.CONNECTIVITY_ACTION == intent.action) {
                // The Wi-Fi and mobile states are treated the same, and either one shows the form.
                if (connectionState == -1) {
                    binding.layoutContent.visibility = View.GONE
                    binding.frameContent.visibility = View.GONE
                    binding.noConnection.contentLayout.visibility = View.VISIBLE
                } else {
                    binding.layoutContent.visibility = View.VISIBLE
                    binding.frameContent.visibility = View.VISIBLE
                    binding.noConnection.contentLayout.visibility = View.GONE
                }
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = GenQRBinding.inflate(layoutInflater)

        setContentView(binding.root)

        AdManager.getInstance(this).showNativeWithPlaceholder(findViewById<ViewGroup>(R.id.ad_framelayout), AdManager.nativeAdIds[0], "1")

        MyApplication.hideSystemUi(this)

        binding.toolbar.tvTitle.setText(R.string.text_generate)
        // The field starts masked; showHidePass decides the current state by comparing against
        // this same shared instance.
        binding.etPassword.transformationMethod = PasswordTransformationMethod.getInstance()

        receiver = NetworkReceiver()
        // CONNECTIVITY_ACTION is a sticky broadcast, so the receiver fires soon after registration
        // and sets the initial visibility.
        registerReceiver(receiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))

        binding.toolbar.btnBack.setOnClickListener(GenQrBackClickListener(this))
        binding.radioSecured.setOnClickListener(GenQrShowListener(this))
        binding.radioSecuredAlt.setOnClickListener(GenQrRevealListener(this))
        binding.radioOpen.setOnClickListener(HideQrViewsListener(this))
        binding.btnGenerate.setOnClickListener(GenerateQrClickListener(this))
        binding.ivShowHidePassword.setOnClickListener(PasswordVisibilityListener(this))
    }


    override fun onDestroy() {
        super.onDestroy()
        // This matches the registration in onCreate, so the receiver does not outlive the
        // activity.
        unregisterReceiver(receiver)
    }

    /**
     * Toggles the password between masked and plain text and swaps the eye icon to match; views
     * with other ids are ignored.
     */
    fun showHidePass(view: View) {
        if (view.id == R.id.ivShowHidePassword) {
            // This compares against the masking singleton, so any other transformation method
            // counts as the revealed state.
            if (binding.etPassword.transformationMethod == PasswordTransformationMethod.getInstance()) {
                (view as ImageView).setImageResource(R.drawable.eye_out)
                binding.etPassword.transformationMethod = HideReturnsTransformationMethod.getInstance()
            } else {
                (view as ImageView).setImageResource(R.drawable.eye_off)
                binding.etPassword.transformationMethod = PasswordTransformationMethod.getInstance()
            }
            // Moves the cursor after the last character once the transformation method has
            // changed.
            binding.etPassword.setSelection(binding.etPassword.text.length)
        }
    }
}
