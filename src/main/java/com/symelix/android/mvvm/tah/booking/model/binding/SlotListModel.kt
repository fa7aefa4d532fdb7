/*
 * Backs a slot picker through data binding, caching the SpannableString at the selected position
 * whenever that position is assigned.
 */
package com.symelix.android.mvvm.tah.booking.model.binding

import android.text.SpannableString
import androidx.databinding.BaseObservable

class SlotListModel(val slotItems : List<SpannableString>) : BaseObservable() {
    private var item: SpannableString? = null

    /**
     * The initial 0 bypasses the setter, so item stays null until the first assignment; an index
     * outside slotItems throws.
     */
    var selectedTypePosition = 0
        set(position) {
            field = position
            item = slotItems[position]
        }
}
