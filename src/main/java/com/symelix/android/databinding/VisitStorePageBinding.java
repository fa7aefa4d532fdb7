/*
 * Binds one store card to a view model and a position: every text, the store image and a marker's
 * visibility are read from VisitOurStoreMainViewModel by that position, and four clickable views
 * call back into the view model. Setters store the value, set a dirty bit and request a rebind;
 * executeBindings copies and clears the bits under a lock, then writes the view groups those bits
 * affect. Click listeners are installed only on passes where bit 0x4, set by invalidateAll, is
 * dirty, and handleClick dispatches on the source id each ClickCallback was created with.
 */
package com.symelix.android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.symelix.android.R;

public class VisitStorePageBinding extends VisitOurStorePageBinding implements com.symelix.android.generated.callback.ClickCallback.ClickHandler {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The card view and the second image are located by id only, into slots 12 and 13; unlike the
     * other views, their tags are not cleared in the constructor.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.store_page_card_view, 12);
        sViewsWithIds.put(R.id.img_whatsapp, 13);
    }
    private final android.widget.RelativeLayout mboundView0;
    /**
     * The field suffixes do not match the source ids: mCallback9 carries 3, mCallback10 carries 1,
     * mCallback11 carries 2 and mCallback12 carries 4, and those ids are what handleClick switches
     * on.
     */
    private final android.view.View.OnClickListener mCallback9;
    private final android.view.View.OnClickListener mCallback10;
    private final android.view.View.OnClickListener mCallback12;
    private final android.view.View.OnClickListener mCallback11;

    public VisitStorePageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The array has 14 slots, 0 through 13: the root at 0, the tagged views at 1 to 11, and
        // the id-only views at 12 and 13.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private VisitStorePageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type the superclass constructor expects at that argument
        // position, so a layout edit that changes a view's type or slot fails here with a
        // ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[9]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[11]
            , (androidx.cardview.widget.CardView) bindings[12]
            , (android.widget.RelativeLayout) bindings[1]
            );
        // mapBindings located these views through their tags; once the references are held, the
        // tags are cleared.
        this.actionButton.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.descriptionText.setTag(null);
        this.iconImage.setTag(null);
        this.priceText.setTag(null);
        this.discountText.setTag(null);
        this.ratingText.setTag(null);
        this.thumbnailImage.setTag(null);
        this.closeImage.setTag(null);
        this.contentLayout.setTag(null);
        // setRootTag associates this binding with the root view so the binding can be found from
        // it later.
        setRootTag(root);
        // The source ids here decide the click route: 3 goes on the action button, 1 on the
        // content layout, 4 on the rating text and 2 on the thumbnail image, as set in
        // executeBindings.
        mCallback9 = new com.symelix.android.generated.callback.ClickCallback(this, 3);
        mCallback10 = new com.symelix.android.generated.callback.ClickCallback(this, 1);
        mCallback12 = new com.symelix.android.generated.callback.ClickCallback(this, 4);
        mCallback11 = new com.symelix.android.generated.callback.ClickCallback(this, 2);
        // Runs after the callbacks exist, because the bind pass it schedules installs them as
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 alone satisfies both checks in executeBindings: it falls inside the 0x7
                // mask, so every text is reread, and it enables the listener block.
                mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }


    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // binding variable ids: 88 is the view model, 3 the position
        if (88 == variableId) {
            setViewModel((com.symelix.android.mvvm.visitourstorepage.viewmodel.VisitOurStoreMainViewModel) variable);
        }
        else if (3 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else {
            // Unknown ids return false so the caller can tell this layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.symelix.android.mvvm.visitourstorepage.viewmodel.VisitOurStoreMainViewModel ViewModel) {
        // The reference is stored, bit 0x1 is set under the lock, observers of property 88 are
        // notified and a rebind is requested, so the next pass rereads every value for the new
        // view model.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }
    @Override
    public void setPosition(java.lang.Integer Position) {
        // Same sequence for position, with bit 0x2 and property id 3; a new position rereads all
        // values but leaves the listeners as they are.
        this.position = Position;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags in one locked step means a setter called during this pass
        // sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelStoreStreet = null;
        // Both variables are read once, so the whole pass uses one view model and one position.
        com.symelix.android.mvvm.visitourstorepage.viewmodel.VisitOurStoreMainViewModel viewModel = VisitStorePageBinding.this.viewModel;
        java.lang.String viewModelStorePincodeText = null;
        java.lang.Integer position = VisitStorePageBinding.this.position;
        int conditionalOverlayMathLoaderThumbnailViewModelMarkerVisibilityViewGONEViewVISIBLE = 0;
        java.lang.String viewModelDistanceText = null;
        java.lang.String viewModelStoreCity = null;
        java.lang.String viewModelStoreTitle = null;
        java.lang.String viewModelStoreImage = null;
        // safeUnbox turns a null position into 0, so with position unset each getter is called
        // with 0 instead of the pass failing.
        int androidDatabindingViewDataBindingSafeUnboxPosition1 = 0;

        // 0x7 covers all three bits, so a change to either variable, or a full invalidate, rereads
        // all seven values.
        if ((dirtyFlags & 0x7L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(position)
                androidDatabindingViewDataBindingSafeUnboxPosition1 = androidx.databinding.ViewDataBinding.safeUnbox(position);

                // With a null view model every value keeps its default: the texts are set to null
                // and the visibility stays 0, which is View.VISIBLE, so closeImage is shown.
                if (viewModel != null) {
                    // read viewModel.getStoreStreet(androidDatabindingViewDataBindingSafeUnboxPosition1)
                    viewModelStoreStreet = viewModel.getStoreStreet(androidDatabindingViewDataBindingSafeUnboxPosition1);
                    // read viewModel.getStorePincodeText(androidDatabindingViewDataBindingSafeUnboxPosition1)
                    viewModelStorePincodeText = viewModel.getStorePincodeText(androidDatabindingViewDataBindingSafeUnboxPosition1);
                    // read viewModel.getMarkerVisibility(androidDatabindingViewDataBindingSafeUnboxPosition1)
                    conditionalOverlayMathLoaderThumbnailViewModelMarkerVisibilityViewGONEViewVISIBLE = viewModel.getMarkerVisibility(androidDatabindingViewDataBindingSafeUnboxPosition1);
                    // read viewModel.getDistanceText(androidDatabindingViewDataBindingSafeUnboxPosition1)
                    viewModelDistanceText = viewModel.getDistanceText(androidDatabindingViewDataBindingSafeUnboxPosition1);
                    // read viewModel.getStoreCity(androidDatabindingViewDataBindingSafeUnboxPosition1)
                    viewModelStoreCity = viewModel.getStoreCity(androidDatabindingViewDataBindingSafeUnboxPosition1);
                    // read viewModel.getStoreTitle(androidDatabindingViewDataBindingSafeUnboxPosition1)
                    viewModelStoreTitle = viewModel.getStoreTitle(androidDatabindingViewDataBindingSafeUnboxPosition1);
                    // read viewModel.getStoreImage(androidDatabindingViewDataBindingSafeUnboxPosition1)
                    viewModelStoreImage = viewModel.getStoreImage(androidDatabindingViewDataBindingSafeUnboxPosition1);
                }
        }
        // Only runs on passes where bit 0x4 is dirty; setViewModel and setPosition alone never
        // reach this block, and the listeners read the current fields at click time instead.
        if ((dirtyFlags & 0x4L) != 0) {

            this.actionButton.setOnClickListener(mCallback9);
            this.ratingText.setOnClickListener(mCallback12);
            this.thumbnailImage.setOnClickListener(mCallback11);
            this.contentLayout.setOnClickListener(mCallback10);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The street lands in titleText, the city in subtitleText, the distance in
            // descriptionText, the image URL in iconImage through loadImage, the store title in
            // priceText and the pincode in discountText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelStoreStreet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, viewModelStoreCity);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, viewModelDistanceText);
            com.symelix.android.mvvm.util.bindingadapter.TextBindingAdapters.loadImage(this.iconImage, viewModelStoreImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, viewModelStoreTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.discountText, viewModelStorePincodeText);
            // The value goes straight to setVisibility, so getMarkerVisibility must return a View
            // visibility constant such as View.GONE or View.VISIBLE.
            this.closeImage.setVisibility(conditionalOverlayMathLoaderThumbnailViewModelMarkerVisibilityViewGONEViewVISIBLE);
        }
    }
    @Override
    public final void handleClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.symelix.android.mvvm.visitourstorepage.viewmodel.VisitOurStoreMainViewModel viewModel = VisitStorePageBinding.this.viewModel;
        // position
        java.lang.Integer position = VisitStorePageBinding.this.position;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull1 = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull2 = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull3 = false;

        // Ids 1 and 4 both call onStoreClick, so the content layout and the rating text act the
        // same; 2 from the thumbnail calls onFavoriteToggle, and 3 from the action button calls
        // onInventoryClick. Any other id does nothing, and each case skips the call while the view
        // model is null.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull3 = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull3) {

                    // position is passed boxed, as read at click time, not as the unboxed value
                    // used in executeBindings.
                    viewModel.onStoreClick(position);
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull2 = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull2) {

                    viewModel.onFavoriteToggle(position);
                }
                break;
            }
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull1 = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull1) {

                    viewModel.onInventoryClick(position);
                }
                break;
            }
            case 4: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull) {

                    viewModel.onStoreClick(position);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): position
        flag 2 (0x4L): null
    flag mapping end*/
}
