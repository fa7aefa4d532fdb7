/*
 * Binds a thank-you layout in which a text view shows the view model's subtitle LiveData and a
 * recycler view receives a rating adapter. Setters set bits 0x2 (view model) and 0x4 (adapter),
 * invalidateAll sets 0x8, and a subtitle LiveData change sets 0x1 through onFieldChange.
 * executeBindings clears the bits and re-reads the subtitle when the view model or its LiveData
 * changed. It reassigns the adapter only when the adapter changed or on full invalidation.
 */
package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.symelix.android.R;

public class ThankYouMainBindingImpl extends ThankYouBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The question count view is found by its id and stored at index 3, so the constructor
        // does not clear its tag, and it gets no binding of its own in this class.
        sViewsWithIds.put(R.id.question_count, 3);
    }
    @NonNull
    private final LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    public ThankYouMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ThankYouMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves slot 0 for the subtitle LiveData. bindings[1] is the title
        // view, bindings[3] the question count view and bindings[2] the recycler view.
        super(bindingComponent, root, 1
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
                );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleView.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 8L is the same full-invalidation bit as 0x8.
                mDirtyFlags = 8L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 56 sets the view model and 1 the adapter; any other id returns false.
        if (56 == variableId) {
            setViewModel((com.symelix.android.mvvm.thankyou.main.viewmodel.ThankYouViewModel) variable);
        }
        else if (1 == variableId) {
            setAdapter((com.symelix.android.mvvm.thankyou.main.view.adapter.RatingAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.symelix.android.mvvm.thankyou.main.viewmodel.ThankYouViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable com.symelix.android.mvvm.thankyou.main.view.adapter.RatingAdapter Adapter) {
        this.adapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSubtitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSubtitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSubtitle, int fieldId) {
        // Only fieldId 0 marks the subtitle bit; other ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.symelix.android.mvvm.thankyou.main.viewmodel.ThankYouViewModel viewModel = ThankYouMainBindingImpl.this.viewModel;
        java.lang.String viewModelSubtitle = null;
        com.symelix.android.mvvm.thankyou.main.view.adapter.RatingAdapter adapter = ThankYouMainBindingImpl.this.adapter;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSubtitleGet = null;

        // Mask 0xb is subtitle, view model and full invalidation. A new view model has to be asked
        // for its LiveData again before the value can be read.
        if ((dirtyFlags & 0xbL) != 0) {

                if (viewModel != null) {
                    // read viewModel.getSubtitle()
                    viewModelSubtitleGet = viewModel.getSubtitle();
                }
            // Registering slot 0 with the current LiveData, or with null when no view model is
            // set, moves the observer to it. LiveData updates only arrive while a lifecycle owner
            // is set on the binding.
            updateLiveDataRegistration(0, viewModelSubtitleGet);

            if (viewModelSubtitleGet != null) {
                // read viewModel.getSubtitle().getValue()
                viewModelSubtitle = viewModelSubtitleGet.getValue();
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // If the view model, its LiveData or its value is null, the title text is set from a
            // null string.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, viewModelSubtitle);
        }
        // Mask 0xc is the adapter bit plus full invalidation, so a subtitle or view model change
        // alone leaves the adapter as it is.
        if ((dirtyFlags & 0xcL) != 0) {

            this.recyclerView.setAdapter(adapter);
        }
    }
}
