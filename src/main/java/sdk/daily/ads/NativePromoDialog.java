/*
 * Shows one AdItem as a full-screen, native-style promo. onCreate sizes the window to the display,
 * binds the item's texts and Glide-loaded images plus the host app's name and logo from
 * SharedPreferences, and wires the clicks. onCreate reads the public context, ad and listener
 * fields, which the constructor does not set, so the caller assigns them before showing. A missing
 * ad or any error while binding closes at once through listener. Tapping the card or the
 * call-to-action closes first and then opens the item's link.
 */
package sdk.daily.ads;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import ads.splash.AdItem;
import daily.detail.wificonnectionanywhere.R;

/**
 * Full-screen dialog showing one AdItem as a native-style promo; every close path goes through
 * listener.onClose().
 */
public final class NativePromoDialog extends Dialog {
    /**
     * Used for SharedPreferences, Glide and starting the link activity; it is separate from the
     * Context given to the constructor and is not set by it.
     */
    public Context context;
    public AdItem ad;
    /**
     * Preferences file named after the package; it supplies app_name and app_logo for the header.
     */
    public SharedPreferences packagePrefs;
    /**
     * May be null; each call site checks it before calling onClose.
     */
    public NativePromoCloseCallback listener;
    public NativePromoDialog(Context context, int theme) {
        super(context, theme);
    }
    public CardView imageCardView;
    public TextView headerTextView;
    public Button ctaButton;
    public TextView descriptionTextView;
    public ImageView iconImgView;
    public TextView footerTextView;
    public LinearLayout ll_close;
    public TextView titleTextView;
    public ImageView imageMediaView;
    public TextView appName;
    // The dialog closes through NativePromoCloseListener.onClose().
    public interface NativePromoCloseCallback {
        void onClose();
    }
    @SuppressLint("WrongConstant")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_promo_app_css);
        // The window is sized to the default display's full width and height in pixels, each read
        // through getSize.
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
        // Without an ad nothing is bound, and the else branch closes through listener straight
        // away.
        if (this.ad != null) {
            try {
                ll_close = findViewById(R.id.ll_close);
                appName = findViewById(R.id.native_ad_advertiser);
                iconImgView = findViewById(R.id.native_ad_icon);
                headerTextView = findViewById(R.id.native_ad_headline);
                imageMediaView = findViewById(R.id.native_ad_media);

                titleTextView = findViewById(R.id.tv_title);
                footerTextView = findViewById(R.id.tv_footer);
                descriptionTextView=findViewById(R.id.tv_description);
                ctaButton = findViewById(R.id.native_ad_call_to_action);
                imageCardView = findViewById(R.id.card_View);

                // Opens the private preferences file named by the package name, the source of the
                // app_name and app_logo keys.
                packagePrefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
                try {
                    // The button colours are hex digits without '#', e.g. "FF0000"
                    // becomes "#FF0000"; a bad value only skips the recolouring.
                    ctaButton.setBackgroundColor(Color.parseColor("#" + AdManager.nativeAdsButtonColor));
                    ctaButton.setTextColor(Color.parseColor("#" + AdManager.nativeAdsButtonTxtColor));

                } catch (Exception e) {
                    // invalid colour values leave the layout's defaults in place
                }

                appName.setText(packagePrefs.getString("app_name", ""));
                // The logo view is filled only when app_logo is non-empty; otherwise it keeps what
                // the layout gives it.
                if (!packagePrefs.getString("app_logo", "").isEmpty()) {
                    ImageView logoView = findViewById(R.id.native_ad_logo);
                    Glide.with(context).load(packagePrefs.getString("app_logo", "")).diskCacheStrategy(DiskCacheStrategy.ALL).into(logoView);
                }
                // Glide loads ad.logo and ad.image asynchronously, caching both source and
                // transformed results on disk.
                Glide.with(context).load(ad.logo).diskCacheStrategy(DiskCacheStrategy.ALL).into(iconImgView);
                headerTextView.setText(ad.name);
                descriptionTextView.setText(ad.desc);
                titleTextView.setText(ad.rating);
                footerTextView.setText(ad.download);
                ctaButton.setText(ad.buttonName);

                Glide.with(context).load(ad.image).diskCacheStrategy(DiskCacheStrategy.ALL).into(imageMediaView);

                ctaButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Closing comes first, so the dialog is dismissed and the flow continued
                        // before the link opens from the field context.
                        if(listener!=null)
                            listener.onClose();
                        String url = ad.packageName;
                        Intent myWebLink = null;
                        if (url.contains("http"))
                        {
                            Uri uri = Uri.parse(url);
                            myWebLink = new Intent(Intent.ACTION_VIEW, uri);
                            context.startActivity(myWebLink);
                        } else {
                            myWebLink = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" +url));
                            context.startActivity(myWebLink);
                        }
                    }
                });
                // Tapping the image card does the same as the call-to-action: close, then open the
                // link.
                imageCardView.setOnClickListener(v -> {
                    if(listener!=null)
                        listener.onClose();

                    String url = ad.packageName;
                    Intent myWebLink = null;
                    if (url.contains("http")) {
                        Uri uri = Uri.parse(url);
                        myWebLink = new Intent(Intent.ACTION_VIEW, uri);
                        context.startActivity(myWebLink);
                    } else {
                        myWebLink = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + url));
                        context.startActivity(myWebLink);
                    }
                });
                ll_close.setOnClickListener(view -> {
                    if(listener!=null)
                        listener.onClose();
                });
                // A shown custom app-open promo is counted only after every view was bound without
                // throwing; an exception above skips the count.
                AdManager.appOpenCustomShownCount++;
            } catch (Exception e) {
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
            if(keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP && listener!=null)
                listener.onClose();
            return false;
        });

    }
}
