/*
 * Turns each PageTypes event from the login view model's flow into UI work on the owning
 * LoginLandingFragment: toasts, loading-dialog changes, fragment transactions, bottom sheets and
 * further view-model calls. The collector keeps no state of its own. Everything it reads or writes
 * lives on the fragment, the fragment's arguments, its loginViewModel or the AppPreferences and
 * UserPreferences singletons. Some events chain the login sequence: a wishlist id event resumes
 * the OTP, password, Google or Facebook step that was waiting for it, a wishlist info event
 * continues social or normal login, and a cart info event hands off to post-login navigation.
 * Bottom-sheet branches read login state that the view model must already have filled in.
 */
package com.symelix.android.mvvm.loginFeature.view.fragments

import android.os.Bundle
import android.util.Log
import com.symelix.android.R
import com.symelix.android.Utils.AppConstants
import com.symelix.android.Utils.AppUtils
import com.symelix.android.activity.CLBaseToolbarActivity
import com.symelix.android.activity.MainActivity
import com.symelix.android.activity.ShoppingCartActivity
import com.symelix.android.mvvm.loginFeature.model.apimodel.PageTypes
import com.symelix.android.mvvm.managerefund.view.ManageRefundFragment
import com.symelix.android.mvvm.myAccount.view.fragments.MyAccountContainerFragment
import com.symelix.android.mvvm.myAccount.view.fragments.MyAccountFragment
import com.symelix.android.mvvm.myAccount.view.fragments.MyOrdersContainerFragment
import com.symelix.android.mvvm.onboarding.utils.OnboardingUtils
import com.symelix.android.mvvm.onboarding.utils.OnboardingUtils.OnboardingFlowType
import com.symelix.android.mvvm.pop.view.fragment.PopPassbookPageFragment
import com.symelix.android.mvvm.profilecompletion.ProfileCompletionFragment
import com.symelix.android.mvvm.ratingsreviews.view.RatingsReviewsFragment
import com.symelix.android.mvvm.util.helpers.AppPreferences
import com.symelix.android.mvvm.util.helpers.UserPreferences
import com.symelix.android.mvvm.util.showCustomToastWithDefaults
import com.symelix.android.mvvm.util.showErrorToastWithDefaults
import kotlinx.coroutines.flow.FlowCollector

/**
 * Reacts to the page events emitted by the login view model: shows toasts,
 * opens the next screen or bottom sheet and forwards social login results.
 */
class LoginPageEventCollector(private val loginFragment: LoginLandingFragment) : FlowCollector<PageTypes> {
    /**
     * Runs once for each value the flow emits and dispatches on the PageTypes subtype. The `is`
     * checks match variants that carry data, which the branch then reads. Bare names match
     * singleton objects. Any other subtype reaches the empty else branch and does nothing.
     * Branches that cast the activity to CLBaseToolbarActivity require such a host: the cast
     * throws if the fragment is detached or hosted elsewhere.
     */
    override suspend fun emit(value: PageTypes) {
        when (value) {
            is PageTypes.ToastMsg -> {
                // Uses the application context of the attached activity. When the fragment is
                // detached or errorMsg is null, no toast is shown.
                loginFragment.activity?.applicationContext?.let {
                    value.errorMsg?.let { message -> message.showCustomToastWithDefaults(it) }
                }
            }
            is PageTypes.FbErrorMsg -> {
                // Shows the error-style toast only when an activity and a message exist.
                loginFragment.activity?.applicationContext?.let {
                    value.msg?.let { message -> message.showErrorToastWithDefaults(it) }
                }
                // Runs whether or not the toast above was shown.
                loginFragment.handleFbError()
            }
            is PageTypes.ToastErrorMsg -> {
                Log.d("jdoe", "otp sent success")
                // Closes any loading dialog before the error toast is shown. The toast uses the
                // fragment's own context, which is null once the fragment is detached.
                loginFragment.dismissLoadingDialog()
                loginFragment.context?.let {
                    value.errorMsg?.let { message -> message.showErrorToastWithDefaults(it) }
                }
            }
            is PageTypes.WishListInfoCall -> {
                val data = value.wishListMain
                // The wishlist cids are saved only when the payload is non-null. The login
                // continuation below runs either way.
                data?.let {
                    loginFragment.loginViewModel.saveWishListCids(it)
                }
                // When mobileNumberText equals the literal "Google" or "FB", the stored
                // socialLoginData is replayed into onSocialLoginSuccess, and nothing happens if
                // that data is null. Any other text, including null, goes to continueLogin.
                if (loginFragment.loginViewModel.mobileNumberText == "Google" ||
                    loginFragment.loginViewModel.mobileNumberText == "FB") {
                    loginFragment.loginViewModel.socialLoginData?.let { loginDataModel ->
                        loginFragment.loginViewModel.onSocialLoginSuccess(loginDataModel)
                    }
                } else {
                    loginFragment.loginViewModel.continueLogin()
                }
            }
            is PageTypes.CartInfoModel -> {
                // Refreshes the cart state first, even when the activity is already gone.
                loginFragment.refreshCartState()
                if (loginFragment.activity != null) {
                    // The cart id is synced only while an activity is attached and cartId is
                    // non-null. The !! re-reads the same property that was just checked.
                    if (value.cartInfoModel?.cartId != null) {
                        AppPreferences.getInstance()?.syncCartId(value.cartInfoModel!!.cartId)
                    }
                }
                Log.d("check", "association call ${loginFragment.loginViewModel.loginData}")
                Log.d("check", "association signup ${loginFragment.loginViewModel.isSignupFlow}")
                // navigateToPagesOnLogin runs only when both loginData and isSignupFlow are
                // non-null.
                loginFragment.loginViewModel.loginData?.let { loginData->
                    loginFragment.loginViewModel.isSignupFlow?.let { it ->
                        loginFragment.loginViewModel.navigateToPagesOnLogin(
                            loginData,
                            it
                        )
                    }
                }
                // Worked cases. loginData and isSignupFlow both set: only navigateToPagesOnLogin
                // runs. loginData set and isSignupFlow null: only openFinalPages runs. loginData
                // null: only openFinalPages runs. So each combination takes exactly one of the two
                // navigation paths.
                if (loginFragment.loginViewModel.loginData != null ) {
                    if (loginFragment.loginViewModel.isSignupFlow == null) {
                        loginFragment.loginViewModel.openFinalPages()

                    }
                }
                else{
                    loginFragment.loginViewModel.openFinalPages()
                }
            }

            is PageTypes.WishListIdCall -> {
                // Stores the id under "wishlistId" before the pending step named by fromWhichPage
                // is resumed.
                AppPreferences.getInstance()?.setStringForKey("wishlistId", value.wishListId)
                // "otpPage" resubmits the cached OTP. "passwordPage" passes cachedName to
                // loginAuthWithWishListId as the password. "googlePage" and "fbPage" fetch the
                // social profile. Nothing further happens after the id is stored if the page name
                // is unknown, or if the cached value or a token is null.
                when (value.fromWhichPage) {
                    "otpPage" -> loginFragment.loginViewModel.cachedOtp?.let { otp ->
                        loginFragment.loginViewModel.submitOtp(otp)
                    }
                    "passwordPage" -> loginFragment.loginViewModel.cachedName?.let { password ->
                        loginFragment.loginViewModel.loginAuthWithWishListId(password)
                    }
                    "googlePage" -> {
                        // The Google fetch needs both email and idToken, and it is called in the
                        // order (token, email).
                        value.email?.let { email ->
                            value.idToken?.let { token ->
                                loginFragment.loginViewModel.fetchGoogleUserData(token, email)
                            }
                        }
                    }
                    "fbPage" -> {
                        Log.d("check", "FB_PAGE")
                        // Facebook needs both idToken and accessToken. idToken is passed first, as
                        // the personal data argument.
                        value.idToken?.let { personalData ->
                            value.accessToken?.let { access ->
                                loginFragment.loginViewModel.fetchFbUserData(
                                    personalData,
                                    access
                                )
                            }
                        }
                    }
                }
            }

            is PageTypes.GoogleResponse -> {
                // The loader is closed when the model or its data is null. Only a null model skips
                // the block below, so a model with null data still reaches onSocialLoginSuccess.
                if (value.loginDataModel?.data == null) {
                    loginFragment.dismissLoadingDialog()
                }
                // Records the logged-in mode as "google", passes the model to
                // onSocialLoginSuccess, then requests the wishlist count, in that order.
                value.loginDataModel?.let { loginData ->
                    AppUtils.saveLoggedInMode(loginFragment.context, "google")
                    loginFragment.loginViewModel.onSocialLoginSuccess(loginData)
                    loginFragment.loginViewModel.callGetWishListCountDataForNormalUser()
                }
            }
            is PageTypes.FbResponse -> {
                // This check and the one below test the same condition from opposite sides. Either
                // the loader is dismissed, or login proceeds, never both.
                if (value.loginDataModel?.data == null) {
                    Log.d("check", "fb null response==")
                    loginFragment.dismissLoadingDialog()
                }
                Log.d("check", "fb response==${value.loginDataModel?.data}")
                if (value.loginDataModel?.data != null) {
                    AppUtils.saveLoggedInMode(loginFragment.context, "fb")
                    // Saves the mode as "fb" first. The !! applies to a value checked non-null
                    // just above.
                    loginFragment.loginViewModel.onSocialLoginSuccess(value.loginDataModel!!)
                    loginFragment.loginViewModel.callGetWishListCountDataForNormalUser()
                }
            }
            // These two events only toggle the fragment's loading dialog. Several page branches
            // below also dismiss the dialog themselves before opening their page.
            PageTypes.PageLoaderStart -> {
                loginFragment.showLoadingDialog()
            }
            PageTypes.PageLoaderEnd -> {
                loginFragment.dismissLoadingDialog()
            }
            PageTypes.LoginPage -> {
                loginFragment.openLoginPage()
            }
            PageTypes.PasswordPage -> {
                loginFragment.openPasswordPage()
            }
            PageTypes.MergeMainPage -> {
                Log.d("check", "MergeMainPage")
                loginFragment.openMergeMainPage()
            }
            // Unlike MergeMainPage, this variant closes the loader before opening the page.
            PageTypes.MergeMainPageAfterCheck -> {
                loginFragment.dismissLoadingDialog()
                loginFragment.openMergeMainPageAfterCheck()
            }
            PageTypes.MergePrimaryEmailPage -> {
                loginFragment.openMergePrimaryEmailPage()
            }
            // Closes the loader before opening sign-up, as the OTP and address branches also do.
            PageTypes.SignUpPage -> {
                loginFragment.dismissLoadingDialog()
                loginFragment.openSignUpPage()
            }
            PageTypes.MergeSecondaryEmailPage -> {
                loginFragment.openMergeSecondaryEmailPage()
            }
            // Goes straight home. HomePageClick also syncs the nav drawer before going home.
            PageTypes.CancelClick -> {
                AppUtils.openHomePage(loginFragment.activity)
            }
            PageTypes.HomePageClick -> {
                (loginFragment.activity as CLBaseToolbarActivity).syncNavDrawer()
                AppUtils.openHomePage(loginFragment.activity)
            }
            PageTypes.PopToPreviousPage -> {
                // Closes the loader and syncs the drawer, then pops the top entry of the
                // activity's fragment back stack. The pop is skipped if the activity is null.
                loginFragment.dismissLoadingDialog()
                (loginFragment.activity as CLBaseToolbarActivity).syncNavDrawer()
                loginFragment.activity?.supportFragmentManager?.popBackStack()
            }
            PageTypes.EnterOtpPage -> {
                loginFragment.dismissLoadingDialog()
                loginFragment.openEnterOtpPage()
            }
            PageTypes.ForgotPassword -> {
                loginFragment.openForgotPassword()
            }
            PageTypes.AddressPage -> {
                Log.i("check", "AddressPage")
                // The merge toast appears only when cartMerge is exactly true and a message
                // exists. The loader is then closed and the address page opened in every case.
                if (loginFragment.loginViewModel.newAddressBook?.cartMergeDetails?.getCartMerge() == true && loginFragment.loginViewModel.newAddressBook?.cartMergeDetails?.getCartMergeMessage() != null) {
                    loginFragment.activity?.applicationContext?.let {
                        loginFragment.loginViewModel.newAddressBook?.cartMergeDetails?.getCartMergeMessage()?.let { message ->
                            message.showCustomToastWithDefaults(it)
                        }
                    }
                }
                loginFragment.dismissLoadingDialog()
                loginFragment.openAddressPageFor()
            }

            PageTypes.SendOtpPage -> {
                // Only shows a fixed confirmation toast. Opening the OTP entry screen is handled
                // by other events.
                loginFragment.activity?.applicationContext?.let {
                    "Otp Sent Successfully".showCustomToastWithDefaults(it)
                }

            }

            PageTypes.BackClick -> {
                loginFragment.onBackPressed()
            }
            PageTypes.GetOTPViaMobilePage -> {
                // Both OTP events use the same opener and differ only in the contact type, MOBILE
                // here and EMAIL below.
                loginFragment.showOtpPage(AppConstants.ContactType.MOBILE)
            }
            PageTypes.GetOTPViaMailPage -> {
                loginFragment.showOtpPage(AppConstants.ContactType.EMAIL)
            }
            // "isFromLoginPage" tells the orders container it was opened after login. Like the
            // other destinations here, it is added with false.
            PageTypes.MyOrderFragment -> {
                (loginFragment.activity as CLBaseToolbarActivity).syncNavDrawer()
                val bundle = Bundle()
                bundle.putBoolean("isFromLoginPage", true)
                val myOrderFragment = MyOrdersContainerFragment()
                myOrderFragment.arguments = bundle
                // The tag "MyOrderFragment" is also used by the HTO, HTO detail, item details,
                // order details and track order branches. The tag alone therefore does not tell
                // which container was added.
                AppUtils.addFragmentWithName(
                    loginFragment.activity,
                    R.id.container,
                    myOrderFragment,
                    R.animator.slide_in_right,
                    R.animator.slide_out_left,
                    R.animator.slide_in_left,
                    R.animator.slide_out_right,
                    "MyOrderFragment",
                    false
                )
            }
            PageTypes.HTOFragment -> {
                (loginFragment.activity as CLBaseToolbarActivity).syncNavDrawer()
                val myAccountFragment = MyAccountContainerFragment()
                val bundle = Bundle()
                // Marks the account container with isFromCancelTah=true and no landing page.
                bundle.putBoolean("isFromCancelTah", true)
                myAccountFragment.arguments = bundle
                AppUtils.addFragmentWithName(
                    loginFragment.activity,
                    R.id.container,
                    myAccountFragment,
                    R.animator.slide_in_right,
                    R.animator.slide_out_left,
                    R.animator.slide_in_left,
                    R.animator.slide_out_right,
                    "MyOrderFragment",
                    false
                )
            }
            PageTypes.HTODetailFragment -> {
                (loginFragment.activity as CLBaseToolbarActivity).syncNavDrawer()
                val myAccountFragment = MyAccountContainerFragment()
                val bundle = Bundle()
                // hash_id and the "HTODetailsFragment" landing type are forwarded only when the
                // login fragment's own arguments carry a hash_id. Otherwise the container gets an
                // empty bundle. requireArguments cannot throw here, because the null check has
                // already found arguments.
                if (loginFragment.arguments?.getString("hash_id")!=null){
                    bundle.putString("hash_id", loginFragment.requireArguments().getString("hash_id"))
                    bundle.putString("landingPageType", "HTODetailsFragment")
                }
                myAccountFragment.arguments = bundle
                AppUtils.addFragmentWithName(
                    loginFragment.activity,
                    R.id.container,
                    myAccountFragment,
                    R.animator.slide_in_right,
                    R.animator.slide_out_left,
                    R.animator.slide_in_left,
                    R.animator.slide_out_right,
                    "MyOrderFragment",
                    false
                )
            }
            PageTypes.ItemDetailsFragment ->{
                (loginFragment.activity as CLBaseToolbarActivity).syncNavDrawer()
                val myOrdersContainerFragment = MyOrdersContainerFragment()
                val bundle = Bundle()
                // Needs both item_id and hash_id in the login fragment's arguments. If either is
                // missing, the bundle stays empty and no landing type is set.
                if (loginFragment.arguments?.getString("item_id")!=null){
                    if (loginFragment.arguments?.getString("hash_id")!=null){
                        bundle.putString("item_id", loginFragment.requireArguments().getString("item_id"))
                        bundle.putString("hash_id", loginFragment.requireArguments().getString("hash_id"))
                        bundle.putString("landingPageType", "myItemDetailsFragment")

                    }
                }
                myOrdersContainerFragment.arguments = bundle
                AppUtils.addFragmentWithName(
                    loginFragment.activity,
                    R.id.container,
                    myOrdersContainerFragment,
                    R.animator.slide_in_right,
                    R.animator.slide_out_left,
                    R.animator.slide_in_left,
                    R.animator.slide_out_right,
                    "MyOrderFragment",
                    false
                )
            }
            PageTypes.MyOrdersDetailsFragment ->{
                (loginFragment.activity as CLBaseToolbarActivity).syncNavDrawer()
                val myOrdersContainerFragment = MyOrdersContainerFragment()
                val bundle = Bundle()
                // Same pattern as the HTO detail branch, with landing type
                // "myOrderDetailsFragment" on the orders container.
                if (loginFragment.arguments?.getString("hash_id")!=null){
                    bundle.putString("hash_id", loginFragment.requireArguments().getString("hash_id"))
                    bundle.putString(
                        "landingPageType",
                        "myOrderDetailsFragment"
                    )
                }
                myOrdersContainerFragment.arguments = bundle
                AppUtils.addFragmentWithName(
                    loginFragment.activity,
                    R.id.container,
                    myOrdersContainerFragment,
                    R.animator.slide_in_right,
                    R.animator.slide_out_left,
                    R.animator.slide_in_left,
                    R.animator.slide_out_right,
                    "MyOrderFragment",
                    false
                )
            }
            PageTypes.WriteReviewFragment -> {
                (loginFragment.activity as CLBaseToolbarActivity).syncNavDrawer()
                val bundle = Bundle()
                // fromPd is always false here. The product fields come from loginViewModel.bundle;
                // if that is null, every key is stored with a null value.
                bundle.putBoolean("fromPd", false)
                bundle.putString("productName", loginFragment.loginViewModel.bundle?.productName)
                bundle.putString("sku", loginFragment.loginViewModel.bundle?.sku)
                bundle.putString(
                    "productImageUrls",
                    loginFragment.loginViewModel.bundle?.productImageUrls
                )
                bundle.putParcelable(
                    "write_review_config",
                    loginFragment.loginViewModel.bundle?.writeReviewsContent
                )
                // The tag "profileCompletionForm" is shared by the review, orders list, offers,
                // profile completion and non-menu account destinations.
                AppUtils.addFragmentWithName(
                    loginFragment.activity,
                    R.id.container,
                    RatingsReviewsFragment().apply {
                        arguments = bundle
                    },
                    R.animator.slide_in_right,
                    R.animator.slide_out_left,
                    R.animator.slide_in_left,
                    R.animator.slide_out_right,
                    "profileCompletionForm",
                    false
                )
            }

            PageTypes.MyOrdersListFragment -> {
                (loginFragment.activity as CLBaseToolbarActivity).syncNavDrawer()
                // Opens the orders container with no arguments, so no landing page or login flag
                // is passed.
                AppUtils.addFragmentWithName(loginFragment.activity, R.id.container,
                    MyOrdersContainerFragment(),
                    R.animator.slide_in_right,
                    R.animator.slide_out_left,
                    R.animator.slide_in_left,
                    R.animator.slide_out_right,
                    "profileCompletionForm",
                    false
                )
            }
            PageTypes.MyAccountFragment -> {
                (loginFragment.activity as CLBaseToolbarActivity).syncNavDrawer()
                // The tag follows the login fragment's own tag. A login fragment tagged
                // "MenuLoginFragment" adds the account page as "MenuMyAccountFragment"; any other
                // tag gives "profileCompletionForm".
                AppUtils.addFragmentWithName(loginFragment.activity,
                    R.id.container,
                    MyAccountFragment(),
                    R.animator.slide_in_right,
                    R.animator.slide_out_left,
                    R.animator.slide_in_left,
                    R.animator.slide_out_right,
                    if (loginFragment.tag == "MenuLoginFragment")
                        "MenuMyAccountFragment"
                    else "profileCompletionForm",
                    false
                )
            }

            PageTypes.MyOffersPageFragment -> {
                (loginFragment.activity as CLBaseToolbarActivity).syncNavDrawer()
                // Adds the same MyAccountFragment as the non-menu MyAccountFragment case, with the
                // same tag.
                AppUtils.addFragmentWithName(loginFragment.activity, R.id.container,
                    MyAccountFragment(),
                    R.animator.slide_in_right,
                    R.animator.slide_out_left,
                    R.animator.slide_in_left,
                    R.animator.slide_out_right,
                    "profileCompletionForm",
                    false
                )
            }
            PageTypes.ProfileCompletionPage -> {
                (loginFragment.activity as CLBaseToolbarActivity).syncNavDrawer()
                val bundle = Bundle()
                // Profile completion is told its source page is "Deeplink" and that isFromUOB is
                // true.
                bundle.putString("source_page_name", "Deeplink")
                bundle.putBoolean("isFromUOB", true)
                AppUtils.addFragmentWithName(loginFragment.activity, R.id.container,
                    ProfileCompletionFragment().apply {
                        arguments = bundle
                    },
                    R.animator.slide_in_right,
                    R.animator.slide_out_left,
                    R.animator.slide_in_left,
                    R.animator.slide_out_right,
                    "profileCompletionForm",
                    false
                )
            }
            PageTypes.ShowCouponNotEligibleDialog ->{
                loginFragment.showCouponDialogFor()
            }

            PageTypes.PassbookPage -> {
                (loginFragment.activity as CLBaseToolbarActivity).syncNavDrawer()
                val bundle = Bundle()
                // The passbook page gets an empty bundle and its own tag,
                // "PopPassbookPageFragment".
                AppUtils.addFragmentWithName(loginFragment.activity, R.id.container,
                    PopPassbookPageFragment().apply {
                        arguments = bundle
                    }, R.animator.slide_in_right, R.animator.slide_out_left,
                    R.animator.slide_in_left, R.animator.slide_out_right,
                    "PopPassbookPageFragment", false)
            }

            PageTypes.TrackOrder -> {
                (loginFragment.activity as CLBaseToolbarActivity).syncNavDrawer()
                // Same transaction as MyOrdersListFragment except for the tag, which is
                // "MyOrderFragment".
                AppUtils.addFragmentWithName(loginFragment.activity, R.id.container,
                    MyOrdersContainerFragment(), R.animator.slide_in_right, R.animator.slide_out_left,
                    R.animator.slide_in_left, R.animator.slide_out_right,
                    "MyOrderFragment", false)
            }

            PageTypes.EmailCollectionPopup -> {
                (loginFragment.activity as CLBaseToolbarActivity).syncNavDrawer()
                // The drawer is synced before the popup opens.
                loginFragment.openEmailCollectionPopup()
            }

            PageTypes.LoginBottomSheetPage -> {
                (loginFragment.activity as CLBaseToolbarActivity).syncNavDrawer()

                // The login fragment becomes the sheet's verify callback. The bundle keys map to
                // view-model fields as written: loginMobile from fullName, maskedMobileNo from
                // firstName, loginType from otpToken, rewardsEnabled from socialLoginFlag,
                // profileCompleted from otpRequired, and isFromMergeScreen from isFbEnabled.
                val loginBottomSheetFragment = LoginBottomSheetFragment()
                loginBottomSheetFragment.verifyCallback = loginFragment
                val bundle = Bundle()
                // Without a fullName, the loginMobile key is left out and the stored
                // UserPreferences phone is cleared to an empty string.
                if (loginFragment.loginViewModel.fullName != null) {
                    bundle.putString("loginMobile", loginFragment.loginViewModel.fullName)
                } else{
                    UserPreferences.getInstance()?.phone = ""
                }
                bundle.putString("pageEntry", loginFragment.loginViewModel.getSourcePageName())
                bundle.putString(
                    "maskedMobileNo",
                    loginFragment.loginViewModel.firstName
                )
                bundle.putParcelable(
                    "selectedisd",
                    loginFragment.loginViewModel.isdCodeLiveData.value
                )

                bundle.putParcelable(
                    "otpModel",
                    loginFragment.loginViewModel.loginResponse?.commonConfig?.otpData
                )
                bundle.putString("loginType", loginFragment.loginViewModel.otpToken)
                bundle.putParcelableArrayList(
                    "isdcodeList",
                    loginFragment.loginViewModel.isdCodesList
                )
                // The three boolean flags are put only when non-null. For a null field the sheet
                // finds the key absent rather than false.
                loginFragment.loginViewModel.socialLoginFlag?.let {
                    bundle.putBoolean(
                        "rewardsEnabled",
                        it
                    )
                }
                loginFragment.loginViewModel.otpRequired?.let {
                    bundle.putBoolean(
                        "profileCompleted",
                        it
                    )
                }
                loginFragment.loginViewModel.isFbEnabled?.let {
                    bundle.putBoolean(
                        "isFromMergeScreen",
                        it
                    )
                }
                bundle.putParcelable(
                    "bundleModel",
                    loginFragment.loginViewModel.bundle
                )

                bundle.putBoolean("isFromLogin", true)
                // True only when isOtpValid is exactly true. Both null and false give false.
                bundle.putBoolean("isFromReferralPage", if (loginFragment.loginViewModel.isOtpValid == true) true else false)
                Log.d("check","type of login${loginFragment.loginViewModel.otpToken}")

                // While otpToken is "registerOtp", the sheet cannot be dismissed by back or by an
                // outside tap. Any other value, including null, leaves it cancelable.
                loginBottomSheetFragment.isCancelable = loginFragment?.loginViewModel?.otpToken != "registerOtp"
                loginBottomSheetFragment.arguments = bundle

                // The sheet is shown and the host notified only while an activity is attached.
                // MainActivity and ShoppingCartActivity each record that a login sheet was shown;
                // other hosts record nothing.
                loginFragment.activity?.let { fragmentActivity ->
                    loginBottomSheetFragment.show(
                        fragmentActivity.supportFragmentManager,
                        LoginBottomSheetFragment::class.java.simpleName
                    )
                    when (val act = loginFragment.activity) {
                        is MainActivity -> {
                            act.onLoginSheetShown()
                        }
                        is ShoppingCartActivity -> {
                            act.storeLastShownTimestamp()
                        }
                        else -> {}
                    }

                }
            }
            PageTypes.VerifyFbEmailOtpBottomSheetPage -> {
                loginFragment.dismissLoadingDialog()
                // The login fragment becomes the OTP verify callback. The "fbEmail" key is filled
                // from the view model's countryCode2.
                val verifyFbEmailFragment = VerifyFbEmailOtpBottomFragment()
                verifyFbEmailFragment.otpVerifyCallback = loginFragment
                val bundle = Bundle()
                bundle.putParcelable(
                    "fbEmailData",
                    loginFragment.loginViewModel.loginResponse?.commonConfig?.fbEmailData
                )
                bundle.putString(
                    "fbEmail",
                    loginFragment.loginViewModel.countryCode2
                )
                verifyFbEmailFragment.arguments = bundle

                // Shown only while an activity is attached. Unlike the other sheets, the host
                // activity is not notified.
                loginFragment.activity?.let {
                    verifyFbEmailFragment.show(
                        it.supportFragmentManager,
                        VerifyFbEmailOtpBottomFragment::class.java.simpleName
                    )

                }
            }
            PageTypes.VerifyOtpBottomSheetPage -> {
                // The listener is set to the fragment just before the null check. So the check
                // passes, and the sheet gets a MobileVerificationCallback that wraps the fragment.
                loginFragment.verificationListener = loginFragment

                val verifyOTPFragment = VerifyOtpBottomSheetFragment()
                if (loginFragment.verificationListener != null) {
                    val msgCallback = MobileVerificationCallback(loginFragment)
                    verifyOTPFragment.mobileVerifyCallback = msgCallback
                }
                val bundle = Bundle()
                // loginMobile here comes from the stored UserPreferences phone, not from fullName
                // as in the login bottom sheet.
                bundle.putString(
                    "loginMobile",
                    UserPreferences.getInstance()?.phone
                )
                bundle.putString(
                    "maskedMobileNo",
                    loginFragment.loginViewModel.firstName
                )
                // Overwrites dialCode with the stored "isdCode" on the object the LiveData
                // currently holds, in place. No new value is posted, so observers are not
                // notified. The write is skipped when the LiveData holds null.
                loginFragment.loginViewModel.isdCodeLiveData.value?.dialCode =
                    AppPreferences.getInstance()?.getStringByKeyOrEmpty("isdCode")
                bundle.putParcelable(
                    "selectedisd",
                    loginFragment.loginViewModel.isdCodeLiveData.value
                )

                bundle.putParcelable(
                    "otpModel",
                    loginFragment.loginViewModel.loginResponse?.commonConfig?.otpData
                )
                // The flag keys follow the same mapping and null rule as the login bottom sheet.
                // This sheet has no isdcodeList, bundleModel or isFromReferralPage.
                bundle.putString("loginType", loginFragment.loginViewModel.otpToken)
                loginFragment.loginViewModel.socialLoginFlag?.let {
                    bundle.putBoolean(
                        "rewardsEnabled",
                        it
                    )
                }

                loginFragment.loginViewModel.otpRequired?.let {
                    bundle.putBoolean(
                        "profileCompleted",
                        it
                    )
                }

                loginFragment.loginViewModel.isFbEnabled?.let {
                    bundle.putBoolean(
                        "isFromMergeScreen",
                        it
                    )
                }
                bundle.putString(
                    "pageEntry",
                    loginFragment.loginViewModel.getSourcePageName()
                )
                bundle.putBoolean("isFromLogin", true)
                verifyOTPFragment.arguments = bundle
                // The same rule as the login sheet: not cancelable while otpToken is
                // "registerOtp".
                verifyOTPFragment.isCancelable = loginFragment.loginViewModel.otpToken != "registerOtp"

                loginFragment.activity?.let {
                    verifyOTPFragment.show(
                        it.supportFragmentManager,
                        VerifyOtpBottomSheetFragment::class.java.simpleName
                    )

                    // The same host notification as the login bottom sheet, done only after show
                    // has been called.
                    when (val act = loginFragment.activity) {

                        is MainActivity -> {
                            act.onLoginSheetShown()
                        }
                        is ShoppingCartActivity -> {
                            act.storeLastShownTimestamp()
                        }
                        else -> {}
                    }
                }
            }
            PageTypes.OnBoardingPincodePage -> {
                (loginFragment.activity as CLBaseToolbarActivity).syncNavDrawer()
                loginFragment.activity?.let {
                    // The location step opens as SignUp when otpToken is "registerOtp", and as
                    // Login for any other value, null included. It is skipped if the fragment is
                    // detached.
                    OnboardingUtils.instance
                        .openLocationFragment(
                            it,
                            if (loginFragment.loginViewModel.otpToken == "registerOtp") OnboardingFlowType.SignUp.value else OnboardingFlowType.Login.value
                        )
                }

            }

            PageTypes.ManageRefundPage -> {
                (loginFragment.activity as CLBaseToolbarActivity).syncNavDrawer()
                val bundle = Bundle()
                // As with the orders container, isFromLoginPage=true tells the refund page that it
                // was opened from login.
                bundle.putBoolean("isFromLoginPage", true)
                val manageRefundPage = ManageRefundFragment()
                manageRefundPage.arguments = bundle
                AppUtils.addFragmentWithName(
                    loginFragment.activity,
                    R.id.container,
                    manageRefundPage,
                    R.animator.slide_in_right,
                    R.animator.slide_out_left,
                    R.animator.slide_in_left,
                    R.animator.slide_out_right,
                    "ManageRefundFragment",
                    false
                )
            }

            PageTypes.ProductScannerPage -> {
               loginFragment.openProductScanner()
            }

            PageTypes.VideoListingPage -> {
               loginFragment.openVideoListing()
            }

            // Both pop events open the same passbook screen.
            PageTypes.CLPopPassbookPage,
            PageTypes.CLPopContainerPage -> {
                loginFragment.openPopPassbook()
            }

            PageTypes.ReferralLandingpage -> {
                loginFragment.openReferralLanding()
            }

            PageTypes.PhoneAutoFillPopup -> {
                // isSendingOtp is set before the popup is shown. Further PhoneAutoFillPopup events
                // are ignored until the flag is reset to false.
                if(!loginFragment.loginViewModel.isSendingOtp){
                    loginFragment.loginViewModel.isSendingOtp = true
                    Log.d("dyne", "phone selection popup called")
                    loginFragment.showPhoneSelectionPopup()
                }
            }

            is PageTypes.OneTapLogin -> {
                // Passes the event's userExistsDataModel to the fragment unchanged, even when it
                // is null.
                loginFragment.passDoOneTapLogin(value.userExistsDataModel)
            }

            else -> {}
        }
    }
}
