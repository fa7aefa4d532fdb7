/*
 * Shows a bottom sheet that lists the dial codes passed in the "key" argument, filters them as the
 * user types in the search box, and reports a tapped code through onClick. onCreateView inflates
 * the layout and reads the list. onViewCreated then wires the adapter, the search watcher and the
 * sheet behaviour, so it depends on onCreateView having run first. Dragging the sheet down to
 * hidden dismisses the fragment.
 */
package com.symelix.android.mvvm.loginFeature.view

import android.content.res.Resources
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.symelix.android.R
import com.symelix.android.databinding.SearchBaseBinding
import com.symelix.android.mvvm.loginFeature.model.apimodel.ISDCodesData
import com.symelix.android.mvvm.loginFeature.view.adapter.IsdCodeAdapter
import com.symelix.android.mvvm.loginFeature.viewmodel.LoginViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class IsdCodeBottomSheet(val onClick: ((ISDCodesData) -> Unit)? = null) :
    BottomSheetDialogFragment() {

    lateinit var binding: SearchBaseBinding

    private var isdCodes: ArrayList<ISDCodesData>? = null

    /**
     * This is resolved against the parent fragment, so it is the same LoginViewModel instance that
     * fragment holds. Reading it when the sheet has no parent fragment throws.
     */
    private val viewModel by lazy {
        ViewModelProvider(parentFragment!!).get(LoginViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.layout_isd_bottomsheet,
            container,
            false
        )
        // This stays null when the arguments bundle or its "key" entry is missing. onViewCreated
        // reads this field, so it must be set here first.
        isdCodes = arguments?.getParcelableArrayList("key")
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.itemList.layoutManager = LinearLayoutManager(context)

        // Null when no codes were passed, and the search watcher then does nothing. Picking a code
        // reports it through onClick before the sheet closes; a sheet the system recreated (after a
        // rotation) has no onClick, so a pick only closes it.
        val adapter = isdCodes?.let {
            IsdCodeAdapter(it) { selectedCode ->
                onClick?.invoke(selectedCode)
                dismiss()
            }
        }

        binding.itemList.adapter = adapter

        // Every text change filters the adapter's original full list, not the previous result, so
        // deleting characters brings rows back.
        binding.searchInput.addTextChangedListener(SearchTextWatcher(adapter))

        // design_bottom_sheet is the Material dialog's sheet container. If it is not found, the
        // peek height, list height and hide callback are all skipped.
        val behaviour = (dialog as BottomSheetDialog).findViewById<FrameLayout>(R.id.design_bottom_sheet)
        behaviour?.let {
            val bottomSheetBehavior = BottomSheetBehavior.from(behaviour)
            bottomSheetBehavior.peekHeight = BottomSheetBehavior.PEEK_HEIGHT_AUTO
            // The minimum height is half the physical screen height, for example 1000 px on a 2000
            // px display, so the sheet opens with a sizeable list area.
            binding.itemList.minimumHeight = (Resources.getSystem().displayMetrics.heightPixels / 2)

            val bottomSheetBehaviorCallback = object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    // A sheet swiped fully down is hidden, and dismissing here also closes the
                    // fragment and its dialog rather than only the sheet view.
                    if (BottomSheetBehavior.STATE_HIDDEN == newState) {
                        dismiss()
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {}
            }

            bottomSheetBehavior.addBottomSheetCallback(bottomSheetBehaviorCallback)
        }
    }

    /**
     * This nested class holds only the adapter, so it keeps no reference to the fragment; only
     * onTextChanged does any work.
     */
    private class SearchTextWatcher(private val adapter: IsdCodeAdapter?) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            adapter?.filter?.filter(s)
        }

        override fun afterTextChanged(editable: Editable?) {}
    }

}
