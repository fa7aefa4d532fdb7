/*
 * Shows a text-option question in a two-column grid and forwards every option tap to an
 * OptionListener together with this step's position. bind fills any #...# placeholder in the title
 * from the question's answer and builds an OptionsAdapter that reports taps back through
 * onPageChanged. isAnswered requires one selected option. clearAnswer unselects through that
 * adapter, may report a still-recorded position and logs the skip.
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

public class TextOptionsViewHolder extends StepViewHolder<Question> implements PageChangeListener {

    private TextView titleView;
    private TextView subTitleView;
    private RecyclerView optionsRecycler;
    private final OptionListener listener;
    private Question item;


    public TextOptionsViewHolder(OptionListener listener, View itemView, boolean multipleSelection) {
        super(itemView, multipleSelection);
        this.listener = listener;
        bindViews(itemView);
    }

    private void bindViews(View itemView) {

        titleView = (TextView) itemView.findViewById(ViewIds.tv_title);
        subTitleView = (TextView) itemView.findViewById(ViewIds.tv_sub_title);
        optionsRecycler = (RecyclerView) itemView.findViewById(ViewIds.recycler_view);
        NestedScrollView scrollView = (NestedScrollView) itemView.findViewById(ViewIds.item_gfs_scroll_view);
        // Only the outer scroll view's nested scrolling follows the flag; the grid stays off.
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
        // The adapter has already toggled the option by this point, so its selected flag holds the
        // new value.
        listener.onOptionToggled(getAdapterPosition(), position);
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
            Toast.makeText(optionsRecycler.getContext(), "Please choose an option to continue", Toast.LENGTH_SHORT).show();
        }
        return answered;
    }

    @Override
    public void clearAnswer() {

        OptionsAdapter adapter = (OptionsAdapter) optionsRecycler.getAdapter();

        adapter.clearSelection();
        // clearSelection resets the recorded position whenever it unselects an option, so this
        // callback runs only when a position was still recorded with nothing selected.
        int index = adapter.getSelectedPosition();
        if (index != RecyclerView.NO_POSITION) {
            listener.onOptionToggled(getAdapterPosition(), index);
        }
        GiftingStepperFragment.trackSkip(optionsRecycler.getContext(), item.getTitle());
    }

    @Override
    public void bind(Question item, int position) {
        this.item = item;
        String title = item.getTitle();
        if (title != null) {
            // Fill the #...# placeholder in the title with the answer
            String answer = this.item.getAnswer();
            // Example: "Ideas for #them#" with answer "Brother" becomes "Ideas for Brother".
            // "mother", "" or null strip only the hashes, giving "Ideas for them".
            if (answer != null && !answer.isEmpty()) {
                if (answer.equalsIgnoreCase("mother")) {
                    title = title.replaceAll("#", "");
                } else {
                    title = title.replaceAll("#.*?#", answer);
                }
            } else {
                title = title.replaceAll("#", "");
            }
            titleView.setText(title);
        }
        String subTitle = item.getSubtitle();
        if (subTitle != null) {
            subTitleView.setText(subTitle);
        }
        // Passing this routes taps to onPageChanged; isSkippable decides whether a chosen option
        // can be tapped off again.
        optionsRecycler.setAdapter(new OptionsAdapter(this, item.getOptions(), item.hasMultipleSelection(), item.isSkippable(), R.layout.item_gfs_options_text, multipleSelection));
    }
}
