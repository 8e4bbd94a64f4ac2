/*
 * Shows a list of users, either from a list of IDs passed in or by fetching the visitors of an
 * item from the server. Three start methods fill different extras. onCreate checks them in order:
 * a passed user list wins; otherwise a type and ID select one of two fetch calls, whose callbacks
 * receive the RecyclerView.
 */
package com.calvelin.doubledate.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.calvelin.doubledate.R;
import com.calvelin.doubledate.adapter.BrowseUserAdapter;
import com.calvelin.doubledate.manager.ApiRequestManager;

import java.util.ArrayList;

public class LikeUsersActivity extends BaseActivity {

    private static final String EXTRA_BROWSE_USER_LIST = "extra_browse_user_list";
    private static final String EXTRA_BROWSE_ITEM_TYPE = "extra_browse_item_type";
    private static final String EXTRA_BROWSE_ITEM_ID = "extra_browse_item_id";

    public static void startWithUserList(Activity from, ArrayList<String> userList) {
        Intent i = new Intent(from, LikeUsersActivity.class);
        i.putStringArrayListExtra(EXTRA_BROWSE_USER_LIST, userList);
        from.startActivity(i);
    }

    public static void startWithItem(Activity from, String type, String id) {
        Intent i = new Intent(from, LikeUsersActivity.class);
        i.putExtra(EXTRA_BROWSE_ITEM_TYPE, type);
        i.putExtra(EXTRA_BROWSE_ITEM_ID, id);
        from.startActivity(i);
    }

    /**
     * Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK, which is why
     * only this variant sets it.
     */
    public static void startWithItemFromContext(Context from, String type, String id) {
        Intent i = new Intent(from, LikeUsersActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.putExtra(EXTRA_BROWSE_ITEM_TYPE, type);
        i.putExtra(EXTRA_BROWSE_ITEM_ID, id);
        from.startActivity(i);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is shared with the personal-partners screen, so the title text is set here.
        setContentView(R.layout.activity_personal_partners);

        ((ImageButton) findViewById(R.id.back_im)).setOnClickListener(new LikeUsersBackListener(this));
        TextView title = (TextView) findViewById(R.id.title);
        title.setText("喜欢过的人");

        RecyclerView userList = (RecyclerView) findViewById(R.id.activity_personal_partners_recycler_view);
        userList.setLayoutManager(new LinearLayoutManager(this));//设置布局管理器
        if (getIntent() != null) {
            ArrayList<String> browseUserList = getIntent().getStringArrayListExtra(EXTRA_BROWSE_USER_LIST);
            // A passed user list is shown directly with no network call, and any type and ID
            // extras are then ignored.
            if (browseUserList != null) {
                userList.setAdapter(new BrowseUserAdapter(this, browseUserList));
            } else {
                String type = getIntent().getStringExtra(EXTRA_BROWSE_ITEM_TYPE);
                String id = getIntent().getStringExtra(EXTRA_BROWSE_ITEM_ID);
                // If the type or the ID is missing, the RecyclerView is left with no adapter and
                // the screen stays empty.
                if (type != null && id != null) {
                    // Type "user" retitles the screen as recent visitors and calls
                    // fetchBrowseUsers; any other type keeps the original title and calls
                    // fetchRecentBrowseUsers with a different callback class.
                    if (type.equals("user")) {
                        title.setText("最近访客");
                        ApiRequestManager.fetchBrowseUsers(type, id, 100, 0,
                                                           new LikeUsersListCallback(LikeUsersActivity.this, userList));
                    } else {
                        ApiRequestManager.fetchRecentBrowseUsers(type, id, 100, 0,
                                                                 new LikeUsersListRefreshCallback(
                                                                         LikeUsersActivity.this,
                                                                         userList));
                    }
                }
            }

        }
    }
}
