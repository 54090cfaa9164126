/*
 * Terms-and-conditions screen that the user cannot leave with Back. Ticking the checkbox only
 * restyles and relabels the accept button. The real check happens in AcceptClickListener, which
 * receives this activity and an editor for the ForPrivacyScreen preferences.
 */
package daily.detail.wificonnectionanywhere.DDW_MyAct;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.Button;
import android.widget.CheckBox;

import app.listeners.BaseActivity;

import daily.detail.wificonnectionanywhere.R;

public class Ad_TermandConditionActivity extends BaseActivity {


    public CheckBox termsCheckBox;
    public Button acceptButton;
    public SharedPreferences welcomePrefs;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ddw_activity_term_condition);
        // This editor is handed to AcceptClickListener, which writes the privacy flag through it.
        SharedPreferences privacyScreenPrefs = getSharedPreferences("ForPrivacyScreen", Context.MODE_PRIVATE);
        SharedPreferences.Editor privacyEditor = privacyScreenPrefs.edit();

        // Kept as a public field because NavigateAfterAdCallback reads its welcome flag to pick
        // the next screen.
        welcomePrefs = getSharedPreferences("ForWelcome", Context.MODE_PRIVATE);


        acceptButton = findViewById(R.id.Btn_accept_continue);
        termsCheckBox = findViewById(R.id.checkbox_terms);


        // The button stays clickable while the box is unticked; a click then just shows a toast,
        // because the click listener reads isChecked again itself.
        termsCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                acceptButton.setBackground(getResources().getDrawable(R.drawable.dr_button_yes));
                acceptButton.setTextColor(Color.parseColor("#FFFFFF"));
                acceptButton.setText("Get Started");
            } else {
                acceptButton.setBackground(getResources().getDrawable(R.drawable.dr_button_no));
                acceptButton.setTextColor(Color.parseColor("#000000"));
                acceptButton.setText("Accept Policy to Continue");
            }
        });

        acceptButton.setOnClickListener(new AcceptClickListener(this, privacyEditor));

    }

    // Back navigation is disabled on this screen
    @Override
    public void onBackPressed() {
    }
}
