/*
 * Orders stores by ascending distanceFromLocationFloat, the same way as NearestStoreComparator,
 * with null distances sorted first.
 */
package com.symelix.android.mvvm.visitourstorepage.viewmodel

import com.symelix.android.models.StoreLocatorModel.StoreMapModel

class NearestStoreComparatorAlt : Comparator<StoreMapModel> {
    override fun compare(a: StoreMapModel, b: StoreMapModel): Int =
        compareValues(a.distanceFromLocationFloat, b.distanceFromLocationFloat)
}
