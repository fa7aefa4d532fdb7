/*
 * Sends each observed error string, null included, to a tracking call as "error==" followed by the
 * value, and reuses one companion instance for every registration.
 */
package com.symelix.android.mvvm.pop.view.fragment

import androidx.lifecycle.Observer
import com.symelix.android.mvvm.util.AppUtils

internal class PassbookErrorObserver : Observer<String?> {

    companion object {
        val instance = PassbookErrorObserver()
    }

    override fun onChanged(it: String?) {
        AppUtils.ignoreTrackingEventAlt("check", "error==${it}")
    }
}
