/*
 * Shows a size guide screen built from section data passed in the fragment arguments, and opens a
 * ring sizer form when its action button is tapped. newInstance packs one page's sections, button
 * text, gender and sku into a Bundle, and onCreate copies them into the view model. onCreateView
 * stores the data binding, and onViewCreated wires the adapter, the click listener and the
 * visibility observer. The adapter is built on the same view model, so a true value on its
 * visibility data redraws the list.
 */
package com.symelix.android.mvvm.sizeguide.view.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.symelix.android.Fragments.BaseFragment
import com.symelix.android.R
import com.symelix.android.Utils.AppUtils
import com.symelix.android.analytics.AnalyticsPage
import com.symelix.android.databinding.SizeGuideBinding
import com.symelix.android.mvvm.sizeguide.model.SizeGuideModel
import com.symelix.android.mvvm.sizeguide.view.adapters.SectionsAdapter
import com.symelix.android.mvvm.sizeguide.viewmodel.SizeGuideViewModel

class SizeGuideFragment : BaseFragment() {

    val viewCache = mutableMapOf<Int, View>()

    /**
     * Resolved on first access and scoped to this fragment; readArguments in onCreate is its first
     * use.
     */
    private val viewModel: SizeGuideViewModel by lazy {
        ViewModelProvider(this).get(SizeGuideViewModel::class.java)
    }

    private lateinit var sectionsAdapter: SectionsAdapter
    private lateinit var binding: SizeGuideBinding

    fun getBinding(): SizeGuideBinding {
        return binding
    }

    fun setBinding(binding: SizeGuideBinding) {
        this.binding = binding
    }

    /**
     * Only true redraws the list; false and null leave it unchanged.
     */
    private fun refreshSections(refresh: Boolean?) {
        if (refresh == true) {
            sectionsAdapter.notifyDataSetChanged()
        }
    }

    private fun setupViews(view: View) {
        binding.actionButton.setOnClickListener { onSizeButtonClick(it) }

        // Built before the observer is registered, since LiveData may deliver a value immediately
        // and refreshSections would then touch an uninitialized lateinit adapter.
        sectionsAdapter = SectionsAdapter(viewModel)
        binding.run {
            // The outer scroll view does the scrolling, and the list moves with it.
            scrollView.isNestedScrollingEnabled = true
            sizeList.isNestedScrollingEnabled = false
        }


        // Data Updating
        viewModel.visibilityData.observe(viewLifecycleOwner) { refreshSections(it) }

        binding.adapter = sectionsAdapter
    }

    private fun onSizeButtonClick(view: View) {
        // The view model is told before the form is pushed.
        viewModel.showDetails()
        openSizeFragment()
    }

    private fun openSizeFragment() {
        val fragment2 = RingSizerFormFragment()
        val activity: AppCompatActivity = activity as AppCompatActivity
        val args = Bundle()
        // The form gets only the sku, under the key "sku".
        args.putString("sku", viewModel.sku)
        fragment2.arguments = args
        AppUtils.addFragmentWithName(
            activity,
            R.id.container,
            fragment2,
            R.anim.slide_in_up_slow,
            R.anim.slide_out_up_slow,
            R.anim.slide_in_down2,
            R.anim.slide_out_down,
            "categorySizeFragment",
            true
        )
    }

    private fun readArguments() {
        // Throws if the fragment has no arguments, so it must be built through newInstance or
        // given a bundle.
        val args: Bundle = arguments as Bundle
        // The non-null cast throws when the list is missing, for example when newInstance got a
        // null page list.
        val sectionsData: ArrayList<SizeGuideModel.SizerModel.SizeGuiderModel.SectionsModel> =
            args.getParcelableArrayList<SizeGuideModel.SizerModel.SizeGuiderModel.SectionsModel>("sectionsData")
                    as ArrayList<SizeGuideModel.SizerModel.SizeGuiderModel.SectionsModel>
        // With the two-argument form, a missing or null value becomes "", so a null button from
        // newInstance ends up blank here.
        val sectionButton = args.getString("buttonText", "")
        val sku = args.getString("sku", "")
        val gender = args.getString("gender", "")
        viewModel.sku = sku
        viewModel.gender = gender

        viewModel.sections = sectionsData
        viewModel.selectedSize = sectionButton
    }

    fun adjustBottomPadding(): Boolean {
        // Bottom padding of 55dp is added, and true returned, only when a size button text is
        // present.
        if (AppUtils.isNotBlank(viewModel.selectedSize)) {
            binding.scrollView.setPadding(0, 0, 0, AppUtils.dpToPx(context, 55f).toInt())
            return true
        }
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        readArguments()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Data binding is switched on before the base inflation so that dataBinding can be cast to
        // SizeGuideBinding just after.
        setUseDataBinding(true)
        val view: View? = super.onCreateView(inflater, container, savedInstanceState)
        setBinding(dataBinding as SizeGuideBinding)
        // Exposes this fragment to the layout's bindings.
        getBinding().fragment = this
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews(view)
    }

    companion object {
        fun newInstance(
            selectedPageIndex: Int,
            sizeGuideModelItems: ArrayList<SizeGuideModel.SizerModel.SizeGuiderModel>?,
            gender: String,
            sku: String
        ): SizeGuideFragment {
            val styleFragment = SizeGuideFragment()
            val bundle = Bundle()
            // selectedPageIndex must be a valid index, or get throws; a null list yields null
            // sections and button.
            val sectionsData = sizeGuideModelItems?.get(selectedPageIndex)?.sections
            bundle.putParcelableArrayList("sectionsData", sectionsData)
            bundle.putString("buttonText", sizeGuideModelItems?.get(selectedPageIndex)?.button)
            bundle.putString("gender", gender)
            bundle.putString("sku", sku)
            styleFragment.arguments = bundle
            return styleFragment
        }
    }

    override fun getPageKey(): String {
        // The same name is used as the back-stack name in openSizeFragment.
        return "categorySizeFragment"
    }

    fun usesBottomNavigation(): Boolean {
        return true
    }

    override fun hasBackButton(): Boolean {
        return true
    }

    override fun getAnalyticsScreen(): AnalyticsPage? {
        return AnalyticsPage.MEASUREMENT_SIZE_PAGE
    }

    override fun getTitle(): String {
        return "Size Guide"
    }

    override fun getLayoutId(): Int {
        return R.layout.category_size_layout
    }

}
