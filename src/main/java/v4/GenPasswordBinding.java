/*
 * Inflates the password generator layout and resolves all its views at once. Its views are a title
 * bar holder, an options area with four character-class toggles and length controls, a result area
 * with the password, strength and per-class counts, action buttons and an offline holder. The
 * toggles are typed CompoundButton, so any checkable widget in the layout works with isChecked and
 * checked-change listeners.
 */
package v4;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import daily.detail.wificonnectionanywhere.R;

/** View binding of layout gen_password (the password generator). */
public final class GenPasswordBinding {
    public final View root;
    public final ControlBar controlBar;
    public final View contentFrame;
    public final ScrollView optionsScroll;
    public final View optionsLayout;
    public final CompoundButton uppercaseSwitch;
    public final CompoundButton lowercaseSwitch;
    public final CompoundButton digitsSwitch;
    public final CompoundButton symbolsSwitch;
    public final View decreaseButton;
    public final View increaseButton;
    public final TextView lengthText;
    public final SeekBar lengthSeekBar;
    public final ScrollView resultScroll;
    public final View resultLayout;
    public final TextView passwordText;
    public final TextView strengthText;
    public final TextView uppercaseCountText;
    public final TextView lowercaseCountText;
    public final TextView numbersCountText;
    public final TextView symbolsCountText;
    public final View resultActionsLayout;
    public final View copyButton;
    public final View shareButton;
    public final View generateButton;
    public final Offline noInternetLayout;

    /** The title bar: back icon, title, and the generate action with its ad icon. */
    public static final class ControlBar {
        public final View root;
        public final View navIcon;
        public final TextView titleText;
        public final TextView actionText;
        public final View adIcon;

        /**
         * ControlBar keeps its root and searches beneath it. All four ids must sit inside the
         * genPwBar view, or the matching field is null.
         */
        ControlBar(View root) {
            this.root = root;
            navIcon = root.findViewById(R.id.genPwBack);
            titleText = root.findViewById(R.id.genPwTitle);
            actionText = root.findViewById(R.id.genPwAction);
            adIcon = root.findViewById(R.id.genPwAdIcon);
        }
    }

    /** The layout shown while offline. */
    public static final class Offline {
        public final View container;

        /**
         * Unlike ControlBar, Offline does no lookup: it stores the view it receives, without a
         * cast, so that view's type in the layout is not constrained.
         */
        Offline(View container) {
            this.container = container;
        }
    }

    private GenPasswordBinding(View root) {
        this.root = root;
        // If genPwBar is missing, ControlBar's first findViewById throws NullPointerException and
        // the binding fails.
        controlBar = new ControlBar(root.findViewById(R.id.genPwBar));
        contentFrame = root.findViewById(R.id.genPwContent);
        // optionsScroll and resultScroll are both ScrollViews. A view with either id that is not a
        // ScrollView makes this assignment throw ClassCastException.
        optionsScroll = root.findViewById(R.id.genPwOptionsScroll);
        optionsLayout = root.findViewById(R.id.genPwOptions);
        uppercaseSwitch = root.findViewById(R.id.genPwUpper);
        lowercaseSwitch = root.findViewById(R.id.genPwLower);
        digitsSwitch = root.findViewById(R.id.genPwDigits);
        symbolsSwitch = root.findViewById(R.id.genPwSymbols);
        decreaseButton = root.findViewById(R.id.genPwMinus);
        increaseButton = root.findViewById(R.id.genPwPlus);
        // lengthText and lengthSeekBar are separate views. Nothing here links them, so keeping the
        // shown length in step with the seek bar is up to the caller.
        lengthText = root.findViewById(R.id.genPwLength);
        lengthSeekBar = root.findViewById(R.id.genPwSeekBar);
        resultScroll = root.findViewById(R.id.genPwResultScroll);
        resultLayout = root.findViewById(R.id.genPwResult);
        passwordText = root.findViewById(R.id.genPwPassword);
        strengthText = root.findViewById(R.id.genPwStrength);
        uppercaseCountText = root.findViewById(R.id.genPwUpperCount);
        lowercaseCountText = root.findViewById(R.id.genPwLowerCount);
        numbersCountText = root.findViewById(R.id.genPwDigitCount);
        symbolsCountText = root.findViewById(R.id.genPwSymbolCount);
        resultActionsLayout = root.findViewById(R.id.genPwResultActions);
        copyButton = root.findViewById(R.id.genPwCopy);
        shareButton = root.findViewById(R.id.genPwShare);
        generateButton = root.findViewById(R.id.genPwRegenerate);
        // genPwOffline is looked up from the screen root, and a missing id leaves container null
        // rather than failing.
        noInternetLayout = new Offline(root.findViewById(R.id.genPwOffline));
    }

    public static GenPasswordBinding inflate(LayoutInflater inflater) {
        // The result is unattached. The caller must install root before any of these views appear.
        return new GenPasswordBinding(inflater.inflate(R.layout.gen_password, null, false));
    }
}
