/*
 * Holds the state of a product listing page and turns it into two maps: one of analytics values
 * and one of request parameters for the listing call. Callers set the fields directly and then
 * read the maps. buildRequestParams also changes state: it copies the stored pincode into pincode
 * and clears storeIds unless topBarCode is "store_pick_up". Store ids read after that call are
 * therefore empty for every other top bar.
 */
package com.symelix.android.mvvm.listing.ui.modals

import android.util.Log
import com.symelix.android.Utils.AppConstants
import com.symelix.android.mvvm.listing.model.ListingDataModel
import com.symelix.android.mvvm.util.helpers.AppPreferences

//Filters for the listing page
class ListingFilters {
    var locale: String? = null
    var productsData: ListingDataModel? = null
    var sort: String? = null
    var pincode: String? = null
    var productIds: ArrayList<Int>? = arrayListOf()
    var storeIds : ArrayList<Int> = arrayListOf()
    var filterIds: ArrayList<Int> = arrayListOf()
    var offset: Int? = -1
    var limit : Int?=0
    var topBarCode: String? = "all"
    var enabled: Boolean? = false
    var search: String? = ""
    var headTitle: String? = ""
    var totalProducts: String? = ""
    var MinimumPrice: String? = ""
    var MaximumPrice: String? = ""
    var currency: String? = ""
    var ViewType: String? = ""
    var SingleViewStatus: String? = ""
    val filterValues: HashMap<String, String> = hashMapOf()

    /**
     * Replaces storeIds with the given list, dropping duplicates and keeping first-seen order, so
     * [3, 1, 3] becomes [3, 1]. A null list leaves storeIds empty.
     */
    fun replaceStoreIds(list: ArrayList<Int>?){
        storeIds.clear()
        list?.let {
            storeIds.addAll(it.distinct())
        }
        Log.d("submitstoreids",storeIds.toString())
        Log.d("submitstoreids",list.toString())

    }

    /**
     * headTitle and totalProducts go through toString, so a null value is sent as "null". The
     * search keyword is added only when search is not empty. Entries from filterValues are written
     * last, so one with the same name as a fixed LP_ key replaces it.
     */
    fun buildAnalyticsParams(): HashMap<String, Any?> {
        val analyticsMap = hashMapOf<String, Any?>()
        analyticsMap["LP_PageHeading"] = headTitle.toString()
        analyticsMap["LP_TotalProducts"] = totalProducts.toString()
        analyticsMap["LP_ViewPageType"] = "New"
        analyticsMap["LP_ViewType"] = ViewType
        analyticsMap["LP_SingleViewStatus"] = SingleViewStatus
        analyticsMap["LP_Referrer"] = AppConstants.directSource
        analyticsMap["LP_SortOptionSelected"] = sort
        if (search != ""){
            analyticsMap["LP_searchedkeyword"] = search.toString()
        }
        analyticsMap["LP_MinPrice"] = MinimumPrice
        analyticsMap["LP_MaxPrice"] = MaximumPrice
        analyticsMap["LP_Currency"] = currency

        // Add additional filter values from the filter map
        filterValues.forEach { (key, value) ->
            analyticsMap[key] = value.toString()
        }

        return analyticsMap
    }

    fun buildRequestParams(): HashMap<String, Any?> {
        val params = hashMapOf<String, Any?>()
        locale?.let { params["locale"] = it }
        sort?.let { params["sort"] = it }
        // offset starts at -1, which is not null, so it is sent unless set to null.
        offset?.let { params["offset"] = it }
        // A limit of 0 leaves the key out, a null limit sends 20, and any other value is sent as
        // it is.
        if (limit != 0){
            params["limit"] = limit ?: 20
        }

        // The pincode field is overwritten only when preferences hold a non-empty pincode.
        // Otherwise it is neither changed nor sent.
        if (AppPreferences.getExistingInstance()?.pincodeRaw?.isNotEmpty() == true) {
               pincode = AppPreferences.getExistingInstance()?.pincodeRaw
                pincode?.let { params["pincode"] = it }
        }
        params["top_bar_code"] = topBarCode ?: "all"
        if (topBarCode != "store_pick_up") {
            storeIds.clear()
        }



        return params
    }
}
