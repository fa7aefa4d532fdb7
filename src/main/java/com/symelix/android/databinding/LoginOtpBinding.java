/*
 * Binds a login OTP view model to a phone-number entry screen. The titles, hint and labels come
 * from the view model's OtpData, the number field stays in two-way sync with the mobile-number
 * LiveData, and a click sends the OTP. Each event sets one bit in dirtyFlags and requests a
 * rebind: bit 1 for a LiveData change, bit 2 for a new view model, bit 4 for a full refresh.
 * executeBindings then copies and clears the bits and updates only the views whose inputs changed.
 */
package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.symelix.android.R;
import com.symelix.android.generated.callback.ClickCallback;
import com.symelix.android.mvvm.loginFeature.model.apimodel.OtpData;
import com.symelix.android.mvvm.loginFeature.viewmodel.LoginOtpViewModel;

public class LoginOtpBinding extends AbstractLoginFeatureBinding implements ClickCallback.ClickHandler
{
	private static final ViewDataBinding.IncludedLayouts includes = null;
	/**
	 * Maps view ids to slots in the array that mapBindings fills. The private constructor reads
	 * slots 6 to 14 from it.
	 */
	private static final SparseIntArray viewsWithIds;
	/**
	 * This is the reverse half of the two-way text binding. On each text change it copies the
	 * field's text into the view model's mobile-number LiveData. It drops the change if either the
	 * view model or that LiveData is null.
	 */
	private androidx.databinding.InverseBindingListener textAttrChanged = new androidx.databinding.InverseBindingListener()
	{
		@Override
		public void onChange()
		{
			String textViewValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputField);
			LoginOtpViewModel loginOtpVM = mLoginViewModel;
			boolean controlBool = (loginOtpVM != null);
			if (controlBool)
			{
				androidx.lifecycle.MutableLiveData<String> mobileNumber = loginOtpVM.getMobileNumber();
				controlBool = (mobileNumber != null);
				if (controlBool)
				{
					mobileNumber.setValue(textViewValue);
				}
			}
		}
	};
	/**
	 * All bits start set, so hasPendingBindings reports true before any pass. The constructor then
	 * narrows this to the full-refresh bit through invalidateAll.
	 */
	private long dirtyFlags = -1L;
	
	public LoginOtpBinding(androidx.databinding.DataBindingComponent f, View root)
	{
		this(f, root, ViewDataBinding.mapBindings(f, root, 15, includes, viewsWithIds));
	}
	
	/**
	 * Runs when the LiveData registered in slot 0 emits, and sets bit 1 so the next pass rereads
	 * the number. Any other field id is reported as unhandled.
	 */
	private boolean onChangeOtpText(androidx.lifecycle.MutableLiveData<String> observable, int fieldId)
	{
		// field id 0 stands for a change of any property
		if (fieldId == 0)
		{
			synchronized (this)
			{
				this.dirtyFlags |= 1L;
			}
			return true;
		}
		return false;
	}
	
	
	static
	{
		viewsWithIds = new SparseIntArray();
		viewsWithIds.put(R.id.line_view, 6);
		viewsWithIds.put(R.id.image_view, 7);
		viewsWithIds.put(R.id.input_lyt, 8);
		viewsWithIds.put(R.id.input_lyt_flag, 9);
		viewsWithIds.put(R.id.tvIsdFlag, 10);
		viewsWithIds.put(R.id.tvIsdCode, 11);
		viewsWithIds.put(R.id.drop_down, 12);
		viewsWithIds.put(R.id.line_seperator, 13);
		viewsWithIds.put(R.id.tvInputError, 14);
	}
	
	/**
	 * Ignores which view and which callback id fired, so any click routed here calls
	 * sendOtp(false). It does nothing until a view model is set.
	 */
	@Override
	public final void handleClick(int id, View callbackArg0)
	{
		LoginOtpViewModel loginOtpVM = this.mLoginViewModel;
		boolean controlBool = (loginOtpVM != null);
		if (controlBool)
		{
			loginOtpVM.sendOtp(false);
		}
	}
	
	@Override
	public void setLoginViewModel(LoginOtpViewModel loginViewModel)
	{
		this.mLoginViewModel = loginViewModel;
		synchronized (this)
		{
			// Bit 2 makes the next pass reload the OtpData texts and re-register the number
			// LiveData.
			this.dirtyFlags |= 2L;
		}
		notifyPropertyChanged(163);
		super.requestRebind();
	}
	
	
	@Override
	protected void executeBindings()
	{
		long flags = 0L;
		OtpData OtpData = null;
		String OtpBtn = null;
		String sendOtpTitle = null;
		String mobileHint = null;
		String sendOtpSubtitle = null;
		String mobileNumberStr = null;
		synchronized (this)
		{
			// Copying and clearing the flags under the lock means changes that arrive during the
			// pass set fresh bits and trigger another pass, so none are lost.
			flags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}
		
		LoginOtpViewModel loginOtpVM = mLoginViewModel;
		if ((flags & 7L) != 0L)
		{
			LiveData<String> mobileNumber = loginOtpVM != null ? loginOtpVM.getMobileNumber() : null;
			// Observes the current LiveData in slot 0 and replaces any earlier registration. This
			// way a newly set view model's LiveData feeds onChangeOtpText.
			updateLiveDataRegistration(0, mobileNumber);
			String mobile = mobileNumber != null ? mobileNumber.getValue() : null;
			mobileNumberStr = mobile;
			// A LiveData emission alone (flags 1) passes mask 7 but not mask 6. So only the number
			// is reread and written back to the field, and the OtpData texts are left alone.
			if ((flags & 6L) != 0L)
			{
				OtpData = (loginOtpVM != null) ? loginOtpVM.getOtpData() : null;
				if (OtpData != null)
				{
					OtpBtn = OtpData.getSendOtpBtn();
					sendOtpTitle = OtpData.getSendOtpTitle();
					mobileHint = OtpData.getMobileHint();
					sendOtpSubtitle = OtpData.getSendOtpSubtitle();
				}
			}
		}
		
		
		// The click listener and the text watcher are installed only on a full refresh (bit 4),
		// which the constructor triggers.
		if ((flags & 4L) != 0L)
		{
			this.layoutOne.setOnClickListener(this.clickListener);
			androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(inputField, null, null, null, textAttrChanged);
		}
		if ((flags & 6L) != 0L)
		{
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, OtpBtn);
			this.inputField.setHint(mobileHint);
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelOne, sendOtpSubtitle);
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelTwo, sendOtpTitle);
		}
		if ((flags & 7L) != 0L)
		{
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputField, mobileNumberStr);
		}
	}
	
	@Override
	public boolean hasPendingBindings()
	{
		synchronized (this)
		{
			if (this.dirtyFlags != 0L)
			{
				return true;
			}
			return false;
		}
	}
	
	@Override
	public void invalidateAll()
	{
		synchronized (this)
		{
			this.dirtyFlags = 4L;
		}
		requestRebind();
	}
	
	/**
	 * Casts the mapped slots into the superclass view fields and clears the tags on the bound
	 * views. It then attaches the binding to root and creates the click callback with id 1.
	 * invalidateAll runs last, once clickListener exists, because the first pass installs that
	 * listener.
	 */
	private LoginOtpBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings)
	{
		super(bindingComponent, root, 1, (LinearLayout) bindings[4], (AppCompatTextView) bindings[5], (AppCompatImageView) bindings[12], (AppCompatImageView) bindings[7], (LinearLayout) bindings[8], (LinearLayout) bindings[9], (View) bindings[13], (LinearLayout) bindings[6],
				(ConstraintLayout) bindings[0], (AppCompatEditText) bindings[3], (TextView) bindings[2], (TextView) bindings[1], (AppCompatTextView) bindings[14], (AppCompatTextView) bindings[11], (AppCompatTextView) bindings[10]);
		this.layoutOne.setTag(null);
		this.titleView.setTag(null);
		this.containerLayout.setTag(null);
		this.inputField.setTag(null);
		this.labelOne.setTag(null);
		this.labelTwo.setTag(null);
		setRootTag(root);
		this.clickListener = new ClickCallback(this, 1);
		invalidateAll();
	}
	
	@Override
	protected boolean onFieldChange(int localFieldId, Object observable, int fieldId)
	{
		switch (localFieldId)
		{
			case 0:
				return onChangeOtpText((androidx.lifecycle.MutableLiveData<String>) observable, fieldId);
		}
		return false;
	}
	
	/**
	 * Only id 163 is accepted, and its value is cast to LoginOtpViewModel. Any other id returns
	 * false to tell the caller the variable was not set.
	 */
	@Override
	public boolean setVariable(int variableId, Object variable)
	{
		boolean variableSet = true;
		if (163 == variableId)
		{
			setLoginViewModel((LoginOtpViewModel) variable);
		}
		else
		{
			variableSet = false;
		}
		return variableSet;
	}
	
	
	private final View.OnClickListener clickListener;
}
