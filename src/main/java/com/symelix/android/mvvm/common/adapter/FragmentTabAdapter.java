/*
 * Supplies a pager's pages from two parallel lists, one fragment and one title per page, filled in
 * order by addFragment. Items, titles and the page count all use the same index, so the two lists
 * must stay the same length. getItemPosition reports POSITION_NONE for every page, so after clear
 * and new additions the pager rebuilds its pages rather than keeping old ones.
 */
package com.symelix.android.mvvm.common.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class FragmentTabAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();

    public FragmentTabAdapter(final FragmentManager fm) {
        super(fm);
    }

    public void addFragment(final Fragment fragment, final String title) {
        fragments.add(fragment);
        titles.add(title);
    }

    @Override
    public Fragment getItem(final int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(final int position) {
        return titles.get(position);
    }

    public List<String> getTitles() {
        return titles;
    }

    /**
     * Scans the titles in order and returns the fragment at the first case-insensitive match, so
     * "rings" finds a page titled "Rings". Returns null when nothing matches, and a null title
     * throws.
     */
    public Fragment getFragmentByTitle(final String title) {
        for (int i = 0; i < titles.size(); i++) {
            if (title.equalsIgnoreCase(titles.get(i))) {
                return fragments.get(i);
            }
        }
        return null;
    }

    public void clear() {
        fragments.clear();
        titles.clear();
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
