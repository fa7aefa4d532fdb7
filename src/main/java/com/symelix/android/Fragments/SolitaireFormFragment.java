/*
 * Shows a form for name, email and phone and, when the network is up and all three pass
 * validation, submits them through ApiRequests.fetchStringResponse. Before sending,
 * savePhoneNumber writes the phone into the static AppConstants state (traits model, cached
 * values, analytics helper) and pushes it to analytics and the user profile, and the user is
 * identified by email. A successful response shows a toast and finishes the host activity, and
 * both failure paths show a generic error toast.
 */
package com.symelix.android.Fragments;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.symelix.android.R;
import com.symelix.android.Utils.AppConstants;
import com.symelix.android.Utils.ApiRequests;
import com.symelix.android.Utils.ApiTraits;
import com.symelix.android.Utils.AppUtils;
import com.symelix.android.Utils.NetworkUtils;
import com.symelix.android.analytics.AnalyticsPage;
import com.symelix.android.models.CLTraits;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import java.util.HashMap;

public class SolitaireFormFragment extends BaseFragment {

    EditText nameField, emailField, phoneField;
    Button submitButton;
    Activity activity;
    SharedPreferences prefs;
    int retryCount = 0;

    protected boolean showTitle() {
        return true;
    }

    protected boolean isLoginRequired() {
        return true;
    }

    protected String getSubtitle() {
        return null;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Caches the host activity and the private "SymelixPrefs" preferences before BaseFragment
        // creates the view.
        activity = getActivity();
        prefs = activity.getSharedPreferences("SymelixPrefs", Context.MODE_PRIVATE);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views must be bound before the click listener, which reads them.
        bindViews(view);
        setupSubmitClick();
    }

    public void bindViews(@NonNull View view) {
        nameField = view.findViewById(R.id.solitaire_name);
        emailField = view.findViewById(R.id.solitaire_email);
        phoneField = view.findViewById(R.id.solitaire_phone);
        submitButton = view.findViewById(R.id.solitaire_submit);
    }

    public void setupSubmitClick() {
        // Offline, nothing is validated or sent; the user only sees the network toast.
        submitButton.setOnClickListener(v -> {
            if (NetworkUtils.isNetworkAvailable(activity)) {
                boolean errorShown = false;
                // The three checks run one after another without stopping, so every invalid field
                // is marked at once. A failing field is cleared so its red hint shows; for
                // example, an empty name and a bad email both shake.
                if (nameField.getText().toString().trim().isEmpty()) {
                    nameField.setHintTextColor(Color.RED);
                    nameField.setText("");
                    YoYo.with(Techniques.Shake).playOn(nameField);
                    errorShown = true;
                }
                if (!AppUtils.isPhoneNumber(phoneField.getText())) {
                    phoneField.setHintTextColor(Color.RED);
                    phoneField.setText("");
                    YoYo.with(Techniques.Shake).playOn(phoneField);
                    errorShown = true;
                }
                if (!AppUtils.isValidEmail(emailField.getText())) {
                    emailField.setHintTextColor(Color.RED);
                    emailField.setText("");
                    YoYo.with(Techniques.Shake).playOn(emailField);
                    errorShown = true;
                }
                if (!errorShown) {
                    // An exception while storing the phone or identifying the user is logged and
                    // swallowed, so the request is still sent.
                    try {
                        savePhoneNumber();
                        AppUtils.identifyUser(activity, emailField.getText().toString());
                    } catch (Exception e) {
                        AppUtils.logException(e);
                    }
                    ApiRequests.ResponseCallback responseCallback = new ApiRequests.ResponseCallback() {

                        @Override
                        public void onSuccess(retrofit2.Response response) {

                            AppUtils.showShortToast(activity.getString(R.string.solitaire_form_submit), activity);
                            // Success finishes the whole host activity rather than leaving just
                            // this fragment.
                            activity.finish();

                        }

                        @Override
                        public void onFailure(Throwable t) {

                            AppUtils.showShortToast(activity.getString(R.string.something_wrong), activity);
                        }

                        @Override
                        public void onError(retrofit2.Response response, retrofit2.Call call) {

                            AppUtils.showShortToast(activity.getString(R.string.something_wrong), activity);
                        }
                    };
                    // The values go in the order name, phone, email, each trimmed, whereas
                    // savePhoneNumber stores the phone text untrimmed.
                    ApiRequests.fetchStringResponse(responseCallback, nameField.getText().toString().trim(), phoneField.getText().toString().trim(), emailField.getText().toString().trim());
                }
            } else {
                AppUtils.showShortToast(getString(R.string.check_network), activity);
            }
        });
    }

    /**
     * Reuses the shared AppConstants.traitsModel, cachedValues map and analyticsHelper when they
     * exist and creates each one otherwise. It then writes them back to AppConstants, so later
     * screens see the same objects with the new phone number. The updated traits go to analytics
     * identification, and the helper goes to the user profile update.
     */
    public void savePhoneNumber() {
        CLTraits traitsModel = new CLTraits();

        if (AppConstants.traitsModel != null) {
            traitsModel = AppConstants.traitsModel;
        }
        traitsModel.setMobile(phoneField.getText().toString());

        HashMap<String, String> cachedValues = AppConstants.cachedValues;
        if (cachedValues != null) {
            cachedValues.put("Phone", phoneField.getText().toString());
        } else {
            AppConstants.cachedValues = new HashMap<>();
            AppConstants.cachedValues.put("Phone", phoneField.getText().toString());
        }

        AppConstants.traitsModel = traitsModel;
        AppUtils.identifyAnalyticsUser(activity, traitsModel);

        ApiTraits analyticsHelper = AppConstants.analyticsHelper;
        if (analyticsHelper == null) {
            analyticsHelper = new ApiTraits();
        }
        analyticsHelper.putPhone(phoneField.getText().toString());
        AppConstants.analyticsHelper = analyticsHelper;
        AppUtils.updateUserProfile(getActivity(), AppConstants.analyticsHelper);
    }

    /**
     * These overrides give fixed answers: no back button, no cart icon, the search icon shown, and
     * no header image, title, subtitle or icon.
     */
    protected boolean showBackButton() {
        return false;
    }

    protected boolean showCartIcon() {
        return false;
    }

    protected boolean showSearchIcon() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.solitaire_form;
    }

    protected int getMenuRes() {
        return R.menu.my;
    }

    @NonNull
    @Override
    protected AnalyticsPage getAnalyticsScreen() {
        return AnalyticsPage.SolitaireFormPage;
    }

    protected int getHeaderTitleRes() {
        return 0;
    }

    protected int getHeaderSubtitleRes() {
        return 0;
    }

    protected int getHeaderIconRes() {
        return 0;
    }

    protected String getHeaderImageUrl() {
        return null;
    }

    protected String getFragmentName() {
        return "SolitaireFormFragment";
    }

    @Override
    protected HashMap<String, String> getAnalyticsParams() {

        HashMap<String, String> myProperties = new HashMap<>();
        myProperties.put("CurrentPage", "SolitairePage");
        // The currency key, read from a string resource, is mapped to null, which HashMap accepts.
        myProperties.put(activity.getResources().getString(R.string.segment_sitewide_currency_string), null);

        return (myProperties);
    }

    @Override
    public void onPrepareOptionsMenu(@NonNull Menu menu) {
        super.onPrepareOptionsMenu(menu);

    }
}
