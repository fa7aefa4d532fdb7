/*
 * Binds a layout whose root ConstraintLayout holds a title text view, a recycler list and an
 * included toolbar layout, and keeps the title in step with the view model's confirmation page in
 * both directions. Setters and the toolbar change callback record work as bits in mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits, pushes btnLabelContinue
 * into the title and attaches the inverse listener on a full pass, then runs the toolbar's pending
 * bindings. The toolbar's invalidation, pending state and lifecycle owner are forwarded so both
 * bindings update together.
 */
package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.symelix.android.R;
import com.symelix.android.mvvm.tah.confirmationPage.model.BookingConfirmationPage;
import com.symelix.android.mvvm.tah.confirmationPage.view.TahBookingConfirmationFragment;
import com.symelix.android.mvvm.tah.confirmationPage.viewmodel.TahConfirmationPageViewModel;

public class BookingConfirmationBinding extends ConfirmationPageBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four slots: root 0, title view 1, included toolbar 2, recycler 3. The include is
        // declared on the root, index 0, and fills slot 2 with tah_common_toolbar.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"tah_common_toolbar"}, new int[]{2}, new int[]{R.layout.tah_common_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_booking_confirmation, 3);
    }

    private final ConstraintLayout rootLayout;

    // Writes the edited title text back into viewModel.confirmationPage.btnLabelContinue
    private androidx.databinding.InverseBindingListener nameListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs after each title edit once a full pass has attached the watcher. A null view
            // model or a null confirmation page makes it do nothing.
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(titleText);
            TahConfirmationPageViewModel viewModel = mViewModel;
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                BookingConfirmationPage viewModelConfirmationPage = viewModel.getConfirmationPage();
                boolean viewModelConfirmationPageJavaLangObjectNull = (viewModelConfirmationPage) != (null);
                if (viewModelConfirmationPageJavaLangObjectNull) {
                    viewModelConfirmationPage.setBtnLabelContinue(callbackArg_0);
                }
            }
        }
    };
    /**
     * Bits: 0x1 toolbar changed, 0x4 view model set, 0x8 full pass. Starting at -1 keeps the
     * binding pending until the constructor's invalidateAll narrows the value to 0x8.
     */
    private long mDirtyFlags = -1L;

        /**
         * Field id 0 sets 0x1 and returns true, so a rebind is requested. Any other id returns
         * false and is ignored.
         */
        private boolean onToolbarChanged(ImageTextBinding2 ToolbarSecondaryId0, int fieldId) {
            switch (fieldId) {
                case 0: {
                    synchronized (this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
            }
            return false;
        }

    public BookingConfirmationBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private BookingConfirmationBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the toolbar as field 0, which onFieldChange routes to onToolbarChanged.
        super(bindingComponent, root, 1
            , (AppCompatTextView) bindings[1]
            , (RecyclerView) bindings[3]
            , (ImageTextBinding2) bindings[2]
            );
        this.titleText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setContainedBinding(includedLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x8L;
        }
        // The toolbar's own flags are outside mDirtyFlags, so it is invalidated separately.
        includedLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
                if (mDirtyFlags != 0) {
                    return true;
                }
        }
        // Pending work in the included toolbar also counts.
        if (includedLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includedLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // These ids must match those passed to notifyPropertyChanged() in the setters; setViewModel uses 163.
        if (162 == variableId) {
            setConfirmationView((TahBookingConfirmationFragment) variable);
        }
        else if (163 == variableId) {
            setViewModel((TahConfirmationPageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setConfirmationView(TahBookingConfirmationFragment ConfirmationView) {
        // Only stores the fragment. No dirty bit is set, no rebind is requested, and
        // executeBindings never reads it.
        this.mConfirmationView = ConfirmationView;
    }

    @Override
    public void setViewModel(TahConfirmationPageViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(163);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onToolbarChanged((ImageTextBinding2) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a setter called mid-pass sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String ViewModelConfirmationPageBtnLabelContinue = null;
        TahConfirmationPageViewModel viewModel = mViewModel;
        BookingConfirmationPage viewModelConfirmationPage = null;

        // 0xc means view model set (0x4) or full pass (0x8). With a null view model or a null page
        // the label stays null, and the title is set to null text.
        if ((dirtyFlags & 0xcL) != 0) {
                if (viewModel != null) {
                    viewModelConfirmationPage = viewModel.getConfirmationPage();
                }

                if (viewModelConfirmationPage != null) {
                    ViewModelConfirmationPageBtnLabelContinue = viewModelConfirmationPage.getBtnLabelContinue();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, ViewModelConfirmationPageBtnLabelContinue);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Only the full-pass bit attaches the inverse listener, so setting a new view model
            // alone does not register it again.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.titleText, null, null, null, nameListener);
        }
        // Runs the toolbar's pending bindings last, after this layout's own views.
        ViewDataBinding.executeBindingsOn(includedLayout);
    }
}
