/*
 * Stateless Compose pieces of the gifting checkout screens: they draw whatever flags and models
 * the caller passes in and keep no state of their own. Clicks enter through the Modifier
 * parameters, which CartView and AddressTypeCard chain in with then, so the caller owns the toggle
 * logic and the expanded or selected flag it feeds back. The order summary reads the item count
 * and total from CartInfoModel and lays the items out in a two-column grid. The step bar works out
 * which steps are filled from the file's fixed list of step titles.
 */
package com.symelix.android.mvvm.giftingcheckout

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.RadioButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.symelix.android.R
import com.symelix.android.models.cartModel.CartInfoModel
import com.symelix.android.models.cartModel.NewCartItemModel
import coil.compose.AsyncImage

/** The checkout steps CartProgress counts through, in order. */
private val checkoutSteps = listOf("Shipping", "Gift Options", "Payment")

/**
 * Top bar of the gifting checkout pages: back arrow, page title and the brand logo. The back arrow
 * pops fragment's page. A cart of only Shaya products shows no brand logo.
 */
@Composable
fun TopBar(
    activity: FragmentActivity?,
    fragment: Fragment,
    hasShayaProduct: Boolean,
    allShayaProduct: Boolean,
    isFromMyAccount: Boolean = false
) {
    // A fixed 56dp strip; vertical centering keeps the arrow, the title and the logo on one centre
    // line.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(56.dp)
            .background(Color.White)
            .padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The arrow only pops the parent fragment manager's back stack, and it has no content
        // description.
        Image(
            painter = painterResource(R.drawable.ic_back_arrow_left),
            contentDescription = null,
            modifier = Modifier
                .size(24.dp)
                .clickable { fragment.parentFragmentManager.popBackStack() }
        )
        Spacer(Modifier.width(16.dp))
        // weight(1f) gives the title all the width that is left, which pushes the logo to the
        // right edge; the text switches to the gift video title when isFromMyAccount is true.
        Text(
            text = if (isFromMyAccount) "Gift Video Message" else "Checkout",
            color = colorResource(R.color.txt_purple),
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            modifier = Modifier.weight(1f)
        )
        // The logo shows for mixed carts and for carts with no Shaya product at all.
        if (!allShayaProduct) {
            Image(
                painter = painterResource(R.drawable.ic_logo_symelix_small),
                contentDescription = null,
                modifier = Modifier.height(24.dp)
            )
        }
    }
}

/**
 * The bottom CONTINUE button of the shipping page. The click comes in through [modifier].
 */
@Composable
fun ContinueButton(modifier: Modifier = Modifier) =
    CartCVButton(modifier = modifier, buttonText = "CONTINUE")

/**
 * Order summary: item count and grand total; while [saving] (the expanded flag) is true, a card
 * for each cart item. The click that toggles it comes in through [modifier].
 */
@Composable
fun CartView(cartInfoModel: CartInfoModel, saving: Boolean?, modifier: Modifier = Modifier) {
    // A null cart_info gives a null cart, so the total falls back to an empty string and the item
    // list to an empty one, which prints "0 Items" and hides the grid.
    val cart = cartInfoModel.cart_info
    val items = cart?.cart_item ?: arrayListOf()
    // The caller's modifier sits after the background and before the padding, so its click covers
    // the whole padded summary, not just the text.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(colorResource(R.color.white))
            .then(modifier)
            .padding(16.dp)
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Only exactly one item reads as singular: 1 gives "1 Item", while 0 and 3 give "0
            // Items" and "3 Items".
            Text(
                text = "${items.size} " + if (items.size == 1) "Item" else "Items",
                color = colorResource(R.color.gunmetal),
                fontSize = 12.sp,
                modifier = Modifier.weight(1f)
            )
            Text(
                text = cart?.cart_total?.formatted_grand_total ?: "",
                color = colorResource(R.color.txt_purple),
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold
            )
        }
        // A null saving counts as collapsed, and an empty cart never opens the grid even when
        // expanded.
        if (saving == true && items.isNotEmpty()) {
            Spacer(Modifier.height(12.dp))
            // The 400dp cap bounds the lazy grid's height; a lazy grid laid out under unbounded
            // height, as inside a vertically scrolling parent, fails to measure.
            LazyVerticalGrid(
                columns = GridCells.Fixed(2),
                modifier = Modifier.heightIn(max = 400.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // There is one grid cell per index from 0 until items.size, and GridItemsLambda
                // builds each cell's content over the same list; with two fixed columns, 5 items
                // fill three rows.
                items(items.size, itemContent = GridItemsLambda(items))
            }
        }
    }
}

/**
 * One cart item in the order summary: image, name and final price.
 */
@Composable
fun CartCard(modifier: Modifier = Modifier, item: NewCartItemModel) {
    // fillMaxWidth is appended to the caller's modifier, so each card spans its grid cell.
    Row(modifier = modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        CartImageContainer {
            // The image loads asynchronously from item.image into a fixed 64dp square inside the
            // image container.
            AsyncImage(model = item.image, contentDescription = null, modifier = Modifier.size(64.dp))
        }
        Column(modifier = Modifier.padding(start = 8.dp)) {
            // Long names stop at two lines with an ellipsis; a null name or price shows as empty
            // text.
            Text(
                text = item.name ?: "",
                color = colorResource(R.color.gunmetal),
                fontSize = 10.sp,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis
            )
            Text(
                text = item.formatted_final_price ?: "",
                color = colorResource(R.color.txt_purple),
                fontSize = 10.sp,
                fontWeight = FontWeight.Bold
            )
        }
    }
}

/**
 * The checkout step indicator; steps up to [step] (1 for shipping) are filled.
 */
@Composable
fun CartProgress(step: Int) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        // A step counts as reached when its zero-based index is below step: step 2 fills Shipping
        // and Gift Options and leaves Payment grey, step 0 fills none, and any step of 3 or more
        // fills all three.
        checkoutSteps.forEachIndexed { index, title ->
            val reached = index < step
            // Equal weights give the three segments the same width, whatever the title lengths.
            Column(horizontalAlignment = Alignment.CenterHorizontally, modifier = Modifier.weight(1f)) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(4.dp)
                        .background(
                            colorResource(if (reached) R.color.blue_magenta else R.color.border_color),
                            RoundedCornerShape(2.dp)
                        )
                )
                Spacer(Modifier.height(4.dp))
                Text(
                    text = title,
                    fontSize = 10.sp,
                    color = colorResource(if (reached) R.color.txt_purple else R.color.regular1_grey)
                )
            }
            // Gaps go only between segments, so three steps get two 4dp spacers and none follows
            // the last.
            if (index < checkoutSteps.size - 1) Spacer(Modifier.width(4.dp))
        }
    }
}

/**
 * A delivery address type (home or office) with its timing, selected by the radio button. The
 * click that toggles it comes in through [modifier].
 */
@Composable
fun AddressTypeCard(title: String, subtitle: String, isChecked: Boolean, modifier: Modifier = Modifier) {
    // The border colour follows isChecked; the caller's modifier comes after the border and before
    // the padding, so its click covers the whole bordered card.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .border(
                1.dp,
                colorResource(if (isChecked) R.color.txt_purple else R.color.border_color),
                RoundedCornerShape(12.dp)
            )
            .then(modifier)
            .padding(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With onClick null the radio button only displays the state, so a tap on it goes to the
        // row's click from modifier.
        RadioButton(selected = isChecked, onClick = null)
        Column {
            Text(text = title, fontSize = 12.sp, fontWeight = FontWeight.Bold, color = colorResource(R.color.txt_purple))
            Text(text = subtitle, fontSize = 10.sp, color = colorResource(R.color.gunmetal))
        }
    }
}
