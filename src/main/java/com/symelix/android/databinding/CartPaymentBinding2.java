/*
 * Binds one payment-option row to a payment view model. setPosition, setViewModel and setVariable
 * store their value, set a dirty bit and request a rebind. executeBindings then reads every option
 * property for that position and writes it into the checkbox, texts and visibilities. The
 * constructor maps the inflated layout into an eleven-slot view array, hands most views to the
 * superclass and forces a full first bind. The dirtyFlags bitmask, guarded by the object's
 * monitor, is the state shared by the setters, invalidateAll, hasPendingBindings and
 * executeBindings.
 */
package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.symelix.android.R;

public class CartPaymentBinding2 extends PaymentBinding {
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView summaryText;
    /**
     * Bit 0x1 marks the position, 0x2 the view model and 0x4 a full invalidation; starting at -1
     * sets every bit, so hasPendingBindings is true before the first bind.
     */
    private long dirtyFlags = -1L;

    public CartPaymentBinding2(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 11 slots, indices 0 to 10; sViewsWithIds places the two
        // views found by id at 9 and 10, and mapBindings locates the other slots through the
        // layout's binding tags.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private CartPaymentBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Each cast must match the view type the layout puts at that slot, or construction fails
        // with a ClassCastException; the superclass receives nine of the slots, in the order 3,
        // 10, 7, 2, 9, 1, 4, 5, 6.
        super(bindingComponent, root, 0, (androidx.appcompat.widget.AppCompatCheckBox) bindings[3],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[10],
                (android.widget.RelativeLayout) bindings[7], (android.widget.TextView) bindings[2],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[9],
                (android.widget.TextView) bindings[1], (android.widget.TextView) bindings[4],
                (android.widget.TextView) bindings[5], (android.widget.TextView) bindings[6]);
        this.checkBox.setTag(null);
        this.priceLayout.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Slot 8 and the root at slot 0 are kept in this class rather than passed to the
        // superclass.
        this.summaryText = (android.widget.TextView) bindings[8];
        this.summaryText.setTag(null);
        this.priceText.setTag(null);
        this.label.setTag(null);
        this.subtitle.setTag(null);
        this.amountText.setTag(null);
        this.totalText.setTag(null);
        setRootTag(root);
        // invalidateAll sets bit 0x4 and requests a rebind, so every view is filled once even if
        // no variable is ever set.
        invalidateAll();
    }

    static {
        // The numbers are slots in the bindings array, so they must stay below the count of 11
        // passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.payment_lyt, 9);
        sViewsWithIds.put(R.id.lyt_coupon, 10);
    }

    /**
     * A null position is accepted and later bound as option 0; 119 is the same id that setVariable
     * routes to this method.
     */
    public void setPosition(@Nullable java.lang.Integer position) {
        this.paymentType = position;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }

    public void setViewModel(
            @Nullable com.symelix.android.mvvm.cart.payment.viewmodel.PaymentViewModel viewModel) {
        this.paymentViewModel = viewModel;
        synchronized (this) {
            // The bit is set under the lock, so it cannot be lost to a concurrent
            // snapshot-and-clear in executeBindings; 163 is the id setVariable routes here.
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
            // Copying and clearing happen in one locked step, so a setter running during a bind
            // sets bits for a following pass instead of having them wiped.
            this.dirtyFlags = 0;
        }
        // localize variables for thread safety
        // position
        java.lang.Integer position = paymentType;
        // viewModel
        com.symelix.android.mvvm.cart.payment.viewmodel.PaymentViewModel viewModel = paymentViewModel;
        // viewModel.getPriceText(position)
        java.lang.String viewModelPriceText = null;
        // viewModel.getLabelText(position)
        java.lang.String viewModelLabelText = null;
        // viewModel.isSelectable(position)
        boolean viewModelSelectable = false;
        // viewModel.getPriceLayoutVisibility(position)
        int viewModelPriceLayoutVisibility = 0;
        // viewModel.isActive(position)
        boolean viewModelActive = false;
        // viewModel.getSummaryText(position)
        java.lang.String viewModelSummaryText = null;
        // viewModel.getSubtitleText(position)
        java.lang.String viewModelSubtitleText = null;
        // viewModel.isChecked(position)
        boolean viewModelChecked = false;
        // viewModel.getTotalVisibility(position)
        int viewModelTotalVisibility = 0;
        // viewModel.getAmountText(position)
        java.lang.String viewModelAmountText = null;
        // viewModel.getPriceVisibility(position)
        int viewModelPriceVisibility = 0;

        // Mask 0x7 covers all three bits, so any change re-reads every property. For example,
        // setPosition alone leaves flags at 0x1, and 0x1 & 0x7 is non-zero.
        if ((dirtyFlags & 0x7L) != 0) {
            // safeUnbox turns a null position into 0.
            int positionValue = safeUnbox(position);

            // Without a view model the defaults stay: null texts, false booleans and 0
            // visibilities. 0 equals View.VISIBLE, so every view is shown, with an unchecked,
            // disabled checkbox. viewModelSelectable and viewModelActive both come from
            // isOptionAvailable for the same position.
            if (viewModel != null) {
                // read viewModel.getPriceText(position)
                viewModelPriceText = viewModel.getOptionKey(positionValue);
                // read viewModel.getLabelText(position)
                viewModelLabelText = viewModel.getSectionTitle(positionValue);
                // read viewModel.isSelectable(position)
                viewModelSelectable = viewModel.isOptionAvailable(positionValue);
                // read viewModel.getPriceLayoutVisibility(position)
                viewModelPriceLayoutVisibility = viewModel.getOptionVisibility(positionValue);
                // read viewModel.isActive(position)
                viewModelActive = viewModel.isOptionAvailable(positionValue);
                // read viewModel.getSummaryText(position)
                viewModelSummaryText = viewModel.getOptionAmount(positionValue);
                // read viewModel.getSubtitleText(position)
                viewModelSubtitleText = viewModel.getOptionTitle(positionValue);
                // read viewModel.isChecked(position)
                viewModelChecked = viewModel.hasSelectableOption(positionValue);
                // read viewModel.getTotalVisibility(position)
                viewModelTotalVisibility = viewModel.getUnavailableVisibility(positionValue);
                // read viewModel.getAmountText(position)
                viewModelAmountText = viewModel.getOptionDescription(positionValue);
                // read viewModel.getPriceVisibility(position)
                viewModelPriceVisibility = viewModel.getSectionVisibility(positionValue);
            }
        }
        // This uses the same mask as the read above, so views are written only on a pass that also
        // read fresh values.
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox, viewModelChecked);
            // One flag drives both clickable and enabled on the checkbox, and the same flag makes
            // the price text clickable.
            this.checkBox.setClickable(viewModelSelectable);
            this.checkBox.setEnabled(viewModelSelectable);
            this.priceLayout.setVisibility(viewModelPriceLayoutVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.summaryText, viewModelSummaryText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, viewModelPriceText);
            this.priceText.setVisibility(viewModelPriceVisibility);
            this.priceText.setClickable(viewModelSelectable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, viewModelLabelText);
            // The subtitle and amount text take their selected and bold styling from
            // viewModelActive, then receive their text through a plain setText call.
            com.symelix.android.mvvm.util.bindingadapter.TextBindingAdapters
                    .setTextSelected(this.subtitle, viewModelActive);
            this.subtitle.setText(viewModelSubtitleText);
            com.symelix.android.mvvm.util.bindingadapter.TextBindingAdapters
                    .setBold(this.amountText, viewModelActive);
            com.symelix.android.mvvm.util.bindingadapter.TextBindingAdapters
                    .setTextSelected(this.amountText, viewModelActive);
            this.amountText.setText(viewModelAmountText);
            this.totalText.setVisibility(viewModelTotalVisibility);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set, including the -1 start value before the first bind.
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, because bit 0x4 alone falls inside the 0x7 mask and
            // already triggers every read and write.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids other than 119 and 163 return false; a value of the wrong type for a matching id
        // throws ClassCastException.
        boolean variableSet = true;
        if (119 == variableId) {
            setPosition((java.lang.Integer) variable);
        } else if (163 == variableId) {
            setViewModel((com.symelix.android.mvvm.cart.payment.viewmodel.PaymentViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass is given a local field count of 0, so no observable fields are registered
        // to change.
        return false;
    }
}
