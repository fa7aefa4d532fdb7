/*
 * Binds a search entry row: the label shows the model's content, and tapping the container calls
 * the listener's onAction. Setting the model (bit 0x2) or a full refresh (bit 0x4) re-reads the
 * content. Setting the listener raises bit 0x1, which no mask reads, because the listener is only
 * looked up when a click arrives.
 */
package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.symelix.android.R;
import com.symelix.android.ViewIds;
import com.symelix.android.generated.callback.ClickCallback;
import com.symelix.android.mvvm.home.models.SearchWidgetModel;
import com.symelix.android.mvvm.home.view.VoidActionListener;

public class SearchWidgetBinding2 extends SearchWidgetBinding implements ClickCallback.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the search icon is found by id, into slot 2. Slots 0 and 1, the container and the
        // label, come from binding tags.
        sViewsWithIds.put(ViewIds.iv_search_icon, 2);
    }

    private final View.OnClickListener mCallback;
    // bit set of bindings that still need to be executed
    private long mDirtyFlags;

    public SearchWidgetBinding2(DataBindingComponent bindingComponent, View root) {
        // Three slots are mapped and then cast into the icon, container and label fields.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private SearchWidgetBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[2]
                , (ConstraintLayout) bindings[0]
                , (AppCompatTextView) bindings[1]
        );
        // -1 marks every bit dirty until invalidateAll narrows the flags to 0x4.
        mDirtyFlags = -1L;
        container.setTag(null);
        label.setTag(null);
        setRootTag(root);
        mCallback = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void setFragment(VoidActionListener Listener) {
        mFragment = Listener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }

    @Override
    public void setSearchWidget(SearchWidgetModel searchWidget) {
        mSearchWidget = searchWidget;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(139);
        super.requestRebind();
    }

    /**
     * Bits: 0x1 listener, 0x2 model, 0x4 full refresh. Mask 0x6 is model or full refresh.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String strContent = null;
        SearchWidgetModel searchWidget = mSearchWidget;
        if ((dirtyFlags & 0x6L) != 0) {
            // With a null model the content stays null and the label is cleared.
            if (searchWidget != null) {
                strContent = searchWidget.getContent();
            }
        }
        // The listener is attached only on a full refresh, since mCallback never changes.
        if ((dirtyFlags & 0x4L) != 0) {
            container.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(label, strContent);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (84 == variableId) {
            setFragment((VoidActionListener) variable);
        } else if (139 == variableId) {
            setSearchWidget((SearchWidgetModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void handleClick(int callbackId, View source) {
        VoidActionListener fragment = mFragment;

        // Without a listener set, the click does nothing.
        boolean modelBoolean = (fragment != null);
        if (modelBoolean) {
            fragment.onAction();
        }
    }
}
