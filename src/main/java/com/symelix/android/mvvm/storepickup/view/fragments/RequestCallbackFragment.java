/*
 * Collects a name, email and phone for a call-back request and sends them through a
 * fragment-scoped AddressFormViewModel, together with the stored pincode. After the views are
 * bound, the fields are prefilled either from the logged-in profile or from saved values, and the
 * analytics source and screen are taken from the arguments. Each submit tap calls submitForm and
 * then observes two LiveData objects, each observed only once. Validation state becomes per-field
 * error messages. A successful server result saves the contact details, shows a dialog and
 * replaces this screen with the success screen.
 */
package com.symelix.android.mvvm.storepickup.view.fragments;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.lifecycle.MutableLiveData;

import com.symelix.android.Fragments.BaseFragment;
import com.symelix.android.R;
import com.symelix.android.Utils.AppUtils;
import com.symelix.android.analytics.AnalyticsPage;
import com.symelix.android.mvvm.storepickup.model.StorePickupSlotsModel;
import com.symelix.android.mvvm.storepickup.model.ValidationState;
import com.symelix.android.mvvm.storepickup.viewmodel.AddressFormViewModel;
import com.symelix.android.mvvm.util.network.Resource;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.HashMap;

public class RequestCallbackFragment extends BaseFragment {

    AddressFormViewModel viewModel;
    TextInputEditText nameEdit, emailEdit, phoneEdit;
    TextInputLayout nameLayout, emailLayout, phoneLayout;
    /**
     * These are copied from the fields at each submit tap and are the values handleSubmitResponse
     * saves on success.
     */
    private String submittedEmail, submittedPhone;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = createViewModel(this);
    }

    private void readArguments() {
        Bundle bundle = getArguments();

        // getArguments() is used without a null check, so this fragment must be created with
        // arguments. Both keys only feed the analytics setters.
        String sourceTab = bundle.getString("sourceTab");
        String servicesAvailable = bundle.getString("servicesAvailable");

        viewModel.setAnalyticsScreen(servicesAvailable);
        viewModel.setAnalyticsSource(sourceTab);
    }

    /**
     * SUCCESS with isSuccess() saves the contact details, shows the sent notice and opens the
     * success screen. SUCCESS without it shows the server message, if there is one. ERROR is
     * reported with this page's label.
     */
    private void handleSubmitResponse(Resource<StorePickupSlotsModel> response) {
        switch (response.status) {
            case SUCCESS:
                StorePickupSlotsModel model = response.data;
                if(model != null && model.isSuccess()) {
                    // Email and phone are the values that were submitted, so edits made while the
                    // request is in flight are not saved.
                    viewModel.saveContactDetails(submittedEmail, submittedPhone);
                    showSuccessDialog();
                    openSuccessFragment(response.data);
                } else {
                    if(response.data != null && response.data.getMessage() != null) {
                        AppUtils.showShortToast(response.data.getMessage(), getContext());
                    }
                }
                break;
            case ERROR:
                int code = response.statusCode;
                AppUtils.trackNegativeToast("Request Fast Delivery", code, getContext(), response.message, "Android:Request Fast Delivery Page", response.errorDetails, false, false);
                break;
            default:
                break;
        }
    }

    /**
     * Each flag counts as set when it equals 1. When both flags for one field are set, the later
     * message wins. For example, with nameEmpty = 1 and nameInvalid = 1 the name field shows the
     * "valid name" message. Errors are only turned on here; the text watchers in bindViews turn
     * them off again.
     */
    private void showValidationErrors(MutableLiveData<ValidationState> errorsLiveData) {
        ValidationState state = errorsLiveData.getValue();
        // When there is no error, nothing shows yet: the dialog waits for the server's success.
        if (state.noError == 1) { // IF THERE IS NO ERROR
        } else {
            if (state.nameEmpty == 1) {
                nameLayout.setErrorEnabled(true);
                nameLayout.setError("Oops! We need your name to proceed");
            }
            if (state.nameInvalid == 1) {
                nameLayout.setErrorEnabled(true);
                nameLayout.setError("Oops! We need your valid name to proceed");
            }
            if (state.emailEmpty == 1) {
                emailLayout.setErrorEnabled(true);
                emailLayout.setError("Oops! We need your Email to proceed");
            }
            if (state.phoneEmpty == 1) {
                phoneLayout.setErrorEnabled(true);
                phoneLayout.setError("Oops! We need your Phone to proceed");
            }
            if (state.emailInvalid == 1) {
                emailLayout.setErrorEnabled(true);
                emailLayout.setError("Oops! We need your valid Email to proceed");
            }
            if (state.phoneInvalid == 1) {
                phoneLayout.setErrorEnabled(true);
                phoneLayout.setError("Oops! We need your valid phone to proceed");
            }
        }
    }

    protected String getSubtitle() {
        return null;
    }

    @Override
    protected String getPageKey() {
        return null;
    }

    protected boolean isTrackingEnabled() {
        return true;
    }

    protected boolean hasBottomBar() {
        return false;
    }

    @Override
    protected boolean isActionBarVisible() {
        return false;
    }

    @Override
    protected String getTitle() {
        return "Request a Call-Back";
    }

    protected int getEmptyViewId() {
        return 0;
    }

    @Override
    protected int getMenuResId() {
        return 0;
    }

    protected int getNavIconId() {
        return 0;
    }

    protected int getPageStyle() {
        return 0;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.request_callback_layout;
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    protected HashMap<String, String> getExtraParams() {
        return null;
    }

    @Override
    protected AnalyticsPage getAnalyticsScreen() {
        return AnalyticsPage.REQUEST_FAST_DELIVERY_PAGE;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Both the request button and the call row use this fragment as their click listener, so taps
     * arrive in onClick and are told apart by view id.
     */
    private void bindViews(View view) {
        LinearLayout callCustomer = view.findViewById(R.id.call_layout);
        nameEdit = view.findViewById(R.id.name_edit_text);
        emailEdit = view.findViewById(R.id.email_edit_text);
        phoneEdit = view.findViewById(R.id.phone_edit_text);

        nameLayout = view.findViewById(R.id.name_text_layout);
        phoneLayout = view.findViewById(R.id.phone_text_layout);
        emailLayout = view.findViewById(R.id.email_text_layout);

        AppCompatButton requestCallback = view.findViewById(R.id.request_callback_btn);

        AppUtils.setDefaultTypeface(requestCallback);

        nameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Any change in this field, typing or prefill alike, turns its error display
                    // off until validation reports again.
                    nameLayout.setErrorEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        emailEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                emailLayout.setErrorEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        phoneEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                phoneLayout.setErrorEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        requestCallback.setOnClickListener(this);
        callCustomer.setOnClickListener(this);
    }

    private void showSuccessDialog() {
        // The dialog cannot be cancelled with back or an outside tap, so the OK button is the only
        // way to dismiss it. The transparent window background leaves the layout's own background
        // visible.
        final Dialog dialog = new Dialog(getActivity());
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.alert_dialog);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView okButton = dialog.findViewById(R.id.ok_button);
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private void prefillFields() {
        // A user whose login status is not zero gets the profile name, email and phone. Otherwise
        // the values saved by an earlier successful request are used. This runs after bindViews,
        // because the edit texts must exist.
        if(!AppUtils.isLoginStatusZero()) {
            nameEdit.setText(viewModel.getUserName());
            emailEdit.setText(viewModel.getUserEmail());
            phoneEdit.setText(viewModel.getUserPhone());
        } else {
            nameEdit.setText(viewModel.getSavedName());
            emailEdit.setText(viewModel.getSavedEmail());
            phoneEdit.setText(viewModel.getSavedPhone());
        }
    }

    private void openSuccessFragment(StorePickupSlotsModel model) {
        Fragment fragment = new RequestCallbackSuccessFragment();
        Bundle arguments = new Bundle();
        // The model's title and message go under "title" and "subTitle", the keys
        // RequestCallbackSuccessFragment reads. The success screen replaces this one under the tag
        // that matches that screen's page key.
        arguments.putString("title", model.getTitle());
        arguments.putString("subTitle", model.getMessage());
        fragment.setArguments(arguments);
        AppUtils.replaceFragmentWithTransition(getActivity(), R.id.container, fragment, 0, 0, 0, 0, "successFastDeliveryFragment");
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.call_layout) {
                viewModel.onCallClicked();
                AppUtils.callCustomerCare(getActivity());
        } else if (id == R.id.request_callback_btn) {

            // The stored pincode is sent as the token argument of submitForm.
            String token = AppUtils.getPincode(getContext());
            AddressFormViewModel viewModel = this.viewModel;
            if (viewModel != null) {
                submittedEmail = emailEdit.getText().toString();
                submittedPhone = phoneEdit.getText().toString();
                viewModel.submitForm(nameEdit.getText().toString(), token, submittedEmail, submittedPhone);

                // The observers are attached after submitForm. An active LiveData still delivers
                // its latest value to a new observer, so a result already posted is not lost. The
                // hasObservers checks keep repeated taps from adding duplicate observers.
                MutableLiveData<ValidationState> errorsLiveData = viewModel.getFormErrorsLiveData();
                if (errorsLiveData != null && !errorsLiveData.hasObservers()) {
                    errorsLiveData.observe(this, (Observer<ValidationState>) (ValidationState errorsBundle) -> onValidationChanged(errorsLiveData, errorsBundle));
                }

                LiveData<Resource<StorePickupSlotsModel>> resultLiveData = viewModel.getAddressResult();
                if (resultLiveData != null && !resultLiveData.hasObservers()) {
                    resultLiveData.observe(this, (Resource<StorePickupSlotsModel> response) -> onSubmitResult(response));
                }

            }
        }
        // The base class's onClick runs for every tap, including ids not handled here.
        super.onClick(v);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The views are bound before prefill, and the prefill runs before the arguments are read.
        // The base class's onViewCreated comes last.
        bindViews(view);
        prefillFields();
        readArguments();
        super.onViewCreated(view, savedInstanceState);
    }

    private AddressFormViewModel createViewModel(RequestCallbackFragment fragment) {
        return ViewModelProviders.of(fragment).get(AddressFormViewModel.class);
    }

    private void onValidationChanged(MutableLiveData<ValidationState> liveData, ValidationState errorsBundle) {
        // The errorsBundle argument is not used. showValidationErrors reads the same current value
        // from the LiveData again.
        showValidationErrors(liveData);
    }

    private void onSubmitResult(Resource<StorePickupSlotsModel> response) {
        handleSubmitResponse(response);
    }
}
