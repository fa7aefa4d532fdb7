/*
 * The details fragment calls loadFromBundle once, fills names, email and mobile into
 * confirmBookingRequest, then calls submitDetails. After validation, that call asks for an OTP,
 * and the sheet's verifyOtp then runs confirmBooking in the same coroutine. loadingState is 1
 * while a call runs and 2 when it ends. The fragment and VerifyOtpBottomSheet share this one
 * instance.
 */
package com.symelix.android.mvvm.tah.bookingDetailsv2.viewmodel

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.symelix.android.Utils.AppUtils
import com.symelix.android.mvvm.common.base.viewmodel.BaseViewModel2
import com.symelix.android.mvvm.tah.booking.TahBookingRepository
import com.symelix.android.mvvm.tah.booking.model.network.AvailableDate
import com.symelix.android.mvvm.tah.booking.model.network.AvailableSlot
import com.symelix.android.mvvm.tah.bookingDetailsv2.model.ReqConfirmBookingModel
import com.symelix.android.mvvm.tah.bookingDetailsv2.model.ResConfirmBooking
import com.symelix.android.mvvm.tah.bookingv2.model.TAHAddressPageConfig
import com.symelix.android.mvvm.tah.bookingv2.model.TAHCustomerInfo
import com.symelix.android.mvvm.tah.confirmationPage.model.BookingConfirmationPage
import com.symelix.android.mvvm.util.helpers.AppPreferences
import kotlinx.coroutines.launch

/**
 * Booking details of a try-at-home request: the chosen date and slot from the slot page, the
 * customer's contact and address, the mobile OTP check and the final booking.
 * Steps in [stepLiveData]: 1 details invalid (see [errorMessage]), 2 OTP sent, 3 OTP failed,
 * 4 booking confirmed (see [bookingResult]), 5 booking failed.
 */
class TAHBookingDetailsVM(application: Application) : BaseViewModel2(application) {

    /**
     * confirmBooking sends availableDate?.date and the slot id as text; a null date or slot sends
     * null.
     */
    var availableDate: AvailableDate? = null
    var availableSlot: AvailableSlot? = null
    var addressPageConfig: TAHAddressPageConfig? = null
    var confirmationPage: BookingConfirmationPage? = null
    var customerInfo: TAHCustomerInfo? = null
    /**
     * Sent with the booking as it is; 0 when the argument is missing.
     */
    var availableDesigns: Int = 0
    /**
     * Read from the arguments and handed on unchanged to the confirmation page.
     */
    var callHeader: String? = null
    var cartAttributes: HashMap<String, Any>? = null
    /**
     * Seeded from customerInfo.address; the last part of getAddress.
     */
    val addressText = MutableLiveData<String>()
    /**
     * The fragment writes names, email and mobile into this one object, and every call below reads
     * it.
     */
    val confirmBookingRequest = ReqConfirmBookingModel()
    /**
     * Starts at 0; the fragment sets it back to 0 after it acts on a step.
     */
    val stepLiveData = MutableLiveData(0)
    /**
     * Set by confirmBooking and read by the fragment on step 4.
     */
    val bookingResult = MutableLiveData<ResConfirmBooking?>()

    /** Reads the keys TahBookingFragment.openBookingDetails puts in the arguments. */
    @Suppress("DEPRECATION", "UNCHECKED_CAST")
    fun loadFromBundle(bundle: Bundle?) {
        // With no arguments, availableDate stays null, so the fragment's onCreate calls this again
        // when it is made anew.
        bundle ?: return
        availableDate = bundle.getParcelable("TahSelectedDate")
        availableSlot = bundle.getParcelable("TahSelectedTimeSlot")
        availableDesigns = bundle.getInt("TahAvailableDesigns", 0)
        customerInfo = bundle.getParcelable("TahCustomerInfo")
        addressPageConfig = bundle.getParcelable("TahAddressPageData")
        confirmationPage = bundle.getParcelable("TahConfirmationPageData")
        callHeader = bundle.getString("TahCallHeader")
        // A missing key gives null; a value that is not a HashMap throws ClassCastException.
        cartAttributes = bundle.getSerializable("Cart_Attributes") as HashMap<String, Any>?
        addressText.value = customerInfo?.address
        val preferences = AppPreferences.getInstance()
        // The fragment shows these saved values in inputs three and four, and onSubmit overwrites
        // them with what is typed.
        confirmBookingRequest.email = preferences?.contactEmail
        confirmBookingRequest.contactNumber = preferences?.contactPhoneNumber
        // onSubmit sets none of these three, so they come only from customerInfo.
        confirmBookingRequest.city = customerInfo?.city
        confirmBookingRequest.state = customerInfo?.state
        confirmBookingRequest.country = customerInfo?.country
    }

    /** The address lines joined, as the booking sends them. */
    fun getAddress(): String = listOfNotNull(
        addressPageConfig?.addressLine1, addressPageConfig?.addressLine2, addressText.value
    ).filter { AppUtils.isNotBlank(it) }.joinToString(", ")

    /** Checks name, email and mobile, then asks the server to send the OTP to the mobile. */
    fun submitDetails() {
        val request = confirmBookingRequest
        // The first failing check wins: a blank name and a bad email show only "Please enter your
        // name".
        errorMessage.value = when {
            !AppUtils.isNotBlank(request.firstName) -> "Please enter your name"
            !AppUtils.isValidEmail(request.email) -> "Please enter a valid email"
            !AppUtils.isValidPhoneNumber(request.contactNumber) -> "Please enter a valid mobile number"
            !AppUtils.isNotBlank(getAddress()) -> "Please enter your address"
            else -> null
        }
        // A message means the input is invalid: step 1, and no network call is made.
        if (errorMessage.value != null) {
            stepLiveData.value = 1
            return
        }
        // Stored only after every check passes. For example, line1 "A", line2 null and addressText
        // "B" give "A, B".
        request.address = getAddress()
        // value here on the main thread; inside the ioContext coroutine postValue is used.
        loadingState.value = 1
        viewModelScope.launch(ioContext) {
            // The name joins first and last with a space and skips nulls, so a null last name
            // sends the first name alone.
            TahBookingRepository.fetchAppointmentPage(
                AppPreferences.getInstance()?.tahCartId, request.email,
                listOfNotNull(request.firstName, request.lastName).joinToString(" "),
                request.contactNumber, request.isdCode
            )
            // 2 makes the fragment dismiss the progress dialog; step 2 then opens the OTP sheet.
            loadingState.postValue(2)
            stepLiveData.postValue(2)
        }
    }

    /** Verifies the OTP for the entered mobile; on success the booking is confirmed. */
    fun verifyOtp(otp: String?) {
        val request = confirmBookingRequest
        loadingState.value = 1
        viewModelScope.launch(ioContext) {
            val response = TahBookingRepository.verifyOtp(request.contactNumber, request.isdCode, otp, request.email)
            // A wrong OTP comes back as a 200 whose status code is false, as the login's verify reads it.
            if (response.isSuccessful && response.body()?.status?.code == true) {
                // loadingState stays 1 here; confirmBooking sets it to 2.
                confirmBooking()
            } else {
                // The server's status message comes first; otherwise a message built from the
                // error body is used.
                errorMessage.postValue(response.body()?.status?.message ?: AppUtils.getErrorMessage(getApplication(), response.errorBody()))
                loadingState.postValue(2)
                stepLiveData.postValue(3)
            }
        }
    }

    /**
     * Called only from verifyOtp after a passed check, inside that ioContext coroutine.
     */
    private suspend fun confirmBooking() {
        val request = confirmBookingRequest
        val result = TahBookingRepository.confirmBooking(
            AppPreferences.getInstance()?.tahCartId, request.email,
            listOfNotNull(request.firstName, request.lastName).joinToString(" "),
            request.contactNumber, request.isdCode, availableDate?.date,
            availableSlot?.id?.toString(), request.address, availableDesigns, null
        )
        // Posted before the step, so openConfirmation finds the result when step 4 arrives.
        bookingResult.postValue(result)
        loadingState.postValue(2)
        // Only a status code of exactly true gives 4; false or null gives 5.
        stepLiveData.postValue(if (result.status.code == true) 4 else 5)
    }
}
