/*
 * Serves a fixed list of fragments to a ViewPager and takes tab titles from an array read in
 * parallel by index. The array must be at least as long as the fragment list.
 */
package com.cyvinex.cooperationdhw.shiyige.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * One page per fragment, each titled by the entry at the same index in titles.
 */
public class ChildPagerAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragments;
    private final String[] titles;

    public ChildPagerAdapter(FragmentManager fm, List<Fragment> fragments, String[] titles, String type) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A position past the end of titles throws ArrayIndexOutOfBoundsException, for example
        // eight fragments with seven titles.
        return titles[position];
    }
}
