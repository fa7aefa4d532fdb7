/*
 * Binds one check box row by giving the layout its position and the view model, then routes tick
 * changes to the view model.
 */
package com.symelix.android.mvvm.loginFeature.view.adapter

import androidx.recyclerview.widget.RecyclerView
import com.symelix.android.databinding.LoginCheckBinding
import com.symelix.android.mvvm.loginFeature.viewmodel.LoginViewModel

class SecondaryEmailViewHolder(
    private val binding: LoginCheckBinding,
    private val viewModel: LoginViewModel
) : RecyclerView.ViewHolder(binding.root) {

    fun bind() {
        binding.position = absoluteAdapterPosition
        binding.otpViewModel = viewModel

        // Checking calls toggleProfileInSecondList and unchecking calls toggleProfileInFirstList.
        // Each call uses the row's adapter position at the moment of the change, not at bind time.
        binding.checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                viewModel.toggleProfileInSecondList(absoluteAdapterPosition)
            } else {
                viewModel.toggleProfileInFirstList(absoluteAdapterPosition)
            }
        }

    }
}
