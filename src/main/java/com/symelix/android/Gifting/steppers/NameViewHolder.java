/*
 * Asks for the recipient's name in a text input and keeps the typed text in the question's
 * mobile-number field. Each change is written there by onTextChanged, which also clears any error.
 * isAnswered trims and validates the name, stores it and passes it to the RecipientListener unless
 * the question's answer is "mother". clearAnswer empties the field, resets the recipient under the
 * same rule and then reports the skip.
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

public class NameViewHolder extends StepViewHolder<Question> implements TextWatcher{

    private TextView titleView;
    private TextView subTitleView;
    private TextInputLayout nameLayout;
    private TextInputEditText nameInput;
    private Question item;
    /**
     * Receives the name when an answer is valid and "" when the answer is cleared.
     */
    private final RecipientListener nameStore;
    public NameViewHolder(RecipientListener nameStore,View itemView) {
        super(itemView, false);
        this.nameStore = nameStore;
        bindViews(itemView);
    }

    private void bindViews(View itemView) {

        titleView = (TextView) itemView.findViewById(ViewIds.tv_title);
        subTitleView = (TextView) itemView.findViewById(ViewIds.tv_sub_title);
        nameLayout = (TextInputLayout) itemView.findViewById(ViewIds.til_name);
        nameInput = (TextInputEditText) itemView.findViewById(ViewIds.et_name);

        AppUtils.setMediumTypeface(titleView);
        nameInput.addTextChangedListener(this);
    }
    private boolean isValidName(String name) {
        if (AppUtils.isValidName(name)) {
            return true;
        } else {
            nameLayout.setError("Please enter the name to continue");
        }

        return false;
    }

    @Override
    public boolean isAnswered() {
        // The name is trimmed before validation and storage, so " abc " is stored as "abc";
        // onTextChanged, by contrast, stores the untrimmed text.
        String name = nameInput.getText().toString().trim();
        if (isValidName(name)) {
            item.setMobileNumber(name);
            String relation = item.getAnswer();
            // Trace: the answer "Mother" fails both tests, so the name is not passed on; "Sister",
            // "" and null each reach onRecipientChanged.
            if(relation !=null && (relation.isEmpty() || !relation.equalsIgnoreCase("mother"))){
                nameStore.onRecipientChanged(name);
            }else if(relation ==null){
                nameStore.onRecipientChanged(name);
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void clearAnswer() {

        item.setMobileNumber("");
        nameInput.setText(item.getMobileNumber());
        String relation = item.getAnswer();
        // As in isAnswered, null, empty and any other relation reset the stored recipient. Only a
        // non-empty "mother" leaves it untouched.
        if(relation!=null && (relation.isEmpty() || !relation.equalsIgnoreCase("mother"))){
            nameStore.onRecipientChanged("");
        }else if(relation ==null){
            nameStore.onRecipientChanged("");
        }

        GiftingStepperFragment.trackSkip(nameInput.getContext(), item.getTitle());
    }

    @Override
    public void bind(Question item, int position) {
        // item is set before setText because the watcher writes every text change into it.
        this.item = item;
        String title = item.getTitle();
        if (title != null) {
            titleView.setText(title);
        }
        String subTitle = this.item.getSubtitle();
        if (subTitle != null) {
            subTitleView.setText(subTitle);
        }
        String mobileNumber = this.item.getMobileNumber();
        // A null value skips setText, so the input keeps whatever text it showed before this bind.
        if (mobileNumber != null) {
            nameInput.setText(mobileNumber);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String text= s.toString();
        item.setMobileNumber(text);
        if (!TextUtils.isEmpty(nameLayout.getError())) {
            nameLayout.setError("");
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
