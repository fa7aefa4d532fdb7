/*
 * A LinearSnapHelper for LinearLayoutManager lists that, after a scroll, aligns the start of the
 * first mostly visible item with the list's padded start edge rather than centering it.
 * findSnapView picks that item through findCenterView, using a cached OrientationHelper for
 * whichever axis scrolls. calculateDistanceToFinalSnap then returns how far that item's start sits
 * from the padded start. When the last item is already fully visible, no item is chosen and the
 * list stays at its end; other layout managers get the parent class's behavior.
 */
package com.symelix.android.mvvm.util.helpers;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.OrientationHelper;

public class CenterSnapHelper extends LinearSnapHelper {
    /**
     * Each helper is created on first use by the getters below and reused for every later snap.
     */
    private OrientationHelper verticalHelper;
    private OrientationHelper horizontalHelper;

    private OrientationHelper getHorizontalHelper(
            RecyclerView.LayoutManager layoutManager) {
        if (horizontalHelper == null) {
            horizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager);
        }
        return horizontalHelper;
    }

    private OrientationHelper getVerticalHelper(
            RecyclerView.LayoutManager layoutManager) {
        if (verticalHelper == null) {
            verticalHelper = OrientationHelper.createVerticalHelper(layoutManager);
        }
        return verticalHelper;
    }

    private View findCenterView(RecyclerView.LayoutManager layoutManager, OrientationHelper helper) {
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            int firstVisibleViewPosition = linearLayoutManager.findFirstVisibleItemPosition();
            // True when the last adapter item is fully on screen; in that case no snap view is
            // returned and the list stays where it stopped.
            boolean isLayoutEnd = ((LinearLayoutManager) layoutManager).findLastCompletelyVisibleItemPosition() == layoutManager.getItemCount() - 1;
            if (firstVisibleViewPosition == RecyclerView.NO_POSITION || isLayoutEnd) {
                return null;
            }

            View firstVisibleView = layoutManager.findViewByPosition(firstVisibleViewPosition);
            // Keeps the first item when at least half of it is on screen and its end is past the
            // left or top edge. A 200-pixel item ending at 120 passes because 120 ≥ 100; one
            // ending at 60 gives way to the next item.
            if (helper.getDecoratedEnd(firstVisibleView) >= helper.getDecoratedMeasurement(firstVisibleView)
                    / 2 && helper.getDecoratedEnd(firstVisibleView) > 0) {
                return firstVisibleView;
            } else {
                if (((LinearLayoutManager) layoutManager).findLastCompletelyVisibleItemPosition() == layoutManager.getItemCount() - 1) {
                    return null;
                } else {
                    return layoutManager.findViewByPosition(firstVisibleViewPosition + 1);
                }
            }
        }

        return super.findSnapView(layoutManager);
    }

    @Override
    public int[] calculateDistanceToFinalSnap(RecyclerView.LayoutManager layoutManager, View targetView) {
        int[] out = new int[2];
        // An axis that cannot scroll gets 0, so the list moves only along its own direction.
        if (layoutManager.canScrollHorizontally()) {
            out[0] = distanceToCenter(targetView,
                    getHorizontalHelper(layoutManager));
        } else {
            out[0] = 0;
        }

        if (layoutManager.canScrollVertically()) {
            out[1] = distanceToCenter(targetView,
                    getVerticalHelper(layoutManager));
        } else {
            out[1] = 0;
        }
        return out;
    }

    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        if (layoutManager instanceof LinearLayoutManager) {
            // A list that scrolls horizontally is measured along x; any other linear list is
            // treated as vertical.
            if (layoutManager.canScrollHorizontally()) {
                return findCenterView(layoutManager,
                        getHorizontalHelper(layoutManager));
            } else {
                return findCenterView(layoutManager,
                        getVerticalHelper(layoutManager));
            }
        }

        return super.findSnapView(layoutManager);
    }


    @Override
    public void attachToRecyclerView(RecyclerView recyclerView) throws IllegalStateException {
        super.attachToRecyclerView(recyclerView);
    }

    // Offset of the view's start from the container's start after padding.
    private int distanceToCenter(View targetView, OrientationHelper helper) {
        // A negative result means the item's start has scrolled past the padded edge. A start of
        // -80 with zero padding gives -80, which moves the content 80 pixels so the item's start
        // meets the edge.
        return helper.getDecoratedStart(targetView) - helper.getStartAfterPadding();
    }
}
