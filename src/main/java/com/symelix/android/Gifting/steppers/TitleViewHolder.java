/*
 * An inert step holder: isAnswered always returns false, and clearAnswer and bind do nothing;
 * OptionsAdapter uses it for unrecognized view types.
 */
package com.symelix.android.Gifting.steppers;

import android.view.View;

class TitleViewHolder extends StepViewHolder {
    public TitleViewHolder(View itemView) {
        super(itemView, false);
    }

    @Override
    public boolean isAnswered() {
        return false;
    }

    @Override
    public void clearAnswer() {

    }

    @Override
    public void bind(Object item, int position) {

    }

}
