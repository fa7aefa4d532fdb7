/*
 * Holds one occasion row and writes its label and date into the bound text input.
 */
package com.symelix.android.mvvm.profileCompletionForm.view

import androidx.recyclerview.widget.RecyclerView
import com.symelix.android.databinding.TextInputBinding
import com.symelix.android.mvvm.profileCompletionForm.model.ProfileCompletionDetailModel

class ProfileOccasionViewHolder(itemBinding: TextInputBinding) :

    RecyclerView.ViewHolder(itemBinding.root) {
    private val binding: TextInputBinding = itemBinding

    fun bind(occasion: ProfileCompletionDetailModel.OccasionInfo?) {
        // For relation Wife and occasion Birthday this gives "Wife's Birthday(You can’t change
        // date)". A null occasion puts the text null in both places.
        val label =
            "${occasion?.relation}'s ${occasion?.occasion}(You can’t change date)"
        binding.inputText = label
        binding.inputField.setText(occasion?.occasion_date)
    }

}
