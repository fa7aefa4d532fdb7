/*
 * Wires the payment failure screen's clickable views to a fragment handler. The constructor maps
 * fifteen view slots, keeps the root and submit button itself, and creates one click callback for
 * each numbered action. executeBindings attaches those callbacks to the submit button and three
 * option layouts only on a full rebind. A tap goes through its callback to handleClick, which
 * switches on the action number and calls the matching method on whichever handler is stored at
 * that moment.
 */
package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.symelix.android.R;
import com.symelix.android.mvvm.cart.payment.failure.view.PaymentFailureFragment;

public class PaymentFailureBinding extends PaymentFailureBinding2 implements com.symelix.android.generated.callback.ClickCallback.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 5 to 14 are found by id. Slots 1 to 4, which hold the submit button and the three
        // option layouts, are not in this map and have their tags cleared in the constructor.
        sViewsWithIds.put(R.id.cv_top_card, 5);
        sViewsWithIds.put(R.id.tv_header, 6);
        sViewsWithIds.put(R.id.tv_failure_msg, 7);
        sViewsWithIds.put(R.id.tv_failure_msg_2, 8);
        sViewsWithIds.put(R.id.cv_bottom_card, 9);
        sViewsWithIds.put(R.id.tv_title_help, 10);
        sViewsWithIds.put(R.id.tv_help_info, 11);
        sViewsWithIds.put(R.id.iv_call, 12);
        sViewsWithIds.put(R.id.iv_chat, 13);
        sViewsWithIds.put(R.id.iv_email, 14);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final androidx.appcompat.widget.AppCompatButton submitButton;
    /**
     * The four callback fields are created once and never replaced. Each carries a fixed action
     * number that handleClick switches on.
     */
    @Nullable
    private final android.view.View.OnClickListener mFirstCallback;
    @Nullable
    private final android.view.View.OnClickListener mSecondCallback;
    @Nullable
    private final android.view.View.OnClickListener mThirdCallback;
    @Nullable
    private final android.view.View.OnClickListener mFourthCallback;

    public PaymentFailureBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 sizes the bindings array: one slot per view, from the root at 0 up to slot 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private PaymentFailureBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
                                  Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.cardview.widget.CardView) bindings[9]
                , (androidx.cardview.widget.CardView) bindings[5]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[2]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[3]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
        );
        this.layoutFirst.setTag(null);
        this.layoutSecond.setTag(null);
        this.layoutThird.setTag(null);

        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        this.submitButton = (androidx.appcompat.widget.AppCompatButton) bindings[1];
        // The root and submit button are kept only in this class's private fields, not in the base
        // class.
        this.submitButton.setTag(null);

        // Callbacks are built after the views are stored and before invalidateAll, so the first
        // binding pass already has them to attach.
        setRootTag(root);
        // listeners
        mFirstCallback = new com.symelix.android.generated.callback.ClickCallback(this, 1);
        mSecondCallback = new com.symelix.android.generated.callback.ClickCallback(this, 2);
        // Field names and action numbers differ here: mThirdCallback carries 4 and mFourthCallback
        // carries 3. handleClick routes by the number, not the field name.
        mThirdCallback = new com.symelix.android.generated.callback.ClickCallback(this, 4);
        mFourthCallback = new com.symelix.android.generated.callback.ClickCallback(this, 3);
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
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 37 is accepted. Any other id returns false and leaves the handler as it was.
        if (37 == variableId) {
            setHandler((PaymentFailureFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setHandler(@Nullable PaymentFailureFragment Handler) {
        // Listeners are not re-attached here. The callbacks read this.mHandler at tap time, so the
        // next tap uses the new handler.
        this.mHandler = Handler;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are read and zeroed under the lock, so a setHandler call that runs at the same
            // time sets a fresh bit instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached only under the full-rebind bit 0x2, which the constructor's
        // invalidateAll sets. A pass after setHandler has only 0x1 set and skips this block.
        if ((dirtyFlags & 0x2L) != 0) {

            // Routing: layoutFirst gives action 2, onCloseClicked. layoutSecond gives 3,
            // onRetryClicked. layoutThird gives 4, sendFeedbackEmail. submitButton gives 1,
            // navigateBack.
            this.layoutFirst.setOnClickListener(mSecondCallback);
            this.layoutSecond.setOnClickListener(mFourthCallback);
            this.layoutThird.setOnClickListener(mThirdCallback);
            this.submitButton.setOnClickListener(mFirstCallback);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void handleClick(int flag, android.view.View callbackArg_0) {
        // Action numbers outside 1 to 4 match no case, so the tap does nothing.
        switch (flag) {
            case 1: {
                // localize variables for thread safety
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // handler
                com.symelix.android.mvvm.cart.payment.failure.view.PaymentFailureFragment handler = this.mHandler;


                // With no handler set, the tap is ignored instead of throwing.
                handlerJavaLangObjectNull = (handler != null);
                if (handlerJavaLangObjectNull) {


                    handler.navigateBack();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // handler
                com.symelix.android.mvvm.cart.payment.failure.view.PaymentFailureFragment handler = this.mHandler;


                handlerJavaLangObjectNull = (handler != null);
                if (handlerJavaLangObjectNull) {


                    handler.onCloseClicked();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // handler
                com.symelix.android.mvvm.cart.payment.failure.view.PaymentFailureFragment handler = this.mHandler;


                handlerJavaLangObjectNull = (handler != null);
                if (handlerJavaLangObjectNull) {


                    handler.onRetryClicked();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // handler
                com.symelix.android.mvvm.cart.payment.failure.view.PaymentFailureFragment handler = this.mHandler;


                handlerJavaLangObjectNull = (handler != null);
                if (handlerJavaLangObjectNull) {


                    handler.sendFeedbackEmail();
                }
                break;
            }
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): null
    flag mapping end*/
}
