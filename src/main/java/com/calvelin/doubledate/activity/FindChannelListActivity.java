/*
 * Lists photo channels in a ListView. It takes the list from the launching intent when one is
 * given and otherwise fetches it from the server. start() opens the screen for a result, and setup
 * builds the adapter and calls loadChannels only when no list extra was passed.
 */
package com.calvelin.doubledate.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import com.calvelin.doubledate.R;
import com.calvelin.doubledate.beans.PhotoChannelBean;
import com.calvelin.doubledate.manager.ApiRequestManager;

import java.util.ArrayList;
import java.util.List;

public class FindChannelListActivity extends BaseActivity {
    private static final String EXTRA_LIST = "list";
    private ListView listView;
    FindChannelAdapter adapter;
    List<PhotoChannelBean> channels;

    /**
     * Reports that this screen needs no login.
     */
    @Override
    protected boolean requiresLogin() {
        return false;
    }

    public static void start(Activity activity, ArrayList<PhotoChannelBean> channels, int requestCode) {
        Intent intent = new Intent(activity, FindChannelListActivity.class);
        intent.putParcelableArrayListExtra(EXTRA_LIST, channels);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void setup(Bundle savedInstanceState) {
        setContentView(R.layout.channel_list_activity);
        listView = (ListView) findViewById(R.id.find_lv);
        channels = getIntent().getParcelableArrayListExtra(EXTRA_LIST);
        // An existing adapter is kept, so a repeated setup reuses it.
        if (adapter == null) {
            adapter = new FindChannelAdapter(this);
        }
        listView.setAdapter(adapter);
        // A missing extra gives null here and triggers the fetch; an empty list does not.
        if (channels == null) {
            loadChannels();
        }

    }

    private void loadChannels() {
        // The callback receives this activity; the fetched channels are handled in that callback.
        ApiRequestManager.fetchPhotoChannels(new FindChannelListCallback(this));
    }
}
