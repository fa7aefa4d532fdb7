/*
 * Reacts to the customise sheet's ProductDetailsState events and updates that sheet. On success it
 * first calls notifyListenerOfSelection, then rebinds the view to the view model's current
 * settings with a new adapter, hides the progress bar and briefly shows the hint. On failure it
 * hides the progress bar, logs the message and toasts it when it is not blank. Every other state
 * is ignored.
 */
package com.symelix.android.mvvm.newpd.view.bottomsheet

import android.util.Log
import android.view.View
import android.widget.Toast
import com.symelix.android.mvvm.newpd.ProductDetailsState
import com.symelix.android.mvvm.newpd.view.adapter.customizebottomsheet.CustomizeSettingAdapter
import com.symelix.android.mvvm.util.AppUtils
import kotlinx.coroutines.flow.FlowCollector

internal class CustomiseEventCollector(
    private val bottomSheet: CustomiseBottomSheet,
) : FlowCollector<ProductDetailsState> {

    override suspend fun emit(value: ProductDetailsState) {
        when (value) {
            is ProductDetailsState.CustomizeBottomSheetSuccess -> {
                // Runs before the rebind, so the listener gets the values produced by
                // refreshSelectedPreview.
                bottomSheet.notifyListenerOfSelection()
                val customizeSettingModel = bottomSheet.viewModel.bottomSheetModel
                customizeSettingModel?.let {
                    it.customizeSettingModel?.let {
                        bottomSheet.mBinding.customizeSetting = it
                        // A new adapter is built from the updated settings each time, with the
                        // sheet as its callback.
                        bottomSheet.mBinding.selectedOption =  CustomizeSettingAdapter(it, bottomSheet)
                        (bottomSheet.mBinding.selectedOption as CustomizeSettingAdapter).notifyDataSetChanged()
                    }
                    // This runs only when bottomSheetModel is non-null; otherwise the progress bar
                    // stays visible and no hint appears.
                    bottomSheet.mBinding.progressBar.visibility = View.GONE
                    bottomSheet.showHintTemporarily()
                }
            }
            is ProductDetailsState.CustomizeBottomSheetFailure -> {
                bottomSheet.mBinding.progressBar.visibility = View.GONE
                Log.d("Alex_WriteReview--->", "api call failure: "+value.message )
                // Blank messages are only logged, with no toast.
                if(AppUtils.isNotBlank(value.message)) {
                    Toast.makeText(
                        bottomSheet.context,
                        value.message,
                        Toast.LENGTH_SHORT
                    )
                        .show()
                }
            }
            else -> {}
        }
    }
}
