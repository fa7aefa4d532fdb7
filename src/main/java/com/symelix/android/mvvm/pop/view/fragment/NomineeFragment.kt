/*
 * Binds the nominee form to its own view model and reads contactId and storeEnrollment from the
 * registration view model that its parent fragment owns. Saving runs as a loop through LiveData:
 * each save reply is handed back to the view model, which posts a step number. This fragment then
 * turns that step number into navigation or a toast. The relationship dropdown is rebuilt whenever
 * the relations list changes.
 */
package com.symelix.android.mvvm.pop.view.fragment

import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import com.symelix.android.Fragments.BaseFragment
import com.symelix.android.R
import com.symelix.android.analytics.AnalyticsPage
import com.symelix.android.databinding.PopFormBinding2
import com.symelix.android.mvvm.pop.viewmodel.PopNomineeDetailsViewModel
import com.symelix.android.mvvm.pop.viewmodel.PopRegistrationViewModel

/**
 * Registration step that saves the nominee. A saved nominee (step 8) takes its subscription hash
 * to the registration flow and opens the refund step; a failed save (step 7) shows the server text,
 * and a check that stops the form (steps 2 to 6) says which field. The relation field offers the
 * server's relationships.
 */
class NomineeFragment : BaseFragment() {
    /**
     * Scoped to this fragment, so the form's state is dropped along with it.
     */
    private val viewModel: PopNomineeDetailsViewModel by lazy {
        ViewModelProvider(this)[PopNomineeDetailsViewModel::class.java]
    }

    // Shared with the registration container that hosts this step.
    private val registrationViewModel: PopRegistrationViewModel? by lazy {
        // Null when there is no parent fragment. Every use below goes through ?., so in that case
        // the ids passed on are null and step 8 navigates nowhere.
        parentFragment?.let { ViewModelProvider(it)[PopRegistrationViewModel::class.java] }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set before onViewCreated, which casts dataBinding to PopFormBinding2 and would throw if
        // the binding were null.
        setUseDataBinding(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (dataBinding as PopFormBinding2).let {
            it.setViewModel(viewModel)
            // Tying the binding to the view's lifecycle stops LiveData in the layout from updating
            // once the view is destroyed.
            it.lifecycleOwner = viewLifecycleOwner
        }
        // Marks the nominee tab as current in the shared registration flow.
        registrationViewModel?.nomineeScreenLiveData?.value = PopRegistrationViewModel.tabNominee
        // Passes the shared ids on to the view model; both are null when there is no parent
        // fragment.
        viewModel.setNomineeInfo(registrationViewModel?.contactId, registrationViewModel?.storeEnrollment)
        viewModel.nomineeSaveLiveData.observe(viewLifecycleOwner) { viewModel.handleNomineeSaveResponse(it) }
        // Steps not listed below, such as 1 or 9, match no branch and are ignored.
        viewModel.stepLiveData.observe(viewLifecycleOwner) { step ->
            when (step) {
                8 -> {
                    // The id is read from the last save reply still held in nomineeSaveLiveData,
                    // before the refund step opens.
                    registrationViewModel?.setContactIdFromNominee(viewModel.nomineeSaveLiveData.value)
                    registrationViewModel?.openRefundScreen()
                }
                // No toast is shown when the view model holds no error text.
                7 -> viewModel.nomineeSaveError?.let { Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show() }
                2 -> Toast.makeText(requireContext(), R.string.nominee_name_error, Toast.LENGTH_SHORT).show()
                3 -> Toast.makeText(requireContext(), R.string.relationshipCode, Toast.LENGTH_SHORT).show()
                // Steps 4 and 6 share the same mobile number message.
                4, 6 -> Toast.makeText(requireContext(), R.string.valid_mobile_error_msg, Toast.LENGTH_SHORT).show()
                5 -> Toast.makeText(requireContext(), R.string.nominee_nationality_error, Toast.LENGTH_SHORT).show()
            }
        }
        // Builds a new adapter on every relations update; when getRelationNames returns null, the
        // dropdown shows an empty list.
        viewModel.nomineeRelationsLiveData.observe(viewLifecycleOwner) {
            (dataBinding as PopFormBinding2).dropdown.setAdapter(ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, viewModel.getRelationNames(it) ?: arrayOf()))
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_pop_nominee

    override fun getPageKey(): String = "PopNomineePage"

    override fun isFullScreen(): Boolean = false

    override fun hasBackButton(): Boolean = true

    override fun getAnalyticsScreen(): AnalyticsPage = AnalyticsPage.POP_REGISTRATION
}
