/*
 * Callbacks for the invite and share actions on a referral screen.
 */
package com.symelix.android.mvvm.referral.interfaces;

public interface ReferralActionListener {
    void onInviteClicked();

    void onShareClicked();
}
