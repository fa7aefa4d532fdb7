/*
 * Draws a full-width white strip holding a rounded, bordered row: an optional icon, a centered
 * two-line title and subtitle block, and an optional "Select Stores" link. Tapping the link resets
 * the store filter on the ListingViewModel, starts a store fetch when a country code is stored,
 * and navigates to the "SelectStores" route. The white outer box absorbs taps on the whole strip,
 * while the link keeps its own click handler.
 */
package com.symelix.android.mvvm.listing.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import coil.compose.rememberAsyncImagePainter
import com.symelix.android.R
import com.symelix.android.mvvm.listing.viewmodel.ListingViewModel
import com.symelix.android.mvvm.util.AppUtils

@Composable
fun LPViewBelowFilterHorizontalListComponent(
    title: String? = null,
    subtitle: String? = null,
    storeLabel: String? = null,
    navHostController: NavHostController,
    listingViewModel: ListingViewModel,
    onClick: (() -> Unit)? = null,
    xclusiveIcon: Int?,
) {
    // Outer layer fills the width and paints the white background behind the bordered card.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            // Swallows clicks so they don't reach the content underneath
            .clickable(
                onClick = {},
                interactionSource = MutableInteractionSource(),
                indication = null
            )
            .background(colorResource(id = R.color.color_FFFFFF))
    ) {
        // Padding comes before border, so the 1dp rounded border is drawn inside a 16dp side inset
        // and above a 15dp bottom gap rather than at the strip's edges.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, end = 16.dp, top = 0.dp, bottom = 15.dp)
                .border(
                    width = 1.dp,
                    color = colorResource(id = R.color.color_CFC1FF),
                    shape = RoundedCornerShape(10.dp)
                ).wrapContentWidth()
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The icon slot exists only when xclusiveIcon is non-null; otherwise the text
                // column starts at the card's left edge plus its own 10dp padding.
                xclusiveIcon?.let {
                    // The Int is handed to Coil as the image model, which loads an Int as an
                    // Android resource, at a fixed 32x32dp with Fit scaling.
                    Image(
                        painter = rememberAsyncImagePainter(
                            model = xclusiveIcon
                        ),
                        contentDescription = "Xclusive points applied",
                        modifier = Modifier
                            .padding(5.dp, 5.dp, 0.dp, 5.dp)
                            .width(32.dp)
                            .height(32.dp),
                        contentScale = ContentScale.Fit,
                    )
                }

                // weight(1f) gives the column all width left after the icon and the link, so the
                // link keeps its natural width at the row's end and the texts center in the
                // remaining space.
                Column(
                    modifier = Modifier
                        .padding(start = 10.dp, end = 0.dp, top = 3.dp, bottom = 3.dp)
                        .weight(1f)
                        .wrapContentWidth(),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // A null title or subtitle is shown as an empty string rather than removing
                    // the Text.
                    Text(
                        text = title ?: "",
                        modifier = Modifier
                            .padding(
                                start = 0.dp,
                                top = 0.dp
                            )
                            .align(Alignment.CenterHorizontally),
                        style = TextStyle(
                            color = colorResource(id = R.color.color_4F3267),
                            fontSize = 10.sp,
                            fontFamily = FontFamily(
                                Font(
                                    resId = R.font.inter_semibold,
                                )
                            ),
                            letterSpacing = 0.1.sp,
                            lineHeight = 15.sp,
                        ),

                        )
                    Text(
                        text = subtitle ?: "",
                        modifier = Modifier
                            .wrapContentWidth()
                            .padding(
                                start = 0.dp,
                                top = 0.dp
                            )
                            .align(Alignment.CenterHorizontally),
                        style = TextStyle(
                            fontSize = 10.sp,
                            color = colorResource(id = R.color.color_4F3267),
                            fontFamily = FontFamily(
                                Font(
                                    resId = R.font.inter_regular,
                                )
                            ),
                            letterSpacing = 0.1.sp,
                            lineHeight = 15.sp
                        ),

                        )
                }

                // Remembered so the same source survives recomposition; it is created even when
                // the link is hidden.
                val interactionSource = remember {
                    MutableInteractionSource()
                }
                // storeLabel only decides whether the link appears; its content is never
                // displayed, and the visible text is always the fixed "Select Stores". Both null
                // and "" hide it.
                if (!storeLabel.isNullOrEmpty()) {
                    Text(
                        text = "Select Stores",
                        modifier = Modifier
                            .padding(
                                start = 0.dp,
                                end = 12.dp,
                                top = 0.dp,
                                bottom = 0.dp
                            )
                            .wrapContentWidth()
                            .clickable(
                                interactionSource = interactionSource,
                                indication = null
                            ) {
                                // Steps run in this order on each tap: tracking call, then the
                                // selected store ids are replaced with an empty list (skipped if
                                // listingFilters is null).
                                listingViewModel.trackEmptyMaster()
                                listingViewModel.listingFilters?.replaceStoreIds(arrayListOf())
                                // The store listing is fetched only when a country code is stored;
                                // with none, no fetch starts but navigation below still happens.
                                AppUtils.getStoredCountryCode()
                                    ?.let { listingViewModel.fetchStoreListingData(it) }
                                // Navigates by the route string, so it must match the route
                                // registered in the NavHost graph.
                                navHostController.navigate("SelectStores")
                            },
                        style = TextStyle(
                            fontSize = 10.sp,
                            lineHeight = 22.sp,
                            fontFamily = FontFamily(
                                Font(
                                    resId = R.font.inter_semibold,
                                )
                            ),
                            color = colorResource(id = R.color.color_E56EEB),
                            letterSpacing = 0.15.sp
                        ),
                    )
                }
            }
        }
    }
}
