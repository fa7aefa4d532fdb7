/*
 * Declares the view references and bound variables for an engraving customization layout, and
 * leaves every variable setter abstract for a concrete binding to implement. The constructor only
 * stores the views it is handed, so whoever calls it decides which view fills each field. The
 * getters return protected fields that this class never assigns, so they stay null until a
 * subclass writes them.
 */
package com.symelix.android.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.symelix.android.mvvm.product.customize.model.binding.EngraveUIModel;
import com.symelix.android.mvvm.product.customize.model.binding.HeaderModel;
import com.symelix.android.mvvm.product.customize.view.adapter.VariantAdapter;
import com.symelix.android.mvvm.product.customize.viewmodel.CustomizeViewModel;

public abstract class EngraveCustomizeBinding extends ViewDataBinding {

    /**
     * Public final view references, each assigned once in the constructor and never reassigned
     * afterwards.
     */
    public final LinearLayout borderLayout;
    public final TextView countView;
    public final TextView errorView;
    public final TextView hintView;
    public final EditText lengthInput;
    public final EditText messageInput;
    public final LinearLayout engraveLayout;
    public final AppCompatSpinner fontSpinner;
    public final LinearLayout footerLayout;
    public final EditText nameInput;
    public final RelativeLayout previewLayout;
    public final LinearLayout nameLayout;
    public final LinearLayout optionsLayout;
    public final EditText noteInput;
    public final LinearLayout sizeLayout;
    public final LinearLayout colorLayout;
    public final AppCompatSpinner styleSpinner;
    public final TextView priceView;
    public final EditText secondNameInput;
    public final TextView styleLabel;
    public final TextView subtitleView;
    public final TextView titleView;
    public final LinearLayout styleLayout;
    public final RecyclerView optionsRecycler;
    /**
     * Bound variables are protected and non-final so that subclass setters can replace them;
     * nothing in this class writes them.
     */
    protected VariantAdapter adapter;
    protected EngraveUIModel engraveUIModel;
    protected HeaderModel headerModel;
    protected CustomizeViewModel viewModel;

    /**
     * Each view argument is stored without a null check, so a null passed for any view leaves the
     * matching public field null.
     */
    protected EngraveCustomizeBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      LinearLayout borderLayout, TextView countView, TextView errorView,
                                      TextView hintView, EditText lengthInput, EditText messageInput,
                                      LinearLayout engraveLayout, AppCompatSpinner fontSpinner,
                                      LinearLayout footerLayout, EditText nameInput, RelativeLayout previewLayout,
                                      LinearLayout nameLayout, LinearLayout optionsLayout, EditText noteInput,
                                      LinearLayout sizeLayout, LinearLayout colorLayout,
                                      AppCompatSpinner styleSpinner, TextView priceView, EditText secondNameInput,
                                      TextView styleLabel, TextView subtitleView, TextView titleView,
                                      LinearLayout styleLayout, RecyclerView optionsRecycler) {
        // _localFieldCount tells the ViewDataBinding base how many observable slots to allocate
        // for this binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.borderLayout = borderLayout;
        this.countView = countView;
        this.errorView = errorView;
        this.hintView = hintView;
        this.lengthInput = lengthInput;
        this.messageInput = messageInput;
        this.engraveLayout = engraveLayout;
        this.fontSpinner = fontSpinner;
        this.footerLayout = footerLayout;
        this.nameInput = nameInput;
        this.previewLayout = previewLayout;
        this.nameLayout = nameLayout;
        this.optionsLayout = optionsLayout;
        this.noteInput = noteInput;
        this.sizeLayout = sizeLayout;
        this.colorLayout = colorLayout;
        this.styleSpinner = styleSpinner;
        this.priceView = priceView;
        this.secondNameInput = secondNameInput;
        this.styleLabel = styleLabel;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
        this.styleLayout = styleLayout;
        this.optionsRecycler = optionsRecycler;
    }

    /**
     * Only a subclass implementation can record the adapter; getAdapter reads the protected field
     * it is expected to write.
     */
    public abstract void setAdapter(VariantAdapter adapter);

    public abstract void setEngraveUIModel(EngraveUIModel engraveUIModel);

    /**
     * Returns null until a subclass setter has stored a model.
     */
    public EngraveUIModel getEngraveUIModel() {
        return engraveUIModel;
    }

    public abstract void setHeaderModel(HeaderModel headerModel);

    public HeaderModel getHeaderModel() {
        return headerModel;
    }

    public abstract void setViewModel(CustomizeViewModel viewModel);

    public CustomizeViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Returns null until a subclass setAdapter implementation has stored an adapter.
     */
    public VariantAdapter getAdapter() {
        return adapter;
    }
}
