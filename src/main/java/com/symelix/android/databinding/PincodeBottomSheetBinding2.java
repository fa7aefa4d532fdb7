/*
 * Binds a pincode bottom sheet. A PincodeBottomSheetModel supplies the title, a pincode string is
 * shown two ways in an edit text, and two clicks report the stored position and pincode to a
 * PincodeListener. Each setter records its value, marks one bit in dirtyFlags and requests a
 * rebind, and executeBindings refreshes only the views those bits cover. Typing goes back through
 * setPincode, so a click passes the current text.
 */
package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.symelix.android.R;
import com.symelix.android.ViewIds;
import com.symelix.android.mvvm.home.models.PincodeBottomSheetModel;
import com.symelix.android.mvvm.home.view.PincodeListener;
import com.symelix.android.generated.callback.ClickCallback;

public class PincodeBottomSheetBinding2 extends PincodeBottomSheetBinding implements ClickCallback.ClickHandler {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout view ids to binding slots 5 to 12 for views without binding expressions; slots 0
     * to 4 hold the bound views.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Sends the edit text's contents into the pincode variable through setPincode.
     */
    private androidx.databinding.InverseBindingListener pincodeTextListener;
    /**
     * Callback id 1, attached to linearLayout; a click calls onPincodeChanged with the position
     * and pincode.
     */
    private final View.OnClickListener clickListener;
    /**
     * Bits: 1 model, 2 position, 4 pincode, 8 listener, 16 full refresh.
     */
    private long dirtyFlags;
    /**
     * Callback id 2, attached to textView; a click calls onPincodeClick with the position.
     */
    private final View.OnClickListener retryClickListener;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(ViewIds.main_lyt, 5);
        sViewsWithIds.put(ViewIds.line_view, 6);
        sViewsWithIds.put(ViewIds.image_view, 7);
        sViewsWithIds.put(ViewIds.pincode_lyt, 8);
        sViewsWithIds.put(ViewIds.circle_arrow, 9);
        sViewsWithIds.put(ViewIds.error_text, 10);
        sViewsWithIds.put(ViewIds.or_tv, 11);
        sViewsWithIds.put(ViewIds.use_my_current_location, 12);
    }

    public PincodeBottomSheetBinding2(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // 13 slots: five bound views plus the eight listed in sViewsWithIds.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 13, sIncludes, sViewsWithIds));
    }

    @Override
    public void setPincodeListener(PincodeListener pincodeListener) {
        this.pincodeListener = pincodeListener;
        synchronized (this) {
            // Bit 8 refreshes no view; handleClick reads the listener when it runs.
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }

    @Override
    public void setPincodeModel(PincodeBottomSheetModel pincodeBottomSheetModel) {
        this.pincodeModel = pincodeBottomSheetModel;
        synchronized (this) {
            // Bit 1 falls in mask 17, so a new model reads the title again on the next pass.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(90);
        super.requestRebind();
    }

    @Override
    public void setPincode(String str) {
        this.pincode = str;
        synchronized (this) {
            // Bit 4 falls in mask 20, which rewrites the edit text.
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(116);
        super.requestRebind();
    }

    @Override
    public void setPosition(Integer num) {
        this.position = num;
        synchronized (this) {
            // Bit 2 lies in no view mask, so the position is read only when a click arrives.
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags;
        String title;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PincodeBottomSheetModel pincodeBottomSheetModel = this.pincodeModel;
        String pincodeValue = this.pincode;
        // 17 is bits 16 and 1. Example: after setPincode alone, flags is 4, so 4 & 17 = 0 skips
        // the title while 4 & 20 = 4 rewrites the edit text.
        long modelFlags = flags & 17;
        if (modelFlags != 0) {
            if (pincodeBottomSheetModel != null) {
                // A null model gives a null title, which clears titleText.
                title = pincodeBottomSheetModel.getTitle();
            } else {
                title = null;
            }
        } else {
            title = null;
        }
        // Bit 16 is only set by invalidateAll, so listeners are attached once.
        if ((flags & 16) != 0) {
            this.linearLayout.setOnClickListener(this.clickListener);
            this.textView.setOnClickListener(this.retryClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editText, null, null, null, this.pincodeTextListener);
        }
        if (modelFlags != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, title);
        }
        if ((flags & 20) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editText, pincodeValue);
        }
    }

    @Override
    public final void handleClick(int callbackId, View view) {
        // Ids other than 1 and 2 do nothing.
        if (callbackId != 1) {
            if (callbackId == 2) {
                Integer num = this.position;
                PincodeListener pincodeListener = this.pincodeListener;
                boolean hasListener = false;
                // With no listener set the click is dropped; a null position is passed as is.
                if (pincodeListener != null) {
                    hasListener = true;
                }
                if (hasListener) {
                    pincodeListener.onPincodeClick(num);
                    return;
                }
                return;
            }
            return;
        }
        Integer clickedPosition = this.position;
        PincodeListener clickListenerTarget = this.pincodeListener;
        boolean hasTarget = false;
        // Read at click time, after pincodeTextListener has stored the latest typed text.
        String str = this.pincode;
        if (clickListenerTarget != null) {
            hasTarget = true;
        }
        if (hasTarget) {
            clickListenerTarget.onPincodeChanged(clickedPosition, str);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True until executeBindings consumes the bits set by a setter or invalidateAll.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 16 lies in both view masks, so the first pass sets the title and the edit text
            // too.
            this.dirtyFlags = 16;
        }
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object obj) {
        // Each known id routes to its setter and returns true; any other id returns false.
        if (90 == variableId) {
            setPincodeModel((PincodeBottomSheetModel) obj);
        } else if (119 == variableId) {
            setPosition((Integer) obj);
        } else if (116 == variableId) {
            setPincode((String) obj);
        } else if (84 != variableId) {
            return false;
        } else {
            setPincodeListener((PincodeListener) obj);
        }
        return true;
    }

    private PincodeBottomSheetBinding2(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // 0 local fields, so nothing observable is watched; views reach the base by slot index,
        // for example bindings[2] as the EditText.
        super(bindingComponent, view, 0, (View) bindings[9], (LinearLayout) bindings[3], (TextView) bindings[1], (TextView) bindings[4], (TextView) bindings[10], (LottieAnimationView) bindings[7], (LinearLayout) bindings[6], (CoordinatorLayout) bindings[0], (ConstraintLayout) bindings[5], (TextView) bindings[11], (LinearLayout) bindings[8], (EditText) bindings[2], (TextView) bindings[12]);
        this.pincodeTextListener = new androidx.databinding.InverseBindingListener() {
            @Override
            public void onChange() {
                String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(PincodeBottomSheetBinding2.this.editText);
                String currentPincode = PincodeBottomSheetBinding2.this.pincode;
                if (PincodeBottomSheetBinding2.this != null) {
                    // Going through setPincode rather than the field also marks bit 4 and notifies
                    // id 116.
                    PincodeBottomSheetBinding2.this.setPincode(text);
                }
            }
        };
        // Marks everything stale until invalidateAll below replaces the value with 16.
        this.dirtyFlags = -1;
        this.linearLayout.setTag((Object) null);
        this.textView.setTag((Object) null);
        this.titleText.setTag((Object) null);
        this.coordinatorLayout.setTag((Object) null);
        this.editText.setTag((Object) null);
        setRootTag(view);
        // Ids 1 and 2 pick the branch taken in handleClick.
        this.clickListener = new ClickCallback(this, 1);
        this.retryClickListener = new ClickCallback(this, 2);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // No observable is registered, so no field change can arrive.
        return false;
    }
}
