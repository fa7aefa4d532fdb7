package com.symelix.android.mvvm.loginFeature.model.uimodel

import android.os.Parcelable
import com.symelix.android.models.cartModel.CartInfoModel
import com.symelix.android.mvvm.loginFeature.model.apimodel.NavigationSource
import com.symelix.android.mvvm.reviewsratings.model.apimodel.WriteReviewsContent
import kotlinx.parcelize.Parcelize

/**
 * What the login screens were opened for, read from their arguments: where the user came from,
 * the page to open after login and the product or cart that page needs.
 */
@Parcelize
data class BundleModel(
    var deeplink: Boolean = false,
    var navigationSource: NavigationSource? = null,
    var productName: String = "",
    var sku: String = "",
    var productImageUrls: String = "",
    var writeReviewsContent: WriteReviewsContent? = null,
    var currencySymbol: String = "",
    var cartInfoModel: CartInfoModel? = null,
    var targetPage: String? = null,
    var cartEntrySource: String? = null,
    var isMergeMandatory: Boolean = false,
    var isdCode: String? = null,
    var socialLoginType: Int = -1,
    var showRefresh: Boolean = true,
    var mobile: String? = null
) : Parcelable {

    /** A page named in the arguments is opened after login; without one the login pops back. */
    val openTargetPage: Boolean
        get() = targetPage != null
}
