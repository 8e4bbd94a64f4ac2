/*
 * A login-only wallet screen showing the balance, with a help button and buttons to charge, take,
 * earn money and view money details, each wired to a listener holding this activity. Each resume
 * shows a non-cancellable progress dialog and fetches the current user's extra info through
 * CacheManager, and WalletBalanceCallback receives the result. amountText and progressDialog are
 * package-private, so classes in the same package can reach them.
 */
package com.calvelin.doubledate.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.calvelin.doubledate.DemoApplication;
import com.calvelin.doubledate.R;
import com.calvelin.doubledate.cache.CacheManager;
import com.calvelin.doubledate.utils.AppUtils;
import com.calvelin.doubledate.views.TopTitleBarView;

public class MyWalletActivity extends BaseActivity {

  TextView amountText;
  ProgressDialog progressDialog;

  @Override protected boolean requiresLogin() {
    return true;
  }

  @Override protected void setup(Bundle savedInstanceState) {
    super.setup(savedInstanceState);
    setContentView(R.layout.my_wallet_activity);

    AppUtils.setStatusBarPadding(this, findViewById(R.id.status_bar_margin));
    ((TopTitleBarView) findViewById(R.id.top_title_view)).setOnRightBtnClickListener(new WalletHelpClickListener(this));
    findViewById(R.id.charge_button).setOnClickListener(new WalletRefreshClickListener(this));
    findViewById(R.id.take_button).setOnClickListener(new WalletLinkClickListener(this));
    findViewById(R.id.earn_money).setOnClickListener(new EarnMoneyClickListener(this));
    findViewById(R.id.money_detail).setOnClickListener(new WalletMoneyDetailClickListener(this));
    amountText = (TextView) findViewById(R.id.amount_number);

    // Built once in setup and reused by every loadBalance call.
    progressDialog = new ProgressDialog(this);
    progressDialog.setMessage("正在加载数据...");
    progressDialog.setCancelable(false);
  }

  @Override protected void onResume() {
    super.onResume();
    loadBalance();
  }

  private void loadBalance() {
    progressDialog.show();
    CacheManager.getInstance().getMyExtraInfoCache().fetch(DemoApplication.getCurrentUserId(), new WalletBalanceCallback(this));
  }

  /**
   * A dialog still showing is dismissed here, so it is not left attached to a destroyed window
   * while a fetch is pending.
   */
  @Override protected void onDestroy() {
    super.onDestroy();
    if (progressDialog.isShowing()) {
      progressDialog.dismiss();
    }
  }


  /**
   * Package-visible so the click listeners in this package can open ChargeActivity.
   */
  final void openCharge() {
    startActivity(new Intent(this, ChargeActivity.class));
  }


}
