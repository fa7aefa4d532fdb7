/*
 * Hosts the login flow: one LoginViewModel, scoped to this fragment, is shared through this host.
 * The pages it asks for are pushed onto the child back stack in login_landing_container.
 * onViewCreated hands this fragment to LoginStateObserver and to LoginActionsCollector, the latter
 * with a map from LoginTypes to the sign-in starters. Scanner, video, passbook, referral and
 * address pages go into the activity's container instead. Google and phone-hint results return
 * through onActivityResult, Facebook's through its callback manager, and verification sheets
 * report back through the VerificationListener methods.
 */
package com.symelix.android.mvvm.loginFeature.view.fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.credentials.Credential
import com.google.android.gms.auth.api.credentials.Credentials
import com.google.android.gms.auth.api.credentials.HintRequest
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.common.api.ApiException
import com.symelix.android.Fragments.BaseFragment
import com.symelix.android.R
import com.symelix.android.Utils.AppConstants
import com.symelix.android.Utils.AppUtils
import com.symelix.android.activity.MainActivity
import com.symelix.android.analytics.AnalyticsPage
import com.symelix.android.mvvm.barcodescanner.view.ScannerFragment
import com.symelix.android.mvvm.cart.address.view.AddressPageFragment
import com.symelix.android.mvvm.login.google.GoogleSignInHelper
import com.symelix.android.mvvm.loginFeature.model.apimodel.LoginTypes
import com.symelix.android.mvvm.loginFeature.model.apimodel.UserExistsDataModel
import com.symelix.android.mvvm.loginFeature.service.BureauAuthHelper
import com.symelix.android.mvvm.loginFeature.viewmodel.LoginViewModel
import com.symelix.android.mvvm.pop.view.fragment.PopPassbookPageFragment
import com.symelix.android.mvvm.productscanner.view.VideoListingFragment
import com.symelix.android.mvvm.referral.view.ReferralFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.UUID

/**
 * The login flow's host: holds the LoginViewModel its child pages share, opens each page the view
 * model asks for in its own container, and runs the social and one-tap sign-ins.
 */
class LoginLandingFragment : BaseFragment(), VerificationListener {

    /**
     * Public, and created on first access; everything holding this host reaches the same instance
     * for the fragment's lifetime.
     */
    val loginViewModel: LoginViewModel by lazy {
        ViewModelProvider(this)[LoginViewModel::class.java]
    }

    /** Told when a verification sheet opened from here verifies the mobile number. */
    var verificationListener: VerificationListener? = null

    /** Takes the Facebook sign-in's result back from the activity result the sign-in ends with. */
    private val fbCallbackManager: CallbackManager = CallbackManager.Factory.create()

    /**
     * Key and analytics page this screen reports to BaseFragment.
     */
    override fun getPageKey(): String = "iLoginSignUpTabsFragment"

    override fun getAnalyticsScreen(): AnalyticsPage = AnalyticsPage.LoginSignUpPage

    override fun getLayoutId(): Int = R.layout.fragment_login_landing

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs before any sign-in can start, since startGoogleSignIn takes its intent from this
        // helper.
        GoogleSignInHelper.initClient(requireContext())
        // Arguments reach the view model before either collector starts.
        loginViewModel.readArguments(arguments)
        // Each collector runs in its own coroutine, so neither waits on the other; both are
        // cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            LoginStateObserver(this@LoginLandingFragment).observe()
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Sign-in and sign-up for each provider start the same flow.
            LoginActionsCollector(
                this@LoginLandingFragment,
                mapOf(
                    LoginTypes.GoogleSignIn to ::startGoogleSignIn,
                    LoginTypes.GoogleSignUp to ::startGoogleSignIn,
                    LoginTypes.FbSignIn to ::startFacebookSignIn,
                    LoginTypes.FbSignUp to ::startFacebookSignIn
                )
            ).collect()
        }
        // The view model reads the ISD list, then the login config, and then emits the first page.
        if (savedInstanceState == null) {
            // Runs only on first creation; after recreation the child fragment manager restores
            // the pages, so the first page is not pushed again.
            loginViewModel.getISDCodes()
        }
    }

    /**
     * The four animators are the enter, exit, pop-enter and pop-exit animations. Each page is its
     * own back stack entry named by its tag, which onBackPressed pops. commitAllowingStateLoss
     * does not throw after the state is saved, but the transaction can then be lost on restore.
     */
    private fun openChildPage(fragment: Fragment, tag: String) {
        childFragmentManager.beginTransaction()
            .setCustomAnimations(
                R.animator.slide_in_right, R.animator.slide_out_left,
                R.animator.slide_in_left, R.animator.slide_out_right
            )
            .replace(R.id.login_landing_container, fragment, tag)
            .addToBackStack(tag)
            .commitAllowingStateLoss()
    }

    /**
     * Targets the activity's R.id.container, not login_landing_container, so these pages are
     * outside the child back stack.
     */
    private fun openInContainer(fragment: Fragment, tag: String) {
        com.symelix.android.Utils.AppUtils.addFragmentWithName(
            activity, R.id.container, fragment,
            R.animator.slide_in_right, R.animator.slide_out_left,
            R.animator.slide_in_left, R.animator.slide_out_right, tag, false
        )
    }

    fun showLoadingDialog() {
        // Shows no dialog once the fragment is detached.
        if (isAdded) showProgressDialog()
    }

    fun dismissLoadingDialog() {
        dismissLoading()
    }

    fun handleFbError() {
        dismissLoadingDialog()
    }

    fun refreshCartState() {
        updateCartIcon()
    }

    /**
     * Dismissing first keeps a spinner started by the previous step from staying over the new
     * page.
     */
    fun openLoginPage() {
        dismissLoadingDialog()
        openChildPage(LoginWelcomeFragment(), LoginWelcomeFragment::class.java.simpleName)
    }

    fun openPasswordPage() {
        dismissLoadingDialog()
        openChildPage(EnterPasswordFragment(), EnterPasswordFragment::class.java.simpleName)
    }

    fun openMergeMainPage() {
        dismissLoadingDialog()
        openChildPage(MergeFirstScreenFragment(), MergeFirstScreenFragment::class.java.simpleName)
    }

    /** The duplicate check's answer: the merge landing that asked for it shows it; no second landing goes on top of it. */
    fun openMergeMainPageAfterCheck() {
        // If the merge landing is already on top, nothing happens; from any other page, it is
        // pushed.
        if (childFragmentManager.findFragmentById(R.id.login_landing_container) !is MergeFirstScreenFragment) openMergeMainPage()
    }

    fun openMergePrimaryEmailPage() {
        openChildPage(MergePrimaryEmailFragment(), MergePrimaryEmailFragment::class.java.simpleName)
    }

    fun openMergeSecondaryEmailPage() {
        openChildPage(MergeSecondaryEmailFragment(), MergeSecondaryEmailFragment::class.java.simpleName)
    }

    fun openSignUpPage() {
        openChildPage(SignupFragment(), SignupFragment::class.java.simpleName)
    }

    fun openEnterOtpPage() {
        openChildPage(OtpFragment(), OtpFragment::class.java.simpleName)
    }

    fun showOtpPage(type: AppConstants.ContactType) {
        // The type is stored before the OTP page is pushed.
        loginViewModel.updateOtpType(type)
        openEnterOtpPage()
    }

    fun openForgotPassword() {
        dismissLoadingDialog()
        openChildPage(CheckEmailFragment(), CheckEmailFragment::class.java.simpleName)
    }

    fun openEmailCollectionPopup() {
        dismissLoadingDialog()
        openChildPage(FbGetEmailFragment(), FbGetEmailFragment::class.java.simpleName)
    }

    fun openAddressPageFor() {
        val bundle = Bundle()
        // The view model's newAddressBook goes to the address page under "addressBookModel".
        bundle.putParcelable("addressBookModel", loginViewModel.newAddressBook)
        (activity as? com.symelix.android.activity.ShoppingCartActivity)?.hideLytContainer()
        // Over the cart with its own back-stack entry, as the cart's Proceed opens it: back returns to the cart.
        AppUtils.addFragmentTransaction(activity, R.id.container, AddressPageFragment().apply { arguments = bundle },
            R.animator.slide_in_right, R.animator.slide_out_left, R.animator.slide_in_left, R.animator.slide_out_right, AddressPageFragment::class.java.simpleName)
    }

    fun openProductScanner() {
        openInContainer(ScannerFragment(), ScannerFragment::class.java.simpleName)
    }

    fun openVideoListing() {
        openInContainer(VideoListingFragment(), VideoListingFragment::class.java.simpleName)
    }

    fun openPopPassbook() {
        openInContainer(PopPassbookPageFragment(), "PopPassbookPageFragment")
    }

    fun openReferralLanding() {
        openInContainer(ReferralFragment(), ReferralFragment::class.java.simpleName)
    }

    /** The login gave no coupon: the user is told so, and the login goes on. */
    fun showCouponDialogFor() {
        // Without a context no dialog is built.
        val context = context ?: return
        AlertDialog.Builder(context)
            .setMessage(R.string.coupon_not_applied)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }

    /** Offers the phone numbers the device knows; the one picked fills the login input. */
    fun showPhoneSelectionPopup() {
        // Asks the platform's hint picker only for phone numbers.
        val request = HintRequest.Builder().setPhoneNumberIdentifierSupported(true).build()
        try {
            val intent = Credentials.getClient(requireActivity()).getHintPickerIntent(request)
            // The pick returns to onActivityResult under RC_PHONE_HINT.
            startIntentSenderForResult(intent.intentSender, RC_PHONE_HINT, null, 0, 0, 0, Bundle())
        } catch (e: Exception) {
            // Cleared here as in the result branch, so the flag does not stay set when the picker
            // cannot open.
            loginViewModel.isSendingOtp = false
            Log.d("check", "phone hint unavailable: ${e.message}")
        }
    }

    /** Verifies the number through the one-tap service, then continues the one-tap login. */
    fun passDoOneTapLogin(userExistsDataModel: UserExistsDataModel) {
        // One id ties the one-tap check to the view model call that follows it.
        val correlationId = UUID.randomUUID().toString()
        // Without a mobile number nothing is started.
        val mobile = userExistsDataModel.userData?.mobile ?: return
        viewLifecycleOwner.lifecycleScope.launch {
            // The check runs on the IO dispatcher; the launch waits for it and then continues on
            // the main thread.
            withContext(Dispatchers.IO) {
                BureauAuthHelper().authenticate(context, correlationId, mobile)
            }
            loginViewModel.createWishlistIdForOneTapVerify(userExistsDataModel, correlationId)
        }
    }

    private fun startGoogleSignIn() {
        // If the helper gives no intent, nothing starts.
        GoogleSignInHelper.signInIntent()?.let { startActivityForResult(it, RC_GOOGLE_SIGN_IN) }
    }

    /** Facebook's sign-in: its account id and access token go on to the login, as Google's account does. */
    private fun startFacebookSignIn() {
        // A fresh callback is registered on the same manager each time this sign-in starts.
        LoginManager.getInstance().registerCallback(fbCallbackManager, object : FacebookCallback<LoginResult> {
            override fun onSuccess(result: LoginResult) {
                // Facebook passes the account id and access token; the email argument is null,
                // unlike Google's.
                loginViewModel.createWishlistIdForLogin("fbPage", result.accessToken.userId, null, result.accessToken.token)
            }

            override fun onCancel() = handleFbError()

            override fun onError(error: FacebookException) {
                Log.d("check", "facebook sign-in failed: ${error.message}")
                handleFbError()
            }
        })
        LoginManager.getInstance().logInWithReadPermissions(this, fbCallbackManager, listOf("public_profile", "email"))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            RC_GOOGLE_SIGN_IN -> {
                try {
                    // getResult throws ApiException when the sign-in failed or was cancelled,
                    // which lands in the catch below.
                    val account = GoogleSignIn.getSignedInAccountFromIntent(data).getResult(ApiException::class.java)
                    // Google passes the id token and email, with an empty string where Facebook
                    // passes its token.
                    loginViewModel.createWishlistIdForLogin("googlePage", account?.idToken, account?.email, "")
                } catch (e: ApiException) {
                    Log.d("check", "google sign-in failed: ${e.statusCode}")
                    dismissLoadingDialog()
                }
            }
            RC_PHONE_HINT -> {
                // Cleared on every result, including a cancel.
                loginViewModel.isSendingOtp = false
                if (resultCode == Activity.RESULT_OK) {
                    val credential: Credential? = data?.getParcelableExtra(Credential.EXTRA_KEY)
                    credential?.id?.let { id ->
                        try {
                            // With a null region, the hint must be in international form with a
                            // leading plus sign; otherwise parse throws and the catch logs it. The
                            // national number drops the country code, so only the local digits
                            // fill the input.
                            val phoneNumber = com.google.i18n.phonenumbers.PhoneNumberUtil.getInstance().parse(id, null)
                            if (phoneNumber.hasNationalNumber()) {
                                loginViewModel.loginInput.value = phoneNumber.nationalNumber.toString()
                            }
                        } catch (e: Exception) {
                            Log.d("check", "phone hint: ${e.message}")
                        }
                    }
                }
            }
        }
    }

    override fun onMobileVerified(phoneNumber: String?, countryCode: String?, fromCallBack: Boolean?) {
        // A sign-up's number is verified: the customer is registered with the form's details.
        if (loginViewModel.isSignupFlow == true) loginViewModel.registerUserWithOtp(phoneNumber, loginViewModel.isdCodeLiveData.value?.dialCode)
        else loginViewModel.proceedAfterPhoneCheck()
    }

    /** The email a Facebook login supplied is verified: the Facebook user is registered with it. */
    fun onFbEmailVerified() {
        loginViewModel.fetchRegisterFbWithEmail()
    }

    override fun onVerifyCancelled() {
        dismissLoadingDialog()
    }

    /**
     * Goes back one login page; on the first page, or on the merge landing (the customer is logged in by then), the login is
     * left for the page under it, or for the home when none is under it.
     */
    fun onBackPressed() {
        val pages = parentFragmentManager
        val host = activity
        // With two or more pages, and the merge landing not on top, one page is popped. With only
        // the first page, or on the merge landing, control goes to the else branch.
        if (childFragmentManager.backStackEntryCount > 1 && childFragmentManager.findFragmentById(R.id.login_landing_container) !is MergeFirstScreenFragment) {
            childFragmentManager.popBackStack()
        } else if (!AppUtils.popLeavesPage(pages, R.id.container) && host is MainActivity) {
            AppUtils.openHomePage(host)
        }
    }

    companion object {
        /**
         * These codes only tell results apart in onActivityResult.
         */
        private const val RC_GOOGLE_SIGN_IN = 9001
        private const val RC_PHONE_HINT = 100
    }
}
