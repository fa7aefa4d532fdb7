/*
 * Binds one repair image row by drawing the bitmap and passing the fragment, the current absolute
 * adapter position and the item to the binding's variables.
 */
package com.symelix.android.mvvm.myAccount.view.view_holder

import com.symelix.android.databinding.RepairImageBinding
import com.symelix.android.mvvm.base.BaseViewHolder
import com.symelix.android.mvvm.myAccount.model.RepairImageData
import com.symelix.android.mvvm.myAccount.view.fragments.ReturnRequestFragment

class RepairImageViewHolder(view: RepairImageBinding, private val callback: ReturnRequestFragment): BaseViewHolder<RepairImageData,
        RepairImageBinding>(view) {

    override fun bindItem(data: RepairImageData) {
        viewBinding.imageView.setImageBitmap(data.bitmap)
        viewBinding.setFragment(callback)
        // The position is read at bind time, so it can be stale if items move without a rebind.
        viewBinding.setPosition(absoluteAdapterPosition)
        viewBinding.setRepairImageData(data)
    }
}
