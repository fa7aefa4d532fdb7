/*
 * Defines a closed set of events: payload-free singletons for plain steps, and data classes
 * carrying a message, wishlist, cart, mutation result or raw Retrofit response. Receivers can tell
 * events apart by type and read any payload directly.
 */
package com.symelix.android.mvvm.loginFeature.model.apimodel

import com.symelix.android.mvvm.referral.model.apiModel.MutationModel
import com.symelix.android.mvvm.tah.bookingDetailsv2.model.TahGuestRegistration
import com.symelix.android.mvvm.tah.bookingDetailsv2.model.TahProfileUpdate
import com.symelix.android.mvvm.wishlist.model.WishlistMain

/**
 * Because the class is sealed, a when expression over a FlowTypes value can be exhaustive without
 * an else branch, and adding a subtype breaks such expressions until they handle it.
 */
sealed class FlowTypes() {

    /**
     * Object subtypes are singletons, so they are matched by identity and hold no data.
     */
    object None : FlowTypes()

    object VerifyPage : FlowTypes()

    object MobileVerified : FlowTypes()

    object DismissBottomSheet : FlowTypes()

    object ChangeEmail : FlowTypes()

    object ErrorMobile : FlowTypes()

    object ErrorEmptyMobile : FlowTypes()

    object LoaderStart : FlowTypes()

    object LoaderEnd : FlowTypes()

    object OpenFinalPage : FlowTypes()

    object EmailOtpVerifyPage : FlowTypes()

    object EmailCollectionPopup : FlowTypes()

    object MobileOtpSuccessForEditProfilePage : FlowTypes()

    object OpenReferralLandingPage : FlowTypes()

    object VerifyTahOtpSuccess: FlowTypes()

    /**
     * Data-class subtypes compare by content, and their var fields can be changed after the event
     * is created.
     */
    data class VerifySubmitFbOtp(var msg: String?) : FlowTypes()

    data class ToastMsg(var msg: String?) : FlowTypes()

    data class ErrorToastMsg(var msg: String?) : FlowTypes()

    data class WishListIdCall(var wishListId: String?) : FlowTypes()

    data class WishListInfoCall(var wishListMain: WishlistMain?) : FlowTypes()

    /**
     * The property type is fully qualified because, inside FlowTypes, the bare name CartInfoModel
     * would resolve to this nested class instead.
     */
    data class CartInfoModel(var cartInfoModel: com.symelix.android.models.cartModel.CartInfoModel?) : FlowTypes()
    data class FirstOrLastNameUpdateFailure(val failure: MutationModel?) : FlowTypes()

    data class ProfileMutationSuccess(val profileUpdateResponse: MutationModel?) : FlowTypes()

    /**
     * The star projection lets any Retrofit response be carried regardless of its body type.
     */
    data class Failure(var failure: retrofit2.Response<*>?) : FlowTypes()

    data class ProfileUpdateEmailMutationSuccess(val profileUpdateResponse: TahProfileUpdate?) :
        FlowTypes()

    data class TahGuestRegistrationSuccess(val profileUpdateResponse: TahGuestRegistration?) :
        FlowTypes()

    data class ResponseSuccessFailureStatus(val failure: retrofit2.Response<*>?) : FlowTypes()

    object CartIdCreationSuccess : FlowTypes()

}
