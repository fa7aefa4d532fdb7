/*
 * Dialog shown after an account has been created, greeting the user and saying where the login
 * details were sent. The views are looked up, styled and filled in onCreateView; an email argument
 * that is present and neither empty nor "NA" is inserted into the message. The close button
 * dismisses the dialog.
 */
package com.symelix.android.DialogFragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.symelix.android.R;
import com.symelix.android.Utils.AppUtils;
import com.symelix.android.analytics.AnalyticsTracker;

public class AutoLoginDialogFragment extends DialogFragment {
    Activity activity;
    Button closeButton;
    int count = 0;
    /**
     * Starts empty and is replaced by the argument value when arguments exist.
     */
    String email = "";
    TextView headingView;
    LinearLayout dialogLayout;
    TextView messageView;
    TextView recipientView;
    LinearLayout successScreenLayout;

    /**
     * Reads the view fields, so it must run after onCreateView has looked them up.
     */
    private void styleViews() {
        AppUtils.setMediumTypeface(this.headingView);
        AppUtils.setDefaultTypeface(this.recipientView);
        AppUtils.setDefaultTypeface(this.messageView);
        AppUtils.setButtonTypeface(this.activity, this.closeButton);
    }

    @Override // androidx.fragment.app.Fragment
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Kept for styleViews, which passes the activity when styling the button.
        this.activity = getActivity();
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflatedView = layoutInflater.inflate(R.layout.auto_login_screen, viewGroup, false);
        this.dialogLayout = (LinearLayout) inflatedView.findViewById(R.id.auto_login_dialogue_fragment);
        this.successScreenLayout = (LinearLayout) inflatedView.findViewById(R.id.auto_login_success_screen_text);
        this.recipientView = (TextView) inflatedView.findViewById(R.id.auto_login_success_screen_text_recipient);
        this.messageView = (TextView) inflatedView.findViewById(R.id.auto_login_success_screen_text_message);
        this.closeButton = (Button) inflatedView.findViewById(R.id.autodialog_close);
        this.headingView = (TextView) inflatedView.findViewById(R.id.txt_heading);
        styleViews();
        this.closeButton.setOnClickListener(new View.OnClickListener() { // from class: com.symelix.android.DialogFragments.AutoLoginDialogFragment.1
            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                try {
                    // Any exception from dismiss is logged instead of propagating out of the click
                    // handler.
                    AutoLoginDialogFragment.this.dismiss();
                } catch (Exception e) {
                    AppUtils.logException(e);
                }
            }
        });
        this.dialogLayout.setVisibility(View.VISIBLE);
        Bundle arguments = getArguments();
        if (arguments != null) {
            String userEmail = arguments.getString("user_email");
            this.email = userEmail;
            AnalyticsTracker.noOpLogOne(userEmail);
            // An empty email or the placeholder "NA" in any letter case, such as "na", means no
            // address is known, so the message leaves it out.
            if (this.email.equalsIgnoreCase("") || this.email.equalsIgnoreCase("NA")) {
                this.recipientView.setText("Dear User,");
                this.messageView.setText("\nWelcome to Lumora. Your account has been created. Kindly check your inbox to know your Username and Password.\n");
            } else {
                this.recipientView.setText("Dear User,");
                this.messageView.setText("\nWelcome to Lumora. Your account has been created with " + this.email + ". Kindly check your inbox to know your Username and Password.\n");
            }
        } else {
            // Without arguments the same generic message as the no-email case is shown.
            this.recipientView.setText("Dear User,");
            this.messageView.setText("\nWelcome to Lumora. Your account has been created. Kindly check your inbox to know your Username and Password.\n");
        }
        return inflatedView;
    }
}
