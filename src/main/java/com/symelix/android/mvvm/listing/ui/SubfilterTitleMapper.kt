/*
 * Supplies a subfilter's name, unchanged, as its display title.
 */
package com.symelix.android.mvvm.listing.ui

import com.symelix.android.mvvm.listing.model.SubfiltersItem

internal object SubfilterTitleMapper : (SubfiltersItem) -> CharSequence {
    override fun invoke(item: SubfiltersItem): CharSequence {
        return item.name
    }
}
