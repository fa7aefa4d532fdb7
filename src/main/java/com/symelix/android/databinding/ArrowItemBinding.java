/*
 * Binds one expandable list row: a FaqViewModel and an Integer index supply the question and
 * answer text, and the view model's expanded-item LiveData decides which arrow icon shows and
 * whether the description view is visible. Setters record bits in dirtyFlags and request a rebind,
 * and executeBindings takes those bits and updates only the views whose inputs changed. A click on
 * the container goes through a ClickCallback back to handleClick, which asks the view model to
 * toggle this row's index. The expanded-item LiveData is observed in local slot 0, so a change to
 * its value marks bit 0x1 through onFieldChange and refreshes the icon and visibility.
 */
package com.symelix.android.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.symelix.android.R;
import com.symelix.android.mvvm.util.view.JustifiedTextView;

/**
 * Besides binding views, the class is the ClickHandler for the callback built in the private
 * constructor.
 */
public class ArrowItemBinding extends LandingHeaderBinding implements com.symelix.android.generated.callback.ClickCallback.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final LinearLayout rootLayout;

    @Nullable
    private final android.view.View.OnClickListener clickListener;
    /**
     * Bits: 0x1 means the expanded-item value changed, 0x2 means index was set, 0x4 means the view
     * model was set, and 0x8 means full invalidation. Bits 0x10 and 0x20 are only set on the local
     * copy inside executeBindings. The field starts at -1, so every bit counts as pending, until
     * the constructor's invalidateAll overwrites it with 0x8.
     */
    private long dirtyFlags = -1;
    public ArrowItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 5 views from the root into the array the private constructor reads,
        // with no included layouts and no id-only views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    /**
     * Runs for local slot 0, the expanded-item LiveData. A fieldId of 0 means its value changed,
     * so bit 0x1 is marked and the next pass recomputes the icon and visibility. Any other id
     * returns false and no rebind is requested.
     */
    private boolean onChangeData(androidx.lifecycle.MutableLiveData<Integer> Data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setIndex(@Nullable Integer Index) {
        this.index = Index;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        // 119 is the same id that setVariable routes to setIndex.
        notifyPropertyChanged(119);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.symelix.android.mvvm.tah.landing.viewmodel.FaqViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(163);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the bits under the lock means a setter that runs during this pass
        // sets fresh bits for the next pass instead of having them wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String viewModelQuestion = null;
        int JavaLangIntegerIndex = 0;
        LiveData<Integer> dataExpandedItem = null;
        Integer dataExpandedItemGetValue = null;
        com.symelix.android.mvvm.tah.landing.viewmodel.FaqViewModel viewModel = this.viewModel;
        String viewModelAnswer = null;
        Integer index = this.index;
        Drawable dataExpandedItemIconDrawable = null;

        boolean DataExpandedItemJavaLangIntegerIndex = false;

        // 0xf covers all four input bits, so any change recomputes the expanded state.
        if ((dirtyFlags & 0xfL) != 0) {

            // 0xe stands for index, view model or full invalidation, the only inputs the text
            // depends on. A change to the LiveData alone (0x1) skips the lookups. safeUnbox turns
            // a null index into 0.
            if ((dirtyFlags & 0xeL) != 0) {
                JavaLangIntegerIndex = ViewDataBinding.safeUnbox(index);
                viewModelQuestion = (viewModel != null) ? viewModel.getQuestion(JavaLangIntegerIndex) : null;
                viewModelAnswer = (viewModel != null) ? viewModel.getAnswer(JavaLangIntegerIndex) : null;

            }

            dataExpandedItem = (viewModel != null) ? viewModel.getExpandedItem() : null;

            // The slot is re-registered on every pass so the binding observes the current view
            // model's LiveData. Passing null drops the observation.
            this.updateLiveDataRegistration(0, (LiveData<?>) dataExpandedItem);


            // When the LiveData or its value is null, the row counts as expanded only if index is
            // also null. For example, value 3 with index 3 gives true, and value 3 with index 4
            // gives false.
            dataExpandedItemGetValue = (dataExpandedItem != null) ? (dataExpandedItem).getValue() : null;


            // This item is the expanded one
            DataExpandedItemJavaLangIntegerIndex = (dataExpandedItemGetValue == null) ? (index == null) : dataExpandedItemGetValue.equals(index);

            // The 0x20/0x10 bits record the expanded or collapsed branch on the local copy only;
            // no later mask in this method tests them.
            if((dirtyFlags & 0xfL) != 0) {
                if(DataExpandedItemJavaLangIntegerIndex) {
                                dirtyFlags |= 0x20L;
                }
                else {
                                dirtyFlags |= 0x10L;
                }
            }

            // Loads down_arrow_thick with the icon's context when expanded, otherwise the drawable
            // with the literal resource id.
            dataExpandedItemIconDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.icon.getContext(), DataExpandedItemJavaLangIntegerIndex ? R.drawable.down_arrow_thick : 2131232230);


        }
        if ((dirtyFlags & 0xfL) != 0) {

                androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.icon, dataExpandedItemIconDrawable);
            // The description's visibility follows the same expanded result through the static
            // setVisible helper.
            com.symelix.android.mvvm.myAccount.view.fragments.HtoDetailFragment.setVisible(this.description, DataExpandedItemJavaLangIntegerIndex);
        }
        // clickListener is final, so it is attached only on full invalidation.
        if ((dirtyFlags & 0x8L) != 0) {

                this.container.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 0xeL) != 0) {

                // When the view model is null, both text views receive null.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description, viewModelQuestion);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewModelAnswer);
        }
    }
    @Override
    public final void handleClick(int sourceId, android.view.View view) {
            // sourceId is not checked because only one callback, id 1, is created. A null index is
            // passed to toggleItem as it is.
            com.symelix.android.mvvm.tah.landing.viewmodel.FaqViewModel viewModel = this.viewModel;
            Integer index = this.index;
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                    viewModel.toggleItem(index);
            }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs, but 0x8 alone still passes the 0xf, 0x8 and 0xe masks,
            // so every branch of executeBindings runs.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 119 maps to index and 163 to the view model. Any other id returns false so the caller
        // can look elsewhere.
        if (119 == variableId) {
            setIndex((Integer) variable);
        }
        else {
            if (163 != variableId) {
                return false;
            }
            setViewModel((com.symelix.android.mvvm.tah.landing.viewmodel.FaqViewModel) variable);
        }
        return true;
    }

    private ArrowItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 1 reserves the single observed slot used for the expanded-item LiveData.
        // Array slots: 0 root, 1 container, 2 icon, 3 title, 4 description.
        super(bindingComponent, root, 1, (ImageView) bindings[2], (RelativeLayout) bindings[1], (JustifiedTextView) bindings[4], (TextView) bindings[3]);
        // Clearing each tag removes the marker mapBindings used to locate the view.
        this.icon.setTag(null);
        this.container.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.description.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // 1 is the sourceId that handleClick receives from this listener.
        this.clickListener = new com.symelix.android.generated.callback.ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is observed, so changes in any other slot are ignored.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeData((androidx.lifecycle.MutableLiveData) object, fieldId);
    }
}
