/*
 * Shows a list of similar items in a bottom sheet, using SimilarItemsAdapter in the layout's
 * itemList. setData stores the items and the PdListener. The adapter is built from them in
 * onViewCreated, so setData has to run before the view is created. The list gets an adapter only
 * when a listener was given.
 */
package com.symelix.android.mvvm.newpd.view.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.symelix.android.R
import com.symelix.android.databinding.DividerSectionBinding
import com.symelix.android.mvvm.newpd.model.apiresponsemodel.SimilarItem
import com.symelix.android.mvvm.newpd.util.PdListener
import com.symelix.android.mvvm.newpd.view.adapter.SimilarItemsAdapter
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class SimilarItemsBottomSheet : BottomSheetDialogFragment() {

    lateinit var mBinding: DividerSectionBinding
    private var similarItems: MutableList<SimilarItem>? = null
    private var listener: PdListener? = null

    /**
     * Either argument may be null; a null list is passed to the adapter unchanged.
     */
    fun setData(items: MutableList<SimilarItem>?, _listener: PdListener?) {
            this.similarItems = items
        this.listener=_listener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.lyt_similar_items_bottom_sheet, container, false)
        return mBinding.getRoot()
    }

    override fun getTheme(): Int {
        return R.style.AppBottomSheetDialogTheme
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A null listener leaves the adapter null, so no rows are shown; the adapter also receives
        // this sheet.
        mBinding.itemList.adapter = listener?.let { SimilarItemsAdapter(similarItems, it, this) }
    }
}
