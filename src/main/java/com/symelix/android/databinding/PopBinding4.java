/*
 * Holds the views of the pop landing layout as final fields, from the header and input area
 * through cards, a list and footer texts, and exposes three variables through setters and getters:
 * a CLPopLandingViewModel, a SuggestionAmountAdapter and a position. Each setter is abstract and
 * each getter reads a protected field. All views arrive once through the protected constructor and
 * never change.
 */
package com.symelix.android.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;

public abstract class PopBinding4 extends ViewDataBinding {

        protected com.symelix.android.mvvm.pop.viewmodel.CLPopLandingViewModel mPopViewModel;
    /**
     * Held only as a variable; nothing in this class attaches it to recyclerList.
     */
    protected com.symelix.android.mvvm.pop.view.adapter.SuggestionAmountAdapter mAdapter;

    /**
     * getPosition reads this field, so it carries the value behind the position variable once a
     * subclass stores it.
     */
    protected Integer mPrimaryValue;
    protected Integer mSecondaryValue;
    @NonNull
    public final LinearLayout containerLayout;

    /**
     * divider and viewSeparator are both plain Views.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final ImageView imageIcon;

    @NonNull
    public final ImageView imageClose;

    @NonNull
    public final TextView textTitle;

    /**
     * buttonSubmit and buttonCancel are the two AppCompatButtons; they are told apart by name
     * only.
     */
    @NonNull
    public final AppCompatButton buttonSubmit;

    @NonNull
    public final TextView textSubtitle;

    @NonNull
    public final TextView textHint;

    /**
     * inputText is a Material TextInputEditText while editText below is a plain EditText; code
     * that handles one must not assume the other's type.
     */
    @NonNull
    public final TextInputEditText inputText;

    @NonNull
    public final EditText editText;

    @NonNull
    public final TextView textError;

    @NonNull
    public final ImageView imageArrow;

    @NonNull
    public final TextView textMessage;

    @NonNull
    public final TextView textFooter;

    @NonNull
    public final TextView textAction;

    @NonNull
    public final TextView textPrice;

    @NonNull
    public final TextView textCount;

    /**
     * layoutRelative and layoutFooterRelative are the two RelativeLayouts; layoutConstraintOne and
     * layoutConstraintTwo are the two ConstraintLayouts.
     */
    @NonNull
    public final RelativeLayout layoutRelative;

    @NonNull
    public final TextView textTag;

    /**
     * cardPrimary and cardSecondary share the CardView type and are assigned by constructor
     * position.
     */
    @NonNull
    public final CardView cardPrimary;

    @NonNull
    public final CardView cardSecondary;

    @NonNull
    public final LinearLayout layoutBody;

    @NonNull
    public final TextView textDescription;

    @NonNull
    public final ImageView imageBanner;

    @NonNull
    public final TextView textCaption;

    @NonNull
    public final ImageView imageBadge;

    @NonNull
    public final AppCompatButton buttonCancel;

    @NonNull
    public final TextView textLeft;

    @NonNull
    public final TextView textRight;

    @NonNull
    public final View viewSeparator;

    @NonNull
    public final TextView textDetail;

    /**
     * recyclerList is the only RecyclerView.
     */
    @NonNull
    public final RecyclerView recyclerList;

    @NonNull
    public final ConstraintLayout layoutConstraintOne;

    @NonNull
    public final ConstraintLayout layoutConstraintTwo;

    @NonNull
    public final LinearLayout layoutFooter;

    @NonNull
    public final RelativeLayout layoutFooterRelative;

    /**
     * The four textExtra fields are the last constructor arguments and are named by number only.
     */
    @NonNull
    public final TextView textExtraOne;

    @NonNull
    public final TextView textExtraTwo;

    @NonNull
    public final TextView textExtraThree;

    @NonNull
    public final TextView textExtraFour;


    /**
     * Stores each argument in the field of the same name. Many neighbouring parameters share a
     * type; for example textLeft and textRight are adjacent TextViews, so swapping them compiles
     * and only shows as mirrored text. Any subclass call must list the views in exactly this
     * order.
     */
    protected PopBinding4(Object _bindingComponent, View _root, int _localFieldCount, @NonNull LinearLayout containerLayout, @NonNull View divider, @NonNull ImageView imageIcon, @NonNull ImageView imageClose, @NonNull TextView textTitle, @NonNull AppCompatButton buttonSubmit, @NonNull TextView textSubtitle, @NonNull TextView textHint, @NonNull TextInputEditText inputText, @NonNull EditText editText, @NonNull TextView textError, @NonNull ImageView imageArrow, @NonNull TextView textMessage, @NonNull TextView textFooter, @NonNull TextView textAction, @NonNull TextView textPrice, @NonNull TextView textCount, @NonNull RelativeLayout layoutRelative, @NonNull TextView textTag, @NonNull CardView cardPrimary, @NonNull CardView cardSecondary, @NonNull LinearLayout layoutBody, @NonNull TextView textDescription, @NonNull ImageView imageBanner, @NonNull TextView textCaption, @NonNull ImageView imageBadge, @NonNull AppCompatButton buttonCancel, @NonNull TextView textLeft, @NonNull TextView textRight, @NonNull View viewSeparator, @NonNull TextView textDetail, @NonNull RecyclerView recyclerList, @NonNull ConstraintLayout layoutConstraintOne, @NonNull ConstraintLayout layoutConstraintTwo, @NonNull LinearLayout layoutFooter, @NonNull RelativeLayout layoutFooterRelative, @NonNull TextView textExtraOne, @NonNull TextView textExtraTwo, @NonNull TextView textExtraThree, @NonNull TextView textExtraFour) {
        // The base constructor runs first with the binding component, root and local field count,
        // before any view field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.containerLayout = containerLayout;
        this.divider = divider;
        this.imageIcon = imageIcon;
        this.imageClose = imageClose;
        this.textTitle = textTitle;
        this.buttonSubmit = buttonSubmit;
        this.textSubtitle = textSubtitle;
        this.textHint = textHint;
        this.inputText = inputText;
        this.editText = editText;
        this.textError = textError;
        this.imageArrow = imageArrow;
        this.textMessage = textMessage;
        this.textFooter = textFooter;
        this.textAction = textAction;
        this.textPrice = textPrice;
        this.textCount = textCount;
        this.layoutRelative = layoutRelative;
        this.textTag = textTag;
        this.cardPrimary = cardPrimary;
        this.cardSecondary = cardSecondary;
        this.layoutBody = layoutBody;
        this.textDescription = textDescription;
        this.imageBanner = imageBanner;
        this.textCaption = textCaption;
        this.imageBadge = imageBadge;
        this.buttonCancel = buttonCancel;
        this.textLeft = textLeft;
        this.textRight = textRight;
        this.viewSeparator = viewSeparator;
        this.textDetail = textDetail;
        this.recyclerList = recyclerList;
        this.layoutConstraintOne = layoutConstraintOne;
        this.layoutConstraintTwo = layoutConstraintTwo;
        this.layoutFooter = layoutFooter;
        this.layoutFooterRelative = layoutFooterRelative;
        this.textExtraOne = textExtraOne;
        this.textExtraTwo = textExtraTwo;
        this.textExtraThree = textExtraThree;
        this.textExtraFour = textExtraFour;

    }
    /**
     * Abstract; the subclass decides how the view model reaches the views, and getViewModel
     * returns null until it is stored.
     */
    public abstract void setViewModel(@Nullable com.symelix.android.mvvm.pop.viewmodel.CLPopLandingViewModel viewModel);

    public com.symelix.android.mvvm.pop.viewmodel.CLPopLandingViewModel getViewModel() {
        return mPopViewModel;
    }
    public abstract void setAdapter(@Nullable com.symelix.android.mvvm.pop.view.adapter.SuggestionAmountAdapter adapter);

    public com.symelix.android.mvvm.pop.view.adapter.SuggestionAmountAdapter getAdapter() {
        return mAdapter;
    }
    /**
     * The getter paired with this setter reads mPrimaryValue.
     */
    public abstract void setPosition(@Nullable Integer Position);

    public Integer getPosition() {
        return mPrimaryValue;
    }
}
