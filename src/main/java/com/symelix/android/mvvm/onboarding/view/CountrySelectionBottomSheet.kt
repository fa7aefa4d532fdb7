/*
 * Shows a bottom sheet that lists the locales from the cached menu model and passes the tapped one
 * back through the constructor callback. onCreateView inflates the binding first, and
 * onViewCreated then fills the list. A tap calls the callback with the item and its position, then
 * dismisses the sheet.
 */
package com.symelix.android.mvvm.onboarding.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.symelix.android.R
import com.symelix.android.Utils.AppUtils
import com.symelix.android.databinding.CountryCodeSelectorBinding
import com.symelix.android.models.MenuModel.MenuModel
import com.symelix.android.mvvm.onboarding.adapters.IsdCodeAdapter
import com.symelix.android.mvvm.onboarding.viewmodel.OnboardingLocationVM
import com.symelix.android.mvvm.sidemenu.model.LocaleItemModel
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class CountrySelectionBottomSheet(val onClick: (LocaleItemModel, Int) -> Unit) : BottomSheetDialogFragment() {

    lateinit var binding: CountryCodeSelectorBinding

    private val viewModel by lazy {
        parentFragment?.let {
            ViewModelProviders.of(it).get(
                OnboardingLocationVM::class.java
            )
        }!!
    }

    /**
     * Stays empty unless the menu model has at least one localisation entry, in which case the
     * adapter shows no rows.
     */
    private var locales = ArrayList<LocaleItemModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Uses LayoutInflater.from(context) rather than the inflater passed in. The container
        // supplies only layout parameters, because attach is false.
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.layout_country_selection_bottomsheet,
            container,
            false
        )

        return binding.root
    }

    override fun getTheme(): Int = R.style.CustomShapeAppearanceBottomSheetDialog
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        activity?.let {
            val model: MenuModel? = AppUtils.getMenuModel(it.application)
            if (model != null && model.localisation != null && model.localisation.size > 0) {
                locales = model.localisation
            }
        }

        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter =
            IsdCodeAdapter(locales) { selectedCode, pos ->
                onClick.invoke(selectedCode, pos)
                dismiss()
            }
        // The cast holds because a BottomSheetDialogFragment creates a BottomSheetDialog. Clearing
        // the background of the material design_bottom_sheet container leaves only the layout's
        // own background drawn. The !! throws if that view is not found.
        val dialog = dialog as BottomSheetDialog
        val bottomSheet = dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
        bottomSheet!!.setBackgroundResource(android.R.color.transparent)
    }
}
