package com.symelix.android.mvvm.giftingcheckout.makeitspecial.view

import androidx.databinding.ViewDataBinding
import com.symelix.android.Fragments.BaseFragment

/**
 * Base of the gifting checkout pages; B is the data binding of the page's layout.
 */
abstract class GiftingBaseFragment<B : ViewDataBinding> : BaseFragment() {

    @Suppress("UNCHECKED_CAST")
    protected val binding: B?
        get() = getDataBinding() as B?
}
