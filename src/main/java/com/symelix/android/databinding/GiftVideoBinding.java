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

/**
 * Gift video card with twelve views mapped by id and no variables or observed fields, so the dirty
 * flags only cover the full pass.
 */
public class GiftVideoBinding extends ActionCardBinding {

    private static final ViewDataBinding.i sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each number is the view's slot in the bindings array. Slot 0 is the root LinearLayout,
        // which has no entry here.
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

    public GiftVideoBinding(androidx.databinding.f bindingComponent, View root) {
        // 13 slots: the root at 0 plus ids 1 through 12.
        this(bindingComponent, root, ViewDataBinding.n0(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private GiftVideoBinding(androidx.databinding.f bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order (bindings[12], then 11, 4,
        // 0 and so on). Renumbering the id table means updating these casts too.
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
        y0(root);
        k0();
    }

    @Override
    public void k0() {
        synchronized (this) {
                // 0x1 is the only flag, and N clears it without touching any view.
                mDirtyFlags = 0x1L;
        }
        s0();
    }

    @Override
    public boolean i0() {
        synchronized (this) {
                if (mDirtyFlags != 0) {
                    return true;
                }
        }
        return false;
    }

    @Override
    public boolean z0(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean o0(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void N() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
