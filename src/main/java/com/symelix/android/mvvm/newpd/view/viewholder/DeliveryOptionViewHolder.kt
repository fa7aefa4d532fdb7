/*
 * Binds one delivery option row. The option's type prefix picks both the icon and the listener
 * callback that the call-to-action text triggers, and the remaining fields fill the title, the
 * call-to-action text and an optional subtitle.
 */
package com.symelix.android.mvvm.newpd.view.viewholder

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.symelix.android.R
import com.symelix.android.databinding.ItemLayoutBinding
import com.symelix.android.mvvm.newpd.model.uimodel.DeliveryOptions
import com.symelix.android.mvvm.newpd.util.ProductDetailListener
import com.symelix.android.mvvm.util.AppUtils

class DeliveryOptionViewHolder(private val binding: ItemLayoutBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bindOption(option: DeliveryOptions, pdListener: ProductDetailListener?) {
        binding.apply {
            // Prefixes are checked in this order and are case-sensitive. A null or unmatched type
            // sets no icon and no new click listener, so a recycled row keeps the ones from its
            // previous bind.
            if (option.type?.startsWith("Delivery") == true) {
                imageView.background = ContextCompat.getDrawable(imageView.context, R.drawable.ic_icon_new_pd_delivery)
                textView1.setOnClickListener {
                    onDeliveryClick(pdListener, it)
                }
            } else if (option.type?.startsWith("Tah") == true) {
                imageView.background = ContextCompat.getDrawable(imageView.context, R.drawable.ic_icon_new_pd_home_try_on)
                textView1.setOnClickListener {
                    onTryOnClick(pdListener, it)
                }
            } else if (option.type?.startsWith("Store") == true) {
                imageView.background =
                    ContextCompat.getDrawable(imageView.context, R.drawable.ic_icon_new_pd_home_available_store)
                textView1.setOnClickListener {
                    onStoreClick(pdListener, it)
                }
            }
            // These texts are set for every option, whatever its type.
            textView1.text = option.ctaText
            textView3.text = option.title
            // A blank subtitle hides its view entirely instead of leaving an empty line.
            if (AppUtils.isNotBlank(option.subTitle)) {
                textView2.visibility = View.VISIBLE
                textView2.text = option.subTitle
            } else {
                textView2.visibility = View.GONE
            }
        }
    }

    /**
     * Each of the three click handlers forwards to a different listener callback. A null listener
     * makes the tap do nothing.
     */
    private fun onDeliveryClick(pdListener: ProductDetailListener?, view: View) {
        pdListener?.onDeliveryPincodeClick()
    }

    private fun onTryOnClick(pdListener: ProductDetailListener?, view: View) {
        pdListener?.onTryAtHomeDetailsClick()
    }

    private fun onStoreClick(pdListener: ProductDetailListener?, view: View) {
        pdListener?.onStoreCtaClick()
    }

}
