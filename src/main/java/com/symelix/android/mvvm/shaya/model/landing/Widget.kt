/*
 * Describes one landing widget as Gson reads it: a type and titles, plus optional lists that
 * default to null when their key is absent. @Parcelize generates the parceling code, so the
 * element type of each typed list must itself be Parcelable.
 */
package com.symelix.android.mvvm.shaya.model.landing

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Parcelize
data class Widget(
    @Expose
    @SerializedName("widget_type")
    var widgetType: String? = null,

    @Expose
    @SerializedName("widget_title")
    var widgetTitle: String? = null,

    @Expose
    @SerializedName("sub_title")
    var subTitle: String? = null,

    @Expose
    @SerializedName("items")
    var items: List<Item>? = null,

    @Expose
    @SerializedName("collections")
    var collections: List<Collection>? = null,

    @Expose
    @SerializedName("offers")
    var offers: List<Offer>? = null,

    @Expose
    @SerializedName("categories")
    var categories: List<Category>? = null,

    @Expose
    @SerializedName("all_categories")
    var allCategories: List<@RawValue Any?>? = null,

    @Expose
    @SerializedName("shaya_banners")
    var banner: List<Banner>? = null,

    @Expose
    @SerializedName("shaya_grid")
    var grid_items: List<GridItem>? = null
) : Parcelable
