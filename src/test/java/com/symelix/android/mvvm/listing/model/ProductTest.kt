/*
 * Checks that Product reads the listing JSON through Gson, with several JSON names mapped to
 * differently named properties, and that writing it to a Parcel and reading it back gives an equal
 * product. Both a fully filled product and an empty one are checked.
 */
package com.symelix.android.mvvm.listing.model

import android.app.Application
import android.os.Parcel
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProductTest {

    /**
     * Rewinding the parcel to position 0 before reading is required. dataAvail of 0 afterwards
     * shows that the reader took exactly the bytes the writer wrote.
     */
    private fun roundTrip(product: Product): Product {
        val parcel = Parcel.obtain()
        product.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        return Product.createFromParcel(parcel).also { assertEquals(0, parcel.dataAvail()) }
    }

    @Test
    fun listingJsonNamesMapAndSurviveParcel() {
        // The media list holds a null entry and lastPlayedPosition is set, so the round trip below
        // must keep both.
        val product = Gson().fromJson("""{"name":"Ring","sku":"R1","price":45000,"total_reviews":3,
            "review_present":true,"is_engraving":false,"out_of_stock":false,"inventory":2,
            "media":[{"type":"image","url":"u"},null],"buttons":[{"code":"tah","enabled":true}],
            "video_media":{"enabled":true,"url":"v"},"state":{"state":"new","enabled":false},
            "offer_text":"10% off","material":["gold","diamond"],"purity":"18 KT","master_sku":"M1",
            "lastPlayedPosition":1200}""", Product::class.java)
        // The JSON key "state" fills product_state; its missing middle field stays null and
        // enabled is false.
        assertEquals(ProductState("new", null, false), product.product_state)
        assertEquals("10% off", product.offer)
        assertEquals(arrayListOf("gold", "diamond"), product.materialName)
        assertEquals("18 KT", product.metalPurity)
        assertEquals("M1", product.masterSKU)
        assertEquals(product, roundTrip(product))
    }

    @Test
    fun emptyProductSurvivesParcel() {
        // "{}" leaves the fields unset, so the parcel code must also write and read null values.
        val product = Gson().fromJson("{}", Product::class.java)
        assertEquals(product, roundTrip(product))
    }
}
