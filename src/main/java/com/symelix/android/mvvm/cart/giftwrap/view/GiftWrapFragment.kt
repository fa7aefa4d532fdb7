/*
 * Shows the cart gift-wrap form and turns the view model's LiveData into screen updates: step
 * codes, gift message, save status, gifting info, occasion data and the occasion adapter.
 * Observers are registered in onCreate with the fragment as owner, while the binding and the
 * container view model shared through the parent fragment are only set up in onViewCreated. User
 * input flows back through saveFormFields and the date picker, which push the recipient email,
 * other-occasion text and event date into the view model before it saves or sends details. A save
 * status whose code is true pops the back stack, and step code 1 swaps in GiftMessageFragment.
 */
package com.symelix.android.mvvm.cart.giftwrap.view

import android.app.DatePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.symelix.android.Fragments.BaseFragment
import com.symelix.android.Fragments.GiftingSpinnerAdapter
import com.symelix.android.R
import com.symelix.android.Utils.AppUtils
import com.symelix.android.activity.CLBaseToolbarActivity
import com.symelix.android.analytics.AnalyticsPage
import com.symelix.android.databinding.CartGiftWrapBinding
import com.symelix.android.models.cartModel.StatusModel
import com.symelix.android.mvvm.cart.giftwrap.model.CartGiftingInfoModel
import com.symelix.android.mvvm.cart.giftwrap.model.OccasionData
import com.symelix.android.mvvm.cart.giftwrap.viewmodel.CartGiftWrapViewModel
import com.symelix.android.mvvm.cart.giftwrap.viewmodel.GiftWrapContainerViewModel
import com.symelix.android.mvvm.gifting.adapter.viewholder.GiftWrapOccasionAdapter
import com.symelix.android.mvvm.util.applySpecialCharFilter
import com.symelix.android.mvvm.util.convertDateFormat
import com.symelix.android.mvvm.util.isNonIndianLocale
import com.symelix.android.mvvm.util.runInBack
import com.symelix.android.mvvm.util.showFragmentToast
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import okhttp3.ResponseBody
import java.util.Calendar

class GiftWrapFragment : BaseFragment() {

    /**
     * Scoped to this fragment and created on first access, which happens in onCreate through
     * observeViewModel.
     */
    private val viewModel: CartGiftWrapViewModel by lazy {
        ViewModelProviders.of(this).get(CartGiftWrapViewModel::class.java)
    }

    /**
     * Comes from the parent fragment's view model store in setupBinding; it holds the selected
     * gift message that loadArguments reads and the message observer writes back.
     */
    private lateinit var mContainerViewModel: GiftWrapContainerViewModel

    /**
     * Cast from the base class's dataBinding in setupBinding; the observers below all write to it,
     * so they expect the view to exist when values arrive.
     */
    private lateinit var mBinding: CartGiftWrapBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // Enables the options menu callbacks, including onPrepareOptionsMenu below, for this
        // fragment.
        setHasOptionsMenu(true)
        super.onCreate(savedInstanceState)
        // Registered in onCreate rather than onViewCreated, so the observers follow the fragment
        // lifecycle and stay attached across view recreation.
        observeViewModel()
        viewModel.trackScreenView()
    }

    private fun observeViewModel() {
        // Each hasObservers guard stops a second registration on the same LiveData, which would
        // make a handler run twice per emission.
        if (!viewModel.uiStepState.hasObservers()) {
            viewModel.uiStepState.observe(this, Observer {
                handleValidationCode(it)
            })
        }
        if (!viewModel.getGiftMessageLiveData().hasObservers()) {
            // Mirrors each message change into the container view model and updates the
            // remaining-character count; a null message passes a null length.
            viewModel.getGiftMessageLiveData().observe(this, Observer<String?> { msgTxt ->
                Log.d("GiftWrap", "--> msgTxt: $msgTxt")
                mContainerViewModel.setSelectedMessage(msgTxt)
                viewModel.updateCharsLeft(msgTxt?.length)
            })
        }

        if (!viewModel.getSaveStatusLiveData().hasObservers()) {
            // Only a non-null status with code true leaves the screen, and popBackStackImmediate
            // runs the pop synchronously.
            viewModel.getSaveStatusLiveData().observe(this, Observer<StatusModel?> { model ->
                if(model != null && model.code) {
                    activity?.supportFragmentManager?.popBackStackImmediate()
                }
            })
        }

        if (!viewModel.getGiftingInfoLiveData().hasObservers()) {
            viewModel.getGiftingInfoLiveData().observe(this, Observer<CartGiftingInfoModel?> { info ->
                info?.let {
                    // Binding writes for the gifting info are posted to the UI thread.
                    activity?.runOnUiThread {
                        mBinding.giftingInfo = info
                        info.occasionList?.takeIf { it.isNotEmpty() }?.let { occasionList ->
                            var otherOccasionText: String = ""
                            // The first block finds the first occasion with code "other" and stops
                            // the loop there through the breaking label; the second block writes
                            // its otherOccasion, or an empty string, into phoneInput. A null or
                            // empty list skips this and leaves phoneInput unchanged.
                            runInBack(viewModel, {
                                run breaking@{
                                    occasionList.forEach {
                                        if(it.code == "other") {
                                            otherOccasionText = it.otherOccasion ?: ""
                                            return@breaking
                                        }
                                    }
                                }
                            }, {
                                mBinding.phoneInput.setText(otherOccasionText)
                            })
                        }
                    }
                }
            })
        }

        if (!viewModel.otherOccasionVisibleLiveData.hasObservers()) {
            // Drives the giftMessageEnabled binding variable directly from whether the
            // other-occasion choice is active.
            viewModel.otherOccasionVisibleLiveData.observe(this, Observer<Boolean> { isOtherOccasion ->
                mBinding.giftMessageEnabled = isOtherOccasion
            })
        }

        if (!viewModel.getOccasionLiveData().hasObservers()) {
            // The stored date arrives as yyyy-MM-dd and is shown as dd/MM/yyyy; null or empty
            // dates leave the field as it is.
            viewModel.getOccasionLiveData().observe(this, Observer<OccasionData?> { occasionData ->
                if (occasionData != null && !occasionData.occasionDate.isNullOrEmpty()) {
                    mBinding.senderNameInput.setText(occasionData.occasionDate?.convertDateFormat(
                        "yyyy-MM-dd",
                        "dd/MM/yyyy"
                    ))
                }
            })
        }

        val occasionAdapterLiveData = viewModel.getOccasionAdapterLiveData()
        // The adapter LiveData itself may be null, in which case no adapter is attached from here.
        if (occasionAdapterLiveData != null && !occasionAdapterLiveData.hasObservers()) {
            occasionAdapterLiveData.observe(this, Observer<GiftWrapOccasionAdapter?> { occasionAdapter ->
                mBinding.occasionList.adapter = occasionAdapter
            })
        }

        // Every error body emitted is handed to AppUtils for display with the current context.
        viewModel.errorBody.observe(this, Observer<ResponseBody?> { error ->
            AppUtils.showResponseError(context, error)
        })
    }

    // Reacts to the step / validation codes emitted by the view model
    private fun handleValidationCode(code: Int?) {
        // Codes not listed, including the -1 set in onCreateView, do nothing. Codes 4 and 8 both
        // shake the recipient field and recolour its hint and text, which addEmailWatcher restores
        // once the field is non-empty; they differ only in the toast message.
        when (code) {
            1 -> {
                showChildFragment()
            }

            2 -> {
                showFragmentToast("Please select a package")
            }
            4 -> {
                val animator = YoYo.with(Techniques.Shake)
                animator.playOn(mBinding.recipientNameInput)
                mBinding.recipientNameInput.setHintTextColor(Color.parseColor("#FFEC5858"))
                mBinding.recipientNameInput.setTextColor(Color.parseColor("#FFEC5858"))
                showFragmentToast("Please enter a valid email")
            }
            5 -> {
                showFragmentToast(resources.getString(R.string.please_select_occasion))
            }
            6 -> {
                showFragmentToast(resources.getString(R.string.please_enter_other_occasion))
            }
            7 -> {
                showFragmentToast(resources.getString(R.string.please_select_date))
            }
            8 -> {
                val animator = YoYo.with(Techniques.Shake)
                animator.playOn(mBinding.recipientNameInput)
                mBinding.recipientNameInput.setHintTextColor(Color.parseColor("#FFEC5858"))
                mBinding.recipientNameInput.setTextColor(Color.parseColor("#FFEC5858"))
                showFragmentToast(getString(R.string.same_profile_email_id_error_msg))
            }
            3 -> {
                Log.d("GiftWrap", "---> prefill SET_REL_SPINNER ${viewModel.selectedRelationshipIndex.toInt()}")
                // Code 3 moves the spinner to the view model's stored relationship index,
                // converted with toInt.
                mBinding.occasionSpinner.setSelection(viewModel.selectedRelationshipIndex.toInt())
            }
        }

    }

    override fun getMenuResId(): Int {
        return R.menu.cart_menu
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        setUseDataBinding(true)
        // Resets the step code before the view is built; -1 matches no branch in
        // handleValidationCode, so an earlier step such as 1 is not acted on again.
        viewModel.uiStepState.value = -1
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // Both action views are forced visible; findItem expects cart_menu to contain these ids.
        menu.findItem(R.id.action_phone).actionView?.visibility = View.VISIBLE
        menu.findItem(R.id.action_chat).actionView?.visibility = View.VISIBLE
        super.onPrepareOptionsMenu(menu)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupBinding()
    }

    private fun setupBinding() {
        mBinding = dataBinding as CartGiftWrapBinding
        val recipientInput = mBinding.recipientNameInput
        recipientInput.applySpecialCharFilter()
        mBinding.lifecycleOwner = this

        // Must be set before loadArguments, which receives the message already held by the
        // container.
        mContainerViewModel = ViewModelProviders.of(requireParentFragment()).get(GiftWrapContainerViewModel::class.java)
        viewModel.loadArguments(arguments, mContainerViewModel.getSelectedMessage())

        setToolbarTitle()

        mBinding.apply {
            giftWrapView = this@GiftWrapFragment
            giftWrapViewModel = viewModel
            occasionSpinner.adapter = GiftingSpinnerAdapter(
                activity, android.R.layout.simple_list_item_1,
                viewModel.getRelationshipLabels()
            )

            // Skipped when the view model reports it is already prefilled, so a recreated view
            // does not prefill again.
            if (!viewModel.isPrefilled()) {
                viewModel.prefillFromGiftingInfo()
            }

            // The gift-wrap flag follows the locale check rather than user input.
            giftWrapSelected = isNonIndianLocale()
        }

        addEmailWatcher()
    }

    /**
     * Passes parentFragment, the class simple name as tag and true to AppUtils so
     * GiftMessageFragment replaces the contents of lyt_child_container.
     */
    private fun showChildFragment() {
        AppUtils.replaceChildFragment(
            R.id.lyt_child_container,
            GiftMessageFragment(),
            parentFragment,
            GiftMessageFragment::class.java.simpleName,
            true
        )
    }

    fun saveFormFields() {
        // Both fields are pushed first so onSaveClick works on the current trimmed input; its
        // outcome returns through uiStepState or the save status observer.
        viewModel.setRecipientEmail(mBinding.recipientNameInput.text?.trim().toString())
        viewModel.setOtherOccasionText(mBinding.phoneInput.text?.trim().toString())
        viewModel.onSaveClick()
    }

    fun showDatePicker() {
        val calendar: Calendar = Calendar.getInstance()
        // The 0,0,0 date is replaced by init below with today's date, and the dialog itself is
        // passed there as the date-change listener.
        val datePickerForBday = DatePickerDialog(
            context as Context, R.style.CustomDatePickerDialogTheme,
            { view, year, month, dayOfMonth ->
                onDateSelected(this@GiftWrapFragment, view, year, month, dayOfMonth)
            }, 0, 0, 0
        )
        datePickerForBday.setTitle(viewModel.getGiftingInfo()?.occasionLabel?.dateDialogTitle ?: "")

        // occasionDateMax counts months from now: a value of 3 caps the picker three months ahead.
        // When it is null, maxDate is left unset.
        viewModel.getGiftingInfo()?.occasionDateMax?.let {
            val greaterCalendar = Calendar.getInstance()
            greaterCalendar.add(Calendar.MONTH, viewModel.getGiftingInfo()?.occasionDateMax!!)
            datePickerForBday.datePicker.maxDate = greaterCalendar.time.time
        }

        datePickerForBday.datePicker.init(
            calendar[Calendar.YEAR],
            calendar[Calendar.MONTH],
            calendar[Calendar.DAY_OF_MONTH],
            datePickerForBday
        )
        datePickerForBday.show()

        // Cancelling only dismisses the dialog; the form and view model stay unchanged.
        datePickerForBday.setOnCancelListener { dialog ->
            dismissDatePicker(datePickerForBday, dialog)
        }
    }

    private fun addEmailWatcher() {
        mBinding.recipientNameInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Only non-empty text restores the normal hint and text colours; clearing the
                // field keeps whatever colours it had.
                if (mBinding.recipientNameInput.text.toString().length != 0) {
                    mBinding.recipientNameInput.setHintTextColor(Color.parseColor("#FFB3B3B3"))
                    mBinding.recipientNameInput.setTextColor(Color.parseColor("#434343"))
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
    }

    /**
     * Casts the host activity to CLBaseToolbarActivity, so this fragment must be hosted by one;
     * the analytics page name also serves as the title, as in getTitle.
     */
    private fun setToolbarTitle() {
        (activity as CLBaseToolbarActivity).setToolbarTitleText(viewModel.getAnalyticsPageName())
    }

    override fun isActionBarVisible(): Boolean {
        return true
    }

    fun isOptionsMenuEnabled(): Boolean {
        return true
    }

    override fun getAnalyticsScreen(): AnalyticsPage {
        return AnalyticsPage.CART_GIFT_PAGE_WITH_WRAPS
    }

    override fun getTitle(): String {
        return viewModel.getAnalyticsPageName()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_cart_gift_wrap
    }

    /**
     * Reports one entry, CurrentPage, naming the same page as getAnalyticsScreen.
     */
    override fun getAnalyticsParams(): HashMap<String, String> {
        val params = HashMap<String, String>()
        params["CurrentPage"] = AnalyticsPage.CART_GIFT_PAGE_WITH_WRAPS.pageName
        return params
    }

    companion object {
        /**
         * Closes the picker when it is cancelled.
         */
        private fun dismissDatePicker(datePickerForBday: DatePickerDialog, dialog: DialogInterface) {
            datePickerForBday.dismiss()
        }

        /**
         * Writes the date twice: zero-padded dd/MM/yyyy into senderNameInput for display and
         * yyyy-MM-dd into the view model, then sends recipient details. DatePicker months are
         * zero-based, so day 5 with month 2 shows as 05/03/<year> and is stored as <year>-03-05.
         */
        private fun onDateSelected(fragment: GiftWrapFragment, view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
            fragment.mBinding.senderNameInput.setText(
                StringBuilder().append(if (dayOfMonth < 10) "0$dayOfMonth" else dayOfMonth).append("/").
                append(if (month + 1 < 10) "0${month + 1}" else "${month + 1}").append("/").
                append(year)
            )
            fragment.viewModel.setEventDate("$year-${(month + 1).let { if (it < 10) "0$it" else "$it" }}-${dayOfMonth.let { if (it < 10) "0$it" else "$it" }}")
            fragment.viewModel.sendRecipientDetails()
        }
    }
}
