/*
 * Shows one reason as a radio button and reports the chosen adapter position to a ReasonListener.
 * A tap on the surrounding layout reports directly, and a user check of the radio reports through
 * the check listener. bind pre-checks the row matching the reason given to the constructor without
 * reporting it.
 */
package com.symelix.android.mvvm.myAccount.view.view_holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import com.symelix.android.R;
import com.symelix.android.mvvm.myAccount.model.Reason;
import com.symelix.android.mvvm.shaya.view.view_holder.BaseViewHolder;

public class ReasonViewHolder extends BaseViewHolder<Reason> {

    private final RadioButton radioButton;
    private final LinearLayout optionLayout;
    private final String selectedReason;
    ReasonListener listener;
    /**
     * Holds 0 or 1: a pending check made by bind, which onOptionChecked consumes instead of
     * reporting.
     */
    private int selectedCount = 0;

    public ReasonViewHolder(View itemView, ReasonListener listener, String selectedReason) {
        super(itemView);
        this.listener = listener;
        this.selectedReason = selectedReason;

        radioButton = itemView.findViewById(R.id.rb_option);
        optionLayout = itemView.findViewById(R.id.ll_option);
        optionLayout.setOnClickListener(this::onOptionClicked);
        radioButton.setOnCheckedChangeListener(this::onOptionChecked);
    }

    // Skips the check change caused by bind pre-selecting the saved reason
    private void onOptionChecked(CompoundButton compoundButton, boolean isChecked) {
        if (selectedCount == 1) {
            selectedCount--;
        } else if (isChecked) {
            listener.onReasonSelected(getAdapterPosition());
        }
    }

    @Override
    public void bind(Reason item) {
        radioButton.setText(item.getReason());
        if (!TextUtils.isEmpty(selectedReason) && selectedReason.equalsIgnoreCase(item.getReason())) {
            // The count only goes up when the button is unchecked, because setChecked(true) on a
            // checked button fires no callback. Otherwise the count would stay pending and swallow
            // the next real check.
            if (!radioButton.isChecked()) selectedCount++;
            radioButton.setChecked(true);
        } else {
            // Unchecking fires the callback with isChecked false, which reports nothing.
            radioButton.setChecked(false);
        }
    }

    private void onOptionClicked(View v) {
        listener.onReasonSelected(getAdapterPosition());
    }

    public interface ReasonListener {
        void onReasonSelected(int position);
    }

}
