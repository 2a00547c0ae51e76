package com.mellalin.nosmoking.ui.adapter;

import android.support.v4.a.i;
import android.support.v4.a.n;
import android.support.v4.a.s;

import java.util.List;

public class FragmentsPagerAdapter extends s {

    private List<i> fragments;

    public FragmentsPagerAdapter(n fm , List<i> fragments) {
        super(fm);
        this.fragments = fragments;

    }

    @Override
    public i a(int position) {
        // Returns the fragment at the position; the order of the list is the page order.
        return fragments.get(position);
    }

    @Override
    public int b() {
        // The page count follows the size of the list passed in.
        return fragments.size();
    }
}
