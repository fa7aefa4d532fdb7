/*
 * Shows a product name and a price breakup list in a bottom sheet that opens fully expanded.
 * setData stores the model and the owning NewProductDetailsFragment. onCreateView binds them, so
 * setData has to be called before the sheet is shown. On every dismissal the sheet calls
 * trackShare on that fragment.
 */
package com.symelix.android.mvvm.newpd.view.bottomsheet

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.symelix.android.R
import com.symelix.android.databinding.AbstractProductDetailBottomSheetBinding
import com.symelix.android.mvvm.newpd.model.uimodel.pDBottomsheet.PDPriceBreakupBottomsheetModel
import com.symelix.android.mvvm.newpd.view.NewProductDetailsFragment
import com.symelix.android.mvvm.newpd.view.adapter.productdetailbottomsheet.BottomsheetAdapter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class PriceBreakupBottomSheet : BottomSheetDialogFragment() {

    lateinit var mBinding: AbstractProductDetailBottomSheetBinding
    private var model: PDPriceBreakupBottomsheetModel? = null
    private var listener: NewProductDetailsFragment? = null


    private var allowDismiss = true

    /**
     * Values are only stored here; a call made after onCreateView does not change the views
     * already bound.
     */
    fun setData(model: PDPriceBreakupBottomsheetModel, listener: NewProductDetailsFragment) {
        this.model = model
        this.listener = listener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        mBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context) , R.layout.pd_product_details_price_bottomsheet_lyt ,
            container , false
        )
        // With no model, the title and list stay unbound and the sheet opens empty.
        model?.let {
            mBinding.title = it.productName
            mBinding.viewModel =  BottomsheetAdapter(it.list)
        }
        // As in the customise sheet, the coordinator layout's parent is the view that
        // BottomSheetBehavior controls; skipping the collapsed state and forcing STATE_EXPANDED
        // makes the sheet open at full height and hide on a drag down.
        dialog?.setOnShowListener { dialog: DialogInterface ->
            val bottomSheet =
                mBinding.coordinatorLayout.getParent() as View
            val behavior = BottomSheetBehavior.from(bottomSheet!!)
            behavior.setSkipCollapsed(true)
            BottomSheetBehavior.from(mBinding.coordinatorLayout.getParent() as View).setDraggable(true)
            BottomSheetBehavior.from(mBinding.coordinatorLayout.getParent() as View).setState(BottomSheetBehavior.STATE_EXPANDED)
        }
        return mBinding.getRoot()
    }

    override fun getTheme(): Int {
        return R.style.AppBottomSheetDialogTheme
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }


    override fun onResume() {

        super.onResume()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Every dismissal calls trackShare on the listener, however the sheet was closed.
        listener?.trackShare()
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

    }
}
