/*
 * Binds one sub-filter chip in a listing filter. The view model and position drive the icon, label
 * text, text colour and border, and a click on the container asks the view model to select that
 * sub-filter. Setters mark dirty bits and schedule a rebind. executeBindings then queries the view
 * model four times for the same unboxed position and writes the results together. The click
 * listener is attached once and reads the position and view model current at click time.
 */
package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class ShayaListingBinding2 extends ShayaListingBinding implements com.symelix.android.generated.callback.ClickCallback.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // listeners
    private final android.view.View.OnClickListener clickListener;

    public ShayaListingBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Slots 0 to 2 hold the container, the image and the label, and are passed to the parent
        // in the order the casts show.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ShayaListingBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            );
        this.imageView.setTag(null);
        this.container.setTag(null);
        this.label.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new com.symelix.android.generated.callback.ClickCallback(this, 1);
        // Only bit 0x4 is left set. It falls in both 0x4 and 0x7, so the first pass attaches the
        // listener and fills the chip.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // A value of the wrong type for a known id fails at the cast. Unknown ids return false.
        if (119 == variableId) {
            setPosition((Integer) variable);
        }
        else if (163 == variableId) {
            setViewModel((com.symelix.android.mvvm.shaya.view_model.listing.ShayaListingFilterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPosition(Integer position) {
        this.position = position;
        synchronized(this) {
            // Every setter bit falls inside mask 0x7, so a new position alone re-queries all four
            // view-model values.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }
    @Override
    public void setViewModel(com.symelix.android.mvvm.shaya.view_model.listing.ShayaListingFilterViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(163);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags under the lock lets a setter called mid-pass queue another pass.
            mDirtyFlags = 0;
        }
        java.lang.Integer position = this.position;
        int viewModelLabelIcon = 0;
        com.symelix.android.mvvm.shaya.view_model.listing.ShayaListingFilterViewModel viewModel = this.viewModel;
        java.lang.String viewModelLabelText = null;
        int viewModelLabelTextColor = 0;
        boolean viewModelLabelBorder = false;

        // 0x7 is every bit. safeUnbox turns a null position into 0, so the chip shows sub-filter 0
        // until a position is set. With viewModel null, the icon is 0, the text null, the colour 0
        // and the border false.
        if ((dirtyFlags & 0x7L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isSubFilterSelected(ViewDataBinding.safeUnbox(position))
                        viewModelLabelBorder = viewModel.isSubFilterSelected(ViewDataBinding.safeUnbox(position));
                        // read viewModel.getIcon(ViewDataBinding.safeUnbox(position))
                        viewModelLabelIcon = viewModel.getIcon(ViewDataBinding.safeUnbox(position));
                        // read viewModel.getSubFilterName(ViewDataBinding.safeUnbox(position))
                        viewModelLabelText = viewModel.getSubFilterName(ViewDataBinding.safeUnbox(position));
                        // read viewModel.getSubFilterTextColor(ViewDataBinding.safeUnbox(position))
                        viewModelLabelTextColor = viewModel.getSubFilterTextColor(ViewDataBinding.safeUnbox(position));
                    }
        }
        // The listener is attached only on passes that include the invalidate bit.
        if ((dirtyFlags & 0x4L) != 0) {

            this.container.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            com.symelix.android.mvvm.util.bindingadapter.TextBindingAdapters.setImageRes(this.imageView, viewModelLabelIcon);
            // setTextColor takes the int as given, so a 0 from a null view model makes the label
            // text fully transparent.
            this.label.setTextColor(viewModelLabelTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, viewModelLabelText);
            com.symelix.android.mvvm.util.bindingadapter.TextBindingAdapters.setBorder(this.label, viewModelLabelBorder);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    public final void handleClick(int variableId, android.view.View localBindingField) {
        // Fields are read at click time, so a click between setPosition and the next pass uses the
        // new position.
        java.lang.Integer position = this.position;
        com.symelix.android.mvvm.shaya.view_model.listing.ShayaListingFilterViewModel viewModel = this.viewModel;


        // With no view model the click is ignored. The boxed position is passed as is, not through
        // safeUnbox, so it can be null here.
        boolean handleNotNull = (viewModel != null);
        if (handleNotNull) {
            viewModel.selectSubFilter(position);
        }
    }
    /* flag mapping
        flag 0 (0x1L): position
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
