/*
 * Checks BannerModel.fromFirstBanner, which builds a model from the first banner of a Gson-read
 * list. It maps the landing destination and the brand onto their types and ignores any later
 * banners.
 */
package com.symelix.android.mvvm.home.models

import com.google.gson.Gson
import com.symelix.android.mvvm.common.models.Brand
import com.symelix.android.mvvm.common.models.LandingPageType
import com.symelix.android.mvvm.home.models.response.Banner
import org.junit.Assert.assertEquals
import org.junit.Test

class BannerModelTest {

    @Test
    fun firstBannerGivesImageLandingPageBrandAndFilters() {
        // The second banner has a different image and page, so a match with hero.jpg and Emi shows
        // that only the first banner is read.
        val banners = Gson().fromJson("""[{"image":"hero.jpg","title":"Rings","brand":"SHAYA","landing_destination":"emi",
            "filters":{"category":"rings"},"shaya_filters":[4],"filter_keys":[7]},
            {"image":"second.jpg","landing_destination":"tah"}]""", Array<Banner>::class.java).toList()
        // The arguments run: image, landing page ("emi" to Emi), brand ("SHAYA" to Shaya),
        // filters, shaya_filters, title, filter_keys.
        assertEquals(BannerModel("hero.jpg", LandingPageType.Emi, Brand.Shaya, hashMapOf("category" to "rings"),
            arrayListOf(4), "Rings", arrayListOf(7)), BannerModel.fromFirstBanner(banners))
    }

    @Test
    fun noBannerGivesBlankModelForSymelix() {
        // A null list and an empty list both give this blank model, with no image, NotSet and the
        // Symelix brand.
        val blank = BannerModel(null, LandingPageType.NotSet, Brand.Symelix)
        assertEquals(blank, BannerModel.fromFirstBanner(null))
        assertEquals(blank, BannerModel.fromFirstBanner(emptyList()))
    }
}
