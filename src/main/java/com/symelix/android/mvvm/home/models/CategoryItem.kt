/*
 * Models one category tile: a title, subtext, an image URL, a background colour string, and the
 * Actionable data that decides where a tap leads. All properties are mutable. The equals, hashCode
 * and toString methods each walk the same ten properties in one order.
 */
package com.symelix.android.mvvm.home.models

import com.symelix.android.mvvm.common.models.Actionable
import com.symelix.android.mvvm.common.models.Brand
import com.symelix.android.mvvm.common.models.LandingPageType

class CategoryItem(
    var title: String?,
    var subText: String?,
    var imgUrl: String?,
    var backgroundColor: String?,
    override var landingPage: LandingPageType,
    override var brand: Brand?,
    override var clFilters: HashMap<String, Any>?,
    override var shayaFilters: ArrayList<Int>?,
    override var screenTitle: String?,
    override var clIntFilters: ArrayList<Int>?
) : Actionable() {
    /**
     * The identity check runs first. Each field is then compared in turn and the method stops at
     * the first mismatch, so the string fields are checked before the filter collections are
     * walked.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CategoryItem) return false
        if (title != other.title) return false
        if (subText != other.subText) return false
        if (imgUrl != other.imgUrl) return false
        if (backgroundColor != other.backgroundColor) return false
        if (landingPage != other.landingPage) return false
        if (brand != other.brand) return false
        if (clFilters != other.clFilters) return false
        if (shayaFilters != other.shayaFilters) return false
        if (screenTitle != other.screenTitle) return false
        return clIntFilters == other.clIntFilters
    }

    /**
     * An empty shayaFilters or clIntFilters list hashes to 1, because List hashing starts from 1,
     * while null adds 0. An empty clFilters map and a null one both add 0. In both cases equals
     * still separates empty from null.
     */
    override fun hashCode(): Int {
        var result = title?.hashCode() ?: 0
        result = 31 * result + (subText?.hashCode() ?: 0)
        result = 31 * result + (imgUrl?.hashCode() ?: 0)
        result = 31 * result + (backgroundColor?.hashCode() ?: 0)
        result = 31 * result + landingPage.hashCode()
        result = 31 * result + (brand?.hashCode() ?: 0)
        result = 31 * result + (clFilters?.hashCode() ?: 0)
        result = 31 * result + (shayaFilters?.hashCode() ?: 0)
        result = 31 * result + (screenTitle?.hashCode() ?: 0)
        result = 31 * result + (clIntFilters?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "CategoryItem(title=$title, subText=$subText, imgUrl=$imgUrl, backgroundColor=$backgroundColor, landingPage=$landingPage, brand=$brand, clFilters=$clFilters, shayaFilters=$shayaFilters, screenTitle=$screenTitle, clIntFilters=$clIntFilters)"
    }
}
