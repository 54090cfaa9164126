/*
 * Shows a language picker in a RecyclerView with the app's current language moved to the top and
 * any stored choice preselected, and shows Done only while the adapter has a selected position. An
 * inner BroadcastReceiver, registered in onCreate and unregistered in onDestroy, swaps the list,
 * the frame layout and Done for a no-internet layout whenever neither Wi-Fi nor mobile data is
 * active. onPause clears a first-time flag, and proceedToNext applies the stored language code.
 */
package daily.detail.wificonnectionanywhere.activity

import app.wifi.ui.LanguageListAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import daily.detail.wificonnectionanywhere.MyApplication
import daily.detail.wificonnectionanywhere.R
import databinding.LanguageActivityBinding
import model.LanguageItem
import sdk.daily.ads.AdManager
import app.listeners.BaseActivity
import app.listeners.FinishActivityListener
import app.listeners.LanguageConfirmListener
import app.hotspot2.AppDataPrefs
import app.hotspot2.PrefsHelper
import app.hotspot2.RenderUtils

class LanguageActivity : BaseActivity(), LanguageListAdapter.OnLanguageClickListener {
    lateinit var binding: LanguageActivityBinding
    /**
     * The list must be mutable because onCreate reorders it; the codes mix plain forms ("en") with
     * region forms ("en-rGB") and are matched by exact string equality, so "en" never matches
     * "en-rGB".
     */
    val languages = arrayListOf(
        LanguageItem(R.drawable.flag_gb, "English (UK)", "en-rGB"),
        LanguageItem(R.drawable.flag_us, "English (US)", "en"),
        LanguageItem(R.drawable.flag_india, "Hindi", "hi"),
        LanguageItem(R.drawable.flag_br, "Portuguese (Brazil)", "pt-rBR"),
        LanguageItem(R.drawable.flag_es, "Spanish", "es"),
        LanguageItem(R.drawable.flag_india, "Marathi (मराठी)", "mr"),
        LanguageItem(R.drawable.flag_india, "Tegulu (తెలుగు)", "te"),
        LanguageItem(R.drawable.flag_india, "Tamil (தமிழ்)", "ta"),
        LanguageItem(R.drawable.flag_ru, "Russian", "ru"),
        LanguageItem(R.drawable.flag_fr, "French", "fr"),
        LanguageItem(R.drawable.flag_de, "German", "de-rDE"),
        LanguageItem(R.drawable.flag_japan, "Japanese", "ja"),
        LanguageItem(R.drawable.flag_china, "Chinese", "zh"),
        LanguageItem(R.drawable.flag_it, "Italian", "it"),
        LanguageItem(R.drawable.flag_th, "Thai", "th")
    )
    lateinit var languageAdapter: LanguageListAdapter
    @JvmField var initialized: Boolean = false

    /**
     * -1 means no selection; it is passed to the adapter once, at construction.
     */
    var selectedIndex: Int = -1
    /**
     * Nullable until onCreate creates it; onDestroy unregisters the same instance.
     */
    var connectivityReceiver: ConnectivityReceiver? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LanguageActivityBinding.inflate(getLayoutInflater())
        setContentView(binding.rootLayout)

        // The container is found by id rather than through the binding, and the nullable cast
        // passes null to the ad call if the view is absent.
        val bannerContainer: ViewGroup? = (findViewById<View?>(R.id.banner_container) as ViewGroup?)
        AdManager.getInstance(this).showNativeWithPlaceholder(
            bannerContainer,
            AdManager.nativeAdIds[0],
            "1"
        )

        PrefsHelper.setupPrefs(this)
        PrefsHelper.getBoolean("IS_FIRST_SPLASH", false)
        MyApplication.hideSystemUi(this)
        binding.toolbar.title.setText(R.string.language)
        binding.toolbar.back.setVisibility(View.GONE)
        // Back stays hidden unless the launching intent carries "Activity" = "SettingActivity", so
        // on any other entry path the toolbar offers no way back.
        if (getIntent().getStringExtra("Activity") == "SettingActivity") {
            binding.toolbar.back.setVisibility(View.VISIBLE)
        }
        val currentLang: String = MyApplication.instance!!.language

        // The loop stops at the first match. For example, if the current language is "ru" at index
        // 8, it is removed and reinserted at 0, and items 0–7 shift to 1–8. With no match the
        // order is unchanged.
        var foundIndex = -1
        for (i in languages.indices) {
            if (languages.get(i).code == currentLang) {
                foundIndex = i
                break
            }
        }

        if (foundIndex != -1) {
            val item: LanguageItem = languages.removeAt(foundIndex)
            languages.add(0, item)
        }

        // This runs after the reorder, so selectedIndex points into the new order. The stored code
        // defaults to "en". With no break, the last index whose code equals it is kept,
        // and selectedIndex stays -1 if none does.
        if (MyApplication.firstLanguageChoice == "false") {
            for (i in languages.indices) {
                val prefsContext: Context = MyApplication.AppState.getAppContext()
                val prefs =
                    prefsContext.getSharedPreferences("slideshow_pref", Context.MODE_PRIVATE)
                PrefsHelper.setupPrefs(prefs)
                var selectedLang: String? = PrefsHelper.getString("pref_key_selected_langugae", "en")
                if (selectedLang == languages.get(i).code) {
                    this.selectedIndex = i
                }
            }
        }
        val listLayoutManager: LinearLayoutManager? = LinearLayoutManager(this)
        binding.recyclerView.setLayoutManager(listLayoutManager)

        // Pass the OnLanguageClickListener to the adapter
        languageAdapter = LanguageListAdapter(this, languages, selectedIndex, this)
        binding.recyclerView.setAdapter(languageAdapter)

        binding.toolbar.done.setVisibility(View.GONE)
        // This reads the adapter's own selectedPosition rather than the local selectedIndex. For
        // example, 0 looks up the first item and shows Done, while -1 skips the lookup and Done
        // stays hidden.
        val i: Int = languageAdapter.selectedPosition
        var selectedLanguage: LanguageItem? = null
        if (i != -1) {
            selectedLanguage = languageAdapter.languages.get(i)
        }
        if (selectedLanguage != null) {
            binding.toolbar.done.setVisibility(View.VISIBLE)
        } else {
            binding.toolbar.done.setVisibility(View.GONE)
        }
        connectivityReceiver = ConnectivityReceiver()
        // This action string is the value of ConnectivityManager.CONNECTIVITY_ACTION, which
        // onReceive checks before acting.
        registerReceiver(connectivityReceiver, IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"))

        binding.toolbar.back.setOnClickListener(FinishActivityListener(this))

        binding.toolbar.done.setOnClickListener(LanguageConfirmListener(this))
    }

    /**
     * Declared inner so it can reach the activity's binding and languageAdapter.
     */
    inner class ConnectivityReceiver : BroadcastReceiver() {

        public  override fun onReceive(context: Context?, intent: Intent) {
            val cm: ConnectivityManager = context!!.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetwork: NetworkInfo? = cm.getActiveNetworkInfo()
            // Only Wi-Fi and mobile networks count as connected; any other active network type, or
            // none, leaves this false and shows the offline layout.
            var isConnected: Boolean = false
            if (activeNetwork != null) {
                if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI) {
                    isConnected = true
                } else if (activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE) {
                    isConnected = true
                }
            }

            // Any other action falls through and leaves the views unchanged.
            if (intent.getAction() == ConnectivityManager.CONNECTIVITY_ACTION) {
                if (!isConnected) {
                    binding.recyclerView.setVisibility(View.GONE)
                    binding.frameLayout.setVisibility(View.GONE)
                    binding.toolbar.done.setVisibility(View.GONE)
                    (binding.noInternetLayout.layout as RelativeLayout).setVisibility(View.VISIBLE)
                } else {
                    binding.recyclerView.setVisibility(View.VISIBLE)
                    binding.frameLayout.setVisibility(View.VISIBLE)
                    // Done comes back only if a language is selected, matching the check in
                    // onCreate, so reconnecting never shows Done with nothing chosen.
                    if (languageAdapter.selectedPosition != -1) {
                        binding.toolbar.done.setVisibility(View.VISIBLE)
                    }
                    (binding.noInternetLayout.layout as RelativeLayout).setVisibility(View.GONE)
                }
            }
        }
    }

    public override fun onDestroy() {
        super.onDestroy()
        // Pairs with registerReceiver in onCreate; unregistering a receiver that is not registered
        // throws IllegalArgumentException.
        unregisterReceiver(connectivityReceiver)
    }

    public override fun onPause() {
        super.onPause()
        // This runs on every pause, not only on finish, so even briefly leaving the screen clears
        // the flag.
        AppDataPrefs.clearFlag(this, "IS_FIRST_TIME_LANGUAGE")
    }

    /** Applies the language just stored by Done to this screen before onboarding opens. */
    fun proceedToNext() {
        // The code falls back to "en" when no language has been stored under this key.
        RenderUtils.setLanguage(this, PrefsHelper.getString("pref_key_selected_langugae", "en"))
    }

    override fun onBackPressedHook() {
        finish()
    }
}
