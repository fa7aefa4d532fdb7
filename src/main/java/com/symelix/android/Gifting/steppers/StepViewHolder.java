/*
 * Base holder for one step page. bind fills it from a Question at its position, isAnswered decides
 * whether the fragment's Next advances, and clearAnswer empties it on Skip.
 */
package com.symelix.android.Gifting.steppers;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class StepViewHolder<T> extends RecyclerView.ViewHolder {
    public boolean multipleSelection;

    public StepViewHolder(View itemView, boolean multi) {
        super(itemView);
        this.multipleSelection = multi;
    }

    public abstract void bind(T item, int index);

    public abstract boolean isAnswered();

    public abstract void clearAnswer();

}
