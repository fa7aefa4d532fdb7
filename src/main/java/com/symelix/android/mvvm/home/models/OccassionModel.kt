/*
 * Describes an offer block with a background image, an offer title and a list of OccasionItemModel
 * entries, plus visibility and view-all flags. It also carries the landing page, brand, filters
 * and screen title it overrides from Actionable. Equality and hashing cover all eleven constructor
 * properties, and the nested items are compared through OccasionItemModel's own equals.
 */
package com.symelix.android.mvvm.home.models

import com.symelix.android.mvvm.common.models.Actionable
import com.symelix.android.mvvm.common.models.Brand
import com.symelix.android.mvvm.common.models.LandingPageType

class OccassionModel(
    val bgImgUrl: String?,
    val offerTitle: String?,
    val subItem: ArrayList<OccasionItemModel>?,

    val visibility: Boolean,
    var hasViewAll: Boolean,

    override val landingPage: LandingPageType,
    override val brand: Brand?,
    override val clFilters: HashMap<String, Any>?,
    override val shayaFilters: ArrayList<Int>?,
    override val screenTitle: String?,
    override val clIntFilters: ArrayList<Int>?,
) : Actionable() {

    /**
     * subItem compares element by element in order, and a null list is not equal to an empty one.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OccassionModel) return false

        if (bgImgUrl != other.bgImgUrl) return false
        if (offerTitle != other.offerTitle) return false
        if (subItem != other.subItem) return false
        if (visibility != other.visibility) return false
        if (hasViewAll != other.hasViewAll) return false
        if (landingPage != other.landingPage) return false
        if (brand != other.brand) return false
        if (clFilters != other.clFilters) return false
        if (shayaFilters != other.shayaFilters) return false
        if (screenTitle != other.screenTitle) return false
        if (clIntFilters != other.clIntFilters) return false

        return true
    }

    /**
     * The two Booleans add 1 for true and 0 for false instead of calling hashCode. hasViewAll is a
     * var and takes part in the hash. If it changes after the object is stored in a hash-based set
     * or map, the object stays filed under its old hash, so it should not be changed while stored
     * there.
     */
    override fun hashCode(): Int {
        var result = bgImgUrl?.hashCode() ?: 0
        result = 31 * result + (offerTitle?.hashCode() ?: 0)
        result = 31 * result + (subItem?.hashCode() ?: 0)
        result = 31 * result + (if (visibility) 1 else 0)
        result = 31 * result + (if (hasViewAll) 1 else 0)
        result = 31 * result + landingPage.hashCode()
        result = 31 * result + (brand?.hashCode() ?: 0)
        result = 31 * result + (clFilters?.hashCode() ?: 0)
        result = 31 * result + (shayaFilters?.hashCode() ?: 0)
        result = 31 * result + (screenTitle?.hashCode() ?: 0)
        result = 31 * result + (clIntFilters?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "OccassionModel(bgImgUrl=$bgImgUrl, offerTitle=$offerTitle, subItem=$subItem, visibility=$visibility, hasViewAll=$hasViewAll, landingPage=$landingPage, brand=$brand, clFilters=$clFilters, shayaFilters=$shayaFilters, screenTitle=$screenTitle, clIntFilters=$clIntFilters)"
    }


}
