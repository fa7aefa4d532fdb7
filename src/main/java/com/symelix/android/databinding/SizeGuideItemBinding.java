/*
 * Binds one size-guide section row: two text views whose text comes from a SizeGuideViewModel
 * applied to a DataModel, and a RecyclerView that receives a CategorySizeAdapter. Each setter
 * stores its variable, marks a dirty bit and requests a rebind. executeBindings() then uses those
 * bits to decide whether to refresh the texts, the adapter or both. A fourth variable, the size
 * index, is stored without any rebind.
 */
package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.symelix.android.R;

public class SizeGuideItemBinding extends MeasurementViewBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * sub_text_layout gets slot 4. Slots 1 to 3 are the bound views and slot 0 is the root, which
     * is why the constructor passes 5 to mapBindings.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sub_text_layout, 4);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public SizeGuideItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SizeGuideItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[4] goes to the superclass but has no bound value, so its tag is not cleared
        // below.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            );
        this.titleText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.sizeRecycler.setTag(null);
        this.unitText.setTag(null);
        // set root
        setRootTag(root);
        // run bindings
        invalidateAll();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // All three variables are copied to locals once, so a setter running during the pass
        // cannot mix old and new values within it.
        com.symelix.android.mvvm.sizeguide.model.SizeGuideModel.SizerModel.SizeGuiderModel.SectionsModel.DataModel dataModel = SizeGuideItemBinding.this.dataModel;
        com.symelix.android.mvvm.sizeguide.view.adapters.CategorySizeAdapter adapter = SizeGuideItemBinding.this.adapter;
        com.symelix.android.mvvm.sizeguide.viewmodel.SizeGuideViewModel viewModel = SizeGuideItemBinding.this.viewModel;
        java.lang.String viewModelDataHintSectionsDataModel = null;
        java.lang.String viewModelFooterTextDataModel = null;

        // Mask 25 is 0x1 (dataModel), 0x8 (viewModel) and 0x10 (invalidate all), so a change to
        // either input of getDataHint and getFooterText recomputes both texts. With a null view
        // model both texts are null, and dataModel is passed as is, even when null.
        if ((dirtyFlags & 25) != 0) {

                if (viewModel != null) {
                    // read viewModel.getDataHint(dataModel)
                    viewModelDataHintSectionsDataModel = viewModel.getDataHint(dataModel);
                    // read viewModel.getFooterText(dataModel)
                    viewModelFooterTextDataModel = viewModel.getFooterText(dataModel);
                }
        }
        if ((dirtyFlags & 25) != 0) {

            // The footer text goes to titleText and the data hint to unitText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelFooterTextDataModel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.unitText, viewModelDataHintSectionsDataModel);
        }
        // Mask 20 is 0x4 (adapter) plus 0x10. For example, setAdapter alone leaves flags at 0x4: 4
        // & 25 = 0 keeps both texts, while 4 & 20 = 4 reapplies the adapter. setDataModel alone
        // gives 1, which matches 25 but not 20.
        if ((dirtyFlags & 20) != 0) {

            // The adapter, which may be null, goes to the app's own binding adapter for
            // sizeRecycler.
            com.symelix.android.mvvm.util.bindingadapter.BindingAdaptersKt.setRecyclerAdapter(this.sizeRecycler, adapter);
        }
    }
    // dirty flag: 0x1 dataModel, 0x4 adapter, 0x8 viewModel, 0x10 invalidate all
    private  long mDirtyFlags = -1L;
    @Override
    public boolean hasPendingBindings() {
        // Reports pending work whenever any bit is set; the initial -1 counts until the
        // constructor's invalidateAll() replaces it with 16.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        // Bit 0x10 matches both masks in executeBindings(), so the next pass rebinds the texts and the adapter.
        synchronized(this) {
                mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: with a local field count of 0, no observable fields are tracked.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Each id matches the one the corresponding setter passes to notifyPropertyChanged, except
        // id 2, which selects setSizeIndex and notifies nothing. Unknown ids return false, and a
        // value of the wrong type makes the cast throw ClassCastException.
        if (29 == variableId) {
            setDataModel((com.symelix.android.mvvm.sizeguide.model.SizeGuideModel.SizerModel.SizeGuiderModel.SectionsModel.DataModel) variable);
        } else if (2 == variableId) {
            setSizeIndex((java.lang.Integer) variable);
        } else if (1 == variableId) {
            setAdapter((com.symelix.android.mvvm.sizeguide.view.adapters.CategorySizeAdapter) variable);
        } else if (163 == variableId) {
            setViewModel((com.symelix.android.mvvm.sizeguide.viewmodel.SizeGuideViewModel) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDataModel(com.symelix.android.mvvm.sizeguide.model.SizeGuideModel.SizerModel.SizeGuiderModel.SectionsModel.DataModel DataModel) {
        this.dataModel = DataModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    /**
     * Only stores the index. It marks no dirty bit, so it causes no rebind, and executeBindings() never reads
     * it.
     */
    public void setSizeIndex(java.lang.Integer SizeIndex) {
        this.sectionIndex = SizeIndex;
    }
    @Override
    public void setAdapter(com.symelix.android.mvvm.sizeguide.view.adapters.CategorySizeAdapter Adapter) {
        this.adapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setViewModel(com.symelix.android.mvvm.sizeguide.viewmodel.SizeGuideViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(163);
        super.requestRebind();
    }
}
