/*
 * Builds the exchange bottom sheet, where the user picks items from earlier orders to exchange,
 * and keeps every selection in PaymentViewModel2. ExchangeOrderBottomSheet passes a tap callback
 * into ExchangeView, which lists orders through ExchangeOrderView, which lists items through
 * ExchangeItemView. Views receive only an order index and an item index and read their data from
 * paymentViewModel.exchangeSection on each composition, so those indices must stay valid positions
 * in orderList and items. An item counts as checked when its qtyId, as a string, is in
 * selectedExchangeItemIds. The tap callback updates the selection collections first, then notifies
 * the view model and recomputes the payment summary.
 */
package com.symelix.android.mvvm.cart.payment.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ChainStyle
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.symelix.android.R
import com.symelix.android.Utils.compose.ComposeDialogs
import com.symelix.android.Utils.compose.ComposeUtils
import com.symelix.android.mvvm.cart.payment.model.ExchangeSectionUiModel
import com.symelix.android.mvvm.cart.payment.viewmodel.PaymentViewModel2
import kotlinx.coroutines.launch

/**
 * Draws one selectable item card, looked up by the pair (orderIndex, itemIndex), and reports taps
 * through onClickItem with the requested new selection state.
 */
@Composable
fun ExchangeItemView(
    itemIndex: Int,
    orderIndex: Int,
    onClickItem: (itemIndex: Int, orderIndex: Int, isSelected: Boolean) -> Unit,
    paymentViewModel: PaymentViewModel2,
) {
    val order = paymentViewModel.exchangeSection.value?.orderList?.get(orderIndex)
    val item = order?.items?.get(itemIndex)

    // An item that is already applied stays enabled; otherwise it is enabled unless totalCost is
    // exactly 0, for example an unapplied item with totalCost 0 is greyed out. A null paymentData
    // or summary compares null != 0L, which is true, so the item stays enabled.
    val enableItem = if (item?.isApplied == true) {
        true
    } else {
        paymentViewModel.paymentData?.summary?.totalCost != 0L
    }

    ComposeUtils.disableWholeComponent(enableItem) {
        val selectedIds = paymentViewModel.selectedExchangeItemIds
        // A null selection set counts as not selected, because the safe call yields null and null
        // == true is false.
        val isSelected = selectedIds?.contains(item?.qtyId?.toString()) == true

        // Selected cards get a periwinkle border over a brilliant_white fill; unselected cards get
        // a transparent border over header_purple.
        val borderColor =
            colorResource(if (isSelected) R.color.periwinkle else R.color.transparent)
        val internalBorderColor =
            colorResource(if (isSelected) R.color.brilliant_white else R.color.header_purple)

        ConstraintLayout(
            modifier = Modifier
                .padding(bottom = 16.dp)
                .fillMaxWidth()
                .pointerInput(Unit) {
                    // The tap handler reads selectedExchangeItemIds again when the tap happens
                    // instead of reusing isSelected, so it inverts the selection as it stands at
                    // that moment.
                    detectTapGestures(
                        onTap = {
                            // The new selection state is the inverse of the current one; no list means not selectable
                            onClickItem(
                                itemIndex,
                                orderIndex,
                                paymentViewModel.selectedExchangeItemIds?.let { ids ->
                                    !ids.contains(item?.qtyId?.toString())
                                } ?: false
                            )
                        }
                    )
                }
                .border(
                    width = 1.dp,
                    color = borderColor,
                    shape = RoundedCornerShape(12.dp)
                )
                .clip(RoundedCornerShape(12.dp))
                .background(internalBorderColor)
                .padding(16.dp)
        ) {
            // The detailTitle reference is attached to the check icon Image below, not to a text.
            val (imageView, titleView, subTitle, detailTitle) = createRefs()

            // A missing image URL is passed as an empty string rather than null.
            ComposeUtils.networkImage(
                item?.image ?: "",
                Modifier
                    .height(64.dp)
                    .width(64.dp)
                    .clip(RoundedCornerShape(12.dp))
                    .background(colorResource(R.color.white))
                    .border(1.dp, colorResource(R.color.light_purple), RoundedCornerShape(12.dp))
                    .constrainAs(imageView) {
                        centerVerticallyTo(parent)
                        start.linkTo(parent.start)
                    }
            )

            Text(
                item?.name ?: "",
                modifier = Modifier
                    .padding(horizontal = 12.dp)
                    .constrainAs(titleView) {
                        // Anchoring the name between the image end and the icon start, with
                        // fillToConstraints, makes long names wrap inside that gap instead of
                        // running under the icon.
                        start.linkTo(imageView.end)
                        top.linkTo(imageView.top)
                        bottom.linkTo(subTitle.top)
                        end.linkTo(detailTitle.start)
                        width = Dimension.fillToConstraints
                    },
                style = TextStyle(
                    color = colorResource(R.color.fontDarkPurple),
                    fontSize = 10.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = ComposeUtils.appFontFamily()
                )
            )

            // The price line shares the name's start and end anchors, so both texts keep the same
            // width and left edge.
            Text(
                item?.price ?: "",
                modifier = Modifier
                    .padding(start = 12.dp, top = 4.dp, end = 12.dp)
                    .constrainAs(subTitle) {
                        start.linkTo(titleView.start)
                        top.linkTo(titleView.bottom)
                        bottom.linkTo(imageView.bottom)
                        end.linkTo(titleView.end)
                        width = Dimension.fillToConstraints
                    },
                style = TextStyle(
                    color = colorResource(R.color.dark_purple),
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = ComposeUtils.appFontFamily()
                )
            )

            // The icon uses the same membership test as isSelected, so the check mark always
            // matches the border colors.
            Image(
                painter = painterResource(
                    id = if (paymentViewModel.selectedExchangeItemIds?.contains(item?.qtyId?.toString()) == true)
                        R.drawable.ic_exchange_check else R.drawable.ic_exchange_uncheck
                ),
                contentDescription = "",
                modifier = Modifier
                    .height(20.dp)
                    .width(20.dp)
                    .constrainAs(detailTitle) {
                        end.linkTo(parent.end)
                        centerVerticallyTo(parent)
                    }
            )

            // The packed chain keeps the name and price together as one block, centred between the
            // image's top and bottom.
            createVerticalChain(titleView, subTitle, chainStyle = ChainStyle.Packed)
        }
    }
}

/**
 * Hosts ExchangeView and turns each item tap into changes on the view model's four parallel
 * selection collections.
 */
@Composable
fun ExchangeOrderBottomSheet(
    paymentViewModel: PaymentViewModel2,
) {
    ExchangeView(paymentViewModel) { itemIndex, orderIndex, isSelected ->
        val order = paymentViewModel.exchangeSection.value?.orderList?.get(orderIndex)
        val item = order?.items?.get(itemIndex)

        // On select, each non-null value is added to its collection and null values are skipped.
        // On deselect, the same values are removed, and a null value is simply passed to remove.
        if (isSelected) {
            item?.qtyId?.toString()?.let { paymentViewModel.selectedExchangeItemIds?.add(it) }
            order?.orderNumber?.let { paymentViewModel.selectedOrderNumbers?.add(it) }
            item?.sku?.let { paymentViewModel.selectedSkus?.add(it) }
            item?.price?.let { paymentViewModel.selectedQtyIds?.add(it) }
        } else {
            paymentViewModel.selectedExchangeItemIds?.remove(item?.qtyId?.toString())
            paymentViewModel.selectedOrderNumbers?.remove(order?.orderNumber)
            paymentViewModel.selectedSkus?.remove(item?.sku)
            paymentViewModel.selectedQtyIds?.remove(item?.price)
        }

        // The view model is notified only after the collections hold the new state, and
        // updatePaymentSummary runs last.
        paymentViewModel.onExchangeItemSelected(item, isSelected)
        paymentViewModel.updatePaymentSummary()
    }
}

/**
 * Renders one order as an "Order No:" header with its items stacked below it. The first order gets
 * 16dp of top padding and later orders get 4dp, so only the top of the list has the larger gap.
 */
@Composable
fun ExchangeOrderView(
    orderIndex: Int,
    onClickItem: (itemIndex: Int, orderIndex: Int, isSelected: Boolean) -> Unit,
    paymentViewModel: PaymentViewModel2,
) {
    ConstraintLayout(
        modifier = Modifier
            .padding(top = if (orderIndex == 0) 16.dp else 4.dp)
            .background(colorResource(R.color.white))
    ) {
        val (orderHead, subList) = createRefs()
        val order =
            paymentViewModel.exchangeSection.value?.orderList?.get(orderIndex)

        Text(
            "Order No: ${order?.orderNumber}",
            modifier = Modifier
                .padding(bottom = 10.dp)
                .constrainAs(orderHead) {
                    top.linkTo(parent.top)
                    centerHorizontallyTo(parent)
                    width = Dimension.fillToConstraints
                },
            style = TextStyle(
                color = colorResource(R.color.grey_hint),
                fontSize = 10.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = ComposeUtils.appFontFamily()
            )
        )

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .constrainAs(subList) {
                    centerHorizontallyTo(parent)
                    top.linkTo(orderHead.bottom)
                }
        ) {
            // Only the index is passed on; each ExchangeItemView looks its item up again through
            // orderIndex and index.
            order?.items?.forEachIndexed { index, _ ->
                ExchangeItemView(
                    index,
                    orderIndex,
                    onClickItem,
                    paymentViewModel
                )
            }
        }
    }
}

/**
 * Lays out the sheet: a heading, a 320dp scrolling list of orders, and a submit button that
 * appears only when exchangeTotal is non-zero.
 */
@Composable
fun ExchangeView(
    paymentViewModel: PaymentViewModel2,
    onClickItem: (itemIndex: Int, orderIndex: Int, isSelected: Boolean) -> Unit,
) {
    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .background(colorResource(R.color.white))
    ) {
        val (heading, rcExchange, btnSubmit) = createRefs()


        val exchangeSection = paymentViewModel.exchangeSection?.value

        Box(
            modifier = Modifier
                .constrainAs(heading) {
                    top.linkTo(parent.top)
                    centerHorizontallyTo(parent)
                    width = Dimension.fillToConstraints
                }
        ) {
            ComposeDialogs.sheetHeading(
                exchangeSection?.heading ?: "",
                paddingTop = 20.dp,
                paddingStart = 25.dp
            )
            Spacer(modifier = Modifier.height(21.dp))
        }
        LazyColumn(
            modifier = Modifier
                .height(320.dp)
                .constrainAs(rcExchange) {
                    centerHorizontallyTo(parent)
                    top.linkTo(heading.bottom)
                    // When exchangeTotal is 0 the button is not composed, so the list anchors to
                    // the parent bottom instead of the missing btnSubmit reference.
                    bottom.linkTo(
                        if (paymentViewModel.exchangeTotal.value == 0L) parent.bottom else btnSubmit.top
                    )
                }
                .padding(horizontal = 20.dp)
        ) {
            // A null section or order list gives a count of 0, which renders an empty list.
            items(exchangeSection?.orderList?.size ?: 0) { index ->
                ExchangeOrderView(
                    orderIndex = index,
                    onClickItem = onClickItem,
                    paymentViewModel = paymentViewModel
                )
            }
        }


        // This condition must match the one in the list's bottom constraint above, or the list
        // would link to a button that was never composed.
        if(paymentViewModel.exchangeTotal.value != 0L) {
            SubmitButton(
                Modifier
                    .constrainAs(btnSubmit) {
                        centerHorizontallyTo(parent)
                        bottom.linkTo(parent.bottom)

                    }, exchangeSection, paymentViewModel
            )
        }

    }

}

/**
 * Shows the section's button text on a gradient strip above an action button that shows the
 * amount. A tap anywhere in the layout starts the submission.
 */
@Composable
fun SubmitButton(
    modifier: Modifier,
    exchangeSection: ExchangeSectionUiModel?,
    paymentViewModel: PaymentViewModel2
) {
    ConstraintLayout(
        modifier
            .pointerInput(Unit) {
                detectTapGestures(
                    onTap = {
                        paymentViewModel.coroutineScope?.launch {
                            paymentViewModel.submitPaymentInfo()
                            // Inside the coroutine, resetPaymentState runs only after
                            // submitPaymentInfo returns, so the state is cleared after the
                            // submission.
                            paymentViewModel.resetPaymentState()
                        }
                    }
                )
            }
    ) {
        val (amountRef, labelRef) = createRefs()

        Text(
            exchangeSection?.buttonText ?: "",
            modifier = Modifier
                .background(
                    brush = Brush.horizontalGradient(
                        colors = listOf(
                            colorResource(R.color.color_FFF8D8),
                            colorResource(R.color.color_FEE6E3)
                        )
                    )
                )
                .constrainAs(labelRef) {
                    centerHorizontallyTo(parent)
                    top.linkTo(parent.top)
                    width = Dimension.fillToConstraints
                }
                .padding(horizontal = 12.dp, vertical = 4.dp),
            style = TextStyle(
                color = colorResource(R.color.dark_purple),
                fontSize = 10.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = ComposeUtils.appFontFamily()
            )
        )

        // The label is payBalanceAmount, or an empty string if it is null, then a space, then
        // formattedExchangeValue; for example "A" and "B" give "A B". A null
        // formattedExchangeValue would appear as the word null.
        ComposeUtils.actionButton(
            "${(exchangeSection?.payBalanceAmount ?: "")} ${exchangeSection?.formattedExchangeValue}",
            modifier = Modifier
                .constrainAs(amountRef) {
                    centerHorizontallyTo(parent)
                    top.linkTo(labelRef.bottom)
                }
        )
    }
}
