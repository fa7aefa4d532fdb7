/*
 * Collects a mobile number for a question step from a text input. Every change to the text is
 * written into the question through onTextChanged, which also clears any shown error, so the
 * question holds the latest text. isAnswered validates the text, shows an error on the input
 * layout when it fails and stores the text again on success.
 */
package com.symelix.android.Gifting.steppers;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.symelix.android.R;
import com.symelix.android.ViewIds;
import com.symelix.android.Utils.AppUtils;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class MobileNumberViewHolder extends StepViewHolder<Question> implements TextWatcher {

    private TextView titleView;
    private TextView subTitleView;
    private TextInputLayout mobileLayout;
    private TextInputEditText mobileInput;
    private Question item;

    public MobileNumberViewHolder(View itemView) {
        super(itemView, false);
        bindViews(itemView);
    }

    private void bindViews(View itemView) {

        titleView = (TextView) itemView.findViewById(ViewIds.tv_title);
        subTitleView = (TextView) itemView.findViewById(ViewIds.tv_sub_title);
        mobileLayout = (TextInputLayout) itemView.findViewById(ViewIds.til_mobile_no);
        mobileInput = (TextInputEditText) itemView.findViewById(ViewIds.et_mobile_no);

        AppUtils.setMediumTypeface(titleView);
        // The holder itself is the watcher, so any setText call, including those in bind and
        // clearAnswer, also runs onTextChanged.
        mobileInput.addTextChangedListener(this);
    }

    /**
     * Returns true only for text that AppUtils accepts as a phone number. Otherwise it sets one of
     * two errors, depending on whether the text is blank, and returns false.
     */
    private boolean isValidMobile(String mobile) {
        if (AppUtils.isPhoneNumber(mobile)) {
            return true;
        } else if (AppUtils.isNotBlank(mobile)) {
            mobileLayout.setError("Please enter a valid mobile number");
        } else {
            mobileLayout.setError("Please enter your number");
        }

        return false;
    }

    @Override
    public boolean isAnswered() {
        String mobile = mobileInput.getText().toString();
        if (isValidMobile(mobile)) {
            item.setMobileNumber(mobile);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void clearAnswer() {
        // Clearing goes through the question first and then copies its value into the input; the
        // resulting text change writes "" to the question again.
        item.setMobileNumber("");
        mobileInput.setText(item.getMobileNumber());
        GiftingStepperFragment.trackSkip(mobileInput.getContext(), item.getTitle());
    }

    @Override
    public void bind(Question item, int position) {
        // The question must be stored before any setText below, because that call re-enters
        // onTextChanged, which writes into item.
        this.item = item;
        String title = item.getTitle();
        if (title != null) {
            titleView.setText(title);
        }
        String subTitle = this.item.getSubtitle();
        if (subTitle != null) {
            subTitleView.setText(subTitle);
        }
        // A null number empties the reused input and leaves the question's number null.
        String mobileNumber = this.item.getMobileNumber();
        if (mobileNumber != null) {
            mobileInput.setText(mobileNumber);
        } else {
            mobileInput.setText("");
            // The setText("") just above has already stored "" through onTextChanged, so this line
            // puts null back.
            this.item.setMobileNumber(null);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // s holds the whole current text, not just the span that changed.
        item.setMobileNumber(s.toString());
        if (!TextUtils.isEmpty(mobileLayout.getError())) {
            mobileLayout.setError("");
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
