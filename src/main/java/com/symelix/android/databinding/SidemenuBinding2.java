/*
 * Binds one side menu row: the title text, an icon loaded from the row's CDN link name, and a
 * chevron whose visibility follows the row's showArrow flag. setSidemenu stores the row and sets
 * dirty bit 0x1, and invalidateAll sets the full-rebind bit 0x2. executeBindings applies the row
 * when either bit is set. A null row clears the text, passes null to the image loader and hides
 * the chevron.
 */
package com.symelix.android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.symelix.android.R;
import com.symelix.android.ViewIds;
import com.symelix.android.mvvm.myAccount.model.Sidemenu;
import com.symelix.android.mvvm.util.bindingadapter.ImageBindingAdapters;

public class SidemenuBinding2 extends SidemenuBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 6 to 9 are listed here and slots 0 to 5 are not, yet the constructor reads all of
        // them, so mapBindings gets a size of 10.
        sViewsWithIds.put(ViewIds.main_layout, 6);
        sViewsWithIds.put(ViewIds.userAddressListLay, 7);
        sViewsWithIds.put(ViewIds.user_billing_rv, 8);
        sViewsWithIds.put(ViewIds.user_shipping_rv, 9);
    }

    public SidemenuBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private SidemenuBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The card at slot 0 is the layout root; it is passed to the base class like the other
        // views, and its tag is then cleared with theirs.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            );
        this.ivIcon.setTag(null);
        this.cardContainer.setTag(null);
        this.ivChevron.setTag(null);
        this.ivLeft.setTag(null);
        this.ivRight.setTag(null);
        this.tvTitle.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    public void E0Placeholder() {
    }

    // bit 0x1: sidemenu changed, bit 0x2: full rebind
    private long mDirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces all bits with 0x2, so a pending 0x1 is dropped; executeBindings still
            // applies the row because it tests both bits.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The read happens while holding the same lock the setters use when they write the
            // flags.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The side menu adapter sets the row's Sidemenu under id 144.
        if (144 == variableId) {
            // The cast throws ClassCastException if an object other than a Sidemenu arrives with
            // id 144.
            setSidemenu((Sidemenu) variable);
            return true;
        }
        return false;
    }

    public void setSidemenu(Sidemenu sidemenu) {
        this.sidemenu = sidemenu;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Property id 144 is the same id that setVariable accepts.
        notifyPropertyChanged(144);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Sidemenu item = sidemenu;
        // The mask 0x3 covers both bits: after setSidemenu alone the flags are 0x1, and 0x1 & 0x3
        // = 0x1, so the views update; with no bit set the views keep their last values.
        if ((dirtyFlags & 0x3L) != 0) {
            // The label shows the name, the icon the CDN image, and the chevron follows showArrow.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, item != null ? item.getName() : null);
            ImageBindingAdapters.loadImage(this.ivIcon, item != null ? item.getCdnLinkName() : null);
            // Boolean.TRUE.equals treats a null showArrow like false, so the chevron is GONE
            // unless the flag is exactly true.
            this.ivChevron.setVisibility(item != null && Boolean.TRUE.equals(item.getShowArrow()) ? View.VISIBLE : View.GONE);
        }
    }
}
