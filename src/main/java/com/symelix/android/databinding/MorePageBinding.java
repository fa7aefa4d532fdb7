/*
 * Abstract data binding base for a page with a RelativeLayout root, a FrameLayout and four text
 * views. It also has two variables, a MorePageViewModel and a page number. The views are fixed in
 * the constructor and both setters are abstract. The getters only read back the protected fields,
 * which stay null until a subclass assigns them.
 */
package com.symelix.android.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.symelix.android.mvvm.morepage.viewmodel.MorePageViewModel;

public abstract class MorePageBinding extends ViewDataBinding {
    public final RelativeLayout rootLayout;
    public final FrameLayout contentFrame;
    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;
    public final TextView fourthText;
    protected MorePageViewModel mViewModel;
    /**
     * A boxed Integer, so null is a possible value, distinct from page 0.
     */
    protected Integer mPageNumber;

    protected MorePageBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RelativeLayout rootLayout, FrameLayout contentFrame, TextView firstText,
            TextView secondText, TextView thirdText, TextView fourthText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.contentFrame = contentFrame;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
    }

    public abstract void setViewModel(MorePageViewModel viewModel);

    public MorePageViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setPageNumber(Integer pageNumber);

    public Integer getPageNumber() {
        return mPageNumber;
    }
}
