package daily.detail.wificonnectionanywhere.activity

import android.Manifest
import android.app.Dialog
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.Window

import androidx.core.content.ContextCompat

import app.hotspot2.SignalIndicatorAnimator
import app.listeners.HomeScanQrTileListener
import app.listeners.DialogGpsClickListener
import app.listeners.FeedbackSubmitListener
import app.listeners.GpsPromptDialogClickListener
import app.listeners.HomeGpsClickListener
import app.listeners.HomeGeneratePasswordTileListener
import app.listeners.HomeWifiMapTileListener
import app.listeners.HomeWifiInfoTileListener
import app.listeners.HomeGenerateQrTileListener
import app.listeners.HomeShowPasswordTileListener
import app.listeners.HomeGpsRecheckClickListener
import app.listeners.HomeWifiAnalysisTileListener
import app.listeners.HomeConnectedDevicesTileListener
import app.listeners.HomeRatingZeroListener
import app.listeners.RateThreeStarClickListener
import app.listeners.HomeRatingOneListener
import app.listeners.HomeRatingResetListener
import app.listeners.HomeRatingThreeListener
import app.listeners.HomeRatingFourListener
import app.listeners.HomeRatingTwoListener
import app.listeners.HomeLocationTileListener
import app.listeners.HomeSettingsClickListener
import app.listeners.HomeToConnectWifiAction
import app.listeners.HomeToGenPasswordAction
import app.listeners.HomeToGenQrAction
import app.listeners.HomeToShowPasswordAction
import app.listeners.MainActivity
import app.listeners.HomeHotspotTileListener
import app.listeners.OpenBarcodeScannerAction
import app.listeners.OpenConnectedDevicesAction
import app.listeners.HomeBandListTileListener
import app.listeners.OpenHotspotAction
import app.listeners.OpenMapAction
import app.listeners.OpenWifiAnalysisAction
import app.listeners.OpenWifiInfoAction
import app.listeners.RateOneStarClickListener
import app.listeners.RateTwoStarClickListener
import app.listeners.RateFourStarClickListener
import app.support.PermissionDialogBinding

import daily.detail.wificonnectionanywhere.MyApplication
import daily.detail.wificonnectionanywhere.R

import databinding.DialogHomeRatingFeedbackBinding

import sdk.daily.ads.AdManager

/**
 * The home screen that the splash, permission and welcome routes start. It is MainActivity's
 * screen with the Home listeners: each tile's screen opens after the interstitial, plus the Wi-Fi
 * analysis (option 11) and band-list tiles, settings through the ad and the rating dialog with its
 * feedback panel.
 */
class HomeActivity : MainActivity() {
    /** Taps on the network card without location permission; its dialog acts only on the first. */
    var requestCount = 0

    /** Stars of the rating dialog; set each time the dialog opens. */
    @JvmField
    var ratingBar: SignalIndicatorAnimator? = null

    companion object {
        /** Low rating: the feedback panel with its text field replaces the prompt. */
        @JvmStatic
        fun showRatingView(panel: DialogHomeRatingFeedbackBinding) {
            panel.ratingPromptLayout.visibility = View.GONE
            panel.ratingFeedbackLayout.visibility = View.VISIBLE
            panel.feedbackContainer.visibility = View.VISIBLE
            panel.feedbackInput.visibility = View.VISIBLE
            panel.thanksText.visibility = View.GONE
        }

        /** One star: every star is cleared first, then the feedback panel shows. */
        @JvmStatic
        fun resetRatingStars(panel: DialogHomeRatingFeedbackBinding) {
            for (star in listOf(panel.ivOneStar, panel.ivTwoStar, panel.ivThreeStar, panel.ivFourStar, panel.ivFiveStar)) {
                star.isSelected = false
            }
            showRatingView(panel)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        MyApplication.instance!!.homeScreen = this
        binding.llWifiAnalysis.visibility = View.VISIBLE
        binding.llBandList.visibility = View.VISIBLE
        binding.ivSettings.setOnClickListener(HomeSettingsClickListener(this))
        binding.llConnectWifi.setOnClickListener(HomeGpsClickListener(this))
        binding.rlGpsRecheck.setOnClickListener(HomeGpsRecheckClickListener(this))
        binding.llShowPassword.setOnClickListener(HomeShowPasswordTileListener(this))
        binding.llGenerateQr.setOnClickListener(HomeGenerateQrTileListener(this))
        binding.llGeneratePassword.setOnClickListener(HomeGeneratePasswordTileListener(this))
        binding.llScanQr.setOnClickListener(HomeScanQrTileListener(this))
        binding.llWifiInfo.setOnClickListener(HomeWifiInfoTileListener(this))
        binding.llWifiMap.setOnClickListener(HomeWifiMapTileListener(this))
        binding.llLocation.setOnClickListener(HomeLocationTileListener(this))
        binding.llConnectedDevices.setOnClickListener(HomeConnectedDevicesTileListener(this))
        binding.llHotspot.setOnClickListener(HomeHotspotTileListener(this))
        binding.llWifiAnalysis.setOnClickListener(HomeWifiAnalysisTileListener(this))
        binding.llBandList.setOnClickListener(HomeBandListTileListener(this))
        binding.layoutRating.ivOneStar.setOnClickListener(HomeRatingZeroListener(this))
        binding.layoutRating.ivTwoStar.setOnClickListener(HomeRatingOneListener(this))
        binding.layoutRating.ivThreeStar.setOnClickListener(HomeRatingTwoListener(this))
        binding.layoutRating.ivFourStar.setOnClickListener(HomeRatingThreeListener(this))
        binding.layoutRating.ivFiveStar.setOnClickListener(HomeRatingFourListener(this))
        binding.layoutRating.btnShare.setOnClickListener { showRatingDialog() }
    }

    /** Every screen opens after the interstitial; 8 (location) opens none. */
    override fun openSelectedScreen() {
        val adManager = AdManager.getInstance(this)
        when (selectedAction) {
            1 -> adManager.showInterstitial(this, HomeToConnectWifiAction(this))
            2 -> adManager.showInterstitial(this, HomeToShowPasswordAction(this))
            3 -> adManager.showInterstitial(this, HomeToGenQrAction(this))
            4 -> adManager.showInterstitial(this, HomeToGenPasswordAction(this))
            5 -> adManager.showInterstitial(this, OpenBarcodeScannerAction(this))
            6 -> adManager.showInterstitial(this, OpenWifiInfoAction(this))
            7 -> adManager.showInterstitial(this, OpenMapAction(this, latitude, longitude))
            9 -> adManager.showInterstitial(this, OpenConnectedDevicesAction(this))
            10 -> adManager.showInterstitial(this, OpenHotspotAction(this))
            11 -> adManager.showInterstitial(this, OpenWifiAnalysisAction(this))
            else -> super.openSelectedScreen()
        }
    }

    fun hasLocationPermission(): Boolean {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) ==
            PackageManager.PERMISSION_GRANTED
    }

    /** The address label is still unknown, so the location has to be looked up. */
    fun shouldRequestLocation(): Boolean {
        return MyApplication.currentAddress == ""
    }

    /** Permission first, then the tracker and geocoder fill the address label. */
    fun requestLocation() {
        checkLocationPermission()
    }

    /** Connect Wi-Fi without location permission: a notice, then the Connect screen. */
    fun showLocationDialog() {
        val views = PermissionDialogBinding.inflate(LayoutInflater.from(this))
        val dialog = Dialog(this, R.style.round_corner)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(views.rootLayout)
        dialog.show()
        views.btnPositive.setOnClickListener(DialogGpsClickListener(this, dialog))
        views.btnNegative.setOnClickListener(GpsPromptDialogClickListener(this, dialog))
    }

    /**
     * The rating dialog opens on the stars chosen on the home screen: four or five stars lead to
     * the store, fewer to the feedback panel.
     */
    fun showRatingDialog() {
        val panel = DialogHomeRatingFeedbackBinding.inflate(LayoutInflater.from(this))
        val dialog = Dialog(this, R.style.round_corner)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(panel.root)
        val stars = arrayListOf(panel.ivOneStar, panel.ivTwoStar, panel.ivThreeStar, panel.ivFourStar, panel.ivFiveStar)
        ratingBar = SignalIndicatorAnimator()
        ratingBar!!.icons = stars
        panel.ivOneStar.setOnClickListener(HomeRatingResetListener(this, panel))
        panel.ivTwoStar.setOnClickListener(RateOneStarClickListener(this, panel))
        panel.ivThreeStar.setOnClickListener(RateTwoStarClickListener(this, panel))
        panel.ivFourStar.setOnClickListener(RateThreeStarClickListener(this, panel))
        panel.ivFiveStar.setOnClickListener(RateFourStarClickListener(this, panel))
        panel.submitButton.setOnClickListener(FeedbackSubmitListener(this, dialog, panel))
        dialog.show()
        stars[starViews?.level ?: 4].performClick()
    }
}
