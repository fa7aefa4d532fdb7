/*
 * Renders one answer option of a question as an image, with an optional title and a tick mark, and
 * reports taps upward. bind stores the option, loads its image and then draws the selected state
 * from the option's own flag. A tap on the image passes this holder's adapter position to the
 * PageChangeListener, which decides what picking the option means.
 */
package com.symelix.android.Gifting.steppers;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.symelix.android.R;
import com.symelix.android.Utils.AppUtils;

class ImageOptionViewHolder extends StepViewHolder<Option> implements View.OnClickListener {

    private Option item;
    private final TextView titleView;
    private final ImageView tickView;
    private final ImageView imageView;
    private final PageChangeListener listener;
    private final boolean multiSelect;

    public ImageOptionViewHolder(PageChangeListener listener, View itemView, boolean multiSelect) {
        // Passes false as the base class's multi-selection flag, whatever multiSelect holds.
        super(itemView, false);
        this.listener = listener;
        this.multiSelect = multiSelect;
        titleView = itemView.findViewById(R.id.tv_title);
        tickView = itemView.findViewById(R.id.iv_tick);
        imageView = itemView.findViewById(R.id.iv_img);
        // Only the image gets the click listener; taps on the title or tick are not routed to
        // onClick.
        imageView.setOnClickListener(this);
    }

    @Override
    public void bind(Option item, int position) {
        this.item = item;

        String title = item.getTitle();
        // A null title leaves whatever text the recycled view last showed.
        if (null != title) {
            titleView.setText(title);
        }

        AppUtils.loadImage(imageView, item.getImageUrl(), true);

        // Selection is redrawn from the option on every bind, so a recycled view does not keep
        // another option's tick or border.
        updateSelection(this.item.isSelected());
    }

    private void updateSelection(boolean selected) {
        imageView.setSelected(selected);
        if (selected) {
            tickView.setVisibility(View.VISIBLE);
            imageView.setBackground(ContextCompat.getDrawable(titleView.getContext(),
                    R.drawable.ic_selection_non_rounded_border));
        } else {
            tickView.setVisibility(View.GONE);
            imageView.setBackground(null);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_img
                && null != listener) {
            // getAdapterPosition returns RecyclerView.NO_POSITION (-1) if the holder is not
            // currently bound to a laid-out item.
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
