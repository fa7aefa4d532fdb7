/*
 * Binds the in-app login layout to an InAppLoginViewModel and an InAppLoginNavigator. Setters and
 * observed fields set bits in dirtyFlags and request a rebind. executeBindings then reads the
 * phone and password text fields and their hint LiveData, registers them for change notification,
 * and writes them into the edit texts and input layouts. Typed text flows back through two-way
 * watchers into the view model and also clears the view model's message. Clicks reach the
 * navigator or view model through handleClick, keyed by the source id given to each callback.
 */
package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.symelix.android.R;
import com.symelix.android.generated.callback.ClickCallback;
import com.symelix.android.generated.callback.TextChangedCallback;
import com.symelix.android.mvvm.login.inapp.viewmodel.InAppLoginNavigator;
import com.symelix.android.mvvm.login.inapp.viewmodel.InAppLoginViewModel;
import com.symelix.android.mvvm.util.bindingadapter.BindingAdaptersKt;
import com.symelix.android.mvvm.util.bindingadapter.TextBindingAdapters;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class LoginInAppBinding3 extends InAppLoginBinding7 implements ClickCallback.ClickHandler,
    TextChangedCallback.TextChangedHandler {

  private static final ViewDataBinding.IncludedLayouts includes = null;

  private static final SparseIntArray viewsWithIds;

  static {
    viewsWithIds = new SparseIntArray();
    // Slots 10 and 11 hold views that have an id but no binding expression. Slots 0 to 9 are
    // filled from the layout's binding tags, which gives the array size of 12 used below.
    viewsWithIds.put(R.id.ll_si_redirect_register, 10);
    viewsWithIds.put(R.id.tv_si_register_redirect_info, 11);
  }

  private final View.OnClickListener registerClickListener;

  private final View.OnClickListener loginClickListener;

  private final TextViewBindingAdapter.OnTextChanged phoneInverseListener;

  private final View.OnClickListener resendClickListener;

  private final View.OnClickListener closeClickListener;

  private final TextViewBindingAdapter.OnTextChanged passwordInverseListener;

  private final View.OnClickListener forgotClickListener;

  // Two-way binding: writes the mobile field's text back into the view model
  private InverseBindingListener phoneTextWatcher = new InverseBindingListener() {
    @Override
    public void onChange() {
      java.lang.String inputText = TextViewBindingAdapter.getTextString(
          etMobile
      );
      // The view model is read when the text changes. With no view model or no phone field, the
      // typed text is simply not stored.
      InAppLoginViewModel viewModel = inAppLoginViewModel;

      if (viewModel != null) {
        ObservableField<java.lang.String> mobileText = viewModel.getPhone();
        if (mobileText != null) {
          mobileText.set(inputText);
        }
      }
    }
  };

  // Two-way binding: writes the password field's text back into the view model
  private InverseBindingListener passwordTextWatcher = new InverseBindingListener() {
    @Override
    public void onChange() {
      java.lang.String inputText = TextViewBindingAdapter.getTextString(
          etPassword
      );
      InAppLoginViewModel viewModel = inAppLoginViewModel;

      if (viewModel != null) {
        ObservableField<java.lang.String> passwordText = viewModel.getPassword();
        // A null password field drops the typed text instead of failing.
        if (passwordText != null) {
          passwordText.set(inputText);
        }
      }
    }
  };

  /**
   * Bit layout: 0x1 phone hint LiveData, 0x2 password hint LiveData, 0x4 password field, 0x8 phone
   * field, 0x10 navigator, 0x20 view model, 0x40 one-time listener setup. Starting at -1 marks
   * every bit dirty until the constructor's invalidateAll.
   */
  private long dirtyFlags = -1L;

  public LoginInAppBinding3(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, includes, viewsWithIds));
  }

  private LoginInAppBinding3(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 4 is the number of observable slots this binding can register, matching local ids 0 to 3
    // used by onFieldChange and executeBindings.
    super(bindingComponent, root, 4
        , (AppCompatButton) bindings[6], (AppCompatButton) bindings[7],
        (AppCompatButton) bindings[5], (TextInputEditText) bindings[2],
        (TextInputEditText) bindings[4], (LinearLayout) bindings[0],
        (LinearLayout) bindings[10], (TextInputLayout) bindings[1],
        (TextInputLayout) bindings[3], (TextView) bindings[8], (TextView) bindings[9],
        (TextView) bindings[11]);
    // Each view's tag is cleared so it no longer carries the binding tag that mapBindings used to
    // find it.
    this.btnContinue.setTag(null);
    this.btnResend.setTag(null);
    this.btnSubmit.setTag(null);
    this.etMobile.setTag(null);
    this.etPassword.setTag(null);
    this.loginLayout.setTag(null);
    this.mobileInputLayout.setTag(null);
    this.passwordInputLayout.setTag(null);
    this.titleText.setTag(null);
    this.subtitleText.setTag(null);
    setRootTag(root);
    // The integer given to each callback is the source id it hands back to handleClick or
    // handleTextChanged, which switch on it to choose the action.
    registerClickListener = new com.symelix.android.generated.callback.ClickCallback(this, 6);
    loginClickListener = new com.symelix.android.generated.callback.ClickCallback(this, 4);
    // Source id 2 and id 1 both reach clearMessage in
    // handleTextChanged.
    phoneInverseListener = new com.symelix.android.generated.callback.TextChangedCallback(this, (int) 2);
    resendClickListener = new com.symelix.android.generated.callback.ClickCallback(this, 5);
    closeClickListener = new com.symelix.android.generated.callback.ClickCallback(this, 3);
    passwordInverseListener = new com.symelix.android.generated.callback.TextChangedCallback(this, (int) 1);
    forgotClickListener = new com.symelix.android.generated.callback.ClickCallback(this, 7);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // A full invalidate sets only 0x40. Every data mask tested in executeBindings (0x61, 0x62,
      // 0x64, 0x68) includes 0x40, so all four values are also reread and registered.
      dirtyFlags = 0x40L;
    }
    requestRebind();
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
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Ids 111 and 163 are the same property ids the setters pass to notifyPropertyChanged. Any
    // other id returns false so the caller knows the variable is not part of this layout.
    if (111 == variableId) {
      setNavigator((InAppLoginNavigator) variable);
    } else if (163 == variableId) {
      setViewModel((InAppLoginViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setNavigator(InAppLoginNavigator Navigator) {
    // The navigator is stored in the inherited field inAppOtpViewModel, which handleClick reads
    // for every click except source id 3.
    this.inAppOtpViewModel = Navigator;
    synchronized (this) {
      // No mask in executeBindings tests 0x10, so a new navigator changes nothing on screen;
      // clicks read the field directly.
      dirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(111);
    super.requestRebind();
  }

  public void setViewModel(
      InAppLoginViewModel ViewModel) {
    this.inAppLoginViewModel = ViewModel;
    synchronized (this) {
      // 0x20 lies in every data mask, so swapping the view model rereads both hints and both text
      // fields and moves each registration to the new objects.
      dirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(163);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot passed to the registration calls in executeBindings: 0 phone hint,
    // 1 password hint, 2 password field, 3 phone field. Each handler turns its slot into its own
    // dirty bit.
    switch (localFieldId) {
      case 0: {
        return onPrimaryLiveDataChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      }
      case 1: {
        return onSecondaryLiveDataChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object,
            fieldId);
      }
      case 2: {
        return onSecondaryInputChanged((ObservableField<java.lang.String>) object, fieldId);
      }
      case 3: {
        return onPrimaryInputChanged((ObservableField<java.lang.String>) object, fieldId);
      }
    }
    return false;
  }

  private boolean onPrimaryLiveDataChanged(androidx.lifecycle.MutableLiveData<java.lang.String> Value, int fieldId) {
    // Only a fieldId of 0, meaning the whole observed value changed, marks the slot dirty. Any
    // other id returns false, so no rebind is requested.
    if (fieldId != 0) {
      return false;
    }
    synchronized (this) {
      dirtyFlags |= 0x1L;
    }
    return true;
  }

  private boolean onSecondaryLiveDataChanged(androidx.lifecycle.MutableLiveData<java.lang.String> Value,
      int fieldId) {
    if (fieldId != 0) {
      return false;
    }
    synchronized (this) {
      dirtyFlags |= 0x2L;
    }
    return true;
  }

  private boolean onSecondaryInputChanged(ObservableField<java.lang.String> Input,
      int fieldId) {
    if (fieldId != 0) {
      return false;
    }
    synchronized (this) {
      dirtyFlags |= 0x4L;
    }
    return true;
  }

  private boolean onPrimaryInputChanged(ObservableField<java.lang.String> Input,
      int fieldId) {
    if (fieldId != 0) {
      return false;
    }
    synchronized (this) {
      dirtyFlags |= 0x8L;
    }
    return true;
  }

  @Override
  protected void executeBindings() {
    // The flags are copied and zeroed under the lock. Bits set by setters while this pass runs
    // then trigger a later pass instead of being lost.
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // localize variables for thread safety
    InAppLoginViewModel viewModel = inAppLoginViewModel;
    java.lang.String mobileLayoutTextValue;
    java.lang.String passwordLayoutTextValue;
    java.lang.String passwordTextValue;
    java.lang.String mobileTextValue;

    // 0x6f is the union of the four data masks. When none of those bits is set, for example after
    // only setNavigator (0x10), all values stay null and no text setter below runs, since each one
    // is guarded by its own mask.
    if ((dirtyFlags & 0x6fL) != 0) {
      // 0x61 combines the phone hint bit 0x1, the view model bit 0x20 and the full invalidate
      // 0x40. For example, flags of 0x20 enter all four branches, while flags of 0x1 enter only
      // this one.
      if ((dirtyFlags & 0x61L) != 0) {
        LiveData mobileLayoutText;
        if (viewModel != null) {
          mobileLayoutText = viewModel.getPhoneHint();
        } else {
          mobileLayoutText = null;
        }
        // Registering slot 0 with the current LiveData replaces the previous one. A null view
        // model therefore also stops observation of the old hint.
        updateLiveDataRegistration(0, mobileLayoutText);
        if (mobileLayoutText != null) {
          mobileLayoutTextValue = (java.lang.String) mobileLayoutText.getValue();
        } else {
          mobileLayoutTextValue = null;
        }
      } else {
        mobileLayoutTextValue = null;
      }
      if ((dirtyFlags & 0x62L) != 0) {
        LiveData passwordLayoutText;
        if (viewModel != null) {
          passwordLayoutText = viewModel.getPasswordHint();
        } else {
          passwordLayoutText = null;
        }
        updateLiveDataRegistration(1, passwordLayoutText);
        if (passwordLayoutText != null) {
          passwordLayoutTextValue = (java.lang.String) passwordLayoutText.getValue();
        } else {
          passwordLayoutTextValue = null;
        }
      } else {
        passwordLayoutTextValue = null;
      }
      if ((dirtyFlags & 0x64L) != 0) {
        ObservableField<java.lang.String> passwordText;
        if (viewModel != null) {
          passwordText = viewModel.getPassword();
        } else {
          passwordText = null;
        }
        // The text fields are ObservableField, so they use updateRegistration rather than the
        // LiveData form.
        updateRegistration(2, passwordText);
        if (passwordText != null) {
          passwordTextValue = passwordText.get();
        } else {
          passwordTextValue = null;
        }
      } else {
        passwordTextValue = null;
      }
      if ((dirtyFlags & 0x68L) != 0) {
        ObservableField<java.lang.String> mobileText;
        if (viewModel != null) {
          mobileText = viewModel.getPhone();
        } else {
          mobileText = null;
        }
        updateRegistration(3, mobileText);
        if (mobileText != null) {
          mobileTextValue = mobileText.get();
        } else {
          mobileTextValue = null;
        }
      } else {
        mobileTextValue = null;
      }
    } else {
      mobileTextValue = null;
      mobileLayoutTextValue = null;
      passwordTextValue = null;
      passwordLayoutTextValue = null;
    }
    // Listeners and watchers are final fields that do not depend on the view model. They are
    // attached only on the full invalidate from the constructor.
    if ((dirtyFlags & 0x40L) != 0) {
      this.btnContinue.setOnClickListener(loginClickListener);
      this.btnResend.setOnClickListener(resendClickListener);
      this.btnSubmit.setOnClickListener(closeClickListener);
      // etMobile gets the source-id-1 callback, which handleTextChanged sends to
      // clearMessage. It also gets the two-way watcher that writes into getPhone.
      TextViewBindingAdapter.setTextWatcher(this.etMobile, null, passwordInverseListener, null, phoneTextWatcher);
      BindingAdaptersKt.setAsciiOnlyFilter(etPassword, Boolean.FALSE);
      // Both text callbacks lead to clearMessage, so the swapped source ids on the two edit texts
      // have the same effect.
      TextViewBindingAdapter.setTextWatcher(this.etPassword, null, phoneInverseListener, null, passwordTextWatcher);
      this.titleText.setOnClickListener(registerClickListener);
      this.subtitleText.setOnClickListener(forgotClickListener);
    }
    if ((dirtyFlags & 0x68L) != 0) {
      // TextViewBindingAdapter.setText returns early when the text already matches. Echoing back a
      // value that the two-way watcher just stored therefore does not reset the field.
      TextViewBindingAdapter.setText(this.etMobile, mobileTextValue);
    }
    if ((dirtyFlags & 0x64L) != 0) {
      TextViewBindingAdapter.setText(this.etPassword, passwordTextValue);
    }
    if ((dirtyFlags & 0x61L) != 0) {
      // Hints go through setLayoutText onto the TextInputLayout rather than the edit text; a null
      // LiveData value is passed on as null.
      TextBindingAdapters.setLayoutText(this.mobileInputLayout, mobileLayoutTextValue);
    }
    if ((dirtyFlags & 0x62L) != 0) {
      TextBindingAdapters.setLayoutText(this.passwordInputLayout, passwordLayoutTextValue);
    }
  }

  @Override
  public final void handleClick(int sourceId, View callbackArg_0) {

    int methodSwitchArg = sourceId;
    // Source ids match views through the listeners set in executeBindings: 4 btnContinue, 5
    // btnResend, 3 btnSubmit, 6 titleText, 7 subtitleText. Each case reads its target at click
    // time, and a null target makes the click do nothing.
    switch (methodSwitchArg) {
      case 7: {
        InAppLoginNavigator navigator = inAppOtpViewModel;
        if (navigator != null) {
          navigator.onForgotClick();
        }
        break;
      }
      case 4: {
        InAppLoginNavigator navigator = inAppOtpViewModel;
        if (navigator != null) {
          navigator.onContinueClick();
        }
        break;
      }
      case 5: {
        InAppLoginNavigator navigator = inAppOtpViewModel;
        if (navigator != null) {
          navigator.onResendClick();
        }
        break;
      }
      // Source id 3 goes to the view model's openSignUp, not to the navigator.
      case 3: {
        InAppLoginViewModel viewModel = inAppLoginViewModel;
        if (viewModel != null) {
          viewModel.openSignUp();
        }
        break;
      }
      case 6: {
        InAppLoginNavigator navigator = inAppOtpViewModel;
        if (navigator != null) {
          navigator.onRegisterClick();
        }
        break;
      }
    }
  }

  @Override
  public final void handleTextChanged(int sourceId, CharSequence callbackArg_0, int callbackArg_1,
      int callbackArg_2, int callbackArg_3) {

    // Both text callbacks share one action, so it does not matter which edit text fired, and the
    // character arguments are ignored.
    InAppLoginViewModel viewModel = inAppLoginViewModel;

    int methodSwitchArg = sourceId;
    switch (methodSwitchArg) {
      case 1: {
        if (viewModel != null) {
          viewModel.clearMessage();
        }
        break;
      }
      case 2: {
        if (viewModel != null) {
          viewModel.clearMessage();
        }
        break;
      }
    }
  }
}
