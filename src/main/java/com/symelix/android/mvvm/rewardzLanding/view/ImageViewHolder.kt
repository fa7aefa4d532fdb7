/*
 * Loads the image URL of the item at this row's position into the row's image view through
 * AppUtils.loadImage.
 */
package com.symelix.android.mvvm.rewardzLanding.view

import android.content.Context
import android.view.View
import android.widget.ImageView
import com.symelix.android.R
import com.symelix.android.Utils.AppUtils
import com.symelix.android.mvvm.rewardzLanding.model.RewardzLandingModel

class ImageViewHolder
constructor(itemView: View) : BaseViewHolder<RewardzLandingModel>(itemView) {

    private val context: Context = itemView.context
    // The non-null assertion throws at construction if the inflated layout lacks this view.
    private val image: ImageView = itemView.findViewById<ImageView>(R.id.img_view)!!

    override fun bind(item: RewardzLandingModel) {

        // Only url is read; the item's width and height are not used here.
        AppUtils.loadImage(image,
                item.items[adapterPosition].url,
                true)

    }

    companion object {

        val tag: String = "image"
        val layoutRes: Int = R.layout.rewardz_image_view

    }
}
