/*
 * Binds a card with four text views and a clickable action layout. Setting the model (bit 0x1) or
 * invalidating everything (bit 0x8) refreshes all four texts from the model. The position and
 * fragment setters raise bits that no mask reads, so they only store values for later clicks. A
 * click on the action layout calls the listener's onPopClick with the stored position and model,
 * when a listener is set.
 */
package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.symelix.android.R;
import com.symelix.android.ViewIds;
import com.symelix.android.generated.callback.ClickCallback;
import com.symelix.android.mvvm.home.models.PopModel;
import com.symelix.android.mvvm.home.view.PopListener;

public class PopBinding7 extends PopBinding5 implements ClickCallback.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids fill slots 5 to 8. Slots 0 to 4 are found through binding tags.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.constraint_lyt, 5);
        sViewsWithIds.put(ViewIds.line_view, 6);
        sViewsWithIds.put(ViewIds.circle_lyt, 7);
        sViewsWithIds.put(ViewIds.circle_arrow, 8);
    }

    private final View.OnClickListener mCallback;
    // bit set of bindings that still need to be executed
    private long mDirtyFlags;

    public PopBinding7(DataBindingComponent bindingComponent, View root) {
        // Nine slots are mapped, and the private constructor casts each into the matching typed
        // field.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private PopBinding7(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (View) bindings[8]
                , (LinearLayout) bindings[7]
                , (ConstraintLayout) bindings[5]
                , (View) bindings[6]
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
        );
        // -1 marks every bit dirty until invalidateAll narrows the flags to 0x8.
        mDirtyFlags = -1L;
        titleText.setTag(null);
        subtitleText.setTag(null);
        actionLayout.setTag(null);
        priceText.setTag(null);
        ctaText.setTag(null);
        setRootTag(root);
        mCallback = new ClickCallback(this, 1);
        invalidateAll();
    }

    /**
     * Bit 0x4 is in no executeBindings mask, so the new listener is only used by the next click.
     */
    @Override
    public void setFragment(PopListener Listener) {
        mFragment = Listener;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }

    @Override
    public void setPopModel(PopModel popModel) {
        mPopModel = popModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(90);
        super.requestRebind();
    }

    /**
     * Bit 0x2 is likewise unused by executeBindings. handleClick reads the position directly.
     */
    @Override
    public void setPosition(Integer position) {
        mPosition = position;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }

    /**
     * Bits: 0x1 model, 0x2 position, 0x4 listener, 0x8 full refresh. Mask 0x9 is model or full
     * refresh.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String strHeaderText = null;
        PopModel modelGetModel = mPopModel;
        String strModelGetSubTitle = null;
        String strModelGetBottomText = null;
        String strModelGetTitle = null;
        if ((dirtyFlags & 0x9L) != 0) {
            // With a null model all four strings stay null, so every text view is cleared.
            if (modelGetModel != null) {
                strModelGetBottomText = modelGetModel.getBottomText();
                strModelGetTitle = modelGetModel.getTitle();
                strHeaderText = modelGetModel.getHeaderText();
                strModelGetSubTitle = modelGetModel.getSubTitle();
            }
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // As coded, titleText gets getSubTitle, subtitleText gets getBottomText, priceText
            // gets getTitle and ctaText gets getHeaderText.
            TextViewBindingAdapter.setText(this.titleText, strModelGetSubTitle);
            TextViewBindingAdapter.setText(this.subtitleText, strModelGetBottomText);
            TextViewBindingAdapter.setText(this.priceText, strModelGetTitle);
            TextViewBindingAdapter.setText(this.ctaText, strHeaderText);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The click listener is attached only on a full refresh, since mCallback never
            // changes.
            actionLayout.setOnClickListener(mCallback);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (90 == variableId) {
            setPopModel((PopModel) variable);
        } else if (119 == variableId) {
            setPosition((Integer) variable);
        } else if (84 == variableId) {
            setFragment((PopListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void handleClick(int callbackId, View source) {
        PopModel model = mPopModel;
        Integer position = mPosition;
        PopListener fragment = mFragment;

        // Without a listener the click is dropped. Position and model may be null and are passed
        // on unchanged.
        boolean modelBoolean = (fragment != null);
        if (modelBoolean) {
            fragment.onPopClick(position, model);
        }
    }
}
