/*
 * Close handler for a PromoDialog: dismisses that dialog, then lets the interstitial flow continue
 * through AdManager.finishInterstitial().
 */
package sdk.daily.ads;

public final class InterstitialCloseListener implements PromoDialog.PromoCloseCallback {
    public final PromoDialog dialog;
    public final AdManager manager;
    public InterstitialCloseListener(AdManager manager, PromoDialog dialog) {
        this.manager = manager;
        this.dialog = dialog;
    }
    @Override
    public void onClose()
    {
        dialog.dismiss();
        AdManager.finishInterstitial();
    }
};
