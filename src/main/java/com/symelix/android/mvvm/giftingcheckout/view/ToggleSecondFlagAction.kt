package com.symelix.android.mvvm.giftingcheckout.view

internal class ToggleSecondFlagAction(private val fragment: GiftCheckoutFragment) : Function0<Unit> {
    override fun invoke() {
        toggleSecondFlag()
    }

    fun toggleSecondFlag() {
        val whatsappOptinChecked = GiftCheckoutFragment.viewModelOf(fragment).whatsappOptinChecked
        val checked = GiftCheckoutFragment.viewModelOf(fragment).whatsappOptinChecked.getValue()
        // whatsappOptinChecked.getValue() must be non-null, or `!!` throws. Unlike the gift flag, no
        // callback follows.
        whatsappOptinChecked.setValue(!checked!!)
    }
}
