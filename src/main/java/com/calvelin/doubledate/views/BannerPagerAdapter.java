/*
 * Supplies one image view per pager position and maps positions onto the banner list with a
 * modulo. A count of Integer.MAX_VALUE makes the pager effectively endless when there are two or
 * more banners. The pager itself creates and removes the views through instantiateItem and
 * destroyItem.
 */
package com.calvelin.doubledate.views;

import android.net.Uri;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.calvelin.doubledate.beans.BannerBean;
import com.calvelin.doubledate.utils.AppUtils;
import com.calvelin.doubledate.utils.ImageLoader;
import com.calvelin.doubledate.utils.ImageSize;
import com.calvelin.doubledate.webview.WebViewActivity;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;

/**
 * Banner pages of the timeline header. With more than one banner the pager is endless: positions
 * wrap around the list. A tap opens the banner's app link, else its web page.
 */
class BannerPagerAdapter extends PagerAdapter {
    final DoubleTimeLineView owner;
    private final ArrayList<BannerBean> banners;

    BannerPagerAdapter(DoubleTimeLineView owner, ArrayList<BannerBean> banners) {
        this.owner = owner;
        this.banners = banners;
    }

    @Override
    public int getCount() {
        // A null or empty list means no pages, so the pager never asks instantiateItem for one and
        // its modulo never divides by zero.
        if (banners == null || banners.isEmpty()) {
            return 0;
        }
        // A single banner is not repeated, so it cannot be swiped past.
        return banners.size() == 1 ? 1 : Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the view itself as the page key, so an identity comparison is
        // enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Position 12 with 5 banners shows banner 2. The final local keeps the tap listener bound
        // to this banner.
        final BannerBean banner = banners.get(position % banners.size());
        SimpleDraweeView view = new SimpleDraweeView(owner.getContext());
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // Each instantiation builds a new view and starts its own image load; page views are not
        // reused.
        ImageLoader.loadImage(view, banner.picPath, ImageSize.SIZE_DEFAULT);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The app link wins when both are set. A banner with neither does nothing when
                // tapped.
                if (!TextUtils.isEmpty(banner.uri)) {
                    AppUtils.openUri(owner.getContext(), Uri.parse(banner.uri));
                } else if (!TextUtils.isEmpty(banner.url)) {
                    WebViewActivity.start(owner.getContext(), banner.url, banner.title, banner.detail);
                }
            }
        });
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the view that instantiateItem added.
        container.removeView((View) object);
    }
}
