/*
 * Maps a subfilter to its name, returned unchanged, for use as its title.
 */
package com.symelix.android.mvvm.listing.ui

import com.symelix.android.mvvm.listing.model.SubfiltersItem

internal object NestedSubfilterTitleMapper : (SubfiltersItem) -> CharSequence {
    override fun invoke(item: SubfiltersItem): CharSequence {
        return item.name
    }
}
