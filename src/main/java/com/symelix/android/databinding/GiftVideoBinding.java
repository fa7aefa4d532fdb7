/*
 * Concrete binding for a static card layout that extends ActionCardBinding. It maps twelve views
 * by id plus the root LinearLayout, passes them all to the base constructor, and binds no
 * variables or observables. After construction the only pending work is the single full-pass bit
 * set by invalidateAll, and executeBindings simply clears it.
 */
package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.symelix.android.R;

public class GiftVideoBinding extends ActionCardBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The ids fill slots 1 to 12 and the root is slot 0, so mapBindings is given 13 slots.
        // Each number here must match the bindings index cast in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_surprise, 1);
        sViewsWithIds.put(R.id.wallpaper_bg, 2);
        sViewsWithIds.put(R.id.wallpaper_icon, 3);
        sViewsWithIds.put(R.id.gift_video_card_view, 4);
        sViewsWithIds.put(R.id.gift_video_view_lyt, 5);
        sViewsWithIds.put(R.id.wallpaper_iv, 6);
        sViewsWithIds.put(R.id.lyt_gift_video_play, 7);
        sViewsWithIds.put(R.id.iv_gift_video_play_icon, 8);
        sViewsWithIds.put(R.id.tv_footer_text, 9);
        sViewsWithIds.put(R.id.scan_jewellery_btn, 10);
        sViewsWithIds.put(R.id.btn_close_lyt, 11);
        sViewsWithIds.put(R.id.btn_close, 12);
    }

    private long mDirtyFlags = -1L;

    public GiftVideoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private GiftVideoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order. Slot 12 goes
        // first, and the root in slot 0 goes fourth.
        super(bindingComponent, root, 0
            , (AppCompatButton) bindings[12]
            , (LinearLayoutCompat) bindings[11]
            , (CardView) bindings[4]
            , (LinearLayout) bindings[0]
            , (RelativeLayout) bindings[5]
            , (AppCompatImageView) bindings[8]
            , (LinearLayoutCompat) bindings[7]
            , (TextView) bindings[10]
            , (TextView) bindings[9]
            , (AppCompatTextView) bindings[1]
            , (AppCompatImageView) bindings[2]
            , (AppCompatImageView) bindings[3]
            , (AppCompatImageView) bindings[6]
            );
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // One bit is enough because a full pass is the only kind of work this binding has.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Accepts any variable id without storing the value.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
