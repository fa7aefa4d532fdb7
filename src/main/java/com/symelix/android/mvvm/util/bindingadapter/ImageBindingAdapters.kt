/*
 * Exposes the imageLoadUrl binding attribute by passing the view and URL to the shared image
 * loader with false.
 */
package com.symelix.android.mvvm.util.bindingadapter

import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.symelix.android.mvvm.util.loadImage as loadUrl

object ImageBindingAdapters {

    /** Blank or malformed URLs load nothing. */
    @JvmStatic
    @BindingAdapter("imageLoadUrl")
    fun loadImage(view: ImageView?, url: String?) = loadUrl(view, url, false)
}
