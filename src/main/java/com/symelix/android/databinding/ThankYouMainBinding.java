/*
 * Abstract base for a thank-you layout binding that holds a recycler view and a message TextView.
 * It carries two variables, a FeedbackAdapter and a ThankYouFeedbackViewModel. A generated
 * subclass implements both setters, and the getters return the stored fields.
 */
package com.symelix.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract  class ThankYouMainBinding extends ViewDataBinding {

    // views
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final TextView messageText;

    // variables
    protected com.symelix.android.mvvm.thankyou.main.view.adapter.FeedbackAdapter mAdapter;

    protected com.symelix.android.mvvm.thankyou.main.viewmodel.ThankYouFeedbackViewModel mViewModel;


    protected ThankYouMainBinding(Object bindingComponent, View root, int localFieldId
      , androidx.recyclerview.widget.RecyclerView recyclerView
      , TextView messageText
    ) {
        // The third argument tells ViewDataBinding how many observable fields to track.
        super(bindingComponent, root, localFieldId);
        this.recyclerView = recyclerView;
        this.messageText = messageText;
    }

    /**
     * Abstract, so storing and applying the adapter is left to the generated subclass.
     */
    public abstract void setAdapter(com.symelix.android.mvvm.thankyou.main.view.adapter.FeedbackAdapter Adapter);

    /**
     * Returns mAdapter, which stays null until it is assigned.
     */
    public com.symelix.android.mvvm.thankyou.main.view.adapter.FeedbackAdapter getAdapter() {
        return mAdapter;
    }

    public abstract void setViewModel(com.symelix.android.mvvm.thankyou.main.viewmodel.ThankYouFeedbackViewModel ViewModel);

    /**
     * Returns mViewModel, which stays null until it is assigned.
     */
    public com.symelix.android.mvvm.thankyou.main.viewmodel.ThankYouFeedbackViewModel getViewModel() {
        return mViewModel;
    }

}
