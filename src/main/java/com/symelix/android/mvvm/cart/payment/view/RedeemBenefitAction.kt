package com.symelix.android.mvvm.cart.payment.view

internal class RedeemBenefitAction(
    private val fragment: PaymentFragment
) : () -> Unit {

    override fun invoke() {
        // totalPop fills both of the first two arguments. Null data passes four nulls, and a
        // failure does nothing.
        viewModelFrom(fragment).removeCLRedeemBenefits(
            { data ->
                viewModelFrom(fragment)
                    .updateRedeemBenefitValues(
                        data?.totalPop?.toString(),
                        data?.totalPop?.toString(),
                        data?.subtotal?.toString(),
                        data?.netPayable?.toString()
                    )
            },
            {}
        )
    }
}
