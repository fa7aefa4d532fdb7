/*
 * Binds one payment-option section: a title text, a back icon, an info icon and a RecyclerView of
 * options, driven by a PaymentOptionsModel, a PaymentViewModel, a position and a selected flag.
 * Setters record bits 0x1 position, 0x2 model, 0x4 view model and 0x8 selected, with 0x10 as the
 * full-refresh bit from invalidateAll. executeBindings snapshots and clears these bits, then
 * derives three groups: the section title from the view model at the position; the title colour,
 * enabled state and back-icon visibility from the model; and the back-icon drawable and list
 * visibility from the selected flag. Each group is written to its views only when one of its own
 * bits is set.
 */
package com.symelix.android.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.symelix.android.R;
import com.symelix.android.models.paymentModel.PaymentOptionsModel;
import com.symelix.android.mvvm.cart.payment.viewmodel.PaymentViewModel;

public class PaymentOptionBinding extends PaymentOptionsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The info icon is found by id into slot 4 and passed to the superclass; nothing in this
        // binding writes to it.
        sViewsWithIds.put(com.symelix.android.R.id.ivInfo, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    private long dirtyFlags = -1;
    public PaymentOptionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 root layout, 1 title text, 2 back icon, 3 options list, 4 info icon.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PaymentOptionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        this.backIcon.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.optionsList.setTag(null);
        setRootTag(root);
        invalidateAll();

    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids: 119 position, 28 model, 163 view model, 62 selected; unknown ids return false.
        if (119 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (28 == variableId) {
            setModel((com.symelix.android.models.paymentModel.PaymentOptionsModel) variable);
        }
        else if (163 == variableId) {
            setViewModel((com.symelix.android.mvvm.cart.payment.viewmodel.PaymentViewModel) variable);
        }
        else if (62 == variableId) {
            // setSelected takes a primitive boolean, so a null Boolean passed through here throws
            // NullPointerException when unboxed.
            setSelected((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.symelix.android.models.paymentModel.PaymentOptionsModel Model) {
        this.model = Model;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    public void setSelected(boolean Selected) {
        this.enabled = Selected;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.count = Position;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.symelix.android.mvvm.cart.payment.viewmodel.PaymentViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x4L;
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
        // Snapshot and reset of the flags under the lock, so a setter running during this pass
        // schedules a further pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.Integer count = this.count;
        PaymentOptionsModel model = this.model;
        PaymentViewModel viewModel = this.viewModel;
        boolean enabled = this.enabled;
        Drawable backIconDrawable = null;
        java.lang.String viewModelGetSectionTitle;

        // 0x15 is position 0x1 plus view model 0x4 plus refresh 0x10; a model-only change (0x2)
        // leaves the title text alone. safeUnbox turns a null position into 0, so the view model
        // is then asked for section 0.
        if ((dirtyFlags & 0x15L) != 0) {
            int positionValue = ViewDataBinding.safeUnbox(count);
            if (viewModel != null) {
                // read viewModel.getSectionTitle(position)
                viewModelGetSectionTitle = viewModel.getSectionTitle(positionValue);
            } else {
                // Without a view model the title is set to null on the write below.
                viewModelGetSectionTitle = null;
            }
        } else {
            viewModelGetSectionTitle = null;
        }

        boolean modelIsEnabled;
        int titleTextColor;
        int backIconVisibility;
        // 0x12 is model 0x2 plus refresh 0x10; a null model counts as disabled, giving the faded
        // colour and an invisible back icon.
        if ((dirtyFlags & 0x12L) != 0) {
            if (model != null) {
                // read model.getEnabled()
                modelIsEnabled = model.getEnabled();
            } else {
                modelIsEnabled = false;
            }
            if ((dirtyFlags & 0x12L) != 0) {
                if (modelIsEnabled) {
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x800L;
                }
            }
            // The colour resource is resolved through titleText: textColorDark when the model is
            // enabled, faded_color otherwise.
            titleTextColor = ViewDataBinding.getColorFromResource(titleText, modelIsEnabled ? R.color.textColorDark : R.color.faded_color);
            // INVISIBLE keeps the icon's space in the layout, unlike the GONE used for the options
            // list below.
            backIconVisibility = modelIsEnabled ? View.VISIBLE : View.INVISIBLE;
        } else {
            // These defaults are never written, because the block that applies them checks the
            // same 0x12 mask.
            modelIsEnabled = false;
            titleTextColor = 0;
            backIconVisibility = 0;
        }

        int optionsListVisibility;
        // 0x18 is selected 0x8 plus refresh 0x10; backIconDrawable stays null outside this branch
        // but is only applied under the same mask.
        if ((dirtyFlags & 0x18L) != 0) {
            if ((dirtyFlags & 0x18L) != 0) {
                if (enabled) {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x200L;
                }
            }
            // One of two drawable resources is chosen by the selected flag and loaded with the
            // back icon's context.
            backIconDrawable = enabled ? AppCompatResources.getDrawable(backIcon.getContext(), 2131232054)
                    : AppCompatResources.getDrawable(backIcon.getContext(), 2131232161);
            // GONE removes the options list from the layout entirely while the section is not
            // selected.
            optionsListVisibility = enabled ? View.VISIBLE : View.GONE;
        } else {
            optionsListVisibility = 0;
        }

        // Model-derived values: visibility, enabled state and colour of the title are written
        // together so they never disagree within a pass.
        if ((dirtyFlags & 0x12L) != 0) {

            this.backIcon.setVisibility(backIconVisibility);
            this.titleText.setEnabled(modelIsEnabled);
            this.titleText.setTextColor(titleTextColor);
        }
        // Selected-derived values: the icon drawable and list visibility change together.
        if ((dirtyFlags & 0x18L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.backIcon, backIconDrawable);
            this.optionsList.setVisibility(optionsListVisibility);
        }
        // Same 0x15 mask as the title computation above, so the title is written whenever it was
        // recomputed.
        if ((dirtyFlags & 0x15L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, viewModelGetSectionTitle);
        }
    }

    /* flag mapping
        flag 0 (0x1L): count
        flag 1 (0x2L): model
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): enabled
        flag 4 (0x10L): null
    flag mapping end*/
}
