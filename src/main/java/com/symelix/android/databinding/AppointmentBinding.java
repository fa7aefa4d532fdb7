/*
 * Binds an AppointmentForSectionModel to six text views inside a ConstraintLayout, and tracks
 * which views need refreshing through a dirty-bit field. The public constructor collects the
 * layout's views into a 12-slot array, and the private one hands them to AppointmentSectionBinding
 * and then starts a full refresh. Setting the model, either directly or through setVariable, marks
 * bit 1 and schedules a rebind. executeBindings later clears the bits under the same lock and
 * copies six model strings into the text views, or writes nulls when no model is set.
 */
package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.symelix.android.R;
import com.symelix.android.mvvm.tah.confirmationPage.model.AppointmentForSectionModel;

public class AppointmentBinding extends AppointmentSectionBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps layout ids to slots 7 to 11 of the bindings array. Slot 0 (the root) and slots 1 to
        // 6 (the six text views) have no entry here. With no included layouts, sIncludes stays
        // null.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lyt_appointment_for, 7);
        sViewsWithIds.put(R.id.lyt_button_who, 8);
        sViewsWithIds.put(R.id.rv_relationships, 9);
        sViewsWithIds.put(R.id.lyt_thank_you, 10);
        sViewsWithIds.put(R.id.iv_green_tick, 11);
    }

    private final ConstraintLayout mRootLayout;
    /**
     * Bit 1 means the model changed and bit 2 means a full refresh was requested. executeBindings
     * acts when either bit is set, which is the mask 3.
     */
    private long mDirtyFlags;

    public AppointmentBinding(androidx.databinding.DataBindingComponent component, View view) {
        // 12 is the size of the bindings array, covering indices 0 through 11; the highest index,
        // 11, is iv_green_tick.
        this(component, view, ViewDataBinding.mapBindings(component, view, 12, sIncludes, sViewsWithIds));
    }

    private AppointmentBinding(androidx.databinding.DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0
                , (AppCompatTextView) bindings[4]
                , (AppCompatTextView) bindings[3]
                , (AppCompatImageView) bindings[11]
                 , (ConstraintLayout) bindings[7]
                , (LinearLayoutCompat) bindings[8]
                , (ConstraintLayout) bindings[10]
                , (RecyclerView) bindings[9]
                , (AppCompatTextView) bindings[1]
                , (AppCompatTextView) bindings[2]
                , (AppCompatTextView) bindings[6]
                , (AppCompatTextView) bindings[5]);
        // -1 marks every bit dirty until invalidateAll, at the end of this constructor, replaces
        // it with 2.
        this.mDirtyFlags = -1L;
        // mapBindings has already collected the views, so their layout tags are cleared here.
        this.headerText.setTag(null);
        this.subtitleText.setTag(null);
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.priceText.setTag(null);
        this.dateText.setTag(null);
        this.timeText.setTag(null);
        this.statusText.setTag(null);
        // Links the root view back to this binding so the library can find the binding from the
        // view.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void setAppointmentModel(AppointmentForSectionModel appointmentModel) {
        // The field is written before the dirty bit is set, so a rebind that sees bit 1 also reads
        // the new model.
        this.mAppointmentModel = appointmentModel;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        // 90 is the same variable id that setVariable accepts, so observers of this binding hear
        // about the new model.
        notifyPropertyChanged(90);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are copied and zeroed in one locked step. A setter call that arrives during
        // this method sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        AppointmentForSectionModel appointmentModel = this.mAppointmentModel;
        String headerValue, subtitleValue, priceValue, timeValue, dateValue, statusValue;
        // With no model, every value stays null, so the views are cleared rather than left showing
        // old text.
        if ((dirtyFlags & 3L) != 0 && appointmentModel != null) {
            // headerText and subtitleText are the two choices the holder clicks: "Myself" (its words
            // sent as the recipient) and "Someone else" (opens the relations).
            headerValue = appointmentModel.getButtonText2();
            subtitleValue = appointmentModel.getButtonText1();
            // priceText receives getTitle, timeText receives getSubTitle, and dateText and
            // statusText receive the two thank-you strings.
            priceValue = appointmentModel.getTitle();
            timeValue = appointmentModel.getSubTitle();
            dateValue = appointmentModel.getThankYouText();
            statusValue = appointmentModel.getThankYouSubText();
        } else {
            headerValue = null;
            subtitleValue = null;
            priceValue = null;
            statusValue = null;
            timeValue = null;
            dateValue = null;
        }

        // Example: right after construction the flags are 2, and 2 & 3 is non-zero, so all six
        // views are written even if no model was ever set.
        if ((dirtyFlags & 3L) != 0L) {
            TextViewBindingAdapter.setText(this.headerText, headerValue);
            TextViewBindingAdapter.setText(this.subtitleText, subtitleValue);
            TextViewBindingAdapter.setText(this.priceText, priceValue);
            TextViewBindingAdapter.setText(this.dateText, dateValue);
            TextViewBindingAdapter.setText(this.timeText, timeValue);
            TextViewBindingAdapter.setText(this.statusText, statusValue);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true while any bit is set, for example after a setter has run but before the
            // scheduled rebind.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so a pending bit 1 is replaced. Nothing is lost,
            // because bit 2 alone already makes executeBindings refresh every view.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no field is observed and no field change ever triggers a
        // rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id returns false, which tells the caller the variable does not belong to this
        // layout. A value of the wrong type for id 90 throws ClassCastException at the cast.
        if (90 == variableId) {
            setAppointmentModel((AppointmentForSectionModel) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }
}
