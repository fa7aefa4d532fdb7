/*
 * Binds a single text view inside a linear layout to a text value and to two nullable integers
 * whose equality picks the text color. Each setter stores its value, sets its own bit in
 * mDirtyFlags (0x1 start, 0x2 end, 0x4 text), notifies the change and requests a rebind, while
 * invalidateAll sets 0x8. executeBindings snapshots the bits and updates the text and the color
 * independently, so changing only the text never recomputes the color.
 */
package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.symelix.android.R;

public class CountLabelBindingImpl extends TextCounterBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    public CountLabelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects two views: the root layout at index 0 and the text view at index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private CountLabelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
                );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable ids 141, 2 and 82 route to the start value, end value and text setters; any
        // other id returns false.
        if (141 == variableId) {
            setStartValue((java.lang.Integer) variable);
        }
        else if (2 == variableId) {
            setEndValue((java.lang.Integer) variable);
        }
        else if (82 == variableId) {
            setText((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEndValue(@Nullable java.lang.Integer EndValue) {
        this.endValue = EndValue;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setText(@Nullable java.lang.String Text) {
        this.text = Text;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(82);
        super.requestRebind();
    }
    @Override
    public void setStartValue(@Nullable java.lang.Integer StartValue) {
        this.startValue = StartValue;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(141);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Because the flags are cleared under the lock, a setter called during this pass sets
            // a fresh bit and schedules another pass instead of being lost.
            mDirtyFlags = 0;
        }
        java.lang.Integer startValue = CountLabelBindingImpl.this.startValue;
        java.lang.Integer endValue = CountLabelBindingImpl.this.endValue;
        java.lang.String text = CountLabelBindingImpl.this.text;
        boolean startValueEqualsEndValue = false;
        int textColor = 0;

        // Mask 0xb is start, end and full invalidation (0x1 | 0x2 | 0x8), so the color is
        // recomputed whenever either integer changes.
        if ((dirtyFlags & 0xbL) != 0) {

            // Objects.equals treats two nulls as equal, so with neither value set the highlighted
            // color is used; start 3 and end 5 give the faded color.
            startValueEqualsEndValue = java.util.Objects.equals(endValue, startValue);
            if((dirtyFlags & 0xbL) != 0) {
                if(startValueEqualsEndValue) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

            // highlighted color when both values match, faded otherwise
            textColor = androidx.databinding.ViewDataBinding.getColorFromResource(textView, startValueEqualsEndValue ? R.color.text_color : R.color.fade_text_color);
        }
        // Mask 0xc is the text bit plus full invalidation; a null text is passed as is to the text
        // binding adapter.
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, text);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            this.textView.setTextColor(textColor);
        }
    }
}
