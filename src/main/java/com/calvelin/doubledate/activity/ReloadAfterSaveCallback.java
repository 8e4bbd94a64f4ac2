/*
 * Save callback for the basic-info screen. It reloads the profile with flags false, false, true
 * once the server accepts the save, and does nothing on failure.
 */
package com.calvelin.doubledate.activity;

import com.calvelin.doubledate.manager.ResultCallback;

class ReloadAfterSaveCallback implements ResultCallback<Object> {
    final SettingsChangeBasicInfoActivity activity;

    ReloadAfterSaveCallback(SettingsChangeBasicInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        activity.loadProfile(false, false, true);
    }

    @Override
    public void onFailure(Object... args) {
    }
}
