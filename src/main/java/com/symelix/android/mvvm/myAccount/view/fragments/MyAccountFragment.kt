/*
 * Shows the account home from a data-bound layout. onViewCreated starts collecting
 * viewModel.events, then asks for account info and the address book, and onState turns each event
 * into view changes. Account info fills the reward strip and the menu; the SideMenuAdapter is
 * built on the first such event and kept in a field, so later events and new views reuse it. The
 * two replies may arrive in either order, so the address book is kept in a field and handed to the
 * adapter whenever one exists. onLogoutConfirmed sends the request, and a LogoutState event signs
 * the user out through AppUtils.
 */
package com.symelix.android.mvvm.myAccount.view.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.symelix.android.DialogFragments.LogoutConfirmationDialog
import com.symelix.android.Fragments.BaseFragment
import com.symelix.android.R
import com.symelix.android.Utils.AppUtils
import com.symelix.android.analytics.AnalyticsPage
import com.symelix.android.mvvm.myAccount.model.AddressBookInfo
import com.symelix.android.mvvm.myAccount.view.AccountViewState
import com.symelix.android.mvvm.myAccount.view.adapters.SideMenuAdapter
import com.symelix.android.mvvm.myAccount.view_model.MyAccountsViewModel
import com.symelix.android.mvvm.util.helpers.UserPreferences
import kotlinx.coroutines.launch

/**
 * The account home: the reward strip and the account menu, whose rows open the account pages.
 * The logout row asks through LogoutConfirmationDialog, which reports back here.
 */
class MyAccountFragment : BaseFragment(), LogoutConfirmationDialog.LogoutListener,
    SideMenuAdapter.OnItemClickListener {

    /**
     * Scoped to the fragment, not its view, so it and the fields below outlive a view rebuilt on
     * return from the back stack.
     */
    private val viewModel: MyAccountsViewModel by viewModels()
    private var sideMenuAdapter: SideMenuAdapter? = null
    /**
     * Lets an adapter made after the address book arrived still receive it.
     */
    private var addressBook: AddressBookInfo? = null

    override fun getLayoutId(): Int = R.layout.my_accounts_page

    override fun getAnalyticsScreen(): AnalyticsPage = AnalyticsPage.MyAccountFragment

    override fun getPageKey(): String = "MyAccountFragment"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        setUseDataBinding(true)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val prefs = UserPreferences.getInstance(requireContext())
        view.findViewById<RecyclerView>(R.id.sidemenu_rv)?.layoutManager =
            LinearLayoutManager(context)
        view.findViewById<TextView>(R.id.myAccount_first_name)?.text = prefs?.firstName

        // The events flow keeps nothing for a late collector: collect before the requests go out.
        viewLifecycleOwner.lifecycleScope.launch { viewModel.events.collect { onState(it) } }
        // A missing token or email is sent as an empty string.
        val token = prefs?.authToken ?: ""
        viewModel.getAccountInfo(token, prefs?.email ?: "", AppUtils.getLocale(requireContext()))
        viewModel.getAddressInfo(token)
        viewModel.trackMyAccountPage()
        // The login adds this page over its own, under its tag "profileCompletionForm" and with no back-stack entry
        // (LoginPageEventCollector): back leaves it for the home, as the login's My Orders does (MyOrdersContainerFragment).
        if (tag == "profileCompletionForm") requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            AppUtils.openHomePage(activity)
        }
    }

    private fun onState(state: AccountViewState) {
        // Events that arrive while there is no view are dropped.
        val root = view ?: return
        when (state) {
            is AccountViewState.AccountInfoState -> state.accountInfoModel?.let { info ->
                info.reward?.let {
                    root.findViewById<TextView>(R.id.title)?.text = it.title
                    root.findViewById<TextView>(R.id.cta)?.text = it.cta1
                }
                // With no reward the strip is hidden and keeps whatever texts it had before.
                root.findViewById<View>(R.id.rewardz_layout)?.visibility =
                    if (info.reward == null) View.GONE else View.VISIBLE
                // A null menu still builds the adapter, just with no rows.
                val list = info.sidemenu_list ?: ArrayList()
                val adapter = sideMenuAdapter
                if (adapter == null) {
                    sideMenuAdapter = SideMenuAdapter(requireActivity() as AppCompatActivity, list, this)
                        .also {
                            it.setItemClickListener(this)
                            // Applies an address book that came in before the account info.
                            addressBook?.let { book -> it.setAddressBookInfo(book) }
                            root.findViewById<RecyclerView>(R.id.sidemenu_rv)?.adapter = it
                        }
                } else {
                    adapter.setSidemenuList(list)
                    // Back from an account page the view is new: its list takes the adapter again.
                    root.findViewById<RecyclerView>(R.id.sidemenu_rv)?.adapter = adapter
                }
            }

            is AccountViewState.AddressBookState -> state.data?.let {
                addressBook = it
                sideMenuAdapter?.setAddressBookInfo(it)
                // Redraws every row, since the adapter's content changed behind it.
                sideMenuAdapter?.notifyDataSetChanged()
            }

            is AccountViewState.LogoutState -> AppUtils.logout(requireActivity())

            is AccountViewState.FailureState -> state.message?.let {
                // A failure with no message shows nothing.
                AppUtils.showShortToast(it, context)
            }

            else -> {}
        }
    }

    override fun onLogoutConfirmed() {
        // The reply comes back as an event, which onState handles.
        viewModel.sendLogoutCall(UserPreferences.getInstance(requireContext())?.authToken ?: "")
    }

    override fun showFragment(
        containerId: Int, fragment: Fragment, enterAnim: Int,
        exitAnim: Int, popEnterAnim: Int, popExitAnim: Int, tag: String
    ) {
        // Replaces the container's content using the given animations and tag.
        AppUtils.replaceFragmentWithTransition(
            activity, containerId, fragment, enterAnim, exitAnim, popEnterAnim, popExitAnim, tag
        )
    }
}
