/*
 * Shows the nullable moments list as RecyclerView rows, each inflated from video_sub_item_lyt into
 * a LandingCardBinding and held by a MomentViewHolder. Binding hands the holder the entry, a
 * last-row flag, the fragment listener, the position and msg.
 */
package com.symelix.android.mvvm.productscanner.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.symelix.android.R
import com.symelix.android.databinding.LandingCardBinding
import com.symelix.android.mvvm.home.models.response.symelix_moments.SymeLixMoments
import com.symelix.android.mvvm.productscanner.view.VideoListingFragment
import com.symelix.android.mvvm.productscanner.viewholder.MomentViewHolder

class SymeLixMomentsAdapter(
    private val moments: SymeLixMoments?,
    private val listener: VideoListingFragment,
    private val msg: String
) : RecyclerView.Adapter<MomentViewHolder>() {

    override fun onBindViewHolder(
        holder: MomentViewHolder,
        position: Int
    ) {
        // A null moments object or null list binds nothing. An out-of-range position or a null
        // entry is skipped, so the holder is left as it was.
        moments?.symelixMoments?.let { symelixMoments ->
            if (symelixMoments.size > position && symelixMoments[position] != null) {
                holder.bind(
                    symelixMoments[position],
                    (symelixMoments.size == position + 1),
                    listener,
                    position,
                    msg
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MomentViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding: LandingCardBinding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.video_sub_item_lyt, parent, false
        )
        return MomentViewHolder(binding)
    }

    /**
     * The count is 0 when either moments or its list is null, so no rows are shown.
     */
    override fun getItemCount() = moments?.symelixMoments?.size ?: 0
}
