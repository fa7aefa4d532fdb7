/*
 * Common parent for the EMI row holders: each wraps a data-binding root and fills it from the
 * shared EmiViewModel and a position through bind.
 */
package com.symelix.android.mvvm.emi.view.viewholder

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.symelix.android.mvvm.emi.viewmodel.EmiViewModel

abstract class EmiBaseViewHolder(itemViewBinding: ViewDataBinding) :
    RecyclerView.ViewHolder(itemViewBinding.root) {
    abstract fun bind(viewModel: EmiViewModel, position: Int)
}
