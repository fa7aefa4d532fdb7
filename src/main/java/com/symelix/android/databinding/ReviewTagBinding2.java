/*
 * Holds one text view for a review tag. It declares six variables, set through abstract setters: a
 * tag item, enabled and checked states, a position, a review model and a view model. Each getter
 * returns the matching stored field.
 */
package com.symelix.android.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.symelix.android.mvvm.reviewsratings.model.uimodel.ReviewModel;
import com.symelix.android.mvvm.reviewsratings.model.uimodel.TagItem;
import com.symelix.android.mvvm.reviewsratings.viewmodel.CustomerReviewsViewModel;

public abstract class ReviewTagBinding2 extends ViewDataBinding {

    public final AppCompatTextView reviewTagText;
    /**
     * checked is a boxed Boolean and may be null. enabled and position are primitives that read
     * false and 0 until set.
     */
    protected Boolean checked;
    protected int position;
    protected boolean enabled;
    protected TagItem tagItem;
    protected ReviewModel reviewModel;
    protected CustomerReviewsViewModel reviewViewModel;

    /**
     * Only the tag text view comes in here; the six variables are not constructor arguments and
     * start at their defaults.
     */
    protected ReviewTagBinding2(Object _bindingComponent, View _root, int _localFieldCount,
                                AppCompatTextView reviewTagText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.reviewTagText = reviewTagText;
    }

    public abstract void setTagItem(TagItem tagItem);

    public TagItem getTagItem() {
        return tagItem;
    }

    public abstract void setEnabled(boolean enabled);

    public boolean getEnabled() {
        return enabled;
    }

    public abstract void setChecked(Boolean checked);

    public Boolean getChecked() {
        return checked;
    }

    public abstract void setReviewModel(ReviewModel reviewModel);

    public ReviewModel getReviewModel() {
        return reviewModel;
    }

    public abstract void setPosition(int position);

    public int getPosition() {
        return position;
    }

    public abstract void setReviewViewModel(CustomerReviewsViewModel reviewViewModel);

    public CustomerReviewsViewModel getReviewViewModel() {
        return reviewViewModel;
    }
}
