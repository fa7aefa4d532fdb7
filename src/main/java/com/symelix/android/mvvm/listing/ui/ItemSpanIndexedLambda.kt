/*
 * Per-item span function for the listing grid; the span depends on the view model's isOgMode flag
 * and on the product's type string, both read on each call, so a mode change takes effect the next
 * time spans are computed.
 */
package com.symelix.android.mvvm.listing.ui

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

import com.symelix.android.mvvm.listing.model.ListingWidgetType
import com.symelix.android.mvvm.listing.model.ProductsItem
import com.symelix.android.mvvm.listing.viewmodel.ListingViewModel

internal class ItemSpanIndexedLambda(
    private val viewModel: ListingViewModel
) : (LazyGridItemSpanScope, Int, ProductsItem) -> GridItemSpan {
    override fun invoke(scope: LazyGridItemSpanScope, index: Int, product: ProductsItem): GridItemSpan {
        return scope.itemSpanIndexed(index, product)
    }

    fun LazyGridItemSpanScope.itemSpanIndexed(index: Int, product: ProductsItem): GridItemSpan {
        // Outside the OG (grid) view, every item takes span 2.
        return when {
            !viewModel.isOgMode.value -> GridItemSpan(2)
            // In OG mode only types equal to the product or interspersed_product_tile enum names
            // take one column; for example, a type equal to ListingWidgetType.product.name gets
            // span 1, while any other type spans two.
            product.type != ListingWidgetType.product.name &&
                    product.type != ListingWidgetType.interspersed_product_tile.name -> GridItemSpan(2)

            else -> GridItemSpan(1)
        }
    }
}
