package com.symelix.android.mvvm.giftingcheckout.view

internal class ToggleFirstFlagAction(private val fragment: GiftCheckoutFragment) : Function0<Unit> {
    override fun invoke() {
        toggleFirstFlag()
    }

    fun toggleFirstFlag() {
        val giftOrderChecked = GiftCheckoutFragment.viewModelOf(fragment).giftOrderChecked
        val checked = GiftCheckoutFragment.viewModelOf(fragment).giftOrderChecked.getValue()
        // giftOrderChecked.getValue() must be non-null, or `!!` throws. onGiftOrderToggled runs only
        // after the flipped value is passed to q.
        giftOrderChecked.setValue(!checked!!)
        GiftCheckoutFragment.viewModelOf(fragment).trackGiftChoice()
    }
}
