package com.symelix.android.mvvm.giftingcheckout.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.Dp

import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest

import com.symelix.android.mvvm.giftingcheckout.model.DeliveryDetailsData

/**
 * Image of a cart item inside a tinted box, shown by [PreferredDeliveryDateFragment]'s cart item detail section.
 */
internal class CartItemImageBlock(
    private val item: DeliveryDetailsData,
    private val appModifier: Modifier
) : @Composable () -> Unit {

    /**
     * Draws a box on a purple_grey background holding the image loaded from item.image, built on
     * the caller's modifier.
     */
    @Composable
    fun RenderImage() {
        val boxModifier = Modifier.background(
            color = colorResource(com.symelix.android.R.color.purple_grey),
            shape = RectangleShape
        )
        Box(modifier = boxModifier) {
            // The image request takes its Context from the composition and is rebuilt from
            // item.image each time this body runs.
            val painter = rememberAsyncImagePainter(
                ImageRequest.Builder(LocalContext.current).data(item.image).crossfade(true).build()
            )
            val contentScale = ContentScale.FillWidth
            // The clip comes last in the chain, so it rounds only the image drawn after it; the
            // background and 12 dp border before it are not clipped by it.
            val imageModifier = appModifier.fillMaxWidth().fillMaxHeight()
                .background(
                    color = Color.Transparent,
                    shape = RectangleShape
                )
                .border(
                    width = Dp(1.0f),
                    color = colorResource(com.symelix.android.R.color.pd_light_purple),
                    shape = RoundedCornerShape(Dp(12.0f))
                )
                .clip(RoundedCornerShape(Dp(12.0f)))
            Image(painter, null, imageModifier, contentScale = contentScale)
        }
    }

    @Composable
    override fun invoke() {
        RenderImage()
    }
}
