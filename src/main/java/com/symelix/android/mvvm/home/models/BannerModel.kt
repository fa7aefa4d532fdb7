/*
 * Wraps one banner image with its tap target, and fromFirstBanner turns the first entry of a
 * response Banner list into that form. That factory maps the response fields through the
 * LandingPageType and Brand lookups. The equals, hashCode and toString methods all walk the same
 * seven properties, so banners built from identical responses compare equal.
 */
package com.symelix.android.mvvm.home.models

import com.symelix.android.mvvm.common.models.Actionable
import com.symelix.android.mvvm.common.models.Brand
import com.symelix.android.mvvm.common.models.LandingPageType
import com.symelix.android.mvvm.home.models.response.Banner

/**
 * The defaults let a banner be built from an image alone, with LandingPageType.NotSet and the
 * Symelix brand.
 */
class BannerModel(
    var imageUrl: String?,
    override var landingPage: LandingPageType = LandingPageType.NotSet,
    override var brand: Brand? = Brand.Symelix,
    override var clFilters: HashMap<String, Any>? = null,
    override var shayaFilters: ArrayList<Int>? = null,
    override var screenTitle: String? = null,
    override var clIntFilters: ArrayList<Int>? = null
) : Actionable() {
    /**
     * Compares every property, including filters by content, so two default banners with the same
     * imageUrl are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BannerModel) return false
        if (imageUrl != other.imageUrl) return false
        if (landingPage != other.landingPage) return false
        if (brand != other.brand) return false
        if (clFilters != other.clFilters) return false
        if (shayaFilters != other.shayaFilters) return false
        if (screenTitle != other.screenTitle) return false
        return clIntFilters == other.clIntFilters
    }

    /**
     * A null imageUrl, brand or filter adds 0 before the next multiply by 31.
     */
    override fun hashCode(): Int {
        var result = imageUrl?.hashCode() ?: 0
        result = 31 * result + landingPage.hashCode()
        result = 31 * result + (brand?.hashCode() ?: 0)
        result = 31 * result + (clFilters?.hashCode() ?: 0)
        result = 31 * result + (shayaFilters?.hashCode() ?: 0)
        result = 31 * result + (screenTitle?.hashCode() ?: 0)
        result = 31 * result + (clIntFilters?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "BannerModel(imageUrl=$imageUrl, landingPage=$landingPage, brand=$brand, clFilters=$clFilters, shayaFilters=$shayaFilters, screenTitle=$screenTitle, clIntFilters=$clIntFilters)"
    }

    companion object {
        /**
         * Only index 0 is read, so any later banners in the list are ignored. A null or empty list
         * yields BannerModel(null), which has no image, the NotSet landing page and the Symelix
         * brand.
         */
        fun fromFirstBanner(bannerList: List<Banner>?): BannerModel {
            return if (!bannerList.isNullOrEmpty()) {
                val banner = bannerList[0]
                // The casts expect filters to be a HashMap and keyFilters an ArrayList, or null;
                // any other collection type ends in a ClassCastException at runtime.
                return BannerModel(
                    banner.image,
                    LandingPageType.getByScreenName(banner.landingDestination),
                    Brand.fromString(banner.brand),
                    banner.filters as HashMap<String, Any>?,
                    banner.shayaFilters,
                    banner.title,
                    banner.keyFilters as ArrayList<Int>?
                )
            } else {
                BannerModel(null)
            }
        }
    }
}
