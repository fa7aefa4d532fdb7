/*
 * Lets a signed-in user change their password. onCreateView binds three password fields and an
 * update button, reads the email and auth token from UserPreferences, and wires text, focus and
 * click listeners to this fragment. When a field loses focus, per-field checks set inline errors,
 * and any typing clears that field's error again. A button press re-validates all fields in
 * onClick and, if they pass, submitPasswordChange shows a progress dialog and sends the request
 * through ApiRequests.updateStatus. The callbacks restore the button and the dialog, report the
 * server's message or a default, and record the outcome through AnalyticsTracker.
 */
package com.symelix.android.ViewpagerFragments;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.FragmentActivity;

import com.symelix.android.Fragments.BaseFragment;
import com.symelix.android.Interface.RefreshListener;
import com.symelix.android.R;
import com.symelix.android.ViewIds;
import com.symelix.android.Utils.AppUtils;
import com.symelix.android.Utils.ApiRequests;
import com.symelix.android.Utils.NetworkUtils;
import com.symelix.android.activity.CLBaseActivity;
import com.symelix.android.analytics.AnalyticsEvent;
import com.symelix.android.analytics.AnalyticsPage;
import com.symelix.android.analytics.AnalyticsTracker;
import com.symelix.android.analytics.TrackingEvent;
import com.symelix.android.models.ClaimGiftModel.Status;
import com.symelix.android.mvvm.util.helpers.UserPreferences;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.HashMap;

import retrofit2.Response;

public class PasswordChangeFragment extends BaseFragment implements View.OnFocusChangeListener{

    TextInputEditText currentPasswordEdit, newPasswordEdit, confirmPasswordEdit;
    TextInputLayout currentPasswordLayout, newPasswordLayout, confirmPasswordLayout;
    AppCompatButton updatePasswordButton;
    /**
     * userId holds the account email, not a numeric id; both values are filled in onCreateView and
     * passed to the update request.
     */
    String userId, authToken;
    SharedPreferences preferences;
    SharedPreferences.Editor editor;
    /**
     * Builds the fragment with its title and position stored in the arguments Bundle under the
     * keys "title" and "Int".
     */
    public static PasswordChangeFragment newInstance(final int index, final String title) {
        final PasswordChangeFragment fragment = new PasswordChangeFragment();
        final Bundle args = new Bundle();
        args.putString("title", title);
        args.putInt("Int", index);
        fragment.setArguments(args);
        return fragment;
    }



    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Opting in to the options menu and then invalidating it makes the activity rebuild the
        // menu, which calls onPrepareOptionsMenu below to set item visibility.
        setHasOptionsMenu(true);
        requireActivity().invalidateOptionsMenu();


    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The same preferences and editor are fetched again in onCreateView, so either lifecycle
        // step leaves them set.
        preferences = getActivity().getSharedPreferences("SymelixPrefs", Context.MODE_PRIVATE);
        editor = preferences.edit();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.edit_password_page, container, false);
        // Views must be bound before any listener is attached, because the following lines call
        // methods on these fields.
        bindViews(view);
        currentPasswordEdit.setOnFocusChangeListener(this);
        newPasswordEdit.setOnFocusChangeListener(this);
        confirmPasswordEdit.setOnFocusChangeListener(this);
        preferences = getActivity().getSharedPreferences("SymelixPrefs", Context.MODE_PRIVATE);
        editor = preferences.edit();
        userId = UserPreferences.Companion.peekInstance().getEmail();
        // Passing this sends button clicks to onClick below.
        updatePasswordButton.setOnClickListener(this);
        authToken = UserPreferences.Companion.peekInstance().getAuthToken();

        // Each of the three watchers below turns the error off on every text change, so a message
        // set when a field loses focus disappears as soon as the user types.
        currentPasswordEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (currentPasswordEdit.getText().toString() != null) {
                    currentPasswordLayout.setErrorEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        newPasswordEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (newPasswordEdit.getText().toString() != null) {
                    newPasswordLayout.setErrorEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        confirmPasswordEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (confirmPasswordEdit.getText() != null) {
                    confirmPasswordLayout.setErrorEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // getTitle always returns a non-null string, so this block runs every time; the cast
        // throws ClassCastException if the host activity is not a CLBaseActivity.
        if (getTitle() != null) {
            CLBaseActivity activity = (CLBaseActivity) getActivity();
            String title = "Account Details";
            activity.setTitle(title);
        }

        return view;
    }

    @Override
    protected int getShimmerLayoutId() {
        return 0;
    }

    @Override
    protected int getShimmerItemLayout() {
        return 0;
    }

    @Override
    protected int getShimmerItemCount() {
        return 0;
    }

    @Override
    protected String getShimmerLayoutType() {
        return null;
    }

    @Override
    protected String getPageKey() {
        return "profilePasswordPage";
    }

    @Override
    protected int getLayoutId() {
        // Same layout that onCreateView inflates directly.
        return R.layout.edit_password_page;
    }

    @Override
    protected boolean isFullScreen() {
        return true;
    }

    @Override
    protected boolean isFilterPage() {
        return false;
    }

    @Override
    protected boolean isActionBarVisible() {
        return false;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected boolean hasHomeButton() {
        return false;
    }

    @Override
    protected String getShareText() {
        return super.getShareText();
    }

    @Override
    protected int getMenuResId() {
        // Menu whose wishlist, search and cart items onPrepareOptionsMenu toggles.
        return R.menu.my;
    }

    @Override
    protected boolean isTitleHidden() {
        return true;
    }

    @Override
    protected AnalyticsPage getAnalyticsScreen() {
        return AnalyticsPage.PROFILE_PASSWORD_PAGE;
    }

    @Override
    protected HashMap<String, String> getAnalyticsParams() {
        return null;
    }

    @Override
    protected String getTitle() {
        return "Account Details";
    }

    /**
     * Shows a long Snackbar anchored to the update button; tapping OK pops the fragment back stack
     * and leaves this screen.
     */
    private void showSnackbar(String content) {
        Snackbar snackbar = Snackbar.make(updatePasswordButton, content, Snackbar.LENGTH_LONG)
                .setAction("OK", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getActivity().getSupportFragmentManager().popBackStack();
                    }
                });
        snackbar.setActionTextColor(getResources().getColor(R.color.light_green_snack_bar));
        snackbar.show();
    }

    private void bindViews(View view) {
        currentPasswordEdit = view.findViewById(ViewIds.current_pwd_edit_Text);
        newPasswordEdit = view.findViewById(ViewIds.new_pwd_edit_Text);
        confirmPasswordEdit = view.findViewById(ViewIds.confirm_new_pwd_edit_Text);
        updatePasswordButton = view.findViewById(ViewIds.update_password_btn);
        currentPasswordLayout = view.findViewById(ViewIds.current_pwd_layout);
        newPasswordLayout = view.findViewById(ViewIds.new_pwd_layout);
        confirmPasswordLayout = view.findViewById(ViewIds.confirm_new_pwd_layout);
    }



    @Override
    public void onClick(View v) {
        // Checks run in a fixed order and stop at the first failure: empty field, new equal to
        // current, pattern, length under 7, then confirm match. Example: current "Secret#12" and
        // new "secret#12" are equal when case is ignored, so only the different-password toast
        // appears. Unlike onFocusChange, the comparisons here ignore case.
        if (v.getId() == ViewIds.update_password_btn) {
            boolean okToUpdate = true;
            // Overwrites the initial true. If any of the three fields is empty, okToUpdate is
            // false, every check below is skipped and the flow ends in the fill-password toast.
            okToUpdate = !currentPasswordEdit.getText().toString().isEmpty()
                    && !newPasswordEdit.getText().toString().isEmpty()
                    && !confirmPasswordEdit.getText().toString().isEmpty();
            if (okToUpdate && currentPasswordEdit.getText().toString().equalsIgnoreCase(newPasswordEdit.getText().toString())) {
                AppUtils.showShortToast(getString(R.string.different_new_password), getContext());
                return;
            }
            // Fully qualified because the imported AppUtils is a different class;
            // matchesConfiguredPattern comes from the mvvm AppUtils.
            if (okToUpdate && !com.symelix.android.mvvm.util.AppUtils.matchesConfiguredPattern(newPasswordEdit.getText().toString())) {
                newPasswordLayout.setError("Minimum 8 characters with at least 1 Lowercase, 1 Uppercase, 1 number and 1 Symbol");
                return;
            }
            if (okToUpdate) {
                // Reached only after the pattern check has passed; a 7-character value such as
                // "Ab1!xyz" is not rejected by this length test.
                if (newPasswordEdit.getText().length() < 7) {
                    AppUtils.showShortToast(getString(R.string.check_password_length), getContext());
                } else if (newPasswordEdit.getText().toString().equalsIgnoreCase(confirmPasswordEdit.getText().toString())) {
                    submitPasswordChange();
                } else {
                    AppUtils.showShortToast(getString(R.string.password_not_match), getContext());
                }
            } else {
                AppUtils.showShortToast(getString(R.string.fill_password), getContext());
            }
        } else {
            // Clicks on any other view go to BaseFragment's handler.
            super.onClick(v);
        }
    }

    /**
     * The dialog is shown before the network check. Without a network it is dismissed, and the
     * prompt's refresh calls this method again, which creates a fresh dialog.
     */
    private void submitPasswordChange() {

        final FragmentActivity activity = getActivity();
        Dialog progressDialog = AppUtils.createProgressDialog(activity, "");
        showDialog(progressDialog);
        if (NetworkUtils.isNetworkAvailable(activity)) {
            //there is a network
            updatePasswordButton.setEnabled(false);
            // Field values are read when the call is made; the arguments are, in order, token,
            // email, current, new and confirm.
            ApiRequests.updateStatus(new ApiRequests.ResponseCallback(){

                @Override
                public void onSuccess(Response response) {
                    // With a Status body, its message is shown as a toast and a Snackbar only when
                    // it is non-blank; a blank message shows nothing. A null, unsuccessful or
                    // bodyless response goes to the default texts below.
                    if (response != null && response.isSuccessful() && response.body() != null) {
                        Status status = (Status) response.body();
                        if (status != null) {
                            if (status.getMessage() != null && AppUtils.isNotBlank(status.getMessage())) {
                                AppUtils.showShortToast(status.getMessage(), activity);
                                showSnackbar(status.getMessage());
                            }
                        }
                    } else {
                        // no status body available, show the default message
                        AppUtils.showShortToast(activity.getString(R.string.password_changed), activity);
                        showSnackbar("Your password has been updated");
                    }
                    // Every onSuccess path, the default-message branch included, ends by restoring
                    // the UI and recording a "success" event with an empty message.
                    dismissDialog(progressDialog);
                    updatePasswordButton.setEnabled(true);
                    trackPasswordUpdate("success", "");
                }

                @Override
                public void onError(Response response, retrofit2.Call call) {
                    // showErrorResponse reads the server's message and records a failure event
                    // only when that message is non-empty.
                    showErrorResponse(response);
                    updatePasswordButton.setEnabled(true);
                    dismissDialog(progressDialog);
                }

                @Override
                public void onFailure(Throwable t) {
                    // A transport failure shows no message and records no event; it only closes
                    // the dialog and re-enables the button.
                    dismissDialog(progressDialog);
                    updatePasswordButton.setEnabled(true);
                }
            }, authToken, userId, currentPasswordEdit.getText().toString(), newPasswordEdit.getText().toString(), confirmPasswordEdit.getText().toString());
        }else {
            //there is no connectivity
            dismissDialog(progressDialog);
            AppUtils.showNetworkPrompt(activity,new RefreshListener(){
                @Override
                public void onRefresh(){
                    //retry once connectivity is back
                    submitPasswordChange();
                }

            });
        }
    }

    /**
     * Checks isShowing first, so calling this on a dialog that is already closed does nothing.
     */
    private void dismissDialog(Dialog progressDialog){
        if(progressDialog.isShowing())
        {
            progressDialog.dismiss();
        }
    }

    /**
     This method displays the dialog with progress wheel
     **/
    private void showDialog(Dialog progressDialog){
        progressDialog.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Masking is reapplied to the new and confirm fields on every resume, and again in
        // onPause, so both fields show dots whenever the screen returns.
        newPasswordEdit.setTransformationMethod(new PasswordTransformationMethod());
        confirmPasswordEdit.setTransformationMethod(new PasswordTransformationMethod());
    }


    @Override
    public void onPause() {
        super.onPause();
        newPasswordEdit.setTransformationMethod(new PasswordTransformationMethod());
        confirmPasswordEdit.setTransformationMethod(new PasswordTransformationMethod());
    }


    /**
     * Sends an UPDATE_PASSWORD event with the status and error text; both property keys end in a
     * space and are sent exactly as written.
     */
    private void trackPasswordUpdate(String status, String msg) {
        HashMap<String, Object> prop = new HashMap();
        prop.put("XCL_PasswordUpdateStatus ", status);
        prop.put("XCL_PasswordError ", msg);
        AnalyticsTracker.trackEventWithProperties(getActivity(), new TrackingEvent(AnalyticsEvent.UPDATE_PASSWORD, prop), "XCL", "Profile Password Page");

    }

    /**
     * Reads the whole error body into one string, parses it as JSON and shows its "msg" value.
     * Example: {"msg":"Wrong password"} shows that text and records a failure, while {"msg":""}
     * shows the generic error without tracking. A non-JSON body, a missing "msg" key or a null
     * error body throws inside the try, so the exception is logged and no toast appears.
     */
    public void showErrorResponse(Response<String> response){
        try {
            String errorString = "";
            String msg = "";

            BufferedReader r = new BufferedReader(new InputStreamReader(response.errorBody().byteStream()));
            StringBuilder total = new StringBuilder();
            String line;
            // Lines are appended without separators, which is enough for the JSON parse below.
            while ((line = r.readLine()) != null) {
                total.append(line);
            }

            errorString = total.toString();
            org.json.JSONObject jsonObject = null;

            jsonObject = new org.json.JSONObject(errorString);
            msg = jsonObject.getString("msg");
            if (msg != null) {

                if (!msg.equalsIgnoreCase("")) {

                    AppUtils.showShortToast(msg, this.getContext());
                    trackPasswordUpdate("failure", msg);
                } else {
                    AppUtils.showShortToast(getResources().getString(R.string.something_went_wrong), this.getContext());
                }
            } else {
                AppUtils.showShortToast(getResources().getString(R.string.something_went_wrong), this.getContext());
            }
            r.close();
        }catch (Exception e){
            AppUtils.logException(e);
        }

    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // These checks run only when a field loses focus, and they set inline errors that the text
        // watchers clear on the next edit.
        int id = view.getId();
        if (id == ViewIds.current_pwd_edit_Text) {
            // Current password: an empty field gets one message, otherwise fewer than 7 characters
            // gets another; "abc12" (5 characters) gets the minimum-length error.
            if (!hasFocus) {
                if (currentPasswordEdit != null && currentPasswordEdit.getText().toString().equals("")) {
                    currentPasswordLayout.setError("Enter the current password");
                } else if (currentPasswordEdit != null && currentPasswordEdit.getText().toString().length() < 7) {
                    currentPasswordLayout.setError("Minimum 7 characters needed");
                }
            }
        } else if (id == ViewIds.new_pwd_edit_Text) {
            if (!hasFocus) {
                if (newPasswordEdit != null && newPasswordEdit.getText().toString().equals("")) {
                    newPasswordLayout.setError(getString(R.string.password_hint_text));
                } else if (currentPasswordEdit != null && currentPasswordEdit.getText().toString().length() > 0
                        && newPasswordEdit != null && newPasswordEdit.getText().toString().equals(currentPasswordEdit.getText().toString())) {
                    newPasswordLayout.setError(getString(R.string.different_new_password));
                } else if(!com.symelix.android.mvvm.util.AppUtils.matchesConfiguredPattern(newPasswordEdit.getText().toString())) {
                    newPasswordLayout.setError("Minimum 8 characters with at least 1 Lowercase, 1 Uppercase, 1 number and 1 Symbol");
                }
            }
        } else if (id == ViewIds.confirm_new_pwd_edit_Text) {
            if (!hasFocus) {
                // An empty confirm field gets the re-enter prompt; otherwise it must match the new
                // password exactly, case included.
                if(confirmPasswordEdit != null && confirmPasswordEdit.getText().toString().equals("")) {
                    confirmPasswordLayout.setError("Re-enter new password");
                } else if (newPasswordEdit != null && confirmPasswordEdit != null && !newPasswordEdit.getText().toString().equals(confirmPasswordEdit.getText().toString())) {
                    confirmPasswordLayout.setError(getString(R.string.password_not_match));
                }
            }
        }
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // findItem results are used without null checks, so the menu from getMenuResId must
        // contain all three ids.
        menu.findItem(ViewIds.action_wishlist).setVisible(false);
        menu.findItem(ViewIds.action_search).setVisible(true);
        menu.findItem(ViewIds.menu_item_dual_cart).setVisible(true);
        super.onPrepareOptionsMenu(menu);
    }
}
