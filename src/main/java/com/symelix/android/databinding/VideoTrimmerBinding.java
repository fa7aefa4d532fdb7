/*
 * Binding for the video trimmer screen that only looks views up: it has no variables, no observed
 * data and no binding expressions. mapBindings fills 27 slots, with the root layout at slot 0 and
 * the views listed by id in the static block at slots 1 to 26. The private constructor hands those
 * views to the parent constructor as typed fields. The dirty flag exists only so the first pass
 * can run and clear it.
 */
package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.symelix.android.R;
import com.symelix.android.ViewIds;

public class VideoTrimmerBinding extends ProductDetailBinding {
    // Includes (for non merge tag)
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // Binding Targets
    private final RelativeLayout mboundView0;
    // Values
    private long mDirtyFlags = -1L;

    static {
        // Each id is tied to a fixed slot, and the constructor reads slots by these numbers.
        // Moving an id to another slot needs the matching cast changed too. For example,
        // cancel_button is slot 2 and is cast to Button as the first argument.
        sViewsWithIds.put(ViewIds.relative1, 1);
        sViewsWithIds.put(ViewIds.cancel_button, 2);
        sViewsWithIds.put(ViewIds.trimmer_video_view, 3);
        sViewsWithIds.put(ViewIds.progressbar, 4);
        sViewsWithIds.put(ViewIds.imagelinear, 5);
        sViewsWithIds.put(ViewIds.overlaytextview, 6);
        sViewsWithIds.put(ViewIds.overlayimage, 7);
        sViewsWithIds.put(ViewIds.record_lyt, 8);
        sViewsWithIds.put(ViewIds.record_img_lyt, 9);
        sViewsWithIds.put(ViewIds.record_tv, 10);
        sViewsWithIds.put(ViewIds.upload_again_lyt, 11);
        sViewsWithIds.put(ViewIds.upload_again_img_lyt, 12);
        sViewsWithIds.put(ViewIds.upload_again_tv, 13);
        sViewsWithIds.put(ViewIds.limit_lyt, 14);
        sViewsWithIds.put(ViewIds.limit_tv, 15);
        sViewsWithIds.put(ViewIds.relative, 16);
        sViewsWithIds.put(ViewIds.textleft, 17);
        sViewsWithIds.put(ViewIds.textright, 18);
        sViewsWithIds.put(ViewIds.continue_btn, 19);
        sViewsWithIds.put(ViewIds.lineartime, 20);
        sViewsWithIds.put(ViewIds.text, 21);
        sViewsWithIds.put(ViewIds.slow, 22);
        sViewsWithIds.put(ViewIds.reverse, 23);
        sViewsWithIds.put(ViewIds.fast_forward, 24);
        sViewsWithIds.put(ViewIds.lineareffects, 25);
        sViewsWithIds.put(ViewIds.text2, 26);
    }

    public VideoTrimmerBinding(DataBindingComponent bindingComponent, View root) {
        // 27 is the root plus the 26 ids registered above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }

    private VideoTrimmerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments are not in slot order. For example, slot 19 (continue_btn) comes second
        // and slot 24 (fast_forward) third, so each cast must match the view type stored in its
        // slot.
        super(bindingComponent, root, 0
                , (Button) bindings[2]
                , (RelativeLayout) bindings[19]
                , (ImageButton) bindings[24]
                , (RelativeLayout) bindings[5]
                , (LinearLayoutCompat) bindings[14]
                , (TextView) bindings[15]
                , (LinearLayout) bindings[25]
                , (LinearLayout) bindings[20]
                , (ImageView) bindings[7]
                , (TextView) bindings[6]
                , (TextView) bindings[4]
                , (LinearLayoutCompat) bindings[9]
                , (LinearLayoutCompat) bindings[8]
                , (TextView) bindings[10]
                , (LinearLayout) bindings[16]
                , (RelativeLayout) bindings[1]
                , (ImageButton) bindings[23]
                , (ImageButton) bindings[22]
                , (TextView) bindings[21]
                , (TextView) bindings[26]
                , (TextView) bindings[17]
                , (TextView) bindings[18]
                , (VideoView) bindings[3]
                , (LinearLayoutCompat) bindings[12]
                , (LinearLayoutCompat) bindings[11]
                , (TextView) bindings[13]
        );
        // initialize components
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit, 0x1, stands for a full invalidation, since there is nothing else to
            // track.
            mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so the pass only clears the flags and ends the pending state.
            mDirtyFlags = 0;
        }
    }

}
