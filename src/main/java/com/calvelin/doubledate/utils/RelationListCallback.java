/*
 * Collects the relation users fetched by LoginUtils.syncContacts into the list it was given and
 * hands them to ContactRefreshTask on the main thread.
 */
package com.calvelin.doubledate.utils;

import com.calvelin.doubledate.beans.relationuser.RelationUser;
import com.calvelin.doubledate.manager.ResultCallback;

import java.util.ArrayList;

final class RelationListCallback implements ResultCallback<ArrayList<RelationUser>> {
    @SuppressWarnings("synthetic-access")
    RelationListCallback(final ArrayList resultList) {
        this.resultList = resultList;
    }

    @SuppressWarnings({"boxing", "synthetic-access"})
    @Override
    public void onSuccess(ArrayList<RelationUser> result) {
        // an empty list is cached too, so that a deleted last partner leaves the contact list
        if (result != null) {
            resultList.addAll(result);
            // Sorting and caching run through MainHandler and read the same resultList this method
            // filled.
            MainHandler.getHandler().post(new ContactRefreshTask(this));
        } else {
            LoginUtils.notifyContactChanged();
        }
    }

    @SuppressWarnings({"boxing", "synthetic-access"})
    @Override
    public void onFailure(Object... args) {
        new ContactListRequest(this, args);
        // Even on failure the contact-changed broadcast goes out, so a waiting
        // LoginSuccessReceiver still completes the login.
        LoginUtils.notifyContactChanged();
    }

    final ArrayList resultList;
}
