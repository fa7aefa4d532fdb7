package com.symelix.android.mvvm.cart.payment.view

internal class RedeemBenefitAction(
    private val fragment: PaymentFragment
) : () -> Unit {

    override fun invoke() {
        // totalPop is both the points total and the points removed. Null data passes four nulls,
        // and a failure does nothing.
        viewModelFrom(fragment).removeCLRedeemBenefits(
            { data ->
                viewModelFrom(fragment)
                    .trackXclusiveRemoved(
                        data?.totalPop?.toString(),
                        data?.subtotal?.toString(),
                        data?.netPayable?.toString(),
                        data?.totalPop?.toString()
                    )
            },
            {}
        )
    }
}
