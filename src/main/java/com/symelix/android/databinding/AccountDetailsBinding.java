/*
 * Binds an account details screen by holding its view references and its bindable values, while a
 * subclass decides how those values reach the views. The constructor stores each view in a public
 * final field after the ViewDataBinding setup. A subclass implements the four abstract setters.
 * The matching getters read the protected fields directly, so they report a value only once a
 * setter implementation has stored it there.
 */
package com.symelix.android.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.symelix.android.mvvm.myAccount.view.fragments.RequestSuccessFragment;

public abstract class AccountDetailsBinding extends ViewDataBinding
{
	public final AppCompatTextView accountNameText;
	public final AppCompatImageView profileImage;
	public final AppCompatTextView emailText;
	public final AppCompatImageView editImage;
	public final LinearLayout firstLayout;
	public final LinearLayout secondLayout;
	public final AppCompatTextView headerText;
	public final CoordinatorLayout rootCoordinator;
	public final AppCompatTextView phoneText;
	public final AppCompatTextView logoutText;
	/**
	 * These fields hold the current values of the binding variables. isVerified is false and the
	 * other three are null until something assigns them.
	 */
	protected String userName;
	protected String userEmail;
	protected RequestSuccessFragment fragment;
	protected boolean isVerified;
	
	/**
	 * localFieldCount goes to ViewDataBinding unchanged. Each view argument is stored exactly as
	 * given, with no null check.
	 */
	protected AccountDetailsBinding(Object obj, View view, int localFieldCount, AppCompatTextView accountNameText, AppCompatImageView profileImage, AppCompatTextView emailText, AppCompatImageView editImage, LinearLayout firstLayout, LinearLayout secondLayout,
			AppCompatTextView headerText, CoordinatorLayout rootCoordinator, AppCompatTextView phoneText, AppCompatTextView logoutText)
	{
		super(obj, view, localFieldCount);
		this.accountNameText = accountNameText;
		this.profileImage = profileImage;
		this.emailText = emailText;
		this.editImage = editImage;
		this.firstLayout = firstLayout;
		this.secondLayout = secondLayout;
		this.headerText = headerText;
		this.rootCoordinator = rootCoordinator;
		this.phoneText = phoneText;
		this.logoutText = logoutText;
	}
	
	public abstract void setVerified(boolean verified);

    public boolean getVerified() {
        return isVerified;
    }
	
	public abstract void setFragment(RequestSuccessFragment fragment);

    public RequestSuccessFragment getFragment() {
        return fragment;
    }
	
	public abstract void setUserName(String userName);

    public String getUserName() {
        return userName;
    }
	
	public abstract void setUserEmail(String userEmail);

    public String getUserEmail() {
        return userEmail;
    }
}
