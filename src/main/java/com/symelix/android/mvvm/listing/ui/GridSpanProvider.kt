/*
 * Adapts a per-item span function to the grid's (scope, index) span callback by looking up the
 * item at that index in the captured list and passing scope, index and item along.
 */
package com.symelix.android.mvvm.listing.ui

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

import com.symelix.android.mvvm.listing.model.ProductsItem

class GridSpanProvider(
    private val spanFn: (LazyGridItemSpanScope, Int, ProductsItem) -> GridItemSpan,
    private val items: List<ProductsItem>
) : (LazyGridItemSpanScope, Int) -> GridItemSpan {
    override fun invoke(span: LazyGridItemSpanScope, index: Int): GridItemSpan {
        return this.gridSpan(span, index)
    }

    fun gridSpan(span: LazyGridItemSpanScope, index: Int): GridItemSpan {
        // An index outside items throws, so the list must match the grid's item count.
        val item = items[index]
        return spanFn(span, index, item)
    }
}
