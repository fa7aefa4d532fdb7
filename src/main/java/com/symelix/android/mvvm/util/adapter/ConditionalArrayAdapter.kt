/*
 * An ArrayAdapter over spannable strings in which a caller-supplied predicate on the row position
 * decides, on each isEnabled call, whether that row can be picked.
 */
package com.symelix.android.mvvm.util.adapter

import android.content.Context
import android.text.SpannableString
import android.widget.ArrayAdapter

class ConditionalArrayAdapter(
    context: Context,
    resource: Int,
    items: List<SpannableString>,
    private val conditionalSelector: (position: Int) -> Boolean
) : ArrayAdapter<SpannableString>(context, resource, items) {
    override fun isEnabled(position: Int): Boolean {
        return conditionalSelector(position)
    }
}
