/*
 * Error handler for the new-user hongbao request. After the base NetworkErrorRequest handling, any
 * API error marks the hongbao unavailable and resets the poke button icon. Code 451 also stores
 * the same preference flag, under the same key, that the success path in NewUserHongbaoCallback
 * writes.
 */
package com.calvelin.doubledate.activity;

import com.calvelin.doubledate.DemoApplication;
import com.calvelin.doubledate.R;
import com.calvelin.doubledate.beans.DataBean;
import com.calvelin.doubledate.config.AppPreferences;
import com.calvelin.doubledate.manager.NetworkErrorRequest;

class NewUserHongbaoRequest extends NetworkErrorRequest {
    // Static because the super constructor already dispatches the error, before any instance
    // field could be set; bind stores the owner first.
    static NewUserHongbaoCallback parent;

    NewUserHongbaoRequest(NewUserHongbaoCallback parent, Object[] errorData) {
        super(bind(parent, errorData));
    }

    private static Object[] bind(NewUserHongbaoCallback owner, Object[] errorData) {
        NewUserHongbaoRequest.parent = owner;
        return errorData;
    }

    @Override
    protected void handleApiError(int code, DataBean errorBundle) {
        super.handleApiError(code, errorBundle);
        parent.owner.activity.hongbaoAvailable = false;
        parent.owner.activity.pokeButton.setImageResource(R.drawable.icon_poke_default);
        if (code == 451) {
            AppPreferences.getInstance(parent.owner.activity).putBoolean(
                DemoApplication.getCurrentUserId() + "_got_user_hongbao_" + parent.owner.activity.userId, true);
        }
    }
}
