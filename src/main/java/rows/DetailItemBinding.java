package rows;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import daily.detail.wificonnectionanywhere.R;

/** View binding of layout detail_item (one row of the residual Wi-Fi password list). */
public final class DetailItemBinding {
    public final View root;
    public final TextView titleText;
    public final TextView valueText;
    /** Copy button, shown once the row is uncovered. */
    public final View button;
    /** The "uncover" area, shown while the row is covered. */
    public final View layout;
    public final View adBadge;

    private DetailItemBinding(View root) {
        this.root = root;
        titleText = root.findViewById(R.id.detailTitle);
        valueText = root.findViewById(R.id.detailValue);
        button = root.findViewById(R.id.detailCopy);
        layout = root.findViewById(R.id.detailUncover);
        adBadge = root.findViewById(R.id.detailAdBadge);
    }

    public static DetailItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new DetailItemBinding(inflater.inflate(R.layout.detail_item, parent, attachToParent));
    }
}
