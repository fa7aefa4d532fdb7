/*
 * Holder for entries without a dedicated layout; its bind does nothing, leaving empty_layout as
 * inflated.
 */
package com.symelix.android.mvvm.newpd.view.adapter.productdetailbottomsheet

import android.view.View

import com.symelix.android.mvvm.newpd.model.uimodel.PDBottomsheetViewType

class EmptyViewHolder(emptyView: View) : BottomsheetViewHolder(emptyView) {
    override fun bind(viewType: PDBottomsheetViewType, position: Int) {}
}
