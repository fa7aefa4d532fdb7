/*
 * Renders one radio option per entry in the view model's savedProfiles, inflated from
 * merge_primary_email_lyt, and gives every holder the same shared view model. Binding takes
 * nothing from the adapter, because each holder reads its own position.
 */
package com.symelix.android.mvvm.loginFeature.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.symelix.android.R
import com.symelix.android.databinding.AbstractRadioOptionBinding
import com.symelix.android.mvvm.loginFeature.viewmodel.LoginViewModel

class PrimaryEmailAdapter(private val viewModel: LoginViewModel) : RecyclerView.Adapter<PrimaryEmailViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PrimaryEmailViewHolder {
        val mergeLytLYoutInflater = DataBindingUtil.inflate<AbstractRadioOptionBinding>(
            LayoutInflater.from(parent.context),
            R.layout.merge_primary_email_lyt,
            parent,
            false
        )
        return PrimaryEmailViewHolder(mergeLytLYoutInflater, viewModel)

    }

    /**
     * This throws if savedProfiles is null. The row count follows that list's size at each call,
     * so the list must be set before the RecyclerView first asks for it.
     */
    override fun getItemCount(): Int = viewModel.savedProfiles!!.size

    override fun onBindViewHolder(holder: PrimaryEmailViewHolder, position: Int) {
        holder.bind()
    }

}
