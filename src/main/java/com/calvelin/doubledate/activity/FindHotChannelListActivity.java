/*
 * Activity for hot photo channels. setup builds a pull-to-refresh list whose header holds a small
 * channel list and an all-channels link, and whose rows are the hot photos in channelData.
 * loadChannels drives both loads: a full reload fetches the channels and the first page of hot
 * photos, while a pull-up fetches the next page from listType. The load callbacks write back into
 * the package-private fields, and showRedPointIfNewChannels compares channel counts with values
 * stored per channel id in AppPreferences.
 */
package com.calvelin.doubledate.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.calvelin.doubledate.R;
import com.calvelin.doubledate.adapter.ChannelDataAdapter;
import com.calvelin.doubledate.beans.ChannelData;
import com.calvelin.doubledate.beans.PhotoChannelBean;
import com.calvelin.doubledate.config.AppPreferences;
import com.calvelin.doubledate.manager.ApiRequestManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Hot photo channels: a header with a preview of the first channels and a link to all of them,
 * above a pull-to-refresh list of hot photos.
 */
public class FindHotChannelListActivity extends BaseActivity {

    /**
     * Intent key for the ArrayList of PhotoChannelBean passed in by start.
     */
    public static final String EXTRA_LIST = "list";

    /**
     * Number of hot photos requested per page.
     */
    private static final int PAGE_SIZE = 20;

    PullToRefreshListView channelListView;

    ChannelDataAdapter channelDataAdapter;

    /**
     * The same list object is given to ChannelDataAdapter, so loads must change it in place to
     * keep the adapter in step.
     */
    ArrayList<ChannelData> channelData = new ArrayList<ChannelData>();

    /** All channels except the activity channel. */
    ArrayList<PhotoChannelBean> channels;

    /** The first channels, shown in the header. */
    List<PhotoChannelBean> previewChannels;

    FindHotChannelAdapter hotChannelAdapter;

    View redPointView;

    /** Offset of the next page of hot photos, as returned by the last load. */
    int listType;

    /**
     * Opens the list from a fragment; the result comes back to the fragment with requestCode.
     */
    public static void start(Fragment fragment, ArrayList<PhotoChannelBean> channels, int requestCode) {
        Intent intent = new Intent(fragment.getActivity(), FindHotChannelListActivity.class);
        intent.putParcelableArrayListExtra(EXTRA_LIST, channels);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void setup(Bundle savedInstanceState) {
        super.setup(savedInstanceState);
        setContentView(R.layout.channel_hot_list_activity);
        findViewById(R.id.back_im).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        channelListView = (PullToRefreshListView) findViewById(R.id.photos_list);
        // BOTH lets the user pull down to reload and pull up for the next page;
        // HotChannelRefreshListener receives both gestures.
        channelListView.setMode(PullToRefreshBase.Mode.BOTH);
        channelListView.setOnRefreshListener(new HotChannelRefreshListener(this));
        ListView listView = channelListView.getRefreshableView();

        // Inflated with the list as parent but not attached, so list layout params apply; it is
        // added as a header below.
        View header = LayoutInflater.from(this).inflate(R.layout.channel_hot_list_header, listView, false);
        ListView previewList = (ListView) header.findViewById(R.id.find_lv);
        hotChannelAdapter = new FindHotChannelAdapter(this);
        previewList.setAdapter(hotChannelAdapter);
        redPointView = header.findViewById(R.id.red_point);
        redPointView.setVisibility(View.GONE);
        header.findViewById(R.id.more_channels).setOnClickListener(new HotChannelOpenClickListener(this));
        // The header is added before setAdapter, which older ListView versions require for header
        // views.
        listView.addHeaderView(header);

        channelDataAdapter = new ChannelDataAdapter(this, channelData);
        listView.setAdapter(channelDataAdapter);

        // Channels handed over by the caller are shown at once and refreshed below.
        ArrayList<PhotoChannelBean> given = getIntent().getParcelableArrayListExtra(EXTRA_LIST);
        if (given != null) {
            // The callback is invoked directly, so the channels passed in fill the header without
            // waiting for the network.
            new FindHotChannelsLoadCallback(this).onSuccess(given);
        }
        // A full reload always follows, so the passed list is refreshed from the server.
        loadChannels(false);
    }

    /**
     * A reload fetches the channels and the first page of hot photos; append fetches the next
     * page only.
     */
    void loadChannels(boolean append) {
        // A reload resets the paging offset to 0 before the photo request, so the first page is
        // fetched; an append keeps the offset left by the last load.
        if (!append) {
            listType = 0;
            ApiRequestManager.fetchPhotoChannels(new FindHotChannelsLoadCallback(this));
        }
        ApiRequestManager.fetchHotPhotos(listType, PAGE_SIZE, new HotPhotoLoadCallback(this, append));
    }

    /**
     * Shows the red dot on "all channels" when a channel outside the preview has new items.
     */
    void showRedPointIfNewChannels() {
        boolean hasNew = false;
        if (channels != null && previewChannels != null) {
            AppPreferences preferences = AppPreferences.getInstance(this);
            // Only channels after the preview count are checked, so the preview channels are taken
            // to be the first entries of channels; with 3 previewed out of 10, indices 3 to 9 are
            // tested.
            for (int i = previewChannels.size(); i < channels.size(); i++) {
                PhotoChannelBean bean = channels.get(i);
                // The stored count is kept per channel under its id followed by a fixed suffix. A
                // channel never stored counts as 0, so any items at all make it new.
                int lastCount = preferences.getInt(bean.id + "last_photo_channel_count", 0);
                // New means the current total is above the stored one: 3 activities plus 5 photos
                // is 8, which beats a stored 6. The loop stops at the first such channel.
                if (bean.activityCount + bean.photoCount > lastCount) {
                    hasNew = true;
                    break;
                }
            }
        }
        // With no channels or no preview yet, hasNew stays false and the dot is hidden.
        redPointView.setVisibility(hasNew ? View.VISIBLE : View.GONE);
    }
}
