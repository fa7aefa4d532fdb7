/*
 * Describes one promotional card: its text, an image, a text colour, two gradient colours with a
 * direction, a visibility flag, and the Actionable navigation data for a tap. CardItemModel groups
 * up to three of these. All thirteen properties take part in equals, hashCode and toString in the
 * same order, so a field added later must go into all three for equal cards to keep hashing alike.
 */
package com.symelix.android.mvvm.home.models

import com.symelix.android.mvvm.common.models.Actionable
import com.symelix.android.mvvm.common.models.Brand
import com.symelix.android.mvvm.common.models.LandingPageType

class CardItem(
    var content: String?,
    var img: String?,
    var textColor: String?,
    var startGradientColor: String?,
    var endGradientColor: String?,
    var direction: String?,
    var visibility: Boolean,
    override var landingPage: LandingPageType,
    override var brand: Brand?,
    override var screenTitle: String?,
    override var clFilters: HashMap<String, Any>?,
    override var shayaFilters: ArrayList<Int>?,
    override var clIntFilters: ArrayList<Int>?
) : Actionable() {
    /**
     * Colours and direction are compared as raw strings, so "#FFF" and "#FFFFFF" count as
     * different cards even where they would render the same.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CardItem) return false
        if (content != other.content) return false
        if (img != other.img) return false
        if (textColor != other.textColor) return false
        if (startGradientColor != other.startGradientColor) return false
        if (endGradientColor != other.endGradientColor) return false
        if (direction != other.direction) return false
        if (visibility != other.visibility) return false
        if (landingPage != other.landingPage) return false
        if (brand != other.brand) return false
        if (screenTitle != other.screenTitle) return false
        if (clFilters != other.clFilters) return false
        if (shayaFilters != other.shayaFilters) return false
        return clIntFilters == other.clIntFilters
    }

    /**
     * Worked case: with every nullable field null and visibility false, result stays 0 through the
     * six string fields and the Boolean. It then becomes landingPage.hashCode() and is multiplied
     * by 31 five more times, wrapping on Int overflow.
     */
    override fun hashCode(): Int {
        var result = content?.hashCode() ?: 0
        result = 31 * result + (img?.hashCode() ?: 0)
        result = 31 * result + (textColor?.hashCode() ?: 0)
        result = 31 * result + (startGradientColor?.hashCode() ?: 0)
        result = 31 * result + (endGradientColor?.hashCode() ?: 0)
        result = 31 * result + (direction?.hashCode() ?: 0)
        // True adds 1 and false adds 0, so a visible and a hidden copy of the same card differ in
        // hash by 31^6, wrapped to Int, because six more properties follow.
        result = 31 * result + (if (visibility) 1 else 0)
        result = 31 * result + landingPage.hashCode()
        result = 31 * result + (brand?.hashCode() ?: 0)
        result = 31 * result + (screenTitle?.hashCode() ?: 0)
        result = 31 * result + (clFilters?.hashCode() ?: 0)
        result = 31 * result + (shayaFilters?.hashCode() ?: 0)
        result = 31 * result + (clIntFilters?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "CardItem(content=$content, img=$img, textColor=$textColor, startGradientColor=$startGradientColor, endGradientColor=$endGradientColor, direction=$direction, visibility=$visibility, landingPage=$landingPage, brand=$brand, screenTitle=$screenTitle, clFilters=$clFilters, shayaFilters=$shayaFilters, clIntFilters=$clIntFilters)"
    }
}
