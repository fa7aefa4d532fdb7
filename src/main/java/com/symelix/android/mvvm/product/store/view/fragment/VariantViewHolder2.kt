/*
 * Fills one variant row: it gives the row's binding the shared view model and the row position,
 * then asks the view model to add that position's variant tags into the row's linearLayout.
 */
package com.symelix.android.mvvm.product.store.view.fragment

import androidx.recyclerview.widget.RecyclerView
import com.symelix.android.databinding.StoreBinding2
import com.symelix.android.mvvm.product.store.model.VariantsModel
import com.symelix.android.mvvm.product.store.viewmodel.PdStoreViewModel

class VariantViewHolder2(private val binding: StoreBinding2, private val storePdtVariantsViewModel: PdStoreViewModel) : RecyclerView.ViewHolder(binding.root) {

    fun bind(variantsModel: VariantsModel?, position: Int) {
        binding.storeViewModel = storePdtVariantsViewModel
        binding.position = position

        storePdtVariantsViewModel.addVariantTags(binding.linearLayout, position)
    }
}
