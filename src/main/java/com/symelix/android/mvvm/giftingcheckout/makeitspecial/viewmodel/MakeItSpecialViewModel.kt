/*
 * Backs the gifting "make it special" screen. initFromArguments reads the navigation Bundle and
 * loads the menu model whose localisation list supplies the phone country choices. It then turns
 * the server's gift widgets into MakeItSpecialWidgetState items, prefilling form fields and
 * selection indices from the entries marked selected. The UI reports choices through the select
 * and on-changed methods, which keep the relationship, occasion and gift wrap codes in private
 * vars. Submission runs on viewModelScope with Dispatchers.IO: it validates fields, emitting
 * numeric codes on fieldErrors, calls MakeItSpecialRepository, and reports Loading, success, 424
 * Navigation or Error on results. Many tracking calls merge the four segment maps through
 * buildAnalyticsMap.
 */
package com.symelix.android.mvvm.giftingcheckout.makeitspecial.viewmodel

import androidx.compose.material.ModalBottomSheetValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import retrofit2.HttpException
import com.symelix.android.mvvm.giftingcheckout.makeitspecial.MakeItSpecialResult
import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.sp
import com.symelix.android.Utils.AppUtils
import com.symelix.android.Utils.compose.FormFieldState
import com.symelix.android.Utils.compose.PhoneInputState
import com.symelix.android.models.MenuModel.MenuModel
import com.symelix.android.models.cartModel.CartInfoModel
import com.symelix.android.models.cartModel.DetailedCartInfo
import com.symelix.android.models.paymentModel.PaymentModel
import com.symelix.android.mvvm.common.base.viewmodel.BaseViewModel2
import com.symelix.android.mvvm.giftingcheckout.sendCartAnalytics
import com.symelix.android.mvvm.giftingcheckout.GiftingCheckoutApi
import com.symelix.android.mvvm.giftingcheckout.makeitspecial.MakeItSpecialRepository
import com.symelix.android.mvvm.giftingcheckout.makeitspecial.MakeItSpecialWidgetState
import com.symelix.android.mvvm.giftingcheckout.makeitspecial.models.apimodel.MakeItSpecialModels
import com.symelix.android.mvvm.giftingcheckout.makeitspecial.models.apimodel.WidgetTypeModels
import com.symelix.android.mvvm.giftingcheckout.makeitspecial.models.myaccountvideosubmit.MakeItSpecialMyAccountVideoUploadModel
import com.symelix.android.mvvm.giftingcheckout.makeitspecial.models.uimodel.BottomModel
import com.symelix.android.mvvm.giftingcheckout.makeitspecial.models.uimodel.GiftWrapListModel
import com.symelix.android.mvvm.giftingcheckout.makeitspecial.models.uimodel.GiftwrapModel
import com.symelix.android.mvvm.giftingcheckout.makeitspecial.models.uimodel.OccasionListModel
import com.symelix.android.mvvm.giftingcheckout.makeitspecial.models.uimodel.OccasionModel
import com.symelix.android.mvvm.giftingcheckout.makeitspecial.models.uimodel.OrderUpdatesModel
import com.symelix.android.mvvm.giftingcheckout.makeitspecial.models.uimodel.RelationShipModel
import com.symelix.android.mvvm.giftingcheckout.makeitspecial.models.uimodel.RelationshipListModel
import com.symelix.android.mvvm.giftingcheckout.makeitspecial.models.uimodel.SpecialMessageModel
import com.symelix.android.mvvm.giftingcheckout.makeitspecial.models.uimodel.XclusivePopupModel
import com.symelix.android.mvvm.login.inapp.model.WhatsappOptinDetailModel
import com.symelix.android.mvvm.sidemenu.model.LocaleItemModel
import com.symelix.android.mvvm.util.CommonUtils
import com.symelix.android.mvvm.util.helpers.AppPreferences
import com.symelix.android.mvvm.util.helpers.UserPreferences
import com.symelix.android.mvvm.util.repos.AnalyticsTracker
import java.io.BufferedReader
import java.io.InputStreamReader
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Response

/**
 * Screen state lives in Compose state holders and FormFieldState objects that the UI reads
 * directly, while one-off outcomes travel through two MutableSharedFlows built without replay or
 * buffer. A value emitted while nothing collects results or fieldErrors is therefore lost, and
 * emit suspends until the current collectors have taken it.
 */
@OptIn(ExperimentalFoundationApi::class, ExperimentalMaterialApi::class)
class MakeItSpecialViewModel(application: Application) : BaseViewModel2(application) {

    // Keeps the bottom sheet from settling in the half-expanded state
    val confirmSheetValueChange: (ModalBottomSheetValue) -> Boolean = {
        it != ModalBottomSheetValue.HalfExpanded
    }

    /**
     * Forwards only an HttpException, as an Error carrying its Retrofit response, and ignores any
     * other throwable. handleException cannot suspend, so the emit runs in a new coroutine on the
     * view model's viewModelScope.
     */
    class HttpExceptionHandler(
        key: CoroutineExceptionHandler.Key,
        val viewModel: MakeItSpecialViewModel
    ) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            if (exception is HttpException) {
                viewModel.viewModelScope.launch {
                    viewModel.resultEvents.emit(MakeItSpecialResult.Error(exception.response()))
                }
            }
        }
    }

    /**
     * Behaves like HttpExceptionHandler: an HttpException becomes an Error result with its
     * response, and every other throwable is dropped without a result.
     */
    class CartCallExceptionHandler(
        key: CoroutineExceptionHandler.Key,
        val viewModel: MakeItSpecialViewModel
    ) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            if (exception is HttpException) {
                viewModel.viewModelScope.launch {
                    viewModel.resultEvents.emit(MakeItSpecialResult.Error(exception.response()))
                }
            }
        }
    }

    /**
     * Performs the cart, payment and My Account video-detail calls; a null Response from any of
     * them makes the caller emit nothing further.
     */
    val repository = MakeItSpecialRepository()

    /**
     * Has no replay, so a late collector never sees earlier results; Loading, success, Navigation
     * and Error all go through this one flow.
     */
    private val resultEvents = MutableSharedFlow<MakeItSpecialResult>()

    val results: SharedFlow<MakeItSpecialResult> = resultEvents.asSharedFlow()

    // Emits the code of the first required field that is missing
    private val fieldErrorEvents = MutableSharedFlow<Int>()

    /**
     * The validators emit 8 when no relationship is chosen and 4 when the mobile number is blank
     * or has an error. The My Account check also emits 11 for a blank date and 12 for a blank time
     * or a time equal to "Time".
     */
    val fieldErrors: SharedFlow<Int> = fieldErrorEvents.asSharedFlow()

    /**
     * Error flags and current values of the choices that have no text field, hooked up when their
     * field error code is emitted.
     */
    val occasionCodeErrorFlow = MutableStateFlow(false)
    val relationshipErrorFlow = MutableStateFlow(false)
    val giftwrapErrorFlow = MutableStateFlow(false)
    /**
     * These getters read the private vars on each call, so selections made later through
     * setOccasion, selectRelationship or selectGiftWrap show up without a separate update.
     */
    val occasionCodeText: String? get() = occasionCode
    val relationshipText: String? get() = relationshipCode
    val giftwrapValue: String? get() = giftWrapName

    /**
     * buildWidgets appends to this list and returns this same instance, so widgets and widgetItems
     * are one object; a second buildWidgets call would add to it rather than replace it.
     */
    private val widgetItems = ArrayList<MakeItSpecialWidgetState>()

    val infoText = mutableStateOf("")

    private var relationshipName: String? = null

    /**
     * -1 means nothing is chosen. The build steps set each index to the position of the entry the
     * server marks selected, and the select methods set it on taps.
     */
    val selectedOccasionIndex = mutableStateOf(-1)

    val selectedGiftWrapIndex = mutableStateOf(-1)

    val selectedRelationshipIndex = mutableStateOf(-1)

    /**
     * True when selectOccasion's code equals the given title ignoring case, or when the
     * server-selected occasion carries otherOccasion text.
     */
    val showOccasionName = mutableStateOf(false)

    private val isSubmitting = mutableStateOf(false)

    /**
     * A null or blank value blocks both submissions with field error 8. It is compared with
     * selfRelationshipCode ignoring case to decide whether the user's own number is prefilled.
     */
    private var relationshipCode: String? = null

    private var occasionCode: String? = null

    /**
     * The three update toggles start off and are overwritten from the order_updates widget data;
     * each toggle method flips its value before tracking it.
     */
    val emailUpdatesEnabled = mutableStateOf(false)

    val smsUpdatesEnabled = mutableStateOf(false)

    val whatsappUpdatesEnabled = mutableStateOf(false)

    /**
     * Set by applyCartInfo; false when the cart has no cart_info.
     */
    private var isAllShayaProduct: Boolean = false

    /**
     * Sent as the wrap in the payment request. A value of 0 together with a blank message makes
     * isGift false; resetOccasion puts it back to 0, and buildGiftWrapList sets it to the id of
     * the server-selected package.
     */
    var giftWrapType: Int? = 0
        private set

    private var occasionName: String? = null

    /**
     * Each field is delegated to a state holder but never reassigned, so it keeps one
     * FormFieldState instance for the view model's life; its text and error change only through
     * that object's own setters.
     */
    val firstNameField by mutableStateOf(FormFieldState())

    val lastNameField by mutableStateOf(FormFieldState())

    val emailField by mutableStateOf(FormFieldState())

    val mobileField by mutableStateOf(FormFieldState())

    val occasionDateField by mutableStateOf(FormFieldState())

    val messageField by mutableStateOf(FormFieldState())

    val occasionNameField by mutableStateOf(FormFieldState())

    private val otherField by mutableStateOf(FormFieldState())

    private val phoneInputState = PhoneInputState()

    /**
     * The recipient phone field's input; onPhoneNumberChanged copies what is typed into
     * mobileField, which validation and submission read, with its error: a number that does not
     * match the country's mobile pattern.
     */
    fun getPhoneInputState(): PhoneInputState = phoneInputState

    /**
     * Must run after each edit of the phone input; otherwise mobileField keeps a stale number, and
     * hasReqFields validates and submits the old value.
     */
    fun onPhoneNumberChanged() {
        mobileField.setText(phoneInputState.getText())
        mobileField.setShowError(phoneInputState.isInvalid())
    }

    /**
     * Each requester pairs with the offset that follows it, and every offset starts at 0f; this
     * class only creates them.
     */
    val topRequester = BringIntoViewRequester()

    val topOffset = Animatable(0f)

    val middleRequester = BringIntoViewRequester()

    val middleOffset = Animatable(0f)

    val bottomRequester = BringIntoViewRequester()

    val bottomOffset = Animatable(0f)

    /**
     * The segment maps come from the Bundle and stay null when a key is absent. initFromArguments
     * merges the shopping-bag data into the string and int maps, and buildAnalyticsMap copies all
     * four into events.
     */
    var segmentStringHash: HashMap<String, String>? = null
        private set

    var segmentIntHash: HashMap<String, Int>? = null
        private set

    var segmentArrayStringHash: HashMap<String, ArrayList<String>>? = null
        private set

    var segmentArrayIntegerHash: HashMap<String, ArrayList<Int>>? = null
        private set

    /**
     * Replaced on each trackSubmission with a copy of that event's own fields, taken before the
     * segment attributes are merged in.
     */
    var submittedData: HashMap<String, Any?>? = null
        private set

    /**
     * Starts as an empty MenuModel so getLocaleList can be called before loadMenuModel; it is
     * replaced only when AppUtils returns a model.
     */
    private var menuModel: MenuModel = MenuModel()

    /**
     * Set only by applyCartInfo.
     */
    var cartInfo: CartInfoModel? = null
        private set

    private var makeItSpecialModels: MakeItSpecialModels? = null

    var widgets: ArrayList<MakeItSpecialWidgetState>? = null
        private set

    private var initialMobileNumber: String? = null

    private var uploadVideoMessage: String? = null

    /**
     * Starts empty, but initFromArguments replaces it with the Bundle value, which is null when
     * the key or the Bundle is missing; trackSubmission reports it only when it is not null.
     */
    private var uploadVideoUrl: String? = ""

    /**
     * Null only when the Bundle itself is null. Bundle.getBoolean yields false for a missing key,
     * so any present Bundle makes trackSubmission send the skip flag.
     */
    private var skipVideo: Boolean? = null

    /**
     * Chooses the checkout path in sendDataToServer: true validates and sends the recipient phone
     * and relationship, while false sends empty strings with no validation.
     */
    var isVideoUploaded = false
        private set

    var isPopupShown = false

    /** Whether the xclusive popup card is on screen; its close button hides it. */
    val xclusivePopupVisible = mutableStateOf(true)

    fun setXclusivePopupVisible(visible: Boolean) {
        xclusivePopupVisible.value = visible
    }

    /**
     * Tracks the dismissal with false and the segment attributes; xclusivePopupVisible is not
     * changed here, so hiding the card is done separately through setXclusivePopupVisible.
     */
    fun onXclusivePopupDismissed() {
        eventTracker.trackDismissXclNotification(false, buildAnalyticsMap())
    }

    private val textSize by mutableStateOf(0.sp)

    var isOptInChecked by mutableStateOf(true)

    /**
     * True while the number in mobileField came from the user's own stored phone.
     * updateRelationshipState clears the field for a non-self relationship only while this is
     * true. Because it starts true, the first non-self choice on an unedited field also clears
     * that field.
     */
    var isSelfNumberFilled by mutableStateOf(true)

    var mobileNumber: String? = ""
        private set

    var currencySymbol: String? = ""
        private set

    var cartEntrySource: String? = ""
        private set

    private val selfRelationshipCode = "myself"

    private var giftWrapName: String? = ""

    /**
     * Bundle.getBoolean with a false default gives null here only when the Bundle is null.
     */
    var isWhatsapp: Boolean? = null
        private set

    /**
     * Text forms of the picked date and time. combineDateTime parses them as yyyy/MM/dd and hh:mm
     * a, and the My Account validator treats them as missing when they are blank or, for the time,
     * equal to "Time".
     */
    val selectedDate = mutableStateOf<String?>("")

    val selectedTime = mutableStateOf<String?>("")

    var isFromMyAccount = false
        private set

    /**
     * Identifies the order that the My Account video details are uploaded against.
     */
    private var orderId: String = ""

    /**
     * The month is zero-based: combineDateTime and formatDateString both add 1 before padding, so
     * 0 becomes "01".
     */
    var selectedDay: Int = 0

    var selectedMonth: Int = 0

    var selectedYear: Int = 0

    val selectedDatePosition = mutableStateOf(-1)

    val selectedTimePosition = mutableStateOf(-1)

    /** Time slot grid state: the slot shown as chosen, its index, and the index last tapped. */
    val selectedItemState = mutableStateOf<String?>(null)

    val selectedItemIndexState = mutableStateOf(-1)

    val selectedTimeSlotIndexState = mutableStateOf(-1)

    val sliderCountState = mutableStateOf(-1)

    var formattedDateTime = ""

    val isDateTimeSelected = mutableStateOf(false)

    var scheduledText: String? = ""

    /**
     * Starts hidden. confirmValueChange refuses the half-expanded value and isSkipHalfExpanded
     * skips it, so the sheet moves only between hidden and expanded. Density is built from the
     * application context.
     */
    val bottomSheetState: ModalBottomSheetState = ModalBottomSheetState(
        ModalBottomSheetValue.Hidden,
        Density(application),
        confirmValueChange = { it != ModalBottomSheetValue.HalfExpanded },
        isSkipHalfExpanded = true
    )

    /**
     * Used only by dismissBottomSheet to call the suspending hide(). It is not viewModelScope, so
     * clearing the view model does not cancel work launched in it.
     */
    var coroutineScope: CoroutineScope = CoroutineScope(EmptyCoroutineContext)

    /**
     * The !! makes construction throw if AnalyticsTracker.getInstance returns null.
     */
    private val eventTracker: AnalyticsTracker = AnalyticsTracker.getInstance(application)!!

    /**
     * Selects the locale whose onboardingDialCode equals the given code, adding a leading + first
     * when the code has none; for example "91" becomes "+91" and matches an entry with "+91". When
     * several entries match, the last one stays selected. If nothing matches, including when the
     * locale list is null or empty, selectDefaultLocale runs.
     */
    private fun selectLocaleByIsd(
        locale: String?
    ) {
        var candidate = locale
        var isMatched = false
        getLocaleList()?.forEach {
            if (it != null) {
                if (candidate != null && !candidate!!.contains("+", true)) {
                    candidate = "+$candidate"
                }
                if (it.onboardingDialCode == candidate) {
                    mobileField.getSelectedLocale().value = it
                    isMatched = true
                }
            }
        }
        if (!isMatched) {
            selectDefaultLocale()
        }
    }

    /**
     * Reads the whole error body into one string and tries three JSON shapes in order: a "status"
     * object holding code and message, then top-level code and message, then a top-level "error"
     * string. The first shape that parses sets AppUtils.errorMessage, and errorCode for the first
     * two shapes, and returns the message. For example {"status":{"code":400,"message":"Bad"}}
     * sets code 400 and returns "Bad". errorResponse is closed in finally on every path.
     */
    fun parseErrorResponse(errorResponse: ResponseBody): String? {
        try {
            val respBody = BufferedReader(InputStreamReader(errorResponse.byteStream()))
            val sb = StringBuilder()
            var line: String? = ""
            // readLine drops line breaks, so a multi-line body is joined without separators before
            // it is parsed.
            while (respBody.readLine().also { line = it } != null) {
                sb.append(line)
            }
            var errJOBJ = JSONObject()
            try {
                errJOBJ = JSONObject(sb.toString())
                // The status value is turned to text and parsed again, so it must be JSON object
                // text; any other value throws and moves on to the next shape.
                val error = JSONObject(errJOBJ.get("status").toString())
                AppUtils.errorCode = error.getInt("code")
                AppUtils.errorMessage = error.getString("message")
                return AppUtils.errorMessage
            } catch (e1: java.lang.Exception) {
                AppUtils.logException(e1)
                try {
                    AppUtils.errorCode = errJOBJ.getInt("code")
                    AppUtils.errorMessage = errJOBJ.getString("message")
                    return AppUtils.errorMessage
                } catch (e2: java.lang.Exception) {
                    AppUtils.logException(e2)
                    try {
                        AppUtils.errorMessage = errJOBJ.getString("error")
                        return AppUtils.errorMessage
                    } catch (e3: java.lang.Exception) {
                        AppUtils.logException(e3)
                        respBody.close()
                    }
                }
            }
        } catch (e: java.lang.Exception) {
            AppUtils.logException(e)
        } finally {
            errorResponse.close()
        }
        // Reached when no shape matched or reading failed; it returns whatever
        // AppUtils.errorMessage already held, which may come from an earlier error.
        return AppUtils.errorMessage
    }

    @Suppress("UNCHECKED_CAST")
    fun initFromArguments(bundle: Bundle?) {
        setFieldErrorMessages(bundle)
        loadMenuModel()
        val models: MakeItSpecialModels? = bundle?.getParcelable("makeitspecial_details_for_gifting")
        makeItSpecialModels = models
        widgets = buildWidgets(models)
        initialMobileNumber = bundle?.getString("mobileNum")
        uploadVideoMessage = bundle?.getString("upload_video_msg")
        uploadVideoUrl = bundle?.getString("upload_video_url")
        skipVideo = bundle?.getBoolean("skip_video")
        isVideoUploaded = bundle?.getBoolean("is_video_uploaded") == true
        isFromMyAccount = bundle?.getBoolean("IsFromMyAccount", false) == true
        orderId = bundle?.getString("OrderId", "").toString()
        mobileNumber = bundle?.getString("mobileNum", "")
        currencySymbol = bundle?.getString("CurrencySymbol", "")
        cartEntrySource = bundle?.getString("cartEntrySource", null)
        segmentStringHash = bundle?.getSerializable("segmentStringHash") as HashMap<String, String>?
        segmentIntHash = bundle?.getSerializable("segmentIntHash") as HashMap<String, Int>?
        segmentArrayStringHash = bundle?.getSerializable("segmentArrayStringHash") as HashMap<String, ArrayList<String>>?
        segmentArrayIntegerHash = bundle?.getSerializable("segmentArrayIntegerHash") as HashMap<String, ArrayList<Int>>?
        isWhatsapp = bundle?.getBoolean("makeitspecial_iswhatsapp", false)
        val commonData: HashMap<String, String>? =
            bundle?.getSerializable("CommonDataForAnalytics_OnShoppingBag") as HashMap<String, String>?
        if (commonData != null) {
            segmentStringHash?.putAll(commonData)
        }
        val commonIntData: HashMap<String, Int>? =
            bundle?.getSerializable("CommonDataForAnalytics_OnShoppingBag_IntValues") as HashMap<String, Int>?
        if (commonIntData != null) {
            segmentIntHash?.putAll(commonIntData)
        }
    }

    /**
     * Builds a checkout opt-in for the profile email and the given phone; a blank email or phone
     * becomes an empty string, and a null isOnlyOptin counts as false. Any exception thrown by
     * sendWhatsappOptin is swallowed, so callers get no sign of failure.
     */
    suspend fun proceedWhatsappOptinCall(
        submittedPhone: String?,
        selectedLocaleCode: String?,
        isOnlyOptin: Boolean?
    ) {
        val optinDetail = WhatsappOptinDetailModel()
        val email = AppPreferences.getExistingInstance()!!.profileEmail
        if (AppUtils.isValidString(email)) {
            optinDetail.setEmail(email)
        } else {
            optinDetail.setEmail("")
        }
        optinDetail.setMobile(if (AppUtils.isValidString(submittedPhone)) submittedPhone else "")
        // The ISD code is sent without its leading +, so "+91" goes out as "91".
        optinDetail.setIsdCode(removePlusPrefix(selectedLocaleCode ?: ""))
        optinDetail.setChannel("android")
        optinDetail.setFlow("checkout")
        optinDetail.setBranding(false)
        optinDetail.setTransactional(isOnlyOptin == true)
        try {
            GiftingCheckoutApi.sendWhatsappOptin(optinDetail)
        } catch (e: Exception) {
        }
    }

    /**
     * Stores the cart and derives isAllShayaProduct, which is false when cart_info is missing. It
     * then passes the cart with all four segment maps to sendCartAnalytics.
     */
    fun applyCartInfo(cartInfoModel: CartInfoModel, activity: androidx.fragment.app.FragmentActivity?) {
        cartInfo = cartInfoModel
        val cartDetails: DetailedCartInfo? = cartInfoModel.cart_info
        isAllShayaProduct = cartDetails != null && cartDetails.all_shaya_product
        sendCartAnalytics(
            cartInfoModel,
            activity,
            segmentStringHash,
            segmentIntHash,
            segmentArrayIntegerHash,
            segmentArrayStringHash
        )
    }

    /**
     * Choosing a different dial code clears the typed number and resets its error state; choosing
     * the same code keeps the number. A null locale also clears the number when the current dial
     * code is not null, but it leaves the selected locale unchanged. In every case infoText is
     * emptied and updateRelationshipVisibility runs again.
     */
    fun onLocaleSelected(locale: LocaleItemModel?) {
        if (locale?.onboardingDialCode != mobileField.getSelectedLocale().value.onboardingDialCode) {
            mobileField.setText("")
            mobileField.getErrorState().reset()
        }
        if (locale != null) {
            mobileField.getSelectedLocale().value = locale
        }
        infoText.value = ""
        updateRelationshipVisibility()
    }

    /**
     * Updates only the index and showOccasionName; occasionCode is not stored here and changes
     * only through setOccasion or the initial build.
     */
    fun selectOccasion(index: Int, code: String, currentTitle: String?) {
        selectedOccasionIndex.value = index
        showOccasionName.value = code.equals(currentTitle, true)
    }

    /**
     * Stores the code and name first, because updateRelationshipState reads relationshipCode to
     * decide whether to prefill or clear the mobile number.
     */
    fun selectRelationship(index: Int, code: String?, relationShipName: String) {
        selectedRelationshipIndex.value = index
        relationshipCode = code
        relationshipName = relationShipName
        updateRelationshipState()
    }

    /**
     * The type becomes giftWrapType, which fetchPaymentResponse sends and isGift reads; the name
     * feeds the gift wrap tracking events.
     */
    fun selectGiftWrap(index: Int, type: Int, giftWrapName: String) {
        giftWrapType = type
        selectedGiftWrapIndex.value = index
        this.giftWrapName = giftWrapName
    }

    /**
     * Exceptions inside the launched coroutine are printed and reported as an Error result.
     */
    fun submitFromMyAccount() {
        val handler = CoroutineExceptionHandler { _, throwable -> reportFailure(throwable) }

        // isFromMyAccount chooses between uploading video details for an existing order and
        // sending the checkout payment request.
        if (isFromMyAccount) {
            sendDataToServerForMyAccountVideoUpload(handler)
        } else {
            sendDataToServer(handler)
        }
    }

    /**
     * A failure thrown inside the cart coroutine becomes an Error result through reportFailure
     * instead of propagating.
     */
    fun fetchCart() {
        handleCartResponse(CoroutineExceptionHandler { _, throwable -> reportFailure(throwable) })
    }

    /**
     * Error carries the HTTP response for an HttpException and null for any other throwable, so
     * collectors see a null response for those failures. Emitting needs a coroutine, so a new one
     * is launched on viewModelScope.
     */
    private fun reportFailure(throwable: Throwable) {
        throwable.printStackTrace()
        viewModelScope.launch {
            resultEvents.emit(MakeItSpecialResult.Error((throwable as? HttpException)?.response()))
        }
    }

    /**
     * Success needs an HTTP 2xx response, a body and status.code equal to true. HTTP 424 becomes
     * Navigation, and every other outcome becomes Error. A null response from the repository emits
     * nothing.
     */
    private fun handleCartResponse(handler: CoroutineExceptionHandler) {
        viewModelScope.launch(Dispatchers.IO + handler) {

            val response = repository.getCart()

            response?.let {
                if (it.isSuccessful) {

                    val data = it.body()
                    val status = data?.status
                    // status.code is a Boolean flag, not the HTTP code; for example, HTTP 200 with
                    // status.code false still ends as an Error.
                    val success = data != null && status != null && status.code

                    if (success) {

                        resultEvents.emit(MakeItSpecialResult.SuccessCart(data))

                    } else {
                        resultEvents.emit(MakeItSpecialResult.Error(it))
                    }

                } else {
                    it.code()

                    if (it.code() == 424) {
                        resultEvents.emit(MakeItSpecialResult.Navigation(it))
                    } else {
                        resultEvents.emit(MakeItSpecialResult.Error(it))
                    }
                }
            }
        }
    }

    /**
     * With a video uploaded, hasReqFields must pass before the payment request; a failed check
     * emits only a field error and no result. Without a video, the request is sent with empty
     * phone, ISD code and relationship, and no validation runs.
     */
    private fun sendDataToServer(
        handler: CoroutineExceptionHandler,
    ) {
        viewModelScope.launch(Dispatchers.IO + handler) {
            if (isVideoUploaded) {
                if (hasReqFields())
                    fetchPaymentResponse()
            } else
                fetchPaymentResponse(isdCode = "", phone = "", relationship = "")
        }
    }

    /**
     * A failed validation emits only a field error, with no Loading or result.
     */
    private fun sendDataToServerForMyAccountVideoUpload(
        handler: CoroutineExceptionHandler
    ) {
        viewModelScope.launch(Dispatchers.IO + handler) {
            if (hasReqFieldsForMyAccountVideoUpload()) {
                saveGiftWrapMyAccountVideoUpload()
            }
        }
    }

    /**
     * The default arguments read the form at call time: the selected dial code, the mobile text
     * and relationshipCode. The dial code is sent only with a non-blank phone, so phone "" sends
     * an empty dial code as well. Loading is emitted before the network call, and a null
     * repository result emits nothing after it.
     */
    private suspend fun fetchPaymentResponse(
        isdCode: String? = mobileField.getSelectedLocale().value.onboardingDialCode,
        phone: String? = mobileField.getText(),
        relationship: String? = relationshipCode
    ) {
        resultEvents.emit(MakeItSpecialResult.Loading)

        val finalDial = if (phone.isNullOrBlank()) {
            ""
        } else {
            isdCode
        }
        val message = messageField.getText().trim()
        val deviceInfo = getDeviceInfo()
        val paymentResult = repository.getPaymentResponse(
            giftWrapType,
            phone,
            finalDial,
            relationship,
            message,
            deviceInfo
        )

        if (paymentResult != null) {
            handlePaymentResponse(paymentResult)
        }
    }

    /**
     * Tracks the entered details, then emits Loading and uploads. The dial code is sent only when
     * the number is non-blank. If combineDateTime throws on an unparsable or null date or time,
     * the exception reaches the launch handler and becomes an Error result after Loading has been
     * emitted.
     */
    private suspend fun saveGiftWrapMyAccountVideoUpload() {
        val eventMap = HashMap<String, Any?>()
        eventMap["AP_GiftVideoRecipientRelationship"] = relationshipName
        eventMap["AP_GiftVideoRecipientDetails"] = mobileField.getText()
        eventMap["AP_ConfirmDateSelectionGiftVideoMsg"] = selectedDate.value
        eventMap["AP_ConfirmTimeSelectionGiftVideoMsg"] = selectedTime.value
        eventMap["CHK_IsEmotion"] = true
        eventTracker.trackGiftVideoDetails(eventMap)
        resultEvents.emit(MakeItSpecialResult.Loading)
        val locale = mobileField.getText()

        val localeCode =
            if (locale.isNullOrBlank()) "" else mobileField.getSelectedLocale().value.onboardingDialCode

        val phoneNumber = mobileField.getText()
        val dateTime = combineDateTime()
        val response =
            repository.uploadMyAccountVideoDetails(orderId, relationshipCode, localeCode, phoneNumber, dateTime)

        if (response != null) {
            handleVideoUploadResponse(response)
        }
    }

    /**
     * Sends the clicked value with the current wrap name, empty when blank, and the trimmed
     * message, plus the segment attributes. The name reported is whatever selectGiftWrap last
     * stored.
     */
    fun trackGiftWrapClick(value: String) {
        val eventMap = HashMap<String, Any?>()
        eventMap["CHK_Value"] = value
        eventMap["CHK_ClickGiftWrapOption"] =
            if (!giftWrapName.isNullOrBlank()) giftWrapName else ""
        eventMap["CHK_GiftMsg"] = messageField.getText()
            .trim()
        val extra = buildAnalyticsMap()
        if (extra != null) {
            eventMap.putAll(extra)
        }
        eventTracker.trackGiftWrapOption(eventMap)
    }

    /**
     * Clears the gift wrap choice and the message but leaves the occasion fields alone; afterwards
     * isGift returns false.
     */
    fun resetOccasion() {
        giftWrapType = 0
        selectedGiftWrapIndex.value = -1
        messageField.setText("")
    }

    /**
     * For the self relationship, the number is marked as prefilled. Any other relationship,
     * including none, sets isSelfNumberFilled to false, so a later non-self choice in
     * updateRelationshipState no longer clears the field.
     */
    fun updateRelationshipVisibility() {

        if (relationshipCode.equals(selfRelationshipCode, true)) {
            mobileField.setPrefilled(true)
        } else {
            isSelfNumberFilled = false
        }
    }

    /**
     * Both branches build the same fields, prefixed CHK_ for checkout and AP_ for My Account,
     * while CHK_IsGift and CHK_IsEmotion keep the CHK_ prefix in both. Optional values are added
     * only when their source is not null, and only the My Account branch adds the chosen date and
     * time. Segment attributes go into the event but not into submittedData.
     */
    fun trackSubmission() {
        val eventMap = HashMap<String, Any?>()
        if (!isFromMyAccount) {
            eventMap["CHK_ISD"] = mobileField.getSelectedLocale().value.onboardingDialCode
            eventMap["CHK_PhoneNumber"] = mobileField.getText()
            eventMap["CHK_GiftMsg"] = if (messageField.getText().isNullOrBlank()) "" else messageField.getText()
            if (relationshipName != null) {
                eventMap["CHK_GiftRecipientRelationship"] =
                    if (relationshipName!!.isNotBlank()) relationshipName else ""
            }
            if (giftWrapName != null) {
                eventMap["CHK_ClickGiftWrapOption"] = giftWrapName!!
            }
            if (CommonUtils.hasValue(mobileField.getText()))
                eventMap["CHK_RecipientPhoneNumber"] = mobileField.getText()
            if (uploadVideoMessage != null) {
                eventMap["CHK_UploadVideoMsg"] = uploadVideoMessage!!
            }
            if (uploadVideoUrl != null) {
                eventMap["CHK_VideoURL"] = uploadVideoUrl!!
            }
            if (skipVideo != null) {
                eventMap["CHK_SkipVideoMsg"] = skipVideo!!
            }
            eventMap["CHK_IsGift"] = isGift()
            eventMap["CHK_GiftVideoMsg"] = isVideoUploaded
            eventMap["CHK_IsEmotion"] = isVideoUploaded
            submittedData = HashMap()
            submittedData!!.putAll(eventMap)
            val extra = buildAnalyticsMap()
            if (extra != null) {
                eventMap.putAll(extra)
            }
            eventTracker.trackMakeItSpecialSave(eventMap, isFromMyAccount)
        } else {
            eventMap["AP_ISD"] = mobileField.getSelectedLocale().value.onboardingDialCode
            eventMap["AP_PhoneNumber"] = mobileField.getText()
            eventMap["AP_GiftMsg"] = if (messageField.getText().isNullOrBlank()) "" else messageField.getText()
            if (relationshipName != null) {
                eventMap["AP_GiftRecipientRelationship"] =
                    if (relationshipName!!.isNotBlank()) relationshipName else ""
            }
            if (giftWrapName != null) {
                eventMap["AP_ClickGiftWrapOption"] = giftWrapName!!
            }
            if (CommonUtils.hasValue(mobileField.getText()))
                eventMap["AP_RecipientPhoneNumber"] = mobileField.getText()
            if (uploadVideoMessage != null) {
                eventMap["AP_UploadVideoMsg"] = uploadVideoMessage!!
            }
            if (uploadVideoUrl != null) {
                eventMap["AP_VideoURL"] = uploadVideoUrl!!
            }
            if (skipVideo != null) {
                eventMap["AP_SkipVideoMsg"] = skipVideo!!
            }
            eventMap["CHK_IsGift"] = isGift()
            eventMap["AP_GiftVideoMsg"] = isVideoUploaded
            eventMap["CHK_IsEmotion"] = isVideoUploaded
            if (isFromMyAccount) {
                eventMap["AP_ConfirmDateSelectionGiftVideoMsg"] = selectedDate.value
                eventMap["AP_ConfirmTimeSelectionGiftVideoMsg"] = selectedTime.value
            }
            submittedData = HashMap()
            submittedData!!.putAll(eventMap)
            val extra = buildAnalyticsMap()
            if (extra != null) {
                eventMap.putAll(extra)
            }
            eventTracker.trackMakeItSpecialSave(eventMap, isFromMyAccount)
        }
    }

    /**
     * buildAnalyticsMap always returns a map, so this null check and the similar ones in the other
     * tracking methods always pass.
     */
    fun trackScreen() {
        val eventMap = buildAnalyticsMap()
        if (eventMap != null) {
            eventTracker.trackMakeItSpecialScreen(eventMap)
        }
    }

    /**
     * The segment attributes are merged after CHK_FieldType, so a segment key with the same name
     * would replace it.
     */
    fun trackFieldType(FieldType: String) {
        val eventMap = HashMap<String, Any?>()
        eventMap["CHK_FieldType"] = FieldType
        val extra = buildAnalyticsMap()
        if (extra != null) {
            eventMap.putAll(extra)
        }
        eventTracker.trackMakeItSpecialInfoClick(eventMap)
    }

    /**
     * Hides the sheet only when it is visible; hide() suspends for the animation, so it runs in
     * coroutineScope.
     */
    fun dismissBottomSheet() {
        if (bottomSheetState.isVisible) {
            coroutineScope.launch {
                bottomSheetState.hide()
            }
        }
    }

    /**
     * Sends an empty map, so no segment attributes are attached; trackOrderUpdatesView does the
     * same.
     */
    fun trackGiftPageView() {
        val eventMap = HashMap<String, Any?>()
        eventTracker.trackGiftVideoPage(eventMap)
    }

    /**
     * Reads selectedDate at call time, so it reports the new date only after that state has been
     * updated.
     */
    fun trackDateSelection() {
        val eventMap = HashMap<String, Any?>()
        eventMap["AP_ConfirmDateSelectionGiftVideoMsg"] = selectedDate.value
        eventTracker.trackGiftVideoDateSelection(eventMap)
    }

    fun trackTimeSelection() {
        val eventMap = HashMap<String, Any?>()
        eventMap["AP_ConfirmTimeSelectionGiftVideoMsg"] = selectedTime.value
        eventTracker.trackGiftVideoTimeSelection(eventMap)
    }

    fun trackOrderUpdatesView() {
        val eventMap = HashMap<String, Any?>()
        eventTracker.trackGiftVideoOptions(eventMap)
    }

    /**
     * Each toggle flips its value first and then reports the new value with the segment
     * attributes.
     */
    fun toggleSmsUpdates() {
        smsUpdatesEnabled.value = !smsUpdatesEnabled.value
        eventTracker.trackSmsUpdatesToggle(smsUpdatesEnabled.value, buildAnalyticsMap())
    }

    fun toggleWhatsappUpdates() {
        whatsappUpdatesEnabled.value = !whatsappUpdatesEnabled.value
        eventTracker.trackWhatsappUpdatesToggle(whatsappUpdatesEnabled.value, buildAnalyticsMap())
    }

    fun toggleEmailUpdates() {
        emailUpdatesEnabled.value = !emailUpdatesEnabled.value
        eventTracker.trackEmailUpdatesToggle(emailUpdatesEnabled.value, buildAnalyticsMap())
    }

    /**
     * Reports !isOptInChecked, which equals the new state only when this is called before the
     * checkbox value is flipped.
     */
    fun trackOptInToggle() {
        eventTracker.trackOptInToggle(!isOptInChecked, buildAnalyticsMap())
    }

    fun onTextChanged(text: String) {
    }

    /**
     * Writes "0" to the shared UserPreferences selectedValue; nothing happens when no instance
     * exists.
     */
    fun resetSelectedValue() {
        UserPreferences.getInstance()?.selectedValue = "0"
    }

    /**
     * Returns the loaded menu's localisation list, which may be null; the locale pickers then fall
     * back to the current selection.
     */
    fun getLocaleList(): ArrayList<LocaleItemModel>? {
        return menuModel.localisation
    }

    /**
     * Does nothing once the user has edited the number. For the self relationship, it copies the
     * stored profile phone if there is one, hides the error and selects the locale matching the
     * stored ISD code, which defaults to "+91". It then marks the number as self-filled. For any
     * other relationship, it clears the number and resets the locale only while the number is
     * still marked self-filled.
     */
    private fun updateRelationshipState() {

        if (!mobileField.isEdited()) {

            if (relationshipCode?.equals(selfRelationshipCode, true) == true) {

                getStoredPhone()?.let {
                    mobileField.setText(it)
                }

                mobileField.setShowError(false)

                selectLocaleByIsd(getIsdCode())
                isSelfNumberFilled = true

            } else if (isSelfNumberFilled) {
                mobileField.setText("")
                selectDefaultLocale()
            }
        }
    }

    private fun getStoredPhone() =
        UserPreferences.getInstance()?.phone

    private fun getIsdCode() =
        AppPreferences.getExistingInstance()?.getString("isdCode", "+91")

    /**
     * Maps each gift widget by its widgetType string to a widget state, keeping the server order;
     * unknown types are skipped. Several builders have side effects: they prefill form fields,
     * toggles and selection state as they go.
     */
    private fun buildWidgets(models: MakeItSpecialModels?): ArrayList<MakeItSpecialWidgetState> {
        val segments = models?.info?.giftWidgets

        segments?.forEach { seg ->

            when (seg.widgetType) {

                "preferred_msg_delivery" -> {
                    widgetItems.add(
                        MakeItSpecialWidgetState.PreferredMsgDeliveryWidget(
                            seg.preferredMsgDeliveryStaticData
                        )
                    )
                }

                "bottom_sticky" -> {
                    widgetItems.add(
                        MakeItSpecialWidgetState.BottomStickyWidget(
                            buildBottomModel(seg)
                        )
                    )
                }

                "order_updates" -> {
                    widgetItems.add(
                        MakeItSpecialWidgetState.OrderUpdatesWidget(
                            buildOrderUpdatesModel(seg)
                        )
                    )
                }

                "relationship" -> {
                    widgetItems.add(
                        MakeItSpecialWidgetState.RelationShipWidget(
                            buildRelationShipModel(seg)
                        )
                    )
                }

                "gift_wrap" -> {
                    widgetItems.add(
                        MakeItSpecialWidgetState.GiftWrapWidget(
                            buildGiftWrapModel(seg)
                        )
                    )
                }

                "occasion" -> {
                    widgetItems.add(
                        MakeItSpecialWidgetState.OccasionWidget(
                            buildOccasionModel(seg)
                        )
                    )
                }

                "special_message" -> {
                    widgetItems.add(
                        MakeItSpecialWidgetState.SpecialMessageWidget(
                            buildSpecialMessageModel(seg)
                        )
                    )
                }

                "xclusive_popup" -> {
                    widgetItems.add(
                        MakeItSpecialWidgetState.XclusivePopupWidget(
                            buildXclusivePopupModel(seg)
                        )
                    )
                }
            }
        }

        return widgetItems
    }

    private fun buildXclusivePopupModel(seg: WidgetTypeModels): XclusivePopupModel {
        return XclusivePopupModel(
            seg.widgetTitle,
            seg.xclusivePopup?.xclusiveInfo?.message
        )
    }

    /**
     * A server message prefills messageField, which makes isGift true even when no wrap is
     * selected.
     */
    private fun buildSpecialMessageModel(seg: WidgetTypeModels): SpecialMessageModel {
        seg.specialMessage?.message?.let {
            messageField.setText(it)
        }
        return SpecialMessageModel(
            seg.widgetTitle,
            seg.subTitle,
            seg.specialMessage?.placeHolder,
            seg.specialMessage?.characterLimit,
            seg.specialMessage?.lineLimit,
            seg.specialMessage?.message
        )
    }

    private fun buildOccasionModel(seg: WidgetTypeModels): OccasionModel {
        return OccasionModel(
            seg.widgetTitle,
            seg.occasion?.occasionDateMaxMonth,
            buildOccasionList(
                seg
            ),
            seg.occasion?.occasionLabel?.occasionSelectDate,
            seg.occasion?.occasionLabel?.occasionTypePlaceholder,
            seg.occasion?.occasionLabel?.occasionDateToastMsg,
            seg.occasion?.occasionLabel?.occasionRelationPlaceholder,
            seg.occasion?.occasionLabel?.dateDialogTitle
        )
    }

    /**
     * Every entry, including null ones, becomes a list item, so indices match the server list. Any
     * entry with an occasionDate, selected or not, overwrites occasionDateField, so the last dated
     * entry wins. The selected entry sets the index and occasionCode, and, when it has
     * otherOccasion text, fills the name field and shows it.
     */
    private fun buildOccasionList(seg: WidgetTypeModels): List<OccasionListModel> {
        val list = ArrayList<OccasionListModel>()
        seg.occasion?.occasionList?.forEachIndexed { index, occ ->
            if (occ != null) {
                occ.occasionDate?.let {
                    occasionDateField.setText(formatDate(it))
                }
            }
            list.add(
                OccasionListModel(
                    occ?.occasion,
                    occ?.selected,
                    occ?.code,
                    occ?.occasionDate,
                    occ?.otherOccasion
                ))
            if (occ != null) {
                if (occ.selected == true) {
                    selectedOccasionIndex.value = index
                    occ.code?.let {
                        occasionCode = it
                    }
                    occ.otherOccasion?.let {
                        occasionNameField.setText(it)
                        showOccasionName.value = true
                    }
                }
            }
        }
        return list
    }

    /**
     * Turns a dash-separated year-month-day text into day/month/year with slashes. A text that
     * does not parse makes SimpleDateFormat.parse throw ParseException, which propagates out of
     * buildWidgets.
     */
    private fun formatDate(isoDate: String): String {
        val locale = Locale.ENGLISH
        val inputFormat = SimpleDateFormat("yyyy-MM-dd", locale)
        val outputFormat = SimpleDateFormat("dd/MM/yyyy", locale)
        val date: Date = inputFormat.parse(isoDate) as Date
        return outputFormat.format(date)
    }

    /**
     * Copies the int, string, string-list and int-list maps into a new map in that order, so on a
     * duplicate key the later map's value wins. It always returns a map, which is empty when no
     * segment map is set.
     */
    fun buildAnalyticsMap(): HashMap<String, Any>? {

        val analyticsMap = HashMap<String, Any>()

        segmentIntHash?.let { analyticsMap.putAll(it) }

        segmentStringHash?.let { analyticsMap.putAll(it) }

        segmentArrayStringHash?.let { analyticsMap.putAll(it) }

        segmentArrayIntegerHash?.let { analyticsMap.putAll(it) }

        return analyticsMap
    }

    /**
     * Besides buildOccasionList, this is the only place that sets occasionCode.
     */
    fun setOccasion(code: String, occasionName: String) {
        occasionCode = code
        this.occasionName = occasionName
    }

    /**
     * Seeds the toggles from the server: email from isRecipientDeliveryWithInvoices, SMS from
     * isRecipientExchangeReturn and WhatsApp from isRecipientDeliveryUpdateMobile. A missing flag
     * leaves its toggle unchanged.
     */
    private fun buildOrderUpdatesModel(seg: WidgetTypeModels): OrderUpdatesModel {
        seg.orderUpdates?.orderUpdatesData?.isRecipientDeliveryWithInvoices?.let { emailUpdatesEnabled.value = it }
        seg.orderUpdates?.orderUpdatesData?.isRecipientExchangeReturn?.let { smsUpdatesEnabled.value = it }
        seg.orderUpdates?.orderUpdatesData?.isRecipientDeliveryUpdateMobile?.let { whatsappUpdatesEnabled.value = it }
        return OrderUpdatesModel(
            seg.orderUpdates?.orderUpdatesLabel?.allowRecipient,
            seg.orderUpdates?.orderUpdatesLabel?.mobileDeliveryUpdates,
            seg.orderUpdates?.orderUpdatesLabel?.orderPaymentInvoice,
            seg.orderUpdates?.orderUpdatesData?.isRecipientExchangeReturn,
            seg.orderUpdates?.orderUpdatesData?.isRecipientDeliveryUpdateMobile,
            seg.orderUpdates?.orderUpdatesData?.isRecipientDeliveryWithInvoices
        )
    }

    /**
     * Each package, including null ones, keeps its index. A package flagged hasSelected sets the
     * selected index, giftWrapType from its id, and the wrap name; when several are flagged, the
     * last one wins.
     */
    private fun buildGiftWrapList(
        seg: WidgetTypeModels
    ): List<GiftWrapListModel> {
        val list = ArrayList<GiftWrapListModel>()
        seg.giftWrap?.packageList?.forEachIndexed { index, gift ->
            list.add(
                GiftWrapListModel(
                    gift?.ImageSrc,
                    gift?.hasSelected,
                    gift?.name,
                    gift?.id
                )
            )
            if (gift != null) {
                if (gift.hasSelected == true) {
                    selectedGiftWrapIndex.value = index
                    gift.id?.let {
                        giftWrapType = it
                    }
                    gift.name?.let {
                        giftWrapName = it
                    }
                }
            }

        }
        return list
    }

    private fun buildGiftWrapModel(
        seg: WidgetTypeModels
    ): GiftwrapModel {
        return GiftwrapModel(
            seg.widgetTitle,
            seg.subTitle,
            seg.giftWrap?.isFirstGiftOrder,
            seg.giftWrap?.isGiftBoxChecked,
            buildGiftWrapList(
                seg
            ),
            seg.giftWrap?.shayaPacking?.title,
            seg.giftWrap?.shayaPacking?.giftWrapImg,
            seg.giftWrap?.shayaPacking?.logo,
            seg.giftWrap?.giftBoxDetails?.recipientName,
            seg.giftWrap?.giftBoxDetails?.message,
            seg.giftWrap?.giftBoxDetails?.isGiftWrapBoxChecked
        )
    }

    /**
     * The server-selected relationship restores the index, code and name without calling
     * updateRelationshipState, so the stored profile phone is not prefilled at this point.
     */
    private fun buildRelationshipList(
        seg: WidgetTypeModels
    ): List<RelationshipListModel> {
        val list = ArrayList<RelationshipListModel>()
        seg.relationShip?.relationshipList?.forEachIndexed { index, rel ->
            list.add(
                RelationshipListModel(
                    rel?.relationship,
                    rel?.selected,
                    rel?.code
                )

            )
            if (rel != null) {
                if (rel.selected == true) {
                    selectedRelationshipIndex.value = index
                    rel.code?.let {
                        relationshipCode = it
                    }
                    rel.relationship?.let {
                        relationshipName = it
                    }
                }
            }
        }
        return list
    }

    /**
     * The order matters: the locale is chosen from the recipient ISD code before the phone input
     * copies it. The saved recipient names, email and mobile then prefill the fields, and a
     * non-blank saved mobile is marked prefilled.
     */
    private fun buildRelationShipModel(
        seg: WidgetTypeModels
    ): RelationShipModel {
        selectLocaleByIsd(seg.relationShip?.recipientData?.isdCodes)
        // the phone field takes the number under the same country (its length and code)
        mobileField.getSelectedLocale().value?.let { phoneInputState.getLocaleItem().value = it }
        seg.relationShip?.recipientData?.let { data ->
            data.firstName?.let {
                firstNameField.setText(it)
            }
            data.lastName?.let {
                lastNameField.setText(it)
            }
            data.email?.let {
                emailField.setText(it)
            }
            data.mobile?.let {
                mobileField.setText(it)
                if (it.isNotBlank()) {
                    mobileField.setPrefilled(true)
                }
            }
        }
        return RelationShipModel(
            seg.widgetTitle,
            seg.relationShip?.recipientLabel?.recipientEmail,
            seg.relationShip?.recipientLabel?.recipientFirstName,
            seg.relationShip?.recipientLabel?.recipientLastName,
            seg.relationShip?.recipientLabel?.recipientMobile,
            seg.relationShip?.recipientLabel?.recipientIsdCodes,
            buildRelationshipList(
                seg
            ),
            seg.relationShip?.recipientData?.firstName,
            seg.relationShip?.recipientData?.lastName,
            seg.relationShip?.recipientData?.email,
            seg.relationShip?.recipientData?.mobile,
            seg.relationShip?.recipientData?.isdCodes
        )
    }

    private fun buildBottomModel(seg: WidgetTypeModels): BottomModel {
        return BottomModel(
            seg.widgetTitle,
            seg.bottomSticky?.bottomSticky
        )
    }

    /**
     * Keeps the empty default model when AppUtils returns null.
     */
    private fun loadMenuModel() {

        val model = AppUtils.getMenuModel(context)

        model?.let { menuModel = it }
    }

    /**
     * Builds the upload timestamp as year-month-dayTHH:mm:ss. The date part comes from
     * selectedDay, selectedMonth (zero-based) and selectedYear, not from selectedDate. The time is
     * parsed as 12-hour hh:mm a in the default locale and printed in 24-hour form. For example,
     * day 5 and month 2 give "-03-05", and "03:30 PM" gives "T15:30:00".
     */
    fun combineDateTime(): String {

        val date = selectedDate.value              // yyyy/MM/dd
        val time = selectedTime.value              // hh:mm a

        CommonUtils.logDebug(
            "Tag_Debug",
            "CombinedDateTime : $date"
        )
        CommonUtils.logDebug(
            "Tag_Debug",
            "CombinedDateTime : $time"
        )

        val inputDate =
            SimpleDateFormat("yyyy/MM/dd", Locale.getDefault())

        val inputTime =
            SimpleDateFormat("hh:mm a", Locale.getDefault())

        val inputFull =
            SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

        // The result is not used; the parse still throws when selectedDate is null or does not
        // match yyyy/MM/dd.
        inputDate.parse(date)!!
        val parsedTime = inputTime.parse(time)!!

        val formattedDay = if (selectedDay < 10) "0$selectedDay" else "$selectedDay"
        val formattedMonth =
            if (selectedMonth + 1 < 10) "0${selectedMonth + 1}" else "${selectedMonth + 1}"

        val newDate = selectedYear.toString() + "-" + formattedMonth + "-" + formattedDay + "T" +
            SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(parsedTime)

        CommonUtils.logDebug(
            "Tag_Debug",
            "CombinedDateTime : $newDate"
        )

        return newDate
    }

    /**
     * Returns day/month/year with the day and month padded to two digits from a zero-based month;
     * for example, month 0 and day 7 give "07/01/" followed by the year.
     */
    fun formatDateString(
        year: Int,
        month: Int,
        day: Int,
    ): String {
        val monthIndex = month + 1
        val formattedMonth =
            if (monthIndex < 10) "0$monthIndex" else "$monthIndex"

        val formattedDay =
            if (day < 10) "0$day" else "$day"

        return "$formattedDay/$formattedMonth/$year"
    }

    /**
     * Selects the locale whose isDefaultFlag is true; with several such entries the last wins, and
     * with none the current selection stays.
     */
    private fun selectDefaultLocale() {
        getLocaleList()?.forEach {
            if (it != null && it.isDefaultFlag == true)
                mobileField.getSelectedLocale().value = it
        }
    }

    /**
     * Sets fixed English messages on the six named fields; messageField and otherField get none.
     */
    private fun setFieldErrorMessages(b: Bundle?) {
        firstNameField.setErrorMessage("Please enter firstname")
        lastNameField.setErrorMessage("Please enter lastname")
        emailField.setErrorMessage("Please enter a valid email")
        mobileField.setErrorMessage("Please enter a valid mobile number")
        occasionDateField.setErrorMessage("Please select the occasion date")
        occasionNameField.setErrorMessage("Please tell us the occasion")
    }

    /**
     * Returns false only when the message is blank and giftWrapType is 0; a null giftWrapType
     * counts as a gift.
     */
    fun isGift(): Boolean {
        return if (messageField.getText().isNullOrBlank() && giftWrapType == 0) {
            false
        } else {
            true
        }
    }

    private fun getDeviceInfo(): String? {
        val context: Context? = this.context
        return AppUtils.getDeviceId(context?.applicationContext)
    }

    /**
     * Strips one leading + only when more characters follow: "+91" gives "91", while "+" alone and
     * "" come back unchanged.
     */
    private fun removePlusPrefix(value: String): String {
        var result = value
        if (result.length > 1 && result[0] == '+') {
            result = result.substring(1)
        }
        return result
    }

    /**
     * Checks the relationship first and then the mobile field; the first failure emits its code
     * and stops, so each attempt reports one error. A failed mobile check also turns on the
     * field's error display.
     */
    private suspend fun hasReqFields(): Boolean {
        if (relationshipCode.isNullOrBlank()) {
            fieldErrorEvents.emit(8)
            return false
        }

        if (!mobileField.getText().isNullOrBlank() && !mobileField.hasError()) {
            return true
        }
        mobileField.setShowError(true)
        fieldErrorEvents.emit(4)
        return false
    }

    /**
     * Runs the same first two checks as hasReqFields, then checks the date (11) and the time (12).
     * Date and time are checked only once the number is valid, so a bad number reports 4 even when
     * they are missing too.
     */
    private suspend fun hasReqFieldsForMyAccountVideoUpload(): Boolean {
        if (relationshipCode.isNullOrBlank()) {
            fieldErrorEvents.emit(8)
            return false
        }

        if (!mobileField.getText().isNullOrBlank() && !mobileField.hasError()) {
            if (selectedDate.value.isNullOrBlank()) {
                fieldErrorEvents.emit(11)
                return false
            }

            if (!selectedTime.value.isNullOrBlank() &&
                !selectedTime.value.equals("Time", true)
            ) {
                return true
            }
            fieldErrorEvents.emit(12)
            return false
        }

        mobileField.setShowError(true)
        fieldErrorEvents.emit(4)
        return false
    }

    /**
     * Follows the same rules as the cart call: 2xx with status.code true becomes
     * SaveGiftWrapSuccess with the body, 424 becomes Navigation, and anything else becomes Error.
     */
    private suspend fun handlePaymentResponse(response: Response<PaymentModel>) {
        if (response.isSuccessful) {
            val isSuccess = response.body()?.status?.code == true
            if (isSuccess) {
                resultEvents.emit(MakeItSpecialResult.SaveGiftWrapSuccess(response.body()))
            } else {
                resultEvents.emit(MakeItSpecialResult.Error(response))
            }
        } else {
            response.code()
            if (response.code() == 424) {
                resultEvents.emit(MakeItSpecialResult.Navigation(response))
            } else {
                resultEvents.emit(MakeItSpecialResult.Error(response))
            }
        }
    }

    /**
     * Unlike the payment path, HTTP 424 here yields SaveGiftWrapSuccessForMyAccountFailure rather
     * than Navigation.
     */
    private suspend fun handleVideoUploadResponse(
        it: Response<MakeItSpecialMyAccountVideoUploadModel>
    ) {
        if (it.isSuccessful) {
            val isSuccess = it.body()?.status?.code == true
            if (isSuccess) {
                resultEvents.emit((MakeItSpecialResult.SaveGiftWrapSuccessForMyAccount(it.body())))
            } else {
                resultEvents.emit((MakeItSpecialResult.Error(it)))
            }
        } else {
            it.code()
            if (it.code() == 424) {
                resultEvents.emit((MakeItSpecialResult.SaveGiftWrapSuccessForMyAccountFailure(it)))
            } else {
                resultEvents.emit((MakeItSpecialResult.Error(it)))
            }
        }
    }
}
