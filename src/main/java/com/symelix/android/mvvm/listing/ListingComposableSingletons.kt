/*
 * Keeps two fixed composable lambdas for listing toolbar labels. Each draws an icon followed by a
 * white 12sp semibold text with 0.5sp letter spacing. Because they are vals in an object, every
 * caller gets the same lambda instance instead of a new one on each composition.
 */
package com.symelix.android.mvvm.listing

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.symelix.android.R

internal object ListingComposableSingletons {

    /**
     * The Row uses the default start arrangement, so the label follows the icon directly,
     * separated only by its 1dp start padding.
     */
    val categoriesComposable : @Composable () -> Unit = {
        Row(
            modifier = Modifier,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(R.drawable.categories_icon),
                contentDescription = "CATEGORIES"
            )
            Text(
                text = "Categories",
                modifier = Modifier.padding(start = 1.dp),
                style = TextStyle(
                    color = colorResource(R.color.color_FFFFFF),
                    fontSize = 12.sp,
                    lineHeight = 16.sp,
                    fontFamily = FontFamily(Font(R.font.inter_semibold)),
                    letterSpacing = 0.5.sp
                )
            )
        }
    }

    /**
     * SpaceBetween only spreads the icon and label apart when the parent's constraints give the
     * Row a minimum width larger than its children. With a bare Modifier it otherwise wraps them
     * just like categoriesComposable.
     */
    val sortComposable : @Composable () -> Unit = {
        Row(
            modifier = Modifier,
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            Image(
                painter = painterResource(R.drawable.sort_lisitng_icon),
                contentDescription = "SORT"
            )
            Text(
                text = "Sort",
                modifier = Modifier.padding(start = 1.dp),
                style = TextStyle(
                    color = colorResource(R.color.color_FFFFFF),
                    fontSize = 12.sp,
                    lineHeight = 16.sp,
                    fontFamily = FontFamily(Font(R.font.inter_semibold)),
                    letterSpacing = 0.5.sp
                )
            )
        }
    }


}
