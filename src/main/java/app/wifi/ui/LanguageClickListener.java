/*
 * Reacts to a tap on a language row by storing the tapped index in
 * LanguageListAdapter.selectedPosition and driving the loading view of the LanguageActivity that
 * serves as the adapter's listener. Before that, the static PrefsHelper preference handle is
 * pointed at the "slideshow_pref" file and a boolean is read from it. An index of -1 hides the
 * loading view. Any other index marks the activity initialized and shows the loading view. In both
 * cases the whole list is rebound so the checked marker moves.
 */
package app.wifi.ui;

import android.content.Context;
import android.view.View;

import daily.detail.wificonnectionanywhere.activity.LanguageActivity;
import app.hotspot2.PrefsHelper;
import kotlin.jvm.internal.Intrinsics;
import databinding.LanguageActivityBinding;

/**
 * Records the tapped position as selected, shows or hides the loading view, then calls notifyDataSetChanged on the
 * adapter.
 */
public final class LanguageClickListener implements View.OnClickListener {
    public final LanguageListAdapter adapter;
    public final int position;

    public LanguageClickListener(LanguageListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        LanguageListAdapter adapter = this.adapter;
        Context act = adapter.activity;
        Intrinsics.checkNotNullParameter(act, "context");
        // 0 is Context.MODE_PRIVATE. PrefsHelper.m_csPref is reassigned to "slideshow_pref" on every
        // click.
        PrefsHelper.m_csPref = act.getSharedPreferences("slideshow_pref", 0);
        PrefsHelper.getBoolean("IS_FIRST_SPLASH", false);
        int pos = this.position;
        adapter.selectedPosition = pos;
        if (pos == -1) {
            // The cast requires the adapter's listener to be a LanguageActivity. Any other
            // implementation throws ClassCastException here.
            LanguageActivity act2 = (LanguageActivity) adapter.listener;
            LanguageActivityBinding binding = act2.binding;
            // A null binding throws UninitializedPropertyAccessException, so notifyDataSetChanged
            // below is skipped and the list keeps its old marks.
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding.loadingLayout.loadingView.setVisibility(8);
        } else {
            LanguageActivity act3 = (LanguageActivity) adapter.listener;
            if (!act3.initialized) {
                act3.initialized = true;
            }
            LanguageActivityBinding binding = act3.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // 0 is View.VISIBLE, and the 8 in the other branch is View.GONE.
            binding.loadingLayout.loadingView.setVisibility(0);
        }
        // A full rebind is used because both the previously checked row and the new one must
        // change.
        adapter.notifyDataSetChanged();
    }
}
