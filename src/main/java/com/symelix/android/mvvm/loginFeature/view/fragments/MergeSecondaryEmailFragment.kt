/*
 * Shows the user's secondary emails through a SecondaryEmailAdapter bound to the parent's shared
 * LoginViewModel, as one step of an account merge. A preference key tracks this step: it is set to
 * 2 when the fragment is created and to 1 each time it pauses. The loader flow drives a progress
 * dialog, showing it when a merge submit starts and hiding it when the submit ends. On pause the
 * fragment also resets merge state on the shared model and may report an exit.
 */
package com.symelix.android.mvvm.loginFeature.view.fragments

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.symelix.android.R
import com.symelix.android.Fragments.BaseFragment
import com.symelix.android.Utils.AppUtils
import com.symelix.android.analytics.AnalyticsPage
import com.symelix.android.databinding.LoginFragmentBinding
import com.symelix.android.mvvm.loginFeature.model.apimodel.LoaderTypes
import com.symelix.android.mvvm.loginFeature.view.adapter.SecondaryEmailAdapter
import com.symelix.android.mvvm.loginFeature.viewmodel.LoginViewModel
import kotlinx.coroutines.launch
import com.symelix.android.mvvm.util.helpers.AppPreferences

class MergeSecondaryEmailFragment : BaseFragment() {

    private lateinit var mProgressDialog: Dialog

    /**
     * Scoped to the parent fragment, so this screen reads and writes the same model as the parent
     * and its siblings; with no parent it is null.
     */
    private val viewModel by lazy {
        parentFragment?.let {
            ViewModelProvider(it)[LoginViewModel::class.java]
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_merge_secondary_email_lyt

    fun hideProgressDialog() {
        if (activity != null && !requireActivity().isFinishing) {
            if (mProgressDialog.isShowing) {
                mProgressDialog.dismiss()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setUseDataBinding(true)
        // Through getInstanceOrNull the write is skipped when no preferences instance exists.
        AppPreferences.getInstanceOrNull()
            ?.setIntForKey("hasDuplicatesAndMergeNotCompleted", 2)

        mProgressDialog = AppUtils.getDialogWithMsg(
            activity,
            "Please wait we are almost there"
        )
    }

    override fun onPause() {
        super.onPause()
        // Label is "mergeCids size/profileList size", e.g. 3 emails and 2 profiles give "3/2". It
        // is "NA" if either list is null.
        val mergeCountLabel = if (viewModel?.mergeCids != null) {
            if (viewModel?.profileList != null) {
                val mergeCidCount = viewModel?.mergeCids?.size
                val profileCount = viewModel?.profileList?.size
                "$mergeCidCount/$profileCount"
            } else "NA"
        } else "NA"
        // These writes go to the shared model, so after this screen pauses the parent and its
        // siblings see mergeStep 1 and maxAttempts -1.
        viewModel?.mergeStep = 1
        viewModel?.maxAttempts?.setValue(-1)
        // The "Exit" event is reported only when the fragment is already detached, not on every
        // pause.
        if (isDetached) {
            viewModel?.trackMergeProgress("Exit", mergeCountLabel)
        }
        // Overwrites the 2 written in onCreate, so after any pause the key stays at 1 until the
        // fragment is created again.
        AppPreferences.getInstanceOrNull()
            ?.setIntForKey("hasDuplicatesAndMergeNotCompleted", 1)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (getDataBinding() as LoginFragmentBinding).apply {
            lifecycleOwner = this@MergeSecondaryEmailFragment
            viewModel = this@MergeSecondaryEmailFragment.viewModel
            // The adapter is null when there is no view model, and the list then has no adapter.
            adapter = this@MergeSecondaryEmailFragment.viewModel?.let {
                SecondaryEmailAdapter(viewModel = it)
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Any loader type other than the two merge-submit values is ignored.
                viewModel?.loaderFlow?.collect {
                    when (it) {
                        LoaderTypes.MergerSubmitPageLoaderStart -> {
                                showProgressDialog();
                        }
                        LoaderTypes.MergerSubmitPageLoaderEnd -> {
                            hideProgressDialog()
                        }
                        else -> Unit
                    }
                }
            }
        }
    }

    override fun showProgressDialog() {
        mProgressDialog.show()
    }

    override fun getPageKey(): String {
        return "isMergeSecondaryEmailFragment"
    }

    override fun getAnalyticsScreen(): AnalyticsPage = AnalyticsPage.MERGE_FIRST_SCREEN

}
