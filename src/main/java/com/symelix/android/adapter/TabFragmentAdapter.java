/*
 * Builds one tab per title. A tab titled "Profile", ignoring case, gets a profile completion
 * fragment that receives the source string, and every other title gets a password change fragment.
 * The last profile fragment created is kept so that back presses and requests for its title
 * placeholder can be forwarded to it.
 */
package com.symelix.android.adapter;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.symelix.android.Utils.BaseFragmentPagerAdapter;
import com.symelix.android.ViewpagerFragments.PasswordChangeFragment;
import com.symelix.android.mvvm.profilecompletion.ProfileCompletionFragment;

public class TabFragmentAdapter extends BaseFragmentPagerAdapter {

    Activity activity;
    private final String[] titles;
    ProfileCompletionFragment profileFragment;
    PasswordChangeFragment passwordFragment;
    String source;

    public TabFragmentAdapter(FragmentManager mgr, final String[] titles, Activity activity, String source) {
        super(mgr);
        this.titles = titles;
        this.activity = activity;
        this.source = source;
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public Fragment getItem(int position) {

        // Each call creates a new fragment and overwrites the kept reference, so the reference
        // points at the latest one created.
        if (titles[position].equalsIgnoreCase("Profile")) {
            profileFragment = ProfileCompletionFragment.newInstance(position, "Profile", source);
            return profileFragment;
        } else {
            passwordFragment = PasswordChangeFragment.newInstance(position, "Password");
            return passwordFragment;
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    public void dispatchBackPressed() {
        if (profileFragment != null)
            profileFragment.onBackPressed();
    }

    /**
     * Returns null until a profile fragment has been created.
     */
    public String getProfileData() {
        if (profileFragment != null)
            return profileFragment.getTitlePlaceholder();
        return null;
    }

}
