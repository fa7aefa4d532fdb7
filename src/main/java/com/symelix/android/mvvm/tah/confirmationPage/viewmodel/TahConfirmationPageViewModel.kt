/*
 * Holds booking confirmation data handed in through setters and turns it into an ordered list of
 * four screen sections (title, booking info, appointment-for and contact us) that the UI reads
 * through getViewTypes. Each builder reads the stored fields at build time, and the list is only
 * rebuilt in refreshPageList, so callers set the page, products, appointment details and customer
 * info before calling it. When the user picks who the appointment is for, the choice is saved
 * through the booking repository on the IO dispatcher. The cached appointment section is then
 * patched in place and its index is emitted on uiState, so the UI can redraw that one row.
 * Recipient sharing is reported to the session repository together with the extras set earlier.
 */
package com.symelix.android.mvvm.tah.confirmationPage.viewmodel

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.symelix.android.mvvm.common.base.viewmodel.BaseViewModel2
import com.symelix.android.mvvm.tah.booking.TahBookingRepository
import com.symelix.android.mvvm.tah.bookingDetailsv2.model.ResAppointmentDetails
import com.symelix.android.mvvm.tah.bookingDetailsv2.model.ResProduct
import com.symelix.android.mvvm.tah.bookingv2.model.TAHCustomerInfo
import com.symelix.android.mvvm.tah.confirmationPage.model.AppointmentForSectionModel
import com.symelix.android.mvvm.tah.confirmationPage.model.BookingConfirmationPage
import com.symelix.android.mvvm.tah.confirmationPage.model.BookingInfoModel
import com.symelix.android.mvvm.tah.confirmationPage.model.ConfirmationPageViewType
import com.symelix.android.mvvm.tah.confirmationPage.model.ContactUsSectionModel
import com.symelix.android.mvvm.tah.confirmationPage.model.ProductDetailsModel
import com.symelix.android.mvvm.tah.confirmationPage.model.TahContactUsItemModel
import com.symelix.android.mvvm.tah.confirmationPage.model.TopTitleSectionModel
import com.symelix.android.mvvm.tah.confirmationPage.model.UIActionState
import com.symelix.android.mvvm.util.AppUtils
import com.symelix.android.mvvm.util.helpers.AppPreferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class TahConfirmationPageViewModel(application: Application) :
    BaseViewModel2(application) {

    private var recipientName: String? = null
    private var confirmationPage: BookingConfirmationPage? = null
    private var appointmentDetails: ResAppointmentDetails? = null
    private var products: ArrayList<ResProduct>? = null
    private var customerInfo: TAHCustomerInfo? = null
    private var isBookedForOther: Boolean = false
    /**
     * Created with no replay or extra buffer, so emit waits for active collectors, and an event
     * emitted while nothing collects is lost rather than kept for a later collector.
     */
    private val updateFlow = MutableSharedFlow<UIActionState>()
    val uiState: SharedFlow<UIActionState> = updateFlow.asSharedFlow()
    /**
     * Stays null until refreshPageList runs; while null, updateConfirmPageList emits nothing.
     */
    private var viewTypes: ArrayList<ConfirmationPageViewType>? = null
    /**
     * Sent with every recipient tracking call; setExtras replaces the whole map instead of merging
     * into it.
     */
    private var extras = hashMapOf<String, Any>()

    /**
     * Returns null when no page is set, yet refreshPageList still adds the section with a null
     * model.
     */
    private fun buildTopTitleSection(): TopTitleSectionModel? {
        return confirmationPage?.let {
            TopTitleSectionModel(
                title = it.title,
                subTitle = it.description
            )
        }
    }

    /**
     * Mutates the model already held in the cached list instead of rebuilding it, so each emitted
     * index still matches the list the UI holds. With the order used in refreshPageList, the only
     * event sent is for index 2.
     */
    private suspend fun updateConfirmPageList() {
        viewTypes?.forEachIndexed { index, it ->
            when (it) {

                is ConfirmationPageViewType.AppointmentForSection -> {
                    it.appointmentForSectionModel?.isAppointmentForSent =
                        isBookedForOther
                    updateFlow.emit(UIActionState.UpdateAppointmentForSection(index))

                }

                else -> {

                }
            }
        }
    }

    private fun buildAppointmentSection(): AppointmentForSectionModel? {
        return confirmationPage?.let {
            AppointmentForSectionModel(
                title = it.label,
                subTitle = it.labelHelpUs,
                buttonText1 = it.btnSomeoneElse,
                buttonText2 = it.btnMyself,
                relationshipTagList = buildServiceList(),
                thankYouText = it.labelThankYou,
                thankYouSubText = it.labelThisInformation,
                isAppointmentForSent = isBookedForOther
            )
        }
    }

    /**
     * Copies the page options into a fresh list; the result is empty when the page or its options
     * are null.
     */
    private fun buildServiceList(): ArrayList<String> {
        val newList = ArrayList<String>()
        confirmationPage?.options?.let { list ->
            list.forEach {
                newList.add(it)
            }
        }
        return newList
    }

    private fun buildProductDetails(): ArrayList<ProductDetailsModel> {
        val list = ArrayList<ProductDetailsModel>()
        products?.forEach {
            val price: String
            val strikePrice: String
            // The special price wins when present. With formattedSplPrice "90" and formattedPrice
            // "100", price is "90" and strikePrice is "100". With a blank special price, price is
            // "100" and strikePrice is "".
            when {
                AppUtils.isNotBlank(it.formattedSplPrice) -> {
                    price = it.formattedSplPrice
                    strikePrice = it.formattedPrice
                }

                else -> {
                    strikePrice = ""
                    price = it.formattedPrice
                }

            }
            list.add(
                ProductDetailsModel(
                    sku = it.sku,
                    imgUrl = it.imageUrl,
                    productName = it.name,
                    price = price,
                    strikePrice = strikePrice
                )
            )
        }
        return list
    }

    private fun buildBookingInfo(): BookingInfoModel? {
        return confirmationPage?.let {
            BookingInfoModel(
                header = it.labelWillBring,
                productList = buildProductDetails(),
                bookingDetailHeader = it.labelBookingDetails,
                timingInfo = appointmentDetails?.formattedDateTime ?: "",
                locationInfo = getCustomerInfoText()
            )
        }
    }

    /**
     * Joins the non-blank parts in a fixed order, skipping the separator when nothing precedes a
     * part. Address "A", blank state, country "C" and pincode "P" give "A, C - P"; pincode alone
     * gives "P". A null customerInfo or all-blank fields give "".
     */
    fun getCustomerInfoText(): String {
        var info = ""
        if (AppUtils.isNotBlank(customerInfo?.address)) {
            info = "${customerInfo?.address}"
        }
        if (AppUtils.isNotBlank(customerInfo?.state)) {
            info = if (info.isEmpty()) "${customerInfo?.state}" else "$info, ${customerInfo?.state}"
        }
        if (AppUtils.isNotBlank(customerInfo?.country)) {
            info = if (info.isEmpty()) "${customerInfo?.country}" else "$info, ${customerInfo?.country}"
        }
        if (AppUtils.isNotBlank(customerInfo?.pincode)) {
            info = if (info.isEmpty()) "${customerInfo?.pincode}" else "$info - ${customerInfo?.pincode}"
        }
        return info
    }

    /**
     * Always returns a section. With no page set, its title is null and the option list is empty;
     * otherwise the options are call, chat and WhatsApp in that order, each with a null url.
     */
    private fun buildContactUsSection(): ContactUsSectionModel {
        val listOfOptions = ArrayList<TahContactUsItemModel>()


        confirmationPage?.let {
            listOfOptions.add(
                TahContactUsItemModel(
                    type = "call",
                    title = it.labelCall,
                    url = null
                )
            )
            listOfOptions.add(
                TahContactUsItemModel(
                    type = "chat",
                    title = it.labelChat,
                    url = null
                )
            )
            listOfOptions.add(
                TahContactUsItemModel(
                    type = "whatsapp",
                    title = it.labelWhatsapp,
                    url = null
                )
            )
        }

        return ContactUsSectionModel(
            title = confirmationPage?.labelContactUs,
            tahContactUsItemModel = listOfOptions
        )
    }

    /**
     * Uses whatever extras are set at call time, so an empty map is sent unless setExtras ran
     * first.
     */
    fun shareBookingWith(recipient: String) {
        sessionRepository.trackTahRecipientEntered(extras, recipient)
    }

    fun setExtras(extras: HashMap<String, Any>) {
        this.extras = extras
    }

    fun updateAppointmentForData(recipientType: String) {
        // The flag is set before the coroutine starts, so a refreshPageList made while the save is
        // still running already shows the section as sent.
        isBookedForOther = true
        val requestUpdate = HashMap<String, String>().apply {
            put("booked_for", recipientType)
        }
        // If getInstanceOrNull returns null, the safe call passes a null cart id to
        // saveBookingDetails.
        viewModelScope.launch(Dispatchers.IO) {
            TahBookingRepository.saveBookingDetails(
                AppPreferences.getInstanceOrNull()?.getTahCartId(),
                requestUpdate
            )
            // Runs in the same coroutine after the save call returns, so the UI event follows the
            // save; the emit happens on the IO dispatcher.
            updateConfirmPageList()

        }
    }

    /**
     * The insertion order fixes the section indices at 0 to 3, which updateConfirmPageList later
     * emits. The whole list is replaced, so any earlier in-place changes are dropped in favour of
     * the current field values.
     */
    fun refreshPageList() {
        val list = ArrayList<ConfirmationPageViewType>()
        list.add(
            ConfirmationPageViewType.TopTitleSection(
                topTitleSectionModel = buildTopTitleSection()
            )
        )
        list.add(
            ConfirmationPageViewType.BookingInfoSection(
                bookingInfoModel = buildBookingInfo()
            )
        )
        list.add(
            ConfirmationPageViewType.AppointmentForSection(
                appointmentForSectionModel = buildAppointmentSection()
            )
        )
        list.add(
            ConfirmationPageViewType.ContactUsSection(
                tahContactUsSectionModel = buildContactUsSection()
            )
        )
        viewTypes = list
    }

    fun getRecipientName(): String? = recipientName

    fun getViewTypes(): ArrayList<ConfirmationPageViewType>? = viewTypes

    fun getConfirmationPage(): BookingConfirmationPage? = confirmationPage

    fun isBookedForOther(): Boolean = isBookedForOther

    fun setAppointmentDetails(appointmentDetails: ResAppointmentDetails?) {
        this.appointmentDetails = appointmentDetails

    }

    /**
     * Only changes the flag; the cached list keeps its old value until refreshPageList or
     * updateAppointmentForData runs.
     */
    fun setBookedForOther(bookedForOther: Boolean) {
        isBookedForOther = bookedForOther

    }

    fun setRecipientName(recipientName: String?) {
        this.recipientName = recipientName
    }

    fun setConfirmationPage(confirmationPage: BookingConfirmationPage?) {
        this.confirmationPage = confirmationPage
    }

    fun setProducts(products: ArrayList<ResProduct>?) {
        this.products = products
    }

    fun setCustomerInfo(customerInfo: TAHCustomerInfo?) {
        this.customerInfo = customerInfo
    }
}
