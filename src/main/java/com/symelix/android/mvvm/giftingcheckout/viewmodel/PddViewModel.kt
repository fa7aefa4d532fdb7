/*
 * Drives a checkout sheet where the user picks a preferred delivery date and time slot for one
 * cart item at a time. getBundleData reads the cart and the analytics segment maps from a Bundle,
 * so it must run before initData, whose loadCartItems keeps only the items that carry preferred
 * dates. buildDeliveryDetails turns the item at skuIndex into DeliveryDetailsData and seeds
 * dateIndex and timeSlotIndex from the server's selected flags. Those Compose states are shared
 * with the UI, and proceedWithSaveAndContinue compares them with the earliest date and slot before
 * calling the save API. Outcomes reach the screen through events, and the track methods send
 * analytics maps built from the segment maps plus the current selection.
 */
package com.symelix.android.mvvm.giftingcheckout.viewmodel

import android.app.Application
import android.os.Bundle
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import com.symelix.android.models.cartModel.CartInfoModel
import com.symelix.android.models.cartModel.NewCartItemModel
import com.symelix.android.models.cartModel.PreferredDateModel
import com.symelix.android.models.cartModel.StatusModel
import com.symelix.android.mvvm.common.base.viewmodel.BaseViewModel2
import com.symelix.android.mvvm.giftingcheckout.GiftingCheckoutApi
import com.symelix.android.mvvm.giftingcheckout.model.AvailableDates
import com.symelix.android.mvvm.giftingcheckout.model.DeliveryDetailsData
import com.symelix.android.mvvm.giftingcheckout.view.GiftCheckoutEffect
import com.symelix.android.mvvm.util.AppUtils
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import retrofit2.HttpException
import androidx.compose.ui.unit.Density

/**
 * The opt-in is needed because ModalBottomSheetState, an experimental material API, is constructed
 * directly for sheetState.
 */
@OptIn(ExperimentalMaterialApi::class)
class PddViewModel(application: Application) : BaseViewModel2(application) {

    //to remove the half expand state of sheet
    val sheetState = ModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        density = Density(application),
        confirmValueChange = { it != ModalBottomSheetValue.HalfExpanded },
        isSkipHalfExpanded = true
    )

    /**
     * It is a var, so a caller can swap in another scope; as created, with EmptyCoroutineContext,
     * launches here run on Dispatchers.Default and are not cancelled along with viewModelScope.
     */
    var scope: CoroutineScope = CoroutineScope(EmptyCoroutineContext)

    /**
     * Set only by getBundleData and read only by loadCartItems, so it is null until a non-null
     * Bundle has been read.
     */
    private var cartInfo: CartInfoModel? = null

    /**
     * The filtered list that skuIndex indexes into; it stays null until loadCartItems runs.
     */
    var cartItems: ArrayList<NewCartItemModel>? = null
        private set

    /**
     * The details every selection getter and the save read from; it is replaced by reloadDetails
     * and by showTimeSlotBottomSheet.
     */
    var deliveryDetails: DeliveryDetailsData? = null
        private set

    /**
     * It has no replay and no buffer: an emit with no collector is dropped, and with collectors it
     * suspends until each one has received the value.
     */
    private val mutableEvents: MutableSharedFlow<GiftCheckoutEffect> = MutableSharedFlow()
    val events: SharedFlow<GiftCheckoutEffect> = mutableEvents.asSharedFlow()


    /**
     * resetSelection sets it back to true before each rebuild; nothing else here changes it.
     */
    val sheetVisible: MutableState<Boolean> = mutableStateOf(true)

    /** Whether the time slot dialog is showing. */
    val timeSlotDialogState: MutableState<Boolean> = mutableStateOf(false)

    // The skuIndex the delivery details were last built for.
    private var builtSkuIndex = -1
    /**
     * updateCurrentItem sets it and updateDeliveryDetails clears it, so a rebuild needs both calls
     * in that order.
     */
    private var detailsStale = false
    /**
     * Restored from the Bundle and merged into every analytics map by getSegmentParams; any of the
     * four may stay null.
     */
    var segmentIntHash: java.util.HashMap<String, Int>? = null
    var segmentStringHash: java.util.HashMap<String, String>? = null
    var segmentArrayStringHash: java.util.HashMap<String, ArrayList<String>>? = null
    var segmentArrayIntegerHash: java.util.HashMap<String, ArrayList<Int>>? = null
    /**
     * Never assigned here; it is reported as the item count and used as the denominator of the
     * "n/m" SKU strings.
     */
    var itemCount = 0
    /**
     * All four indexes use -1 for nothing chosen; timeSlotIndex and altTimeSlotIndex index into
     * the slot list of the date at dateIndex.
     */
    val timeSlotIndex = mutableStateOf(-1)
    val dateIndex = mutableStateOf(-1)
    val skuIndex = mutableStateOf(-1)
    val altTimeSlotIndex = mutableStateOf(-1)

    /**
     * True while the screen shows the delivery summary; false once the date list is shown.
     */
    val isDeliveryDateType = mutableStateOf(true)
    /**
     * Filled from PDD_ENTER_MODE, "" when absent; changeType falls back to "NA" on every
     * resetSelection.
     */
    var enterMode = ""
    var changeType = "NA"


    /**
     * A null receiver yields date "" and an empty slot list; only each slot's text is kept, in
     * list order.
     */
    private fun PreferredDateModel?.toAvailableDates(): AvailableDates {
        val timeSlots = arrayListOf<String>()
        this?.timeSlotsList?.forEach { timeSlots.add(it.slot) }
        return AvailableDates(
            date = this?.preferredDeliveryDate ?: "",
            timeSlots = timeSlots
        )
    }

    /**
     * Returns null when no date is chosen, the details are null or the index is past the end; for
     * example dateIndex 2 with two dates gives null.
     */
    private fun getSelectedDate(): String? {
        var date: String? = null
        if (dateIndex.value != -1) {
            deliveryDetails?.let { data ->
                if (data.availableDateSlots.size > 0 &&
                    dateIndex.value < data.availableDateSlots.size
                ) {
                    date = data.availableDateSlots[dateIndex.value].date
                }
            }
        }
        return date
    }

    /**
     * Uses the same guard as getSelectedDate, then turns the chosen date into its weekday name.
     */
    private fun getSelectedDay(): String? {
        var day: String? = null
        if (dateIndex.value != -1) {
            deliveryDetails?.let { data ->
                if (data.availableDateSlots.size > 0 &&
                    dateIndex.value < data.availableDateSlots.size
                ) {
                    // A date not in yyyy-MM-dd form makes parse throw ParseException inside
                    // formatDayOfWeek.
                    day = formatDayOfWeek(data.availableDateSlots[dateIndex.value].date)
                }
            }
        }
        return day
    }

    /**
     * Returns null when either the date or the slot index is -1, or the selected date has no
     * slot at that index.
     */
    private fun getSelectedTimeSlot(): String? {
        var slot: String? = null
        if (dateIndex.value != -1 && timeSlotIndex.value != -1) {
            deliveryDetails?.let { data ->
                if (data.availableDateSlots.size > 0 &&
                    dateIndex.value < data.availableDateSlots.size
                ) {
                    val timeslots = data.availableDateSlots[dateIndex.value].timeSlots
                    // A date may carry a null slot list, so this check also covers dates without
                    // slots.
                    if (timeslots != null && timeSlotIndex.value < timeslots.size) {
                        slot = timeslots[timeSlotIndex.value]
                    }
                }
            }
        }
        return slot
    }

    /**
     * Works like getSelectedTimeSlot but reads altTimeSlotIndex, still from the slots of the date
     * at dateIndex.
     */
    private fun getAltTimeSlot(): String? {
        var slot: String? = null
        if (dateIndex.value != -1 && altTimeSlotIndex.value != -1) {
            deliveryDetails?.let { data ->
                if (data.availableDateSlots.size > 0 &&
                    dateIndex.value < data.availableDateSlots.size
                ) {
                    val timeslots = data.availableDateSlots[dateIndex.value].timeSlots
                    if (timeslots != null && altTimeSlotIndex.value < timeslots.size) {
                        slot = timeslots[altTimeSlotIndex.value]
                    }
                }
            }
        }
        return slot
    }

    /**
     * True when the chosen date differs from eddDateString, or when the date matches and the
     * chosen slot differs from a non-null eddTimeString. It is false when deliveryDetails is null.
     * With dateIndex -1 the date stays "", so it returns true unless eddDateString is also "".
     */
    private fun hasDeliveryChanged(): Boolean {
        deliveryDetails?.let { data ->
            var date: String? = ""
            var slot: String? = ""
            if (dateIndex.value >= 0 && data.availableDateSlots.size > 0 &&
                dateIndex.value < data.availableDateSlots.size
            ) {
                date = data.availableDateSlots[dateIndex.value].date
                val timeslots = data.availableDateSlots[dateIndex.value].timeSlots
                if (timeSlotIndex.value >= 0 && (timeslots?.size ?: 0) > 0 &&
                    timeSlotIndex.value < (timeslots?.size ?: 0)
                ) {
                    slot = timeslots?.get(timeSlotIndex.value) ?: ""
                }
            }

            date?.let {
                if (it != data.eddDateString) {
                    return true
                }
                data.eddTimeString?.let {
                    if (slot != it) {
                        return true
                    }
                }
            }
        }
        return false
    }

    /**
     * Acts only when the response is non-null and its code is true; a null or false response sends
     * neither analytics nor an event.
     */
    private fun handleSaveResponse(response: StatusModel?) {
        if (response != null && response.code) {
            sendSaveAnalytics()
            // The Reset effect is emitted from a new coroutine on the main dispatcher, after the
            // save analytics has already been sent.
            viewModelScope.launch(Dispatchers.Main) {
                mutableEvents.emit(GiftCheckoutEffect.Reset)
            }
        }
    }

    /**
     * Returns null when cartItems is null or skuIndex is -1; an index at or past the list size
     * makes items[skuIndex] throw. The first preferred date is treated as the earliest delivery
     * date (EDD), and its first slot becomes eddTimeString. Later flags overwrite earlier ones, so
     * the last flagged date and the last flagged slot win. For example, with dates A (slots s0,
     * s1) and B (flagged, slot t1 flagged), dateIndex becomes 1, timeSlotIndex becomes 1, the EDD
     * is A and the EDD time is s0.
     */
    private fun buildDeliveryDetails(): DeliveryDetailsData? {
        var data: DeliveryDetailsData? = null
        cartItems?.let { items ->
            if (skuIndex.value > -1) {
                val availableSlots = arrayListOf<AvailableDates>()
                val currentItem = items[skuIndex.value]
                currentItem?.let {
                    var currentDeliveryDateSelected = false
                    var deliveryDate = ""
                    var formattedDate = ""
                    var time = ""
                    currentItem.preferredDatesList?.forEachIndexed { dateIndex, date ->
                        availableSlots.add(date.toAvailableDates())
                        // Only the first date supplies the EDD fields and the default time,
                        // whether or not it is flagged as selected.
                        if (dateIndex == 0) {
                            currentDeliveryDateSelected = date.isSelected
                            deliveryDate = date.preferredDeliveryDate
                            formattedDate = date.formattedDate
                            if (currentDeliveryDateSelected) {
                                this@PddViewModel.dateIndex.value = dateIndex
                            }
                            date.timeSlotsList?.forEachIndexed { index, timeslot ->
                                if (index == 0) {
                                    time = timeslot.slot
                                }
                                if (timeslot.isSlotSelected) {
                                    timeSlotIndex.value = index
                                }
                            }
                        } else {
                            if (date.isSelected) {
                                this@PddViewModel.dateIndex.value = dateIndex
                            }
                            date.timeSlotsList?.forEachIndexed { index, timeslot ->
                                if (timeslot.isSlotSelected) {
                                    timeSlotIndex.value = index
                                }
                            }
                        }
                    }
                    // positionInList records skuIndex, so the details can be matched back to the
                    // item they were built from.
                    val details = DeliveryDetailsData(
                        positionInList = skuIndex.value,
                        itemId = currentItem.id,
                        sku = currentItem.sku,
                        name = currentItem.name,
                        fastestDeliveryDate = currentItem.fastestDeliveryDate,
                        shipping_date = currentItem.shipping_date,
                        size = currentItem.size,
                        qty = currentItem.qty,
                        image = currentItem.image,
                        engravable = currentItem.engravable,
                        engrave_info = currentItem.engrave_info,
                        isPreferredInitally = currentItem.isPreferred,
                        availableDateSlots = availableSlots,
                        isEddSelected = currentDeliveryDateSelected,
                        eddDateString = deliveryDate,
                        eddDateStringFormatted = formattedDate,
                        eddTimeString = time,
                    )
                    data = details
                }
            }
        }
        return data
    }

    /**
     * Clears the indexes left by the previous item, so buildDeliveryDetails can seed them again
     * from the new item's flags.
     */
    private fun resetSelection() {
        sheetVisible.value = true
        timeSlotIndex.value = -1
        dateIndex.value = -1
        altTimeSlotIndex.value = -1
        changeType = "NA"
    }

    /**
     * Runs only after a successful save; skuText is 1-based, so skuIndex 0 with itemCount 3 gives
     * "1/3".
     */
    private fun sendSaveAnalytics() {
        val isPddChanged = hasDeliveryChanged()
        val skuCount = skuIndex.value + 1
        val skuText = "$skuCount/$itemCount"
        val eddTime = deliveryDetails?.eddTimeString
        val map = hashMapOf<String, Any?>().apply {
            putAll(getSegmentParams())
        }.apply {
            put("CHK_NoOfItems", itemCount)
            put("CHK_EnterMode", enterMode)
            put("CHK_ChangeType", changeType)
            put("CHK_DeliveryDateChanged", getSelectedDate())
            put("CHK_DeliveryDayChanged", getSelectedDay())
            val timeslot = getSelectedTimeSlot() ?: "NA"
            put("CHK_DeliverySlotChanged", timeslot)
            val edd = deliveryDetails?.eddDateString ?: "NA"
            put("CHK_EarlierDeliveryDate", edd)
            // The EDD slot is reported only when AppUtils.isValidString accepts it; otherwise "NA"
            // is sent.
            val eddSlot = if (AppUtils.isValidString(eddTime)) eddTime else "NA"
            put("CHK_EarlierDeliverySlot", eddSlot)
            val pddChange = if (isPddChanged) "Yes" else "No"
            put("CHK_PDDupdated", pddChange)
            put("CHK_SKUUpdatedValue", skuText)
        }
        sessionRepository.trackSubmitChangeDeliveryDate(map)
    }

    /**
     * Builds a new map on each call; on a shared key, a later map overwrites an earlier one, in
     * the order string, int, string list, int list.
     */
    private fun getSegmentParams(): HashMap<String, Any> {
        val map =  hashMapOf<String, Any>().apply {
            segmentStringHash?.let {
                putAll(it)
            }
            segmentIntHash?.let {
                putAll(it)
            }
            segmentArrayStringHash?.let {
                putAll(it)
            }
            segmentArrayIntegerHash?.let {
                putAll(it)
            }
        }
        return map
    }

    /**
     * Input must be yyyy-MM-dd; the output is the two-digit day in the default locale, so the 5th
     * gives "05".
     */
    fun formatDayOfMonth(dateString: String): String {
        val inputFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val outputFormat = SimpleDateFormat("dd", Locale.getDefault())
        val date = inputFormat.parse(dateString)
        return outputFormat.format(date!!)
    }

    /**
     * The "E" pattern gives the short weekday name in the default locale, for example "Mon" in
     * English.
     */
    fun formatDayOfWeek(dateString: String): String {
        val inputFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val outputFormat = SimpleDateFormat("E", Locale.getDefault())
        val date = inputFormat.parse(dateString)
        return outputFormat.format(date!!)
    }

    /**
     * For an HttpException the message comes from the error body through AppUtils.getErrorMessage;
     * for other exceptions it is e.message, which may be null.
     */
    suspend fun emitError(e: Exception) {
        val msg = if (e is HttpException) {
            val errorResponse = e.response()
            val errorMessage = AppUtils.getErrorMessage(context, errorResponse?.errorBody())
            errorMessage
        } else {
            e.message
        }
        mutableEvents.emit(GiftCheckoutEffect.ErrorMessage(msg))
    }

    /**
     * A null Bundle leaves every field unchanged. A missing key gives null, and the segment maps
     * are cast without a type check.
     */
    fun getBundleData(savedInstanceState: Bundle?) {
        // Get caller data
        if (savedInstanceState != null) {
            enterMode = savedInstanceState.getString("PDD_ENTER_MODE", "")
            cartInfo =
                savedInstanceState.getParcelable<CartInfoModel>("cartInfoModel")
            segmentStringHash =
                savedInstanceState.getSerializable("segmentStringHash") as java.util.HashMap<String, String>?
            segmentIntHash =
                savedInstanceState.getSerializable("segmentIntHash") as java.util.HashMap<String, Int>?
            segmentArrayStringHash =
                savedInstanceState.getSerializable("segmentArrayStringHash")
                        as java.util.HashMap<String, ArrayList<String>>?
            segmentArrayIntegerHash =
                savedInstanceState.getSerializable("segmentArrayIntegerHash")
                        as java.util.HashMap<String, ArrayList<Int>>?
        }
    }

    /**
     * Does nothing when deliveryDetails is null. The change test mirrors hasDeliveryChanged;
     * dateIndex is used directly, while an out-of-range slot index yields "" through getOrNull.
     * For example, if the EDD is date X with slot s0 and the user picks X with slot s1,
     * hasEddChanged is true and the params are X and s1.
     */
    fun proceedWithSaveAndContinue() {
        // get preference
        deliveryDetails?.let { data ->
            var date: String? = ""
            var slot = ""
            if (dateIndex.value != -1) {
                date = data.availableDateSlots[dateIndex.value].date
                if (timeSlotIndex.value != -1) {
                    val timeslots = data.availableDateSlots[dateIndex.value].timeSlots
                    slot = timeslots?.getOrNull(timeSlotIndex.value) ?: ""
                }
            }
            var hasEddChanged = false
            date?.let {
                if (it != data.eddDateString) {
                    hasEddChanged = true
                }
                data.eddTimeString?.let { time ->
                    if (slot != time) {
                        hasEddChanged = true
                    }
                }
            }
            val params: HashMap<String, String> = hashMapOf()
            // The params map stays empty unless the delivery changed; preferred_slot is added only
            // when AppUtils.isValidString accepts the slot.
            if (hasEddChanged) {
                params["preferred_date"] = date ?: ""
                if (AppUtils.isValidString(slot)) {
                    params["preferred_slot"] = slot
                }
            }

            // hit save api
            viewModelScope.launch(Dispatchers.Main) {
                try {
                    // Dismissed is emitted before the API call, so the sheet closes whatever the
                    // result; a failure reaches the UI through emitError.
                    mutableEvents.emit(GiftCheckoutEffect.Dismissed)
                    val response = GiftingCheckoutApi
                        .updatePreferredDate(
                            data.itemId,
                            hasEddChanged,
                            params
                        )
                    handleSaveResponse(response)
                } catch (e: Exception) {
                    emitError(e)
                }
            }
        }
    }

    /**
     * Always assigns a new list, which is empty when cartInfo or its item list is missing. Items
     * keep their cart order, but only those with a non-null, non-empty preferredDatesList are
     * kept, so skuIndex counts within this filtered list.
     */
    fun loadCartItems() {
        // Get arraylist of items to be displayed
        val items = arrayListOf<NewCartItemModel>().apply {
            cartInfo?.cart_info?.cart_item?.let { items ->
                if (items.size > 0) {
                    items.forEach { newCartItemModel ->
                        newCartItemModel.preferredDatesList?.let { datesList ->
                            if (datesList.size > 0) {
                                add(newCartItemModel)
                            }
                        }
                    }
                }
            }
        }
        cartItems = items
    }

    /**
     * Unlike sendSaveAnalytics, it sends eddDateString as is (possibly null) and leaves out the
     * changed flag and the SKU position.
     */
    fun sendDeliveryAnalytics() {
        val eddTime = deliveryDetails?.eddTimeString
        val map = hashMapOf<String, Any?>().apply {
            putAll(getSegmentParams())
        }.apply {
            put("CHK_NoOfItems", itemCount)
            put("CHK_EnterMode", enterMode)
            put("CHK_ChangeType", changeType)
            put("CHK_DeliveryDateChanged", getSelectedDate())
            put("CHK_DeliveryDayChanged", getSelectedDay())
            val timeslot = getSelectedTimeSlot() ?: "NA"
            put("CHK_DeliverySlotChanged", timeslot)
            put("CHK_EarlierDeliveryDate", deliveryDetails?.eddDateString)
            val eddSlot = if (AppUtils.isValidString(eddTime)) eddTime else "NA"
            put("CHK_EarlierDeliverySlot", eddSlot)
        }
        sessionRepository.trackChkSelectPddCalender(map)
    }

    /**
     * Stores changeType, so later save and delivery events report a time slot change until
     * resetSelection restores "NA".
     */
    fun trackTimeSlotChange(isSelectTImeSlot: String) {
        changeType = "Change the Time Slot"
        val eddTime = deliveryDetails?.eddTimeString
        val map = hashMapOf<String, Any?>().apply {
            putAll(getSegmentParams())
        }.apply {
            put("CHK_NoOfItems", itemCount)
            put("CHK_EnterMode", enterMode)
            put("CHK_ChangeType", changeType)
            put("CHK_DeliverySlotChanged", getAltTimeSlot())
            val eddSlot = if (AppUtils.isValidString(eddTime)) eddTime else "NA"
            put("CHK_EarlierDeliverySlot", eddSlot)
            put("CHK_Selecttimeslot", isSelectTImeSlot)
        }
        sessionRepository.trackChkSelectPddCalenderSelectionSlot(map)
    }

    /**
     * Reports the cancelled item's 1-based position over itemCount, with the same "n/m" format the
     * save analytics uses.
     */
    fun trackSkuCancelled() {
        val skuCount = skuIndex.value + 1
        val skuText = "$skuCount/$itemCount"
        val map = hashMapOf<String, Any?>().apply {
            putAll(getSegmentParams())
        }.apply {
            put("CHK_NoOfItems", itemCount)
            put("CHK_EnterMode", enterMode)
            put("CHK_SKUCancelledValue", skuText)
        }
        sessionRepository.trackCancelChangeDeliveryDate(map)
    }

    /**
     * The loading value is always "Success"; no failure path reports this event.
     */
    fun trackPageView() {
        val map = hashMapOf<String, Any?>().apply {
            putAll(getSegmentParams())
        }.apply {
            put("CHK_NoOfItems", itemCount)
            put("CHK_EnterMode", enterMode)
            put("CHK_PDDNextPageview_Loading", "Success")
        }
        sessionRepository.trackPddViewPage(map)
    }

    /**
     * Stores the text, so later save and delivery analytics carry it until resetSelection restores
     * "NA".
     */
    fun trackChangeType(changeTypeText: String) {
        changeType = changeTypeText
        val map = hashMapOf<String, Any?>().apply {
            putAll(getSegmentParams())
        }.apply {
            put("CHK_NoOfItems", itemCount)
            put("CHK_EnterMode", enterMode)
            put("CHK_ChangeType", changeType)
        }
        sessionRepository.trackSelectChangeDeliveryDate(map)
    }

    /**
     * Resets first so that building can seed fresh indexes, then records builtSkuIndex so
     * updateCurrentItem treats this item as current.
     */
    fun reloadDetails() {
        resetSelection()
        deliveryDetails = buildDeliveryDetails()
        builtSkuIndex = skuIndex.value
    }

    /**
     * Loads the items that take a delivery date and builds the first one's details; with none,
     * nothing is shown.
     */
    fun initData() {
        loadCartItems()
        // With no item that takes a date, skuIndex stays -1 and deliveryDetails keeps its previous
        // value.
        if (!cartItems.isNullOrEmpty()) {
            skuIndex.value = 0
            reloadDetails()
        }
    }

    /**
     * The delivery details the screen lists: the current design's, once built; null before.
     */
    /** Marks the details stale when skuIndex moved to another item since they were built. */
    fun updateCurrentItem() {
        if (builtSkuIndex != skuIndex.value) {
            builtSkuIndex = skuIndex.value
            detailsStale = true
        }
    }

    /** Rebuilds stale details; otherwise the present selection stays. */
    fun updateDeliveryDetails() {
        if (detailsStale) {
            detailsStale = false
            reloadDetails()
        }
    }

    /**
     * Exposes the private-set details for reading only.
     */
    fun currentDeliveryDetails(): DeliveryDetailsData? = deliveryDetails

    /**
     * Wraps the single current details in a one-element list, or returns null when none are built.
     */
    fun getDatesList(): ArrayList<DeliveryDetailsData>? = deliveryDetails?.let { arrayListOf(it) }

    /**
     * Opens the time slot sheet for item, on the same scope dismissBottomSheet hides it on.
     */
    fun showTimeSlotBottomSheet(item: DeliveryDetailsData) {
        // The passed item replaces deliveryDetails, so later getters and the save read from it;
        // builtSkuIndex is not changed.
        deliveryDetails = item
        scope.launch {
            sheetState.show()
        }
    }

    fun dismissBottomSheet() {
        // Hiding is launched only when the sheet is visible, so a call while it is hidden starts
        // no coroutine.
        if (sheetState.isVisible) {
            scope.launch {
                sheetState.hide()
            }
        }
    }
}
