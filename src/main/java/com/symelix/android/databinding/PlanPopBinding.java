/*
 * Binds one expandable plan row to a CLPopPassbookPageViewModel. Texts and visibilities for the
 * row come from view model getters called with the row's position, and an expanded-index LiveData
 * decides whether the row is open. The setters for position, adapter and view model, plus changes
 * to that LiveData, OR bits into mDirtyFlags and request a rebind. executeBindings copies the bits
 * and updates only the views each bit affects. Tapping clickableLayout goes through ClickCallback
 * to handleClick, which asks the view model to toggle this row's position.
 */
package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.symelix.android.R;

public class PlanPopBinding extends PopListBinding2
        implements com.symelix.android.generated.callback.ClickCallback.ClickHandler {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * plan_layout fills slot 9, the last of the 10 slots mapBindings creates; slots 0 to 8 are
     * tagged views whose tags the constructor clears.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.plan_layout, 9);
    }

    /**
     * Bits: 0x1 expanded-index LiveData changed, 0x2 position, 0x4 adapter, 0x8 view model, 0x10
     * full invalidate; executeBindings tests combinations, for example 0x1a means position, view
     * model or invalidate.
     */
    private long mDirtyFlags = -1L;

    private final android.widget.RelativeLayout rootLayout;
    private final androidx.constraintlayout.widget.ConstraintLayout clickableLayout;
    private final android.widget.TextView subtitleText;
    private final android.view.View.OnClickListener mCallback1;

    public PlanPopBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private PlanPopBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 1 reserves observable slot 0, which executeBindings uses for the
        // expanded-index LiveData.
        super(bindingComponent, root, 1
                , (android.widget.TextView) bindings[1]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
                , (android.view.View) bindings[7]
                , (android.widget.TextView) bindings[4]
                , (android.widget.LinearLayout) bindings[9]
                , (android.widget.TextView) bindings[5]
                , (androidx.recyclerview.widget.RecyclerView) bindings[8]
        );
        this.textTitle.setTag(null);
        this.imageIcon.setTag(null);
        this.divider.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.clickableLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.clickableLayout.setTag(null);
        this.subtitleText = (android.widget.TextView) bindings[6];
        this.subtitleText.setTag(null);
        this.textSubtitle.setTag(null);
        this.textEmpty.setTag(null);
        this.recyclerList.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.symelix.android.generated.callback.ClickCallback(this, 1);
        // invalidate target for property bindings
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Three ids are accepted and routed to their setters; any other id returns false.
        if (119 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (1 == variableId) {
            setAdapter((com.symelix.android.mvvm.pop.view.adapter.ActivePlanAdapter) variable);
        }
        else if (163 == variableId) {
            setViewModel((com.symelix.android.mvvm.pop.viewmodel.CLPopPassbookPageViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAdapter(com.symelix.android.mvvm.pop.view.adapter.ActivePlanAdapter Adapter) {
        this.mListAdapter = Adapter;
        synchronized(this) {
            // Bit 0x4 appears only in the 0x14 mask, so a new adapter rebinds just the
            // RecyclerView adapter and leaves the row's texts untouched.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setPosition(java.lang.Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            // Bit 0x2 is in the 0x1a and 0x1b masks, so a new position re-reads every per-position
            // value and compares the position against the expanded index again.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }
    @Override
    public void setViewModel(com.symelix.android.mvvm.pop.viewmodel.CLPopPassbookPageViewModel ViewModel) {
        this.mListViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is in the 0x1b, 0x1a and 0x18 masks, so the per-position values, the
            // expanded-index LiveData and the inactive visibility are all read again from the new
            // model.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(163);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared together under the lock so bits set during this pass
        // survive for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer position = mPosition;
        int viewModelBalanceVisibilityInt0 = 0;
        java.lang.String viewModelPlanIdLabelInt0 = null;
        boolean viewModelExpandedIndexDataGetValuePosition = false;
        java.lang.String viewModelBalanceTextInt0 = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelExpandedIndexData = null;
        int viewModelExpandedIndexDataGetValuePositionInt180Int90 = 0;
        int viewModelInactiveVisibility = 0;
        java.lang.Integer viewModelExpandedIndexDataGetValue = null;
        java.lang.String viewModelPlanSectionTitleInt0 = null;
        int viewModelActionVisibilityInt0 = 0;
        java.lang.String viewModelStatusTextInt0 = null;
        com.symelix.android.mvvm.pop.view.adapter.ActivePlanAdapter adapter = mListAdapter;
        com.symelix.android.mvvm.pop.viewmodel.CLPopPassbookPageViewModel viewModel = mListViewModel;

        // 0x1b leaves out only the adapter bit; inside it, the per-position getters run only for
        // 0x1a, so a LiveData change alone (0x1) skips them and only recomputes the expanded
        // state.
        if ((dirtyFlags & 0x1bL) != 0) {
            if ((dirtyFlags & 0x1aL) != 0) {
                // read androidx.databinding.ViewDataBinding.safeUnbox(position)
                int androidxDatabindingViewDataBindingSafeUnboxPosition = androidx.databinding.ViewDataBinding.safeUnbox(position);
                if (viewModel != null) {
                    // read viewModel.getBalanceVisibility(androidxDatabindingViewDataBindingSafeUnboxPosition)
                    viewModelBalanceVisibilityInt0 = viewModel.getBalanceVisibility(androidxDatabindingViewDataBindingSafeUnboxPosition);
                    // read viewModel.getPlanIdLabel(androidxDatabindingViewDataBindingSafeUnboxPosition)
                    viewModelPlanIdLabelInt0 = viewModel.getPlanIdLabel(androidxDatabindingViewDataBindingSafeUnboxPosition);
                    // read viewModel.getBalanceText(androidxDatabindingViewDataBindingSafeUnboxPosition)
                    viewModelBalanceTextInt0 = viewModel.getBalanceText(androidxDatabindingViewDataBindingSafeUnboxPosition);
                    // read viewModel.getStatusText(androidxDatabindingViewDataBindingSafeUnboxPosition)
                    viewModelStatusTextInt0 = viewModel.getStatusText(androidxDatabindingViewDataBindingSafeUnboxPosition);
                    // read viewModel.getActionVisibility(androidxDatabindingViewDataBindingSafeUnboxPosition)
                    viewModelActionVisibilityInt0 = viewModel.getActionVisibility(androidxDatabindingViewDataBindingSafeUnboxPosition);
                    // read viewModel.getPlanSectionTitle(androidxDatabindingViewDataBindingSafeUnboxPosition)
                    viewModelPlanSectionTitleInt0 = viewModel.getPlanSectionTitle(androidxDatabindingViewDataBindingSafeUnboxPosition);
                }
            }
            if (viewModel != null) {
                // read viewModel.getExpandedIndexData()
                viewModelExpandedIndexData = viewModel.getExpandedIndexData();
            }
            // Called even when no LiveData is available, so slot 0 follows the current model; a
            // later value change reaches onChangeLiveData and sets bit 0x1.
            updateLiveDataRegistration(0, viewModelExpandedIndexData);
            // Example for the comparison below: an expanded index of 3 matches only position 3,
            // giving rotation 180 and passing true to setVisible; position 4 gives 90 and false;
            // two nulls also match, while a null position against 3 does not.
            if (viewModelExpandedIndexData != null) {
                // read viewModel.getExpandedIndexData().getValue()
                viewModelExpandedIndexDataGetValue = viewModelExpandedIndexData.getValue();
            }

            // value comparison of the boxed values
            viewModelExpandedIndexDataGetValuePosition = (viewModelExpandedIndexDataGetValue == null) ? (position == null) : viewModelExpandedIndexDataGetValue.equals(position);
            if ((dirtyFlags & 0x1bL) != 0) {
                if (viewModelExpandedIndexDataGetValuePosition) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            // expand icon rotation: 180 when this item is expanded, else 90
            viewModelExpandedIndexDataGetValuePositionInt180Int90 = ((viewModelExpandedIndexDataGetValuePosition) ? (180) : (90));
            // Inactive visibility depends only on the view model, so it is re-read only under
            // 0x18, a new model or a full invalidate.
            if ((dirtyFlags & 0x18L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getInactiveVisibility()
                    viewModelInactiveVisibility = viewModel.getInactiveVisibility();
                }
            }
        }
        // Each per-position value feeds one view property here; with a null view model the texts
        // are passed as null and the visibilities as 0, which is View.VISIBLE.
        if ((dirtyFlags & 0x1aL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textTitle, viewModelPlanSectionTitleInt0);
            this.textTitle.setVisibility(viewModelBalanceVisibilityInt0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, viewModelStatusTextInt0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textSubtitle, viewModelPlanIdLabelInt0);
            this.textEmpty.setVisibility(viewModelActionVisibilityInt0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textEmpty, viewModelBalanceTextInt0);
        }
        if ((dirtyFlags & 0x1bL) != 0) {
            // setRotation exists only from API 11, so the rotation is skipped on older builds.
            if (getBuildSdkInt() >= 11) {
                this.imageIcon.setRotation(viewModelExpandedIndexDataGetValuePositionInt180Int90);
            }
            // divider and recyclerList receive the same expanded flag, so both follow the one
            // comparison.
            com.symelix.android.mvvm.myAccount.view.fragments.HtoDetailFragment.setVisible(this.divider, viewModelExpandedIndexDataGetValuePosition);
            com.symelix.android.mvvm.myAccount.view.fragments.HtoDetailFragment.setVisible(this.recyclerList, viewModelExpandedIndexDataGetValuePosition);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.rootLayout.setVisibility(viewModelInactiveVisibility);
            this.clickableLayout.setVisibility(viewModelInactiveVisibility);
        }
        // Only the full invalidate bit attaches the listener, so it is set on the pass after
        // construction and not on later changes.
        if ((dirtyFlags & 0x10L) != 0) {
            this.clickableLayout.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            com.symelix.android.mvvm.util.bindingadapter.BindingAdaptersKt.setRecyclerAdapter(this.recyclerList, adapter);
        }
    }

    /**
     * There is a single ClickCallback, so the flag is not checked; the current boxed position,
     * which may be null, is passed to toggleExpandedIndex, and a null view model makes the tap do
     * nothing.
     */
    @Override
    public final void handleClick(int __internalCallbackFlag, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.symelix.android.mvvm.pop.viewmodel.CLPopPassbookPageViewModel viewModel = mListViewModel;
        // position
        java.lang.Integer position = mPosition;

        // viewModel != null
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.toggleExpandedIndex(position);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x10, a bit present in every mask of executeBindings, so one pass
                // rebinds every view, the adapter and the click listener.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    private boolean onChangeLiveData(androidx.lifecycle.MutableLiveData<java.lang.Integer> LiveData, int fieldId) {
        // fieldId 0 sets bit 0x1 and returns true so a rebind follows; other ids return false.
        switch (fieldId) {
            case 0 : {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the expanded-index LiveData registered in executeBindings; it is the only
        // slot, so anything else returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeLiveData(((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object), fieldId);
        }
        return false;
    }
}
