package com.symelix.android.mvvm.giftingcheckout.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.symelix.android.Fragments.BaseFragment
import com.symelix.android.R
import com.symelix.android.Utils.AppUtils
import com.symelix.android.activity.CLBaseToolbarActivity
import com.symelix.android.mvvm.cart.address.view.BillingAlertPopupFragment
import com.symelix.android.mvvm.giftingcheckout.CLBrandTopBar
import com.symelix.android.mvvm.giftingcheckout.ContinueButton
import com.symelix.android.mvvm.giftingcheckout.viewmodel.GiftCheckoutShippingViewModel
import com.symelix.android.mvvm.loginFeature.view.fragments.LoginEmailOtpVerifyBottomSheetFragment
import com.symelix.android.mvvm.util.showFragmentToast

/**
 * Receives the billing alert popup's edit action and the OTP bottom sheet's refresh callback.
 */
class GiftCheckoutFragment : BaseFragment(), BillingAlertPopupFragment.PaymentPageActionCallback,
    LoginEmailOtpVerifyBottomSheetFragment.RefreshListener {

    /**
     * Scoped to this fragment and created on first access, so every call here shares one instance.
     */
    private val viewModel by lazy {
        ViewModelProvider(this)[GiftCheckoutShippingViewModel::class.java]
    }

    /**
     * Clears the address popup flag before navigating, then opens add-address or the missing-data
     * address screen, both with 1.
     */
    override fun onEditClicked() {
        viewModel.updateFlag("showOrHideAddressPagePopUp", false)
        if (viewModel.shouldOpenAddAddress().value) {
            openAddAddress(1)
        } else {
            navigateToMissingDataAddress(1)
        }
    }

    /**
     * Renders nothing when cart info or cart_info is null. Shows the checkout only when there is
     * at least one cart item; otherwise shows a toast and opens the home page.
     */
    @Composable
    fun ComposeStart() {

        //initial data of cart
        if (viewModel.getCartInfo() != null) {
            //verify cart data is not null or empty
            if (viewModel.getCartInfo()?.cart_info != null) {
                // A null cart_item list counts as size 0, so null and empty lists both take the
                // else branch.
                if (viewModel.getCartInfo()?.cart_info?.cart_item != null && (viewModel.getCartInfo()?.cart_info?.cart_item?.size ?: 0) > 0) {

                    Scaffold(
                        topBar = {
                            Column(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .wrapContentHeight()
                            ) {

                                // Observing the LiveData makes the top bar recompose whenever the
                                // cart changes.
                                val cartdata by viewModel.getCartInfoLiveData().observeAsState()

                                CLBrandTopBar(
                                    activity as CLBaseToolbarActivity,
                                    this@GiftCheckoutFragment,
                                    cartdata?.cart_info!!.has_shaya_product,
                                    cartdata?.cart_info!!.all_shaya_product
                                )
                            }
                        },
                        bottomBar = {

                            ContinueButton(modifier = Modifier.clickable { ShowSheetAction() })

                        }) { padding ->


                        LazyColumn(
                            Modifier
                                .fillMaxWidth()
                                .wrapContentWidth()
                                .padding(padding)
                        ) {
                            item {
                                CartInfoPage()
                            }
                        }
                    }

                    rememberCoroutineScope()
                } else {
                    showFragmentToast("Cart has no items")
                    AppUtils.openHomePage(activity)
                }
            }
        }
    }

    @Composable
    fun CardGiftOption(isChecked: State<Boolean>, modifier: Modifier) {

        // The composition loads asynchronously from the raw resource and is null until it has
        // loaded.
        val isCheckedBoxRaw by rememberLottieComposition(
            LottieCompositionSpec.RawRes(
                R.raw
                    .gift_ribbon
            ))

        // Loops the ribbon animation forever and restarts it whenever playing resumes.
        val giftCheckedProgress = animateLottieCompositionAsState(
            isCheckedBoxRaw,
            isPlaying = true,
            restartOnPlay = true,
            iterations = LottieConstants.IterateForever
        )


        // The checked drawable is used only when the value is exactly true.
        val image = if (isChecked.value == true) painterResource(id = R.drawable.checked_box) else painterResource
            (id
                = R.drawable.unchecked_box)

        //gift option layout
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White)
                .wrapContentHeight()
        ) {
            // The outer padding leaves room around the card so the 5dp shadow, with the same 12dp
            // corners as the card, shows on every side.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(
                        start = 18.dp,
                        top = 15.dp,
                        end = 22.dp,
                        bottom = 5.dp,
                    )
                    .shadow(
                        5.dp,
                        shape = RoundedCornerShape(12.dp),
                        spotColor = colorResource(
                            id
                            = R.color.shadow_txt_purple
                        )
                    )
            ) {
                // The caller's modifier comes first, so its handlers, such as a click, cover the
                // whole card. Clipping before and after the 2dp side padding keeps the 12dp
                // corners on both layers.
                Card(
                    modifier = modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .clip(RoundedCornerShape(12.dp))
                        .padding(
                            start = 2.dp,
                            end = 2.dp
                        )
                        .clip(RoundedCornerShape(12.dp)),
                    elevation = 5.dp
                ) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight(),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Image(
                            painter = image,
                            contentDescription = null
                        )
                        Column {
                            Text(
                                text = stringResource(id = R.string.gift_option_header),
                                modifier = Modifier
                                    .padding(start = 15.dp)
                                    .wrapContentHeight()
                            )

                            // Passing progress as a lambda reads the animated value when the
                            // animation draws rather than when this function runs.
                            LottieAnimation(
                                composition = isCheckedBoxRaw,
                                progress = { giftCheckedProgress.progress },
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .height(23.dp)
                            )
                        }
                    }
                }
            }
        }
    }

}
