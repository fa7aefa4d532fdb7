/*
 * Binds a pincode widget whose only bound behaviour is a click on its title text, which hands a
 * pincode sheet model to a listener. The setters for fragment, model and position store their
 * values and mark dirty bits, but executeBindings acts only on the full-refresh bit and attaches
 * one shared click callback. handleClick reads the current fragment, model and position at the
 * moment of the click, so later setter calls take effect without another binding pass.
 */
package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.symelix.android.R;
import com.symelix.android.ViewIds;
import com.symelix.android.generated.callback.ClickCallback;
import com.symelix.android.mvvm.home.models.PincodeBottomSheetModel;
import com.symelix.android.mvvm.home.models.PincodeWidgetModel;
import com.symelix.android.mvvm.home.view.PincodeBottomSheetListener;

public class PincodeWidgetBinding2 extends PincodeWidgetBinding implements ClickCallback.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The four views found by id fill slots 2 to 5; the constructor's casts show that slot 0 is
     * the container and slot 1 the title text.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.iv_location, 2);
        sViewsWithIds.put(ViewIds.iv_help, 3);
        sViewsWithIds.put(ViewIds.iv_edit, 4);
        sViewsWithIds.put(ViewIds.tv_change_pincode, 5);
    }

    /**
     * One listener instance, created in the constructor with source id 1; handleClick ignores the
     * id, so every click is routed the same way.
     */
    private final View.OnClickListener mCallback;
    /**
     * Bits: 0x1 model, 0x2 position, 0x4 fragment, 0x8 full refresh.
     */
    private long mDirtyFlags = -1L;

    public PincodeWidgetBinding2(final androidx.databinding.DataBindingComponent bindingComponent, final View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    private PincodeWidgetBinding2(final androidx.databinding.DataBindingComponent bindingComponent, final View view,
                                  final Object[] bindings) {
        // The zero means no observable fields are registered, which matches onFieldChange
        // returning false. Arguments follow the superclass's parameter order rather than slot
        // order: slots 4, 3, 2, 0, 5, 1.
        super(bindingComponent, view, 0,
                (AppCompatImageView) bindings[4], (AppCompatImageView) bindings[3],
                (AppCompatImageView) bindings[2], (ConstraintLayout) bindings[0],
                (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[1]);
        // Only the container and the title have their tags cleared; the id-mapped views keep
        // theirs.
        this.container.setTag(null);
        this.titleText.setTag(null);
        setRootTag(view);
        // The callback must exist before invalidateAll so that the first pass has a listener to
        // attach.
        mCallback = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void setFragment(final PincodeBottomSheetListener Fragment) {
        this.fragment = Fragment;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        // The ids passed to notifyPropertyChanged in these setters are the same ones setVariable
        // maps back to each setter.
        notifyPropertyChanged(84);
        super.requestRebind();
    }

    @Override
    public void setModel(final PincodeWidgetModel PincodeWidgetModel) {
        this.pincodeModel = PincodeWidgetModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(117);
        super.requestRebind();
    }

    @Override
    public void setPosition(final Integer Position) {
        this.position = Position;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only 0x8 matters here: the model, position and fragment bits are cleared without any
        // view change, because the click handler reads those fields itself. Example: after
        // setModel alone the flags are 0x1; 0x1 & 0x8 is 0, so nothing is rebound.
        if ((dirtyFlags & 0x8L) != 0) {
            this.titleText.setOnClickListener(mCallback);
        }
    }

    @Override
    public final void handleClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        final PincodeWidgetModel model = pincodeModel;
        final Integer pos = position;
        final PincodeBottomSheetListener fragment = this.fragment;
        final boolean fragmentNotNull = fragment != null;
        final boolean modelNotNull = model != null;
        // The fragment and the model must both be non-null, or the click does nothing; the
        // position is passed on even when it is null.
        if (fragmentNotNull) {
            if (modelNotNull) {
                // The sheet model is taken from the widget model at click time, not cached during
                // binding.
                final PincodeBottomSheetModel bottomSheetModel = model.getPincodeBottomSheetModel();
                fragment.onPincodeSheetClick(pos, bottomSheetModel);
            }
        }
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
            // This replaces any pending bits with 0x8, the only bit executeBindings uses.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        // Returns false for any other id, so the caller can tell that the variable is not part of
        // this layout.
        boolean variableSet = true;
        if (117 == variableId) {
            setModel((PincodeWidgetModel) variable);
        } else if (119 == variableId) {
            setPosition((Integer) variable);
        } else if (84 == variableId) {
            setFragment((PincodeBottomSheetListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
