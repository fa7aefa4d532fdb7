/*
 * Binds one "more products" section. It chooses background drawables from the section's color
 * code, sets the product on the binding and builds a nested MoreItemAdapter for the section's
 * images. Taps on the price open product info, and taps on the list background or the divider
 * trigger the filter action. All of these use the same params, title and filters.
 */
package com.symelix.android.mvvm.newpd.adapter.moreProduct

import android.util.Log
import com.symelix.android.R
import com.symelix.android.databinding.MoreProductsBinding
import com.symelix.android.mvvm.base.BaseViewHolder
import com.symelix.android.mvvm.newpd.model.uimodel.MoreProductModel
import com.symelix.android.mvvm.newpd.util.ProductDetailListener

class MoreProductViewHolder(
    view: MoreProductsBinding,
    private val pdListener: ProductDetailListener
) : BaseViewHolder<MoreProductModel, MoreProductsBinding>(view) {

    /**
     * Assigned from pdListener on each bind, which compiles only because ProductDetailListener is
     * a MoreProductClickListener.
     */
    private var detailListener: MoreProductClickListener? = null

    override fun bindItem(model: MoreProductModel) {
        detailListener = pdListener
        // Matches only these exact lowercase strings. Any other code sets no background, so the
        // drawables set by an earlier bind of this holder stay in place.
        when(model.colorCode){
            "#e9f4f9"->{
                binding.recyclerView.setBackgroundResource(R.drawable.rounde_pastel_blue_background)
                binding.divider.setBackgroundResource(R.drawable.bg_half_circle_blue)
            }
            "#ebebff"->{
                binding.recyclerView.setBackgroundResource(R.drawable.rounde_pastel_purple_background)
                binding.divider.setBackgroundResource(R.drawable.bg_half_circle_purple)
            }
            "#fff2f9"->{
                binding.recyclerView.setBackgroundResource(R.drawable.rounde_pastel_pink_background)
                binding.divider.setBackgroundResource(R.drawable.bg_half_circle_pink)
            }

        }
        binding.let {
            it.product = model
            // A null imageList sets the adapter to null and clears the previous section's tiles.
            it.recyclerView.adapter = model.imageList?.let { list ->
                MoreItemAdapter(
                    list,
                    detailListener as ProductDetailListener,
                    model
                )
            }

        }
        // The price opens product info, while the list area and divider both go to onFilterClicked
        // with the same arguments.
        binding.priceText.setOnClickListener {
            detailListener?.onProductInfo(model.params, model.title, model.filters)
        }
        Log.d("check","pd vm filterKeys=="+model.filters)
        binding.recyclerView.setOnClickListener {
            detailListener?.onFilterClicked(model.params, model.title,model.filters)
        }
        binding.divider.setOnClickListener {
            detailListener?.onFilterClicked(model.params, model.title,model.filters)
        }
    }
}
