/*
 * Shows a bottom-sheet dialog where the user changes a product's customisation options and reports
 * the outcome through a PdpBottomSheetCallback. The caller sets the model and listener before the
 * view is created. onCreateView hands the model to the view model, and onViewCreated copies its
 * purity, options, price and delivery date into the view model and binds the adapter. Each option
 * the adapter reports goes to the view model, and the resulting ProductDetailsState events come
 * back through CustomiseEventCollector. A header tap calls submitSelection, which reports
 * onBuyNow, flags the view model as updating so onDismiss skips listener.onDismiss, and closes the
 * dialog.
 */
package com.symelix.android.mvvm.newpd.view.bottomsheet

import android.content.DialogInterface
import android.graphics.Paint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.symelix.android.R
import com.symelix.android.Utils.AppConstants
import com.symelix.android.databinding.CustomizeBottomsheetBaseBinding
import com.symelix.android.mvvm.newpd.model.uimodel.customisebottomsheet.PdCustomizeBottomsheetModel
import com.symelix.android.mvvm.newpd.view.adapter.customizebottomsheet.CustomizeBottomSheetCallback
import com.symelix.android.mvvm.newpd.view.adapter.customizebottomsheet.CustomizeSettingAdapter
import com.symelix.android.mvvm.newpd.viewModel.CustomizeBottomSheetViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.launch

class CustomiseBottomSheet : BottomSheetDialogFragment(), CustomizeBottomSheetCallback {

    /**
     * Assigned in onCreateView; any method that touches it before then, such as
     * showHintTemporarily, throws UninitializedPropertyAccessException.
     */
    lateinit var mBinding: CustomizeBottomsheetBaseBinding
    /**
     * Read only once, in onCreateView, where it is passed to the view model; all later reads go
     * through viewModel.bottomSheetModel, so setting it after the view exists has no effect.
     */
    private var model: PdCustomizeBottomsheetModel? = null
    private var listener: PdpBottomSheetCallback? = null


    fun setListener(listener: PdpBottomSheetCallback) {
        this.listener = listener
    }

    fun setModel(model: PdCustomizeBottomsheetModel?) {
        this.model = model
    }


    /**
     * Each call posts its own hide after 2000 ms, so calls at 0 s and 1.5 s leave the hint hidden
     * at 2 s, not 3.5 s.
     */
    fun showHintTemporarily() {
        mBinding.hintText.visibility = View.VISIBLE
        Handler(Looper.getMainLooper()).postDelayed({
            mBinding.hintText.visibility = View.GONE
        }, 2000)
    }


    /**
     * Called by the CustomizeSettingAdapter created with this sheet as callback; the progress bar
     * stays visible until CustomiseEventCollector hides it on success or failure.
     */
    override fun onCustomizeSelected(selectedHashMap: HashMap<String, String>) {
        mBinding.progressBar.visibility = View.VISIBLE
        viewModel.proceedUpdatingValues(selectedHashMap)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        mBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context) , R.layout.pd_customise_bottomsheet_lyt ,
            container , false
        )
        // Must run before onViewCreated, which seeds its fields from viewModel.bottomSheetModel.
        viewModel.loadBottomSheetModel(model)
        // The coordinator layout's parent is the view driven by BottomSheetBehavior; skipping the
        // collapsed state and forcing STATE_EXPANDED opens the sheet at full height, and a drag
        // down hides it instead of stopping half-open.
        dialog?.setOnShowListener { dialogInterface: DialogInterface ->
            val bottomSheet =
                mBinding.coordinatorLayout.parent as View
            val behavior = BottomSheetBehavior.from(bottomSheet)
            behavior.setSkipCollapsed(true)
            BottomSheetBehavior.from(mBinding.coordinatorLayout.parent as View).setDraggable(true)
            BottomSheetBehavior.from(mBinding.coordinatorLayout.parent as View).setState(BottomSheetBehavior.STATE_EXPANDED)
        }
        return mBinding.root
    }

    /**
     * Scoped to this fragment through ViewModelProvider(this); first created when onCreateView
     * calls loadBottomSheetModel.
     */
    internal val viewModel: CustomizeBottomSheetViewModel by lazy {
        ViewModelProvider(this).get(
            CustomizeBottomSheetViewModel::class.java
        )
    }

    override fun getTheme(): Int {
        return R.style.AppBottomSheetDialogTheme
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Only submitSelection sets isUpdating here, so listener.onDismiss fires for a swipe, back
     * press or outside tap but not for the dismiss that follows a submit.
     */
    override fun onDismiss(dialog: DialogInterface) {
        if (!viewModel.isUpdating) {
            listener?.onDismiss()
        }
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applyViewHeights()
        addObservers()
        // Initial, previous and current fields all start equal; the three option fields hold the
        // same HashMap object, so an in-place change to one shows in all three.
        viewModel.bottomSheetModel?.let { model ->
            viewModel.initialMetalPurity = model.metalPurity
            viewModel.previousMetalPurity = model.metalPurity
            viewModel.metalPurity = model.metalPurity
            model.customizeSettingModel?.let {
                viewModel.initialOptions = it.selectedHashMap
                viewModel.previousOptions = it.selectedHashMap
                viewModel.selectedOptions = it.selectedHashMap
                viewModel.initialPrice = it.price
                viewModel.previousPrice = it.price
                viewModel.price = it.price
                viewModel.deliveryDate = it.deliveryDate
                mBinding.customizeSetting = it
                mBinding.selectedOption = CustomizeSettingAdapter(it, this)
            }
        }
        // The footer text is shown struck through.
        mBinding.footerText.paintFlags =
            mBinding.footerText.getPaintFlags() or Paint.STRIKE_THRU_TEXT_FLAG
        // The header acts as the submit button.
        mBinding.headerText.setOnClickListener { view ->
            submitSelection()
        }
    }


    /**
     * Heights are given in 640-unit design values; scaleToScreen returns null only for a null
     * input, so each height here is always set.
     */
    private fun applyViewHeights() {
        val constraintLayoutParams = mBinding.rootLayout.layoutParams as ViewGroup.LayoutParams
        scaleToScreen(68f)
            ?.let { constraintLayoutParams.height = it }
        mBinding.rootLayout.layoutParams = constraintLayoutParams
        val hintTextParams = mBinding.hintText.layoutParams as ViewGroup.LayoutParams
        scaleToScreen(24f)
            ?.let { hintTextParams.height = it }
        mBinding.hintText.layoutParams = hintTextParams
        val headerTextParams = mBinding.headerText.layoutParams as ViewGroup.LayoutParams
        scaleToScreen(56f)
            ?.let { headerTextParams.height = it }
        mBinding.headerText.layoutParams = headerTextParams
    }

    // Scales a height given for a 640-unit-high design to the screen height below the action bar.
    fun scaleToScreen(height: Float?): Int? {
        val tv = TypedValue()
        var actionBarHeight = 0
        // If the theme has no actionBarSize, actionBarHeight stays 0 and the full value is used.
        if (requireActivity().theme.resolveAttribute(
                android.R.attr.actionBarSize,
                tv,
                true
            )
        )
            actionBarHeight = TypedValue.complexToDimensionPixelSize(
                tv.data,
                resources.displayMetrics
            )
        // Example: with 1920 here and a 168 px action bar, screenHeight is 1752, and 68f gives 68
        // / 640 × 1752 = 186.15, which toInt truncates to 186.
        val screenHeight: Int = AppConstants.tabPosition - actionBarHeight
        return height?.div(
            640)
            ?.times(
                screenHeight
            )?.toInt()
    }



    /**
     * The current price and strike price go to onBuyNow alongside the initial price, options and
     * purity; missing prices become "" and the map stays null when there is no customise model.
     */
    fun submitSelection() {
        // Runs before the model is read, so the values below are those left after the refresh.
        viewModel.refreshSelectedOptions()
        val customizeSettingModel = viewModel.bottomSheetModel
        var price = ""
        var strikePrice = ""
        var selectedHashMap: HashMap<String, String>? = null
        customizeSettingModel?.let {
            it.customizeSettingModel?.let {
                price = it.price.orEmpty()
                strikePrice = it.strikePrice.orEmpty()
                selectedHashMap = it.selectedHashMap
            }
        }
        listener?.onBuyNow(
            viewModel.selectedSku,
            viewModel.selectedSize,
            viewModel.initialPrice,
            viewModel.initialOptions,
            viewModel.initialMetalPurity,
            price, strikePrice,
            selectedHashMap,
            viewModel.deliveryDate,
            viewModel.materials,
            viewModel.metalPurity,
            viewModel.isRts)
        // Set before dismiss() because dismissing calls onDismiss, which reads this flag.
        viewModel.isUpdating = true
        dialog?.dismiss()
    }

    private fun addObservers() {
        // Tied to the view lifecycle scope, so collection stops when the view is destroyed and
        // restarts only when onViewCreated runs again.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.uiEvents.collect(CustomiseEventCollector(this@CustomiseBottomSheet))
        }
    }


    /**
     * Called by CustomiseEventCollector on each successful update; it sends onAddToCart with the
     * preview SKU, the previous options and purity, and the current selected options.
     */
    internal fun notifyListenerOfSelection() {
        viewModel.refreshSelectedPreview()
        val customizeSettingModel = viewModel.bottomSheetModel
        var price = ""
        var strikePrice = ""
        var selectedHashMap: HashMap<String, String>? = null
        customizeSettingModel?.let {
            it.customizeSettingModel?.let {
                price = it.price.orEmpty()
                strikePrice = it.strikePrice.orEmpty()
                selectedHashMap = it.selectedHashMap
            }
        }
        listener?.onAddToCart(
            viewModel.previewSku,
            viewModel.selectedSize,
            viewModel.previousOptions,
            viewModel.previousMetalPurity,
            price,
            strikePrice,
            viewModel.selectedOptions,
            viewModel.deliveryDate,
            viewModel.materials,
            viewModel.metalPurity,
            viewModel.isRts)
    }
}
