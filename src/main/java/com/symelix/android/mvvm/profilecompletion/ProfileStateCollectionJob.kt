/*
 * Turns the profile view model's profileDataState stream into actions on the fragment: showing or
 * dismissing the progress dialog, showing toasts, opening the email or phone verification screens,
 * and, after a successful profile save, opening a reward screen or leaving the page. The one
 * suspend function collects the flow and handles each state in a when, so it suspends for as long
 * as the flow keeps emitting and the caller must run it in its own coroutine. Every branch that
 * reports a request outcome dismisses the dialog first. Toasts are shown only while the fragment's
 * context is non-null.
 */
package com.symelix.android.mvvm.profilecompletion

import android.os.Bundle

import com.symelix.android.R
import com.symelix.android.Utils.AppUtils
import com.symelix.android.mvvm.profileCompletionForm.view.ProfileCompletionSuccessFragment
import com.symelix.android.mvvm.profilecompletion.model.ProfileDataState
import com.symelix.android.mvvm.util.helpers.AppPreferences
import com.symelix.android.mvvm.util.showMessageToastWithDefaults

/**
 * Holds no state; the fragment is passed to each call rather than kept, so one object serves any
 * fragment instance.
 */
object ProfileStateCollectionJob {
    /**
     * States are handled one at a time, in the order they are emitted.
     */
    suspend fun ProfileStateCollectionJob(profileCompletionFragment: ProfileCompletionFragment) {
        profileCompletionFragment.viewModel.profileDataState
            .collect { state ->
                when (state) {
                    is ProfileDataState.CustomerInfoData, ProfileDataState.Loading -> Unit
                    is ProfileDataState.ShowProgressBar -> {
                        // CustomerInfoData and Loading produce no action in this collector; the
                        // dialog changes only through these two states and the dismissals in the
                        // outcome branches.
                        profileCompletionFragment.showShayaDialog()
                    }

                    is ProfileDataState.HideProgressBar -> {
                        profileCompletionFragment.dismissShayaDialog()
                    }

                    is ProfileDataState.EmailSendOtpSuccess -> {
                        profileCompletionFragment.dismissShayaDialog()
                        // The email message is used without a null check, unlike the mobile branch
                        // below, which skips a null message.
                        profileCompletionFragment.context?.let {
                            state.message.showMessageToastWithDefaults(it)
                        }
                        // With no login config loaded yet, it is requested (1 here, 0 in the
                        // mobile branch). The verification screen opens only once it is loaded.
                        if (profileCompletionFragment.viewModel
                                .getLoginResponse() == null
                        ) {
                            profileCompletionFragment.viewModel
                                .requestOtp(1)
                        } else {
                            profileCompletionFragment.showEmailVerification()
                        }
                    }

                    is ProfileDataState.EnterEmailOtpVerifyPage -> {
                        // Opens the email screen directly, without dismissing the dialog or
                        // checking for a loaded login config; the mobile counterpart below behaves
                        // the same way.
                        profileCompletionFragment.showEmailVerification()
                    }

                    is ProfileDataState.MobileSendOtpSuccess -> {
                        profileCompletionFragment.dismissShayaDialog()
                        // A missing context or a null message skips only the toast; the login
                        // config check and navigation still run.
                        profileCompletionFragment.context?.let { context ->
                            state.message?.let {
                                it.showMessageToastWithDefaults(
                                    context
                                )
                            }
                        }
                        if (profileCompletionFragment.viewModel
                                .getLoginResponse() == null
                        ) {
                            profileCompletionFragment.viewModel
                                .requestOtp(0)
                        } else {
                            profileCompletionFragment.showPhoneVerification()
                        }
                    }

                    is ProfileDataState.EnterMobileOtpVerifyPage -> {
                        profileCompletionFragment.showPhoneVerification()
                    }

                    is ProfileDataState.ProfileUpdatedSuccess -> {
                        profileCompletionFragment.dismissShayaDialog()
                        // Unless every link of status, updateData, profileUpdate and status is
                        // non-null and code is exactly true, this branch ends after the dialog is
                        // dismissed, with no toast or navigation.
                        state.status?.updateData?.profileUpdate?.status?.let { statusData ->
                            if (statusData.code == true) {
                                profileCompletionFragment.context?.let {
                                    "Your profile has been updated".showMessageToastWithDefaults(
                                        it
                                    )
                                }
                                // Runs for every successful update, including one whose
                                // profile_status is null, and before any navigation.
                                profileCompletionFragment.fillPincodeFromLocation()
                                // A null profile_status leaves the page open. A status equal to
                                // "POINTS_EARNED" (case-sensitive) opens the reward screen; any
                                // other value, for example "points_earned", takes the
                                // save-and-exit path.
                                statusData.profile_status?.let { profileStatus ->
                                    if (profileStatus == "POINTS_EARNED") {
                                        var rewardBundleObj = Bundle()
                                        var rewardSuccessFragment = ProfileCompletionSuccessFragment()
                                        val rewardConfig =
                                            profileCompletionFragment.viewModel.getEditProfileStrapi().value

                                        // With no edit-profile config value yet, the reward screen
                                        // is not shown, and since this branch never calls
                                        // persistProfileFields, the update then ends with the page
                                        // still open.
                                        if (rewardConfig != null) {
                                            // A missing xclusive_success_page field is stored as
                                            // an empty string rather than left out, so all four
                                            // keys are always in the bundle.
                                            rewardBundleObj.putString(
                                                "rewardSuccessTitle",
                                                rewardConfig.common_config?.xclusive_success_page?.title
                                                    ?: ""
                                            )
                                            rewardBundleObj.putString(
                                                "rewardSuccesssubTitle1",
                                                rewardConfig.common_config?.xclusive_success_page?.sub_title1
                                                    ?: ""
                                            )
                                            rewardBundleObj.putString(
                                                "rewardSuccesssubTitle2",
                                                rewardConfig.common_config?.xclusive_success_page?.sub_title2
                                                    ?: ""
                                            )
                                            rewardBundleObj.putString(
                                                "rewardSuccesscta",
                                                rewardConfig.common_config?.xclusive_success_page?.cta1
                                                    ?: ""
                                            )
                                            rewardSuccessFragment.arguments = rewardBundleObj
                                            // The reward fragment is placed in R.id.container of
                                            // the fragment's activity; this path neither persists
                                            // the fields nor leaves the page itself.
                                            AppUtils.showFragment(
                                                profileCompletionFragment.activity,
                                                R.id.container,
                                                rewardSuccessFragment,
                                                0,
                                                0,
                                                0,
                                                0,
                                                null
                                            )
                                        }
                                    } else {
                                        // The saved values are stored and the update tracked before
                                        // the page is left.
                                        profileCompletionFragment.viewModel
                                            .persistProfileFields()
                                        // refreshAfterSave runs after persistProfileFields and
                                        // before any exit, so both happen on every exit route,
                                        // including the cart booking one.
                                        profileCompletionFragment.viewModel
                                            .refreshAfterSave()
                                        // From cart, a valid cart id sends the name to the TAH booking.
                                        // Without one, the same exit as the non-cart path applies:
                                        // a "Deeplink" source (case-insensitive) exits the
                                        // deeplink, and anything else pops the back stack of the
                                        // fragment manager.
                                        if (profileCompletionFragment.viewModel
                                                .getFromUob() == true
                                        ) {
                                            // Reached only when getFromUob() returns exactly true;
                                            // false or null takes the outer else.
                                            if (AppUtils.isValidString(
                                                    AppPreferences.getExistingInstance()?.getTahCartId()
                                                )
                                            ) profileCompletionFragment.viewModel.sendNameUpdate()
                                            else if (profileCompletionFragment.viewModel.getSourcePageName()
                                                    .equals("Deeplink", true)
                                            ) AppUtils.exitDeeplink(profileCompletionFragment.activity)
                                            else profileCompletionFragment.activity?.supportFragmentManager?.popBackStack()
                                        } else {
                                            // The match ignores case, so "deeplink" or "DEEPLINK"
                                            // exits the deeplink, while "Deeplinks" pops the back
                                            // stack instead.
                                            if (profileCompletionFragment.viewModel.getSourcePageName()
                                                    .equals("Deeplink", true)
                                            ) AppUtils.exitDeeplink(profileCompletionFragment.activity)
                                            else profileCompletionFragment.activity?.supportFragmentManager?.popBackStack()
                                        }
                                    }
                                }
                            }
                        }
                    }

                    is ProfileDataState.ToastMsg -> {
                        // Dismisses the dialog even when no toast follows because the message is
                        // null or the context is gone.
                        profileCompletionFragment.dismissShayaDialog()
                        profileCompletionFragment.context?.let {
                            state.message?.let { msg ->
                                msg.showMessageToastWithDefaults(
                                    it,
                                )
                            }
                        }
                    }

                    is ProfileDataState.ErrorToast -> {
                        // Same as ToastMsg except that the message is shown with isCustomToast set
                        // to true.
                        profileCompletionFragment.dismissShayaDialog()
                        profileCompletionFragment.context?.let {
                            state.message?.let { msg ->
                                msg.showMessageToastWithDefaults(
                                    it,
                                    isCustomToast = true
                                )
                            }
                        }
                    }

                    is ProfileDataState.ClosePage -> {
                    }
                }
            }
    }
}
