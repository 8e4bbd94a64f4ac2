/*
 * Supplies NewestUserActivity's pager with pages from the activity's fragments list and titles
 * from its titles array, both read at the same position. Positions outside the fragments list
 * return null for both the page and the title.
 */
package com.calvelin.doubledate.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

class NewestUserPagerAdapter extends FragmentStatePagerAdapter {
    final NewestUserActivity activity;

    public NewestUserPagerAdapter(NewestUserActivity activity, FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    @Override
    public Fragment getItem(int position) {
        if (position > -1 && position < activity.fragments.size()) {
            return activity.fragments.get(position);
        }
        return null;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (position > -1 && position < activity.fragments.size()) {
            return activity.titles[position];
        }
        return null;
    }

    @Override
    public int getCount() {
        // The page count follows the fragments list, so titles needs at least as many entries.
        return activity.fragments.size();
    }
}
