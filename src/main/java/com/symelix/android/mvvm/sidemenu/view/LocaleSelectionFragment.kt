/*
 * Shows the locale list as a full-screen page with a back button, backed by a
 * LocaleSelectionViewModel scoped to this fragment. onCreateView first passes the arguments to the
 * view model, then inflates the data-bound layout, attaches LocaleAdapter and a divider, and
 * starts observing. Status codes from LocaleViewData drive the screen. LOADING shows a progress
 * dialog and UPDATE_ADAPTER refreshes the list. NEW_LOCALE_SET passes the menu to the host
 * activity and closes the page. Separately, every non-null menu emission is stored on the
 * application and the host's navigation is redrawn.
 */
package com.symelix.android.mvvm.sidemenu.view

import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration

import com.symelix.android.Fragments.BaseFragment
import com.symelix.android.R
import com.symelix.android.Utils.AppUtils
import com.symelix.android.activity.CLBaseToolbarActivity
import com.symelix.android.activity.MainApplication
import com.symelix.android.analytics.AnalyticsPage
import com.symelix.android.databinding.SideMenuBinding
import com.symelix.android.models.MenuModel.MenuModel
import com.symelix.android.mvvm.sidemenu.model.LocaleViewData
import com.symelix.android.mvvm.sidemenu.viewmodel.LocaleSelectionViewModel

class LocaleSelectionFragment : BaseFragment() {
    /**
     * The view model is created lazily, so the first access, restoreState in onCreateView, creates
     * it with this fragment as its owner.
     */
    private val viewModel: LocaleSelectionViewModel by lazy {
        ViewModelProvider(this).get(LocaleSelectionViewModel::class.java)
    }
    override fun getPageKey() = "LOCALE_SELECTION_FRAGMENT"
    override fun getTitle() = "Change Country"
    override fun getLayoutId() = R.layout.fragment_locale_selection
    override fun isFullScreen() = true
    override fun hasBackButton() = true
    override fun getAnalyticsScreen() = AnalyticsPage.LOCALE_SELECTION_PAGE
    lateinit var localeSelectionBinding: SideMenuBinding
    private var loadingDialog: Dialog? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Arguments reach the view model before the adapter and observers that read from it are
        // created.
        viewModel.restoreState(arguments)
        setUseDataBinding(true)
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // The cast throws ClassCastException if the inflated layout's binding is not a
        // SideMenuBinding.
        localeSelectionBinding = dataBinding as SideMenuBinding
        localeSelectionBinding.sideMenuItem =
            LocaleAdapter(viewModel, arguments?.getString("pageName", ""))
        localeSelectionBinding.recyclerView.addItemDecoration(
            DividerItemDecoration(
                requireContext(),
                DividerItemDecoration.VERTICAL
            )
        )
        observeData()
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    private fun handleStatus(status: Int?) {
        // Any other value, including SAME_LOCALE_SELECTED or null, matches no branch and does
        // nothing.
        when {
            // For a new locale, the dialog is closed and the host activity's onMenuLoaded receives
            // each menu emission. The pop is posted to the current looper, so it runs after this
            // observer callback returns rather than inside it.
            status != null && status == LocaleViewData.getNewLocaleSet() -> {
                AppUtils.dismissDialog(loadingDialog)
                viewModel.getMenuLiveData()?.observe(
                    viewLifecycleOwner,
                    object : Observer<MenuModel?> {
                        override fun onChanged(menuModel: MenuModel?) {
                            (activity as CLBaseToolbarActivity).onMenuLoaded(menuModel)
                        }
                    }
                )
                Handler().post { popBackStack(this@LocaleSelectionFragment) }
            }
            // The adapter keeps no copy of the data, so a full refresh makes it re-read the count
            // and rebind the rows from the view model.
            status != null && status == LocaleViewData.getUpdateAdapter() -> {
                AppUtils.dismissDialog(loadingDialog)
                localeSelectionBinding.sideMenuItem.notifyDataSetChanged()
            }
            status != null && status == LocaleViewData.getLoading() -> {
                // The null check keeps repeated LOADING emissions from stacking several dialogs.
                if (loadingDialog == null)
                    loadingDialog = AppUtils.showProgressDialog(
                        activity,
                        "Please wait ... Loading data ...",
                        loadingDialog
                    )
            }
        }
    }

    private fun popBackStack(localeSelectionFragment: LocaleSelectionFragment) {
        // This does nothing if the fragment is no longer attached, because activity is then null.
        localeSelectionFragment.activity?.supportFragmentManager?.popBackStack()
    }

    private fun observeData() {
        // getMenuLiveData may return null, in which case no menu observer is attached. The menu
        // itself is null until the splash's download arrives.
        viewModel.getMenuLiveData()?.observe(
            viewLifecycleOwner,
            object : Observer<MenuModel?> {
                override fun onChanged(menu: MenuModel?) {
                    // Null menus are skipped, so updateMenu always receives a value.
                    menu?.let { updateMenu(it) }
                }
            }
        )
        // Both observers are tied to viewLifecycleOwner, so they stop receiving updates once the
        // fragment's view is destroyed.
        viewModel.getLocaleViewData().statusData.observe(
            viewLifecycleOwner,
            object : Observer<Int> {
                override fun onChanged(status: Int) {
                    handleStatus(status)
                }
            }
        )
    }

    /**
     * The menu is stored on the application before the host's navigation is refreshed. Both casts
     * throw if the activity is gone or its application or activity is not of these types.
     */
    private fun updateMenu(menu: MenuModel) {
        (activity?.application as MainApplication).setMenuModel(menu)
        (activity as CLBaseToolbarActivity).refreshNavigation()
    }
}
