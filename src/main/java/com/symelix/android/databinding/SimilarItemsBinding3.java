/*
 * Gives the superclass a RecyclerView, its enclosing LinearLayoutCompat, a text view, a
 * ConstraintLayout and a plain View without binding any data. There are no variables: setVariable
 * accepts every id and stores nothing. executeBindings only clears the flag that invalidateAll
 * sets.
 */
package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.symelix.android.R;

public class SimilarItemsBinding3 extends RecyclerListBinding2 {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Five views are found by id at slots 1–5; slot 0 is the root ConstraintLayout.
     */
    private static final SparseIntArray views;

    static {
        views = new SparseIntArray();
        views.put(R.id.line_view, 1);
        views.put(R.id.empty_line, 2);
        views.put(R.id.tv_similar_items_title, 3);
        views.put(R.id.lyt_aminities_items, 4);
        views.put(R.id.rv_aminities_items, 5);
    }

    private final ConstraintLayout rootLayout;
    private long dirtyFlags;

    public SimilarItemsBinding3(DataBindingComponent component, View root) {
        // 6 slots: the root, found by its tag, plus the five id-mapped views.
        this(component, root, ViewDataBinding.mapBindings(component, root, 6, includes, views));
    }

    private SimilarItemsBinding3(DataBindingComponent component, View root, Object[] extras) {
        super(component, root, 0
                , (View) extras[2]
                , (ConstraintLayout) extras[1]
                , (LinearLayoutCompat) extras[4]
                , (RecyclerView) extras[5]
                , (AppCompatTextView) extras[3]
        );
        this.dirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) extras[0];
        // Only the root's binding tag is cleared; the other views are found by id.
        this.rootLayout.setTag(null);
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
            // The single bit 1 keeps hasPendingBindings true until the first executeBindings.
            this.dirtyFlags = 1L;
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
        // Returns true for any id and ignores value, so callers are told every variable was
        // handled.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No view depends on a variable, so the pass only clears the flags.
            this.dirtyFlags = 0L;
        }
    }
}
