/*
 * Binds a gift-wrap option row: a ConstraintLayout root holding an image, a radio button and a
 * container found by id. The selected option id and the view model each set their own dirty bit
 * (0x1, 0x2) and request a rebind, and invalidateAll sets 0x4 for a full pass. executeBindings
 * asks the view model, for that id, whether the package is selected, and for its image source and
 * name, then pushes these to the image and radio button. The click listeners are attached only on
 * a full pass, and taps on both the root and the radio reach the same view-model call.
 */
package com.symelix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.symelix.android.generated.callback.ClickCallback;
import com.symelix.android.mvvm.cart.giftwrap.viewmodel.CartGiftWrapViewModel;
import com.symelix.android.mvvm.myAccount.view.view_holder.OrderDetailViewHolder;

public class GiftWrapBinding2 extends GiftWrapBinding implements com.symelix.android.generated.callback.ClickCallback.ClickHandler {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The container has an id but no binding expression, so mapBindings places it at slot 3 of
        // the four-slot array, after the root, image and radio button; its tag is not cleared
        // below.
        sViewsWithIds.put(com.symelix.android.R.id.lyt_pkg_img_container, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mRootLayout;
    @Nullable
    private final android.view.View.OnClickListener mRadioCallback;
    @Nullable
    private final android.view.View.OnClickListener mLayoutCallback;

    // pending rebind flags; the highest bit requests a full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;

    public GiftWrapBinding2(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private GiftWrapBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.RadioButton) bindings[2]
            );
        // Clears the tag on each bound view once mapBindings has located it.
        this.giftImage.setTag(null);
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.giftRadio.setTag(null);
        setRootTag(root);
        // listeners
        mRadioCallback = new ClickCallback(this, 2);
        mLayoutCallback = new ClickCallback(this, 1);
        // Replaces the all-ones initial flags with only 0x4, so the first executeBindings also
        // attaches the click listeners.
        invalidateAll();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setSelectedOptionId(@Nullable java.lang.Integer SelectedOptionId) {
        this.selectedOptionId = SelectedOptionId;
        synchronized(this) {
            // Bit 0x1 falls inside the 0x7 mask, so the next pass refreshes the image, checked
            // state and name for the new id.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Override
    public void setGiftWrapViewModel(@Nullable CartGiftWrapViewModel GiftWrapViewModel) {
        this.giftWrapViewModel = GiftWrapViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(163);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (54 == variableId) {
            setSelectedOptionId((java.lang.Integer) variable);
        }
        else if (163 == variableId) {
            setGiftWrapViewModel((CartGiftWrapViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the flags under the lock means a setter called while this pass runs
        // leaves its bit for a later pass instead of losing it.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean giftWrapViewModelIsPackageSelectedSelectedOptionId = false;
        java.lang.String giftWrapViewModelGetPackageImageSrcSelectedOptionId = null;
        int selectedOptionIdInt = 0;
        java.lang.String giftWrapViewModelGetPackageNameSelectedOptionId = null;
        java.lang.Integer selectedOptionId = this.selectedOptionId;
        CartGiftWrapViewModel giftWrapViewModel = this.giftWrapViewModel;

        if ((dirtyFlags & 0x7L) != 0) {

                // read ViewDataBinding.safeUnbox(selectedOptionId)
                selectedOptionIdInt = ViewDataBinding.safeUnbox(selectedOptionId);

                // With no view model the three values stay false and null. Those defaults are
                // still written below, which unchecks the radio and clears its text.
                if (giftWrapViewModel != null) {
                    // read giftWrapViewModel.isPackageSelected(selectedOptionIdInt)
                    giftWrapViewModelIsPackageSelectedSelectedOptionId = giftWrapViewModel.isPackageSelected(selectedOptionIdInt);
                    // read giftWrapViewModel.getPackageImageSrc(selectedOptionIdInt)
                    giftWrapViewModelGetPackageImageSrcSelectedOptionId = giftWrapViewModel.getPackageImageSrc(selectedOptionIdInt);
                    // read giftWrapViewModel.getPackageName(selectedOptionIdInt)
                    giftWrapViewModelGetPackageNameSelectedOptionId = giftWrapViewModel.getPackageName(selectedOptionIdInt);
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            OrderDetailViewHolder.loadImage(this.giftImage, giftWrapViewModelGetPackageImageSrcSelectedOptionId);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.giftRadio, giftWrapViewModelIsPackageSelectedSelectedOptionId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.giftRadio, giftWrapViewModelGetPackageNameSelectedOptionId);
        }
        // Bit 0x4 is set only by invalidateAll, so the listeners are attached once per full rebind
        // rather than on each variable change.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mRootLayout.setOnClickListener(mLayoutCallback);
            this.giftRadio.setOnClickListener(mRadioCallback);
        }
    }
    @Override
    public final void handleClick(int sourceId, android.view.View callbackArg) {
        switch(sourceId) {
            // Case 1 is the root-layout tap and case 2 the radio tap. Both read the fields at tap
            // time and pass the boxed, possibly null, id to onPackageClick, and both do nothing
            // while no view model is set.
            case 1: {
                // localize variables for thread safety

                java.lang.Integer selectedOptionId = this.selectedOptionId;
                CartGiftWrapViewModel giftWrapViewModel = this.giftWrapViewModel;
                        // giftWrapViewModel != null
                        boolean giftWrapViewModelJavaLangObjectNull = false;
                

                    giftWrapViewModelJavaLangObjectNull = (giftWrapViewModel) != (null);
                    if (giftWrapViewModelJavaLangObjectNull) {



                        giftWrapViewModel.onPackageClick(selectedOptionId);
                    }
                break;
            }
            case 2: {
                // localize variables for thread safety

                java.lang.Integer selectedOptionId = this.selectedOptionId;
                CartGiftWrapViewModel giftWrapViewModel = this.giftWrapViewModel;
                        // giftWrapViewModel != null
                        boolean giftWrapViewModelJavaLangObjectNull = false;
                

                    giftWrapViewModelJavaLangObjectNull = (giftWrapViewModel) != (null);
                    if (giftWrapViewModelJavaLangObjectNull) {



                        giftWrapViewModel.onPackageClick(selectedOptionId);
                    }
                break;
            }
        }
    }
    
    /**
     * Returns {@code true} if any field in this object has a new value that needs to be applied to
     * the views or any other callbacks.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return (mDirtyFlags != 0);
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
          mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

}
