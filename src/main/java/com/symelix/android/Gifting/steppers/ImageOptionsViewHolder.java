/*
 * Presents a question step whose options appear as image cards in a two-column grid, using
 * OptionsAdapter with the image layout. bind stores the question and creates a fresh adapter;
 * isAnswered and clearAnswer depend on both, so they only work after a bind. Selection state lives
 * on the Option objects, which isAnswered scans, showing a toast when nothing is chosen.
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

public class ImageOptionsViewHolder extends StepViewHolder<Question> {

    private TextView titleView;
    private TextView subTitleView;
    private RecyclerView optionsRecycler;
    private Question item;


    public ImageOptionsViewHolder(View itemView, boolean multipleSelection) {
        super(itemView, multipleSelection);
        bindViews(itemView);
    }

    private void bindViews(View itemView) {

        titleView = (TextView) itemView.findViewById(ViewIds.tv_title);
        subTitleView = (TextView) itemView.findViewById(ViewIds.tv_sub_title);
        optionsRecycler = (RecyclerView) itemView.findViewById(ViewIds.recycler_view);
        NestedScrollView scrollView = (NestedScrollView) itemView.findViewById(ViewIds.item_gfs_scroll_view);
        // Nested scrolling on the outer scroll view is enabled only when the step is
        // single-selection; the grid keeps it disabled either way.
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
        // The skip is reported before the selection is cleared; it only reads the question title,
        // which clearSelection does not touch.
        GiftingStepperFragment.trackSkip(optionsRecycler.getContext(), item.getTitle());
        ((OptionsAdapter) optionsRecycler.getAdapter()).clearSelection();
    }

    @Override
    public void bind(Question item, int position) {
        this.item = item;
        String title = item.getTitle();
        if (title != null) {
            // Fill the #...# placeholder in the title with the answer
            String answer = this.item.getAnswer();
            // Placeholder example: "Pick #something# she likes" with answer "Aunt" gives "Pick
            // Aunt she likes". An empty or null answer, or "mother" in any case, only drops the
            // hash marks, giving "Pick something she likes".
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
        // Every bind replaces the adapter, so its recorded position and count start over from the
        // options' current flags. Skippable questions let a chosen option be tapped off again.
        optionsRecycler.setAdapter(new OptionsAdapter(item.getOptions(), item.hasMultipleSelection(), item.isSkippable(), R.layout.item_gfs_options_img, multipleSelection));
    }
}
