/*
 * Turns the payment API's widget list into the UI models the page renders, one WidgetUiModel per
 * widget and in the same order. The widget type decides which API part is copied into widgetList
 * or widgetObject. Some parts are copied field by field through the private toUiModel extensions.
 * Others make a round trip through Gson, so a UI class with the same JSON keys receives the data,
 * and two are passed through unchanged. The digi gold popup mapper is public and separate, and
 * builds the sheet's options from the popup's wallets.
 */
package com.symelix.android.mvvm.cart.payment.model

import com.google.gson.Gson
import com.symelix.android.mvvm.cart.payment.model.apiModel.PaymentApiData

/**
 * One Gson instance is shared by every convert call in this file.
 */
private val gson = Gson()

/** A part of the page data as the UI model that reads the same keys. */
private inline fun <reified T> Any?.convert(): T? = this?.let { gson.fromJson(gson.toJsonTree(it), T::class.java) }

/**
 * The page's widgets, in the order the API sends them, as the UI models WidgetItemRenderer draws:
 * the section objects by widget type, and the more-payments and benefits entries as its list.
 */
fun List<PaymentApiData.Widget>.toWidgetUiModels(): List<WidgetUiModel> = map { widget ->
    WidgetUiModel(
        widgetType = widget.widgetType,
        title = widget.title,
        paymentType = widget.paymentType,
        paymentMethod = widget.paymentMethod,
        widgetList = when (widget.widgetType) {
            "more_payments" -> widget.morePayments?.map { it.toUiModel() }
            "cl_benefits" -> widget.clBenefits?.widgets?.map { it.toUiModel() }
            else -> null
        },
        widgetObject = when (widget.widgetType) {
            "coupon" -> widget.coupon.convert<ResCoupon>()
            "gift_cards" -> widget.giftCards
            "xclusive" -> widget.xclusive.convert<ResXClusive>()
            "order_summary" -> widget.orderSummary.convert<ResOrderSummary>()
            "preferred_payments" -> widget.preferredPayments?.toUiModel()
            "titan_encircle" -> widget.titanEncircle
            else -> null
        },
    )
}

/**
 * A null notification gives a null banner. A null paymentOptions gives a null list instead of an
 * empty one.
 */
private fun PaymentApiData.Widget.PreferredPayments.toUiModel() = PreferredPaymentModel(
    notification?.let {
        // The arguments are positional and must follow BankOfferNotification's parameter order.
        // The four popup fields are null when the popup is absent.
        BankOfferNotification(
            it.icon, it.title, it.subtitle, it.label, it.link,
            it.popup?.icon, it.popup?.title, it.popup?.subtitle, it.popup?.condition
        )
    },
    paymentOptions?.mapTo(ArrayList()) {
        // The arguments are positional. Reordering PaymentOptionsModel's parameters would shift
        // these values without a compile error wherever the types match.
        PaymentOptionsModel(
            it.title, it.icon, it.subtitle, it.paymentType, it.paymentMethod, it.paymentMode, it.isApplicable,
            it.expand, it.upiApps, it.expandedSubtitle, it.upiText, it.upiError
        )
    }
)

/**
 * When labels is null, every label-derived argument is null. Offline reasons are copied only when
 * offlinePayments is present.
 */
private fun PaymentApiData.Widget.MorePayment.toUiModel() = MorePaymentOptionsModel(
    icon, title, subtitle, availableText, info, paymentType, paymentMethod, action, code, isApplicable,
    selectedSubtitle, appliedIcon, labels?.offlinePaymentReason, labels?.confirm, labels?.cancel,
    labels?.additionalComments, labels?.bottomSticky,
    offlinePayments?.mapTo(ArrayList()) { OfflineReasonsModel(it.value, it.label, it.otherOffline) },
    labels?.otherOfflineLabel, isEnabled
)

/**
 * Both amount and formattedExchangeValue take formattedExchangeValue. A null balanceExchangeValue
 * stays null because of the safe call before toString. Null redeem entries are dropped by
 * mapNotNull, since convert returns null for them.
 */
private fun PaymentApiData.Widget.BenefitsWidget.toUiModel() = ExchangeSectionUiModel(
    widgetType = widgetType,
    heading = title,
    orderList = exchangeOrders?.map { order ->
        ExchangeOrderUiModel(order.orderNo, order.itemList?.map {
            // Each exchange item is copied positionally into ExchangeItemUiModel, grouped under
            // its order's number.
            ExchangeItemUiModel(
                it.itemQtyId, it.orderValue, it.itemSku, it.itemImageUrl, it.isApplied, it.itemName,
                it.formattedOrderValue, it.orderHashId
            )
        })
    },
    redeemList = redeemList?.mapNotNull { it.convert<ResRedeem>() },
    amount = formattedExchangeValue,
    subtitle = subtitle,
    isApplicable = isApplicable,
    availableText = availableText,
    formattedExchangeValue = formattedExchangeValue,
    appliedDescription = appliedDescription,
    bottomSticky = bottomSticky,
    balanceExchangeValue = balanceExchangeValue?.toString(),
    payBalanceAmount = formattedBalanceValue,
    icon = icon,
    paymentType = paymentType,
    paymentMethod = paymentMethod,
    appliedIcon = appliedIcon,
)

/** The digi gold popup as the sheet reads it: its header, and each wallet of digi_list as an option. */
fun PaymentApiData.Widget.BenefitsWidget.Redeem.DigiPopup.toDigiGoldPopData() = ResRedeem.DigiGoldPopData(
    title, subtitle,
    digiList?.mapTo(ArrayList()) {
        // The values fill positions as follows. The id comes from key. Both name and title come
        // from the wallet's name. The provider is walletType as text, and stays null if walletType
        // is null. The amount and quantity are the formatted total and grams. The button text
        // comes from the popup labels. rateId starts null, goldRate is perGram, and updatedValue
        // and initialValue keep 0.0.
        ResRedeem.DigiGoldPopItemData(
            it.key, it.name, it.walletType?.toString(), it.name, it.formattedTotalAmount, it.formattedTotalGrams,
            labels?.buttonRedeem, null, it.perGram
        )
    }
)
