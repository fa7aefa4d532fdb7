/*
 * Fills a lazy row with one chip for each entry in the model's relationship list. A chip is shown
 * as selected when its index equals the selectedRelationshipIndex held by the fragment's view
 * model. Each chip's tap is wired to a RelationshipSelectCallback bound to that index and entry. A
 * null model or list adds no items.
 */
package com.symelix.android.mvvm.giftingcheckout.makeitspecial.view

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.symelix.android.mvvm.giftingcheckout.makeitspecial.models.uimodel.RelationShipModel

// LazyRow content listing the relationship options
internal class RelationshipRowContent(
    private val model: RelationShipModel?,
    private val fragment: MakeItSpecialFragment
) : (LazyListScope) -> Unit {
    override fun invoke(lazyRow: LazyListScope) {
        // Items are given null keys, so they are keyed by position, and
        // RelationshipContentTypeLambda supplies their content type.
        model?.relationShipList?.let { relationshipList ->
            lazyRow.items(
                relationshipList.size,
                null,
                MakeItSpecialFragment.RelationshipContentTypeLambda(relationshipList)
            ) { idx ->
                val relationshipItem = relationshipList[idx]
                // An entry without a relationship title or selected value renders nothing, not
                // even its spacer. The entry's own selected value only gates rendering, and the
                // highlight comes from comparing idx with the view model index.
                relationshipItem.relationship?.let { title ->
                    relationshipItem.selected?.let { selected ->
                        HorizontalScrollableList(
                            text = title,
                            order = idx,
                            selected = idx == fragment.getViewModel().selectedRelationshipIndex.value,
                            onCategoryChange = MakeItSpecialFragment.RelationshipSelectCallback(idx, fragment, relationshipItem)
                        )
                        // Spacing after each item, wider after the last one
                        if (idx != relationshipList.size - 1) {
                            Spacer(modifier = Modifier.width(8.dp))
                        } else {
                            Spacer(modifier = Modifier.width(20.dp))
                        }
                    }
                }
            }
        }
    }
}
