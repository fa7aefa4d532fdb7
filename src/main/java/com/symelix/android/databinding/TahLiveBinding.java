/*
 * Binds a dialog form to a TahLiveDlgViewModel. executeBindings copies the model's strings into
 * the text views, loads an image and sets one view's visibility. Two click callbacks and a text
 * watcher send user actions back to the model. setViewModel sets dirty bit 1 and invalidateAll
 * sets bit 2; executeBindings snapshots and clears both under the lock before touching any view.
 */
package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.symelix.android.R;
import com.symelix.android.generated.callback.ClickCallback;
import com.symelix.android.mvvm.myAccount.view.fragments.HtoDetailFragment;
import com.symelix.android.mvvm.tahlive.viewmodel.CustomMsgHelper;
import com.symelix.android.mvvm.tahlive.viewmodel.TahLiveDlgViewModel;
import com.symelix.android.mvvm.util.bindingadapter.TextBindingAdapters;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class TahLiveBinding extends TahliveFormBinding implements ClickCallback.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    @Nullable
    private final View.OnClickListener clickListener;
    @Nullable
    private final View.OnClickListener containerClickListener;
    // Parent Root Layout
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final TextView headerText;
    private long pendingFlags;
    // Pushes edits of the input field back to the view model
    private InverseBindingListener mobileListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String mobile = TextViewBindingAdapter.getTextString(TahLiveBinding.this.inputField);
            TahLiveDlgViewModel model = TahLiveBinding.this.viewModel;
            if (model != null) {
                model.setMobileNumberValue(mobile);
            }
        }
    };

    static {
        // These IDs cover the views that executeBindings never touches (guidelines, a spacer, a
        // barrier and the input layout) in slots 10 to 14; slots 0 to 9 come from the layout's
        // binding tags.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.guideline_left_vert, 10);
        viewsWithIds.put(R.id.guideline_right_vert, 11);
        viewsWithIds.put(R.id.view_content_img_space, 12);
        viewsWithIds.put(R.id.titleBarrier, 13);
        viewsWithIds.put(R.id.til_mob_number, 14);
    }

    public TahLiveBinding(@NonNull DataBindingComponent _bindingComponent,
                          @NonNull View _root) {
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 15, includes, viewsWithIds));
    }

    private TahLiveBinding(DataBindingComponent _bindingComponent, View _root, Object[] _views) {
        super(_bindingComponent, _root,
                0,
                (LinearLayout) _views[7],
                (TextInputEditText) _views[6],
                (Guideline) _views[10],
                (Guideline) _views[11],
                (ImageView) _views[1],
                (TextInputLayout) _views[14],
                (Barrier) _views[13],
                (TextView) _views[9],
                (TextView) _views[2],
                (TextView) _views[5],
                (TextView) _views[3],
                (TextView) _views[4],
                (View) _views[12]);
        this.pendingFlags = -1L;
        this.formContainer.setTag(null);
        this.inputField.setTag(null);
        this.iconView.setTag(null);
        // The root and headerText are kept in this class because the parent constructor is given
        // no slot 0 or 8.
        this.rootLayout = (ConstraintLayout) _views[0];
        this.rootLayout.setTag(null);
        this.headerText = (TextView) _views[8];
        this.headerText.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.hintText.setTag(null);
        this.counterText.setTag(null);
        this.labelText.setTag(null);
        this.setRootTag(_root);
        // Ids 1 and 2 come back as viewId in handleClick: 1 is attached to subtitleText and leads
        // to submit, and 2 is attached to formContainer and leads to close.
        this.clickListener = new ClickCallback(this, 1);
        this.containerClickListener = new ClickCallback(this, 2);
        this.invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable TahLiveDlgViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            pendingFlags |= 1;
        }
        this.notifyPropertyChanged(163);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.pendingFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 falls inside mask 3, so it forces a full data pass. It is also the only bit
            // that attaches the click listeners and the text watcher, which therefore happens on
            // every invalidateAll, including the one in the constructor.
            this.pendingFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.pendingFlags;
            this.pendingFlags = 0;
        }
        String image = null;
        boolean visibleImage = false;
        String mobile = null;
        String extraShowText = null;
        String heading = null;
        String hintText = null;
        String cta = null;
        String iconUrl = null;

        TahLiveDlgViewModel viewModel = this.viewModel;
        // Example: right after construction the flags are 2, and 2 & 3 is nonzero, so the
        // listeners and every view are bound; a later setViewModel gives 1, which refreshes the
        // views and leaves the listeners in place.
        long bindingDirtyFlagMaskI0 = flags & 3L;
        if (bindingDirtyFlagMaskI0 != 0) {
            // With a null view model every value stays null or false, so the views are bound with
            // null text and false visibility.
            if (viewModel != null) {
                image = viewModel.getDialogImageUrl();
                extraShowText = viewModel.getDialogTitle();
                cta = viewModel.getDialogCta();
                heading = viewModel.getDialogHeading();
                visibleImage = viewModel.hasDialogImageUrl();
                iconUrl = viewModel.getDialogBody();
                hintText = viewModel.getDialogFooter();
                mobile = viewModel.getMobileNumberValue();
            }
        }
        if ((flags & 2L) != 0) {
            this.formContainer.setOnClickListener(this.containerClickListener);
            // The before, on and after callbacks are null; only the inverse listener is attached,
            // and the adapter calls it on each text change.
            TextViewBindingAdapter.setTextWatcher(this.inputField, null, null, null, mobileListener);
            this.subtitleText.setOnClickListener(this.clickListener);
        }
        if (bindingDirtyFlagMaskI0 != 0) {
            // setText returns without touching the view when the text already matches, so pushing
            // back a value that came from mobileListener does not reset the cursor or retrigger
            // the watcher.
            TextViewBindingAdapter.setText(this.inputField, mobile);
            TextBindingAdapters.loadImage(this.iconView, iconUrl);
            TextViewBindingAdapter.setText(this.headerText, cta);
            TextViewBindingAdapter.setText(this.titleText, heading);
            CustomMsgHelper.setCustomMsg2(this.hintText, hintText);
            TextViewBindingAdapter.setText(this.counterText, image);
            HtoDetailFragment.setVisible(this.counterText, visibleImage);
            TextViewBindingAdapter.setText(this.labelText, extraShowText);
        }
    }

    @Override
    public final void handleClick(int viewId, View clickView) {
        // A null view model drops the click silently, and any id other than 1 or 2 does nothing.
        switch (viewId) {
            case 1: {
                TahLiveDlgViewModel viewModel = this.viewModel;
                boolean condition = (viewModel != null);
                if (condition) {
                    viewModel.onSubmitClicked();
                }
                break;
            }
            case 2: {
                TahLiveDlgViewModel viewModel = this.viewModel;
                boolean condition = (viewModel != null);
                if (condition) {
                    viewModel.onCloseClicked();
                }
                break;
            }
        }

    }

    @Override
    protected boolean onFieldChange(int index, Object field, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object object) {
        boolean variableSet = true;
        // Only this id is accepted, and a value of another type throws ClassCastException on the
        // cast; for any other id, false tells the caller the variable is not in this layout.
        if (163 == variableId) {
            this.setViewModel((TahLiveDlgViewModel) object);
        } else {
            variableSet = false;
        }
        return variableSet;
    }


}
