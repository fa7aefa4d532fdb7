package com.symelix.android.mvvm.giftingcheckout.view

/**
 * Shows the loader dialog and asks the view model to save the delivery date.
 */
internal class ResetAndRefreshAction(
    private val fragment: com.symelix.android.mvvm.giftingcheckout.view.PreferredDeliveryDateFragment
) : () -> Unit {

    /**
     * The loader goes up before the save. DeliveryEventCollector hides it on Reset or
     * ErrorMessage.
     */
    private fun resetAndRefresh() {
        fragment.showLoaderDialog()
        fragment.viewModel.proceedWithSaveAndContinue()
    }

    override fun invoke() {
        resetAndRefresh()
    }
}
