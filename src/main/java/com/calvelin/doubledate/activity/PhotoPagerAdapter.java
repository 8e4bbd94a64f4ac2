/*
 * Pager adapter with two modes, chosen by which constructor runs. In channel mode it serves
 * FindPhotoActivity's fragments and tab titles. In picture mode it builds one PhotoFragment per
 * path. Every method branches on whether channelActivity is non-null.
 */
package com.calvelin.doubledate.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of photo screens. For a channel it shows the channel's feed fragments ("最新", "最热");
 * for a picture list it shows one full-size picture per page.
 */
class PhotoPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Non-null only in channel mode; getItem, getCount, getPageTitle and getItemPosition all
     * branch on it.
     */
    private final FindPhotoActivity channelActivity;
    private final List<String> pictures;

    PhotoPagerAdapter(FindPhotoActivity activity, FragmentManager fm) {
        super(fm);
        this.channelActivity = activity;
        this.pictures = null;
    }

    PhotoPagerAdapter(SettingsPhotosActivity activity, FragmentManager fm, ArrayList<String> pictures) {
        super(fm);
        this.channelActivity = null;
        // A null list becomes empty, so getCount returns 0 instead of throwing.
        this.pictures = pictures != null ? pictures : new ArrayList<String>();
    }

    @Override
    public Fragment getItem(int position) {
        if (channelActivity != null) {
            return channelActivity.fragments.get(position);
        }
        // Picture mode creates a new PhotoFragment from the path at this position each time the
        // pager asks for a page.
        return PhotoFragment.newInstance(pictures.get(position), PhotoFragment.HOST_ACTIVITY);
    }

    @Override
    public int getCount() {
        return channelActivity != null ? channelActivity.fragments.size() : pictures.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Positions past the end of the titles array get no title rather than an index error.
        if (channelActivity != null && position < channelActivity.tabTitles.length) {
            return channelActivity.tabTitles[position];
        }
        return null;
    }

    @Override
    public int getItemPosition(Object object) {
        // The channel's fragments are replaced when the banner arrives, so pages are rebuilt.
        return channelActivity != null ? POSITION_NONE : super.getItemPosition(object);
    }
}
