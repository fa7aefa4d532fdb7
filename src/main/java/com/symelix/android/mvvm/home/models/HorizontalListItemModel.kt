/*
 * Holds one item of a horizontal list: display text, image URL and size, optional animation
 * content and text color, plus the landing page, brand, filters and screen title it overrides from
 * Actionable. Equality, hashing and string form are written by hand over all thirteen constructor
 * properties, so instances built from the same values compare equal and hash alike.
 */
package com.symelix.android.mvvm.home.models

import com.symelix.android.mvvm.common.models.Actionable
import com.symelix.android.mvvm.common.models.Brand
import com.symelix.android.mvvm.common.models.LandingPageType

class HorizontalListItemModel(
    val title: String?,
    val imgurl: String?,
    val imgWidth: Int?,
    val imgHeight: Int?,
    val isAnimation: Boolean?,
    val animationContent: String?,
    val textColor: String?,

    override val landingPage: LandingPageType,
    override val brand: Brand?,
    override val clFilters: HashMap<String, Any>?,
    override val shayaFilters: ArrayList<Int>?,
    override val screenTitle: String?,
    override val clIntFilters: ArrayList<Int>?,
) : Actionable() {
    /**
     * Compares every constructor property with !=, which in Kotlin calls equals and treats two
     * nulls as equal. clFilters compares as maps by content, and the ArrayList filters compare
     * element by element in order. A property added later must go here and into hashCode too, or
     * equal objects could hash differently.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HorizontalListItemModel) return false

        if (title != other.title) return false
        if (imgurl != other.imgurl) return false
        if (imgWidth != other.imgWidth) return false
        if (imgHeight != other.imgHeight) return false
        if (isAnimation != other.isAnimation) return false
        if (animationContent != other.animationContent) return false
        if (textColor != other.textColor) return false
        if (landingPage != other.landingPage) return false
        if (brand != other.brand) return false
        if (clFilters != other.clFilters) return false
        if (shayaFilters != other.shayaFilters) return false
        if (screenTitle != other.screenTitle) return false
        if (clIntFilters != other.clIntFilters) return false

        return true
    }

    /**
     * Folds each property in declaration order as result = 31 * result + hash, using 0 for a null;
     * landingPage is non-null, so it needs no fallback. Example: title "a" starts result at 97,
     * and a null imgurl then gives 31 * 97 = 3007.
     */
    override fun hashCode(): Int {
        var result = title?.hashCode() ?: 0
        result = 31 * result + (imgurl?.hashCode() ?: 0)
        result = 31 * result + (imgWidth?.hashCode() ?: 0)
        result = 31 * result + (imgHeight?.hashCode() ?: 0)
        result = 31 * result + (isAnimation?.hashCode() ?: 0)
        result = 31 * result + (animationContent?.hashCode() ?: 0)
        result = 31 * result + (textColor?.hashCode() ?: 0)
        result = 31 * result + landingPage.hashCode()
        result = 31 * result + (brand?.hashCode() ?: 0)
        result = 31 * result + (clFilters?.hashCode() ?: 0)
        result = 31 * result + (shayaFilters?.hashCode() ?: 0)
        result = 31 * result + (screenTitle?.hashCode() ?: 0)
        result = 31 * result + (clIntFilters?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints every property, and the filter collections appear in full.
     */
    override fun toString(): String {
        return "HorizontalListItemModel(title=$title, imgurl=$imgurl, imgWidth=$imgWidth, imgHeight=$imgHeight, isAnimation=$isAnimation, animationContent=$animationContent, textColor=$textColor, landingPage=$landingPage, brand=$brand, clFilters=$clFilters, shayaFilters=$shayaFilters, screenTitle=$screenTitle, clIntFilters=$clIntFilters)"
    }


}
