/*
 * Row holder whose bind ignores its argument, leaving the item view as it was inflated.
 */
package com.symelix.android.mvvm.shaya.view.view_holder;

import android.view.View;

public class EmptyViewHolder extends BaseViewHolder {


    public EmptyViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(Object o) {

    }
}
