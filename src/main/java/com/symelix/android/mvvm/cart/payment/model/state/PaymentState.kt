/*
 * Defines the closed set of outcomes that payment logic reports to its observer, each subclass
 * pairing one result with the data needed to act on it: card, points, OTP, offline payment, video
 * delete, navigation, error or loading. Because the class is sealed, a `when` expression over
 * PaymentState must cover every subclass, so adding one makes every such expression handle it.
 * Data subclasses compare by their constructor fields, and object subclasses are single shared
 * instances.
 */
package com.symelix.android.mvvm.cart.payment.model.state

import com.symelix.android.models.cartModel.EncircleTermsConditionsResponse
import com.symelix.android.models.cartModel.EncircleValidateCustomerResponse
import com.symelix.android.models.cartModel.EncircleValidateOtpResponse
import com.symelix.android.models.paymentModel.PaymentDetailModel
import com.symelix.android.mvvm.cart.payment.model.WidgetUiModel
import com.symelix.android.mvvm.cart.payment.model.apiModel.GiftCardAndEncircleResponse
import com.symelix.android.mvvm.cart.payment.model.apiModel.PaymentApiData
import com.symelix.android.mvvm.cart.payment.model.apiModel.PaymentDataResponse
import com.symelix.android.mvvm.cart.payment.model.apiModel.ResetGiftCardPin
import com.symelix.android.mvvm.cart.payment.view.PaymentWebViewFragment
import com.symelix.android.mvvm.giftingcheckout.model.videodelete.GiftVideoDelete
import com.symelix.android.mvvm.thankyou.main.view.ThankYouFragment

sealed class PaymentState {
    /**
     * The list is a `var`, so equality and hashCode follow whatever list it holds at the time of
     * comparison; changing it after emission changes how the state compares.
     */
    data class UpdatePaymentData(var list: List<WidgetUiModel>) : PaymentState()

    data class OfflineComments(
        var errorMessage: String? = "",
    ) : PaymentState()

    data class ApplyCardResponse(val paymentInfoUpdate: GiftCardAndEncircleResponse?) : PaymentState()

    data class RemoveCardResponse(val paymentInfoUpdate: GiftCardAndEncircleResponse?) : PaymentState()

    data class SendEncircleOtpResponse(val paymentInfoUpdate: EncircleValidateCustomerResponse?) : PaymentState()

    data class ReSendEncircleOtpResponse(val paymentInfoUpdate: EncircleValidateCustomerResponse?) : PaymentState()

    data class ApplyEncirclePtsResponse(val paymentInfoUpdate: GiftCardAndEncircleResponse?) : PaymentState()

    data class RemoveEncirclePtsResponse(val paymentInfoUpdate: GiftCardAndEncircleResponse?) : PaymentState()

    data class EncircleLoginResponse(val paymentInfoUpdate: EncircleValidateOtpResponse?) : PaymentState()

    data class ResetGiftCardPinResponse(val myOfferStatusModel: ResetGiftCardPin?) :
        PaymentState()

    /**
     * Equality, hashCode and toString are written by hand here because this is a plain class, not
     * a data class; equality rests only on `message`.
     */
    class InvalidInput protected constructor() : PaymentState() {
        private var message: String? = null

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is InvalidInput) return false
            // Two instances are equal when their messages match, including when both are null.
            if (message != other.message) return false
            return true
        }

        override fun hashCode(): Int {
            // On a null message this calls Kotlin's nullable `hashCode` extension, which returns
            // 0, so it does not throw.
            return message.hashCode()
        }

        override fun toString(): String {
            return "InvalidInput(message=$message)"
        }
    }

    data class Failure(val message: String?) : PaymentState()

    /**
     * A singleton with no payload, so every emission of it is the same instance and compares
     * equal.
     */
    object BottomSheetLoading : PaymentState()

    data class AddCLBenefitRedeem(val redeemBenefitSuccess: PaymentApiData.RedeemBenefitSuccess?) :
        PaymentState()

    data class RemoveCLBenefitRedeem(val redeemBenefitSuccess: PaymentApiData.RedeemBenefitSuccess?) :
        PaymentState()

    data class AddXclusivePoints(val xclusiveSuccess: PaymentApiData.XClusiveSuccess?) :
        PaymentState()

    data class RemoveXclusivePoints(val xclusiveSuccess: PaymentApiData.XClusiveSuccess?) :
        PaymentState()

    data class EncircleTnCResponse(val encircleTermsList: EncircleTermsConditionsResponse) :
        PaymentState()

    data class NavigateToWeb(val paymentWebViewFragment: PaymentWebViewFragment) : PaymentState()

    data class NavigateToThankYou(val thankFragment: ThankYouFragment) : PaymentState()

    /**
     * Carries a possibly null `autoRemoved` flag, so observers must handle three cases: true,
     * false and absent.
     */
    data class AddOfflinePayment(
        val message: String?,
        val autoRemoved: Boolean?,
    ) : PaymentState()

    data class RemoveOfflinePayment(val message: String?, val autoRemoved: Boolean?) :
        PaymentState()

    /**
     * Parameter order is flag first, then message, the reverse of the offline payment states.
     */
    data class ShowExchangeStatus(val isAutoRemoved: Boolean?, val message: String?) :
        PaymentState()

    /**
     * Data class equality compares the map's contents, so two states with equal data, model and
     * event entries are equal.
     */
    data class InitPayuSdk(
        val data: PaymentDataResponse,
        val paymentDetailModel: PaymentDetailModel,
        val commonEventParams: HashMap<String, Any>,
    ) : PaymentState()

    data class ShowErrorMessage(val message: String?) : PaymentState()

    object ScrollToDigiGold : PaymentState()

    object ScrollToTop : PaymentState()

    object VerifyOtp : PaymentState()

    object RedeemPoints : PaymentState()

    object Dismiss : PaymentState()

    data class ShowVideoDeleteConfirmationState(val message: String?) : PaymentState()

    /**
     * The result may be null, so observers must check it before reading delete details.
     */
    data class deleteVideoUrlSuccess(val data: GiftVideoDelete?) : PaymentState()

    data class deleteVideoUrlFailure(val message: String?) : PaymentState()
}
