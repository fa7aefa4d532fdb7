/*
 * Lists the user's occasions in a RecyclerView, one text-input row per entry, each filled by
 * ProfileOccasionViewHolder.
 */
package com.symelix.android.mvvm.profileCompletionForm.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.symelix.android.R
import com.symelix.android.databinding.TextInputBinding
import com.symelix.android.mvvm.profileCompletionForm.model.ProfileCompletionDetailModel

class ProfileOccasionAdapter(private val occasions: ArrayList<ProfileCompletionDetailModel.OccasionInfo>?) :

    RecyclerView.Adapter<ProfileOccasionViewHolder>() {

    override fun onBindViewHolder(holder: ProfileOccasionViewHolder, position: Int) {
        // getItemCount is 0 for a null list, so this is reached only when occasions is non-null.
        holder.bind(occasions?.get(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProfileOccasionViewHolder {
        val binding: TextInputBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            viewType,
            parent,
            false
        )
        return ProfileOccasionViewHolder(binding)
    }

    override fun getItemCount() = occasions?.size ?: 0


    /**
     * The layout id doubles as the view type, so onCreateViewHolder inflates the id it receives,
     * and every row gets this one layout.
     */
    override fun getItemViewType(position: Int): Int {
        return R.layout.profile_occaions_item_layout
    }


}
