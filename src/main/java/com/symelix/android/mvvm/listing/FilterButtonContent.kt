/*
 * Lays out the filter button's contents in one row: an icon, a white "Filter" label and, when
 * selectedFiltersCount is positive, a pink rounded badge with that count. It only reads
 * selectedFiltersCount and changes no view-model state.
 */
package com.symelix.android.mvvm.listing

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.symelix.android.mvvm.listing.viewmodel.ListingViewModel

/**
 * Filter label with an icon, plus a badge showing the number of selected filters.
 */
@Composable
internal fun FilterButtonContent(listingViewModel: ListingViewModel) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // contentDescription gives screen readers the text FILTER for the icon.
        Image(
            painter = painterResource(com.symelix.android.R.drawable.filter_lisitng_icon),
            contentDescription = "FILTER"
        )
        // The 1dp start padding leaves a small gap between the icon and the label.
        Text(
            modifier = Modifier.padding(start = 1.dp),
            text = "Filter",
            style = TextStyle(
                color = colorResource(
                    com.symelix.android.R.color.color_FFFFFF
                ),
                fontFamily = FontFamily(Font(com.symelix.android.R.font.inter_semibold)),
                fontSize = 12.sp,
                lineHeight = 16.sp,
                letterSpacing = 0.5.sp
            ),
        )
        // The badge appears only for a positive count; zero or below hides it, and 3 shows
        // "3".
        if (listingViewModel.selectedFiltersCount.value > 0) {
            // Modifier order matters here: defaultMinSize wraps everything, so the 25dp minimum
            // includes the 8dp outer gap. The first padding sits outside the pink background and
            // the second sits inside it, giving 6dp horizontal and 1dp vertical insets around the
            // digits. A one-digit count such as 3 therefore still gets a background at least 17dp
            // wide.
            Text(
                modifier = Modifier
                    .defaultMinSize(minWidth = 25.dp)
                    .padding(start = 8.dp)
                    .background(
                        color = colorResource(
                            com.symelix.android.R.color.color_F37CFA
                        ),
                        shape = RoundedCornerShape(4.dp)
                    )
                    .padding(horizontal = 6.dp, vertical = 1.dp),
                text = listingViewModel.selectedFiltersCount.value.toString(),
                style = TextStyle(
                    color = colorResource(
                        com.symelix.android.R.color.color_FFFFFF
                    ),
                    fontFamily = FontFamily(Font(com.symelix.android.R.font.inter_semibold)),
                    fontSize = 12.sp,
                    letterSpacing = 0.5.sp,
                    textAlign = TextAlign.Center,
                    lineHeight = 16.sp,
                ),
            )
        }
    }
}
