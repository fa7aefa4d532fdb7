/*
 * Binds a header with a close image and a text label to three values: a title, a visibility flag
 * and a ShayaListingViewModel. Each setter stores its value, sets a bit in mDirtyFlags, notifies
 * the property id and requests a rebind. executeBindings later takes and clears those bits and
 * updates only the views whose bits are set. Clicks on either view come back through handleClick,
 * which reads the view model field at click time.
 */
package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.symelix.android.generated.callback.ClickCallback;

public class MorePageHeaderBinding extends ShayaListingBinding5 implements ClickCallback.ClickHandler {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;

    static {
        sViewsWithIds = null;
    }

    /**
     * Bits: 0x1 is visibility, 0x2 the title, 0x4 the view model and 0x8 a full refresh. The
     * starting -1L is replaced by 0x8 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;
    public MorePageHeaderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a three-slot array: slot 0 is the root layout, 1 the close image and 2
        // the label, matching the casts in the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private MorePageHeaderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, java.lang.Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.closeImage.setTag(null);
        this.contentLayout.setTag(null);
        this.labelText.setTag(null);
        setRootTag(root);
        // The callbacks are built before invalidateAll, so the first binding pass, which runs with
        // the 0x8 bit, attaches them.
        this.mCallback1 = new ClickCallback(this, 1);
        this.mCallback2 = new ClickCallback(this, 2);
        invalidateAll();
    }

    @Override
    public void setTitle(String Title) {
        this.listingTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // 11 is the id that setVariable routes to setTitle; 12 and 55 below are paired the same
        // way.
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setVisible(Boolean Visible) {
        this.listingVisible = Visible;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setListingViewModel(com.symelix.android.mvvm.shaya.view_model.listing.ShayaListingViewModel ListingViewModel) {
        this.listingViewModel = ListingViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // executeBindings binds no view from bit 0x4, so this rebind changes nothing on screen.
        // handleClick picks up the new value from the field on the next click.
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because the binding observes no fields; the local field count passed up is
        // 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A setter called while this pass runs
        // therefore sets a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean Visible = listingVisible;
        java.lang.String viewmodelTitle = listingTitle;
        boolean setVisibilityViewViewmodelTitleTrue = false;

        // 0x9 matches a visibility change or a full refresh. A null Boolean unboxes to false.
        if ((dirtyFlags & 0x9L) != 0) {


            setVisibilityViewViewmodelTitleTrue = ViewDataBinding.safeUnbox(Visible);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            this.closeImage.setOnClickListener(mCallback1);
            this.labelText.setOnClickListener(mCallback2);
        }
        // Example: after setTitle alone the flags are 0x2. This 0xa test passes and the text is
        // set, while the 0x9 and 0x8 blocks are skipped.
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelText, viewmodelTitle);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            com.symelix.android.mvvm.myAccount.view.fragments.HtoDetailFragment.setVisible(this.labelText, setVisibilityViewViewmodelTitleTrue);
        }
    }
    @Override
    public final void handleClick(int sourceId, android.view.View callbackArg_0) {
        com.symelix.android.mvvm.shaya.view_model.listing.ShayaListingViewModel listingViewModel = this.listingViewModel;


        boolean listingViewModelnull = false;
        // Source 1 is the close image and 2 is the label. Both close the page (event 4), and a null
        // view model drops the click.
        switch((sourceId)) {
            case (1): {

                    listingViewModelnull = (listingViewModel) != (null);
                    if (listingViewModelnull) {
                        listingViewModel.emitEvent4();
                    }



                    break;
                }
            case (2): {

                    listingViewModelnull = (listingViewModel) != (null);
                    if (listingViewModelnull) {
                        listingViewModel.emitEvent4();
                    }



                break;
            }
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
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // An unknown id returns false, so the caller can tell the variable does not belong to this
        // layout. A value of the wrong type throws ClassCastException at the cast.
        if (12 == variableId) {
            setVisible((java.lang.Boolean) variable);
        }
        else if (11 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (55 == variableId) {
            setListingViewModel((com.symelix.android.mvvm.shaya.view_model.listing.ShayaListingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

}
