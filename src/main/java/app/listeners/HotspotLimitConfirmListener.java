/*
 * Handles the confirm click of a time-limit dialog by reading the time_limit_edittext inside the
 * stored dialog view and parsing its text as a base-10 int. A value above zero is stored in the
 * HotspotTimeLimitActivity's count and the dialog is dismissed. Any other input shows the
 * enter_valid_time_hint toast and leaves the dialog open.
 */
package app.listeners;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import daily.detail.wificonnectionanywhere.R;
import daily.detail.wificonnectionanywhere.activity.HotspotTimeLimitActivity;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.CharsKt;

public final class HotspotLimitConfirmListener implements View.OnClickListener {
    public final HotspotTimeLimitActivity activity;
    public final View view;
    public final AlertDialog dialog;

    public HotspotLimitConfirmListener(HotspotTimeLimitActivity activity, View view, AlertDialog dialog) {
        this.activity = activity;
        this.view = view;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View clicked) {
        // The field is found in the dialog view passed to the constructor, not in the view that
        // was clicked.
        String text = ((EditText) this.view.findViewById(R.id.time_limit_edittext)).getText().toString();
        Intrinsics.checkNotNullParameter(text, "<this>");
        CharsKt.checkRadix(10);
        int length = text.length();
        Integer minutes = null;
        // Parses the entered text as a decimal int, leaving null when it is not one
        parse: {
            if (length != 0) {
                char first = text.charAt(0);
                // Digits are accumulated as a negative total so that Integer.MIN_VALUE can be
                // parsed. limit is the lowest allowed total: -Integer.MAX_VALUE for unsigned input
                // and Integer.MIN_VALUE after a leading minus.
                int limit = -2147483647;
                int index;
                int negative;
                if (first < '0') {
                    index = 1;
                    // A lone sign character, or any other first character below '0', leaves
                    // minutes null.
                    if (length == 1) {
                        break parse;
                    }
                    if (first == '-') {
                        limit = Integer.MIN_VALUE;
                        negative = 1;
                    } else {
                        if (first != '+') {
                            break parse;
                        }
                        negative = 0;
                    }
                } else {
                    negative = 0;
                    index = 0;
                }
                int result = 0;
                // This is a coarse overflow guard. Once result falls below it, it is replaced by
                // limit / 10 and checked again, and a result still below that would overflow on
                // the next multiply.
                int limitBeforeMultiply = -59652323;
                while (true) {
                    if (index >= length) {
                        // Example: "42" takes result through 0, -4 and -42, and with no minus
                        // minutes becomes 42. "-5" gives -5, which then fails the positive check.
                        minutes = negative != 0 ? Integer.valueOf(result) : Integer.valueOf(-result);
                        break;
                    }
                    // Character.digit returns -1 for anything that is not a decimal digit, so
                    // "12a" stops here with minutes still null.
                    int digit = Character.digit((int) text.charAt(index), 10);
                    if (digit < 0) {
                        break;
                    }
                    if (result < limitBeforeMultiply) {
                        if (limitBeforeMultiply != -59652323) {
                            break;
                        }
                        limitBeforeMultiply = limit / 10;
                        if (result < limitBeforeMultiply) {
                            break;
                        }
                    }
                    int shifted = result * 10;
                    // Checks that subtracting the digit keeps the total at or above limit. A digit
                    // that would push past the int range ends the parse with minutes null.
                    if (shifted < limit + digit) {
                        break;
                    }
                    result = shifted - digit;
                    index++;
                }
            }
        }
        HotspotTimeLimitActivity activity = this.activity;
        // Zero, negative numbers, overflowing numbers and unparsable text all fall through to the
        // toast.
        if (minutes != null && minutes.intValue() > 0) {
            activity.count = minutes;
            this.dialog.dismiss();
            return;
        }

        Toast
                .makeText(activity, activity.getString(R.string.enter_valid_time_hint), 0)
                .show();
    }
}
