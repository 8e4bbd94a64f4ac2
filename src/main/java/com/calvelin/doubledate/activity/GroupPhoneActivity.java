/*
 * Activity that lists the phone contacts of one chat group in a RecyclerView. setup builds the
 * list with GroupPhoneAdapter and then loads the group id passed in the intent;
 * GroupPhoneLoadCallback receives this activity and the open progress dialog.
 */
package com.calvelin.doubledate.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.calvelin.doubledate.R;
import com.calvelin.doubledate.beans.PhoneBean;
import com.calvelin.doubledate.manager.ApiRequestManager;

import java.util.ArrayList;

/**
 * Group phone book: every member of a chat group with profile, SMS and call actions; requires a
 * logged-in user.
 */
public class GroupPhoneActivity extends BaseActivity {

    public static final String EXTRA_GROUP_ID = "group_id";

    RecyclerView recyclerView;

    ArrayList<PhoneBean> phones = new ArrayList<PhoneBean>();

    GroupPhoneAdapter phoneAdapter;

    /**
     * Entry point; the group id travels as the EXTRA_GROUP_ID extra.
     */
    public static void start(Activity activity, String groupId) {
        Intent intent = new Intent(activity, GroupPhoneActivity.class);
        intent.putExtra(EXTRA_GROUP_ID, groupId);
        activity.startActivity(intent);
    }

    @Override
    protected boolean requiresLogin() {
        // Always true, so BaseActivity applies its login requirement to this screen.
        return true;
    }

    @Override
    protected void setup(Bundle savedInstanceState) {
        super.setup(savedInstanceState);
        setContentView(R.layout.activity_group_phone);
        findViewById(R.id.back_im).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        phoneAdapter = new GroupPhoneAdapter(this);
        recyclerView.setAdapter(phoneAdapter);

        // A missing extra yields a null group id, which is passed on unchanged.
        loadPhones(getIntent().getStringExtra(EXTRA_GROUP_ID));
    }

    private void loadPhones(String groupId) {
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("正在加载数据...");
        // The dialog is not cancelable, so the user cannot dismiss it while the request runs.
        progressDialog.setCancelable(false);
        progressDialog.show();
        // The dialog is handed to the callback, which is the only holder of a reference to it once
        // this method returns.
        ApiRequestManager.fetchPhoneContacts(groupId, new GroupPhoneLoadCallback(this, progressDialog));
    }
}
