/*
 * Fills one product card in a home section and styles it by section type. bindProduct sets the
 * shared bindings first. A when over the section type then sets prices, visibility, image size,
 * padding and margins for recommendations, best_sellers, tah_cart and recently_viewed; any other
 * type gets only the shared bindings. View holders are recycled and no branch undoes another's
 * settings, so a card keeps styling from an earlier bind wherever the current branch does not set
 * it.
 */
package com.symelix.android.mvvm.home.view

import android.graphics.Color
import android.graphics.Paint
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.symelix.android.R
import com.symelix.android.databinding.ProductCardBinding
import com.symelix.android.mvvm.home.models.ProductModel
import com.symelix.android.mvvm.home.utils.listener.HomeViewListener
import com.symelix.android.mvvm.util.AppUtils

class ProductVh(private val binding: ProductCardBinding) : RecyclerView.ViewHolder(binding.root){
    /**
     * Holds the listener from the last bind, for the wishlist badge click.
     */
    private var clickListener: ProductListener?=null

    fun bindProduct(listener: HomeViewListener?, sectionType: String?, model: ProductModel?, position: Int, quantity: Int) {
        clickListener = listener
        binding.productView = listener
        // The layout receives the section type through price, the product image through brand and
        // the product name through mrp.
        binding.price = sectionType
        binding.position = position
        binding.quantity = quantity
        binding.product = model
        binding.brand = binding.product?.image
        binding.mrp = binding.product?.name

        when(sectionType){
            "recommendations"-> {
                // The strike-through flag is only ever added, so it stays on the title view across
                // later binds.
                binding.titleView.paintFlags = binding.titleView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                binding.productTitle = binding.product?.price
                binding.discount = binding.product?.offerPrice
                // Kotlin's equals on nullable strings is null-safe: equal values, or both null,
                // hide the struck-through price, while "599" against "499" shows it.
                if (binding.product?.price.equals(binding.product?.offerPrice)) {
                    binding.titleView.visibility = View.GONE
                } else {
                    binding.titleView.visibility = View.VISIBLE
                }
                binding.actionLayout.visibility = View.VISIBLE
                binding.badgeView.visibility = View.VISIBLE
                if(binding.product?.isWishlisted == true){
                    binding.badgeView.setBackgroundResource(R.drawable.ic_wishlist_recommended_remove)
                }else{
                    binding.badgeView.setBackgroundResource(R.drawable.ic_wishlist_recommended_add)
                }
                binding.actionText.setTextColor(Color.parseColor("#4e555e"))
                binding.actionText.visibility = View.GONE
                binding.badgeView.visibility = View.VISIBLE
                // Both sides use a base size of 130 passed through the scaling helpers; the
                // padding and margins below are plain pixels.
                binding.imageView.layoutParams.width =
                    AppUtils.scaleToScreenSize(130)
                binding.imageView.layoutParams.height =
                    AppUtils.scaleToScreenWidth(130)
                binding.secondLayout.setPadding(0, 0, 25, 14)
                (binding.firstLayout.layoutParams as ConstraintLayout.LayoutParams).setMargins(0, 4, 4, 0)
                // Replaced on every bind, so the click captures this bind's position and quantity.
                // The listener is called before the local toggle, so it sees the wishlist state as
                // it was at the click. The icon and flag then flip without waiting for any result.
                binding.badgeView.setOnClickListener {
                    clickListener?.onProductClick(binding.product, position, quantity)
                    if (binding.product?.isWishlisted == true){
                        binding.badgeView.setBackgroundResource(R.drawable.ic_wishlist_recommended_add)
                        binding.product?.isWishlisted = false
                    }else{
                        binding.badgeView.setBackgroundResource(R.drawable.ic_wishlist_recommended_remove)
                        binding.product?.isWishlisted = true
                    }
                }
            }
            "best_sellers"->{
                binding.titleView.paintFlags = binding.titleView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                binding.productTitle = binding.product?.price
                binding.discount = binding.product?.offerPrice
                if (binding.product?.price.equals(binding.product?.offerPrice)) {
                    binding.titleView.visibility = View.GONE
                } else {
                    binding.titleView.visibility = View.VISIBLE
                }
                binding.actionLayout.visibility = View.VISIBLE
                binding.actionText.visibility = View.GONE
                binding.actionText.setTextColor(Color.parseColor("#4e555e"));
                binding.imageView.layoutParams.width = AppUtils.scaleToScreenSize(96)
                // Best sellers and recently viewed share a base image size of 96 by 118.
                binding.imageView.layoutParams.height = AppUtils.scaleToScreenWidth(118)
                binding.secondLayout.setPadding(0, 0, 8, 14)
                (binding.firstLayout.layoutParams as  ConstraintLayout.LayoutParams).setMargins(0, 4, 4, 0)
            }
            "tah_cart"->{
                // Only image size, action text colour, padding and the imageUrl binding (set from
                // availableText) change here; title visibility, strike-through and margins stay as
                // they were last set.
                binding.imageUrl = binding.product?.availableText
                binding.imageView.layoutParams.width =  AppUtils.scaleToScreenSize(119)
                binding.imageView.layoutParams.height =  AppUtils.scaleToScreenWidth(119)
                binding.actionText.setTextColor(Color.parseColor("#4f3267"));
                binding.secondLayout.setPadding(0, 0, 4, 16)
            }
            "recently_viewed"->{
                binding.titleView.paintFlags = binding.titleView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                binding.productTitle = binding.product?.price
                binding.discount = binding.product?.offerPrice
                if (binding.product?.price.equals(binding.product?.offerPrice)) {
                    binding.titleView.visibility = View.GONE
                } else {
                    binding.titleView.visibility = View.VISIBLE
                }
                binding.actionLayout.visibility = View.VISIBLE
                binding.actionText.visibility = View.GONE
                binding.actionText.setTextColor(Color.parseColor("#4e555e"))
                binding.imageView.layoutParams.width = AppUtils.scaleToScreenSize(96)
                binding.imageView.layoutParams.height = AppUtils.scaleToScreenWidth(118)
                binding.secondLayout.setPadding(0, 0, 8, 14)
                (binding.firstLayout.layoutParams as  ConstraintLayout.LayoutParams).setMargins(0, 4, 4, 0)
            }
        }
    }
}
