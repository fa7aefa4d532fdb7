/*
 * Binds one date-slot card for a BookingViewModel. setPosition and setBookingViewModel store their
 * values and set bits 1 and 2, and executeBindings asks the view model for the date texts, slot
 * label, selection state, two colours and a background at that position, then applies them to the
 * card. The layout has one extra view, found by its id instead of being bound, which the
 * superclass keeps as a ConstraintLayout. A tap on the card calls selectSlotDate with the stored
 * position, and the dirty-flag word is read and written only under the object's lock.
 */
package com.symelix.android.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.symelix.android.R;
import com.symelix.android.mvvm.tah.booking.viewmodel.BookingViewModel;

public class TahBookingItemBinding extends BookingDetailsBinding implements com.symelix.android.generated.callback.ClickCallback.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // R.id.layout is placed at slot 5 of the mapped array and receives no values in
        // executeBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout, 5);
    }

    // views
    @NonNull
    private final CardView cardView;
    @NonNull
    private final ImageView checkIcon;

    // Click Interfaces
    @Nullable
    private final android.view.View.OnClickListener clickListener;

    /**
     * Bits 1 and 2 mark a new position and a new view model, and bit 4 a full invalidation; the
     * constructor's invalidateAll replaces the -1 start value with 4.
     */
    private long dirtyFlags = -1L;

    public TahBookingItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots are mapped: slots 0 to 4 are bound views and slot 5 is the view registered by
        // id above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    // Variables
    @Override
    public void setPosition(@Nullable Integer position) {
        this.mPosition = position;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        // Id 119 pairs with setPosition in setVariable, as 163 does with setBookingViewModel.
        notifyPropertyChanged(119);
        super.requestRebind();
    }

    @Override
    public void setBookingViewModel(@Nullable BookingViewModel bookingViewModel) {
        this.mBookingViewModel = bookingViewModel;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(163);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear under the lock so a setter that runs meanwhile schedules another pass
        // rather than being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String bookingViewModelTimeValue = null;
        boolean bookingViewModelIsSlotSelectedValue = false;
        String bookingViewModelDateValue = null;
        Drawable bookingViewModelBackgroundValue = null;
        int bookingViewModelSlotColorValue = 0;
        int bookingViewModelSlotBackgroundColorValue = 0;
        String bookingViewModelSlotValue = null;

        // Variable read
        Integer positionValue = this.mPosition;
        BookingViewModel bookingViewModelValue = this.mBookingViewModel;

        if ((dirtyFlags & 7L) != 0) {
            // safeUnbox turns a null position into 0, so an unset position shows slot 0's data.
            int positionIntValue = androidx.databinding.ViewDataBinding.safeUnbox(positionValue);
            // With no view model, the texts and background stay null and both colours stay 0,
            // which as an ARGB value is fully transparent.
            if (bookingViewModelValue != null) {
                bookingViewModelTimeValue = bookingViewModelValue.getDateSubtitle(positionIntValue);
                bookingViewModelDateValue = bookingViewModelValue.getDateValue(positionIntValue);
                bookingViewModelSlotValue = bookingViewModelValue.getDateSlotLabel(positionIntValue);
                bookingViewModelIsSlotSelectedValue = bookingViewModelValue.isDateSelected(positionIntValue);
                bookingViewModelSlotColorValue = bookingViewModelValue.getDateSecondaryColor(positionIntValue);
                bookingViewModelSlotBackgroundColorValue = bookingViewModelValue.getDateColor(positionIntValue);
                bookingViewModelBackgroundValue = bookingViewModelValue.getDateBackground(positionIntValue);
            }
        }

        if ((dirtyFlags & 7L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstText, bookingViewModelDateValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondText, bookingViewModelTimeValue);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.cardView, bookingViewModelBackgroundValue);
            // The check icon follows isDateSelected for this position.
            com.symelix.android.mvvm.myAccount.view.fragments.HtoDetailFragment.setVisible(this.checkIcon, bookingViewModelIsSlotSelectedValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.thirdText, bookingViewModelSlotValue);
            // thirdText gets two colours: getDateSecondaryColor for its text, and getDateColor
            // wrapped into a drawable by Converters.convertColorToDrawable for its background.
            this.thirdText.setTextColor(bookingViewModelSlotColorValue);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.thirdText, androidx.databinding.adapters.Converters.convertColorToDrawable(bookingViewModelSlotBackgroundColorValue));
        }

        // The listener object never changes, so it is attached only on the full invalidation pass.
        if ((dirtyFlags & 4L) != 0) {
            this.cardView.setOnClickListener(clickListener);
        }
    }

    // Click Handler (Information)
    @Override
    public final void handleClick(int id, android.view.View view) {
        // Position and view model are read at click time, and the boxed position (possibly null)
        // goes straight to selectSlotDate. Nothing happens without a view model, and the id is not
        // checked because only one ClickCallback exists.
        Integer positionValue = this.mPosition;
        BookingViewModel bookingViewModelValue = this.mBookingViewModel;
        boolean viewModelNotNull = bookingViewModelValue != null;
        if (viewModelNotNull) {
            bookingViewModelValue.selectSlotDate(positionValue);
        }
    }

    private TahBookingItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 4, 3, 5 and 1 go to the superclass in this order; slots 0 and 2 are the card and
        // check icon held here.
        super(bindingComponent, root, 0
                , (TextView) bindings[4]
                , (TextView) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
                , (TextView) bindings[1]
        );

        // Initialize views
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.checkIcon = (ImageView) bindings[2];
        this.checkIcon.setTag(null);
        this.thirdText.setTag(null);

        setRootTag(root);

        // Id 1 is the id that handleClick receives.
        clickListener = new com.symelix.android.generated.callback.ClickCallback(this, 1);

        // Sets bit 4 and requests the first bind, which also attaches the card's listener.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags: bit 4 alone forces every value to be re-read and the listener to
            // be attached.
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so only the setters and invalidateAll trigger a rebind.
        return false;
    }

    // Variables setup
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Unknown ids return false so the caller knows the variable does not belong to this
        // layout.
        if (119 == variableId) {
            setPosition((Integer) variable);
            return true;
        } else if (163 == variableId) {
            setBookingViewModel((BookingViewModel) variable);
            return true;
        } else {
            return false;
        }
    }
}
