/*
 * Gathers the views of a large layout as public final fields, including three nested binding
 * objects, and declares three variables: a view model, a logged-in flag and a fragment. Each view
 * is passed in once through the constructor, in a fixed parameter order that the concrete subclass
 * must follow. The setters are abstract, so storing the variables and scheduling a rebind are left
 * to the subclass, and the getters just return the stored fields.
 */
package com.symelix.android.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.symelix.android.mvvm.myAccount.view.fragments.ItemDetailFragment;
import com.symelix.android.mvvm.myAccount.view_model.OrderDetailViewModel;

public abstract class MyAccountFragmentBinding extends ViewDataBinding {
    /**
     * Every view field is final and set only by the constructor, so one binding keeps the same
     * view objects for its whole life.
     */
    public final LinearLayoutCompat compatLayout;
    public final TextView titleText;
    public final TextView subtitleText;
    public final LinearLayout detailsLayout;
    public final TextView statusText;
    public final AppCompatImageView pulseView;
    public final LinearLayout actionLayout;
    public final FrameLayout frameLayout;
    /**
     * This is a nested binding rather than a view. Its views are reached through its own fields,
     * and it keeps its own variables and dirty state apart from this binding's.
     */
    public final MyAccountQuantityBinding quantityBinding;
    public final TextView itemDetailsTitle;
    /**
     * Like quantityBinding, this nested binding arrives as a finished object from the subclass
     * constructor call.
     */
    public final CancelLayoutBinding cancelBinding;
    public final TextView footerText;
    /**
     * priceBreakupToggle, priceBreakupLayout and priceBreakupList are separate references. This
     * class sets no listener, visibility or adapter on any of them.
     */
    public final AppCompatImageView priceBreakupToggle;
    public final AppCompatImageView imageTwo;
    public final AppCompatImageView imageThree;
    public final AppCompatImageView imageFour;
    public final AppCompatImageView imageFive;
    public final ConstraintLayout lteRevealLayout;
    public final ConstraintLayout constraintTwo;
    public final LinearLayout secondTile;
    public final LinearLayout firstTile;
    public final LinearLayout linearThree;
    public final LinearLayout priceBreakupLayout;
    /**
     * The field is typed as a ProgressBar, so only ProgressBar and View methods are reachable
     * through it.
     */
    public final ProgressBar progressLayout;
    public final TextView emptyText;
    public final RelativeLayout relativeLayout;
    /**
     * Neither RecyclerView gets an adapter or layout manager in this class; any such setup happens
     * in code that reads these fields.
     */
    public final RecyclerView priceBreakupList;
    public final RecyclerView statusList;
    public final TextView countText;
    /**
     * This is typed as the base class that AccountItemBinding extends. An AccountItemBinding held
     * here takes its Item through setItem and rebinds its own row on its own schedule.
     */
    public final MyAccountItemBinding3 itemBinding;
    /**
     * imageLeft and imageRight are plain ImageViews, while most other images here are
     * AppCompatImageViews. Each field's type must match what the subclass casts from its bindings
     * array.
     */
    public final ImageView imageLeft;
    public final ImageView imageRight;
    public final LinearLayout linearFive;
    public final TextView orderStatusTitle;
    public final AppCompatImageView iconImage;
    /**
     * The numbered text fields mix TextView and AppCompatTextView. Because AppCompatTextView
     * extends TextView, a subclass can pass an AppCompatTextView into any TextView slot without a
     * compile error.
     */
    public final AppCompatTextView textOne;
    public final AppCompatTextView textTwo;
    public final TextView textThree;
    public final TextView textFour;
    public final TextView textFive;
    public final TextView textSix;
    public final TextView textSeven;
    public final TextView textEight;
    public final TextView textNine;
    public final AppCompatTextView textTen;
    public final TextView textEleven;
    public final TextView textTwelve;
    public final TextView textThirteen;
    public final TextView textFourteen;
    public final TextView textFifteen;
    public final TextView textSixteen;
    public final TextView textSeventeen;
    public final AppCompatTextView textEighteen;
    public final TextView textNineteen;
    public final TextView textTwenty;
    public final TextView textTwentyOne;
    public final TextView textTwentyTwo;
    public final TextView textTwentyThree;
    public final TextView textTwentyFour;
    public final TextView textTwentyFive;
    public final TextView textTwentySix;
    public final TextView textTwentySeven;
    public final TextView textTwentyEight;
    public final TextView textTwentyNine;
    public final TextView textThirty;
    public final AppCompatTextView textThirtyOne;
    public final TextView textThirtyTwo;
    public final TextView textThirtyThree;
    public final TextView textThirtyFour;
    public final TextView textThirtyFive;
    public final TextView textThirtySix;
    public final TextView textThirtySeven;
    public final TextView textThirtyEight;
    public final TextView textThirtyNine;
    public final TextView textForty;
    public final TextView textFortyOne;
    public final TextView textFortyTwo;
    public final TextView textFortyThree;
    public final TextView textFortyFour;
    public final TextView textFortyFive;
    public final TextView textFortySix;
    /**
     * constraintThree sits between textFortySix and textFortySeven in both the field list and the
     * parameter list. Adding a field means keeping both lists aligned at the same point.
     */
    public final ConstraintLayout constraintThree;
    public final TextView textFortySeven;
    public final TextView textFortyEight;
    public final TextView textFortyNine;
    public final TextView textFifty;
    public final TextView textFiftyOne;
    public final ImageView imageSix;
    /**
     * These three variable fields start as null, false and null. They change only when a subclass
     * setter or same-package code writes them.
     */
    protected OrderDetailViewModel accountViewModel;
    /**
     * loggedIn is a primitive, so getLoggedIn returns false rather than null until a value is
     * stored.
     */
    protected boolean loggedIn;
    protected ItemDetailFragment accountFragment;

    /**
     * Many parameters share the type TextView, so the compiler cannot catch two of them swapped in
     * the subclass call. The order must match the slots the subclass casts from its bindings
     * array, or text lands in the wrong views.
     */
    protected MyAccountFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                       LinearLayoutCompat compatLayout, TextView titleText, TextView subtitleText,
                                       LinearLayout detailsLayout, TextView statusText, AppCompatImageView pulseView,
                                       LinearLayout actionLayout, FrameLayout frameLayout, MyAccountQuantityBinding quantityBinding, TextView itemDetailsTitle,
                                       CancelLayoutBinding cancelBinding, TextView footerText, AppCompatImageView priceBreakupToggle, AppCompatImageView imageTwo,
                                       AppCompatImageView imageThree, AppCompatImageView imageFour, AppCompatImageView imageFive,
                                       ConstraintLayout lteRevealLayout, ConstraintLayout constraintTwo, LinearLayout secondTile,
                                       LinearLayout firstTile, LinearLayout linearThree, LinearLayout priceBreakupLayout,
                                       ProgressBar progressLayout, TextView emptyText, RelativeLayout relativeLayout,
                                       RecyclerView priceBreakupList, RecyclerView statusList, TextView countText, MyAccountItemBinding3 itemBinding,
                                       ImageView imageLeft, ImageView imageRight, LinearLayout linearFive, TextView orderStatusTitle,
                                       AppCompatImageView iconImage, AppCompatTextView textOne, AppCompatTextView textTwo,
                                       TextView textThree, TextView textFour, TextView textFive, TextView textSix,
                                       TextView textSeven, TextView textEight, TextView textNine, AppCompatTextView textTen,
                                       TextView textEleven, TextView textTwelve, TextView textThirteen, TextView textFourteen,
                                       TextView textFifteen, TextView textSixteen, TextView textSeventeen,
                                       AppCompatTextView textEighteen, TextView textNineteen, TextView textTwenty,
                                       TextView textTwentyOne, TextView textTwentyTwo, TextView textTwentyThree,
                                       TextView textTwentyFour, TextView textTwentyFive, TextView textTwentySix,
                                       TextView textTwentySeven, TextView textTwentyEight, TextView textTwentyNine,
                                       TextView textThirty, AppCompatTextView textThirtyOne, TextView textThirtyTwo,
                                       TextView textThirtyThree, TextView textThirtyFour, TextView textThirtyFive,
                                       TextView textThirtySix, TextView textThirtySeven, TextView textThirtyEight,
                                       TextView textThirtyNine, TextView textForty, TextView textFortyOne, TextView textFortyTwo,
                                       TextView textFortyThree, TextView textFortyFour, TextView textFortyFive,
                                       TextView textFortySix, ConstraintLayout constraintThree, TextView textFortySeven,
                                       TextView textFortyEight, TextView textFortyNine, TextView textFifty,
                                       TextView textFiftyOne, ImageView imageSix) {
        // The base constructor runs first with the root and the local-field count. The assignments
        // after it only copy references and do no view work.
        super(_bindingComponent, _root, _localFieldCount);
        this.compatLayout = compatLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailsLayout = detailsLayout;
        this.statusText = statusText;
        this.pulseView = pulseView;
        this.actionLayout = actionLayout;
        this.frameLayout = frameLayout;
        this.quantityBinding = quantityBinding;
        this.itemDetailsTitle = itemDetailsTitle;
        this.cancelBinding = cancelBinding;
        this.footerText = footerText;
        this.priceBreakupToggle = priceBreakupToggle;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.imageFour = imageFour;
        this.imageFive = imageFive;
        this.lteRevealLayout = lteRevealLayout;
        this.constraintTwo = constraintTwo;
        this.secondTile = secondTile;
        this.firstTile = firstTile;
        this.linearThree = linearThree;
        this.priceBreakupLayout = priceBreakupLayout;
        this.progressLayout = progressLayout;
        this.emptyText = emptyText;
        this.relativeLayout = relativeLayout;
        this.priceBreakupList = priceBreakupList;
        this.statusList = statusList;
        this.countText = countText;
        this.itemBinding = itemBinding;
        this.imageLeft = imageLeft;
        this.imageRight = imageRight;
        this.linearFive = linearFive;
        this.orderStatusTitle = orderStatusTitle;
        this.iconImage = iconImage;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
        this.textFive = textFive;
        this.textSix = textSix;
        this.textSeven = textSeven;
        this.textEight = textEight;
        this.textNine = textNine;
        this.textTen = textTen;
        this.textEleven = textEleven;
        this.textTwelve = textTwelve;
        this.textThirteen = textThirteen;
        this.textFourteen = textFourteen;
        this.textFifteen = textFifteen;
        this.textSixteen = textSixteen;
        this.textSeventeen = textSeventeen;
        this.textEighteen = textEighteen;
        this.textNineteen = textNineteen;
        this.textTwenty = textTwenty;
        this.textTwentyOne = textTwentyOne;
        this.textTwentyTwo = textTwentyTwo;
        this.textTwentyThree = textTwentyThree;
        this.textTwentyFour = textTwentyFour;
        this.textTwentyFive = textTwentyFive;
        this.textTwentySix = textTwentySix;
        this.textTwentySeven = textTwentySeven;
        this.textTwentyEight = textTwentyEight;
        this.textTwentyNine = textTwentyNine;
        this.textThirty = textThirty;
        this.textThirtyOne = textThirtyOne;
        this.textThirtyTwo = textThirtyTwo;
        this.textThirtyThree = textThirtyThree;
        this.textThirtyFour = textThirtyFour;
        this.textThirtyFive = textThirtyFive;
        this.textThirtySix = textThirtySix;
        this.textThirtySeven = textThirtySeven;
        this.textThirtyEight = textThirtyEight;
        this.textThirtyNine = textThirtyNine;
        this.textForty = textForty;
        this.textFortyOne = textFortyOne;
        this.textFortyTwo = textFortyTwo;
        this.textFortyThree = textFortyThree;
        this.textFortyFour = textFortyFour;
        this.textFortyFive = textFortyFive;
        this.textFortySix = textFortySix;
        this.constraintThree = constraintThree;
        this.textFortySeven = textFortySeven;
        this.textFortyEight = textFortyEight;
        this.textFortyNine = textFortyNine;
        this.textFifty = textFifty;
        this.textFiftyOne = textFiftyOne;
        this.imageSix = imageSix;
    }

    /**
     * The implementation has to store loggedIn itself, because getLoggedIn reads only the field.
     */
    public abstract void setLoggedIn(boolean loggedIn);

    public boolean getLoggedIn() {
        return loggedIn;
    }

    /**
     * The fragment is held by reference in accountFragment once a subclass stores it, so this
     * binding keeps it reachable for as long as the binding lives.
     */
    public abstract void setAccountFragment(ItemDetailFragment accountFragment);

    public ItemDetailFragment getAccountFragment() {
        return accountFragment;
    }

    /**
     * The implementation has to store accountViewModel itself, because getAccountViewModel reads
     * only the field.
     */
    public abstract void setAccountViewModel(OrderDetailViewModel accountViewModel);

    public OrderDetailViewModel getAccountViewModel() {
        return accountViewModel;
    }
}
