/*
 * Builds the custom view of each tab in the analysis screen's tab layout. For each tab it inflates
 * a layout and finds the image, text and isNew views. For positions 0 and 1 it sets a string
 * resource title and hides the image. It then installs the view on the tab.
 */
package app.listeners;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import daily.detail.wificonnectionanywhere.MyApplication;
import daily.detail.wificonnectionanywhere.R;
import daily.detail.wificonnectionanywhere.activity.WifiAnalysisActivity;
import kotlin.jvm.internal.Intrinsics;

public final class TabTitleConfigurator implements TabLayoutMediator.TabConfigurationStrategy {

    public final WifiAnalysisActivity context;

    public TabTitleConfigurator(WifiAnalysisActivity wifiAnalysisActivity) {
        context = wifiAnalysisActivity;
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        Context context2 = context;
        View inflate = LayoutInflater.from(context2).inflate(2131492955, null);
        View findViewById = inflate.findViewById(R.id.tabImage);
        // Throws with this message straight away if the inflated layout lacks the view, rather
        // than failing later when the view is used.
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        ImageView imageView = (ImageView) findViewById;
        View findViewById2 = inflate.findViewById(R.id.tabText);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        TextView textView = (TextView) findViewById2;
        View findViewById3 = inflate.findViewById(R.id.isNew);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        Intrinsics.checkNotNull(MyApplication.instance);

        // Other positions keep the layout's default text and image; the pager adapter supplies
        // only positions 0 and 1.
        if (position == 0) {
            // INVISIBLE keeps the image's space in the tab, unlike GONE.
            imageView.setVisibility(View.INVISIBLE);
            textView.setText(context2.getString(2131820581));
        } else if (position == 1) {
            textView.setText(context2.getString(2131820605));
            imageView.setVisibility(View.INVISIBLE);
        }
        tab.setCustomView(inflate);
    }
}
