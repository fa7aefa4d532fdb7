/*
 * Callback that calls setSubmitEnabled(true) on the fragment and nothing else.
 */
package com.symelix.android.mvvm.giftingcheckout.view

internal class ShowSheetAction(private val fragment: GiftCheckoutFragment) : Function0<Unit> {
    override fun invoke() {
        showSheet()
    }

    fun showSheet() {
        fragment.setSubmitEnabled(true)
    }
}
