/*
 * Holds a view for home rows that carry no data. bind ignores the view type, position and
 * listener, so the row shows only what its layout defines.
 */
package com.symelix.android.mvvm.home.view

import android.view.View
import com.symelix.android.mvvm.home.models.HomeViewType
import com.symelix.android.mvvm.home.utils.listener.HomeViewListener
import com.symelix.android.mvvm.home.view.adapter.BaseHomeViewHolder

class EmptyViewHolder(emptyView: View) : BaseHomeViewHolder(emptyView) {
    override fun bind(viewType: HomeViewType, position: Int, listener: HomeViewListener?) {
        //do nothing
    }
}
