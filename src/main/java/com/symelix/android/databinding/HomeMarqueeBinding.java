/*
 * Binds a layout of a root ConstraintLayout, a divider view and a RecyclerView to a
 * ConfidenceMarqueeAdapter variable, whose onClick runs when the divider is tapped. Setters and
 * invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the object lock, so a bit set between the two calls is kept for the next
 * pass. Its only bound work is attaching the divider listener during the full invalidation the
 * constructor performs.
 */
package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.symelix.android.R;
import com.symelix.android.generated.callback.ClickCallback;
import com.symelix.android.mvvm.home.view.adapter.ConfidenceMarqueeAdapter;

public class HomeMarqueeBinding extends HomeSectionBinding2 implements ClickCallback.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the RecyclerView's id to slot 2 of the bindings array, so mapBindings finds it by id
     * and the constructor can pass it to the superclass.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final ConstraintLayout confidenceLayout;
    private final View divider;
    private final View.OnClickListener mCallback;
    /**
     * Bit 0x1 marks a new view model and bit 0x2 a full invalidation; the initial -1 is
     * overwritten by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.rv_home_confidence_marquee, 2);
    }

    public HomeMarqueeBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3,
                sIncludes, sViewsWithIds));
    }

    private HomeMarqueeBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0
                , (RecyclerView) bindings[2]
        );
        this.confidenceLayout = (ConstraintLayout) bindings[0];
        this.confidenceLayout.setTag(null);
        this.divider = (View) bindings[1];
        this.divider.setTag(null);
        setRootTag(view);
        this.mCallback = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setViewModel(ConfidenceMarqueeAdapter viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only bit 0x2 is checked here; handleClick reads mViewModel when the tap happens, so a
        // later setViewModel takes effect without reattaching the listener.
        if ((dirtyFlags & 0x2L) != 0) {

            this.divider.setOnClickListener(this.mCallback);
        }
    }

    @Override
    public final void handleClick(int sourceId, View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        ConfidenceMarqueeAdapter viewModel = this.mViewModel;


        viewModelJavaLangObjectNull = (viewModel != null);
        // A tap that arrives before a view model is set does nothing.
        if (viewModelJavaLangObjectNull) {


            viewModel.onClick();
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 1 is the id setViewModel reports through notifyPropertyChanged; any other id returns
        // false, so the caller knows this layout has no such variable.
        if (1 == variableId) {
            setViewModel((ConfidenceMarqueeAdapter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
