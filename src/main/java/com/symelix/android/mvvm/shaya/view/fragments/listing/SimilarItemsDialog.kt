/*
 * Shows products similar to one SKU in a bottom sheet, backed by its own
 * ShayaSimilarItemBottomSheetViewModel. onCreate starts the fetch, and onCreateDialog inflates the
 * layout, binds the view model and observes its LiveData. Each products emission installs a new
 * SimilarProductsAdapter, and each error shows a toast or a response error. When loadingState
 * turns 4, the product at the view model's selected index opens in a ShayaPdFragment inside the
 * host activity and the sheet closes.
 */
package com.symelix.android.mvvm.shaya.view.fragments.listing

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.symelix.android.R
import com.symelix.android.Utils.AppUtils
import com.symelix.android.analytics.AnalyticsEvent
import com.symelix.android.databinding.ShayaListingBinding3
import com.symelix.android.mvvm.shaya.view.adapter.listing.SimilarProductsAdapter
import com.symelix.android.mvvm.shaya.view.fragments.shaya_pd.ShayaPdFragment
import com.symelix.android.mvvm.shaya.view_model.listing.ShayaSimilarItemBottomSheetViewModel
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class SimilarItemsDialog : BottomSheetDialogFragment() {

    private var handler: Handler? = null
    /**
     * Scoped to this dialog, so its state is created and cleared with the sheet and is not shared
     * with the fragment that shows it.
     */
    private val similarItemsViewModel: ShayaSimilarItemBottomSheetViewModel by lazy {
        ViewModelProvider(this).get(ShayaSimilarItemBottomSheetViewModel::class.java)
    }
    /**
     * Built on first use, which happens in onCreateDialog; it needs the fragment's context, so it
     * can't be read before the fragment is attached.
     */
    private val binding: ShayaListingBinding3 by lazy {
        createBinding()
    }

    private fun createBinding(): ShayaListingBinding3 {
        return DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.fragment_shaya_similar_item, null, false
        )
    }

    /**
     * Only 4 is acted on. Writing 0 afterwards matters because LiveData keeps its last value and
     * hands it to any new observer, which would otherwise open the detail page again.
     */
    private fun handleEvent(eventId: Int) {
        when (eventId) {
            4 -> {
                openProductDetail(similarItemsViewModel.getSelectedIndex())
                similarItemsViewModel.loadingState.value = 0
            }
        }
    }

    private fun setupAdapter() {
        similarItemsViewModel.getErrorState().value = true
        similarItemsViewModel.getLoadingFlag().value = false
        binding.setListingAdapter(
            SimilarProductsAdapter(
                similarItemsViewModel
            )
        )
    }

    /**
     * A null product or a blank sku does nothing and leaves the sheet open. Otherwise the detail
     * page is pushed with an analytics source label and the sheet is dismissed.
     */
    private fun openProductDetail(selectedIndex: Int) {
        similarItemsViewModel.getProductAt(selectedIndex)?.let { model ->
            if (AppUtils.isNotBlank(model.sku)) {
                replaceFragment(
                    ShayaPdFragment.newInstance(
                        model.sku,
                        "SHAYA_PDP_" + AnalyticsEvent.LP_ClickSimilarItems
                    ),
                    ShayaPdFragment::class.java.simpleName
                )
                dismiss()
            }
        }
    }

    /**
     * Uses the activity's fragment manager, so the new page takes the host's R.id.container. The
     * tag names both the back-stack entry and the fragment, so Back returns to the previous page.
     */
    private fun replaceFragment(fragment: Fragment?, tag: String) {
        requireActivity().supportFragmentManager.beginTransaction().apply {
            addToBackStack(tag)
            replace(R.id.container, fragment!!, tag)
            commit()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Requires an arguments Bundle, and without one this throws. A missing similar_item_sku
        // key passes null to fetchSimilarProducts, and results arriving before onCreateDialog
        // observes are kept by the LiveData.
        val sku = arguments!!.getString("similar_item_sku")
        similarItemsViewModel.fetchSimilarProducts(sku)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = (super.onCreateDialog(savedInstanceState) as BottomSheetDialog)
        dialog.setContentView(binding.root)
        binding.setListingViewModel(similarItemsViewModel)
        binding.setLifecycleOwner(this)
        (similarItemsViewModel.getProductsLiveData().observe(this, {
            // The adapter is rebuilt on every products emission, not only the first one.
            setupAdapter()
        }))

        (similarItemsViewModel.errorMessage.observe(this, { message: String? ->
            similarItemsViewModel.getLoadingFlag().value = false
            AppUtils.showShortToast(message, context)
        }))

        (similarItemsViewModel.errorBody.observe(this, { response ->
            AppUtils.showResponseError(context, response)
        }))

        similarItemsViewModel.loadingState.observe(this, { loadingState ->
            handleEvent(loadingState)
        })
        handler = Handler()
        return dialog
    }

    override fun onDismiss(dialog: DialogInterface) {
        handler = null
        super.onDismiss(dialog)
    }
}
