/*
 * Abstract data-binding class for a scanner screen. Its constructor takes a scan button, a frame
 * container, a result RecyclerView and a footer layout and keeps them as public final fields. The
 * view model slot is filled through the abstract setViewModel and read back through getViewModel.
 */
package com.symelix.android.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.symelix.android.mvvm.barcodescanner.viewmodel.ScanHistoryViewModel;

public abstract class BarcodeScannerBinding extends ViewDataBinding {

    protected ScanHistoryViewModel barcodeViewModel;
    public final AppCompatButton scanButton;
    public final FrameLayout container;
    public final RecyclerView resultList;
    public final LinearLayoutCompat footer;

    protected BarcodeScannerBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AppCompatButton AppCompatButton, FrameLayout FrameLayout, RecyclerView RecyclerView, LinearLayoutCompat LinearLayoutCompat) {
        super(_bindingComponent, _root, _localFieldCount);
        this.scanButton = AppCompatButton;
        this.container = FrameLayout;
        this.resultList = RecyclerView;
        this.footer = LinearLayoutCompat;
    }

    public abstract void setViewModel(@Nullable ScanHistoryViewModel ViewModel);

    @Nullable
    public ScanHistoryViewModel getViewModel() {
        // Returns the protected field with no synchronization. It is null until code in a subclass
        // assigns it, since the field has no initializer and setViewModel accepts null.
        return barcodeViewModel;
    }


}
