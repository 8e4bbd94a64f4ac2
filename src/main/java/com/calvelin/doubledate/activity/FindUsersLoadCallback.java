/*
 * Delivers the newest users to FindFragment, storing the list and passing it to showAvatars; on
 * failure both receive null instead.
 */
package com.calvelin.doubledate.activity;

import com.calvelin.doubledate.beans.newbilityuser.NewbilityUser;
import com.calvelin.doubledate.manager.ResultCallback;

import java.util.ArrayList;

class FindUsersLoadCallback implements ResultCallback<ArrayList<NewbilityUser>> {
    final FindFragment fragment;

    FindUsersLoadCallback(FindFragment findFragment) {
        this.fragment = findFragment;
    }

    @Override // com.calvelin.doubledate.manager.ResultCallback
    public void onSuccess(ArrayList<NewbilityUser> arrayList) {
        // As in FindDataCallback, results apply only while MainActivity.activeTab is 1 and the
        // fragment has a view; otherwise nothing changes.
        if (MainActivity.activeTab == 1 && this.fragment.getView() != null) {
            // A null success result is passed through as is, just like a failure.
            this.fragment.newbilityUsers = arrayList;
            this.fragment.showAvatars(arrayList);
        }
    }

    @Override // com.calvelin.doubledate.manager.ResultCallback
    public void onFailure(Object... objArr) {
        if (MainActivity.activeTab == 1 && this.fragment.getView() != null) {
            this.fragment.newbilityUsers = null;
            this.fragment.showAvatars(null);
        }
    }
}
