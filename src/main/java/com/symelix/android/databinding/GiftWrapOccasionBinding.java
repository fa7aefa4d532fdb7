/*
 * Binds one occasion entry to a TextView that is also the root view. The occasion's text fills the
 * view and its selected flag picks the background; both are recomputed when the occasion is set or
 * everything is invalidated. A click passes the stored option index and occasion to the view
 * model's onOccasionSelected. setOptionIndex and setTagIndex both write that index: the first
 * raises a dirty bit and notifies, the second does neither.
 */
package com.symelix.android.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.symelix.android.R;
import com.symelix.android.generated.callback.ClickCallback;
import com.symelix.android.mvvm.cart.giftwrap.model.OccasionData;
import com.symelix.android.mvvm.cart.giftwrap.viewmodel.CartGiftWrapViewModel;

public class GiftWrapOccasionBinding extends GiftWrapBinding6 implements ClickCallback.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final View.OnClickListener mCallback;
    // bit set of bindings that still need to be executed
    private long mDirtyFlags;

    public GiftWrapOccasionBinding(DataBindingComponent bindingComponent, View root) {
        // One slot and no id table: the TextView found at slot 0 is the whole layout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private GiftWrapOccasionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[0]
        );
        // -1 marks every bit dirty until invalidateAll narrows the flags to 0x10.
        mDirtyFlags = -1L;
        textView.setTag(null);
        setRootTag(root);
        mCallback = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void setOccasion(OccasionData giftOccasion) {
        mOccasion = giftOccasion;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    /**
     * Writes mOptionIndex only, with no dirty bit, notification or rebind. The value is seen at
     * the next click.
     */
    public void setTagIndex(int tagIndex) {
        mOptionIndex = tagIndex;
    }

    /**
     * Bit 0x1 belongs to no mask in executeBindings, so the index affects only handleClick.
     */
    @Override
    public void setOptionIndex(int optionIndex) {
        mOptionIndex = optionIndex;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }

    @Override
    public void setWrapViewModel(CartGiftWrapViewModel giftWrapViewModel) {
        mWrapViewModel = giftWrapViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(163);
        super.requestRebind();
    }

    /**
     * Bits: 0x1 option index, 0x4 view model, 0x8 occasion, 0x10 full refresh. Only 0x8 and 0x10
     * (mask 0x18) lead to view changes.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String strOccasion = null;
        OccasionData model = mOccasion;
        Boolean modelSelected = null;
        Drawable backgroundDrawableB = null;

        if ((dirtyFlags & 0x18L) != 0) {
            if (model != null) {
                modelSelected = model.getSelected();
                strOccasion = model.getOccasion();
            }
            // A null occasion or a null selected flag unboxes to false. The view then gets the
            // gray background and null text.
            boolean boolModelSelected = ViewDataBinding.safeUnbox(modelSelected); // modelSelected safe unboxing
            if ((dirtyFlags & 0x18L) != 0) {
                if (boolModelSelected) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }

            int backgroundDrawableId;
            // For example, selected true gives bg_bordor_offer_selection and false gives
            // android4_gray_selected_background.
            if (boolModelSelected) {
                backgroundDrawableId = R.drawable.bg_bordor_offer_selection;
            } else {
                backgroundDrawableId = R.drawable.android4_gray_selected_background;
            }
            // AppCompatResources resolves the drawable against the TextView's own context.
            backgroundDrawableB = AppCompatResources.getDrawable(textView.getContext(), backgroundDrawableId);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            TextViewBindingAdapter.setText(textView, strOccasion);
            ViewBindingAdapter.setBackground(textView, backgroundDrawableB);
        }
        // The listener is attached only on a full refresh, since mCallback never changes.
        if ((dirtyFlags & 0x10L) != 0) {
            textView.setOnClickListener(mCallback);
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
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 119 and 157 need a non-null Integer, because the value is unboxed into an int
        // parameter.
        boolean variableSet = true;
        if (119 == variableId) {
            setOptionIndex((Integer) variable);
        } else if (157 == variableId) {
            setTagIndex((Integer) variable);
        } else if (163 == variableId) {
            setWrapViewModel((CartGiftWrapViewModel) variable);
        } else if (28 == variableId) {
            setOccasion((OccasionData) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void handleClick(int callbackId, View source) {
        int optionIndex = mOptionIndex;
        CartGiftWrapViewModel giftWrapViewModel = mWrapViewModel;
        OccasionData occasiondata = mOccasion;

        // Without a view model the click is ignored. The occasion may be null and is passed on
        // unchanged.
        boolean modelBoolean = (giftWrapViewModel != null);
        if (modelBoolean) {
            giftWrapViewModel.onOccasionSelected(optionIndex, occasiondata);
        }
    }
}
