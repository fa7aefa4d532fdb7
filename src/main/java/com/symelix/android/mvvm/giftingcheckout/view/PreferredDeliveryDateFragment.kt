/*
 * Draws a preferred-delivery-date picker in Compose inside a fragment. For each delivery item from
 * the view model it shows the item's details, then either a summary card with the earliest
 * delivery date or a horizontal strip of dates with a grid of time slots. All selection lives in
 * PddViewModel index holders (dateIndex, timeSlotIndex, altTimeSlotIndex, isDeliveryDateType,
 * skuIndex): the composables branch on them while drawing, and click handlers write them.
 * altTimeSlotIndex is the pending slot that grid cells highlight and timeSlotIndex is the
 * committed one; the inline grid writes both at once, while the sheet grid writes only the pending
 * one until its button copies it across. onCreateView loads the arguments and starts effect
 * collection, onViewCreated then puts ComposeStart into the bound ComposeView, and ComposeStart
 * stores the coroutine scope that onBackPress needs to hide the sheet.
 */
package com.symelix.android.mvvm.giftingcheckout.view

import androidx.compose.foundation.lazy.grid.LazyGridScope
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.symelix.android.Fragments.BaseFragment
import com.symelix.android.R
import com.symelix.android.Utils.compose.ComposeUtils
import com.symelix.android.analytics.AnalyticsPage
import com.symelix.android.databinding.ComposeViewBindingImpl
import com.symelix.android.mvvm.giftingcheckout.CartCVButton
import com.symelix.android.mvvm.giftingcheckout.CartImageContainer
import com.symelix.android.mvvm.giftingcheckout.model.AvailableDates
import com.symelix.android.mvvm.giftingcheckout.model.DeliveryDetailsData
import com.symelix.android.mvvm.giftingcheckout.viewmodel.PddViewModel
import com.symelix.android.mvvm.util.AppUtils
import java.util.ArrayList
import java.util.Locale
import kotlinx.coroutines.launch

/**
 * Builds a lazy-grid content block from a list of slot labels, and can be passed wherever a
 * LazyGridScope.() -> Unit is expected because it implements Function1<LazyGridScope, Unit>.
 * Invoking it adds one cell per label, drawn by the fragment's TimeSlotBottomSheetItem with the
 * label's position as parentIndex. A cell is therefore highlighted when that position equals the
 * view model's altTimeSlotIndex. Each cell's click handler is a SelectNoSlotAction built from the
 * fragment and that position.
 */
private class BottomSheetTimeSlotGrid(
    list: ArrayList<String>,
    preferredDeliveryDateFragment: PreferredDeliveryDateFragment
) : Function1<LazyGridScope, Unit> {

    private var list: ArrayList<String>
    private var preferredDeliveryDateFragment: PreferredDeliveryDateFragment

    init {
        this.list = list
        this.preferredDeliveryDateFragment = preferredDeliveryDateFragment
    }

    override fun invoke(lazyGridScope: LazyGridScope) {
        addTimeSlotItems(lazyGridScope)
    }


    private fun addTimeSlotItems(scope: LazyGridScope) {
        // List order is cell order, and the index doubles as the slot identity, so two equal
        // labels still get separate cells with different indices.
        list.forEachIndexed { index, timeSlot ->
            scope.item {
                preferredDeliveryDateFragment.TimeSlotBottomSheetItem(parentIndex = index,
                    textToShow = timeSlot, clickListener =
                        com.symelix.android.mvvm.giftingcheckout.view.SelectNoSlotAction(preferredDeliveryDateFragment, index)
                    )
            }
        }
    }

}

/**
 * Same shape as BottomSheetTimeSlotGrid, but a tap here commits at once. The handler sets both the
 * pending altTimeSlotIndex and the committed timeSlotIndex to the cell's position, records the
 * change type as a time-slot change, and sends delivery analytics. Example: tapping the third
 * label sets both indices to 2, so that cell is drawn with the selected border and background.
 */
private class TimeSlotListGrid(
    list: ArrayList<String>,
    preferredDeliveryDateFragment: PreferredDeliveryDateFragment
) : Function1<LazyGridScope, Unit> {

    private var list: ArrayList<String>
    private var preferredDeliveryDateFragment: PreferredDeliveryDateFragment

    init {
        this.list = list
        this.preferredDeliveryDateFragment = preferredDeliveryDateFragment
    }

    override fun invoke(lazyGridScope: LazyGridScope) {
        addTimeSlotListItems(lazyGridScope)
    }


    private fun addTimeSlotListItems(scope: LazyGridScope) {
        list.forEachIndexed { index, timeSlot ->
            scope.item {
                // Both indices end up equal, so the highlighted cell and the selected-slot text
                // that DeliveryDateSection derives from timeSlotIndex agree.
                preferredDeliveryDateFragment.TimeSlotBottomSheetItem(parentIndex = index,
                    textToShow = timeSlot, clickListener = {
                        preferredDeliveryDateFragment.viewModel.altTimeSlotIndex.value =
                            index
                        preferredDeliveryDateFragment.viewModel.timeSlotIndex.value = index
                        preferredDeliveryDateFragment.viewModel.changeType = "Change the Time Slot"
                        preferredDeliveryDateFragment.viewModel.sendDeliveryAnalytics()
                    })
            }
        }
    }

}

class PreferredDeliveryDateFragment :
    BaseFragment() {

    /**
     * Created on first access and scoped to this fragment's ViewModelStore, so the selection
     * indices survive a configuration change. It is internal so the grid helper classes above can
     * reach the state holders.
     */
    internal val viewModel: PddViewModel by lazy { ViewModelProvider(this)[PddViewModel::class.java] }

    lateinit var mBinding: ComposeViewBindingImpl

    override fun isFullScreen(): Boolean {
        return false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The binding comes from the base class inflating getLayoutId(). The cast expects that
        // layout to produce ComposeViewBindingImpl and throws ClassCastException otherwise.
        mBinding = getDataBinding() as ComposeViewBindingImpl
        mBinding.composeView.apply {
            // Ties the composition to the view tree's lifecycle owner. The composition is disposed
            // when the fragment's view is destroyed rather than when the ComposeView detaches, and
            // it is rebuilt with each new fragment view.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                ComposeStart()
            }

        }
        super.onViewCreated(view, savedInstanceState)
    }

    override fun hasBackButton(): Boolean {
        return false
    }

    override fun isActionBarVisible(): Boolean {
        return true
    }

    /** The loader the effect collector and the save action show and hide. */
    fun showLoaderDialog() = showProgressDialog()

    /**
     * Counterpart of showLoaderDialog; both forward to the base class's progress helpers.
     */
    fun dismissLoaderDialog() = dismissLoading()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Order matters here. Arguments are copied into the view model before initData runs, and
        // both happen before ComposeStart first reads getDatesList. This runs on every view
        // creation, so coming back to this fragment reloads from the arguments.
        viewModel.getBundleData(arguments)
        viewModel.initData()
        initObserver()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    fun initObserver() {
        // Collection runs in the view lifecycle's scope. repeatOnLifecycle starts a fresh
        // DeliveryEventObserverJob each time the view reaches STARTED and cancels it when the view
        // drops below STARTED. Effects are therefore not handled while the view is stopped, and
        // the whole loop ends when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                DeliveryEventObserverJob(this@PreferredDeliveryDateFragment).collectEffects()
            }
        }
    }

    override fun getPageKey(): String {
        return "GiftingCheckoutFragment"
    }

    override fun getAnalyticsScreen(): AnalyticsPage {
        return AnalyticsPage.PREFERRED_DELIVERY_DATE_PAGE
    }

    override fun getLayoutId(): Int =
        R.layout.fragment_preferred_delivery_screen

    /**
     * Entry composable. It stores a composition-bound coroutine scope in the view model for
     * onBackPress to use, so back must not be handled before this has run once. If getDatesList
     * returns null, nothing is drawn. Otherwise it records the item count, resets skuIndex to 0 on
     * every pass when there is at least one item, and lays out one section pair per item. A fixed
     * SAVE & CONTINUE bar at the bottom calls proceedWithSaveAndContinue.
     */
    @Composable
    fun ComposeStart() {

        // rememberCoroutineScope returns the same scope across recompositions and cancels it when
        // this composable leaves the composition.
        viewModel.scope = rememberCoroutineScope()

        val deliveryItems = viewModel.getDatesList()
        if (deliveryItems != null) {
            viewModel.itemCount = deliveryItems.size
            if (deliveryItems.size > 0) {
                viewModel.skuIndex.value = 0
            }
            Scaffold(
                bottomBar = {
                    CartCVButton(
                        modifier = Modifier.clickable(
                            onClick = { viewModel.proceedWithSaveAndContinue() }
                        ),
                        buttonText = "SAVE & CONTINUE",
                    )
                }
            ) { innerPadding ->
                LazyColumn(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentWidth()
                        .padding(innerPadding),
                ) {
                    // Each entry draws its details and then its date section. Both read the single
                    // dateIndex, timeSlotIndex and isDeliveryDateType in the view model, so a
                    // choice made in one item's section applies to every item shown. Example: with
                    // 3 items, the second gets deliveryDateIndex 1 and shows "Design 2 of 3".
                    items(deliveryItems.size) { index ->
                        CartItemDetailSection(
                            item = deliveryItems[index],
                            deliveryDateSize = deliveryItems.size,
                            deliveryDateIndex = index
                        )
                        DeliveryDateSection(deliveryItems[index])
                    }
                }
            }
        }

    }

    /**
     * DateListUI shows this in place of the slot grid when the chosen date has a null or empty
     * slot list.
     */
    @Composable
    fun TimeSlotNotAvailableMsg() {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
        ) {

            Spacer(modifier = Modifier.height(36.dp))
            ComposeUtils.LabelText(
                labelName = "Product will be delivered anytime during the day",
                modifier = Modifier
                    .padding(start = 25.dp)
                    .wrapContentWidth()
                    .wrapContentHeight(),
                fontSize = 12.sp,
                fontWeight = FontWeight.SemiBold,
                color = colorResource(id = R.color.gunmetal),
                letterSpacing = 0.1.sp
            )
            Spacer(modifier = Modifier.height(2.dp))
            ComposeUtils.LabelText(
                labelName = "Customised time slots aren't available for this date",
                modifier = Modifier
                    .padding(start = 25.dp)
                    .wrapContentWidth()
                    .wrapContentHeight(),
                fontSize = 10.sp,
                fontWeight = FontWeight.Normal,
                color = colorResource(id = R.color.gunmetal),
                letterSpacing = 0.1.sp
            )
        }
    }

    /**
     * Draws a horizontally scrolling chip per available date, then below it either the slot grid
     * or the no-slot message for the date at dateIndex. Both follow-up blocks apply the same range
     * check, so when dateIndex is -1 or past the end, neither appears.
     */
    @Composable
    fun DateListUI(
        availableDates: ArrayList<AvailableDates>
    ) {

        Column(
            modifier = Modifier
                .padding(top = 15.dp)
                .fillMaxWidth()
                .wrapContentHeight()
        ) {
            LazyRow(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                contentPadding = PaddingValues(horizontal = 17.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                items(availableDates.size) { i ->
                    DateListItem(i, availableDates[i])
                }
            }

            if (viewModel.dateIndex.value >= 0 && availableDates.size > 0
                && viewModel.dateIndex.value < availableDates.size
            ) {
                val timeSlotListData =
                    availableDates[viewModel.dateIndex.value].timeSlots
                // The grid is composed only for a non-null slot list and is animated in when the
                // list has at least one entry. Example: 4 slots at the selected date make visible
                // true, and TimeSlotListUI lays them out in 2 rows.
                if (timeSlotListData != null) {
                    AnimatedVisibility(
                        visible = timeSlotListData.size > 0
                    ) {
                        TimeSlotListUI(timeSlotListData)
                    }
                }
            }

            if (viewModel.dateIndex.value >= 0 && availableDates.size > 0
                && viewModel.dateIndex.value < availableDates.size
            ) {
                val timeSlotListData =
                    availableDates[viewModel.dateIndex.value].timeSlots
                // A null slot list maps to -1, so null and empty both give size <= 0 and show the
                // message. With 1 or more slots this block is hidden while the grid block above
                // shows, so the two never appear together.
                val size = timeSlotListData?.size ?: -1
                AnimatedVisibility(
                    visible = size <= 0
                ) {
                    TimeSlotNotAvailableMsg()
                }
            }
        }
    }

    /**
     * One date chip. It counts as selected when dateIndex equals its position, which gives it a
     * purple border and white fill instead of a grey fill. Only position 0 gets the bottom
     * "Earliest" band, whatever its date, and the band's colours also follow selection.
     */
    @Composable
    fun DateListItem(
        position: Int,
        data: AvailableDates
    ) {

        Box(
            modifier = Modifier
                .heightIn(min = 84.dp)
                .widthIn(min = 64.dp)
                .clip(RoundedCornerShape(20.dp))
                .border(
                    width = 1.dp,
                    color = if (viewModel.dateIndex.value == position) colorResource(id = R.color.txt_purple) else colorResource(
                        id = R.color.transparent
                    ),
                    shape = RoundedCornerShape(20.dp)
                )
                .background(
                    color = if (viewModel.dateIndex.value == position) colorResource(id = R.color.brilliant_white) else colorResource(
                        id = R.color.purple_grey
                    )
                )
                .clickable(
                    onClick = {
                        viewModel.dateIndex.value = position
                        if (data.timeSlots != null) {
                            // Switching date resets the committed slot: 0 when the new date has
                            // slots, -1 when its list is empty or null, so an index from the
                            // previous date never points past the new list. Example: moving from a
                            // date with 5 slots (index 4 chosen) to one with 2 slots sets
                            // timeSlotIndex to 0. The change type is tracked before the analytics
                            // send.
                            val listOfSlots = data.timeSlots!!
                            if (listOfSlots.size > 0) {
                                viewModel.timeSlotIndex.value = 0
                            } else {
                                viewModel.timeSlotIndex.value = -1
                            }
                        } else {
                            viewModel.timeSlotIndex.value = -1
                        }
                        viewModel.trackChangeType("Change the Date")
                        viewModel.sendDeliveryAnalytics()
                    }
                )
        ) {

            Column(
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Center,
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight()
                    .align(Alignment.Center)
            ) {
                // The day name and day number come from view-model formatters given the raw date
                // string. The day name is upper-cased with the device's default locale.
                ComposeUtils.LabelText(
                    labelName = viewModel.formatDayOfWeek(data.date)
                        .uppercase(Locale.getDefault()),
                    modifier = Modifier
                        .wrapContentWidth()
                        .wrapContentHeight(),
                    fontSize = 10.sp,
                    fontWeight = FontWeight.Normal,
                    color = colorResource(id = R.color.blue_magenta),
                )

                ComposeUtils.LabelText(
                    labelName = viewModel.formatDayOfMonth(data.date),
                    modifier = Modifier
                        .wrapContentWidth()
                        .wrapContentHeight(),
                    fontSize = 20.sp,
                    fontWeight = FontWeight.SemiBold,
                    letterSpacing = 0.2.sp,
                    color = colorResource(id = R.color.blue_magenta),
                )
            }

            if (position == 0) {
                // Aligned to the bottom of the chip and rounded only at its bottom corners,
                // matching the chip's 20dp shape.
                Box(
                    modifier = Modifier
                        .align(Alignment.BottomStart)
                        .heightIn(min = 21.dp)
                        .widthIn(min = 64.dp)
                        .fillMaxWidth()
                        .clip(
                            RoundedCornerShape(
                                topStart = 0.dp,
                                topEnd = 0.dp,
                                bottomEnd = 20.dp,
                                bottomStart = 20.dp
                            )
                        )
                        .background(
                            color = if (viewModel.dateIndex.value == position) colorResource(
                                id = R.color.periwinkle
                            ) else colorResource(
                                id = R.color.txt_purple_light
                            )
                        )
                ) {
                    ComposeUtils.LabelText(
                        labelName = "Earliest",
                        modifier = Modifier
                            .align(Alignment.Center)
                            .wrapContentWidth()
                            .wrapContentHeight(),
                        fontSize = 8.sp,
                        fontWeight = FontWeight.SemiBold,
                        color = if (viewModel.dateIndex.value == position) {
                            colorResource(id = R.color.white)
                        } else {
                            colorResource(id = R.color.grape)
                        }
                    )
                }
            }
        }
    }

    /**
     * Header and summary for one delivery item. The close icon records a cancelled SKU and then
     * pops the activity's back stack. When the fragment has no activity, the tap only records the
     * cancel.
     */
    @Composable
    fun CartItemDetailSection(
        modifier: Modifier = Modifier,
        appModifier: Modifier = Modifier,
        item: DeliveryDetailsData,
        deliveryDateSize: Int,
        deliveryDateIndex: Int
    ) {
        Column(
            modifier = modifier
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                ComposeUtils.LabelText(
                    labelName = "Choose a Delivery Date",
                    fontSize = 12.sp,
                    fontWeight = FontWeight.SemiBold,
                    color = colorResource(id = R.color.blue_magenta),
                    letterSpacing = 0.1.sp,
                )
                Image(
                    painter = painterResource(id = R.drawable.close_pdd),
                    contentDescription = null,
                    modifier = Modifier
                        .width(14.dp)
                        .height(14.dp)
                        .clickable {
                            viewModel.trackSkuCancelled()
                            activity?.supportFragmentManager?.popBackStack()
                        },
                    contentScale = ContentScale.FillWidth
                )
            }

            Spacer(modifier = Modifier.height(25.dp))

            Row(
                verticalAlignment = Alignment.Top
            ) {
                Box {
                    val imageHeight = 20.dp
                    Column {
                        CartImageContainer {
                            CartItemImageBlock(item = item, appModifier = appModifier).RenderImage()
                        }
                    }
                    //Handling Engraving Section
                    if (item.engravable && !item.engrave_info.isNullOrEmpty()) {
                        // Badge sits half above the image's top edge
                        Card(
                            modifier = Modifier
                                .wrapContentWidth()
                                .wrapContentHeight()
                                .align(Alignment.TopCenter)
                                .height(imageHeight)
                                .offset(0.dp, -imageHeight / 2)
                                .clip(RoundedCornerShape(13.dp))
                        ) {
                        }
                    }
                }

                Column(
                    modifier = Modifier.padding(horizontal = 12.dp)
                ) {
                    // deliveryDateIndex is zero-based, hence the plus one: index 2 with size 4
                    // gives "Design 3 of 4".
                    ComposeUtils.LabelText(
                        labelName = "Design ".plus(
                            deliveryDateIndex.plus(
                                1
                            )
                        ).plus(" of ").plus(
                            deliveryDateSize
                        ),
                        fontSize = 12.sp,
                        fontWeight = FontWeight.SemiBold,
                        letterSpacing = 0.1.sp,
                        color = colorResource(id = R.color.blue_magenta),
                        lineHeight = 16.sp
                    )

                    Spacer(modifier = Modifier.height(2.5.dp))

                    // A null name shows as empty text, and long names are cut to one line with an
                    // ellipsis within 90% of the width.
                    ComposeUtils.LabelText(
                        labelName = item.name ?: "",
                        modifier = Modifier.fillMaxWidth(0.9f),
                        fontSize = TextUnit(10f, TextUnitType.Sp),
                        color = colorResource(id = R.color.gunmetal),
                        letterSpacing = 0.1.sp,
                        lineHeight = 22.sp,
                        textAlign = TextAlign.Start,
                        maxLines = 1,
                        overFlow = TextOverflow.Ellipsis,
                    )

                    Spacer(modifier = Modifier.height(2.5.dp))

                    // A null fastestDeliveryDate leaves the prefix with nothing after it.
                    ComposeUtils.LabelText(
                        labelName = "Earliest Delivery by ".plus(item.fastestDeliveryDate ?: ""),
                        fontSize = TextUnit(10f, TextUnitType.Sp),
                        fontWeight = FontWeight.Normal,
                        color = colorResource(id = R.color.txt_purple),
                    )

                    Spacer(modifier = Modifier.height(2.5.dp))
                    Row(
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        ComposeUtils.LabelText(
                            labelName = "Quantity: ".plus(item.qty),
                            fontSize = TextUnit(10f, TextUnitType.Sp),
                            fontWeight = FontWeight.Bold,
                            color = colorResource(id = R.color.tag_text_color),
                        )
                        Spacer(modifier = Modifier.width(16.dp))
                        // The size label becomes an empty string when size is null or empty, but
                        // the 16dp spacer before it stays.
                        ComposeUtils.LabelText(
                            labelName = (if (item.size.isNullOrEmpty())
                                ""
                            else "Size: ".plus(item.size)),
                            fontSize = TextUnit(10f, TextUnitType.Sp),
                            fontWeight = FontWeight.Bold,
                            color = colorResource(id = R.color.tag_text_color),
                        )
                    }
                }
            }
        }
    }

    /**
     * Summary card shown while isDeliveryDateType is true. "Change Date" tracks the change and
     * sets isDeliveryDateType to false, which makes DeliveryDateSection swap this card for
     * DateListUI. When isPriceStar is true, a second link opens PddCalendarBottomSheet on the
     * activity's fragment manager. The slot chip at the bottom appears only when pddInfoText is
     * valid and the date at dateIndex has more than one slot.
     */
    @Composable
    fun DeliveryTypeViewWithPDD(
        selectedDate: String? = null,
        infoText: String? = null,
        isPriceStar: Boolean = false,
        modifier: Modifier,
        pddInfoText: String? = null,
        expressListClickListener: () -> Unit = {}
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(start = 20.dp, end = 20.dp)
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier = modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .clip(RoundedCornerShape(12.dp))
                    .background(color = colorResource(id = R.color.brilliant_white))
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 6.dp, top = 16.dp, bottom = 16.dp)
                        .wrapContentHeight()
                ) {
                    Row(
                        modifier = Modifier
                            .padding(start = 10.dp, end = 10.dp)
                            .fillMaxWidth()
                            .wrapContentHeight(),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        selectedDate?.let {
                            ComposeUtils.LabelText(
                                labelName = it,
                                modifier = Modifier
                                    .weight(1f, fill = false)
                                    .wrapContentHeight(),
                                textAlign = TextAlign.Start,
                                fontSize = 13.sp,
                                fontWeight = FontWeight.Bold,
                                color = colorResource(id = R.color.blue_magenta),
                                letterSpacing = 0.15.sp,
                            )
                        }
                        Spacer(modifier = Modifier.width(5.dp))
                        ComposeUtils.LabelText(
                            labelName = "Change Date",
                            modifier = Modifier
                                .padding(top = 2.dp)
                                .width(78.dp)
                                .wrapContentHeight()
                                .clickable {
                                    viewModel.trackChangeType("Change the Date")
                                    viewModel.isDeliveryDateType.value = false
                                },
                            textAlign = TextAlign.Start,
                            fontSize = 11.sp,
                            fontWeight = FontWeight.Bold,
                            color = colorResource(id = R.color.violet_link_color),
                            letterSpacing = 0.15.sp,
                        )
                    }
                    if (infoText != null) {
                        Spacer(modifier = Modifier.height(1.dp))
                        ComposeUtils.LabelText(
                            labelName = infoText,
                            modifier = Modifier
                                .padding(start = 10.dp)
                                .wrapContentWidth()
                                .wrapContentHeight(),
                            textAlign = TextAlign.Start,
                            fontSize = 11.sp,
                            fontWeight = FontWeight.Normal,
                            color = colorResource(id = R.color.blue_magenta),
                            letterSpacing = 0.15.sp,
                        )
                    }
                    if (isPriceStar) {
                        Spacer(modifier = Modifier.height(2.dp))
                        ComposeUtils.LabelText(
                            labelName = "Change Delivery Date",
                            modifier = Modifier
                                .wrapContentWidth()
                                .wrapContentHeight()
                                .clickable {
                                    // A new sheet instance is made per tap and shown with no tag.
                                    // If the fragment has no activity, the tap does nothing.
                                    val calenderBottomSheet: DialogFragment = PddCalendarBottomSheet()
                                    activity?.let { activity ->
                                        calenderBottomSheet.show(activity.supportFragmentManager, null)
                                    }
                                },
                            textAlign = TextAlign.Start,
                            fontSize = 11.sp,
                            fontWeight = FontWeight.Bold,
                            color = colorResource(id = R.color.violet_link_color),
                            letterSpacing = 0.15.sp,
                        )
                    }
                    // The slot count is read from viewModel.deliveryDetails at dateIndex. Each
                    // check guards the next, so get() is reached only with 0 <= dateIndex < date
                    // count. Example: 2 slots show the chip, while 1 slot hides it even though
                    // pddInfoText holds that slot's text.
                    if (AppUtils.isValidString(pddInfoText) && viewModel.dateIndex.value >= 0) {
                        val datesSize = viewModel.deliveryDetails?.availableDateSlots?.size ?: 0
                        if (datesSize > 0) {
                            if (viewModel.dateIndex.value < (viewModel.deliveryDetails?.availableDateSlots?.size ?: 0)) {
                                val timeSlotListData =
                                    viewModel.deliveryDetails?.availableDateSlots?.get(viewModel.dateIndex.value)?.timeSlots
                                if (timeSlotListData != null && pddInfoText != null) {
                                    if (timeSlotListData.size > 1) {

                                        Spacer(modifier = Modifier.height(16.dp))
                                        Row(
                                            modifier = Modifier.padding(end = 13.dp)
                                        ) {
                                            Spacer(modifier = Modifier.width(10.dp))
                                            if (AppUtils.isValidString(pddInfoText)) {
                                                TimeSlotUI(pddInfoText, expressListClickListener)
                                            }
                                        }
                                        Spacer(modifier = Modifier.height(6.dp))
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Pill showing the chosen slot's text next to a clock icon. Only the "Change" text is
     * clickable, and it runs the caller's callback, which DeliveryDateSection wires to
     * showTimeSlotBottomSheet.
     */
    @Composable
    fun TimeSlotUI(
        timeSlotData: String,
        onTimeSlotChangeClick: () -> Unit
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .wrapContentWidth()
                .wrapContentHeight()
                .clip(RoundedCornerShape(12.dp))
                .background(color = Color.White)
                .border(
                    width = 1.dp,
                    color = colorResource(id = R.color.pastel_icy_plains),
                    shape = RoundedCornerShape(12.dp)
                )
                .padding(start = 9.dp, top = 10.dp, end = 11.dp, bottom = 9.dp)
        ) {
            Image(
                painter = painterResource(id = R.drawable.clock_pdd),
                contentDescription = null,
                modifier = Modifier
                    .width(16.dp)
                    .height(16.dp),
                contentScale = ContentScale.FillWidth
            )
            Spacer(modifier = Modifier.width(8.dp))
            ComposeUtils.LabelText(
                labelName = timeSlotData,
                fontSize = 12.sp,
                fontWeight = FontWeight.Medium,
                color = colorResource(id = R.color.blue_magenta),
            )
            Spacer(modifier = Modifier.width(5.dp))
            ComposeUtils.LabelText(
                labelName = "Change",
                modifier = Modifier
                    .wrapContentWidth()
                    .wrapContentHeight()
                    .clickable { onTimeSlotChangeClick() },
                textAlign = TextAlign.Start,
                fontSize = 10.sp,
                fontWeight = FontWeight.Bold,
                color = colorResource(id = R.color.violet_link_color),
                letterSpacing = 0.15.sp,
            )
        }
    }

    @Composable
    fun TimeSlotListUI(
        timeSlotListData: ArrayList<String>?
    ) {
        // Writes view-model state during composition. An unset slot (-1) becomes the first slot
        // when any exist, and the pending index is then copied from the committed one each time
        // this runs, so the grid opens highlighting the committed choice.
        if (viewModel.timeSlotIndex.value == -1 && (timeSlotListData?.size
                ?: 0) > 0
        ) {
            viewModel.timeSlotIndex.value = 0
        }

        viewModel.altTimeSlotIndex.value =
            viewModel.timeSlotIndex.value


        if (timeSlotListData != null) {

            //Calculate rows needed based on item count (3 items per row)
            val rowsNeeded = (timeSlotListData.size + 2) / 3
            val height = rowsNeeded * 36
            val spacing = (rowsNeeded - 1) * 16

            // Each row is 36 tall with 16 between rows, and 46 matches the 23dp content padding at
            // top and bottom. Example: 5 slots give 2 rows, so 72 + 16 + 46 + 10 = 144dp; 3 slots
            // give 1 row, so 36 + 0 + 46 + 10 = 92dp.
            val heightNeeded = height + spacing + 46 + 10

            Column(
                modifier = Modifier
                    .wrapContentHeight()
                    .fillMaxWidth()
                    .background(color = Color.White)
            ) {

                ComposeUtils.LabelText(
                    labelName = "Select preferred time for delivery",
                    fontSize = 12.sp,
                    fontWeight = FontWeight.SemiBold,
                    color = colorResource(id = R.color.gunmetal),
                    modifier = Modifier
                        .padding(start = 21.dp, top = 21.dp)
                        .wrapContentWidth()
                        .wrapContentHeight()
                )

                LazyVerticalGrid(
                    columns = GridCells.Fixed(3),
                    modifier = Modifier.height(heightNeeded.dp),
                    contentPadding = PaddingValues(23.dp),
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                    horizontalArrangement = Arrangement.spacedBy(16.dp)
                ) {
                    // A tap here commits at once by setting both indices, unlike the sheet grid,
                    // which only moves the pending one.
                    items(timeSlotListData.size) { index ->
                        TimeSlotBottomSheetItem(
                            parentIndex = index,
                            textToShow = timeSlotListData[index],
                            clickListener = {
                                viewModel.timeSlotIndex.value = index
                                viewModel.altTimeSlotIndex.value = index
                            }
                        )
                    }
                }
            }
        }
    }

    /**
     * Slot picker for a sheet. Each time this runs, the pending index is reset to the committed
     * one, and cell taps change only the pending index. The button copies pending into
     * timeSlotIndex, tracks the change as "Yes" and asks the view model to dismiss the sheet.
     * Leaving without the button keeps the earlier committed slot.
     */
    @Composable
    fun TimeSlotBottomSheetUI(
        timeSlotData: ArrayList<String>?
    ) {

        viewModel.altTimeSlotIndex.value = viewModel.timeSlotIndex.value
        if (timeSlotData != null) {

            Column(
                modifier = Modifier
                    .wrapContentHeight()
                    .fillMaxWidth()
                    .background(color = Color.White)
            ) {

                // Fewer than 4 slots fit on one row of three, so extra space is added above (10dp)
                // and below (15dp). For example, 3 slots get both spacers, while 4 slots fill two
                // rows and get neither.
                if (timeSlotData.size < 4) {
                    Spacer(modifier = Modifier.height(10.dp))
                }

                ComposeUtils.LabelText(
                    modifier = Modifier
                        .padding(
                            start = 30.dp,
                            top = 32.dp,
                        )
                        .wrapContentWidth()
                        .wrapContentHeight(),
                    labelName = "Select preferred time for delivery",
                    color = colorResource(id = R.color.gunmetal),
                    fontSize = 12.sp,
                    fontWeight = FontWeight.SemiBold
                )

                LazyVerticalGrid(
                    columns = GridCells.Fixed(3),
                    contentPadding = PaddingValues(23.dp),
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                    horizontalArrangement = Arrangement.spacedBy(16.dp),
                ) {
                    items(timeSlotData.size) { index ->
                        TimeSlotBottomSheetItem(
                            parentIndex = index,
                            textToShow = timeSlotData[index],
                            clickListener = { viewModel.altTimeSlotIndex.value = index }
                        )
                    }
                }

                if (timeSlotData.size < 4) {
                    Spacer(modifier = Modifier.height(15.dp))
                }

                CartCVButton(
                    modifier = Modifier.clickable(
                        onClick = {
                            viewModel.timeSlotIndex.value =
                                viewModel.altTimeSlotIndex.value
                            viewModel.trackTimeSlotChange("Yes")
                            viewModel.dismissBottomSheet()
                        }
                    ),
                    buttonText = "SELECT TIME SLOT",
                )
            }
        }
    }

    /**
     * One slot cell. The highlight follows the pending altTimeSlotIndex, not the committed
     * timeSlotIndex, so in the sheet a tapped cell lights up before it is committed. clickable
     * comes before padding, so the padded area is part of the tap target.
     */
    @Composable
    fun TimeSlotBottomSheetItem(
        parentIndex: Int,
        textToShow: String?,
        clickListener: () -> Unit = {}
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .clip(RoundedCornerShape(12.dp))
                .background(
                    color = if (viewModel.altTimeSlotIndex.value == parentIndex) {
                        colorResource(id = R.color.brilliant_white)
                    } else {
                        colorResource(id = R.color.purple_grey)
                    }
                )
                .border(
                    width = 1.dp,
                    color = if (viewModel.altTimeSlotIndex.value == parentIndex) {
                        colorResource(id = R.color.txt_purple)
                    } else {
                        colorResource(id = R.color.transparent)
                    },
                    shape = RoundedCornerShape(12.dp)
                )
                .clickable { clickListener() }
                .padding(
                    top = 10.dp,
                    bottom = 11.dp
                )
        ) {
            ComposeUtils.LabelText(
                labelName = textToShow ?: "",
                modifier = Modifier.align(Alignment.Center),
                fontSize = 12.sp,
                fontWeight = FontWeight.SemiBold,
                color = colorResource(id = R.color.blue_magenta)
            )
        }
    }

    /**
     * An open sheet is hidden first, using the scope stored by ComposeStart, so ComposeStart must
     * have set viewModel.scope before this is called. Only when no sheet is showing does back
     * record a cancelled SKU and pop the back stack.
     */
    fun onBackPress() {
        if (viewModel.sheetState.isVisible) {
            viewModel.scope.launch {
                viewModel.sheetState.hide()
            }
        } else {
            viewModel.trackSkuCancelled()
            activity?.supportFragmentManager?.popBackStack()
        }
    }

    /**
     * Per-item delivery block. It chooses between the summary card and the date list, and derives
     * the texts the card shows from the current date and slot indices.
     */
    @Composable
    fun DeliveryDateSection(item: DeliveryDetailsData) {
        Column(
            modifier = Modifier.padding(vertical = 22.dp)
        ) {
            var addressNotFound: String? = null
            var earliestText: String = ""

            if (viewModel.dateIndex.value >= 0 && item.availableDateSlots.size > 0
                && viewModel.dateIndex.value < item.availableDateSlots.size
            ) {
                val timeSlotListData =
                    item.availableDateSlots[viewModel.dateIndex.value].timeSlots
                // The text depends on the slot count at the selected date. More than 1 slot gives
                // the multiple-slots text; 0, 1 or a null list gives the pincode text; an
                // out-of-range dateIndex leaves it empty.
                earliestText = if ((timeSlotListData?.size ?: 0) > 1) "Choose from multiple time slots"
                else "Based on your pincode"
            }

            // Summary mode is dropped as soon as a date other than the first is selected, or the
            // first is selected and the item is marked isPreferredInitally. This runs during
            // composition and only ever sets false; nothing in this method sets it back to true.
            if (viewModel.isDeliveryDateType.value) {
                if (viewModel.dateIndex.value > 0) {
                    viewModel.isDeliveryDateType.value = false
                } else if (viewModel.dateIndex.value == 0 && item.isPreferredInitally) {
                    viewModel.isDeliveryDateType.value = false
                }
            }

            if (viewModel.dateIndex.value >= 0 && item.availableDateSlots.size > 0
                && viewModel.dateIndex.value < item.availableDateSlots.size
            ) {
                val timeSlotListData =
                    item.availableDateSlots[viewModel.dateIndex.value].timeSlots
                // addressNotFound holds the selected slot's label only when both indices are in
                // range; otherwise it stays null and the card shows no slot chip. Example:
                // dateIndex 0 with slots a, b, c and timeSlotIndex 1 gives b.
                if (viewModel.timeSlotIndex.value >= 0 && (timeSlotListData?.size ?: 0) > 0
                    && viewModel.timeSlotIndex.value < (timeSlotListData?.size ?: 0)
                ) {
                    addressNotFound = timeSlotListData?.get(
                        viewModel.timeSlotIndex.value
                    )
                }
            }

            AnimatedVisibility(
                visible = viewModel.isDeliveryDateType.value
            ) {
                // The chip's Change link opens the slot sheet for this item through the view
                // model.
                DeliveryTypeViewWithPDD(
                    selectedDate = "Earliest Delivery by " + (item.fastestDeliveryDate ?: ""),
                    infoText = earliestText,
                    isPriceStar = false,
                    modifier = Modifier,
                    pddInfoText = addressNotFound,
                    expressListClickListener = {
                        viewModel.showTimeSlotBottomSheet(item)
                    }
                )
            }

            // The two AnimatedVisibility blocks use opposite conditions, so exactly one of the
            // card and the date list is shown at a time, with the switch animated.
            AnimatedVisibility(
                visible = !viewModel.isDeliveryDateType.value
            ) {
                DateListUI(item.availableDateSlots)
            }
        }
    }
}
