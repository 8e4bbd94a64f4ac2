/*
 * Shows a random pick of recommended users in a horizontal list, or an empty-state view when none
 * are available. Data comes synchronously from the shared RecommendUserManager cache rather than a
 * request. So loadRecommendations both binds child views on first use and redraws them on every
 * call.
 */
package com.calvelin.doubledate.views;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvelin.doubledate.R;
import com.calvelin.doubledate.beans.recommenduser.RecommendUser;
import com.calvelin.doubledate.manager.RecommendUserManager;

import java.util.ArrayList;
import java.util.List;

public class RecommendUserView extends LinearLayout {

    private TextView moreView = null;
    private RecyclerView userList = null;
    private View emptyView = null;
    private RecommendUserAdapter adapter = null;

    public RecommendUserView(Context context) {
        super(context);
    }

    public RecommendUserView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecommendUserView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public RecommendUserView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
    }


    /**
     * The root element of the inflated layout must be this class or the cast throws
     * ClassCastException; attaching the returned view is left to the caller.
     */
    public static RecommendUserView inflateFrom(Activity activity) {
        RecommendUserView retval = (RecommendUserView) View.inflate(activity, R.layout.home_activity_recommend_user_view, null);
        return retval;
    }

    public void loadRecommendations() {
        // Lookups and listener, layout manager and adapter setup run only while the fields are
        // still null, so later calls skip straight to refreshing the data.
        if (moreView == null) {
            moreView = (TextView) findViewById(R.id.recommend_user_more);
            moreView.setOnClickListener(new RecommendMoreClickListener(RecommendUserView.this));
        }

        if (userList == null) {
            userList = (RecyclerView) findViewById(R.id.recommend_user_list);
        }

        if (emptyView == null) {
            emptyView = findViewById(R.id.recommend_user_empty);
            emptyView.setOnClickListener(new RecommendEmptyClickListener(RecommendUserView.this));
        }

        if (adapter == null) {
            adapter = new RecommendUserAdapter(RecommendUserView.this, new ArrayList<RecommendUser>());
            userList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            userList.setAdapter(adapter);
        }

        // Asks the shared manager for five random users; a null or empty result falls to the else
        // branch, which shows the empty view instead of the list.
        List<RecommendUser> cache = RecommendUserManager.getInstance().pickRandom(5);
        if (cache != null && cache.size() > 0) {
            // The whole view is made visible in both branches, so a caller that hid it sees it
            // again after any reload.
            setVisibility(VISIBLE);
            userList.setVisibility(VISIBLE);
            emptyView.setVisibility(GONE);
            adapter.setUsers(cache);
            // Notifying after setUsers makes the RecyclerView rebind its rows to the new list.
            adapter.notifyDataSetChanged();
        } else {
            setVisibility(VISIBLE);
            emptyView.setVisibility(VISIBLE);
            userList.setVisibility(GONE);
        }
    }
}
