/*
 * Renders one text answer option of a question with a tick mark and reports taps upward. bind
 * copies the option's title and draws its selected state. A tap on the title sends this holder's
 * adapter position to the PageChangeListener, which decides what choosing that option does.
 */
package com.symelix.android.Gifting.steppers;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.symelix.android.R;

public class TextOptionViewHolder extends StepViewHolder<Option> implements View.OnClickListener {

    private Option item;
    private final TextView titleView;
    private final ImageView tickView;
    private final PageChangeListener listener;
    private final boolean multiSelect;

    public TextOptionViewHolder(PageChangeListener listener, View itemView, boolean multiSelect) {
        // Passes false as the base class's multi-selection flag, whatever multiSelect holds.
        super(itemView, false);
        this.listener = listener;
        this.multiSelect = multiSelect;
        titleView = itemView.findViewById(R.id.tv_title);
        tickView = itemView.findViewById(R.id.iv_tick);
        titleView.setOnClickListener(this);
    }

    @Override
    public void bind(Option item, int position) {
        this.item = item;

        String title = item.getTitle();
        if (null != title) {
            titleView.setText(title);
        }

        // Redrawn from the option on each bind, so a recycled view shows this option's state and
        // not the previous one's.
        updateSelection(this.item.isSelected());
    }

    private void updateSelection(boolean selected) {
        titleView.setSelected(selected);
        if (selected) {
            tickView.setVisibility(View.VISIBLE);
            titleView.setBackground(ContextCompat.getDrawable(titleView.getContext(),
                    R.drawable.ic_selection_round_border));
        } else {
            tickView.setVisibility(View.GONE);
            // Unlike the image option, the unselected state sets a white rounded background rather
            // than none.
            titleView.setBackground(ContextCompat.getDrawable(titleView.getContext(),
                    R.drawable.widget_corner_redious_with_white_background));
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_title
                && null != listener) {
            listener.onPageChanged(getAdapterPosition());
        }
    }

    @Override
    public boolean isAnswered() {
        return false;
    }

    @Override
    public void clearAnswer() {

    }
}
