/*
 * Shows the first screen of the profile-merge flow using the parent fragment's LoginViewModel.
 * onCreate sets the "hasDuplicatesAndMergeNotCompleted" preference to 2, shows a progress dialog,
 * tracks "Proceed" and fetches the duplicate profile if none is loaded. onPause tracks "Exit" and
 * sets the flag to 1. When showLoader becomes true, onViewCreated binds the model, enables
 * location on the application, dismisses the dialog and puts the merge message into forgotText.
 */
package com.symelix.android.mvvm.loginFeature.view.fragments

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProviders
import com.symelix.android.Fragments.BaseFragment
import com.symelix.android.R
import com.symelix.android.Utils.AppUtils
import com.symelix.android.activity.MainApplication
import com.symelix.android.analytics.AnalyticsPage
import com.symelix.android.databinding.LoginLandingBinding
import com.symelix.android.mvvm.loginFeature.viewmodel.LoginViewModel
import com.symelix.android.mvvm.util.helpers.AppPreferences

class MergeFirstScreenFragment : BaseFragment() {
    /**
     * Held so the dialog shown in onCreate can be dismissed once showLoader turns true; others can
     * read it but only this class sets it.
     */
    var progressDialog: Dialog? = null
        private set
    private val viewModel: LoginViewModel? by lazy {
        parentFragment?.let {
            ViewModelProviders.of(it).get(LoginViewModel::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setUseDataBinding(true)
        AppPreferences.getExistingInstance()?.setIntForKey("hasDuplicatesAndMergeNotCompleted",2)
        progressDialog = AppUtils.showProgressDialog(activity, "", progressDialog)
        viewModel?.trackMergeFlow("Proceed")
        // Fetches only when no duplicate profile is held, so a model that survives re-entry to
        // this screen skips the request.
        if (viewModel?.duplicateProfile== null) {
            viewModel?.fetchDupProfile()
        }
    }

    override fun onPause() {
        super.onPause()
        if(isDetached){
            viewModel?.trackMergeFlow("Exit")
        }else{
            viewModel?.trackMergeFlow("Exit")

        }
        AppPreferences.getExistingInstance()?.setIntForKey("hasDuplicatesAndMergeNotCompleted",1)
    }

    override fun getPageKey(): String {
        return "isMergeLandingFragment"
    }

    override fun getAnalyticsScreen(): AnalyticsPage {
        return AnalyticsPage.MERGE_FIRST_SCREEN
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_first_merge_screen
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The binding gets its model only on a true value, so until then the layout has no model
        // and the progress dialog stays up; false values change nothing.
        viewModel?.showLoader?.observe(viewLifecycleOwner) { shouldshowLoader ->
            if (shouldshowLoader == true) {
                (getDataBinding() as LoginLandingBinding).lifecycleOwner = this
                (getDataBinding() as LoginLandingBinding).viewModel = viewModel

                (requireActivity().application as MainApplication).setLocationEnabled(true)
                AppUtils.dismissDialog(progressDialog)
                (getDataBinding() as LoginLandingBinding).forgotText.text =
                    viewModel?.getMergeProfileMessage()
            }
        }

    }
}
