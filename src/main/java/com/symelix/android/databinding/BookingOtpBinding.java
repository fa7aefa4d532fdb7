/*
 * Connects an OTP bottom-sheet layout to a VerifyOtpBottomSheet fragment and a TAHBookingDetailsVM
 * view model. Each setter marks its variable as a bit in dirtyFlags and requests a rebind.
 * executeBindings later takes and clears the flags under the lock and updates only the views those
 * bits affect. Bit 1 is the fragment, bit 2 the view model, and bit 4 a full refresh set by
 * invalidateAll, which also attaches the click listeners. Clicks come back through two
 * ClickCallback instances into handleClick, which calls whatever fragment is set at click time.
 */
package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.alimuzaffar.lib.pin.PinEntryEditText;
import com.symelix.android.R;
import com.symelix.android.generated.callback.ClickCallback;
import com.symelix.android.mvvm.tah.bookingDetailsv2.model.ReqConfirmBookingModel;
import com.symelix.android.mvvm.tah.bookingDetailsv2.view.fragments.VerifyOtpBottomSheet;
import com.symelix.android.mvvm.tah.bookingDetailsv2.viewmodel.TAHBookingDetailsVM;

public class BookingOtpBinding extends BookingDetailsBinding2 implements ClickCallback.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to their slots in the bindings array for views that have an id but no binding
     * expression; slots 4 to 11 are filled this way.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * ClickCallback with id 1, attached to dateText; handleClick routes id 1 to dismissSheet.
     */
    private final View.OnClickListener verifyOtpListener;
    /**
     * ClickCallback with id 2, attached to titleText; handleClick routes id 2 to submitOtp.
     */
    private final View.OnClickListener resendOtpListener;
    private final ConstraintLayout rootLayout;
    /**
     * Bitmask of pending changes, read and written only inside synchronized(this) so that
     * concurrent setters do not lose bits.
     */
    private long dirtyFlags;

    public BookingOtpBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 12 is the size of the bindings array, slots 0 to 11, matching the highest index cast in
        // the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    @Override
    public void setFragment(VerifyOtpBottomSheet Fragment) {
        this.mFragment = Fragment;
        synchronized (this) {
            // executeBindings never tests bit 1 on its own, because the fragment is only read when
            // a click arrives.
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(162);
        super.requestRebind();
    }

    @Override
    public void setViewModel(TAHBookingDetailsVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(163);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Reading and clearing the flags in one locked step means a setter running during the pass
        // sets fresh bits for another pass instead of having them wiped.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        TAHBookingDetailsVM ViewModel = this.mViewModel;
        String viewModelConfirmBookingRequestContactNumber = null;
        // Mask 6 is bits 2 and 4. After setViewModel alone the flags are 2: 2 & 6 = 2, so the
        // contact number is re-read, while 2 & 4 = 0 leaves the listeners alone.
        if ((dirtyFlags & 6L) != 0L) {
            ReqConfirmBookingModel confirmBookingReq = null;

            // A null view model or a null request leaves the number null, and statusText is then
            // given null.
            if (ViewModel != null) {
                confirmBookingReq = ViewModel.getConfirmBookingRequest();
            }

            if (confirmBookingReq != null) {
                viewModelConfirmBookingRequestContactNumber = confirmBookingReq.getContactNumber();
            }
        }
        // Bit 4 comes only from invalidateAll, so the listeners are attached on the first pass and
        // after any full invalidation.
        if ((dirtyFlags & 4L) != 0L) {
            this.titleText.setOnClickListener(this.resendOtpListener);
            this.dateText.setOnClickListener(this.verifyOtpListener);
        }
        if ((dirtyFlags & 6L) != 0L) {
            TextViewBindingAdapter.setText(this.statusText, viewModelConfirmBookingRequestContactNumber);
        }
    }

    @Override
    public final void handleClick(int which, View view) {
        boolean fragmentNonNull = false;
        if (which == 1) {
            VerifyOtpBottomSheet BookingDetailsBottomSheetFragment = this.mFragment;

            fragmentNonNull = BookingDetailsBottomSheetFragment != null;
            if (fragmentNonNull) {
                BookingDetailsBottomSheetFragment.dismissSheet();
            }
        } else if (which == 2) {
            VerifyOtpBottomSheet BookingDetailsBottomSheetFragment = this.mFragment;
            fragmentNonNull = BookingDetailsBottomSheetFragment != null;
            if (fragmentNonNull) {
                BookingDetailsBottomSheetFragment.submitOtp();
            }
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
            // Assigns rather than ORs, replacing any pending bits with 4. Because 4 & 6 and 4 & 4
            // are both non-zero, the next pass refreshes every bound view.
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // These ids must match those passed to notifyPropertyChanged in the setters; any other id
        // returns false so the caller knows it was not handled.
        if (162 == variableId) {
            setFragment((VerifyOtpBottomSheet) variable);
        } else if (163 == variableId) {
            setViewModel((TAHBookingDetailsVM) variable);
        } else {
            return false;
        }
        return true;
    }

    private BookingOtpBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root ConstraintLayout and slots 4 to 11 are the id-only views from
        // sViewsWithIds; the 0 passed is the count of observed local fields.
        super(bindingComponent, root, 0, (LinearLayout) bindings[11],
                (AppCompatTextView) bindings[3], (PinEntryEditText) bindings[9], (FrameLayout) bindings[8]
                , (AppCompatImageView) bindings[5], (View) bindings[4], (LinearLayout) bindings[6], (TextView) bindings[7]
                , (TextView) bindings[2], (TextView) bindings[1], (TextView) bindings[10]);
        // -1 sets every bit, but invalidateAll at the end replaces it with 4 before the first
        // pass.
        this.dirtyFlags = -1;
        this.titleText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.dateText.setTag(null);
        this.statusText.setTag(null);
        setRootTag(root);
        // Ids 1 and 2 are the which values handleClick receives and must stay in step with its
        // branches.
        this.verifyOtpListener = new ClickCallback(this, 1);
        this.resendOtpListener = new ClickCallback(this, 2);
        invalidateAll();
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.line_view, 4);
        sViewsWithIds.put(R.id.image_view, 5);
        sViewsWithIds.put(R.id.llMobile, 6);
        sViewsWithIds.put(R.id.title, 7);
        sViewsWithIds.put(R.id.flOtp, 8);
        sViewsWithIds.put(R.id.etOtp, 9);
        sViewsWithIds.put(R.id.tvResendIn, 10);
        sViewsWithIds.put(R.id.btn_layout, 11);
    }
}
