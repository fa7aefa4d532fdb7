/*
 * Lists long banner entries with a single view type. Each LongBannerModel goes to a
 * LongBannerViewHolder2 together with the click callback.
 */
package com.symelix.android.mvvm.filter.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.symelix.android.R
import com.symelix.android.databinding.LongBannerBinding2
import com.symelix.android.mvvm.filter.adapter.viewholder.LongBannerViewHolder2
import com.symelix.android.mvvm.filter.model.LongBannerModel

class LongBannerAdapter(list: List<Any?>, private val onClickFirstLevel: (Int, LongBannerModel) -> Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var items: List<Any?> = list

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // An entry that is not a LongBannerModel, including null, leaves the recycled holder
        // unbound, so it keeps showing its previous content.
        items[position].let {
            (it as? LongBannerModel)?.let { longBannerModel ->
                (holder as? LongBannerViewHolder2)?.bindItem(
                    longBannerModel
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Every position uses this layout because getItemViewType is not overridden.
        val binding = DataBindingUtil.bind<ViewDataBinding>(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.long_banner_menu_list_item, parent, false)
        ) as LongBannerBinding2
        return LongBannerViewHolder2(binding, onClickFirstLevel)
    }

    override fun getItemCount(): Int = items.size
}
