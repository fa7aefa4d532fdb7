/*
 * Lists shortlisted products, each row bound from one TAHProduct and showing its name, price,
 * image and a book icon. When a special price is present it appears beside the struck-through
 * regular price; otherwise only the regular price appears. Taps go to the TahProductListener. The
 * primary icon calls onProductClick and the image calls onProductRemove.
 */
package com.symelix.android.mvvm.tah.bookingv2.view.adapters

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.symelix.android.R
import com.symelix.android.Utils.AppUtils
import com.symelix.android.databinding.ProductInfoBinding
import com.symelix.android.mvvm.tah.bookingv2.model.TAHProduct

class ShortlistedProductAdapter(
    private val products: List<TAHProduct>,
    val listener: TahProductListener
) :
    RecyclerView.Adapter<ShortlistedProductAdapter.ShortlistedProductViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShortlistedProductViewHolder {
        return ShortlistedProductViewHolder(
            DataBindingUtil.inflate<ProductInfoBinding>(
                LayoutInflater.from(parent.context),
                R.layout.item_tah_shortlisted_design,
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return products.size
    }

    override fun onBindViewHolder(holder: ShortlistedProductViewHolder, position: Int) {
        holder.bind(products[position])
    }

    inner class ShortlistedProductViewHolder(private val binding: ProductInfoBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(product: TAHProduct){
            with(binding){
                titleText.text = product.name
                // The strike-through is applied on every bind, even when the old price ends up
                // hidden. OR-ing keeps the other paint flags.
                oldPriceText.paintFlags = oldPriceText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                // A null or empty special price means the regular price alone is shown. Example:
                // price 1200 and special price 999 give the indian_rupee string followed by 1200,
                // struck through, next to the same prefix followed by 999. Both branches set both
                // visibilities so that a recycled row does not keep the other layout.
                if (!product.specialPrice.isNullOrEmpty()){
                    oldPriceText.visibility = View.VISIBLE
                    priceText.visibility = View.VISIBLE
                    oldPriceText.text = oldPriceText.context.getString(R.string.indian_rupee) + product.price
                    priceText.text = priceText.context.getString(R.string.indian_rupee) + product.specialPrice
                }else{
                    priceText.text = oldPriceText.context.getString(R.string.indian_rupee) + product.price
                    oldPriceText.visibility = View.GONE
                    priceText.visibility = View.VISIBLE
                }
                // Only an explicit true shows the book icon and hides the subtitle; false or null
                // do the reverse, so that product cannot be booked from this row.
                subtitleText.visibility = if (product.isAvailableForSlot == true) View.GONE else View.VISIBLE
                primaryIcon.visibility = if (product.isAvailableForSlot == true) View.VISIBLE else View.GONE
                // Loads the product image from its URL into secondaryIcon, the same view that
                // takes the tap below.
                AppUtils.loadImageWithListener(secondaryIcon, product.imageUrl)
                primaryIcon.setOnClickListener {
                    onBookClick(this@ShortlistedProductAdapter, product, it)
                }

                // A tap on the image, not on a separate button, calls onProductRemove.
                secondaryIcon.setOnClickListener {
                    onDetailsClick(this@ShortlistedProductAdapter, product, it)
                }
            }
        }

        private fun onBookClick(adapter: ShortlistedProductAdapter, product: TAHProduct, view: View) {
            adapter.listener.onProductClick(product)
        }

        private fun onDetailsClick(adapter: ShortlistedProductAdapter, product: TAHProduct, view: View) {
            adapter.listener.onProductRemove(product)
        }

    }
}
