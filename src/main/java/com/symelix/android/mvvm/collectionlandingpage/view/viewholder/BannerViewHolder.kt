/*
 * Binds a banner row by loading one bitmap through Glide into a custom target that the holder
 * keeps, so each rebind can cancel the request made for the position it showed before.
 */
package com.symelix.android.mvvm.collectionlandingpage.view.viewholder

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.symelix.android.databinding.BannerItemBinding
import com.symelix.android.mvvm.collectionlandingpage.viewmodel.CollectionLandingViewModel
import com.symelix.android.mvvm.util.view.BaseViewHolder

class BannerViewHolder(itemView: View) :
    BaseViewHolder<CollectionLandingViewModel>(itemView) {
    private val binding = BannerItemBinding.bind(itemView)
    private var bannerTarget: CustomTarget<Bitmap>? = null

    override fun bind(viewModel: CollectionLandingViewModel) {
        binding.viewModel = viewModel
        binding.position = adapterPosition

        // The banner image from getFirstItemText is passed to Glide as the image source.
        // DiskCacheStrategy.ALL caches both the fetched data and the decoded result on disk.
        Glide.with(binding.bannerImage.context).clear(bannerTarget)
        // Clearing the saved target first stops a load begun for an earlier position from landing
        // in this recycled view. The no-argument CustomTarget asks Glide for the bitmap at its
        // original size, not the view's size.
        bannerTarget = Glide.with(binding.bannerImage.context).asBitmap()
            .load(viewModel.getFirstItemText(adapterPosition)).diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?,
                ) {
                    binding.bannerImage.setImageBitmap(resource)
                }

                // Runs when Glide clears the request, so the view drops the bitmap and shows the
                // placeholder instead.
                override fun onLoadCleared(placeholder: Drawable?) {
                    binding.bannerImage.setImageDrawable(placeholder)
                }
            })


    }

    companion object
}
