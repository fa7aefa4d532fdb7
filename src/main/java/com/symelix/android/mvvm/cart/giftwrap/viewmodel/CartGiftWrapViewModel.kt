/*
 * ViewModel behind the cart gift-wrap screen. It holds the chosen wrap package, recipient email,
 * relationship, occasion, event date and gift message in private fields, and exposes them to the
 * view through getters and LiveData. Call loadArguments first: it reads the gifting and cart
 * models from the Bundle, and every later method reads those models. prefillFromGiftingInfo can
 * then copy earlier choices into the fields. Each user event changes one field and usually sends a
 * tracking call. onSaveClick validates the fields, sends analytics, and then saves through
 * GiftWrapRepository in a coroutine, posting the result to saveStatusLiveData.
 */
package com.symelix.android.mvvm.cart.giftwrap.viewmodel

import android.annotation.SuppressLint
import android.app.Application
import com.symelix.android.mvvm.util.repos.AnalyticsRepository
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.symelix.android.Utils.AppUtils
import com.symelix.android.analytics.AnalyticsPage
import com.symelix.android.models.cartModel.CartInfoModel
import com.symelix.android.models.cartModel.GiftPackageModel
import com.symelix.android.models.cartModel.StatusModel
import com.symelix.android.mvvm.cart.giftwrap.GiftWrapRepository
import com.symelix.android.mvvm.cart.giftwrap.model.CartGiftingInfoModel
import com.symelix.android.mvvm.cart.giftwrap.model.OccasionData
import com.symelix.android.mvvm.cart.giftwrap.view.adapter.CartGiftWrapAdapter
import com.symelix.android.mvvm.common.base.viewmodel.BaseViewModel2
import com.symelix.android.mvvm.gifting.adapter.viewholder.GiftWrapOccasionAdapter
import com.symelix.android.mvvm.util.AppUtils as MvvmAppUtils
import com.symelix.android.mvvm.util.helpers.AppPreferences
import com.symelix.android.mvvm.util.runInBack
import kotlinx.coroutines.launch

class CartGiftWrapViewModel(application: Application) : BaseViewModel2(application) {

    /**
     * -1 means no package is chosen; getPackageAt turns -1 into null, so nothing is highlighted
     * and analytics see no package.
     */
    private var selectedPackageIndex: Int = -1

    private var allShayaCart = false
    private var giftingInfo: CartGiftingInfoModel? = null
    private var cartInfo: CartInfoModel? = null
    private var giftWrapAdapter: CartGiftWrapAdapter? = null

    private var selectedRelationship: String? = null
    /**
     * A one-based string position in the relationship dropdown, where "0" means nothing is picked.
     * Relationship list entry n is stored as n + 1, and the same string is used as an index into
     * getRelationshipLabels().
     */
    var selectedRelationshipIndex = "0"
    private var selectedPackageId: String? = null

    private var recipientEmail: String? = null
    private var sendOrderUpdates = false
    /**
     * Stays null until the user picks an occasion or selectDefaultOccasion finds one marked
     * selected. onOccasionSelected uses it to clear the previous choice.
     */
    private var selectedOccasionIndex: Int? = null

    // --- Step state: -1 = initial, 1 = add recipient, 3 = prefilled, 4 = invalid recipient email, 8 = recipient is the user's own email
    val uiStepState = MutableLiveData<Int>(-1)

    private val giftingInfoLiveData = MutableLiveData<CartGiftingInfoModel?>()
    private val saveStatusLiveData = MutableLiveData<StatusModel?>()

    // --- Gift message
    private val giftMessageLiveData = MutableLiveData<String?>("")
    /**
     * Starts at the full limit as a string, for example "255", and is lowered by updateCharsLeft
     * as the user types.
     */
    private val charsLeftLiveData = MutableLiveData<String?>(MAX_MSG_LEN.toString())

    // --- Occasion
    private val occasionLiveData = MutableLiveData<OccasionData?>()
    private val occasionAdapterLiveData = MutableLiveData<GiftWrapOccasionAdapter?>()
    private var occasionAdapter: GiftWrapOccasionAdapter? = null
    private var occasionId: String? = null           // "other" selects a free-text occasion
    private var otherOccasionText: String? = null

    private var eventDate: String? = null

    // Visibility of the free-text occasion field
    val otherOccasionVisibleLiveData = MutableLiveData<Boolean>()

    private var prefilled = false
    fun isPrefilled(): Boolean {
        return prefilled
    }
    /**
     * With null extras the models stay as they were, but the package adapter is still created. The
     * occasion scan is started before the adapter is created. A non-blank sms replaces the
     * message, and prefillFromGiftingInfo then keeps it because that method fills only a blank
     * message.
     */
    fun loadArguments(extras: Bundle?, sms: String?) {
        extras?.let {
            giftingInfo = it.getParcelable(GIFTING_DATA_EXTRA)
            cartInfo = it.getParcelable(CART_DATA_EXTRA)
            giftingInfoLiveData.postValue(giftingInfo)
            allShayaCart = it.getBoolean(IS_ALL_SHAYA_CART, false)

            // Select default occasion if any
            selectDefaultOccasion()
        }
        // Initialize adapter
        giftWrapAdapter = CartGiftWrapAdapter(this)

        if (!sms.isNullOrBlank()) {
            giftMessageLiveData.value = sms
        }
    }
    /**
     * Needs loadArguments first, since every value comes from giftingInfo. It sets LiveData with
     * value, so it must run on the main thread. The step moves to 3 only when giftingInfo exists.
     * A relationship index below zero leaves the dropdown at "0". For example, a saved index of 2
     * gives selectedRelationshipIndex "3" and the relationship text from relationshipList[2].
     */
    fun prefillFromGiftingInfo() {
        prefilled = true
        selectPreviouslyChosenPackage()
        giftingInfo?.let { info ->
            recipientEmail = info.recipient?.recipientEmail
            val index = info.getSelectedRelationshipIndex()
            // set toggle based on saved recipient
            if(info.recipient?.isOptionSelected == true){
                // Only switches the toggle on; a recipient without the option keeps the current
                // value.
                sendOrderUpdates = true
            }

            if(giftMessageLiveData.value.isNullOrBlank()){
                giftMessageLiveData.value = info.giftBoxDetails?.message
            }


            // relationship code & index
            if (index >= 0){
                selectedRelationshipIndex = (index + 1).toString()
                selectedRelationship = giftingInfo?.relationshipList?.get(index)?.relationship
            }
            Log.d(TAG,"--> Prefill selectedRelIndex : $selectedRelationshipIndex")
            uiStepState.value = 3
        }
    }

    // --- Occasion handling
    @SuppressLint("NotifyDataSetChanged")
    fun onOccasionSelected(index: Int, data: OccasionData) {
        data.selected = true
        occasionId = data.code
        if (selectedOccasionIndex != null && selectedOccasionIndex != index) {
            giftingInfo?.occasionList!![selectedOccasionIndex!!].selected = false
        }
        selectedOccasionIndex = index
        occasionAdapter?.notifyDataSetChanged()
        updateOtherOccasionVisibility()

        sessionRepository.trackGiftRecipientOccasion(
            occasionId,
            giftingInfo?.occasionList?.get(index)?.occasion)
    }

    /**
     * Does nothing when the occasion list is null or empty. The scan, passed to runInBack as
     * workToDo, takes the first entry flagged selected and copies its index, code and date into
     * the fields. workDone then posts that entry, which is null if none is flagged, and builds the
     * occasion adapter. Until then occasionAdapter is null, so an occasion tap made earlier
     * refreshes nothing.
     */
    private fun selectDefaultOccasion() {
        if (!giftingInfo?.occasionList.isNullOrEmpty()) {
            var defaultOccasion: OccasionData? = null
            runInBack(
                this,
                workToDo = {
                    val model = getGiftingInfo()?.occasionList
                    for ((index, data) in model?.withIndex()!!) {
                        if (data.selected!!) {
                            selectedOccasionIndex = index
                            setOccasionId(data.code)
                            setEventDate(data.occasionDate)
                            defaultOccasion = data
                            break
                        }
                    }
                },
                workDone = {
                    getOccasionLiveData().postValue(defaultOccasion)
                    updateOtherOccasionVisibility()
                    occasionAdapter =
                        getGiftingInfo()?.occasionList?.let {
                            GiftWrapOccasionAdapter(it, this)
                        }
                    getOccasionAdapterLiveData().postValue(occasionAdapter)
                }
            )
        }
    }

    fun setOtherOccasionText(text: String?) {
        otherOccasionText = text
    }

    /**
     * Step 1 tells the observing view to show the recipient entry.
     */
    fun onAddRecipientClicked() {
        uiStepState.value = 1
        AnalyticsRepository.getInstance(getApplication<Application>()).trackMessageTemplateClick()
    }

    @SuppressLint("CheckResult")
    fun onSaveClick(){
        Log.d(TAG,"-------> onSaveClick() selectedRelCode : $selectedRelationship selectedRelIndex :$selectedRelationshipIndex")
        if(!validateInputs()){
            return
        }
        val selectedPackage = getPackageAt(selectedPackageIndex)
        sessionRepository.trackGiftDetailsSave(
            selectedPackage?.name,
            recipientEmail,
            getRelationshipLabels()?.get(selectedRelationshipIndex.toInt()),
            sendOrderUpdates,
            giftMessageLiveData.value
        )
        // Tracked only when the occasion is "other" and the free text still has content after
        // trimming.
        if (occasionId == "other" && !otherOccasionText?.trim().isNullOrEmpty()) sessionRepository.trackAddOtherOccasion(
            if (occasionId.isNullOrEmpty()) "NA" else occasionId, otherOccasionText)

        sendCheckoutAnalytics()

        callSaveGiftWrap()
    }

    /**
     * Builds two maps with the same keys for trackExitGiftSection: map keeps the item count as a
     * number, and eventMap holds only strings. Empty values become "NA". The occasion keys are
     * added only when not blank, and the event date is passed as is, null included.
     */
    private fun sendCheckoutAnalytics(){

        val skuList = getSkuList()
        val map = HashMap<String, Any?>()
        val city =
            AppPreferences.getExistingInstance()?.getTahSubcity()
        map["CHK_City"] = if (city.isNullOrEmpty()) "NA" else city
        map["CHK_Channel"] = "NA"
        // An absent cart or item list counts as 0 items.
        map["CHK_CartItems"] = cartInfo?.cart_info?.cart_item?.size ?: 0
        map["CHK_Skus"] = skuList
        map["CHK_GiftPackageId"] = getPackageAt(selectedPackageIndex)?.id
        map["CHK_GiftMessage"] =
            if (giftMessageLiveData.value.isNullOrEmpty()) "NA" else giftMessageLiveData.value.orEmpty()
        map["CHK_GiftMsgId"] = "NA"
        if (MvvmAppUtils.isNotBlank(occasionId)) map["CHK_OccasionId"] =
            occasionId.orEmpty()
        if (MvvmAppUtils.isNotBlank(otherOccasionText))
            map["CHK_OccasionOtherFreeTextOccasion"] =
                otherOccasionText.orEmpty()
        map["CHK_GiftRecipientRelationship"] =
            if (selectedRelationship.isNullOrEmpty()) "NA" else selectedRelationship
        map["CHK_EventDate"] =
            eventDate
        map["CHK_GiftRecipientEmail"] =
            if (recipientEmail.isNullOrEmpty()) "NA" else recipientEmail.orEmpty()
        map["CHK_ClickGiftRecipientOrderUpdates"] =
            if (sendOrderUpdates) "Yes" else "No"
        val email =
            AppPreferences.getExistingInstance()?.getProfileEmail()
        map["CHK_EmailID"] = if (email.isNullOrEmpty()) "NA" else email
        val phoneNumber =
            AppPreferences.getExistingInstance()?.getPhoneNumberFallback()
        map["CHK_Mobile"] = if (phoneNumber.isNullOrEmpty()) "NA" else phoneNumber

        // Same values as map, with the item count turned into a string, for example 0 becomes "0".
        val eventMap = HashMap<String, String?>()
        eventMap["CHK_City"] = if (city.isNullOrEmpty()) "NA" else city
        eventMap["CHK_Channel"] = "NA"
        eventMap["CHK_CartItems"] = (cartInfo?.cart_info?.cart_item?.size ?: 0).toString()
        eventMap["CHK_Skus"] = skuList
        eventMap["CHK_GiftPackageId"] = getPackageAt(selectedPackageIndex)?.id
        eventMap["CHK_GiftMessage"] =
            if (giftMessageLiveData.value.isNullOrEmpty()) "NA" else giftMessageLiveData.value
        eventMap["CHK_GiftMsgId"] = "NA"
        if (MvvmAppUtils.isNotBlank(occasionId)) eventMap["CHK_OccasionId"] =
            occasionId
        if (MvvmAppUtils.isNotBlank(otherOccasionText))
            eventMap["CHK_OccasionOtherFreeTextOccasion"] =
                otherOccasionText
        eventMap["CHK_GiftRecipientRelationship"] =
            if (selectedRelationship.isNullOrEmpty()) "NA" else selectedRelationship
        eventMap["CHK_EventDate"] =
            eventDate
        eventMap["CHK_GiftRecipientEmail"] =
            if (recipientEmail.isNullOrEmpty()) "NA" else recipientEmail
        eventMap["CHK_ClickGiftRecipientOrderUpdates"] =

            if (sendOrderUpdates) "Yes" else "No"
        eventMap["CHK_EmailID"] = if (email.isNullOrEmpty()) "NA" else email
        eventMap["CHK_Mobile"] = if (phoneNumber.isNullOrEmpty()) "NA" else phoneNumber
        AnalyticsRepository.getInstance(getApplication<Application>()).trackExitGiftSection(map, eventMap)
    }

    private fun validateInputs(): Boolean{
        val userEmail = GiftWrapRepository.instance.customerId
        if(MvvmAppUtils.isNotBlank(userEmail) && userEmail.equals(recipientEmail, true)){
            uiStepState.value = 8
            return false
        }
        if(sendOrderUpdates && !AppUtils.isValidEmail(recipientEmail)){
            uiStepState.value = 4
            return false
        }
        if(!recipientEmail.isNullOrBlank() && !AppUtils.isValidEmail(recipientEmail)){
            uiStepState.value = 4
            return false
        }
        if (!occasionId.isNullOrEmpty() && occasionId == "other") {
            // no extra check for a free-text occasion
        }
        return true
    }

    /**
     * The adapter is redrawn because isPackageSelected compares each row with
     * selectedPackageIndex; without it the old highlight would remain.
     */
    fun onPackageClick(position: Int) {
        Log.d(TAG,"--> onPkgClick() position :$position")
        selectedPackageIndex = position
        selectedPackageId = giftingInfo?.packageList?.get(position)?.id
        giftWrapAdapter?.notifyDataSetChanged()
        sessionRepository.sendGiftWrapOptionEvent(getPackageAt(selectedPackageIndex)?.name)
    }

    /**
     * Returns early when the same position is reported again, so the choice is not tracked twice.
     * Position 0 is the "nothing picked" entry; position 3 maps to relationshipList[2] and is
     * tracked with the label at index 3.
     */
    fun onRelationshipSelected(position: Int){
        if(position.toString() == selectedRelationshipIndex){
            return
        }
        selectedRelationshipIndex = position.toString()
        if(position > 0){
            selectedRelationship = giftingInfo?.relationshipList?.get(position - 1)?.relationship
            sessionRepository.trackGiftRecipientRelationship(getRelationshipLabels()?.get(selectedRelationshipIndex.toInt()))
        }
    }

    fun onOrderUpdatesToggled(view: CompoundButton,isChecked: Boolean){
        sendOrderUpdates = isChecked
        sessionRepository.trackGiftOrderUpdates(isChecked)
    }

    // Messages / state
    fun getStepState(): MutableLiveData<Int> = uiStepState
    fun getMaxMessageLength(): Int = MAX_MSG_LEN
    fun getCharsLeftLiveData(): MutableLiveData<String?> = charsLeftLiveData
    fun getGiftMessageLiveData(): MutableLiveData<String?> = giftMessageLiveData

    /**
     * True only when both a subtitle and at least one package exist.
     */
    fun hasGiftingOptions(): Boolean = !giftingInfo?.subTitle.isNullOrBlank() && !giftingInfo?.packageList.isNullOrEmpty()
    /**
     * An all-Shaya cart counts as having packages even when packageList is empty.
     */
    fun hasPackages(): Boolean = allShayaCart || !giftingInfo?.packageList.isNullOrEmpty()
    fun isAllShayaCart(): Boolean = allShayaCart
    fun isSendOrderUpdates(): Boolean = sendOrderUpdates

    // Gifting store info
    fun getGiftingInfo(): CartGiftingInfoModel? = giftingInfo
    fun getGiftingInfoText(): String? = giftingInfo?.title
    fun getGiftMessage(): String? = giftingInfo?.subTitle
    fun getGiftingInfoLiveData(): MutableLiveData<CartGiftingInfoModel?> = giftingInfoLiveData

    // Shaya
    fun getSpecialMessage(): String? = giftingInfo?.shayaLogo
    fun hasSpecialMessage(): Boolean = !giftingInfo?.shayaLogo.isNullOrBlank()
    fun getSplMessageId(): String? = giftingInfo?.shayaGiftWrapImg
    fun getSplMessageHeader(): String? = giftingInfo?.specialMsg?.placeholder
    fun getSplMessageFooter(): String? = giftingInfo?.specialMsg?.title
    fun getSplMessageSubtitle(): String? = giftingInfo?.specialMsg?.msgTemplateBtnTxt

    fun getRecipientEmail(): String? = recipientEmail
    fun getRecipientName(): String? = giftingInfo?.recipient?.optionText

    // Occasion
    fun getOccasionAdapterLiveData(): MutableLiveData<GiftWrapOccasionAdapter?> = occasionAdapterLiveData
    fun getOccasionLiveData(): MutableLiveData<OccasionData?> = occasionLiveData
    fun getOtherOccasionText(): String? = otherOccasionText
    fun getOccasionId(): String? = occasionId
    fun getEventDate(): String? = eventDate
    fun setOccasionId(id: String?) { occasionId = id }
    fun setEventDate(date: String?) { eventDate = date }
    fun setRecipientEmail(email: String?) { recipientEmail = email }

    /**
     * postValue lets this run from the runInBack callback as well as from the main thread; the
     * value is true only when the code is "other".
     */
    private fun updateOtherOccasionVisibility() {
        otherOccasionVisibleLiveData.postValue(occasionId == "other")
    }
    val otherOccasionVisibleData: MutableLiveData<Boolean> get() = otherOccasionVisibleLiveData

    // Focus listener for the gift message field; tracks the message when focus is lost
    fun getMessageFocusListener(): View.OnFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
        Log.d(TAG, "---> Focus changed from msg, hasFocus : $hasFocus")
        if (!hasFocus) {
            sessionRepository.trackGiftMessageEntered((v as TextView).text.toString())
        }
    }

    // --- Adapters
    fun getGiftWrapAdapter(): CartGiftWrapAdapter? = giftWrapAdapter

    // Package helpers
    private fun getPackageAt(position: Int): GiftPackageModel? =
        if ((giftingInfo?.packageList?.size ?: 0) > position && position >= 0) {
            giftingInfo?.packageList?.get(position)
        } else null

    fun getSelectedRelationship(): String? = selectedRelationship

    fun getSelectedRelationIndex(): String = selectedRelationshipIndex

    fun getPackageCount(): Int = giftingInfo?.packageList?.size ?: 0

    /**
     * Rows are compared by index, not id, so a changed package list can highlight a different
     * package.
     */
    fun isPackageSelected(position: Int): Boolean = position == selectedPackageIndex
    fun getPackageImageSrc(position: Int): String? {
        return getPackageAt(position)?.image_src
    }

    fun getPackageName(position: Int): String? {
        return getPackageAt(position)?.name
    }

    fun getSelectedPackageId(): String? {
        return selectedPackageId
    }

    /**
     * Joins the SKUs with commas and no trailing comma. For example, items with SKUs A, B, C give
     * "A,B,C". A null SKU appears as "null" through the string template, and a missing or empty
     * list gives "NA".
     */
    private fun getSkuList(): String{
        val list = cartInfo?.cart_info?.cart_item
        return if(list.isNullOrEmpty()){
            "NA"
        }else{
            var text = ""
            list.forEachIndexed { index, item ->
                text = if(index == list.size - 1)
                    text + "${item.sku}"
                else text + "${item.sku}" + ","
            }
            text
        }
    }

    fun getRelationshipLabels(): ArrayList<String?>? {
        return giftingInfo?.getRelationshipLabels()
    }

    // Defaults to the first package, then prefers the one marked as selected
    private fun selectPreviouslyChosenPackage() {
        val pkgs = giftingInfo?.packageList
        if (!pkgs.isNullOrEmpty()) {
            // The first package is the default only when no id is chosen yet. The loop after it
            // lets any package with has_selected override it, and the last such package wins.
            if(selectedPackageId.isNullOrBlank()){
                selectedPackageId = pkgs[0].id
                selectedPackageIndex = 0
            }
            pkgs.forEachIndexed { index, item ->
                if(item.has_selected){
                    selectedPackageId = item.id
                    selectedPackageIndex = index
                }
            }
        }
    }

    /**
     * Empty occasion, date or relationship values are sent as "NA".
     */
    fun sendRecipientDetails(){
        val occasion = if(occasionId.isNullOrEmpty()) "NA" else occasionId
        val date = if(eventDate.isNullOrEmpty()) "NA" else eventDate
        val relationship = if(selectedRelationship.isNullOrEmpty()) "NA" else selectedRelationship.orEmpty()
        sessionRepository.trackGiftRecipientOccasionDate(
            occasion,
            date,
            relationship
        )
    }

    /**
     * A null length leaves the count unchanged. For example, a length of 40 gives "215", and text
     * longer than the limit gives a negative string.
     */
    fun updateCharsLeft(length: Int?) {
        length?.let { charsLeftLiveData.value = (MAX_MSG_LEN - it).toString() }
        Log.d(TAG, "--> updateCharaLeft msgCharaLeft.value: ${charsLeftLiveData.value}")
    }

    /**
     * The fields are read when the coroutine runs, not when save was tapped. A non-empty recipient
     * uses saveGiftWrapDetails, which carries the email. Otherwise saveGiftMessage sends the same
     * data without it. Both results are posted to saveStatusLiveData.
     */
    @SuppressLint("CheckResult")
    private fun callSaveGiftWrap() {
        viewModelScope.launch(createIoContext(true)) {
            // This local shadows the field but refers to the same LiveData object.
            val saveStatusLiveData = getSaveStatusLiveData()
            if (!recipientEmail.isNullOrEmpty()) {
                val value = GiftWrapRepository.instance.saveGiftWrapDetails(
                    AppPreferences.getExistingInstance()?.getCartId(),
                    selectedPackageId,
                    recipientEmail,
                    sendOrderUpdates,
                    giftMessageLiveData.value,
                    selectedRelationship,
                    isAllShayaCart(),
                    occasionId,
                    eventDate,
                    otherOccasionText
                )
                saveStatusLiveData.postValue(value)

            } else {
                val value = GiftWrapRepository.instance.saveGiftMessage(
                    AppPreferences.getExistingInstance()?.getCartId(),
                    selectedPackageId,
                    sendOrderUpdates,
                    giftMessageLiveData.value,
                    selectedRelationship,
                    isAllShayaCart(),
                    occasionId,
                    eventDate,
                    otherOccasionText
                )
                saveStatusLiveData.postValue(value)
            }
        }
    }

    fun getSaveStatusLiveData(): MutableLiveData<StatusModel?> {
        return saveStatusLiveData
    }

    /**
     * All-Shaya carts are checked first. Because hasPackages is also true for them, the second
     * branch in practice decides on packageList alone.
     */
    fun getAnalyticsPageName(): String {
        return if(allShayaCart) AnalyticsPage.CART_GIFT_PAGE_SHAYA.getPageName()
        else if(hasPackages()) AnalyticsPage.CART_GIFT_PAGE_WITH_WRAPS.getPageName()
        else AnalyticsPage.CART_GIFT_PAGE_WITHOUT_WRAPS.getPageName()
    }

    /**
     * Sends the enter event with the country name read from app settings.
     */
    fun trackScreenView(){
        val countryName = AppUtils.getSelectedCountryName(getApplication())
        sessionRepository.trackEnterGiftSection(countryName)
    }

    /**
     * The Bundle keys must match the ones the caller uses to put the extras, or loadArguments
     * finds null models.
     */
    companion object {
        const val GIFTING_DATA_EXTRA = "Cart_gifting_bundle_key"
        const val CART_DATA_EXTRA = "Cart_bundle_key"
        private const val TAG = "PVN"
        /**
         * The limit used for both the initial counter and every updateCharsLeft result.
         */
        private val MAX_MSG_LEN = 255

        // intent extra key (Boolean)
        const val IS_ALL_SHAYA_CART = "IS_ALL_SHAYA_CART"
    }
}
