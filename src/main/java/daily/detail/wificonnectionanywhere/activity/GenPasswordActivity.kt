/*
 * Runs a password generator screen. Four switches pick character sets, and generatePassword builds
 * a SecureRandom password from them, then shows it with a strength label and per-class counts
 * while swapping the options panel for the result panel. Requests pass through proceedWithMode:
 * mode 1 generates, first via a rewarded ad when AdManager.rewardedVideoAdsView is "on", and mode
 * 2 shows an interstitial before exit. A back press returns from the result panel to the options
 * panel, and only a back press from the options panel leaves the screen. A connectivity receiver,
 * registered in onCreate and unregistered in onDestroy, hides content while offline and restores
 * it on reconnect.
 */
package daily.detail.wificonnectionanywhere.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.Toast

import app.listeners.BaseActivity
import app.listeners.CopyPasswordClickListener
import app.listeners.DecreaseLengthClickListener
import app.listeners.GenPasswordFinishAction
import app.listeners.PasswordGenerateActionListener
import app.listeners.GenerateClickListener
import app.listeners.IncreaseLengthClickListener
import app.listeners.PasswordLengthListener
import app.listeners.GenPasswordBackClickListener
import app.listeners.RewardedAdCallback
import app.listeners.DigitsSwitchListener
import app.listeners.SymbolsSwitchListener
import app.listeners.UppercaseSwitchListener
import app.listeners.LowercaseSwitchListener
import app.listeners.WhatsAppShareClickListener

import daily.detail.wificonnectionanywhere.MyApplication
import daily.detail.wificonnectionanywhere.R

import sdk.daily.ads.AdManager

import v4.GenPasswordBinding

import java.security.SecureRandom
import java.util.Random

/**
 * The screen is kept in one of two states spread over several views: options (optionsLayout,
 * optionsScroll and actionText shown) or result (resultLayout, resultActionsLayout and
 * resultScroll shown). Each method that switches state sets the whole group, so a new view added
 * to either panel must be updated in all of them.
 */
class GenPasswordActivity : BaseActivity() {
    @JvmField var lastUpdate: Long = 0
    private val random: Random = SecureRandom()
    /**
     * Read once at the start of generatePassword. With the default 10 and two sets selected, two
     * characters are guaranteed and eight come from the pooled sets.
     */
    @JvmField var passwordLength = 10
    private val password = StringBuilder(passwordLength)
    lateinit var passwordType: String
    var networkReceiver: NetworkChangeReceiver? = null
    lateinit var binding: GenPasswordBinding

    /**
     * Selects the branch in proceedWithMode: 1 generates, 2 shows the exit interstitial, and any
     * other value makes it do nothing.
     */
    @JvmField var mode = 0

    /**
     * While the result panel is visible, this restores the options state, using the same ad-icon
     * rule as onCreate, instead of leaving. Otherwise it notifies MyApplication and sends the exit
     * through the interstitial.
     */
    override fun onBackPressedHook() {
        if (binding.resultLayout.visibility == View.VISIBLE) {
            binding.resultLayout.visibility = View.GONE
            binding.resultActionsLayout.visibility = View.GONE
            binding.optionsLayout.visibility = View.VISIBLE
            binding.resultScroll.visibility = View.GONE
            binding.optionsScroll.visibility = View.VISIBLE
            binding.controlBar.actionText.visibility = View.VISIBLE
            if (AdManager.rewardedVideoAdsView.equals("on", ignoreCase = true)) {
                binding.controlBar.adIcon.visibility = View.VISIBLE
            } else {
                binding.controlBar.adIcon.visibility = View.GONE
            }
        } else {
            MyApplication.instance!!.onScreenExit()

            // interstitial
            mode = 2
            proceedWithMode()
        }
    }

    fun proceedWithMode() {
        if (mode == 1) {
            // At least one switch must be on, because generatePassword draws its fill characters
            // from the union of the selected sets. With none on, only the toast is shown.
            if (binding.lowercaseSwitch.isChecked || binding.uppercaseSwitch.isChecked || binding.digitsSwitch.isChecked || binding.symbolsSwitch.isChecked) {
                if (AdManager.rewardedVideoAdsView.equals("on", ignoreCase = true)) {
                    val adManager: AdManager = AdManager.getInstance(this)
                    // When rewarded ads are on, generatePassword is not called here; the flow is
                    // handed to RewardedAdCallback, which receives this activity.
                    adManager.showRewardedAd(this, RewardedAdCallback(this))
                } else {
                    generatePassword()
                }
            } else {
                Toast.makeText(this, getString(2131820966), Toast.LENGTH_SHORT).show()
            }
        } else if (mode == 2) {
            // interstitial back
            val adManager: AdManager = AdManager.getInstance(this)
            val onAdAction = GenPasswordFinishAction(this)
            // GenPasswordFinishAction, built around this activity, is given to showInterstitial as
            // its action.
            adManager.showInterstitial(this, onAdAction)
        }
    }


    fun generatePassword() {
        val passwordLength = passwordLength

        val useLowercase = binding.lowercaseSwitch.isChecked
        val useUppercase = binding.uppercaseSwitch.isChecked
        val useDigits = binding.digitsSwitch.isChecked
        val useSymbols = binding.symbolsSwitch.isChecked

        // This local SecureRandom shadows the field of the same name, so every draw below uses a
        // fresh instance.
        val random = SecureRandom()

        val uppercase = "ABCDEFGHIJKLMNOPQRSTUVWXYZ"
        val lowercase = "abcdefghijklmnopqrstuvwxyz"
        val digits = "0123456789"
        val symbols = "!@#$%^&*()_-+=<>?/{}~|"

        // a mix of characters based on user preference
        var allCharacters = ""

        val password = StringBuilder(passwordLength)

        // Each selected set adds one guaranteed character, in the fixed order uppercase,
        // lowercase, digit, symbol, and is appended to the pool. With all four sets on, the pool
        // holds 26 + 26 + 10 + 22 = 84 characters.
        if (useUppercase) {
            allCharacters += uppercase
            password.append(uppercase[random.nextInt(uppercase.length)])
        }

        if (useLowercase) {
            allCharacters += lowercase
            password.append(lowercase[random.nextInt(lowercase.length)])
        }

        if (useDigits) {
            allCharacters += digits
            password.append(digits[random.nextInt(digits.length)])
        }

        if (useSymbols) {
            allCharacters += symbols
            password.append(symbols[random.nextInt(symbols.length)])
        }

        // fill the remaining length from the selected character sets
        for (i in password.length until passwordLength) {
            // The range starts at the count of guaranteed characters, so only the remainder is
            // drawn from the pool. For example, length 10 with three sets adds seven pooled
            // characters.
            password.append(allCharacters[random.nextInt(allCharacters.length)])
        }

        val inputString = password.toString()

        binding.passwordText.text = inputString

        // Switches to the result state. bringToFront raises resultScroll over optionsScroll,
        // mirroring the call on optionsScroll in onCreate.
        binding.resultLayout.visibility = View.VISIBLE
        binding.resultActionsLayout.visibility = View.VISIBLE
        binding.optionsLayout.visibility = View.GONE
        binding.controlBar.actionText.visibility = View.GONE
        binding.controlBar.adIcon.visibility = View.GONE
        binding.resultScroll.bringToFront()
        binding.resultScroll.visibility = View.VISIBLE
        binding.optionsScroll.visibility = View.GONE

        // password strength

        if (inputString.length < 8) {
            // Strength depends only on length: under 8 gets one label, 8 to 15 a second, and 16 or
            // more a third, so the default 10 takes the middle branch. Together the branches cover
            // every length, so passwordType is always assigned before strengthText reads it.
            passwordType = getString(2131820588)
        } else if (inputString.length >= 8 && inputString.length < 16) {
            passwordType = getString(2131820755)
        } else if (inputString.length >= 16) {
            passwordType = getString(2131820919)
        }
        binding.strengthText.text = passwordType

        // password character counting

        fun countCharType(inputString: String): Map<String, Int> {
            // This local helper classifies with Kotlin's Unicode checks. Any character that is not
            // upper case, lower case or a digit counts as a symbol, so the four counts always sum
            // to the string length.
            var uppercase = 0
            var lowercase = 0
            var numbers = 0
            var symbols = 0

            for (char in inputString) {
                when {
                    char.isUpperCase() -> uppercase++
                    char.isLowerCase() -> lowercase++
                    char.isDigit() -> numbers++
                    else -> symbols++
                }
            }

            return mapOf(
                "Uppercase" to uppercase,
                "Lowercase" to lowercase,
                "Numbers" to numbers,
                "Symbols" to symbols
            )
        }


        val charCountPassword = countCharType(inputString)


        // The counts come from rescanning the finished string rather than from tracking appends.
        // The map lookups use the same keys that countCharType writes.
        binding.lengthText.setText(inputString.length.toString())
        binding.numbersCountText.setText(charCountPassword["Numbers"].toString())
        binding.uppercaseCountText.setText(charCountPassword["Uppercase"].toString())
        binding.lowercaseCountText.setText(charCountPassword["Lowercase"].toString())
        binding.symbolsCountText.setText(charCountPassword["Symbols"].toString())

    }

    /**
     * Balances the registerReceiver call in onCreate.
     */
    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(networkReceiver)
    }

    inner class NetworkChangeReceiver : BroadcastReceiver() {
        /**
         * Network state is recomputed from activeNetworkInfo on each broadcast rather than read
         * from the intent's extras. A null active network counts as no connection.
         */
        override fun onReceive(context: Context?, intent: Intent) {

            // network receiver; 0 = no connection, 1 = wifi, 2 = mobile data
            val connectivityManager = context!!.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetwork = connectivityManager.activeNetworkInfo
            var networkType: Int

            if (activeNetwork != null) {
                networkType = if (activeNetwork.type == ConnectivityManager.TYPE_WIFI) {
                    1
                } else if (activeNetwork.type == ConnectivityManager.TYPE_MOBILE) {
                    2
                } else {
                    0
                }
            } else {
                networkType = 0
            }

            if (networkType == 0) {
                networkType = 0
            } else if (networkType == 1) {
                networkType = 1
            } else if (networkType == 2) {
                networkType = 2
            }

            // Only the connectivity action changes views. When offline, every content view is
            // hidden and the no-internet container is shown instead.
            if (ConnectivityManager.CONNECTIVITY_ACTION == intent.action) {
                if (networkType == 0) {
                    binding.optionsScroll.visibility = View.GONE
                    binding.contentFrame.visibility = View.GONE
                    binding.resultScroll.visibility = View.GONE
                    (binding.noInternetLayout.container as RelativeLayout).visibility = View.VISIBLE
                } else {
                    // On reconnect each scroll view comes back as its inner layout is, so only the
                    // view that was showing before returns.
                    binding.optionsScroll.visibility = binding.optionsLayout.visibility
                    // Wi-Fi and mobile data are treated alike here; any connection makes
                    // contentFrame visible again.
                    binding.contentFrame.visibility = View.VISIBLE
                    binding.resultScroll.visibility = binding.resultLayout.visibility
                    (binding.noInternetLayout.container as RelativeLayout).visibility = View.GONE
                }
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // binding is assigned first because every handler and the receiver read it.
        binding =
            GenPasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // load banner
        val adManager: AdManager = AdManager.getInstance(this)
        // banner 1

        adManager.showNativeWithPlaceholder(findViewById(R.id.bannerAdContainer1),AdManager.nativeAdIds[0],"1")

        // banner 2
        AdManager.getInstance(this).showNativeWithPlaceholder(findViewById(R.id.bannerAdContainer2),AdManager.nativeAdIds[1],"2")

        // A rewarded ad is preloaded under the same flag that proceedWithMode checks before
        // showing one.
        if (AdManager.rewardedVideoAdsView.equals("on", ignoreCase = true)) {
            AdManager.getInstance(this).loadRewardedAd(this)
        }


        MyApplication.hideSystemUi(this)

        binding.controlBar.titleText.setText(2131820841)


        // Sets up the initial options state, the same one onBackPressedHook restores.
        binding.optionsScroll.bringToFront()
        binding.resultLayout.visibility = View.GONE
        binding.resultActionsLayout.visibility = View.GONE

        binding.controlBar.actionText.visibility = View.VISIBLE
        if (AdManager.rewardedVideoAdsView.equals("on", ignoreCase = true)) {

            binding.controlBar.adIcon.visibility = View.VISIBLE
        } else {
            binding.controlBar.adIcon.visibility = View.GONE
        }
        binding.optionsLayout.visibility = View.VISIBLE
        binding.resultScroll.visibility = View.GONE

        // register network change receiver
        networkReceiver = NetworkChangeReceiver()
        val filter = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
        // CONNECTIVITY_ACTION is a sticky broadcast, so onReceive can run right after
        // registration; the views it writes are already set up by this point.
        registerReceiver(networkReceiver, filter)

        val uppercaseListener: CompoundButton.OnCheckedChangeListener =
            UppercaseSwitchListener()

        // The four switch listeners are built without a reference to this activity.
        binding.uppercaseSwitch.setOnCheckedChangeListener(uppercaseListener)

        val lowercaseListener: CompoundButton.OnCheckedChangeListener =
            LowercaseSwitchListener()

        binding.lowercaseSwitch.setOnCheckedChangeListener(lowercaseListener)

        val digitsListener: CompoundButton.OnCheckedChangeListener =
            DigitsSwitchListener()

        binding.digitsSwitch.setOnCheckedChangeListener(digitsListener)

        val symbolsListener: CompoundButton.OnCheckedChangeListener =
            SymbolsSwitchListener()

        binding.symbolsSwitch.setOnCheckedChangeListener(symbolsListener)

        // From here on, each click and seek bar listener is constructed with this activity.
        binding.controlBar.actionText.setOnClickListener(PasswordGenerateActionListener(this))

        binding.controlBar.navIcon.setOnClickListener(GenPasswordBackClickListener(this))

        binding.increaseButton.setOnClickListener(IncreaseLengthClickListener(this))

        binding.decreaseButton.setOnClickListener(DecreaseLengthClickListener(this))


        val onSeekBarChangeListener: SeekBar.OnSeekBarChangeListener =
            PasswordLengthListener(this)

        binding.lengthSeekBar.setOnSeekBarChangeListener(onSeekBarChangeListener)

        binding.copyButton.setOnClickListener(CopyPasswordClickListener(this))


        binding.shareButton.setOnClickListener(WhatsAppShareClickListener(this))

        binding.generateButton.setOnClickListener(GenerateClickListener(this))

    }

}
