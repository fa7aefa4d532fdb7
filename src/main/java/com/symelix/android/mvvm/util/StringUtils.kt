/*
 * Offers static text checks and error-message lookups for Java callers. Each forwards to AppUtils
 * except isNotEmpty, which treats only null and "" as empty.
 */
package com.symelix.android.mvvm.util

import android.content.Context
import okhttp3.ResponseBody

/** Text checks and error texts under the names screens call them by. */
object StringUtils {
    @JvmStatic fun isNotBlank(value: String?) = AppUtils.isNotBlank(value)
    /**
     * Text made only of whitespace counts as not empty here.
     */
    @JvmStatic fun isNotEmpty(value: String?) = !value.isNullOrEmpty()
    @JvmStatic fun hasText(value: String?) = AppUtils.hasText(value)
}

object ErrorUtils {
    @JvmStatic fun getErrorMessage(context: Context, responseBody: ResponseBody?) = AppUtils.getErrorMessage(context, responseBody)
}

object ApiErrorUtils {
    @JvmStatic fun getErrorMessage(context: Context, responseBody: ResponseBody?) = AppUtils.getErrorMessage(context, responseBody)
}
