/*
 * Once the user's extra info has loaded, opens the channel chooser for the match reward at a price
 * that depends on gender, passing the amount from the loaded info. The choice comes back to
 * SignUpHelper.onActivityResult under REWARD_REQUEST_CODE.
 */
package com.calvelin.doubledate.signup;

import android.widget.Toast;

import com.calvelin.doubledate.DemoApplication;
import com.calvelin.doubledate.activity.ChargeChooseChannelActivity;
import com.calvelin.doubledate.beans.MyExtraInfo;
import com.calvelin.doubledate.beans.OfficialActivity;
import com.calvelin.doubledate.cache.base.DataCallback;
import com.calvelin.doubledate.utils.CacheUtils;
import com.calvelin.doubledate.utils.StringFormatUtils;
import com.calvelin.doubledate.utils.ToastUtils;

class ChargeInfoCallback implements DataCallback<MyExtraInfo> {

    final SignUpHelper helper;
    final OfficialActivity activity;

    ChargeInfoCallback(SignUpHelper helper, OfficialActivity activity) {
        this.helper = helper;
        this.activity = activity;
    }

    @Override
    public void onSuccess(MyExtraInfo myExtraInfo) {
        // A result that arrives while the host activity is finishing is dropped.
        if (!helper.hostActivity.isFinishing()) {
            // Gender 2 selects the female price and any other value the male price. For example,
            // femalePrice 500, malePrice 1000 and gender 2 give 500 cents, which centsToYuan
            // formats for the title.
            int price = CacheUtils.getUser(DemoApplication.getCurrentUserId()).gender == 2 ? activity.femalePrice : activity.malePrice;
            // The progress dialog stays open on this path; onActivityResult later closes it or
            // keeps using it.
            ChargeChooseChannelActivity.start(helper.hostActivity, "\u5339\u914d\u6253\u8d4f" + StringFormatUtils.centsToYuan(price) + "\u5143", "\u4f18\u5148\u5339\u914d\u53ef\u4ee5\u6210\u500d\u63d0\u5347\u4f60\u7684\u5339\u914d\u6210\u529f\u7387",
                    price, myExtraInfo.amount, SignUpHelper.REWARD_REQUEST_CODE);
        }
    }

    @Override
    public void onFailure(Exception e) {
        if (!helper.hostActivity.isFinishing()) {
            // Only a failure closes the dialog here.
            helper.progressDialog.dismiss();
            ToastUtils.showToast(helper.hostActivity, "\u7f51\u7edc\u9519\u8bef", Toast.LENGTH_SHORT);
        }
    }
}
