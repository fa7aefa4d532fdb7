/*
 * Exposes every view of the gifting add-address form as a final field, so code can read and fill
 * the address inputs, the note box, headers and layouts without looking them up. The concrete
 * subclass passes each view into the protected constructor once, and the fields never change after
 * that. Two variables are held: a GiftingAddAddressVM, read and written through getViewModel and
 * setViewModel, and a GiftingAddAddressFragment kept in a protected field.
 */
package com.symelix.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.symelix.android.mvvm.loginFeature.SymelixTextInputEditText;

public abstract class GiftingAddAddressBinding extends ViewDataBinding {

    /**
     * Written only from subclasses, since setViewModel is abstract here; getViewModel returns
     * whatever it holds, null before any write.
     */
    protected com.symelix.android.mvvm.giftingcheckout.giftingAddAddress.viewmodel.GiftingAddAddressVM mAddressViewModel;
    protected com.symelix.android.mvvm.giftingcheckout.giftingAddAddress.view.GiftingAddAddressFragment mAddressView;

    /**
     * An AppCompatImageView, unlike imageOne to imageThree, which are plain ImageViews.
     */
    @NonNull
    public final AppCompatImageView imageClose;

    /**
     * The eight address inputs share the SymelixTextInputEditText type, so only name and
     * constructor position tell them apart.
     */
    @NonNull
    public final SymelixTextInputEditText inputFieldOne;

    @NonNull
    public final SymelixTextInputEditText inputFieldTwo;

    @NonNull
    public final SymelixTextInputEditText inputFieldThree;

    @NonNull
    public final SymelixTextInputEditText inputFieldFour;

    @NonNull
    public final SymelixTextInputEditText inputFieldFive;

    /**
     * The note field is a plain AppCompatEditText, not a SymelixTextInputEditText, so code
     * written for the address inputs may not apply to it.
     */
    @NonNull
    public final AppCompatEditText editTextNote;

    @NonNull
    public final SymelixTextInputEditText inputFieldSix;

    @NonNull
    public final SymelixTextInputEditText inputFieldSeven;

    @NonNull
    public final SymelixTextInputEditText inputFieldEight;

    /**
     * The seven LinearLayouts are named by number only; match them to the layout by constructor
     * order, not by name.
     */
    @NonNull
    public final LinearLayout layoutOne;

    @NonNull
    public final LinearLayout layoutTwo;

    @NonNull
    public final ImageView imageOne;

    @NonNull
    public final ImageView imageTwo;

    @NonNull
    public final ImageView imageThree;

    @NonNull
    public final LinearLayout layoutThree;

    @NonNull
    public final LinearLayout layoutFour;

    @NonNull
    public final LinearLayout layoutFive;

    @NonNull
    public final LinearLayout layoutSix;

    /**
     * The only ConstraintLayout among the fields.
     */
    @NonNull
    public final ConstraintLayout layoutRoot;

    @NonNull
    public final LinearLayout layoutSeven;

    /**
     * Typed as plain View, so only View methods are available without a cast.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final TextView textOne;

    @NonNull
    public final TextView textTwo;

    /**
     * textHeader is the one AppCompatTextView; textOne to textNine are plain TextViews.
     */
    @NonNull
    public final AppCompatTextView textHeader;

    @NonNull
    public final TextView textThree;

    @NonNull
    public final TextView textFour;

    @NonNull
    public final TextView textFive;

    @NonNull
    public final TextView textSix;

    @NonNull
    public final TextView textSeven;

    @NonNull
    public final TextView textEight;

    @NonNull
    public final TextView textNine;


    /**
     * Each argument is stored in the field of the same name, in the order listed. Because most
     * parameters share a type, the compiler accepts swapped arguments, such as inputFieldTwo
     * passed where inputFieldOne goes; a swap would only show up as text landing in the wrong box.
     * Keep the argument order of any subclass call in step with this list when adding or moving a
     * view.
     */
    protected GiftingAddAddressBinding(Object _bindingComponent, View _root, int _localFieldCount, @NonNull AppCompatImageView imageClose, @NonNull SymelixTextInputEditText inputFieldOne, @NonNull SymelixTextInputEditText inputFieldTwo, @NonNull SymelixTextInputEditText inputFieldThree, @NonNull SymelixTextInputEditText inputFieldFour, @NonNull SymelixTextInputEditText inputFieldFive, @NonNull AppCompatEditText editTextNote, @NonNull SymelixTextInputEditText inputFieldSix, @NonNull SymelixTextInputEditText inputFieldSeven, @NonNull SymelixTextInputEditText inputFieldEight, @NonNull LinearLayout layoutOne, @NonNull LinearLayout layoutTwo, @NonNull ImageView imageOne, @NonNull ImageView imageTwo, @NonNull ImageView imageThree, @NonNull LinearLayout layoutThree, @NonNull LinearLayout layoutFour, @NonNull LinearLayout layoutFive, @NonNull LinearLayout layoutSix, @NonNull ConstraintLayout layoutRoot, @NonNull LinearLayout layoutSeven, @NonNull View divider, @NonNull TextView textOne, @NonNull TextView textTwo, @NonNull AppCompatTextView textHeader, @NonNull TextView textThree, @NonNull TextView textFour, @NonNull TextView textFive, @NonNull TextView textSix, @NonNull TextView textSeven, @NonNull TextView textEight, @NonNull TextView textNine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageClose = imageClose;
        this.inputFieldOne = inputFieldOne;
        this.inputFieldTwo = inputFieldTwo;
        this.inputFieldThree = inputFieldThree;
        this.inputFieldFour = inputFieldFour;
        this.inputFieldFive = inputFieldFive;
        // The note field is passed between the fifth and sixth address inputs, not after the
        // eighth.
        this.editTextNote = editTextNote;
        this.inputFieldSix = inputFieldSix;
        this.inputFieldSeven = inputFieldSeven;
        this.inputFieldEight = inputFieldEight;
        this.layoutOne = layoutOne;
        this.layoutTwo = layoutTwo;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.layoutThree = layoutThree;
        this.layoutFour = layoutFour;
        this.layoutFive = layoutFive;
        this.layoutSix = layoutSix;
        this.layoutRoot = layoutRoot;
        this.layoutSeven = layoutSeven;
        this.divider = divider;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textHeader = textHeader;
        this.textThree = textThree;
        this.textFour = textFour;
        this.textFive = textFive;
        this.textSix = textSix;
        this.textSeven = textSeven;
        this.textEight = textEight;
        this.textNine = textNine;

    }
    /**
     * Abstract here; the concrete binding decides how the new view model reaches the views, and
     * the annotation allows null.
     */
    public abstract void setViewModel(@Nullable com.symelix.android.mvvm.giftingcheckout.giftingAddAddress.viewmodel.GiftingAddAddressVM AddressViewModel);

    public com.symelix.android.mvvm.giftingcheckout.giftingAddAddress.viewmodel.GiftingAddAddressVM getViewModel() {
        return mAddressViewModel;
    }
}
