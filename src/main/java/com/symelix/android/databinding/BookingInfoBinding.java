/*
 * Binds a BookingInfoModel to four text views of a booking-info layout and rebinds them lazily
 * through a dirty-flag bitmask. setBookingInfo, directly or through setVariable, stores the model,
 * sets bit 1 and requests a rebind, while invalidateAll replaces the pending bits with 2.
 * executeBindings reads and clears the flags under the object lock, then copies four strings from
 * the model into the views. The static view-id map and mapBindings fill a fixed ten-slot bindings
 * array that the private constructor casts into the parent's view fields.
 */
package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.symelix.android.R;
import com.symelix.android.mvvm.tah.confirmationPage.model.BookingInfoModel;

public class BookingInfoBinding extends BookingConfirmationBinding2 {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIdMap;
    /**
     * Bit 1 means bookingInfo changed and bit 2 means a full rebind; executeBindings tests both
     * through the mask 3.
     */
    private long dirtyFlags;

    static {
        // Maps view ids to slots 5 to 9 of the bindings array; slots 0 to 4 are the root and the
        // four text views, whose tags the constructor clears.
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.rv_booked_items_list, 5);
        sparseIntArray.put(R.id.lyt_date_and_time, 6);
        sparseIntArray.put(R.id.iv_time_icon, 7);
        sparseIntArray.put(R.id.lyt_address, 8);
        sparseIntArray.put(R.id.iv_location_icon, 9);
    }

    public BookingInfoBinding(DataBindingComponent bindingComponent, View view) {
        // Ten slots, indices 0 to 9, matching every cast in the private constructor.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 10, includes, viewIdMap));
    }

    @Override // com.symelix.android.databinding.BookingConfirmationBinding2
    public void setBookingInfo(BookingInfoModel bookingInfoModel) {
        this.bookingInfo = bookingInfoModel;
        // The lock keeps this update from racing with executeBindings, which reads and zeroes the
        // same field.
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // 90 is the only variable id that setVariable accepts.
        notifyPropertyChanged(90);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing; 2 & 3 is non-zero, so the next pass rewrites all four
            // texts even without a model change.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Any other id returns false so the caller knows this layout has no such variable; the
        // value is never cast.
        if (90 != variableId) {
            return false;
        }
        setBookingInfo((BookingInfoModel) variable);
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long dirty;
        String bookingDetailHeader;
        String timingInfo;
        String locationInfo;
        String header;
        synchronized (this) {
            dirty = this.dirtyFlags;
            // Reading and zeroing in one locked step means a setter call made during the pass sets
            // a fresh bit and schedules another pass instead of being lost.
            this.dirtyFlags = 0;
        }
        BookingInfoModel bookingInfoModel = this.bookingInfo;
        long infoDirty = dirty & 3;
        // With a null model the four strings stay null, yet the views below are still written, so
        // their old text does not survive.
        if (infoDirty == 0 || bookingInfoModel == null) {
            bookingDetailHeader = null;
            timingInfo = null;
            locationInfo = null;
            header = null;
        } else {
            bookingDetailHeader = bookingInfoModel.getBookingDetailHeader();
            timingInfo = bookingInfoModel.getTimingInfo();
            locationInfo = bookingInfoModel.getLocationInfo();
            header = bookingInfoModel.getHeader();
        }
        if (infoDirty != 0) {
            // The pairing is by position: titleText shows locationInfo, subtitleText the header,
            // priceText the detail header and totalText the timing info.
            TextViewBindingAdapter.setText(this.titleText, locationInfo);
            TextViewBindingAdapter.setText(this.subtitleText, header);
            TextViewBindingAdapter.setText(this.priceText, bookingDetailHeader);
            TextViewBindingAdapter.setText(this.totalText, timingInfo);
        }
    }

    private BookingInfoBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Zero local fields, so nothing observable is registered and onFieldChange has nothing to
        // handle.
        super(bindingComponent, view, 0, (AppCompatImageView) bindings[9], (AppCompatImageView) bindings[7], (LinearLayoutCompat) bindings[8], (ConstraintLayout) bindings[0], (LinearLayoutCompat) bindings[6], (RecyclerView) bindings[5], (TextView) bindings[4], (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[3]);
        // Overwritten by invalidateAll at the end, which leaves only bit 2 pending.
        this.dirtyFlags = -1L;
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.priceText.setTag(null);
        this.totalText.setTag(null);
        // Tags the root view with this binding after the child tags are cleared.
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
