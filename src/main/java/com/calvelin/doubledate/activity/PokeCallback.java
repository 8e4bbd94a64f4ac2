/*
 * Result of a poke request: success increments and caches the user's pokeNum, bumps the on-screen
 * pokeCount and its text, and starts pokeAnimatorSet. A failure goes to
 * InsufficientBalanceHandler, whose constructor already handles the error.
 */
package com.calvelin.doubledate.activity;

import com.calvelin.doubledate.manager.ResultCallback;
import com.calvelin.doubledate.utils.CacheUtils;

class PokeCallback implements ResultCallback<Object> {
    final PersonalProfileActivity activity;

    PokeCallback(PersonalProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object data) {
        activity.user.pokeNum++;
        CacheUtils.cacheUser(activity.user);
        activity.pokeCount++;
        activity.refreshPokeCountText();
        activity.pokeAnimatorSet.start();
    }

    @Override
    public void onFailure(Object... errorArgs) {
        new InsufficientBalanceHandler(this, errorArgs);
    }
}
