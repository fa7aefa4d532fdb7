/*
 * Exposes occasion data from the app repository and reports occasion views, code copies and
 * continue clicks to the local repository's tracking calls. The tracking entry point condenses a
 * list of occasions into two comma-joined summary strings before making one tracking call.
 */
package com.symelix.android.mvvm.occasions.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import com.symelix.android.mvvm.common.base.viewmodel.BaseViewModel
import com.symelix.android.mvvm.occasions.model.OccasionsModel
import com.symelix.android.mvvm.util.network.Resource

class OccasionsViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Returns null for a null list and an empty string for an empty one; otherwise it joins the
     * ids with commas and adds none at the end, so [4, 7, 9] gives "4,7,9".
     */
    fun joinIds(list: List<Int>?): String? {
        if (list == null) {
            return null
        }

        val sb = StringBuilder()
        if (list.isNotEmpty()) {
            val iterator = list.iterator()
            while (iterator.hasNext()) {
                sb.append(iterator.next())
                if (iterator.hasNext()) {
                    sb.append(",")
                }
            }
        } else {
            sb.append("")
        }
        return sb.toString()
    }


    fun trackOccasions(availableOccasions: ArrayList<OccasionsModel.Occasion>, ocnType: String?) {

        // Nothing is tracked for an empty list.
        if (availableOccasions.size > 0) {
            // event_type gathers every event title, while coupon_claimlength gathers "title - n"
            // only for occasions with n unclaimed coupons. For example, titles A (two unclaimed,
            // one claimed) and B (all claimed) give "A,B" and "A - 2".
            var event_type = ""
            var coupon_claimlength = ""
            for (occasion in availableOccasions) {
                if (occasion.coupons.size > 0) {
                }
                if (event_type == "") {
                    event_type += occasion.eventTitle
                } else {
                    event_type += "," + occasion.eventTitle
                }

                if (occasion.coupons.size > 0) {
                    var count = 0

                    for (i in 0..occasion.coupons.size - 1) {
                        if (!occasion.coupons[i].isClaimed) {
                            count += 1
                        }
                    }

                    if (count > 0) {

                        if (coupon_claimlength == "") {
                            coupon_claimlength += occasion.eventTitle + " - " + count
                        } else {
                            coupon_claimlength += "," + occasion.eventTitle + " - " + count
                        }

                    }
                }
            }
            localRepository.trackViewOccasion(ocnType, event_type, coupon_claimlength)

        }

    }

    fun saveCouponType(
        coupontype: String,
        couponcode: String
    ) {
        localRepository.trackOcnCopyCode(coupontype, couponcode)
    }

    fun removeOcnType(coupontype: String) {
        localRepository.trackOcnContinueClick(coupontype)
    }


    /**
     * The LiveData comes straight from the app repository and carries a Resource wrapping the
     * model.
     */
    fun fetchOccasions(): LiveData<Resource<OccasionsModel>> {
        return appRepository.getOccasions()
    }
}
