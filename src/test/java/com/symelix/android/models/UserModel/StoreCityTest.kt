/*
 * Checks how StoreCity, read by Gson, names its stores and finds one by id, and how a city with no
 * store list behaves.
 */
package com.symelix.android.models.UserModel

import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class StoreCityTest {

    /**
     * The null entry and the store with a null name are both left out of getStoreNames, but
     * findStoreById still reaches BOM3 after them.
     */
    private val city = Gson().fromJson("""{"city":"Mumbai","stores":[{"id":"BOM1","name":"Bandra"},null,
        {"id":"BOM2","name":null},{"id":"BOM3","name":"Powai"}]}""", StoreCity::class.java)

    @Test
    fun storeNamesSkipMissingStoresAndNames() {
        assertEquals(listOf("Bandra", "Powai"), city.getStoreNames())
        assertNull(StoreCity().getStoreNames())
    }

    @Test
    fun storeIsFoundByIdIgnoringCase() {
        assertEquals("Powai", city.findStoreById("bom3")!!.name)
        assertNull(city.findStoreById("DEL1"))
        assertNull(StoreCity().findStoreById("BOM1"))
    }
}
