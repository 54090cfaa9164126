package app.wifi;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import onboarding.OnboardingCallback;

/**
 * Base for onboarding pages. listener is set only when the host context implements
 * OnboardingCallback, and otherwise stays null.
 */
abstract public class BaseFragment extends Fragment {

    public OnboardingCallback listener;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if(context instanceof OnboardingCallback) {
            listener = ((OnboardingCallback)context);
        }
    }

    @Override
    public final void O(Bundle savedInstanceState) {
        super.O(savedInstanceState);
        if(i != null) {
            i.getInt("position");
        }
    }

    @Override
    public final void S() {
        F_3 = true;
    }
}
