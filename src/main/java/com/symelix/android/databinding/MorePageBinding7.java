/*
 * Binds one entry of a more-page list. From position and count it asks the view model for a label,
 * shown in the text view, and a title, set as the image's content description. Clicks on the row
 * go back to the view model. Bits 1, 2 and 4 track position, count and view model, and bit 8 comes
 * only from invalidateAll. No view is found by id, so every slot holds a tagged view.
 */
package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.symelix.android.generated.callback.ClickCallback;
import com.symelix.android.mvvm.morepage.viewmodel.MorePageViewModel;
import com.symelix.android.mvvm.util.bindingadapter.TextBindingAdapters;

public class MorePageBinding7 extends MorePageBinding6 implements ClickCallback.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final View.OnClickListener mCallback;
    // local fields
    private long mDirtyFlags = -1L;

    public MorePageBinding7(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Three slots are mapped: 0 the row layout, which is also the root, 1 the image and 2 the
        // text.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    @Override
    public void setCount(@Nullable Integer count) {

        this.count = count;
        synchronized(this) {
            // Count uses bit 2 and id 80, matching its branch in setVariable.
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(80);
        super.requestRebind();
    }
    @Override
    public void setPosition(@Nullable Integer position) {

        this.position = position;
        synchronized(this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }
    @Override
    public void setMorePageViewModel(@Nullable MorePageViewModel morePageViewModel) {

        this.morePageViewModel = morePageViewModel;
        synchronized(this) {
            // The view model uses bit 4 and id 163.
            mDirtyFlags |= 4;
        }
        notifyPropertyChanged(163);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are cleared under the lock, so changes made during the pass are kept for
            // the next one.
            mDirtyFlags = 0;
        }
        int position0 = 0;
        String morePageViewModelGetItemLabelPositionCount = null;
        Integer count = MorePageBinding7.this.count;
        int count1 = 0;
        Integer position = MorePageBinding7.this.position;
        String morePageViewModelGetItemTitlePositionCount = null;
        MorePageViewModel morePageViewModel = MorePageBinding7.this.morePageViewModel;

        // Mask 0xf covers all four bits. For example, after setCount(5) alone the flags are 2, so
        // both strings are recomputed with the current position and count 5, while the 0x8 test
        // fails and the listener is not attached again.
        if ((dirtyFlags & 0xf) != 0) {

            position0 = ViewDataBinding.safeUnbox(position);
            // A null position or count becomes 0 before the view model call.
            count1 = ViewDataBinding.safeUnbox(count);
            if (morePageViewModel != null) {
                // read morePageViewModel.getItemLabel(position, count)
                morePageViewModelGetItemLabelPositionCount = morePageViewModel.getItemLabel(position0, count1);
                // read morePageViewModel.getItemTitle(position, count)
                morePageViewModelGetItemTitlePositionCount = morePageViewModel.getItemTitle(position0, count1);
            }
        }
        if ((dirtyFlags & 0x8) != 0) {

            // The row layout is the root here, so the whole row is the click target; the listener
            // is attached only on a full invalidation.
            this.linearLayout.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0xf) != 0) {

            // The title is applied only as the image's content description, not as visible text.
            TextBindingAdapters.setContentDescription(this.imageView, morePageViewModelGetItemTitlePositionCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, morePageViewModelGetItemLabelPositionCount);
        }
    }
    // callback impls
    @Override
    public final void handleClick(int __internalCallbackId, View view) {
        // localize variables for thread safety
        MorePageViewModel morePageViewModel = null;
        // morePageViewModel != null
        boolean morePageViewModelJavaLangObjectNull1 = false;
        // position
        Integer position = MorePageBinding7.this.position;
        // count
        Integer count = MorePageBinding7.this.count;
        // The view model is read at click time, so the click reaches whichever view model is bound
        // then.
        morePageViewModel = MorePageBinding7.this.morePageViewModel;


        morePageViewModelJavaLangObjectNull1 = (morePageViewModel) != (null);
        if (morePageViewModelJavaLangObjectNull1) {
            // Unlike executeBindings, the click passes the boxed values straight through, so a
            // null position or count reaches selectFirstSection as null.
            morePageViewModel.selectFirstSection(position, count);
        }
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
    public void invalidateAll() {
        synchronized(this) {
            // Bit 8 alone passes both masks, so the first pass sets the texts and attaches the
            // listener.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable final Object variable)  {
        // Returns true for ids 119, 80 and 163; any other id returns false and changes nothing.
        boolean variableSet = true;
        if (119 == variableId) {
            setPosition((Integer) variable);
        }
        else if (80 == variableId) {
            setCount((Integer) variable);
        }
        else if (163 == variableId) {
            setMorePageViewModel((MorePageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    private MorePageBinding7(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root, final Object[] bindings) {
        // Slot 0 is passed as the linearLayout, and its tag is cleared below because it is also
        // the root.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (LinearLayout) bindings[0]
            , (TextView) bindings[2]
            );
        this.imageView.setTag(null);
        this.linearLayout.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new ClickCallback(this, 1);
        invalidateAll();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
