/*
 * Binds one contact option row: a label, an icon and a tap action, all selected by the model's
 * type string. Known types are "whatsapp", "chat" and "call". Each uses the model's url as a
 * remote image when AppUtils accepts it, and otherwise uses a bundled drawable.
 */
package com.symelix.android.mvvm.tah.confirmationPage.view.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.symelix.android.R
import com.symelix.android.databinding.ContactItemBinding
import com.symelix.android.mvvm.tah.confirmationPage.model.TahContactUsItemModel
import com.symelix.android.mvvm.tah.confirmationPage.view.adapter.ConfirmationAdapterListener
import com.symelix.android.mvvm.util.AppUtils

class TahContactUsItemViewHolder(private val binding: ContactItemBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun bind(model: TahContactUsItemModel?, listener: ConfirmationAdapterListener) {
        with(binding) {
            tvLabel.text = model?.title
            // Type matching is exact and case-sensitive. A null model or an unknown type leaves
            // the icon untouched, so a recycled row can keep an earlier icon.
            when (model?.type) {
                "whatsapp" -> {
                    // Inside a matched branch, model is known to be non-null because its type
                    // equalled a string. The fallback drawable is set as the background, not the
                    // image.
                    if (AppUtils.isValidString(model.url))
                        AppUtils.loadImage(ivIcon, model.url, false)
                    else
                        ivIcon.setBackgroundResource(R.drawable.ic_icon_new_pd_whatsapp)
                }

                "chat" -> {
                    if (AppUtils.isValidString(model.url))
                        AppUtils.loadImage(ivIcon, model.url, false)
                    else
                        ivIcon.setBackgroundResource(R.drawable.ic_icon_new_pd_chat)
                }

                "call" -> {
                    if (AppUtils.isValidString(model.url))
                        AppUtils.loadImage(ivIcon, model.url, false)
                    else
                        ivIcon.setBackgroundResource(R.drawable.ic_icon_new_pd_call)
                }
            }
            // Tap mapping: "call" calls onExpand, "chat" calls onCollapse and "whatsapp" calls
            // onRetry. Any other type, or a null model, does nothing.
            llContainer.setOnClickListener {
                when (model?.type) {
                    "call" -> listener.onExpand()

                    "chat" ->

                        listener.onCollapse()

                    "whatsapp" -> listener.onRetry()
                }

            }
        }
    }

}
