/*
 * Collects top-level helpers shared across the app's screens: background work that moves from the
 * IO dispatcher back to the main thread, toast, dialog and snackbar messages built from inflated
 * layouts, text input filters, string and date conversions, geocoding callbacks, and intents that
 * hand content to other apps. The helpers share no state, and each call builds its own views,
 * formatters or intents. Many message helpers are extensions on Any and use the receiver's
 * toString() as their default text. The JvmName annotation fixes the Java class name to
 * ExtensionsKt for Java callers.
 */
@file:JvmName("ExtensionsKt")

package com.symelix.android.mvvm.util

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.location.Geocoder
import android.net.Uri
import android.text.InputFilter
import android.text.Spanned
import android.util.DisplayMetrics
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.text.HtmlCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.symelix.android.R
import com.symelix.android.Utils.SingleEventLiveData
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputEditText
import java.io.IOException
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * Only the first character is checked, but replace drops every plus sign in the string: "+91+1"
 * becomes "911", while "91+1" comes back unchanged.
 */
fun String.removeLeadingPlus() = if (this.startsWith("+", true)) this.replace("+","") else this

/**
 * Runs process on the IO dispatcher and then result on the main thread, both inside
 * lifecycleScope, so neither step runs once the owner's lifecycle is destroyed.
 */
fun LifecycleOwner.runInBack(
    process: () -> Unit,
    result: () -> Unit
) {
    lifecycleScope.launch(Dispatchers.IO) {
        val one = async {
            process.invoke()
        }
        // Waiting here keeps result from starting before process has returned; if process throws,
        // the awaited exception ends this coroutine and result is never called.
        one.await()
        // The nested launch is a child of the IO coroutine and only switches threads, so result
        // runs after all the work in process is done.
        launch(Dispatchers.Main) {
            result.invoke()
        }
    }
}

/**
 * The view model's form of runInBack: workToDo runs on the IO dispatcher and workDone on Main
 * after it, both cancelled with the view model.
 */
fun runInBack(viewModel: ViewModel, workToDo: () -> Unit, workDone: () -> Unit) {
    viewModel.viewModelScope.launch(Dispatchers.IO) {
        // workToDo runs directly in the IO coroutine, so the Main launch below starts only after
        // it returns; an exception from workToDo skips workDone.
        workToDo.invoke()
        launch(Dispatchers.Main) {
            workDone.invoke()
        }
    }
}

/**
 * setBackgroundResource can replace the view's padding with the new drawable's own padding, so all
 * four sides are read first and written back afterwards.
 */
fun View.setBackgroundKeepPadding(id: Int) {
    val paddingBottom = this.paddingBottom
    // Start and end, rather than left and right, keep the padding on the correct sides in
    // right-to-left layouts.
    val paddingStart = ViewCompat.getPaddingStart(this)
    val paddingEnd = ViewCompat.getPaddingEnd(this)
    val paddingTop = this.paddingTop

    this.setBackgroundResource(id)

    ViewCompat.setPaddingRelative(this, paddingStart, paddingTop, paddingEnd, paddingBottom)
}

/**
 * Same as showCustomToast with the red background forced on; the receiver's toString() is the
 * message.
 */
internal fun Any.showErrorToast(context: Context, duration: Int = 0) {
    showCustomToast(context, duration, true)
}

/**
 * The receiver's toString() is the message, and an empty string shows nothing. The default
 * duration of 0 equals Toast.LENGTH_SHORT.
 */
internal fun Any.showCustomToast(context: Context, duration: Int = 0, isRed: Boolean = false) {
    if (toString().isNotEmpty()) {
        val toast = Toast(context)
        toast.duration = duration
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflated with a null parent because the toast window hosts the view, not an existing
        // view tree.
        val layout = inflater.inflate(R.layout.custom_toast_layout, null)
        if (isRed && layout != null) layout.background = ContextCompat.getDrawable(context, R.drawable.bg_red_filled_box)
        val text = layout?.findViewById<TextView>(R.id.toast_text)
        text?.text = toString()
        // Anchored to the bottom edge, raised 40 pixels and centred horizontally.
        toast.setGravity(Gravity.BOTTOM, 0, 40)
        toast.view = layout
        toast.show()
    }
}

/**
 * Shows a toast with a title and an optional subtitle. The title defaults to the receiver's
 * toString(). A null context, or a null or empty title, shows nothing.
 */
internal fun Any.showMessageToast(context: Context?, duration: Int = 0, isRed: Boolean? = false, title: String? = this.toString(), subtitle: String? = "", showIcon: Boolean? = true, xOffset : Int=0, yOffset : Int=40) {
    if (context!=null && !title.isNullOrEmpty()) {
        val toast = Toast(context)
        toast.duration = duration
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val layout = inflater.inflate(R.layout.custom_toast_message_layout, null)
        val tvTitle = layout?.findViewById<TextView>(R.id.title)
        val tvSubtitle = layout?.findViewById<TextView>(R.id.tv_subtitle)
        val ivMessageImage = layout?.findViewById<ImageView>(R.id.iv_message)
        // Only a non-null blank subtitle hides its row; a null subtitle leaves the row visible
        // with no text.
        if(subtitle != null && subtitle.isBlank()) tvSubtitle?.visibility = View.GONE
        // A null showIcon or isRed behaves like the default: the icon stays and the background is
        // unchanged.
        if(showIcon == false) ivMessageImage?.visibility = View.GONE
        if(isRed == true && layout!=null) layout.background = ContextCompat.getDrawable(context, R.drawable.bg_red_filled_box)
        tvTitle?.text = title
        tvSubtitle?.text = subtitle
        toast.setGravity(Gravity.BOTTOM, xOffset, yOffset)
        toast.view = layout
        toast.show()
    }
}

/**
 * Builds a bottom-anchored message dialog from the same layout as the message toasts. Because the
 * dialog is not cancelable, the close icon is the only way to dismiss it.
 */
internal fun Any.showMessageDialog(context: Context?, title: String? = this.toString(), subtitle: String? = "", showIcon: Boolean?, isRed: Boolean? = false, isDark : Boolean = false) {
    if (context == null) return

    val newDialog = Dialog(context)
    val inflater = context!!.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    val layout = inflater.inflate(R.layout.custom_toast_message_layout, null)

    // A dim amount of zero leaves the screen behind undarkened, so the dialog looks like a toast.
    newDialog.window?.setDimAmount(0f)
    newDialog.window?.attributes?.gravity = Gravity.BOTTOM
    newDialog.window?.attributes?.y = 100
    // Android requires window features to be requested before content is set, so this call comes
    // ahead of setContentView.
    newDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
    newDialog.window?.setBackgroundDrawableResource(R.color.mtrl_btn_transparent_bg_color)
    newDialog.setCancelable(false)

    if (layout != null)
        newDialog.setContentView(layout)

    // The views are looked up through the dialog, so they can be found only after the layout has
    // been set as its content.
    val tvTitle = newDialog.findViewById<TextView>(R.id.title)
    val tvSubtitle = newDialog.findViewById<TextView>(R.id.tv_subtitle)
    val llClose = newDialog.findViewById<ImageView>(R.id.ll_close)
    val ivMessageImage = newDialog.findViewById<ImageView>(R.id.iv_message)

    if (subtitle != null && subtitle.isBlank()) tvSubtitle?.visibility = View.GONE

    // isDark takes priority: when it is true, isRed is ignored, and the box, close icon and text
    // all switch to the dark scheme with a white tint.
    if (isDark) {
        layout?.background =
            ContextCompat.getDrawable(context, R.drawable.bg_black_filled_box)
        llClose?.background =
            ContextCompat.getDrawable(context, R.drawable.bg_dark_black_box)

        tvTitle?.setTextColor(ContextCompat.getColor(context, R.color.white))
        tvSubtitle?.setTextColor(ContextCompat.getColor(context, R.color.white))

        llClose?.drawable?.let { drawable ->
            DrawableCompat.wrap(drawable)?.let { wrappedDrawable ->
                DrawableCompat.setTint(
                    wrappedDrawable,
                    ContextCompat.getColor(context, R.color.white)
                )
            }
        }

    } else {
        // Without isDark, the box is red when isRed is true and green otherwise, including when
        // isRed is null.
        if (isRed == true) {
            layout?.background =
                ContextCompat.getDrawable(context, R.drawable.bg_red_filled_box)
            llClose?.background =
                ContextCompat.getDrawable(context, R.drawable.bg_dark_red_box)
        } else {
            layout?.background =
                ContextCompat.getDrawable(context, R.drawable.bg_green_filled_box)
            llClose?.background =
                ContextCompat.getDrawable(context, R.drawable.bg_dark_green_box)
        }
    }

    if (showIcon == false) ivMessageImage!!.visibility = View.GONE else {
        ivMessageImage?.visibility = View.VISIBLE


        // The icon tint follows the same split: white on the dark box, and the app's own colour on
        // the red or green box.
        if (isDark) {
            ivMessageImage?.drawable?.let { drawable ->
                DrawableCompat.wrap(drawable)?.let { wrappedDrawable ->
                    DrawableCompat.setTint(
                        wrappedDrawable,
                        ContextCompat.getColor(context, R.color.white)
                    )
                }
            }
        } else {
            ivMessageImage?.drawable?.let { drawable ->
                DrawableCompat.wrap(drawable)?.let { wrappedDrawable ->
                    DrawableCompat.setTint(
                        wrappedDrawable,
                        ContextCompat.getColor(context, R.color.color_4F3267)
                    )
                }
            }
        }
    }

    llClose!!.visibility = View.VISIBLE

    // A null title or subtitle shows as empty text here; a blank subtitle was already hidden
    // above.
    tvTitle!!.text = title ?: ""
    tvSubtitle!!.text = subtitle ?: ""

    // This is the only dismissal path, because setCancelable(false) blocks the back press and
    // outside taps.
    llClose.setOnClickListener {
        newDialog.dismiss()
    }
    newDialog.show()
}

/**
 * Uses the same content and null rules as showMessageToast, but places the toast near the top at a
 * 400 pixel offset. The toast is returned so the caller can cancel it early, and null is returned
 * when nothing was shown.
 */
internal fun Any.createMessageToast(context: Context?, duration: Int = 0, isRed: Boolean? = false, title: String? = this.toString(), subtitle: String? = "", showIcon: Boolean? = true): Toast? {
    if (context != null && !title.isNullOrEmpty()) {
        val toast = Toast(context)
        toast.duration = duration
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val layout = inflater.inflate(R.layout.custom_toast_message_layout, null)
        val tvTitle = layout?.findViewById<TextView>(R.id.title)
        val tvSubtitle = layout?.findViewById<TextView>(R.id.tv_subtitle)
        val ivMessageImage = layout?.findViewById<ImageView>(R.id.iv_message)
        if(subtitle != null && subtitle.isBlank()) tvSubtitle?.visibility = View.GONE
        if(showIcon == false) ivMessageImage?.visibility = View.GONE
        if(isRed == true && layout!=null) layout.background = ContextCompat.getDrawable(context, R.drawable.bg_red_filled_box)
        tvTitle?.text = title
        tvSubtitle?.text = subtitle
        toast.setGravity(Gravity.TOP, 0, 400)
        toast.view = layout
        toast.show()
        return toast
    }
    return null
}

/**
 * Uses a layout with an icon and separate title and message views, stretched to full width 100
 * pixels above the bottom.
 */
internal fun Any.showTitleMessageToast(context: Context, duration: Int, title: String?, subtitle: String?) {
    val toast = Toast(context)
    toast.duration = duration
    val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    val layout = inflater.inflate(R.layout.custom_toast_with_icon_and_title, null)
    val tvTitle = layout?.findViewById<TextView>(R.id.tv_title)
    // The text is set when the value is null or non-empty and skipped only for an empty string, so
    // the layout's own text stays in that case, while a null clears it.
    if (title?.isEmpty() != true) tvTitle?.text = title
    val tvSubtitle = layout?.findViewById<TextView>(R.id.tv_message)
    if (subtitle?.isEmpty() != true) tvSubtitle?.text = subtitle
    toast.setGravity(Gravity.BOTTOM or Gravity.FILL_HORIZONTAL, 0, 100)
    toast.view = layout
    toast.show()
}

/**
 * Attaches the snackbar to the activity's content root, so setContentView must already have run.
 */
internal fun Activity.showSnackbar(message: String) {
    val view = this.findViewById<View>(android.R.id.content)
    Snackbar.make(view!!, message, Snackbar.LENGTH_LONG).show()
}

/**
 * Blank or whitespace-only messages are dropped instead of showing an empty toast.
 */
internal fun Context.showShortToast(message: String, duration: Int = Toast.LENGTH_SHORT) {
    if (message.isNotBlank()) Toast.makeText(this, message, duration).show()
}

/**
 * Shows only while the fragment is added and its activity exists and is not finishing, so a call
 * arriving after the screen is left does nothing.
 */
internal fun Fragment.showFragmentToast(message: String) {
    if (isActivityAlive(activity) && isAdded)
        Toast.makeText(context, message, Toast.LENGTH_LONG).show()
}

/**
 * Title-cases the first character only when it is lowercase, using the default locale, and leaves
 * the rest as is: "hello World" becomes "Hello World", and an empty string comes back empty.
 */
internal fun String.capitalizeFirst() = run {
    if (this.isNotEmpty()) {
        val firstCharacter = this[0]
        val firstCharacterCaps =
            if (firstCharacter.isLowerCase()) {
                firstCharacter.titlecase(Locale.getDefault())
            } else firstCharacter.toString()
        firstCharacterCaps + substring(1)
    } else this
}

/**
 * Forwards every value the source emits into a new SingleEventLiveData. As a MediatorLiveData, the
 * result observes the source only while it has active observers of its own.
 */
internal fun <T> LiveData<T>.mirrorLiveData(): MediatorLiveData<T> {
    return SingleEventLiveData<T>().also { result ->
        result.addSource(
            this, object : Observer<T> {
                override fun onChanged(t: T) {
                    // setValue requires the main thread; MediatorLiveData delivers source changes
                    // there.
                    result.setValue(t)
                }
            })
    }
}

/**
 * Parses the receiver with the first pattern and reprints it with the second, both in the default
 * locale. Input that does not match the first pattern prints a stack trace and returns null
 * instead of throwing.
 */
internal fun String.convertDateFormat(format: String, expectedFormat: String): String? {
    val simpleDateFormat = SimpleDateFormat(format, Locale.getDefault())
    return try {
        val date = simpleDateFormat.parse(this)
        val expectedSimpleFormat = SimpleDateFormat(expectedFormat, Locale.getDefault())
        expectedSimpleFormat.format(date)
    } catch (e: ParseException) {
        e.printStackTrace()
        null
    }
}

/**
 * Scales by the screen's physical horizontal dpi over the 160 dpi baseline, not by the density
 * bucket: with an xdpi of 320, 10 dp becomes 20 px, rounded to the nearest pixel.
 */
internal fun Context.dpToPx(dp: Float): Int {
    val displayMetrics = resources.displayMetrics
    val px = dp * (displayMetrics.xdpi / DisplayMetrics.DENSITY_DEFAULT)
    return px.roundToInt()
}

/**
 * Assigning a new array replaces any filters set earlier, such as a length limit from XML or from
 * setMaxLength, so a field needing both must combine them in one array.
 */
fun AppCompatEditText.applySpecialCharFilter() {
    filters = arrayOf(InputFilter { source, start, end, dest, dstart, dend -> filterSpecialCharacters(source, start, end, dest, dstart, dend) })
}

/**
 * Follows the InputFilter contract: returning null accepts the inserted text unchanged, while
 * returning an empty string discards the whole range from start to end, so one matching character
 * rejects an entire paste.
 */
private fun filterSpecialCharacters(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
    for (i in start until end) {
        val type = Character.getType(source[i])
        // Block other symbols and surrogate halves (e.g. emojis)
        if (type == 42 || type == Character.OTHER_SYMBOL.toInt() || type == Character.SURROGATE.toInt()) {
            return ""
        }
        // Block characters combined with following marks
        if (type == Character.LOWERCASE_LETTER.toInt()) {
            // A following non-spacing mark signals a combining sequence. The i + 1 bound keeps the
            // lookahead inside the inserted range, so a letter and a mark inserted separately are
            // each checked on their own.
            if (i + 1 < end && Character.getType(source[i + 1]) == Character.NON_SPACING_MARK.toInt()) {
                return ""
            }
        } else if (type == Character.DECIMAL_DIGIT_NUMBER.toInt()) {
            // Block keycap sequences (digit + mark + enclosing mark)
            if (i + 1 < end && i + 2 < end && Character.getType(source[i + 1]) == Character.NON_SPACING_MARK.toInt()
                && Character.getType(source[i + 2]) == Character.ENCLOSING_MARK.toInt()) {
                return ""
            }
        } else if (type == Character.OTHER_PUNCTUATION.toInt()) {
            if (i + 1 < end && Character.getType(source[i + 1]) == Character.NON_SPACING_MARK.toInt()) {
                return ""
            }
        } else if (type == Character.MATH_SYMBOL.toInt()) {
            if (i + 1 < end && Character.getType(source[i + 1]) == Character.NON_SPACING_MARK.toInt()) {
                return ""
            }
        }
    }
    // Allow normal characters
    return null
}
/**
 * Replaces every character except the last four with "x": "1234567890" becomes "xxxxxx7890". A
 * null input gives null, and an input of four characters or fewer also returns null rather than
 * the input.
 */
fun maskAllButLastFour(input: String?): String? {
    if(input == null) return null
    var number: String? = null
    try {
        if (!input.isEmpty() && input.length > 4) {
            val sb = StringBuilder()
            val startMasked = input.substring(0, input.length - 4)
            for (i in 0 until startMasked.length) {
                sb.append("x")
            }
            val lastFour = input.substring(input.length - 4, input.length)
            number = sb.append(lastFour).toString()
        }
    } catch (e: Exception) {
        // Only logs, so number stays null and null is returned.
        Log.d("NumberFormat", nullToEmpty(e.message))
    }
    return number
}

fun nullToEmpty(value: String?): String {
    return value ?: ""
}

/**
 * The JVM name keeps this extension from clashing with the top-level nullToEmpty above, since both
 * would otherwise compile to a static method taking one String.
 */
@JvmName("nullToEmptyExt")
fun String?.nullToEmpty(): String = nullToEmpty(this)

/**
 * Expects the receiver in the pattern "E, LLL dd, yyyy" with US names and returns the two-digit
 * day. A mismatch throws ParseException, which is not caught here.
 */
fun String.extractDayOfMonth(): String {
    val inputFormat = SimpleDateFormat("E, LLL dd, yyyy", Locale.US)
    val date = inputFormat.parse(this)
    val outputFormat = SimpleDateFormat("dd", Locale.US)
    return outputFormat.format(date)
}

/**
 * Uses the same input pattern as extractDayOfMonth and returns the short US weekday name; a
 * mismatch throws ParseException to the caller.
 */
fun String.extractDayOfWeek(): String {
    val inputFormat = SimpleDateFormat("E, LLL dd, yyyy", Locale.US)
    val date = inputFormat.parse(this)
    val outputFormat = SimpleDateFormat("E", Locale.US)
    return outputFormat.format(date)
}

/**
 * Looks up the first match for the postal code and passes its coordinates to success; an empty
 * result or an IOException calls failure instead. The Geocoder call blocks the calling thread
 * until the lookup returns.
 */
fun Context.geocodePincode(
    pinCode: String,
    success: (lat: Double, lng: Double) -> Unit,
    failure: () -> Unit
) {
    val geocoder = Geocoder(this)
    try {
        // getFromLocationName may return null or an empty list, and both cases go to failure.
        val addresses = geocoder.getFromLocationName(pinCode, 1)
        if (!addresses.isNullOrEmpty()) {
            val result = addresses[0]
            success(result.latitude, result.longitude)
        } else {
            failure()
        }
    } catch (e: IOException) {
        failure()
    }
}

/**
 * Takes the first address found for the coordinates. failure is called when no address comes back,
 * when that address has no postal code, or on an IOException.
 */
fun Context.reverseGeocode(
    lat: Double,
    lng: Double,
    success: (pinCode: String) -> Unit,
    failure: () -> Unit
) {
    val geocoder = Geocoder(this)
    try {
        val addresses = geocoder.getFromLocation(lat, lng, 1)
        if (!addresses.isNullOrEmpty()) {
            val postalCode = addresses[0].postalCode
            if (postalCode != null) {
                success(postalCode)
            } else {
                failure()
            }
        } else {
            failure()
        }
    } catch (e: IOException) {
        failure()
    }
}

/**
 * Returns true only for a non-null activity that is not finishing.
 */
internal fun isActivityAlive(activity: Activity?): Boolean {
    return activity != null && !activity.isFinishing
}

/**
 * GONE frees the view's space in the layout, whereas invisibleView below keeps it. All three
 * helpers ignore a null view.
 */
internal fun hideView(view: View?) {
    view?.visibility = View.GONE
}

internal fun showView(view: View?) {
    view?.visibility = View.VISIBLE
}

internal fun invisibleView(view: View?) {
    view?.visibility = View.INVISIBLE
}

/**
 * Compact mode separates block elements with single line breaks.
 */
fun String.toHtmlSpanned(): Spanned = HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_COMPACT)

/**
 * Fades the view to zero alpha over time milliseconds and sets GONE only when the animation ends.
 * Alpha stays at 0 afterwards, so showing the view again also needs its alpha reset.
 */
internal fun View.fadeOutAndHide(time: Int) {
    this.animate().alpha(0f).setDuration(time.toLong()).setListener(object :
        AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            super.onAnimationEnd(animation)
            visibility = View.GONE
        }
    })
}

/**
 * Applies the same test as isActivityAlive.
 */
internal fun isActivityValid(activity: Activity?): Boolean {
    // Check if the activity is not null
    return activity != null &&
            // Check if the activity is not finishing
            !activity.isFinishing
}

fun String.isNumeric(): Boolean {
    return try {
        val numericRegex = Regex("\\d+(?:\\.\\d+)?") // Matches integers and decimals
        if (this.matches(numericRegex)) {
            this.toDouble() // Only convert if it's numeric
            true
        } else false
    } catch (e: Exception) {
        false
    }
}

// Extension function to set max length for TextInputEditText
fun TextInputEditText.setMaxLength(maxLength: Int) {
    // Replaces all existing filters, including the special character filter, with a single length
    // limit.
    filters = arrayOf(InputFilter.LengthFilter(maxLength))
}

// Extension function to open Google Maps for navigation
fun Context.openGoogleMapsNavigation(lat: String, lng: String) {
    // Builds a turn-by-turn navigation URI from the two strings exactly as given, without checking
    // that they are numbers.
    val gmmIntentUri: Uri = Uri.parse("google.navigation:q=$lat,$lng")
    val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
    // Restricting the intent to the maps app's package keeps the system chooser from appearing.
    mapIntent.setPackage("com.google.android.apps.maps")
    startActivity(mapIntent)
}

 /**
  * Sends plain text through the system chooser titled "Share via".
  */
 fun Activity.shareText(extraText: String, onAppSelected: (String) -> Unit) {
    val shareIntent = Intent(Intent.ACTION_SEND).apply {
        type = "text/plain"
        putExtra(Intent.EXTRA_TEXT, extraText)
    }
    startActivity(Intent.createChooser(shareIntent, "Share via"))
}


/**
 * This replaces the container's content rather than stacking on it. A back stack entry, under the
 * same tag, is added only when allowStateLoss is true, and that commit is allowed after the
 * activity saved its state.
 */
internal fun FragmentActivity.addFragment(
    fragment: Fragment,
    allowStateLoss: Boolean = true,
    containerId: Int = R.id.container,
    tag: String? = null,
    fragmentManager: FragmentManager? = supportFragmentManager
) {
    // A null manager makes the call do nothing.
    if (fragmentManager == null) return
    // Without an explicit tag, the fragment's simple class name serves as both tag and back stack
    // name, so two instances of one class share it.
    val fragmentTag = tag ?: fragment.javaClass.simpleName
    val fragmentTransaction = fragmentManager.beginTransaction()
    fragmentTransaction.replace(containerId, fragment, fragmentTag)
    if (allowStateLoss) {
        fragmentTransaction.addToBackStack(fragmentTag)
    }
    if (allowStateLoss) fragmentTransaction.commitAllowingStateLoss() else fragmentTransaction.commit()
}


fun Context.openWhatsAppChat(phone: String, data: String) {
    // Adds the country code unless "+91" appears anywhere in the number: "12345" becomes
    // "+9112345". The message is URL-encoded so spaces and symbols survive in the query.
    val formattedPhoneNumber = if (!phone.contains("+91")) "+91$phone" else "$phone"
    val url = "https://api.whatsapp.com/send?phone=${formattedPhoneNumber.trim()}&text=${Uri.encode(data)}"
    val intent = Intent(Intent.ACTION_VIEW)
    intent.data = Uri.parse(url)
    startActivity(intent)
}

/**
 * Targets the messaging app's package directly. If starting it fails, for example when the app is
 * not installed, the service's web page opens instead.
 */
fun Activity.shareViaWhatsApp(extraText: String) {
    val whatsappIntent = Intent()
    whatsappIntent.action = Intent.ACTION_SEND
    whatsappIntent.putExtra(Intent.EXTRA_TEXT, extraText)
    whatsappIntent.type = "text/plain"
    whatsappIntent.setPackage("com.whatsapp")

    try {
        startActivity(whatsappIntent)
    } catch (e: Exception) {
        val storeIntent = Intent(Intent.ACTION_VIEW, Uri.parse("https://api.whatsapp.com/"))
        startActivity(storeIntent)
    }
}

/**
 * Strips one leading occurrence, matched literally and not as a regex: "++12" with "+" becomes
 * "+12", and a string that does not start with the pattern comes back unchanged.
 */
fun String.removePattern(removablePattern:String): String {
    var input= this
    if(input.startsWith(removablePattern)) {
        input = input.substring(removablePattern.length)
    }

    return input
}
