/*
 * Shows a Compose profile form whose field states all live in ProfileCompletionViewModel, so
 * composables only read and write those states, along with the ViewModel's shared sheet state and
 * coroutine scope. onCreateView reads the arguments and starts the initial load and the observers;
 * onViewCreated then sets ComposeStart as the content. Dial codes, occupations and dates are
 * picked in bottom sheets or a date dialog that write back into the fields. Phone and email are
 * confirmed through OTP sheets that call back through ProfileCompletionListener, and
 * verifyingPhone, set just before a sheet is shown, decides which handler each callback reaches.
 */
package com.symelix.android.mvvm.profilecompletion

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import android.app.Activity
import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.os.Bundle
import android.util.Log
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.RadioButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.repeatOnLifecycle
import com.symelix.android.Fragments.DiscardChangesDialogFragment
import com.symelix.android.R
import com.symelix.android.Utils.AppUtils
import com.symelix.android.Utils.compose.BottomSheetTitle
import com.symelix.android.Utils.compose.CaratText
import com.symelix.android.Utils.compose.interFontFamily
import com.symelix.android.Utils.compose.showBottomSheet
import com.symelix.android.Utils.compose.showBottomSheetWithDismiss
import com.symelix.android.activity.CLBaseToolbarActivity
import com.symelix.android.analytics.AnalyticsPage
import com.symelix.android.databinding.ComposeHostBinding2
import com.symelix.android.mvvm.giftingcheckout.PrimaryBottomButton
import com.symelix.android.mvvm.loginFeature.model.apimodel.ISDCodesData
import com.symelix.android.mvvm.loginFeature.view.fragments.LoginEmailOtpVerifyBottomSheetFragment
import com.symelix.android.mvvm.loginFeature.view.fragments.VerifyOtpBottomSheetFragment
import com.symelix.android.mvvm.shaya.view.fragments.ShayaBaseFragment
import com.symelix.android.mvvm.util.CommonUtils
import com.symelix.android.mvvm.util.helpers.UserPreferences
import com.google.android.gms.auth.api.credentials.Credential
import com.google.android.gms.auth.api.credentials.Credentials
import com.google.android.gms.auth.api.credentials.CredentialsApi
import com.google.android.gms.auth.api.credentials.CredentialsClient
import com.google.android.gms.auth.api.credentials.CredentialsOptions
import com.google.android.gms.auth.api.credentials.HintRequest
import com.google.i18n.phonenumbers.PhoneNumberUtil
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Hilt can inject into this fragment through the entry point annotation. The opt-ins cover the
 * experimental Material and Compose UI APIs used below, such as ModalBottomSheetState and the
 * software keyboard controller.
 */
@AndroidEntryPoint
@OptIn(ExperimentalComposeUiApi::class, ExperimentalMaterialApi::class)
class ProfileCompletionFragment : ShayaBaseFragment(), ProfileCompletionListener {

    fun getTitlePlaceholder(): String = "title empty"

    /**
     * Set in onViewCreated from getDataBinding(); reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mBinding: ComposeHostBinding2

    /**
     * Created on first access and scoped to this fragment, so every composable, dialog callback
     * and result handler here shares one instance holding the form state. The first access happens
     * in onCreateView.
     */
    internal val viewModel: ProfileCompletionViewModel by lazy {
        ViewModelProviders.of(this).get(ProfileCompletionViewModel::class.java)
    }

    /**
     * Settings read by the base fragment: no toolbar, bottom navigation, search bar or swipe. The
     * screen draws its own toolbar in MyAccountToolBar instead.
     */
    override fun getSubtitle(): String = "profileCompletionForm"

    override fun showToolbar(): Boolean = false

    override fun showBottomNav(): Boolean = false

    override fun showSearchBar(): Boolean = false

    /**
     * Screen name and analytics page both come from PROFILE_COMPLETION_PAGE, so the two stay
     * consistent.
     */
    override fun getScreenName(): String {
        return AnalyticsPage.PROFILE_COMPLETION_PAGE.pageName
    }

    override fun isSwipeEnabled(): Boolean = false

    override fun getAnalyticsScreen(): AnalyticsPage = AnalyticsPage.PROFILE_COMPLETION_PAGE

    /**
     * Same layout as getContentLayoutResId. onViewCreated casts the binding to
     * ComposeHostBinding2, so this layout must keep producing that binding type.
     */
    override fun getLayoutId() = R.layout.fragment_my_account_edit_profile

    /**
     * Read-only date field whose picker opens on focus rather than on typing. Gaining focus while
     * isDatePickerShown is false shows the dialog. Both picking a date and cancelling clear focus
     * through onDismissClick, so the next tap or icon press can gain focus again and reopen it. Of
     * the date fields, only this one also hides its error once a date is chosen.
     */
    @Composable
    fun BirthDayField(keyboardController: SoftwareKeyboardController?) {
        val focusManager = LocalFocusManager.current
        // Remembered so the same requester survives recomposition. It is attached through
        // focusRequester below and used by the icon click to refocus the field.
        val focusRequester = remember { FocusRequester() }
        var isDatePickerShown by remember { mutableStateOf(false) }
        val modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .onFocusChanged { focusState ->
                if (focusState.isFocused && !isDatePickerShown) {
                    // context is null once the fragment is detached; focusing then does nothing.
                    context?.let {
                        showDatePicker(
                            it,
                            { focusManager.clearFocus() },
                            Calendar.getInstance().get(Calendar.MONTH),
                            "",
                            afterDateSelection = { date ->
                                viewModel.birthdayField.text = date
                                viewModel.birthdayField.setErrorVisible(false)
                            })
                    }
                }
            }
            .focusRequester(focusRequester)
        // The hint comes from the edit-profile config when present. The literal is used when the
        // config or its field is null; the other fields follow the same pattern.
        val editProfileData = viewModel.getEditProfileConfigValue()
        val hintText = editProfileData?.birthday_hint ?: "Birthday*"
        MyAccountOccasionTextFieldWithIcon(
            modifier = modifier,
            state = viewModel.birthdayField,
            onImeAction = { keyboardController?.hide() },
            label = hintText,
            fontSize = 12.sp,
            icon = painterResource(id = R.drawable.calendar_new_edit),
            singleLine = true,
            readOnly = true,
            onIconClick = {
                isDatePickerShown = false
                focusManager.clearFocus()
                focusRequester.requestFocus()
            }
        )
    }

    /**
     * Same focus-driven picker as BirthDayField, writing into anniversaryField and leaving its
     * error state untouched.
     */
    @Composable
    fun AnniversaryField(keyboardController: SoftwareKeyboardController?) {
        val focusRequester = remember { FocusRequester() }
        val focusManager = LocalFocusManager.current
        var isDatePickerShown by remember { mutableStateOf(false) }
        val modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .onFocusChanged { focusState ->
                if (focusState.isFocused && !isDatePickerShown) {
                    context?.let {
                        showDatePicker(
                            it,
                            { focusManager.clearFocus() },
                            Calendar.getInstance().get(Calendar.MONTH),
                            "",
                            afterDateSelection = { date ->
                                viewModel.anniversaryField.text = date
                            })
                    }
                }
            }
            .focusRequester(focusRequester)
        val editProfileData = viewModel.getEditProfileConfigValue()
        val hintText = editProfileData?.anniversary_hint ?: "Anniversary (Optional)"
        MyAccountOccasionTextFieldWithIcon(
            modifier = modifier,
            state = viewModel.anniversaryField,
            onImeAction = { keyboardController?.hide() },
            label = hintText,
            fontSize = 12.sp,
            icon = painterResource(id = R.drawable.calendar_new_edit),
            singleLine = true,
            readOnly = true,
            onIconClick = {
                isDatePickerShown = false
                focusManager.clearFocus()
                focusRequester.requestFocus()
            }
        )
    }

    /**
     * Read-only occupation field. Gaining focus opens ListItemBottomSheet in the shared ViewModel
     * sheet state, and dismissing the sheet clears focus so a later tap refocuses and reopens it.
     * The icon click refocuses the same way as in the date fields.
     */
    @Composable
    fun OccupationField(keyboardController: SoftwareKeyboardController?) {
        val focusRequester = remember { FocusRequester() }
        val focusManager = LocalFocusManager.current
        var isBottomSheetShown by remember { mutableStateOf(false) }
        val modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .onFocusChanged { focusState ->
                if (focusState.isFocused && !isBottomSheetShown) {
                    showBottomSheetWithDismiss(
                        this,
                        { ListItemBottomSheet() },
                        viewModel.getSheetState(),
                        { focusManager.clearFocus() })
                }
            }
            .focusRequester(focusRequester)
        val editProfileData = viewModel.getEditProfileConfigValue()
        val hintText = editProfileData?.occupation_hint ?: "Occupation (Optional)"
        MyAccountOccasionTextFieldWithIcon(
            modifier = modifier,
            state = viewModel.occupationField,
            onImeAction = { keyboardController?.hide() },
            label = hintText,
            fontSize = 12.sp,
            icon = painterResource(id = R.drawable.new_down_trial_icon),
            singleLine = true,
            readOnly = true,
            onIconClick = {
                isBottomSheetShown = false
                focusManager.clearFocus()
                focusRequester.requestFocus()
            }
        )
    }

    /**
     * One selectable row for the occupation sheet. The card and the radio button share one
     * interaction source, and both call handleClicked with the row text, so a tap on either
     * selects the same value. indication is null, so the card shows no ripple.
     */
    @Composable
    fun BottomSheetItemCards(text: String = "", handleClicked: (String) -> Unit = {}, isSelected: Boolean = false) {
        val interactionSource = remember { MutableInteractionSource() }
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .selectable(
                    selected = isSelected,
                    interactionSource = interactionSource,
                    indication = null,
                    onClick = { handleClicked(text) }
                ),
            backgroundColor = Color.White,
            elevation = 0.dp
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp, vertical = 14.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                RadioButton(
                    selected = isSelected,
                    onClick = { handleClicked(text) },
                    interactionSource = interactionSource
                )
                Text(text = text)
            }
        }
    }

    /**
     * Lists the occupations from customer info and marks the one equal to occupationField's text.
     * Nothing is drawn when the list is null.
     */
    @Composable
    fun ListItemBottomSheet() {
        val screenHeight = LocalConfiguration.current.screenHeightDp.dp
        val occupationList = viewModel.getCustomerInfo()?.data?.occupation?.list
        val selectedOccupation = viewModel.occupationField.text
        // Plain local, recomputed from the field text on every composition. If the text matches
        // several entries, the last match wins: for [Doctor, Engineer, Doctor] with Doctor
        // selected, index 2 is marked and index 0 is not.
        var selectedIndex = -1
        if (occupationList != null) {
            if (selectedOccupation != null) {
                occupationList.forEachIndexed { index, occupation ->
                    if (occupation != null && occupation == selectedOccupation) {
                        selectedIndex = index
                    }
                }
            }
            // Fixes the sheet body at two thirds of the screen height, for example 520dp on a
            // 780dp-tall screen. The LazyColumn's weight with fill false lets it take up to that
            // space and scroll when the list is longer.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(screenHeight * 2 / 3)
            ) {
                LazyColumn(
                    modifier = Modifier
                        .background(Color.White)
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .weight(1f, false)
                ) {
                    // Null entries render as empty rows. A click stores the row text in
                    // occupationField and hides the sheet on the ViewModel's scope, because hide()
                    // suspends.
                    items(occupationList.size) { index ->
                        BottomSheetItemCards(
                            text = occupationList[index] ?: "",
                            handleClicked = { occupation ->
                                viewModel.occupationField.text = occupation
                                viewModel.getCoroutineScope().launch {
                                    viewModel.getSheetState().hide()
                                }
                            },
                            isSelected = index == selectedIndex
                        )
                    }
                }
            }
        }
    }

    /**
     * Search box for the dial-code sheet. Its text lives in viewModel.searchQueryState, which
     * SetFlags clears whenever the sheet is hidden, so an old query does not reappear on
     * reopening.
     */
    @Composable
    fun SearchBar(
        isdCodes: List<ISDCodesData?>,
        onValueChange: (ArrayList<ISDCodesData?>, String) -> Unit,
    ) {
        val searchText = remember { mutableStateOf("") }
        val focusManager = LocalFocusManager.current
        val modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(start = 20.dp, end = 20.dp)
            .heightIn(min = 48.dp)
        // Each change filters the full isdCodes list, not the previous result, case-insensitively
        // on name or dialCode. For example, ind keeps India and Indonesia, and 44 keeps any entry
        // whose dial code contains 44.
        TextField(
            value = viewModel.searchQueryState.value,
            onValueChange = { query ->
                viewModel.searchQueryState.value = query
                // Match the query against the country name or the dial code
                val filteredCodes = isdCodes?.filterIndexed { _, data ->
                    data?.name?.contains(query, ignoreCase = true) == true ||
                        data?.dialCode?.contains(query, ignoreCase = true) == true
                }
                onValueChange(filteredCodes as ArrayList<ISDCodesData?>, query)
            },
            modifier = modifier,
            textStyle = TextStyle(
                fontSize = 12.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = interFontFamily,
                letterSpacing = 1.sp,
                lineHeight = 16.sp
            ),
            placeholder = { Text(text = "Search") },
            leadingIcon = { Icon(imageVector = Icons.Filled.Search, contentDescription = null) },
            shape = RoundedCornerShape(12.dp),
            colors = TextFieldDefaults.textFieldColors(
                textColor = colorResource(id = R.color.grape),
                backgroundColor = colorResource(id = R.color.purple_grey),
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent,
                placeholderColor = colorResource(id = R.color.grey_hint)
            )
        )
    }

    /**
     * Dial-code sheet content. filteredCodes starts as the full list and is replaced by
     * SearchBar's results; an empty query restores the full list.
     */
    @Composable
    fun SetFlags(scope: CoroutineScope, isdCodes: List<ISDCodesData?>, bottomSheetState: ModalBottomSheetState) {
        val keyboardController = LocalSoftwareKeyboardController.current
        var filteredCodes by remember { mutableStateOf(isdCodes) }
        // Reset the search once the sheet is closed
        if (!bottomSheetState.isVisible) {
            // This runs during composition whenever the sheet is hidden, so the keyboard is
            // dismissed and the query and list return to their starting values before the next
            // opening.
            keyboardController?.hide()
            viewModel.searchQueryState.value = ""
            filteredCodes = isdCodes
        }
        Scaffold(
            topBar = {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                ) {
                    BottomSheetTitle("Search Country")
                    Spacer(modifier = Modifier.height(20.dp))
                    SearchBar(isdCodes, { filtered, query ->
                        filteredCodes = if (query.isEmpty()) isdCodes else filtered
                    })
                    Spacer(modifier = Modifier.height(4.dp))
                }
            }
        ) { padding ->
            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(padding)
            ) {
                // Null entries are skipped. Choosing a row sets the dial code (empty when the
                // entry has none), hides the keyboard and hides the sheet on the passed scope.
                items(filteredCodes.size) { index ->
                    filteredCodes[index]?.let { code ->
                        CountryLeaf(code) { selected ->
                            viewModel.setDialCodeFromIsd(selected.dialCode ?: "")
                            keyboardController?.hide()
                            scope.launch { bottomSheetState.hide() }
                        }
                    }
                }
            }
        }
    }

    /**
     * Country row showing the flag text, then the name in 70% of the width left after the flag and
     * spacer, then the dial code filling the rest, aligned to the end. A missing flag, name or
     * dial code just leaves that piece out, and the whole row is clickable.
     */
    @Composable
    fun CountryLeaf(leafData: ISDCodesData, onClick: (ISDCodesData) -> Unit = {}) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(start = 25.dp, top = 21.dp, end = 20.dp, bottom = 25.dp)
                .clickable { onClick(leafData) },
            verticalAlignment = Alignment.CenterVertically
        ) {
            leafData.flag?.let {
                Text(
                    text = it,
                    modifier = Modifier
                        .wrapContentWidth()
                        .wrapContentHeight(),
                    fontStyle = FontStyle.Normal,
                    fontFamily = FontFamily(Font(R.font.inter_bold))
                )
            }
            Spacer(modifier = Modifier.width(13.dp))
            leafData.name?.let {
                CaratText(
                    text = it,
                    modifier = Modifier
                        .fillMaxWidth(0.7f)
                        .wrapContentHeight(),
                    textAlign = TextAlign.Start,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Bold,
                    color = colorResource(id = R.color.blue_magenta),
                    letterSpacing = 0.1.sp,
                    lineHeight = 16.sp
                )
            }
            leafData.dialCode?.let {
                CaratText(
                    text = it,
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight(),
                    textAlign = TextAlign.End,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Bold,
                    color = colorResource(id = R.color.blue_magenta),
                    letterSpacing = 0.1.sp,
                    lineHeight = 16.sp
                )
            }
        }
    }

    /**
     * Email input plus a VERIFY button. Each edit clears the verified state and marks verification
     * as needed only when the new value is not blank. The button is therefore active for a typed
     * address and grey for an empty one.
     */
    @Composable
    fun EmailIdField(
        keyboardOptions: KeyboardOptions,
        keyboardController: SoftwareKeyboardController?
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentWidth(),
            verticalAlignment = Alignment.Top
        ) {
            val editProfileData = viewModel.getEditProfileConfigValue()
            val hintText = editProfileData?.email_hint ?: "Email ID*"
            // The tick icon appears only once the email is verified, and the verified state also
            // removes the VERIFY button below.
            MyAccountOutlinedFieldEmail(
                modifier = Modifier
                    .wrapContentHeight()
                    .fillMaxWidth()
                    .weight(1f),
                state = viewModel.emailField,
                onImeAction = { keyboardController?.hide() },
                label = hintText,
                fontSize = 12.sp,
                icon = if (viewModel.isEmailVerified()) painterResource(id = R.drawable.verified_tick) else null,
                singleLine = true,
                onValueChange = { value ->
                    viewModel.setEmailVerified(false)
                    viewModel.setEmailNeedsVerification(CommonUtils.isNotBlank(value))
                }
            )
            // The button stays visible while the email is unverified, but it opens the OTP sheet
            // only when verification is needed. Otherwise a tap just hides the keyboard.
            if (!viewModel.isEmailVerified()) {
                Spacer(modifier = Modifier.width(17.dp))
                val interactionSource = remember { MutableInteractionSource() }
                Box(
                    modifier = Modifier
                        .clickable(
                            interactionSource = interactionSource,
                            indication = null,
                            onClick = {
                                keyboardController?.hide()
                                if (viewModel.isEmailNeedsVerification()) {
                                    showEmailVerification()
                                }
                            }
                        )
                        .padding(top = 9.dp)
                        .wrapContentWidth()
                        .height(48.dp)
                        .background(
                            color = if (viewModel.isEmailNeedsVerification()) colorResource(id = R.color.divider_purple)
                            else colorResource(id = R.color.mid_gray),
                            shape = RoundedCornerShape(10.dp)
                        )
                ) {
                    CaratText(
                        text = viewModel.getEditProfileConfigValue()?.email_verify_btn_hint ?: "VERIFY",
                        modifier = Modifier
                            .wrapContentWidth()
                            .wrapContentHeight()
                            .padding(horizontal = 21.dp)
                            .align(Alignment.Center),
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Medium,
                        color = if (viewModel.isEmailNeedsVerification()) colorResource(id = R.color.grape)
                        else colorResource(id = R.color.purple_grey),
                        letterSpacing = 0.4.sp
                    )
                }
            }
        }
    }

    /**
     * Mobile input with a country flag, a VERIFY button and a hint-picker icon. It follows the
     * same verified and needs-verification rules as EmailIdField.
     */
    @Composable
    fun MobileNumberField(keyboardController: SoftwareKeyboardController?) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentWidth(),
            verticalAlignment = Alignment.Top
        ) {
            val editProfileData = viewModel.getEditProfileConfigValue()
            val hintText = editProfileData?.mobile_hint ?: "Mobile Number*"
            MyAccountOutlinedTextFieldPhoneFlag(
                modifier = Modifier
                    .wrapContentHeight()
                    .weight(1f),
                state = viewModel.mobileField,
                onImeAction = { keyboardController?.hide() },
                label = hintText,
                fontSize = 12.sp,
                icon = if (viewModel.isPhoneVerified()) painterResource(id = R.drawable.verified_tick) else null,
                singleLine = true,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                onFlagClick = {
                    this@ProfileCompletionFragment.showBottomSheet(
                        {
                            // The flag opens this dial-code list in the shared sheet state. A null
                            // code list gives an empty sheet.
                            SetFlags(
                                viewModel.getCoroutineScope(),
                                viewModel.getIsdCodes() ?: emptyList(),
                                viewModel.getSheetState()
                            )
                        },
                        viewModel.getSheetState()
                    )
                },
                onValueChange = { value ->
                    viewModel.setPhoneVerified(false)
                    viewModel.setPhoneNeedsVerification(CommonUtils.isNotBlank(value))
                },
                onIconClick = {
                    if (!viewModel.isPhoneHintShown()) {
                        // The flag is set before the request, so later icon taps do not reopen the
                        // picker, even if the first one was cancelled or failed to start.
                        viewModel.setPhoneHintShown(true)
                        requestPhoneHint()
                    }
                }
            )
            // Same rule as the email button: shown while unverified, acting only when a number
            // needs verification.
            if (!viewModel.isPhoneVerified()) {
                Spacer(modifier = Modifier.width(17.dp))
                val interactionSource = remember { MutableInteractionSource() }
                Box(
                    modifier = Modifier
                        .clickable(
                            interactionSource = interactionSource,
                            indication = null,
                            onClick = {
                                keyboardController?.hide()
                                if (viewModel.isPhoneNeedsVerification()) {
                                    showPhoneVerification()
                                }
                            }
                        )
                        .padding(top = 9.dp)
                        .wrapContentWidth()
                        .height(48.dp)
                        .background(
                            color = if (viewModel.isPhoneNeedsVerification()) colorResource(id = R.color.divider_purple)
                            else colorResource(id = R.color.mid_gray),
                            shape = RoundedCornerShape(10.dp)
                        )
                ) {
                    CaratText(
                        text = viewModel.getEditProfileConfigValue()?.mobile_verify_btn_hint ?: "VERIFY",
                        modifier = Modifier
                            .wrapContentWidth()
                            .wrapContentHeight()
                            .padding(horizontal = 21.dp)
                            .align(Alignment.Center),
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Medium,
                        color = if (viewModel.isPhoneNeedsVerification()) colorResource(id = R.color.grape)
                        else colorResource(id = R.color.purple_grey),
                        letterSpacing = 0.4.sp
                    )
                }
            }
        }
    }

    /**
     * The name fields receive the shared Words-capitalization options from FormFieldsUI.
     */
    @Composable
    fun FirstNameField(keyboardOptions: KeyboardOptions, keyboardController: SoftwareKeyboardController?) {
        val editProfileData = viewModel.getEditProfileConfigValue()
        val hintText = editProfileData?.first_name_hint ?: "First Name*"
        MyAccountOutlinedFieldFirstName(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            state = viewModel.firstNameField,
            onImeAction = { keyboardController?.hide() },
            label = hintText,
            fontSize = 12.sp,
            singleLine = true,
            keyboardOptions = keyboardOptions
        )
    }

    @Composable
    fun LastNameField(keyboardOptions: KeyboardOptions, keyboardController: SoftwareKeyboardController?) {
        val editProfileData = viewModel.getEditProfileConfigValue()
        val hintText = editProfileData?.last_name_hint ?: "Last Name*"
        MyAccountOutlinedFieldLastName(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            state = viewModel.lastNameField,
            onImeAction = { keyboardController?.hide() },
            label = hintText,
            fontSize = 12.sp,
            singleLine = true,
            keyboardOptions = keyboardOptions
        )
    }

    /**
     * Pincode uses its own numeric keyboard options instead of the shared ones.
     */
    @Composable
    fun PincodeField(keyboardController: SoftwareKeyboardController?) {
        val editProfileData = viewModel.getEditProfileConfigValue()
        val hintText = editProfileData?.pincode_hint ?: "Pincode*"
        MyAccountOutlinedFieldPincode(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            state = viewModel.pincodeField,
            onImeAction = { keyboardController?.hide() },
            label = hintText,
            fontSize = 12.sp,
            singleLine = true,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number)
        )
    }

    /**
     * Header card. The gradient image uses matchParentSize, so it stretches to the height the text
     * column gives the Box rather than sizing it. Heading and subheading come from the
     * edit-profile config with literal fallbacks, and a fixed 74dp box on the right holds the
     * rupee image.
     */
    @Composable
    fun EditProfileCard() {
        Box(
            modifier = Modifier
                .padding(20.dp)
                .fillMaxWidth()
                .wrapContentHeight()
        ) {
            Image(
                painter = painterResource(id = R.drawable.gradient_background_for_card),
                contentDescription = null,
                modifier = Modifier.matchParentSize(),
                alignment = Alignment.TopEnd,
                contentScale = ContentScale.FillBounds
            )
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
            ) {
                Column(
                    modifier = Modifier
                        .wrapContentHeight()
                        .weight(1f)
                ) {
                    val title = viewModel.getEditProfileStrapi().value?.common_config?.heading ?: "Edit Profile"
                    CaratText(
                        text = title,
                        modifier = Modifier.padding(start = 16.dp, top = 12.dp),
                        fontSize = 12.sp,
                        fontWeight = FontWeight.SemiBold,
                        color = colorResource(id = R.color.grape),
                        lineHeight = 14.sp
                    )
                    val subtitle = viewModel.getEditProfileStrapi().value?.common_config?.sub_heading
                        ?: "Add more events to get exclusive & curated offers for your loved ones and special occasions."
                    CaratText(
                        text = subtitle,
                        modifier = Modifier.padding(start = 16.dp, top = 3.dp),
                        textAlign = TextAlign.Start,
                        fontSize = 10.sp,
                        fontWeight = FontWeight.Light,
                        color = Color(0xFF4F3267),
                        lineHeight = 14.sp
                    )
                    Spacer(modifier = Modifier.height(11.dp))
                }
                Box(
                    modifier = Modifier
                        .width(74.dp)
                        .wrapContentHeight()
                ) {
                    Image(
                        painter = painterResource(id = R.drawable.rupee_image),
                        contentDescription = null,
                        modifier = Modifier
                            .height(42.dp)
                            .width(60.dp)
                            .align(Alignment.TopStart),
                        contentScale = ContentScale.Fit
                    )
                }
            }
        }
    }

    /**
     * Same focus-driven date picker as AnniversaryField, writing into spouseBirthdayField.
     */
    @Composable
    fun SpouseBirthDayField(keyboardController: SoftwareKeyboardController?) {
        val focusRequester = remember { FocusRequester() }
        val focusManager = LocalFocusManager.current
        var isDatePickerShown by remember { mutableStateOf(false) }
        val modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .onFocusChanged { focusState ->
                if (focusState.isFocused && !isDatePickerShown) {
                    context?.let {
                        showDatePicker(
                            it,
                            { focusManager.clearFocus() },
                            Calendar.getInstance().get(Calendar.MONTH),
                            "",
                            afterDateSelection = { date ->
                                viewModel.spouseBirthdayField.text = date
                            })
                    }
                }
            }
            .focusRequester(focusRequester)
        val editProfileData = viewModel.getEditProfileConfigValue()
        val hintText = editProfileData?.spouse_birthday_hint ?: "Spouse Birthday (Optional)"
        MyAccountOccasionTextFieldWithIcon(
            modifier = modifier,
            state = viewModel.spouseBirthdayField,
            onImeAction = { keyboardController?.hide() },
            label = hintText,
            fontSize = 12.sp,
            icon = painterResource(id = R.drawable.calendar_new_edit),
            singleLine = true,
            readOnly = true,
            onIconClick = {
                isDatePickerShown = false
                focusManager.clearFocus()
                focusRequester.requestFocus()
            }
        )
    }

    /**
     * Maps a tap to its character offset and passes the item of the first URL annotation covering
     * that offset to handleClicked. Taps on plain text do nothing; TncSection supplies the
     * annotations.
     */
    @Composable
    fun ClickableTextWithLinks(text: AnnotatedString, modifier: Modifier = Modifier, handleClicked: (String) -> Unit = {}) {
        Row(modifier = modifier) {
            ClickableText(
                text = text,
                style = TextStyle(textAlign = TextAlign.Justify, lineHeight = 15.sp),
                onClick = { offset ->
                    text.getStringAnnotations(tag = "URL", start = offset, end = offset).firstOrNull()?.let { annotation ->
                        handleClicked(annotation.item)
                    }
                }
            )
        }
    }

    override fun getContentLayoutResId(): Int {
        return R.layout.fragment_my_account_edit_profile
    }

    /**
     * Sets ComposeStart as the content of the binding's compose view.
     * DisposeOnViewTreeLifecycleDestroyed ties the composition to the view's lifecycle, so it is
     * disposed with the view and rebuilt when a new view is created. Each call also records a
     * screen view.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        mBinding = getDataBinding() as ComposeHostBinding2
        mBinding.composeView.apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                ComposeStart()
            }
        }
        viewModel.trackProfileCompletionScreen()
    }

    /**
     * Both observer starters use viewLifecycleOwner, which exists from onCreateView onward;
     * calling them earlier would throw. repeatOnLifecycle(STARTED) cancels the block when the view
     * stops and runs it again on the next start, so work inside it must tolerate restarts.
     */
    private fun initObservers() {
        val viewLifecycleOwner = viewLifecycleOwner
        viewLifecycleOwner.lifecycleScope.launch {
            this@ProfileCompletionFragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each state of the form (loader, toasts, verification pages, saved) acted on.
                ProfileStateCollectionJob.ProfileStateCollectionJob(this@ProfileCompletionFragment)
            }
        }
    }

    fun initObserverForUIError() {
        val viewLifecycleOwner = viewLifecycleOwner
        viewLifecycleOwner.lifecycleScope.launch {
            this@ProfileCompletionFragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.profileDataState.collect {
                }
            }
        }
    }

    /**
     * Order matters here. Arguments are read before triggerInitialLoad so the ViewModel has them
     * when loading starts. setUseDataBinding(true) and the observers are in place before the base
     * onCreateView runs.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        viewModel.readArguments(arguments)
        viewModel.triggerInitialLoad()
        setUseDataBinding(true)
        initObservers()
        initObserverForUIError()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    companion object {
        @JvmStatic
        fun newInstance(i: Int, title: String, source: String): ProfileCompletionFragment {
            val fragment = ProfileCompletionFragment()

            val bundle = Bundle()
            bundle.putString("title", title)
            bundle.putInt("Int", i)
            bundle.putString("source_page_name", source)
            fragment.arguments = bundle

            return fragment
        }
    }

    @Composable
    fun ComposeStart() {
        // The remembered scope is stored in the ViewModel at the start of every composition. It
        // stays the same across recompositions and is cancelled when ComposeStart leaves the
        // composition, so sheet launches in the children and in onBackPressed run on a scope tied
        // to this UI.
        viewModel.setCoroutineScope(rememberCoroutineScope())
        // The save label comes from the nested edit_profile_data config, defaulting to SAVE
        // CHANGES. Clicks go to ActionCallback built with this fragment, and the scrolling content
        // stacks the card, the fields and the terms.
        Scaffold(
            topBar = { MyAccountToolBar() },
            bottomBar = {
                val saveText = viewModel.getEditProfileStrapi().value?.common_config?.edit_profile_data?.save_btn_hint
                    ?: "SAVE CHANGES"
                PrimaryBottomButton(
                    Modifier.clickable(onClick = ActionCallback(this@ProfileCompletionFragment)),
                    saveText
                )
            },
            content = { padding ->
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(padding)
                        .verticalScroll(rememberScrollState())
                ) {
                    EditProfileCard()
                    FormFieldsUI()
                    Spacer(modifier = Modifier.height(33.dp))
                    TncSection()
                    Spacer(modifier = Modifier.height(22.dp))
                }
            },
        )
    }

    /**
     * Custom toolbar. The back arrow goes through onBackPressed, so sheet closing and discard
     * checks apply, and the right icon calls openWhatsapp.
     */
    @Composable
    fun MyAccountToolBar() {
        Row(
            modifier = Modifier
                .shadow(elevation = 4.dp, shape = MaterialTheme.shapes.medium)
                .fillMaxWidth()
                .height(48.dp)
                .background(colorResource(id = R.color.gray_background)),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(
                modifier = Modifier
                    .wrapContentWidth()
                    .fillMaxHeight(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(id = R.drawable.left_arrow_payment),
                    contentDescription = "Back",
                    modifier = Modifier
                        .padding(start = 16.dp)
                        .width(16.dp)
                        .height(16.dp)
                        .clickable { onBackPressed() }
                )
                Spacer(modifier = Modifier.width(11.dp))
                Text(
                    text = "My Account",
                    style = TextStyle(
                        color = colorResource(id = R.color.blue_magenta),
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = interFontFamily,
                        letterSpacing = 0.1.sp,
                        lineHeight = 16.sp
                    )
                )
            }
            Image(
                painter = painterResource(id = R.drawable.whatsapp_icon),
                contentDescription = "Whatsapp",
                modifier = Modifier
                    .padding(horizontal = 10.dp)
                    .clickable { openWhatsapp() }
            )
        }
    }

    /**
     * Builds the terms text only when both terms_and_condition and its text exist. The whole text
     * gets the base style, then each hyperlink that has both text and url styles and annotates its
     * first occurrence.
     */
    @Composable
    fun TncSection() {
        val editProfileData = viewModel.getEditProfileStrapi().value
        val termsAndCondition = editProfileData?.common_config?.terms_and_condition

        if (termsAndCondition != null) {
            val termsText = termsAndCondition.text
            if (termsText != null) {
                val builder = AnnotatedString.Builder(termsText)
                val fontFamily = FontFamily(Font(R.font.inter_regular))
                builder.addStyle(
                    SpanStyle(
                        color = colorResource(id = R.color.grape),
                        fontSize = 10.sp,
                        fontFamily = fontFamily
                    ), 0, termsText.length
                )
                val hyperlinkList = termsAndCondition.hyperlink
                if (hyperlinkList != null) {
                    for (hyperlink in hyperlinkList) {
                        if (hyperlink != null) {
                            if (hyperlink.text != null && hyperlink.url != null) {
                                // indexOf finds only the first occurrence, and a link text that is
                                // absent is skipped. For Read our Terms and Terms apply with link
                                // text Terms, start is 9 and end is 14, so only the first Terms
                                // becomes a link.
                                val startIndex = termsText.indexOf(hyperlink.text!!)
                                if (startIndex >= 0) {
                                    val endIndex = hyperlink.text!!.length + startIndex
                                    builder.addStyle(
                                        SpanStyle(color = colorResource(id = R.color.color_DB57E6)),
                                        startIndex,
                                        endIndex
                                    )
                                    // The URL tag here must match the tag that
                                    // ClickableTextWithLinks looks up.
                                    builder.addStringAnnotation("URL", hyperlink.url!!, startIndex, endIndex)
                                }
                            }
                        }
                    }
                }

                ClickableTextWithLinks(
                    text = builder.toAnnotatedString(),
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(horizontal = 26.dp),
                    handleClicked = { url ->
                        if (Patterns.WEB_URL.matcher(url).matches()) {
                            // Only strings matching Patterns.WEB_URL reach here, where they are
                            // opened and reported to the ViewModel; any other annotation value is
                            // ignored.
                            AppUtils.openUrl(activity, url)
                            viewModel.onPolicyLinkClicked(url)
                        }
                    }
                )
            }
        }
    }

    /**
     * One keyboard controller and one Words-capitalization option set are shared by the fields,
     * which are stacked in this order with 24dp between them.
     */
    @Composable
    fun FormFieldsUI() {
        val keyboardController = LocalSoftwareKeyboardController.current
        val keyboardOptions = KeyboardOptions.Default.copy(capitalization = KeyboardCapitalization.Words)
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(horizontal = 20.dp),
            verticalArrangement = Arrangement.spacedBy(24.dp)
        ) {
            FirstNameField(keyboardOptions, keyboardController)
            LastNameField(keyboardOptions, keyboardController)
            MobileNumberField(keyboardController)
            EmailIdField(keyboardOptions, keyboardController)
            PincodeField(keyboardController)
            BirthDayField(keyboardController)
            AnniversaryField(keyboardController)
            OccupationField(keyboardController)
            SpouseBirthDayField(keyboardController)
        }
    }

    /**
     * Shows the discard dialog with this fragment's own arguments Bundle, adding
     * isFromBoardingPage when getFromUob is non-null. Because args is the same Bundle object, that
     * key is also written into this fragment's arguments. Nothing is shown when there is no
     * activity.
     */
    private fun showDiscardChangesDialog() {
        val fragmentTransaction = activity?.supportFragmentManager?.beginTransaction()
        val dialog = DiscardChangesDialogFragment()
        val args = arguments
        viewModel.getFromUob()?.let { args?.putBoolean("isFromBoardingPage", it) }
        dialog.arguments = args
        if (fragmentTransaction != null) {
            dialog.show(fragmentTransaction, "openDiscardChangesDialog")
        }
    }

    /**
     * Back handling in priority order, with trackBackPress called every time. An open sheet is
     * hidden first. Unsaved changes raise the discard dialog, a getFromUob true state only hides
     * the keyboard, a Deeplink source opens home, and otherwise the back stack is popped. For
     * example, with a sheet open and unsaved edits, the first press closes the sheet and the
     * second shows the dialog.
     */
    fun onBackPressed() {
        viewModel.trackBackPress()
        if (viewModel.getSheetState().isVisible) {
            viewModel.getCoroutineScope().launch {
                viewModel.getSheetState().hide()
            }
        } else if (viewModel.hasUnsavedChanges()) {
            showDiscardChangesDialog()
        } else if (viewModel.getFromUob() == true) {
            CommonUtils.hideKeyboard(activity)
        } else if (viewModel.getSourcePageName().equals("Deeplink", ignoreCase = true)) {
            AppUtils.openHomeScreen(activity)
        } else {
            activity?.supportFragmentManager?.popBackStack()
        }
    }

    /**
     * Opens a date dialog on today with future dates blocked. Picking a date formats it through
     * the ViewModel, passes it to afterDateSelection and then calls onDismissClick. Cancelling
     * calls onDismissClick too, so callers get the dismiss callback on both paths.
     */
    fun showDatePicker(
        context: Context,
        onDismissClick: () -> Unit = {},
        month: Int,
        selectedDate: String,
        sendMixpanelEvents: () -> Unit = {},
        isRequired: Boolean = false,
        afterDateSelection: (String) -> Unit = {}
    ) {
        val calendar = Calendar.getInstance()
        val currentYear = calendar.get(Calendar.YEAR)
        val currentMonth = calendar.get(Calendar.MONTH)
        val currentDay = calendar.get(Calendar.DAY_OF_MONTH)
        var date = ""
        val datePickerForOccasionDate = DatePickerDialog(
            context,
            R.style.DatePickerStyle,
            { _, year, monthOfYear, dayOfMonth ->
                date = viewModel.formatDateString(year, monthOfYear, dayOfMonth)
                afterDateSelection(date)
                onDismissClick()
            },
            currentYear,
            currentMonth,
            currentDay
        )
        // maxDate is the current time, so no future day can be picked.
        datePickerForOccasionDate.datePicker.maxDate = Calendar.getInstance().time.time
        datePickerForOccasionDate.show()
        // Cancelling, for example with Back, lands here; picking a date does not fire this
        // listener.
        datePickerForOccasionDate.setOnCancelListener {
            datePickerForOccasionDate.dismiss()
            onDismissClick()
        }
    }

    /**
     * Opens the email OTP sheet for the current email text. verifyingPhone is cleared before the
     * sheet is shown, so its listener callbacks reach the email handlers. IsChangeEmailVisible is
     * true while emailField.isVerified is false. emailOtpModel is added only when the login
     * response carries email OTP data, and nothing is shown without an activity.
     */
    internal fun showEmailVerification() {
        val bundle = Bundle()
        Log.d("zelvan", "Navigate to OTP verification page")
        val emailOtpBottomSheet = LoginEmailOtpVerifyBottomSheetFragment()
        verifyingPhone = false
        emailOtpBottomSheet.setProfileCompletionListener(this)
        bundle.putString("pageEntry", "ProfileUpdate")
        bundle.putString("loginType", "profileUpdate")
        bundle.putString("ProfileUpdateEmail", viewModel.emailField.text)
        bundle.putBoolean("IsChangeEmailVisible", !viewModel.emailField.isVerified.value)
        val emailOtpData = viewModel.getLoginResponse()?.commonConfig?.emailOtpData
        if (emailOtpData != null) {
            bundle.putParcelable("emailOtpModel", emailOtpData)
        }
        bundle.putBoolean("isFromEditProfile", true)
        bundle.putString("userTypeForEditProfile", viewModel.buildEmailVerificationStatus())
        emailOtpBottomSheet.arguments = bundle
        activity?.let {
            emailOtpBottomSheet.show(
                it.supportFragmentManager,
                LoginEmailOtpVerifyBottomSheetFragment::class.java.simpleName
            )
        }
    }

    /**
     * Asks the credential hint picker for phone numbers; the result returns to onActivityResult
     * under request code 1.
     */
    private fun requestPhoneHint() {
        val hintPickerRequest =
            HintRequest.Builder().setPhoneNumberIdentifierSupported(true).build()
        startCredentialHintPicker(hintPickerRequest)
    }

    private fun startCredentialHintPicker(hintPickerRequest: HintRequest) {
        val intent = createCredentialsClient().getHintPickerIntent(hintPickerRequest)

        try {
            // Request code 1 is what onActivityResult checks. If sending fails, the exception is
            // printed and no picker appears, while the caller has already marked the hint as
            // shown.
            startIntentSenderForResult(intent.intentSender, 1, null, 0, 0, 0, Bundle())
        } catch (e: IntentSender.SendIntentException) {
            e.printStackTrace()
        }
    }

    /**
     * A new credentials client is built on each hint request; requireContext throws if the
     * fragment is not attached.
     */
    private fun createCredentialsClient(): CredentialsClient {
        val options = CredentialsOptions.Builder()
            .forceEnableSaveDialog()
            .build()
        return Credentials.getClient(
            requireContext(),
            options
        )
    }

    /**
     * Handles the hint picker result. The chosen credential id is parsed with a null region, which
     * succeeds only for numbers written in international + form. A parse failure is logged and the
     * fields are left as they were.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                val credential = data?.getParcelableExtra<Credential>(
                    Credential.EXTRA_KEY
                )
                if (credential != null) {
                    Log.d("Dyne", "onActivityResult: " + credential.id)
                    val phoneUtil = PhoneNumberUtil.getInstance()

                    try {
                        val phoneNumber = phoneUtil.parse(credential.id, null)
                        // For example, +1 555 010 0123 gives countryCode 1 and nationalNumber
                        // 5550100123. The country code goes to setDialCodeFromIsd as digits only,
                        // the mobile text becomes the national number, and verification is marked
                        // as needed.
                        val countryCode = if (phoneNumber.hasCountryCode()) phoneNumber.countryCode.toString() else ""
                        val nationalNumber = if (phoneNumber.hasNationalNumber()) phoneNumber.nationalNumber.toString() else ""
                        // Nothing changes when the national number is blank.
                        if (CommonUtils.isNotBlank(nationalNumber)) {
                            if (CommonUtils.isNotBlank(countryCode)) {
                                viewModel.setDialCodeFromIsd(countryCode)
                                viewModel.mobileField.text = nationalNumber
                                viewModel.setPhoneNeedsVerification(true)
                            } else {
                                viewModel.setDialCodeFromIsd("+91")
                                viewModel.mobileField.text = nationalNumber
                                viewModel.setPhoneNeedsVerification(true)
                            }
                        }
                        Log.d("Dyne", "ISD Code: $countryCode")
                        Log.d("Dyne", "Local Phone Number:: $nationalNumber")
                    } catch (e: Exception) {
                        Log.d("Dyne", "onActivityResult: " + e.message)
                    }
                }
            } else if (resultCode == CredentialsApi.ACTIVITY_RESULT_NO_HINTS_AVAILABLE) {
                // No stored numbers are available; this is only logged, and the field keeps
                // whatever was typed.
                Log.d("Dyne", "No phone numbers found")
            }
        }
    }

    /**
     * Opens the phone OTP sheet for the mobile text, sending the selected flag's ISD code and
     * country location plus the customer email, or an empty string if there is none.
     * verifyingPhone is set before showing, so listener callbacks reach the phone handlers. The
     * sheet is cancelable and needs an activity to show.
     */
    fun showPhoneVerification() {
        val mobileOtpBottomSheet = VerifyOtpBottomSheetFragment()
        val bundle = Bundle()
        bundle.putString("loginType", "profileUpdate")
        val otpData = viewModel.getLoginResponse()?.commonConfig?.otpData
        if (otpData != null) {
            bundle.putParcelable("otpModel", otpData)
        }
        bundle.putString("pageEntry", "ProfileUpdate")
        bundle.putString("ProfileUpdateEmail", viewModel.getCustomerInfo()?.data?.email ?: "")
        bundle.putString("loginMobile", viewModel.mobileField.text)
        bundle.putString("ProfileISD", viewModel.mobileField.selectedFlag.value.isdCode)
        bundle.putString("ProfileCountryLocation", viewModel.mobileField.selectedFlag.value.countryLocation)
        val otpDataForBundle = viewModel.getLoginResponse()?.commonConfig?.otpData
        if (otpDataForBundle != null) {
            bundle.putParcelable("otpModel", otpDataForBundle)
        }
        bundle.putBoolean("isFromEditProfile", true)
        bundle.putString("userTypeForEditProfile", viewModel.buildEmailVerificationStatus())
        verifyingPhone = true
        mobileOtpBottomSheet.setProfileCompletionListener(this)
        mobileOtpBottomSheet.isCancelable = true
        mobileOtpBottomSheet.arguments = bundle
        activity?.let {
            mobileOtpBottomSheet.show(
                it.supportFragmentManager,
                VerifyOtpBottomSheetFragment::class.java.simpleName
            )
        }
    }

    /** Which OTP sheet reports through the listener below: the phone one or the email one. */
    private var verifyingPhone = false

    /**
     * Routes by verifyingPhone: after showPhoneVerification a success reaches
     * phoneVerifiedSuccess, and after showEmailVerification it reaches emailVerifiedSuccess.
     */
    override fun onSaveSuccess() {
        if (verifyingPhone) phoneVerifiedSuccess(true) else emailVerifiedSuccess(true)
    }

    /**
     * A failure goes to the matching cancel handler, and each of those only clears the
     * pending-verification flag.
     */
    override fun onSaveFailed() {
        if (verifyingPhone) mobilePopupCancelled() else emailPopupCancelled()
    }

    /**
     * Loading and validation changes reported by the sheets are not acted on here.
     */
    override fun onLoadingChanged(isLoading: Boolean) {}

    override fun onValidationChanged(isValid: Boolean) {}

    /**
     * Marks the phone verified both in the ViewModel flag, which hides the VERIFY button and shows
     * the tick, and in mobileField.isVerified. When a verification was pending, the flag is
     * cleared and the profile is fetched again. isVerified is only logged.
     */
    fun phoneVerifiedSuccess(isVerified: Boolean) {
        Log.d("Dyne", "PhoneVerifiedSuccess: $isVerified")

        viewModel.setPhoneVerified(true)

        viewModel.mobileField.isVerified.value = true
        if (viewModel.isVerificationPending()) {
            Log.d("dyne", "PhoneVerifiedSuccess:  inside if")
            viewModel.setVerificationPending(false)
            viewModel.fetchProfileDetails()
        }
    }

    fun mobilePopupCancelled() {
        Log.d("dyne", "mobilePopupCancelled: ")
        viewModel.setVerificationPending(false)
    }

    fun emailPopupCancelled() {
        Log.d("dyne", "emailPopupCancelled: ")
        viewModel.setVerificationPending(false)
    }

    /**
     * Email counterpart of phoneVerifiedSuccess. It sets both verified states and refetches the
     * profile when a verification was pending, without changing the pending flag here.
     */
    fun emailVerifiedSuccess(isVerified: Boolean) {
        Log.d("Dyne", "EmailVerifiedSuccess: $isVerified")
        viewModel.setEmailVerified(true)
        viewModel.emailField.isVerified.value = true
        if (viewModel.isVerificationPending()) {
            viewModel.fetchProfileDetails()
        }
    }

    /**
     * Syncs the navigation drawer, then copies the pincode stored in preferences into the cached
     * value only when the current one is empty or 0, and records a screen view. The cast throws if
     * the activity is absent or is not a CLBaseToolbarActivity.
     */
    fun fillPincodeFromLocation() {
        // Sync the nav drawer
        (activity as CLBaseToolbarActivity).syncNavDrawer()

        // Get pincode from UserPreferences
        val userPreferences = UserPreferences.getInstance()
        // If getInstance returns null, pincode is null and nothing is saved.
        val pincode = userPreferences?.profileCompletionPincode

        // Check if the pincode value is "" (empty string) or "0"
        val currentPincode = viewModel.getStringFromRepository("pincode")
        // For example, a current value of 0 with a stored 654321 saves 654321, while a current
        // 400001 is left alone.
        if ((currentPincode == "" || currentPincode == "0") && pincode != null) {
            viewModel.saveCachedValue("pincode", pincode)
        }

        // Track profile completion screen
        viewModel.trackProfileCompletionScreen()
    }
}
