/*
 * Collects a pincode for a question and keeps the question's mobile-number field in step with the
 * input as the user types. bind fills the field from that stored value, and each edit writes it
 * back and clears any shown error. isAnswered validates the text and, on success, saves it to the
 * "SymelixPrefs" shared preferences. clearAnswer empties both the stored value and the field, then
 * records the skip.
 */
package com.symelix.android.Gifting.steppers;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;

import com.symelix.android.R;
import com.symelix.android.Utils.AppUtils;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class PincodeViewHolder extends StepViewHolder<Question> implements TextWatcher {

    private Question stepItem;
    private TextView titleView;
    private TextView subTitleView;
    private TextInputLayout pincodeLayout;
    private TextInputEditText pincodeInput;

    public PincodeViewHolder(View itemView) {
        super(itemView, false);

        bindViews(itemView);
    }

    private void bindViews(View itemView) {
        titleView = itemView.findViewById(R.id.tv_title);
        subTitleView = itemView.findViewById(R.id.tv_sub_title);
        pincodeLayout = itemView.findViewById(R.id.til_pincode);
        pincodeInput = itemView.findViewById(R.id.et_pincode);

        AppUtils.setMediumTypeface(titleView);
        pincodeInput.setCompoundDrawablesWithIntrinsicBounds(
                AppCompatResources.getDrawable(pincodeInput.getContext(), R.drawable.ic_gps_pin),
                null, null, null);

        // The watcher is added once here, so each setText in bind and clearAnswer also runs
        // onTextChanged and rewrites the question's value.
        pincodeInput.addTextChangedListener(this);
    }

    @Override
    public void bind(Question item, int position) {
        this.stepItem = item;
        String title = stepItem.getTitle();
        if (null != title) {
            titleView.setText(title);
        }

        String subTitle = stepItem.getSubtitle();
        if (null != subTitle) {
            subTitleView.setText(subTitle);
        }

        // The pincode is kept in the question's mobile-number field; a null value leaves the
        // field's previous text in place.
        String pincode = stepItem.getMobileNumber();
        if (null != pincode) {
            pincodeInput.setText(pincode);
        }
    }

    @Override
    public boolean isAnswered() {
        String pincode = pincodeInput.getText().toString();

        boolean isValid = validatePincode(pincode);
        if (isValid) {
            // Preferences are written before the question is updated, and only for a pincode that
            // passed validation.
            savePincode(pincode);
            stepItem.setMobileNumber(pincode);
        }

        return isValid;
    }

    @Override
    public void clearAnswer() {
        stepItem.setMobileNumber("");
        pincodeInput.setText(stepItem.getMobileNumber());

        GiftingStepperFragment.trackSkip(pincodeInput.getContext(), stepItem.getTitle());
    }

    private boolean validatePincode(String pincode) {
        if (AppUtils.isValidPincode(pincode)){
            return true;
        }

        // Picks the message by input: blank text such as "" asks the user to share a pincode,
        // while any non-blank text that AppUtils rejects asks for a valid one.
        if (AppUtils.isNotBlank(pincode)){
            pincodeLayout.setError("Please enter a valid pincode");
        } else {
            pincodeLayout.setError("Please share the pincode to continue");
        }

        return false;
    }

    private void savePincode(String pincode) {
        if (null != pincodeInput
                && null == pincodeInput.getContext()) {
            return;
        }

        SharedPreferences sharedPreferences = pincodeInput.getContext().getSharedPreferences("SymelixPrefs", Context.MODE_PRIVATE);
        //reset store listing ids by location change
        String oldPincode = sharedPreferences.getString("pincode", null);
        // When nothing is stored yet, oldPincode is null and equals returns false, so the very
        // first save also clears the two store listing entries.
        if (!pincode.equals(oldPincode)) {
            sharedPreferences.edit().putString("storeListingInventoryIds", null).apply();
            sharedPreferences.edit().putString("storeListingInventoryName", null).apply();
        }
        sharedPreferences.edit().putString("pincode", pincode).apply();
        sharedPreferences.edit().putString("pincode", pincode).apply();
        sharedPreferences.edit().putString("pincode", pincode).apply();
        sharedPreferences.edit().putString("locationPincode", pincode).apply();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        stepItem.setMobileNumber(s.toString());

        // Clearing only when an error is shown avoids resetting the layout on every keystroke.
        if (!TextUtils.isEmpty(pincodeLayout.getError())) {
            pincodeLayout.setError("");
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
