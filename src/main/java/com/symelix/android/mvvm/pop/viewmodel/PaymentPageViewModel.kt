/*
 * Exposes the terms-and-conditions content in paymentDetails as indexed sections, each with
 * numbered sub-items, for a list view. Every accessor reads through safe calls and getOrNull, so a
 * null model or an index out of range gives null or a count of 0 instead of throwing.
 */
package com.symelix.android.mvvm.pop.viewmodel

import android.app.Application
import com.symelix.android.Utils.AppUtils
import com.symelix.android.mvvm.common.base.viewmodel.BaseViewModel2
import com.symelix.android.mvvm.pop.view.model.paymentpage.PaymentTandC
import com.symelix.android.mvvm.pop.view.model.paymentpage.TCData
import com.symelix.android.mvvm.pop.view.model.paymentpage.TandCList

/**
 * VIEW MODEL FOR POP PAYMENT PAGE
 */
class PaymentPageViewModel(application: Application) : BaseViewModel2(application) {

    var paymentDetails: PaymentTandC? = null


    fun getPaymentItems(): ArrayList<TCData?>? = paymentDetails?.tcData

    fun getPaymentItemCount(): Int = paymentDetails?.tcData?.size ?: 0

    fun getItemTitle(i: Int): String? {
        val tcHeader = paymentDetails?.tcData?.getOrNull(i)?.header
        return if (AppUtils.isNotBlank(tcHeader)) tcHeader else null
    }


    /**
     * Returns null for an empty list as well as a missing one, so getSubItemCount reports 0 and
     * the sub-item getters return null in both cases.
     */
    fun getItemList(i: Int): ArrayList<TandCList?>? {
        val itemList = paymentDetails?.tcData?.getOrNull(i)?.tAndC
        return if (itemList != null && itemList.size > 0) itemList else null
    }

    fun getSubItemCount(i: Int): Int = getItemList(i)?.size ?: 0

    /**
     * Appends a period to the item number, e.g. number "3" gives "3."; when AppUtils.isNotBlank
     * rejects the number, the result is null.
     */
    fun getSubItemPrefix(i: Int, subIndex: Int): String? {
        val serialNum = getItemList(i)?.getOrNull(subIndex)?.number
        if (AppUtils.isNotBlank(serialNum))
            return "$serialNum."
        return null
    }

    fun getSubItemValue(i: Int, subIndex: Int): String? {
        val tc = getItemList(i)?.getOrNull(subIndex)?.tc
        return if (AppUtils.isNotBlank(tc)) tc else null
    }
}
