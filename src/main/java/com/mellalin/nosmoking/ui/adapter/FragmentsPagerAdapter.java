/*
 * Pager adapter that serves pages straight from a caller-supplied fragment list.
 */
package com.mellalin.nosmoking.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class FragmentsPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;

    public FragmentsPagerAdapter(FragmentManager fm , List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;

    }

    @Override
    public Fragment getItem(int position) {
        // Page n is the fragment at index n of the list, so the page order equals the list order.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // The page count follows the list size at each call.
        return fragments.size();
    }
}
