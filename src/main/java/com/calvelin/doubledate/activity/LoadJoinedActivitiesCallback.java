/*
 * Inherits the created-activities handling unchanged, so success and failure behave the same for
 * the joined list.
 */
package com.calvelin.doubledate.activity;

/**
 * Ids of the activities the user joined; the list shows them and the loading dialog closes either way.
 */
class LoadJoinedActivitiesCallback extends LoadCreatedActivitiesCallback {

    LoadJoinedActivitiesCallback(SettingsActivitiesActivity activity) {
        super(activity);
    }
}
