/*
 * Login-required screen that lists the chat blacklist in a vertical RecyclerView.
 */
package com.calvelin.doubledate.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.calvelin.doubledate.R;
import com.calvelin.doubledate.blacklist.ChatFacade;

import java.util.List;

public class BlackListActivity extends BaseActivity {
    List<String>      blackList;
    RecyclerView      recyclerView;

    @Override
    protected boolean requiresLogin() {
        return true;
    }

    @Override
    protected void setup(Bundle savedInstanceState) {
        setContentView(R.layout.black_list_activity);
        recyclerView = (RecyclerView) findViewById(R.id.blacklist);
        // Read once in setup and kept on the activity, which is what the adapter and the item
        // decoration receive.
        blackList = ChatFacade.getInstance().getBlacklist();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new BlackListAdapter(this));
        recyclerView.addItemDecoration(new BlackListItemDecoration(this));
    }
}
