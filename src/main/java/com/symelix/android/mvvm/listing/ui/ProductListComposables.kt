/*
 * Builds Compose pieces for a product listing: reusable lambdas in an object, a grey placeholder
 * chip, a one-line title text and a suggestions panel. SuggestiveTextSearch draws nothing for
 * empty search text. Otherwise it draws a white full-width column that runs
 * searchHeadingGridItemLambda (a heading and placeholder chips) until suggestions exist, then a
 * single row of suggestion texts. The lambdas are mutable @JvmField vars, so reassigning one
 * changes what every later composition using it draws. Each lambda needs its receiver scope
 * supplied by the caller.
 */
package com.symelix.android.mvvm.listing.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.symelix.android.R
import com.symelix.android.Utils.compose.ComposeUtils

object ProductListComposables {
    /**
     * Emits a Spacer with only a width, so it adds a 20 dp horizontal gap and no height of its
     * own.
     */
    @JvmField
    var spacerItemLambda: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.width(20.dp))
    }

    /**
     * weight(1f, true) resolves against the receiver ColumnScope, so this column fills the height
     * left in the caller's column.
     */
    @JvmField
    var searchHeadingGridItemLambda: @Composable ColumnScope.() -> Unit = {
        val modifier = Modifier
        Column(
            modifier = modifier.weight(1.0f, true),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The same 20 dp serves as the gap above the heading and as its start and end padding.
            val headerSpacing = 20f
            Spacer(modifier.height(headerSpacing.dp))
            // Two lines at 17 sp line height cap the heading at 34 sp tall.
            Text(
                text = "What People Are Searching",
                modifier = modifier
                    .padding(start = headerSpacing.dp, end = headerSpacing.dp)
                    .align(Alignment.CenterHorizontally)
                    .fillMaxWidth(),
                color = colorResource(R.color.color_4F3267),
                fontSize = 12.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = ComposeUtils.fontFamily(),
                textAlign = TextAlign.Center,
                maxLines = 2,
                style = TextStyle(lineHeight = 17.sp)
            )
            // The list column gets 2 dp side padding and takes the rest of the weighted column's
            // height.
            val listPadding = 2f
            val listModifier = modifier
                .padding(start = listPadding.dp, end = listPadding.dp)
                .fillMaxHeight()
            Column(modifier = listModifier) {
                // Three 18 dp gaps plus two 24 dp chip rows give the list part 54 + 48 = 102 dp.
                val rowSpacing = 18f
                Spacer(modifier.height(rowSpacing.dp))
                // Each chip is 80 dp wide including padding, so this row of two measures 160 dp.
                Row(horizontalArrangement = Arrangement.SpaceEvenly) {
                    SearchItemPlaceholder()
                    SearchItemPlaceholder()
                }
                Spacer(modifier.height(rowSpacing.dp))
                Row(horizontalArrangement = Arrangement.SpaceEvenly) {
                    SearchItemPlaceholder()
                    SearchItemPlaceholder()
                }
                // This is the third rowSpacing spacer, placed after the second row.
                Spacer(modifier.height(rowSpacing.dp))
            }
        }
    }

    /**
     * This has the same heading, column and list setup as searchHeadingGridItemLambda. The
     * difference is one row holding all four SearchItemPlaceholder calls.
     */
    @JvmField
    var popularSearchesGridItemLambda: @Composable ColumnScope.() -> Unit = {
        val modifier = Modifier
        Column(
            modifier = modifier.weight(1.0f, true),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Same 20 dp heading gap and padding as searchHeadingGridItemLambda.
            val headerSpacing = 20f
            Spacer(modifier.height(headerSpacing.dp))
            Text(
                text = "What People Are Searching",
                modifier = modifier
                    .padding(start = headerSpacing.dp, end = headerSpacing.dp)
                    .align(Alignment.CenterHorizontally)
                    .fillMaxWidth(),
                color = colorResource(R.color.color_4F3267),
                fontSize = 12.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = ComposeUtils.fontFamily(),
                textAlign = TextAlign.Center,
                maxLines = 2,
                style = TextStyle(lineHeight = 17.sp)
            )
            val listPadding = 2f
            val listModifier = modifier
                .padding(start = listPadding.dp, end = listPadding.dp)
                .fillMaxHeight()
            Column(modifier = listModifier) {
                // Same 18 dp gap as rowSpacing in searchHeadingGridItemLambda, written as a
                // literal here.
                Spacer(modifier.height(18.dp))
                // Four 80 dp chips make this row 320 dp wide.
                Row(horizontalArrangement = Arrangement.SpaceEvenly) {
                    SearchItemPlaceholder()
                    SearchItemPlaceholder()
                    SearchItemPlaceholder()
                    SearchItemPlaceholder()
                }
                // The bottom gap reuses headerSpacing, 20 dp, not the 18 dp used above the row.
                Spacer(modifier.height(headerSpacing.dp))
            }
        }
    }

    /**
     * Its body holds no content calls. Using it as a grid item adds an entry that emits nothing of
     * its own.
     */
    @JvmField
    var emptyGridItemLambda: @Composable LazyGridItemScope.() -> Unit = {
    }

    /**
     * Returns the var's current value, so any reassignment of spacerItemLambda shows up here.
     */
    fun getSpacerItemLambda(): @Composable LazyItemScope.() -> Unit {
        return spacerItemLambda
    }

    /**
     * Returns whatever emptyGridItemLambda holds at call time.
     */
    fun getEmptyGridItemLambda(): @Composable LazyGridItemScope.() -> Unit {
        return emptyGridItemLambda
    }
}

// A grey chip that holds the place of one search suggestion while none are shown.
@Composable
fun SearchItemPlaceholder() {
    // Padding comes before size and background, so the 4 dp each side stays outside the grey area.
    // The chip fills 80 dp by 24 dp, with a 72 by 24 dp pill whose 12 dp radius is half its
    // height.
    Box(
        modifier = Modifier
            .padding(horizontal = 4.dp)
            .size(width = 72.dp, height = 24.dp)
            .background(colorResource(R.color.greyF5), RoundedCornerShape(12.dp))
    )
}

// The product title on the tile image, on one line.
@Composable
fun ProductTitleText(text: String) {
    // Long titles are cut to one line ending in an ellipsis.
    Text(
        text = text,
        color = colorResource(R.color.dark_grey_black_tint),
        fontSize = 10.sp,
        fontFamily = ComposeUtils.appFontFamily(),
        maxLines = 1,
        overflow = TextOverflow.Ellipsis
    )
}

// The "What People Are Searching" panel over the listing while a search text is typed: the
// suggestions in one row, or grey placeholders while none have arrived.
@Composable
fun SuggestiveTextSearch(modifier: Modifier, searchText: String, suggestions: List<String>) {
    // For empty search text nothing is emitted, not even the white background.
    if (searchText.isEmpty()) return
    Column(modifier = modifier.fillMaxWidth().background(colorResource(R.color.white))) {
        // An empty suggestions list shows the placeholder heading and chips instead of texts.
        if (suggestions.isEmpty()) {
            // Passes this Column's ColumnScope as receiver, so the lambda's weight modifier
            // applies within this column.
            ProductListComposables.searchHeadingGridItemLambda(this)
        } else {
            // The row has 20 dp padding on every side and holds all suggestions on one line.
            Row(
                modifier = Modifier.padding(20.dp),
                horizontalArrangement = Arrangement.SpaceEvenly
            ) {
                // Texts appear in list order, and a duplicate string gets its own Text each time.
                suggestions.forEach {
                    Text(
                        text = it,
                        modifier = Modifier.padding(horizontal = 4.dp),
                        color = colorResource(R.color.color_4F3267),
                        fontSize = 12.sp,
                        fontFamily = ComposeUtils.fontFamily()
                    )
                }
            }
        }
    }
}
