/*
 * Describes a product widget: a type string, a title, instruction lines, a list of ProductModel
 * entries, the texts for the add-more, view-cart and view-more actions, and a display count.
 * Equality, hashing and string form cover all eight properties, including the two private ones.
 */
package com.symelix.android.mvvm.home.models

class ProductGridOrTahModel(

    val widgetType: String?,
    val title: String?,
    val instructions: ArrayList<String>?,
    val productList: ArrayList<ProductModel>?,
    val addMoreText: String?,
    val viewCartText: String?,
    private val viewMoreText: String?,
    private val displayCount: Int?
) {
    /**
     * productList compares element by element in order and relies on ProductModel's equals.
     * instructions compares its strings the same way.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProductGridOrTahModel) return false

        if (widgetType != other.widgetType) return false
        if (title != other.title) return false
        if (instructions != other.instructions) return false
        if (productList != other.productList) return false
        if (addMoreText != other.addMoreText) return false
        if (viewCartText != other.viewCartText) return false
        if (viewMoreText != other.viewMoreText) return false
        if (displayCount != other.displayCount) return false

        return true
    }

    /**
     * Folds the fields in declaration order, using 0 for a null. The private viewMoreText and
     * displayCount still feed the hash, even though no other class can read them.
     */
    override fun hashCode(): Int {
        var result = widgetType?.hashCode() ?: 0
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (instructions?.hashCode() ?: 0)
        result = 31 * result + (productList?.hashCode() ?: 0)
        result = 31 * result + (addMoreText?.hashCode() ?: 0)
        result = 31 * result + (viewCartText?.hashCode() ?: 0)
        result = 31 * result + (viewMoreText?.hashCode() ?: 0)
        result = 31 * result + (displayCount?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ProductGridOrTahModel(widgetType=$widgetType, title=$title, instructions=$instructions, productList=$productList, addMoreText=$addMoreText, viewCartText=$viewCartText, viewMoreText=$viewMoreText, displayCount=$displayCount)"
    }


}
