/*
 * On success it records in AppPreferences that the current user got this profile's new-user
 * hongbao, resets the poke button icon and opens HongbaoActivity with the amount. It also counts
 * the request as a poke by raising the cached user's pokeNum and the screen's pokeCount. On
 * failure NewUserHongbaoRequest handles the error before the dialog closes.
 */
package com.calvelin.doubledate.activity;

import android.app.ProgressDialog;
import android.content.Intent;

import com.calvelin.doubledate.DemoApplication;
import com.calvelin.doubledate.R;
import com.calvelin.doubledate.beans.NormalReceiveBean;
import com.calvelin.doubledate.config.AppPreferences;
import com.calvelin.doubledate.manager.ResultCallback;
import com.calvelin.doubledate.utils.CacheUtils;

/** Handles new-user hongbao request result for PokeClick. */
class NewUserHongbaoCallback implements ResultCallback<NormalReceiveBean> {
    final PokeClick owner;
    final ProgressDialog dialog;

    NewUserHongbaoCallback(PokeClick owner, ProgressDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onSuccess(NormalReceiveBean hongbaoBean) {
        dialog.dismiss();
        final int amount = hongbaoBean.hongbao;
        owner.activity.hongbaoAvailable = false;
        AppPreferences.getInstance(owner.activity).putBoolean(
            DemoApplication.getCurrentUserId() + "_got_user_hongbao_" + owner.activity.userId, true);
        owner.activity.pokeButton.setImageResource(R.drawable.icon_poke_default);

        Intent intent = new Intent(owner.activity, HongbaoActivity.class);
        intent.putExtra("title", "新人红包");
        intent.putExtra("amount", amount);
        owner.activity.startActivity(intent);
        // pokeNum is raised on the user object before cacheUser, so the cache holds the new count.
        owner.activity.user.pokeNum++;
        CacheUtils.cacheUser(owner.activity.user);
        owner.activity.pokeCount++;
        owner.activity.refreshPokeCountText();
    }

    @Override
    public void onFailure(Object... errorArgs) {
        new NewUserHongbaoRequest(this, errorArgs);
        dialog.dismiss();
    }
}
