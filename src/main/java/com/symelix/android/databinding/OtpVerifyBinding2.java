/*
 * Binds an OTP verification dialog to CLPopContactDetViewModel. The submit text shows the
 * button-label LiveData of the view model's contact-details form state, and three views route taps
 * to the view model. setViewModel marks bit 2, a label change reported through observer slot 0
 * marks bit 1, and invalidateAll sets bit 4. executeBindings then re-registers the label LiveData
 * and copies its value. On a full invalidation only, it also attaches the click listeners. Each
 * ClickCallback carries an id that handleClick maps to one view model call at tap time, so a later
 * view model change needs no listener rebinding.
 */
package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.symelix.android.R;
import com.symelix.android.generated.callback.ClickCallback;
import com.symelix.android.mvvm.pop.view.model.PopFormState;
import com.symelix.android.mvvm.pop.viewmodel.CLPopContactDetViewModel;

public class OtpVerifyBinding2 extends PopEditBinding implements ClickCallback.ClickHandler {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    /**
     * The three listeners differ only by the id they pass to handleClick: 3, 2 and 1.
     */
    private final View.OnClickListener firstLabelClickListener;
    private long mDirtyFlags;
    /**
     * rootLayout, resendText and submitText have no superclass fields; they are kept here from
     * slots 0, 3 and 2.
     */
    private final ConstraintLayout rootLayout;
    private final View.OnClickListener resendClickListener;
    private final TextView resendText;
    private final View.OnClickListener submitClickListener;
    private final TextView submitText;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Slots 5 to 15 are found by id, and slots 0 to 4 through binding tags, 16 in total.
        sparseIntArray.put(R.id.title, 5);
        sViewsWithIds.put(R.id.mobile_layout, 6);
        sViewsWithIds.put(R.id.otp_layout, 7);
        sViewsWithIds.put(R.id.edit_text_1, 8);
        sViewsWithIds.put(R.id.edit_text_2, 9);
        sViewsWithIds.put(R.id.edit_text_3, 10);
        sViewsWithIds.put(R.id.edit_text_4, 11);
        sViewsWithIds.put(R.id.edit_text_5, 12);
        sViewsWithIds.put(R.id.edit_text_6, 13);
        sViewsWithIds.put(R.id.verify_btn, 14);
        sViewsWithIds.put(R.id.call_back_dummy_view, 15);
    }

    public OtpVerifyBinding2(DataBindingComponent fVar, View view) {
        this(fVar, view, ViewDataBinding.mapBindings(fVar, view, 16, sIncludes, sViewsWithIds));
    }

    /**
     * Handles changes to the LiveData in observer slot 0, which executeBindings fills with the
     * button label. Field ids other than 0 are ignored, and returning true schedules a rebind.
     */
    private boolean onOtpChanged(MutableLiveData<String> qVar, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public void setViewModel(CLPopContactDetViewModel popContactDetViewModel) {
        this.mViewModel = popContactDetViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(163);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long j2;
        PopFormState popFormState;
        LiveData<String> liveData;
        synchronized (this) {
            j2 = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        CLPopContactDetViewModel popContactDetViewModel = this.mViewModel;
        String str = null;
        // Mask 7 means any of the three bits; the label depends on both the view model and the
        // LiveData.
        long j3 = j2 & 7;
        if (j3 != 0) {
            if (popContactDetViewModel != null) {
                popFormState = popContactDetViewModel.getContactDetails();
            } else {
                popFormState = null;
            }
            // A missing view model or form state leaves liveData null. That unregisters the old
            // observer and writes null to submitText.
            if (popFormState != null) {
                liveData = popFormState.getButtonLabel();
            } else {
                liveData = null;
            }
            updateLiveDataRegistration(0, liveData);
            if (liveData != null) {
                str = liveData.getValue();
            }
        }
        if ((4 & j2) != 0) {
            // Only bit 4 attaches listeners, since they never change after construction. closeIcon
            // receives submitClickListener, whose id is 1.
            this.closeIcon.setOnClickListener(this.submitClickListener);
            this.resendText.setOnClickListener(this.resendClickListener);
            this.firstLabel.setOnClickListener(this.firstLabelClickListener);
        }
        if (j3 != 0) {
            TextViewBindingAdapter.setText(this.submitText, str);
        }
    }

    @Override
    public final void handleClick(int i, View view) {
        // z records whether a view model is set; each branch calls nothing when it is null.
        boolean z = false;
        // Id 1 comes from closeIcon and dismisses the dialog. Id 2 comes from resendText and calls
        // changeOTPMobileNumber. Id 3 comes from firstLabel and calls resendOTP. Any other id does
        // nothing.
        if (i != 1) {
            if (i == 2) {
                CLPopContactDetViewModel popContactDetViewModel = this.mViewModel;
                if (popContactDetViewModel != null) {
                    z = true;
                }
                if (z) {
                    popContactDetViewModel.changeOTPMobileNumber();
                }
            } else if (i == 3) {
                CLPopContactDetViewModel popContactDetViewModel2 = this.mViewModel;
                if (popContactDetViewModel2 != null) {
                    z = true;
                }
                if (z) {
                    popContactDetViewModel2.resendOTP();
                }
            }
        } else {
            CLPopContactDetViewModel popContactDetViewModel3 = this.mViewModel;
            if (popContactDetViewModel3 != null) {
                z = true;
            }
            if (z) {
                popContactDetViewModel3.dismissOTPDialog();
            }
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        // Only observer slot 0 is used, so other slot indexes return false.
        if (i != 0) {
            return false;
        }
        return onOtpChanged((MutableLiveData) obj, i2);
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        // Only id 163 is accepted; other ids return false, signalling that the variable is not
        // declared here.
        if (163 != i) {
            return false;
        }
        setViewModel((CLPopContactDetViewModel) obj);
        return true;
    }

    private OtpVerifyBinding2(DataBindingComponent fVar, View view, Object[] objArr) {
        // The 1 reserves one observer slot for the label LiveData. The views are passed in
        // superclass parameter order, for example slot 15 first and slot 1 second.
        super(fVar, view, 1, (View) objArr[15], (ImageView) objArr[1], (EditText) objArr[8], (EditText) objArr[9], (EditText) objArr[10], (EditText) objArr[11], (EditText) objArr[12], (EditText) objArr[13], (LinearLayout) objArr[6], (LinearLayout) objArr[7], (TextView) objArr[4], (TextView) objArr[5], (TextView) objArr[14]);
        this.mDirtyFlags = -1;
        this.closeIcon.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        TextView textView = (TextView) objArr[2];
        this.submitText = textView;
        textView.setTag(null);
        TextView textView2 = (TextView) objArr[3];
        this.resendText = textView2;
        textView2.setTag(null);
        this.firstLabel.setTag(null);
        setRootTag(view);
        // Built after setRootTag and before invalidateAll, so the listeners exist when the first
        // bind attaches them.
        this.firstLabelClickListener = new ClickCallback(this, 3);
        this.resendClickListener = new ClickCallback(this, 2);
        this.submitClickListener = new ClickCallback(this, 1);
        invalidateAll();
    }
}
