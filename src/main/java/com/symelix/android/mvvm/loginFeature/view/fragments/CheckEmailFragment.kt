/*
 * Shows the check-email screen inside a parent fragment, sharing the parent's LoginViewModel with
 * the other login screens. onCreate marks terms as accepted on that shared model. onViewCreated
 * binds the model and this fragment to the layout, fills the subtitle and hides the title while
 * isSubmitEnabled is true. popChildBackStack leaves the screen through the parent's child back
 * stack.
 */
package com.symelix.android.mvvm.loginFeature.view.fragments

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProviders
import com.symelix.android.Fragments.BaseFragment
import com.symelix.android.R
import com.symelix.android.analytics.AnalyticsPage
import com.symelix.android.databinding.LoginEmailSentBinding
import com.symelix.android.mvvm.loginFeature.viewmodel.LoginViewModel

class CheckEmailFragment : BaseFragment() {

    private lateinit var vBinding: LoginEmailSentBinding
    /**
     * Scoped to the parent fragment, so every child screen of one parent gets the same instance.
     * It is null when there is no parent, and each use is null-safe, so the screen then shows
     * blanks.
     */
    private val viewModel: LoginViewModel? by lazy {
        parentFragment?.let {
            ViewModelProviders.of(it).get(LoginViewModel::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel?.termsAccepted = true
        setUseDataBinding(true)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_check_email
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast assumes fragment_check_email inflates to LoginEmailSentBinding; the binding
        // exists because setUseDataBinding(true) ran in onCreate.
        vBinding = getDataBinding() as LoginEmailSentBinding
        vBinding.lifecycleOwner = this
        vBinding.loginViewModel = viewModel
        vBinding.loginFragment = this
        // Each missing part becomes an empty string, so with no config and no message the subtitle
        // is empty. The text is read once here, so later changes to errorMessage4 do not update
        // it.
        vBinding.subtitleText.text =
            (viewModel?.loginResponse?.commonConfig?.forgotPasswordData?.subtitle ?: "") + (viewModel?.errorMessage4?.value ?: "")
        observeLoading()
    }

    private fun observeLoading() {
        // Using viewLifecycleOwner drops the observer when the view is destroyed, so a recreated
        // view does not stack observers.
        viewModel?.isSubmitEnabled?.observe(this.viewLifecycleOwner) {
            if (it) {
                vBinding.titleText.visibility = View.INVISIBLE
            } else {
                vBinding.titleText.visibility = View.VISIBLE
            }
        }
    }

    override fun getAnalyticsScreen(): AnalyticsPage {
        return AnalyticsPage.CHECK_EMAIL
    }

    /**
     * Acts on the parent's childFragmentManager, not this fragment's own, and does nothing if
     * there is no parent.
     */
    fun popChildBackStack() {
        parentFragment?.childFragmentManager?.popBackStack()
    }

}
