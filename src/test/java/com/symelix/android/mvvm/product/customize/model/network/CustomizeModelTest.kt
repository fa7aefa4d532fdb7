/*
 * Checks CustomizeModel, which keeps one selected option per customize section (metal, purity,
 * size). Changing a row re-checks the later rows against next_options, keyed by the choices made
 * so far. The choices joined with underscores then pick a variant whose SKU, prices and delivery
 * details go into the returned event.
 */
package com.symelix.android.mvvm.product.customize.model.network

import com.google.gson.Gson
import com.symelix.android.models.ProductDetailModel.VariantDataModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class CustomizeModelTest {

    // metal, purity and size; rose gold comes only in 14 KT
    private fun model(sizeTwelveEnabled: Boolean = true) = CustomizeModel(variantDataModel = Gson().fromJson("""{
        "customize_sections":[
          {"selected":"rose","options":[{"id":"yellow","enabled":true},{"id":"rose","enabled":true}]},
          {"selected":"18kt","options":[{"id":"18kt","enabled":true},{"id":"14kt","enabled":true}]},
          {"selected":"12","options":[{"id":"10","enabled":true},{"id":"12","enabled":true}]}],
        "next_options":{
          "rose":[{"id":"18kt","enabled":false},{"id":"14kt","enabled":true}],
          "rose_14kt":[{"id":"10","enabled":false},{"id":"12","enabled":$sizeTwelveEnabled}]},
        "variants":{"rose_14kt_12":{"sku":"R14-12","price":"₹40,000","final_price":"₹36,000",
          "final_price_number":36000,"shipping_day":"3 days","edd":"18 Dec"}}}""", VariantDataModel::class.java))

    /**
     * Lists the selected id of each section in order, so a test can compare all choices at once.
     */
    private fun VariantDataModel.selections() = customize_sections.map { it.selected }

    @Test
    fun disabledChoiceMovesToFirstEnabledOptionAndPriceFollows() {
        val model = model()
        // After row 0, next_options for "rose" disables 18kt, so purity moves to 14kt, the first
        // enabled option. "rose_14kt" keeps 12 enabled, so the key is rose_14kt_12.
        val event = model.updateVariantRows(0)!!
        assertEquals(listOf("rose", "14kt", "12"), model.variantDataModel!!.selections())
        assertEquals("R14-12", event.currentSKU)
        assertEquals("₹40,000", event.price)
        assertEquals("₹36,000", event.finalPrice)
        assertEquals(36000, event.finalPriceNumber)
        assertEquals("3 days", event.shippingDay)
        assertEquals("18 Dec", event.edd)
        // getSelectedModel returns the same variant that the event was built from.
        assertEquals("R14-12", model.getSelectedModel()!!.sku)
    }

    @Test
    fun noEnabledOptionKeepsSelection() {
        val model = model(sizeTwelveEnabled = false)
        // Purity still moves to 14kt, but sizes 10 and 12 are both disabled under rose_14kt, so
        // size keeps 12.
        model.updateVariantRows(0)
        assertEquals(listOf("rose", "14kt", "12"), model.variantDataModel!!.selections())
    }

    @Test
    fun unknownCombinationHasNoPrice() {
        val model = model()
        // Without updateVariantRows the selections are rose, 18kt and 10, forming rose_18kt_10,
        // which has no entry in variants.
        model.variantDataModel!!.customize_sections[2].selected = "10"
        val event = model.formStringCombination()!!
        assertNull(event.currentSKU)
        assertNull(event.finalPriceNumber)
        assertNull(model.getSelectedModel())
        // A model with no variant data also has no selected variant.
        assertNull(CustomizeModel().getSelectedModel())
    }
}
