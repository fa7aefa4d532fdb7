/*
 * Shows a list of product variants in a RecyclerView, one row per variant. The constructor list is
 * filtered once in init, and that step also rewrites each model's size list in place. The filtered
 * list then backs both the item count and binding. Each row is inflated from
 * item_available_variant and handed, together with the shared PdStoreViewModel, to a
 * VariantViewHolder2 that fills it.
 */
package com.symelix.android.mvvm.product.store.view.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.symelix.android.R
import com.symelix.android.databinding.StoreBinding2
import com.symelix.android.mvvm.product.store.model.VariantsModel
import com.symelix.android.mvvm.product.store.viewmodel.PdStoreViewModel

class AvailableVariantAdapter(list: ArrayList<VariantsModel?>?, private val storePdtVariantsViewModel: PdStoreViewModel) : RecyclerView.Adapter<VariantViewHolder2>() {

    private val variants: ArrayList<VariantsModel?>

    // Drops sizes starting with "0" from every variant
    private fun filterVariants(list: ArrayList<VariantsModel?>?): ArrayList<VariantsModel?> {
        // Null entries are kept, so positions match the input list, and a null list yields an
        // empty adapter.
        val variants = ArrayList<VariantsModel?>()
        list?.forEach {
            val sizes = arrayListOf<String>()
            it?.sizeVariant?.forEach { size ->
                if (!size.startsWith("0")) sizes.add(size)
            }
            // This assigns to the passed model itself, so anyone holding the same objects sees the
            // trimmed sizes too.
            it?.sizeVariant = sizes
            variants.add(it)
        }
        return variants
    }

    override fun onBindViewHolder(holder: VariantViewHolder2, position: Int) {
        holder.bind(variants[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VariantViewHolder2 {
        val binding: StoreBinding2 = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.item_available_variant,
            parent,
            false
        )

        return VariantViewHolder2(binding, storePdtVariantsViewModel)
    }

    override fun getItemCount(): Int {
        return variants.size
    }

    init {
        variants = filterVariants(list)
    }
}
