/*
 * Shows one page of mixed photos and activities as a pull-to-refresh list, either as a channel tab
 * inside FindChannelActivity or as a user's moments or joined activities. The host sets the type,
 * the channel or user id, the banner and the share helper before the view is built.
 * onActivityCreated then creates the list, the optional banner header and the adapter, and
 * triggers the first load. loadChannelItems and loadUserItems empty the id buffers and send the
 * requests. updateChannelList merges the fetched ids with mergeItems, appends them to channelData,
 * and switches between the list and the empty views.
 */
package com.calvelin.doubledate.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.calvelin.doubledate.R;
import com.calvelin.doubledate.adapter.ChannelDataAdapter;
import com.calvelin.doubledate.beans.ChannelData;
import com.calvelin.doubledate.beans.PhotoChannelBanner;
import com.calvelin.doubledate.helper.SignUpDialog;
import com.calvelin.doubledate.manager.ApiRequestManager;
import com.calvelin.doubledate.utils.AppUtils;
import com.calvelin.doubledate.utils.ImageLoader;
import com.calvelin.doubledate.utils.ImageSize;

import java.util.ArrayList;
import java.util.List;

public class FindChannelFragment extends Fragment {
    /**
     * Non-tab types used for a user's profile lists; they skip the pager check in loadData and
     * never show a banner.
     */
    public static final String TYPE_MOMENT = "moment";
    public static final String TYPE_JOINED_ACTIVITIES = "joined_activities";
    /**
     * Banner width-to-height ratio used when the server's ratio is zero or negative.
     */
    private static final float DEFAULT_BANNER_RATIO = 5f;
    /**
     * Ids requested per load: 14 photos and 7 activities, the same 2:1 ratio as the photo and
     * activity pattern in mergeItems.
     */
    private static final int PAGE_SIZE_PHOTOS = 14;
    private static final int PAGE_SIZE_ACTIVITIES = 7;

    PullToRefreshListView refreshList;

    /**
     * These hold the ids of the latest page only; they are cleared before every request and merged
     * into channelData by updateChannelList.
     */
    List<String> photoIds;
    List<String> activityIds;
    private ListView listView;
    private String type;
    private String channelId;
    private ChannelDataAdapter adapter;
    private List<ChannelData> channelData;
    private SimpleDraweeView bannerView;
    private String city;
    private String userId;
    private boolean hasBanner = false;
    PhotoChannelBanner banner;
    private View emptyView;

    private View sameCityEmptyView;
    private TextView publishButton;

    /**
     * Set true just before the matching request is sent.
     */
    boolean photosLoading = false;
    boolean activitiesLoading = false;

    /**
     * Paging offsets sent with the requests; a fresh load resets both to 0.
     */
    int photoOffset = 0;
    int activityOffset = 0;
    private SignUpDialog shareHelper;

    public void setType(String type) {
        this.type = type;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * hasBanner always mirrors whether banner is non-null.
     */
    public void setBanner(PhotoChannelBanner banner) {
        if (banner != null) {
            hasBanner = true;
        } else {
            hasBanner = false;
        }
        this.banner = banner;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_find_photo, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // type must already be set and non-null here, since it is compared with equals to choose
        // the setup.
        refreshList = (PullToRefreshListView) getView().findViewById(R.id.ptr_lv);
        listView = refreshList.getRefreshableView();
        emptyView = getView().findViewById(R.id.empty_view);
        city = AppUtils.getCurrentCity();
        boolean isProfile = false;
        // The same-city tab has its own empty view with a publish button, and it starts with that
        // view hidden. Profile types switch the adapter to show channel titles. Any other tab
        // shows the banner header when one was set.
        if (type.equals(FindChannelActivity.TAB_SAME_CITY)) {
            sameCityEmptyView = getView().findViewById(R.id.channel_same_city_empty_view);
            publishButton = (TextView) getView().findViewById(R.id.publish);
            publishButton.setOnClickListener(new ChannelRefreshClickListener(this));
            sameCityEmptyView.setVisibility(View.GONE);
            refreshList.setVisibility(View.VISIBLE);
            if (hasBanner) {
                setupBanner();
            }
        } else if (type.equals(TYPE_MOMENT) || type.equals(TYPE_JOINED_ACTIVITIES)) {
            isProfile = true;
            emptyView.setVisibility(View.GONE);
            refreshList.setVisibility(View.VISIBLE);
        } // 只有频道才有banner
        else if (hasBanner) {
            setupBanner();
        }
        channelData = new ArrayList<>();
        adapter = new ChannelDataAdapter(getActivity(), channelData);
        adapter.setShowChannelTitle(isProfile);
        adapter.setActionHandler(shareHelper);
        listView.setAdapter(adapter);
        // loadMore is false, so everything is cleared first; for channel tabs the load fires only
        // when this tab is the visible pager page.
        loadData(false);
        refreshList.setOnRefreshListener(new ChannelPullRefreshListener(this));
    }

    private void setupBanner() {
        if (banner != null) {
            // The header is added before onActivityCreated calls setAdapter.
            View header = LayoutInflater.from(getActivity()).inflate(R.layout.find_photo_header_banner, null);
            bannerView = (SimpleDraweeView) header.findViewById(R.id.banner);
            listView.addHeaderView(header);
            // For example, a ratio of 0 becomes 5, so a banner 1000 px wide is drawn 200 px tall.
            float ratio = banner.ratio <= 0 ? DEFAULT_BANNER_RATIO : banner.ratio;
            bannerView.setAspectRatio(ratio);
            ImageLoader.load(bannerView, banner.picPath, ImageSize.SIZE_DEFAULT);
            bannerView.setOnClickListener(new ChannelInfoClickListener(this));
        }
    }

    /**
     * The cast assumes the host is FindChannelActivity; only the channel tab types call it.
     */
    private FindChannelActivity getChannelActivity() {
        return (FindChannelActivity) getActivity();
    }

    /**
     * Loads only when nothing has been collected, so repeated calls do not refetch a page that is
     * already filled.
     */
    public void reloadIfEmpty() {
        if (channelData == null || channelData.size() == 0) {
            loadData(false);
        }
    }

    /**
     * Puts a created activity at the top as type 2, the code mergeItems uses for activities, and
     * hides the same-city empty view if it was showing. Empty ids are ignored.
     */
    public void addCreatedActivity(String newAid) {
        if (!TextUtils.isEmpty(newAid)) {
            ChannelData data = new ChannelData();
            data.type = 2;
            data.id = newAid;
            channelData.add(0, data);
            adapter.setChannels(channelData);
            if (sameCityEmptyView != null && sameCityEmptyView.getVisibility() == View.VISIBLE) {
                sameCityEmptyView.setVisibility(View.GONE);
                refreshList.setVisibility(View.VISIBLE);
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Channel tabs load only when their pager index (0 same city, 1 all, 2 hot) is the current
     * page, so an off-screen tab fetches nothing here. Same city passes the current city, and hot
     * passes hot true.
     */
    void loadData(boolean loadMore) {
        if (type.equals(FindChannelActivity.TAB_SAME_CITY)) {
            if (getChannelActivity().getCurrentTab() == 0) {
                loadChannelItems(loadMore, city, false);
            }
        } else if (type.equals(FindChannelActivity.TAB_ALL)) {
            if (getChannelActivity().getCurrentTab() == 1) {
                loadChannelItems(loadMore, null, false);
            }
        } else if (type.equals(FindChannelActivity.TAB_HOT)) {
            if (getChannelActivity().getCurrentTab() == 2) {
                loadChannelItems(loadMore, null, true);
            }
        } else if (type.equals(TYPE_MOMENT)) {
            loadUserItems(loadMore, true);
        } else if (type.equals(TYPE_JOINED_ACTIVITIES)) {
            loadUserItems(loadMore, false);
        }

    }

    /**
     * Without loadMore the list and both offsets reset. A moments list requests a photo page plus
     * the user's created activities. A joined list skips photos and requests joined activities
     * only, so photoIds stays empty.
     */
    private void loadUserItems(boolean loadMore, final boolean isPhoto) {
        if (!loadMore) {
            channelData.clear();
            photoOffset = 0;
            activityOffset = 0;
        }
        // The id buffers are emptied even on load-more, so each merge only sees the page being
        // fetched.
        if (photoIds == null) {
            photoIds = new ArrayList<>();
        } else {
            photoIds.clear();
        }
        if (activityIds == null) {
            activityIds = new ArrayList<>();
        } else {
            activityIds.clear();
        }
        if (isPhoto) {
            photosLoading = true;
            ApiRequestManager.fetchIdListPaged(userId, photoOffset, PAGE_SIZE_PHOTOS, new ChannelFirstPageLoadCallback(this));
        }
        activitiesLoading = true;
        ApiRequestManager.fetchIdListFiltered(userId, activityOffset, PAGE_SIZE_ACTIVITIES,
                isPhoto ? "created" : "join",
                new ChannelSecondPageLoadCallback(this));

    }

    public void startTopRefresh() {
        refreshList.setTopRefreshing();
    }

    /**
     * Both requests share channelId, city and hot, each with its own offset; photos use
     * PAGE_SIZE_PHOTOS and the "channel" tag, activities use PAGE_SIZE_ACTIVITIES.
     */
    private void loadChannelItems(final boolean loadMore, final String city, final boolean hot) {
        if (!loadMore) {
            channelData.clear();
            photoOffset = 0;
            activityOffset = 0;
        }
        if (photoIds == null) {
            photoIds = new ArrayList<>();
        } else {
            photoIds.clear();
        }
        if (activityIds == null) {
            activityIds = new ArrayList<>();
        } else {
            activityIds.clear();
        }
        photosLoading = true;
        // 加载图片ID
        ApiRequestManager.fetchFilteredPhotoIds(channelId, PAGE_SIZE_PHOTOS, photoOffset, city, "channel", hot,
                new FindTitlesCallback(this));
        activitiesLoading = true;
        ApiRequestManager.fetchPhotoIds(channelId, PAGE_SIZE_ACTIVITIES, activityOffset, city, hot,
                new FindHotTitlesCallback(this));
    }


    /**
     * Appends the merged page, then decides which view shows. With items, whichever empty view is
     * visible is hidden and the list is shown. With none, the same-city tab shows its own empty
     * view and hides the generic one, while other tabs show the generic empty view. Finally the
     * adapter is refreshed, or created if none exists yet.
     */
    final void updateChannelList() {
        channelData.addAll(mergeItems());
        if (channelData.size() > 0) {
            if (emptyView.getVisibility() == View.VISIBLE) {
                emptyView.setVisibility(View.GONE);
                refreshList.setVisibility(View.VISIBLE);
            } else if(sameCityEmptyView!=null && sameCityEmptyView.getVisibility() == View.VISIBLE){
            	sameCityEmptyView.setVisibility(View.GONE);
            	refreshList.setVisibility(View.VISIBLE);
            }
        } else {
        	if(sameCityEmptyView!=null && sameCityEmptyView.getVisibility() == View.GONE){
                sameCityEmptyView.setVisibility(View.VISIBLE);
                refreshList.setVisibility(View.GONE);
                
                emptyView.setVisibility(View.GONE);
        	}else if (emptyView.getVisibility() == View.GONE) {
                emptyView.setVisibility(View.VISIBLE);
                refreshList.setVisibility(View.GONE);
            }
        }
        if (adapter != null) {
            adapter.setChannels(channelData);
            adapter.notifyDataSetChanged();
        } else {
            adapter = new ChannelDataAdapter(getActivity(), channelData);
            adapter.setActionHandler(shareHelper);
            listView.setAdapter(adapter);
        }
    }

    /**
     * 混合活动和图片
     */
    private ArrayList<ChannelData> mergeItems() {
        // Every third slot (index 2, 5, 8 and so on) takes an activity and the other slots take
        // photos, each falling back to the other kind when its own runs out. For example, 4 photos
        // and 2 activities give P P A P P A, and 1 photo with 3 activities gives P A A A. Each
        // list keeps its own order.
        ArrayList<ChannelData> mergedItems = new ArrayList<ChannelData>();
        // Null buffers, before any load, give an empty page.
        if (photoIds != null && activityIds != null) {
            int photoSize = photoIds.size();
            int activitySize = activityIds.size();
            int totalCount = photoSize + activitySize;
            int photoIndex = 0;
            int activityIndex = 0;
            for (int i = 0; i < totalCount; i++) {
                ChannelData data = new ChannelData();
                if (i % 3 == 2) {
                    // 一次放活动
                    if (activityIndex < activitySize) {
                        data.id = activityIds.get(activityIndex++);
                        data.type = 2;
                        mergedItems.add(data);
                    }// 如果活动没了放图片
                    else if (photoIndex < photoSize) {
                        data.id = photoIds.get(photoIndex++);
                        data.type = 1;
                        mergedItems.add(data);
                    }// 活动和图片都放完了
                    else {
                        break;
                    }
                }// 其余的放图片
                else {
                    // 还有图片先放图片
                    if (photoIndex < photoSize) {
                        data.id = photoIds.get(photoIndex++);
                        data.type = 1;
                        mergedItems.add(data);
                    }// 图片没了放活动
                    else if (activityIndex < activitySize) {
                        data.id = activityIds.get(activityIndex++);
                        data.type = 2;
                        mergedItems.add(data);
                    }// 图片和活动都放完了
                    else {
                        break;
                    }
                }
            }
        }
        return mergedItems;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Rows are redrawn from the existing data on every resume, without refetching.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Must be set before onActivityCreated, which hands it to the adapter.
     */
    public void setShareHelper(SignUpDialog shareHelper) {
        this.shareHelper = shareHelper;
    }
}
