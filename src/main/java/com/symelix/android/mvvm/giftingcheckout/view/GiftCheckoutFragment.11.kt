package com.symelix.android.mvvm.giftingcheckout.view

import android.annotation.SuppressLint

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.symelix.android.Fragments.BaseFragment
import com.symelix.android.R
import com.symelix.android.Utils.compose.ComposeUtils
import com.symelix.android.Utils.compose.CtRecycler
import com.symelix.android.Utils.compose.showDialog
import com.symelix.android.mvvm.cart.address.view.BillingAlertPopupFragment
import com.symelix.android.mvvm.giftingcheckout.model.StoresAreas
import com.symelix.android.mvvm.giftingcheckout.viewmodel.GiftCheckoutShippingViewModel
import com.symelix.android.mvvm.giftingcheckout.viewmodel.GiftingCheckoutViewModelFactory
import com.symelix.android.mvvm.loginFeature.view.fragments.LoginEmailOtpVerifyBottomSheetFragment
import com.symelix.android.mvvm.util.showErrorToastWithDefaults
import com.symelix.android.mvvm.util.stringfy

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.launch

class GiftCheckoutFragment : BaseFragment(), BillingAlertPopupFragment.PaymentPageActionCallback,
    LoginEmailOtpVerifyBottomSheetFragment.RefreshListener {

    /**
     * Lazy defers building the view model until first use, because requireActivity() throws before
     * the fragment is attached.
     */
    private val viewModel by lazy {
        GiftingCheckoutViewModelFactory(
            requireActivity().application,
            requireActivity()
        )
            .create(GiftCheckoutShippingViewModel::class.java)
    }

    /**
     * Pill-shaped trigger for both pickers: one line of text followed by a down arrow. An empty
     * text shows an empty pill; callers pass a placeholder instead.
     */
    @SuppressLint("ResourceAsColor")
    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    fun DropDownBoxText(
        modifier: Modifier = Modifier,
        text: String = ""
    ) {
        Box(
            modifier = modifier
                .wrapContentWidth()
                .wrapContentHeight()
                .wrapContentSize(Alignment.TopStart)
        ) {
            Box(
                modifier = Modifier
                    .wrapContentWidth()
                    .wrapContentHeight()
            ) {
                // The clip and the border use the same 12dp shape, so the background and the
                // transparent border share their corners.
                Row(
                    modifier = Modifier
                        .wrapContentWidth()
                        .wrapContentHeight()
                        .clip(RoundedCornerShape(12.dp))
                        .background(colorResource(id = R.color.purple_grey))
                        .border(
                            1.dp,
                            colorResource(id = R.color.transparent),
                            RoundedCornerShape(12.dp)
                        ),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // weight(1f) gives the text the remaining width, so the arrow stays at the
                    // end. With maxLines = 1 and Ellipsis, a long name is cut short instead of
                    // pushing the arrow out of view.
                    ComposeUtils.styledText(
                        text = text,
                        modifier = Modifier
                            .padding(
                                start = 16.dp,
                                top = 16.dp,
                                bottom = 16.dp
                            )
                            .weight(1f),
                        textAlignment = TextAlign.Justify,
                        fontSize = 13.sp,
                        fontWeight = FontWeight.Normal,
                        textColor = colorResource(id = R.color.blue_magenta),
                        letterSpacing = 0.15.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                    // The text has no end padding, so these two 5dp spacers are the only gap
                    // around the arrow.
                    Spacer(modifier = Modifier.width(5.dp))
                    Image(
                        painter = painterResource(id = R.drawable.ic_gifting_down_arrow),
                        contentDescription = null,
                        modifier = Modifier,
                        contentScale = ContentScale.FillWidth
                    )
                    Spacer(modifier = Modifier.width(5.dp))
                }
            }
        }
    }

    /**
     * City picker, listing the entries of pincodeAreas in a modal bottom sheet.
     */
    @OptIn(ExperimentalMaterialApi::class, ExperimentalFoundationApi::class,
        InternalCoroutinesApi::class
    )
    @Composable
    fun DropdownCity(
        modifier: Modifier = Modifier
    ) {
        // The label recomposes whenever selectedCity changes. Null or empty shows the placeholder.
        val cityStr: String? by viewModel.selectedCity.observeAsState()
        // The scope and sheet state are stored on the view model so the row clicks inside the
        // dialog can launch hide() on the same sheet passed as modalSheetState. DropdownStore
        // assigns these same fields, so the instances from whichever picker composed last are the
        // ones held.
        viewModel.viewModelScope =
            rememberCoroutineScope()
        viewModel.sheetState = rememberModalBottomSheetState(
            initialValue = ModalBottomSheetValue.Hidden
        )
        Box(
            modifier = modifier
                .fillMaxWidth()
                .wrapContentSize(Alignment.TopStart)
        ) {
            DropDownBoxText(
                modifier = Modifier
                    .wrapContentWidth()
                    .clickable {
                        // The dialog opens only when pincodeAreas holds an ArrayList. A null value
                        // or another list type makes the click do nothing.
                        var itemList = viewModel.pincodeAreas?.value
                        if (itemList is ArrayList<*>) {
                            // A new city clears the previously chosen store
                            viewModel.storeHours.value = ""
                            viewModel.storeSelected.value = false
                            viewModel.storePhone.value = ""
                            viewModel.storeName.value = ""
                            // The content reads pincodeAreas again instead of capturing itemList,
                            // so it draws the list current at composition. The cast assumes every
                            // element is a StoresAreas.
                            this@GiftCheckoutFragment.showDialog(
                                content = {
                                    val itemList = viewModel.pincodeAreas?.value
                                    CtRecycler(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .fillMaxHeight(),
                                        list = itemList as MutableList<StoresAreas>,
                                        index = {
                                            val sf =
                                                itemList?.get(it) as StoresAreas?
                                            var cityStr = sf?.areas ?: ""
                                            Row(
                                                modifier = Modifier
                                                    .clickable {
                                                        // hide() suspends while the sheet animates, so it
                                                        // needs a coroutine. selectedCity is set before it,
                                                        // so the label changes as the sheet starts closing.
                                                        viewModel.viewModelScope?.launch {
                                                            viewModel.selectedCity.value =
                                                                cityStr
                                                            viewModel.sheetState?.hide()
                                                        }
                                                    }
                                                    .fillMaxWidth()
                                            ) {
                                                Row(
                                                    verticalAlignment = Alignment.CenterVertically,
                                                    horizontalArrangement = Arrangement.Start,
                                                    modifier = Modifier.weight(1f)
                                                ) {
                                                    // Every row uses the radio-off drawable, and only
                                                    // the tint marks the selection. The match is by area
                                                    // text, so two entries with equal text both show as
                                                    // selected.
                                                    Image(
                                                        painter = painterResource(id = R.drawable.ic_radio_off),
                                                        colorFilter = if (cityStr == viewModel.selectedCity.value) ColorFilter.tint(
                                                            color = colorResource(
                                                                id = R.color.selected_color
                                                            )
                                                        ) else ColorFilter.tint(
                                                            color = colorResource(
                                                                id = R.color.border_color
                                                            )
                                                        ),
                                                        contentDescription = "",
                                                        alignment = Alignment.CenterStart
                                                    )
                                                    Spacer(modifier = Modifier.width(15.dp))
                                                    ComposeUtils.styledText(
                                                        text = cityStr
                                                    )
                                                }
                                            }
                                        })
                                },
                                modalSheetState = viewModel.sheetState
                            )
                        }
                    },
                text = if (cityStr.isNullOrEmpty()) "Select City" else cityStr!!
            )
        }
    }

    /**
     * Store picker over cityAreas, built like the city picker. It writes storeName, storePhone and
     * storeHours, which the city picker clears.
     */
    @OptIn(ExperimentalMaterialApi::class, ExperimentalFoundationApi::class,
        InternalCoroutinesApi::class
    )
    @Composable
    fun DropdownStore(
        modifier: Modifier = Modifier
    ) {
        // The label follows storeName. Null or empty shows the placeholder.
        val storeName: String? by viewModel.storeName.observeAsState()
        viewModel.viewModelScope = rememberCoroutineScope()
        viewModel.sheetState = rememberModalBottomSheetState(
            initialValue = ModalBottomSheetValue.Hidden
        )
        Box(
            modifier = modifier
                .fillMaxWidth()
                .wrapContentSize(Alignment.TopStart)
        ) {
            DropDownBoxText(
                modifier = Modifier
                    .wrapContentWidth()
                    .clickable {
                        // The toast only warns. Whether the list opens still depends only on
                        // cityAreas holding an ArrayList.
                        if (viewModel.selectedCity.value.isNullOrEmpty())
                            activity?.let { "Please select city".showErrorToastWithDefaults(it) }
                        var itemList = viewModel.cityAreas?.value
                        // A null value or another list type leaves the click with no effect beyond
                        // the toast above.
                        if (itemList is ArrayList<*>) {
                            this@GiftCheckoutFragment.showDialog(
                                content = {
                                    val itemList = viewModel.cityAreas?.value
                                    CtRecycler(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .fillMaxHeight(),
                                        list = itemList as MutableList<StoresAreas>,
                                        index = {
                                            val sf =
                                                itemList?.get(it) as StoresAreas?
                                            var storeName = sf?.areas ?: ""
                                            Row(
                                                modifier = Modifier
                                                    .clickable {
                                                        // storeName is also assigned inside this coroutine,
                                                        // so it is written even for a null entry, where it
                                                        // becomes empty.
                                                        viewModel.viewModelScope?.launch {
                                                            viewModel.storeName.value =
                                                                storeName
                                                            viewModel.sheetState?.hide()
                                                        }
                                                        // Phone and hours change only for a non-null entry.
                                                        // For a null entry the earlier phone and hours stay
                                                        // as they were.
                                                        if (sf != null) {
                                                            viewModel.storeName.value =
                                                                storeName
                                                            // A missing phone is stored as an empty string, not
                                                            // null, so observers see a blank value.
                                                            viewModel.storePhone.value =
                                                                sf.phone ?: ""
                                                            // storeHours is filled through the stringfy
                                                            // extension from the entry's openingHours.
                                                            viewModel.storeHours.stringfy(
                                                                sf.openingHours
                                                            )
                                                        }

                                                    }
                                                    .fillMaxWidth()
                                            ) {
                                                Row(
                                                    verticalAlignment = Alignment.CenterVertically,
                                                    horizontalArrangement = Arrangement.Start,
                                                    modifier = Modifier.weight(1f)
                                                ) {
                                                    // Same marking as the city rows: the match is by
                                                    // area text against the current storeName.
                                                    Image(
                                                        painter = painterResource(id = R.drawable.ic_radio_off),
                                                        colorFilter = if (storeName == viewModel.storeName.value) ColorFilter.tint(
                                                            color = colorResource(
                                                                id = R.color.selected_color
                                                            )
                                                        ) else ColorFilter.tint(
                                                            color = colorResource(
                                                                id = R.color.border_color
                                                            )
                                                        ),
                                                        contentDescription = "",
                                                        alignment = Alignment.CenterStart
                                                    )
                                                    Spacer(modifier = Modifier.width(15.dp))
                                                    ComposeUtils.styledText(
                                                        text = storeName
                                                    )
                                                }
                                            }
                                        })
                                },
                                modalSheetState = viewModel.sheetState
                            )
                        }
                    },
                text = if (storeName.isNullOrEmpty()) "Select Store" else storeName!!
            )
        }
    }
}
