/*
 * Holds a row with no data to show, and binding its String does nothing.
 */
package com.symelix.android.mvvm.collectionlandingpage.view.viewholder

import android.view.View
import com.symelix.android.mvvm.util.view.BaseViewHolder

class PlaceholderViewHolder(itemView: View) :
    BaseViewHolder<String>(itemView) {

    override fun bind(t: String) {
    }

    companion object
}
