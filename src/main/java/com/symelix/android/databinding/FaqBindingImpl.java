/*
 * Binds a FAQ row (a ConstraintLayout root with a question TextView and a nested RecyclerView) to
 * a FaqItem. setItem, or setVariable with id 28, stores the item, marks bit 0x1 dirty, notifies
 * property 28 and requests a rebind. invalidateAll marks bit 0x2 instead. executeBindings takes
 * and clears the dirty bits under the lock, then writes the item's title into questionText
 * whenever either bit was set.
 */
package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.symelix.android.R;
import com.symelix.android.mvvm.newpd.model.uimodel.FaqItem;

public class FaqBindingImpl extends FaqBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout mboundView0;

    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the RecyclerView is listed by id, at slot 2. mapBindings fills the root (slot 0)
        // and the question text (slot 1) without an entry here.
        sViewsWithIds.put(R.id.rvQuestion, 2);
    }

    public FaqBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    /**
     * The superclass constructor must run first, so the views are taken from the array
     * positionally: slot 2 as the RecyclerView and slot 1 as the question text.
     */
    private FaqBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[2]
                , (AppCompatTextView) bindings[1]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.questionText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (28 == variableId) {
            setItem((FaqItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(FaqItem Item) {
        this.faqItem = Item;
        synchronized(this) {
            // OR-ing keeps any pending 0x2 from invalidateAll, so a requested full rebind is not
            // lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
    protected boolean onFieldChange(int index, Object localFieldObject, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then zeroing under the lock means a setItem that arrives during binding
            // sets a fresh bit and gets its own pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.symelix.android.mvvm.newpd.model.uimodel.FaqItem item = FaqBindingImpl.this.faqItem;
        java.lang.String itemQuestion = null;


        // 0x3 covers both bits. For example, after setItem alone dirtyFlags is 0x1, 0x1 & 0x3 =
        // 0x1, and the text is rewritten.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves itemQuestion null, and that null is what reaches setText.
                if (item != null) {
                    // read item.getQuestion()
                    itemQuestion = item.getTitle();
                }


                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.questionText, itemQuestion);
        }
    }
}
