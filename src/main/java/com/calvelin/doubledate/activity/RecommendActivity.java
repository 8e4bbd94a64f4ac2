/*
 * Lists recommended users. setup builds an empty RecommendAdapter and binds it to the list with an
 * empty view. It then requests users from ApiRequestManager and fills the adapter when they
 * arrive.
 */
package com.calvelin.doubledate.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.calvelin.doubledate.R;
import com.calvelin.doubledate.adapter.RecommendAdapter;
import com.calvelin.doubledate.beans.recommenduser.RecommendUser;
import com.calvelin.doubledate.manager.ApiRequestManager;
import com.calvelin.doubledate.manager.ResultCallback;

import java.util.ArrayList;

/**
 * Users the server recommends as partners; each row can be added as a partner.
 */
public class RecommendActivity extends BaseActivity {

    ListView listView;

    View emptyView;

    RecommendAdapter adapter;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, RecommendActivity.class));
    }

    @Override
    protected boolean requiresLogin() {
        // Returning true declares to BaseActivity that this screen needs a logged-in user.
        return true;
    }

    @Override
    protected void setup(Bundle savedInstanceState) {
        super.setup(savedInstanceState);
        setContentView(R.layout.activity_recommend);
        findViewById(R.id.back_im).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        listView = (ListView) findViewById(R.id.list);
        emptyView = findViewById(R.id.empty_view);
        adapter = new RecommendAdapter(this, new ArrayList<RecommendUser>());
        listView.setAdapter(adapter);
        // Until users arrive, or if none do, the list shows empty_view.
        listView.setEmptyView(emptyView);

        ApiRequestManager.fetchRecommendUsers(new ResultCallback<ArrayList<RecommendUser>>() {
            @Override
            public void onSuccess(ArrayList<RecommendUser> users) {
                // A response for a screen that is closing is dropped.
                if (isFinishing()) {
                    return;
                }
                // The adapter's items are replaced, then the list is redrawn.
                adapter.setItems(users);
                adapter.notifyDataSetChanged();
            }

            // Failure is silent and leaves the list empty, so empty_view stays visible.
            @Override
            public void onFailure(Object... error) {
            }
        });
    }
}
