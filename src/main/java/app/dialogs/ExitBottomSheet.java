/*
 * Inflates bottom_sheet_exit and wires its two buttons by id; both paths dismiss the sheet first.
 */
package app.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import daily.detail.wificonnectionanywhere.R;

/** Exit confirmation shown on back from the home screen: Exit closes the app, Cancel stays. */
public class ExitBottomSheet extends BottomSheetDialogFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bottom_sheet_exit, container, false);
        view.findViewById(R.id.exit_sheet_cancel).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.exit_sheet_exit).setOnClickListener(v -> {
            dismiss();
            // finishAffinity ends this activity and every activity below it with the same
            // affinity; requireActivity throws IllegalStateException if the sheet is no longer
            // attached.
            requireActivity().finishAffinity();
        });
        return view;
    }
}
