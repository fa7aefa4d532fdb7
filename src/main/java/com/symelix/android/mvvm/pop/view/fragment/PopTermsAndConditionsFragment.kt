/*
 * Shows the terms and conditions for a payment passed in through the fragment arguments. onCreate
 * stores that PaymentTandC on a PaymentPageViewModel scoped to this fragment. onViewCreated then
 * binds the TncBinding layout to that view model and attaches a TermsAndConditionsAdapter built on
 * the same instance. So the adapter and the layout read whatever onCreate stored.
 */
package com.symelix.android.mvvm.pop.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.symelix.android.Fragments.BaseFragment
import com.symelix.android.R
import com.symelix.android.analytics.AnalyticsPage
import com.symelix.android.databinding.TncBinding
import com.symelix.android.mvvm.pop.view.adapter.TermsAndConditionsAdapter
import com.symelix.android.mvvm.pop.view.model.paymentpage.PaymentTandC
import com.symelix.android.mvvm.pop.viewmodel.PaymentPageViewModel
import com.symelix.android.mvvm.util.helpers.FreshchatHelper

class PopTermsAndConditionsFragment : BaseFragment() {

    override fun getPageKey() = "PopPaymentFragment"
    override fun isActionBarVisible() = true
    override fun getMenuResId() = R.menu.cart_menu
    fun onToolbarNavigate() {
        FreshchatHelper.openSupport(activity)
    }

    override fun getAnalyticsScreen() = AnalyticsPage.POP_TERMS_AND_CONDITIONS
    override fun getTitle(): String {
        return "POP!"
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_pop_terms_and_conditions
    }

    /**
     * Created on first access through ViewModelProvider(this), so it is scoped to this fragment,
     * and the binding and the adapter share one instance.
     */
    private val viewModelLazy: PaymentPageViewModel by lazy {
        ViewModelProvider(this)[PaymentPageViewModel::class.java]
    }
    private val viewModel get() = viewModelLazy
    private lateinit var mBinding: TncBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Requested in onCreate, ahead of onViewCreated, where dataBinding is cast to TncBinding.
        setUseDataBinding(true)
        // The nullable cast gives null when the arguments or the "popTandCModle" entry are
        // missing. A value of any other type throws ClassCastException.
        viewModel.paymentDetails = arguments?.getSerializable("popTandCModle") as PaymentTandC?
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // mBinding is lateinit, so setupAdapter must stay after this assignment.
        mBinding = dataBinding as TncBinding
        mBinding.setViewModel(viewModel)
        mBinding.lifecycleOwner = this
        setupAdapter()
    }

    private fun setupAdapter() {
        mBinding.itemList.isNestedScrollingEnabled = false
        // The adapter gets the view model rather than a list, so it reads the payment details
        // stored in onCreate.
        val adapter = TermsAndConditionsAdapter(viewModel)
        mBinding.itemList.adapter = adapter
    }

}
