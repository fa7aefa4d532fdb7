/*
 * Store-selection data read from JSON by Gson and made Parcelable so it can pass between screens.
 */
package com.symelix.android.mvvm.listing.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

import kotlinx.parcelize.Parcelize

/**
 * SerializedName ties each field to its JSON key, so tip still reads note; the list and its
 * entries may be null.
 */
@Parcelize
data class GetStoreForSelectionModel(
    @SerializedName("title") private var title: String?,
    @SerializedName("left_label") var left_label: String?,
    @SerializedName("right_label") var right_label: String?,
    @SerializedName("store_cards") var storeCardsInformaton: ArrayList<StoreCardInfoModel?>?,
    @SerializedName("cta") var cta_select_stores: String?,
    @SerializedName("note") var tip: String?
) : Parcelable
