/*
 * Backs the appointment booking screens. It holds the contact form's observable fields, the
 * bookable dates with the chosen date and time slot, and the appointment page widgets, and it
 * turns user actions into repository calls and integer codes posted to loadingState. A booking
 * runs through validateForm and then either sendOtp or bookAppointment, each of which launches on
 * ioContext, awaits a TahBookingRepository call and posts the outcome. Date, slot and tracking
 * code all index availableDateList, availableDates and availableSlotsForDate with the same
 * selectedIndexData value. Slot positions come from the picker list, whose entry 0 is a
 * placeholder.
 */
package com.symelix.android.mvvm.tah.booking.viewmodel

import android.app.Application
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.symelix.android.R
import com.symelix.android.Utils.AppUtils
import com.symelix.android.activity.MainApplication
import com.symelix.android.mvvm.common.base.viewmodel.BaseViewModel2
import com.symelix.android.mvvm.tah.booking.TahBookingRepository
import com.symelix.android.mvvm.tah.booking.model.binding.SlotListModel
import com.symelix.android.mvvm.tah.booking.model.network.AvailableDate
import com.symelix.android.mvvm.tah.booking.model.network.AvailableSlot
import com.symelix.android.mvvm.tah.booking.model.network.appointmentpage.AppointmentPage
import com.symelix.android.mvvm.tah.booking.model.network.appointmentpage.Widget
import com.symelix.android.mvvm.tah.booking.model.network.calendar.AvailableDatesResponse
import com.symelix.android.mvvm.util.LogUtils
import com.symelix.android.mvvm.util.helpers.AppPreferences
import java.util.Calendar
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class BookingViewModel(application: Application) : BaseViewModel2(application) {

    /**
     * Read once when the view model is built, so later changes to the stored cart id, including
     * the clear in bookAppointment, do not reach this value; it may be null when no preferences
     * instance exists.
     */
    private val authToken = AppPreferences.getExistingInstance()?.tahCartId
    /**
     * Appointment page response; every getter that reads it returns null, zero or a template
     * string until a value is present.
     */
    private val appointmentPageData = MutableLiveData<AppointmentPage>()
    /**
     * Searched by findIconUrl for the date and slot icons and read for the schedule titles; those
     * return null while it is unset.
     */
    private var scheduleWidget: Widget? = null
    /**
     * Contact counterpart of scheduleWidget, searched for the name, email, mobile and address
     * icons.
     */
    private var contactWidget: Widget? = null
    private val availableDatesData = MutableLiveData<AvailableDatesResponse>()

    /**
     * Bound to the form; validateForm, buildUpdateParams, the repository calls and tracking all
     * read these with get().
     */
    val nameField = ObservableField("")
    val emailField = ObservableField("")
    val mobileField = ObservableField("")
    val addressField = ObservableField("")

    val notesField = ObservableField("")
    /**
     * onMobileClick swaps in an error colour and resetTextColor swaps this default back.
     */
    val textColorData = MutableLiveData(Color.parseColor("#434343"))
    val previousIndexData = MutableLiveData(-1) //track previously selected index
    /**
     * Position of the chosen date in availableDateList, or -1 for none; availableDates and
     * availableSlotsForDate are read at the same position.
     */
    val selectedIndexData = MutableLiveData(-1)

    /**
     * Dates shown in the picker; its size drives getDateCount, and selectSlotDate treats its last
     * position separately.
     */
    val availableDateList = mutableListOf<AvailableDate>()
    private val calendarDates = mutableListOf<Calendar>()
    /**
     * selectedTypePosition counts the placeholder, so slot k of the chosen date is picker position
     * k+1.
     */
    private var slotListModel: SlotListModel? = null
    /**
     * Must be assigned before selectSlotDate or any tracking that reads it runs; reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var availableDates: List<String>

    /**
     * When false, validateForm skips the date and time checks, bookAppointment sends a null date
     * and slot, and tracking gets null slot details.
     */
    private var slotSelectionRequired = false
    /**
     * One list of slot labels per date, parallel to availableDates; it has the same assignment
     * requirement.
     */
    lateinit var availableSlotsForDate: List<List<String>>

    /**
     * Passed unchanged as the first argument of every tracking call.
     */
    private var requestParams: HashMap<String, Any?> = HashMap()
    /**
     * Gate for trySubmitDetails: setUserDetailsSaved(true) must be called before a save is
     * attempted, and a successful save clears it again.
     */
    private var userDetailsSaved: Boolean = false
    /**
     * When set and the mobile field differs from lastMobile, submitAppointment takes the OTP path
     * even for a verified customer.
     */
    private var contactChanged: Boolean = false
    private var lastMobile: String = ""
    private var lastEmail: String = ""
    /**
     * Sent with slot details; selectSlotDate resets it to No on every tap and sets Yes only in its
     * second tracking branch.
     */
    private var lastSlotFlag: String = "No"
    /*    OTP flags of the last submission,
          sent again with the update tracking after booking    */
    private var pendingDate: String = ""
    private var pendingTime: String = ""


    /**
     * The second argument is the focus state, so a save is attempted, without the loader, whenever
     * a bound field loses focus.
     */
    val focusListener = View.OnFocusChangeListener { v, pos ->
        onFocusLost(v, pos)
    }

    val stateFlag = MutableLiveData(false)

    /** Whether the form shows the mobile field. */
    val visibleFlag = MutableLiveData(true)

    /** Visibility of the callback dialog's mobile input. */
    val status = MutableLiveData(View.VISIBLE)

    private fun onFocusLost(v: View?, pos: Boolean) {
        if (pos.not()) {
            trySubmitDetails()
        }
    }

    /**
     * Returns false without calling the repository unless userDetailsSaved is set and both mobile
     * and email pass AppUtils validation. Otherwise it launches updateUserDetails and returns true
     * at once, before the save finishes.
     */
    fun trySubmitDetails(showLoader: Boolean = false): Boolean {
        val email = emailField.get()
        val mobileNumber = mobileField.get()

        // The infix or does not short-circuit, so all three checks run each time; for example, a
        // cleared flag still evaluates both validators before the method returns false.
        if (userDetailsSaved.not() or
                AppUtils.isValidPhoneNumber(mobileNumber).not() or
                AppUtils.isValidEmail(email).not()
        ) {
            return false
        }
        updateUserDetails(showLoader)
        return true
    }

    /**
     * A failed validation only posts its message. A passed one chooses between sending an OTP and
     * booking directly, and records the chosen flags through trackOtpFlow so that
     * trackUpdateDetails can send them again after a successful booking.
     */
    fun submitAppointment() {
        val isValidated = validateForm()
        if (isValidated.first) {
            // Checked in order: a zero login status, then a changed contact with a new mobile
            // number, then an already verified customer, who alone books without an OTP. Any other
            // case sends one.
            if (appointmentPageData.value?.otpVerificationNeeded == true) {
                if (AppUtils.isLoginStatusZero()) {
                    sendOtp()
                    trackOtpFlow("Yes", "Yes")
                } else if (contactChanged && lastMobile != mobileField.get()) {
                    trackOtpFlow("Yes", "Yes")
                    sendOtp()
                } else if (appointmentPageData.value?.customerInfo?.isOtpVerified == true) {
                    trackOtpFlow("Yes", "No")
                    bookAppointment()
                    // Set synchronously here; the launched coroutine later posts 6 or 13 over it.
                    loadingState.value = 1
                } else {
                    sendOtp()
                    trackOtpFlow("Yes", "Yes")
                }
            } else {
                trackOtpFlow("No", "No")
                bookAppointment()
                loadingState.value = 1
            }
        } else {
            // The message of the first rule that failed in validateForm.
            errorMessage.value = isValidated.second
        }
    }

    /**
     * Runs on ioContext and reports with postValue. On failure it posts the server message and 6.
     * On success it tracks the request, clears the stored cart id for a zero login status, and
     * posts 13.
     */
    private fun bookAppointment() = viewModelScope.launch(ioContext) {
        // For example, selectedIndexData 2 and selectedTypePosition 3 send the date of
        // availableDateList[2] and the id of its timeSlots[2]; validateForm has already ruled out
        // -1 and 0 here.
        val date: String? = if(slotSelectionRequired) {
            availableDateList[selectedIndexData.value!!].date
        } else null

        val timeSlot: Int? = if(slotSelectionRequired) {
            availableDateList[selectedIndexData.value!!].timeSlots?.get(slotListModel?.selectedTypePosition!!-1)?.id
        } else null

        // Awaited straight away, so the call runs sequentially inside this coroutine.
        val responseDeferred = async {
            TahBookingRepository.updateAppointment(
                authToken, nameField.get(), emailField.get(), mobileField.get(), addressField.get(), date, timeSlot)
        }
        val response = responseDeferred.await()
        // Any code other than false takes the success branch.
        if (response.status.code == false) {
            errorMessage.postValue(response.status.message)
            loadingState.postValue(6)
        } else {
            // Tracking runs before the cart id is cleared and reuses pendingDate and pendingTime
            // set by trackOtpFlow.
            trackUpdateDetails()
            if (AppUtils.isLoginStatusZero())
                AppPreferences.getExistingInstance()?.saveTahCartId("")
            loadingState.postValue(13)
        }
    }

    /**
     * Returns on the first failing rule, so the user sees one message at a time. For example, a
     * valid date and time with a blank name gives the name message even when the email is also
     * empty.
     */
    private fun validateForm(): Pair<Boolean, String> {
        if (slotSelectionRequired && selectedIndexData.value == -1) {
            return Pair(false, "Please select appointment date")
        } else if (slotSelectionRequired && slotListModel?.selectedTypePosition!! <= 0) {
            // Position 0 is the picker placeholder, so a position of 0 or less means no time was
            // chosen.
            return Pair(false, "Please select appointment time")
        } else if (AppUtils.isValidName(nameField.get()).not())
            return Pair(false, "Please enter a valid name")
        else if (emailField.get().isNullOrEmpty())
            return Pair(false, "E-mail address can't be empty")
        else if (AppUtils.isValidEmail(emailField.get()).not())
            return Pair(false, "Please enter a valid E-mail address")
        else if (mobileField.get().isNullOrEmpty())
            return Pair(false, "Mobile number can't be empty")
        else if (AppUtils.isValidPhoneNumber(mobileField.get()).not())
            return Pair(false, "Please enter 10 digit mobile number")
        else if (addressField.get().isNullOrBlank())
            return Pair(false, "Please enter your address")

        return Pair(true, "Successful Validation")
    }

    /**
     * Posts 1, then calls fetchAppointmentSlots with email, mobile and name. A code that is not
     * true, including a missing status, posts the message and 6. Success posts 12, or, with
     * directMessage as set by trackAndSendOtp, a confirmation message and 19.
     */
    private fun sendOtp(directMessage: Boolean = false) = viewModelScope.launch(ioContext) {
        loadingState.postValue(1)
        val responseDeferred = async(ioContext) {
            TahBookingRepository.fetchAppointmentSlots(authToken, emailField.get(), mobileField.get(), nameField.get())
        }
        val response = responseDeferred.await()
        if (response.status?.code != true) {
            errorMessage.postValue(response.status?.message)
            loadingState.postValue(6)
        } else if (response.status?.code == true) {
            if (directMessage) {
                errorMessage.postValue("OTP sent Successfully")
                loadingState.postValue(19)
            } else
                loadingState.postValue(12)
        }
    }

    /**
     * The request starts before the loader state is posted. With showLoader, states 1 and 20
     * bracket the call whether or not the save fails.
     */
    private fun updateUserDetails(showLoader: Boolean) = viewModelScope.launch(ioContext) {
        // Started in viewModelScope rather than in this coroutine, so it is a separate job that
        // this one awaits.
        val responseDeferred = viewModelScope.async(ioContext) {
            TahBookingRepository.updateBookingDetails(authToken, buildUpdateParams())
        }
        if (showLoader) {
            loadingState.postValue(1)
        }

        val response = responseDeferred.await()
        if (response.status.code == false) {
            errorMessage.postValue(response.status.message)
        } else {
            // Clearing the flag makes later trySubmitDetails calls return false until
            // setUserDetailsSaved(true) is called again. On failure the flag stays set, so the
            // next focus loss retries.
            setUserDetailsSaved(false)
        }

        if (showLoader) {
            loadingState.postValue(20)
        }
        LogUtils.log("Debug", "TAH Update method done")
    }

    /**
     * Name and address are added only when non-empty. Email and mobile are always added; this is
     * reached only from trySubmitDetails after both have passed validation.
     */
    private fun buildUpdateParams(): HashMap<String, String> {
        val params = HashMap<String, String>()
        if(nameField.get().isNullOrEmpty().not()) {
            params["customer_name"] = nameField.get()!!
        }
        if (addressField.get().isNullOrEmpty().not()) {
            params["address"] = addressField.get()!!
        }
        params["customer_email"] = emailField.get()!!
        params["customer_contact_no"] = mobileField.get()!!
        return params
    }

/************************************************Tracking Section**********************************************/

    private fun trackDetailsPage() {
        // Yes when any date is chosen, and empty notes are sent as NA.
        sessionRepository.trackTahDetailsPage(
            requestParams,
            availableDates,
            if (selectedIndexData.value != -1) "Yes" else "No",
            notesField.get().isNullOrEmpty().let { if(it) "NA" else notesField.get() }
        )
    }

    /**
     * proceed and view are stored first so that trackUpdateDetails can send them after
     * bookAppointment succeeds. With slotSelectionRequired, the slot arguments use the chosen date
     * and picker position minus one, which validateForm has checked on every call from
     * submitAppointment.
     */
    private fun trackOtpFlow(proceed: String, view: String) {
        pendingDate = proceed
        pendingTime = view
        sessionRepository.trackTahBookNow(
            requestParams,
            if(slotSelectionRequired) availableDates else null,
            if(slotSelectionRequired) availableDates[selectedIndexData.value!!] else null,
            if(slotSelectionRequired)availableDateList[selectedIndexData.value!!].tag?.text else null,
            if(slotSelectionRequired) availableSlotsForDate[selectedIndexData.value!!] else null,
            if(slotSelectionRequired)availableSlotsForDate[selectedIndexData.value!!]?.get(slotListModel?.selectedTypePosition!!-1) else null,
            if(slotSelectionRequired) availableDateList[selectedIndexData.value!!].timeSlots?.get(
                slotListModel?.selectedTypePosition!!-1)?.tag?.text else null,
            if(slotSelectionRequired) lastSlotFlag else null,
            proceed,
            view,
            nameField.get(),
            emailField.get(),
            mobileField.get()
        )
    }

    /**
     * Public and reads the selection directly, so with slotSelectionRequired it needs a chosen
     * date and a time position above 0 for its list lookups.
     */
    fun trackSaveDetails() {
        sessionRepository.trackTahSaveDetails(
            requestParams,
            if(slotSelectionRequired) availableDates else null,
            if(slotSelectionRequired) availableDates[selectedIndexData.value!!] else null,
            if(slotSelectionRequired)availableDateList[selectedIndexData.value!!].tag?.text else null,
            if(slotSelectionRequired) availableSlotsForDate[selectedIndexData.value!!] else null,
            if(slotSelectionRequired)availableSlotsForDate[selectedIndexData.value!!]?.get(slotListModel?.selectedTypePosition!!-1) else null,
            if(slotSelectionRequired) availableDateList[selectedIndexData.value!!].timeSlots?.get(
                slotListModel?.selectedTypePosition!!-1)?.tag?.text else null,
            if(slotSelectionRequired) lastSlotFlag else null,
            nameField.get(),
            emailField.get(),
            mobileField.get()
        )
    }

    /**
     * Called from openBookingDetails; it has the same selection precondition as trackSaveDetails.
     */
    private fun trackBookingDetails() {
        // Slot details are only sent when slot selection is required.
        sessionRepository.trackTahBookingDetails(
            requestParams,
            if(slotSelectionRequired) availableDates else null,
            if(slotSelectionRequired) availableDates[selectedIndexData.value!!] else null,
            if(slotSelectionRequired)availableDateList[selectedIndexData.value!!].tag?.text else null,
            if(slotSelectionRequired) availableSlotsForDate[selectedIndexData.value!!] else null,
            if(slotSelectionRequired)availableSlotsForDate[selectedIndexData.value!!]?.get(slotListModel?.selectedTypePosition!!-1) else null,
            if(slotSelectionRequired) availableDateList[selectedIndexData.value!!].timeSlots?.get(
                slotListModel?.selectedTypePosition!!-1)?.tag?.text else null,
            if(slotSelectionRequired) lastSlotFlag else null,
            nameField.get(),
            emailField.get(),
            mobileField.get()
        )
    }

    /**
     * Reports through trackTahResendOtp and runs from trackAndSendOtp just before sendOtp(true);
     * the same selection precondition applies.
     */
    private fun trackConfirmation() {
        sessionRepository.trackTahResendOtp(
            requestParams,
            if(slotSelectionRequired) availableDates else null,
            if(slotSelectionRequired) availableDates[selectedIndexData.value!!] else null,
            if(slotSelectionRequired)availableDateList[selectedIndexData.value!!].tag?.text else null,
            if(slotSelectionRequired) availableSlotsForDate[selectedIndexData.value!!] else null,
            if(slotSelectionRequired)availableSlotsForDate[selectedIndexData.value!!]?.get(slotListModel?.selectedTypePosition!!-1) else null,
            if(slotSelectionRequired) availableDateList[selectedIndexData.value!!].timeSlots?.get(
                slotListModel?.selectedTypePosition!!-1)?.tag?.text else null,
            if(slotSelectionRequired) lastSlotFlag else null,
            nameField.get(),
            emailField.get(),
            mobileField.get()
        )
    }

    /**
     * Differs from trackSaveDetails only by the two values kept from the last trackOtpFlow call,
     * sent between the slot flag and the contact fields.
     */
    private fun trackUpdateDetails() {
        sessionRepository.trackTahPlaceRequest(
            requestParams,
            if(slotSelectionRequired) availableDates else null,
            if(slotSelectionRequired) availableDates[selectedIndexData.value!!] else null,
            if(slotSelectionRequired)availableDateList[selectedIndexData.value!!].tag?.text else null,
            if(slotSelectionRequired) availableSlotsForDate[selectedIndexData.value!!] else null,
            if(slotSelectionRequired)availableSlotsForDate[selectedIndexData.value!!]?.get(slotListModel?.selectedTypePosition!!-1) else null,
            if(slotSelectionRequired) availableDateList[selectedIndexData.value!!].timeSlots?.get(
                slotListModel?.selectedTypePosition!!-1)?.tag?.text else null,
            if(slotSelectionRequired) lastSlotFlag else null,
            pendingDate,
            pendingTime,
            nameField.get(),
            emailField.get(),
            mobileField.get()
        )
    }

    fun trackInfoOpened() {
        // Dates are sent only when slotSelectionRequired, so availableDates is read only in that
        // case.
        sessionRepository.trackTahInfoOpened(requestParams, if(slotSelectionRequired) availableDates else null)
    }

/************************************************Data Extraction Section**********************************************/

    private fun findIconUrl(key: String, widgetType: String): String? {
        // The widget type chooses which widget to search, and any other type returns null; the
        // first icon whose key matches wins.
        if (widgetType == "schedule") {
            return scheduleWidget?.icons?.find { it.imgKey == key }?.imgValue
        } else if (widgetType == "contact") {
            return contactWidget?.icons?.find { it.imgKey == key }?.imgValue
        }
        return null
    }

    private fun greyText(text: CharSequence): SpannableString = SpannableString(text).apply {
        // The span covers the whole text, so every character uses the placeholder grey.
        setSpan(ForegroundColorSpan(Color.parseColor("#969696")), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    /**
     * With startTime 10:00, closeTime 12:00 and tag Fast this yields "10:00 - 12:00 (Fast)" with
     * only the bracketed tag coloured. Without tag text it returns the times with their trailing
     * space.
     */
    private fun buildSlotLabel(slot: AvailableSlot): SpannableString {
        val base = SpannableString("${slot.startTime} - ${slot.closeTime} ")
        if (slot.tag?.text == null) return base
        val coloredTag = SpannableString("(${slot.tag?.text})").apply {
            // Color.parseColor throws IllegalArgumentException for a colour string it cannot
            // parse.
            setSpan(
                ForegroundColorSpan(Color.parseColor(slot.tag?.textColor)),
                0, length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        // TextUtils.concat keeps the colour span of coloredTag in the joined text.
        return SpannableString(TextUtils.concat(base, coloredTag))
    }




    fun getAddressIconOrNull(): String? = findIconUrl("address", "contact")

    /** The address on file is the address field's hint. */
    fun getFirstFieldHint(): String? = appointmentPageData.value?.customerInfo?.address

    /** A mobile number has 10 digits (see validateForm). */
    fun getMaxLength(): Int = 10

    /**
     * Must be set before booking or slot tracking with slotSelectionRequired, because those read
     * selectedTypePosition with a non-null assertion.
     */
    fun setSlotListModelForBooking(slotListModel: SlotListModel?) {
        this.slotListModel = slotListModel
    }

    fun setUserDetailsSaved(userDetailsSaved: Boolean) {
        this.userDetailsSaved = userDetailsSaved
    }

    fun openCalendar() {
        // New when availableDateList has as many entries as the schedule widget's own date list,
        // Edit otherwise.
        sessionRepository.trackTahNewDateClicked(requestParams, availableDates, if(availableDateList.size == scheduleWidget?.availableDates?.size) "New" else "Edit")
        loadingState.value = 4
    }

    fun openBookingDetails() {
        trackBookingDetails()
        loadingState.value = 14
    }

    fun getHelpMessage(): String? = appointmentPageData.value?.help?.title

    /**
     * The string template prints a missing pincode or sub city as null.
     */
    fun getCustomerSummary(): String = "${appointmentPageData.value?.customerInfo?.pincode}, ${appointmentPageData.value?.subCity}"

    fun getCallbackHours(): String? = appointmentPageData.value?.help?.callbackDialog?.csInfo?.text

    fun getCallbackNumber(): String? = appointmentPageData.value?.help?.callbackDialog?.csInfo?.icon

    fun getSlotSubtitle(): String? = scheduleWidget?.slotTitle

    fun openDetailsPageTracked() {
        trackDetailsPage()
        loadingState.value = 11
    }

    fun getCallbackTitle(): String? = appointmentPageData.value?.help?.callbackDialog?.csInfo?.csNumber

    fun getCallbackDescription(): String? = appointmentPageData.value?.help?.callbackDialog?.hintMobileNo

    fun getCallbackSubtitle(): String? = appointmentPageData.value?.help?.callbackDialog?.csInfo?.suffix

    fun getCallbackHeading(): String? = appointmentPageData.value?.help?.callbackDialog?.btnCallback

    fun getCallbackMessage(): String? = appointmentPageData.value?.help?.callbackDialog?.text

    fun getCallbackNote(): String? = appointmentPageData.value?.help?.callbackDialog?.title

    /** Callback dialog: the close icon; 8 asks the view to dismiss the dialog. */
    fun onImageClick() {
        loadingState.value = 8
    }

    /**
     * Callback dialog: an invalid number turns the field to the error colour (resetTextColor
     * restores it on the next keystroke); a valid one is tracked and 9 asks the view to close.
     */
    fun onMobileClick() {
        if (AppUtils.isValidPhoneNumber(mobileField.get()).not()) {
            textColorData.value = Color.parseColor("#fa9373")
            errorMessage.value = "Please enter a valid mobile number"
            return
        }
        // The chosen date is sent only when one is selected, and null otherwise.
        sessionRepository.trackTahCallbackCall(requestParams, availableDates,
            if (selectedIndexData.value != -1) availableDates[selectedIndexData.value!!] else null, mobileField.get())
        loadingState.value = 9
    }

    /**
     * Tracks the current selection and notes, then posts 6 through notifyDataChanged.
     */
    fun saveAndRefresh() {
        trackSlotSelection()
        notifyDataChanged()
    }

    /**
     * Same refresh after trackSaveDetails, so it carries that method's selection precondition.
     */
    fun updateAndRefresh() {
        trackSaveDetails()
        notifyDataChanged()
    }

    fun trackSlotSelection() {
        sessionRepository.trackTahSlotSelection(
            requestParams,
            availableDates,
            if (selectedIndexData.value != -1) "Yes" else "No",
            notesField.get().isNullOrEmpty().let { if(it) "NA" else notesField.get() }
        )
    }

    fun notifyDataChanged() {
        // The same code that bookAppointment and sendOtp post on failure.
        loadingState.value = 6
    }

    /**
     * get throws IndexOutOfBoundsException for a position outside 0 until getWidgetCount.
     */
    private fun getWidgetAt(position: Int): Widget? = appointmentPageData.value?.widgets?.get(position)

    /**
     * Zero while no page or widget list is present.
     */
    fun getWidgetCount(): Int = appointmentPageData.value?.widgets?.size ?: 0

    fun getWidgetTitle(position: Int): String? = getWidgetAt(position)?.widgetType

    /**
     * Reads only the first call-to-action entry.
     */
    fun getCtaLabel(): String? = appointmentPageData.value?.cta?.get(0)?.title

    fun getScheduleTitle(): String? = scheduleWidget?.title

    fun getScheduleSubtitle(): String? = scheduleWidget?.dateTitle

    fun getContactTitle(): String? = contactWidget?.title

    fun getAppointmentAvailable(): Boolean? = appointmentPageData.value?.allowAddDate

    /**
     * Direct list access; i must be below getDateCount.
     */
    fun getDateValue(i: Int): String? = availableDateList[i].date

    fun getDateSlotLabel(i: Int): String? = availableDateList[i].tag?.text

    fun isDateSelected(i: Int): Boolean = selectedIndexData.value == i

    fun getSlotListModel(): SlotListModel? = slotListModel

    fun getAuthToken(): String? = authToken

/************************************************Other Section**********************************************/

    // ─── Slot Picker ───────────────────────────────────────────────────────────

    /** Slot list for the currently selected date as a spannable grey placeholder + time labels. */
    fun getSlotItems(): List<SpannableString>? =
        if (selectedIndexData.value != -1)
            /**
             * For example, a chosen date with two slots yields three items, the placeholder and
             * both labels, so picker position k maps to timeSlots[k-1]. A chosen date whose
             * timeSlots is null gives null.
             */
            availableDateList[selectedIndexData.value!!].timeSlots
                ?.let { listOf(greyText("Pick a time")) + it.map(::buildSlotLabel) }
        else
            listOf(greyText("Pick a time"))  // no date selected → slot picker stays greyed

    // ─── Date Picker ───────────────────────────────────────────────────────────

    fun selectSlotDate(i: Int) {
        // Every tap resets the flag and records the prior selection, even when the tap is then
        // ignored.
        lastSlotFlag = "No"
        previousIndexData.value = selectedIndexData.value
        when {
            // Tapping the chosen date again deselects it, posting 18 before the index changes.
            selectedIndexData.value == i -> {
                // same date tapped — deselect
                loadingState.value = 18
                selectedIndexData.value = -1
            }
            // Holiday or unavailable dates return before 7 is posted and leave the selection
            // unchanged; isAvailable null counts as available.
            availableDateList[i].isHoliday == true || availableDateList[i].isAvailable == false -> {
                // unavailable date — bail out without notifying
                return
            }
            else -> {
                loadingState.value = 18
                selectedIndexData.value = i
                // The first branch wins while lastEmail is empty. Otherwise only a pick of the
                // final date is tracked, and it marks lastSlotFlag Yes; any other date is selected
                // without tracking.
                when {
                    lastEmail == "" ->
                        sessionRepository.trackTahDateSelected(
                            requestParams,
                            availableDates,
                            availableDates[i],
                            availableDateList[i].tag?.text,
                            availableSlotsForDate[i]
                        )
                    i == availableDateList.size - 1 -> {
                        lastSlotFlag = "Yes"
                        sessionRepository.trackTahNewDateSelected(
                            requestParams,
                            availableDates,
                            lastEmail,
                            availableDates[i]
                        )
                    }
                }
            }
        }
        // Posted after both selecting and deselecting, but not after the unavailable-date return.
        loadingState.value = 7
    }

    /**
     * A null or different selection gives the plain background; only the chosen date gets the
     * green border.
     */
    fun getDateBackground(i: Int): Drawable? =
        if (selectedIndexData.value == null || i != selectedIndexData.value)
            getApplication<MainApplication>().getDrawable(R.drawable.bg_round_white_with_no_stroke)
        else
            getApplication<MainApplication>().getDrawable(R.drawable.rounded_green_border_with_white_background)

    fun getDateColor(i: Int): Int =
        if (selectedIndexData.value == null || i != selectedIndexData.value)
            /**
             * Unselected dates use the tag's background colour, or white when it is missing.
             */
            availableDateList[i].tag?.backgroundColor
                ?.let(Color::parseColor)
                ?: Color.WHITE
        else
            getApplication<MainApplication>().getColor(R.color.green_500)

    /**
     * The chosen date uses white text on the green fill; the others use the tag's text colour, or
     * white.
     */
    fun getDateSecondaryColor(i: Int): Int =
        if (selectedIndexData.value == null || i != selectedIndexData.value)
            availableDateList[i].tag?.textColor
                ?.let(Color::parseColor)
                ?: Color.WHITE
        else
            Color.WHITE

    /**
     * Returns true when no date is chosen, so callers treat true as a block, and sets the error
     * only then; 18 is posted in both cases.
     */
    fun checkDateSelected(): Boolean {
        if (selectedIndexData.value == -1)
            errorMessage.value = "Please select appointment date before selecting appointment time"
        loadingState.value = 18
        return selectedIndexData.value == -1
    }

    fun resetTextColor() {
        // Restores the default only while the error colour is shown, so keystrokes leave any other
        // colour alone.
        if (textColorData.value == Color.parseColor("#fa9373"))
            textColorData.value = Color.parseColor("#434343")
    }

    // ─── Tracking ──────────────────────────────────────────────────────────────

    fun trackSlotPage() {
        sessionRepository.trackTahSlotPage(
            requestParams,
            availableDates,
            if (selectedIndexData.value != -1) "Yes" else "No"
        )
        // Posted after tracking whether a date is chosen.
        loadingState.value = 5
    }

    fun trackSlotChoice(i: Int) {
        // i is a picker position: 0 is the placeholder and is ignored, and i selects
        // timeSlots[i-1]. A chosen date is needed because selectedIndexData is used as an index.
        // The slot is sent as start-close, a comma, then the tag text.
        if (i > 0) {
            val slot = availableDateList[selectedIndexData.value!!].timeSlots?.get(i - 1)!!
            sessionRepository.trackTahTimeSelected(
                requestParams,
                availableDates,
                availableDates[selectedIndexData.value!!],
                availableDateList[selectedIndexData.value!!].tag?.text,
                availableSlotsForDate[selectedIndexData.value!!],
                "${slot.startTime}-${slot.closeTime},${slot.tag?.text}",
                slot.tag?.text
            )
        }
    }

    fun getDateSubtitle(i: Int): String? = availableDateList[i].day

    // ─── Miscellaneous ─────────────────────────────────────────────────────────

    fun getDateCount(): Int = availableDateList.size

    fun getValidIconRes(): Int = R.drawable.valid_3x

    /**
     * trackConfirmation reads the current selection synchronously before sendOtp(true) launches;
     * on success that call posts a message and 19.
     */
    fun trackAndSendOtp() {
        trackConfirmation()
        sendOtp(true)
    }

    fun getDateIcon(): String? = findIconUrl("date", "schedule")

    fun getNameIcon(): String? = findIconUrl("name", "contact")

    fun getMobileIcon(): String? = findIconUrl("mobile", "contact")

    fun getEmailIcon(): String? = findIconUrl("email", "contact")

    fun getSlotIcon(): String? = findIconUrl("slot", "schedule")
}
