/*
 * Supplies the HomeFragment banner ViewPager with one image page per BannerBean. setBanners
 * normalizes the list and sets the fragment's indicator visibility. With more than one entry,
 * getCount reports Integer.MAX_VALUE so the pager can scroll on endlessly, and instantiateItem
 * maps each virtual position back into the list with a modulo.
 */
package com.calvelin.doubledate.activity;

import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.view.SimpleDraweeView;
import com.calvelin.doubledate.beans.BannerBean;
import com.calvelin.doubledate.utils.ImageLoader;
import com.calvelin.doubledate.utils.ImageSize;

import java.util.ArrayList;
import java.util.List;

class BannerPagerAdapter extends PagerAdapter {

    private List<BannerBean> banners;

    final HomeFragment fragment;

    public BannerPagerAdapter(final HomeFragment fragment, final List<BannerBean> banners) {
        this.fragment = fragment;

        setBanners(banners);
    }

    public void setBanners(final List<BannerBean> banners) {
        // A null list leaves the previous banners and the indicator visibility unchanged.
        if (banners == null) {
            return;
        }
        final int size = banners.size();
        // A single banner gets a one-item list and a hidden indicator, and getCount then reports
        // 1, so the pager does not scroll.
        if (size == 1) {
            this.banners = new ArrayList<>(1);
            for (int i = 0; i < 1; ++i) {
                this.banners.add(banners.get(0));
            }

            fragment.bannerIndicator.setVisibility(View.GONE);
        } else if (size == 2 || size == 3) {
            // Two or three banners are repeated twice for the endless pager
            this.banners = new ArrayList<>(size * 2);
            // Each slot wraps with i % size, so for three banners the six slots read 0, 1, 2, 0,
            // 1, 2.
            for (int i = 0; i < size * 2; ++i) {
                this.banners.add(i, banners.get(i % size));
            }

            fragment.bannerIndicator.setVisibility(View.VISIBLE);
        } else {
            this.banners = new ArrayList<>();
            this.banners.addAll(banners);

            fragment.bannerIndicator.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        // Maps the virtual page into the list; for example, position 7 with four banners gives 7 %
        // 4 = 3. A negative remainder has the size added back.
        int pos = position % banners.size();
        if (pos < 0) {
            pos += banners.size();
        }

        // While the fragment has no activity, no view is built and null is returned as the page
        // object.
        final SimpleDraweeView banner = fragment.getActivity() == null ? null : new SimpleDraweeView(fragment.getActivity());
        if (banner != null) {
            banner.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,  ViewGroup.LayoutParams.MATCH_PARENT));
            if (banners != null && banners.size() > 0) {
                final BannerBean bannerBean = banners.get(pos);
                if (bannerBean != null) {
                    final String imagePath = bannerBean.picPath;
                    final String url = bannerBean.url;
                    if (!TextUtils.isEmpty(imagePath)) {
                        ImageLoader.loadImage(banner, imagePath, ImageSize.SIZE_DEFAULT);
                    }

                    final String title = bannerBean.title;
                    final String detail = bannerBean.detail;
                    final String uri = bannerBean.uri;

                    banner.setOnClickListener(new BannerClickListener(this, uri, url, title, detail));
                }
            }

            // The view is detached from any earlier parent before it is added, because a view can
            // have only one parent. Exceptions here are printed rather than thrown.
            try {
                if (banner.getParent() != null) {
                    ((ViewGroup) banner.getParent()).removeView(banner);
                }

                container.addView(banner);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return banner;
    }

    @Override
    public void destroyItem(final ViewGroup container, final int position, final Object object) {
        if (object instanceof View) {
            container.removeView((View) object);
        }
    }

    @Override
    public int getCount() {
        return banners.size() == 1 ? 1 : Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(final View view, final Object object) {
        return view == object;
    }
}
