/*
 * Shows a text in one of two labels, or hides the whole row. A non-blank text makes the container
 * visible and goes into label2 when useSecondLabel is true, or into label1 otherwise, with the
 * other label hidden. A null or blank text hides the container.
 */
package com.symelix.android.mvvm.newpd.view.viewholder

import android.view.View
import androidx.core.view.isInvisible
import androidx.recyclerview.widget.RecyclerView
import com.symelix.android.databinding.ItemLabelsBinding
import com.symelix.android.mvvm.util.AppUtils

class TextWithVisibilityViewHolder(private val binding: ItemLabelsBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bindTextWithVisibility(text: String?, useSecondLabel: Boolean) {
        binding.apply {
            if (AppUtils.isNotBlank(text)) {
                container.visibility = View.VISIBLE
                if (useSecondLabel) {
                    label2.text = text
                    label2.visibility = View.VISIBLE
                    label1.visibility = View.GONE
                } else {
                    label1.text = text
                    label2.visibility = View.GONE
                    label1.visibility = View.VISIBLE
                }
                if (!AppUtils.isNotBlank(text)) {
                    container.visibility = View.GONE
                }
            } else {
                // The container ends up GONE, so it takes no space in the layout.
                container.isInvisible = true
                container.visibility = View.GONE
            }
        }
    }
}
