/*
 * Grid span callback that gives every item a span of two, whatever the item; invoke forwards its
 * scope to the itemSpan extension.
 */
package com.symelix.android.mvvm.listing.ui

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

internal object GridItemSpanLambda : (LazyGridItemSpanScope) -> GridItemSpan {
    override fun invoke(scope: LazyGridItemSpanScope): GridItemSpan {
        return scope.itemSpan()
    }

    fun LazyGridItemSpanScope.itemSpan(): GridItemSpan {
        return GridItemSpan(2)
    }
}
