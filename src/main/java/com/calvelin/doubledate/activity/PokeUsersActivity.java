/*
 * Lists the users who poked the signed-in user. The screen starts with the list and the top bar's
 * right button hidden and the empty view shown. It then requests the data, and other classes in
 * the package switch the list on through showPokeList. showShareDialog offers a share link built
 * from the current user's id.
 */
package com.calvelin.doubledate.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.calvelin.doubledate.DemoApplication;
import com.calvelin.doubledate.R;
import com.calvelin.doubledate.beans.PokeUserBean;
import com.calvelin.doubledate.manager.ApiRequestManager;
import com.calvelin.doubledate.views.TopTitleBarView;

import java.util.ArrayList;

public class PokeUsersActivity extends BaseActivity{
    private TopTitleBarView topBar;
    private View emptyView;
    private RecyclerView recyclerView;

    PokeUsersAdapter pokeAdapter;
    ArrayList<PokeUserBean> pokeUsers;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_poke_users);
        topBar = (TopTitleBarView) findViewById(R.id.top_bar);
        // The top bar's right-button listener receives this activity. The button stays hidden
        // until setContentVisible(true).
        topBar.setOnRightBtnClickListener(new PokeUsersRefreshListener(this));
        emptyView = findViewById(R.id.empty_view);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        pokeUsers = new ArrayList<>();
        // The adapter is built only from the activity. The pokeUsers list is not handed to it
        // here.
        pokeAdapter = new PokeUsersAdapter(this);
        recyclerView.setAdapter(pokeAdapter);
        // Starts in the empty state until data arrives.
        setContentVisible(false);
        loadPokeUsers();
    }

    /**
     * A static entry point so that package helpers holding the activity can toggle visibility
     * without reaching the private method.
     */
    static void showPokeList(PokeUsersActivity activity, boolean visible) {
        activity.setContentVisible(visible);
    }

    /**
     * Toggles the list, the empty view and the right button together, so the button is only
     * offered while the list is visible.
     */
    private void setContentVisible(boolean visible){
        if(visible){
            recyclerView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
            topBar.setRightBtnVisibility(View.VISIBLE);
        }else{
            recyclerView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
            topBar.setRightBtnVisibility(View.GONE);
        }
    }

    private void loadPokeUsers(){
        // Fetches for the current user with the fixed arguments 200 and 0.
        ApiRequestManager.fetchPokeUsers(DemoApplication.getCurrentUserId(), 200, 0, new PokeUsersLoadCallback(this));
    }

    final void showShareDialog(){
        // The share URL carries the current user's id as its user_id parameter.
        String url = "http://www.app-site.example/share/pokeMe?user_id=" + DemoApplication.getCurrentUserId();
        WechatShareDialog wechatShareDialog = new WechatShareDialog(this);
        // Both share targets are given the same URL and the same dialog instance.
        wechatShareDialog.setFriendClickListener(new WechatFriendShareClickListener(this, url, wechatShareDialog));
        wechatShareDialog.setMomentsClickListener(new WechatTimelineShareClickListener(this, url, wechatShareDialog));
        wechatShareDialog.setShareText("分享到微信");
        wechatShareDialog.show();
    }
}
