/*
 * Orders stores by ascending distanceFromLocationFloat; compareValues puts stores with a null
 * distance first.
 */
package com.symelix.android.mvvm.visitourstorepage.viewmodel

import com.symelix.android.models.StoreLocatorModel.StoreMapModel

class NearestStoreComparator : Comparator<StoreMapModel> {
    override fun compare(a: StoreMapModel, b: StoreMapModel): Int =
        compareValues(a.distanceFromLocationFloat, b.distanceFromLocationFloat)
}
