/*
 * Plain holder for the values of a UPI payment request; vpa defaults to empty, and the target app
 * package can be changed later.
 */
package com.symelix.android.models.paymentModel

class UpiModel(
    val key: String?,
    val productInfo: String?,
    val firstName: String?,
    val email: String?,
    val txnId: String?,
    val amount: String?,
    val surl: String?,
    val furl: String?,
    val vpa: String = "",
    val phoneNo: String?,
    val hashCode: String?,
    var packageNameForSpecificApp: String? = "",
    val upiType: String? = ""
)
