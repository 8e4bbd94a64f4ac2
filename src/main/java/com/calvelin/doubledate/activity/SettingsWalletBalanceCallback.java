/*
 * Receives the user's extra info for the settings fragment, stores its amount there and compares
 * it with a balance cached per user in preferences. A positive difference is shown as a plus
 * amount with the arrow hidden. Otherwise the text is cleared and the arrow shown. This callback
 * only reads the cached value and never writes it, and failures are ignored.
 */
package com.calvelin.doubledate.activity;

import com.calvelin.doubledate.DemoApplication;
import com.calvelin.doubledate.beans.MyExtraInfo;
import com.calvelin.doubledate.config.AppPreferences;
import com.calvelin.doubledate.cache.base.DataCallback;
import com.calvelin.doubledate.utils.StringFormatUtils;

/**
 * Shows how much the wallet has gained since the cached amount was stored.
 */
class SettingsWalletBalanceCallback implements DataCallback<MyExtraInfo> {
    final SettingsFragment fragment;

    SettingsWalletBalanceCallback(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(MyExtraInfo extraInfo) {
        // The fragment keeps the full amount whatever the comparison gives.
        fragment.walletNumber = extraInfo.amount;
        // The cache key is per user, so accounts do not share a cached balance.
        String key = DemoApplication.getCurrentUserId() + "_wallet_number";
        // A user with nothing cached is compared against 0, so any positive amount shows as a
        // gain.
        int cachedWallet = AppPreferences.getInstance(fragment.getContext()).getInt(key, 0);
        // Amounts are in cents: with 1500 now and 1000 cached, diff is 500, shown as "+" and the
        // yuan value.
        int diff = fragment.walletNumber - cachedWallet;
        if (diff > 0) {
            fragment.walletView.setShowRightArrow(false);
            fragment.walletView.setNumberText("+" + StringFormatUtils.centsToYuan(fragment.walletNumber - cachedWallet));
        } else {
            // Zero or a drop both show no number, only the arrow.
            fragment.walletView.setShowRightArrow(true);
            fragment.walletView.setNumberText("");
        }
    }

    @Override
    public void onFailure(Exception e) {
    }
}
