/*
 * Lists the phone numbers of the store chosen in the shared view model, one row per phone. The
 * adapter keeps no data itself. Its count comes from the view model's selectedPosition and store
 * list, and each row binds only indices plus the view model.
 */
package com.symelix.android.mvvm.visitourstorepage.view.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.symelix.android.R
import com.symelix.android.databinding.VisitOurStoreBinding
import com.symelix.android.mvvm.visitourstorepage.viewmodel.VisitOurStoreMainViewModel

class VisitOurStorePhoneAdapter(private val viewModel: VisitOurStoreMainViewModel) :
    RecyclerView.Adapter<VisitOurStorePhoneAdapter.PhoneNumberViewHolder>() {
    override fun onBindViewHolder(holder: PhoneNumberViewHolder, position: Int) {
        holder.bind()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhoneNumberViewHolder {
        val binding: VisitOurStoreBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.layout_store_phone_numbers,
                parent,
                false
            )
        return PhoneNumberViewHolder(binding, viewModel)
    }

    override fun getItemCount(): Int {
        // The row count is the number of phones of the selected store. It is zero before a store is
        // selected, or if the list or that store's phones are null.
        return viewModel.stores?.getOrNull(viewModel.selectedPosition)?.phones?.size ?: 0
    }

    /**
     * Returning the position gives each row its own view type, so holders are never reused across
     * positions.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    class PhoneNumberViewHolder(
        private val binding: VisitOurStoreBinding,
        private val visitOurStoreViewModel: VisitOurStoreMainViewModel
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind() {
            binding.position = absoluteAdapterPosition
            // selectedPosition is copied when the row is bound, so a later selection reaches rows
            // only when they are bound again.
            binding.selectedPosition = visitOurStoreViewModel.selectedPosition
            binding.viewModel = visitOurStoreViewModel
        }
    }
}
