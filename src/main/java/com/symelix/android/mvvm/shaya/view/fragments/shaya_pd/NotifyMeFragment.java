/*
 * Collects a phone number and an email address for the product whose SKU arrives in the arguments,
 * and sends them through NotifyViewModel as a notify request. onCreateView reads the SKU, wires
 * the views and hides the toolbar and bottom navigation, onActivityCreated creates the view model,
 * and onResume fills empty fields from values the view model has stored. A submit click hides the
 * keyboard, validates both fields, shows a progress dialog, calls loadNotify and observes the
 * result LiveData. handleNotifyResult then either saves the entered values and swaps in
 * NotifySuccessFragment, or reports the error. The dialog, the input views and the SKU are fields
 * shared by all these steps.
 */
package com.symelix.android.mvvm.shaya.view.fragments.shaya_pd;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.ViewModelProviders;

import com.symelix.android.R;
import com.symelix.android.Utils.AppUtils;
import com.symelix.android.Utils.NetworkUtils;
import com.symelix.android.activity.CLBaseActivity;
import com.symelix.android.analytics.AnalyticsPage;
import com.symelix.android.models.ProductDetailModel.NotifyModel;
import com.symelix.android.mvvm.shaya.view.fragments.ShayaBaseFragment;
import com.symelix.android.mvvm.shaya.view_model.pd_page.NotifyViewModel;
import com.symelix.android.mvvm.util.network.Resource;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class NotifyMeFragment extends ShayaBaseFragment {

    // Views

    private AppCompatImageView closeButton;
    private AppCompatTextView titleView;
    private AppCompatTextView sectionTitleView;

    private TextInputLayout mobileLayout;
    private TextInputEditText mobileEditText;

    private TextInputLayout emailLayout;
    private TextInputEditText emailEditText;

    private AppCompatTextView submitButton;

    // Arguments

    private String sku;

    /**
     * Progress dialog shared by sendNotifyRequest and the LOADING branch. Each time, the current
     * instance is passed into showPlainProgressDialog and the returned one is kept, and it is
     * dismissed on SUCCESS and on ERROR.
     */
    private Dialog loadingDialog;

    // View models

    private NotifyViewModel viewModel;

    /**
     * The keyboard is hidden before leaving, and a single popBackStack removes only the top
     * back-stack entry.
     */
    private void closeScreen() {
        AppUtils.hideKeyboard(getActivity());
        getActivity().getSupportFragmentManager()
                .popBackStack();
    }

    /**
     * Turns each Resource status into UI. LOADING shows the dialog, SUCCESS dismisses it and moves
     * on, and ERROR shows a message or a network prompt, logs a negative-toast event and dismisses
     * the dialog. A status not listed here does nothing.
     */
    private void handleNotifyResult(Resource<NotifyModel> resource) {
        switch (resource.status) {
            case LOADING:
                loadingDialog = AppUtils.showPlainProgressDialog(getActivity(),
                        "Loading ....", loadingDialog);
                break;
            case SUCCESS:
                // loadingDialog is assigned in sendNotifyRequest before the observer is attached,
                // so it has been set by the time a result comes back.
                loadingDialog.dismiss();
                handleSuccess(resource);
                break;
            case ERROR:
                if (NetworkUtils.isNetworkAvailable(requireActivity())) {
                    // A message that is null or contains "{" is not shown as it is; in both cases
                    // showApiError receives null instead.
                    if (resource.message != null && !resource.message.contains("{")) {
                        showApiError(resource.message);
                    } else {
                        showApiError(null);
                    }
                } else {
                    // With no connection, the prompt's retry runs retryNotify, which calls
                    // loadNotify again without registering another observer.
                    AppUtils.showNetworkPrompt(getActivity(), () -> retryNotify());
                }
                // The negative-toast event is logged for every error, whether a message or the
                // network prompt was shown.
                AppUtils.trackNegativeToast("Notify Me Shaya Page", resource.errorCode, getContext(),
                        resource.message, "Android:Shaya Notify Me Page", resource.errorDetail, false, false);

                loadingDialog.dismiss();
                break;
        }
    }

    /**
     * The keyboard is hidden in every case, but a request is sent only when validateInputs passes.
     */
    private void submitForm() {
        // hide keyboard
        AppUtils.hideKeyboard(getActivity());
        if (validateInputs()) {
            sendNotifyRequest();
        }
    }

    /**
     * Loads with the device type ("Tablet" or "Mobile"), the SKU and the current field text. It
     * then observes the result through the view lifecycle owner, so updates stop reaching this
     * fragment once its view is destroyed.
     */
    private void sendNotifyRequest() {
        loadingDialog = AppUtils.showPlainProgressDialog(getActivity(), "Loading...",
                loadingDialog);
        viewModel.loadNotify(getDeviceType(), sku, mobileEditText.getText()
                .toString(), emailEditText.getText()
                .toString());
        viewModel.getNotifyLiveData()
                .observe(getViewLifecycleOwner(), resource -> onResultChanged(resource));
    }

    private void bindViews(View view) {
        closeButton = view.findViewById(R.id.iv_close_top);

        titleView = view.findViewById(R.id.notify_me_title);
        sectionTitleView = view.findViewById(R.id.shaya_pd_notify_me_title_tv);

        mobileLayout = view.findViewById(R.id.til_mobile);
        mobileEditText = view.findViewById(R.id.et_mobile);

        emailLayout = view.findViewById(R.id.til_email);
        emailEditText = view.findViewById(R.id.et_email);

        submitButton = view.findViewById(R.id.shaya_pd_notify_me_submit);

        closeButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);

        // Any edit clears the error that validateInputs set on this field, so the message
        // disappears as soon as the user starts correcting it.
        mobileEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mobileLayout.setErrorEnabled(false);
                mobileLayout.setError("");
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // The email field gets the same error clearing on every edit.
        emailEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                emailLayout.setErrorEnabled(false);
                emailLayout.setError("");
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Runs only when the response carries data. Otherwise nothing happens and the user stays here
     * with the dialog already dismissed.
     */
    private void handleSuccess(Resource<NotifyModel> resource) {
        if (resource == null || resource.data == null) return;
        // remember email and mobile and show screen
        viewModel.saveNotifyPreference(emailEditText.getText()
                .toString(), mobileEditText.getText()
                .toString());
        // Puts the success screen into R.id.container, showing the response's message and tagged
        // with the class's simple name.
        AppUtils.replaceFragmentWithTransition(getActivity(),
                R.id.container, NotifySuccessFragment.newInstance(resource.data.message),
                0, 0, 0, 0,
                NotifySuccessFragment.class.getSimpleName());
    }

    /**
     * The SKU travels in the arguments bundle under "sku", the same key readArguments reads back
     * in onCreateView.
     */
    public static NotifyMeFragment newInstance(String sku) {
        NotifyMeFragment fragment = new NotifyMeFragment();
        Bundle args = new Bundle();
        args.putString("sku", sku);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Fills only fields that are empty, so text the user has typed survives a pause and resume. A
     * stored empty string leaves the field unchanged.
     */
    private void prefillFields() {
        if (emailEditText != null && emailEditText.getText()
                .toString()
                .equalsIgnoreCase("")) {
            // The email value comes from getStoredToken and the mobile number from
            // getStoredSessionId.
            String emailId = viewModel.getStoredToken();
            if (!emailId.equalsIgnoreCase(""))
                emailEditText.setText(emailId);
        }

        if (mobileEditText != null && mobileEditText.getText()
                .toString()
                .equalsIgnoreCase("")) {
            String mobileNo = viewModel.getStoredSessionId();
            if (!mobileNo.equalsIgnoreCase(""))
                mobileEditText.setText(mobileNo);
        }
    }

    private void readArguments(Bundle arguments) {
        if (arguments != null) {
            sku = arguments.getString("sku");
        }
    }

    /**
     * The mobile field is checked first and the method returns at the first failure, so at most
     * one field shows an error per submit. If both fields are bad, only the mobile error appears.
     * valid is never changed, so reaching the end means both checks passed.
     */
    private boolean validateInputs() {

        boolean valid = true;

        if (!AppUtils.hasText(mobileEditText) || !AppUtils.isPhoneNumber(mobileEditText.getText())) {
            mobileLayout.setErrorEnabled(true);
            mobileLayout.setError("Please enter a valid phone number");
            return false;
        } else if (!AppUtils.hasText(emailEditText) || !AppUtils.isValidEmail(emailEditText.getText())) {
            emailLayout.setErrorEnabled(true);
            emailLayout.setError("Please enter a valid Email Id");
            return false;
        }
        return valid;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The view model is created after onCreateView. Only code that runs later, such as
        // onResume and the click handlers, uses it.
        viewModel = createViewModel(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close_top:
                closeScreen();
                break;
            case R.id.shaya_pd_notify_me_submit:
                submitForm();
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shaya_pd_notify_me, container, false);
        // Arguments are read before the views are bound and clickable, so sku is set before any
        // request can be sent.
        readArguments(getArguments());
        bindViews(view);
        ((CLBaseActivity) getActivity()).hideToolbar();
        ((CLBaseActivity) getActivity()).setBottomNavVisible(false);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so a field left empty is refilled whenever the screen comes back.
        prefillFields();
    }

    private String getDeviceType() {
        return AppUtils.isTablet(getContext()) ? "Tablet" : "Mobile";
    }

    /**
     * Resends with the current field text but skips validation and does not show the dialog
     * itself.
     */
    private void retryNotify() {
        viewModel.loadNotify(getDeviceType(), sku, mobileEditText.getText()
                .toString(), emailEditText.getText()
                .toString());
    }

    private void onResultChanged(Resource resource) {
        handleNotifyResult(resource);
    }

    private NotifyViewModel createViewModel(NotifyMeFragment fragment) {
        return ViewModelProviders.of(fragment).get(NotifyViewModel.class);
    }

    @Override
    public AnalyticsPage getAnalyticsScreen() {
        return AnalyticsPage.SHAYA_NOTIFY_ME_PAGE;
    }

    /**
     * Back press leaves the same way the close button does.
     */
    public void onBackPressed() {
        closeScreen();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shaya_pd_notify_me;
    }
}
