/*
 * Close handler for a PromoDialog: dismisses it, then continues the interstitial flow with
 * AdManager.finishInterstitial(), the same two steps as InterstitialCloseListener.
 */
package sdk.daily.ads;

public final class PromoDialogCloseListener implements PromoDialog.PromoCloseCallback {
    public final PromoDialog dialog;
    public final AdManager manager;
    public PromoDialogCloseListener(AdManager manager, PromoDialog dialog) {
        this.manager = manager;
        this.dialog = dialog;
    }
    @Override
    public void onClose()
    {
        dialog.dismiss();
        AdManager.finishInterstitial();
    }
}
