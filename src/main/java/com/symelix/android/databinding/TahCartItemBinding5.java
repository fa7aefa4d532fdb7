/*
 * Binds a summary text view and a recycler view from three variables: a position, an adapter and a
 * view model. Each setter stores its value, sets a bit in dirtyFlags under the object's lock,
 * notifies the change and requests a rebind. executeBindings later takes and clears the flags and
 * updates only the views whose inputs changed. It pushes the adapter into the recycler and sets
 * the text to the string the view model returns for the position. The constructor clears view tags
 * and invalidates everything, so the first pass updates both views.
 */
package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.symelix.android.mvvm.tah.tahCart.TAHCartViewModel;
import com.symelix.android.mvvm.tah.tahCart.view.adapter.SummarySubItemAdapter;
import com.symelix.android.mvvm.util.bindingadapter.BindingAdaptersKt;

public class TahCartItemBinding5 extends TahCartSummaryBinding {

    /**
     * Both are passed to mapBindings as null, meaning there are no included layouts and no extra
     * id-mapped views to collect.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * The root view, which is bindings[0] from mapBindings.
     */
    private final ConstraintLayout rootLayout;
    // bit 0: position, bit 1: adapter, bit 2: viewModel, bit 3: invalidate all
    private long dirtyFlags = -1L;

    /**
     * Asks mapBindings for 3 slots: the root at index 0, the text view at 1 and the recycler at 2.
     * The private constructor then casts each slot.
     */
    public TahCartItemBinding5(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    /**
     * Marks bit 1, which only the 0xa mask reads, so an adapter change re-sets the recycler's
     * adapter without recomputing the text.
     */
    @Override
    public void setAdapter(SummarySubItemAdapter adapter) {
        this.adapter = adapter;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setPosition(Integer position) {
        this.position = position;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(119);
        super.requestRebind();
    }

    @Override
    public void setViewModel(TAHCartViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(163);
        super.requestRebind();
    }

    /**
     * Copies and zeroes the flags under the lock. A setter that runs during the update then sets
     * fresh bits for the next pass instead of having them wiped.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Integer position = this.position;
        SummarySubItemAdapter adapter = this.adapter;
        TAHCartViewModel viewModel = this.viewModel;
        java.lang.String viewModelSelectWidgetAndGetTitlePositionInt0 = null;

        // 0xd covers bits 0, 2 and 3: position, viewModel or invalidate all. After setPosition
        // alone the flags are 0x1 and 0x1 & 0xd = 1, so the text is recomputed. After setAdapter
        // alone, 0x2 & 0xd = 0 and the text is left as it was.
        if ((dirtyFlags & 0xdL) != 0) {
            // read position.intValue()
            int positionIntValue = ViewDataBinding.safeUnbox(position);


            // safeUnbox turns a null position into 0, so the view model is then asked for position
            // 0. A null view model gives null text.
            if ((dirtyFlags & 0xdL) != 0) {
                // read viewModel != null ? viewModel.selectWidgetAndGetTitle(position.intValue()) : null
                viewModelSelectWidgetAndGetTitlePositionInt0 = (viewModel != null) ? viewModel.selectWidgetAndGetTitle(positionIntValue) : null;
            }
        }
        // 0xa covers bits 1 and 3, an adapter change or a full invalidate.
        if ((dirtyFlags & 0xaL) != 0) {

            BindingAdaptersKt.setRecyclerAdapter(this.summaryRecyclerView, adapter);
        }
        // Uses the same mask as the computation above, so the text view is written only when its
        // value was freshly computed.
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.summaryText, viewModelSelectWidgetAndGetTitlePositionInt0);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is set. This includes the -1 the flags start with and the 0x8 set by
        // invalidateAll.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs 0x8, because bit 3 alone already satisfies every mask in
        // executeBindings.
        synchronized (this) {
            dirtyFlags = 0x8L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so nothing here
        // triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // These ids match the ones each setter passes to notifyPropertyChanged. An unknown id
        // returns false and changes nothing, and a value of the wrong type makes the cast throw
        // ClassCastException.
        if (119 == variableId) {
            setPosition((Integer) variable);
        } else if (1 == variableId) {
            setAdapter((SummarySubItemAdapter) variable);
        } else if (163 == variableId) {
            setViewModel((TAHCartViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    private TahCartItemBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields, and passes bindings[2] and bindings[1] cast to the recycler and
        // text view types the superclass constructor takes.
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[2]
                , (AppCompatTextView) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tags that marked the bound views once mapBindings has read them. setRootTag
        // then ties the root to this binding.
        this.rootLayout.setTag(null);
        this.summaryRecyclerView.setTag(null);
        this.summaryText.setTag(null);
        setRootTag(root);
        // Sets dirtyFlags to 0x8 and requests a rebind, so the first executeBindings runs every
        // branch.
        this.invalidateAll();
    }
}
