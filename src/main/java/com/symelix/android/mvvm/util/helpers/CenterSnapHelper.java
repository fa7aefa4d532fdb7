package com.symelix.android.mvvm.util.helpers;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.l;
import androidx.recyclerview.widget.o;

public class CenterSnapHelper extends l {
    private o verticalHelper;
    private o horizontalHelper;

    private o getHorizontalHelper(
            RecyclerView.p layoutManager) {
        if (horizontalHelper == null) {
            horizontalHelper = o.a(layoutManager);
        }
        return horizontalHelper;
    }

    private o getVerticalHelper(
            RecyclerView.p layoutManager) {
        if (verticalHelper == null) {
            verticalHelper = o.c(layoutManager);
        }
        return verticalHelper;
    }

    private View findCenterView(RecyclerView.p layoutManager, o helper) {
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            int firstVisibleViewPosition = linearLayoutManager.l2();
            boolean isLayoutEnd = ((LinearLayoutManager) layoutManager).m2() == layoutManager.j0() - 1;
            if (firstVisibleViewPosition == RecyclerView.NO_POSITION || isLayoutEnd) {
                return null;
            }

            View firstVisibleView = layoutManager.N(firstVisibleViewPosition);
            if (helper.d(firstVisibleView) >= helper.e(firstVisibleView)
                    / 2 && helper.d(firstVisibleView) > 0) {
                return firstVisibleView;
            } else {
                if (((LinearLayoutManager) layoutManager).m2() == layoutManager.j0() - 1) {
                    return null;
                } else {
                    return layoutManager.N(firstVisibleViewPosition + 1);
                }
            }
        }

        return super.h(layoutManager);
    }

    @Override
    public int[] c(RecyclerView.p layoutManager, View targetView) {
        int[] out = new int[2];
        if (layoutManager.u()) {
            out[0] = distanceToCenter(targetView,
                    getHorizontalHelper(layoutManager));
        } else {
            out[0] = 0;
        }

        if (layoutManager.v()) {
            out[1] = distanceToCenter(targetView,
                    getVerticalHelper(layoutManager));
        } else {
            out[1] = 0;
        }
        return out;
    }

    @Override
    public View h(RecyclerView.p layoutManager) {
        if (layoutManager instanceof LinearLayoutManager) {
            if (layoutManager.u()) {
                return findCenterView(layoutManager,
                        getHorizontalHelper(layoutManager));
            } else {
                return findCenterView(layoutManager,
                        getVerticalHelper(layoutManager));
            }
        }

        return super.h(layoutManager);
    }


    @Override
    public void b(RecyclerView recyclerView) throws IllegalStateException {
        super.b(recyclerView);
    }

    // Offset of the view's start from the container's start after padding.
    private int distanceToCenter(View targetView, o helper) {
        return helper.g(targetView) - helper.m();
    }
}
