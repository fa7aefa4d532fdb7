/*
 * Adds horizontal gaps to RecyclerView items. The first item gets edgeSpacing on its left, the
 * last item gets edgeSpacing on its right, and every other item gets itemSpacing on its right.
 */
package com.symelix.android.mvvm.filter.adapter

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ItemSpacingDecoration(private val edgeSpacing: Int, private val itemSpacing: Int) :
    RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect, view: View,
        parent: RecyclerView, state: RecyclerView.State
    ) {
        // With a single item, the first branch wins, so that item gets itemSpacing on its right
        // rather than edgeSpacing.
        when {
            (parent.getChildAdapterPosition(view) == 0) -> {
                outRect.left = edgeSpacing
                outRect.right = itemSpacing
            }
            (parent.getChildAdapterPosition(view) == (state.getItemCount() - 1)) -> {
                outRect.right = edgeSpacing
            }
            else -> {
                outRect.right = itemSpacing
            }
        }
    }
}
