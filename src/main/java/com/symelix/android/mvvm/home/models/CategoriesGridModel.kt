/*
 * Describes a grid of GridItem entries with a title, a category type, a column count and button
 * text, plus the Actionable tap data. Its own display fields are read-only vals, while the
 * inherited navigation fields stay var. The equals, hashCode and toString methods cover the same
 * eleven properties in one order.
 */
package com.symelix.android.mvvm.home.models

import com.symelix.android.mvvm.common.models.Actionable
import com.symelix.android.mvvm.common.models.Brand
import com.symelix.android.mvvm.common.models.LandingPageType

/**
 * The display properties are fixed at construction. The Actionable overrides can be reassigned,
 * and doing so changes equals and hashCode for an instance already held in a hash set or used as a
 * map key.
 */
class CategoriesGridModel(
    val title: String?,
    val categoryType: String?,
    val columnCount: Int?,
    val buttonText: String?,
    val categoryList: ArrayList<GridItem>?,
    override var landingPage: LandingPageType,
    override var brand: Brand?,
    override var clFilters: HashMap<String, Any>?,
    override var shayaFilters: ArrayList<Int>?,
    override var screenTitle: String?,
    override var clIntFilters: ArrayList<Int>?
) : Actionable() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CategoriesGridModel) return false
        if (title != other.title) return false
        if (categoryType != other.categoryType) return false
        if (columnCount != other.columnCount) return false
        if (buttonText != other.buttonText) return false
        // ArrayList equality compares the elements in order with GridItem's own equals, so the
        // same categories in a new order make a different grid.
        if (categoryList != other.categoryList) return false
        if (landingPage != other.landingPage) return false
        if (brand != other.brand) return false
        if (clFilters != other.clFilters) return false
        if (shayaFilters != other.shayaFilters) return false
        if (screenTitle != other.screenTitle) return false
        return clIntFilters == other.clIntFilters
    }

    override fun hashCode(): Int {
        var result = title?.hashCode() ?: 0
        result = 31 * result + (categoryType?.hashCode() ?: 0)
        // A null columnCount and a columnCount of 0 hash alike, because Int 0 also hashes to 0;
        // equals still tells them apart.
        result = 31 * result + (columnCount?.hashCode() ?: 0)
        result = 31 * result + (buttonText?.hashCode() ?: 0)
        result = 31 * result + (categoryList?.hashCode() ?: 0)
        result = 31 * result + landingPage.hashCode()
        result = 31 * result + (brand?.hashCode() ?: 0)
        result = 31 * result + (clFilters?.hashCode() ?: 0)
        result = 31 * result + (shayaFilters?.hashCode() ?: 0)
        result = 31 * result + (screenTitle?.hashCode() ?: 0)
        result = 31 * result + (clIntFilters?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "CategoriesGridModel(title=$title, categoryType=$categoryType, columnCount=$columnCount, buttonText=$buttonText, categoryList=$categoryList, landingPage=$landingPage, brand=$brand, clFilters=$clFilters, shayaFilters=$shayaFilters, screenTitle=$screenTitle, clIntFilters=$clIntFilters)"
    }
}
