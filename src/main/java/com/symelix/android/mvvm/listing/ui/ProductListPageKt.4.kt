package com.symelix.android.mvvm.listing.ui

import android.annotation.SuppressLint
import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.material.Text
import coil.compose.AsyncImage
import com.symelix.android.R
import com.symelix.android.mvvm.listing.model.InterspersedBannersItem
import com.symelix.android.mvvm.listing.model.Product
import com.symelix.android.mvvm.listing.viewmodel.ListingViewModel
import com.symelix.android.mvvm.util.AppUtils
import com.symelix.android.Utils.compose.ComposeUtils
import com.skydoves.landscapist.ImageOptions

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

@Composable
fun BannerImageOnly(
  banner: InterspersedBannersItem,
  index: Int,
  listingViewModel: ListingViewModel,
  startPadding: Float,
  endPadding: Float,
) {
  val imageUrl = banner.horizontalImageUrl
  // The image height comes from startPadding, taken as dp. The clip comes before the height, so
  // the rounded corners apply to the sized image.
  ComposeUtils.loadImage(
    url = imageUrl,
    modifier = Modifier.padding(start = 10.dp, end = 10.dp, bottom = 10.dp)
      .clip(RoundedCornerShape(20.dp)).height(startPadding.dp).clickable(
        interactionSource = MutableInteractionSource(),
        indication = null
      ) {
        // Clicks report the banner with a fixed 0 and the caller's index, and show no ripple.
        listingViewModel.onInterspersedBannerClick(banner, 0, index)
      },
    imageOptions = ImageOptions(contentScale = ContentScale.Crop)
  )
}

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

@SuppressLint("SuspiciousIndentation")
@Composable
fun CheckDeliveryDateClick(listingViewModel: ListingViewModel, product: Product) {
  val intStoreState = listingViewModel.intStatusMap
  val sku = product.sku ?: ""
  val stateOnlySKU = intStoreState[sku]
  var fetchedInternationalStore = stateOnlySKU?.second

  val ood =  stateOnlySKU?.third
    // A missing map entry yields null, which is not "", so the row still shows, with blank store
    // text; only an explicit empty string gives the no-stores message.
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
            // For example, "Bangalore Central" (17 characters) becomes "Bangalore... ".
            fetchedInternationalStore ="${fetchedInternationalStore?.take(9)}"+"... "
        }
              // widthIn caps the name at 100dp; the single-line ellipsis still clips a short name
              // that renders wider than that.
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
        // A count of zero hides the suffix; a count of 2 renders " + 2" after the store name.
        if(ood != 0) {
              Text(
                text = " + $ood" ,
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


@Composable
fun CheckDeliveryDateClickMain(listingViewModel: ListingViewModel, product: Product) {
  val intStoreStateA = listingViewModel.statusMapA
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
      text = DDM.toString(),
      style = TextStyle(
        color = colorResource(R.color.dark_grey_black_tint),
        fontSize = 10.sp,
        fontWeight = FontWeight(400),
        fontFamily = ComposeUtils.appFontFamily(),
        letterSpacing = 0.15.sp,
      )
    )
    // The delivery text is left out entirely when the map entry or its third value is null.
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
