/*
 * Shows a relation question as a two-column grid of text options and reacts to each tap by
 * updating the recipient and notifying the steps adapter. The same StepsAdapter serves as both the
 * OptionListener and the RecipientListener. The OptionsAdapter built in bind gets this holder as
 * its listener, so onPageChanged runs after the tapped option has been toggled. isAnswered and
 * clearAnswer work as in the other option steps: any selected flag answers the step, and clearing
 * unselects through the adapter.
 */
package com.symelix.android.Gifting.steppers;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.symelix.android.R;
import com.symelix.android.ViewIds;
import com.symelix.android.Utils.AppUtils;

public class RelationViewHolder extends StepViewHolder<Question> implements PageChangeListener {

    private TextView titleView;
    private TextView subTitleView;
    private RecyclerView optionsRecycler;
    private final OptionListener listener;
    private final RecipientListener nameStore;
    private Question item;

    public RelationViewHolder(StepsAdapter stepsAdapter, View itemView, boolean multipleSelection) {
        super(itemView, multipleSelection);
        this.listener = stepsAdapter;
        this.nameStore = stepsAdapter;
        bindViews(itemView);
    }

    private void bindViews(View itemView) {

        titleView = (TextView) itemView.findViewById(ViewIds.tv_title);
        subTitleView = (TextView) itemView.findViewById(ViewIds.tv_sub_title);
        optionsRecycler = (RecyclerView) itemView.findViewById(ViewIds.recycler_view);
        NestedScrollView scrollView = (NestedScrollView) itemView.findViewById(ViewIds.item_gfs_scroll_view);
        // The flag toggles nested scrolling on the outer scroll view only; the grid keeps it off.
        if (multipleSelection) {
            scrollView.setNestedScrollingEnabled(false);
            optionsRecycler.setNestedScrollingEnabled(false);
        } else {
            scrollView.setNestedScrollingEnabled(true);
            optionsRecycler.setNestedScrollingEnabled(false);
        }

        AppUtils.setMediumTypeface(titleView);
        optionsRecycler.setLayoutManager(new GridLayoutManager(optionsRecycler.getContext(), 2));
    }

    @Override
    public void onPageChanged(int position) {
        // This runs whether the tap selected or unselected the option. Example: tapping "Mother"
        // sends that title to the recipient store. Tapping any other option sends the question's
        // answer, or "" when that answer is null or "mother" in any case.
        String relation = item.getOptions().get(position).getTitle();
        if (relation.equalsIgnoreCase("mother")) {
            nameStore.onRecipientChanged(relation);
        } else {
            String recipient = item.getAnswer();
            if (recipient != null && !recipient.equalsIgnoreCase("mother")) {
                nameStore.onRecipientChanged(recipient);
            } else {
                nameStore.onRecipientChanged("");
            }
        }
        // getAdapterPosition is this step's position in the outer list, and it is paired with the
        // option index.
        listener.onOptionChosen(getAdapterPosition(), position);
    }

    @Override
    public boolean isAnswered() {
        boolean answered = false;
        for (Option option : item.getOptions()) {
            if (option.isSelected()) {
                answered = true;
                break;
            }
        }
        if (!answered) {
            Toast.makeText(optionsRecycler.getContext(), "Please select an option to continue", Toast.LENGTH_SHORT).show();
        }
        return answered;
    }


    @Override
    public void clearAnswer() {
        ((OptionsAdapter) optionsRecycler.getAdapter()).clearSelection();
        GiftingStepperFragment.trackSkip(optionsRecycler.getContext(), item.getTitle());
    }

    @Override
    public void bind(Question item, int position) {
        this.item = item;
        String title = item.getTitle();
        if (title != null) {
            titleView.setText(title);
        }
        String subTitle = item.getSubtitle();
        if (subTitle != null) {
            subTitleView.setText(subTitle);
        }
        // Passing this makes the adapter forward every tap to onPageChanged above; the step flag
        // fills the adapter's required argument.
        optionsRecycler.setAdapter(new OptionsAdapter(this, item.getOptions(), item.hasMultipleSelection(), item.isSkippable(), R.layout.item_gfs_options_text, multipleSelection));
    }
}
