/*
 * Binds a layout whose only dynamic part is an image view driven by a string. setText, or
 * setVariable with id 51, stores the string, sets bit 0x1 and requests a rebind; invalidateAll
 * sets bit 0x2. executeBindings takes and clears the flags under the lock, then calls
 * TextBindingAdapters.loadImage with the image view and the current string whenever either bit is
 * set.
 */
package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.symelix.android.mvvm.util.bindingadapter.TextBindingAdapters;

public class TextItemBinding extends TitleImageBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = null;
    @NonNull
    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1L;

    public TextItemBinding(@NonNull DataBindingComponent _bindingComponent, @NonNull View _root) {
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 2, includes, viewsWithIds));
    }

    private TextItemBinding(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
        // Slot 1 goes to the parent as its image view and slot 0 is the root. Clearing both tags
        // removes the markers mapBindings used to find them.
        super(_bindingComponent, _root, 0
                , (AppCompatImageView) bindings[1]
        );
        this.imageView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(_root);
        invalidateAll();
    }

    @Override
    public void setText(@Nullable String text) {
        this.text = text;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // 51 is the variable id of the text
        notifyPropertyChanged(51);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The string is read after the lock is released. A setText that races with this pass is
        // still picked up by the rebind it requests.
        String text = this.text;

        // Example: after setText alone the flags are 0x1, and 0x1 & 0x3 = 1, so the image is
        // reloaded. A null text is passed through unchanged.
        if ((dirtyFlags & 0x3L) != 0) {
            TextBindingAdapters.loadImage(this.imageView, text);
        }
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
            // Assigns 0x2 rather than ORing it; either bit alone satisfies the 0x3 mask.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (51 == variableId) {
            setText((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
