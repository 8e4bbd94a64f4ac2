/*
 * Supplies the channel tabs' fragments and titles to a view pager, taken straight from the host
 * screen's fragments list and tabTitles array.
 */
package com.calvelin.doubledate.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

class ChannelPagerAdapter extends FragmentStatePagerAdapter {
    final FindChannelActivity activity;

    public ChannelPagerAdapter(FindChannelActivity activity, FragmentManager supportFragmentManager) {
        super(supportFragmentManager);
        this.activity = activity;
    }

    @Override
    public Fragment getItem(int i) {
        // Indexes outside the list return null rather than throwing.
        if (i > -1 && i < activity.fragments.size()) {
            return activity.fragments.get(i);
        }
        return null;
    }

    @Override
    public CharSequence getPageTitle(int i) {
        // The bounds check uses the fragments list, so tabTitles needs at least as many entries as
        // fragments.
        return (i > -1 && i < activity.fragments.size()) ? activity.tabTitles[i] : null;
    }

    @Override
    public int getCount() {
        return activity.fragments.size();
    }
}
