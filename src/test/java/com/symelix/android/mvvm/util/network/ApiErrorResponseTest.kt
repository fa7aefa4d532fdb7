/*
 * Checks that an error body parsed by Gson keeps its fields through a Parcel and back, both when
 * the optional code flag is present and when it is absent. roundTrip parses the JSON, writes it,
 * rewinds, reads it through CREATOR and asserts that the read consumed every written byte.
 */
package com.symelix.android.mvvm.util.network

import android.app.Application
import android.os.Parcel
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ApiErrorResponseTest {

    private fun roundTrip(json: String): ApiErrorResponse {
        val parcel = Parcel.obtain()
        Gson().fromJson(json, ApiErrorResponse::class.java).writeToParcel(parcel, 0)
        // Rewinding is required: after the write the position sits at the end, and
        // createFromParcel would read from there instead of from the first field.
        parcel.setDataPosition(0)
        // Zero bytes left over means the read took exactly as many values as the write put in, so
        // each field was read from its own slot.
        return ApiErrorResponse.CREATOR.createFromParcel(parcel).also { assertEquals(0, parcel.dataAvail()) }
    }

    @Test
    fun errorBodySurvivesParcelWithAndWithoutFlags() {
        val error = roundTrip("""{"code":false,"message":"Pincode not serviceable","other_message":"Try another",
            "has_currency_changed":true}""")
        assertEquals(false, error.code)
        assertEquals("Pincode not serviceable", error.message)
        assertEquals("Try another", error.otherMessage)
        // With no code in the JSON, code stays null, and it must still read back as null rather
        // than false.
        val bare = roundTrip("""{"message":"Session expired"}""")
        assertNull(bare.code)
        assertEquals("Session expired", bare.message)
    }
}
