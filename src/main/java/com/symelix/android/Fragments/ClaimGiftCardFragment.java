/*
 * Runs a two-step gift voucher claim: the user enters an email and mobile number, asks for a
 * one-time code, then submits the code to redeem the voucher. The action button's label doubles as
 * the form state: "SEND OTP" routes a click to validation and the claim request, "VERIFY OTP" to
 * the redeem request, and editing either contact field sets it back. Each request opens a progress
 * dialog, and its callbacks pass through onSendOtpResult or onVerifyOtpResult, which close the
 * dialog and then either show a field error or move the screen on. A verified code replaces the
 * form with a success layout and writes the contact details into shared AppConstants caches and
 * analytics profiles. On start the fields are prefilled from the stored user id and the first
 * non-blank saved phone number.
 */
package com.symelix.android.Fragments;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;

import com.symelix.android.R;
import com.symelix.android.ViewIds;
import com.symelix.android.Utils.ApiRequests;
import com.symelix.android.Utils.ApiTraits;
import com.symelix.android.Utils.AppConstants;
import com.symelix.android.Utils.AppUtils;
import com.symelix.android.Utils.NetworkUtils;
import com.symelix.android.analytics.AnalyticsEvent;
import com.symelix.android.analytics.AnalyticsPage;
import com.symelix.android.analytics.AnalyticsTracker;
import com.symelix.android.analytics.TrackingEvent;
import com.symelix.android.models.CLTraits;
import com.symelix.android.models.ClaimGiftModel.CommonClaimGiftCardModel;
import com.symelix.android.models.ClaimGiftModel.Status;
import com.symelix.android.models.NewHomePageModel.HomeLandingPageModel;
import com.symelix.android.mvvm.util.helpers.UserPreferences;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Layout, menu, title and analytics values reach BaseFragment through the overrides below; the
 * view fields are bound only in onViewCreated, so none of them can be used before it runs.
 */
public class ClaimGiftCardFragment extends BaseFragment {

    /**
     * Page name sent as SW_CurrentPage; within this class only trackSubmitEvent assigns it,
     * defaulting it to ClaimGiftCard on first use.
     */
    private String currentPage2;
    private TextInputLayout emailLayout;
    private TextInputLayout phoneLayout;
    private TextInputLayout otpLayout;
    private AppCompatEditText emailEdit;
    private AppCompatEditText phoneEdit;
    private AppCompatEditText otpEdit;
    private AppCompatButton actionButton;
    private AppCompatButton continueButton;
    private AppCompatImageView titleImage;
    /**
     * A new dialog is stored here on every showProgress call, so hideProgress acts on the most
     * recent one only.
     */
    private ProgressDialog progressDialog;
    private TextView descriptionText;
    private TextView resendOtpText;
    private TextView successEmailText;
    private TextView successContentText;
    private ScrollView scrollView;
    private RelativeLayout successLayout;

    protected boolean isTrackingEnabled() {
        return false;
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    protected boolean showToolbar() {
        return true;
    }

    protected boolean showHeader() {
        return true;
    }

    protected boolean showBackButton() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_claim_gift_card;
    }

    protected int getHeaderLayoutResId() {
        return 0;
    }

    protected int getToolbarResId() {
        return 0;
    }

    @Override
    protected int getMenuResId() {
        return R.menu.my;
    }

    protected int getFooterResId() {
        return 0;
    }

    protected String getSubtitle() {
        return null;
    }

    @Override
    protected String getTitle() {
        return "Diwali Gift Voucher";
    }

    @Override
    protected AnalyticsPage getAnalyticsScreen() {
        return AnalyticsPage.CLAIM_GIFT_CARD_PAGE;
    }

    protected String getFragmentTag() {
        return "claimGiftCardFragment";
    }

    @Override
    protected HashMap<String, String> getAnalyticsParams() {
        HashMap<String, String> values = new HashMap<>();
        values.put("CurrentPage", "ClaimGiftCardPage");
        // The sitewide currency key is sent with a null value, which HashMap accepts.
        values.put(getResources().getString(R.string.segment_sitewide_currency_string),
                null);
        return values;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Views must be bound inside setupListeners before showVoucherDetails writes into
        // titleImage and descriptionText, so the order of these two calls matters.
        super.onViewCreated(view, savedInstanceState);
        setupListeners(view);
        showVoucherDetails();
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {

        // Hides four items of R.menu.my on this screen before the base class prepares the rest of
        // the menu.
        menu.findItem(ViewIds.action_shipping).setVisible(false);
        menu.findItem(ViewIds.action_search).setVisible(false);
        menu.findItem(ViewIds.action_wishlist).setVisible(false);
        menu.findItem(ViewIds.menu_item_dual_cart).setVisible(false);

        super.onPrepareOptionsMenu(menu);
    }

    private String getTrimmedText(AppCompatEditText editText) {
        // Leading and trailing spaces are dropped, so validation and both requests see the trimmed
        // values.
        return editText.getText().toString().trim();
    }

    private void setFieldError(TextInputLayout layout, String error) {
        layout.setError(error);
    }

    /**
     * Expects email and mobile already checked by validateAndSendOtp. Each callback maps onto
     * onSendOtpResult: onFailure passes a null response with failureValue, onError passes the
     * error response with failValue, onSuccess passes the response with a null failure type. When
     * offline only a toast appears and the button stays on SEND OTP.
     */
    private void requestOtp(final String email, final String mobile) {
        if (NetworkUtils.isNetworkAvailable(getActivity())) {
            trackSubmitEvent(email, mobile);
            showProgress("Generating OTP!");
            ApiRequests.claimGiftCard(new ApiRequests.ResponseCallback() {
                @Override
                public void onFailure(Throwable t) {
                    onSendOtpResult(null, AppConstants.failureValue);
                }

                @Override
                public void onError(Response response, Call call) {
                    onSendOtpResult(response, AppConstants.failValue);
                }

                @Override
                public void onSuccess(Response response) {
                    onSendOtpResult(response, null);
                }
            }, email, mobile);
        } else {
            NetworkUtils.showNoNetworkToast(getActivity());
        }
    }

    /**
     * Email and mobile are read again from the fields rather than kept from the send step; any
     * edit to them resets the button to SEND OTP, which keeps the two steps in line. An empty code
     * only sets an error on the OTP field, and the callbacks map onto onVerifyOtpResult the same
     * way requestOtp's do.
     */
    private void verifyOtp() {
        final String otp = getTrimmedText(otpEdit);
        final String email = getTrimmedText(emailEdit);
        final String mobile = getTrimmedText(phoneEdit);
        if (TextUtils.isEmpty(otp)) {
            setFieldError(otpLayout, "Please enter otp");
        } else if (NetworkUtils.isNetworkAvailable(getActivity())) {
            showProgress("Verifying OTP!");
            ApiRequests.redeemGiftCard(new ApiRequests.ResponseCallback() {
                @Override
                public void onFailure(Throwable t) {
                    onVerifyOtpResult(null, AppConstants.failureValue);
                }

                @Override
                public void onError(Response response, Call call) {
                    onVerifyOtpResult(response, AppConstants.failValue);
                }

                @Override
                public void onSuccess(Response response) {
                    onVerifyOtpResult(response, null);
                }
            }, otp, email, mobile);
        } else {
            NetworkUtils.showNoNetworkToast(getActivity());
        }
    }

    /**
     * Tries six preference keys in a fixed order and keeps the first non-blank value; the result
     * is an empty string when prefs is null or every key is blank.
     */
    private String getSavedPhoneNumber() {
        String phoneNo = "";
        if (prefs != null) {
            phoneNo = prefs.getString("SavedPhoneNumber", "");
            if (!AppUtils.isNotBlank(phoneNo))
                phoneNo = prefs.getString(AppConstants.shippingMobileNum, "");
            if (!AppUtils.isNotBlank(phoneNo))
                phoneNo = prefs.getString(AppConstants.billingMobileNum, "");
            if (!AppUtils.isNotBlank(phoneNo))
                phoneNo = prefs.getString("notifyPhoneNumber", "");
            if (!AppUtils.isNotBlank(phoneNo))
                phoneNo = prefs.getString("tahPhoneNumber", "");
            if (!AppUtils.isNotBlank(phoneNo))
                phoneNo = prefs.getString("ENCIRLCE_LAST_MOB_NO", "");
            // drop a leading country code
            if (phoneNo.length() > 10) {
                // length % 10 is the count of characters removed: a 12-character value (two-digit
                // code plus ten digits) gives 12 % 10 = 2, and substring(2) leaves the last ten;
                // the same holds for any length from 11 to 19.
                phoneNo = phoneNo.substring(phoneNo.length() % 10);
            }
        }
        return phoneNo;
    }

    /**
     * Reached only with a non-null body. A true status code shows the OTP field and resend link
     * and switches the button to VERIFY OTP, so the next click verifies; a false code shows the
     * server message under the email field and the button stays on SEND OTP.
     */
    private void handleSendOtpResponse(Response<CommonClaimGiftCardModel> response) {
        hideProgress();
        CommonClaimGiftCardModel commonClaimGiftCardModel = response.body();
        if (commonClaimGiftCardModel != null) {
            Status status = commonClaimGiftCardModel.getStatus();
            if (status.getCode()) {
                otpLayout.setVisibility(View.VISIBLE);
                resendOtpText.setVisibility(View.VISIBLE);
                actionButton.setText("VERIFY OTP");
                AppUtils.showShortToast(status.getMessage(), getContext());
            } else {
                setFieldError(emailLayout, status.getMessage());
            }
        }
    }

    /**
     * Reached only with a non-null body. A true status code swaps in the success view; otherwise
     * the server message appears under the OTP field so the user can enter the code again.
     */
    private void handleVerifyOtpResponse(Response<CommonClaimGiftCardModel> response) {
        hideProgress();
        CommonClaimGiftCardModel commonClaimGiftCardModel = response.body();
        if (response.isSuccessful()) {
            Status status = commonClaimGiftCardModel.getStatus();
            if (status.getCode()) {
                showSuccessView(status);
                AppUtils.showShortToast(status.getMessage(), getContext());
            } else {
                setFieldError(otpLayout, status.getMessage());
            }
        }
    }

    /**
     * bindViews must run first because every view field used below is filled there. The prefill at
     * the end happens after the text watchers are registered, so those setText calls trigger them
     * and the button is set to SEND OTP.
     */
    private void setupListeners(View view) {
        bindViews(view);
        AppUtils.setLightTypeface(successEmailText);

        actionButton.setText("SEND OTP");
        // a short tap on the form hides the keyboard
        scrollView.setOnTouchListener(new View.OnTouchListener() {
            private long downTime;

            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // ACTION_DOWN stores the press time. On ACTION_UP a press shorter than the system
                // tap timeout counts as a tap and hides the keyboard, while longer presses such as
                // scroll drags leave it open; UP returns false so the event is not consumed here.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    downTime = System.currentTimeMillis();
                    return true;

                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    if ((System.currentTimeMillis() - downTime) < ViewConfiguration.getTapTimeout()) {
                        AppUtils.hideKeyboard(getActivity());
                    }

                    return false;
                }

                return false;
            }
        });

        actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The label is the form state, so these strings must exactly match the ones set in
                // handleSendOtpResponse, the text watchers and setupListeners; any other label
                // makes a click do nothing.
                switch (actionButton.getText().toString()) {
                    case "SEND OTP":
                        AppUtils.hideKeyboard(getActivity());
                        validateAndSendOtp();
                        break;
                    case "VERIFY OTP":
                        AppUtils.hideKeyboard(getActivity());
                        verifyOtp();
                        break;
                }
            }
        });

        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing the success screen is handed to the activity's back handling.
                getActivity().onBackPressed();
            }
        });

        resendOtpText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Resend hides the OTP field, clears its error and text, then validates and sends
                // a fresh request with the current email and mobile.
                otpLayout.setVisibility(View.GONE);
                resendOtpText.setVisibility(View.GONE);
                otpLayout.setError("");
                otpEdit.setText("");
                validateAndSendOtp();
            }
        });

        emailEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit clears an existing error and returns the form to the send step, hiding
                // the OTP field so the next click requests a code for the new details.
                if (!TextUtils.isEmpty(emailLayout.getError())) {
                    setFieldError(emailLayout, "");
                }
                otpLayout.setVisibility(View.GONE);
                actionButton.setText("SEND OTP");
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        phoneEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(phoneLayout.getError())) {
                    setFieldError(phoneLayout, "");
                }
                otpLayout.setVisibility(View.GONE);
                actionButton.setText("SEND OTP");
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        String savedUserId = UserPreferences.Companion.getInstance().getUserId();
        String savedPhoneNo = getSavedPhoneNumber();
        if (!savedUserId.equals("")) {
            emailEdit.setText(savedUserId);
            emailEdit.setSelection(savedUserId.length());
        }
        if (!savedPhoneNo.equals("")) {
            phoneEdit.setText(savedPhoneNo);
            phoneEdit.setSelection(savedPhoneNo.length());
        }
    }

    private void showSuccessView(Status status) {
        // Contact details are saved before the layouts are swapped; the email shown is read from
        // the email field, which still holds its text after the scroll view is hidden.
        AnalyticsTracker.trackEventWithPrefix(getActivity(), new TrackingEvent(AnalyticsEvent.SUCCESS_PAGE, null), "LDP_CGC");
        saveUserDetails();
        scrollView.setVisibility(View.GONE);
        successLayout.setVisibility(View.VISIBLE);

        successContentText.setText(status.getMessage());
        successEmailText.setText(getTrimmedText(emailEdit));
    }

    private void validateAndSendOtp() {
        String email = getTrimmedText(emailEdit);
        String mobile = getTrimmedText(phoneEdit);
        // Nothing is sent unless both checks pass; on failure each invalid field gets its own
        // error from the same click.
        if (AppUtils.isValidEmail(email) && AppUtils.isPhoneNumber(mobile)) {
            requestOtp(email, mobile);
        } else {
            if (!AppUtils.isValidEmail(email))
                setFieldError(emailLayout, "Please enter valid email address");
            if (!AppUtils.isPhoneNumber(mobile))
                setFieldError(phoneLayout, "Please enter valid mobile no.");
        }
    }

    /**
     * Updates static state in AppConstants: traitsModel, cachedValues and analyticsHelper are
     * reused when present and created when null, and each receives the untrimmed field text. The
     * identify and profile calls come after those writes, so the objects they receive already hold
     * the new phone and email.
     */
    public void saveUserDetails() {

        CLTraits traitsObj = new CLTraits();
        if (AppConstants.traitsModel != null) {
            traitsObj = AppConstants.traitsModel;
        }
        traitsObj.setMobile(phoneEdit.getText().toString());
        traitsObj.setEmail(emailEdit.getText().toString());
        AppConstants.traitsModel = traitsObj;

        if (AppConstants.cachedValues != null) {
            AppConstants.cachedValues.put("Phone", phoneEdit.getText().toString());
            AppConstants.cachedValues.put("email", emailEdit.getText().toString());
        } else {
            AppConstants.cachedValues = new HashMap<>();
            AppConstants.cachedValues.put("Phone", phoneEdit.getText().toString());
            AppConstants.cachedValues.put("email", emailEdit.getText().toString());
        }

        AppUtils.identifyUser(getActivity(), emailEdit.getText().toString());
        AppUtils.identifyAnalyticsUser(getActivity(), AppConstants.traitsModel);

        ApiTraits analyticsHelper = AppConstants.analyticsHelper;
        if (analyticsHelper == null) {
            analyticsHelper = new ApiTraits();
        }

        analyticsHelper.putPhone(phoneEdit.getText().toString());
        analyticsHelper.putEmail(emailEdit.getText().toString());
        AppConstants.analyticsHelper = analyticsHelper;

        AppUtils.updateUserProfile(getActivity(), AppConstants.analyticsHelper);
    }

    public void bindViews(View view) {
        titleImage = view.findViewById(ViewIds.iv_title_pic);
        descriptionText = view.findViewById(ViewIds.tv_desc);
        resendOtpText = view.findViewById(ViewIds.tv_resend_otp);
        emailLayout = (TextInputLayout) view.findViewById(ViewIds.til_et_email);
        emailEdit = (AppCompatEditText) view.findViewById(ViewIds.et_email);
        phoneLayout = (TextInputLayout) view.findViewById(ViewIds.til_et_ph);
        phoneEdit = (AppCompatEditText) view.findViewById(ViewIds.et_ph);
        otpLayout = (TextInputLayout) view.findViewById(ViewIds.til_et_otp);
        otpEdit = (AppCompatEditText) view.findViewById(ViewIds.et_otp);
        actionButton = (AppCompatButton) view.findViewById(ViewIds.bt_action);
        continueButton = (AppCompatButton) view.findViewById(ViewIds.bt_action_continue);
        scrollView = (ScrollView) view.findViewById(ViewIds.sv_normal);
        successLayout = (RelativeLayout) view.findViewById(ViewIds.rl_success);
        successEmailText = view.findViewById(ViewIds.tv_success_email);
        successContentText = view.findViewById(ViewIds.tv_success_content);

    }

    public void onSendOtpResult(Response<CommonClaimGiftCardModel> response, String failureType) {
        // A response with a body goes to handleSendOtpResponse whatever failureType says.
        // failValue with a response shows the parsed error body under the email field; every other
        // case, including a network failure or a success with no body, only closes the dialog.
        if (response != null && response.body() != null) {
            handleSendOtpResponse(response);
        } else if (failureType != null && failureType.equalsIgnoreCase(AppConstants.failValue) && response != null) {
            hideProgress();
            setFieldError(emailLayout, AppUtils.extractErrorMessage(getActivity(), response.errorBody()));
        } else if (failureType != null && failureType.equalsIgnoreCase(AppConstants.failureValue)) {
            hideProgress();
        } else {
            hideProgress();
        }
    }

    /**
     * Routes the same way as onSendOtpResult, except that a server error body is shown under the
     * OTP field instead of the email field.
     */
    public void onVerifyOtpResult(Response<CommonClaimGiftCardModel> response, String failureType) {
        if (response != null && response.body() != null) {
            handleVerifyOtpResponse(response);
        } else if (failureType != null && failureType.equalsIgnoreCase(AppConstants.failValue) && response != null) {
            hideProgress();
            setFieldError(otpLayout, AppUtils.extractErrorMessage(getActivity(), response.errorBody()));
        } else if (failureType != null && failureType.equalsIgnoreCase(AppConstants.failureValue)) {
            hideProgress();
        } else {
            hideProgress();
        }
    }

    public void showVoucherDetails() {
        // Takes the first entry of the claim_gift_voucher list from the arguments for the header
        // image and description; with no arguments, an empty list or a null first entry, the
        // layout's own content stays.
        if (getArguments() != null) {
            ArrayList<HomeLandingPageModel> voucherDetails = getArguments().getParcelableArrayList("claim_gift_voucher");
            if (voucherDetails != null && voucherDetails.size() > 0 && voucherDetails.get(0) != null) {
                AppUtils.loadImage(titleImage, voucherDetails.get(0).getImage(), false);
                descriptionText.setText(voucherDetails.get(0).getTitle());
            }
        }
    }

    public void trackSubmitEvent(String email, String mobile) {
        // The send-OTP event is sent only when prefs is non-null. A login status of "0" marks a
        // guest and any other value a registered user; tablets report platformAndroid and other
        // devices platformName.
        if (prefs != null) {
            HashMap<String, String> values = new HashMap<>();
            if (UserPreferences.Companion.getInstance().getLoginStatus().equalsIgnoreCase("0")) {
                values.put("SW_Login", AppConstants.UserType.guestUserType);
            } else {
                values.put("SW_Login", AppConstants.UserType.registeredUserType);
            }
            if (AppUtils.isTablet(getActivity())) {
                values.put("SW_Platform", AppConstants.UserType.platformAndroid);
            } else {
                values.put("SW_Platform", AppConstants.UserType.platformName);
            }

            values.put("LDP_CGC_EmailId", email);
            values.put("LDP_CGC_MobileNo", mobile);

            if (currentPage2 == null) {
                currentPage2 = "ClaimGiftCard";
            }
            values.put("SW_CurrentPage", currentPage2);
            values.put("SW_DestinationPage", "ClaimGiftCard");

            AppUtils.trackEventNoExtras(getActivity(), AppConstants.AnalyticsEvents.ldpCgcSendOtp, values, null, null, null);
        }
    }

    public void showProgress(String message) {
        // Builds a new spinner each call, and outside touches do not dismiss it; the message gets
        // " Please wait..." appended, so "Generating OTP!" becomes "Generating OTP! Please
        // wait...".
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage(message + " Please wait...");
        progressDialog.setIndeterminate(true);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
    }

    public void hideProgress() {
        // Each result path calls this, so the dialog from the request closes on success, server
        // error and network failure alike.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
