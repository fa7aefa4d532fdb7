/*
 * A click span that keeps the link color from super but clears the underline, and does nothing
 * when clicked.
 */
package com.symelix.android.mvvm.emi.viewmodel.product

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class NoUnderlineClickableSpan : ClickableSpan() {
    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = false
    }

    override fun onClick(widget: View) {
    }

}
