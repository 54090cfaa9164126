/*
 * Shows one AdItem as a full-screen promo. onCreate sizes the window to the display, colours the
 * discount label and action button from AdManager's colour strings, binds the item's images and
 * texts, and wires the clicks. Tapping the action button or the banner container only opens the
 * item's link. The close button, the back key, a missing ad or a binding error go through listener
 * instead. openLink is a separate entry that continues the flow before opening, trying Chrome
 * first for web links.
 */
package sdk.daily.ads;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import ads.splash.AdItem;
import daily.detail.wificonnectionanywhere.R;

/**
 * Full-screen promo dialog for one AdItem; the close button, the back key and binding failures all
 * go through listener.onClose().
 */
public final class PromoDialog extends Dialog {
    /**
     * Used for Glide and for starting link activities; the same context is also passed to Dialog.
     */
    public final Context context;
    public final AdItem ad;
    public RelativeLayout container;
    public ImageView imageView;
    public TextView discountView;
    public Button actionButton;
    public TextView headerView;
    public TextView bodyView;
    public TextView titleView;
    public TextView footerView;
    /**
     * Set by the caller before showing; it may be null, and each call site checks it.
     */
    public PromoCloseCallback listener;
    public interface PromoCloseCallback {
        void onClose();
    }
    public PromoDialog(Context context, AdItem ad) {
        super(context);
        this.context = context;
        this.ad = ad;
    }
    /**
     * Continues the ad flow before launching the link, and adds to interstitialCustomShownCount on each call,
     * separately from the count in onCreate.
     */
    public void openLink() {
        // packageName holds either a web link or a package id; a value containing "http" counts as
        // a web link.
        String url = ad.packageName;
        Intent myWebLink;
        if (url.contains("http"))
        {
            try
            {
                // A new AdManager is constructed with this context right before the static
                // finishInterstitial call, in both branches.
                new AdManager(context);
                AdManager.finishInterstitial();
                Uri uri = Uri.parse(url);
                myWebLink = new Intent(Intent.ACTION_VIEW);
                myWebLink.setData(uri);
                // Pins the intent to Chrome; if no such activity exists, startActivity throws
                // ActivityNotFoundException and the catch opens the same URL with any handler.
                myWebLink.setPackage("com.android.chrome");
                context.startActivity(myWebLink);
            }
            catch (ActivityNotFoundException e) {
                // finishInterstitial has already run before the exception, so the fallback does
                // not repeat it.
                myWebLink = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                context.startActivity(myWebLink);
            }
        } else {
            new AdManager(context);
            AdManager.finishInterstitial();
            myWebLink = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" +url));
            context.startActivity(myWebLink);
        }
        AdManager.interstitialCustomShownCount++;
    }
    @SuppressLint("WrongConstant")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_promo);
        // Sizes the window to the default display's full width and height in pixels; the
        // transparent background then replaces the window's default one.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        Point widthSize = new Point();
        ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getSize(widthSize);
        int width = widthSize.x;
        params.width = width;
        Point heightSize = new Point();
        ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getSize(heightSize);
        int height = heightSize.y;
        params.height = height;
        getWindow().setAttributes(params);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        // With no ad nothing is bound, and the else branch closes through listener straight away.
        if (this.ad != null) {
            try
            {
                imageView = findViewById(R.id.iv_banner);
                headerView = findViewById(R.id.tv_header);
                bodyView = findViewById(R.id.tv_body);
                titleView = findViewById(R.id.tv_title);
                footerView = findViewById(R.id.tv_footer);
                actionButton = findViewById(R.id.button_action);
                discountView = findViewById(R.id.tv_discount);
                // Colours are AdManager's hex strings with '#' prefixed. There is no inner catch
                // here, so an unparsable colour throws to the outer catch and closes the dialog.
                discountView.setBackgroundColor(Color.parseColor("#" + AdManager.nativeAdsButtonColor));
                discountView.setTextColor(Color.parseColor("#" + AdManager.nativeAdsButtonTxtColor));
                actionButton.setBackgroundColor(Color.parseColor("#" + AdManager.nativeAdsButtonColor));
                actionButton.setTextColor(Color.parseColor("#" + AdManager.nativeAdsButtonTxtColor));

                container = findViewById(R.id.rl_adplaceholder);
                ImageView ivIcon = findViewById(R.id.iv_icon);
                // Glide loads both images asynchronously, caching source and transformed results
                // on disk.
                Glide.with(context).load(ad.logo).diskCacheStrategy(DiskCacheStrategy.ALL).into(ivIcon);
                Glide.with(context).load(ad.image).diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
                headerView.setText(ad.name);
                bodyView.setText(ad.desc);
                titleView.setText(ad.rating);
                footerView.setText(ad.download);
                actionButton.setText(ad.buttonName);
                // Opening the link here neither closes the dialog nor continues the flow; only
                // button_close, the back key and failures do.
                actionButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String url = ad.packageName;
                        Intent myWebLink = null;
                        if (url.contains("http")) {
                            Uri uri = Uri.parse(url);
                            myWebLink = new Intent(Intent.ACTION_VIEW, uri);
                            context.startActivity(myWebLink);
                        } else {
                            myWebLink = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" +url));
                            context.startActivity(myWebLink);
                        }
                    }
                });
                // The banner container behaves like the action button: it opens the link without
                // closing or continuing the flow.
                container.setOnClickListener(v -> {
                    String url = ad.packageName;
                    Intent myWebLink = null;
                    // Any value containing "http" is opened as a URI; anything else becomes a
                    // market details link for that package id.
                    if (url.contains("http")) {
                        Uri uri = Uri.parse(url);
                        myWebLink = new Intent(Intent.ACTION_VIEW, uri);
                        context.startActivity(myWebLink);
                    } else {
                        myWebLink = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" +url));
                        context.startActivity(myWebLink);
                    }
                });
                findViewById(R.id.button_close).setOnClickListener(view -> {
                    if (listener != null) {
                        listener.onClose();
                    }
                });
                // Counted only once every view is bound without throwing.
                AdManager.interstitialCustomShownCount++;
            }
            catch (Exception e) {
                // Any binding failure, such as a missing view or a bad colour, closes through
                // listener rather than showing a half-filled promo.
                if (listener != null) {
                    listener.onClose();
                }
            }
        }
        else if (listener != null) {
            listener.onClose();
        }
        // Releasing back closes the ad once; returning false keeps default handling.
        setOnKeyListener((dialog, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP && listener != null) {
                listener.onClose();
            }
            return false;
        });
    }
}
