package com.symelix.android.mvvm.cart.payment.view

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.m
import androidx.compose.runtime.w2

import com.symelix.android.mvvm.cart.payment.model.ExchangeSectionUiModel
import com.symelix.android.mvvm.cart.payment.model.PreferredPaymentModel
import com.symelix.android.mvvm.cart.payment.model.ResCoupon
import com.symelix.android.mvvm.cart.payment.model.ResOrderSummary
import com.symelix.android.mvvm.cart.payment.model.ResRedeem
import com.symelix.android.mvvm.cart.payment.model.ResXClusive
import com.symelix.android.mvvm.cart.payment.model.WidgetUiModel
import com.symelix.android.mvvm.cart.payment.model.apiModel.PaymentApiData
import com.symelix.android.mvvm.cart.payment.ui.GiftCardComponent
import com.symelix.android.mvvm.cart.payment.ui.TitanEncircleComponent

/**
 * Draws the widget at one index of items. The index must be inside items, or items[index] throws.
 */
class WidgetItemRenderer(
    private val items: List<WidgetUiModel>,
    private val fragment: PaymentFragment,
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(
        lazyItemScope: LazyItemScope,
        index: Int,
        composer: Composer,
        flags: Int,
    ) {
        // Compose change flags: the item is skipped when neither the scope nor the index changed
        var flagsToUse = flags
        // When the caller left the 0xE bits empty, they are filled with 4 or 2 from composer.Q on
        // the scope.
        if ((flags and 0xE) == 0) {
            flagsToUse = flags or if (composer.Q(lazyItemScope)) 4 else 2
        }
        // The 0x70 bits are filled the same way, with 32 or 16 from composer.d on the index.
        if ((flags and 0x70) == 0) {
            flagsToUse = flagsToUse or if (composer.d(index)) 32 else 16
        }
        // 0x2DB keeps bits 0x1, 0x2, 0x8, 0x10, 0x40, 0x80 and 0x200. 0x92 is 0x80 | 0x10 | 0x2,
        // so the early return needs the 2 and 16 values set above.
        if ((flagsToUse and 0x2DB) == 0x92 && composer.i()) {
            composer.I()
            return
        }
        // The key -632812321 matches the one LazyColumnBuilder passes to c.c. Change both
        // together.
        if (m.K()) {
            m.V(-632812321, flagsToUse, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:144)")
        }
        val widgetUiModel = items[index]
        // Every branch, even an empty one, starts with composer.y and its own key and ends with
        // composer.P, so the two calls stay paired.
        when (widgetUiModel.widgetType) {
            "coupon" -> {
                composer.y(1523387656)
                // A widgetObject that is not a ResCoupon is passed on as null.
                CouponPaymentComposeComponent.CouponUI(
                    widgetUiModel.widgetObject as? ResCoupon,
                    composer,
                    0x8,
                )
                composer.P()
            }

            "gift_cards" -> {
                composer.y(1523393291)
                // Any other object type draws nothing, but the y/P pair still runs.
                if (widgetUiModel.widgetObject is PaymentApiData.Widget.GiftCard) {
                    val isExpand = w2.j(
                        java.lang.Boolean.FALSE,
                        null,
                        2,
                        null,
                    )
                    GiftCardComponent.GiftCardUI(
                        widgetUiModel.title,
                        isExpand,
                        widgetUiModel,
                        PaymentFragment.viewModelFrom(fragment),
                        CouponApplyHandler(fragment),
                        composer,
                        0x1200,
                    )
                }
                composer.P()
            }

            "xclusive" -> {
                composer.y(1523387821)
                XClusivePointsUI(
                    widgetUiModel.title,
                    widgetUiModel.widgetObject as? ResXClusive,
                    PaymentFragment.viewModelFrom(fragment),
                    MessageShower(fragment),
                    composer,
                    0x240,
                )
                composer.P()
            }

            "order_summary" -> {
                composer.y(1523396150)
                val orderSummaryUI = widgetUiModel.widgetObject as? ResOrderSummary
                OrderSummaryUI(
                    widgetUiModel.title,
                    orderSummaryUI,
                    composer,
                    0x40,
                )
                composer.P()
            }

            "earn_points" -> {
                composer.y(1523395883)
                composer.P()
            }

            "more_payments" -> {
                composer.y(1523394141)
                // The as? cast checks only that this is a MutableList. Element types are not
                // checked.
                val paymentPrimaryList = widgetUiModel.widgetList as? MutableList<PaymentApiData.PrimaryPaymentOption>
                paymentPrimaryList?.let {
                    getMorePaymentOptions(
                        PaymentFragment.viewModelFrom(fragment),
                        fragment,
                        it,
                        widgetUiModel.title,
                        composer,
                        0x248,
                    )
                }
                composer.P()
            }

            "preferred_payments" -> {
                composer.y(1523392660)
                (widgetUiModel.widgetObject as? PreferredPaymentModel)?.also { preferredPaymentModel ->
                    renderPreferredPaymentSection(
                        PaymentFragment.viewModelFrom(fragment),
                        preferredPaymentModel,
                        widgetUiModel.title,
                        CouponInputHandler(fragment),
                        composer,
                        72,
                        0,
                    )
                }
                composer.P()
            }

            "cl_benefits" -> {
                composer.y(1523388811)
                // A null widgetList draws nothing. Each entry gets its own inner y/P pair, keyed
                // by its widgetType.
                widgetUiModel.widgetList?.forEach { clBenefitsObj ->
                    val clBenefitsModel = clBenefitsObj as? ExchangeSectionUiModel
                    // Entries that are null, or are not ExchangeSectionUiModel, fail both checks
                    // and take the empty else pair.
                    if (clBenefitsModel?.widgetType == "cl_redeem") {
                        composer.y(-1086716670)
                        // redeemList arrives as null unless it is a java.util.ArrayList.
                        BenefitsUI(
                            clBenefitsModel.heading,
                            (clBenefitsModel.redeemList as? java.util.ArrayList<ResRedeem>),
                            PaymentFragment.viewModelFrom(fragment),
                            RedeemBenefitAction(fragment),
                            DigiGoldPaymentAction(fragment),
                            composer,
                            0x240,
                        )
                        composer.P()
                    } else if (clBenefitsModel?.widgetType == "cl_exchange") {
                        composer.y(-1086714717)
                        ExchangeOrderUI(
                            clBenefitsModel,
                            PaymentFragment.viewModelFrom(fragment),
                            ExchangeOrderAction(fragment, clBenefitsModel),
                            composer,
                            0x48,
                        )
                        composer.P()
                    } else {
                        composer.y(-1086713663)
                        composer.P()
                    }
                }
                composer.P()
            }

            "titan_encircle" -> {
                composer.y(1523394705)
                // Other object types draw nothing inside the pair.
                if (widgetUiModel.widgetObject is PaymentApiData.Widget.TitanEncircle) {
                    TitanEncircleComponent.TitanEncircleUI(
                        widgetUiModel.title,
                        PaymentFragment.viewModelFrom(fragment),
                        widgetUiModel,
                        PaymentRefreshAction(fragment),
                        MappingSelectAction(fragment),
                        composer,
                        0x240,
                    )
                }
                composer.P()
            }

            else -> {
                // Unknown widget types draw nothing, just like "earn_points".
                composer.y(1523396411)
                composer.P()
            }
        }
        // Mirrors the m.V call above and uses the same m.K() check.
        if (m.K()) {
            m.U()
        }
    }
}
