/*
 * Puts the email field back to its normal hint and text colors once it holds text, which undoes
 * the red that NotifyMeViewHolder sets when the email fails validation.
 */
package com.symelix.android.mvvm.newpd.view.viewholder

import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import com.symelix.android.databinding.TextInputFormBinding

class EmailTextWatcher(private val binding: TextInputFormBinding) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        // This reads the bound field, not s. When the field is emptied the colors are left alone,
        // so red stays until a character is typed.
        if (binding.firstInput.text.toString().isNotEmpty()) {
            binding.firstInput.setHintTextColor(Color.parseColor("#FF9D9FA4"))
            binding.firstInput.setTextColor(Color.parseColor("#4f3267"))
        }
    }

    override fun afterTextChanged(s: Editable?) {

    }
}
