/*
 * Lists a row's sub-items, inflating the bullet layout for each one and binding each sub-item into
 * a BulletTextViewHolder2. The item count is the size of the given list, so changes to that list
 * only show after the adapter is notified.
 */
package com.symelix.android.mvvm.rewardzLanding.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.symelix.android.R
import com.symelix.android.mvvm.rewardzLanding.model.RewardzLandingModel

class SubItemsAdapter(private val subItemsArray: ArrayList<RewardzLandingModel.ItemsArrayModel.SubItemsArray>) : RecyclerView.Adapter<BulletTextViewHolder2>() {

    override fun onBindViewHolder(holder: BulletTextViewHolder2, position: Int) {
        // Only one view type exists, so each position maps straight to the sub-item at the same
        // index.
        holder.bindSubItem(subItemsArray[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BulletTextViewHolder2 {
        val layoutInflater = LayoutInflater.from(parent.context)
        val view = layoutInflater.inflate(R.layout.rewardz_bullet_text_view, parent, false)
        return BulletTextViewHolder2(view)
    }

    override fun getItemCount(): Int {
        return subItemsArray.size
    }

}
