/*
 * Binding for a video player layout whose nine views are all located by id and handed to
 * VideoPlayerBinding3, with no binding expressions. Only invalidateAll sets the dirty mask and
 * executeBindings clears it, so a rebind pass changes no view.
 */
package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public class VideoPlayerBinding4 extends VideoPlayerBinding3 {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 8 are all found through this id map; slot 0 is the root ConstraintLayout.
        sViewsWithIds.put(com.symelix.android.R.id.video_root_lyt, 1);
        sViewsWithIds.put(com.symelix.android.R.id.player_view_lib, 2);
        sViewsWithIds.put(com.symelix.android.R.id.icon_close_video, 3);
        sViewsWithIds.put(com.symelix.android.R.id.icon_video_player_close, 4);
        sViewsWithIds.put(com.symelix.android.R.id.video_player_moments_icon, 5);
        sViewsWithIds.put(com.symelix.android.R.id.iv_play_icon, 6);
        sViewsWithIds.put(com.symelix.android.R.id.iv_pause_icon, 7);
        sViewsWithIds.put(com.symelix.android.R.id.video_progress_bar, 8);
    }

    public VideoPlayerBinding4(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        // 9 is the array size, covering slots 0 through 8.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, sIncludes, sViewsWithIds));
    }

    private VideoPlayerBinding4(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view, @Nullable Object[] bindings) {
        // Each cast must match the inflated view's type; for example, slot 4 is cast to
        // AppCompatButton and slot 2 to StyledPlayerView.
        super(bindingComponent, view, 0, (androidx.appcompat.widget.AppCompatImageView) bindings[3]
                , (androidx.appcompat.widget.AppCompatButton) bindings[4]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
                , (com.google.android.exoplayer2.ui.StyledPlayerView) bindings[2]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
                , (android.widget.ProgressBar) bindings[8]
                , (android.widget.RelativeLayout) bindings[1]
        );
        this.mDirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only bit used; it stays set, so hasPendingBindings returns true until
            // the first executeBindings.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id without storing the value, so setting a variable leaves the
        // views unchanged.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only clears the mask; nothing is written to the views.
            this.mDirtyFlags = 0;
        }
    }
}
