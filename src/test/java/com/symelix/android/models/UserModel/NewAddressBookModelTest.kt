/*
 * Checks how NewAddressBookModel, read by Gson from a JSON list of stores, lists its stores' city
 * names and finds a city's position by name, including the case where the store list is null.
 */
package com.symelix.android.models.UserModel

import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class NewAddressBookModelTest {

    private val book = Gson().fromJson("""{"stores":[{"city":"Bengaluru"},{"city":null},{"city":"Mumbai"}]}""",
        NewAddressBookModel::class.java)

    @Test
    fun pickupCityNamesSkipUnnamedCities() {
        assertEquals(listOf("Bengaluru", "Mumbai"), book.getStoreCityNames())
        assertNull(NewAddressBookModel().apply { stores = null }.getStoreCityNames())
    }

    @Test
    fun cityIsFoundIgnoringCase() {
        assertEquals(0, book.findStoreCityIndex("BENGALURU"))
        // Mumbai is at 2 because the unnamed store at 1 still takes up a position.
        assertEquals(2, book.findStoreCityIndex("mumbai"))
        assertEquals(-1, book.findStoreCityIndex("Pune"))
        assertEquals(-1, NewAddressBookModel().apply { stores = null }.findStoreCityIndex("Mumbai"))
    }
}
