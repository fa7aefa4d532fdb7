/*
 * Holds a video URL together with the navigation data required by Actionable, so a home-screen
 * widget can play the clip and send a tap to its landing page. The equals, hashCode and toString
 * methods each cover all seven constructor properties in the same order, so two instances built
 * from the same values compare equal and hash alike.
 */
package com.symelix.android.mvvm.home.models

import com.symelix.android.mvvm.common.models.Actionable
import com.symelix.android.mvvm.common.models.Brand
import com.symelix.android.mvvm.common.models.LandingPageType

class AutoPlayVideoWidgetModel(
    var videoUrl: String?,
    override var clFilters: HashMap<String, Any>?,
    override var shayaFilters: ArrayList<Int>?,
    override var screenTitle: String?,
    override var brand: Brand?,
    override var landingPage: LandingPageType,
    override var clIntFilters: ArrayList<Int>?
) : Actionable() {
    /**
     * Value equality: the filter collections compare by content, since HashMap and ArrayList
     * equals check entries and elements rather than identity.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AutoPlayVideoWidgetModel) return false
        if (videoUrl != other.videoUrl) return false
        if (clFilters != other.clFilters) return false
        if (shayaFilters != other.shayaFilters) return false
        if (screenTitle != other.screenTitle) return false
        if (brand != other.brand) return false
        if (landingPage != other.landingPage) return false
        return clIntFilters == other.clIntFilters
    }

    /**
     * The hash is folded with a multiplier of 31 and a null property adds 0, so hashCode stays
     * consistent with equals; landingPage is non-null and is hashed directly.
     */
    override fun hashCode(): Int {
        var result = videoUrl?.hashCode() ?: 0
        result = 31 * result + (clFilters?.hashCode() ?: 0)
        result = 31 * result + (shayaFilters?.hashCode() ?: 0)
        result = 31 * result + (screenTitle?.hashCode() ?: 0)
        result = 31 * result + (brand?.hashCode() ?: 0)
        result = 31 * result + landingPage.hashCode()
        result = 31 * result + (clIntFilters?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "AutoPlayVideoWidgetModel(videoUrl=$videoUrl, clFilters=$clFilters, shayaFilters=$shayaFilters, screenTitle=$screenTitle, brand=$brand, landingPage=$landingPage, clIntFilters=$clIntFilters)"
    }
}
