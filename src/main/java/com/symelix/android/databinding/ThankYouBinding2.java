/*
 * Abstract binding base holding a container, two text views and two variables, a
 * ThankYouFeedbackViewModel and a position. Subclasses implement the setters, while the getters
 * here return the protected fields.
 */
package com.symelix.android.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.symelix.android.mvvm.thankyou.main.viewmodel.ThankYouFeedbackViewModel;

public abstract class ThankYouBinding2 extends ViewDataBinding {

    public final RelativeLayout rlContainer;

    public final TextView tvFirst;

    public final TextView tvSecond;

    /**
     * Both fields stay null until a subclass setter assigns them, so the getters can return null.
     * position is a boxed Integer for that reason.
     */
    protected ThankYouFeedbackViewModel viewModel;
    protected Integer position;

    protected ThankYouBinding2(Object _bindingComponent, View _root, int _localFieldCount,
            RelativeLayout rlContainer, TextView tvFirst, TextView tvSecond) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rlContainer = rlContainer;
        this.tvFirst = tvFirst;
        this.tvSecond = tvSecond;
    }

    public abstract void setViewModel(ThankYouFeedbackViewModel viewModel);

    public ThankYouFeedbackViewModel getViewModel() {
        return viewModel;
    }

    public abstract void setPosition(Integer position);

    public Integer getPosition() {
        return position;
    }
}
