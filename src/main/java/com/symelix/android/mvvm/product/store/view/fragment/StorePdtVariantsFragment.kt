/*
 * Hosts the full-screen metal and size options screen for one product at one store. newInstance
 * packs the variants, store config, product name, image URL and store name into the arguments
 * bundle. Data binding is switched on in onCreate, before the view exists, and the binding is
 * later cast to StoreBinding. onViewCreated then binds a fragment-scoped PdStoreViewModel and
 * passes it those arguments through restoreArguments.
 */
package com.symelix.android.mvvm.product.store.view.fragment

import android.os.Bundle
import android.view.Menu
import android.view.View
import androidx.lifecycle.ViewModelProviders
import com.symelix.android.Fragments.BaseFragment
import com.symelix.android.R
import com.symelix.android.analytics.AnalyticsPage
import com.symelix.android.databinding.StoreBinding
import com.symelix.android.mvvm.product.store.model.PDStoreConfigWrapper
import com.symelix.android.mvvm.product.store.model.VariantsModel
import com.symelix.android.mvvm.product.store.viewmodel.PdStoreViewModel
import com.symelix.android.mvvm.util.helpers.AppPreferences

class StorePdtVariantsFragment : BaseFragment() {

    /**
     * The view model is created on first access, which happens in onViewCreated.
     * ViewModelProviders.of(this) scopes it to this fragment, so it outlives configuration changes
     * while the fragment lives.
     */
    private val viewModelLazy = lazy {
        ViewModelProviders.of(this).get(PdStoreViewModel::class.java)
    }

    private val viewModel get() = viewModelLazy.value

    companion object {
        fun newInstance(
            list: List<VariantsModel?>?,
            config: PDStoreConfigWrapper?,
            pdtName: String?,
            imageUrl: String?,
            storeName: String?,
        ): StorePdtVariantsFragment {
            val fragment = StorePdtVariantsFragment()
            val bundle = Bundle()
            bundle.putParcelable("StoreConfig", config)
            bundle.putString("PdtName", pdtName)
            bundle.putString("PdtImageUrl", imageUrl)
            bundle.putString("StoreName", storeName)
            // putParcelableArrayList needs an ArrayList, so any List is copied into one, and a
            // null list is stored as null.
            bundle.putParcelableArrayList(
                "StoreVariants",
                list?.let { ArrayList(it) }
            )
            fragment.setArguments(bundle)
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setUseDataBinding(true)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        val appPrefs: AppPreferences? = AppPreferences.getInstance();
        // Without preferences, the WhatsApp item keeps whatever visibility the menu resource gives
        // it.
        if (appPrefs != null) {
            menu.findItem(R.id.action_whatsapp).let {
                it.isVisible = appPrefs.isWhatsappEnabled
            }
        }
        super.onPrepareOptionsMenu(menu)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = getDataBinding() as StoreBinding
        // The view model is attached to the binding first, and only then given the arguments that
        // newInstance stored.
        binding.viewModel = viewModel
        viewModel.restoreArguments(arguments)
    }

    override fun isFullScreen(): Boolean {
        return true
    }

    override fun hasBackButton(): Boolean {
        return true
    }

    override fun getTitle(): String {
        return "Metal & Size Options"
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_pd_stores_variants
    }

    override fun getMenuResId(): Int {
        return R.menu.cart_menu
    }

    override fun getAnalyticsScreen(): AnalyticsPage {
        return AnalyticsPage.STORE_PDT_VARIANTS
    }
}
