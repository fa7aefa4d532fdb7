package com.symelix.android.mvvm.myAccount.view.view_holder

import com.symelix.android.databinding.RepairImageBinding
import com.symelix.android.mvvm.base.BaseViewHolder
import com.symelix.android.mvvm.myAccount.model.RepairImageData
import com.symelix.android.mvvm.myAccount.view.fragments.ReturnRequestFragment

class RepairImageViewHolder(view: RepairImageBinding, private val callback: ReturnRequestFragment): BaseViewHolder<RepairImageData,
        RepairImageBinding>(view) {

    override fun bind(data: RepairImageData) {
        binding.repairImage.setImageBitmap(data.bitmap)
        binding.setCallback(callback)
        // The position is read when the row is bound and handed to the layout with the callback.
        binding.setPosition(absoluteAdapterPosition)
        binding.setData(data)
    }
}
