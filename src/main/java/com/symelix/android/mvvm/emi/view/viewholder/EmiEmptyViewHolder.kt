/*
 * Row holder for a plain placeholder view. bind does nothing, so the row shows only what its
 * layout holds.
 */
package com.symelix.android.mvvm.emi.view.viewholder

import com.symelix.android.databinding.PlainViewBinding
import com.symelix.android.mvvm.emi.viewmodel.EmiViewModel

class EmiEmptyViewHolder(itemViewBinding: PlainViewBinding) :
    EmiBaseViewHolder(itemViewBinding) {

    override fun bind(viewModel: EmiViewModel, position: Int) = Unit
}
