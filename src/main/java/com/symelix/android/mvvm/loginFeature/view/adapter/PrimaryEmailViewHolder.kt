/*
 * Binds one radio option by passing its index and the view model to the layout. The radio is
 * checked when maxAttempts holds this row's position.
 */
package com.symelix.android.mvvm.loginFeature.view.adapter

import androidx.recyclerview.widget.RecyclerView
import com.symelix.android.databinding.AbstractRadioOptionBinding
import com.symelix.android.mvvm.loginFeature.viewmodel.LoginViewModel

class PrimaryEmailViewHolder(private val binding: AbstractRadioOptionBinding, private val viewModel: LoginViewModel): RecyclerView.ViewHolder(binding.root) {

    fun bind() {
        binding.index = absoluteAdapterPosition
        binding.viewModel = viewModel

        binding.radioButton.isChecked = viewModel.maxAttempts?.value == absoluteAdapterPosition
        // Only a check writes this position into maxAttempts; unchecking writes nothing, so the
        // selection changes only when another row becomes checked.
        binding.radioButton.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                viewModel.maxAttempts?.value = absoluteAdapterPosition
            }
        }
    }
}
