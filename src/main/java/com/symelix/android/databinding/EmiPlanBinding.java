/*
 * Binds a row with a title text, an arrow icon, a padded container and a RecyclerView. Values come
 * from four variables (position, showEmptyView, adapter, view model) and from three LiveData
 * objects on the view model, registered as observable local fields 0 to 2. Each source owns one
 * bit in mDirtyFlags. executeBindings copies and clears the bits, then recomputes and applies only
 * the values whose mask overlaps them. A click on the container calls the view model's
 * toggleExpanded with the stored position.
 */
package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.symelix.android.R;
import com.symelix.android.generated.callback.ClickCallback;
import com.symelix.android.mvvm.emi.view.adapters.TncTermsAdapter;
import com.symelix.android.mvvm.emi.viewmodel.EmiViewModel;
import com.symelix.android.mvvm.myAccount.view.fragments.HtoDetailFragment;
import com.symelix.android.mvvm.util.bindingadapter.BindingAdaptersKt;

public class EmiPlanBinding extends EmiListBinding3 implements ClickCallback.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final LinearLayout mRootLayout;
    private final View.OnClickListener mCallback;
    // bit set of bindings that still need to be executed
    private long mDirtyFlags;

    public EmiPlanBinding(DataBindingComponent bindingComponent, View root) {
        // No id table is given, so all five slots are found through the views' binding tags.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private EmiPlanBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable local fields, matching the LiveData ids 0, 1 and 2
        // used in executeBindings and onFieldChange.
        super(bindingComponent, root, 3
                , (ImageView) bindings[3]
                , (RelativeLayout) bindings[1]
                , (RecyclerView) bindings[4]
                , (TextView) bindings[2]
        );
        mDirtyFlags = -1L;
        icon.setTag(null);
        mRootLayout = (LinearLayout) bindings[0];
        mRootLayout.setTag(null);
        container.setTag(null);
        recyclerView.setTag(null);
        titleText.setTag(null);
        setRootTag(root);
        mCallback = new ClickCallback(this, 1);
        // invalidateAll sets bit 0x80, which every mask in executeBindings includes, so the first
        // pass applies every value.
        invalidateAll();
    }

    /**
     * Bit 0x20 feeds only the adapter assignment, which uses mask 0xa0.
     */
    @Override
    public void setAdapter(TncTermsAdapter Adapter) {
        mAdapter = Adapter;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Bit 0x10 feeds only the padding branch, which uses mask 0x90.
     */
    @Override
    public void setShowEmptyView(Boolean showEmptyView) {
        mShowEmptyView = showEmptyView;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    /**
     * Bit 0x8 recomputes the title label. handleClick also reads the position directly.
     */
    @Override
    public void setPosition(Integer position) {
        mPosition = position;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }

    /**
     * Bit 0x40 is part of the label mask and of all three LiveData masks, so a new view model
     * re-registers and re-reads each of them.
     */
    @Override
    public void setEmiViewModel(EmiViewModel EmiViewModel) {
        mEmiViewModel = EmiViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(163);
        super.requestRebind();
    }

    /**
     * Bits: 0x1 show-options LiveData, 0x2 rotation LiveData, 0x4 eligible LiveData, 0x8 position,
     * 0x10 showEmptyView, 0x20 adapter, 0x40 view model, 0x80 full refresh. For example, mask 0xc8
     * is 0x80, 0x40 and 0x8 combined.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String strDetailLabel = null;
        float modelRotationGetValue = 0.0f;
        Integer position = mPosition;
        Boolean showEmptyView = mShowEmptyView;
        float edgePadding = 0.0f;
        float bottomPadding = 0.0f;
        TncTermsAdapter Adapter = mAdapter;
        boolean modelShowOptionsGetValue = false;
        EmiViewModel viewModel = mEmiViewModel;
        boolean modelEnabledGetValue = false;
        int positionInt = 0;

        if ((dirtyFlags & 0xc8L) != 0) {
            // safeUnbox turns a null position into 0, so getDetailLabel is then asked for index 0.
            positionInt = ViewDataBinding.safeUnbox(position); // position safe unboxing
        }
        if ((dirtyFlags & 0x90L) != 0) {
            boolean boolShowEmptyView = ViewDataBinding.safeUnbox(showEmptyView); // showEmptyView safe unboxing
            if ((dirtyFlags & 0x90L) != 0) {
                if (boolShowEmptyView) {
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x400L;
                }
            }

            // When showEmptyView is true, the top, start and end padding use R.dimen._15 and the
            // bottom uses R.dimen._0. When it is false or null, those three edges use _0 and the
            // bottom uses _33.
            if (boolShowEmptyView) {
                edgePadding = container.getResources().getDimension(R.dimen._15);
            } else {
                edgePadding = container.getResources().getDimension(R.dimen._0);
            }
            if (boolShowEmptyView) {
                bottomPadding = container.getResources().getDimension(R.dimen._0);
            } else {
                bottomPadding = container.getResources().getDimension(R.dimen._33);
            }
        }
        if ((dirtyFlags & 0xcfL) != 0) {
            if ((dirtyFlags & 0xc1L) != 0) {
                // Registering under local id 0 routes later changes of this LiveData into
                // onFieldChange with id 0. With a null view model or a null value, the flag
                // unboxes to false.
                LiveData showOptions = viewModel != null ? viewModel.getArrowFlag() : null;
                updateLiveDataRegistration(0, showOptions);
                modelShowOptionsGetValue = ViewDataBinding.safeUnbox(
                        showOptions != null ? (Boolean) showOptions.getValue() : null);
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                if (viewModel != null) {
                    // With a null view model the label stays null, and the title text is set to
                    // null below.
                    strDetailLabel = viewModel.getDetailLabel(positionInt);
                }
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                // A null rotation unboxes to 0f, so the icon is set to no rotation.
                LiveData rotation = viewModel != null ? viewModel.getArrowRotation() : null;
                updateLiveDataRegistration(1, rotation);
                modelRotationGetValue = ViewDataBinding.safeUnbox(
                        rotation != null ? (Float) rotation.getValue() : null);
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                LiveData enabled = viewModel != null ? viewModel.getEligibleFlag() : null;
                updateLiveDataRegistration(2, enabled);
                modelEnabledGetValue = ViewDataBinding.safeUnbox(
                        enabled != null ? (Boolean) enabled.getValue() : null);
            }
        }

        if ((dirtyFlags & 0xc2L) != 0) {
            // View.setRotation exists from API 11 on, hence the build check.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.icon.setRotation(modelRotationGetValue);
            }
        }
        if ((dirtyFlags & 0x90L) != 0) {
            // Three edges share edgePadding and only the bottom differs, as computed above.
            BindingAdaptersKt.setPaddingBottom(container, bottomPadding);
            BindingAdaptersKt.setPaddingTop(container, edgePadding);
            BindingAdaptersKt.setPaddingEnd(container, edgePadding);
            BindingAdaptersKt.setPaddingStart(container, edgePadding);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            HtoDetailFragment.setVisible(container, modelEnabledGetValue);
        }
        // The callback object never changes, so it is attached only on a full refresh.
        if ((dirtyFlags & 0x80L) != 0) {
            container.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            recyclerView.setAdapter(Adapter);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            HtoDetailFragment.setVisible(recyclerView, modelShowOptionsGetValue);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            TextViewBindingAdapter.setText(titleText, strDetailLabel);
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
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local ids match the registrations in executeBindings: 0 is show options, 1 is
        // rotation and 2 is the eligible flag.
        switch (localFieldId) {
            case 0: {
                return onChangeViewModelShowOptions((MutableLiveData) object, fieldId);
            }
            case 1: {
                return onChangeViewModelRotation((MutableLiveData) object, fieldId);
            }
            case 2: {
                return onChangeViewModelEnabled((MutableLiveData) object, fieldId);
            }
            default: {
                return false;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (119 == variableId) {
            setPosition((Integer) variable);
        } else if (63 == variableId) {
            setShowEmptyView((Boolean) variable);
        } else if (1 == variableId) {
            setAdapter((TncTermsAdapter) variable);
        } else if (163 == variableId) {
            setEmiViewModel((EmiViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Only a whole-value change (field id 0) marks bit 0x1. Returning true makes the base class
     * request a rebind.
     */
    private boolean onChangeViewModelShowOptions(MutableLiveData<Boolean> ViewModelShowOptions, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Like the show-options handler, but marks bit 0x2, so only the icon rotation is redone.
     */
    private boolean onChangeViewModelRotation(MutableLiveData<Float> ViewModelRotation, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Marks bit 0x4, so only the eligible value and the container call that depends on it are
     * redone.
     */
    private boolean onChangeViewModelEnabled(MutableLiveData<Boolean> ViewModelEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void handleClick(int callbackId, View source) {
        Integer position = mPosition;
        EmiViewModel viewModel = mEmiViewModel;

        // A click with no view model is ignored. A null position is passed to toggleExpanded
        // unchanged.
        boolean modelBoolean = (viewModel != null);
        if (modelBoolean) {
            viewModel.toggleExpanded(position);
        }
    }
}
