/*
 * Exposes the views of the pop form layout, with its text inputs, labels, clear and icon images, a
 * radio button, a scroll view and a list, as final fields set once by the protected constructor.
 * One variable, a PopFormViewModel, is held for subclasses: setViewModel is abstract and
 * getViewModel returns the stored field, null before any write.
 */
package com.symelix.android.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class PopFormBinding3 extends ViewDataBinding {

        protected com.symelix.android.mvvm.pop.viewmodel.PopFormViewModel mFormViewModel;

    @NonNull
    public final RelativeLayout layoutTop;

    @NonNull
    public final LinearLayout layoutOne;

    @NonNull
    public final LinearLayout layoutTwo;

    @NonNull
    public final LinearLayout layoutThree;

    /**
     * textLabel is separate from the numbered TextViews textOne to textTwelve and comes before the
     * inputs in the parameter list.
     */
    @NonNull
    public final TextView textLabel;

    /**
     * inputFieldOne, inputFieldTwo and inputFieldThree are Material TextInputEditTexts; only
     * inputLayout is a TextInputLayout, and nothing in this class ties it to a particular input.
     */
    @NonNull
    public final TextInputEditText inputFieldOne;

    @NonNull
    public final TextInputEditText inputFieldTwo;

    @NonNull
    public final TextView textOne;

    @NonNull
    public final TextView textTwo;

    /**
     * imageClear shares the AppCompatImageView type with imageOne to imageThree, so only the name
     * tells them apart.
     */
    @NonNull
    public final AppCompatImageView imageClear;

    @NonNull
    public final TextView textThree;

    @NonNull
    public final TextView textFour;

    /**
     * layoutTop and layoutBottom are the two RelativeLayouts; the four numbered LinearLayouts are
     * separate.
     */
    @NonNull
    public final RelativeLayout layoutBottom;

    @NonNull
    public final TextInputLayout inputLayout;

    @NonNull
    public final TextInputEditText inputFieldThree;

    @NonNull
    public final TextView textFive;

    @NonNull
    public final LinearLayout layoutFour;

    @NonNull
    public final AppCompatImageView imageOne;

    @NonNull
    public final AppCompatImageView imageTwo;

    @NonNull
    public final AppCompatImageView imageThree;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final View divider;

    /**
     * A single AppCompatRadioButton; no RadioGroup is exposed alongside it.
     */
    @NonNull
    public final AppCompatRadioButton radioButton;

    @NonNull
    public final TextView textSix;

    /**
     * recyclerList is the only RecyclerView, and this class holds no adapter for it.
     */
    @NonNull
    public final RecyclerView recyclerList;

    /**
     * textSeven to textTwelve close the constructor's parameter list, after recyclerList.
     */
    @NonNull
    public final TextView textSeven;

    @NonNull
    public final TextView textEight;

    @NonNull
    public final TextView textNine;

    @NonNull
    public final TextView textTen;

    @NonNull
    public final TextView textEleven;

    @NonNull
    public final TextView textTwelve;


    /**
     * Assigns each argument to the field of the same name. The order mixes types: inputFieldThree
     * comes after layoutBottom and inputLayout, not beside the other two inputs, so a subclass
     * must follow this exact list, and swapped TextViews such as textOne and textTwo still
     * compile.
     */
    protected PopFormBinding3(Object _bindingComponent, View _root, int _localFieldCount, @NonNull RelativeLayout layoutTop, @NonNull LinearLayout layoutOne, @NonNull LinearLayout layoutTwo, @NonNull LinearLayout layoutThree, @NonNull TextView textLabel, @NonNull TextInputEditText inputFieldOne, @NonNull TextInputEditText inputFieldTwo, @NonNull TextView textOne, @NonNull TextView textTwo, @NonNull AppCompatImageView imageClear, @NonNull TextView textThree, @NonNull TextView textFour, @NonNull RelativeLayout layoutBottom, @NonNull TextInputLayout inputLayout, @NonNull TextInputEditText inputFieldThree, @NonNull TextView textFive, @NonNull LinearLayout layoutFour, @NonNull AppCompatImageView imageOne, @NonNull AppCompatImageView imageTwo, @NonNull AppCompatImageView imageThree, @NonNull ScrollView scrollView, @NonNull View divider, @NonNull AppCompatRadioButton radioButton, @NonNull TextView textSix, @NonNull RecyclerView recyclerList, @NonNull TextView textSeven, @NonNull TextView textEight, @NonNull TextView textNine, @NonNull TextView textTen, @NonNull TextView textEleven, @NonNull TextView textTwelve) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutTop = layoutTop;
        this.layoutOne = layoutOne;
        this.layoutTwo = layoutTwo;
        this.layoutThree = layoutThree;
        this.textLabel = textLabel;
        this.inputFieldOne = inputFieldOne;
        this.inputFieldTwo = inputFieldTwo;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.imageClear = imageClear;
        this.textThree = textThree;
        this.textFour = textFour;
        this.layoutBottom = layoutBottom;
        this.inputLayout = inputLayout;
        this.inputFieldThree = inputFieldThree;
        this.textFive = textFive;
        this.layoutFour = layoutFour;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.scrollView = scrollView;
        this.divider = divider;
        this.radioButton = radioButton;
        this.textSix = textSix;
        this.recyclerList = recyclerList;
        this.textSeven = textSeven;
        this.textEight = textEight;
        this.textNine = textNine;
        this.textTen = textTen;
        this.textEleven = textEleven;
        this.textTwelve = textTwelve;

    }
    /**
     * Accepts null per its annotation; getViewModel gives back whatever the subclass stored.
     */
    public abstract void setViewModel(@Nullable com.symelix.android.mvvm.pop.viewmodel.PopFormViewModel FormViewModel);

    public com.symelix.android.mvvm.pop.viewmodel.PopFormViewModel getViewModel() {
        return mFormViewModel;
    }
}
