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
            if (option.type?.startsWith("Delivery") == true) {
                iconView.background = ContextCompat.getDrawable(iconView.context, R.drawable.ic_icon_new_pd_delivery)
                ctaText.setOnClickListener {
                    onDeliveryClick(pdListener, it)
                }
            } else if (option.type?.startsWith("Tah") == true) {
                iconView.background = ContextCompat.getDrawable(iconView.context, R.drawable.ic_icon_new_pd_home_try_on)
                ctaText.setOnClickListener {
                    onTryOnClick(pdListener, it)
                }
            } else if (option.type?.startsWith("Store") == true) {
                iconView.background =
                    ContextCompat.getDrawable(iconView.context, R.drawable.ic_icon_new_pd_home_available_store)
                ctaText.setOnClickListener {
                    onStoreClick(pdListener, it)
                }
            }
            ctaText.text = option.ctaText
            titleText.text = option.title
            if (AppUtils.isNotBlank(option.subTitle)) {
                noteText.visibility = View.VISIBLE
                noteText.text = option.subTitle
            } else {
                noteText.visibility = View.GONE
            }
        }
    }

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
