/*
 * Shows users in a five-column grid, starting with an empty view. If the intent carries a
 * non-empty list of user ids, that list is shown directly. Otherwise, when both an item type and
 * an item id are present, the users are fetched, and BrowseUsersCallback receives the grid and the
 * empty view to fill in. The three start helpers set one kind of extra or the other.
 */
package com.calvelin.doubledate.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;

import com.calvelin.doubledate.R;
import com.calvelin.doubledate.adapter.BrowseUserAdapter;
import com.calvelin.doubledate.manager.ApiRequestManager;

import java.util.ArrayList;

public class BrowseUsersActivity extends BaseActivity {

    private static final String EXTRA_BROWSE_USER_LIST = "extra_browse_user_list";
    private static final String EXTRA_BROWSE_ITEM_TYPE = "extra_browse_item_type";
    private static final String EXTRA_BROWSE_ITEM_ID   = "extra_browse_item_id";

    public static void start(Activity activity, ArrayList<String> browseUsers) {
        Intent intent = new Intent(activity, BrowseUsersActivity.class);
        intent.putStringArrayListExtra(EXTRA_BROWSE_USER_LIST, browseUsers);
        activity.startActivity(intent);
    }

    public static void startByItem(Activity activity, String itemType, String itemId) {
        Intent intent = new Intent(activity, BrowseUsersActivity.class);
        intent.putExtra(EXTRA_BROWSE_ITEM_TYPE, itemType);
        intent.putExtra(EXTRA_BROWSE_ITEM_ID, itemId);
        activity.startActivity(intent);
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK is needed because a non-activity context has no task to start into.
     */
    public static void startFromContext(Context context, String itemType, String itemId) {
        Intent intent = new Intent(context, BrowseUsersActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(EXTRA_BROWSE_ITEM_TYPE, itemType);
        intent.putExtra(EXTRA_BROWSE_ITEM_ID, itemId);
        context.startActivity(intent);
    }

    /**
     * Work is done in onCreate after super rather than in setup, so it runs even on the
     * BaseActivity paths that redirect and finish.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_browse_user);
        ImageButton backButton = (ImageButton) findViewById(R.id.back_im);
        backButton.setOnClickListener(new BrowseUsersBackClickListener(this));
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 5));
        View emptyView = findViewById(R.id.empty_view);
        recyclerView.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
        if (getIntent() != null) {
            ArrayList<String> browseUsers = getIntent().getStringArrayListExtra(EXTRA_BROWSE_USER_LIST);
            // A non-empty list takes priority; an empty list falls through to the item lookup, as
            // if no list had been passed.
            if (browseUsers != null && browseUsers.size() > 0) {
                recyclerView.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
                BrowseUserAdapter adapter = new BrowseUserAdapter(this, browseUsers);
                recyclerView.setAdapter(adapter);
            } else {
                String itemType = getIntent().getStringExtra(EXTRA_BROWSE_ITEM_TYPE);
                String itemId = getIntent().getStringExtra(EXTRA_BROWSE_ITEM_ID);
                if (itemType != null && itemId != null) {
                    // When either item extra is missing, no request is made and the empty view
                    // stays.
                    ApiRequestManager.fetchBrowseUsers(itemType, itemId, 100, 0, new BrowseUsersCallback(this, recyclerView, emptyView));
                }
            }
        }
    }
}
