/*
 * Binds the in-app login e-mail layout to two view models. The InAppSignUpViewModel's session
 * token LiveData drives the text field in both directions, and the InAppEmailViewModel supplies
 * the field's focus listener and handles the submit button. Each setter records a bit in
 * dirtyFlags and requests a rebind; executeBindings snapshots and clears the bits, then updates
 * only the views whose masks match. The LiveData is observed as local field 0, so its changes
 * re-enter through onFieldChange, while text typed into the field flows back through
 * emailtextAttrChanged.
 */
package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.symelix.android.R;
import com.symelix.android.ViewIds;
import com.symelix.android.mvvm.login.inapp.viewmodel.InAppEmailViewModel;
import com.symelix.android.mvvm.login.inapp.viewmodel.InAppSignUpViewModel;
import com.symelix.android.mvvm.util.bindingadapter.BindingAdaptersKt;
import com.symelix.android.mvvm.util.bindingadapter.TextBindingAdapters;
import com.symelix.android.generated.callback.ClickCallback;

public class LoginEmailBinding extends InAppLoginBinding4 implements ClickCallback.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final LinearLayout rootLayout;
    /**
     * Created once in the constructor and attached to the submit button on a full rebind. It
     * forwards clicks to handleClick with callback id 1.
     */
    private final android.view.View.OnClickListener clickListener;

    /**
     * Bits: 0x1 means the token LiveData changed, 0x2 setViewModel, 0x4 setFocusViewModel, and 0x8
     * a full rebind from invalidateAll. Starting at -1 sets every bit before the first pass.
     */
    private long dirtyFlags = -1L;

    static {
        // Slots 3 and 4 are found by id; slots 0 to 2 are located through binding tags, which the
        // constructor then clears.
        sViewsWithIds.put(ViewIds.text, 3);
        sViewsWithIds.put(ViewIds.email_text_layout, 4);
    }

    public LoginEmailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    /**
     * Stores the model whose getSessionToken LiveData feeds the text field. Bit 0x2 falls inside
     * mask 0xb only, so this refreshes the token observer and the text, not the focus listener.
     */
    public void setViewModel(InAppSignUpViewModel viewModel1) {
        this.mInAppStateModel = viewModel1;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(111);
        super.requestRebind();
    }

    /**
     * Stores the model that provides the focus listener and receives clicks. Bit 0x4 falls inside
     * mask 0xc only, so a change rebinds just the focus listener.
     */
    public void setFocusViewModel(InAppEmailViewModel viewModel2) {
        this.mInAppViewModel = viewModel2;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(163);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the session token LiveData registered in executeBindings; no other
        // local field is observed.
        switch (localFieldId) {
            case 0:
                return onEmailChanged((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }

    private boolean onEmailChanged(MutableLiveData<String> EmailLiveData, int fieldId) {
        // Field id 0 signals that the LiveData's value changed. Setting 0x1 makes the next pass
        // re-read the token and set the text, and returning true asks the base class for a rebind.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear under the lock, so flags raised by setters during this pass are kept
        // for the next one.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String sessionTokenValue = null;
        InAppSignUpViewModel inAppStateModel = this.mInAppStateModel;
        android.view.View.OnFocusChangeListener focusViewModelGetEmailFocusListener = null;
        InAppEmailViewModel inAppViewModel = this.mInAppViewModel;
        MutableLiveData<java.lang.String> inAppEmailLD = null;

        // Mask 0xb = 0x1|0x2|0x8 covers a token change, a replaced state model or a full rebind.
        // Example: after only setViewModel the flags are 0x2, so this block runs and the 0xc block
        // is skipped.
        if ((dirtyFlags & 0xbL) != 0) {
            if (inAppStateModel != null) {
                inAppEmailLD = inAppStateModel.getSessionToken();
            }
            // Called even when the LiveData is null, so the observer under field 0 follows
            // whatever LiveData the current state model returns.
            updateLiveDataRegistration(0, inAppEmailLD);

            if (inAppEmailLD != null) {
                sessionTokenValue = inAppEmailLD.getValue();
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            if (inAppViewModel != null) {
                focusViewModelGetEmailFocusListener = inAppViewModel.getEmailFocusListener();
            }
        }
        // Runs only on a full rebind, because the input filter, the text watcher and the click
        // listener depend on no variable.
        if ((dirtyFlags & 0x8L) != 0) {

            BindingAdaptersKt.setAsciiOnlyFilter(this.inputText, false);
            // The watcher's after-change hook is emailtextAttrChanged, which pushes typed text
            // back into the LiveData.
            TextViewBindingAdapter.setTextWatcher(this.inputText, null, null, null, emailtextAttrChanged);
            this.submitButton.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            TextBindingAdapters.setFocusChangeListener(this.inputText, focusViewModelGetEmailFocusListener);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // Skipped when only 0x4 is dirty; on a full pass it runs after the watcher above has
            // been attached.
            TextViewBindingAdapter.setText(this.inputText, sessionTokenValue);
        }
    }

    @Override
    public final void handleClick(int callbackArg_0, android.view.View callbackArg_1) {

        // The callback id is not checked. If setFocusViewModel has not supplied a model, the click
        // is dropped.
        InAppEmailViewModel viewModel2 = this.mInAppViewModel;

        boolean viewModel2JavaLangObjectNull = false;

        viewModel2JavaLangObjectNull = (viewModel2) != (null);
        if (viewModel2JavaLangObjectNull) {

            viewModel2.openEmailNext();
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 alone still satisfies masks 0xb and 0xc as well as its own check, so a full pass
            // refreshes every view.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only ids 111 and 163 are accepted; any other id returns false. A wrong value type for an
        // accepted id fails at the cast.
        if (111 == variableId) {
            setViewModel((InAppSignUpViewModel) variable);
        } else if (163 == variableId) {
            setFocusViewModel((InAppEmailViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    private LoginEmailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the single observer slot used for the session token
        // LiveData.
        super(bindingComponent, root, 1
                , (com.google.android.material.textfield.TextInputEditText) bindings[1]
                , (com.google.android.material.textfield.TextInputLayout) bindings[4]
                , (androidx.appcompat.widget.AppCompatButton) bindings[2]
                , (android.widget.TextView) bindings[3]
        );
        // Tags are cleared on the views found by binding tag: the input field, the root and the
        // submit button.
        this.inputText.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.submitButton.setTag(null);
        setRootTag(root);

        // Built before invalidateAll so the pending full pass has a listener to attach.
        this.clickListener = new ClickCallback(this, 1);
        invalidateAll();
    }

    // Writes the edited text back into the view model's session token LiveData.
    private androidx.databinding.InverseBindingListener emailtextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the field's current text as a String for storing in the LiveData.
            java.lang.String emailFragmentInverse = TextViewBindingAdapter.getTextString(inputText);
            boolean inAppStateModelJavaLangObjectNull = false;
            androidx.lifecycle.MutableLiveData<java.lang.String> inAppStateModelSessionToken = null;
            InAppSignUpViewModel inAppStateModel = LoginEmailBinding.this.mInAppStateModel;

            // Edits made before a state model is set, or while its token LiveData is null, are not
            // written anywhere.
            inAppStateModelJavaLangObjectNull = (inAppStateModel) != (null);
            if (inAppStateModelJavaLangObjectNull) {

                inAppStateModelSessionToken = inAppStateModel.getSessionToken();

                inAppStateModelJavaLangObjectNull = (inAppStateModelSessionToken) != (null);
                if (inAppStateModelJavaLangObjectNull) {

                    inAppStateModelSessionToken.setValue(emailFragmentInverse);
                }
            }
        }
    };
}
