/*
 * Holds the lead dialog's state, read from the fragment arguments and stored preferences. init
 * loads the product data and derives pageName from source. onSubmitClicked validates the mobile
 * number and, when it passes, logs an app event and starts the lead request on an IO coroutine.
 * The result reaches the fragment through leadLiveData, and validation and close states through
 * statusLiveData. Every step also reports tracking events through sessionRepository, tagged with
 * source and pageName. The companion holds the state and source constants and a helper that draws
 * a text's first bullet as an image.
 */
package com.symelix.android.mvvm.tahlive.viewmodel

import android.app.Application
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.DynamicDrawableSpan
import android.text.style.ImageSpan
import android.util.Log
import android.util.TypedValue
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.symelix.android.R
import com.symelix.android.Utils.AppUtils
import com.symelix.android.mvvm.common.base.viewmodel.BaseViewModel2
import com.symelix.android.mvvm.tahlive.TahLiveRepository
import com.symelix.android.mvvm.tahlive.model.TahLiveDialogModel
import com.symelix.android.mvvm.tahlive.model.TahLiveLeadResponseModel
import com.symelix.android.mvvm.util.helpers.AppPreferences
import com.facebook.appevents.AppEventsLogger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.HashMap

class TahLiveDlgViewModel(application: Application) : BaseViewModel2(application) {

    /**
     * Read by the fragment's onDismiss to choose between popping the back stack and tracking the
     * close.
     */
    private var popBackStack = false
    private var price: Double? = null
    private var dialogModel: TahLiveDialogModel? = null
    /**
     * Set after a successful lead so that trackPopupScreenTime does nothing.
     */
    private var popupDismissed = false
    var sku: String? = null
        private set
    private var productName: String? = null
    private var currency: String? = null
    private var locale: String? = null
    /**
     * Recomputed in init from the locale; only while it is true is the number's format checked
     * before submitting.
     */
    private var isNonIndia = true
    private var source: Int = 0             //LP -> 1, PDP -> 3, CHECKOUT -> 5
    private var pageName: String? = null
    private var eventParams: HashMap<String, Any?>? = null

    /**
     * Carries the STATE_* values that the fragment reacts to.
     */
    val statusLiveData = MutableLiveData<Int>()
    val leadLiveData = MutableLiveData<TahLiveLeadResponseModel>()
    private var mobileNumber: String? = null

    /**
     * The number is saved to preferences only when valid. Email is sent only when a user id
     * exists; if no preference instance exists, the email is null.
     */
    private fun submitTahLiveLead() {
        if (AppUtils.isValidPhoneNumber(mobileNumber)) {
            AppPreferences.getExistingInstance()?.setTahPhoneNumber(mobileNumber)
        }
        val email: String? = when {
            AppPreferences.getExistingInstance()?.isUserIdMissing() != true -> {
                AppPreferences.getExistingInstance()?.getProfileEmail()
            }
            else -> null
        }

        // postValue is needed because this runs off the main thread; failures go to the base
        // class's exceptionHandler.
        viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
            leadLiveData.postValue(TahLiveRepository.fetchLead(sku, mobileNumber, email, locale))
        }
    }

    /**
     * The event is logged only when a price exists, because the price is the event's value.
     */
    private fun trackLiveButtonClick() {
        val logger = AppEventsLogger.newLogger(getApplication())
        val fb_params = Bundle()
        fb_params.putString("fb_content_type", "product")
        fb_params.putString("fb_description", productName)
        fb_params.putString("fb_content_id", sku)
        fb_params.putString("fb_currency", currency)
        price?.let {
            logger.logEvent("LIVEButtonClicked", it, fb_params)
        }
    }

    // Initialises the view model from the dialog arguments
    fun init(bundle: Bundle?, locale: String) {
        // Set synchronously so that a state left from an earlier dialog is not re-delivered to the
        // new observer.
        statusLiveData.value = STATE_RESET
        this.locale = locale
        isNonIndia = !AppUtils.isNotEnglishLocale(locale)

        bundle?.let {
            sku = it.getString("sku", null)
            productName = it.getString("productName", null)
            currency = it.getString("currency", null)
            // Needed because getDouble returns 0.0 for a missing key.
            price = if (it.containsKey("price")) it.getDouble("price") else null
            popBackStack = it.getBoolean("tahLiveDialogPopBackStack", false)
            dialogModel = it.getParcelable("tahLiveDialogModel")
            eventParams = it.getSerializable("eventParams") as HashMap<String, Any?>?
            source = it.getInt("source")
        }

        // Pre-fills the field with a stored contact number when one exists.
        if (AppUtils.isNotEmpty(AppPreferences.getExistingInstance()?.getContactPhoneNumber())) {
            mobileNumber = AppPreferences.getExistingInstance()?.getContactPhoneNumber()
        }

        // Source 4 maps to "PDP" and also skips the popup-shown event below. An unknown source
        // yields a null pageName, which makes event keys such as "null_LIVEMobile".
        pageName = when (source) {
            SOURCE_PDP, SOURCE_PDP_ALT -> "PDP"
            SOURCE_LP, SOURCE_LP_ALT -> "LP"
            SOURCE_CHK, SOURCE_CHK_ALT -> "CHK"
            SOURCE_HP -> "HP"
            else -> null
        }

        if (source != SOURCE_PDP_ALT)
            sessionRepository.trackTahLivePopupShown(source, eventParams, pageName)
    }

    /**
     * The lead event is sent before validation, so every tap is recorded, including one with an
     * empty number. When isNonIndia is false, any non-empty number is submitted without a format
     * check.
     */
    fun onSubmitClicked() {
        eventParams = eventParams ?: HashMap()
        eventParams?.put("${pageName}_LIVEMobile", mobileNumber)
        sessionRepository.sendLiveLeadEvent(source, eventParams, pageName)

        if (AppUtils.isNotEmpty(mobileNumber)) {
            if (isNonIndia) {
                if (AppUtils.isValidPhoneNumber(mobileNumber)) {
                    trackLiveButtonClick()
                    submitTahLiveLead()
                } else {
                    statusLiveData.value = STATE_INVALID_MOBILE
                }
            } else {
                trackLiveButtonClick()
                submitTahLiveLead()
            }
        } else {
            statusLiveData.value = STATE_EMPTY_MOBILE
        }
    }

    fun trackPopupScreenTime(time: String?) {
        // Skipped after a success, so a completed lead never reports a close.
        if (popupDismissed) return
        eventParams = eventParams ?: HashMap()
        // The key always carries the PDP prefix, whatever the source.
        eventParams?.put("PDP_TAHPopupScreenTime", time)
        sessionRepository.trackLiveClose(source, eventParams, pageName)
    }

    /**
     * Called by the fragment for validation errors and for failed lead responses.
     */
    fun showError(errorMsg: String?) {
        sessionRepository.trackLiveLeadFailure(source, eventParams, pageName, errorMsg)
    }

    fun onLeadSuccess() {
        sessionRepository.trackTahLiveLead(source, eventParams, pageName)
    }

    fun onCloseClicked() {
        statusLiveData.value = STATE_CLOSE
    }

    fun isPopBackStack() = popBackStack

    fun markPopupDismissed(dismissed: Boolean) {
        popupDismissed = dismissed
    }

    /**
     * Two-way binding setter for the number field; the value is only checked on submit.
     */
    fun setMobileNumberValue(mobile: String?) {
        mobileNumber = mobile
    }

    fun getMobileNumberValue(): String? = mobileNumber

    /**
     * The layout reads these getters; note that the heading comes from callbackEstimate, the body
     * from bannerImg and the image URL from pincodeStatus.
     */
    fun getDialogHeading(): String? = dialogModel?.callbackEstimate

    fun getDialogBody(): String? = dialogModel?.bannerImg

    fun getDialogFooter(): String? = dialogModel?.message

    fun hasDialogImageUrl() = AppUtils.isNotEmpty(dialogModel?.pincodeStatus)

    fun getDialogImageUrl(): String? = dialogModel?.pincodeStatus

    fun getDialogCta(): String? = dialogModel?.submitCta

    fun getDialogTitle(): String? = dialogModel?.title

    companion object {

        private const val TIMEOUT_MS: Int = 6000

        /**
         * Posted by init; it matches none of the states the fragment handles.
         */
        private const val STATE_RESET = -1
        private const val STATE_INVALID_MOBILE = 11
        private const val STATE_EMPTY_MOBILE = 12
        private const val STATE_CLOSE = 13

        const val SOURCE_LP = 1
        const val SOURCE_LP_ALT = 2
        const val SOURCE_PDP = 3
        const val SOURCE_PDP_ALT = 4
        const val SOURCE_CHK = 5
        const val SOURCE_CHK_ALT = 6
        const val SOURCE_HP = 7

        /**
         * These accessors expose the private states so the fragment can compare against them.
         */
        fun getStateClose(): Int = STATE_CLOSE

        fun getStateEmptyMobile(): Int = STATE_EMPTY_MOBILE

        fun getStateInvalidMobile(): Int = STATE_INVALID_MOBILE

        fun getSourceChk(): Int = SOURCE_CHK

        fun getSourceChkAlt(): Int = SOURCE_CHK_ALT

        fun getSourceHp(): Int = SOURCE_HP

        fun getSourceLp(): Int = SOURCE_LP

        fun getSourceLpAlt(): Int = SOURCE_LP_ALT

        fun getSourcePdp(): Int = SOURCE_PDP

        fun getSourcePdpAlt(): Int = SOURCE_PDP_ALT

        // A PDP dialog built from the product's own popup info, or from the pincode check.
        fun getProductSource(): Int = SOURCE_PDP

        fun getPincodeSource(): Int = SOURCE_PDP_ALT

        /**
         * Renders text as legacy-mode HTML and replaces only the first "•" with a red circle sized
         * 4dp at textSize 14 or above, else 3dp. A null text leaves the view unchanged. The
         * throwaway TextView, sized in pixels from textSize dp, only supplies font metrics for the
         * span.
         */
        fun setTooltipText(textView: TextView, text: String?, textSize: Float) {
            Log.d("DevLog", "-----> setCustomMsg() text:$text")
            text?.let {
                val textWithNbsp: Spanned = HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY)
                val drawable: Drawable? =
                    ContextCompat.getDrawable(textView.context, R.drawable.ic_red_circle)
                val bulletRadiusInPixels =
                    if (textSize >= 14f) {
                        AppUtils.dpToPx(textView.context, 4f)
                    } else {
                        AppUtils.dpToPx(textView.context, 3f)
                    }
                drawable!!.setBounds(0, 0, bulletRadiusInPixels, bulletRadiusInPixels)

                val spannableString: SpannableString = SpannableString(textWithNbsp)
                if (spannableString.toString().contains("•")) {
                    val dummy = TextView(textView.context)
                    dummy.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppUtils.dpToPx(textView.context, textSize).toFloat())

                    val imageSpan =
                        BulletImageSpan(drawable, dummy)
                    spannableString.setSpan(
                        imageSpan,
                        spannableString.indexOf("•"),
                        spannableString.indexOf("•") + 1,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }
                textView.text = spannableString
            }
        }

        /**
         * Draws the drawable so that its bottom sits half the font descent above the line bottom.
         * With bottom 100, bounds bottom 8 and descent 6, transY is 92 - 3 = 89; the descent is
         * halved in integer division.
         */
        class BulletImageSpan(drawable: Drawable, private val view: TextView) :
            ImageSpan(drawable, DynamicDrawableSpan.ALIGN_BASELINE) {
            override fun draw(
                canvas: Canvas,
                text: CharSequence,
                start: Int,
                end: Int,
                x: Float,
                top: Int,
                y: Int,
                bottom: Int,
                paint: Paint
            ) {
                val d = drawable
                canvas.save()
                val transY = (bottom - d.bounds.bottom).toFloat() - view.paint.fontMetricsInt.descent / 2
                Log.d("DevLog", "----------> aaaa: $transY bbbbbb : ${view.paint.fontMetricsInt.descent / 2}")
                canvas.translate(x, transY)
                d.draw(canvas)
                canvas.restore()
            }
        }
    }
}
