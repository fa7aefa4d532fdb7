/*
 * Binds one list row (icon, title, subtitle, badge and a divider) to two Integer positions and a
 * MorePageViewModel. Each setter stores a value, sets a dirty bit, notifies its property id and
 * requests a rebind; executeBindings takes the bits and recomputes only what depends on them. The
 * two positions select the row's image URL, badge text and divider state from the view model. The
 * title and subtitle come from the view model alone. A tap on the content layout passes both
 * positions to the view model's onItemClick.
 */
package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.symelix.android.R;
import com.symelix.android.ViewIds;
import com.symelix.android.generated.callback.ClickCallback;
import com.symelix.android.mvvm.morepage.viewmodel.MorePageViewModel;

public class MorePageItemBinding2 extends MorePageBinding8 implements ClickCallback.ClickHandler {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 6 to 8 hold views that have ids but no bound expressions, so mapBindings can still
        // place them in the array given to the base class.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.notification_count_lyt, 6);
        sViewsWithIds.put(ViewIds.cl_moments_count_lyt, 7);
        sViewsWithIds.put(ViewIds.cl_moments_icon_new, 8);
    }

    /**
     * Bits: 0x1 is firstCount, 0x2 secondCount, 0x4 the view model and 0x8 a full refresh.
     * invalidateAll in the constructor replaces the starting -1L with 0x8.
     */
    private long mDirtyFlags = -1L;
    private final View.OnClickListener mCallback;
    public MorePageItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Nine slots: the root content layout is slot 0, and the casts in the private constructor
        // fix which view sits in each of the other slots.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private MorePageItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, java.lang.Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        this.iconImage.setTag(null);
        this.contentLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.dividerView.setTag(null);
        this.badgeText.setTag(null);
        setRootTag(root);
        // The single callback has source id 1. It is created before invalidateAll so the first
        // pass can attach it.
        this.mCallback = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void setSecondCount(Integer SecondCount) {
        this.secondCount = SecondCount;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(80);
        super.requestRebind();
    }
    @Override
    public void setFirstCount(Integer FirstCount) {
        this.firstCount = FirstCount;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }
    @Override
    public void setMoreViewModel(MorePageViewModel MoreViewModel) {
        this.moreViewModel = MoreViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(163);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are copied to locals once, so the whole pass works from one snapshot even if
        // a setter assigns a field meanwhile.
        java.lang.Integer firstCount = MorePageItemBinding2.this.firstCount;
        java.lang.Integer secondCount = MorePageItemBinding2.this.secondCount;
        com.symelix.android.mvvm.morepage.viewmodel.MorePageViewModel moreViewModel = MorePageItemBinding2.this.moreViewModel;
        java.lang.String viewmodelICON = null;
        int viewmodelSize = 0;
        int FirstCount = 0;
        java.lang.String viewmodelTITLE = null;
        java.lang.String viewmodelBADGE = null;
        int secondCount2 = 0;
        boolean setViewLineVisibilityPositionSizeCount = false;
        java.lang.String viewmodelTITLECOUNT = null;
        // The names cross over: secondCount2 holds MorePageItemBinding2.this.firstCount and FirstCount holds MorePageItemBinding2.this.secondCount.
        // A null Integer unboxes to 0.
        secondCount2 = ViewDataBinding.safeUnbox(firstCount);
        FirstCount = ViewDataBinding.safeUnbox(secondCount);


        // 0xf matches any change, because the item count, image URL and badge text depend on both
        // positions and on the view model.
        if ((dirtyFlags & 0xfL) != 0) {
            if (moreViewModel != null) {
                // viewmodelTITLE receives the image URL that goes to loadImage, and viewmodelBADGE
                // the item text that goes to badgeText.
                viewmodelSize = moreViewModel.getItemCount(secondCount2) ;
                viewmodelTITLE = moreViewModel.getImageUrl(secondCount2, FirstCount);
                viewmodelBADGE = moreViewModel.getItemText(secondCount2, FirstCount);
            }
            // Example: if getItemCount(MorePageItemBinding2.this.firstCount) is 5, an MorePageItemBinding2.this.secondCount of 4 makes this true and
            // 2 makes it false. With a null view model the size stays 0, so the test is against -1
            // and is false for any count of 0 or more.
            setViewLineVisibilityPositionSizeCount =  FirstCount == viewmodelSize - 1 ;

            if((dirtyFlags & 0xfL) != 0) {
                if(setViewLineVisibilityPositionSizeCount) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // true unless the position is the last one
                setViewLineVisibilityPositionSizeCount = !setViewLineVisibilityPositionSizeCount;
        }
        // Primary and secondary text depend only on the view model, so they are read only for bit
        // 0x4 or a full refresh. viewmodelICON carries the primary text to titleText and
        // viewmodelTITLECOUNT the secondary text to subtitleText.
        if ((dirtyFlags & 0xcL) != 0) {

            if (moreViewModel != null) {
                viewmodelICON = moreViewModel.getPrimaryText();
                viewmodelTITLECOUNT = moreViewModel.getSecondaryText();

            }
        }
        if ((dirtyFlags & 0xfL) != 0) {

            // With a null view model, loadImage gets a null URL, the badge gets null text and the
            // divider flag passed on is true.
            com.symelix.android.mvvm.util.bindingadapter.TextBindingAdapters.loadImage(this.iconImage, viewmodelTITLE);
            com.symelix.android.mvvm.myAccount.view.fragments.HtoDetailFragment.setVisible(this.dividerView, setViewLineVisibilityPositionSizeCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.badgeText, viewmodelBADGE);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The listener is attached only on a full refresh, since the callback object never
            // changes after construction.
            this.contentLayout.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewmodelICON);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, viewmodelTITLECOUNT);
        }
    }
    @Override
    public final void handleClick(int sourceId, android.view.View callbackArg_0) {
        // Unlike executeBindings, this passes the boxed Integers unchanged, so a position that was
        // never set reaches onItemClick as null. sourceId is not consulted because only one
        // callback exists.
        java.lang.Integer firstCount = MorePageItemBinding2.this.firstCount;
        com.symelix.android.mvvm.morepage.viewmodel.MorePageViewModel moreViewModel = MorePageItemBinding2.this.moreViewModel;
        java.lang.Integer secondCount = MorePageItemBinding2.this.secondCount;

        boolean moreViewModelnull = false;

        moreViewModelnull = (moreViewModel) != (null);
        if (moreViewModelnull) {
            moreViewModel.onItemClick(firstCount ,secondCount);
        }


    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x8 rather than OR-ing it drops any pending single bits. Nothing is
                // lost, because 0x8 matches every mask tested in executeBindings.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids 119, 80 and 163 match those passed to notifyPropertyChanged in the setters; any
        // other id returns false.
        if (119 == variableId) {
            setFirstCount((java.lang.Integer) variable);
        }
        else if (80 == variableId) {
            setSecondCount((java.lang.Integer) variable);
        }
        else if (163 == variableId) {
            setMoreViewModel((com.symelix.android.mvvm.morepage.viewmodel.MorePageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

}
