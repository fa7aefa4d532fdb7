/*
 * Compose building blocks for a product listing screen: a scaffold with filter bar, bottom bar and
 * cart overlay, a product grid above a list/grid toggle, product cells with CTA buttons, banners,
 * category filter chips and availability rows. Most pieces read state from one shared
 * ListingViewModel and send taps back to it. CTA handlers store selectedProduct and
 * selectedPosition on the view model before calling methods that act on that selection. The
 * isCtaLoading flag blocks further CTA taps while it is set. Plain helper functions map wishlist,
 * cart and CTA actions to view model calls by string code.
 */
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
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import java.util.Locale
import com.symelix.android.mvvm.listing.BottomBar
import com.symelix.android.mvvm.listing.TopToolbar
import com.symelix.android.mvvm.listing.viewmodel.ListingViewModel
import com.symelix.android.mvvm.listing.view.ToolbarCartIconOverlayComposeComponent
import com.symelix.android.Utils.compose.appFontFamily
import com.symelix.android.R
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.height
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.em
import com.symelix.android.Utils.compose.StyledText
import com.symelix.android.mvvm.listing.model.Product
import android.util.Log
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import com.skydoves.landscapist.ImageOptions
import com.symelix.android.Utils.compose.ComposeUtils
import com.symelix.android.mvvm.listing.model.InterspersedBannersItem
import android.annotation.SuppressLint
import androidx.compose.foundation.layout.widthIn
import androidx.compose.ui.text.style.TextOverflow
import coil.compose.AsyncImage
import com.symelix.android.mvvm.util.AppUtils
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import com.symelix.android.Utils.compose.AppText
import com.symelix.android.mvvm.listing.model.SubfiltersItem
import com.symelix.android.mvvm.util.helpers.AppPreferences
import kotlinx.coroutines.launch
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.rememberLazyListState
import com.google.android.exoplayer2.ExoPlayer
import kotlin.jvm.internal.Ref
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import com.symelix.android.mvvm.listing.view.ListingFragment
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.input.pointer.pointerInput
import com.symelix.android.mvvm.listing.model.Buttons

/**
 * Fixed 108x32dp outlined label button with a 1dp border and 10dp rounded corners. The label is
 * uppercased with Locale.ROOT, so the result is the same whatever the device locale.
 */
@Composable
fun OutlineButton(text: String, onButtonClick: () -> Unit) {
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
        // One line only, inside a width of 88dp once the side padding is taken, so long labels are
        // cut off rather than wrapped.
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

/**
 * Shows the final price in bold, followed by a space. Only when oldPrice is neither null nor
 * empty, the old price follows, smaller and struck through, aligned to the row's bottom so both
 * texts share a lower edge. For example ("1,000", "1,200") draws "1,000 " then a crossed-out
 * "1,200", and ("1,000", null) draws only "1,000 ".
 */
@Composable
fun NewPriceWithOldPriceText(newPrice: String, oldPrice: String?) {
    Row {
        Text(
            text = newPrice + " ",
            modifier = Modifier,
            color = colorResource(R.color.color_4F3267),
            fontSize = 12.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = appFontFamily()
        )
        if (!oldPrice.isNullOrEmpty()) {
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

/**
 * Root of the listing. It hosts the filter bar and bottom bar in a Scaffold and lays out the list
 * content inside the scaffold's padding. It draws the cart overlay when the view model asks for
 * it. The remembered showTop, offset and loading states live here, so they survive recompositions
 * of the content, which only receives them.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ListingScreen(
    navController: NavHostController, listingViewModel: ListingViewModel,
    sharedPreferences: SharedPreferences
) {
    // Whether the view toggle is shown; the list's scroll callback sets it to the opposite of the
    // scrolling flag.
    val showTop = remember { mutableStateOf(true) }
    val offset = remember { mutableStateOf(0.dp) }
    val loading = remember { mutableStateOf(true) }
    // Read on every recomposition rather than remembered, and a missing key counts as 1. The same
    // value seeds ToggleView and sets isOgMode: 1 gives isOgMode true, and 0 gives false.
    val toggleState = sharedPreferences.getInt("toggle_state", 1)
    listingViewModel.isOgMode.value = toggleState == 1
    val density = LocalDensity.current
    // One grid state object is handed to both the filter bar and the list, so both see the same
    // scroll position.
    val gridState = rememberLazyGridState()
    rememberPullRefreshState(refreshing = false, onRefresh = {})
    // The Scaffold gives its inner padding to the content lambda, and passing it on keeps the list
    // clear of the top and bottom bars.
    Scaffold(
        topBar = {
            FilterContainer(listingViewModel, navController = navController, isPullToRefresh = false, lazyGridState = gridState)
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
            // Receives the hoisted states and the shared grid state. toggleState and
            // sharedPreferences go on to the toggle and its listener.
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
        // while isOverlayOpen is true.
        if (listingViewModel.isOverlayOpen.value) {
            ToolbarCartIconOverlayComposeComponent(listingViewModel)
        }
    }
}

// The listing under the top bar: the widget grid, with the OG/Single toggle in a strip below it
// (so it covers no tile) while showTop is set. Scrolling hides the toggle and is reported to the view model.
@Composable
fun ProductListContent(
    padding: PaddingValues,
    listingViewModel: ListingViewModel,
    offset: MutableState<Dp>,
    showTop: MutableState<Boolean>,
    loading: MutableState<Boolean>,
    navController: NavHostController,
    gridState: LazyGridState,
    density: Density,
    toggleState: Int,
    sharedPreferences: SharedPreferences
) {
    // The Scaffold padding is applied once here, to the whole column.
    Column(modifier = Modifier.padding(padding)) {
        // weight(1f) gives the grid whatever height the fixed 48dp strip below leaves.
        Box(modifier = Modifier.weight(1f)) {
            // In the scroll lambda both writes happen together, so isScrolling and the toggle's
            // visibility stay opposite: scrolling true gives isScrolling true and showTop false.
            // offset is unwrapped twice, from MutableState and from Dp, so ListingPage gets a
            // plain Float such as 12f for 12.dp.
            ListingPage(
                listingViewModel,
                listingViewModel.productItems,
                { scrolling ->
                    listingViewModel.isScrolling.value = scrolling
                    showTop.value = !scrolling
                },
                Modifier,
                offset.value.value,
                navController,
                gridState
            )
        }
        // The strip keeps its 48dp height while the toggle fades out, so the grid does not resize
        // when scrolling starts or stops.
        Box(modifier = Modifier.fillMaxWidth().height(48.dp), contentAlignment = Alignment.Center) {
            ToggleView(toggleState, showTop.value, ToggleStateListener(listingViewModel, sharedPreferences))
        }
    }
}

// The product cell of the Single view: the product's media in a swipeable row, each page with the
// wishlist icon, then title, price and CTA as in the grid cell. The first product nudges its media
// forward and back once while highlightActive is set.
@Composable
fun BannerImageOnlyInGridPlaceholder(
    index: Int,
    product: Product?,
    listingViewModel: ListingViewModel,
    player: ExoPlayer?,
    lazyGridState: LazyGridState,
    isVideo: Boolean,
    itemWidth: Dp,
    navController: NavController
) {
    // Wishlist skus come as one comma-separated string, and the value "0" is treated as an empty
    // list.
    val wishlistProducts = AppPreferences.getInstance()?.getWishlistSkuList()
    // Keyed on the sku: the grid keys its cells by position, so a slot can show another product.
    val isWishListed = remember(product?.sku) {
        // Example: for the stored string "A1,B2", sku "B2" gives true and "B" gives false, because
        // whole entries are compared. The value "0" or a null string gives false.
        mutableStateOf(
            !wishlistProducts.equals("0", true) && wishlistProducts?.split(",")?.contains(product?.sku) == true
        )
    }
    // Chosen again on each recomposition. Any write to isWishListed, which is passed into every
    // media page, swaps the icon.
    val wishlistIcon = painterResource(
        if (isWishListed.value) R.drawable.ic_filled_wishlist else R.drawable.ic_wishlist
    )
    // Scroll state of the media row. It is handed to ProductHighlightCoroutine together with the
    // index.
    val listState = rememberLazyListState()
    // A plain IntRef kept across recompositions; writing to it does not trigger recomposition.
    val highlightedIndex = remember { Ref.IntRef() }
    // Restarts whenever index changes and cancels the previous run. With a null product nothing
    // runs.
    LaunchedEffect(index) {
        if (product != null) {
            ProductHighlightCoroutine(index, highlightedIndex, listingViewModel, product, listState)
        }
    }
    // The cell column is one click target with no ripple. Its handler comes from
    // ProductItemLogClickAction, built from the view model, index and product.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = ProductItemLogClickAction(listingViewModel, index, product)
            )
    ) {
        LazyRow(state = listState) {
            // One page per media entry, and a null product or null media gives zero pages.
            // itemWidth.value.toInt() truncates, so 171.7dp is passed as 171.
            items(product?.media?.size ?: 0) { page ->
                ProductListSingleItemContent(
                    itemWidth.value.toInt(), product, itemWidth, listingViewModel, isVideo, player,
                    lazyGridState, wishlistIcon, isWishListed, index
                ).renderItem(this, page)
            }
        }
        Column(modifier = Modifier.padding(start = 12.dp, top = 8.dp, end = 12.dp)) {
            // A null or empty name leaves out the title text, but the 4dp spacer below is still
            // drawn.
            if (!product?.name.isNullOrEmpty()) {
                ProductTitleText(product?.name ?: "")
            }
            Spacer(modifier = Modifier.height(4.dp))
            NewPriceWithOldPriceText(product?.formatted_final_price ?: "", product?.formatted_price)
            Spacer(modifier = Modifier.height(6.dp))
            // As in the grid cell: the last enabled button other than tah_live is the CTA.
            val buttons = product?.buttons ?: emptyList()
            // Example: buttons [store_pick_up enabled, try_at_home enabled, tah_live enabled] give
            // try_at_home as the CTA and showSpacer true. If no button qualifies, ListingCTA is
            // skipped, and with it the video-call button it draws.
            buttons.lastOrNull { it.code != "tah_live" && it.enabled == true }?.let { button ->
                ListingCTA(
                    listingViewModel,
                    button,
                    buttons.any { it.code == "tah_live" && it.enabled == true },
                    product,
                    index,
                    navController
                )
            }
            Spacer(modifier = Modifier.height(6.dp))
        }
    }
}

/**
 * Green-outlined button with a 24dp video icon. The uppercased text appears beside the icon only
 * when buttonText is non-null. ListingCTA passes null, so there it shows the icon alone. The
 * button is at least 32dp tall, and its width follows its content.
 */
@Composable
fun OutlineVideoCallGreenCta(
    buttonText: String? = null,
    onButtonClick: () -> Unit
) {


    Row(
        modifier = Modifier
            .defaultMinSize(minHeight = 32.dp)
            .border(
                width = 1.dp,
                color = colorResource(R.color.color_75D167),
                shape = RoundedCornerShape(10.dp)
            )
            .padding(4.dp)
            .clickable(
                indication = null,
                interactionSource = remember { MutableInteractionSource() }) {
                onButtonClick.invoke()
            },
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center
    ) {
        Image(
            painter = painterResource(R.drawable.video),
            contentDescription = "Video Call",
            modifier = Modifier
                .size(24.dp)
        )
        buttonText?.let {
            androidx.compose.material.Text(
                text = buttonText.uppercase(),
                modifier = Modifier.padding(start = 4.dp, end = 8.dp),
                fontSize = 12.sp,
                fontFamily = appFontFamily(),
                color = colorResource(R.color.color_75D167),
                fontWeight = FontWeight.Bold,
                maxLines = 1
            )
        }

    }

}

/**
 * Centered 10sp text with 8dp vertical padding and 0.15em letter spacing, drawn through
 * StyledText.
 */
@Composable
fun PriceItem(text: String) {
    Box(modifier = Modifier, contentAlignment = Alignment.Center) {
        StyledText(
            text = text,
            modifier = Modifier
                .padding(vertical = 8.dp),
            fontSize = 10.sp,
            letterSpacing = 0.15.em,
            fontWeight = FontWeight.Normal,
            textAlign = TextAlign.Center,
            color = colorResource(R.color.tag_text_color)

        )

    }
}

/**
 * Pill with a border and a white fill, clipped to 10dp corners. The uppercased engravable string
 * appears only for a non-null product. With null, the pill is still drawn, empty but at least 16dp
 * tall.
 */
@Composable
fun ProductEngraving(
    product: Product? = null
) {
    Row(
        modifier = Modifier
            .defaultMinSize(minHeight = 16.dp)
            .border(
                width = 1.dp,
                color = colorResource(R.color.color_CFC1FF),
                shape = RoundedCornerShape(10.dp)
            )
            .background(
                color = colorResource(R.color.white), shape = RoundedCornerShape(10.dp)
            )
            .clip(RoundedCornerShape(10.dp))
            .padding(4.dp),

        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center
    ) {
        product?.let {
            Text(
                text = stringResource(R.string.engravable).uppercase(),
                fontSize = 8.sp,
                fontFamily = appFontFamily(),
                color = colorResource(R.color.color_4F3267),
                fontWeight = FontWeight.Bold,
                modifier = Modifier.padding(5.dp, 0.dp, 5.dp, 0.dp),
                maxLines = 1
            )
        }

    }
}

/**
 * Takes no input. It always draws the same drawable, cropped to 50dp with rounded corners, above
 * the same fixed label, which wraps to at most two lines.
 */
@Composable
fun ProductImageWithName() {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        // Image
        Image(
            painter = painterResource(id = R.drawable.dummy3),
            contentDescription = "Product Image",
            contentScale = ContentScale.Crop,
            modifier = Modifier
                .clip(RoundedCornerShape(10.dp))
                .size(50.dp)
        )

        Spacer(modifier = Modifier.height(6.dp))

        Text(
            text = "Diamond Ring",

            modifier = Modifier.padding(10.dp, 0.dp, 10.dp, 0.dp),
            fontSize = 12.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = appFontFamily(),
            textAlign = TextAlign.Center,
            color = colorResource(R.color.color_4F3267),
            maxLines = 2
        )
    }
}

/**
 * Draws nothing when text is empty. Otherwise it shows the uppercased text on the color_E9BB18
 * rounded background with 6dp padding, so the tag sizes itself to its text.
 */
@Composable
fun ProductItemTag(text: String, backgroundColor: String) {
    if (text.isNotEmpty()) {

        Text(
            modifier = Modifier
                .background(
                    color = colorResource(R.color.color_E9BB18),
                    shape = RoundedCornerShape(8.dp),
                )
                .padding(6.dp),
            text = text.uppercase(),
            color = colorResource(R.color.color_4F3267),
            fontFamily = appFontFamily(),
            fontWeight = FontWeight.Bold,
            fontSize = 8.sp,
            letterSpacing = 0.15.em,
            lineHeight = 14.sp
        )

    }
}

/**
 * Draws the rating, a star icon and an optional extra text in a row at least 16dp tall with a 1dp
 * rounded border.
 */
@Composable
fun ProductRating(
    rating: String,
    extraText: String? = null
) {
    // An empty Modifier reused as the start of each child's chain. Modifiers are immutable, so
    // chaining onto it never changes it.
    val baseModifier = Modifier
    // cornerSize does double duty: it is the 10dp border radius and also the 10dp star size.
    val cornerSize = 10f
    val innerPadding = 4f
    val smallPadding = 2f
    Row(
        modifier = baseModifier
            .defaultMinSize(minHeight = 16.dp)
            .border(1.dp, colorResource(R.color.color_4E555E), RoundedCornerShape(cornerSize.dp))
            .padding(innerPadding.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = rating,
            modifier = baseModifier.padding(start = smallPadding.dp, end = smallPadding.dp),
            color = colorResource(R.color.color_4E555E),
            fontSize = 8.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = ComposeUtils.appFontFamily(),
            maxLines = 1
        )
        Image(
            painter = painterResource(R.drawable.star_icon),
            contentDescription = "Star",
            modifier = baseModifier.size(cornerSize.dp).padding(end = smallPadding.dp)
        )

        if (extraText != null) {
            // Example: rating "4.5" with extraText "120" renders "4.5", the star, then "| 120". A
            // null extraText drops the third part, but an empty string still shows "| ".
            val suffixText = "| " + extraText
            Text(
                text = suffixText,
                modifier = baseModifier.padding(start = smallPadding.dp, end = innerPadding.dp),
                color = colorResource(R.color.color_4E555E),
                fontSize = 8.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = ComposeUtils.appFontFamily(),
                maxLines = 1
            )
        }
    }
}

/**
 * 10sp semibold text that calls onClick with no ripple. The interaction source is remembered, so
 * it stays the same across recompositions.
 */
@Composable
fun PurpleTitleText(
    text: String,
    onClick: () -> Unit,
    listingViewModel: ListingViewModel,
    product: Product?
) {
    val interactionSource = remember { MutableInteractionSource() }
    Text(
        text = text,
        modifier = Modifier.clickable(interactionSource = interactionSource, indication = null) { onClick() },
        color = colorResource(R.color.color_DE57E5),
        fontSize = 10.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = ComposeUtils.appFontFamily()
    )
}

/**
 * Remote banner stretched with FillBounds to a height of bannerSize dp, with a 10dp bottom gap and
 * 20dp rounded corners. A tap reports the banner, 0 and position to onInterspersedBannerClick.
 */
@Composable
fun SingleBannerImageOnly(
    banner: InterspersedBannersItem,
    bannerSize: Float,
    loggedSize: Float,
    listingViewModel: ListingViewModel,
    position: Int
) {
    Log.e("tessds", "" + loggedSize)
    val imageUrl = banner.imageURL
    val imageOptions = ImageOptions(contentScale = ContentScale.FillBounds)
    ComposeUtils.RemoteImage(imageUrl, Modifier.padding(bottom = 10.dp).clip(RoundedCornerShape(20.dp)).height(bannerSize.dp).clickable(MutableInteractionSource(), null) {
        listingViewModel.onInterspersedBannerClick(banner, 0, position)
    }, imageOptions)
}

/**
 * selection is seeded from initialSelection on first composition only, so later changes to
 * initialSelection do not reset it. When visible changes, the whole pill fades in or out over
 * 300ms. On a tap the listener is told first and the local state is updated after.
 */
@Composable
fun ToggleView(initialSelection: Int, visible: Boolean, toggleChangeListener: ListingScrollListener) {
    val selection = remember { mutableIntStateOf(initialSelection) }
    AnimatedVisibility(
        visible = visible,
        modifier = Modifier.shadow(8.dp, RoundedCornerShape(24.dp), spotColor = Color.Gray),
        enter = fadeIn(tween(300)),
        exit = fadeOut(tween(300))
    ) {
        // 0 selects the list layout, 1 the grid layout
        val baseModifier = Modifier
        val state = selection
        val listener = toggleChangeListener
        val unselected = false
        Box(modifier = baseModifier.background(Color.White, RoundedCornerShape(24.dp)).padding(2.dp)) {
            Row(
                modifier = baseModifier.wrapContentWidth(),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                // The list button counts as selected when getIntState(state) is 0.
                ImageToggleButton(painterResource(R.drawable.ic_library), getIntState(state) == 0) {
                    listener.onPositionChanged(0)
                    state.intValue = 0
                }
                // Since unselected is false, this condition equals the plain comparison. For
                // example, with state 1 the grid button is selected and the list button is not.
                ImageToggleButton(painterResource(R.drawable.ic_gridview_lp), if (getIntState(state) == 1) true else unselected) {
                    listener.onPositionChanged(1)
                    state.intValue = 1
                }
            }
        }
    }
}

/**
 * Two stacked full-width 1dp lines, each in its own translucent colour.
 */
@Composable
fun ToolbarFakeElevation() {
  Column {
    Spacer(
      modifier =
        Modifier.fillMaxWidth().height(1.dp).background(Color(0x50A49CA7))
    )
    Spacer(
      modifier =
        Modifier.fillMaxWidth().height(1.dp).background(Color(0x40A49CA7))
    )
  }
}


/**
 * Loads imageURL with Coil into a 64dp-high box scaled to Fit. Its click handler is empty, so taps
 * are absorbed with no effect and no ripple.
 */
@Composable
fun TopBannerImageOnly(
  banner: InterspersedBannersItem,
  listingViewModel: ListingViewModel,
) {
  AsyncImage(
    model = banner.imageURL,
    contentDescription = null,
    modifier = Modifier.height(64.dp).clickable(
      interactionSource = MutableInteractionSource(),
      indication = null
    ) { },
    contentScale = ContentScale.Fit
  )
}

/**
 * Loads horizontalImageUrl cropped, with 10dp side and bottom margins and 20dp corners. Its height
 * is startPadding taken as dp, so 180f gives 180dp. A tap reports the banner, 0 and index.
 */
@Composable
fun BannerImageOnly(
  banner: InterspersedBannersItem,
  index: Int,
  listingViewModel: ListingViewModel,
  startPadding: Float,
  endPadding: Float,
) {
  val imageUrl = banner.horizontalImageUrl
  ComposeUtils.loadImage(
    url = imageUrl,
    modifier = Modifier.padding(start = 10.dp, end = 10.dp, bottom = 10.dp)
      .clip(RoundedCornerShape(20.dp)).height(startPadding.dp).clickable(
        interactionSource = MutableInteractionSource(),
        indication = null
      ) {
        listingViewModel.onInterspersedBannerClick(banner, 0, index)
      },
    imageOptions = ImageOptions(contentScale = ContentScale.Crop)
  )
}

/**
 * Height is horizontalPadding in dp plus 55dp when AppUtils.isNonIndianLocale() is true, else plus
 * 100dp; 200f gives 255dp or 300dp. Loads verticalImageUrl cropped, and a tap reports the banner,
 * 0 and index.
 */
@Composable
fun BannerImageOnlyInGrid(
  banner: InterspersedBannersItem,
  horizontalPadding: Float,
  listingViewModel: ListingViewModel,
  index: Int,
) {
  val imageUrl = banner.verticalImageUrl
  ComposeUtils.loadImage(
    url = imageUrl,
    modifier = Modifier
      .height(horizontalPadding.dp + (if (AppUtils.isNonIndianLocale()) 55.dp else 100.dp)).clickable(
        interactionSource = MutableInteractionSource(),
        indication = null
      ) {
        listingViewModel.onInterspersedBannerClick(banner, 0, index)
      },
    imageOptions = ImageOptions(contentScale = ContentScale.Crop),
  )
}

/**
 * Shows store availability from ctaResults, keyed by sku, with a null sku looked up as "". The
 * entry's second value is the store name and its third the number of further stores. A non-empty
 * name shows "Available in", the name, and " + n" when n is set. An empty name shows "No Stores
 * Available".
 */
@SuppressLint("SuspiciousIndentation")
@Composable
fun CheckDeliveryDateClick(listingViewModel: ListingViewModel, product: Product) {
  val intStoreState = listingViewModel.ctaResults
  val sku = product.sku ?: ""
  val stateOnlySKU = intStoreState[sku]
  // A var, because the shown form is rebuilt below for long names.
  var fetchedInternationalStore = stateOnlySKU?.second

  val moreStoreCount =  stateOnlySKU?.third
    if (fetchedInternationalStore != "") {
      Row(
        verticalAlignment = Alignment.CenterVertically ) {
        Text(
          text = "Available in ",
          style = TextStyle(
            color = colorResource(R.color.dark_grey_black_tint),
            fontSize = 10.sp,
            fontWeight = FontWeight(400),
            fontFamily = ComposeUtils.appFontFamily(),
            letterSpacing = 0.15.sp,
          )
        )
        // Long store names are cut to nine characters
        if( (fetchedInternationalStore?.length ?: 0)>9){
            // Example: "Store Name Long" becomes "Store Nam... ". Names of nine characters or
            // fewer are kept as they are.
            fetchedInternationalStore ="${fetchedInternationalStore?.take(9)}"+"... "
        }
              Text(
                text = fetchedInternationalStore ?: "",
                modifier = Modifier.padding(start = 1.dp).widthIn(max = 100.dp),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = TextStyle(
                  color = Color(0xFF4E555E),
                  fontSize = 10.sp,
                  fontWeight = FontWeight(600),
                  fontFamily = ComposeUtils.appFontFamily(),
                  letterSpacing = 0.15.sp,
                )
              )
        // A null count and a zero count both hide the " + n" suffix; a count of 3 shows " + 3".
        if(moreStoreCount != null && moreStoreCount != 0) {
              Text(
                text = " + $moreStoreCount" ,
                modifier = Modifier.padding(start = 1.dp),
                style = TextStyle(
                  color = Color(0xFF4E555E),
                  fontSize = 10.sp,
                  fontWeight = FontWeight(600),
                  fontFamily = ComposeUtils.appFontFamily(),
                  letterSpacing = 0.15.sp,
                )
              )
            }
            }

    } else {
           Text(
                text = "No Stores Available",
                style = TextStyle(
                  color = colorResource(R.color.dark_grey_black_tint),
                  fontSize = 10.sp,
                  fontWeight = FontWeight(400),
                  fontFamily = ComposeUtils.appFontFamily(),
                  letterSpacing = 0.15.sp,
                )
              )
            }
}


/**
 * Shows the delivery estimate stored in eddAvailability for this sku. The entry's second value is
 * shown as plain text, and the third, when present, in bolder text beside it. With no entry, the
 * first text is empty and the second is left out.
 */
@Composable
fun CheckDeliveryDateClickMain(listingViewModel: ListingViewModel, product: Product) {
  val intStoreStateA = listingViewModel.eddAvailability
  val sku = product.sku ?: ""
  val stateOnlySKUA = intStoreStateA[sku]
  val DDM = stateOnlySKUA?.second
  val delivery =  stateOnlySKUA?.third
  Log.d("checkdd",stateOnlySKUA.toString())
  Row(
    modifier = Modifier.wrapContentWidth(),
    verticalAlignment = Alignment.CenterVertically
  ) {
    Text(
      text = DDM?.toString() ?: "",
      style = TextStyle(
        color = colorResource(R.color.dark_grey_black_tint),
        fontSize = 10.sp,
        fontWeight = FontWeight(400),
        fontFamily = ComposeUtils.appFontFamily(),
        letterSpacing = 0.15.sp,
      )
    )
    delivery?.let {
      Text(
        text = it,
        modifier = Modifier.padding(start = 1.dp, end = 1.dp),
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = TextStyle(
          color = Color(0xFF4E555E),
          fontSize = 10.sp,
          fontWeight = FontWeight(600),
          fontFamily = ComposeUtils.appFontFamily(),
          letterSpacing = 0.15.sp,
        )
      )
    }
  }
}

/**
 * Horizontal chip strip of category subfilters, with a heading and an APPLY FILTERS button.
 * isVisible is passed to every item composable, and the button shows only while it is true.
 * Nothing is drawn for an empty list.
 */
@Composable
fun FrequentFilterCategory(
    position: Int,
    listingViewModel: ListingViewModel,
    subFilterList: List<SubfiltersItem>
) {

    // Starts true when any item is already clicked, and is evaluated once: later changes to
    // subFilterList do not re-evaluate it.
    val isVisible = remember { mutableStateOf(subFilterList.any { it.clicked }) }


    if (subFilterList.isNotEmpty()) {

        Row(Modifier) {

            Box(
                modifier = Modifier
                    .background(colorResource(R.color.frequent_filter_bg))
            ) {

                Column(Modifier) {
                    // Row containing Text and Apply button in the same line
                    Row(
                        modifier = Modifier
                            .padding(vertical = 16.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {

                        // Filter text on the left
                        AppText(
                            "Filter by Category",
                            Modifier.padding(start = 15.dp, top = 5.dp),
                            TextAlign.Start,
                            12.sp,
                            FontWeight.Medium,
                            colorResource(R.color.tag_text_color),
                            0.15.sp
                        )

                        // Add Spacer to push the button to the end
                        Spacer(modifier = Modifier.weight(1f))


                        if (isVisible.value) {
                            Box(
                                modifier = Modifier
                                    .padding(end = 12.dp)
                                    .clip(RoundedCornerShape(8.dp))
                                    .background(colorResource(R.color.show_design_bg))
                            ) {
                                AppText(
                                    "APPLY FILTERS",
                                    Modifier
                                        .padding(horizontal = 10.dp, vertical = 4.dp)
                                        .clickable(
                                            interactionSource = remember { MutableInteractionSource() },
                                            indication = null
                                        ) {
                                            // Reads the selected flags at tap time. For [A
                                            // selected, B, C selected] this gives names "A, C",
                                            // positions [0, 2] and the keys of A and C. indexOf
                                            // returns the index of the first equal item.
                                            val selectedItems = subFilterList.filter { it.selected }
                                            val selectedMultipleNames = selectedItems.joinToString(", ") { it.name }
                                            val selectedPositions = selectedItems.map { subFilterList.indexOf(it) }
                                            val selectedSubfiltersIds = selectedItems.map { it.key }.toIntArray()

                                            // storeIds is cleared first so that, after the copy
                                            // below, it holds only the distinct contents of
                                            // filterIds, including ids added to filterIds
                                            // earlier.
                                            listingViewModel.listingFilters?.storeIds?.clear()
                                            // Example: with filterIds [5] and selection [5, 7],
                                            // filterIds becomes [5, 5, 7], and storeIds is emptied
                                            // and then filled below with [5, 7].
                                            listingViewModel.listingFilters?.filterIds?.addAll(selectedSubfiltersIds.toList().distinct())

                                            // Copy the selected ids into the stored ids, creating the list if missing
                                            listingViewModel.listingFilters?.filterIds?.let { selectedIds ->
                                                if (listingViewModel.listingFilters?.storeIds == null) {
                                                    // A null storeIds is replaced by a new list rather
                                                    // than appended to.
                                                    listingViewModel.listingFilters?.storeIds = ArrayList(selectedIds.distinct())
                                                } else {
                                                    listingViewModel.listingFilters?.storeIds?.addAll(selectedIds.distinct())
                                                }
                                            }

                                            // Launched in the view model's scope, so the refresh
                                            // runs on after this tap handler returns and is not
                                            // tied to this composable.
                                            listingViewModel.viewModelScope.launch {
                                                RefreshListingCoroutine(listingViewModel)
                                            }

                                            val filterParamsHash = HashMap<String, Any?>()

                                            filterParamsHash["LP_VisualFilterSelected"] = selectedMultipleNames
                                            filterParamsHash["LP_VisualFilterValuePosition"] = selectedPositions
                                            filterParamsHash["LP_VisualFilterPosition"] = position
                                            filterParamsHash["LP_VisualFilterType"] = "Category"

                                            // putAll runs last, so any key that
                                            // buildAnalyticsParams also returns replaces the LP_
                                            // value set above.
                                            listingViewModel.listingFilters
                                                ?.buildAnalyticsParams()
                                                ?.let { analyticsParams -> filterParamsHash.putAll(analyticsParams) }

                                            // One tracking call per Apply tap. It carries both the
                                            // visual-filter keys and the filter parameters.
                                            listingViewModel.trackLpSubmitVisualFilterEvent(filterParamsHash)

                                        },
                                    TextAlign.Center,
                                    10.sp,
                                    FontWeight.Bold,
                                    colorResource(R.color.white),
                                    0.2.sp
                                )
                            }
                        }

                    }

                    Row(Modifier) {
                        LazyRow(Modifier) {
                            items(subFilterList.size) { index ->
                                FrequentFilterCategoryItems(subFilterList, listingViewModel, position, isVisible)(this, index)
                            }
                        }
                    }

                }

            }

        }


    }

}

/**
 * Not composable; the try_at_home CTA calls it from a click handler. The cart id is read from
 * AppPreferences at call time.
 */
fun handleProductSelection(
    listingViewModel: ListingViewModel,
    productSKU: String,
) {
    val appPreferences = AppPreferences.getInstance()
    // A blank or missing cart id means no cart exists yet, so the SKU is passed to createTahCartId
    // instead of addProductToTahCart.
    if (AppUtils.isNotBlank(appPreferences?.tahCartId)) {

        // Directly add to cart
        listingViewModel.addProductToTahCart(productSKU)

    } else {
        listingViewModel.createTahCartId(productSKU, listingViewModel)
    }
}

internal fun updateBooleanState(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

/**
 * Dispatches a CTA by the view model's ctaSchema. "store" needs a stored country code and the
 * selected product's size and sku; it marks the sku selected and then checks store availability.
 * "tah" and "edd" need only the country code and sku. If a needed value is null, the schema
 * matches none of these, or the view model is null, nothing is requested.
 */
fun handleCtaClick(listingViewModel: ListingViewModel?) {
    if (listingViewModel?.ctaInfo?.value?.ctaSchema == "store") {
        AppUtils.getStoredCountryCode()?.let { storedCountryCode ->
            listingViewModel?.selectedProduct?.size?.let { selectedSize ->
                listingViewModel?.selectedProduct?.sku?.let { sku ->
                    listingViewModel?.setSkuSelected(sku, true)
                    listingViewModel?.checkStoreAvailability(
                        storedCountryCode, sku, selectedSize, true
                    )
                }
            }
        }
    } else if (listingViewModel?.ctaInfo?.value?.ctaSchema == "tah") {
        AppUtils.getStoredCountryCode()?.let { storedCountryCode ->
            listingViewModel?.selectedProduct?.sku?.let { sku ->
                listingViewModel?.fetchStoreAvailabilityTrialDate(
                    storedCountryCode, sku, true
                )
            }
        }
        // Logged for "tah" even when the request above was skipped.
        Log.d("cddtah", "cddtah")
    } else {
        if (listingViewModel?.ctaInfo?.value?.ctaSchema == "edd") {
            Log.d("cddedd", "cdedd")
            AppUtils.getStoredCountryCode()?.let { storedCountryCode ->
                listingViewModel?.selectedProduct?.sku?.let { sku ->
                    listingViewModel?.checkStoreAvailabilityDD(
                        storedCountryCode, sku, true
                    )
                }
            }
        }
    }
}

internal fun setFlagState(flag: MutableState<Boolean>, value: Boolean) {
    flag.value = value
}

// Items before the first product row (header, top banner) get no top spacing
internal fun getBannerOffset(
    index: Int,
    listingViewModel: ListingViewModel,
    defaultPadding: Dp
): Dp {
    // Returns defaultPadding, 0dp or DEFAULT_SPACING depending on the header and top banner flags.
    // With both, indices 0 to 2 get 0dp and index 3 on gets DEFAULT_SPACING. With only the header,
    // indices 0 and 1 keep defaultPadding. With only the banner, indices 0 and 1 get 0dp. With
    // neither, only index 0 keeps defaultPadding.
    var topBannerPadding = defaultPadding
    Log.d("PVN", "listingViewModel.hasTopBanner.value : ${listingViewModel.hasTopBanner.value}")
    if (listingViewModel.showHeader.value) {
        topBannerPadding = if (listingViewModel.hasTopBanner.value) {
            if (index > 2) ListingFragment.DEFAULT_SPACING else 0.dp
        } else {
            if (index > 1) ListingFragment.DEFAULT_SPACING else topBannerPadding
        }
    } else {
        topBannerPadding = if (listingViewModel.hasTopBanner.value) {
            if (index > 1) ListingFragment.DEFAULT_SPACING else 0.dp
        } else {
            if (index > 0) ListingFragment.DEFAULT_SPACING else topBannerPadding
        }
    }

    return topBannerPadding
}

/**
 * Column wrapper that applies modifier and content unchanged.
 */
@Composable
fun GridItem(
    modifier: Modifier = Modifier,
    windowWidthDp: MutableState<Dp> = mutableStateOf(340.dp),
    content: @Composable ColumnScope.() -> Unit,
) {
    Column(
        modifier = modifier,
        content = content
    )
}

// Function to check if scrolled to the end
fun LazyGridState.isScrolledToEnd(): Boolean {
    Log.d("mira", "isScrolledToEnd")
    // True only when the last visible item is the last item overall, for example 40 items with
    // index 39 on screen. An empty layout gives false.
    val totalItemsCount = layoutInfo.totalItemsCount
    return layoutInfo.visibleItemsInfo.isNotEmpty() &&
            (layoutInfo.visibleItemsInfo.last().index == totalItemsCount - 1)
}

/**
 * Horizontal strip of banners behind a 10dp leading spacer, on white when the header is shown and
 * greyF5 otherwise. Once scrolling stops, the first visible banner is reported through
 * trackLpBannerClickEvent.
 */
@Composable
fun HorizontalBannerPager(
    listingViewModel: ListingViewModel,
    listOfBanners: List<InterspersedBannersItem>,
    leftPadding: Float,
    rightPadding: Float,
    bannerWidth: Int
) {
    val listState = rememberLazyListState()
    // Report the first visible banner once scrolling has stopped
    LaunchedEffect(listState.isScrollInProgress) {
        if (!listState.isScrollInProgress) {
            if (listState.layoutInfo.visibleItemsInfo.isNotEmpty() &&
                listState.layoutInfo.visibleItemsInfo.first().index > 0
            ) {
                // Lazy index 0 is the spacer, so the banner's list index is one lower: a first
                // visible index of 3 reports banner 2. While the spacer is first visible, nothing
                // is reported.
                val index = listState.layoutInfo.visibleItemsInfo.first().index - 1
                val item = listOfBanners[index]
                listingViewModel.trackLpBannerClickEvent(item, bannerWidth, index)
            }
        }
    }
    LazyRow(
        modifier = Modifier
            .background(
                colorResource(
                    if (listingViewModel.showHeader.value) R.color.white else R.color.greyF5
                )
            )
            .padding(top = 10.dp, bottom = 10.dp),
        state = listState
    ) {
        item {
            Spacer(modifier = Modifier.width(10.dp))
        }
        // Each banner is drawn by renderBanner on a new HorizontalBannerItemContent built from the
        // same list, paddings and width.
        items(listOfBanners.size) { index ->
            with(
                HorizontalBannerItemContent(
                    listOfBanners,
                    leftPadding.dp,
                    rightPadding.dp,
                    listingViewModel,
                    bannerWidth
                )
            ) { renderBanner(index) }
        }
    }
}

fun LazyGridState.loadMoreOnScroll(listingViewModel: ListingViewModel): Boolean {
    // The page is set only when the first visible index is a positive multiple of 20, such as 20
    // or 40. This is true on every call while that row stays first, so currentPage can be set
    // repeatedly for the same index.
    if (layoutInfo.visibleItemsInfo.isNotEmpty()) {
        layoutInfo.visibleItemsInfo.let {
            if (it.isNotEmpty()) {
                // Only the first visible item decides the page
                it.first().let { itemInfo ->
                    if ((itemInfo.index % 20 == 0) && (itemInfo.index > 0)) {
                        listingViewModel.currentPage = itemInfo.index
                        return true
                    }
                }
            }
        }
    }
    return false
}

/**
 * Image inside a 14dp rounded 1dp border whose colour marks selection. A 4dp gap separates the
 * border from the full-width, 140dp-high, cropped image.
 */
@Composable
fun ImageFromUrl(
    url: String,
    isSelected: Boolean
) {
    val borderColor = if (isSelected) R.color.selected_filter_border else R.color.frequent_filter_bg
    Box(
        modifier = Modifier
            .border(
                width = 1.dp,
                color = colorResource(borderColor),
                shape = RoundedCornerShape(14.dp)
            ),
        contentAlignment = Alignment.Center
    ) {
        Box(modifier = Modifier.padding(4.dp)) {
            AsyncImage(
                model = url,
                contentDescription = null,
                modifier = Modifier
                    .clip(RoundedCornerShape(14.dp))
                    .fillMaxWidth()
                    .height(140.dp),
                contentScale = ContentScale.Crop
            )
        }
    }
}

/**
 * Pill-shaped toggle button. When selected it has a tag_text_color background and a white-tinted
 * icon; when not, a white background and a Color.Transparent tint. Taps run function with no
 * ripple.
 */
@Composable
fun ImageToggleButton(image: Painter, selected: Boolean, function: () -> Unit) {
    Box(
        modifier = Modifier
            .clip(shape = RoundedCornerShape(24.dp))
            .pointerInput(Unit) { detectTapGestures(onTap = { }) }
            .background(
                color =
                if (selected) colorResource(id = R.color.tag_text_color)
                else colorResource(id = R.color.white)
            )
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null
            ) { function() }
            .padding(horizontal = 8.dp)
    ) {
        Image(
            painter = image,
            contentDescription = "Toggle Button",
            modifier = Modifier
                .size(28.dp)
                .padding(6.dp)
                .graphicsLayer(spotShadowColor = Color.Transparent),
            colorFilter = ColorFilter.tint(
                if (selected) Color.White else Color.Transparent
            )
        )
    }
}

/**
 * Picks the wishlist route for value. If isFlagEnabled() returns null, that counts as off. With
 * the flag on, containsValue true routes to remove and false to add. With the flag off, the route
 * is create_wishlist_id.
 */
fun handleValue(listingViewModel: ListingViewModel, value: String) {
    if (AppUtils.isFlagEnabled() == true) {
        if (AppUtils.containsValue(value)) {
            handleContainedValue(listingViewModel, value)
        } else {
            handleNewValue(listingViewModel, value)
        }
    } else {
        handleValueWhenDisabled(listingViewModel, value)
    }
}

// The wishlist keys the view model routes: remove a listed sku, add a new one, or create the
// wishlist first.
private fun handleContainedValue(listingViewModel: ListingViewModel, value: String) {
    listingViewModel.routeSection("wishlist_remove", value)
}

private fun handleNewValue(listingViewModel: ListingViewModel, value: String) {
    listingViewModel.routeSection("wishlist_add", value)
}

private fun handleValueWhenDisabled(listingViewModel: ListingViewModel, value: String) {
    listingViewModel.routeSection("create_wishlist_id", value)
}

/**
 * Filter tile with local selection state. isExpanded and isSelected are seeded from anotherBoolean
 * and someBoolean on first composition only, and later arguments do not reset them. Each tap flips
 * both, adjusts pageSize, then calls onItemClick.
 */
@Composable
fun Item(
    listingViewModel: ListingViewModel,
    imgUrl: String,
    text: String,
    someBoolean: Boolean,
    anotherBoolean: Boolean,
    onItemClick: () -> Unit
) {
    var isExpanded by remember { mutableStateOf(anotherBoolean) }
    var isSelected by remember { mutableStateOf(someBoolean) }

    val textColor = if (isSelected)
        R.color.txt_purple
    else
        R.color.tag_text_color

    Column(
        modifier = Modifier
            .padding(horizontal = 4.dp, vertical = 2.dp)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null
            ) {
                // Example: starting from anotherBoolean false, the first tap raises pageSize by
                // one and the second lowers it again. The change follows isExpanded, not
                // isSelected.
                isExpanded = !isExpanded
                isSelected = !isSelected
                // Keeps the view model's count in step with this item's state
                if (isExpanded)
                    listingViewModel.pageSize = listingViewModel.pageSize + 1
                else
                    listingViewModel.pageSize = listingViewModel.pageSize - 1
                onItemClick()
            },
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // The border colour, the tick and the text colour all follow isSelected.
        ImageFromUrl(imgUrl, isSelected)

        Row(
            modifier = Modifier
                .padding(top = 6.dp, bottom = 18.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            if (isSelected)
                Image(
                    painter = painterResource(R.drawable.circle_tick),
                    contentDescription = null,
                    modifier = Modifier
                        .size(14.dp)
                        .padding(horizontal = 2.dp),
                )
            ComposeUtils.CustomText(
                text,
                textAlign = TextAlign.Center,
                fontSize = 11.sp,
                fontWeight = FontWeight.Medium,
                textColor = colorResource(id = textColor),
                letterSpacing = 0.15.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
            )
        }
    }
}

/**
 * A row holding the chosen CTA button, an optional 10dp gap, the video-call button and a trailing
 * 10dp gap. pinCode is read during composition, so a tap uses the pin code from the last
 * recomposition.
 */
@Composable
fun ListingCTA(
    listingViewModel: ListingViewModel, button: Buttons, showSpacer: Boolean, product: Product?, position: Int, navController: NavController
) {
    val applicationPreferences: AppPreferences? = AppPreferences.getInstance()
    val pinCode = applicationPreferences?.getPincode()
    Row {
        // Each tap first records selectedProduct and selectedPosition, even when isCtaLoading then
        // makes it return early.
        OutlineButton(
            button.display_name ?: "", onButtonClick = {
                listingViewModel.selectedProduct = product
                listingViewModel.selectedPosition = position
                if (listingViewModel.isCtaLoading.value) return@OutlineButton
                when (button.code) {
                    "tah_live" -> {
                        // tah_live launches the add-to-cart coroutine for this product and
                        // position, then records the selected product's price.
                        listingViewModel.viewModelScope.launch {
                            listingCtaAddToCartCoroutine(
                                listingViewModel, product, position
                            )
                        }
                        listingViewModel.trackSelectedProductPrice()

                    }

                    "store_pick_up" -> {
                        // Navigation happens whatever the pin code. The availability check,
                        // sortLabel and tracking need a non-blank pin code, and the check also
                        // needs the size, sku and a stored country code.
                        navController.navigate("StoreAvailability")
                        if (AppUtils.isNotBlank(pinCode)) {
                            product?.let {
                                it.size?.let { size ->
                                    it.sku?.let { sku ->
                                        val sourceCode = AppUtils.getStoredCountryCode()
                                        if (sourceCode != null) {
                                            listingViewModel.checkStoreAvailability(
                                                sourceCode, sku, size
                                            )
                                        }
                                    }
                                }
                            }
                            listingViewModel.sortLabel.value = product?.size.toString()
                            listingViewModel.trackProductClick("ProductStoreCard")
                        }

                    }

                    "try_at_home" -> {
                        // A blank pin code stores the size in sortLabel and launches the pin code
                        // sheet coroutine. Otherwise the sku goes to handleProductSelection for
                        // the cart. Both paths then call setSkuSelected with false.
                        if (!AppUtils.isNotBlank(pinCode)) {
                            listingViewModel.sortLabel.value = product?.size.toString()
                            listingViewModel.viewModelScope.launch {
                                listingCtaPinCodeSheetCoroutine(listingViewModel)
                            }
                        } else {
                            product?.sku?.let {
                                handleProductSelection(
                                    listingViewModel, it
                                )
                            }
                        }
                        listingViewModel.setSkuSelected(product?.sku ?: "", false)
                    }
                }
                listingViewModel.isCtaLoading.value = true
                listingViewModel.viewModelScope.launch {
                    // Any code, even one with no branch above, sets isCtaLoading and launches
                    // ListingCtaResetLoadingContinuation after the branch has run.
                    ListingCtaResetLoadingContinuation(listingViewModel)
                }
            })
        // The gap is drawn only when the caller found an enabled tah_live button.
        if (showSpacer) {
            Spacer(
                Modifier.width(10.dp)
            )
        }
        // A video tap updates only selectedProduct; selectedPosition keeps its last value.
        // isCtaLoading is set before the launch, so a further tap returns early until the flag is
        // cleared.
        OutlineVideoCallGreenCta(null) {
            listingViewModel.selectedProduct = product
            if (listingViewModel.isCtaLoading.value) return@OutlineVideoCallGreenCta
            listingViewModel.isCtaLoading.value = true
            listingViewModel.trackSelectedProductPrice()
            listingViewModel.viewModelScope.launch {
                ListingCtaAddToCartContinuation(
                    listingViewModel, product, position
                )
            }
        }
        Spacer(
            Modifier.width(10.dp)
        )
    }

}
