/*
 * Binds one option row of a selection list. The row shows text that a CLPopLandingViewModel
 * returns for a pair of indexes, and a selected or unselected look driven by the view model's
 * selected-option LiveData. Dirty bits record what changed (0x1 selected option, 0x2 setEndIndex,
 * 0x4 setStartIndex, 0x8 view model, 0x10 full invalidation). executeBindings clears them under
 * the lock, then recomputes the text under mask 0x1e and the style under mask 0x1d. A tap on the
 * frame layout passes the two stored indexes to selectOption.
 */
package com.symelix.android.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.symelix.android.R;
import com.symelix.android.generated.callback.ClickCallback;
import com.symelix.android.mvvm.pop.viewmodel.CLPopLandingViewModel;
import com.symelix.android.mvvm.util.bindingadapter.TextBindingAdapters;

public class PopDialogBinding2 extends PopupSelectorBinding implements ClickCallback.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id-only views, mapBindings fills the four slots from the layout's tags alone.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private final CardView cardView;
    private final FrameLayout frameLayout;
    private final TextView titleText;
    private final View.OnClickListener mCallback;
    private long mDirtyFlags = -1L;

    public PopDialogBinding2(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4,
                sIncludes, sViewsWithIds));
    }

    private PopDialogBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 1 reserves one observed slot, used for the selected-option LiveData.
        super(bindingComponent, view, 1
                , (LinearLayout) bindings[2]);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.frameLayout = (FrameLayout) bindings[1];
        this.frameLayout.setTag(null);
        this.titleText = (TextView) bindings[3];
        this.titleText.setTag(null);
        this.container.setTag(null);
        setRootTag(view);
        this.mCallback = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeCountLiveData((androidx.lifecycle.MutableLiveData<Integer>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeCountLiveData(androidx.lifecycle.MutableLiveData<Integer> CountLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Stores the value in mEndIndex and marks 0x4; executeBindings uses mEndIndex as the second
     * argument to getOptionText and as the value compared with the selected option.
     */
    @Override
    public void setStartIndex(Integer startIndex) {
        this.mEndIndex = startIndex;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * Stores the value in mStartIndex and marks 0x2, which only the text mask 0x1e includes, so
     * this changes the option text but not the selection style.
     */
    @Override
    public void setEndIndex(Integer endIndex) {
        this.mStartIndex = endIndex;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }

    @Override
    public void setViewModel(CLPopLandingViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(163);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Integer startIndex = this.mStartIndex;
        Integer endIndex = this.mEndIndex;
        CLPopLandingViewModel viewModel = this.mViewModel;
        int startIndexInt = 0;
        Drawable containerViewGetContextContextCompatGetDrawableContainerJavaLangObjectR1DrawableGradientBorderOutlineR2DrawableRoundedGreyBorderThinnerOutline = null;
        java.lang.String optionText = null;
        boolean optionIsSelectedSelectedOptionLiveEndIndex = false;
        int titleTextGetContextGetColorOptionIsSelectedR0Color_black_R0Color_text_color = 0;

        // safeUnbox turns a null Integer into 0, so before the indexes are set the text is
        // requested for index 0 instead of throwing.
        if ((dirtyFlags & 0x1eL) != 0) {
            startIndexInt = ViewDataBinding.safeUnbox(startIndex);
        }
        // 0x1f covers every input, and the nested checks split it. Example: the selected LiveData
        // emits and sets 0x1, which is in 0x1d but not in 0x1e, so the style is redone while
        // getOptionText is not called and the shown text is left alone.
        if ((dirtyFlags & 0x1fL) != 0) {

            if ((dirtyFlags & 0x1eL) != 0) {

                // read endIndex.intValue()
                int endIndexInt = ViewDataBinding.safeUnbox(endIndex);

                if (viewModel != null) {
                    // read viewModel.getOptionText(startIndex.intValue(), endIndex.intValue())
                    optionText = viewModel.getOptionText(startIndexInt, endIndexInt);
                }
            }
            if ((dirtyFlags & 0x1dL) != 0) {

                // read viewModel.getSelectedOptionLive()
                LiveData<java.lang.Integer> viewModelSelectedOptionLive = null;
                if (viewModel != null) {
                    // read viewModel.getSelectedOptionLive()
                    viewModelSelectedOptionLive = viewModel.getSelectedOptionLive();
                }
                // Observes the current selected-option LiveData in slot 0 and drops the old one,
                // so a new emission calls onFieldChange(0, ...) and sets 0x1.
                updateLiveDataRegistration(0, viewModelSelectedOptionLive);


                // read viewModel.getSelectedOptionLive().getValue()
                java.lang.Object viewModelSelectedOptionLiveValue = null;
                if (viewModelSelectedOptionLive != null) {
                    // read viewModel.getSelectedOptionLive().getValue()
                    viewModelSelectedOptionLiveValue = viewModelSelectedOptionLive.getValue();
                }

                // read viewModel.getSelectedOptionLive().getValue() == endIndex
                optionIsSelectedSelectedOptionLiveEndIndex = (viewModelSelectedOptionLiveValue == endIndex);
                if ((dirtyFlags & 0x1dL) != 0) {
                    if (optionIsSelectedSelectedOptionLiveEndIndex) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                    }
                    if (optionIsSelectedSelectedOptionLiveEndIndex) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }

                // read optionIsSelectedSelectedOptionLiveEndIndex ? @drawable/gradient_border_outline : @drawable/rounded_grey_border_thinner_outline
                containerViewGetContextContextCompatGetDrawableContainerJavaLangObjectR1DrawableGradientBorderOutlineR2DrawableRoundedGreyBorderThinnerOutline = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.container.getContext(), optionIsSelectedSelectedOptionLiveEndIndex ? R.drawable.gradient_border_outline : R.drawable.rounded_grey_border_thinner_outline);

                // read optionIsSelectedSelectedOptionLiveEndIndex ? @color/black : @color/text_color
                titleTextGetContextGetColorOptionIsSelectedR0Color_black_R0Color_text_color = ViewDataBinding.getColorFromResource(this.titleText, optionIsSelectedSelectedOptionLiveEndIndex ? R.color.black : R.color.text_color);
            }
        }
        // The frame listener is set only on a full invalidation; handleClick reads the indexes at
        // tap time, so later index changes need no new listener.
        if ((dirtyFlags & 0x10L) != 0) {

            this.frameLayout.setOnClickListener(this.mCallback);
        }
        // The selected style, text color and background are applied together, so all three change
        // on the same selection update.
        if ((dirtyFlags & 0x1dL) != 0) {

            TextBindingAdapters.setSelectedStyle(this.titleText, optionIsSelectedSelectedOptionLiveEndIndex);
            this.titleText.setTextColor(titleTextGetContextGetColorOptionIsSelectedR0Color_black_R0Color_text_color);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.container, containerViewGetContextContextCompatGetDrawableContainerJavaLangObjectR1DrawableGradientBorderOutlineR2DrawableRoundedGreyBorderThinnerOutline);
        }
        if ((dirtyFlags & 0x1eL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, optionText);
        }
    }

    @Override
    public final void handleClick(int sourceId, View callbackArg_0) {
        // startIndex
        Integer startIndex = this.mStartIndex;
        // endIndex
        Integer endIndex = this.mEndIndex;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        CLPopLandingViewModel viewModel = this.mViewModel;


        viewModelJavaLangObjectNull = (viewModel != null);
        if (viewModelJavaLangObjectNull) {


            // The stored Integers are passed as they are, so either one is null if its setter was
            // never called.
            viewModel.selectOption(startIndex, endIndex);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 119 goes to setEndIndex and id 2 to setStartIndex, and each setter notifies with that
        // same id.
        if (119 == variableId) {
            setEndIndex((Integer) variable);
        } else if (2 == variableId) {
            setStartIndex((Integer) variable);
        } else if (163 == variableId) {
            setViewModel((CLPopLandingViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
