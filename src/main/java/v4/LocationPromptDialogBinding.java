package v4;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import daily.detail.wificonnectionanywhere.R;

/**
 * Views of the two-button "location is off or not allowed" dialog (layout dialog_location_prompt):
 * a is the root, b the settings button, c the cancel button.
 */
public final class LocationPromptDialogBinding {
    public final RelativeLayout a;
    public final Button b;
    public final Button c;

    private LocationPromptDialogBinding(View root) {
        a = (RelativeLayout) root;
        b = root.findViewById(R.id.location_prompt_settings);
        c = root.findViewById(R.id.location_prompt_cancel);
    }

    public static LocationPromptDialogBinding a(LayoutInflater inflater) {
        return new LocationPromptDialogBinding(inflater.inflate(R.layout.dialog_location_prompt, null, false));
    }
}
