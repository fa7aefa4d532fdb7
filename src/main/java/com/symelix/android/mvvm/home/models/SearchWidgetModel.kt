/*
 * Wraps a single nullable content string; equality compares only that string.
 */
package com.symelix.android.mvvm.home.models

data class SearchWidgetModel(
    var content: String?
)
