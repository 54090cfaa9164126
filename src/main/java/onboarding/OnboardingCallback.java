package onboarding;

/**
 * Implemented by the onboarding host (OnBordingActivity); its pages call onContinue from their
 * Continue button to move the pager on by one page.
 */
public interface OnboardingCallback {
    void onContinue();
}
