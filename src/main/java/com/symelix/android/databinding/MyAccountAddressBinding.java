/*
 * Abstract binding for an address screen layout. It holds final references to its title bar, input
 * field, address labels, list and an included item binding, plus protected fields for the bound
 * variables. Each setter is abstract and left to subclasses. Each getter returns the protected
 * field of the same name, which holds its type's default until something assigns it. Views reach
 * the fields only through the constructor, which copies its arguments one to one in parameter
 * order.
 */
package com.symelix.android.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.symelix.android.mvvm.myAccount.model.AddressData;
import com.symelix.android.mvvm.myAccount.model.CommonConfigData;
import com.symelix.android.mvvm.myAccount.model.Item;
import com.symelix.android.mvvm.myAccount.view.fragments.ReturnRequestFragment;
import com.symelix.android.mvvm.myAccount.view_model.OrderRequestViewModel;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

public abstract class MyAccountAddressBinding extends ViewDataBinding {
    public final AppCompatTextView titleView;
    public final AppCompatImageView backIcon;
    public final AppCompatImageView closeIcon;
    public final MaterialButton saveButton;
    public final ConstraintLayout containerLayout;
    public final ConstraintLayout contentLayout;
    public final ConstraintLayout footerLayout;
    public final LinearLayout topLayout;
    public final TextInputEditText inputField;
    public final AppCompatImageView clearIcon;
    public final LinearLayout bottomLayout;
    /**
     * Binding object for an included layout, held in the same way as the view fields.
     */
    public final MyAccountItemBinding3 includedLayout;
    public final TextView errorText;
    public final TextView helperText;
    public final RecyclerView listView;
    public final AppCompatTextView nameLabel;
    public final AppCompatTextView mobileLabel;
    public final AppCompatTextView pinCodeLabel;
    public final AppCompatTextView cityLabel;
    public final AppCompatTextView stateLabel;
    public final AppCompatTextView landmarkLabel;
    public final AppCompatTextView line1Label;
    public final AppCompatTextView line2Label;
    public final AppCompatTextView typeLabel;
    public final AppCompatTextView countryLabel;
    public final AppCompatTextView emailLabel;
    /**
     * Variable fields start at Java defaults: null for objects, false for the booleans and 0 for
     * position.
     */
    protected ReturnRequestFragment fragment;
    protected Item item;
    protected OrderRequestViewModel viewModel;
    protected boolean isEnabled;
    protected boolean isSelected;
    protected boolean isVisible;
    protected AddressData address;
    protected int position;
    protected CommonConfigData commonConfig;

    /**
     * Parameter names differ from field names: titleText becomes titleView, main becomes
     * containerLayout and includeLayout becomes includedLayout. A caller must therefore match
     * arguments by position, not by name.
     */
    protected MyAccountAddressBinding(Object bindingComponent, View root, int localFieldCount,
                                      AppCompatTextView titleText, AppCompatImageView back,
                                      AppCompatImageView close, MaterialButton save,
                                      ConstraintLayout main, ConstraintLayout contentWrapper,
                                      ConstraintLayout footerWrapper, LinearLayout topWrapper,
                                      TextInputEditText input, AppCompatImageView clear,
                                      LinearLayout bottomWrapper, MyAccountItemBinding3 includeLayout,
                                      TextView error, TextView helper, RecyclerView recycler,
                                      AppCompatTextView nameTitle, AppCompatTextView mobileTitle,
                                      AppCompatTextView pinCodeTitle, AppCompatTextView cityTitle,
                                      AppCompatTextView stateTitle, AppCompatTextView landmarkTitle,
                                      AppCompatTextView line1Title, AppCompatTextView line2Title,
                                      AppCompatTextView typeTitle, AppCompatTextView countryTitle,
                                      AppCompatTextView emailTitle) {
        // localFieldCount is passed on to ViewDataBinding, which sizes its table of observed
        // fields from it.
        super(bindingComponent, root, localFieldCount);
        titleView = titleText;
        backIcon = back;
        closeIcon = close;
        saveButton = save;
        containerLayout = main;
        contentLayout = contentWrapper;
        footerLayout = footerWrapper;
        topLayout = topWrapper;
        inputField = input;
        clearIcon = clear;
        bottomLayout = bottomWrapper;
        includedLayout = includeLayout;
        errorText = error;
        helperText = helper;
        listView = recycler;
        nameLabel = nameTitle;
        mobileLabel = mobileTitle;
        pinCodeLabel = pinCodeTitle;
        cityLabel = cityTitle;
        stateLabel = stateTitle;
        landmarkLabel = landmarkTitle;
        line1Label = line1Title;
        line2Label = line2Title;
        typeLabel = typeTitle;
        countryLabel = countryTitle;
        emailLabel = emailTitle;
    }

    /**
     * The abstract setters leave storing, dirty marking and rebinding to the subclass. The getters
     * below only read the protected fields.
     */
    public abstract void setCommonConfig(CommonConfigData commonConfig);

    public CommonConfigData getCommonConfig() {
        return commonConfig;
    }
    public abstract void setFragment(ReturnRequestFragment fragment);

    public ReturnRequestFragment getFragment() {
        return fragment;
    }
    public abstract void setPosition(int position);

    /**
     * Stays 0 until a setter assigns it, so 0 is also the value seen before any binding.
     */
    public int getPosition() {
        return position;
    }
    public abstract void setEnabled(boolean isEnabled);

    /**
     * Returns the isEnabled field, not the enabled state of any view.
     */
    public boolean getEnabled() {
        return isEnabled;
    }
    public abstract void setSelected(boolean isSelected);

    /**
     * Returns the isSelected field, not the selected state of any view.
     */
    public boolean getSelected() {
        return isSelected;
    }
    public abstract void setItem(Item item);

    public Item getItem() {
        return item;
    }
    public abstract void setViewModel(OrderRequestViewModel viewModel);

    public OrderRequestViewModel getViewModel() {
        return viewModel;
    }
    public abstract void setAddress(AddressData address);

    /**
     * Returns null until an address has been stored.
     */
    public AddressData getAddress() {
        return address;
    }
}
