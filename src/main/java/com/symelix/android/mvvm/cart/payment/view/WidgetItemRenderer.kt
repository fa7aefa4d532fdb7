/*
 * Draws one lazy-list row. It takes the widget at the given index and matches its widgetType
 * string to a composable, casting widgetObject or widgetList to the type that composable expects.
 * Every call builds new callback objects bound to the fragment and gets the view model through
 * viewModelFrom(fragment). A failed safe cast either passes null to the composable or skips
 * drawing, depending on the branch. The earn_points type and unknown types draw nothing.
 * LazyColumnBuilder creates a renderer for each item and invokes it from the item's content
 * lambda.
 */
package com.symelix.android.mvvm.cart.payment.view

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

import com.symelix.android.mvvm.cart.payment.model.ExchangeSectionUiModel
import com.symelix.android.mvvm.cart.payment.model.PreferredPaymentModel
import com.symelix.android.mvvm.cart.payment.model.ResCoupon
import com.symelix.android.mvvm.cart.payment.model.ResOrderSummary
import com.symelix.android.mvvm.cart.payment.model.ResRedeem
import com.symelix.android.mvvm.cart.payment.model.ResXClusive
import com.symelix.android.mvvm.cart.payment.model.MorePaymentOptionsModel
import com.symelix.android.mvvm.cart.payment.model.WidgetUiModel
import com.symelix.android.mvvm.cart.payment.model.apiModel.PaymentApiData
import com.symelix.android.mvvm.cart.payment.ui.RedeemCardPage
import com.symelix.android.mvvm.cart.payment.ui.TitanEncircleComponent

/**
 * Implements a composable function type so it can be called with (LazyItemScope, Int). The
 * lazyItemScope argument is never read.
 */
class WidgetItemRenderer(
    private val items: List<WidgetUiModel>,
    private val fragment: PaymentFragment,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(
        lazyItemScope: LazyItemScope,
        index: Int,
    ) {
        // LazyColumnBuilder passes the same list it used for count, so index falls within 0 until
        // items.size.
        val widgetUiModel = items[index]
        // Matching uses exact, case-sensitive strings. For example, "Coupon" falls to else and
        // draws nothing.
        when (widgetUiModel.widgetType) {
            "coupon" -> {
                // A widgetObject that is not a ResCoupon is passed as null rather than skipped, so
                // CouponUI is called either way.
                CouponUI(
                    widgetUiModel.widgetObject as? ResCoupon,
                )
            }

            "gift_cards" -> {
                // Any other object type draws nothing.
                if (widgetUiModel.widgetObject is PaymentApiData.Widget.GiftCard) {
                    // remember ties the expanded flag to this item's composition slot. The flag
                    // survives recomposition and starts collapsed (false) whenever the item enters
                    // composition again.
                    val isExpand = remember { mutableStateOf(false) }
                    RedeemCardPage(
                        widgetUiModel.title,
                        isExpand,
                        widgetUiModel,
                        viewModelFrom(fragment),
                        CouponApplyHandler(fragment),
                    )
                }
            }

            "xclusive" -> {
                // As in the coupon branch, an object of another type reaches XClusivePointsUI as
                // null.
                XClusivePointsUI(
                    widgetUiModel.title,
                    widgetUiModel.widgetObject as? ResXClusive,
                    viewModelFrom(fragment),
                    MessageShower(fragment),
                )
            }

            "order_summary" -> {
                // Holds the summary model, not a composable. It is null when widgetObject is
                // another type, and OrderSummaryUI still runs.
                val orderSummaryUI = widgetUiModel.widgetObject as? ResOrderSummary
                OrderSummaryUI(
                    widgetUiModel.title,
                    orderSummaryUI,
                )
            }

            "earn_points" -> {}

            "more_payments" -> {
                // The as? cast checks only that this is a List. Element types are not
                // checked: like the cl_benefits entries, they are the section's UI models.
                val paymentPrimaryList = widgetUiModel.widgetList as? List<MorePaymentOptionsModel>
                // Unlike the coupon branch, a failed cast gives null here and the whole section is
                // skipped.
                paymentPrimaryList?.let {
                    GetMorePaymentOptions(
                        viewModelFrom(fragment),
                        fragment,
                        it,
                        widgetUiModel.title,
                    )
                }
            }

            "preferred_payments" -> {
                (widgetUiModel.widgetObject as? PreferredPaymentModel)?.also { preferredPaymentModel ->
                    renderPreferredPaymentSection(
                        viewModelFrom(fragment),
                        preferredPaymentModel,
                        widgetUiModel.title,
                        CouponInputHandler(fragment),
                    )
                }
            }

            "cl_benefits" -> {
                // A null widgetList draws nothing. Each entry is drawn by its widgetType.
                widgetUiModel.widgetList?.forEach { clBenefitsObj ->
                    val clBenefitsModel = clBenefitsObj as? ExchangeSectionUiModel
                    // Entries that are null, or are not ExchangeSectionUiModel, fail both checks
                    // and draw nothing.
                    if (clBenefitsModel?.widgetType == "cl_redeem") {
                        // The as? cast accepts only a java.util.ArrayList, so a redeemList of any
                        // other List type reaches BenefitsUI as null.
                        BenefitsUI(
                            clBenefitsModel.heading,
                            (clBenefitsModel.redeemList as? java.util.ArrayList<ResRedeem>),
                            viewModelFrom(fragment),
                            RedeemBenefitAction(fragment),
                            DigiGoldPaymentAction(fragment),
                        )
                    } else if (clBenefitsModel?.widgetType == "cl_exchange") {
                        // The same clBenefitsModel feeds both the UI and its ExchangeOrderAction,
                        // so the action works on the entry being drawn.
                        ExchangeOrderUI(
                            clBenefitsModel,
                            viewModelFrom(fragment),
                            ExchangeOrderAction(fragment, clBenefitsModel),
                        )
                    }
                }
            }

            "titan_encircle" -> {
                // Other object types draw nothing.
                if (widgetUiModel.widgetObject is PaymentApiData.Widget.TitanEncircle) {
                    // PaymentRefreshAction and MappingSelectAction hold the fragment, so they can
                    // reach the view model when the encircle UI invokes them.
                    TitanEncircleComponent.TitanEncircleUI(
                        widgetUiModel.title,
                        viewModelFrom(fragment),
                        widgetUiModel,
                        PaymentRefreshAction(fragment),
                        MappingSelectAction(fragment),
                    )
                }
            }

            else -> {
            }
        }
    }
}
