package com.symelix.android.Utils.compose

import android.content.Context
import android.widget.TextView

/**
 * Creates a plain TextView in the given context.
 */
internal object TextViewFactory : (Context) -> TextView {
    override fun invoke(context: Context): TextView {
        // Returns a new TextView on every call, with nothing set on it.
        return TextView(context)
    }
}
