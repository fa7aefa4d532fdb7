/*
 * Carries a store card's texts, pincode, visibility flag, item list and show count; every field is
 * nullable and mutable.
 */
package com.symelix.android.mvvm.newpd.model.uimodel

import java.util.ArrayList

data class StoreCardModel(
    var title: String?,
    var pincode: String?,
    var visibility: Boolean?,
    var storeItems: ArrayList<StoreCardItemModel>?,
    var buttonText: String?,
    var errorMsg: String?,
    var msgTitle: String?,
    var subTitle: String?,
    var errorTitle: String?,
    var errorSubTitle: String?,
    var showCount: Int?

)
