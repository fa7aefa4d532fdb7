/*
 * Binds a root LinearLayout and two child LinearLayouts to an FaqViewModel and routes clicks on
 * the children to that view model. Two dirty bits share mDirtyFlags: 0x1 marks a new view model
 * and 0x2 marks a full invalidation. executeBindings attaches the two click listeners only when
 * 0x2 is set. Each listener is a ClickCallback carrying a source id that comes back through
 * handleClick, so the view model is read at click time, not at bind time.
 */
package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.symelix.android.generated.callback.ClickCallback;
import com.symelix.android.mvvm.tah.landing.viewmodel.FaqViewModel;

public class LandingBinding2 extends TahLandingBinding2 implements ClickCallback.ClickHandler {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private final LinearLayout rootLayout;
    private final View.OnClickListener contentClickListener;
    private final View.OnClickListener footerClickListener;
    private long mDirtyFlags = -1L;

    public LandingBinding2(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only a full invalidation reattaches the listeners. After invalidateAll the flags are 2,
        // and 2 & 0x2 is nonzero. After setViewModel alone they are 1, and nothing is rebound.
        // That is enough, because handleClick looks up the current view model itself.
        if ((dirtyFlags & 0x2L) != 0) {
            this.contentLayout.setOnClickListener(this.contentClickListener);
            this.footerLayout.setOnClickListener(this.footerClickListener);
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
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 163 is accepted, and any other id returns false.
        if (163 == variableId) {
            setViewModel((FaqViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(FaqViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(163);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void handleClick(int sourceId, View callbackArg_0) {
        FaqViewModel viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = false;

        // A click before any view model is set, or after it is set to null, is ignored.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            // Source id 1 comes from the content listener and 2 from the footer listener, as the
            // constructor assigns them. Any other id does nothing.
            switch (sourceId) {
                case 1: {

                    viewModel.showError();
                    break;
                }
                case 2: {

                    viewModel.showContent();
                    break;
                }
            }
        }
    }

    private LandingBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[1]
                , (LinearLayout) bindings[2]
        );
        this.contentLayout.setTag(null);
        this.footerLayout.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The listeners are created before invalidateAll so that the first executeBindings
        // attaches non-null listeners.
        this.contentClickListener = new ClickCallback(this, 1);
        this.footerClickListener = new ClickCallback(this, 2);
        invalidateAll();
    }

}
