/*
 * Wraps an already-inflated rating dialog view and looks up its five stars, texts, rating image
 * and submit button. It has no inflate method, so the caller inflates dialog_setting_rating and
 * passes its root to bind.
 */
package v4;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import daily.detail.wificonnectionanywhere.R;

/** Views of the settings rating dialog (layout dialog_setting_rating). */
public final class RatingDialogBinding {
    public final View rootView;
    public final ImageView ivOneStar;
    public final ImageView ivTwoStar;
    public final ImageView ivThreeStar;
    public final ImageView ivFourStar;
    public final ImageView ivFiveStar;
    public final TextView tvHeading;
    public final TextView tvMessage;
    public final TextView tvRateNote;
    public final ImageView ivRating;
    public final AppCompatButton btnSubmit;

    /**
     * Lookups run beneath the given root only. Passing a view from another layout leaves the
     * missing fields null.
     */
    private RatingDialogBinding(View root) {
        rootView = root;
        ivOneStar = root.findViewById(R.id.ivOneStar);
        ivTwoStar = root.findViewById(R.id.ivTwoStar);
        ivThreeStar = root.findViewById(R.id.ivThreeStar);
        ivFourStar = root.findViewById(R.id.ivFourStar);
        ivFiveStar = root.findViewById(R.id.ivFiveStar);
        tvHeading = root.findViewById(R.id.tvHeading);
        tvMessage = root.findViewById(R.id.tvMessage);
        tvRateNote = root.findViewById(R.id.tvRateNote);
        ivRating = root.findViewById(R.id.ivRating);
        // btnSubmit must be an AppCompatButton or subclass. A plain Button under that id makes
        // this assignment throw ClassCastException.
        btnSubmit = root.findViewById(R.id.btnSubmit);
    }

    public static RatingDialogBinding bind(View root) {
        return new RatingDialogBinding(root);
    }
}
