/*
 * Binds a layout to a PaymentViewModel: titleText shows the view model's pop info text, and a
 * click on closeIcon calls the view model's resetState. setPaymentViewModel sets bit 0x1 and
 * invalidateAll sets 0x2. executeBindings rewrites the text for either bit but attaches the click
 * listener only on the full refresh.
 */
package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.symelix.android.R;
import com.symelix.android.generated.callback.ClickCallback;
import com.symelix.android.mvvm.cart.payment.viewmodel.PaymentViewModel;

public class OtpVerifyBinding extends CartPaymentBinding implements ClickCallback.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Eight views are found by id; after the root and two tagged views they take slots 3 to
        // 10, so mapBindings is asked for 11.
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.mobile_layout, 4);
        sViewsWithIds.put(R.id.otp_lyt, 5);
        sViewsWithIds.put(R.id.suggestion_amount_lyt, 6);
        sViewsWithIds.put(R.id.otp_text, 7);
        sViewsWithIds.put(R.id.verify_btn, 8);
        sViewsWithIds.put(R.id.resend_otp, 9);
        sViewsWithIds.put(R.id.call_back_dummy_view, 10);
    }

    // views
    private final ConstraintLayout mRootLayout;
    //Callback
    private final View.OnClickListener mClickCallback2;

    public OtpVerifyBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private OtpVerifyBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.view.View) bindings[10]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.TextView) bindings[2]
                , (androidx.cardview.widget.CardView) bindings[5]
                , (com.google.android.material.textfield.TextInputEditText) bindings[7]
                , (android.widget.TextView) bindings[9]
                , (android.widget.LinearLayout) bindings[6]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[8]
        );
        this.closeIcon.setTag(null);
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        mClickCallback2 = new ClickCallback(this, 1);
        invalidateAll();

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The value 2 passes both masks in executeBindings, 0x3 and 0x2, so a full refresh
            // sets the text and attaches the close listener.
            mDirtyFlags = 2;
        }
        this.requestRebind();
    }

    /**
     * Starts with all bits set. The constructor's invalidateAll replaces this with 0x2.
     */
    private long mDirtyFlags = -1;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 163 is the only variable. A value that is not a PaymentViewModel throws
        // ClassCastException, and any other id returns false.
        if (163 == variableId) {
            setPaymentViewModel((PaymentViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setPaymentViewModel(PaymentViewModel viewModel) {
        this.viewModel = viewModel;
        // Set dirty flag
        synchronized (this) {
            // Bit 0x1 refreshes titleText only, because the listener already attached reads this
            // field when clicked.
            mDirtyFlags |= 0x1L;
        }
        // Notify
        notifyPropertyChanged(163);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Bits are copied and cleared under the lock, so a bit set by a concurrent setter is
            // kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PaymentViewModel viewModel = this.viewModel;
        java.lang.String viewModelGetPopInfoText = null;

        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                viewModelGetPopInfoText = viewModel.getPopInfoText();
            }
        }
        // This uses the same 0x3 mask as the read above, so the text is written only on passes
        // that computed it; with a null view model, null is written.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText,viewModelGetPopInfoText);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.closeIcon.setOnClickListener(mClickCallback2);
        }
    }

    // callback impls
    @Override
    public final void handleClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        PaymentViewModel viewModel = this.viewModel;
        // sourceId is not checked, because mClickCallback2 is this class's only ClickCallback. The
        // field is read once, so a concurrent setter cannot null it between the check and the
        // call. With no view model the click is ignored.
        if ((viewModel != null) ? true : false) {
            viewModel.resetState();
        }
    }

}
