/*
 * Holds the views of an add-occasion form layout and hands them to FormBinding; it has no bound
 * variables. The public constructor lets ViewDataBinding.mapBindings fill a 17-slot array. Slot 0
 * is the root, and slots 1 to 16 are the views listed in sViewsWithIds. The private constructor
 * then casts each slot into a superclass field. The dirty flag is set and cleared, but executing
 * bindings never changes a view.
 */
package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.symelix.android.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class AddOccasionBinding extends FormBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each layout view id to its slot in the array that mapBindings returns. The root needs
     * no entry because it always sits in slot 0.
     */
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.occasion_popup_close, 1);
        sViewsWithIds.put(R.id.add_occ_title, 2);
        sViewsWithIds.put(R.id.add_occ_subject, 3);
        sViewsWithIds.put(R.id.event_name_title, 4);
        sViewsWithIds.put(R.id.event_text_layout, 5);
        sViewsWithIds.put(R.id.event_edit_text, 6);
        sViewsWithIds.put(R.id.occasion_title_name, 7);
        sViewsWithIds.put(R.id.occasion_list_rv, 8);
        sViewsWithIds.put(R.id.other_occasion_text_layout, 9);
        sViewsWithIds.put(R.id.other_occasion_edit_text, 10);
        sViewsWithIds.put(R.id.event_date_title, 11);
        sViewsWithIds.put(R.id.add_date_text_layout, 12);
        sViewsWithIds.put(R.id.add_date_edit_text, 13);
        sViewsWithIds.put(R.id.add_event_btn, 14);
        sViewsWithIds.put(R.id.occasion_cant_change, 15);
        sViewsWithIds.put(R.id.progress_bar, 16);
    }

    public AddOccasionBinding(DataBindingComponent fVar, View view) {
        // The 17 must be the highest slot index plus one; any smaller count would leave no room
        // for the view stored in slot 16.
        this(fVar, view, ViewDataBinding.mapBindings(fVar, view, 17, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There are no expressions to evaluate, so executing only clears the flag and
            // hasPendingBindings reports false afterwards.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag this binding uses.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        // Returns true for every variable id without storing obj.
        return true;
    }

    private AddOccasionBinding(DataBindingComponent fVar, View view, Object[] objArr) {
        // Slots are passed in superclass parameter order, not index order. For example, slot 13 is
        // the first view argument and the root, slot 0, is the sixth. Each cast must match the
        // view type in the layout or a ClassCastException is thrown. The 0 is the number of
        // observed local fields.
        super(fVar, view, 0, (TextInputEditText) objArr[13], (TextInputLayout) objArr[12], (AppCompatTextView) objArr[14], (AppCompatTextView) objArr[3], (AppCompatTextView) objArr[2], (RelativeLayout) objArr[0], (AppCompatTextView) objArr[11], (AutoCompleteTextView) objArr[6], (AppCompatTextView) objArr[4], (TextInputLayout) objArr[5], (AppCompatTextView) objArr[15], (RecyclerView) objArr[8], (AppCompatImageView) objArr[1], (AppCompatTextView) objArr[7], (TextInputEditText) objArr[10], (TextInputLayout) objArr[9], (ProgressBar) objArr[16]);
        // Set to all ones first; invalidateAll below replaces this with 1 and schedules the first
        // bind.
        this.mDirtyFlags = -1;
        // Clears the tag that mapBindings used to find the root container.
        this.containerLayout.setTag(null);
        // Links this binding to the root view so it can later be looked up from that view.
        setRootTag(view);
        invalidateAll();
    }
}
