/*
 * Runs on the main thread after a relation-list fetch: sorts the callback's collected list by
 * nickname letter in place, caches it, then broadcasts a contact change.
 */
package com.calvelin.doubledate.utils;

class ContactRefreshTask implements Runnable {
    @SuppressWarnings("synthetic-access")
    ContactRefreshTask(final RelationListCallback callback) {
        this.callback = callback;
    }

    @SuppressWarnings("synthetic-access")
    @Override
    public void run() {
        LoginUtils.sortByNickname(callback.resultList);
        CacheUtils.cacheContactList(callback.resultList);
        LoginUtils.notifyContactChanged();
    }

    final RelationListCallback callback;
}
