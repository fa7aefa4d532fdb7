/*
 * Connects a card layout to a BookingViewModel so that a tap on its inner ConstraintLayout calls
 * openCalendar on whichever view model is set at that moment. Pending work is kept as bits in
 * mDirtyFlags: 0x1 when a view model is set, 0x2 from invalidateAll. executeBindings takes and
 * clears the bits, and only 0x2 attaches the click listener. The private constructor maps three
 * views, builds the click callback and then calls invalidateAll, so the first binding pass wires
 * the tap.
 */
package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.symelix.android.R;
import com.symelix.android.generated.callback.ClickCallback;
import com.symelix.android.mvvm.tah.booking.viewmodel.BookingViewModel;

public class BookingImageBinding2 extends BookingImageBinding implements ClickCallback.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includesSpec = null;
    @Nullable
    private static final SparseIntArray viewsWithIdsSpec;
    static {
        viewsWithIdsSpec = new SparseIntArray();
        // The add_image view is found by id into slot 2 of the mapped array, and the private
        // constructor hands it to the superclass as its ImageView.
        viewsWithIdsSpec.put(R.id.add_image, 2);
    }
    private long mDirtyFlags = -1L;
    @NonNull
    private final CardView card;
    @NonNull
    private final ConstraintLayout container;
    @Nullable
    private final View.OnClickListener clickCallback;

    public BookingImageBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includesSpec, viewsWithIdsSpec));
    }

    @Override
    public void setViewModel(@Nullable BookingViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // The click handler reads this.viewModel when a tap happens, so a new view model takes
            // effect on the next tap without reattaching the listener.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(163);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a setter racing with this pass sets its bit
            // into the new zero and is handled by the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.container.setOnClickListener(clickCallback);
        }
    }

    @Override
    public final void handleClick(int sourceId , View callbackArg_0) {
        BookingViewModel viewModel = this.viewModel;

        // With no view model the tap does nothing; sourceId and the clicked view are not read,
        // since only one callback, with id 1, exists.
        if (viewModel != null) {
            viewModel.openCalendar();
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (163 == variableId) {
                setViewModel((BookingViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    private BookingImageBinding2(DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            );
        this.card = (CardView) bindings[0];
        this.card.setTag(null);
        this.container = (ConstraintLayout) bindings[1];
        this.container.setTag(null);
        setRootTag(root);
        // Created before invalidateAll because the pass that follows is what attaches it to the
        // container.
        clickCallback = new ClickCallback(this, 1);
        invalidateAll();
    }
}
