/*
 * Binds one grid cell's label to a ShayaLandingViewModel using the cell's position and count.
 * setPosition, setCount and setViewModel set bits 1, 2 and 4, and bit 8 is full rebind. Every mask
 * in executeBindings includes all four bits, so any change recomputes the label through
 * getGridItemName. A click on the container calls selectGridItem with the same count and position.
 */
package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.symelix.android.R;
import com.symelix.android.generated.callback.ClickCallback;
import com.symelix.android.mvvm.shaya.view_model.ShayaLandingViewModel;

public class ShayaQuantityBinding extends ShayaBinding implements ClickCallback.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * iv_thumb has no binding tag, so it is found by id at slot 2.
     */
    private static final SparseIntArray views;

    static {
        views = new SparseIntArray();
        views.put(R.id.iv_thumb, 2);
    }

    private final View.OnClickListener clickListener;
    private long dirtyFlags;

    public ShayaQuantityBinding(DataBindingComponent component, View root) {
        // 3 slots: 0 is the container, 1 the label and 2 the thumbnail.
        this(component, root, ViewDataBinding.mapBindings(component, root, 3, ShayaQuantityBinding.includes, ShayaQuantityBinding.views));
    }

    private ShayaQuantityBinding(DataBindingComponent component, View root, Object[] extras) {
        super(component, root, 0
                , (ImageView) extras[2]
                , (LinearLayout) extras[0]
                , (TextView) extras[1]
        );
        this.dirtyFlags = -1L;
        this.container.setTag(null);
        this.labelText.setTag(null);
        this.setRootTag(root);
        this.clickListener = new ClickCallback(this, 1);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            {
                if (this.dirtyFlags != 0) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldID, Object object, int fieldId) {
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean setVariable(int variableId, Object value) {
        // Ids 42, 119 and 163 go to position, count and view model, and a wrong type throws
        // ClassCastException. Any other id returns false.
        if (42 == variableId) {
            this.setPosition(((Integer) value));
        } else if (119 == variableId) {
            this.setCount(((Integer) value));
        } else if (163 == variableId) {
            this.setViewModel(((ShayaLandingViewModel) value));
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setPosition(Integer position) {
        this.position = position;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    public void setCount(Integer count) {
        this.count = count;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(119);
        super.requestRebind();
    }

    @Override
    public void setViewModel(ShayaLandingViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        this.notifyPropertyChanged(163);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String value = null;
        ShayaLandingViewModel currentViewModel = this.viewModel;
        Integer currentPosition = this.position;
        int positionValue = 0;
        Integer currentCount = this.count;
        int countValue = 0;
        // Example: count 3 and position 5 give getGridItemName(3, 5), with count first. With no
        // view model, value stays null and the label is cleared.
        if ((dirtyFlags & 15L) != 0L) {
            // safeUnbox maps null to 0, so an unset position or count reaches getGridItemName as
            // 0.
            positionValue = ViewDataBinding.safeUnbox(currentPosition);
            countValue = ViewDataBinding.safeUnbox(currentCount);
            if (currentViewModel != null) {
                value = currentViewModel.getGridItemName(countValue, positionValue);
            }
        }
        if ((dirtyFlags & 8L) != 0L) {
            // The listener is attached only on a full rebind, and handleClick reads the current
            // fields for each click.
            this.container.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 15L) != 0L) {
            TextViewBindingAdapter.setText(this.labelText, value);
        }
    }

    @Override
    public final void handleClick(int i, View view) {
        // Unlike executeBindings, this passes the boxed values as stored, so an unset position or
        // count reaches selectGridItem as null, not 0.
        Integer currentPosition = this.position;
        Integer currentCount = this.count;
        ShayaLandingViewModel currentViewModel = this.viewModel;
        boolean hasViewModel = currentViewModel != null;
        if (hasViewModel) {
            currentViewModel.selectGridItem(currentCount, currentPosition);
        }
    }
}
