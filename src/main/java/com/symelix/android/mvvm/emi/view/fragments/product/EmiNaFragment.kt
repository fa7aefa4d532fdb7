/*
 * Shows the "EMI not available" screen by passing the EmiOption from the "emi_options" argument
 * into its data-binding layout.
 */
package com.symelix.android.mvvm.emi.view.fragments.product

import android.os.Bundle
import android.view.View
import com.symelix.android.Fragments.BaseFragment
import com.symelix.android.R
import com.symelix.android.analytics.AnalyticsPage
import com.symelix.android.databinding.EmiOptionBinding3
import com.symelix.android.mvvm.emi.model.EmiOption

class EmiNaFragment : BaseFragment() {

    override fun getAnalyticsScreen(): AnalyticsPage {
        return AnalyticsPage.EMI_NA_PAGE
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_emi_na
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate, before the view exists. The cast to EmiOptionBinding3 in
        // onViewCreated depends on it.
        setUseDataBinding(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val emiProductBinding: EmiOptionBinding3 = dataBinding as EmiOptionBinding3
        // A missing argument gives null, so the layout is bound with no option rather than failing
        // here.
        val emiOption = arguments?.getParcelable<EmiOption>("emi_options")
        emiProductBinding.emiOption = emiOption
    }
}
