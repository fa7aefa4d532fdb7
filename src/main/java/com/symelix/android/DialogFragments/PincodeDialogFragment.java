/*
 * Asks the user for a pincode in a dialog and reports the outcome through a PincodeCallback set by
 * the host. onCreateView reads the optional "sku" and "title" arguments, focuses the field and
 * opens the keyboard after 200 ms. Submit validates the text and passes a valid pincode to the
 * callback without closing the dialog. While resumed, the fragment is registered on the Otto bus,
 * so a ProductViewEvent closes the dialog; each pause posts a SearchEvent.
 */
package com.symelix.android.DialogFragments;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.symelix.android.Events.ProductViewEvent;
import com.symelix.android.Events.SearchEvent;
import com.symelix.android.R;
import com.symelix.android.Utils.AppUtils;
import com.symelix.android.Utils.BusProvider;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

public class PincodeDialogFragment extends DialogFragment {

    TextView submitButton, titleView;
    Activity hostActivity;
    EditText pincodeEditText;
    Bus eventBus;
    String sku;
    ImageView closeButton;
    LinearLayout pincodeSection;
    SharedPreferences preferences;
    /**
     * Optional; if setCallback is never called, submits and dismissals change only the UI.
     */
    PincodeCallback callback;

    /**
     * Reuses the same error styling as the submit handler. It needs onCreateView to have run,
     * because pincodeEditText is assigned there.
     */
    public void showInvalidPincodeError() {
        AppUtils.showShortToast("Please enter a valid pincode", hostActivity);
        pincodeEditText.setTextColor(ContextCompat.getColor(hostActivity, R.color.text_color_terms_conditions));
        YoYo.with(Techniques.Shake).playOn(pincodeEditText);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if (callback != null){
            callback.onDismissed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hostActivity = getActivity();
        eventBus = BusProvider.getInstance().getBus();
        preferences = hostActivity.getSharedPreferences("SymelixPrefs", Context.MODE_PRIVATE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = (LinearLayout) inflater.inflate(R.layout.change_two_day_delivery_pincode_fragment, container, false);

        Bundle extras = getArguments();
        String title = null;
        if (extras != null){
            sku = extras.getString("sku");
            title = extras.getString("title");
        }

        pincodeSection = (LinearLayout) root.findViewById(R.id.shaya_enter_pincode_section);
        pincodeEditText = (EditText) root.findViewById(R.id.enter_pincode);
        submitButton = (TextView) root.findViewById(R.id.pincode_submit);
        closeButton = (ImageView) root.findViewById(R.id.pincode_popup_close_button);

        titleView = (TextView) root.findViewById(R.id.title);
        if (AppUtils.isNotBlank(title)){
            titleView.setText(title);
        }

        pincodeEditText.requestFocus();

        // Open the keyboard once the dialog has been laid out
        pincodeEditText.postDelayed(
                new Runnable() {
                    @Override
                    public void run() {
                        if (AppUtils.isActivityAlive(hostActivity)) {
                            InputMethodManager imgr = (InputMethodManager) hostActivity.getSystemService(hostActivity.INPUT_METHOD_SERVICE);
                            imgr.showSoftInput(pincodeEditText, 0);
                        }
                    }
                },
                200);

        closeButton.setOnClickListener(v -> {
            if (getDialog() != null) {
                AppUtils.dismissDialog(getDialog());
            }
            if (callback != null) {
                callback.onDismissed();
            }
        });

        // Any edit resets the text and hint colours that the error branches below switch to the
        // error colour.
        pincodeEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                 // Uses getActivity(), which is non-null only while the fragment is attached.
                 pincodeEditText.setTextColor(ContextCompat.getColor(getActivity(), R.color.text_color));
                 pincodeEditText.setHintTextColor(ContextCompat.getColor(getActivity(), R.color.text_color));

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Three outcomes. A valid pincode goes to the callback. Empty text, while the activity is
        // alive, gets the "enter a pincode" hint treatment. Anything else, such as "12", is shaken
        // and flagged as invalid.
        submitButton.setOnClickListener(view -> {

            if (pincodeEditText.getText() != null && AppUtils.isValidPincode(pincodeEditText.getText())) {
                if (callback != null){
                    callback.onPincodeSubmitted(pincodeEditText.getText().toString());
                }
            } else if (AppUtils.isActivityAlive(hostActivity) && pincodeEditText.getText().toString().equalsIgnoreCase("")) {
                pincodeEditText.setText("");
                pincodeEditText.setHintTextColor(ContextCompat.getColor(hostActivity, R.color.text_color_terms_conditions));
                AppUtils.showShortToast("Please enter a pincode", hostActivity);
                YoYo.with(Techniques.Shake).playOn(pincodeEditText);
            } else {
                pincodeEditText.setTextColor(ContextCompat.getColor(getActivity(), R.color.text_color_terms_conditions));
                YoYo.with(Techniques.Shake).playOn(pincodeEditText);
                AppUtils.showShortToast("Please enter a valid pincode", hostActivity);
            }


        });

        return root;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregistering here and registering in onResume keep the bus subscription active only
        // while the fragment is resumed.
        eventBus.unregister(this);
        eventBus.post(new SearchEvent());
    }

    @Override
    public void onResume() {
        super.onResume();
        eventBus.register(this);

        if (getDialog() != null) {
            getDialog().setCancelable(true);
            getDialog().setCanceledOnTouchOutside(true);
        }
    }


    @Subscribe
    public void receivePincodeFeatures(ProductViewEvent event) {
        if (getDialog() != null) {
            AppUtils.dismissDialog(getDialog());
        }
    }

    /**
     * Must be called before the user acts; callbacks that fire earlier are skipped.
     */
    public void setCallback(PincodeCallback callback){
        this.callback = callback;
    }

    /**
     * onPincodeSubmitted receives the raw text that passed validation. onDismissed fires on cancel
     * and on the close button.
     */
    public interface PincodeCallback {
        void onPincodeSubmitted(String pincode);
        void onDismissed();
    }

}
