/*
 * Shows a question's title and subtitle above a two-column grid of its options, and checks that
 * one was picked before the step may continue. bind must run first: it stores the question and
 * builds a fresh OptionsAdapter over the question's option list. isAnswered then reads those
 * Option objects, and clearAnswer reaches them through the adapter. Skipping a step clears the
 * selection and records the skip under the question title.
 */
package com.symelix.android.Gifting.steppers;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.symelix.android.R;
import com.symelix.android.Utils.AppUtils;

public class OptionsViewHolder extends StepViewHolder<Question> {

    private Question stepItem;
    private TextView titleView;
    private TextView subTitleView;
    private RecyclerView optionsList;

    public OptionsViewHolder(View itemView, boolean multiSelection) {
        super(itemView, multiSelection);

        bindViews(itemView);
    }

    private void bindViews(View itemView) {
        titleView = itemView.findViewById(R.id.tv_title);
        subTitleView = itemView.findViewById(R.id.tv_sub_title);
        optionsList = itemView.findViewById(R.id.recycler_view);
        NestedScrollView scrollView = itemView.findViewById(R.id.item_gfs_scroll_view);

        // The options grid never scrolls on its own; the outer scroll view takes nested scrolling
        // only when the holder is single-selection.
        if (multipleSelection) {
            scrollView.setNestedScrollingEnabled(false);
            optionsList.setNestedScrollingEnabled(false);
        } else {
            scrollView.setNestedScrollingEnabled(true);
            optionsList.setNestedScrollingEnabled(false);
        }

        AppUtils.setMediumTypeface(titleView);

        optionsList.setLayoutManager(new GridLayoutManager(optionsList.getContext(), 2));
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

        // The question's own multi-selection and skippable flags are passed along with the
        // holder's flag, and a new adapter on each bind drops the previous question's adapter.
        optionsList.setAdapter(new OptionsAdapter(stepItem.getOptions(),
                stepItem.hasMultipleSelection(), stepItem.isSkippable(),
                R.layout.item_gfs_options_text, multipleSelection));
    }

    @Override
    public boolean isAnswered() {
        boolean answered = false;

        // Stops at the first selected option; an empty option list counts as unanswered.
        for (Option option : stepItem.getOptions()) {
            if (option.isSelected()) {
                answered = true;
                break;
            }
        }

        // The toast is a side effect, so each call made with nothing picked shows it again.
        if (!answered)
            Toast.makeText(optionsList.getContext(),
                    "Please select an option to continue", Toast.LENGTH_SHORT).show();

        return answered;
    }

    @Override
    public void clearAnswer() {
        OptionsAdapter optionsAdapter = (OptionsAdapter) optionsList.getAdapter();
        optionsAdapter.clearSelection();

        GiftingStepperFragment.trackSkip(optionsList.getContext(), stepItem.getTitle());
    }
}
