/*
 * Observes loadingState for one VariantViewHolder and keeps that holder's position, so only the
 * row matching viewModel.selectedIndex reacts. It reaches the row's adapter through
 * VariantViewHolder.getBinding.
 */
package com.symelix.android.mvvm.product.customize.view.viewholders

import androidx.lifecycle.Observer
import com.symelix.android.mvvm.product.customize.viewmodel.CustomizeViewModel

internal class VariantViewHolderObserver(
    private val viewModel: CustomizeViewModel,
    private val position: Int,
    private val holder: VariantViewHolder,
) : Observer<Int> {

    override fun onChanged(state: Int) {
        // Refresh the selected variant's options when the state reaches 5, then reset it to 0.
        if (viewModel.selectedIndex == position && state != null && state == 5) {
            VariantViewHolder.getBinding(holder).adapter?.notifyDataSetChanged()
            viewModel.loadingState.value = 0
        }
    }
}
