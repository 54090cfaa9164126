/*
 * Configures each onboarding tab by doing nothing to it, so the indicator only follows the pager.
 */
package daily.detail.wificonnectionanywhere.onbordingnew;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

public final class PlainTabStrategy implements TabLayoutMediator.TabConfigurationStrategy {
    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        // tabs keep their default look
    }
}
