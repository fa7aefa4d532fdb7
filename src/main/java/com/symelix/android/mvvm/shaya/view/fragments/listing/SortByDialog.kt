/*
 * Shows sort options in a bottom sheet that shares the ShayaListingViewModel of its parent
 * fragment, so a choice made through SortOptionsAdapter reaches the listing directly. The sheet
 * closes when the shared loadingState becomes 14.
 */
package com.symelix.android.mvvm.shaya.view.fragments.listing

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.symelix.android.R
import com.symelix.android.mvvm.shaya.view.adapter.listing.SortOptionsAdapter
import com.symelix.android.mvvm.shaya.view_model.listing.ShayaListingViewModel
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class SortByDialog : BottomSheetDialogFragment() {

    /**
     * Taken from the parent fragment's store, so the dialog must be shown from a parent fragment;
     * with none this is null and the !! uses below throw.
     */
    private val sortByViewModel: ShayaListingViewModel? by lazy {
        parentFragment?.let {
            ViewModelProvider(it).get(ShayaListingViewModel::class.java)
        }
    }

    private var recyclerView: RecyclerView? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = (super.onCreateDialog(savedInstanceState) as BottomSheetDialog)
        val view = View.inflate(context, R.layout.fragment_shaya_sort_by, null)
        dialog.setContentView(view)

        recyclerView = view.findViewById(R.id.recycler_view)
        recyclerView?.adapter =
            SortOptionsAdapter(sortByViewModel!!)

        sortByViewModel!!.loadingState.observe(this, { id ->
            handleAction(id)
        })
        return dialog
    }

    /**
     * Other values are ignored. Writing 0 keeps the retained 14 from closing a later sheet on
     * observe.
     */
    private fun handleAction(actionId: Int) {
        if (14 == actionId) {
            dismiss()
            sortByViewModel!!.loadingState.value = 0
        }
    }
}
