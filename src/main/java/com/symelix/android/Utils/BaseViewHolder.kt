package com.symelix.android.Utils

/** A view holder that binds one item of type T; the same base the Shaya screens use. */
typealias BaseViewHolder<T> = com.symelix.android.mvvm.shaya.view.view_holder.BaseViewHolder<T>
