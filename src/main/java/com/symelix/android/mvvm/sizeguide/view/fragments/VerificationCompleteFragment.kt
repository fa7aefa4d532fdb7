/*
 * Shows a verification-complete screen briefly and then removes itself. 500 ms after its view is
 * created, it pops the activity's fragment back stack, and it offers no back button.
 */
package com.symelix.android.mvvm.sizeguide.view.fragments

import android.os.Bundle
import android.view.Menu
import android.view.View
import com.symelix.android.Fragments.BaseFragment
import com.symelix.android.R
import com.symelix.android.Utils.AppUtils
import com.symelix.android.analytics.AnalyticsPage

class VerificationCompleteFragment : BaseFragment() {

    override fun onPrepareOptionsMenu(menu: Menu) {
        menu.findItem(R.id.action_search).isVisible = false
        menu.findItem(R.id.action_wishlist).isVisible = false
        menu.findItem(R.id.menu_item_dual_cart).isVisible = false
        super.onPrepareOptionsMenu(menu)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The runnable is not cancelled when the view is destroyed, so popBackStack checks the
        // activity before acting.
        AppUtils.mainHandler.postDelayed(Runnable {
            popBackStack()
        }, 500)
    }

    private fun popBackStack() {
        // Skips the pop when AppUtils.isActivityAlive reports the activity is no longer alive,
        // since the delayed call can arrive late.
        if (AppUtils.isActivityAlive(activity)) {
            activity?.supportFragmentManager?.popBackStack()
        }
    }

    override fun hasBackButton(): Boolean {
        return false
    }

    override fun getMenuResId(): Int {
        return R.menu.my
    }

    override fun getAnalyticsScreen(): AnalyticsPage {
        return AnalyticsPage.RING_SIZER_OTP_VERIFICATION_PAGE
    }

    fun isAuthRequired(): Boolean {
        return true
    }

    override fun getLayoutId(): Int {
        return R.layout.verification_complete_layout
    }

    override fun getTitle(): String {
        return "Verification"
    }
}
