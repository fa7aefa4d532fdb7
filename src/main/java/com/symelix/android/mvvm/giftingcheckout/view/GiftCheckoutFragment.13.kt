package com.symelix.android.mvvm.giftingcheckout.view

import android.util.Log
import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.symelix.android.Fragments.BaseFragment
import com.symelix.android.R
import com.symelix.android.Utils.AppUtils
import com.symelix.android.Utils.compose.CustomText
import com.symelix.android.activity.BaseActivity
import com.symelix.android.models.MenuModel.MenuModel
import com.symelix.android.models.UserModel.NewUserAddress
import com.symelix.android.mvvm.cart.address.view.BillingAlertPopupFragment
import com.symelix.android.mvvm.giftingcheckout.AddressTypeCard
import com.symelix.android.mvvm.loginFeature.view.fragments.LoginEmailBottomSheetFragment
import com.symelix.android.mvvm.loginFeature.view.fragments.LoginEmailOtpVerifyBottomSheetFragment
import com.symelix.android.mvvm.giftingcheckout.viewmodel.GiftCheckoutShippingViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.util.ArrayList

/**
 * Gift checkout screen: delivery address type selection, city store picker,
 * back press handling and country selection.
 */
class GiftCheckoutFragment : BaseFragment(),
    BillingAlertPopupFragment.PaymentPageActionCallback, LoginEmailOtpVerifyBottomSheetFragment.RefreshListener {

    /**
     * Created on first access and scoped to this fragment, so every composable here shares one
     * instance; viewModelFactory must be set before anything calls getViewModel().
     */
    private val viewModel: GiftCheckoutShippingViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(GiftCheckoutShippingViewModel::class.java)
    }
    private val viewCache: MutableMap<Int, View?> = mutableMapOf()
    private val isFromCart: Boolean = false
    private var loginFragment: LoginEmailBottomSheetFragment? = null
    @Composable
    fun SelectAddressTypeView(item: NewUserAddress) {
        var isHomeSelected = remember { false }
        var isOfficeSelected = remember { false }
        // Recomposes when the config LiveData emits. It stays null while addressTypeConfig is
        // null, and then both cards show their built-in titles and timings.
        val addressType = getViewModel().addressTypeConfig?.observeAsState()
        Column(
            modifier = Modifier
                .wrapContentHeight()
                .fillMaxWidth()
                .background(colorResource(id = R.color.pastel_green))
                .padding(start = 20.dp, top = 16.dp, end = 20.dp, bottom = 16.dp)
        ) {
            Spacer(modifier = Modifier.height(15.dp))
            CustomText(
                text = "Select Address Type ",
                modifier = Modifier
                    .wrapContentHeight()
                    .wrapContentWidth(),
                textAlign = TextAlign.Start,
                fontSize = 12.sp,
                fontWeight = FontWeight.Medium,
                color = colorResource(id = R.color.blue_magenta),
                letterSpacing = 0.15.em,
            )
            Spacer(modifier = Modifier.height(16.dp))
            Row(
                modifier = Modifier
                    .wrapContentHeight()
                    .wrapContentWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Both boxes take weight 1f, so the two cards split the row width equally, with
                // the spacer between them.
                Box(
                    modifier = Modifier
                        .wrapContentHeight()
                        .fillMaxWidth()
                        .weight(1f)
                ) {
                    // Each field falls back on its own, so a config that gives only a title still
                    // shows the default timing.
                    AddressTypeCard(
                        title = addressType?.value?.data?.homeTitle ?: "Home",
                        subtitle = addressType?.value?.data?.homeTiming ?: "(7am-9pm delivery)",
                        isChecked = isHomeSelected,
                        modifier = Modifier
                            .clickable {
                                isHomeSelected = !isHomeSelected
                            }
                    )
                }
                Spacer(
                    modifier = Modifier
                        .padding(5.dp))

                Box(
                    modifier = Modifier
                        .wrapContentHeight()
                        .fillMaxWidth()
                        .weight(1f)
                ) {
                    AddressTypeCard(
                        title = addressType?.value?.data?.officeTitle ?: "Office",
                        subtitle = addressType?.value?.data?.officeTiming ?: "(10am-6pm delivery)",
                        isChecked = isOfficeSelected,
                        modifier = Modifier
                            .clickable {
                                isOfficeSelected = !isOfficeSelected
                            }
                    )
                }
            }
            Spacer(
                modifier = Modifier
                    .height(10.dp)
            )
            CustomText(
                text = "Preferences will help us plan your delivery. However, shipments can sometimes arrive early or later than planned.",
                textAlign = TextAlign.Start,
                fontSize = 10.sp,
            )
            Spacer(
                modifier = Modifier
                    .height(10.dp)
            )
        }
    }
    @OptIn(ExperimentalMaterialApi::class)
    fun onBackPress() {
        // Back first closes an open bottom sheet and only pops the fragment once the sheet is
        // hidden. hide() suspends, so it runs in the view model's scope.
        if (getViewModel().bottomSheetState.isVisible) {
            getViewModel().coroutineScope.launch {
                getViewModel().bottomSheetState.hide()
            }
        } else {
            activity?.supportFragmentManager?.popBackStack()
        }
    }

    @OptIn(ExperimentalMaterialApi::class, ExperimentalComposeUiApi::class)
    @Composable
    fun SetCityStore(
        scope: CoroutineScope,
        stateList: State<ArrayList<String>>?,
        isFromCart: Boolean
    ) {
        val keyboardController = LocalSoftwareKeyboardController.current
        // Holds the list the sheet shows, which the search filters. It starts from the list's
        // value at first composition, not from later emissions.
        val stateListUpdatedByViewModel =
            remember { mutableStateOf(stateList?.value) }

        // This runs on every recomposition while the sheet is hidden. It drops the keyboard,
        // clears the query and restores the full list, so the sheet always reopens unfiltered.
        if (!getViewModel().bottomSheetState.isVisible) {
            keyboardController?.hide()
            getViewModel().searchText.value = ""
            writeStateList(stateListUpdatedByViewModel, stateList?.value)
        }
        Scaffold(
            modifier = Modifier
                .background(Color.White),
            topBar = {
                CityStoreSearchHandler(isFromCart, this@GiftCheckoutFragment, stateList, stateListUpdatedByViewModel)
            },
            content = {
                SetCityStoreContentLambda(stateListUpdatedByViewModel, this@GiftCheckoutFragment,isFromCart,stateList,scope, keyboardController)
            }
        )
    }
    /**
     * Matches the country name case-insensitively against every locale. Each match updates the
     * locale, currency and the activity's flag. With no match nothing changes, but the cart
     * currency observer is still attached.
     */
    override fun selectCountry(selectedCountry: String) {
        val menuModel: MenuModel = AppUtils.getMenuModel(
            requireActivity().application
        )
        for (i in menuModel.localeList.indices) {
            if (selectedCountry.equals(menuModel.localeList[i].countryName, ignoreCase = true)) {
                getViewModel().setSelectedLocale(menuModel.localeList[i])
                getViewModel().updateCurrency(menuModel.localeList[i].currencyCode)
                (activity as BaseActivity?)!!.setCurrencyUpdated(true)
            }
        }
        val cartCurrencyResponse = getViewModel().cartCurrencyResponse
        Log.i("check", "handleCartCurrencyResponse" + loginFragment?.isAdded)
        // Bound to viewLifecycleOwner, so the observer is removed when the view is destroyed. Null
        // emissions are ignored.
        cartCurrencyResponse
            ?.observe(viewLifecycleOwner, Observer { listResource ->
                listResource?.let {
                    handleCartInfo(listResource)
                }
            })
    }
}
