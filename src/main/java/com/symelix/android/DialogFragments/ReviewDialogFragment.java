/*
 * Collects written feedback after a low star rating and logs it with the user's contact details
 * when the dialog closes. onCreate reads the rating passed in by the rating dialog. Submit stores
 * the typed text, sets the "sharePrefappRateSure" flag, shows a thank-you dialog and dismisses
 * this one. Each dismissal through this fragment runs onDismiss, which sends the "HP_Rating"
 * event, so the review field must be set before dismiss is called.
 */
package com.symelix.android.DialogFragments;

import android.app.Activity;
import android.app.DialogFragment;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.symelix.android.Utils.AppUtils;
import com.symelix.android.mvvm.util.helpers.UserPreferences;

import java.util.HashMap;

public class ReviewDialogFragment extends DialogFragment {
    Activity activity;
    int rating;
    String review;
    View view;

    /**
     * Same scale as in the rating dialog: round(densityDpi / 160 × dp).
     */
    public float dpToPx(float dp) {
        return (float) Math.round((((float) this.activity.getResources().getDisplayMetrics().densityDpi) / 160.0f) * dp);
    }

    @Override // android.app.Fragment
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.activity = getActivity();
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Without arguments the rating keeps its default 0, which is what onDismiss then logs.
            this.rating = arguments.getInt("rating");
        }
    }

    @Override // android.app.DialogFragment, android.content.DialogInterface.OnDismissListener
    public void onDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        // The event call takes the string map and the integer map as separate arguments; review is
        // null if submit was never pressed, as after cancel.
        HashMap<String, Integer> ratingParams = new HashMap<>();
        ratingParams.put("rating", this.rating);
        HashMap<String, String> reviewParams = new HashMap<>();
        reviewParams.put("review", this.review);
        SharedPreferences sharedPreferences = this.activity.getSharedPreferences("SymelixPrefs", Context.MODE_PRIVATE);
        // "0" is the marker for a value not stored under these keys.
        String mobileNumber = sharedPreferences.getString("sharePrefappRatingMobileNumber", "0");
        String email = sharedPreferences.getString("sharePrefappRatingEmail", "0");
        // With no stored email the one from UserPreferences is used instead, and if that is also
        // "0" it is reported as "NA".
        if (email.equalsIgnoreCase("0")) {
            email = UserPreferences.Companion.getInstance().getEmail();
        }
        // A missing value is sent as "NA", so a stored mobile number of "0" is logged as
        // mobileNumber "NA".
        if (mobileNumber.equalsIgnoreCase("0")) {
            reviewParams.put("mobileNumber", "NA");
        } else {
            reviewParams.put("mobileNumber", mobileNumber);
        }
        if (email.equalsIgnoreCase("0")) {
            reviewParams.put("email", "NA");
        } else {
            reviewParams.put("email", email);
        }
        AppUtils.trackEventNoExtras(this.activity, "HP_Rating", reviewParams, ratingParams, null, null);
    }

    @Override // android.app.Fragment
    public void onResume() {
        super.onResume();
        if (getDialog() == null) {
            return;
        }
        getDialog().setCancelable(true);
        getDialog().setCanceledOnTouchOutside(true);
        Rect rect = new Rect();
        this.activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        DisplayMetrics displayMetrics = this.activity.getResources().getDisplayMetrics();
        int margin = (int) dpToPx(80.0f);
        if (AppUtils.isTablet(this.activity)) {
            margin = (int) dpToPx(150.0f);
        }
        // A 1600 px wide tablet at 320 dpi gets 1600 - 300 = 1300 px of width, with the height
        // wrapping the content.
        this.view.setLayoutParams(new FrameLayout.LayoutParams(displayMetrics.widthPixels - margin, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override // android.app.Fragment
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        ((TextView) view.findViewById(com.symelix.android.R.id.we_are_sorry_textview)).setTypeface(Typeface.create("sans-serif", Typeface.NORMAL));
        ((TextView) view.findViewById(com.symelix.android.R.id.could_you_tell_textview)).setTypeface(Typeface.create("sans-serif", Typeface.NORMAL));
        final EditText editText = (EditText) view.findViewById(com.symelix.android.R.id.review);
        TextView submitView = (TextView) view.findViewById(com.symelix.android.R.id.submit);
        TextView cancelView = (TextView) view.findViewById(com.symelix.android.R.id.cancel);
        submitView.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
        cancelView.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
        submitView.setOnClickListener(new View.OnClickListener() { // from class: com.symelix.android.DialogFragments.ReviewDialogFragment.1
            @Override // android.view.View.OnClickListener
            public void onClick(View v) {
                // The text is copied only when the field and its text exist; otherwise review
                // keeps its earlier value.
                if (editText != null && editText.getText() != null && editText.getText().toString() != null) {
                    ReviewDialogFragment.this.review = editText.getText().toString();
                }
                AppUtils.hideKeyboardFromView(editText, ReviewDialogFragment.this.activity);
                SharedPreferences.Editor editor = ReviewDialogFragment.this.activity.getSharedPreferences("SymelixPrefs", Context.MODE_PRIVATE).edit();
                // The flag is written before the thank-you dialog appears; apply saves it to disk
                // asynchronously.
                editor.putBoolean("sharePrefappRateSure", true);
                editor.apply();
                // The thank-you dialog is shown before this one is dismissed, and the dismissal
                // triggers onDismiss, which logs the review just stored.
                FragmentTransaction transaction = ReviewDialogFragment.this.activity.getFragmentManager().beginTransaction();
                SurveyThankYouDialogFragment surveyThankYouDialogFragment = new SurveyThankYouDialogFragment();
                surveyThankYouDialogFragment.setStyle(DialogFragment.STYLE_NO_TITLE, com.symelix.android.R.style.CustomDialog);
                surveyThankYouDialogFragment.show(transaction, "dialog");
                if (ReviewDialogFragment.this.getDialog() != null) {
                    ReviewDialogFragment.this.getDialog().dismiss();
                }
            }
        });
        cancelView.setOnClickListener(new View.OnClickListener() { // from class: com.symelix.android.DialogFragments.ReviewDialogFragment.2
            @Override // android.view.View.OnClickListener
            public void onClick(View v) {
                // Cancel closes without setting the review, so onDismiss still logs the event with
                // the review left null.
                if (ReviewDialogFragment.this.getDialog() != null) {
                    ReviewDialogFragment.this.getDialog().dismiss();
                }
            }
        });
    }

    @Override // android.app.Fragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // The root view is kept so onResume can size it.
        View inflatedView = layoutInflater.inflate(com.symelix.android.R.layout.app_rate_negativelayout, viewGroup, false);
        this.view = inflatedView;
        return inflatedView;
    }
}
