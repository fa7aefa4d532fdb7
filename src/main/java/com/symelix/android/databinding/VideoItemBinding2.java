/*
 * Binding for a card layout with no variables and no expressions. Twelve views are found by id and
 * handed to LandingCardBinding. executeBindings only clears the dirty flags, so a rebind never
 * changes any view. After construction the binding reports pending work until its first pass runs.
 */
package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.symelix.android.R;

public class VideoItemBinding2 extends LandingCardBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    public VideoItemBinding2(DataBindingComponent component, View root) {
        // 13 entries: the root plus the twelve id-mapped views.
        this(component, root, ViewDataBinding.mapBindings(component, root, 13, sIncludes, sViewsWithIds));
    }

    static {
        // Maps each id to its bindings index, 1 to 12. Index 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dummy_view_top, 1);
        sViewsWithIds.put(R.id.date, 2);
        sViewsWithIds.put(R.id.video_icon_with_play_btn_lyt, 3);
        sViewsWithIds.put(R.id.lyt_video_icon, 4);
        sViewsWithIds.put(R.id.iv_video_thumbnail, 5);
        sViewsWithIds.put(R.id.lyt_learn_how_video, 6);
        sViewsWithIds.put(R.id.iv_learn_how_video_play_icon, 7);
        sViewsWithIds.put(R.id.gift_msg, 8);
        sViewsWithIds.put(R.id.lyt_play_message, 9);
        sViewsWithIds.put(R.id.tv_play_video, 10);
        sViewsWithIds.put(R.id.line_seperator, 11);
        sViewsWithIds.put(R.id.dummy_view_bottom, 12);
    }

    private VideoItemBinding2(
            DataBindingComponent component, View root, Object[] bindings) {
        // No observed fields, hence the count 0. The casts follow the table above, so bindings[2]
        // is the R.id.date view, and so on.
        super(component, root, 0,
                (TextView) bindings[2],
                (View) bindings[12],
                (View) bindings[1],
                (TextView) bindings[8],
                (AppCompatImageView) bindings[7],
                (AppCompatImageView) bindings[5],
                (View) bindings[11],
                (LinearLayoutCompat) bindings[6],
                (LinearLayoutCompat) bindings[9],
                (RelativeLayout) bindings[4],
                (AppCompatTextView) bindings[10],
                (CardView) bindings[3]);
        // Replaced with 1 by invalidateAll before the constructor returns.
        this.mDirtyFlags = -1;
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flags. hasPendingBindings returns false after this first runs.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int viewId, Object variable) {
        // Returns true for any id and keeps nothing.
        boolean variableSet = true;

        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag this binding uses.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * Root of bindings[0], assigned in the constructor.
     */
    private final ConstraintLayout mRootLayout;
}
