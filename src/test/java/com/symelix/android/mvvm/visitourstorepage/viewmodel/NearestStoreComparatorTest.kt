/*
 * Checks that NearestStoreComparator orders stores by rising distance: 12.5, 0.8 and 3 km sort to
 * 0.8, 3.0 and 12.5, since "$km" prints 3f as "3.0".
 */
package com.symelix.android.mvvm.visitourstorepage.viewmodel

import com.symelix.android.models.StoreLocatorModel.StoreMapModel
import org.junit.Assert.assertEquals
import org.junit.Test

class NearestStoreComparatorTest {

    @Test
    fun nearestStoreComesFirst() {
        val stores = listOf(12.5f, 0.8f, 3f).map { km ->
            StoreMapModel().apply { name = "$km"; distanceFromLocationFloat = km }
        }
        assertEquals(listOf("0.8", "3.0", "12.5"), stores.sortedWith(NearestStoreComparator()).map { it.name })
    }
}
