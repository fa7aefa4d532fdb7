/*
 * Collects the password for a login flow that a parent fragment hosts, sharing the parent's
 * LoginViewModel so that state set on sibling screens is visible here. Tapping the form shows a
 * progress dialog and passes the entered text to performLogin, which calls loginAuth when the
 * network is available or otherwise hands a retry to setHandler. Only the page-type flow closes
 * the dialog: LoginErrorMsg hides it and toasts the message, and PasswordPageLoaderEnd just hides
 * it.
 */
package com.symelix.android.mvvm.loginFeature.view.fragments

import android.app.Dialog
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.symelix.android.R
import com.symelix.android.Fragments.BaseFragment
import com.symelix.android.Utils.AppUtils
import com.symelix.android.Utils.NetworkUtils
import com.symelix.android.analytics.AnalyticsPage
import com.symelix.android.databinding.PasswordLoginBindingImpl
import com.symelix.android.mvvm.loginFeature.model.apimodel.PageTypes
import com.symelix.android.mvvm.loginFeature.viewmodel.LoginViewModel
import com.symelix.android.mvvm.util.PasswordMaskTransformation
import com.symelix.android.mvvm.util.showErrorToast
import kotlinx.coroutines.launch

class EnterPasswordFragment : BaseFragment() {

    /**
     * Scoped to the parent fragment, so the parent and its other children share this
     * LoginViewModel instance; with no parent it is null and every viewModel?. call below does
     * nothing.
     */
    private val viewModel by lazy {
        parentFragment?.let {
            ViewModelProvider(it)[LoginViewModel::class.java]
        }
    }

    private lateinit var mProgressDialog: Dialog

    override fun getLayoutId(): Int = R.layout.fragment_enter_password

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setUseDataBinding(true)
        // Created in onCreate, before any view exists, so showProgressDialog and
        // hideProgressDialog can use the lateinit field without throwing.
        mProgressDialog = AppUtils.getDialogWithMsg(
            activity, "Please wait we are almost there"
        )
    }

    override fun onResume() {
        super.onResume()
        val binding = getDataBinding() as PasswordLoginBindingImpl
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observePageState()

        (getDataBinding() as PasswordLoginBindingImpl).apply {
            lifecycleOwner = this@EnterPasswordFragment
            viewModel = this@EnterPasswordFragment.viewModel
            fragment = this@EnterPasswordFragment
            // The field named emailInput holds the password on this screen, and this
            // transformation masks its characters.
            emailInput.getEditText().transformationMethod = PasswordMaskTransformation()
            formLayout.setOnClickListener {
                showProgressDialog()
                performLogin(emailInput.getSymelixTextInputEditTextText())
            }
        }
    }

    private fun observePageState() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and restarts on return, so events
            // emitted while stopped are handled only if the flow replays them.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel?.pageTypeFlow?.collect {
                    if (it is PageTypes.LoginErrorMsg) {
                        hideProgressDialog()
                        activity?.applicationContext?.let { applicationContext ->
                            it.msg?.showErrorToast(applicationContext)
                        }
                    } else if (it == PageTypes.PasswordPageLoaderEnd) {
                        hideProgressDialog()
                    }
                }
            }
        }
    }

    fun onBackFromPasswordPage() {
        Log.d(
            "check",
            "isFromPwdScreen pwd page==" + viewModel?.termsAccepted
        )
        // Pops the parent's child back stack, which leaves this screen and returns to the previous
        // step of the login flow.
        parentFragment?.childFragmentManager?.popBackStack()
    }

    override fun showProgressDialog() {
        mProgressDialog.show()
    }

    fun hideProgressDialog() {
        // The activity null check comes first because requireActivity throws when the fragment has
        // no activity; the dialog is also left alone while the activity is finishing.
        if (activity != null && !requireActivity().isFinishing) {
            if (mProgressDialog.isShowing) {
                mProgressDialog.dismiss()
            }
        }
    }

    private fun performLogin(password: String) {
        Log.i("devtag", "loginAuthAPICall")
        // The when is on a nullable Boolean, so a null context and a false result both go to else,
        // which schedules the same password for a retry.
        when (context?.let { NetworkUtils.isNetworkAvailable(it) }) {
            true -> viewModel?.loginAuth(password)
            else -> setHandler { performLogin(password) }
        }
        // Runs on both branches, whether the login call was made or a retry was scheduled.
        showCartMenu()
    }

    override fun getAnalyticsScreen(): AnalyticsPage = AnalyticsPage.LOGIN_PASSWORD

}
