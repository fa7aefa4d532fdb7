/*
 * Holds the arguments for one store's variant page and builds the size tags shown for each
 * variant. restoreArguments must run first. It fills the product name, image URL, variant list and
 * config from the bundle, posts the page title and store name to LiveData, and creates an
 * AvailableVariantAdapter over the variant list with this view model passed in. Lookups by
 * position then read from that list, and addVariantTags appends one styled TextView per size
 * string to a LinearLayout.
 */
package com.symelix.android.mvvm.product.store.viewmodel

import android.app.Application
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import com.symelix.android.R
import com.symelix.android.Utils.AppUtils
import com.symelix.android.mvvm.common.base.viewmodel.BaseViewModel2
import com.symelix.android.mvvm.product.store.model.PDStoreConfigWrapper
import com.symelix.android.mvvm.product.store.model.VariantsModel
import com.symelix.android.mvvm.product.store.view.fragment.AvailableVariantAdapter

class PdStoreViewModel(application: Application) : BaseViewModel2(application) {

    private var storeConfig: PDStoreConfigWrapper? = null
    /**
     * Observable title taken from the config's variantsPageInfo; it is null when the bundle
     * carries no config.
     */
    private val pageInfo: MutableLiveData<String?>
    private val storeName: MutableLiveData<String?>

    private var storeVariants: ArrayList<VariantsModel?>? = null

    private var pdtName: String? = null
    private var pdtImageUrl: String? = null

    /**
     * Created in restoreArguments, so getStoreFragment returns null before that call.
     */
    private var storeFragment: AvailableVariantAdapter? = null

    init {

        pageInfo = MutableLiveData()
        storeName = MutableLiveData()
    }

    /**
     * Builds one tag with 5dp vertical and 10dp horizontal padding, a 12dp end margin to space it
     * from the next tag, the rounded transparent background and the textColor colour.
     */
    private fun createTextView(view: View, text: String): TextView {
        val textView = TextView(view.context)
        textView.text = text
        textView.setTextColor(
            ContextCompat.getColor(
                view.context,
                R.color.textColor
            )
        )
        val paddingValue = AppUtils.dpToPx(view.context, 5f)
        val paddingEnd = AppUtils.dpToPx(view.context, 12f)

        textView.setPadding(
            paddingValue * 2, paddingValue, paddingValue * 2, paddingValue
        )

        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams .WRAP_CONTENT
        )

        params.setMargins(0, 0, paddingEnd, 0) // left, top, right, bottom
        textView.layoutParams = params
        textView.setBackgroundResource(R.drawable.bg_rounded_box_transparent_fill)
        return textView
    }

    fun restoreArguments(bundle: Bundle?) {
        storeConfig = bundle?.getParcelable("StoreConfig")
        pdtName = bundle?.getString("PdtName")
        pdtImageUrl = bundle?.getString("PdtImageUrl")

        // Stays null when the key is absent, and each position-based getter then returns null.
        storeVariants = bundle?.getParcelableArrayList<VariantsModel>("StoreVariants")
        // setValue must be called on the main thread, so restoreArguments has to run there too.
        pageInfo.setValue(storeConfig?.variantsPageInfo?.title)
        storeName.setValue(bundle?.getString("StoreName", null))

        storeFragment = AvailableVariantAdapter(storeVariants, this)
    }

    /**
     * Method to add design tags to the corresponding values for the same.
     */
    fun addVariantTags(view: View, position: Int) {
        // The view must be a LinearLayout. Tags are appended after any children it already has, so
        // sizes ["S","M"] add two TextViews in that order, and calling twice on the same view adds
        // them twice.
        val sizeArray = storeVariants?.get(position)?.sizeVariant
        if (sizeArray != null) {
            for (i in sizeArray.indices) {
                val textView = createTextView(view, sizeArray[i])
                (view as LinearLayout).addView(textView)
            }
        }
    }

    fun getPdtName(): String? {
        return pdtName
    }

    fun getVariantName(position: Int): String? {
        // Throws IndexOutOfBoundsException for a position outside the list; returns null when the
        // list or the entry is null.
        return storeVariants?.get(position)?.name
    }

    fun getStoreFragment(): AvailableVariantAdapter? {
        return storeFragment
    }

    fun parseVariantColor(position: Int): Int {
        // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
        // IllegalArgumentException on a format it does not know.
        return Color.parseColor(storeVariants?.get(position)?.color)
    }

    /**
     * Returns the mutable object itself, so observers and anyone who sets a value share one
     * instance.
     */
    fun getPageInfo(): MutableLiveData<String?> {
        return pageInfo
    }

    fun getStoreName(): MutableLiveData<String?> {
        return storeName
    }

    fun getPdtImageUrl(): String? {
        return pdtImageUrl
    }


}
