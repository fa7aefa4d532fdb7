/*
 * Binds one title string to the text view inside a MaterialCardView. setTitle stores the string
 * and sets bit 1, invalidateAll sets bit 2, and executeBindings copies title into the text view
 * when either bit is set.
 */
package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.card.MaterialCardView;

public class CardTextBinding2 extends MaterialCardBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray views = null;

    private final AppCompatTextView textView;
    private long dirtyFlags;

    public CardTextBinding2(DataBindingComponent component, View root) {
        // Two slots, both found through binding tags: 0 is the card and 1 is the text view; no
        // views are mapped by id.
        this(component, root, ViewDataBinding.mapBindings(component, root, 2, includes, views));
    }

    private CardTextBinding2(DataBindingComponent component, View root, Object[] extras) {
        // 0 observables, so onFieldChange never gets a registered field and returns false.
        super(component, root, 0
                , (MaterialCardView) extras[0]
        );
        this.dirtyFlags = -1L;
        this.cardView.setTag(null);
        this.textView = (AppCompatTextView) extras[1];
        this.textView.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            {
                if (this.dirtyFlags != 0) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2 is the full-rebind bit; mask 3 in executeBindings covers it together with the
            // title bit.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldID, Object object, int fieldId) {
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean setVariable(int variableId, Object value) {
        boolean handled = true;
        // Only variable id 129 is taken; a non-String value throws ClassCastException, and a null
        // title is stored and clears the text.
        if (129 == variableId) {
            this.setTitle(((String) value));
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(129);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // title is read after the flags are cleared; a setTitle that runs during this pass sets
        // bit 1 again, so its value is applied on the next pass.
        String value = title;
        if ((dirtyFlags & 3L) != 0L) {
            TextViewBindingAdapter.setText(this.textView, value);
        }
    }

}
