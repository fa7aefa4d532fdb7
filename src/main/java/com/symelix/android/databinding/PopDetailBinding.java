/*
 * Abstract base binding for a detail layout. It holds final references to twenty-eight views and
 * three variables: a CLPopPassbookPageViewModel, a maximum count and a selected index. Subclasses
 * implement the three setters and store into the protected fields, which the getters return. The
 * constructor only assigns views.
 */
package com.symelix.android.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.symelix.android.mvvm.pop.viewmodel.CLPopPassbookPageViewModel;

public abstract class PopDetailBinding extends ViewDataBinding {

    public final ConstraintLayout container;

    /**
     * A ConstraintLayout helper that positions against the furthest edge of the views it
     * references. It is held here like any other mapped view.
     */
    public final Barrier bottomBarrier;

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView priceText;

    public final LinearLayout infoLayout;

    public final LinearLayout escrowLayout;

    public final TextView escrowLabel;

    public final TextView escrowAmount;

    public final View lineView1;

    public final TextView giftAmount;

    public final TextView cashbackText;

    public final TextView cashbackAmount;

    public final LinearLayout payByDateLayout;

    public final LinearLayout payInMonthLayout;

    public final TextView label1Text;

    public final TextView label2Text;

    public final TextView label3Text;

    public final View lineView2;

    public final TextView readerText;

    public final LinearLayout nomineeLayout;

    public final TextView note1Text;

    public final TextView note2Text;

    public final TextView hintText;

    public final TextView helpText;

    public final TextView rewardLabel;

    public final TextView rewardAmount;

    public final ConstraintLayout bottomContainer;

    protected CLPopPassbookPageViewModel viewModel;

    /**
     * Boxed Integers, so both fields stay null until a setter runs, and their getters can return
     * null.
     */
    protected Integer maxCount;

    protected Integer selectedIndex;

    /**
     * Subclasses must pass views in this parameter order, which differs from the field order:
     * titleText comes before bottomBarrier here. Each argument is assigned by name, so a swap
     * between two views of the same type would still compile and bind the wrong view.
     */
    protected PopDetailBinding(Object bindingComponent, View root, int localFieldCount,
        ConstraintLayout container,
        TextView titleText,
        Barrier bottomBarrier,
        TextView subtitleText,
        TextView priceText,
        LinearLayout infoLayout,
        LinearLayout escrowLayout,
        TextView escrowLabel,
        TextView escrowAmount,
        View lineView1,
        TextView giftAmount,
        TextView cashbackText,
        TextView cashbackAmount,
        LinearLayout payByDateLayout,
        LinearLayout payInMonthLayout,
        TextView label1Text,
        TextView label2Text,
        TextView label3Text,
        View lineView2,
        TextView readerText,
        LinearLayout nomineeLayout,
        TextView note1Text,
        TextView note2Text,
        TextView hintText,
        TextView helpText,
        TextView rewardLabel,
        TextView rewardAmount,
        ConstraintLayout bottomContainer
    ) {

        // localFieldCount is forwarded unchanged and sizes the observable slots the subclass uses.
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.bottomBarrier = bottomBarrier;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.infoLayout = infoLayout;
        this.escrowLayout = escrowLayout;
        this.escrowLabel = escrowLabel;
        this.escrowAmount = escrowAmount;
        this.lineView1 = lineView1;
        this.giftAmount = giftAmount;
        this.cashbackText = cashbackText;
        this.cashbackAmount = cashbackAmount;
        this.payByDateLayout = payByDateLayout;
        this.payInMonthLayout = payInMonthLayout;
        this.label1Text = label1Text;
        this.label2Text = label2Text;
        this.label3Text = label3Text;
        this.lineView2 = lineView2;
        this.readerText = readerText;
        this.nomineeLayout = nomineeLayout;
        this.note1Text = note1Text;
        this.note2Text = note2Text;
        this.hintText = hintText;
        this.helpText = helpText;
        this.rewardLabel = rewardLabel;
        this.rewardAmount = rewardAmount;
        this.bottomContainer = bottomContainer;
    }

    /**
     * The getter below returns the protected field, so it reflects only what the subclass
     * implementation stored.
     */
    public abstract void setMaxCount(Integer maxCount);

    public Integer getMaxCount() {
        return maxCount;
    }

    public abstract void setSelectedIndex(Integer selectedIndex);

    public Integer getSelectedIndex() {
        return selectedIndex;
    }

    public abstract void setViewModel(CLPopPassbookPageViewModel viewModel);

    public CLPopPassbookPageViewModel getViewModel() {
        return viewModel;
    }
}
