package com.symelix.android.mvvm.util.bindingadapter

import android.text.Spanned
import androidx.core.text.HtmlCompat

/** The HTML text as styled text. */
fun String.fromHtml(): Spanned = HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_LEGACY)
