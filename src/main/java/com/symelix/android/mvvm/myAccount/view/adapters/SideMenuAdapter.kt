/*
 * Builds the My Account side menu from a list of Sidemenu items, one data-bound card per item, and
 * routes each tap by the item's pageType. A tap can open a logout confirmation dialog aimed at
 * MyAccountFragment, expand an inline panel of billing and shipping addresses, or ask the host's
 * OnItemClickListener to show a page fragment, often after logging an analytics event. The adapter
 * holds the activity, list, address data and listener and hands them to the holder on every bind.
 * The holder caches its address adapters and its card's original bottom margin. A listener must be
 * set before rows are bound, and address data set before binding shows up in later expansions.
 */
package com.symelix.android.mvvm.myAccount.view.adapters

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.symelix.android.R
import com.symelix.android.ViewIds
import com.symelix.android.Utils.AppConstants
import com.symelix.android.Utils.AppUtils
import com.symelix.android.adapter.MyOffersFragment
import com.symelix.android.analytics.AnalyticsEvent
import com.symelix.android.analytics.AnalyticsTracker
import com.symelix.android.analytics.TrackingEvent
import com.symelix.android.DialogFragments.LogoutConfirmationDialog
import com.symelix.android.mvvm.managerefund.view.ManageRefundFragment
import com.symelix.android.mvvm.myAccount.model.AddressBookInfo
import com.symelix.android.mvvm.myAccount.model.Sidemenu
import com.symelix.android.mvvm.myAccount.view.fragments.MyAccountContainerFragment
import com.symelix.android.mvvm.myAccount.view.fragments.MyAccountFragment
import com.symelix.android.mvvm.myAccount.view.fragments.MyOrdersContainerFragment
import com.symelix.android.mvvm.partialpayment.view.PartialPaymentListFragment
import com.symelix.android.mvvm.pop.view.fragment.PopPassbookPageFragment
import com.symelix.android.mvvm.productscanner.view.VideoListingFragment
import com.symelix.android.mvvm.util.bindingadapter.setBottomMarginDp
import com.symelix.android.mvvm.util.helpers.UserPreferences
import com.symelix.android.mvvm.util.ignoreTrackingEventAlt
import com.symelix.android.mvvm.util.isNotBlank
import com.symelix.android.mvvm.wishlist.view.fragment.WishlistFragment
import com.google.gson.Gson

/**
 * myAccountCallBack is used only as the target fragment of the logout dialog, while activity
 * supplies the fragment manager, layout managers, analytics context and preferences.
 */
class SideMenuAdapter(
    private val activity: AppCompatActivity,
    private var sidemenuList: ArrayList<Sidemenu>,
    private val myAccountCallBack: MyAccountFragment
) : RecyclerView.Adapter<SideMenuAdapter.SideMenuViewHolder>() {

    /**
     * Stays null until setAddressBookInfo is called; each bind passes the current value into that
     * row's click handler, so a row bound earlier keeps the value it saw then.
     */
    private var addressBookInfo: AddressBookInfo? = null
    /**
     * onBindViewHolder unwraps this with !!, so binding any row while it is still null throws.
     */
    private var itemClickListener: OnItemClickListener? = null

    /**
     * Wraps one side_menu_lyt binding; bind rewires its views and click handler for whatever
     * position the holder currently occupies.
     */
    class SideMenuViewHolder(private val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Built the first time the address panel expands in this holder and kept afterwards, so
         * later expansions reuse them instead of scanning the address list again.
         */
        private var billingAdapter: AddressListAdapter? = null
        private var shippingAdapter: AddressListAdapter? = null
        /**
         * Holds the card's bottom margin as it came from the layout, captured before this holder
         * ever applies the last-row margin.
         */
        private var defaultBottomMargin: Int? = null

        fun bind(
            sidemenuList: ArrayList<Sidemenu>,
            activity: AppCompatActivity,
            myaccountCallBack: MyAccountFragment,
            addressBookInfo: AddressBookInfo?,
            mOnItemCLickListener: OnItemClickListener
        ) {
            // Sets the binding variable with this generated id to the row's item, so the layout's
            // expressions read from it; the row is taken by adapterPosition, not the position
            // argument of onBindViewHolder.
            binding.setVariable(144, sidemenuList[adapterPosition])
            val cardView: CardView = binding.root.findViewById<CardView>(ViewIds.card_view)!!
            // The capture must happen before the branch below changes the margin; otherwise a
            // holder first bound as the last row would record 20dp as its default.
            if (defaultBottomMargin == null) {
                defaultBottomMargin = (cardView.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin
            }
            // With 5 items, position 4 gets a 20dp bottom margin. If that holder is later recycled
            // for position 2, the else branch puts the captured default back, because recycled
            // views keep their old layout params.
            if (adapterPosition == sidemenuList.size - 1) {
                cardView.setBottomMarginDp(20F)
            } else {
                val cardParams = cardView.layoutParams as? ViewGroup.MarginLayoutParams
                // When the card's params are not MarginLayoutParams, the margin is left untouched.
                if (cardParams != null && defaultBottomMargin != null) {
                    cardParams.bottomMargin = defaultBottomMargin!!
                    cardView.layoutParams = cardParams
                }
            }

            val eventProperties: java.util.HashMap<String, String> = java.util.HashMap()
            val sessionManager =
                com.symelix.android.mvvm.util.helpers.UserPreferences.getInstance()

            if (sessionManager?.authToken!!.startsWith("0", ignoreCase = true)) {
                eventProperties["AP_Login"] = AppConstants.UserType.guestUserType
            } else {
                eventProperties["AP_Login"] = AppConstants.UserType.registeredUserType
            }
            //Check Platform, Tab or Phone
            if (AppUtils.isTablet(activity)) {
                eventProperties["AP_Platform"] = AppConstants.UserType.platformAndroid
            } else {
                eventProperties["AP_Platform"] = AppConstants.UserType.platformName
            }

            eventProperties["AP_OptionSelected"] = "AddNewAddress"


            ignoreTrackingEventAlt(
                "dev_debug",
                "adapterPos : $adapterPosition , visibility : ${isNotBlank(sidemenuList[adapterPosition].cdnLinkName)}"
            )
            // A non-blank cdnLinkName shows the icon image and hides the text; otherwise the
            // reverse. Both branches set both views because a recycled row keeps its previous
            // visibility.
            if (isNotBlank(sidemenuList[adapterPosition].cdnLinkName)) {
                binding.root.findViewById<TextView>(ViewIds.text)!!.visibility = View.GONE
                binding.root.findViewById<AppCompatImageView>(ViewIds.post_card_icon_image)!!.visibility =
                    View.VISIBLE
            } else {
                binding.root.findViewById<TextView>(ViewIds.text)!!.visibility = View.VISIBLE
                binding.root.findViewById<AppCompatImageView>(ViewIds.post_card_icon_image)!!.visibility =
                    View.GONE
            }
            // A new listener replaces the old one on every bind. adapterPosition is read again at
            // tap time, so the current row's item is used.
            binding.root.findViewById<ConstraintLayout>(ViewIds.main_layout)!!.setOnClickListener {
                // A holder being removed or not yet laid out reports NO_POSITION, and indexing the
                // list with it would fail, so the tap is ignored.
                if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                // Any pageType not listed below does nothing on tap.
                when (sidemenuList[adapterPosition].pageType) {
                    "log_out" -> {
                        // Create and show the dialog.
                        val ft: FragmentTransaction =
                            activity.supportFragmentManager.beginTransaction()
                        // Adding the transaction to the back stack lets a back press pop the
                        // dialog like any other entry.
                        ft.addToBackStack(null)
                        // Create and show the dialog.
                        val logoutConfirmationDialog = LogoutConfirmationDialog()
                        // Request code 1 lets the dialog send its result back to MyAccountFragment
                        // through the target-fragment mechanism.
                        logoutConfirmationDialog.setTargetFragment(myaccountCallBack, 1)
                        logoutConfirmationDialog.setStyle(
                            androidx.fragment.app.DialogFragment.STYLE_NO_TITLE,
                            R.style.CustomDialog
                        )
                        // show adds the dialog to the given transaction under the tag "dialog" and
                        // commits it.
                        logoutConfirmationDialog.show(ft, "dialog")
                    }

                    "my_address" -> {
                        // The panel's visibility is the only toggle state: GONE means expand, with
                        // the arrow rotated to 90 degrees, and VISIBLE means collapse, with it
                        // back at 0.
                        if (binding.root.findViewById<LinearLayout>(ViewIds.userAddressListLay)!!.visibility == View.GONE) {
                            binding.root.findViewById<AppCompatImageView>(ViewIds.arrow_image)!!.rotation =
                                90F
                            // With null info, a null address list or an empty one, no adapters are
                            // built, but the panel still expands, showing no addresses.
                            if (addressBookInfo != null && addressBookInfo.addresses != null && addressBookInfo.addresses.size > 0) {
                                val linearLayoutManager =
                                    LinearLayoutManager(activity)

                                // A fresh layout manager is attached on every expansion, even when
                                // the cached adapter is reused.
                                binding.root.findViewById<RecyclerView>(ViewIds.user_billing_rv)!!.layoutManager =
                                    linearLayoutManager

                                // Each address of type billing replaces billingAdapter and
                                // reattaches it, so with several billing entries the last one in
                                // the list is shown.
                                if (billingAdapter == null) {
                                    for (i in 0 until addressBookInfo.addresses.size) {
                                        if (addressBookInfo.addresses[i].type.equals("billing")) {
                                            billingAdapter =
                                                AddressListAdapter(
                                                    addressBookInfo.addresses[i],
                                                    "billing",
                                                    addressBookInfo.name_title
                                                )
                                            binding.root.findViewById<RecyclerView>(ViewIds.user_billing_rv)!!.adapter = billingAdapter
                                        }
                                    }
                                }

                                val shippingLayoutManager =
                                    LinearLayoutManager(activity)
                                binding.root.findViewById<RecyclerView>(ViewIds.user_shipping_rv)!!.layoutManager =
                                    shippingLayoutManager

                                // Follows the same rule as billing: the last address of type
                                // shipping ends up attached to the shipping list.
                                if (shippingAdapter == null) {
                                    for (i in 0 until addressBookInfo.addresses.size) {
                                        if (addressBookInfo.addresses[i].type.equals("shipping")) {
                                            shippingAdapter =
                                                AddressListAdapter(
                                                    addressBookInfo.addresses[i],
                                                    "shipping",
                                                    addressBookInfo.name_title
                                                )
                                            binding.root.findViewById<RecyclerView>(ViewIds.user_shipping_rv)!!.adapter = shippingAdapter
                                        }
                                    }
                                }
                            }
                            // The panel is made visible before the fade-in and expandView run, so
                            // both act on a shown view.
                            binding.root.findViewById<LinearLayout>(ViewIds.userAddressListLay)!!.visibility =
                                View.VISIBLE
                            binding.root.findViewById<LinearLayout>(ViewIds.userAddressListLay)!!
                                .animate()
                                .alpha(1f)
                                .setDuration(500)
                            AppUtils.expandView(binding.root.findViewById<LinearLayout>(ViewIds.userAddressListLay))
                        } else {
                            // Only a VISIBLE panel collapses; an INVISIBLE one matches neither
                            // branch and is left as is.
                            if (binding.root.findViewById<LinearLayout>(ViewIds.userAddressListLay)!!.visibility == View.VISIBLE) {
                                binding.root.findViewById<AppCompatImageView>(ViewIds.arrow_image)!!.rotation =
                                    0F
                                binding.root.findViewById<LinearLayout>(ViewIds.userAddressListLay)!!.visibility =
                                    View.GONE
                                binding.root.findViewById<LinearLayout>(ViewIds.userAddressListLay)!!
                                    .animate()
                                    .alpha(0f)
                                    .setDuration(500)
                                AppUtils.collapseView(binding.root.findViewById<LinearLayout>(ViewIds.userAddressListLay))
                            }
                        }
                    }

                    "refund" -> {
                        // The refund, my_orders, payment and moments pages all pass the tag
                        // "MyOrderFragment", so a lookup by that tag cannot tell them apart.
                        val mManageRefundFragment = ManageRefundFragment()
                        // Navigation is delegated to the host: container id, fragment, four slide
                        // animations (enter, exit, pop enter, pop exit) and a tag.
                        mOnItemCLickListener.showFragment(
                            R.id.container, mManageRefundFragment,
                            R.animator.slide_in_right,
                            R.animator.slide_out_left,
                            R.animator.slide_in_left,
                            R.animator.slide_out_right,
                            "MyOrderFragment"
                        )
                    }

                    "my_orders" -> {
                        val myOrdersFragment = MyOrdersContainerFragment()
                        // The click event is logged before navigating, with "AP" and "My Account
                        // Page" as its source values.
                        AnalyticsTracker.trackCustomEventWithSourceFromCode(
                            activity,
                            AnalyticsEvent.AP_CLICK_MY_ORDERS,
                            null,
                            "AP", "My Account Page"
                        )
                        mOnItemCLickListener.showFragment(
                            R.id.container, myOrdersFragment,
                            R.animator.slide_in_right,
                            R.animator.slide_out_left,
                            R.animator.slide_in_left,
                            R.animator.slide_out_right,
                            "MyOrderFragment"
                        )
                    }

                    "my_free_home_try_on" -> {
                        val mMyBagFragment = MyAccountContainerFragment()
                        AnalyticsTracker.trackCustomEventWithSourceFromCode(
                            activity,
                            AnalyticsEvent.AP_CLICK_MY_TAH,
                            null,
                            "AP", "My Account Page"
                        )
                        // The home try-on page is tagged with MyOffersFragment's class name, the
                        // same tag the my_offers page uses.
                        mOnItemCLickListener.showFragment(
                            R.id.container, mMyBagFragment,
                            R.animator.slide_in_right,
                            R.animator.slide_out_left,
                            R.animator.slide_in_left,
                            R.animator.slide_out_right,
                            MyOffersFragment::class.java.simpleName
                        )
                    }

                    "payment" -> {
                        val partialPaymentListFragment = PartialPaymentListFragment()

                        AnalyticsTracker.trackCustomEventWithSourceFromCode(
                            activity,
                            AnalyticsEvent.AP_ClickPayment,
                            null,
                            "AP", "My Account Page"
                        )
                        mOnItemCLickListener.showFragment(
                            R.id.container,
                            partialPaymentListFragment,
                            R.animator.slide_in_right,
                            R.animator.slide_out_left,
                            R.animator.slide_in_left,
                            R.animator.slide_out_right,
                            "MyOrderFragment"
                        )
                    }

                    "my_wishlist" -> {
                        // The boolean "CommingFromMyAccountPage" = true tells WishlistFragment
                        // where it was opened from.
                        val mMyWishlistFragment = Bundle()
                        mMyWishlistFragment.putBoolean(
                            "CommingFromMyAccountPage",
                            true
                        )
                        val wishlistFragment = WishlistFragment()
                        wishlistFragment.setArguments(mMyWishlistFragment)
                        mOnItemCLickListener.showFragment(
                            R.id.container, wishlistFragment,
                            R.animator.slide_in_right,
                            R.animator.slide_out_left,
                            R.animator.slide_in_left,
                            R.animator.slide_out_right,
                            "MyWishlistFragment"
                        )
                    }

                    "my_passbook" -> {
                        // Unlike the other pages, this event goes through trackEventWithProperties
                        // with a TrackingEvent that carries no properties.
                        AnalyticsTracker.trackEventWithProperties(
                            activity,
                            TrackingEvent(AnalyticsEvent.AP_CLICK_POP, null),
                            "AP",
                            "My Account Page"
                        )
                        // Passes R.anim resources for enter and exit and 0 for both pop
                        // animations, so popping this page plays no animation.
                        mOnItemCLickListener.showFragment(
                            R.id.container,
                            PopPassbookPageFragment(),
                            R.anim.slide_in_right,
                            R.anim.slide_out_left,
                            0,
                            0,
                            PopPassbookPageFragment::class.java.simpleName
                        )
                    }

                    "my_offers" -> {
                        val eventProp: java.util.HashMap<String, Any> = java.util.HashMap()
                        // Only an exactly empty email becomes "NA"; any other string, including
                        // the text toString gives for a null value, is sent as is.
                        val emailId = UserPreferences.getInstance()?.email.toString()
                        eventProp["LDP_EmailID"] = if (emailId == "") "NA" else emailId
                        // Logged-in state is "No" when AppUtils.isLoginStatusZero() is true and
                        // "Yes" otherwise.
                        eventProp["LDP_loggedIn"] =
                            if (AppUtils.isLoginStatusZero()) "No" else "Yes"
                        // A reward amount that was never stored is reported as 0.
                        eventProp["XCL_RewardAmount"] =
                            AppUtils.getPrefInt(activity, "rewardAmount", 0)
                        AnalyticsTracker.trackEventWithProperties(
                            activity, TrackingEvent(
                                AnalyticsEvent.ClickOfferPage, eventProp
                            ), "LDP", "My Account Page"
                        )
                        // MyOffersFragment receives an empty arguments Bundle.
                        val mLDPFragment = Bundle()
                        val ldpFragment = MyOffersFragment()
                        ldpFragment.setArguments(mLDPFragment)
                        mOnItemCLickListener.showFragment(
                            R.id.container,
                            ldpFragment,
                            R.animator.slide_in_right,
                            R.animator.slide_out_left,
                            R.animator.slide_in_left,
                            R.animator.slide_out_right,
                            MyOffersFragment::class.java.simpleName
                        )
                    }

                    "my_account_symelix_moments" -> {
                        val videoListingFragment = VideoListingFragment()
                        mOnItemCLickListener.showFragment(
                            R.id.container, videoListingFragment,
                            R.animator.slide_in_right,
                            R.animator.slide_out_left,
                            R.animator.slide_in_left,
                            R.animator.slide_out_right,
                            "MyOrderFragment"
                        )
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SideMenuViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself; attaching here would
        // add it to the parent twice.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            R.layout.side_menu_lyt, parent, false
        )
        // Every row uses this single layout, so viewType is not used.
        return SideMenuViewHolder(binding = binding)
    }

    /**
     * Does not notify the adapter; only rows bound after this call pass the new info to their
     * click handlers.
     */
    fun setAddressBookInfo(addressBookModel: AddressBookInfo) {
        addressBookInfo = addressBookModel
    }

    /**
     * Replaces the list reference without any notify call, so the rows on screen change only after
     * the caller notifies the adapter.
     */
    fun setSidemenuList(sidemenuList: ArrayList<Sidemenu>) {
        this.sidemenuList = sidemenuList

        ignoreTrackingEventAlt(
            "dev_debug", " date1 : " + (Gson().toJson(sidemenuList))
        )
    }

    /**
     * Reads the current list, so after setSidemenuList the count changes at once, before any
     * notify.
     */
    override fun getItemCount(): Int = sidemenuList.size

    /**
     * The holder gets the whole list and picks its item by adapterPosition. The listener is
     * unwrapped here, which fixes the precondition that setItemClickListener is called first.
     */
    override fun onBindViewHolder(holder: SideMenuViewHolder, position: Int) {
        holder.bind(
            sidemenuList,
            activity,
            myAccountCallBack,
            addressBookInfo,
            itemClickListener!!
        )
    }

    /**
     * Passing null is accepted here, but the next bind then throws.
     */
    fun setItemClickListener(listener: OnItemClickListener?) {
        this.itemClickListener = listener
    }

    /**
     * Implemented by the host to carry out page changes: it places the given fragment in
     * containerId using the four animation resources and the tag chosen by each menu case.
     */
    interface OnItemClickListener {
        fun showFragment(
            containerId: Int, fragment: androidx.fragment.app.Fragment, enterAnim: Int,
            exitAnim: Int, popEnterAnim: Int, popExitAnim: Int, tag: String
        )
    }
}
