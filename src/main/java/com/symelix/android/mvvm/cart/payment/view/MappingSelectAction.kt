/*
 * A string callback that passes the selected mapping id to the fragment's view model, which
 * removes encircle points for it.
 */
package com.symelix.android.mvvm.cart.payment.view

internal class MappingSelectAction(private val fragment: PaymentFragment) : (String) -> Unit {

    override fun invoke(mappingId: String) {
        onMappingSelected(mappingId)
    }

    fun onMappingSelected(mappingId: String) {
        viewModelFrom(fragment).removeEncirclePoints(mappingId)
    }
}
