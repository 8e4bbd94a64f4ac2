/*
 * Shows a login-only screen that lists money detail records in a vertical RecyclerView, loaded
 * from the API behind a blocking progress dialog. setup inflates the layout, gives the list its
 * adapter and item decoration, then starts the load. MoneyDetailLoadCallback receives both the
 * activity and the dialog, so handling the result is left to it.
 */
package com.calvelin.doubledate.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.calvelin.doubledate.R;
import com.calvelin.doubledate.beans.MoneyDetail;
import com.calvelin.doubledate.manager.ApiRequestManager;

import java.util.ArrayList;

public class MoneyDetailActivity extends BaseActivity {

    RecyclerView recyclerView;

    ArrayList<MoneyDetail> moneyDetails;

    @Override
    protected boolean requiresLogin() {
        return true;
    }

    @Override
    protected void setup(Bundle savedInstanceState) {
        super.setup(savedInstanceState);
        setContentView(R.layout.money_detail_activity);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new MoneyDetailAdapter(this));
        recyclerView.addItemDecoration(new MoneyDetailItemDecoration(this));

        loadMoneyDetails();
    }

    /**
     * The dialog cannot be cancelled, and this method keeps no reference to it, so only the
     * callback it is handed to can dismiss it.
     */
    private void loadMoneyDetails() {
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("正在加载数据...");
        progressDialog.setCancelable(false);
        progressDialog.show();
        ApiRequestManager.fetchMoneyDetails(new MoneyDetailLoadCallback(this, progressDialog));
    }
}
