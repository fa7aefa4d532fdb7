/*
 * Runs the passbook page. When a network is available, it requests plan data once the view exists,
 * and binds plans and FAQs into their adapters as the view model's LiveData deliver. It also turns
 * integer uiState codes into follow-up work: the FAQ request, adapter refreshes and navigation.
 * The faqData observer, registered in onCreate, carries make-payment responses and opens the
 * payment web view when one succeeds. The loading dialog is dismissed either when the network is
 * missing or when planDetailsData arrives.
 */
package com.symelix.android.mvvm.pop.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.symelix.android.Fragments.BaseFragment
import com.symelix.android.R
import com.symelix.android.Utils.AppUtils
import com.symelix.android.Utils.NetworkUtils
import com.symelix.android.activity.MainActivity
import com.symelix.android.activity.ShoppingCartActivity
import com.symelix.android.analytics.AnalyticsPage
import com.symelix.android.databinding.PopBinding3
import com.symelix.android.mvvm.loginFeature.model.apimodel.NavigationSource
import com.symelix.android.mvvm.managerefund.view.ManageRefundFragment
import com.symelix.android.mvvm.pop.view.adapter.PassbookFaqAdapter
import com.symelix.android.mvvm.pop.view.adapter.PassbookPlanAdapter
import com.symelix.android.mvvm.pop.viewmodel.CLPopPassbookPageViewModel

class PopPassbookPageFragment : BaseFragment() {


    /**
     * Scoped to this fragment through ViewModelProvider(this) and created on first access; both
     * adapters receive this same instance.
     */
    private val viewModel: CLPopPassbookPageViewModel by lazy {
        ViewModelProvider(this).get(CLPopPassbookPageViewModel::class.java)
    }

    private val faqAdapter : PassbookFaqAdapter by lazy {
        PassbookFaqAdapter(viewModel)
    }

    private val passbookAdapter : PassbookPlanAdapter by lazy {
        PassbookPlanAdapter(viewModel)
    }

    /**
     * With no network, or with no context because the fragment is detached, the let yields false
     * or null, so the comparison with true fails. In that case this method registers itself as the
     * retry callback through setHandler and closes the loading dialog instead of requesting data.
     */
    private fun loadPassbook() {
        //load the plans and faqs data
        if (context?.let { NetworkUtils.isNetworkAvailable(it) } == true) {
            viewModel.fetchPassbookPlanData()
        } else {
            setHandler { loadPassbook() }
            AppUtils.dismissDialog(loadingDialog)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Set in onCreate so the flag is already in place when the inherited onCreateView runs,
        // which inflates through data binding.
        useDataBinding = true

        // clear the failure error and message
        viewModel.clearPopFailureMessage()

        // Observed with the fragment as owner, not the view lifecycle, so this registration is
        // made once per fragment instance and stays active while the view is recreated. A false
        // status code shows and reports the message and stops; a true code opens the payment web
        // view; a null response or null code does nothing.
        viewModel.faqData.observe(this) {
            if (it?.data?.makePayment?.status?.code == false) {
                AppUtils.showShortToast(it?.data?.makePayment?.status?.message, context)
                it?.data?.makePayment?.status?.let { status ->
                    viewModel.reportError("message: ${status.message}, other_message: ${status.other_message}", "POP", "passbook make payment", false, true)
                }
                return@observe
            }

            if (it?.data?.makePayment?.status?.code == true) {
                val fragment = PaymentWebViewFragment()
                val bundle = Bundle()
                // These argument keys match the ones PopRegistrationContainerFragment passes to
                // PaymentWebViewFragment. Here, though, the installment number comes from
                // selectedOption, popHash is subscriptionHash, and isFromPopPayment is not set.
                bundle.putSerializable("popPaymentModel", it?.data?.makePayment?.saveSubscriptionInfo?.paymentForm)
                bundle.putString("popInstallmentNo", viewModel.selectedOption)
                bundle.putBoolean("isSiRadioButtonChecked", false)
                bundle.putString("popHash", viewModel.subscriptionHash)

                fragment.arguments = bundle

                AppUtils.replaceFragmentWithTransition(
                    activity, R.id.container, fragment, 0, 0, 0, 0, null
                )
            }
        }
    }

    //the inflate process is handled by data binding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Whatever arrives, even null, secondaryShimmer is hidden and overlayFrame shown. A
        // response with data binds passbookAdapter, while one with only a status is reported. The
        // cast needs the layout's binding to be PopBinding3.
        viewModel.passbookPlanData.observe(viewLifecycleOwner) {

            val binding = dataBinding as PopBinding3

            // Show plans data
            if (it != null && it?.data != null) {
                binding.primaryAdapter = passbookAdapter
                binding.viewModel = viewModel
                binding.lifecycleOwner = viewLifecycleOwner
            }
            else if (it != null && it?.status != null) {
                viewModel.reportError("message: ${it?.status?.message}", "POP", "passbook get API", true, false)
            }

            // Hide skeleton view and show actual content
            binding.secondaryShimmer.visibility = View.GONE
            binding.overlayFrame.visibility = View.VISIBLE
        }

        // Same pattern for the FAQ side, using primaryShimmer and frame. On the online path this
        // is where the loading dialog is dismissed, so it stays open until this LiveData emits.
        viewModel.planDetailsData.observe(viewLifecycleOwner) {

            val binding = dataBinding as PopBinding3

            //set FAQ data
            if (it != null && it?.data != null) {
                binding.secondaryAdapter = faqAdapter
                binding.viewModel = viewModel
                binding.lifecycleOwner = viewLifecycleOwner
            }
            else if (it?.status != null) {
                viewModel.reportError("message: ${it?.status?.message}", "POP", "passbook faq API", true, false)
            }

            binding.primaryShimmer.visibility = View.GONE
            binding.frame.visibility = View.VISIBLE
            AppUtils.dismissDialog(loadingDialog)
        }

        // The shared observer holds no state, so one instance can serve here. LiveData detaches it
        // when this view lifecycle is destroyed, and the next onViewCreated attaches it again.
        viewModel.errorMessage.observe(viewLifecycleOwner, PassbookErrorObserver.instance)

        viewModel.uiState.observe(viewLifecycleOwner) {
            handleStatus(it)
        }

        //loads API
        loadPassbook()
    }

    /**
     * Reached through uiState code 5. When the view model reports its first item active, the
     * manage refund screen opens; otherwise a payment request is made.
     */
    private fun refreshOnChange(){
        if (viewModel.isFirstItemActive()) {
             openManageRefund()
        }
        else {
            viewModel.makePaymentCall()
        }
    }
    /**
     * Public entry point that skips the first-item check in refreshOnChange and always issues the
     * payment request.
     */
    fun refreshData() {
        viewModel.makePaymentCall()
    }

    /**
     * Codes 1, 3, 4, 5 and 6 are acted on; 0, 2, null and any other value fall through untouched.
     * Each handled branch sets uiState back to 0 from inside the observer, which dispatches 0 back
     * here, where it matches no branch. The reset also keeps a re-observed LiveData, for example
     * after the view is recreated, from replaying the last action.
     */
    private fun handleStatus(it: Int?) {
        when (it) {
            1 -> {
                val binding = dataBinding as PopBinding3
                // This shimmer is hidden again only by the planDetailsData observer.
                binding.primaryShimmer.visibility = View.VISIBLE

                // Load FAQs after passbook
                viewModel.fetchfaqPageData()
                viewModel.uiState.value = 0  // Reset state
            }

            3 -> {  // FAQs updated
                faqAdapter.notifyDataSetChanged()
                viewModel.uiState.value = 0
            }

            4 -> {  // Passbook updated
                passbookAdapter.notifyDataSetChanged()
                viewModel.uiState.value = 0
            }

            5 -> {
                refreshOnChange()
                viewModel.uiState.value = 0
            }

            6 -> {
                openNextScreen()
                viewModel.uiState.value = 0
            }

        }
    }


    /**
     * Hands this fragment to ManageRefundFragment through setPopFragment before replacing the
     * container, so that fragment holds a reference back to this page.
     */
    private fun openManageRefund() {
        val fragment = ManageRefundFragment()
        fragment.setPopFragment(this, true)
        AppUtils.replaceFragmentWithTransition(
            activity,
            R.id.container,
            fragment,
            0,
            0,
            0,
            0,
            null
        )
    }

    /**
     * Two exits. When AppUtils.isLoginStatusZero() is true, the host activity's signUpFragment is
     * added with slide animations under the name MenuLoginFragment, carrying CLPopPassbookPage as
     * its source. Otherwise PopContainerFragment replaces the container.
     */
    private fun openNextScreen() {
        val fragment: Fragment
        if (AppUtils.isLoginStatusZero()) {
            // Checked before the casts and the transaction, which need a live activity; the host
            // must be MainActivity or ShoppingCartActivity, as the else branch casts to the
            // latter.
            if (!AppUtils.isActivityAlive(activity))
                return

            fragment = if (activity is MainActivity) {
                (activity as MainActivity).signUpFragment
            } else {
                (activity as ShoppingCartActivity).signUpFragment
            }
            val bundle = Bundle()
            bundle.putSerializable("source", NavigationSource.CLPopPassbookPage)
            fragment.arguments = bundle
            AppUtils.addFragmentWithName(
                activity, R.id.container, fragment,
                R.anim.slide_in_right, R.anim.slide_out_left,
                0, 0, "MenuLoginFragment", false
            )
        }
        else {
            fragment = PopContainerFragment()
            AppUtils.replaceFragmentWithTransition(
                activity, R.id.container, fragment, 0, 0,
                0, 0, null
            )
        }

    }

    /**
     * The layout must produce a PopBinding3, the type the observers and handleStatus cast
     * dataBinding to.
     */
    override fun getLayoutId(): Int {
        return R.layout.fragment_pop_passbook_page_lyt
    }

    override fun getMenuResId(): Int {
        return R.menu.cart_menu
    }

    override fun hasBackButton(): Boolean {
        return true
    }

    override fun hasHomeButton(): Boolean {
        return true
    }

    override fun getAnalyticsScreen(): AnalyticsPage {
        return AnalyticsPage.POP_CONTAINER
    }

    override fun getTitle(): String? {
        return "POP!"
    }

    override fun getPageKey(): String? {
        return "PopPassbookPageFragment"
    }
}
