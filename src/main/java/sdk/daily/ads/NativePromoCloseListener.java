/*
 * Close handler for a NativePromoDialog: dismisses that dialog, then continues the interstitial
 * flow through AdManager.finishInterstitial().
 */
package sdk.daily.ads;

public final class NativePromoCloseListener implements NativePromoDialog.NativePromoCloseCallback {
    public final NativePromoDialog dialog;
    public final AdManager manager;
    public NativePromoCloseListener(AdManager manager, NativePromoDialog dialog) {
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
