package com.symelix.android.mvvm.newpd.model.apiresponsemodel

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * This is a model class for store card in PDP
 */
@Parcelize
data class StoreCard(
    @SerializedName("store_name")
    private val storeName: String?,
    @SerializedName("location_id")
    private val locationId: String?,
    @SerializedName("address")
    private val address: String?,
    @SerializedName("city")
    private val city: String?,
    @SerializedName("distance")
    private val distance: String?,
    @SerializedName("aminities")
    private val aminities: List<Aminity>?,
    @SerializedName("working_hours")
    private val workingHours: String?,
    @SerializedName("phone")
    private val phone: String?,
    @SerializedName("whatsapp")
    private val whatsapp: String?,
    @SerializedName("map_url")
    private val mapUrl: String?,
    @SerializedName("design_available")
    private val designAvailable: Boolean?,
    @SerializedName("inventory_text")
    private val inventoryText: String?,
    @SerializedName("inventory_info")
    private val inventoryInfo: List<InventoryInfo>?,
    @SerializedName("params")
    private val params: HashMap<String, String>?
) : Parcelable
