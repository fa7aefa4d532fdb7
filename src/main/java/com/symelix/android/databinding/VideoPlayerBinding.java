/*
 * Binds a twelve-view video-player layout that has no binding expressions. It finds the views,
 * hands them to the base class and stores a view-model reference, but no view is ever updated from
 * data and there are no listeners or observed fields.
 */
package com.symelix.android.databinding;

import android.view.View;

import com.symelix.android.R;

public class VideoPlayerBinding extends GiftCheckoutPageBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Every view here is found by ID: slots 1 to 11 come from this table and slot 0 is the root
     * FrameLayout.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.compose_view, 1);
        sViewsWithIds.put(R.id.video_root_lyt, 2);
        sViewsWithIds.put(R.id.lyt_video_player, 3);
        sViewsWithIds.put(R.id.player_view_lib, 4);
        sViewsWithIds.put(R.id.lyt_small_video_handler, 5);
        sViewsWithIds.put(R.id.close_small_video, 6);
        sViewsWithIds.put(R.id.expand, 7);
        sViewsWithIds.put(R.id.lyt_large_video_handler, 8);
        sViewsWithIds.put(R.id.close_large_video, 9);
        sViewsWithIds.put(R.id.minimize, 10);
        sViewsWithIds.put(R.id.iv_play_or_pause_icon, 11);
    }
    // views
    private final android.widget.FrameLayout rootLayout;

    // General
    private long mDirtyFlags = -1L;

    public VideoPlayerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private VideoPlayerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
                , (androidx.compose.ui.platform.ComposeView) bindings[1]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
                , (android.widget.RelativeLayout) bindings[8]
                , (android.widget.RelativeLayout) bindings[5]
                , (android.widget.RelativeLayout) bindings[3]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
                , (com.google.android.exoplayer2.ui.StyledPlayerView) bindings[4]
                , (android.widget.RelativeLayout) bindings[2]
        );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x2 only marks a pass as pending; executeBindings clears it without testing any
                // bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only stores the reference, with no dirty bit, notification or rebind, since executeBindings
     * reads nothing from it.
     */
    public void setVideoViewModel(com.symelix.android.mvvm.giftingcheckout.viewmodel.GiftCheckoutShippingViewModel VideoViewModel) {
        this.viewModel = VideoViewModel;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 163 is the only id accepted; every other id returns false.
        if (163 == variableId) {
            setVideoViewModel((com.symelix.android.mvvm.giftingcheckout.viewmodel.GiftCheckoutShippingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags makes hasPendingBindings return false; there is nothing to write to
        // the views.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
