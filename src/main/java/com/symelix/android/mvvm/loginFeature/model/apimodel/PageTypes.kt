/*
 * Defines a closed set of page and event values for the login flow and the screens it leads to.
 * Payload-free cases are singleton objects. Cases that carry data are data classes with nullable,
 * mutable properties, such as messages, login models, wishlist details and cart info.
 */
package com.symelix.android.mvvm.loginFeature.model.apimodel

import com.symelix.android.mvvm.wishlist.model.WishlistMain

/**
 * Being sealed, its direct subtypes are limited to this package and module, so a `when` over it
 * can cover every case without an `else` branch.
 */
sealed class PageTypes {

    /**
     * Each object is a single shared instance, so `==` and `is` checks on it behave the same.
     */
    object None : PageTypes()

    object PasswordPage : PageTypes()

    object SignUpPage : PageTypes()

    object LoginPage : PageTypes()

    object MergeMainPage : PageTypes()

    object MergeMainPageAfterCheck : PageTypes()

    object MergePrimaryEmailPage : PageTypes()

    object MergeSecondaryEmailPage : PageTypes()

    object CancelClick : PageTypes()

    object HomePageClick : PageTypes()

    object PopToPreviousPage : PageTypes()

    object PrimaryRadioBtnClick : PageTypes()

    object LoginBottomSheetPage : PageTypes()

    object VerifyFbEmailOtpBottomSheetPage : PageTypes()

    object VerifyOtpBottomSheetPage : PageTypes()

    object EnterOtpPage : PageTypes()

    object ForgotPassword : PageTypes()

    object SendOtpPage : PageTypes()

    object BackClick : PageTypes()

    object GetOTPViaMobilePage : PageTypes()

    object GetOTPViaMailPage : PageTypes()

    object ShowCouponNotEligibleDialog : PageTypes()

    object HTOFragment: PageTypes()
    object HTODetailFragment: PageTypes()

    object WriteReviewFragment : PageTypes()

    object MyAccountFragment : PageTypes()

    object MyOrdersListFragment : PageTypes()

    object MyOrdersDetailsFragment : PageTypes()

    object MyOrderFragment : PageTypes()

    object MyOffersPageFragment : PageTypes()

    object ItemDetailsFragment : PageTypes()

    object ProfileCompletionPage : PageTypes()

    object OnBoardingPincodePage : PageTypes()

    object PassbookPage : PageTypes()

    object TrackOrder : PageTypes()

    object AddressPage : PageTypes()

    object ManageRefundPage : PageTypes()

    object OtpVerifyPage : PageTypes()

    object ProductScannerPage : PageTypes()

    object VideoListingPage : PageTypes()
    object CLPopPassbookPage : PageTypes()

    object CLPopContainerPage : PageTypes()

    /**
     * Properties are `var`, and data-class `equals` and `hashCode` use them, so changing a field
     * after creation changes equality.
     */
    data class LoginErrorMsg(var msg: String?) : PageTypes()

    data class FbErrorMsg(var msg: String?) : PageTypes()

    data class ToastMsg(var errorMsg: String?) : PageTypes()

    data class ToastErrorMsg(var errorMsg: String?) : PageTypes()

    /**
     * The default lets `UIErrorMsg()` be built with no message.
     */
    data class UIErrorMsg(
        var errorMsg: String? = null
    ) : PageTypes()

    /**
     * All five parameters are `String?`, so passing them in the wrong order still compiles.
     */
    data class WishListIdCall(
        var wishListId: String?,
        var fromWhichPage: String?,
        var idToken: String?,
        var email: String?,
        var accessToken: String?
    ) : PageTypes()

    data class WishListInfoCall(var wishListMain: WishlistMain?) : PageTypes()

    data class FbResponse(var loginDataModel: LoginDataModel?) : PageTypes()

    data class ShoppingCartPage(var message: String?, var addToCheckout: Boolean) : PageTypes()

    data class GoogleResponse(var loginDataModel: LoginDataModel?) : PageTypes()

    /**
     * The fully qualified type is needed because this nested class has the same simple name as the
     * model it wraps.
     */
    data class CartInfoModel(var cartInfoModel: com.symelix.android.models.cartModel.CartInfoModel?) : PageTypes()

    /**
     * Unlike the verification case below, this property is a non-null `val`.
     */
    data class OneTapLogin(val userExistsDataModel: UserExistsDataModel) : PageTypes()

    data class OneTapLoginVerification(var userExistsDataModel: UserExistsDataModel) : PageTypes()

    object PageLoaderStart : PageTypes()

    object PageLoaderEnd : PageTypes()

    object EmailCollectionPopup : PageTypes()

    object PhoneAutoFillPopup : PageTypes()

    object OpenFinalPage : PageTypes()

    object PasswordPageLoaderEnd : PageTypes()

    object EmailOtpSuccessForEditProfilePage : PageTypes()

    object ReferralLandingpage : PageTypes()

    object EmailOtpSuccessForTah : PageTypes()

}
