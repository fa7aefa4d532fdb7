/*
 * Fills one gemstone row from a single item model. setGemstone stores the model, marks bit 0x1 and
 * asks for a rebind, and executeBindings later copies the model's type, count, bold flag and
 * line-break flag onto two text views and a divider. invalidateAll marks bit 0x2, which forces the
 * same full update. A null model leaves both texts null, bold off and the divider GONE.
 */
package com.symelix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.symelix.android.R;
import com.symelix.android.ViewIds;

public class GemstoneItemBinding2 extends GemstoneItemBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // The rows layout has no binding expression, so it is found by its id rather than by a tag
        // and stored in slot 4 of the bindings array.
        sViewsWithIds.put(ViewIds.lyt_rows, 4);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout containerLayout;
    @NonNull
    private final android.widget.TextView nameText;
    @NonNull
    private final android.widget.TextView valueText;
    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 0x2; only
     * touched under this object's lock.
     */
    private long dirtyFlags = -1L;

    public GemstoneItemBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the root ConstraintLayout, 1 the name text, 2 the value text, 3 the
        // divider and 4 the rows layout. The last two are passed up to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private GemstoneItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[4]
                , (android.view.View) bindings[3]
        );
        this.containerLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.nameText = (android.widget.TextView) bindings[1];
        this.nameText.setTag(null);
        this.valueText = (android.widget.TextView) bindings[2];
        this.valueText.setTag(null);
        this.divider.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 75 is the one setGemstone passes to notifyPropertyChanged; any other id returns
        // false.
        if (75 == variableId) {
            setGemstone((com.symelix.android.mvvm.newpd.model.uimodel.pDBottomsheet.GemstoneItemModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setGemstone(@Nullable com.symelix.android.mvvm.newpd.model.uimodel.pDBottomsheet.GemstoneItemModel Gemstone) {
        this.gemstone = Gemstone;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.symelix.android.mvvm.newpd.model.uimodel.pDBottomsheet.GemstoneItemModel gemstone = this.gemstone;
        boolean gemstoneIsBold = false;
        int lyRowsDividerVISIBLELyRowsDividerGONE = 0;
        java.lang.String gemstoneGemstoneType = null;
        boolean gemstoneLineBreakAfterThis = false;
        java.lang.String gemstoneCount = null;

        // Mask 0x3 is both the model bit and the full-rebind bit, so either one recomputes every
        // value. With a null model, the defaults declared above are kept.
        if ((dirtyFlags & 0x3L) != 0) {
            if (gemstone != null) {
                // read gemstone.isBold
                gemstoneIsBold = gemstone.isBold();
                // read gemstone.gemstoneType
                gemstoneGemstoneType = gemstone.getGemstoneType();
                // read gemstone.lineBreakAfterThis
                gemstoneLineBreakAfterThis = gemstone.getLineBreakAfterThis();
                // read gemstone.count
                gemstoneCount = gemstone.getCount();
            }
            // marks which branch of the divider visibility was taken
            if ((dirtyFlags & 0x3L) != 0) {
                if (gemstoneLineBreakAfterThis) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }

            // Example: lineBreakAfterThis true gives VISIBLE, and false (including a null model)
            // gives GONE, so the divider takes up space only after rows that ask for a break.
            lyRowsDividerVISIBLELyRowsDividerGONE = ((gemstoneLineBreakAfterThis) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Bold is applied through the app's setBold adapter before the name text is set. Both text
        // views and the divider are rewritten together under the same mask, so a new model value
        // should be read in the block above and applied here.
        if ((dirtyFlags & 0x3L) != 0) {

            com.symelix.android.mvvm.util.bindingadapter.TextBindingAdapters.setBold(this.nameText, gemstoneIsBold);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, gemstoneGemstoneType);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, gemstoneCount);
            this.divider.setVisibility(lyRowsDividerVISIBLELyRowsDividerGONE);
        }
    }
}
