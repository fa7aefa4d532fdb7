/*
 * Checks how CartGiftingInfoModel, read by Gson, reports which relationship is selected and builds
 * the labels for the relationship picker. The picker's first label is a prompt, and an occasion
 * label can replace it.
 */
package com.symelix.android.mvvm.cart.giftwrap.model

import android.app.Application
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CartGiftingInfoModelTest {

    /**
     * Each test parses a fresh model, so selections made in one case do not carry into the next.
     */
    private fun gifting(json: String) = Gson().fromJson(json, CartGiftingInfoModel::class.java)

    /**
     * Both Wife and Sister are selected, so the expected index 1 shows that the first selected
     * entry wins.
     */
    private val relations = """"relationship_list":[{"relationship":"Mother"},{"relationship":"Wife","selected":true},
        {"relationship":"Sister","selected":true}]"""

    @Test
    fun firstSelectedRelationshipIsPicked() {
        assertEquals(1, gifting("{$relations}").getSelectedRelationshipIndex())
        assertEquals(-1, gifting("""{"relationship_list":[{"relationship":"Mother","selected":false}]}""")
            .getSelectedRelationshipIndex())
        // Without a relationship list there is nothing to pick, so the index is -1 rather than an
        // error.
        assertEquals(-1, gifting("{}").getSelectedRelationshipIndex())
    }

    @Test
    fun relationshipLabelsStartWithPrompt() {
        // With no occasion label, the default prompt comes first, followed by the relationships in
        // list order.
        assertEquals(listOf("Select your relationship (Optional)", "Mother", "Wife", "Sister"),
            gifting("{$relations}").getRelationshipLabels())
        assertEquals(listOf("Who is it for?", "Mother", "Wife", "Sister"), gifting(
            """{$relations,"occasion_label":{"occasion_relation_placeholder":"Who is it for?"}}""").getRelationshipLabels())
        // An empty model yields null rather than a list that holds only the prompt.
        assertNull(gifting("{}").getRelationshipLabels())
    }
}
