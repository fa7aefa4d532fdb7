package com.symelix.android.Utils

import android.view.View
import android.widget.TextView

/** A row for widgets the list does not know: it shows the given text, if its view is a text view. */
class StringViewHolder(view: View) : BaseViewHolder<String>(view) {
    override fun bind(t: String?) {
        (itemView as? TextView)?.text = t
    }
}
