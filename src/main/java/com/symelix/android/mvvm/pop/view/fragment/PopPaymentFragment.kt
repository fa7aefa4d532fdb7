/*
 * Runs the payment step of a multi-screen flow: it loads plan data through PopFormViewModel, fills
 * the suggestion list and help content, checks the entered amount and identity number, and then
 * sends either a multipart upload with a JPEG image or a request without an image. Observers
 * registered in onCreate feed UI actions and network results back into the fragment. Integer
 * page-state events go to handleUiEvent, and the two result streams go to handleSubmitResponse and
 * handlePaymentResponse. Those handlers either open the payment web page through the parent
 * PopRegistrationViewModel or show a toast or tooltip. The shared imageBytes field carries the
 * picked image from the activity result into uploadPanCard. viewCount and paymentHandled decide in
 * onResume whether coming back shows the failure tooltip.
 */
package com.symelix.android.mvvm.pop.view.fragment

import com.symelix.android.Utils.AppConstants
import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.provider.Settings
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.symelix.android.Fragments.BaseFragment
import com.symelix.android.R
import com.symelix.android.Utils.AppUtils
import com.symelix.android.Utils.CameraUtils
import com.symelix.android.Utils.NetworkUtils
import com.symelix.android.activity.MainActivity
import com.symelix.android.analytics.AnalyticsPage
import com.symelix.android.databinding.PopBindingImpl
import com.symelix.android.mvvm.pop.view.adapter.SuggestionPaymentAdapter
import com.symelix.android.mvvm.pop.view.model.paymentpage.PaymentResponseMainModel
import com.symelix.android.mvvm.pop.viewmodel.PopFormViewModel
import com.symelix.android.mvvm.pop.viewmodel.PopRegistrationViewModel
import com.symelix.android.mvvm.util.helpers.FreshchatHelper
import com.symelix.android.mvvm.util.ignoreTrackingEventAlt
import com.symelix.android.mvvm.util.showShortToastWithDefaults
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.google.gson.Gson
import java.io.ByteArrayOutputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.math.BigInteger
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody

class PopPaymentFragment : BaseFragment() {
    /**
     * Assigned in onViewCreated, so every method that touches the binding needs the view to exist
     * first, or lateinit access throws.
     */
    private lateinit var mBinding: PopBindingImpl

    /**
     * One progress dialog is reused across calls. It is passed back into
     * AppUtils.showProgressDialog on each show and closed by bindPaymentDetails and both response
     * handlers.
     */
    private var loadingDialog: Dialog? = null
    private var tooltipPopup: PopupWindow? = null
    /**
     * Set to true by showTooltip and cleared by dismissTooltip or the popup's dismiss listener.
     * isTooltipShowing exposes it to callers.
     */
    private var tooltipShowing: Boolean = false
    /**
     * Holds the item view that is outlined now, so the next selection can set its border back to
     * grey.
     */
    private var selectedSuggestionView: View? = null
    /**
     * Holds the JPEG bytes of the chosen image; null means no image yet. onCreate and page-state
     * event 3 clear it, and the discount submit path refuses to continue while it is null.
     */
    private var imageBytes: ByteArray? = null
    /**
     * Goes up by one in each onViewCreated and down by one in onResume while it is above 1. A
     * value above 1 at resume means the view was created again since the last resume.
     */
    private var viewCount: Int = 0
    /**
     * Set only by applyPaymentOption, read and reset to false by onResume.
     */
    private var paymentHandled: Boolean = false

    /**
     * Scoped to this fragment, so the form state lives as long as this fragment's ViewModelStore.
     */
    private val paymentViewModel: PopFormViewModel by lazy {
        ViewModelProvider(this@PopPaymentFragment)[PopFormViewModel::class.java]
    }

    /**
     * Scoped to the parent fragment, and null when there is none. Every use goes through ?. and is
     * skipped in that case.
     */
    private val parentViewModel: PopRegistrationViewModel? by lazy {
        parentFragment?.let { ViewModelProvider(it)[PopRegistrationViewModel::class.java] }
    }

    // This sets up listeners that watch the amount field and other fields,
    // so the app can respond as the user types or corrects mistakes.
    private fun addTextWatchers() {
        // Each edit to the amount puts back the normal color on both the amount field and textSix,
        // which clears the red that highlightInvalidField set.
        val amountWatcher: TextWatcher = object : TextWatcher {
            // This runs before the amount text changes.
            // We don't need to do anything here, so it's empty.
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            // This runs every time the amount text changes.
            // We update the text color to show the amount as valid/normal.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                mBinding.inputFieldOne.setTextColor(
                    ContextCompat.getColor(
                        mBinding.inputFieldOne.context,
                        R.color.text_color
                    )
                )
                mBinding.textSix.setTextColor(
                    ContextCompat.getColor(
                        mBinding.textSix.context,
                        R.color.text_color
                    )
                )
            }

            // This runs after the amount text has changed.
            // If the view model asks for it, we move the cursor to the end.
            override fun afterTextChanged(s: Editable) {
                // Setting the selection to the text length moves the caret past the last
                // character. For example, text of 4 characters puts the caret at index 4.
                if (paymentViewModel.getHasLeadingZero()) {
                    mBinding.inputFieldOne.setSelection(mBinding.inputFieldOne.text.toString().length)
                }
            }
        }
        mBinding.inputFieldOne.addTextChangedListener(amountWatcher)

        // Only inputFieldTwo is reset here, which matches the non-amount branch of
        // highlightInvalidField.
        val panWatcher: TextWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                mBinding.inputFieldTwo.setTextColor(
                    ContextCompat.getColor(
                        mBinding.inputFieldTwo.context,
                        R.color.text_color
                    )
                )
            }

            override fun afterTextChanged(s: Editable) {}
        }
        mBinding.inputFieldTwo.addTextChangedListener(panWatcher)
    }

    /**
     * The page state is reset to 0 before flipping the flag, so the event is not handled again.
     * The radio button and the view model flag are always changed together, which keeps them
     * matching.
     */
    private fun toggleStandingInstruction() {
        paymentViewModel.getPageState().setValue(0)
        val isSiActive = paymentViewModel.getSiEnabled()
        if (isSiActive) {
            mBinding.radioButton.isChecked = false
            paymentViewModel.setSiEnabled(false)
        } else {
            mBinding.radioButton.isChecked = true
            paymentViewModel.setSiEnabled(true)
        }
    }

    /**
     * With a network connection it shows the progress dialog and fetches at once. Without one, the
     * fetch is handed to setHandler from BaseFragment. The result reaches bindPaymentDetails
     * through the plan-info observer, and that is where the dialog is dismissed.
     */
    private fun loadPaymentData() {
        val context = context
        if (context != null && NetworkUtils.isNetworkAvailable(context)) {
            loadingDialog = AppUtils.showProgressDialog(
                activity,
                "Loading...",
                loadingDialog
            )
            paymentViewModel.fetchPaymentInfo()
        } else {
            setHandler {
                paymentViewModel.fetchPaymentInfo()
            }
        }
    }

    /**
     * Reads the bitmap from the "data" extra and stores it as JPEG bytes. Submit visibility is set
     * to 0, which equals View.VISIBLE, so the submit control appears once an image exists.
     */
    private fun handleCameraResult(data: Intent?) {
        val imageBitmap = data?.extras?.get("data") as Bitmap
        val byteArrayOutputStream = ByteArrayOutputStream()
        // JPEG at quality 100 keeps the most detail.
        imageBitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream)
        imageBytes = byteArrayOutputStream.toByteArray()
        paymentViewModel.getSubmitVisibility().setValue(0)
    }

    /**
     * Loads the full bitmap from the returned content URI. On any exception imageBytes keeps its
     * previous value, submit visibility is left as it was, and a tooltip reports the failure.
     */
    private fun handleGalleryResult(data: Intent) {
        val selectedImage = data.data
        try {
            val imageBitmap = MediaStore.Images.Media.getBitmap(
                requireActivity().contentResolver,
                selectedImage
            )
            val byteArrayOutputStream = ByteArrayOutputStream()
            imageBitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream)
            imageBytes = byteArrayOutputStream.toByteArray()
            paymentViewModel.getSubmitVisibility().setValue(0)
        } catch (e: FileNotFoundException) {
            showTooltip("Pan Card Image upload unsuccessful", false)
            AppUtils.logException(e)
        } catch (e: IOException) {
            showTooltip("Pan Card Image upload unsuccessful", false)
            AppUtils.logException(e)
        } catch (e: Exception) {
            showTooltip("Pan Card Image upload unsuccessful", false)
            AppUtils.logException(e)
        }
    }

    /**
     * Handles the image-upload result. A top-level status whose code is false shows its message as
     * a toast and stops. Otherwise a subscription status of true tracks the click and opens the
     * payment form page, and false shows the message in a tooltip. If neither structure is
     * present, only the dialog is dismissed.
     */
    private fun handlePaymentResponse(response: PaymentResponseMainModel?) {
        ignoreTrackingEventAlt(
            "Success",
            "response ----> " + Gson().toJson(response)
        )
        loadingDialog?.dismiss()
        // The code is read with !!, so a status model that has no code throws at this point.
        if (response?.paymentStatusModel != null && !response.paymentStatusModel?.code!!) {
            context?.showShortToastWithDefaults(response.paymentStatusModel?.message.toString())
            return
        }
        if (response?.data != null && response.data?.saveSubscription != null &&
            response.data?.saveSubscription?.status != null
        ) {
            if (response.data?.saveSubscription?.status?.code!!) {
                paymentViewModel.trackPaymentClick()
                parentViewModel?.openWebPage(response.data?.saveSubscription?.saveSubscriptionInfo?.paymentForm)
            } else {
                showTooltip(response.data?.saveSubscription?.status?.message.toString(), false)
            }
        }
    }

    private fun handleUiEvent(event: Int?) {
        Log.d("PVN", "---> handleUIEvent() $event")
        when (event) {
            // Event 1 validates the amount before anything is sent. The upper limit is checked
            // first, then a positive multiple of 1000. For example, 25000 passes, 2500 fails with
            // remainder 500, and 2000000 exceeds 1000000. This event does not reset the page
            // state.
            1 -> {
                // Users eligible for the discount must also give a valid identity number and an
                // image, which go up as multipart. Everyone else needs only a valid amount.
                if (paymentViewModel.isEligibleForDiscount()) {
                    if (paymentViewModel.getAmount() > BigInteger.valueOf(1000000)) {
                        context?.showShortToastWithDefaults("please, Enter a lower amount")
                        highlightInvalidField(mBinding.layoutTop, true)
                        return
                    }
                    if (paymentViewModel.getAmount() > BigInteger.valueOf(0) && paymentViewModel.getAmount().remainder(
                            BigInteger.valueOf(1000)
                        ) == BigInteger.valueOf(0)
                    ) {
                        // The value from getInputAmountValue is what is checked as the identity
                        // number and later sent as identityProofNumber.
                        if (AppUtils.isNotBlank(paymentViewModel.getInputAmountValue()) &&
                            AppUtils.isValidPan(paymentViewModel.getInputAmountValue())
                        ) {
                            if (imageBytes == null) {
                                context?.showShortToastWithDefaults("Please upload your pancard image")
                                return
                            }

                            // Before the request, the summary's pincode, city and state fields
                            // receive the amount, "Yes" or "No" for standing instruction, and the
                            // subscription hash.
                            parentViewModel?.summaryModel?.pincode?.setValue("" + paymentViewModel.getAmount())
                            if (paymentViewModel.isSiSelected()) {
                                parentViewModel?.summaryModel?.city?.setValue("Yes")
                            } else {
                                parentViewModel?.summaryModel?.city?.setValue("No")
                            }
                            parentViewModel?.summaryModel?.state?.setValue(paymentViewModel.getSubscriptionHash())
                            // uploadPanCard shows its own progress dialog, so this branch does not
                            // open one.
                            imageBytes?.let {
                                uploadPanCard(it)
                            }
                            // This return skips the highlight below, which only runs when the
                            // identity number is blank or invalid.
                            return
                        } else if (AppUtils.isNotBlank(paymentViewModel.getInputAmountValue())) {
                            context?.showShortToastWithDefaults("Please enter valid Pan Card number")
                        } else {
                            context?.showShortToastWithDefaults("Please enter your pancard details")
                        }
                        highlightInvalidField(mBinding.inputFieldTwo, false)
                    } else {
                        context?.showShortToastWithDefaults("Please enter amount in multiples of 1000")
                        highlightInvalidField(mBinding.layoutTop, true)
                    }
                } else {
                    if (paymentViewModel.getAmount() > BigInteger.valueOf(1000000)) {
                        context?.showShortToastWithDefaults("please, Enter a lower amount")
                        highlightInvalidField(mBinding.layoutTop, true)
                        return
                    }
                    if (paymentViewModel.getAmount() > BigInteger.valueOf(0) && paymentViewModel.getAmount().remainder(
                            BigInteger.valueOf(1000)
                        ) == BigInteger.valueOf(0)
                    ) {
                        // This path does not go through uploadPanCard, so the progress dialog is
                        // opened here.
                        loadingDialog = AppUtils.showProgressDialog(
                            activity,
                            "Loading...",
                            loadingDialog
                        )
                        parentViewModel?.summaryModel?.pincode?.setValue("" + paymentViewModel.getAmount())
                        if (paymentViewModel.isSiSelected()) {
                            parentViewModel?.summaryModel?.city?.setValue("Yes")
                        } else {
                            parentViewModel?.summaryModel?.city?.setValue("No")
                        }
                        parentViewModel?.summaryModel?.state?.setValue(paymentViewModel.getSubscriptionHash())
                        paymentViewModel.uploadPanCardWithoutImage()
                    } else {
                        context?.showShortToastWithDefaults("Please enter amount in multiples of 1000")
                        highlightInvalidField(mBinding.layoutTop, true)
                    }
                }
            }

            // Events 2 to 10 end by setting the page state back to 0. Because LiveData hands its
            // last value to observers again when the lifecycle restarts, the reset stops an action
            // from replaying; 0 matches no branch.
            2 -> {
                dismissTooltip()
                // The permission flow ends in openCamera once access is granted, either at once or
                // from onRequestPermissionsResult.
                requestStoragePermission()
                paymentViewModel.setPageStateZero()
            }

            // The stored image is dropped and submit hidden only for discount-eligible users who
            // have an image. In every other case the event only dismisses the tooltip and resets
            // the state.
            3 -> {
                dismissTooltip()
                if (paymentViewModel.isEligibleForDiscount() && imageBytes != null) {
                    imageBytes = null
                    paymentViewModel.getSubmitVisibility().setValue(View.GONE)
                }
                paymentViewModel.setPageStateZero()
            }

            6 -> {
                dismissTooltip()
                shareLink()
                paymentViewModel.setPageStateZero()
            }

            7 -> {
                dismissTooltip()
                openAccountAuth()
                paymentViewModel.setPageStateZero()
            }

            8 -> {
                dismissTooltip()
                sendEmail()
                paymentViewModel.setPageStateZero()
            }

            5 -> {
                dismissTooltip()
                toggleStandingInstruction()
                paymentViewModel.setPageStateZero()
            }

            // Unlike the other actions, a suggestion change leaves any visible tooltip open.
            9 -> {
                updateSuggestionSelection()
                paymentViewModel.setPageStateZero()
            }

            10 -> {
                applyPaymentOption()
                paymentViewModel.setPageStateZero()
            }
        }
    }

    /**
     * Handles the subscription result as a raw body. It is parsed with Gson, then goes through the
     * same two-level status check as handlePaymentResponse, with an added trackEmailPayment call
     * on success.
     */
    private fun handleSubmitResponse(response: ResponseBody?) {
        loadingDialog?.dismiss()

        if (AppUtils.isNotBlank(response.toString())) {
            val createPlanResponse: PaymentResponseMainModel?
            try {
                // If parsing fails, the error is logged and the user sees the payment failure
                // tooltip. The loading dialog has already been dismissed.
                createPlanResponse = Gson().fromJson(response?.string(), PaymentResponseMainModel::class.java)
            } catch (e: Exception) {
                AppUtils.logException(e)
                showTooltip("Payment Failed.Please try again", true)
                return
            }
            if (createPlanResponse?.paymentStatusModel != null && !createPlanResponse.paymentStatusModel?.code!!) {
                context?.showShortToastWithDefaults(createPlanResponse.paymentStatusModel?.message.toString())
                return
            }
            if (createPlanResponse?.data != null && createPlanResponse.data?.saveSubscription != null &&
                createPlanResponse.data?.saveSubscription?.status != null
            ) {
                if (createPlanResponse.data?.saveSubscription?.status?.code!!) {
                    paymentViewModel.trackPaymentClick()
                    paymentViewModel.trackEmailPayment()
                    parentViewModel?.openWebPage(createPlanResponse.data?.saveSubscription?.saveSubscriptionInfo?.paymentForm)
                } else {
                    showTooltip(
                        createPlanResponse.data?.saveSubscription?.status?.message.toString(),
                        false
                    )
                }
            }

        }
    }

    /**
     * Runs from onViewCreated and again each time plan info arrives. Until getPlanData returns
     * non-null it only dismisses the dialog. When data is present it builds a new adapter and
     * fills the images and HTML texts each time.
     */
    private fun bindPaymentDetails() {
        loadingDialog?.dismiss()
        if (paymentViewModel.getPlanData() != null) {
            val adapter = SuggestionPaymentAdapter(paymentViewModel)
            mBinding.recyclerList.adapter = adapter
            AppUtils.loadImage(mBinding.imageOne, paymentViewModel.getNeedHelpTitle(), false)
            AppUtils.loadImage(mBinding.imageTwo, paymentViewModel.getNeedHelpSubtitle(), false)
            AppUtils.loadImage(mBinding.imageThree, paymentViewModel.getNeedHelpDescription(), false)

            val htmlFlags = Html.FROM_HTML_MODE_LEGACY
            mBinding.textNine.text = Html.fromHtml(
                paymentViewModel.getPanCardText(),
                htmlFlags
            )
            mBinding.textEleven.text = Html.fromHtml(paymentViewModel.getPaymentTermsText(), htmlFlags)
        }
    }

    /**
     * The dialog is not cancelable and only the ok button gets a click listener, so ok is the one
     * way to close it. Ok opens the system app-details settings page for the given package.
     */
    private fun showPermissionSettingsDialog(packageName: String) {
        val dialog: Dialog? = context?.let { Dialog(it) }
        if (dialog != null && !dialog.isShowing) {
            dialog.setCancelable(false)
            dialog.setContentView(R.layout.alert_dialog)
            val headingTv = dialog.findViewById<TextView>(R.id.dialog_content)
            val headingTvHead = dialog.findViewById<TextView>(R.id.heading_tv)
            headingTvHead?.visibility = View.GONE
            // The same heading_tv view is hidden above and later fetched again as cancel, and it
            // has no click listener.
            headingTv?.text =
                "This access is required to send image attachments, please enable it in settings"
            val window = dialog.window
            window?.setBackgroundDrawable(
                ColorDrawable(
                    Color.TRANSPARENT
                )
            )
            val ok = dialog.findViewById<TextView>(R.id.ok_button)
            val cancel = dialog.findViewById<TextView>(R.id.heading_tv)
            AppUtils.setDefaultTypeface(ok)
            AppUtils.setDefaultTypeface(cancel)
            AppUtils.setLightTypeface(headingTv)
            ok?.setOnClickListener {
                dialog.dismiss()
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                intent.data = Uri.fromParts("package", packageName, null)
                startActivity(intent)
            }
            dialog.show()
        }
    }

    /**
     * Passes the getNeedHelpExtra value to AppUtils.dialNumber, and only when that value is not
     * blank.
     */
    private fun shareLink() {
        val url = paymentViewModel.getNeedHelpExtra()
        if (AppUtils.isNotBlank(url)) {
            AppUtils.dialNumber(activity, url)
        }
    }

    /**
     * Builds an ACTION_SEND intent for the help address and shows a chooser. It does nothing when
     * the value is blank or the activity is no longer alive.
     */
    private fun sendEmail() {
        val email: String? = paymentViewModel.getNeedHelpValue()
        if (AppUtils.isNotBlank(email)) {
            if (!AppUtils.isActivityAlive(activity)) {
                return
            }
            val intent = Intent(Intent.ACTION_SEND)
            intent.type = "plain/text"
            intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
            intent.putExtra(Intent.EXTRA_SUBJECT, "Email")
            activity?.startActivity(
                Intent.createChooser(intent, "Send Mail")
            )
        }
    }

    /**
     * paymentHandled is set before leaving for the details screen, so the next onResume does not
     * show the failure tooltip. Nothing happens when getPaymentDetails returns null.
     */
    private fun applyPaymentOption() {
        paymentViewModel.getPaymentDetails()?.let {
            paymentHandled = true
            parentViewModel?.openPaymentDetailsScreen(it)
        }
    }

    /**
     * Runs on every change of the amount text, through the getAmountText observer.
     */
    private fun resetPaymentState() {
        paymentViewModel.calculateInstallment()
    }

    /**
     * Scrolls to the top, shows the divider, and opens a popup 150dp below the top of the
     * fragment's view. Its width is the screen width minus 50dp, so a 1080px screen at density 3
     * gives 1080 - 150 = 930px. When isError is true, msg is ignored and the fixed failure text is
     * shown.
     */
    fun showTooltip(
        msg: String,
        isError: Boolean,
    ) {
        mBinding.divider.visibility = View.VISIBLE
        mBinding.scrollView.smoothScrollTo(0, 0)
        val inflater = activity?.layoutInflater
        val layout: View? = inflater?.inflate(R.layout.pop_payment_top_tool_tip, null)
        tooltipPopup = PopupWindow(
            layout, ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
        )
        tooltipPopup?.width =
            AppUtils.getScreenWidth(activity) - AppUtils.dpToPx(context, 50f)
        if (isError) {
            layout?.findViewById<TextView>(R.id.pop_payment_error_msg)?.text =
                "Payment Failed.Please try again"
        } else {
            layout?.findViewById<TextView>(R.id.pop_payment_error_msg)?.text = msg
        }
        tooltipPopup?.animationStyle = R.anim.slide_from_right
        tooltipPopup?.isOutsideTouchable = true
        tooltipShowing = true
        // The listener hides the divider only while the flag is still set. dismissTooltip clears
        // the flag and hides the divider itself before it dismisses.
        tooltipPopup?.setOnDismissListener {
            if (tooltipShowing) {
                mBinding.divider.visibility = View.GONE
                tooltipShowing = false
            }
        }
        tooltipPopup?.showAtLocation(
            view, Gravity.TOP or Gravity.CENTER_HORIZONTAL, 0,
            AppUtils.dpToPx(activity, 150f)
        )
    }

    /**
     * amount set to true turns the amount field and textSix red; false turns only inputFieldTwo
     * red. The given view then shakes, and the text watchers put the normal color back on the next
     * edit.
     */
    private fun highlightInvalidField(
        invalidField: View?,
        amount: Boolean,
    ) {
        if (amount) {
            mBinding.inputFieldOne.setTextColor(
                ContextCompat.getColor(
                    mBinding.inputFieldOne.context,
                    R.color.error_red
                )
            )
            mBinding.textSix.setTextColor(
                ContextCompat.getColor(
                    mBinding.textSix.context,
                    R.color.error_red
                )
            )
        } else {
            mBinding.inputFieldTwo.setTextColor(
                ContextCompat.getColor(
                    mBinding.inputFieldTwo.context,
                    R.color.error_red
                )
            )
        }
        YoYo.with(Techniques.Shake).duration(300L).playOn(invalidField)
        YoYo.with(Techniques.Shake).duration(300L).playOn(invalidField)
    }

    /**
     * Sends the identity image as a multipart part named "pancard" with file name image.jpg,
     * together with a query map. In that map the amount stays a BigInteger, standingInstruction a
     * Boolean, and paymenturl is MOBILE_API_URL with every trailing '/' removed.
     */
    private fun uploadPanCard(bytes: ByteArray) {
        loadingDialog = AppUtils.showProgressDialog(
            activity,
            "Loading...",
            loadingDialog
        )

        val imageFile = bytes.toRequestBody("image/jpeg".toMediaTypeOrNull())
        val panCardUploadQueryRequest = hashMapOf<String, Any?>(
            "emailId" to paymentViewModel.getEmail().toString(),
            "subscriptionHash" to paymentViewModel.getSubscriptionHash().toString(),
            "amount" to paymentViewModel.getAmount(),
            "paymenturl" to AppConstants.MOBILE_API_URL.trimEnd('/'),
            "identityProofNumber" to paymentViewModel.getInputAmountValue().toString(),
            "identityProofType" to "pancard",
            "standingInstruction" to paymentViewModel.isSiSelected(),
        )

        paymentViewModel.uploadPanCard(
            panCardUploadQueryRequest,
            MultipartBody.Part.createFormData("pancard", "image.jpg", imageFile)
        )
    }

    /**
     * A previous selection of -2 means no item was outlined yet. In that case the new item is only
     * outlined; later changes outline the new item and set the stored one back to grey.
     * findViewHolderForAdapterPosition returns null for items not laid out, and then that border
     * change is skipped.
     */
    private fun updateSuggestionSelection() {
        if (AppUtils.isFragmentUnavailable(activity, this@PopPaymentFragment)) {
            return
        }
        if (paymentViewModel.getPreviousSelection() != paymentViewModel.getSelectedIndex()) {
            if (paymentViewModel.getPreviousSelection() == -2 &&
                paymentViewModel.getSelectedIndex() != -2
            ) {
                mBinding.recyclerList.findViewHolderForAdapterPosition(paymentViewModel.getSelectedIndex())?.itemView?.findViewById<LinearLayout>(
                    R.id.suggestion_amount_lyt
                )?.background = ContextCompat.getDrawable(
                    requireContext(), R.drawable.gradient_border_outline
                )
                selectedSuggestionView = mBinding.recyclerList.findViewHolderForAdapterPosition(paymentViewModel.getSelectedIndex())?.itemView
            } else {
                mBinding.recyclerList.findViewHolderForAdapterPosition(paymentViewModel.getSelectedIndex())?.itemView?.findViewById<LinearLayout>(
                    R.id.suggestion_amount_lyt
                )?.background = ContextCompat.getDrawable(
                    requireContext(), R.drawable.gradient_border_outline
                )
                selectedSuggestionView?.findViewById<LinearLayout>(R.id.suggestion_amount_lyt)?.background =
                    ContextCompat.getDrawable(
                        requireContext(), R.drawable.rounded_grey_border_thinner_outline
                    )
                selectedSuggestionView =
                    mBinding.recyclerList.findViewHolderForAdapterPosition(paymentViewModel.getSelectedIndex())?.itemView
            }
        }
    }

    /**
     * Without camera permission it asks with request code 1, and onRequestPermissionsResult opens
     * the upload dialog when access is granted. Note that the last argument passed to
     * showUploadDialog is false here but true from that result path.
     */
    fun openCamera() {
        if (ContextCompat.checkSelfPermission(
                requireActivity(), Manifest.permission.CAMERA
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            requestPermissions(
                arrayOf(Manifest.permission.CAMERA),
                1
            )
        } else {
            CameraUtils.showUploadDialog(
                activity,
                this@PopPaymentFragment,
                false,
                false
            )
        }
    }

    /**
     * The check is on WRITE_EXTERNAL_STORAGE, but the request on API 33 and above asks for
     * READ_MEDIA_IMAGES instead. Older versions ask for both storage permissions plus CAMERA. Both
     * requests use code 5, and once the permission is held openCamera does its own camera check.
     */
    fun requestStoragePermission() {
        if (ContextCompat.checkSelfPermission(
                requireActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                requestPermissions(
                    arrayOf(Manifest.permission.READ_MEDIA_IMAGES),
                    5
                )
            } else {
                requestPermissions(
                    arrayOf(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA
                    ),
                    5
                )
            }
        } else {
            openCamera()
        }
    }

    /**
     * The flag is cleared before dismiss so that the popup's dismiss listener skips its own
     * divider and flag work.
     */
    fun dismissTooltip() {
        mBinding.divider.visibility = View.GONE
        tooltipPopup?.let {
            tooltipShowing = false
            it.dismiss()
        }
    }

    /**
     * Non-OK results are ignored. Request code 1 is read as a camera thumbnail extra and code 2 as
     * a gallery URI.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        when (requestCode) {
            1 -> {
                handleCameraResult(data)
            }

            2 -> {
                handleGalleryResult(data!!)
            }
        }
    }

    /**
     * The order matters here. The view model starts the subscription with the parent's contact and
     * enrollment data, observers are registered, and only then is the load started, so its result
     * reaches bindPaymentDetails. The observers use the fragment as owner and fire only from
     * STARTED, which comes after onViewCreated has set mBinding.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setUseDataBinding(true)

        tooltipShowing = false
        imageBytes = null
        paymentViewModel.startSubscription(
            parentViewModel?.contactId,
            parentViewModel?.storeEnrollment
        )
        // The screen width in pixels is what setPaymentMode receives.
        paymentViewModel.setPaymentMode(AppUtils.getScreenWidth(activity))
        paymentViewModel.setSupportPhone(AppUtils.getCustomerCarePhone(activity))

        paymentViewModel.getPageState().observe(this@PopPaymentFragment) { event ->
            handleUiEvent(event)
        }
        paymentViewModel.getAmountText().observe(this@PopPaymentFragment) { resetPaymentState() }
        paymentViewModel.getPlanInfoLiveData().observe(this@PopPaymentFragment) {
            paymentViewModel.onPaymentSuccess(it)
            bindPaymentDetails()
        }
        paymentViewModel.getSubscriptionResult().observe(this@PopPaymentFragment) {
            handleSubmitResponse(it)
        }
        paymentViewModel.getPanUploadResult().observe(this@PopPaymentFragment) {
            handlePaymentResponse(it)
        }
        loadPaymentData()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun getPageKey() = "PopPaymentFragment"

    override fun isFullScreen(): Boolean = true

    override fun hasBackButton(): Boolean = true

    override fun getTitle() = "POP!"

    override fun getMenuResId(): Int = R.menu.cart_menu

    /**
     * Only the first grant result is checked. When access is denied and
     * shouldShowRequestPermissionRationale is false, which also holds once the user has chosen not
     * to be asked again, a dialog points to the app settings. That dialog appears only when the
     * host is MainActivity.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The results array is empty when the permission request was interrupted, so the lookups
        // below are skipped.
        if (grantResults.isEmpty()) return
        when (requestCode) {
            5 -> {
                if (grantResults[0] ==
                    PackageManager.PERMISSION_GRANTED
                ) {
                    ignoreTrackingEventAlt(
                        "Jordan_WriteReview--->",
                        " ContextCompat.checkSelfPermission : grantResults[0] == PackageManager.PERMISSION_GRANTED"
                    )
                    openCamera()
                } else {
                    if (activity is MainActivity) {
                        if (!ActivityCompat.shouldShowRequestPermissionRationale(
                                activity as MainActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE
                            )
                        ) {
                            ignoreTrackingEventAlt(
                                "Jordan_WriteReview--->",
                                " ContextCompat.checkSelfPermission : shouldShowRequestPermissionRationale"
                            )
                            activity?.applicationContext?.packageName?.let {
                                ignoreTrackingEventAlt(
                                    "Jordan_WriteReview--->",
                                    " activity?.getApplicationContext()?.getPackageName() : " + it
                                )
                                showPermissionSettingsDialog(it)
                            }
                        }
                    }
                }
            }

            // After the camera grant, the upload dialog opens directly with true as its last
            // argument, instead of going through openCamera.
            1 -> {
                if (grantResults[0] ==
                    PackageManager.PERMISSION_GRANTED
                ) {
                    ignoreTrackingEventAlt(
                        "Jordan_WriteReview--->",
                        " ContextCompat.checkSelfPermission : grantResults[0] == PackageManager.PERMISSION_GRANTED"
                    )
                    CameraUtils.showUploadDialog(
                        activity,
                        this@PopPaymentFragment,
                        false,
                        true
                    )
                } else {
                    if (activity is MainActivity) {
                        if (!ActivityCompat.shouldShowRequestPermissionRationale(
                                activity as MainActivity, Manifest.permission.CAMERA
                            )
                        ) {
                            ignoreTrackingEventAlt(
                                "Jordan_WriteReview--->",
                                " ContextCompat.checkSelfPermission : shouldShowRequestPermissionRationale"
                            )
                            activity?.applicationContext?.packageName?.let {
                                ignoreTrackingEventAlt(
                                    "Jordan_WriteReview--->",
                                    " activity?.getApplicationContext()?.getPackageName() : " + it
                                )
                                showPermissionSettingsDialog(it)
                            }
                        }
                    }
                }
            }
        }
    }

    // Shows the payment failure tooltip when coming back without a handled payment.
    override fun onResume() {
        super.onResume()
        // Trace: on the first creation viewCount is 1, so only paymentHandled is reset. When the
        // view is created again, viewCount becomes 2. If no payment was handed off, the tooltip
        // shows and the count drops back to 1. If applyPaymentOption ran, the count drops and the
        // flag clears without a tooltip.
        if (viewCount > 1 && !paymentHandled) {
            paymentHandled = false
            viewCount = viewCount - 1
            showTooltip("Payment Failed.Please try again", true)
        } else {
            if (viewCount > 1) viewCount = viewCount - 1
            paymentHandled = false
        }
    }

    /**
     * Each call counts one more view creation for onResume. It binds the view model, marks the
     * parent flow's current tab as tabConfirm and attaches the watchers. bindPaymentDetails runs
     * here so plan data loaded before the view was recreated is shown again.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewCount = viewCount + 1
        mBinding = getDataBinding() as PopBindingImpl
        mBinding.setViewModel(paymentViewModel)
        mBinding.lifecycleOwner = this@PopPaymentFragment
        parentViewModel?.nomineeScreenLiveData?.setValue(PopRegistrationViewModel.tabConfirm)
        addTextWatchers()
        bindPaymentDetails()
    }

    /**
     * Opens the support screen through FreshchatHelper with the host activity.
     */
    override fun openAccountAuth() {
        FreshchatHelper.openSupport(activity)
    }

    fun isTooltipShowing(): Boolean {
        return tooltipShowing
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_pop_payment
    }

    override fun getAnalyticsScreen(): AnalyticsPage? {
        return AnalyticsPage.POP_PAYMENT
    }
}
