/*
 * A FragmentPagerAdapter over a caller-owned fragment list; behavior goes straight to the
 * superclass, which decides which page is brought to resumed.
 */
package com.lanrania.module_host.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages over a fixed list of fragments, one page per fragment in list order.
 */
public class DefaultViewPagerAdapter extends FragmentPagerAdapter {

    /**
     * Kept by reference, not copied, so the caller's list decides the count and the items.
     */
    private List<Fragment> fragments;

    public DefaultViewPagerAdapter(@NonNull FragmentManager fm, List<Fragment> fragments, int behavior) {
        super(fm, behavior);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // An index beyond the list throws IndexOutOfBoundsException.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
