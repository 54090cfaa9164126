/*
 * Toggles the password field of WifiListAdapter's password dialog between masked and plain text
 * when the eye icon is tapped. The next state is chosen from the field's current transformation
 * method, and the icon background is set to the matching drawable from the adapter's context.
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

public final class PasswordVisibilityClickListener implements View.OnClickListener {
    public final WifiListAdapter owner;
    public final EditText passwordField;
    public final ImageView visibilityIcon;

    public PasswordVisibilityClickListener(WifiListAdapter adapter, EditText editText, ImageView imageView) {
        this.owner = adapter;
        this.passwordField = editText;
        this.visibilityIcon = imageView;
    }

    @Override
    public void onClick(View view) {
        EditText editText = passwordField;
        // A field with any transformation other than PasswordTransformationMethod, or none, counts
        // as visible, so the tap masks it.
        boolean isHidden = editText.getTransformationMethod() instanceof PasswordTransformationMethod;
        WifiListAdapter adapter = owner;
        View view2 = visibilityIcon;
        int iconRes;
        if (isHidden) {
            editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            iconRes = 2131165710;
        } else {
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
            iconRes = 2131165423;
        }
        Context context = adapter.context;
        Drawable drawable2 = ContextCompat.getDrawable(context, iconRes);
        view2.setBackground(drawable2);
        // The cursor is moved to the end after the swap, so editing resumes after the last
        // character.
        editText.setSelection(editText.getText().length());
    }
}
