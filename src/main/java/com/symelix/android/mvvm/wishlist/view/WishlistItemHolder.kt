/*
 * Base row holder for the wishlist list; subclasses bind one row from a model of type T.
 */
package com.symelix.android.mvvm.wishlist.view

import android.view.View

import androidx.recyclerview.widget.RecyclerView

abstract class WishlistItemHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {
    abstract fun bind2(viewModel: T)
}
