/*
 * Binds a popup that shows a toggle icon plus an FAQ question and answer, all produced by a
 * CLPopLandingViewModel from three resource-id variables. Each of the four setters stores a value,
 * sets one dirty bit (iconRes 1, messageRes 2, viewModel 4, titleRes 8, with 16 as the full
 * rebind) and requests a rebind. executeBindings consumes the bits under the instance lock. It
 * recomputes the texts when any bit is set, and the drawable only when a bit other than titleRes
 * is set.
 */
package com.symelix.android.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.symelix.android.R;
import com.symelix.android.mvvm.pop.viewmodel.CLPopLandingViewModel;

public class FaqPopBinding
extends PopupBinding2 {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    public FaqPopBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: the frame at index 4 is found through the id table below, and the other four
        // are found by layout tags.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FaqPopBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (FrameLayout)bindings[4], (ImageView)bindings[1], (LinearLayout)bindings[0], (TextView)bindings[3], (TextView)bindings[2]);
        this.mDirtyFlags = -1L;
        this.iconView.setTag(null);
        this.buttonLayout.setTag(null);
        this.titleText.setTag(null);
        this.messageText.setTag(null);
        this.setRootTag(root);
        // Leaves only bit 16, which every mask in executeBindings includes, so the first pass
        // binds the icon and both texts.
        this.invalidateAll();
    }

    @Override
    public void setMessageRes(Integer messageRes) {
        this.messageRes = messageRes;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setIconRes(Integer iconRes) {
        this.iconRes = iconRes;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(126);
        super.requestRebind();
    }

    @Override
    public void setViewModel(CLPopLandingViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        this.notifyPropertyChanged(163);
        super.requestRebind();
    }

    @Override
    public void setTitleRes(Integer titleRes) {
        this.titleRes = titleRes;
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }
        this.notifyPropertyChanged(166);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Integer iconRes = this.iconRes;
        Integer messageRes = this.messageRes;
        CLPopLandingViewModel viewModel = FaqPopBinding.this.viewModel;
        Integer titleRes = this.titleRes;
        // Example: a titleRes-only change leaves flags at 8. 8 & 0x1f is nonzero, so the texts
        // refresh, while 8 & 0x17 is 0, so the icon is neither recomputed nor reset.
        long bindingDirty = 0x1fL & dirtyFlags;
        Drawable toggleDrawable = null;
        // Without a view model the icon drawable is cleared.
        String faqQuestion;
        String faqAnswer;
        if (bindingDirty != 0L) {
            // safeUnbox turns a null Integer into 0, so unset resource ids reach the view model as
            // 0.
            int iconResValue = ViewDataBinding.safeUnbox(iconRes);
            int messageResValue = ViewDataBinding.safeUnbox(messageRes);
            int titleResValue = ViewDataBinding.safeUnbox(titleRes);
            // the icon drawable does not depend on titleRes
            if ((dirtyFlags & 0x17L) != 0L && viewModel != null) {
                toggleDrawable = viewModel.getToggleDrawable(iconResValue, messageResValue);
            } else {
                toggleDrawable = null;
            }
            if (viewModel != null) {
                // Question and answer are both rebuilt from all three ids whenever any bit is set,
                // including a viewModel-only change (4 & 0x1f = 4).
                faqQuestion = viewModel.getFaqQuestion(iconResValue, messageResValue, titleResValue);
                faqAnswer = viewModel.getFaqAnswer(iconResValue, messageResValue, titleResValue);
            } else {
                faqQuestion = null;
                faqAnswer = null;
            }
        } else {
            faqQuestion = null;
            faqAnswer = null;
        }
        // This must use the same 0x17 mask as the computation above. Otherwise a titleRes-only
        // change would apply the default null drawable.
        if ((dirtyFlags & 0x17L) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(this.iconView, toggleDrawable);
        }
        if (bindingDirty != 0L) {
            // The question goes to the title view, the answer to messageText.
            TextViewBindingAdapter.setText(this.titleText, faqQuestion);
            TextViewBindingAdapter.setText(this.messageText, faqAnswer);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 16 is the full-rebind bit, above the four variable bits 1 to 8.
            this.mDirtyFlags = 16L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Dispatches by the ids the setters notify with. Unknown ids return false without touching
        // any variable.
        if (126 == variableId) {
            this.setIconRes((Integer)variable);
        } else if (3 == variableId) {
            this.setMessageRes((Integer)variable);
        } else if (163 == variableId) {
            this.setViewModel((CLPopLandingViewModel)variable);
        } else {
            if (166 != variableId) return false;
            this.setTitleRes((Integer)variable);
        }
        return true;
    }

    static {
        sIncludes = null;
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Index 4 must match the FrameLayout cast in the constructor. This view is found by its id
        // rather than by a layout tag.
        sparseIntArray.put(R.id.faq_frame_lyt, 4);
    }
}
