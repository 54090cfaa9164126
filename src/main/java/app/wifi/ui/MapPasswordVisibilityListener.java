/*
 * Flips the map password field between masked and plain text on each tap of the eye icon. The
 * current state is read from the field's transformation method rather than stored, so no separate
 * flag has to be kept in step. HideReturnsTransformationMethod shows the characters and
 * PasswordTransformationMethod masks them. The icon background is swapped to one of two drawables
 * loaded through the adapter's context.
 */
package app.wifi.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

/**
 * Toggles masking of the password field in MapWifiListAdapter dialogs and swaps the eye icon to
 * match.
 */
public final class MapPasswordVisibilityListener implements View.OnClickListener {
    public final MapWifiListAdapter owner;
    public final EditText passwordField;
    public final ImageView visibilityIcon;

    public MapPasswordVisibilityListener(MapWifiListAdapter adapter, EditText editText, ImageView imageView) {
        owner = adapter;
        passwordField = editText;
        visibilityIcon = imageView;
    }

    @Override
    public void onClick(View view) {
        EditText editText = passwordField;
        editText.setSelection(editText.getText().length());
        // Any method other than PasswordTransformationMethod, including none, counts as shown, so
        // a tap on such a field masks it.
        boolean isHidden = passwordField.getTransformationMethod() instanceof PasswordTransformationMethod;
        MapWifiListAdapter adapter = owner;
        View view2 = visibilityIcon;
        int iconRes;
        Context context;
        Drawable drawable;
        if (isHidden) {
            passwordField.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            iconRes = 2131165710;
        } else {
            passwordField.setTransformationMethod(PasswordTransformationMethod.getInstance());
            iconRes = 2131165423;
        }
        context = adapter.context;
        // ContextCompat.getDrawable resolves the drawable against the adapter's context and its
        // current theme.
        drawable = ContextCompat.getDrawable(context, iconRes);
        view2.setBackground(drawable);
        // The cursor is put back at the end after the transformation change, so typing continues
        // after the last character.
        editText.setSelection(editText.getText().length());
    }
}
