/*
 * Shows the privacy-policy page in a full-screen WebView, with a back icon that closes the
 * activity. Web links stay in the view, and load errors appear as toasts. The page address is read
 * from AdManager once in onCreate, so a link set later is not picked up by a screen that is
 * already open.
 */
package daily.detail.wificonnectionanywhere.DDW_MyAct;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.Toast;

import app.listeners.BaseActivity;

import daily.detail.wificonnectionanywhere.R;

import sdk.daily.ads.AdManager;

/**
 * Shows AdManager's privacyPolicyLink. If it is null, no page is loaded and the WebView stays empty.
 */
public class Ad_WebActivity extends BaseActivity {
    public WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ddw_activity_web);

        ImageView back = findViewById(R.id.backbtn);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

         webView = findViewById(R.id.web);
        WebSettings webSettings = webView.getSettings();
        // Pages may run JavaScript, and scripts may open windows without a user gesture.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // The minimum initial scale, together with overview mode and a wide viewport, starts the
        // page zoomed out to the screen width. Pinch zoom works, but no on-screen zoom buttons
        // appear.
        webView.setInitialScale(1);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        webView.setScrollbarFadingEnabled(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Only a toast with the WebView's error text is shown; nothing is retried or
                // closed.
                Toast.makeText(Ad_WebActivity.this, description, Toast.LENGTH_SHORT).show();
            }


            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // http and https links keep loading inside this WebView. Any other scheme, such as
                // mailto: or tel:, is handed to another app through ACTION_VIEW; if no app handles
                // it, the tap is ignored.
                if (url.startsWith("http:") || url.startsWith("https:")) {
                    return false;
                }
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                }
                return true;
            }
        });

        if (AdManager.getInstance(this).privacyPolicyLink !=null)
            webView.loadUrl(AdManager.getInstance(this).privacyPolicyLink);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action-bar home item closes the screen like the back icon does; the superclass is
        // still called and its result returned.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

}
