/*
 * Renders one check box row per entry in the view model's profiles, inflated from
 * merge_secondary_email_lyt. Every holder gets the same shared view model, so ticking a box acts
 * on the view model's lists.
 */
package com.symelix.android.mvvm.loginFeature.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.symelix.android.R
import com.symelix.android.databinding.LoginCheckBinding
import com.symelix.android.mvvm.loginFeature.viewmodel.LoginViewModel

class SecondaryEmailAdapter(private val viewModel: LoginViewModel)  : RecyclerView.Adapter<SecondaryEmailViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SecondaryEmailViewHolder {
        val mergeLytLYoutInflater = DataBindingUtil.inflate<LoginCheckBinding>(
            LayoutInflater.from(parent.context),
            R.layout.merge_secondary_email_lyt,
            parent,
            false
        )
        return SecondaryEmailViewHolder(mergeLytLYoutInflater, viewModel)
    }

    /**
     * This throws if profiles is null, and the row count tracks that list's size at each call.
     */
    override fun getItemCount(): Int = viewModel.profiles!!.size


    override fun onBindViewHolder(holder: SecondaryEmailViewHolder, position: Int) {
        holder.bind()
    }
}
