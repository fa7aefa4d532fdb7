package com.symelix.android.mvvm.giftingcheckout.view

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import com.symelix.android.models.cartModel.CartInfoModel
import com.symelix.android.mvvm.giftingcheckout.CartProgress
import com.symelix.android.mvvm.giftingcheckout.CartView

private class LazyColumnLambda(
    private val fragment: GiftCheckoutFragment
) : Function1<LazyListScope, Unit> {

    override fun invoke(lazyListScope: LazyListScope) {
        addItemContent(lazyListScope)
    }

    fun addItemContent(lazyListScope: LazyListScope) {
        lazyListScope.item(
            content = composableLambdaInstance(234257870, true, { lazyItemScope: LazyItemScope, composer: Composer, changed: Int ->
                if ((changed and 81) != 16 || !composer.skipping) {
                    if (isTraceInProgress()) traceEventStart(
                        234257870,
                        changed,
                        -1,
                        "com.symelix.android.mvvm.giftingcheckout.view.GiftCheckoutFragment.ComposeStart.<anonymous>.<anonymous>.<anonymous> (GiftCheckoutFragment.kt:2496)"
                    )
                    // Observing the LiveData re-runs this item whenever the cart changes; the
                    // value stays null until the first emission, and then no cart view is drawn.
                    val cartInfo =
                        fragment.viewModelOf().cartInfoLiveData.observeAsState(composer, 8).value as CartInfoModel?
                    composer.startReplaceableGroup(1103414183)
                    // The optional cart view sits in its own replaceable group, so the slots after
                    // it line up whether or not it was drawn.
                    cartInfo?.let { info ->
                        CartView(
                            cartInfoModel = info,
                            saving = fragment.viewModelOf().addressSaving.value as Boolean?,
                            modifier = Modifier.clickable(
                                onClick = com.symelix.android.mvvm.giftingcheckout.view.ToggleShippingAction()
                            ),
                            composer = composer,
                            changed = 8,
                            changed1 = 0
                        )
                    }
                    // Must pair with the start above on every path, including when the cart is
                    // null.
                    composer.endReplaceableGroup()
                    CartProgress(1, 0L, composer, 6, 2)
                    val fromCart =
                        fragment.isFromCartOf()
                    composer.startReplaceableGroup(1103414958)
                    // Coming from the cart hides the gift option; giftOrderChecked is then given
                    // true on every composition of this item instead.
                    if (fromCart) {
                        fragment.viewModelOf().giftOrderChecked.q(true)
                    } else {
                        fragment.CardGiftOption(
                            checked = fragment.viewModelOf().giftOrderChecked.observeAsState(
                                composer,
                                8
                            ),
                            modifier = Modifier.clickable(
                                onClick = com.symelix.android.mvvm.giftingcheckout.view.ToggleFirstFlagAction()
                            ),
                            composer = composer,
                            changed = 512
                        )
                    }
                    // Closes the group opened before the branch, so both branches leave the same
                    // group depth.
                    composer.endReplaceableGroup()
                    val addresses =
                        fragment.viewModelOf().addressBookLiveData.observeAsState(composer, 8)
                    // The observed state is passed, not its value, so the address list is read
                    // inside deliveryAddressView.
                    fragment.deliveryAddressView(
                        shippingAddressViewModel = fragment.viewModelOf(),
                        addressList = addresses,
                        composer = composer,
                        changed = 520,
                        changed1 = 0
                    )
                    fragment.whatsappOption(
                        optIn = fragment.viewModelOf().whatsappOptinChecked.observeAsState(
                            composer,
                            8
                        ),
                        modifier = Modifier.clickable(
                            onClick = com.symelix.android.mvvm.giftingcheckout.view.ToggleSecondFlagAction()
                        ),
                        composer = composer,
                        changed = 512
                    )
                    // Ends the trace section opened above, only when tracing is active.
                    if (isTraceInProgress()) traceEventEnd()
                } else composer.skipToGroupEnd()
            })
        )
    }
}
