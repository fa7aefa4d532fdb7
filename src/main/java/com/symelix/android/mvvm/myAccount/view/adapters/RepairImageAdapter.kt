/*
 * Supplies the RecyclerView rows for repair photos. BaseAdapter2 holds the RepairImageData list,
 * and each new row inflates inflate_repair_photo and casts the binding to RepairImageBinding2.
 * That binding goes, with the ReturnRequestFragment callback, to a new RepairImageViewHolder.
 */
package com.symelix.android.mvvm.myAccount.view.adapters

import android.view.ViewGroup
import com.symelix.android.R
import com.symelix.android.databinding.RepairImageBinding2
import com.symelix.android.mvvm.base.BaseAdapter2
import com.symelix.android.mvvm.myAccount.model.RepairImageData
import com.symelix.android.mvvm.myAccount.view.fragments.ReturnRequestFragment
import com.symelix.android.mvvm.myAccount.view.view_holder.RepairImageViewHolder
import java.util.ArrayList

class RepairImageAdapter(
    list: ArrayList<RepairImageData>,
    private val callback: ReturnRequestFragment
) : BaseAdapter2<RepairImageData, RepairImageViewHolder>(list) {

    override fun onCreateViewHolder(parent: ViewGroup, i: Int) =
        RepairImageViewHolder(createBinding(R.layout.inflate_repair_photo, parent) as RepairImageBinding2, callback)
}
