package com.symelix.android.mvvm.giftingcheckout.view

import com.symelix.android.mvvm.giftingcheckout.model.AvailableDates

/**
 * Content type lookup for the dates row; every item has a null content type.
 */
class DateItemContentType(
    private val list: List<AvailableDates>
) : Function1<Int, Any?> {

    private fun itemAt(index: Int): Any? {
        // The lookup only bounds-checks the index; every item gets the same null content type.
        list[index]
        return null
    }

    override fun invoke(index: Int): Any? {
        return itemAt(index)
    }
}
