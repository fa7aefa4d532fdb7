/*
 * Binds a success screen to a TahLiveSuccessViewModel, showing its title, message and footer in
 * three text views. setViewModel stores the model, sets dirty bit 1 under a lock and requests a
 * rebind. executeBindings takes and clears the flags, reads the three strings when bit 1 or bit 2
 * is set, and writes them through TextViewBindingAdapter. invalidateAll sets bit 2, which forces
 * that same update without a new model.
 */
package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.symelix.android.R;
import com.symelix.android.mvvm.tahlive.viewmodel.TahLiveSuccessViewModel;

public class TahLiveBinding3 extends TahLiveBinding2 {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIds = new SparseIntArray();
    private final ScrollView rootScroll;
    private long dirtyFlags;

    static {
        // The image container has no binding tag, so this entry places it in slot 4. The
        // constructor passes it to the superclass from that slot.
        viewIds.put(R.id.lyt_ty_img, 4);
    }

    public TahLiveBinding3(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, includes, viewIds));
    }

    @Override
    public void setViewModel(TahLiveSuccessViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        // Uses the same id that setVariable accepts for this model.
        notifyPropertyChanged(163);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and reset happen in one locked step, so a setViewModel call made during the
            // view updates leaves its bit for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        TahLiveSuccessViewModel viewModel = this.mViewModel;
        String variableText1;
        String variableText2;
        String variableText3 = null;
        // With a null model, or with neither bit set, all three strings stay null. Setting null
        // text through the adapter clears the views.
        if ((dirtyFlags & ((long)3L)) != 0L && viewModel != null) {
            variableText1 = viewModel.getFooter();
            variableText2 = viewModel.getTitle();
            variableText3 = viewModel.getMessage();
        } else {
            variableText1 = null;
            variableText2 = null;
        }
        // Views are written only when bit 1 or 2 was set. A pass with no relevant bits leaves the
        // current text in place.
        if ((dirtyFlags & ((long)3L)) != 0L) {
            TextViewBindingAdapter.setText(this.titleView, variableText2);
            TextViewBindingAdapter.setText(this.subtitleView, variableText3);
            TextViewBindingAdapter.setText(this.footerView, variableText1);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    private TahLiveBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 to 3 hold the footer, subtitle and title views, and slot 4 holds the image
        // container. The superclass keeps them in its own fields.
        super(bindingComponent, root, 0, (TextView)bindings[3], (RelativeLayout)bindings[4], (TextView)bindings[2], (TextView)bindings[1]);
        // Starts fully dirty. invalidateAll then replaces this with bit 2 and schedules the first
        // pass.
        this.dirtyFlags = -1L;
        this.titleView.setTag(null);
        this.rootScroll = (ScrollView)bindings[0];
        this.rootScroll.setTag(null);
        this.subtitleView.setTag(null);
        this.footerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        if (163 == variableId) {
            setViewModel((TahLiveSuccessViewModel) value);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
