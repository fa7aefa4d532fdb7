/*
 * Fills a list position with a holder whose bind does nothing, so the view shows only its inflated
 * layout, whatever the view type.
 */
package com.symelix.android.mvvm.newpd.view.viewholder

import android.view.View
import com.symelix.android.mvvm.newpd.model.uimodel.PdViewType
import com.symelix.android.mvvm.newpd.util.PdListener
import com.symelix.android.mvvm.newpd.view.adapter.BaseProductViewHolder

class EmptyViewHolder(
    emptyView: View
) : BaseProductViewHolder(emptyView) {

    override fun bind(viewType: PdViewType, position: Int, pdListener: PdListener) {
    }
}
