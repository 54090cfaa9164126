/*
 * A fragment base that keeps its host as an OnboardingCallback when the host implements that
 * interface.
 */
package app.wifi;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import onboarding.OnboardingCallback;

abstract public class BaseFragment extends Fragment {

    public OnboardingCallback listener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement it leaves listener null, so callers must check it before
        // use.
        if(context instanceof OnboardingCallback) {
            listener = ((OnboardingCallback)context);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getArguments() != null) {
            getArguments().getInt("position");
        }
    }
}
