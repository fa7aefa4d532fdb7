/*
 * Binds an offer card to two resource Integers and a ShayaLandingViewModel. Each setter records a
 * dirty bit and requests a rebind. executeBindings unboxes both Integers, asks the view model for
 * the offer text via getOfferCode and shows it in the label. Clicks on the card go through a
 * ClickCallback to handleClick, which passes the same image and label Integers to selectOffer. The
 * card is the root view itself, so the listener covers the whole card.
 */
package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.symelix.android.R;
import com.symelix.android.ViewIds;
import com.symelix.android.generated.callback.ClickCallback;
import com.symelix.android.mvvm.shaya.view_model.ShayaLandingViewModel;

public class ShayaCardThumbBinding extends ShayaCardBinding2 implements ClickCallback.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Attached to the card on a full rebind; it forwards clicks to handleClick.
     */
    private final android.view.View.OnClickListener clickListener;

    /**
     * Bits: 0x1 means image resource, 0x2 view model, 0x4 label resource and 0x8 a full rebind.
     * Starting at -1 marks everything pending.
     */
    private long dirtyFlags = -1L;

    static {
        // Only the thumbnail at slot 2 has an id; slots 0 and 1 are found by binding tag.
        sViewsWithIds.put(ViewIds.iv_thumb, 2);
    }

    public ShayaCardThumbBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    @Override
    public void setLabelRes(Integer labelRes) {
        this.mLabelRes = labelRes;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(102);
        super.requestRebind();
    }

    @Override
    public void setImageRes(Integer imageRes) {
        this.mImageRes = imageRes;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }

    @Override
    public void setViewModel(ShayaLandingViewModel viewModel1) {
        this.mViewModel = viewModel1;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(163);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.Integer imageRes = this.mImageRes;
        ShayaLandingViewModel viewModel = this.mViewModel;
        java.lang.Integer labelRes = this.mLabelRes;

        java.lang.String viewModelOfferCode = null;
        int viewModelOfferCodeInt1 = 0;
        int viewModelOfferCodeInt2 = 0;

        // Mask 0xf means any setter or a full rebind recomputes the text, which depends on all
        // three values. Example: a null labelRes unboxes to 0, so getOfferCode receives imageRes
        // and 0.
        if ((dirtyFlags & 0xfL) != 0) {
            viewModelOfferCodeInt1 = ViewDataBinding.safeUnbox(imageRes);
            viewModelOfferCodeInt2 = ViewDataBinding.safeUnbox(labelRes);
            // Without a view model the text stays null, and the label is given that null.
            if (viewModel != null) {
                viewModelOfferCode = viewModel.getOfferCode(viewModelOfferCodeInt1, viewModelOfferCodeInt2);
            }
        }
        // The listener depends on no variable, so it is attached only on the full pass.
        if ((dirtyFlags & 0x8L) != 0) {

            this.card.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0xfL) != 0) {
            TextViewBindingAdapter.setText(this.label, viewModelOfferCode);
        }
    }

    @Override
    public final void handleClick(int callbackArg_0, android.view.View callbackArg_1) {

        // The boxed values are read directly, so selectOffer may receive null Integers; unlike
        // executeBindings, nothing is unboxed to 0. Clicks before setViewModel do nothing.
        java.lang.Integer imageRes = this.mImageRes;
        ShayaLandingViewModel viewModel = this.mViewModel;
        java.lang.Integer labelRes = this.mLabelRes;

        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.selectOffer(imageRes, labelRes);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 lies inside 0xf, so a full pass also recomputes the label text.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Accepts ids 119, 163 and 102. A wrong value type for an accepted id fails at the cast.
        if (119 == variableId) {
            setImageRes((java.lang.Integer) variable);
        } else if (163 == variableId) {
            setViewModel((ShayaLandingViewModel) variable);
        } else if (102 == variableId) {
            setLabelRes((java.lang.Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    private ShayaCardThumbBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root, is the CardView itself; slot 2 is the thumbnail and slot 1 the label.
        super(bindingComponent, root, 0
                , (androidx.cardview.widget.CardView) bindings[0]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.TextView) bindings[1]
        );
        this.card.setTag(null);
        this.label.setTag(null);
        setRootTag(root);

        this.clickListener = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
