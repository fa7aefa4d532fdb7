/*
 * Describes the JSON reply that drives a payment screen, so that Gson can turn it into nested
 * Kotlin data classes. Each @SerializedName maps a snake_case key to a property, and the JSON key
 * often differs from the Kotlin name, so search by key when tracing server data. PaymentApiData
 * holds a Summary of totals and a list of Widget sections, and widgets can nest further widgets.
 * XClusiveSuccess and RedeemBenefitSuccess hold a status, updated totals and an auto_removed flag.
 * A few nested types are Parcelable and can be written to a Parcel, some generated by @Parcelize
 * and one written by hand.
 */
package com.symelix.android.mvvm.cart.payment.model.apiModel

import android.os.Parcel
import android.os.Parcelable
import com.symelix.android.mvvm.cart.payment.model.ResRedeem
import com.symelix.android.mvvm.tah.booking.model.network.Status
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Root of the reply. Both properties are nullable with null defaults, so a reply without "summary"
 * or "widgets" still parses and callers must check for null. Every parameter has a default, so
 * Kotlin also emits a no-argument constructor, which Gson uses; a missing key then keeps its
 * default instead of being left unset.
 */
data class PaymentApiData(
    @SerializedName("summary")
    val summary: Summary? = null,
    @SerializedName("widgets")
    val widgets: List<Widget>? = null,
) {
    /**
     * One section of the screen, recursive through its own widgets list. widgetType is a plain
     * string, and each section property (coupon, giftCards, morePayments, orderSummary,
     * preferredPayments, titanEncircle, clBenefits, xclusive) is filled only if its key is in the
     * JSON. Nothing here forces exactly one of them to be present. giftCardMaxCount reads
     * "max_gift_card", the same key GiftCard reads for its own giftCardMaxCount, so the value may
     * turn up at either level depending on where the JSON puts it.
     */
    data class Widget(
        @SerializedName("coupon")
        val coupon: Coupon? = null,
        @SerializedName("earning")
        val earning: String? = null,
        @SerializedName("gift_cards")
        val giftCards: GiftCard? = null,
        @SerializedName("more_payments")
        val morePayments: List<MorePayment>? = null,
        @SerializedName("order_summary")
        val orderSummary: OrderSummary? = null,
        @SerializedName("preferred_payments")
        val preferredPayments: PreferredPayments? = null,
        @SerializedName("titan_encircle")
        val titanEncircle: TitanEncircle?=null,
        @SerializedName("title")
        val title: String? = null,
        @SerializedName("payment_type")
        val paymentType: String? = null,
        @SerializedName("payment_method")
        val paymentMethod: String? = null,
        @SerializedName("widget_type")
        val widgetType: String? = null,
        @SerializedName("widgets")
        val widgets: List<Widget>? =null,
        @SerializedName("cl_benefits")
        val clBenefits: CLBenefits? = null,
        @SerializedName("xclusive")
        val xclusive: Xclusive? = null,
        @SerializedName("max_gift_card")
        val giftCardMaxCount: Int? = null
    ) {

        /**
         * isApplicable and isApplied are nullable Booleans, so each can be true, false, or null
         * when the key is absent. A check like isApplied == true treats null as false. The key
         * "applied_details" fills appliedEncirclePoints and the key "default" fills
         * defaultEncirclePoints.
         */
        data class TitanEncircle(
            @SerializedName("is_applicable")
            val isApplicable: Boolean? = null,
            @SerializedName("is_applied")
            val isApplied: Boolean? = null,
            @SerializedName("applied_details")
            val appliedEncirclePoints: AppliedEncirclePoints? = null,
            @SerializedName("default")
            val defaultEncirclePoints: DefaultEncircleModal? = null,
        ) {
            @Parcelize
            data class AppliedEncirclePoints(
                @SerializedName("amount")
                val amount: String? = null,
                @SerializedName("formatted_amount")
                val formatted_amount: String? = null,
                @SerializedName("encircle_points")
                val encirclePoints: String? = null,
                @SerializedName("applied_text")
                val appliedText: String? = null,
                @SerializedName("action")
                val action: String? = null,
                @SerializedName("applied_icon")
                val icon: String? = null,
            ) : Parcelable

            @Parcelize
            data class DefaultEncircleModal(
                @SerializedName("icon")
                val icon: String? = null,
                @SerializedName("title")
                val title:String? = null,
                @SerializedName("action")
                val action:String? = null,
                @SerializedName("subtitle")
                val subtitle:String? = null,
                @SerializedName("know_more")
                val knowMore:String? = null,
                @SerializedName("is_applicable")
                val isApplicable:Boolean? = null,
                @SerializedName("link")
                val link:String? = null,
            ) : Parcelable
        }

        /**
         * Pairs the points state in data with the popup that holds the choices; each half is
         * independently nullable.
         */
        data class Xclusive(
            @SerializedName("data")
            val data: Data? = null,
            @SerializedName("popup")
            val popup: Popup? = null,
        ) {
            /**
             * Point totals come as strings (totalPoints, redeemPoints), each with a formatted
             * partner for display, so convert before doing arithmetic. isCouponApplied is the only
             * non-null field. Because Gson uses the no-argument constructor here, it stays false
             * when "coupon_applied" is missing.
             */
            data class Data(
                @SerializedName("info")
                val info: String? = null,
                @SerializedName("total_points_label")
                val totalPointsLabel: String? = null,
                @SerializedName("is_applied")
                val isApplied: Boolean? = null,
                @SerializedName("redeem_points")
                val redeemPoints: String? = null,
                @SerializedName("redeem_points_label")
                val redeemPointsLabel: String? = null,
                @SerializedName("subtitle")
                val subtitle: String? = null,
                @SerializedName("total_points")
                val totalPoints: String? = null,
                @SerializedName("applied_icon")
                val icon: String? = null,
                @SerializedName("coupon_applied")
                val isCouponApplied: Boolean = false,
                @SerializedName("is_applicable")
                val isApplicable: Boolean? = null,
                @SerializedName("formatted_total_points")
                val formattedTotalPoints: String? = null,
                @SerializedName("formatted_redeem_points")
                val formattedRedeemPoints: String? = null
            )

            /**
             * Offers two choices, keepCoupon and removeCoupon, each with its own isSelected flag.
             * The popup property of Xclusive resolves to this class, because Kotlin resolves Popup
             * to the nearest enclosing scope.
             */
            data class Popup(
                @SerializedName("icon")
                val icon: String? = null,
                @SerializedName("keep_coupon")
                val keepCoupon: KeepCoupon? = null,
                @SerializedName("remove_coupon")
                val removeCoupon: RemoveCoupon? = null,
                @SerializedName("subtitle")
                val subtitle: String? = null,
                @SerializedName("title")
                val title: String? = null,
            ) {
                // One popup option: appliedCoupon is a code string and couponValue an Int.
                // isSelected can be null, which differs from false.
                data class KeepCoupon(
                    @SerializedName("subtitle")
                    val subtitle: String? = null,
                    @SerializedName("title")
                    val title: String? = null,
                    @SerializedName("is_selected")
                    val isSelected: Boolean? = null,
                    @SerializedName("applied_coupon")
                    val appliedCoupon: String? = null,
                    @SerializedName("coupon_value")
                    val couponValue: Int? = null,
                )

                // The other option, the same shape as KeepCoupon except that it carries
                // xclusiveValue instead of a coupon code and value.
                data class RemoveCoupon(
                    @SerializedName("subtitle")
                    val subtitle: String? = null,
                    @SerializedName("title")
                    val title: String? = null,
                    @SerializedName("is_selected")
                    val isSelected: Boolean? = null,
                    @SerializedName("xclusive_value")
                    val xclusiveValue: Int? = null,
                )
            }
        }

        /**
         * Holds an optional notification banner and the list of payment options. Either can be
         * null, and the list can be empty.
         */
        data class PreferredPayments(
            @SerializedName("notification")
            val notification: Notification? = null,
            @SerializedName("payment_options")
            val paymentOptions: List<PaymentOption>? = null,
        ) {

            /**
             * One payment choice. upiApps is declared as ArrayList, not List, so code that builds
             * a PaymentOption must supply an ArrayList. payuKey and paymentOptionsHashUpi are kept
             * as received strings; nothing in this class checks or derives them.
             */
            data class PaymentOption(
                @SerializedName("payment_type")
                val paymentType: String? = null,
                @SerializedName("icon")
                val icon: String? = null,
                @SerializedName("is_applicable")
                val isApplicable: Boolean? = null,
                @SerializedName("payment_method")
                val paymentMethod: String? = null,
                @SerializedName("subtitle")
                val subtitle: String? = null,
                @SerializedName("title")
                val title: String? = null,
                @SerializedName("expand")
                val expand: Boolean? = null,
                @SerializedName("upi_apps")
                val upiApps: ArrayList<PaymentUpis>? = null,
                @SerializedName("expanded_subtitle")
                val expandedSubtitle: String? = null,
                @SerializedName("upi_text")
                val upiText: String? = null,
                @SerializedName("upi_error")
                val upiError: String? = null,
                @SerializedName("payment_mode")
                val paymentMode: String?=null,
                @SerializedName("payu_key")
                val payuKey: String? = null,
                @SerializedName("payment_options_hash_upi")
                val paymentOptionsHashUpi: String? = null
            )

            /**
             * Unlike most models here, each field defaults to an empty string. A missing key
             * therefore gives "", but an explicit JSON null still gives null because the types are
             * nullable, so callers should handle both.
             */
            data class PaymentUpis(
                @SerializedName("name")
                val name: String? ="",
                @SerializedName("upi_key")
                val upiKey: String? ="",
                @SerializedName("icon")
                val icon: String? ="",
                @SerializedName("package_name")
                val packageName: String? ="",
            )

            /**
             * A banner with an optional link and popup. Its popup property refers to
             * Notification.Popup below, not to the other Popup classes in this file, because
             * Kotlin takes the innermost nested class with that name.
             */
            data class Notification(
                @SerializedName("icon")
                val icon: String? = null,
                @SerializedName("label")
                val label: String? = null,
                @SerializedName("link")
                val link: String? = null,
                @SerializedName("popup")
                val popup: Popup? = null,
                @SerializedName("subtitle")
                val subtitle: String? = null,
                @SerializedName("title")
                val title: String? = null,
            ) {
                // Text for the notification popup. condition is kept as a string and is not read
                // or checked in this class.
                data class Popup(
                    @SerializedName("condition")
                    val condition: String? = null,
                    @SerializedName("icon")
                    val icon: String? = null,
                    @SerializedName("subtitle")
                    val subtitle: String? = null,
                    @SerializedName("title")
                    val title: String? = null,
                )
            }
        }

        /**
         * The cost breakdown rows. Each row is a separate type holding an amount and a label, both
         * as strings. tax is the only parameter without a default, so Kotlin emits no no-argument
         * constructor for this class, and building one in code requires a Tax instance.
         */
        data class OrderSummary(
            @SerializedName("discount_details")
            val discountDetails: List<DiscountDetail>? = null,
            @SerializedName("shipping")
            val shipping: Shipping? = null,
            @SerializedName("subtotal")
            val subtotal: Subtotal? = null,
            @SerializedName("total_cost")
            val totalCost: TotalCost? = null,
            @SerializedName("tax")
            val tax: Tax
        ) {
            /**
             * A subtotal row. amount is a string and may already be formatted, so parse it before
             * any arithmetic.
             */
            data class Subtotal(
                @SerializedName("amount")
                val amount: String? = null,
                @SerializedName("label")
                val label: String? = null,
            )

            /**
             * A shipping row, the same shape as Subtotal but a distinct type, so the two cannot
             * stand in for each other.
             */
            data class Shipping(
                @SerializedName("amount")
                val amount: String? = null,
                @SerializedName("label")
                val label: String? = null,
            )

            /**
             * A total cost row. Its amount is separate from Summary.totalCost, which is a Long
             * read from "net_payable".
             */
            data class TotalCost(
                @SerializedName("amount")
                val amount: String? = null,
                @SerializedName("label")
                val label: String? = null,
            )

            /**
             * One discount row. discountDetails holds a list of these, so the list may hold zero
             * or more discount lines.
             */
            data class DiscountDetail(
                @SerializedName("amount")
                val amount: String? = null,
                @SerializedName("label")
                val label: String? = null,
            )

            /**
             * A tax row, with the same amount and label shape as the other rows.
             */
            data class Tax(
                @SerializedName("amount")
                val amount: String? = null,
                @SerializedName("label")
                val label: String? = null,
            )
        }

        /**
         * widgets is non-null with no default, so creating CLBenefits in code requires a list, and
         * there is no no-argument constructor.
         */
        data class CLBenefits(
            @SerializedName("widgets")
            val widgets: List<BenefitsWidget>,
        )

        /**
         * One benefit section. exchangeValue and balanceExchangeValue are Longs, each with a
         * formatted string partner for display. labels here is a plain String, while Redeem.labels
         * is a Labels object. exchangeOrders and redeemList are nullable lists that the widgetType
         * may or may not fill.
         */
        data class BenefitsWidget(
            @SerializedName("exchange_orders")
            val exchangeOrders: List<ExchangeOrder>? = null,
            @SerializedName("exchange_value")
            val exchangeValue: Long? = null,
            @SerializedName("icon")
            val icon: String?=null,
            @SerializedName("formatted_balance_exchange_value")
            val formattedBalanceValue: String? = null,
            @SerializedName("labels")
            val labels: String?=null,
            @SerializedName("redeem_list")
            val redeemList: List<Redeem>? = null,
            @SerializedName("title")
            val title: String? = null,
            @SerializedName("widget_type")
            val widgetType: String? = null,
            @SerializedName("subtitle")
            val subtitle: String? = null,
            @SerializedName("is_applicable")
            val isApplicable: Boolean? = null,
            @SerializedName("payment_type")
            val paymentType: String? = null,
            @SerializedName("payment_method")
            val paymentMethod: String? = null,
            @SerializedName("available_text")
            val availableText: String?=null,
            @SerializedName("formatted_exchange_value")
            val formattedExchangeValue: String? = null,
            @SerializedName("applied_description")
            val appliedDescription:String? = null,
            @SerializedName("bottom_sticky")
            val bottomSticky: String? = null,
            @SerializedName("balance_exchange_value")
            val balanceExchangeValue: Long? = null,
            @SerializedName("applied_icon")
            val appliedIcon: String? = null
        ) {
            // One redeem option. It mixes types nested here (DigiPopup, PopupInfo, Labels) with
            // types from ResRedeem. popupInfo, read from "popup_info", is Redeem.PopupInfo, while
            // details, read from "details", is ResRedeem.PopupInfo, so the two similar names refer
            // to different classes. Grams and amounts are Doubles with formatted strings beside
            // them. priceTimer and redeemedTimer are Ints whose unit is not stated here.
            data class Redeem(
                @SerializedName("amount")
                val amount: String? = null,
                @SerializedName("labels")
                val labels: Labels? = null,
                @SerializedName("title")
                val title: String? = null,
                @SerializedName("type")
                val type: String? = null,
                @SerializedName("formatted_total_amount")
                val formattedTotalAmount: String? = null,
                @SerializedName("formatted_total_grams")
                val formattedTotalGrams: String? = null,
                @SerializedName("formatted_redeemed_grams")
                val formattedRedeemedGrams: String? = null,
                @SerializedName("total_grams")
                val totalGrams: Double? = null,
                @SerializedName("redeemed_grams")
                val redeemedGrams: Double? = null,
                @SerializedName("redeemed_amount")
                val redeemedAmount: Double? = null,
                @SerializedName("action")
                val action: String? = null,
                @SerializedName("expiry_digi_key")
                val expiryDigiKey: String? = null,
                @SerializedName("price_timer")
                val priceTimer: Int? = null,
                @SerializedName("redeemed_timer")
                val redeemedTimer: Int? = null,
                @SerializedName("popup")
                val popup: DigiPopup? = null,
                @SerializedName("payment_type")
                val paymentType: String? = null,
                @SerializedName("payment_method")
                val paymentMethod: String? = null,
                @SerializedName("is_flexi")
                val isFlexi: Boolean? = null,
                @SerializedName("popup_info")
                val popupInfo: PopupInfo? = null,
                @SerializedName("digi_gold_data")
                val digiGoldData: ResRedeem.DigiGoldData? = null,
                @SerializedName("digi_gold_ui_data")
                val digiGoldUiData: ResRedeem.DigiGoldUiData? = null,
                @SerializedName("details")
                val details: ResRedeem.PopupInfo? = null,
                @SerializedName("is_redeemable")
                val isRedeemable: Boolean? = null,
            ) {

                // Popup content for a redeem. labels resolves to PopupLabel, otpPopup holds the
                // OTP text, and digiList holds the selectable entries.
                data class DigiPopup(
                    @SerializedName("title")
                    val title: String? = null,
                    @SerializedName("subtitle")
                    val subtitle: String? = null,
                    @SerializedName("labels")
                    val labels: PopupLabel? = null,
                    @SerializedName("otp_popup")
                    val otpPopup: OtpPopup? = null,
                    @SerializedName("digi_list")
                    val digiList: List<DigiList>? = null,
                )

                // One entry in a redeem popup. perGram is the only var, so it can be changed after
                // parsing. Because it is a data class, changing it also changes equals and
                // hashCode, so don't change it while the object is a key in a hash set or map.
                // Note the keys: "redeemed_price" fills redeemedAmount (Redeem uses
                // "redeemed_amount"), "otp_needed" fills otpVerificationRequired and "tx_id" fills
                // txnId.
                data class DigiList(
                    @SerializedName("name")
                    val name: String? = null,
                    @SerializedName("action")
                    val action: String? = null,
                    @SerializedName("key")
                    val key: String? = null,
                    @SerializedName("per_gram")
                    var perGram: Double? = null,
                    @SerializedName("wallet_type")
                    val walletType: Int? = null,
                    @SerializedName("formatted_total_grams")
                    val formattedTotalGrams: String? = null,
                    @SerializedName("formatted_redeemed_grams")
                    val formattedRedeemedGrams: String? = null,
                    @SerializedName("formatted_per_gram")
                    val formattedPerGrams: String? = null,
                    @SerializedName("formatted_total_amount")
                    val formattedTotalAmount: String? = null,
                    @SerializedName("formatted_redeemed_amount")
                    val formattedRedeemedAmount: String? = null,
                    @SerializedName("total_grams")
                    val totalGrams: Double? = null,
                    @SerializedName("redeemed_grams")
                    val redeemedGrams: Double? = null,
                    @SerializedName("redeemed_price")
                    val redeemedAmount: Double? = null,
                    @SerializedName("otp_needed")
                    val otpVerificationRequired: Boolean? = null,
                    @SerializedName("tx_id")
                    val txnId: String? = null,
                )

                // Text for the OTP step. resendTimer is an Int whose unit is not given here, and
                // it may be null when the key is absent.
                data class OtpPopup(
                    @SerializedName("title")
                    val title: String? = null,
                    @SerializedName("subtitle")
                    val subtitle: String? = null,
                    @SerializedName("resend_timer")
                    val resendTimer: Int? = null,
                    @SerializedName("resend_text")
                    val resendText: String? = null,
                    @SerializedName("verify_text")
                    val verifyText: String? = null,
                )

                // The numeric fields are non-null and default to 0 or 0.0. A missing key therefore
                // reads as zero, which cannot be told apart from a real zero balance.
                // "symelix_contribution" fills clContribution and
                // "symelix_contribution_percentage" fills clContributionPercentage.
                data class PopupInfo(
                    @SerializedName("hash_id")
                    val hashId: String? = null,
                    @SerializedName("installments")
                    val installments: Int = 0,
                    @SerializedName("total_installments")
                    val totalInstallments: Int = 0,
                    @SerializedName("balance")
                    val balance: Double = 0.0,
                    @SerializedName("formatted_balance")
                    val formattedBalance: String? = null,
                    @SerializedName("amount_paid")
                    val amountPaid: Double = 0.0,
                    @SerializedName("formatted_amount_paid")
                    val formattedAmountPaid: String? = null,
                    @SerializedName("symelix_contribution")
                    val clContribution: Double = 0.0,
                    @SerializedName("formatted_symelix_contribution")
                    val formattedSymelixContribution: String? = null,
                    @SerializedName("symelix_contribution_percentage")
                    val clContributionPercentage: Double = 0.0,
                    @SerializedName("redeem_text")
                    val redeemText: String? = null,
                    @SerializedName("note_text")
                    val noteText: String? = null,
                )

                // Button and timer texts for DigiPopup. The valid and expired timer texts are
                // separate strings, so the view picks one.
                data class PopupLabel(
                    @SerializedName("button_redeem")
                    val buttonRedeem: String? = null,
                    @SerializedName("button_refresh_redeem")
                    val buttonRefreshRedeem: String? = null,
                    @SerializedName("valid_timer_text")
                    val validTimerText: String? = null,
                    @SerializedName("expired_timer_text")
                    val expiredTimerText: String? = null,
                    @SerializedName("redeem_rupees_text")
                    val redeemRupeesText: String? = null,
                    @SerializedName("redeem_grams_text")
                    val redeemGramsText: String? = null,
                    @SerializedName("gold_exchange_rate")
                    val goldExchangeRate: String? = null,
                    @SerializedName("gold_exchange_expired")
                    val goldExchangeExpired: String? = null,
                )

                // The labels of a Redeem. It carries its own isApplied and isApplicable flags,
                // each of which may be null.
                data class Labels(
                    @SerializedName("amount")
                    val amount: String? = null,
                    @SerializedName("button_text")
                    val buttonText: String? = null,
                    @SerializedName("applied_icon")
                    val appliedIcon: String? = null,
                    @SerializedName("action")
                    val action: String? = null,
                    @SerializedName("is_applied")
                    val isApplied: Boolean? = null,
                    @SerializedName("is_applicable")
                    val isApplicable: Boolean? = null,
                    @SerializedName("button_apply")
                    val buttonApply: String? = null,
                )
            }

            // An order number with its items. itemList can be null or empty.
            data class ExchangeOrder(
                @SerializedName("item_list")
                val itemList: List<Item>? = null,
                @SerializedName("order_no")
                val orderNo: String? = null,
            ) {
                /**
                 * One item. orderValue is an Int, with formattedOrderValue as its display string.
                 * itemQtyId is a Long.
                 */
                data class Item(
                    @SerializedName("is_applied")
                    val isApplied: Boolean? = null,
                    @SerializedName("item_image_url")
                    val itemImageUrl: String? = null,
                    @SerializedName("item_name")
                    val itemName: String? = null,
                    @SerializedName("item_qty_id")
                    val itemQtyId: Long? = null,
                    @SerializedName("item_sku")
                    val itemSku: String? = null,
                    @SerializedName("order_value")
                    val orderValue: Int? = null,
                    @SerializedName("formatted_order_value")
                    val formattedOrderValue: String? = null,
                    @SerializedName("order_hash_id")
                    val orderHashId: String? = null,
                )
            }
        }

        /**
         * Gift card state. giftCardPopUp comes from "popup", defaultGiftCard from "dafault" and
         * appliedCards from "applied_cards". giftCardMaxCount is a var, so it can be set after
         * parsing.
         */
        data class GiftCard(
            @SerializedName("popup")
            val giftCardPopUp: Popup? = null,
            @SerializedName("dafault")
            val defaultGiftCard: DefaultGiftCard? = null,
            @SerializedName("applied_cards")
            val appliedCards: List<AppliedCardModal>? = null,
            @SerializedName("max_gift_card")
            var giftCardMaxCount: Int? = null,
        ) {

            data class AppliedCardModal(
                @SerializedName("icon")
                val icon: String? = null,
                @SerializedName("amount")
                val amount: String? = null,
                @SerializedName("formatted_amount")
                val formatted_amount: String? = null,
                @SerializedName("action")
                val action: String? = null,
                @SerializedName("subtitle")
                val subtitle: String? = null,
                @SerializedName("mapping_id")
                val mapping_id: String? = null
            ) : Parcelable {
                /**
                 * Naming the companion object CREATOR makes Kotlin emit a static field of that
                 * name on AppliedCardModal, which is where Android looks to rebuild Parcelable
                 * objects. Renaming it breaks reading the object back from a Parcel.
                 */
                companion object CREATOR : Parcelable.Creator<AppliedCardModal> {
                    /**
                     * A Parcel has no field names, so the six readString calls fill the
                     * constructor in order: icon, amount, formatted_amount, action, subtitle,
                     * mapping_id. This must match writeToParcel; if writeToParcel wrote amount
                     * first, the value read back would land in icon. A null written with
                     * writeString reads back as null.
                     */
                    override fun createFromParcel(parcel: Parcel): AppliedCardModal {
                        return AppliedCardModal(
                            parcel.readString(),
                            parcel.readString(),
                            parcel.readString(),
                            parcel.readString(),
                            parcel.readString(),
                            parcel.readString()
                            )
                    }

                    /**
                     * Returns an array of the requested size filled with nulls, for example size 3
                     * gives [null, null, null], for the caller to fill.
                     */
                    override fun newArray(size: Int): Array<AppliedCardModal?> {
                        return arrayOfNulls(size)
                    }
                }

                /**
                 * Zero means the parcelled contents hold no file descriptors.
                 */
                override fun describeContents(): Int {
                    return 0
                }

                /**
                 * flags is ignored. The properties are written in declaration order, and any new
                 * property must be added both here and in createFromParcel at the same position.
                 */
                override fun writeToParcel(out: Parcel, flags: Int) {
                    out.writeString(icon)
                    out.writeString(amount)
                    out.writeString(formatted_amount)
                    out.writeString(action)
                    out.writeString(subtitle)
                    out.writeString(mapping_id)
                }
            }


            /**
             * The default gift card entry. isApplicable is nullable; the other fields are strings
             * shown or acted on as received.
             */
            data class DefaultGiftCard(
                @SerializedName("action")
                val action: String? = null,
                @SerializedName("code")
                val code: String? = null,
                @SerializedName("icon")
                val icon: String? = null,
                @SerializedName("is_applicable")
                val isApplicable: Boolean? = null,
                @SerializedName("subtitle")
                val subtitle: String? = null,
                @SerializedName("title")
                val title: String? = null,
            )

            /**
             * Gift card entry form. iconDefault reads the key "icon". fields describes the card
             * number and PIN inputs, and labels, which resolves to GiftCard.Popup.Labels, gives
             * the button texts.
             */
            data class Popup(
                @SerializedName("fields")
                val fields: Fields? = null,
                @SerializedName("icon")
                val iconDefault: String? = null,
                @SerializedName("labels")
                val labels: Labels? = null,
                @SerializedName("subtitle")
                val subtitle: String? = null,
                @SerializedName("title")
                val title: String? = null,
            ) {

                /**
                 * Texts for the redeem and resend-PIN actions; either may be null.
                 */
                data class Labels(
                    @SerializedName("redeem")
                    val redeem: String? = null,
                    @SerializedName("resend_pin")
                    val resendPin: String? = null,
                )

                /**
                 * Describes the two form inputs. Either may be null when the JSON leaves it out.
                 */
                data class Fields(
                    @SerializedName("card_number")
                    val cardNumber: CardNumber? = null,
                    @SerializedName("pin")
                    val pin: Pin? = null,
                ) {

                    /**
                     * required is a nullable Boolean. validation is a string passed through as
                     * received; it is not applied anywhere in this class.
                     */
                    data class CardNumber(
                        @SerializedName("required")
                        val required: Boolean? = null,
                        @SerializedName("title")
                        val title: String? = null,
                        @SerializedName("validation")
                        val validation: String? = null,
                    )

                    /**
                     * The same shape as CardNumber but a separate type, so PIN rules can differ
                     * without affecting the card number.
                     */
                    data class Pin(
                        @SerializedName("required")
                        val required: Boolean? = null,
                        @SerializedName("title")
                        val title: String? = null,
                        @SerializedName("validation")
                        val validation: String? = null,
                    )
                }
            }
        }

        /**
         * The coupon shown on the screen: code, text and icon strings, all nullable.
         */
        data class Coupon(
            @SerializedName("coupon_code")
            val couponCode: String? = null,
            @SerializedName("text")
            val text: String? = null,
            @SerializedName("icon")
            val icon: String? = null,
        )

        /**
         * One other payment method. isApplicable and isEnabled are separate nullable flags, so
         * read both. labels resolves to MorePayment.Labels. offlinePayments lists the offline
         * choices and may be null.
         */
        data class MorePayment(
            @SerializedName("action")
            val action: String? = null,
            @SerializedName("available_text")
            val availableText: String? = null,
            @SerializedName("code")
            val code: String? = null,
            @SerializedName("icon")
            val icon: String? = null,
            @SerializedName("info")
            val info: String? = null,
            @SerializedName("is_applicable")
            val isApplicable: Boolean? = null,
            @SerializedName("payment_method")
            val paymentMethod: String? = null,
            @SerializedName("selected_subtitle")
            val selectedSubtitle: String? = null,
            @SerializedName("payment_type")
            val paymentType: String? = null,
            @SerializedName("applied_icon")
            val appliedIcon: String? = null,
            @SerializedName("subtitle")
            val subtitle: String? = null,
            @SerializedName("title")
            val title: String? = null,
            @SerializedName("labels")
            val labels: Labels? = null,
            @SerializedName("offline_payments")
            val offlinePayments: List<OfflinePayment>? = null,
            @SerializedName("is_enabled")
            val isEnabled: Boolean? = null,
            )
        {
            // Dialog and sticky texts for offline payment. otherOfflineLabel goes with the entries
            // whose otherOffline flag is set.
            data class Labels(
                @SerializedName("additional_comments")
                val additionalComments: String? = null,
                @SerializedName("cancel")
                val cancel: String? = null,
                @SerializedName("confirm")
                val confirm: String? = null,
                @SerializedName("offline_payment_reason")
                val offlinePaymentReason: String? = null,
                @SerializedName("bottom_sticky")
                val bottomSticky: String? = null,
                @SerializedName("other_offline_label")
                val otherOfflineLabel: String? = null,
            )

            // One offline payment choice: label is the text and value an Int code. otherOffline
            // marks an entry that uses otherOfflineLabel.
            data class OfflinePayment(
                @SerializedName("label")
                val label: String? = null,
                @SerializedName("value")
                val value: Int? = null,
                @SerializedName("other_offline")
                val otherOffline: Boolean? = null,
            )
        }
    }

    /**
     * Totals for the whole order. "net_payable" fills totalCost as a Long and
     * "formatted_net_payable" fills formattedTotalCost. discount and subtotal are strings, the
     * benefit amounts are Longs, and shippingCharges and clgold are Doubles, so combining them
     * needs explicit conversion.
     */
    data class Summary(
        @SerializedName("discount")
        val discount: String? = null,
        @SerializedName("exchange_value")
        val exchange: Long? = null,
        @SerializedName("subtotal")
        val subtotal: String? = null,
        @SerializedName("net_payable")
        val totalCost: Long? = null,
        @SerializedName("formatted_net_payable")
        val formattedTotalCost: String? = null,
        @SerializedName("items_count")
        val itemsCount: Int? = null,
        @SerializedName("gift_cards")
        val giftCard: Long? = null,
        @SerializedName("pop")
        val pop: Long? = null,
        @SerializedName("xclusive")
        val xclusive: Long? = null,
        @SerializedName("titan_encircle")
        val titanEncircle: Long? = null,
        @SerializedName("coupon_discount")
        val couponDiscount: Long? = null,
        @SerializedName("shipping_charges")
        val shippingCharges: Double? = null,
        @SerializedName("clgold")
        val clgold: Double? = null,
    )

    /**
     * Reply type holding a status, new totals in data, and autoRemoved. Status comes from the
     * booking network model, and each field may be null.
     */
    data class XClusiveSuccess(
        @SerializedName("status")
        val status: Status? = null,
        @SerializedName("data")
        val data: XclusiveSuccessData? = null,
        @SerializedName("auto_removed")
        val autoRemoved: Boolean? = null,
    )
    /**
     * Updated totals, all nullable Longs: subtotal, net payable, total points, xcl points and
     * applied rewards.
     */
    data class XclusiveSuccessData(
        @SerializedName("subtotal")
        val subtotal: Long? = null,
        @SerializedName("net_payable")
        val netPayable: Long? = null,
        @SerializedName("total_points")
        val totalPoints: Long? = null,
        @SerializedName("xcl_points")
        val xclPoints: Long? = null,
        @SerializedName("applied_rewards")
        val appliedRewards: Long? = null,
    )

    /**
     * Reply type with the same shape as XClusiveSuccess, but its data holds the pop totals
     * instead.
     */
    data class RedeemBenefitSuccess(
        @SerializedName("status")
        val status: Status? = null,
        @SerializedName("data")
        val data: RedeemBenefitSuccessData? = null,
        @SerializedName("auto_removed")
        val autoRemoved: Boolean? = null,
    )
    /**
     * Updated totals after a benefit redeem; appliedPop and totalPop are read from "applied_pop"
     * and "total_pop".
     */
    data class RedeemBenefitSuccessData(
        @SerializedName("subtotal")
        val subtotal: Long? = null,
        @SerializedName("net_payable")
        val netPayable: Long? = null,
        @SerializedName("applied_pop")
        val appliedPop: Long? = null,
        @SerializedName("total_pop")
        val totalPop: Long? = null,
    )
}
