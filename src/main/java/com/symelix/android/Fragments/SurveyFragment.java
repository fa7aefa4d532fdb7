/*
 * Collects a name, email and mobile number plus an opt-in choice, and submits them through
 * ApiRequests.submitSurvey. onCreateView opens SymelixPrefs, and onViewCreated binds the form and
 * hides the coupon code. The submit tap runs submitSurvey, which validates the three fields and
 * posts them. A reply whose status code is true is tracked as SURVEY_FORM_SUBMIT and handed to
 * showCoupon, which swaps the form for the coupon or for the server's message.
 */
package com.symelix.android.Fragments;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.symelix.android.R;
import com.symelix.android.Utils.ApiRequests;
import com.symelix.android.Utils.AppUtils;
import com.symelix.android.Utils.NetworkUtils;
import com.symelix.android.analytics.AnalyticsEvent;
import com.symelix.android.analytics.AnalyticsPage;
import com.symelix.android.analytics.AnalyticsTracker;
import com.symelix.android.analytics.TrackingEvent;
import com.symelix.android.models.NewHomePageModel.SurveyModel;

import java.util.HashMap;

/**
 * Survey form opened by the "surveyform" link: name, email and mobile are sent, and the coupon
 * that comes back takes the form's place. A submitted survey is remembered in
 * "Submitted_Survey_Banner", so the splash no longer brings its banner back.
 */
public class SurveyFragment extends BaseFragment {

    /**
     * These views are bound in onViewCreated and are null before it runs.
     */
    TextView screenTitle, formTitle, formDesc, couponCode;
    View formCard;
    EditText nameField, emailField, mobileField;
    CheckBox optInCheck;
    Button submitButton;
    Activity activity;
    /**
     * The app's private SymelixPrefs store, opened in onCreateView, where the success callback
     * writes the submitted flag.
     */
    SharedPreferences prefs;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        activity = getActivity();
        prefs = activity.getSharedPreferences("SymelixPrefs", Context.MODE_PRIVATE);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        screenTitle = view.findViewById(R.id.survey_form_screen_title);
        formTitle = view.findViewById(R.id.survey_form_title);
        formDesc = view.findViewById(R.id.survey_form_desc);
        couponCode = view.findViewById(R.id.survey_coupon_code);
        formCard = view.findViewById(R.id.survey_form_cardview);
        nameField = view.findViewById(R.id.survey_form_name);
        emailField = view.findViewById(R.id.survey_form_emaidid);
        mobileField = view.findViewById(R.id.survey_form_mobile_number);
        optInCheck = view.findViewById(R.id.survey_form_checkbox);
        submitButton = view.findViewById(R.id.btn_submit);

        // The screen title comes from the "screenTitle" argument only when it is present;
        // otherwise the layout's text stays.
        if (getArguments() != null && getArguments().getString("screenTitle") != null) {
            screenTitle.setText(getArguments().getString("screenTitle"));
        }
        // The coupon code stays hidden until showCoupon has a code to display.
        couponCode.setVisibility(View.GONE);
        // Closing goes through the activity's back handling.
        view.findViewById(R.id.survey_form_close).setOnClickListener(v -> activity.onBackPressed());
        submitButton.setOnClickListener(v -> submitSurvey());
    }

    /**
     * All three checks run on one tap, so every bad field shakes at once; the first is named in
     * words, as the try-at-home form names a wrong field.
     */
    private void submitSurvey() {
        // When offline, nothing is validated.
        if (!NetworkUtils.isNetworkAvailable(activity)) {
            AppUtils.showShortToast(getString(R.string.check_network), activity);
            return;
        }
        // The name needs at least one character, spaces included, because its length is taken
        // untrimmed; the values sent are trimmed.
        boolean nameInvalid = markIfInvalid(nameField, nameField.length() > 0);
        boolean emailInvalid = markIfInvalid(emailField, AppUtils.isValidEmail(emailField.getText()));
        boolean mobileInvalid = markIfInvalid(mobileField, AppUtils.isPhoneNumber(mobileField.getText()));
        if (nameInvalid || emailInvalid || mobileInvalid) {
            // The nested choice names the first bad field in the order name, email, mobile: with
            // both email and mobile bad, the email message shows.
            AppUtils.showShortToast(getString(nameInvalid ? R.string.enter_valid_name : emailInvalid ? R.string.enter_valid_email : R.string.valid_mobile_error_msg), activity);
            return;
        }

        // Disabled while the request runs, so one tap submits only once; each callback that finds
        // the fragment still added turns it back on.
        submitButton.setEnabled(false);
        ApiRequests.submitSurvey(new ApiRequests.ResponseCallback<SurveyModel>() {
            @Override
            public void onSuccess(retrofit2.Response<SurveyModel> response) {
                if (!isAdded()) return;
                // Re-enabled before the body is checked, so a rejected submission can be retried;
                // on success showCoupon hides the button anyway.
                submitButton.setEnabled(true);
                SurveyModel body = response.body();
                // A missing body, a missing status or a status code of false counts as rejected.
                // The server's status message is shown when present, otherwise the generic one,
                // and the flag stays unset.
                if (body == null || body.status == null || !body.status.code) {
                    AppUtils.showShortToast(body != null && body.status != null && body.status.message != null
                            ? body.status.message : getString(R.string.something_wrong), activity);
                    return;
                }
                // The flag is set only for an accepted submission; apply writes it in the
                // background.
                prefs.edit().putBoolean("Submitted_Survey_Banner", true).apply();
                AnalyticsTracker.trackEventWithPrefix(activity, new TrackingEvent(AnalyticsEvent.SURVEY_FORM_SUBMIT, null), null);
                showCoupon(body);
            }

            @Override
            public void onError(retrofit2.Response<SurveyModel> response, retrofit2.Call call) {
                // HTTP errors and network failures both show the generic message and leave the
                // form open for another try.
                if (!isAdded()) return;
                submitButton.setEnabled(true);
                AppUtils.showShortToast(getString(R.string.something_wrong), activity);
            }

            @Override
            public void onFailure(Throwable t) {
                if (!isAdded()) return;
                submitButton.setEnabled(true);
                AppUtils.showShortToast(getString(R.string.something_wrong), activity);
            }
        }, nameField.getText().toString().trim(), emailField.getText().toString().trim(),
                mobileField.getText().toString().trim(), optInCheck.isChecked());
    }

    /**
     * The form gives way to the coupon; with no coupon only the server's message stays.
     */
    private void showCoupon(SurveyModel body) {
        // body.status is non-null here, because onSuccess returns before calling this when it is
        // null.
        formCard.setVisibility(View.GONE);
        submitButton.setVisibility(View.GONE);
        // With a coupon, its title, message and code replace the form texts and the code becomes
        // visible. Without one, the status message and other_message fill the title and
        // description, and the code stays hidden.
        if (body.coupon != null) {
            formTitle.setText(body.coupon.coupon_title);
            formDesc.setText(body.coupon.coupon_message);
            couponCode.setText(body.coupon.coupon_code);
            couponCode.setVisibility(View.VISIBLE);
        } else {
            formTitle.setText(body.status.message);
            formDesc.setText(body.status.other_message);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.survey_fragment;
    }

    @NonNull
    @Override
    protected AnalyticsPage getAnalyticsScreen() {
        return AnalyticsPage.SurveyPage;
    }

    @Override
    protected HashMap<String, String> getAnalyticsParams() {
        HashMap<String, String> params = new HashMap<>();
        // Only the page name is reported; none of the entered values go into the screen's
        // analytics.
        params.put("CurrentPage", AnalyticsPage.SurveyPage.getPageName());
        return params;
    }
}
