/*
 * Supplies the two Encircle tabs of the thank-you page, with register first and login second, and
 * takes their titles from tabTitles. Each getItem call builds an argument bundle from the view
 * model's order number. When that number is empty it uses the stored orderId instead, and it adds
 * the order details and their Encircle info.
 */
package com.symelix.android.mvvm.thankyou.main.view.adapter

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.symelix.android.Utils.BaseFragmentPagerAdapter
import com.symelix.android.models.cartModel.OrderDetailsModel
import com.symelix.android.mvvm.thankyou.encircle.view.EncircleLoginFragment
import com.symelix.android.mvvm.thankyou.encircle.view.EncircleRegisterFragment
import com.symelix.android.mvvm.thankyou.main.viewmodel.ThankYouViewModel
import com.symelix.android.mvvm.util.helpers.AppPreferences

class ThankYouPagerAdapter(
    fragmentManager: FragmentManager,
    private val viewModel: ThankYouViewModel,
    private val tabTitles: Array<String>,
    private val orderDetails: OrderDetailsModel
) : BaseFragmentPagerAdapter(fragmentManager) {


    /**
     * Holds the most recent login fragment built by getItem; each call for position 1 replaces it.
     */
    private var loginFragment: EncircleLoginFragment? = null

    /**
     * Holds the most recent register fragment built by getItem; each call for position 0 replaces
     * it.
     */
    private var registerFragment: EncircleRegisterFragment? = null



    /**
     * Builds a new fragment on every call. Only positions 0 and 1 map to a fragment; getCount
     * keeps the pager to those.
     */
    override fun getItem(position: Int): Fragment {
        val fragmentArguments = Bundle()
        val orderNumber = viewModel.orderNumber
        val prefData = if (orderNumber.isNullOrEmpty())
            // If getInstance returns null, orderId is stored as null.
            AppPreferences.getInstance()?.getPrefStringValue("orderId", "")
        else
            orderNumber
        fragmentArguments.putString("orderId", prefData)
        fragmentArguments.putParcelable("orderDetailsModel", orderDetails)
        // orderDetails.orderInfo is read on every call, for both tabs.
        fragmentArguments.putParcelable("encircleInfo", orderDetails.orderInfo.encircleInfo)

        return when (position) {

            0 -> {
                registerFragment = EncircleRegisterFragment()
                registerFragment!!.arguments = fragmentArguments
                registerFragment!!
            }

            1 -> {
                // The login tab also gets the order details under a second key,
                // ORDER_DETAILS_MODEL.
                fragmentArguments.putParcelable("ORDER_DETAILS_MODEL", orderDetails)
                loginFragment = EncircleLoginFragment()
                loginFragment!!.arguments = fragmentArguments
                loginFragment!!
            }
            else -> throw IndexOutOfBoundsException("No tab at position $position")
        }
    }


    override fun getCount(): Int {
        // If tabTitles has more than two entries, the pager asks for position 2 and getItem
        // throws.
        return tabTitles.size
    }

    override fun getPageTitle(position: Int): CharSequence {
        return tabTitles[position]
    }

}
