/*
 * Sets item offsets for a grid RecyclerView in which each item takes one span, splitting the
 * horizontal spacing so that every gap between columns equals spacing.
 */
package com.symelix.android.Utils;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

	private final int spanCount;
	private final int spacing;
	private final int edgeSpacing;
	private final boolean reverse;

	public GridSpacingItemDecoration(int spanCount, int spacing, boolean reverse, int edgeSpacing) {
		this.spanCount = spanCount;
		this.spacing = spacing;
		this.edgeSpacing = edgeSpacing;
		this.reverse = reverse;
	}

	@Override
	public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
		int position = parent.getChildAdapterPosition(view); // item position
		int column = position % spanCount; // item column

		if (reverse) {
			// Outer edges get full spacing. With 3 spans and spacing 30, the columns get
			// left/right 30/10, 20/20 and 10/30, so each inner gap is 10+20=30.
			outRect.left = spacing - column * spacing / spanCount; // spacing
			outRect.right = (column + 1) * spacing / spanCount; // spacing

			if (position < spanCount) { // top edge
				outRect.top = spacing;
			}

			outRect.bottom = edgeSpacing; // item bottom
		} else {
			// Outer edges get none. With 3 spans and spacing 30, left/right are 0/20, 10/10 and
			// 20/0, leaving 30 between columns; rows after the first get edgeSpacing on top.
			outRect.left = column * spacing / spanCount; // spacing
			outRect.right = spacing - (column + 1) * spacing / spanCount; // spacing

			if (position >= spanCount) { // top edge
				outRect.top = edgeSpacing;
			}
		}
	}
}
