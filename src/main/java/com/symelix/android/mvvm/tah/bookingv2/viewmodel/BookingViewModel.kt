/*
 * Holds the state for a booking screen: a product list, available dates and their time slots, the
 * chosen date, slot and product, and LiveData the screen observes. Network calls run on the IO
 * dispatcher, store lists in this object and post the response, the summary and any error message.
 * Selection methods change the isSelected flags on the shared date and slot objects and set
 * loadingState to fixed codes. They are meant for the main thread, because they set LiveData
 * values directly. getSlotsForTahCart must fill availableDates and products before any selection
 * or count method returns anything useful. The analytics methods read the same lists and pass
 * analyticsParams to sessionRepository.
 */
package com.symelix.android.mvvm.tah.bookingv2.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.symelix.android.Utils.AppUtils
import com.symelix.android.mvvm.common.base.viewmodel.BaseViewModel2
import com.symelix.android.mvvm.tah.booking.TahBookingRepository
import com.symelix.android.mvvm.tah.booking.model.network.AvailableDate
import com.symelix.android.mvvm.tah.booking.model.network.AvailableSlot
import com.symelix.android.mvvm.tah.bookingv2.model.TAHCommonConfigResponse
import com.symelix.android.mvvm.tah.bookingv2.model.TAHProduct
import com.symelix.android.mvvm.tah.bookingv2.model.TAHSlotsResponse
import com.symelix.android.mvvm.tah.tahCart.TahCartRepository
import com.symelix.android.mvvm.tah.tahCart.model.TahCartModel
import com.symelix.android.mvvm.util.helpers.AppPreferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * ViewModel for the TAH Booking V2 flow.
 */
class BookingViewModel(application: Application) : BaseViewModel2(application) {

    // ── Configuration LiveData ───────────────────────────────────────────
    val tahConfigLiveData = MutableLiveData<TAHCommonConfigResponse>()
    /**
     * Read once, when the ViewModel is built, from the preferences' tahCartId; it is null if no
     * preferences instance exists yet.
     */
    val selectedCity: String? = AppPreferences.getExistingInstance()?.tahCartId

    // ── Booking Data ─────────────────────────────────────────────────────
    val slotsResponseLiveData = MutableLiveData<TAHSlotsResponse>()
    
    // ── Selection State ──────────────────────────────────────────────────
    val summaryLiveData = MutableLiveData<String>()
    val canProceedLiveData = MutableLiveData<Boolean>()

    // ══════════════════════════════════════════════════════════════════════
    //  State
    // ══════════════════════════════════════════════════════════════════════

    var products: MutableList<TAHProduct> = mutableListOf()
        private set
    var availableDates: MutableList<AvailableDate> = mutableListOf()
        private set
    var availableSlots: MutableList<AvailableSlot> = mutableListOf()
        private set

    var selectedProduct: TAHProduct? = null
    var selectedDate: AvailableDate? = null
        private set
    var selectedSlot: AvailableSlot? = null
        private set

    /**
     * Removes an item from the TAH cart via Repository and posts the resulting cart.
     */
    fun removeTahCartItem(productSku: String) {
        // Runs on IO, so the result is sent with postValue; an empty or invalid SKU does nothing
        // and posts nothing.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                if (AppUtils.isValidString(productSku)) {
                    // Calls the cart repository's fetchTahCart with the SKU and posts whatever
                    // cart it returns.
                    val response = TahCartRepository.fetchTahCart(productSku)
                    cartLiveData.postValue(response)
                }
            } catch (e: Exception) {
                errorMessage.postValue(e.message)
            }
        }
    }



    /** Live cart data (for item removal response) */
    val cartLiveData = MutableLiveData<TahCartModel>()

    /** Analytics params accumulated across steps */
    var analyticsParams: HashMap<String, Any> = HashMap()

    companion object

    // ══════════════════════════════════════════════════════════════════════
    //  Public API
    // ══════════════════════════════════════════════════════════════════════

    /**
     * Fetches the common TAH configuration.
     */
    fun getTahConfig() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = TahBookingRepository.fetchCommonConfig()
                // The config is posted only if the HTTP call succeeded, the body is non-null and
                // status.code is true; any other outcome posts nothing at all.
                if (response.isSuccessful) {
                    response.body()?.let {
                        if (it.status?.code == true) {
                            tahConfigLiveData.postValue(it)
                        }
                    }
                }
            } catch (e: Exception) {
                // Errors are reported through errorMessage
                errorMessage.postValue(e.message)
            }
        }
    }

    /**
     * Fetches available slots for the current TAH cart.
     */
    fun getSlotsForTahCart() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // selectedCity may be null here, and it is passed on unchanged.
                val response = TahBookingRepository.fetchSlots(selectedCity)
                handleSlotsResponse(response)
            } catch (e: Exception) {
                errorMessage.postValue(e.message)
            }
        }
    }

    /**
     * Selects a date and filters slots for that date.
     */
    fun selectDate(index: Int) {
        availableDates.forEach { it.isSelected = false }
        // Clears the slot flags of the chosen date only, so a slot picked earlier on this date
        // does not stay highlighted.
        availableDates[index].timeSlots?.forEach { it.isSelected = false }
        availableDates[index].isSelected = true
        selectedDate = availableDates[index]
        // Choosing a new date drops the slot choice, so updateCanProceed is false until a slot is
        // chosen again.
        selectedSlot = null

        // Update displayed slots
        availableSlots.clear()
        // availableSlots is a copy of the date's slots in the same order, so its indexes match
        // timeSlots. A date with null timeSlots fails this cast and throws. An index outside
        // availableDates throws before this line.
        availableSlots.addAll(availableDates[index].timeSlots as MutableList<AvailableSlot>)
        loadingState.value = 4
    }

    /**
     * Selects a time slot and updates product availability + sorting.
     */
    fun selectSlot(index: Int) {
        availableSlots.forEach { it.isSelected = false }
        availableSlots[index].isSelected = true
        selectedSlot = availableSlots[index]

        // Update product availability based on selected slot
        products.forEach { product ->
            product.isAvailableForSlot =
                availableSlots[index].availableDesigns?.contains(product.id) == true
        }

        // Sort: available first
        if (products.size > 1) {
            // Sorts descending on the flag, so true comes before false, and compareValues puts
            // null last. The sort is stable, so products with the same flag keep their order.
            products.sortWith(Comparator { o1, o2 ->
                compareValues(o2.isAvailableForSlot, o1.isAvailableForSlot)
            })
        }

        loadingState.value = 5
        updateSummaryText()
        updateCanProceed()
    }

    /**
     * Selects a product.
     */
    fun selectProduct(tahProduct: TAHProduct) {
        // loadingState is set before the SKU check, so a product without a SKU still changes the
        // state and becomes selectedProduct.
        loadingState.value = 2
        selectedProduct = tahProduct
        tahProduct.sku?.let { sku ->
            removeTahCartItem(sku)
            trackProductSelected(tahProduct)
        }
    }


    // ══════════════════════════════════════════════════════════════════════
    //  Analytics Helpers
    // ══════════════════════════════════════════════════════════════════════

    /**
     * Builds the analytics params for the booking view.
     */
    fun buildAnalyticsParams(): HashMap<String, Any?> {
        val params = HashMap<String, Any?>()
        // SKU and subcity come from analyticsParams as they stand and are null if nothing stored
        // them.
        params["CHK_TAHSKU"] = analyticsParams.get("CHK_TAHSKU")
        params["CHK_TAHSKUState"] = "Available"
        params["CHK_TAHSubcity"] = analyticsParams.get("CHK_TAHSubcity")
        params["CHK_TAHNoOfSlotsAvailable"] = getAvailableSlotCount()
        params["CHK_TAHNoOfDaysAvailable"] = getAvailableDateCount()
        params["CHK_TAHSplitUpOfSlots"] = getSplitUpOfSlots()
        params["CHK_TAHAvailableCount"] = getAvailableProductCount()
        return params
    }


    fun getAvailableSlotCount(): Int {
        var count = 0
        for (date in availableDates) {
            // Counts across every date, not only the selected one: dates with 3 and 2 available
            // slots give 5.
            count += date.timeSlots?.count { it.isAvailable == true } ?: 0
        }
        return count
    }

    fun getAvailableDateCount(): Int {
        return availableDates.size
    }

    fun getSplitUpOfSlots(): String {
        var morning = 0
        var noon = 0
        var evening = 0
        for (date in availableDates) {
            // Only available slots are counted. "10:00 AM" counts as morning, "12:30 PM" as noon
            // and "3:00 PM" as evening. "12:15 AM" counts as morning, because the AM check runs
            // first. A slot with no AM or PM in its start time is not counted.
            date.timeSlots?.forEach { slot ->
                if (slot.isAvailable == true &&
                    slot.startTime?.contains("AM", ignoreCase = true) == true) morning++
                else if (slot.isAvailable == true &&
                    slot.startTime?.contains("PM", ignoreCase = true) == true) {
                    if (slot.startTime?.contains("12:", ignoreCase = true) == true) noon++
                    else evening++
                }
            }
        }
        return "Morning $morning, Noon $noon, Evening $evening"
    }

    // ══════════════════════════════════════════════════════════════════════
    //  Private Helpers
    // ══════════════════════════════════════════════════════════════════════

    private fun handleSlotsResponse(response: TAHSlotsResponse) {
        if (response.status?.code == true) {
            // The lists in the response are used directly rather than copied, so later selection
            // flags also change the objects inside the posted response.
            products = response.products as MutableList<TAHProduct>
            availableDates = response.tahTimeSlots as MutableList<AvailableDate>
            // Posted from the IO thread. The summary at this point counts only products whose flag
            // is already true, since no slot has set it yet.
            slotsResponseLiveData.postValue(response)
            updateSummaryText()
        } else if (response.status?.code == false) {
            // A failed status with httpCode 424 also posts loadingState 7; other failures post
            // only the message.
            val isNotServiceable = response.status?.httpCode == 424
            if (isNotServiceable) {
                errorMessage.postValue(response.status?.message)
                loadingState.postValue(7)
            } else {
                errorMessage.postValue(response.status?.message)
            }
        } else {
            errorMessage.postValue(response.status?.message)
        }
    }

    fun getAvailableProductCount(): Int {
        // Only a flag that is exactly true counts, so products never checked against a slot (null)
        // are not counted.
        return products.count { it.isAvailableForSlot == true }
    }

    /**
     * Gets list of unavailable products.
     */
    fun getUnavailableProducts(): List<TAHProduct> {
        // Products still holding a null flag are left out too, so this list and the available
        // count need not add up to products.size.
        return products.filter { it.isAvailableForSlot == false }
    }

    fun updateSummaryText() {
        val availableCount = getAvailableProductCount()
        val totalCount = products.size
        // For example, 3 available out of 8 products gives "3/8 AVAILABLE".
        summaryLiveData.postValue("$availableCount/$totalCount AVAILABLE")
    }

    fun updateCanProceed() {
        // Proceeding needs a date, a slot and at least one product available in that slot. This
        // uses setValue, so it must be called on the main thread.
        canProceedLiveData.value = selectedDate != null && selectedSlot != null &&
                getAvailableProductCount() > 0
    }

    // ══════════════════════════════════════════════════════════════════════
    //  Analytics Tracking
    // ══════════════════════════════════════════════════════════════════════

    fun trackBookingView() {
        val params = buildAnalyticsParams()
        sessionRepository.trackTahEnterAddress(params)
    }

    fun trackCartView() {
        sessionRepository.trackTahCheckoutEntered(analyticsParams)
    }

    fun trackProductSelected(tahProduct: TAHProduct) {
        // Picking a product is reported through trackTahRemoveFromCheckout, using the same
        // accumulated analyticsParams.
        sessionRepository.trackTahRemoveFromCheckout(tahProduct, analyticsParams)
    }

    fun trackCheckout() {
        sessionRepository.trackTahClickBack(analyticsParams)
    }

    fun trackBookingConfirm() {
        sessionRepository.trackTahCallbackSku(analyticsParams)
    }

    /**
     * Selects first available date and slot automatically.
     */
    fun selectFirstAvailableSlot() {
        // Find first date with available slots
        for ((dateIndex, date) in availableDates.withIndex()) {
            // The first date with at least one available slot wins, and later dates are not looked
            // at.
            val hasAvailableSlots = date.timeSlots?.any { it.isAvailable == true } == true
            if (hasAvailableSlots) {
                // If no date has an available slot, selectDate is not called and any earlier
                // selectedDate stays in place for the slot search below.
                selectDate(dateIndex)
                break
            }
        }

        // Find first available slot in the selected date
        selectedDate?.timeSlots?.let { slots ->
            for ((slotIndex, slot) in slots.withIndex()) {
                // Indexes here line up with availableSlots, because selectDate copied this date's
                // slots in order. If no slot is available, nothing is selected.
                if (slot.isAvailable == true) {
                    selectSlot(slotIndex)
                    return
                }
            }
        }
    }
}
