/*
 * Shows a pull-to-refresh list of timeline entries with an optional banner carousel as its list
 * header. When inflation finishes it requests banners from the repository and the first page of
 * entries from the loader, handing each request a callback that holds this view. showBanners reads
 * the repository's static banner list, builds one indicator dot per banner, attaches a pager
 * adapter and adds the header. Auto-scrolling is driven by messages to a handler that reaches the
 * view through a weak reference, and the static timeLines, bannerIndex and bannerStartPosition
 * fields are shared by every instance.
 */
package com.calvelin.doubledate.views;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.calvelin.doubledate.DemoApplication;
import com.calvelin.doubledate.R;
import com.calvelin.doubledate.activity.DoublePhotoActivity;
import com.calvelin.doubledate.adapter.DoubleTimeLineAdapter;
import com.calvelin.doubledate.beans.BannerBean;
import com.calvelin.doubledate.beans.TimeLineBean;
import com.calvelin.doubledate.api.BannerRepository;
import com.calvelin.doubledate.api.GroupRoomLoader;
import com.calvelin.doubledate.utils.DensityUtils;
import com.calvelin.doubledate.utils.DDLog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class DoubleTimeLineView extends LinearLayout {

    /**
     * Static, so one list is shared by all instances. refreshAdapter hands it to the adapter.
     */
    public static List<TimeLineBean> timeLines;
    private static final int PAGE_SIZE = 20;

    PullToRefreshListView refreshListView;
    ListView listView;
    DoubleTimeLineAdapter adapter;
    ViewPager bannerPager;
    private View bannerHeader;
    LinearLayout indicatorLayout;

    ImageView[] indicators;
    private BannerPagerAdapter bannerAdapter;

    public static int bannerIndex = -1;
    /**
     * Set to banners.size() * 100 by showBanners when there is more than one banner, and left
     * unchanged otherwise.
     */
    static int bannerStartPosition = -1;
    ArrayList<BannerBean> banners;
    /**
     * The weak reference keeps delayed messages still queued in the handler from holding the view
     * strongly.
     */
    BannerHandler handler;

    boolean loading = false;
    /**
     * Reset to 0 by a non-appending load and used as the offset of an appending one.
     */
    int page = 0;

    Context context;

    /**
     * The other two constructors delegate here, so context and handler are set whichever one is
     * used.
     */
    public DoubleTimeLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        handler = new BannerHandler(new WeakReference<>(this));
    }

    public DoubleTimeLineView(Context context) {
        this(context, null, 0);
    }

    public DoubleTimeLineView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        refreshListView = (PullToRefreshListView) findViewById(R.id.recommend_partner_listview);
        listView = refreshListView.getRefreshableView();

        // Inflated without a parent, so it gets explicit AbsListView.LayoutParams, the type a
        // ListView header needs.
        bannerHeader = LayoutInflater.from(context).inflate(R.layout.recommend_partner_banner, null, false);
        bannerHeader.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
        bannerPager = (ViewPager) bannerHeader.findViewById(R.id.recommend_partner_banner_pager);
        indicatorLayout = (LinearLayout) bannerHeader.findViewById(R.id.recommend_partner_banner_indicator);

        // Requested before the header is attached. The header is only added to the list once
        // showBanners finds data.
        BannerRepository.getInstance().loadBanners(2, 1, DemoApplication.getInstance(), new BannerLoadCallback(this));

        DDLog.debug("sam", "a onFinishInflate getHeaderViewsCount" + listView.getHeaderViewsCount());
        DDLog.debug("sam", "b onFinishInflate getHeaderViewsCount" + listView.getHeaderViewsCount());

        // false loads from offset 0 and resets page, replacing rather than appending.
        loadTimeLines(false);

        refreshListView.setOnRefreshListener(new RefreshListener(this));
    }


    final void showBanners() {
        // Reads the repository's static list instead of a callback argument, so the outcome
        // depends on what that list holds when this runs.
        banners = BannerRepository.banners;
        if (banners != null && banners.size() > 0) {
            bannerHeader.setVisibility(View.VISIBLE);

            if(banners.size() == 1){
                indicatorLayout.setVisibility(GONE);
            } else {
                indicatorLayout.setVisibility(VISIBLE);
                // One dot per banner: each is 8 dp square with 5 dp side margins, and dot 0 starts
                // as the selected one.
                indicators = new ImageView[banners.size()];
                for (int i = 0; i < indicators.length; i++) {
                    ImageView imageView = new ImageView(context);
                    LayoutParams params = new LayoutParams(DensityUtils.dpToPx(8.0F), DensityUtils.dpToPx(8.0F));
                    imageView.setLayoutParams(params);
                    indicators[i] = imageView;
                    if (i == 0) {
                        indicators[i].setBackgroundResource(R.drawable.indicator_choose);
                    } else {
                        indicators[i].setBackgroundResource(R.drawable.indicator_unchoose);
                    }
                    LinearLayout.LayoutParams params1 = new LayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    params1.leftMargin = DensityUtils.dpToPx(5.0F);
                    params1.rightMargin = DensityUtils.dpToPx(5.0F);
                    // Clears dots left by an earlier call. With 3 banners and 3 old dots, the
                    // check is true at i = 0, all are removed, and three new dots follow.
                    if (indicatorLayout.getChildCount() == indicators.length) {
                        indicatorLayout.removeAllViews();
                    }
                    indicatorLayout.addView(imageView, params1);
                }
            }

            bannerAdapter = new BannerPagerAdapter(this, banners);
            bannerPager.setAdapter(bannerAdapter);
            bannerPager.addOnPageChangeListener(new BannerPageChangeListener(this));

            if (banners.size() == 1) {
                bannerPager.setCurrentItem(0);
            } else {
                // With 3 banners the pager starts at 300, a multiple of the count and far from
                // position 0.
                bannerStartPosition = banners.size() * 100;
                bannerPager.setCurrentItem(bannerStartPosition);
            }

            DDLog.debug("sam", "showBannersIfHave getHeaderViewsCount" + listView.getHeaderViewsCount());
            // Adds the header only while the list reports at most one header view.
            if(listView.getHeaderViewsCount() <= 1){
                listView.addHeaderView(bannerHeader);
            }
        } else {
            bannerHeader.setVisibility(View.GONE);
        }
    }

    /**
     * Expects indicators built by showBanners, which happens only with more than one banner. An
     * index outside 0..length-1 leaves every dot unselected.
     */
    final void setImageBackground(int selectItems) {
        for (int i = 0; i < indicators.length; i++) {
            if (i == selectItems) {
                indicators[i].setBackgroundResource(R.drawable.indicator_choose);
            } else {
                indicators[i].setBackgroundResource(R.drawable.indicator_unchoose);
            }
        }
    }


    public void loadTimeLines(boolean addData) {
        // Appending uses page itself as the offset and leaves it unchanged. With page 40, true
        // requests offset 40, while false requests offset 0 and resets page to 0.
        int offset = addData ? page : 0;
        if (!addData) {
            page = 0;
        }
        GroupRoomLoader.load(offset, PAGE_SIZE, new TimeLineLoadCallback(this, addData));
    }

    public void refreshAdapter() {
        // Rebinds only when the static flag is set, then clears it so repeated calls do nothing.
        // The adapter must already be assigned.
        if (DoublePhotoActivity.needRefresh) {
            adapter.setData(timeLines);
            adapter.notifyDataSetChanged();
            DoublePhotoActivity.needRefresh = false;
        }
    }

    /**
     * 开始自动滚动Banner
     */
    public void startAutoScroll() {
        // Message 1 is posted after 1500 ms, under the same more-than-one-banner condition that
        // builds the dots.
        if (banners != null && banners.size() > 1) {
            handler.sendEmptyMessageDelayed(1, 1500L);
        }
    }

    /**
     * 停止自动滚动Banner
     */
    public void stopAutoScroll() {
        // Message 2 is posted immediately, under the same condition as startAutoScroll.
        if (banners != null && banners.size() > 1) {
            handler.sendEmptyMessage(2);
        }
    }
}
