/*
 * Shows the payment failure screen for one order. The order number arrives in the fragment
 * arguments; the view model restores from them and, when the network is up, fetches the page
 * content. Results come back as FailurePageEvent values on the view model's events flow. They are
 * drawn into the two message views and reported back through submitFeedback. Public click methods,
 * reachable through the binding's handler, each record a view model event before calling support,
 * opening help, composing an email or leaving, and a flag keeps one exit from being tracked twice.
 */
package com.symelix.android.mvvm.cart.payment.failure.view

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import com.symelix.android.R
import com.symelix.android.Fragments.BaseFragment
import com.symelix.android.Interface.BackPressListener
import com.symelix.android.Utils.AppUtils
import com.symelix.android.Utils.NetworkUtils
import com.symelix.android.activity.CLBaseToolbarActivity
import com.symelix.android.analytics.AnalyticsPage
import com.symelix.android.databinding.PaymentFailureBinding
import com.symelix.android.mvvm.cart.payment.failure.model.FailurePageEvent
import com.symelix.android.mvvm.cart.payment.failure.viewmodel.PaymentFailureViewModel
import com.symelix.android.mvvm.util.getSupportPhoneNumber

import kotlinx.coroutines.launch

class PaymentFailureFragment : BaseFragment(), BackPressListener {

    /**
     * Assigned in initUi; any access before onViewCreated throws because the property is lateinit.
     */
    private lateinit var mBinding: PaymentFailureBinding

    // Set when leaving through navigateBack, so onBackPressed skips its own tracking
    private var backHandled: Boolean = false

    companion object {
        /**
         * The order number is stored under "orderNum", and these arguments are handed to
         * restoreFromBundle in initUi.
         */
        fun newInstance(orderNum: String?): PaymentFailureFragment {
            val fragment = PaymentFailureFragment()
            val args = Bundle()
            args.putString("orderNum", orderNum)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Created on first use and scoped to this fragment, so the same view model is returned across
     * configuration changes.
     */
    private val viewModel: PaymentFailureViewModel by lazy {
        ViewModelProviders.of(this).get(
            PaymentFailureViewModel::class.java
        )
    }

    override fun getMenuResId(): Int {
        return R.menu.cart_menu
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Opts in to options-menu callbacks, which onPrepareOptionsMenu relies on.
        setHasOptionsMenu(true)
        super.onCreate(savedInstanceState)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_payment_failure
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // initUi later casts dataBinding to PaymentFailureBinding, which depends on data binding
        // being switched on here.
        setUseDataBinding(true)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // Each item is looked up first because the menu may not contain it; all three contact
        // actions are hidden on this screen.
        if (menu.findItem(R.id.action_whatsapp) != null) {
            menu.findItem(R.id.action_whatsapp).isVisible = false
        }
        if (menu.findItem(R.id.action_chat) != null) {
            menu.findItem(R.id.action_chat).isVisible = false
        }
        if (menu.findItem(R.id.action_phone) != null) {
            menu.findItem(R.id.action_phone).isVisible = false
        }
        super.onPrepareOptionsMenu(menu)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUi()
    }

    private fun initUi() {
        // The binding must be set first, since setHelpInfo and showFailureMessage read views
        // through it.
        mBinding = dataBinding as PaymentFailureBinding
        mBinding.handler = this
        setListener(this)
        if (activity is CLBaseToolbarActivity) {
            (activity as CLBaseToolbarActivity).hideSearchBar()
        }
        setHelpInfo()
        // Runs before fetchPageContent, which is skipped entirely when there is no network or no
        // activity.
        viewModel.restoreFromBundle(arguments)
        activity?.let {
            if (NetworkUtils.isNetworkAvailable(it)) {
                viewModel.fetchPageContent()
            }
        }
        collectFromViewModel()
    }

    override fun isFullScreen(): Boolean {
        return true
    }

    override fun hasBackButton(): Boolean {
        return true
    }


    override fun getAnalyticsScreen(): AnalyticsPage {
        return AnalyticsPage.PAYMENT_FAILURE_PAGE
    }

    private fun setHelpInfo() {
        // The support number is inserted into a fixed sentence giving the support hours.
        val phone = getSupportPhoneNumber(activity)
        mBinding.root.findViewById<TextView>(R.id.tv_help_info)!!.text =
            "We’re available by phone $phone every day, 9 A.M to 1 A.M IST (Mon - Sun)"
    }

    private fun showFailureMessage(primaryMsg: String?, secondaryMsg: String?) {
        mBinding.root.findViewById<TextView>(R.id.tv_failure_msg)!!.text = primaryMsg
        mBinding.root.findViewById<TextView>(R.id.tv_failure_msg_2)!!.text = secondaryMsg
    }

    fun onCloseClicked() {
        // Records the help click in the view model, then starts a customer care call.
        viewModel.onHelpClick()
        AppUtils.callCustomerCare(activity)
    }

    fun sendFeedbackEmail() {
        viewModel.onContactSupportClick()
        // Builds a send intent with a fixed recipient and a subject carrying the view model's
        // order number; the chooser lets the user pick a mail app.
        val i = Intent(Intent.ACTION_SEND)
        i.type = "plain/text"
        i.putExtra(
            Intent.EXTRA_EMAIL, arrayOf("app-feedback@shop.example")
        )
        i.putExtra(
            Intent.EXTRA_SUBJECT,
            "Payment Failure Issue on App - Storefront Order ${viewModel.orderNum}"
        )
        activity?.startActivity(Intent.createChooser(i, "Send Mail"))
    }

    fun navigateBack() {
        // The flag is set before the activity back press, so onBackPressed, if reached, skips
        // onOrderDetailsClick for this exit.
        backHandled = true
        viewModel.onPaymentRetryClick()
        (activity as CLBaseToolbarActivity).onBackPressed()
    }

    fun onRetryClicked() {
        // Records onBackToCartClick, then opens the help link.
        viewModel.onBackToCartClick()
        AppUtils.openHelpLink(activity)
    }

    override fun onBackPressed() {
        // Only back presses not started by navigateBack are tracked; the flag is reset either way,
        // so the next press is tracked again.
        if (backHandled.not()) {
            viewModel.onOrderDetailsClick()
        }
        backHandled = false
    }

    override fun onPreviousStep() {}

    override fun onNextStep() {}

    private fun collectFromViewModel() {
        // Collects on the view lifecycle: collection stops below STARTED, restarts on the next
        // start, and ends when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.events.collect { event: FailurePageEvent ->
                    when (event) {
                        is FailurePageEvent.UpdateMessage -> {
                            showFailureMessage(event.primaryMsg, event.secondaryMsg)
                            // Each displayed message pair is reported with true, while a failed
                            // fetch below reports nulls with false.
                            viewModel.submitFeedback(
                                event.primaryMsg, event.secondaryMsg, true
                            )
                        }

                        is FailurePageEvent.MessageFetchFailed -> {
                            viewModel.submitFeedback(null, null, false)
                        }
                    }
                }
            }
        }
    }

}
