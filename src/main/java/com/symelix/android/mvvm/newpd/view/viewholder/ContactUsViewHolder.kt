/*
 * Binds one contact entry, choosing its icon and its tap action from the model's type string.
 * bindContactItem stores the listener and then wires the container's click to onContactItemClick,
 * which maps the same type string to a listener callback. bindContactItem must therefore run
 * before any tap is handled.
 */
package com.symelix.android.mvvm.newpd.view.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.symelix.android.R
import com.symelix.android.databinding.ImageLinearTextBinding
import com.symelix.android.mvvm.newpd.model.uimodel.ContactUsItemModel
import com.symelix.android.mvvm.newpd.util.ProductDetailListener
import com.symelix.android.mvvm.util.AppUtils

class ContactUsViewHolder(private val binding: ImageLinearTextBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Set from the product detail listener on each bind. It stays null until the first bind, and
     * until then taps do nothing.
     */
    private var listener: PdpActionCallback? = null

    private fun onContactItemClick(model: ContactUsItemModel?, view: View) {
        // Types are matched exactly and case-sensitively. A null model or any other type string
        // triggers no callback.
        when (model?.type) {
            "whatsapp" -> {
                listener?.onSelect()
            }

            "chat" -> {
                listener?.onClose()
            }

            "call" -> {
                listener?.onOpen()
            }
        }
    }

    fun bindContactItem(model: ContactUsItemModel?, pdListener: ProductDetailListener) {
        listener = pdListener
        binding.apply {
            titleText.text = model?.title
            // For each known type, a non-blank URL is loaded as the image; otherwise a bundled
            // drawable for that type is set as the background. Unknown types change neither.
            when (model?.type) {
                "whatsapp" -> {
                    if (AppUtils.isNotBlank(model.url)) {
                        AppUtils.loadImage(imageView, model.url, false)
                    } else {
                        imageView.setBackgroundResource(R.drawable.ic_icon_new_pd_whatsapp)
                    }
                }

                "chat" -> {
                    if (AppUtils.isNotBlank(model.url)) {
                        AppUtils.loadImage(imageView, model.url, false)
                    } else {
                        imageView.setBackgroundResource(R.drawable.ic_icon_new_pd_chat)
                    }
                }

                "call" -> {
                    if (AppUtils.isNotBlank(model.url)) {
                        AppUtils.loadImage(imageView, model.url, false)
                    } else {
                        imageView.setBackgroundResource(R.drawable.ic_icon_new_pd_call)
                    }
                }
            }
            // The click uses the model captured at this bind, so a rebind replaces it with the
            // newest model.
            container.setOnClickListener {
                onContactItemClick(model, it)
            }
        }
    }
}
