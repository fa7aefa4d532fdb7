/*
 * Binds a layout whose views carry no data expressions. It resolves four views, passes three of
 * them to the parent binding and keeps the root. Its dirty flag only records whether a pass is
 * pending; executeBindings clears it and writes nothing to any view.
 */
package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.symelix.android.R;

public class ContactUsBinding extends RecyclerSearchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        // Maps each view id to its slot in the array that mapBindings returns. Slot 0 is left for
        // the root, which is why the size passed below is 4.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.lyt_contact_us, 1);
        viewsWithIds.put(R.id.tv_contact_us, 2);
        viewsWithIds.put(R.id.rv_contact_us, 3);
    }

    @NonNull
    private final ConstraintLayout rootLayout4;
    /**
     * Starts at -1 so hasPendingBindings reports true before the first pass. It then holds 1 after
     * invalidateAll and 0 after executeBindings.
     */
    private long dirtyFlags = -1L;

    public ContactUsBinding(@NonNull DataBindingComponent _bindingComponent, @NonNull View _root) {
        this(_bindingComponent, _root,
                ViewDataBinding.mapBindings(_bindingComponent, _root, 4, includes, viewsWithIds));
    }

    private ContactUsBinding(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
        // Slots are cast to the types the parent constructor expects. If the layout and the id map
        // disagree, construction fails here with ClassCastException.
        super(_bindingComponent, _root, 0
                , (ConstraintLayout) bindings[1]
                , (RecyclerView) bindings[3]
                , (AppCompatTextView) bindings[2]
        );
        this.rootLayout4 = (ConstraintLayout) bindings[0];
        this.rootLayout4.setTag(null);
        setRootTag(_root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any id and value without storing anything, so no view reacts to it.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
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
            dirtyFlags = 1;
        }
        requestRebind();
    }
}
