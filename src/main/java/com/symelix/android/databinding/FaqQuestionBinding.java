/*
 * Binds one expandable row of a passbook page. The row's title and description come from
 * CLPopPassbookPageViewModel by the row's selected id. The row counts as expanded when the view
 * model's selected-index LiveData equals that id. Tapping the row asks the view model to toggle
 * the selection, and the LiveData changes. onFieldChange then sets the LiveData bit, and the next
 * executeBindings shows or hides the body and dividers and rotates the icon. The LiveData is
 * observed through local observer slot 0 and re-registered on every bind, so a replaced view model
 * is followed.
 */
package com.symelix.android.databinding;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.symelix.android.R;
import com.symelix.android.generated.callback.ClickCallback;
import com.symelix.android.mvvm.myAccount.view.fragments.HtoDetailFragment;
import com.symelix.android.mvvm.pop.viewmodel.CLPopPassbookPageViewModel;

public class FaqQuestionBinding extends PopItemBinding2 implements ClickCallback.ClickHandler {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    /**
     * One ClickCallback with id 1 for the whole row.
     */
    private final View.OnClickListener clickCallback;
    private long mDirtyFlags;
    private final ConstraintLayout rootLayout;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Only this view is located by id; slots 0 to 6 come from binding tags, giving eight slots
        // in all.
        sparseIntArray.put(R.id.faq_question_lyt, 7);
    }

    public FaqQuestionBinding(DataBindingComponent fVar, View view) {
        this(fVar, view, ViewDataBinding.mapBindings(fVar, view, 8, sIncludes, sViewsWithIds));
    }

    /**
     * Handles changes from the LiveData in observer slot 0. Field ids other than 0 are ignored,
     * and returning true tells the framework to schedule a rebind.
     */
    private boolean onStateChanged(MutableLiveData<Integer> qVar, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public void setSelectedId(Integer num) {
        this.mSelectedId = num;
        synchronized (this) {
            // Bits: 1 is the selected-index LiveData, 2 the selected id, 4 the view model and 8 a
            // full invalidation. Mask 15 means any of them.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }

    @Override
    public void setViewModel(CLPopPassbookPageViewModel cLPopPassbookPageViewModel) {
        this.mViewModel = cLPopPassbookPageViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(163);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long j2;
        String str;
        boolean z;
        boolean z2;
        boolean z4;
        int i;
        Spanned spanned;
        synchronized (this) {
            j2 = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Integer num = this.mSelectedId;
        CLPopPassbookPageViewModel cLPopPassbookPageViewModel = this.mViewModel;
        long j3 = j2 & 15;
        boolean z3 = true;
        if (j3 != 0) {
            int u0 = ViewDataBinding.safeUnbox(num);
            int planCount;
            LiveData<Integer> selectedIndexData;
            if (cLPopPassbookPageViewModel != null) {
                planCount = cLPopPassbookPageViewModel.getPlanCount();
                selectedIndexData = cLPopPassbookPageViewModel.getSelectedIndexData();
            } else {
                planCount = 0;
                selectedIndexData = null;
            }
            // Moves the observer to the current LiveData. Passing null removes the old
            // registration when there is no view model.
            updateLiveDataRegistration(0, selectedIndexData);
            // The texts are fetched only when the id, view model or full-invalidation bit is set
            // (mask 14). They are not fetched when only the LiveData changed, since they do not
            // depend on it.
            if ((14 & j2) == 0 || cLPopPassbookPageViewModel == null) {
                spanned = null;
                str = null;
            } else {
                spanned = cLPopPassbookPageViewModel.getPlanDescription(u0);
                str = cLPopPassbookPageViewModel.getPlanDetailText(u0);
            }
            Integer selectedIndex = selectedIndexData != null ? selectedIndexData.getValue() : null;
            // z2 is true for every row but the last. For example, planCount 3 and id 2 gives 2 ==
            // 2, so z2 is false.
            if (planCount - 1 != u0) {
                z2 = true;
            } else {
                z2 = false;
            }
            // The row is expanded when both values are equal or both are null. With no view model
            // and no id, safeUnbox gives 0 and planCount is 0, so z2 is true. z4 is also true
            // because both values are null.
            z4 = selectedIndex != null ? selectedIndex.equals(num) : num == null;
            if (j3 != 0) {
                if (z2) {
                    j2 |= 128;
                } else {
                    j2 |= 64;
                }
            }
            if ((j2 & 15) != 0) {
                if (z4) {
                    j2 |= 32;
                } else {
                    j2 |= 16;
                }
            }
            // The icon angle is 180 degrees when expanded and 90 when collapsed.
            if (z4) {
                i = 180;
            } else {
                i = 90;
            }
        } else {
            z4 = false;
            str = null;
            i = 0;
            spanned = null;
            z2 = false;
        }
        long j5 = j2 & 15;
        // The bottom divider shows on every row but the last; on the last only while it is expanded.
        if (j5 != 0) {
            if (z2) {
                z = z3;
            } else {
                z = z4;
            }
        } else {
            z = false;
        }
        if (j5 != 0) {
            // The body and the top divider follow the expanded state directly.
            HtoDetailFragment.setVisible(this.container, z4);
            HtoDetailFragment.setVisible(this.dividerTop, z4);
            HtoDetailFragment.setVisible(this.dividerBottom, z);
            // setRotation needs API level 11, hence the check.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.icon.setRotation((float) i);
            }
        }
        if ((j2 & 14) != 0) {
            TextViewBindingAdapter.setText(this.titleText, str);
            TextViewBindingAdapter.setText(this.actionText, spanned);
        }
        if ((j2 & 8) != 0) {
            // Attached only on a full invalidation, since handleClick reads the current fields
            // itself.
            this.rootLayout.setOnClickListener(this.clickCallback);
        }
    }

    @Override
    public final void handleClick(int i, View view) {
        Integer num = this.mSelectedId;
        CLPopPassbookPageViewModel cLPopPassbookPageViewModel = this.mViewModel;
        if (cLPopPassbookPageViewModel != null) {
            // Passes the current selected id, which may be null. With no view model the tap does
            // nothing.
            cLPopPassbookPageViewModel.toggleSelectedIndex(num);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        if (i != 0) {
            return false;
        }
        // Only observer slot 0 exists, so any other slot index is ignored.
        return onStateChanged((MutableLiveData) obj, i2);
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        if (119 == i) {
            setSelectedId((Integer) obj);
        } else if (163 != i) {
            return false;
        } else {
            setViewModel((CLPopPassbookPageViewModel) obj);
        }
        return true;
    }

    private FaqQuestionBinding(DataBindingComponent fVar, View view, Object[] objArr) {
        // The 1 reserves one observer slot for the LiveData. The views are passed in the
        // superclass's parameter order, not in slot order.
        super(fVar, view, 1, (LinearLayout) objArr[4], (AppCompatImageView) objArr[1], (TextView) objArr[2], (LinearLayout) objArr[7], (View) objArr[6], (View) objArr[3], (TextView) objArr[5]);
        this.mDirtyFlags = -1;
        this.container.setTag(null);
        this.icon.setTag(null);
        this.titleText.setTag(null);
        this.dividerTop.setTag(null);
        this.dividerBottom.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        this.actionText.setTag(null);
        setRootTag(view);
        this.clickCallback = new ClickCallback(this, 1);
        invalidateAll();
    }
}
