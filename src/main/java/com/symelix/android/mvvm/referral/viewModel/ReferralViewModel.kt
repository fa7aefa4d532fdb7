/*
 * Backs a Compose referral screen by loading referral widgets and the user's details through
 * ReferralRepository and mapping the widget data into UI models. It reports request outcomes as
 * ReferralState values on a shared event flow that the screen collects. Alongside the events, it
 * holds Compose state the screen reads directly: the list scroll state, a bottom-sheet scaffold
 * whose expansion it mirrors, and loading and login-required flags. Mapping the welcome widget
 * also fills the share-link prefix, share message and welcome subtitle, so buildShareLink and the
 * subtitle only carry server text after a widget load succeeds. Several analytics helpers attach
 * the stored first and last name to the events they track.
 */
package com.symelix.android.mvvm.referral.viewModel

import android.app.Application
import android.os.Bundle
import android.util.Log
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.material3.SnackbarHostState
import androidx.lifecycle.viewModelScope
import com.symelix.android.Utils.AppUtils
import com.symelix.android.Utils.compose.OtpInputState
import com.symelix.android.activity.MainApplication
import com.symelix.android.mvvm.common.base.viewmodel.BaseViewModel2
import com.symelix.android.mvvm.loginFeature.model.apimodel.CustomerInfo
import com.symelix.android.mvvm.referral.ReferralRepository
import com.symelix.android.mvvm.referral.ReferralState
import com.symelix.android.mvvm.referral.ReferralWidget
import com.symelix.android.mvvm.referral.model.apiModel.ConfigDataModel
import com.symelix.android.mvvm.referral.model.apiModel.FaqQA
import com.symelix.android.mvvm.referral.model.apiModel.ReferralModel
import com.symelix.android.mvvm.referral.model.apiModel.ReferralWidgets
import com.symelix.android.mvvm.referral.model.uiModel.FaqList
import com.symelix.android.mvvm.referral.model.uiModel.ReferralCarouselModel
import com.symelix.android.mvvm.referral.model.uiModel.ReferralChatShareModel
import com.symelix.android.mvvm.referral.model.uiModel.ReferralInstaModel
import com.symelix.android.mvvm.referral.model.uiModel.ReferralShareStyleModel
import com.symelix.android.mvvm.referral.model.uiModel.ReferralWelcomeModel
import com.symelix.android.mvvm.util.helpers.AppPreferences
import com.symelix.android.mvvm.util.helpers.UserPreferences
import com.symelix.android.mvvm.util.repos.AnalyticsRepository
import com.symelix.android.mvvm.util.repos.AnalyticsTracker
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.HttpException
import java.io.BufferedReader
import java.io.InputStreamReader
import java.util.ArrayList
import java.util.HashMap

class ReferralViewModel(application: Application) : BaseViewModel2(application) {

    /**
     * Exposed through getWidgetList, but nothing in this class adds to it; widget results travel
     * to the screen on the event flow instead.
     */
    private val widgetList = mutableStateListOf<ReferralWidget>()
    /**
     * With no replay and no buffer, emit suspends until every current collector has taken the
     * value. A value emitted while nobody collects is dropped, so the screen must already be
     * collecting when a load starts or it misses those states.
     */
    private val eventFlow = MutableSharedFlow<ReferralState>()
    private val eventsReadOnly = eventFlow.asSharedFlow()

    /**
     * Starts at -1 until setScrollIndex or onScrollIndexChanged writes a list position;
     * getScrollIndex reads it back.
     */
    private val scrollIndexState = mutableStateOf(-1)
    private var pageHistory = ArrayList<String>()

    /**
     * buildShareLink appends this to referralLinkPrefix, and the share analytics send it as is.
     */
    private var referralLink = ""
    private var fromLoginPage: Boolean = false
    private var fromDeepLink: Boolean = false
    private var sheetOpenState = mutableStateOf(false)
    private val screenState = mutableStateOf(OtpInputState())
    /**
     * Set true by checkFeasibilityAndGetReferralLink when isNetworkAvailable reports false; the
     * screen reads it through getLoginRequiredState.
     */
    private var loginRequiredState = mutableStateOf(false)
    private var referralLoaded: Boolean = false

    /**
     * Mirrors whether the scaffold's sheet is Expanded; modalSheetState's change callback and
     * setSheetExpanded write it.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    private val sheetExpandedState = mutableStateOf(false)

    // The sheet's drag thresholds: the Material defaults of 56dp and 125dp, in pixels
    private val density = Density(application)
    private val positionalThreshold = { with(density) { 56.dp.toPx() } }
    private val velocityThreshold = { with(density) { 125.dp.toPx() } }

    /**
     * Starts partially expanded with the hidden state skipped. The lambda receives each proposed
     * target value and stores whether it is Expanded into sheetExpandedState.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    private val modalSheetState = SheetState(
       false,
       positionalThreshold,
       velocityThreshold,
       SheetValue.PartiallyExpanded,
       {

          setSheetExpanded(it == SheetValue.Expanded)

          // Returning true accepts every proposed value, so the callback only observes moves and
          // never vetoes one.
          true

       },
       true
    )

    @OptIn(ExperimentalMaterial3Api::class) private val sheetStateNoCallback =
       SheetState(false, positionalThreshold, velocityThreshold, SheetValue.PartiallyExpanded, skipHiddenState = true)

    /**
     * Wraps modalSheetState, so a scaffold built from getSheetScaffoldState drives the change
     * callback above; the snackbar host is a fresh one created here.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    private val sheetScaffoldState = BottomSheetScaffoldState(
       modalSheetState,
       SnackbarHostState()
    )

    /**
     * Only setLoading writes this and only getIsLoading reads it. The fetch functions signal
     * loading through ReferralState.Loading events, not through this flag.
     */
    private var loadingState4 = mutableStateOf(false)
    /**
     * setListState replaces this, and scrollToItem and openShareSheet act on whichever instance
     * was set last. The screen must hand in its own remembered state before asking for scrolls, or
     * they move an unattached list.
     */
    private var listState = LazyListState()
    /**
     * The !! makes construction throw a NullPointerException if getInstance returns null.
     */
    private var analyticsRepository: AnalyticsTracker =
       AnalyticsTracker.getInstance(application)!!


    /**
     * openShareSheet scrolls to this item index; null skips the scroll.
     */
    private var deepLinkScrollIndex: Int? = null
    private var scrollTarget: Int? = null
    private var shareMessage = ""
    /**
     * Filled from the logged-in welcome data's whatsappMessage during widget mapping and empty
     * until then.
     */
    private var referralLinkPrefix = ""

    private var flagK = false

    /**
     * Saved from a successful widget response before WidgetSuccess is emitted, so a collector
     * handling that event can already read it through getConfigData.
     */
    private var configData: ConfigDataModel? = null
    /**
     * Guards onScreenLoaded: it is set true on the first call and never reset in this class, so
     * the initial load runs once per ViewModel instance.
     */
    var refreshingState = mutableStateOf(false)
        private set
    private var linkFetched = false
    private val nameFormat: String = "%s"
    var shareDialogFlag = mutableStateOf(false)
        private set

    /**
     * Set from intlPopUpMessage during widget mapping. getWelcomeSubtitle hands out this same
     * state object, so readers recompose on change and any writer changes it here too.
     */
    private var welcomeSubtitle = mutableStateOf("")

    /**
     * A null argument leaves the current link in place; any non-null value, blank included,
     * replaces it.
     */
    fun setReferralLink(referralLinkNullable: String?) {
        referralLinkNullable?.let { referralLink = it }
    }


    fun setDeepLinkScrollIndex(index: Int?) {
        this.deepLinkScrollIndex = index
    }

    fun setListState(lazyListState: LazyListState) {
        listState = lazyListState
    }

    fun setScrollIndex(index: Int) {
        this.scrollIndexState.value = index
    }

    fun onScrollIndexChanged(index: Int) {
        setScrollIndex(index)
    }

    fun setFlagK(flagK: Boolean) {
        this.flagK = flagK
    }

    fun setLinkFetched(fetched: Boolean) {
        linkFetched = fetched
    }

    fun setSheetExpanded(expanded: Boolean) {
        sheetExpandedState.value = expanded
    }

    fun setLoading(loading: Boolean) {
        loadingState4.value = loading
    }

    fun setScrollTarget(index: Int?) {
        scrollTarget = index
    }

    fun setFromLoginPage(value: Boolean) {
        fromLoginPage = value
    }

    fun setReferralLoaded(value: Boolean) {
        referralLoaded = value
    }

    fun getDeepLinkScrollIndex(): Int? = deepLinkScrollIndex

    fun getScrollIndex(): Int = scrollIndexState.value

    fun getIsLoading(): Boolean = loadingState4.value

    fun getScrollTarget(): Int? = scrollTarget

    fun getFromLoginPage(): Boolean = fromLoginPage

    fun getReferralLoaded(): Boolean = referralLoaded

    fun getConfigData(): ConfigDataModel? = configData

    fun getFlagK(): Boolean = flagK

    fun getWelcomeSubtitle(): MutableState<String> = welcomeSubtitle

    fun getListState(): LazyListState = listState

    fun isSheetExpanded(): Boolean = sheetExpandedState.value

    @OptIn(ExperimentalMaterial3Api::class)
    fun getSheetScaffoldState() = sheetScaffoldState


    fun getLoginRequiredState() = loginRequiredState

    fun getReferralLink(): String = referralLink

    fun getEvents(): SharedFlow<ReferralState> = eventsReadOnly

    fun getWidgetList(): SnapshotStateList<ReferralWidget> = widgetList

    fun getScreenState(): OtpInputState = screenState.value


    /**
     * Bundle.getBoolean yields false for a missing key, so an absent flag clears its field, while
     * a null bundle leaves both fields as they were. fromLoginPage then decides in onScreenLoaded
     * whether the user check follows the widget load.
     */
    fun readLoginArgs(savedInstanceState: Bundle?) {
        savedInstanceState?.let {
            fromLoginPage = it.getBoolean(
               "isFromLoginPage"
            )
            fromDeepLink = it.getBoolean(
               "isFromDeepLink"
            )
        }
    }

    /**
     * For example, prefix "Join: " and link "ab12" give "Join: ab12", and with appendReferral
     * false the result is just "Join: ".
     */
    fun buildShareLink(appendReferral: Boolean = true): String {
        return referralLinkPrefix + if (appendReferral) referralLink else ""
    }

    /**
     * When AppUtils reports a login status of zero, it launches a coroutine that emits Loading
     * then Initial and returns false without waiting for those emits. Otherwise it returns true
     * and emits nothing.
     */
    private fun checkGuestOrLoginUser(): Boolean {
        if (AppUtils.isLoginStatusZero()) {
            viewModelScope.launch {
                eventFlow.emit(ReferralState.Loading)
                eventFlow.emit(ReferralState.Initial)
            }
            return false
        } else {
            return true
        }
    }

    /**
     * Emits Loading, then the outcome. An HTTP success whose status.code is true stores configData
     * and emits WidgetSuccess with the mapped widgets. A success with any other status, or an HTTP
     * error other than 424, emits Failure, and 424 emits Navigation. A null response leaves
     * Loading as the last state sent. Mapping runs on the caller's dispatcher and writes
     * referralLinkPrefix, shareMessage and welcomeSubtitle as side effects.
     */
    private suspend fun fetchResponse() {
        eventFlow.emit(ReferralState.Loading)
        val response = ReferralRepository.fetchReferral()
        response?.let {
            if (response.isSuccessful) {
                val responseBody = response.body()
                if (responseBody?.status?.code == true) {
                    configData = responseBody.configData
                    eventFlow.emit(ReferralState.WidgetSuccess(response.body().toWidgetModels()))
                } else {
                    eventFlow.emit(ReferralState.Failure(response))
                }
            } else if (response.code() == 424) {
                eventFlow.emit(ReferralState.Navigation(response))
            } else {
                eventFlow.emit(ReferralState.Failure(response))
            }
        }
    }


    /**
     * Uses the same outcome mapping as fetchResponse, but success is judged by the status nested
     * under customerInfoData.customerInfo, and the whole body is sent in UserInfoSuccess.
     */
    private suspend fun fetchUserInfoCall() {
        Log.d("LoadTest", "fetchUserInfoCall: ")
        eventFlow.emit(ReferralState.Loading)
        val response = ReferralRepository.fetchUserDetails()
        response?.let {
            if (response.isSuccessful) {
                val responseBody = response.body()
                if (responseBody?.customerInfoData?.customerInfo?.status?.code == true) {
                    eventFlow.emit(ReferralState.UserInfoSuccess(response.body()))
                } else {
                    eventFlow.emit(ReferralState.Failure(response))
                }
            } else if (response.code() == 424) {
                eventFlow.emit(ReferralState.Navigation(response))
            } else {
                eventFlow.emit(ReferralState.Failure(response))
            }
        }
    }

    /**
     * Same mapping again, with no Loading event first: only the outcome state is emitted.
     */
    private suspend fun makeReferralLinkCall() {
        val response = ReferralRepository.fetchReferralLink()
        response?.let {
            if (response.isSuccessful) {
                val responseBody = response.body()
                if (responseBody?.status?.code == true) {
                    eventFlow.emit(ReferralState.ReferralLinkSuccess(response.body()))
                } else {
                    eventFlow.emit(ReferralState.Failure(response))
                }
            } else if (response.code() == 424) {
                eventFlow.emit(ReferralState.Navigation(response))
            } else {
                eventFlow.emit(ReferralState.Failure(response))
            }
        }
    }

    /**
     * Runs on viewModelScope without exceptionHandler, so an HttpException from the call is not
     * turned into a Failure event here.
     */
    fun fetchReferralLink() {
        viewModelScope.launch {
            makeReferralLinkCall()
        }
    }

    /**
     * The screen's first composition loads the widgets and the user's referral state; later
     * compositions change nothing. Back from login, the widgets' arrival checks the user instead.
     */
    fun onScreenLoaded() {
        if (!refreshingState.value) {
            refreshingState.value = true
            // The user is checked once the widgets, which carry the page's texts, are in: a details
            // page opened before them would have none.
            viewModelScope.launch(Dispatchers.IO + exceptionHandler()) {
                // Each emit inside fetchResponse suspends until collectors take the value, so the
                // user check starts only after the widget result has been delivered.
                fetchResponse()
                if (!fromLoginPage) checkFeasibilityAndGetReferralLink()
            }
        }
    }

    /**
     * Reloads the widgets without the refreshingState guard and without the user check that
     * onScreenLoaded adds.
     */
    fun makeWidgetsCall() {
        viewModelScope.launch(Dispatchers.IO + exceptionHandler()) {
            fetchResponse()
        }
    }

    /**
     * Has three outcomes. If isNetworkAvailable reports false, it sets loginRequiredState. If the
     * login status is zero, checkGuestOrLoginUser emits Loading and Initial. Otherwise it fetches
     * user details on the IO dispatcher.
     */
    fun checkFeasibilityAndGetReferralLink() {
        if (isNetworkAvailable()) {
            if (checkGuestOrLoginUser()) {
                viewModelScope.launch(Dispatchers.IO + exceptionHandler()) {
                    fetchUserInfoCall()
                }
            }
        } else {
            loginRequiredState.value = true
        }
    }


    /**
     * A null entry still produces an Items with a null bgImage, so the item count matches the
     * list's size; a missing widget or list gives an empty result.
     */
    private fun ReferralWidgets.toCarouselItems(): ArrayList<ReferralCarouselModel.CarouselWidgetModel.Items> {
        val items = arrayListOf<ReferralCarouselModel.CarouselWidgetModel.Items>()
        carouselWidget?.carouselItems?.forEach {
            items.add(
               ReferralCarouselModel.CarouselWidgetModel.Items(
                  bgImage = it?.backgroundImage
               )
            )
        }
        return items
    }

    private fun ReferralWidgets.toCarouselModel(): ReferralCarouselModel {
        val widgetModel = ReferralCarouselModel.CarouselWidgetModel(
           carouselItems = this.toCarouselItems()
        )
        return ReferralCarouselModel(
           title = null,
           carouselWidget = widgetModel
        )
    }


    private fun ReferralWidgets.toChatShareModel(): ReferralChatShareModel {
        val widgetModel = ReferralChatShareModel.ChatShareWidgetModel(
           image = chatShareWidget?.image,
           title = chatShareWidget?.title,
           subTitle = chatShareWidget?.subTitle,
           cta = chatShareWidget?.ctaTitle
        )
        return ReferralChatShareModel(
           title = "",
           chatShareWidget = widgetModel,
        )
    }

    /**
     * A null or blank name becomes "NA"; for example, first name "Ana" and last name "  " give
     * First Name "Ana" and Last Name "NA".
     */
    private fun buildUserParams(): HashMap<String, Any?> {
        val properties = HashMap<String, Any?>()
        properties["First Name"] = if (!getFirstName().isNullOrBlank()) getFirstName() else "NA"
        properties["Last Name"] = if (!getLastName().isNullOrBlank()) getLastName() else "NA"
        return properties
    }

    /**
     * A null receiver gives an empty list, and null entries are kept as items whose question and
     * answer are null.
     */
    private fun ArrayList<FaqQA?>?.toFaqItems(): ArrayList<FaqList.FaqQA> {
        val items = arrayListOf<FaqList.FaqQA>()
        this?.forEach {
            items.add(
               FaqList.FaqQA(
                  question = it?.question,
                  answer = it?.answer
               )
            )
        }
        return items
    }

    private fun ReferralWidgets.toFaqModel(): FaqList {
        return FaqList(
           title = widgetTitle,
           faqListArray = faq.toFaqItems(),
        )
    }

    private fun ReferralWidgets.toInstaModel(): ReferralInstaModel {
        val widgetModel = ReferralInstaModel.InstagramWidgetModel(
           image = instaWidget?.image,
           title = instaWidget?.title,
           description = instaWidget?.description
        )
        return ReferralInstaModel(
           title = null,
           instagramWidget = widgetModel
        )
    }

    /**
     * Besides building the model, this copies whatsappMessage into referralLinkPrefix,
     * facebookMessage into shareMessage and intlPopUpMessage into welcomeSubtitle. Each copy
     * happens only when the value is non-null, so a missing field keeps the value from an earlier
     * load. The name is read from UserPreferences at mapping time.
     */
    private fun ReferralWidgets.toLoggedInWelcomeModel(): ReferralWelcomeModel.WelcomeWidgetModel.ReferralLoggedInModel {
        welcomeWidget?.loggedInData?.whatsappMessage?.let { this@ReferralViewModel.referralLinkPrefix = it }
        welcomeWidget?.loggedInData?.facebookMessage?.let { this@ReferralViewModel.shareMessage = it }
        welcomeWidget?.loggedInData?.intlPopUpMessage?.let {
            this@ReferralViewModel.welcomeSubtitle.value = it
        }

        return ReferralWelcomeModel.WelcomeWidgetModel.ReferralLoggedInModel(
           title = welcomeWidget?.loggedInData?.title,
           name = getFirstName(),
           description = welcomeWidget?.loggedInData?.description,
           whatsappCta = welcomeWidget?.loggedInData?.whatsappCta,
           shareCta = welcomeWidget?.loggedInData?.shareCta,
           barcodeCta = welcomeWidget?.loggedInData?.barcodeCta,
           whatsappMessage = welcomeWidget?.loggedInData?.whatsappMessage,
           intlPopupMessage = welcomeWidget?.loggedInData?.intlPopUpMessage,
           facebookMessage = welcomeWidget?.loggedInData?.facebookMessage
        )
    }

    /**
     * The logged-in part is built for every welcome widget, so the side effects of
     * toLoggedInWelcomeModel run whatever the user's login status.
     */
    private fun ReferralWidgets.toWelcomeModel(): ReferralWelcomeModel {
        val widgetModel = ReferralWelcomeModel.WelcomeWidgetModel(
           bgImage = welcomeWidget?.backgroundImage,
           title = welcomeWidget?.title,
           title2 = welcomeWidget?.title2,
           description = welcomeWidget?.description,
           cta = welcomeWidget?.ctaTitle,
           loggedInUser = this.toLoggedInWelcomeModel()
        )
        return ReferralWelcomeModel(
           title = null,
           welcomeWidget = widgetModel
        )
    }


    private fun ReferralWidgets.toShareStyleModel(): ReferralShareStyleModel {
        val widgetModel = ReferralShareStyleModel.ShareYourStyleWidgetModel(
           icon = shareYourStyleWidget?.icon,
           title = shareYourStyleWidget?.title,
           description = shareYourStyleWidget?.description,
           cta = shareYourStyleWidget?.ctaTitle
        )
        return ReferralShareStyleModel(
           title = "",
           shareYourStyle = widgetModel,
        )
    }

    //In DTO the response is a list so it has to be looped
    private fun ReferralModel?.toWidgetModels(): ArrayList<ReferralWidget> {
        val widgets = arrayListOf<ReferralWidget>()
        this?.referral?.forEach {
            it?.let {
                // Matching is exact and case-sensitive. Null entries and unknown types are
                // dropped, and the rest keep server order. For example, types welcome_widget, faq
                // and FAQ yield a welcome widget and a single FAQ widget.
                when (it.widgetType) {
                    "welcome_widget" -> widgets.add(ReferralWidget.WelcomeWidget2(it.toWelcomeModel()))
                    "carousel_widget" -> widgets.add(ReferralWidget.CarouselWidget2(it.toCarouselModel()))
                    "Share_your_style" -> widgets.add(ReferralWidget.ShareStyleWidget(it.toShareStyleModel()))
                    "chat_share" -> widgets.add(ReferralWidget.ChatWidget(it.toChatShareModel()))
                    "instagram_widget" -> widgets.add(ReferralWidget.InstaWidget2(it.toInstaModel()))
                    "FAQ" -> widgets.add(ReferralWidget.FaqWidget(it.toFaqModel()))
                }
            }
        }
        return widgets
    }

    // Stores the customer's details in the preferences
    fun updateAppCustomerInfo(userInfoData: CustomerInfo) {
        Log.d("Rowan", "updateAppCustomerInfo: ")
        // Nothing is stored unless an email is present. With one, the names, phone and isd code
        // are assigned as given, nulls included.
        if (userInfoData.data?.email != null) {
            UserPreferences.getInstance()?.apply {
                email = userInfoData.data?.email
                firstName = userInfoData.data?.firstName
                lastName = userInfoData.data?.lastName
                phone = userInfoData.data?.mobileNumber
                AppPreferences.getExistingInstance()
                   ?.setStringForKey("isdCode", userInfoData.data?.isdCode)
            }
            val mainApplication = getApplication<Application>() as MainApplication
            // Is mobile verified
            if (userInfoData.data?.verifiedMobile == true) {
                AppPreferences.getExistingInstance()?.setIntForKey(
                   "hasMobileVerifiedForLogin",
                   2
                )
                AppPreferences.getExistingInstance()?.let {
                    mainApplication.mobileVerifiedForLogin = it.getIntValue(
                       "hasMobileVerifiedForLogin", 2
                    )
                }
            }
        }
        Log.d("Rowan", "loadDataForUserInfo: " + UserPreferences.getInstance()?.phone)

    }

    //Parse error body if the ApiErrorResponse
    fun parseErrorMessage(errorResponse: ResponseBody): String? {
        // Reads the whole body, joining the lines without their line breaks. It then tries three
        // JSON shapes in turn: a "status" object holding "code" and "message", top-level "code"
        // and "message", and finally top-level "error". Results go into AppUtils.lastCodeOk and
        // lastMessage, and the return value is lastMessage, so when no shape matches the caller
        // gets whatever an earlier call left there.
        var bufferedReader: BufferedReader? = null
        try {
            bufferedReader =
               BufferedReader(InputStreamReader(errorResponse.byteStream()))
            var line: String?
            val jsonString = StringBuilder()
            while (bufferedReader.readLine().also { line = it } != null) {
                jsonString.append(line)
            }
            var error = JSONObject()
            try {
                error = JSONObject(jsonString.toString())
                val status =
                   JSONObject(error.get("status").toString())
                // For example, {"status":{"code":false,"message":"Expired"}} sets lastCodeOk to 0
                // and lastMessage to "Expired". The code is stored before the message is read, so
                // a status with a code but no message updates the code and then falls through to
                // the next shape.
                AppUtils.lastCodeOk = if (status.getBoolean("code")) 1 else 0
                AppUtils.lastMessage = status.getString("message")
            } catch (ex: Exception) {
                AppUtils.logException(ex)
                try {
                    AppUtils.lastCodeOk = if (error.getBoolean("code")) 1 else 0
                    AppUtils.lastMessage = error.getString("message")
                } catch (ex1: Exception) {
                    AppUtils.logException(ex1)
                    try {
                        // For example, {"error":"Timeout"} has no status and no code, so only this
                        // attempt succeeds and the message becomes "Timeout". If the body is not
                        // valid JSON, error stays an empty object and all three attempts fail.
                        AppUtils.lastMessage = error.getString("error")
                    } catch (ex2: Exception) {
                        AppUtils.logException(ex2)
                        bufferedReader.close()
                    }
                }
            }
        } catch (ex: Exception) {
            AppUtils.logException(ex)
        } finally {
            try {
                bufferedReader?.close()
            } catch (ex: Exception) {
                AppUtils.logException(ex)
            }
        }
        return AppUtils.lastMessage
    }

    /**
     * The scroll and the Reset emit are launched separately, so the emit is not sequenced after
     * the scroll finishes.
     */
    fun openShareSheet() {
        scrollToItem(deepLinkScrollIndex)
        viewModelScope.launch {
            eventFlow.emit(ReferralState.Reset)
        }
    }


    /**
     * LazyListState.scrollToItem suspends, which is why it runs in a launched coroutine; a null
     * index does nothing.
     */
    fun scrollToItem(item: Int?) {
        item?.let {
            viewModelScope.launch {
                listState.scrollToItem(it)
            }
        }
    }

    /**
     * Only emits Cleared; whatever happens next is up to the event's collector.
     */
    fun openWhatsapp() {
        viewModelScope.launch {
            eventFlow.emit(ReferralState.Cleared)
        }
    }

    /**
     * Sends pageName under "REFERRAL" through trackBackButtonClick, with an empty property map.
     */
    fun trackPageView(pageName: String) {
        val properties = HashMap<String, Any?>()
        analyticsRepository.trackBackButtonClick(
           properties,
           pageName, "REFERRAL"
        )
    }

    fun trackShareSheetView() {
        val properties = HashMap<String, Any?>()
        properties["Location"] = "Referral Sharing Page"
        // The names are joined with a space, and a missing name becomes the text "null", as in
        // "Ana null".
        properties["Name_available"] = "${getFirstName()} ${getLastName()}"
        properties["Referral_Link"] = getReferralLink()
        AnalyticsRepository.getInstance(getApplication()).trackCopyReferralLink(properties)
    }

    fun trackHomeView() {
        val properties = HashMap<String, Any?>()
        properties["Location"] = "Referral homepage"
        properties.putAll(buildUserParams())
        AnalyticsRepository.getInstance(getApplication()).trackGetStartedClick(properties)
    }

    fun trackShareClick(medium: String) {
        val properties = HashMap<String, Any?>()
        properties["Location"] = "Referral Sharing Page"
        properties["Referral_Link"] = getReferralLink()
        properties["Medium"] = medium
        properties["Name_available"] = "${getFirstName()} ${getLastName()}"
        AnalyticsRepository.getInstance(getApplication()).trackShareReferralClick(properties)
    }

    /**
     * The location is used both as the Location property and as the page name, whereas
     * trackPageLocation takes the page name separately.
     */
    fun trackLocationView(location: String) {
        val properties = HashMap<String, Any?>()
        properties["Location"] = location
        properties.putAll(buildUserParams())
        analyticsRepository.trackReferralViewPage(
           properties,
           location
        )
    }

    fun trackPageLocation(location: String, pageName: String) {
        val properties = HashMap<String, Any?>()
        properties["Location"] = location
        properties.putAll(buildUserParams())
        analyticsRepository.trackReferralViewPage(
           properties,
           pageName
        )
    }

    /**
     * Only an HttpException becomes a Failure carrying its response. The emit needs a new launch
     * because the failing coroutine has already ended. Any other exception reaches this handler
     * and is dropped without an event.
     */
    private fun exceptionHandler() = CoroutineExceptionHandler { _, throwable ->
        when (throwable) {
            is HttpException -> {
                viewModelScope.launch {
                    eventFlow.emit(ReferralState.Failure(throwable.response()))
                }
            }
        }
    }

    private fun isNetworkAvailable(): Boolean {
        return AppUtils.isEnglishLocale(getApplication<Application>().applicationContext)
    }

    /**
     * Both names are read from UserPreferences on every call and are null when either the instance
     * or the field is null.
     */
    fun getFirstName() = UserPreferences.getInstance()?.firstName
    fun getLastName() = UserPreferences.getInstance()?.lastName


}
