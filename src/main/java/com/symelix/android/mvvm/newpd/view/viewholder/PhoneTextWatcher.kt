/*
 * Puts the phone field back to its normal colors once it holds text, and holds its length to 10
 * characters by trimming from the end.
 */
package com.symelix.android.mvvm.newpd.view.viewholder

import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import com.symelix.android.databinding.TextInputFormBinding

class PhoneTextWatcher(private val binding: TextInputFormBinding) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if (binding.secondInput.text.toString().isNotEmpty()) {
            binding.secondInput.setHintTextColor(Color.parseColor("#FF9D9FA4"))
            binding.secondInput.setTextColor(Color.parseColor("#4f3267"))

            // The setText below fires this watcher again, so trimming repeats one character per
            // call until the length is 10. For example, pasting 13 characters runs three nested
            // trims. The cursor is then moved to the end.
            if (binding.secondInput.text.toString().length > 10) {
                // Remove the last character
                val maxLen = binding.secondInput.text.toString().length - 1
                val phoneText = binding.secondInput.text.toString().substring(0, maxLen)
                binding.secondInput.setText(phoneText)
                binding.secondInput.setSelection(phoneText.length)
            }
        }
    }

    override fun afterTextChanged(s: Editable?) {

    }
}
