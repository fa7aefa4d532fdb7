/*
 * Key function that uses the item's index as a string, ignoring the product.
 */
package com.symelix.android.mvvm.listing.ui

import com.symelix.android.mvvm.listing.model.ProductsItem

internal object ItemKeyLambda : (Int, ProductsItem) -> Any {
    override fun invoke(index: Int, product: ProductsItem): Any {
        return "$index"
    }
}
