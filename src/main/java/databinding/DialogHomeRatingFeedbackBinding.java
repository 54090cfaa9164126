/*
 * Binds the rating dialog. inflate builds dialog_home_rating_feedback unattached, and the private
 * constructor casts its root and finds the stars, panels, input, thanks text and submit button.
 * HomeActivity hands root to a Dialog and switches panels by setting the visibility of these
 * fields.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import daily.detail.wificonnectionanywhere.R;

/** Views of the home rating dialog and its feedback panel (layout dialog_home_rating_feedback). */
public final class DialogHomeRatingFeedbackBinding {
    public final LinearLayout root;
    public final ImageView ivOneStar;
    public final ImageView ivTwoStar;
    public final ImageView ivThreeStar;
    public final ImageView ivFourStar;
    public final ImageView ivFiveStar;
    public final TextView ratingPromptLayout;
    public final TextView ratingFeedbackLayout;
    public final FrameLayout feedbackContainer;
    public final EditText feedbackInput;
    public final TextView thanksText;
    public final Button submitButton;

    private DialogHomeRatingFeedbackBinding(View root) {
        // The layout's root must be a LinearLayout, or this cast throws ClassCastException while
        // the dialog is being built.
        this.root = (LinearLayout) root;
        // The star ids run 1 to 5 in field order. HomeActivity clicks stars[level] from a list in
        // this order, so reordering them changes which star a rating selects.
        ivOneStar = root.findViewById(R.id.home_rate_star1);
        ivTwoStar = root.findViewById(R.id.home_rate_star2);
        ivThreeStar = root.findViewById(R.id.home_rate_star3);
        ivFourStar = root.findViewById(R.id.home_rate_star4);
        ivFiveStar = root.findViewById(R.id.home_rate_star5);
        ratingPromptLayout = root.findViewById(R.id.ratingPromptLayout);
        ratingFeedbackLayout = root.findViewById(R.id.ratingFeedbackLayout);
        feedbackContainer = root.findViewById(R.id.feedbackContainer);
        feedbackInput = root.findViewById(R.id.feedbackInput);
        thanksText = root.findViewById(R.id.thanksText);
        submitButton = root.findViewById(R.id.submitButton);
    }

    public static DialogHomeRatingFeedbackBinding inflate(LayoutInflater inflater) {
        return new DialogHomeRatingFeedbackBinding(inflater.inflate(R.layout.dialog_home_rating_feedback, null, false));
    }
}
