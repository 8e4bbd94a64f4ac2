/*
 * Pages through profile photo URLs, with one PhotoFragment per URL.
 */
package com.calvelin.doubledate.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

class ProfilePagerAdapter extends FragmentPagerAdapter {
    final PersonalProfileActivity activity;
    private ArrayList<String> urls;


    public ProfilePagerAdapter(PersonalProfileActivity activity, FragmentManager manager, ArrayList urls) {
        super(manager);
        // This empty list is replaced two lines later by the caller's list. urls must be non-null,
        // because getCount reads its size.
        this.urls = new ArrayList<>();
        this.activity = activity;
        this.urls = urls;
    }

    @Override
    public Fragment getItem(int position) {
        // The position indexes urls directly, so it must be below getCount.
        return PhotoFragment.newInstance((String)this.urls.get(position), 0);
    }

    @Override
    public int getCount() {
        return this.urls.size();
    }
}
