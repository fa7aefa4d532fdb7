/*
 * Fills a rating row's title and subtitle from a ThankYouViewModel at a given position, and sends
 * a rating when the title is tapped. setPosition and setViewModel each set a bit in mDirtyFlags
 * and request a rebind. executeBindings takes and clears the flags, then looks up both texts for
 * the current position. The click listener is attached only on the full pass that invalidateAll
 * requests. There are no observed holders, so onFieldChange never asks for a rebind.
 */
package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.symelix.android.R;
import com.symelix.android.generated.callback.ClickCallback;
import com.symelix.android.mvvm.thankyou.main.viewmodel.ThankYouViewModel;

public class ThankYouRatingBinding extends ThankYouMainBinding3 implements ClickCallback.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private final View.OnClickListener mCallback;
    private final RelativeLayout mRootLayout;
    /**
     * Bit 1 is position, 2 is viewModel and 4 is the full rebind. The mask 7 covers all three.
     */
    private long mDirtyFlags;

    public ThankYouRatingBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 4, sIncludes, sViewsWithIds));
    }

    static {
        // lyt_rating_circle_container is found by id and stored at bindings[3], which is passed to
        // the superclass as its first view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lyt_rating_circle_container, 3);
    }

    private ThankYouRatingBinding(DataBindingComponent component, View root, Object[] bindings) {
        // The local field count is 0 because no holders are observed.
        super(component, root, 0,
                (RelativeLayout) bindings[3],
                (TextView) bindings[2],
                (TextView) bindings[1]);
        // -1 is overwritten with 4 by invalidateAll at the end of the constructor.
        this.mDirtyFlags = -1;
        this.mRootLayout = (RelativeLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Source id 1 is ignored by handleClick.
        this.mCallback = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setPosition(Integer Position) {
        this.position = Position;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }

    @Override
    public void setViewModel(ThankYouViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(163);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String subtitleTextGetFeedbackOptionValue = null;
        String titleTextGetFeedbackValueText = null;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Integer position = this.position;
        ThankYouViewModel viewModel = this.viewModel;

        if ((7 & dirtyFlags) != 0) {
            // A null position unboxes to 0, so both texts are looked up for index 0.
            int number = safeUnbox(position);

            // With no view model both strings stay null, and setText is given null for both views.
            if (viewModel != null) {
                subtitleTextGetFeedbackOptionValue = viewModel.getFeedbackOptionValue(0, number);
                titleTextGetFeedbackValueText = viewModel.getFeedbackValueText(0, number);
            }
        }
        if ((7 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, subtitleTextGetFeedbackOptionValue);
            TextViewBindingAdapter.setText(this.titleText, titleTextGetFeedbackValueText);
        }
        if ((dirtyFlags & 4) != 0) {
            // Attached only when bit 4 is set, so the listener is set once rather than on every
            // position or view-model change.
            this.titleText.setOnClickListener(this.mCallback);
        }
    }

    @Override
    public final void handleClick(int sourceId, View callbackArg_0) {
        Integer position = this.position;
        ThankYouViewModel viewModel = this.viewModel;

        boolean viewModelNull = viewModel != null;

        if (viewModelNull) {
            viewModel.submitFeedbackRating(0, position);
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
    public boolean setVariable(int viewId, Object variable) {
        boolean variableSet = true;
        // Ids 119 and 163 match the ones the setters notify. Other ids return false.
        if (119 == viewId) {
            setPosition((Integer) variable);
        }
        else if (163 == viewId) {
            setViewModel((ThankYouViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

}
