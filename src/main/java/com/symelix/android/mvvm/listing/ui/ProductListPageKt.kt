package com.symelix.android.mvvm.listing.ui

import android.content.SharedPreferences
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.navigation.t
import java.util.Locale
import com.symelix.android.mvvm.listing.BottomBar
import com.symelix.android.mvvm.listing.TopToolbar
import com.symelix.android.mvvm.listing.viewmodel.ListingViewModel
import com.symelix.android.mvvm.listing.view.ToolbarCartIconOverlayComposeComponent
import com.symelix.android.Utils.compose.appFontFamily
import com.symelix.android.R

@Composable
fun OutlineButton(text: String, onButtonClick: () -> Unit) {
    // The size is fixed at 108x32 dp. Because padding comes before clickable, taps on the 10 dp
    // side and 8 dp top and bottom bands are not handled.
    Row(
        modifier = Modifier
            .size(width = 108.dp, height = 32.dp)
            .border(
                1.dp,
                colorResource(R.color.color_CFC1FF),
                RoundedCornerShape(10.dp)
            )
            .padding(start = 10.dp, top = 8.dp, end = 10.dp, bottom = 8.dp)
            // Clickable without a ripple indication
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null
            ) { onButtonClick() },
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Locale.ROOT keeps the upper-casing the same on every device locale. About 88 dp of width
        // remains for one line of text.
        Text(
            text = text.uppercase(Locale.ROOT),
            color = colorResource(R.color.tag_text_color),
            fontSize = 12.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = appFontFamily(),
            maxLines = 1
        )
    }
}

@Composable
fun NewPriceWithOldPriceText(newPrice: String, oldPrice: String?) {
    Row {
        // The trailing space separates the new price from the old price.
        Text(
            text = newPrice + " ",
            modifier = Modifier,
            color = colorResource(R.color.color_4F3267),
            fontSize = 12.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = appFontFamily()
        )
        // A null or empty old price leaves only the new price in the row.
        if (!oldPrice.isNullOrEmpty()) {
            // Bottom alignment lines the smaller 10 sp struck-through price up with the bottom of
            // the 12 sp new price.
            Text(
                text = oldPrice,
                modifier = Modifier
                    .padding(start = 2.dp)
                    .align(Alignment.Bottom),
                color = colorResource(R.color.color_4E555E),
                fontSize = 10.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = appFontFamily(),
                style = TextStyle(textDecoration = TextDecoration.LineThrough)
            )
        }
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ListingScreen(
    navController: t, listingViewModel: ListingViewModel,
    sharedPreferences: SharedPreferences
) {
    // These remembered values keep their state across recompositions. The screen starts with the
    // top shown, a zero offset and loading set.
    val showTop = remember { mutableStateOf(true) }
    val offset = remember { mutableStateOf(0.dp) }
    val loading = remember { mutableStateOf(true) }
    // A missing "toggle_state" key defaults to 1, so the toggle starts on. Any other stored value
    // means off.
    val toggleState = sharedPreferences.getInt("toggle_state", 1)
    // This runs on every recomposition, so the view model's toggle is reset to the stored
    // preference each time.
    listingViewModel.isToggleOn.value = toggleState == 1
    val density = LocalDensity.current
    val gridState = rememberLazyGridState()
    rememberPullRefreshState(refreshing = false, onRefresh = {})
    Scaffold(
        topBar = {
            TopToolbar(listingViewModel)
        },
        bottomBar = {
            BottomBar(Modifier.clickable {}, navController, listingViewModel)
        }
    ) { padding ->
        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
        ) {
            ProductListContent(
                padding,
                listingViewModel,
                offset,
                showTop,
                loading,
                navController,
                gridState,
                density,
                toggleState,
                sharedPreferences
            )
        }
        // This is drawn after the ConstraintLayout, so the overlay sits above the list content
        // while showCartOverlay is true.
        if (listingViewModel.showCartOverlay.value) {
            ToolbarCartIconOverlayComposeComponent(listingViewModel)
        }
    }
}
