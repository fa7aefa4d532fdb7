/*
 * Abstract binding for a scan-history card with an image and two text views, carrying a
 * ScanHistoryViewModel and an Integer position. The static bind methods attach a binding to a view
 * already inflated from item_scan_history, and getters return the protected fields that subclasses
 * set.
 */
package com.symelix.android.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.symelix.android.R;
import com.symelix.android.mvvm.barcodescanner.viewmodel.ScanHistoryViewModel;

public abstract class ScanHistoryItemBinding extends ViewDataBinding {
    public final CardView cardView;
    public final ImageView imageView;
    public final AppCompatTextView textView;
    public final AppCompatTextView secondTextView;
    protected ScanHistoryViewModel scanViewModel;
    protected Integer position;

    /**
     * Views are assigned by position: card, image, then the two text views.
     */
    protected ScanHistoryItemBinding(Object bindingComponent, View view, int localFieldCount, CardView cardView, ImageView imageView, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2) {
        super(bindingComponent, view, localFieldCount);
        this.cardView = cardView;
        this.imageView = imageView;
        this.textView = appCompatTextView;
        this.secondTextView = appCompatTextView2;
    }

    /**
     * Delegates using whatever component was registered as the default with DataBindingUtil.
     */
    public static ScanHistoryItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ScanHistoryItemBinding bind(View view, Object bindingComponent) {
        // The cast assumes the view was inflated from item_scan_history, the layout id handed to
        // ViewDataBinding.bind.
        return (ScanHistoryItemBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.item_scan_history);
    }

    public abstract void setPosition(Integer num);

    public Integer getPosition() {
        return position;
    }

    public abstract void setScanViewModel(ScanHistoryViewModel scanHistoryViewModel);

    public ScanHistoryViewModel getScanViewModel() {
        return scanViewModel;
    }
}
