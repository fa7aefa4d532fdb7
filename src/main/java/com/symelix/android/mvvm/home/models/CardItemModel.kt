/*
 * Groups three CardItem slots, any of which may be null, and compares them slot by slot, so the
 * same cards in a different order make an unequal model.
 */
package com.symelix.android.mvvm.home.models

class CardItemModel(
    var firstItem: CardItem?,
    var secondItem: CardItem?,
    var thirdItem: CardItem?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CardItemModel) return false
        if (firstItem != other.firstItem) return false
        if (secondItem != other.secondItem) return false
        return thirdItem == other.thirdItem
    }

    /**
     * With all three slots null the hash is 0: it starts at 0, then 31*0+0 twice.
     */
    override fun hashCode(): Int {
        var result = firstItem?.hashCode() ?: 0
        result = 31 * result + (secondItem?.hashCode() ?: 0)
        result = 31 * result + (thirdItem?.hashCode() ?: 0)
        return result
    }


    override fun toString(): String {
        return "CardItemModel(firstItem=$firstItem, secondItem=$secondItem, thirdItem=$thirdItem)"
    }
}
