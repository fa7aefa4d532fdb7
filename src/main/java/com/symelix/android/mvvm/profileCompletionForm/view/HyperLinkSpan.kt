package com.symelix.android.mvvm.profileCompletionForm.view

import android.text.style.ClickableSpan
import android.view.View
import androidx.fragment.app.Fragment
import com.symelix.android.Utils.AppUtils
import com.symelix.android.mvvm.profileCompletionForm.model.ProfileCompletionDetailModel.TermsConditionsModel.HyperLink

/**
 * A link in the terms text: a tap opens its url from the fragment's activity. A link without a
 * url does nothing.
 */
class HyperLinkSpan(
    private val link: HyperLink?,
    private val fragment: Fragment
) : ClickableSpan() {

    override fun onClick(widget: View) {
        link?.url?.let { AppUtils.openUrl(fragment.activity, it) }
    }
}
