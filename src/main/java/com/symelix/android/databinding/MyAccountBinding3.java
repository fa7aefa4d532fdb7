/*
 * Hands an account page's views to its base class without binding any expressions. Eleven views
 * are found by id through sViewsWithIds, and the root RelativeLayout takes slot 0. setViewModel
 * only stores the view model: it sets no dirty bit and requests no rebind. executeBindings only
 * clears dirtyFlags, so after construction hasPendingBindings is true only between invalidateAll
 * and the next binding pass.
 */
package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.symelix.android.R;
import com.symelix.android.ViewIds;

public class MyAccountBinding3 extends MyAccountsPageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each put maps a view id to its slot in the bindings array. Changing a slot number here
        // also requires changing the cast in the private constructor that reads that slot.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.card_view, 1);
        sViewsWithIds.put(ViewIds.profile_pic, 2);
        sViewsWithIds.put(ViewIds.myAccount_first_name, 3);
        sViewsWithIds.put(ViewIds.profile_edit_layout, 4);
        sViewsWithIds.put(ViewIds.myAccount_edit_profile, 5);
        sViewsWithIds.put(ViewIds.seperator_line, 6);
        sViewsWithIds.put(ViewIds.myAccount_change_password, 7);
        sViewsWithIds.put(ViewIds.rewardz_layout, 8);
        sViewsWithIds.put(ViewIds.title, 9);
        sViewsWithIds.put(ViewIds.cta, 10);
        sViewsWithIds.put(ViewIds.sidemenu_rv, 11);
    }
    @NonNull
    private final RelativeLayout rootLayout;

    /**
     * Starts at -1 until the constructor's invalidateAll sets it to 0x2.
     */
    private long dirtyFlags = -1;
    public MyAccountBinding3(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    @Override
    public void setViewModel(@Nullable com.symelix.android.mvvm.myAccount.view_model.MyAccountsViewModel ViewModel) {
        // No bit is set and no notification is sent, so setting a view model after construction
        // does not re-run bindings.
        this.viewModel = ViewModel;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, a binding pass only clears the pending state.
            this.dirtyFlags = 0;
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
            // 0x2 only marks that a pass is pending; executeBindings tests no bits.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    private MyAccountBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // mapBindings was asked for 12 slots: slot 0 is the RelativeLayout root, and slots 1
        // to 11 come from sViewsWithIds.
        super(bindingComponent, root, 0, (CardView) bindings[1], (TextView) bindings[10], (TextView) bindings[7], (TextView) bindings[5], (TextView) bindings[3],
                (LinearLayout) bindings[4], (ImageView) bindings[2], (LinearLayout) bindings[8], (View) bindings[6], (RecyclerView) bindings[11],
                (TextView) bindings[9]);
        // The root is not passed to the base class. It is kept here so its tag can be cleared.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet;
        // Only 163 is accepted; any other id returns false.
        if (163 == variableId) {
            setViewModel((com.symelix.android.mvvm.myAccount.view_model.MyAccountsViewModel) variable);
            variableSet = true;
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
